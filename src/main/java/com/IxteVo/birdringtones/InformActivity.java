/*
 * Shows a full-screen information page with a bottom row of navigation buttons and an ad banner.
 * onCreate styles the buttons and looks up their pressed and default background drawables by name.
 * It wires Home and Favorites to open their list activities and close this one, while Info opens a
 * dialog with a policy link. The banner is loaded and shown only when a Wi-Fi or mobile network is
 * connected, and the lifecycle callbacks pass pause, resume and destroy on to it. Back writes a
 * marker file before returning to the main list.
 */
package com.IxteVo.birdringtones;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class InformActivity extends Activity {
	
	/**
	 * Typeface applied to the buttons and the dialog texts; nothing in this class assigns it.
	 */
	public Typeface fntStyle;
	
	Button butListFav;
	Button butListInfo;
	Button butListHome;
	Button butListMApps;
	
	private AdView gbanViewDownBan; //global variable for banner 
	private static final String PARAM_ID_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; //parameter key for app banner
	

	int imgInfoButHovId;
	int imgInfoButDefId;
	
	int imgFavButHovId;
	
	Integer total_ringtones; 
	private int ringto_sum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.templ_info);
		

		String tones_total = getResources().getString(R.string.ringto_sum);
		// The ringto_sum string resource must hold a decimal integer, otherwise Integer.valueOf
		// throws and onCreate fails.
		total_ringtones = Integer.valueOf(tones_total);
		ringto_sum =  total_ringtones;
		
	// initialize buttons
		butListInfo = (Button) findViewById(R.id.dmTastInfo);
		butListInfo.setTypeface(fntStyle);
		butListInfo.setClickable(true);
		
		butListHome = (Button) findViewById(R.id.dmTastHome);
		butListHome.setTypeface(fntStyle);
		butListHome.setClickable(true);
		
		
	// the ids of the button images
		final String strBgHomePressID = "imgring_bhov";
		// getIdentifier returns 0 when no drawable has that name, and a background resource of 0
		// clears the button background.
		final int intBgHomePressID = getResources().getIdentifier(strBgHomePressID, "drawable", getPackageName());
		final String strBgInfoPressID = "imginfo_bhov";
		imgInfoButHovId = getResources().getIdentifier(strBgInfoPressID, "drawable", getPackageName());
		// Info starts in its pressed look while this screen is open.
		butListInfo.setBackgroundResource(imgInfoButHovId);
		final String strBgFavPressID = "imgfav_bhov";
		imgFavButHovId = getResources().getIdentifier(strBgFavPressID, "drawable", getPackageName());

		
		final String infoSNEAKTID = "imginfo_bdef";
		imgInfoButDefId = getResources().getIdentifier(infoSNEAKTID, "drawable", getPackageName());
		
		
		butListMApps = (Button) findViewById(R.id.dmTastMoreaps);
		butListMApps.setTypeface(fntStyle);
		butListMApps.setClickable(true);
		
		butListFav = (Button) findViewById(R.id.dmTastFavorite);
		butListFav.setTypeface(fntStyle);
		butListFav.setClickable(true);
		
		

		
		butListHome.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
					// Puts Info back to its default image and highlights Home before leaving;
					// finish removes this screen, so Back from the main list does not return here.
					butListInfo.setBackgroundResource(imgInfoButDefId);
					butListHome.setBackgroundResource(intBgHomePressID);
		 			Intent in = new Intent(getApplicationContext(), MainListActivity.class);
					startActivity(in);
					InformActivity.this.finish();
					// Called right after startActivity and finish so this animation replaces the
					// default one for the switch.
					overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
			  }
			});	

		
		butListFav.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
					butListInfo.setBackgroundResource(imgInfoButDefId);
					  butListFav.setBackgroundResource(imgFavButHovId);
		 			Intent in = new Intent(getApplicationContext(), FavoriteListActivity.class);
					startActivity(in);
					InformActivity.this.finish();
					overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
			  }
			});	

		butListInfo.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View v) {
						showAboutDialogInfo(1);					  
			  }
			});	
		
		
// ///////this is AdMob building///////
		gbanViewDownBan = new AdView(this);
		
		// Phones get the fixed standard banner; large screens get a smart banner that stretches to
		// the screen width.
		if (!thisIsTablet()) { 
			gbanViewDownBan.setAdSize(AdSize.BANNER);
		} else {
		     // Use the smart banner ad size         
			gbanViewDownBan.setAdSize(AdSize.SMART_BANNER);
		}
	   // Set the adunit ID, and register the ad view.     
		gbanViewDownBan.setAdUnitId(PARAM_ID_BANNER);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.llgbanDinmDownBan);
		
		layout.addView(gbanViewDownBan);
		// Without a connection no ad request is made and the container is set to GONE so it takes
		// no space; with a connection it is made visible again if it was hidden.
		if (checkInternet()) 
			{
			AdRequest adRequest = new AdRequest.Builder().build();
			gbanViewDownBan.loadAd(adRequest);
			
			   if(layout.getVisibility() == View.GONE){
				   layout.setVisibility(View.VISIBLE);
			       }
			}
				else  
				   if(layout.getVisibility() == View.VISIBLE){
					   layout.setVisibility(View.GONE);
			   }
				
		
	}
	
    
   /***** +++++++++++ ..... reading from file ..... +++++++++++ *****/
    public String readFile(String fileName) {
        String content = "";
        try {
            FileInputStream fis = openFileInput(fileName);
            // The buffer length comes from available(); the bytes are decoded with the platform's
            // default charset.
            byte[] input = new byte[fis.available()];
            while (fis.read(input) != -1) {}
            fis.close();
            content += new String(input);
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
        // Returns an empty string if the file is missing or cannot be read.
        return content;
    }

    /***** +++++++++++ ..... writing to file ..... +++++++++++ *****/
    public void writeFile(String cont, String fileName) {
        try {
            // MODE_PRIVATE replaces any existing content, so the file then holds only cont.
            FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
            fos.write(cont.getBytes());
            fos.close();
        } catch(FileNotFoundException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

	/***** +++++++++++ ..... Method to go back to the main list Activity ..... +++++++++++ *****/
	@Override
	public void onBackPressed() {
		// definition of intent to new activity
		Intent in = new Intent(getApplicationContext(), MainListActivity.class);
		// Stores the text "1" in the private file vd_reser before leaving, overwriting whatever it
		// held.
		writeFile("1", "vd_reser");
		startActivity(in);
		InformActivity.this.finish();
		overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);

		super.onBackPressed();
	}

    
	 // ..... this for banner ads.
	   @Override
	   public void onPause() {
		   super.onPause();
		   // Pauses the banner along with the activity; onResume resumes it.
		   if (gbanViewDownBan != null) {
			   gbanViewDownBan.pause();
		   }
		   System.out.println("onPause!");
	   }

	   // ..... resuming ads after pause.
	   @Override
	   protected void onResume() {
		   super.onResume();
		   if (gbanViewDownBan != null) {
			   gbanViewDownBan.resume();
		   }
	   }

	   // ..... destroying AdMob ads and other..
	   @Override
	   public void onDestroy() {
		    // Releases the banner before the activity is torn down.
		    if (gbanViewDownBan != null) {
		      gbanViewDownBan.destroy();
		    }
		    super.onDestroy();
		    System.out.println("onDestroy");
		  } // ..... end of Ads
	   
 

// ..... method to call creator s application list  
		public void callMoreApps(View v) {
			// The public signature with one View parameter fits an android:onClick layout binding.
			// It opens a store search for the publisher name wrapped in quotes, with + for spaces;
			// startActivity throws ActivityNotFoundException if no installed app handles the
			// market: scheme.
			String creator_app = "Sample+Publisher";
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + 
					"\""+creator_app+"\""));
					startActivity(browserIntent);
		} 
 
			
			  @Override
				public boolean onKeyDown(int keyCode, KeyEvent event) 
				  {
			   if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				   event.getRepeatCount();
				}

			// Whatever the key, the result comes from the superclass's default handling.
			return super.onKeyDown(keyCode, event);
		}
			  

			   /***** +++++++++++ ..... Internet connection checking method .... +++++++++++ *****/
			   public boolean checkInternet() {
			     
			    boolean connected = false;
			    ConnectivityManager cm =
			        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			     
			    // getSystemService may return null, in which case the method reports no
			    // connection.
			    if(cm != null) {
			        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
			        for (NetworkInfo ni : netInfo) {
			             // Stays false unless at least one network of type WIFI or MOBILE is both
			             // connected and available; other types such as Ethernet are ignored, and
			             // an empty array gives false.
			             if ((ni.getTypeName().equalsIgnoreCase("WIFI")
			                     || ni.getTypeName().equalsIgnoreCase("MOBILE"))
			                     && ni.isConnected() && ni.isAvailable())
			                    connected = true;
			         }
			    }
			    return connected;
			}
			       
			   
			    /***** ...... this method definer for detect the device screen type
				 ***** if returns true the screen is marked as large e.g tablet
				 ***** or returns false screen normal or small
				 *****/
			    public boolean thisIsTablet(){
				   String mType = getString(R.string.screentype);
				   // An exact, case-sensitive match on the screentype string resource; any other
				   // value, such as "large" in lower case, counts as not a tablet.
				   if( (mType != null && mType.equals("LARGE")) || (mType != null && mType.equals("XLARGE")) ){
					    return true;
					}
					else{
					    return false;
				    }

			    }
				
		        /****** .....method to call the alert dialog..... ******/
				protected void showAboutDialogInfo(int potparam) {
					WindowManager w = getWindowManager();
					Display d = w.getDefaultDisplay();

					// Display width and height in pixels, used below to size the dialog.
					int measuredWidth = d.getWidth();
					int measuredHeight = d.getHeight();
					
				    final Dialog dialog = new Dialog(this);
				    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    // A fully transparent ColorDrawable, so only the layout's own
				    // background shows.
				    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				    dialog.setContentView(R.layout.templ_alepopinfpo);
				    
				    TextView tv_politxt_1 = (TextView)dialog.findViewById(R.id.textpo1);
					tv_politxt_1.setTypeface(fntStyle);
				    
				    TextView tv_goinfosett = (TextView)dialog.findViewById(R.id.tv_aboutgo);
				    tv_goinfosett.setTypeface(fntStyle, Typeface.BOLD);
				    
				    
				    Button button = (Button) dialog.findViewById(R.id.closeButton);
				    //======== set the lnk appearance==================
				    TextView tv_pol = (TextView)dialog.findViewById(R.id.textlnkpo);
					// The string resource holds HTML; LinkMovementMethod makes its links tappable.
					tv_pol.setText(Html.fromHtml(getResources().getString(R.string.txtlnkPoli)));
					tv_pol.setMovementMethod(LinkMovementMethod.getInstance());
				    //====================================================
				    
				    button.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    dialog.dismiss(); }
				    });

				    // Like the close button, the About button only dismisses the dialog.
				    Button but2about = (Button) dialog.findViewById(R.id.toAboutButton);
				    but2about.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
				    dialog.dismiss(); }
				    });
					
				            // The dialog takes 85% of the display width and 65% of its height; a
				            // 1080 by 1920 display gives 918 by 1248 pixels after truncation to
				            // int.
				            dialog.getWindow().setLayout((int)(measuredWidth*8.5/10), (int)(measuredHeight*6.5/10));

				    dialog.show();
				}

	
}
