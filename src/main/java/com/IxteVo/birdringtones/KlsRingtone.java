/*
 * Serializable record for one sound in the lists. It holds the asset file name, the display name,
 * a position, flags for ringtone, notification, alarm, contact and favorite with their matching
 * URI strings, and an earlier position. FileMnMain and FileMnFavorite write whole lists of it with
 * ObjectOutputStream, so every field is saved. No serialVersionUID is declared, so changing the
 * fields changes the derived one; earlier saved lists can then no longer be read, and the loaders
 * return null.
 */
package com.IxteVo.birdringtones;

import java.io.Serializable;

/***
 * This class serve as model
 * of list item and incorporate the
 * strings of specs for each item.
 */
public class KlsRingtone implements Serializable {
    /**
     * Changed only through setRingtoneFilename.
     */
    private String ringFileTitle;
    private String ringModulatedName;
    /**
     * The constructor does not set this, so it stays 0 until setOrdinalNumber is called.
     */
    private int ordinalnumber;
    private boolean isInsertedRingtone;
    private boolean isInsertedNotification;
    private boolean isInsertedAlarm;
    private boolean isInsertedContact;
    private boolean isInsertedFavorite;
    /**
     * The four URI strings stay null until their setters are called, because the constructor does
     * not set them.
     */
    private String ringUri;
    private String notifUri;
    private String alarmUri;
    private String contactUri;
    /**
     * Starts at -1, which is never a valid list index.
     */
    private int previousPosit;



    /**
     * file becomes the value of getRingFileTitle, and sysName the value of getFormedName.
     */
    public KlsRingtone(String file, String sysName) {
        ringFileTitle = file;
        ringModulatedName = sysName;
        isInsertedAlarm = false;
        isInsertedNotification = false;
        isInsertedRingtone = false;
        isInsertedContact = false;
        isInsertedFavorite = false;
        previousPosit = -1;
    }
    
	public int getOrdinalNumber() {
		return ordinalnumber;
	}

	public void setOrdinalNumber(int pozic) {
		this.ordinalnumber = pozic;
	}


	public boolean isInsertedRingtone() {
		return isInsertedRingtone;
	}

	public void setInsertedRingtone(boolean isInsertedRingtone) {
		this.isInsertedRingtone = isInsertedRingtone;
	}

	public boolean isInsertedNotification() {
		return isInsertedNotification;
	}

	public void setInsertedNotification(boolean isInsertedNotification) {
		this.isInsertedNotification = isInsertedNotification;
	}

	public boolean isInsertedAlarm() {
		return isInsertedAlarm;
	}

	public void setInsertedAlarm(boolean isInsertedAlarm) {
		this.isInsertedAlarm = isInsertedAlarm;
	}	
	

	public boolean isInsertedContact() {
		return isInsertedContact;
	}

	public void setInsertedContact(boolean isInsertedContact) {
		this.isInsertedContact = isInsertedContact;
		
	}	
	

	public boolean isInsertedFavorite() {
		return isInsertedFavorite;
	}

	public void setInsertedFavorite(boolean isInsertedFavorite) {
		this.isInsertedFavorite = isInsertedFavorite;
		
	}

	public String getRingFileTitle() {
		return ringFileTitle;
	}

	
	public String getRingUri() {
		return ringUri;
	}

	public void setRingUri(String ringUri) {
		this.ringUri = ringUri;
	}

	
	public String getNotifUri() {
		return notifUri;
	}

	public void setNotifUri(String notifUri) {
		this.notifUri = notifUri;
	}


	public String getAlarmUri() {
		return alarmUri;
	}

	public void setAlarmUri(String alarmUri) {
		this.alarmUri = alarmUri;
	}

	
	public String getContactUri() {
		return contactUri;
	}

	public void setContactUri(String contactUri) {
		this.contactUri = contactUri;
	}

	/**
	 * Returns the sysName given to the constructor unless setFormedName has replaced it.
	 */
	public String getFormedName() {
		return ringModulatedName;
	}
	
	public void setFormedName(String name) {
		this.ringModulatedName = name;
	}	
	

	public void setRingtoneFilename(String fizime) {
		this.ringFileTitle = fizime;
	}

	public int getPrevPos() {
		return previousPosit;
	}

	public void setPrevPos(int pposparam) {
		this.previousPosit = pposparam;
	}	
	
}
