/*
 * Gives FavoriteListActivity its file helpers: copy a sound from the asset folder soundsbox/ into
 * a directory, delete such a copy, and save or reload a whole ArrayList of KlsRingtone by Java
 * serialization in the activity's private storage. Paths are made by joining the directory and
 * file name as plain strings, so the directory must end with a separator. Every method catches its
 * own I/O errors and only prints them, so a failure shows up only as a false or null result or as
 * no effect.
 */
package com.IxteVo.birdringtones;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class FileMnFavorite {
	
	/**
	 * Supplies the asset manager and the private file storage that every method here uses.
	 */
	private FavoriteListActivity afavPoint;
	
    /*******
	 * constructor keeping a reference to the owning activity
	 *******/
	 public FileMnFavorite(FavoriteListActivity parpoint) {
		 afavPoint = parpoint;
	 }
    
	 
	 
	 
    /*******
	 * copy the passed asset file into the destination directory
	 *******/
     public void copyFileFav2Dest(String fileFavTtl, String dirFavDest) {
    	 
    	 AssetManager asset = afavPoint.getAssets();
    	 
			try {
				// The destination is created or emptied before the asset is opened, so an unknown
				// asset name leaves an empty file behind.
				FileOutputStream fos = new FileOutputStream(dirFavDest + fileFavTtl);
				InputStream is = asset.open("soundsbox/" + fileFavTtl);
				BufferedInputStream bufferedIs = new BufferedInputStream(is);
				int b; 
				while ((b = bufferedIs.read()) != -1) { 
				    fos.write(b);
				} 
				fos.flush();
				is.close();
				bufferedIs.close();
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
     }
     
     
     
 
     /*******
 	 * delete the passed filename from the destination directory
 	 *******/
      public boolean eliminateFileFavFromDest(String dirFavDest, String fileFavTtl) {
     	 
    	  
     	 boolean result = false;
    	 File f = new File(dirFavDest + fileFavTtl);
    	 
    	 // True only when the file existed and was removed; a missing file or a refused delete
    	 // gives false.
    	 if (f.exists()) {
    		 if (f.delete()) {
    			 result = true;
			 }
    	 }
    	 
    	 
    	 
			return result;
			
      }

      
      
  	/**********
  	 * Method to record in a file all the data of the ringtone list
  	 * 
  	 */
  	public void recordFavDataList2File(ArrayList<KlsRingtone> listFavData, String odredFavFile) {
  		try {
  			
  		// MODE_PRIVATE replaces any earlier content, so the file holds only the last saved list.
  		FileOutputStream fos = afavPoint.openFileOutput(odredFavFile, Context.MODE_PRIVATE);
  		ObjectOutputStream objOs = new ObjectOutputStream(fos);
  		
  		objOs.writeObject(listFavData);
  		
  		fos.close();
  		objOs.close();
  		} catch (FileNotFoundException e) {
  			e.printStackTrace();
  		} catch (IOException e) {
  			e.printStackTrace();
  		}
  	}
  	
      
      
  	/**********
  	 * Method to read back from a file the ringtone list
  	 * 
  	 */
  	public ArrayList<KlsRingtone> fillFavDataListFromFile(String origFavFile) {
  		ArrayList<KlsRingtone> resultList = null;
  		
  		try {
  			
	  		FileInputStream fis1 = afavPoint.openFileInput(origFavFile);
	  		ObjectInputStream objIs = new ObjectInputStream(fis1);
	  		
	  		// The result stays null if the file is absent, the stream is corrupted, or the saved
	  		// data no longer matches KlsRingtone; callers must handle null.
	  		resultList = (ArrayList<KlsRingtone>) objIs.readObject();
	  		objIs.close();
	  		
  		} catch (FileNotFoundException e) {
  			e.printStackTrace();
  		} catch (StreamCorruptedException e) {
  			e.printStackTrace();
  		} catch (IOException e) {
  			e.printStackTrace();
  		} catch (ClassNotFoundException e) {
  			e.printStackTrace();
  		}
  		
  		
  		return resultList;
  	}
  	
}
