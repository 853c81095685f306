/*
 * Does the same media store work for the main list activity: it inserts an audio file as a typed
 * entry, sets a stored entry as the system default, and deletes the entry. The insert's returned
 * URI string is what the setter and the remover take.
 */
package com.IxteVo.birdringtones;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class SupprMain {
	/**
	 * Shared by all instances through the static modifier; the most recent constructor call
	 * decides which activity every method uses.
	 */
	private static MainListActivity _leadPoint = null;
	private static SupprMain _instance = null;
	
	public SupprMain(MainListActivity ref) {
		_leadPoint = ref;
	}
	
	public String prepareMainDefltRing(String path_rtone, int typeRtone, String ringModulatedName){
		String prefix_rtone = _leadPoint.getString(R.string.app_name);
	    File k = new File(path_rtone);

	    ContentValues values = new ContentValues();
	    values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
	    // With the name Wren the stored title is the app name string, then a colon and a space,
	    // then Wren.
	    values.put(MediaStore.MediaColumns.TITLE, prefix_rtone + ": " + ringModulatedName );
	    // A path to a file that does not exist stores size 0, since File.length returns 0 for it.
	    values.put(MediaStore.MediaColumns.SIZE, k.length());

	    switch (typeRtone) {
	        case RingtoneManager.TYPE_RINGTONE:
	            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	            break;
	        case RingtoneManager.TYPE_NOTIFICATION:
	            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
	            break;
	        case RingtoneManager.TYPE_ALARM:
	            values.put(MediaStore.Audio.Media.IS_ALARM, true);
	            break;
	        // TYPE_ALL and any unlisted type leave the row without an IS_ flag column.
	        case RingtoneManager.TYPE_ALL:
	        
	            break;
	    }

	    // Insert it into the database
	    Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
	    Uri novi = _leadPoint.getContentResolver().insert(uri, values);
	    
	    // Null when the provider refuses the row, for example one for the same file.
	    return novi == null ? null : novi.toString();
	}
	public void defRingtoneSet(int typeRtone, String newUri) {
	    // Takes the string from prepareMainDefltRing, which is null when the insert was refused,
	    // so that case is checked by the caller first.
	    Uri uri = Uri.parse(newUri);
	    RingtoneManager.setActualDefaultRingtoneUri(_leadPoint, typeRtone, uri);

	}
	
	public void unsetMainDefltRing(String newUri) {
		// Removes the inserted row by its URI; a null string, as left by a refused insert, is
		// ignored.
		if(newUri != null) {
			_leadPoint.getContentResolver().delete(Uri.parse(newUri), null, null);
		}
	}
}
