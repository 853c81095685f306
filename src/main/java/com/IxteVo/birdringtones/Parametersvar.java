package com.IxteVo.birdringtones;

/**
 * Shared file names and directory suffixes used across the app.
 */
public class Parametersvar {
	
	/** ////// The file title marking the first run of the app. ////// **/
	public static final String PREMIERE_SHOW_PF = "execute_first";
	
	
	public static final String BEVALID_RINGTONE = "ringtone";
	public static final String BEVALID_NOTIFICATION = "notification";
	public static final String BEVALID_ALARM = "alarm";
	
	/**
	 * Slashes at both ends, so these go between a base path and a file name.
	 */
	public static final String PLACE_RINGTONE = "/ringtones/";
	public static final String PLACE_NOTIFICATION = "/notifications/";
	public static final String PLACE_ALARM = "/alarms/";
	/**
	 * Contact tones use the same directory as ringtones.
	 */
	public static final String PLACE_CONTACT = "/ringtones/";
	
	
	/** ////// Here is the 'pointr' for the currently used ringtone song in file ////// */
	public static final String RING_SETTING_FILE = "toneadju";
	
	/** ////// Here is the 'pointr' for the current  ringfile  used in file ////// */
	public static final String RING_FNAME_CURRENTLY_DEFAULT = "defrfnm";
	
	/** ////// Here is the 'pointr' for the exist  settings file ////// */
	public static final String FEXIST_SETT = "exist_sett";

}
