/*
 * Provides MainListActivity with the same kind of file helpers. A sound from the assets under
 * soundsbox/ is copied byte by byte into a directory, a copied file can be deleted, and the full
 * ArrayList of KlsRingtone is serialized to a private file and read back from it. Directory and
 * name are joined as strings, so the directory needs a trailing separator. Errors are caught
 * inside each method and only printed.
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

public class FileMnMain {
	
	private MainListActivity leadPoint;
	
    /*******
	 * constructor keeping a reference to the owning activity
	 *******/
	 public FileMnMain(MainListActivity parpoint) {
		 leadPoint = parpoint;
	 }
    
	 
	 
	 
    /*******
	 * copy the passed asset file into the destination directory
	 *******/
     public void copyFileMain2Dest(String fileMainTtl, String dirMainDest) {
    	 
    	 AssetManager asset = leadPoint.getAssets();
    	 
			try {
				// Opening the output first means a wrong asset name still creates an empty
				// destination file.
				FileOutputStream fos = new FileOutputStream(dirMainDest + fileMainTtl);
				InputStream is = asset.open("soundsbox/" + fileMainTtl);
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
      public boolean eliminateFileMainFromDest(String dirMainDest, String fileMainTtl) {
     	 
    	  
      	 boolean result = false;
    	 File f = new File(dirMainDest + fileMainTtl);
    	 
    	 // A file that does not exist is treated like a failed delete and gives false.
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
  	public void recordMainDataList2File(ArrayList<KlsRingtone> listMainData, String odredMainFile) {
  		try {
  			
  		// Overwrites the previous file, since MODE_PRIVATE does not append.
  		FileOutputStream fos = leadPoint.openFileOutput(odredMainFile, Context.MODE_PRIVATE);
  		ObjectOutputStream objOs = new ObjectOutputStream(fos);
  		
  		// Every element is written too, so each one must be Serializable, as KlsRingtone is.
  		objOs.writeObject(listMainData);
  		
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
  	public ArrayList<KlsRingtone> fillMainDataListFromFile(String origMainFile) {
  		ArrayList<KlsRingtone> resultList = null;
  		
  		try {
  			
	  		FileInputStream fis = leadPoint.openFileInput(origMainFile);
	  		ObjectInputStream objIs = new ObjectInputStream(fis);
	  		
	  		// The cast does not check the generic element type; a mismatch would only show when an
	  		// element is used later.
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
  		
  		
  		// Null here means nothing could be read: a missing file, a corrupted stream, or a class
  		// that no longer matches the saved data.
  		return resultList;
  	}
  	
}
