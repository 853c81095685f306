package com.IxteVo.birdringtones;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one asset from "soundsbox/" for MainListActivity. setFileForPlay must be called before
 * play or prepareResource.
 */
public class PlayrRing {
	private MediaPlayer medplmain;
	private int duration_inms;
	private String ringMainFile;
	
	private MainListActivity leadPoint;
	
    /*******
	 * constructor keeping a reference to the owning activity
	 *******/
	 public PlayrRing(MainListActivity parpoint) {
		 leadPoint = parpoint;
	 }
	
    
    /*******
     * play the file mp3 through the mediaplayer
     *******/
    public void play(){ 
            // Without a file name nothing plays. stop() clears the name, so it has to be set again
            // each time.
            if (ringMainFile != null) {

            	try {
            		// Each call creates a new player and releases the previous one first.
            		if (medplmain != null) medplmain.release();
            		medplmain = new MediaPlayer();
        			AssetFileDescriptor afd = leadPoint.getAssets().openFd("soundsbox/" + ringMainFile);
            		// The offset and length select this asset inside the APK file the descriptor
            		// points to.
            		medplmain.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            		medplmain.prepare();
            		// Stores the length so getDurationMs reports the last played file in
            		// milliseconds.
            		duration_inms = medplmain.getDuration();
       
            		medplmain.start();
   
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
          }
    
    /*******
     * Stop the file mp3 through the mediaplayer
     *******/
    public void stop(){ 
            // Does nothing when no player exists. Otherwise it releases the player and clears the
            // file name.
            if (medplmain != null) {
            	medplmain.stop();
            	medplmain.release();
            	medplmain = null;
            	ringMainFile = null;
            }
          }
    
    
    /*******
     * Check whether the mediaplayer is currently playing
     *******/
    public boolean isPlaying(){ 
            if (medplmain != null)
            {
                    return medplmain.isPlaying();
            } else {
                    return false;
            }
    }
    
    
    /*******
     * Set the asset file to be played
     *******/
    public void setFileForPlay(String file2play){ 
    		this.ringMainFile = file2play;
            }
    
    /*******
     * Just a stub for setOnCompletionListener 
     *******/
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener)
    {
    }
    
     
    public int getDurationMs() {
		return duration_inms;
	}

	/*******
	 * prepare the mediaplayer for the current file and return its duration in ms, or 0 when
	 * there is no file or it cannot be opened
	 *******/
	public int prepareResource() {


	        // Prepares without starting, so a following play() builds a second player.
	        if (ringMainFile != null) {

	        	try {
	        		if (medplmain != null) medplmain.release();
	        		medplmain = new MediaPlayer();
	    			AssetFileDescriptor afd = leadPoint.getAssets().openFd("soundsbox/" + ringMainFile);
	        		medplmain.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	        		medplmain.prepare();

	        		return medplmain.getDuration();
	       
					} catch (IOException e) {
						e.printStackTrace();
					}
	       }
			return 0;
	}
}
