/*
 * Shows a grid of the tones marked favorite and lets the user set each one as phone ringtone,
 * notification, alarm or contact ringtone, or remove it from favorites. onCreate builds the full
 * tone list, either from the soundsbox asset folder or from the saved file toneadju. It filters
 * that list into the favorites list, derives per-favorite image, duration and license arrays, and
 * hands all of them to AdaptGWFavorite. The adapter calls back with a favorite position into
 * funcAllSlideSetUnset and slideMenuImages. An install copies the file on a background thread and
 * reports through endFileCopyMessageHnd, which reads the same momentaryMarkedInd and
 * momentaryInstTypeRingt fields. onPause writes the favorites back into the full list, saves it to
 * toneadju and sets exist_sett, so the next start loads that file instead of the assets.
 */
package com.IxteVo.birdringtones;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lists only the ringtones marked favorite. mellodiesList holds every tone in asset order.
 * mellodiesFiltList holds the favorites, and each one remembers its index in mellodiesList through
 * setOrdinalNumber. The *_fav, license and duration arrays are indexed by favorite position; the
 * other image arrays are indexed by full-list position.
 */
public class FavoriteListActivity extends Activity {
    
    /**
     * Integer parsed in onCreate from the private file fvonetm.
     */
    int intAdNewActivIsOnetm;
	public Typeface fntStyle;
	/**
	 * Both this and ringto_sum hold the number parsed from R.string.ringto_sum. ringto_sum sizes
	 * the full-list arrays, and total_ringtones bounds the copying of names.
	 */
	Integer total_ringtones;
    private int ringto_sum;
    private GridView gVWList;
	/**
	 * Duration and credit strings, one per tone in full-list order. Favorites reach them through
	 * their ordinal number.
	 */
	private String[] durt_ringt;
	private String[] arrlic_auth;
	private String[] arrlic_webs;
	private String[] arrlic_lice;
	private AdaptGWFavorite gwadapter;
	/**
	 * Helper that registers a copied file as a system tone (prepareFavDefltRing), makes it the
	 * default (defFavoriteRingtoneSet) and removes the registration (unsetFavDefltRing).
	 */
	private SupprFavorite suportFavHlp;
	Button butListInfo;
	Button butListMApps;
	Button butListHome;
	Button butListFav;
	Button hld_ghst_ref;
	/**
	 * Copies tone files to a destination folder, deletes them, and reads and writes the tone list
	 * file toneadju.
	 */
	private FileMnFavorite fileManager;
	ImageView imgVAniInst;
	/**
	 * Progress dialog for the current install. ringtInstall creates a new one each time, and
	 * endFileCopyMessageHnd dismisses it.
	 */
	private Dialog mojPBDialog;
	/**
	 * Sized to the favorites count in onCreate, so these only stay valid while mellodiesFiltList
	 * keeps the same length.
	 */
	private String[] durt_fav_ringt;
	private String[] ar_license1;
	private String[] ar_license2;
	private String[] ar_license3;
	/**
	 * Drawable IDs resolved by name with getIdentifier, which returns 0 when no drawable has that
	 * name.
	 */
	private int[] gwImagesDef;
	private int[] gwImagesHov_fav;	
	private int[] gwImagesHov;	
	private int[] gwImagesDef_fav;	
	private int[] gwImagesXml_fav;
	private int[] gwImagesDef_7_fav;	
	private int[] gwAnimDef;
	private int[] gwAnimHov;
	private int[] gwAnimDef_2;
	private int[] gwSlideE;
	String creator_app;
	String app_Title;
	String app_Ident;
	private int[] gwImagesXml;
	private int[] gwImagesDef_2_fav;
	/**
	 * Full list in asset order and its favorite subset. fvmodifiedList adds the same objects to
	 * both lists, so a flag set through one is seen in the other.
	 */
	private ArrayList<KlsRingtone> mellodiesList;
	private ArrayList<KlsRingtone> mellodiesFiltList;
	private MediaPlayer favo_mplay;
	// closes the install dialog once the copy thread has finished
	private Handler endFileCopyMessageHnd = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The handler is created with the activity, so handleMessage runs on the main thread
			// and may touch the dialog. Only a dialog still showing is dismissed, and the result
			// is applied either way, and an open menu then shows whether the tone was set.
			if (mojPBDialog != null && mojPBDialog.isShowing()) {
				stoppedAnimatForLoader();
				mojPBDialog.dismiss();
			}
			mssgShowIsEndInstalled();
			gwadapter.notifyDataSetChanged();
		}
	};
	/**
	 * Favorite position of the tone being acted on, -1 before any action. The install thread and
	 * the handler read it after ringtInstall returns, so it must keep its value until the handler
	 * has run.
	 */
	private int momentaryMarkedInd = -1;
	/**
	 * Request code for the contact picker, matched again in onActivityResult.
	 */
	private static final int RING_INTENT_CONTCT = 7;
	/**
	 * Ad unit IDs passed to setAdUnitId for the two interstitials and the banner.
	 */
	private static final String PARAM_ID_INT2 = "ca-app-pub-0000000000000000/0000000000";
	private static final String PARAM_ID_INT3 = "ca-app-pub-0000000000000000/0000000000";
	private static final String PARAM_ID_BANNER = "ca-app-pub-0000000000000000/1111111111";
	public InterstitialAd interstitial1;
	public InterstitialAd interstitial2;
	public InterstitialAd interstitial3;
	private AdView gbanViewDownBan;
	/**
	 * Button background drawables, resolved once in onCreate and reused by click handlers that
	 * swap backgrounds before leaving this screen.
	 */
	int imgFavButHovId;
	int imgFavButDefId;
	int imgInfoButHovId;
	/**
	 * RingtoneManager type of the install in progress. Its start value -111 matches no case in the
	 * switches below, and funcAllSlideSetUnset sets it before every ringtInstall call.
	 */
	private int momentaryInstTypeRingt = -111;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		durt_ringt = getResources().getStringArray(R.array.ringtone_duration_list);
		arrlic_auth = getResources().getStringArray(R.array.creditslink_list1);
		arrlic_webs = getResources().getStringArray(R.array.creditslink_list2);
		arrlic_lice = getResources().getStringArray(R.array.creditslink_list3);
		creator_app = getResources().getString(R.string.creator_app);
        setContentView(R.layout.templ_leading);
        
        //для AD
		String strAdNewActivIsOnetm = readFile("fvonetm");
		// The private file fvonetm must hold a decimal integer. readFile returns "" when it is
		// missing, and Integer.valueOf then throws NumberFormatException.
		intAdNewActivIsOnetm = Integer.valueOf(strAdNewActivIsOnetm);
		
		/// Banner
		gbanViewDownBan = new AdView(this);
		// Phones get the fixed BANNER size and large screens get SMART_BANNER, as decided by the
		// screentype resource in thisIsTablet.
		if (thisIsTablet() == false) {
			gbanViewDownBan.setAdSize(AdSize.BANNER);
		} else {
			gbanViewDownBan.setAdSize(AdSize.SMART_BANNER);
		}
		gbanViewDownBan.setAdUnitId(PARAM_ID_BANNER);

		// The banner is added to its container even when offline, and the container is then hidden
		// instead.
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.llgbanDinmDownBan);
		layout.addView(gbanViewDownBan);
		// An ad is requested only when a Wi-Fi or mobile network reports connected. Otherwise the
		// container is set to GONE, so it takes no layout space.
		if (checkInternet() == true) {
			// Start loading the ad in the background.
			AdRequest adRequest = new AdRequest.Builder().build();
			gbanViewDownBan.loadAd(adRequest);
			if (layout.getVisibility()==View.GONE) {
				layout.setVisibility(View.VISIBLE);
			}
		} else {
			if (layout.getVisibility()==View.VISIBLE) {
				layout.setVisibility(View.GONE);
			}
		}

        // меняем только при первом запуске программы
        boolean frstexec = this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("frstexec", true);
        // Runs once per install. It seeds vnmbr_tp and vdtFlwh with "0", and vdtFlwh later carries
        // the contact picker position. commit writes the flag synchronously, so a crash right
        // after creation does not repeat the seeding.
        if (frstexec) {
			writeFile("0", "vnmbr_tp");
			writeFile("0", "vdtFlwh");
        	this.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean("frstexec", false).commit();
        }
		app_Title = getResources().getString(R.string.app_name);
		app_Ident = getResources().getString(R.string.app_id);
		String tones_total = getResources().getString(R.string.ringto_sum);
		// Integer.valueOf throws when the resource is not a decimal number. With "40", every
		// full-list array below gets 40 entries.
		total_ringtones = Integer.valueOf(tones_total);
		ringto_sum = total_ringtones;
		
		// Main Grdeview
        gwImagesDef = new int[ringto_sum];
        // Drawable names are 1-based: index 0 resolves dg_basic_1 and index 39 resolves
        // dg_basic_40.
        for (int i = 0; i < ringto_sum; i++) {
            String imagBackgID = "dg_basic_" +(i+1);
            int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
            gwImagesDef[i] = imgIntTmpID;
        }
        gwImagesHov = new int[ringto_sum];
        // Every tone shares the same hover drawable onebthover_1.
        for (int i = 0; i < ringto_sum; i++) {
            String imagBackgID;
            imagBackgID = "onebthover_1";
            int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
            gwImagesHov[i] = imgIntTmpID;
        }
        gwImagesXml = new int[ringto_sum];
        // Each tone has its own selector-style drawable, tast_itm_N, with N one above the index.
        for (int i = 0; i < ringto_sum; i++) {
            String imagBackgID = "tast_itm_" +(i+1);
            int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
            gwImagesXml[i] = imgIntTmpID;
        }
        gwImagesDef_2_fav = new int[ringto_sum];
        // Full-list sized, and it starts with the same IDs as gwImagesDef. onPause refills it with
        // these values each time.
        for (int i = 0; i < ringto_sum; i++) {
            String imagBackgID = "dg_basic_" +(i+1);
            int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
            gwImagesDef_2_fav[i] = imgIntTmpID;
        }
        gwAnimHov = new int[ringto_sum];
        // Every tone shares the same click animation drawable.
        for (int i = 0; i < ringto_sum; i++) {
            String imagBackgID;
        	imagBackgID = "animat_onclck";
            int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
            gwAnimHov[i] = imgIntTmpID;
        }
        gwSlideE = new int[ringto_sum];
        // gwSlideE goes to the adapter with 0 for every tone.
        for (int i = 0; i < ringto_sum; i++) {
        	gwSlideE[i] = 0;
        }
        // Both helpers must exist before makereadyfavRingtone, because ringtSettingsLoad reads
        // through fileManager.
        fileManager = new FileMnFavorite(this);
		suportFavHlp = new SupprFavorite(this);
        // Order matters. The full list must exist before fvmodifiedList can filter it, and the
        // ordinal numbers set there are what the duration and license arrays index by.
        // fvmodifiedList_buttons also reads gwImagesDef, gwImagesHov and gwImagesXml, which are
        // built above.
        makereadyfavRingtone();
		fvmodifiedList();
		fvmodifiedList_ringtimes();
		fvmodifiedList_arrays_license();
		fvmodifiedList_buttons();
        // Grid View
		gVWList = (GridView)findViewById(R.id.lead_gview_body);
		/// start //
        if (mellodiesList != null) {
    		// Full-list arrays and favorite-position arrays are passed side by side, and the
    		// adapter must index each by the matching list.
    		gwadapter = new AdaptGWFavorite(FavoriteListActivity.this, mellodiesList, mellodiesFiltList, gwImagesHov, gwImagesDef, gwImagesXml, gwImagesHov_fav, gwImagesDef_fav, gwImagesXml_fav, gwImagesDef_2_fav, gwImagesDef_7_fav, gwAnimDef, gwAnimHov, gwAnimDef_2, gwSlideE, durt_fav_ringt, ar_license1, ar_license2, ar_license3);
    		gVWList.setAdapter(gwadapter);
        }
		/// end //

		fntStyle = Typeface.createFromAsset(getAssets(), "ttffonts/trebuc.ttf");
		butListHome = (Button)findViewById(R.id.dmTastHome);
		butListHome.setTypeface(fntStyle);
		butListHome.setClickable(true);
		// держатели кнопки
		butListMApps = (Button)findViewById(R.id.dmTastMoreaps);
		butListMApps.setTypeface(fntStyle);
		butListMApps.setClickable(true);
		butListInfo = (Button)findViewById(R.id.dmTastInfo);
		butListInfo.setTypeface(fntStyle);
		butListInfo.setClickable(true);
		// держатели и декларация кнопки
		final String strBgHomePressID = "imgring_bhov";
		final int intBgHomePressID = getResources().getIdentifier(strBgHomePressID, "drawable", getPackageName());
		final String strBgFavPressID = "imgfav_bhov";
		imgFavButHovId = getResources().getIdentifier(strBgFavPressID, "drawable", getPackageName());
		final String favSNEAKTID = "imgfav_bdef";
		imgFavButDefId = getResources().getIdentifier(favSNEAKTID, "drawable", getPackageName());
		final String strBgInfoPressID = "imginfo_bhov";
		imgInfoButHovId = getResources().getIdentifier(strBgInfoPressID, "drawable", getPackageName());
		// установка - фона кнопок
		butListFav = (Button)findViewById(R.id.dmTastFavorite);
		butListFav.setTypeface(fntStyle);
		butListFav.setClickable(true);
		// This screen is the favorites screen, so its button starts in the pressed-looking state.
		butListFav.setBackgroundResource(imgFavButHovId);
		// Слушатель для кнопок		
		butListHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Backgrounds are swapped, MainListActivity is started, and this activity finishes
				// so it is not left on the back stack. The transition override must follow
				// startActivity and finish to apply to this switch.
				butListFav.setBackgroundResource(imgFavButDefId);
				butListHome.setBackgroundResource(intBgHomePressID);
                Intent in = new Intent(getApplicationContext(),MainListActivity.class);
				startActivity(in);
				finish();
				// анимация для переключения активити
		    	overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
			}
		});
		// Слушатель для кнопок
		butListFav.setOnClickListener(new View.OnClickListener() {
			// Clicks on the Favorite button do nothing here.
			public void onClick(View v) {
			}
		});
		// Слушатель для кнопок
		butListInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { 
				// показать диалоговое мснтяж
                showFavDialogInfo(1);
			}
		});

		// Both interstitials start loading at creation, without the connectivity check used for
		// the banner.
		interstitial2 = new InterstitialAd(this);
		interstitial2.setAdUnitId(PARAM_ID_INT2);
		AdRequest adReq2 = new AdRequest.Builder().build();
		interstitial2.loadAd(adReq2);
		// загрузка
		interstitial3 = new InterstitialAd(this);
		interstitial3.setAdUnitId(PARAM_ID_INT3);
		AdRequest adReq3 = new AdRequest.Builder().build();
		interstitial3.loadAd(adReq3);
      
    }
    
    @Override
    public void onStart() {
        super.onStart();
        System.out.println("onStart");
        SharedPreferences prefsdfl = PreferenceManager.getDefaultSharedPreferences(this);
        prefsdfl.getBoolean("execute_first", true);
    }
     
    @Override
    public void onPause() {
        super.onPause();
        // The banner is paused with the activity and resumed in onResume.
        if (gbanViewDownBan != null) {
         gbanViewDownBan.pause();
        }
    	System.out.println("onPause!");
    	// Stops whatever player the adapter holds, so playback ends when the screen leaves the
    	// foreground.
    	gwadapter.getRingtFavPlayer().stop();
    	// The list is saved before exist_sett is set. That way the flag is only true once toneadju
    	// exists, and makereadyfavRingtone then loads the file instead of rebuilding from assets.
    	ringtSettingsSave();
    	SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		memspref.edit().putBoolean("exist_sett", true).commit();
        // Refills gwImagesDef_2_fav with the dg_basic_N IDs that onCreate set, then tells the
        // adapter to redraw.
        for (int i = 0; i < ringto_sum; i++) {
            String imagBackgID = "dg_basic_" +(i+1);
            int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
            gwImagesDef_2_fav[i] = imgIntTmpID;
        }
        gwadapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (gbanViewDownBan != null) {
         gbanViewDownBan.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown.
        if (gbanViewDownBan != null) {
         gbanViewDownBan.destroy();
        }	  
    	super.onDestroy();
        System.out.println("onDestroy");
    }
    
	/**
	 * Marks the tone at this favorite position as favorite. The change lives on the shared object
	 * and reaches toneadju when onPause saves.
	 */
	private void postToFavorite(int klkpos) {
		this.momentaryMarkedInd = klkpos;
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
		// The "ringtone" key holds the file title last set by defRingtoneSet. A case-insensitive
		// match is reset to defrfnm, the same value read back when the key is absent.
		if (memspref.getString("ringtone", "defrfnm").equalsIgnoreCase(ringtone.getRingFileTitle())) {
			memspref.edit().putString("ringtone", "defrfnm").commit();
    	}
		Toast.makeText(FavoriteListActivity.this, R.string.popup_msg_installed_favorite, Toast.LENGTH_SHORT).show();
		ringtone.setInsertedFavorite(true);
	}
	
	/**
	 * Clears the favorite flag, then restarts this activity to rebuild the grid without the tone.
	 */
	private void removeFromFavorite(int klkpos) {
		this.momentaryMarkedInd = klkpos;
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
		if (memspref.getString("ringtone", "defrfnm").equalsIgnoreCase(ringtone.getRingFileTitle())) {
			memspref.edit().putString("ringtone", "defrfnm").commit();
    	}
		Toast.makeText(FavoriteListActivity.this, R.string.popup_msg_remove_favorite, Toast.LENGTH_SHORT).show();
		ringtone.setInsertedFavorite(false);
		// The old instance's onPause runs before the new instance's onCreate. It saves toneadju
		// with the flag already cleared, so the new filtered list no longer contains this tone.
		Intent in = new Intent(getApplicationContext(),FavoriteListActivity.class);
		startActivity(in);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Every key, Back included, is passed on to super unchanged.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        if (event.getRepeatCount() == 0) {
	        } // отработка момента еще нажатого состояния с хорда
	    }
	    return super.onKeyDown(keyCode, event);		
	}
	
	/**
	 * read ringtone set file to feed appropriate list
	 */
	private void makereadyfavRingtone() {
		// exist_sett is only set by onPause after saving. While it is false, the list is rebuilt
		// from the assets.
		SharedPreferences prefsdfl = PreferenceManager.getDefaultSharedPreferences(this);
		boolean setting_file_exist = prefsdfl.getBoolean("exist_sett", false);
		if (!setting_file_exist) {
			System.out.println("file not exists!");
			String folderFrom = "soundsbox";
			Resources res = getResources();
			AssetManager am = res.getAssets();
			mellodiesList = new ArrayList<KlsRingtone>(); 
			ArrayList<String> tmpList = new ArrayList<String>();
			// receive files from assets
			String[] files;
			try {
				// Lists the file names directly inside the soundsbox asset folder.
				files = am.list(folderFrom);
				// create names of tracks
				String[] ring_nomes = getResources().getStringArray(R.array.list_xml_of_ringtone_names);
				// Takes the first ringto_sum display names. If the string array is shorter, this
				// throws ArrayIndexOutOfBoundsException.
				String[] names = new String[ringto_sum];
				for (int i = 0; i < total_ringtones; i++) {
					names[i] = ring_nomes[i];
				}
				// create list of tones
		        // drop unsupported Files
				String[] temp;				
				// Keeps files whose text after the last dot is mp3, wav or wma, in any case.
				// "a.MP3" is kept and "a.txt" is dropped. A name without a dot is compared as a
				// whole.
				for (String file : files) {
					temp = file.split("\\.");
					if (temp[temp.length-1].equalsIgnoreCase("mp3")) {
						tmpList.add(file);
						continue;
					}
					if (temp[temp.length-1].equalsIgnoreCase("wav")) {
						tmpList.add(file);
						continue;
					}
					if (temp[temp.length-1].equalsIgnoreCase("wma")) {
						tmpList.add(file);
						continue;
					}
				}
				// If the audio files and the names differ in count, the list is returned empty:
				// for example, 40 names but 39 audio files gives an empty grid.
				if (tmpList.size() != names.length) {
					return;
				}
				// make list
				KlsRingtone ringtone;
				// Pairs the i-th audio file, in listing order, with the i-th name.
				for (int i = 0; i < names.length; i++) {
					ringtone = new KlsRingtone(tmpList.get(i), names[i]);
					mellodiesList.add(ringtone);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}	
		} else {
			System.out.println("file exists!");
			ringtSettingsLoad();
		}
	}
	
	/**
	 * load object mellodiesList from file toneadju 
	 */
	private void ringtSettingsLoad() {
		// Replaces the list with the objects stored in toneadju, flags and saved URIs included.
		mellodiesList = fileManager.fillFavDataListFromFile("toneadju");
		// create names of tracks
		String[] ring_nomes = getResources().getStringArray(R.array.list_xml_of_ringtone_names);
		String[] nmalltones = new String[ringto_sum];
		for (int i = 0; i < total_ringtones; i++) {
			nmalltones[i] = ring_nomes[i];
		}
		// check names
		for (int i = 0; i < nmalltones.length; i++) {
			if (!mellodiesList.get(i).getFormedName().equals(nmalltones[i]) ) {
				mellodiesList.get(i).setFormedName(nmalltones[i]);
			}	
		}
	}
	
	/**
	 * modified mellodiesList and save object mellodiesList object to file toneadju 
	 */
	private void ringtSettingsSave() {
	    // Favorites are written back into their full-list slots first, so the saved list reflects
	    // the changes made through mellodiesFiltList.
	    fvmodifiedList_forsave();
		fileManager.recordFavDataList2File(mellodiesList,"toneadju");
	}
	/**
	 * install 'copy installer' and set system ringtones and filling in notificationsdb
	 * @param dest - destination
	 * @param klkpos - position clicked element
	 */
	private void ringtInstall(String dest, int klkpos) {
		// Installs the tone at this favorite position into dest under external storage, then
		// registers it and makes it the default of type momentaryInstTypeRingt.
		this.momentaryMarkedInd = klkpos;
		final KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
		boolean sdCardExist = Environment.getExternalStorageState()
				.equals(android.os.Environment.MEDIA_MOUNTED);
		// Nothing is copied, set or flagged when external storage is not mounted.
		if (sdCardExist) {
			// The flag is set before the copy.
			if (dest.equals("/ringtones/")) {	
				ringtone.setInsertedRingtone(true);
			} else if (dest.equals("/notifications/")) {
				ringtone.setInsertedNotification(true);
			} else if (dest.equals("/alarms/")) {
				ringtone.setInsertedAlarm(true);
			}
			// The destination becomes the external storage root plus dest, for example
			// <root>/ringtones/, and is created with parents when missing.
			String folderSdcrd = Environment.getExternalStorageDirectory()
					.toString();
			final String destPath = folderSdcrd + dest;
			// создать папку если нет
			File f = new File(destPath);
			if (!f.exists()) {
				f.mkdirs();
			}
			//////////////////////////////////////
			// Get display size
			WindowManager w2 = getWindowManager();
			Display d2 = w2.getDefaultDisplay();
			int measuredWidth = d2.getWidth();
			int measuredHeight = d2.getHeight();
			
		    mojPBDialog = new Dialog(FavoriteListActivity.this);
		    View view = LayoutInflater.from(this).inflate(R.layout.templ_dial_rginst, null);
		    mojPBDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    mojPBDialog.setContentView(view);
		    mojPBDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		    mojPBDialog.getWindow().setLayout((int) (measuredWidth * 5.5 / 10), measuredHeight * 4 / 10);
		    mojPBDialog.show();
			// The animation looks up its views inside mojPBDialog, so it has to run after
			// setContentView.
			startAnimationForInstall();
			// The copy and media registration run off the main thread. The result is reported to
			// the main thread by an empty message to endFileCopyMessageHnd.
			new Thread() {
				@Override
				public void run() {
					fileManager.copyFileFav2Dest(ringtone.getRingFileTitle(), destPath);
					// be installed ringtone in the table of system tones
					final KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
					String uriStr;
					String folderSdcrd = Environment.getExternalStorageDirectory()
							.toString();
					switch (momentaryInstTypeRingt) {
					case RingtoneManager.TYPE_ALARM:
						uriStr = suportFavHlp.prepareFavDefltRing(folderSdcrd + "/alarms/" + ringtone.getRingFileTitle(), 
								momentaryInstTypeRingt, ringtone.getFormedName());
						ringtone.setAlarmUri(uriStr);
						break;
					case RingtoneManager.TYPE_NOTIFICATION:
						uriStr = suportFavHlp.prepareFavDefltRing(folderSdcrd + "/notifications/" + ringtone.getRingFileTitle(), 
								momentaryInstTypeRingt, ringtone.getFormedName());
						ringtone.setNotifUri(uriStr);
						break;
					case RingtoneManager.TYPE_RINGTONE:
						uriStr = suportFavHlp.prepareFavDefltRing(folderSdcrd + "/ringtones/" + ringtone.getRingFileTitle(), 
								momentaryInstTypeRingt, ringtone.getFormedName());
						ringtone.setRingUri(uriStr);
						break;
					default:
						break;
					}
					// The handler ignores the message contents, so an empty message is enough.
					FavoriteListActivity.this.endFileCopyMessageHnd.sendEmptyMessage(0);
				}
			}.start();

		}
	}
	/**
	 * unistall mediafile 
	 * @param dest - destination /ringtones/, /notifications/, /alarms/
	 * @param klkpos - position clicked element
	 */
	private void ringtDeInstall(String dest, int klkpos) {
		// Clears the flag, the saved URI and any matching preference first. Then, only if external
		// storage is mounted, it deletes the file. The media registration is removed only when
		// that delete succeeds.
		this.momentaryMarkedInd = klkpos;
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
		String ringUri = null;
		// Each dest string selects its own preference key, flag and URI field. A dest matching
		// none leaves ringUri null.
		if (dest.equals("/ringtones/")) {
			if (memspref.getString("ringtone", "defrfnm").equalsIgnoreCase(ringtone.getRingFileTitle())) {
				memspref.edit().putString("ringtone", "defrfnm").commit();
	    	}
			ringtone.setInsertedRingtone(false);
			ringUri = ringtone.getRingUri();
			ringtone.setRingUri(null);
		} else if (dest.equals("/notifications/")) {
			if (memspref.getString("notification", "defrfnm").equalsIgnoreCase(ringtone.getRingFileTitle())) {
				memspref.edit().putString("notification", "defrfnm").commit();
	    	}
			ringtone.setInsertedNotification(false);
			ringUri = ringtone.getNotifUri();
			ringtone.setNotifUri(null);
		} else if (dest.equals("/alarms/")) {
			if (memspref.getString("alarm", "defrfnm").equalsIgnoreCase(ringtone.getRingFileTitle())) {
				memspref.edit().putString("alarm", "defrfnm").commit();
	    	}
			ringtone.setInsertedAlarm(false);
			ringUri = ringtone.getAlarmUri();
			ringtone.setAlarmUri(null);
		}
		boolean existsSdcard = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (existsSdcard) {
			String folderSdcrd = Environment.getExternalStorageDirectory().toString();
			boolean deleteSuccessfully = fileManager.eliminateFileFavFromDest(folderSdcrd + dest, ringtone.getRingFileTitle());	
			if (deleteSuccessfully) {
				suportFavHlp.unsetFavDefltRing(ringUri);
			}
		}
    }
	/**
	 * infoMessage to the end of 'installation'
	 */
	private void mssgShowIsEndInstalled() {
		// Runs on the main thread after the copy thread finishes, with the type recorded before
		// the install started.
		defRingtoneSet(momentaryInstTypeRingt);	
	}
	/**
	 * determining the type of audio file
	 * @param typeRtone
	 */
	private void defRingtoneSet(int typeRtone) {
		// For the recorded type, it makes the stored URI the system default, saves the tone's file
		// title under the matching preference key, and shows a confirmation toast.
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		final KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
		int toastId = R.string.popup_msg_installed_ringtone;
		// No URI means the media provider refused the row: the tone is then neither set nor
		// shown as set.
		switch (typeRtone) {
			case RingtoneManager.TYPE_ALARM:
				if (ringtone.getAlarmUri() == null) { ringtone.setInsertedAlarm(false); return; }
				toastId = R.string.popup_msg_installed_alarm;
				suportFavHlp.defFavoriteRingtoneSet(typeRtone, ringtone.getAlarmUri());
				memspref.edit().putString("alarm", ringtone.getRingFileTitle()).commit();
				break;
			case RingtoneManager.TYPE_NOTIFICATION:
				if (ringtone.getNotifUri() == null) { ringtone.setInsertedNotification(false); return; }
				toastId = R.string.popup_msg_installed_notification;
				suportFavHlp.defFavoriteRingtoneSet(typeRtone, ringtone.getNotifUri());
				memspref.edit().putString("notification", ringtone.getRingFileTitle()).commit();
				break;
			case RingtoneManager.TYPE_RINGTONE:
				if (ringtone.getRingUri() == null) { ringtone.setInsertedRingtone(false); return; }
				toastId = R.string.popup_msg_installed_ringtone;
				suportFavHlp.defFavoriteRingtoneSet(typeRtone, ringtone.getRingUri());
				memspref.edit().putString("ringtone", ringtone.getRingFileTitle()).commit();
				break;
		}
		// Shown only when a case matched with a URI or no case matched. An unmatched type, such as
		// the start value -111, shows the ringtone message without setting anything.
		Toast.makeText(FavoriteListActivity.this, toastId, 1000).show();
	}

    /**
     * Opens a store search for a hard-coded publisher name. The local variable hides the
     * creator_app field read from resources.
     */
    public void callMoreApps(View v) {
		// переход по внешней ссылке
		String creator_app = "Sample+Studio";
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:\"" + creator_app + "\""));
		startActivity(browserIntent);
	}
    
    public void callInfoApp(View v) {
    	// Starts InformActivity, swaps the button backgrounds and finishes this activity, with a
    	// forward transition.
    	Intent i = new Intent(getApplicationContext(),InformActivity.class);
		startActivity(i);
		butListFav.setBackgroundResource(imgFavButDefId);
		butListInfo.setBackgroundResource(imgInfoButHovId);
		finish();
		// анимация для переключения активити
    	overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
	}

    /**
     * Reads the whole private file into a String in the platform charset. It returns "" when the
     * file is missing or reading fails, and callers that parse the result with Integer.valueOf
     * then throw.
     */
    public String readFile(String fileName) {
		String content = "";
		try {
			FileInputStream fis = openFileInput(fileName);
			byte[] input = new byte[fis.available()];
			while (fis.read(input) != -1) {
			}
			fis.close();
			content += new String(input);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * MODE_PRIVATE replaces any earlier contents, so each call leaves exactly cont in the file.
	 */
	public void writeFile(String cont, String fileName) {
		try {
			// cоздаем поток для записи в файл
			FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
			fos.write(cont.getBytes());

			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Records "1" in vd_reser and returns to MainListActivity with the backward transition.
		// super then handles the back press itself.
		Intent in = new Intent(getApplicationContext(), MainListActivity.class);
		// запись
		writeFile("1", "vd_reser");
		startActivity(in);
		finish();
		// анимация для переключения активити
		overridePendingTransition(R.anim.anm_getinto_back, R.anim.anm_getout_back);
		super.onBackPressed();
	}
	
    /**
     * Method for start system contact activity picker intent.
     */
    public void formingContact(int klkpos2) {
        // The chosen favorite position goes to the file vdtFlwh rather than only a field. The file
        // outlives this activity instance while the picker is in front.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // передать position выбора
        String vdtmytmp =Integer.toString(klkpos2);
        writeFile(vdtmytmp, "vdtFlwh");
        // The picker's answer returns to onActivityResult with this request code.
        startActivityForResult(intent, RING_INTENT_CONTCT);
    }
	
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
    	super.onActivityResult(reqCode, resultCode, data);
    	switch (reqCode) {
    		// установка собственной мелодии д/ контакта
    		case (RING_INTENT_CONTCT) :
    			// A cancelled pick changes nothing.
    			if (resultCode == Activity.RESULT_OK) {
    	            String vdtmytmp = readFile("vdtFlwh");
    				// Restores the favorite position saved by formingContact.
    				momentaryMarkedInd = Integer.valueOf(vdtmytmp);
    		        Uri contactData = data.getData();
    				// The last segment of the picked contact URI is the contact row ID used in the
    				// update below.
    				String contactId = contactData.getLastPathSegment();
    				boolean isRingTone = false;
    				ContentValues values = new ContentValues();
    			    Context mContext = getApplicationContext();
    			    
    			    File dir;
    			    // The copy goes to a Ringtones folder on external storage, or to the app cache
    			    // when storage is not mounted.
    			    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) 
    			    {
    			        dir = new File(Environment.getExternalStorageDirectory(),"Ringtones");    
    			    }
    			    else 
    			    {
    			        dir = mContext.getCacheDir();
    			    }
    			    if (!dir.exists()) 
    			    {
    			        dir.mkdirs();
    			    }

    				KlsRingtone ringtone = mellodiesFiltList.get(momentaryMarkedInd);
    			    final File file = new File(dir, ringtone.getRingFileTitle()); 
    			    // The asset is copied only when the file does not exist yet. An existing file
    			    // is used as it is.
    			    if (!file.exists()) 
    			    {
    			        try 
    			        {
    			            file.createNewFile();
    			        }
    			        catch (IOException e) 
    			        {
    			        	 e.printStackTrace();
    			        }            

    			        try 
    			        {
    			            AssetManager assManager = mContext.getAssets();
    			            InputStream is = assManager.open("soundsbox/" + ringtone.getRingFileTitle());
    			            InputStream inputStream = new BufferedInputStream(is);
    			            
    					    OutputStream outputStream = new FileOutputStream(file);            
    					    // Copies in 1 KB chunks until read returns 0 or -1.
    					    byte[] buffer = new byte[1024]; 
    					    int length = 0;            
    					    while ((length = inputStream.read(buffer)) > 0) 
    					    {                
    					        outputStream.write(buffer, 0, length);
    					    }   
    					    outputStream.flush();
    					    outputStream.close();
    					    inputStream.close();            
    			        }
    			        catch (Exception e) 
    			        {
    			            // The copy failed: no broken file is kept, and no contact gets it.
    			            file.delete();
    			            return;
    			        }
    			    }       

    			    // Looks for a media row whose DATA path equals the copied file.
    			    String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.IS_RINGTONE};
    			    Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.DATA + " = ?", new String[] {file.getAbsolutePath()}, null);
    			    if (cursor != null)
    			    {
    			    	int idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID);        
    				    int fileColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
    				    int ringtoneColumn = cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE);

    				    // Every row flagged IS_RINGTONE "1" yields a content URI of that row's ID.
    				    // The last such row is the one that stays in values.
    				    while (cursor.moveToNext()  )
    				    {                
    					    String audioFilePath = cursor.getString(fileColumn);                 
    						if (cursor.getString(ringtoneColumn) != null)
    						{
    						    if (cursor.getString(ringtoneColumn).equals("1"))
    						    {
    						    	Uri hasUri = MediaStore.Audio.Media.getContentUriForPath(audioFilePath);
    						    	Uri fullUri = Uri.withAppendedPath(hasUri, cursor.getString(idColumn));
    						    	isRingTone = true;
    							    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, fullUri.toString());       									    
    						    }
    						}	                                                     					    
    				    } 
    				    cursor.close();

    				    // With no ringtone row, any old row for the path is deleted and a new one
    				    // is inserted with IS_RINGTONE true and MIME type audio/mp3. The URI that
    				    // insert returns becomes the contact's ringtone.
    				    if (!isRingTone)
    				    {
	    				    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
	    				    Uri oldUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
	    					ContentValues Newvalues = new ContentValues();            
	    					mContext.getContentResolver().delete(oldUri, MediaStore.MediaColumns.DATA + "=?", new String[] {file.getAbsolutePath()});            
	        				Newvalues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
	    					Newvalues.put(MediaStore.MediaColumns.TITLE, ringtone.getRingFileTitle());
	    					Newvalues.put(MediaStore.MediaColumns.SIZE, file.length());
	    					Newvalues.put(MediaStore.MediaColumns.MIME_TYPE,"audio/mp3" );
	    					Newvalues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
	    					
	        				Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
	        				String uriString = mContext.getContentResolver().insert(uri, Newvalues).toString();
	        				
	        				values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uriString);
	        				Log.i("LOG", "uriString: " + uriString);
    				    }
    			    }

    			    // Writes CUSTOM_RINGTONE on the picked contact's row.
    			    mContext.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, ContactsContract.Contacts._ID + " = ?", new String[] {contactId});
    			    
    	            // The success toast appears only when the picked contact can be read back.
    	            Cursor c = managedQuery(contactData, null, null, null, null);

    	            if (c.moveToFirst())
    	            {
    	                c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
    	                // показать - ответ (OK) в случае успешной привязки
    	                Toast.makeText(getApplicationContext(),getApplicationContext().getResources().getString(R.string.popup_msg_installed_contact), Toast.LENGTH_LONG).show();
    	            }
    				//////////////////////////////////
    			}
    			break;
    	default:
    		break;
    	} 

    }
    
    public Uri getContactContentUri() {
        // ContactsContract exists from API level 5 (ECLAIR). Older releases use the
        // Contacts.People table.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR
                ? ContactsContract.Contacts.CONTENT_URI :
                Contacts.People.CONTENT_URI;
    }
    
    /**
     * filter favorite tones out of the list of tones
     */
	public void fvmodifiedList() {
		// i counts full-list positions and k counts favorites. If only positions 2 and 5 are
		// favorites, the result is [tone2, tone5] with ordinal numbers 2 and 5.
		mellodiesFiltList =  new ArrayList<KlsRingtone>();
		int i = 0;
		int k = 0;
		for (KlsRingtone item: mellodiesList ){				
			if (item.isInsertedFavorite()) {
				mellodiesFiltList.add(mellodiesList.get(i));
				mellodiesFiltList.get(k).setOrdinalNumber(i);
				k++;
			}
			i++;
		}
	}
	
	/**
	 * save favorit list to list setupring
	 */
	public void fvmodifiedList_forsave() {
		// Puts each favorite back at its ordinal slot. With favorites at 2 and 5, filtered item 1
		// goes to full index 5.
		for (int q = 0; q < mellodiesFiltList.size(); q++) { 
			int pomk = mellodiesFiltList.get(q).getOrdinalNumber();
			mellodiesList.set(pomk, mellodiesFiltList.get(q)); 
		}	
	}
    
	/**
	 * additional lists of images of buttons
	 */
	public void fvmodifiedList_buttons() {
		// начальные
		gwImagesDef_fav = new int[mellodiesFiltList.size()];
		gwImagesHov_fav = new int[mellodiesFiltList.size()];
		gwImagesXml_fav = new int[mellodiesFiltList.size()];
		gwImagesDef_7_fav = new int[ringto_sum];
		gwAnimDef_2 = new int[mellodiesFiltList.size()];
		gwAnimDef = new int[mellodiesFiltList.size()];
		int i = 0;
		int k = 0;
		for (KlsRingtone item: mellodiesList ){				
			if (item.isInsertedFavorite()) {
				gwImagesDef_fav[k] = gwImagesDef[i];
				gwImagesHov_fav[k] = gwImagesHov[i];
				gwAnimDef[k] = gwImagesDef[i];
				gwAnimDef_2[k] = gwImagesDef[i];
				gwImagesXml_fav[k] = gwImagesXml[i];
				gwImagesDef_7_fav[k] = gwImagesDef[i];
				k++;
			}	
			i++;
		}		
	}
	
	/**
	 * additional lists of persistence period fo rtones
	 */
	public void fvmodifiedList_ringtimes() {
		// начальные
		durt_fav_ringt = new String[mellodiesFiltList.size()];
		// Looks up each favorite's duration through its ordinal number: durt_fav_ringt[1] =
		// durt_ringt[5] in the example above.
		for (int q = 0; q < mellodiesFiltList.size(); q++) { 
			durt_fav_ringt[q] = durt_ringt[mellodiesFiltList.get(q).getOrdinalNumber()]; 
		}
	}
	
	/**
	 * additional lists of license tones
	 */
	public void fvmodifiedList_arrays_license() {
		// начальные
		ar_license1 = new String[mellodiesFiltList.size()];
		ar_license2 = new String[mellodiesFiltList.size()];
		ar_license3 = new String[mellodiesFiltList.size()];
		// The three credit columns are looked up by the same ordinal number, so author, website
		// and license stay in step for each favorite.
		for (int q = 0; q < mellodiesFiltList.size(); q++) { 
			ar_license1[q] = arrlic_auth[mellodiesFiltList.get(q).getOrdinalNumber()];
			ar_license2[q] = arrlic_webs[mellodiesFiltList.get(q).getOrdinalNumber()]; 
			ar_license3[q] = arrlic_lice[mellodiesFiltList.get(q).getOrdinalNumber()];
		}
	}
	
	/**
	 * additional periods fo rtones
	 */
	public void fvmodifiedList_duration() {
		// начальные
		durt_fav_ringt = new String[mellodiesFiltList.size()];	
		// Gives the same result as fvmodifiedList_ringtimes by counting favorites instead of
		// reading ordinal numbers. onCreate uses fvmodifiedList_ringtimes.
		int i = 0;
		int k = 0;
		for (KlsRingtone item: mellodiesList ){				
			if (item.isInsertedFavorite()) {
				durt_fav_ringt[k] = durt_ringt[i];
				k++;
			}	
			i++;
		}			
	}
	
	 /**
     * проверка internet соединения
     **/
	public boolean checkInternet() {
	    // Returns true when any network entry of type WIFI or MOBILE is both connected and
	    // available. Other types are ignored, and a missing ConnectivityManager gives false.
	    boolean connected = false;
	    ConnectivityManager cm =
	        (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (cm != null) {
	        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	        for (NetworkInfo ni : netInfo) {
	            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	                if (ni.isConnected() && ni.isAvailable())
	                    connected = true;
	            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	                if (ni.isConnected() && ni.isAvailable())
	                    connected = true;
	        }
	        return connected;
	    }
	    return connected;
	}
	
	/**
	 * area_slide_tap selects the action: 0 ringtone, 1 contact, 2 notification, 3 alarm, 4
	 * favorite. These match indexes 0 to 4 of slideMenuImages. Items 0, 2, 3 and 4 toggle,
	 * uninstalling or unflagging when already set and installing or flagging otherwise.
	 */
	public void funcAllSlideSetUnset(int area_slide_tap, int pozmelodia) {
		// загрузка параметров аудио файла в экземпляр класса
		KlsRingtone ringtone = mellodiesFiltList.get(pozmelodia);
    	switch (area_slide_tap) {
    	case 0:
    		// при нажатии вверху render Ringtone
			if (ringtone.isInsertedRingtone()) {
		    	ringtDeInstall("/ringtones/", pozmelodia);
		    	// подтверждающее сообщение об снятии со всей программы
		    	Toast.makeText(FavoriteListActivity.this, R.string.popup_msg_remove_ringtone , 1000).show();
			} else {
				// The type has to be set before ringtInstall, because the copy thread and the
				// handler read it afterward.
				momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE;
				ringtInstall("/ringtones/", pozmelodia);
			}
           break;
    	case 1:
    		// при нажатии вверху render Contact Ringtone
    		formingContact(pozmelodia);
           break; 
    	case 2:
    		// при нажатии вверху render Notify
			if (ringtone.isInsertedNotification()) {
		    	ringtDeInstall("/notifications/", pozmelodia);
		    	Toast.makeText(FavoriteListActivity.this, R.string.popup_msg_remove_SMS_NOT, 1000).show();
			} else {
				momentaryInstTypeRingt = RingtoneManager.TYPE_NOTIFICATION;
				ringtInstall("/notifications/", pozmelodia);
			}
           break;
    	case 3:
    		// при нажатии вверху render alarm
			if (ringtone.isInsertedAlarm()) {
		    	ringtDeInstall("/alarms/", pozmelodia);
		    	Toast.makeText(FavoriteListActivity.this, R.string.popup_msg_remove_alarm, 1000).show();
			} else {
				momentaryInstTypeRingt = RingtoneManager.TYPE_ALARM;
				ringtInstall("/alarms/", pozmelodia);
			}
           break;
    	case 4:
    		// при нажатии вверху render favoritos
			if (ringtone.isInsertedFavorite()) {
				removeFromFavorite(pozmelodia);
			} else {
				momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE;
				postToFavorite(pozmelodia);	
			}
        	break;
		default:
	    	break;
    	}
	}
    
	/**
	 * Returns six drawable IDs for the slide menu of one favorite. Each uses the _p image when
	 * that tone has the setting and _n otherwise.
	 */
	public int[] slideMenuImages(int pozmelodia) {
		int[] ImnMeni = new int[6];
		int stavka_r;
		int stavka_n;
		int stavka_a;
		int stavka_f;
		int stavka_c;
		// загрузка параметров аудио файла в экземпляр класса
		KlsRingtone ringtone = mellodiesFiltList.get(pozmelodia);
		if (ringtone.isInsertedRingtone()) {
			stavka_r = R.drawable.postimg_ring_p;
		} else {
			stavka_r = R.drawable.postimg_ring_n;
		}
		// Contact assignment is not tracked per tone, so the contact image is always the _n one,
		// and index 5 repeats it.
		stavka_c = R.drawable.postimg_cont_n;
		if (ringtone.isInsertedNotification()) {
			stavka_n = R.drawable.postimg_sms_p;
		} else {
			stavka_n = R.drawable.postimg_sms_n;
		}
		if (ringtone.isInsertedAlarm()) {
			stavka_a = R.drawable.postimg_alarm_p;
		} else {
			stavka_a = R.drawable.postimg_alarm_n;
		}
		if (ringtone.isInsertedFavorite()) {
			stavka_f = R.drawable.postimg_favo_p;
		} else {
			stavka_f = R.drawable.postimg_favo_n;
		}
		ImnMeni[0] = stavka_r;
		ImnMeni[1] = stavka_c;
		ImnMeni[2] = stavka_n;
		ImnMeni[3] = stavka_a;
		ImnMeni[4] = stavka_f;
		ImnMeni[5] = stavka_c;
		return ImnMeni;
	}
	
	/**
	 * adjustable license 
	 * @param _textDialog - to sign
	 */
	protected void showCustomDialog___(TextView _textDialog) {
		// Shows the license layout with only its close button wired.
		final Dialog dialog = new Dialog(FavoriteListActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.templ_popup_license);
		Button button=(Button) dialog.findViewById(R.id.closeButton);		
		button.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            dialog.dismiss();
	        }
	    });
	    dialog.show(); 
	}
	
	/**
	 * adjustable license 
	 */
	protected void showCustomDialog() {
		final Dialog dialog = new Dialog(FavoriteListActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.templ_popup_license);
		Button button=(Button) dialog.findViewById(R.id.closeButton);		
		button.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            dialog.dismiss();
	        }
	    });
	    dialog.show(); 
	}
	
	/**
	 * adjustable license 
	 * @param pozcja - position of the tone
	 */
	protected void showCustomDialog2_BKP_MORG(int pozcja) {
		// Fills the three credit text views from the favorite-position license arrays, so pozcja
		// must be a favorite position.
		final Dialog dialog = new Dialog(FavoriteListActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.templ_popup_license);
		TextView tv_lic_h1 = (TextView) dialog.findViewById(R.id.tVLic1Head);
		TextView tv_lic_1 = (TextView) dialog.findViewById(R.id.tVLic1Sdrz);
		TextView tv_lic_h2 = (TextView) dialog.findViewById(R.id.tVLic2Head);
		TextView tv_lic_2 = (TextView) dialog.findViewById(R.id.tVLic2Sdrz);
		TextView tv_lic_h3 = (TextView) dialog.findViewById(R.id.tVLic3Head);
		TextView tv_lic_3 = (TextView) dialog.findViewById(R.id.tVLic3Sdrz);

		tv_lic_h1.setTypeface(fntStyle, Typeface.BOLD);
		tv_lic_h2.setTypeface(fntStyle, Typeface.BOLD);
		tv_lic_h3.setTypeface(fntStyle, Typeface.BOLD);
		tv_lic_1.setTypeface(fntStyle);
		tv_lic_1.setTypeface(fntStyle);
		tv_lic_1.setTypeface(fntStyle);		
		
		Button button=(Button) dialog.findViewById(R.id.closeButton);
		tv_lic_1.setText(ar_license1[pozcja]);
		tv_lic_2.setText(ar_license2[pozcja]);
		tv_lic_3.setText(ar_license3[pozcja]);
		button.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            dialog.dismiss();
	        }
	    });
	    dialog.show(); 
	}	
	
	/**
	 * adjustable license 
	 * @param pozcja - position of the tone
	 */
	protected void showCreditsDialog(int pozcja) {
		
		// размеры главного окна
		WindowManager w = getWindowManager();
		Display d = w.getDefaultDisplay();
		int measuredWidth = d.getWidth(); 
		int measuredHeight = d.getHeight();
				
		// Same content as above, sized from the display. On 1080x1920, the dialog is 918 by 1632
		// pixels, 85% of each side.
		final Dialog dialog = new Dialog(FavoriteListActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.templ_popup_license);
		TextView tv_lic_h1 = (TextView) dialog.findViewById(R.id.tVLic1Head);
		TextView tv_lic_1 = (TextView) dialog.findViewById(R.id.tVLic1Sdrz);
		TextView tv_lic_h2 = (TextView) dialog.findViewById(R.id.tVLic2Head);
		TextView tv_lic_2 = (TextView) dialog.findViewById(R.id.tVLic2Sdrz);
		TextView tv_lic_h3 = (TextView) dialog.findViewById(R.id.tVLic3Head);
		TextView tv_lic_3 = (TextView) dialog.findViewById(R.id.tVLic3Sdrz);

		tv_lic_h1.setTypeface(fntStyle, Typeface.BOLD);
		tv_lic_h2.setTypeface(fntStyle, Typeface.BOLD);
		tv_lic_h3.setTypeface(fntStyle, Typeface.BOLD);
		tv_lic_1.setTypeface(fntStyle);
		tv_lic_1.setTypeface(fntStyle);
		tv_lic_1.setTypeface(fntStyle);		
		
		Button button=(Button) dialog.findViewById(R.id.closeButton);
		tv_lic_1.setText(ar_license1[pozcja]);
		tv_lic_2.setText(ar_license2[pozcja]);
		tv_lic_3.setText(ar_license3[pozcja]);
		button.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	            dialog.dismiss();
	        }
	    });
		
		dialog.getWindow().setLayout((int)(measuredWidth * 8.5 / 10), (int)(measuredHeight * 8.5 / 10)); 
		dialog.show(); 
	}	
	
	/**
	 * @return true for LARGE or XLARGE screens
	 */
	public boolean thisIsTablet() {
		// Reads the screentype string resource for the current configuration. Only LARGE and
		// XLARGE count as a tablet.
		String mType = getString(R.string.screentype);
		if (mType != null && mType.equals("LARGE")) {
			return true;
		} else if (mType != null && mType.equals("XLARGE")) {
			return true;
		}
	return false;
	}
	
	public void startAnimationForInstall() {
		// Needs mojPBDialog to have its content set already, since the text and image views are
		// found inside it.
		final TextView txtHead1Inst = (TextView) mojPBDialog.findViewById(R.id.txt_headucit);
		final TextView txtHead2Inst = (TextView) mojPBDialog.findViewById(R.id.txt_install_body);
		txtHead1Inst.setTypeface(fntStyle, Typeface.BOLD);
		txtHead2Inst.setTypeface(fntStyle, Typeface.BOLD);
		// картинка вращается
		RotateAnimation anim = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, 
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		// начало и конец анимации и сколько раз повторяем
		anim.setRepeatCount(Animation.INFINITE); // повторяем бесконечное количество раз  0 - сколько установим
		anim.setDuration(700); // скорость повторения 700
		imgVAniInst = (ImageView) mojPBDialog.findViewById(R.id.imgViewInstall);
		imgVAniInst.startAnimation(anim);
	}
	
	public void stoppedAnimatForLoader() {
		// Only called by the handler while the install dialog is showing, which means
		// startAnimationForInstall has already set imgVAniInst.
		imgVAniInst.setAnimation(null);
	}
	
    /**
	 * Popupwindow - on tab info
	 * 
	 * @param potparam
	 *            - adjustable license
	 */
	protected void showFavDialogInfo(int potparam) {

		// размеры главного окна
		WindowManager w = getWindowManager();
		// The info dialog is sized from the display. On 1080x1920, it is 918 by 1248 pixels, 85%
		// of the width and 65% of the height.
		Display d = w.getDefaultDisplay();
		// размеры главного окна
		int measuredWidth = d.getWidth();
		int measuredHeight = d.getHeight();

		final Dialog dialog = new Dialog(FavoriteListActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.templ_alepopinfpo);

		// Policy
		TextView tv_politxt_1 = (TextView) dialog.findViewById(R.id.textpo1);
		tv_politxt_1.setTypeface(fntStyle);
		// Информация об приложении
		TextView tv_goinfosett = (TextView) dialog.findViewById(R.id.tv_aboutgo);
		tv_goinfosett.setTypeface(fntStyle, Typeface.BOLD);
		Button button = (Button) dialog.findViewById(R.id.closeButton);
		TextView tv_pol = (TextView) dialog.findViewById(R.id.textlnkpo); // text
		String txtlnkPoli = getResources().getString(R.string.txtlnkPoli);
		// The policy text is parsed as HTML, and LinkMovementMethod makes its links respond to
		// taps.
		tv_pol.setText(Html.fromHtml(txtlnkPoli));
		tv_pol.setMovementMethod(LinkMovementMethod.getInstance());
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// кнопка о приложении
		Button but2about = (Button) dialog.findViewById(R.id.toAboutButton);
		but2about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses the dialog first, then leaves for InformActivity in the same way as
				// callInfoApp.
				dialog.dismiss();
		    	Intent in = new Intent(getApplicationContext(), InformActivity.class);
				startActivity(in);
				butListFav.setBackgroundResource(imgFavButDefId);
				butListInfo.setBackgroundResource(imgInfoButHovId);
				finish();
		    	overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
			}

		});
		dialog.getWindow().setLayout((int) (measuredWidth * 8.5 / 10),
				(int) (measuredHeight * 6.5 / 10));
		dialog.show();
	}

}
