package com.IxteVo.birdringtones;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one asset from "soundsbox/" for FavoriteListActivity. The file name must be set with
 * setFileForPlay first.
 */
public class PlayrFav { 
	private MediaPlayer medplfav;
	private int duration_inms;
	private String ringFavFile;
	
	private FavoriteListActivity afavPoint;
	
    /*******
	 * constructor keeping a reference to the owning activity
	 *******/
	 public PlayrFav(FavoriteListActivity parpoint) {
		 afavPoint = parpoint;
	 }
	
    
    /*******
     * play the file mp3 through the mediaplayer
     *******/
    public void play(){ 
            // Does nothing without a file name. stop() clears the name, so it must be set again
            // before the next play.
            if (ringFavFile != null) {

            	try {
            		// A new player is made on every call; the earlier one is released first.
            		if (medplfav != null) medplfav.release();
            		medplfav = new MediaPlayer();
        			AssetFileDescriptor afd = afavPoint.getAssets().openFd("soundsbox/" + ringFavFile);
            		// Offset and length are needed because the descriptor refers to the whole APK,
            		// not only this asset.
            		medplfav.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            		medplfav.prepare();
    
            		medplfav.start();


					} catch (IOException e) {
						e.printStackTrace();
					}
           

            }
            
            
          }
    
    /*******
     * Stop the file mp3 through the mediaplayer
     *******/
    public void stop(){ 
            // Does nothing when no player exists. Afterwards both the player and the file name are
            // cleared.
            if (medplfav != null) {
            	medplfav.stop();
            	medplfav.release();
            	medplfav = null;
            	ringFavFile = null;
            }
          }
    
    
    /*******
     * Check whether the mediaplayer is currently playing
     *******/
    public boolean isPlaying(){ 
            if (medplfav != null)
            {
                    return medplfav.isPlaying();
            } else {
                    return false;
            }
    }
    
    
    /*******
     * Set the asset file to be played
     *******/
    public void setFileForPlay(String file2play){ 
    		this.ringFavFile = file2play;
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


        // Leaves the player prepared but not started. getDuration reports milliseconds.
        if (ringFavFile != null) {

        	try {
        		if (medplfav != null) medplfav.release();
        		medplfav = new MediaPlayer();
    			AssetFileDescriptor afd = afavPoint.getAssets().openFd("soundsbox/" + ringFavFile);
        		medplfav.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        		medplfav.prepare();

        		return medplfav.getDuration();
       
				} catch (IOException e) {
					e.printStackTrace();
				}
       }
		return 0;
	}
}
