/*
 * Shows a grid of audio clips bundled in the app's assets and lets the user make each one the
 * phone ringtone, notification sound, alarm, a contact's ringtone or a favorite. The per-clip list
 * is built from the assets on the first run and loaded from a saved file after that. It is handed
 * to the grid adapter along with parallel arrays of drawable ids, and every pause writes it back.
 * Installing a tone copies the asset to a folder on external storage on a worker thread. That
 * thread gets a content URI from the helper and posts to a main-thread handler, which makes the
 * tone the default and shows a toast. The fields momentaryMarkedInd and momentaryInstTypeRingt
 * carry the chosen item and tone type across that thread hop, so both must be set before the copy
 * starts.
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
import android.graphics.Color;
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
import android.provider.BaseColumns;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.MediaColumns;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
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
 * Main grid screen listing the bundled sounds. Each can be set as ringtone, notification, alarm,
 * contact ringtone or favorite. Per-item state lives in mellodiesList and is saved through
 * fileManager on every pause.
 */
public class MainListActivity extends Activity {
	
    //constants for banner and interstitial ID
    private static final String PARAM_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Both interstitials are created and loaded at the end of onCreate, each with its own request.
     */
    private static final String PARAM_ID_INT2 = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String PARAM_ID_INT3 = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Written into a tone preference when that preference is reset, and also used as the fallback
     * when the key is absent, so an unset key compares the same way as a reset one.
     */
    private static final String PARAM_FILE_DEFLT_NAME = "defrfnm";
    private static final String PARAM_FILE_EXIST_SETTING = "exist_sett";
    /**
     * Assets folder that holds the bundled clips; the first-run list build and the contact copy
     * both read from it.
     */
    private static final String PARAM_FOLDER_NAME_FROM = "soundsbox";
    /**
     * An asset enters the list only when the part after its last dot matches one of these three
     * extensions, ignoring case.
     */
    private static final String PARAM_FILE_EXTENSION1 = "mp3";
    private static final String PARAM_FILE_EXTENSION2 = "wav";
    private static final String PARAM_FILE_EXTENSION3 = "wma";
    /**
     * Name under which fileManager saves and loads the per-item list.
     */
    private static final String PARAM_FILE_OLD_NAME = "toneadju";
    /**
     * Folders appended to the external storage root; ringtInstall and ringtDeInstall also compare
     * against them to pick which flag, URI and preference key to change.
     */
    private static final String PARAM_FOLDER_NAME_TO_RING = "/ringtones/";
    private static final String PARAM_FOLDER_NAME_TO_NOTIF = "/notifications/";
    private static final String PARAM_FOLDER_NAME_TO_ALRM = "/alarms/";
    /**
     * Preference keys that hold the file title currently set for each tone type; the uninstall and
     * favorite paths reset them when they name the item at hand.
     */
    private static final String PARAM_NAME_PREF_RING = "ringtone";
    private static final String PARAM_NAME_PREF_NOTIF = "notification";
    private static final String PARAM_NAME_PREF_ALRM = "alarm";
		 
    //interstitial ads
    public InterstitialAd interstitial2;
    public InterstitialAd interstitial3;

    //bottom bar buttons
    Button butListHome;
    Button butListInfo;
    Button butListMApps;
    Button butListFav;
    Button hld_ghst_ref;
    
    ImageView imgVAniInst;
    
    private GridView gVWList;
    String creator_app;
    private String[] durt_ringt;
    private String[] durt_fav_ringt;
    private String[] ar_license1;
    private String[] ar_license2;
    private String[] ar_license3;
    /**
     * Grid position of the last tapped cell, written by the grid click listener just before it
     * refreshes the adapter.
     */
    public int selectedPosit = 0;
	/**
	 * Index into mellodiesList of the item being acted on; it stays -1 until an action runs, and
	 * the install worker and defRingtoneSet read it later.
	 */
	private int momentaryMarkedInd = -1;
	/**
	 * Tone type of the pending install; -111 matches no RingtoneManager type, so the switches in
	 * the worker and in defRingtoneSet do nothing until funcAllSlideSetUnset assigns a real type.
	 */
	private int momentaryInstTypeRingt = -111;
	/**
	 * Request code for the contact picker; onActivityResult acts only on this code.
	 */
	private static final int RING_INTENT_CONTCT = 7;
	private FileMnMain fileManager;
	private SupprMain suportLeadHlp;
	public Typeface fntStyle;
	/**
	 * Progress dialog created for each install; the completion handler stops its spinner and
	 * dismisses it.
	 */
	private Dialog mojPBDialog;
	/**
	 * Per-item state indexed by grid position; position i here is cell i of the grid and entry i
	 * of every drawable array.
	 */
	private ArrayList<KlsRingtone> mellodiesList;
	private AdaptGWMain gwadapter;
	private MediaPlayer lead_mplay;
    String app_Title;
    String app_Ident;
	Integer total_ringtones;
	public int ringto_sum;  
	
	int imgHomeButDefId;
	int imgInfoButHovId;
    int imgFavButHovId;
	
    /**
     * Drawable-id arrays handed to the adapter, each ringto_sum long; an entry is 0 where
     * getIdentifier finds no drawable of that name.
     */
    private int[] gwImagesDef;
    private int[] gwImagesHov;
    private int[] gwImagesXml;
    private int[] gwImagesDef_2;
    private int[] gwAnimDef;
    private int[] gwAnimDef_2;
    private int[] gwAnimHov;
    private int[] gwSlideE;
    private AdView gbanViewDownBan;
    

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch the dialog, views and toasts that the worker thread cannot.
     */
    private Handler endFileCopyMessageHnd = new Handler()
	{
		// The spinner stops and the dialog closes first; mssgShowIsEndInstalled then makes the
		// tone the default or clears the flag when no URI came back.
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			if(mojPBDialog!=null && mojPBDialog.isShowing()) {
				stoppedAnimatForLoader();
				mojPBDialog.dismiss();
			} 
			mssgShowIsEndInstalled();
			// An open menu then shows whether the tone was set.
			gwadapter.notifyDataSetChanged();
		}
	};

	/**
	 * Sets up the window, banner, drawable arrays, list, adapter, bottom buttons and
	 * interstitials; the helpers must exist before makereadyRingtone, which may read the saved
	 * list through fileManager.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why the no-title and
        // full-screen settings come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);	
        durt_ringt = getResources().getStringArray(R.array.ringtone_duration_list);
        ar_license1 = getResources().getStringArray(R.array.creditslink_list1);
        ar_license2 = getResources().getStringArray(R.array.creditslink_list2);
        ar_license3 = getResources().getStringArray(R.array.creditslink_list3);
        creator_app = getResources().getString(R.string.creator_app);
        setContentView(R.layout.templ_leading);     
        
    	//building bottom advertisement
    	gbanViewDownBan = new AdView(this);
    	// thisIsTablet reads a screen-size string resource; phones get the fixed banner size and
    	// large screens the smart banner.
    	if(!thisIsTablet()){
    		gbanViewDownBan.setAdSize(AdSize.BANNER);		
    	}else{
        	gbanViewDownBan.setAdSize(AdSize.SMART_BANNER);		
    	}
    	gbanViewDownBan.setAdUnitId(PARAM_ID_BANNER);

    	RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.llgbanDinmDownBan);
    	layout.addView(gbanViewDownBan);

    	// The banner is loaded only when a Wi-Fi or mobile network is connected; otherwise its
    	// container is set to GONE so the layout collapses around it.
    	if(checkInternet()){
    		AdRequest adRequest = new AdRequest.Builder().build();
    		gbanViewDownBan.loadAd(adRequest);
    		if (layout.getVisibility() == View.GONE) {
    			layout.setVisibility(View.VISIBLE);
    		}
    	}else {
    		if (layout.getVisibility() == View.VISIBLE) {
    			layout.setVisibility(View.GONE);
    		}
    	}
        //during the first launch temp file with position in ringtones butlist widget writing
        boolean frstexec = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("frstexec", true);


        // Seeds five private files with fixed values; formingContact later overwrites vdtFlwh with
        // a grid position, and onBackPressed rewrites vnmbr_tp and vd_reser with the same values
        // written here.
        if(frstexec) { 
        	writeFile("0", "vnmbr_tp");
        	writeFile("0", "vdtFlwh");
        	writeFile("1", "vd_reser");
        	writeFile("0", "is_onetm");
        	writeFile("0", "fvonetm");
            //during the first launch remember the "executed" once more
            getSharedPreferences("PREFERENCE", MODE_PRIVATE)
                    .edit()
                    .putBoolean("frstexec", false)
                    .commit();
        }

        app_Title = getResources().getString(R.string.app_name);
        app_Ident = getResources().getString(R.string.app_id);
        String tones_total = getResources().getString(R.string.ringto_sum);
        // Integer.valueOf throws NumberFormatException if the string resource is not a plain
        // number; this count sizes every array below.
        total_ringtones = Integer.valueOf(tones_total);

    	ringto_sum = total_ringtones;	
    	
        // Drawable names are 1-based: position 0 looks up dg_basic_1 and position 4 looks up
        // dg_basic_5.
        this.gwImagesDef = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++)
        {
        	String imagBackgID = "dg_basic_" + (i + 1);
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
        	gwImagesDef[i] = imgIntTmpID;
        }
    	
        // Every hover entry gets the same drawable id.
        this.gwImagesHov = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++)
        {
        	String imagBackgID = "onebthover_1";
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
        	gwImagesHov[i] = imgIntTmpID;
        }

        this.gwImagesXml = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++)
        {
        	// Per-item drawables named tast_itm_1, tast_itm_2 and so on, again shifted by one from
        	// the position.
        	String imagBackgID = "tast_itm_" + (i + 1);
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
        	gwImagesXml[i] = imgIntTmpID;
        }

        // A second array with the same default ids as gwImagesDef, kept as a separate array
        // object.
        this.gwImagesDef_2 = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++)
        {
        	String imagBackgID = "dg_basic_" + (i + 1);
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
        	gwImagesDef_2[i] = imgIntTmpID;
        }
        
        // Both animation arrays receive identical ids from a single lookup per position.
        this.gwAnimDef = new int[ringto_sum];
        this.gwAnimDef_2 = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++) 
        {
        	String imagBackgID = "dg_basic_" + (i + 1);
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
        	gwAnimDef[i] = imgIntTmpID;
        	gwAnimDef_2[i] = imgIntTmpID;
        }
        
        // Every entry shares the single animat_onclck drawable.
        this.gwAnimHov = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++) 
        {
        	String imagBackgID23 = "animat_onclck";
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID23, "drawable", getPackageName());
        	gwAnimHov[i] = imgIntTmpID;
        }

        // Starts with all zeros for the adapter.
        this.gwSlideE = new int[ringto_sum];
        for(int i = 0; i < ringto_sum; i++) 
        {
        	gwSlideE[i] = 0;
        }
    	
    	// Both helpers take this activity as their context; they must be ready before
    	// makereadyRingtone, whose load branch goes through fileManager.
    	this.fileManager = new FileMnMain(MainListActivity.this);
    	this.suportLeadHlp = new SupprMain(MainListActivity.this);
    	makereadyRingtone();
        gVWList = (GridView)findViewById(R.id.lead_gview_body);
        // The adapter is built and attached only when a list exists; it receives the gwImagesDef
        // array object itself, which onPause later resets in place.
        if(mellodiesList != null) {
        	this.gwadapter = new AdaptGWMain(MainListActivity.this, 
        			this.mellodiesList, this.gwImagesHov, gwImagesDef, this.gwImagesXml, this.gwImagesDef_2, this.total_ringtones,
        			this.gwAnimDef, this.gwAnimHov, this.gwAnimDef_2, this.gwSlideE, this.durt_ringt, this.ar_license1, this.ar_license2, this.ar_license3);
        	this.gVWList.setAdapter(this.gwadapter);        	
        }
        // Shared typeface for the bottom buttons and every dialog built in this class.
        this.fntStyle = Typeface.createFromAsset(this.getAssets(), "ttffonts/trebuc.ttf");


        butListHome = (Button) findViewById(R.id.dmTastHome);
        butListHome.setTypeface(fntStyle);
        butListHome.setClickable(true);

        // The home button starts in its highlighted state; the favorite and info paths switch it
        // back to imgHomeButDefId before leaving.
        String strBgHomePressID = "imgring_bhov";
        int intBgHomePressID = getResources().getIdentifier(strBgHomePressID, "drawable", getPackageName());

        String strBgHomeDefID = "imgring_bdef";
        this.imgHomeButDefId = getResources().getIdentifier(strBgHomeDefID, "drawable", getPackageName());

        String strBgInfoPressID = "imginfo_bhov";
        this.imgInfoButHovId = getResources().getIdentifier(strBgInfoPressID, "drawable", getPackageName());

        String strBgFavPressID = "imgfav_bhov";
        this.imgFavButHovId = getResources().getIdentifier(strBgFavPressID, "drawable", getPackageName());
        
        butListHome.setBackgroundResource(intBgHomePressID);

        butListMApps = (Button) findViewById(R.id.dmTastMoreaps);
        butListMApps.setTypeface(fntStyle);
        butListMApps.setClickable(true);

        butListInfo = (Button) findViewById(R.id.dmTastInfo);
        butListInfo.setTypeface(fntStyle);
        butListInfo.setClickable(true);

        butListFav = (Button) findViewById(R.id.dmTastFavorite);
        butListFav.setTypeface(fntStyle);
        butListFav.setClickable(true);
        
        // With FLAG_ACTIVITY_SINGLE_TOP, tapping home while this screen is on top reuses this
        // instance instead of stacking a new one.
        butListHome.setOnClickListener(new OnClickListener(){
        	@Override
        	public void onClick(View v)	{
        		Intent myIntent = new Intent(MainListActivity.this, MainListActivity.class);
        		myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        		startActivity(myIntent);
        	}
        });   
        
        // Opens the favorites screen, swaps the button highlights, then finishes this screen; the
        // custom transition is applied right after finish.
        butListFav.setOnClickListener(new OnClickListener(){
        	@Override
        	public void onClick(View v)	{
         		
         		Intent in = new Intent(getApplicationContext(), FavoriteListActivity.class);
        		startActivity(in);	
        		
        		// Selecting Item and change the background
        		butListHome.setBackgroundResource(imgHomeButDefId);
        		butListFav.setBackgroundResource(imgFavButHovId);
        		 
        		finish();
        		 
        		overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
        		
        		
        	}
        });   
        
        butListInfo.setOnClickListener(new OnClickListener(){
        	@Override
        	public void onClick(View v)	{
        		showDialogInfo(1);
        	}
        });  
        
        // A tap only records the position and redraws the grid; the adapter decides what to show
        // for selectedPosit.
        gVWList.setOnItemClickListener(new OnItemClickListener(){
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			selectedPosit = position;
    			((BaseAdapter)gVWList.getAdapter()).notifyDataSetChanged();	
        	}
        });  
        
        // Each interstitial is created and starts loading here; this class does not show them.
        this.interstitial2 = new InterstitialAd(this);
        interstitial2.setAdUnitId(PARAM_ID_INT2);
        AdRequest adReq2 = new AdRequest.Builder().build();
        interstitial2.loadAd(adReq2);

        this.interstitial3 = new InterstitialAd(this);
        interstitial3.setAdUnitId(PARAM_ID_INT3);
        AdRequest adReq3 = new AdRequest.Builder().build();
        interstitial3.loadAd(adReq3);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		System.out.println("onStart");
		PreferenceManager.getDefaultSharedPreferences(this).getBoolean("execute_first", true);
	}
	
    /**
     * Pauses the banner, stops playback, saves the list and restores the default image ids before
     * the grid redraws.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (gbanViewDownBan != null) {
        	gbanViewDownBan.pause();
        }
        System.out.println("onPause!");
        // Stops the adapter's player so no clip keeps playing after the screen is left.
        gwadapter.getPlayerRing().stop();
        // The list is written before exist_sett becomes true, so when makereadyRingtone sees the
        // flag a saved file has already been written at least once.
        ringtSettingsSave();
        SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(MainListActivity.this);
        memspref.edit().putBoolean(PARAM_FILE_EXIST_SETTING, true).commit();
        
        // Puts every default image id back; because the adapter holds this same array, the grid
        // shows the default drawables after the refresh below.
        for(int i = 0; i < total_ringtones; i++) 
        {
        	String imagBackgID = "dg_basic_" + (i + 1);
        	int imgIntTmpID = getResources().getIdentifier(imagBackgID, "drawable", getPackageName());
        	gwImagesDef[i] = imgIntTmpID;
        }
        
        gwadapter.notifyDataSetChanged();
        
    }
    

    /**
     * Resumes the banner that onPause paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (gbanViewDownBan != null) {
            /** Resume the AdView. */
        	gbanViewDownBan.resume(); 	
        } 
    }	
	
	
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown.
        if (gbanViewDownBan != null) {
        	gbanViewDownBan.destroy();
        }
        super.onDestroy();
    	System.out.println("onDestroy");
    	this.finish();
    }
    
	/**
	 * Marks the item as a favorite; the flag is written to disk on the next pause with the rest of
	 * the list.
	 */
	private void postToFavorite(int klkpos) {
		this.momentaryMarkedInd = klkpos;
		
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
			
		// temp instance ringtone
		KlsRingtone ringtone = this.mellodiesList.get(this.momentaryMarkedInd); 
	
		// comparing two Strings saved from the ringtones file in the memory
		if(memspref.getString(PARAM_NAME_PREF_RING, PARAM_FILE_DEFLT_NAME).equalsIgnoreCase(ringtone.getRingFileTitle())){
			// If the ringtone preference names this item's file, it is reset to the default value
			// before the flag changes.
			memspref.edit().putString(PARAM_NAME_PREF_RING, PARAM_FILE_DEFLT_NAME).commit();
		}	
		
		Toast.makeText(this, R.string.popup_msg_installed_favorite, Toast.LENGTH_SHORT).show();
		
		ringtone.setInsertedFavorite(true);
	}	
	
	/**
	 * Clears the favorite flag in the same way postToFavorite sets it, including the reset of the
	 * ringtone preference.
	 */
	private void removeFromFavorite(int klkpos) {
		this.momentaryMarkedInd = klkpos;
		
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
			
		// temp instance ringtone
		KlsRingtone ringtone = this.mellodiesList.get(this.momentaryMarkedInd); 
	
		// comparing two Strings saved from the ringtones file in the memory
		if(memspref.getString(PARAM_NAME_PREF_RING, PARAM_FILE_DEFLT_NAME).equalsIgnoreCase(ringtone.getRingFileTitle())){
			memspref.edit().putString(PARAM_NAME_PREF_RING, PARAM_FILE_DEFLT_NAME).commit();
		}	
		
		Toast.makeText(this, R.string.popup_msg_remove_favorite, Toast.LENGTH_SHORT).show();
		
		ringtone.setInsertedFavorite(false);
	}	
	
	@Override
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, back included, falls through to the default handling below.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			event.getRepeatCount();
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Fills mellodiesList either from the assets folder (first run) or from the saved file.
	 */
	private void makereadyRingtone() {
		
		// exist_sett becomes true in onPause after the list is saved, so the list is built from
		// assets only until the first pause; later launches read the saved list.
		boolean setting_file_exist = PreferenceManager.getDefaultSharedPreferences(MainListActivity.this).getBoolean(PARAM_FILE_EXIST_SETTING, false);
		
		if(!setting_file_exist)
		{
			System.out.println("file not exists!");
			// Builds the list from assets: only audio files count, and entries are added only when
			// their count equals ringto_sum; otherwise the list stays empty.
			String folderFrom = PARAM_FOLDER_NAME_FROM;
			Resources res = this.getResources();
			
			AssetManager am = res.getAssets();
			this.mellodiesList = new ArrayList<KlsRingtone>();
			ArrayList<String> tmpList = new ArrayList<String>();
			
			KlsRingtone ringtone = null;
			String[] files;
			try 
			{
				files = am.list(folderFrom);
				// The names array must have at least ringto_sum entries, or the copy loop throws
				// ArrayIndexOutOfBoundsException, which this catch does not handle.
				String[] ring_nomes = getResources().getStringArray(R.array.list_xml_of_ringtone_names);
				String[] names = new String[ringto_sum];
				for(int i = 0; i < total_ringtones; i++){
					names[i] = ring_nomes[i];
				}
				
				
				for(String file: files)
				{
					// The dot is escaped because split takes a regex; for example "song.clip.mp3"
					// gives parts song, clip and mp3, and a name with no dot yields itself, which
					// matches no extension.
					String[] temp = file.split("\\.");
					if(temp[temp.length - 1].equalsIgnoreCase(PARAM_FILE_EXTENSION1) ||
							temp[temp.length - 1].equalsIgnoreCase(PARAM_FILE_EXTENSION2) ||
							temp[temp.length - 1].equalsIgnoreCase(PARAM_FILE_EXTENSION3))
					tmpList.add(file);
				}
				// The i-th audio file, in the order AssetManager.list returns, is paired with the
				// i-th name; with 12 names and 11 audio files nothing is added.
				if(tmpList.size() == names.length)
				{
					for(int i = 0; i < names.length; i++)
					{
						ringtone = new KlsRingtone(tmpList.get(i), names[i]);
						this.mellodiesList.add(ringtone);
					}
				}
			}
			catch(IOException e1)
			{
				// A listing failure leaves the list empty but not null.
				e1.printStackTrace();
			}
			
		}else{
			// A saved file exists, so the list comes from it instead of the assets.
			ringtSettingsLoad();
		}
	}	  
	
	
	/**
	 * Loads the saved list and then replaces each display name with the current resource name at
	 * the same index; the saved list must hold at least ringto_sum items.
	 */
	private void ringtSettingsLoad() {
		
		String[] nmalltones;
		this.mellodiesList = this.fileManager.fillMainDataListFromFile(PARAM_FILE_OLD_NAME);
		String[] ring_nomes = getResources().getStringArray(R.array.list_xml_of_ringtone_names);
		nmalltones = new String[ringto_sum];
		for(int i = 0; i < total_ringtones; i++) {
			nmalltones[i] = ring_nomes[i];
		}

		
		// Flags and URIs come from the saved file, while names always follow the resource array,
		// so a changed name shows up on the next launch.
		for(int i = 0; i < nmalltones.length; i++){
			if(!this.mellodiesList.get(i).getFormedName().equals(nmalltones[i])){
				this.mellodiesList.get(i).setFormedName(nmalltones[i]);
			}
		}
		
		
	}
	
	/**
	 * Writes the whole list, flags and URIs included, under PARAM_FILE_OLD_NAME.
	 */
	private void ringtSettingsSave() {
		this.fileManager.recordMainDataList2File(this.mellodiesList, PARAM_FILE_OLD_NAME);
	}		
	
	/**
	 * Copies the item's asset into dest on external storage and sets it as the tone type held in
	 * momentaryInstTypeRingt; the caller must set that type first.
	 */
	private void ringtInstall(String dest, int klkpos) {
		this.momentaryMarkedInd = klkpos;
		
		// temp instance ringtone
		KlsRingtone ringtone = mellodiesList.get(momentaryMarkedInd);
		
		// checking if SDCARD is available: without it nothing is copied or set, nor flagged
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			// The flag is set before the copy; defRingtoneSet clears it again if the worker
			// returns no URI.
			if (dest.equals(PARAM_FOLDER_NAME_TO_RING)) {
				ringtone.setInsertedRingtone(true);
			} else if (dest.equals(PARAM_FOLDER_NAME_TO_NOTIF)) {
				ringtone.setInsertedNotification(true);
			} else if (dest.equals(PARAM_FOLDER_NAME_TO_ALRM)) {
				ringtone.setInsertedAlarm(true);
			}

			// The path is the storage root followed by dest, for example the root plus
			// "/ringtones/".
			String destPath = Environment.getExternalStorageDirectory().toString() + dest;

			// creating a folder if it isn't exists
			File f = new File(destPath);
			// mkdirs also creates any missing parent folders.
			if (!f.exists()) {
				f.mkdirs();
			}
				
			// The progress dialog is sized from the display: on a 1080 by 1920 screen it gets 594
			// by 768 pixels, 55 and 40 percent.
			WindowManager w2 = getWindowManager(); 
			Display d2 = w2.getDefaultDisplay(); 

			int measuredWidth = d2.getWidth();  
			int measuredHeight = d2.getHeight();
	
			mojPBDialog = new Dialog(this);
			View view = LayoutInflater.from(this).inflate(R.layout.templ_dial_rginst, null);
			mojPBDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
			mojPBDialog.setContentView(view);
			mojPBDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			mojPBDialog.getWindow().setLayout((int) (measuredWidth * 5.5 / 10),
					(int) (measuredHeight * 4.0 / 10));
			mojPBDialog.show();  
			
			// Must run after show and setContentView, because it looks up the spinner views inside
			// this dialog.
			startAnimationForInstall();
			
			// call new thread
			// The copy and media registration run off the main thread. The worker reads
			// momentaryMarkedInd and momentaryInstTypeRingt when it runs, not when it starts, so
			// both must be set before this call and left unchanged until the completion message
			// arrives.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// copy file to destination
					fileManager.copyFileMain2Dest(ringtone.getRingFileTitle(), destPath);
					
					// Read when the worker runs, so a change to momentaryMarkedInd before this
					// point would register a different item than the one copied.
					final KlsRingtone ringtone = mellodiesList.get(momentaryMarkedInd);
					
					final String folderSdcrd = Environment.getExternalStorageDirectory().toString();
					
					String uriStr;
					
					// Builds the full path of the copied file for the chosen type and stores the
					// URI the helper returns on the matching field; that URI may be null.
					switch (momentaryInstTypeRingt) {
					case RingtoneManager.TYPE_RINGTONE:
						uriStr = suportLeadHlp.prepareMainDefltRing(
								folderSdcrd + PARAM_FOLDER_NAME_TO_RING + ringtone.getRingFileTitle(),
								momentaryInstTypeRingt, ringtone.getFormedName());
						ringtone.setRingUri(uriStr);
						break;
					case RingtoneManager.TYPE_NOTIFICATION: 
						uriStr = suportLeadHlp.prepareMainDefltRing(
								folderSdcrd + PARAM_FOLDER_NAME_TO_NOTIF + ringtone.getRingFileTitle(),
								momentaryInstTypeRingt, ringtone.getFormedName());
						ringtone.setNotifUri(uriStr);
						break;
					case RingtoneManager.TYPE_ALARM:
						uriStr = suportLeadHlp.prepareMainDefltRing(
								folderSdcrd + PARAM_FOLDER_NAME_TO_ALRM + ringtone.getRingFileTitle(),
								momentaryInstTypeRingt, ringtone.getFormedName());
						ringtone.setAlarmUri(uriStr);
						break;
					}
					// Hands control back to the main thread; the handler finishes the install
					// there.
					endFileCopyMessageHnd.sendEmptyMessage(0);		 	  
				}
			}).start(); 
		}
	}
	
	/**
	 * Undoes one tone type for an item: clears its flag and URI and resets the preference if it
	 * names this file, then deletes the copied file and unsets the old URI.
	 */
	private void ringtDeInstall(String dest, int klkpos) {
		this.momentaryMarkedInd = klkpos;
		
		// get user preferences and saves it to memory
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		
		// temp instance ringtone
		final KlsRingtone ringtone = this.mellodiesList.get(momentaryMarkedInd);
        
        // Stays null when dest matches none of the three folders, and then no flag changes.
        String ringUri = null;
        if (dest.equals(PARAM_FOLDER_NAME_TO_RING)) {
			// comparing two Strings saved from the ringtones file in the memory
        	if (memspref.getString(PARAM_NAME_PREF_RING, PARAM_FILE_DEFLT_NAME).equalsIgnoreCase(ringtone.getRingFileTitle())) {
				// reset to the default name
				memspref.edit().putString(PARAM_NAME_PREF_RING, PARAM_FILE_DEFLT_NAME).commit();
			}
        	// The URI is read before it is cleared, so it can still be passed to
        	// unsetMainDefltRing below.
        	ringtone.setInsertedRingtone(false);
        	ringUri = ringtone.getRingUri();
        	ringtone.setRingUri(null);
        } else if (dest.equals(PARAM_FOLDER_NAME_TO_NOTIF)) {
        	// comparing two Strings saved from the ringtones file in the memory
        	if (memspref.getString(PARAM_NAME_PREF_NOTIF, PARAM_FILE_DEFLT_NAME).equalsIgnoreCase(ringtone.getRingFileTitle())) {
				// reset to the default name
				memspref.edit().putString(PARAM_NAME_PREF_NOTIF, PARAM_FILE_DEFLT_NAME).commit();
			}
        	ringtone.setInsertedNotification(false);	
        	ringUri = ringtone.getNotifUri();
        	ringtone.setNotifUri(null);
        } else if (dest.equals(PARAM_FOLDER_NAME_TO_ALRM)) {
        	// comparing two Strings saved from the ringtones file in the memory
        	if (memspref.getString(PARAM_NAME_PREF_ALRM, PARAM_FILE_DEFLT_NAME).equalsIgnoreCase(ringtone.getRingFileTitle())) {
				// reset to the default name
				memspref.edit().putString(PARAM_NAME_PREF_ALRM, PARAM_FILE_DEFLT_NAME).commit();
			}
        	ringtone.setInsertedAlarm(false);
        	ringUri = ringtone.getAlarmUri();
        	ringtone.setAlarmUri(null);
        }

		// checking if SDCARD is available
		boolean existSdcard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		// Without mounted storage the flag and URI are still cleared, but the file stays and
		// nothing is unset.
		if (existSdcard) {
			// obtain SDCARD path
			String folderSdcrd = Environment.getExternalStorageDirectory().toString();
			boolean deleteSuccessfully = this.fileManager.eliminateFileMainFromDest(folderSdcrd + dest, ringtone.getRingFileTitle());
			System.out.println("delete ringtone successfully? " + deleteSuccessfully);
			// The old URI is unset only after the file was deleted.
			if (deleteSuccessfully) {
				this.suportLeadHlp.unsetMainDefltRing(ringUri);
			}
		}
	}
	
	/**
	 * Runs on the main thread from the completion handler; it uses the type stored before the
	 * install began.
	 */
	private void mssgShowIsEndInstalled() {
		defRingtoneSet(momentaryInstTypeRingt);
	}	
	
	/**
	 * Makes the just-installed item the system default for typeRtone, records its file title in
	 * that type's preference and confirms with a toast.
	 */
	private void defRingtoneSet(int typeRtone) {
		
		// get user preferences and saving to memory
		SharedPreferences memspref = PreferenceManager.getDefaultSharedPreferences(this);
		
		// render message and store of names in the preferences
		final KlsRingtone ringtone = this.mellodiesList.get(momentaryMarkedInd);
		// A type matching no case falls through with this id, so a toast still shows even though
		// nothing was set.
		int toastId = R.string.popup_msg_installed_ringtone;
		
		// No URI means the media provider refused the row: the tone is then neither set nor shown
		// as set.
		switch (typeRtone) {
		case RingtoneManager.TYPE_RINGTONE:
			if (ringtone.getRingUri() == null) { ringtone.setInsertedRingtone(false); return; }
			toastId = R.string.popup_msg_installed_ringtone;
			// The helper gets the URI the worker stored, and the title is saved only after that
			// call.
			this.suportLeadHlp.defRingtoneSet(typeRtone, ringtone.getRingUri());
			memspref.edit().putString(PARAM_NAME_PREF_RING, ringtone.getRingFileTitle()).commit();
			break;
		case RingtoneManager.TYPE_NOTIFICATION:
			if (ringtone.getNotifUri() == null) { ringtone.setInsertedNotification(false); return; }
			toastId = R.string.popup_msg_installed_notification;
			this.suportLeadHlp.defRingtoneSet(typeRtone, ringtone.getNotifUri());
			memspref.edit().putString(PARAM_NAME_PREF_NOTIF, ringtone.getRingFileTitle()).commit();
			break;
		case RingtoneManager.TYPE_ALARM:
			if (ringtone.getAlarmUri() == null) { ringtone.setInsertedAlarm(false); return; }
			toastId = R.string.popup_msg_installed_alarm;
			this.suportLeadHlp.defRingtoneSet(typeRtone, ringtone.getAlarmUri());
			memspref.edit().putString(PARAM_NAME_PREF_ALRM, ringtone.getRingFileTitle()).commit();
			break;	
		}
		// Runs only when a case completed; the early returns above skip the toast.
		Toast.makeText(this, toastId, 1000).show();
	}	
	
	/**
	 * Opens a store search by publisher; it uses the local creator_app, not the field read in
	 * onCreate, and startActivity throws ActivityNotFoundException if no app handles the market
	 * scheme.
	 */
	public void callMoreApps(View v)
	{
		String creator_app = "Example+Studio";
		String uri_str = "search?q=pub:\"" + creator_app + "\""; 
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://"+ uri_str));
        startActivity(browserIntent);
	}
	
	/**
	 * Opens the info screen, swaps the button highlights and finishes this screen with the custom
	 * transition.
	 */
	public void callInfoApp(View v)
	{
		Intent i = new Intent(getApplicationContext(), InformActivity.class);
		startActivity(i);
		
		// Selecting Item and change the background
		this.butListHome.setBackgroundResource(this.imgHomeButDefId);
		this.butListInfo.setBackgroundResource(this.imgInfoButHovId);
		 
		finish();
		 
		overridePendingTransition(R.anim.anm_enter_basic, R.anim.anm_exit_basic);
	}
	
    /**
     * Reads a private file into a string; a missing file or read error returns "".
     */
    public String readFile(String fileName){
    	String content = "";
    	try {
    	    FileInputStream fis = openFileInput(fileName);
    	    // The buffer is sized from available(), and the loop reads until read returns -1.
    	    byte[] input = new byte[fis.available()];
    	    while (fis.read(input) != -1) {}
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
     * MODE_PRIVATE replaces any earlier contents; errors are only printed.
     */
    public void writeFile(String cont, String fileName){
    	try {
		    FileOutputStream fos = openFileOutput(fileName, MODE_PRIVATE);
		    fos.write(cont.getBytes());
		    fos.close();
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		}
    }
	
    /**
     * Restores vnmbr_tp and vd_reser to their first-launch values before the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
    	writeFile("0", "vnmbr_tp");
    	writeFile("1", "vd_reser");
    	
        super.onBackPressed();
    }
    
    /**
     * Stores the position in a private file before opening the contact picker; onActivityResult
     * reads it back from there, so the index does not depend on this instance's fields.
     */
    public void formingContact(int klkpos2)
    {
    	Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);	    			
	    String vdtmytmp = Integer.toString(klkpos2);
	    writeFile(vdtmytmp, "vdtFlwh");
	    
    	startActivityForResult(intent, RING_INTENT_CONTCT);
	  
    }
      
    /**
     * Handles the contact picker result: copies the asset if needed, finds or creates a media row
     * flagged as a ringtone, and writes its URI to the picked contact.
     */
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
	  super.onActivityResult(reqCode, resultCode, data);
	  switch (reqCode) {
	  case (RING_INTENT_CONTCT):
		  if (resultCode == Activity.RESULT_OK) 
		  {
			// Reads back the position written by formingContact.
			String vdtmytmp = readFile("vdtFlwh");   
			// Throws NumberFormatException if the file is empty or missing, since readFile then
			// returns "".
			momentaryMarkedInd = Integer.valueOf(vdtmytmp);
		    Uri contactData = data.getData();
	  				  
		    String contactId = contactData.getLastPathSegment();
		  
		    // variables
		    Context mContext = getApplicationContext();
		    ContentValues values = new ContentValues();
		    boolean isRingTone = false;
		  
		    // Uses a Ringtones folder on mounted external storage, otherwise the app's cache
		    // folder.
		    File dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) 
		               ? new File(Environment.getExternalStorageDirectory(), "Ringtones") : mContext.getCacheDir();
		  
		    if (!dir.exists()) 
		    { 
		    	dir.mkdirs(); 
		    }
		    
		    KlsRingtone ringtone = mellodiesList.get(momentaryMarkedInd);
		                
		    File file = new File(dir, ringtone.getRingFileTitle());
		  
		    // An existing file of the same name is reused without copying again.
		    if (!file.exists()) {
		      try { file.createNewFile(); } 
		      catch (IOException e) { e.printStackTrace(); } 
		      try 
		      {
			        AssetManager assManager = mContext.getAssets();
			        InputStream is = assManager.open(PARAM_FOLDER_NAME_FROM + '/' + ringtone.getRingFileTitle());
			        
			    	InputStream in = new BufferedInputStream(is);
			    	OutputStream out = new FileOutputStream(file);
			    	byte[] buf = new byte[1024];
			    	int len;
			    	while ((len = in.read(buf)) > 0) {
			    		out.write(buf, 0, len);
			    	}
			    	out.flush();			    	
			    	out.close();
			    	in.close();		    	 
		      } 
		      // The copy failed: no broken file is kept, and no contact gets it.
		      catch (Exception e) { file.delete(); return; } 
		    }
		  
		    // Only the path, id and ringtone flag are read below; the other columns are requested
		    // but not used.
		    String[] columns = {
		      MediaStore.MediaColumns.DATA, 
		      BaseColumns._ID, 
		      MediaColumns.TITLE, 
		      MediaColumns.DISPLAY_NAME, 
		      MediaStore.Audio.AudioColumns.IS_RINGTONE
		    };
		  
		    // Looks for media rows whose path equals the copied file's path.
		    Cursor cursor = mContext.getContentResolver().query(
		        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
		        MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()}, null);
		  
		    if (cursor != null)
		    {
			    int idColumn = cursor.getColumnIndex(AudioColumns._ID);
			    int fileColumn = cursor.getColumnIndex(AudioColumns.DATA);
			    int ringtoneColumn = cursor.getColumnIndex(AudioColumns.IS_RINGTONE);
			 
			    // Each row with IS_RINGTONE equal to "1" overwrites CUSTOM_RINGTONE, so the last
			    // such row wins.
			    while (cursor.moveToNext()) 
			    {
			      String audioFilePath = cursor.getString(fileColumn);
			  
			      if (cursor.getString(ringtoneColumn) != null && cursor.getString(ringtoneColumn).equals("1")) 
			      {
				        Uri hasUri = MediaStore.Audio.Media.getContentUriForPath(audioFilePath);
				        Uri fullUri = Uri.withAppendedPath(hasUri, cursor.getString(idColumn));
				        isRingTone = true;	        
				        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, fullUri.toString());
			      }
			    }
		        cursor.close();
			 	  
			  // No row flagged as a ringtone: old rows for the path are deleted and a new one is
			  // inserted with IS_RINGTONE set, and its URI becomes the contact's ringtone.
			  if (!isRingTone) 
			  {
				    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
				    Uri oldUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());  
				    
				    ContentValues Newvalues = new ContentValues();
				    mContext.getContentResolver().delete(oldUri, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()});
				    
				    Newvalues.put(MediaStore.MediaColumns.DATA , file.getAbsolutePath());
				    Newvalues.put(MediaStore.MediaColumns.TITLE, ringtone.getRingFileTitle());
				    Newvalues.put(MediaStore.MediaColumns.SIZE, file.length());
				    Newvalues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");				
				    Newvalues.put(AudioColumns.IS_RINGTONE, true);
				             
				    Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
				    String uriString = mContext.getContentResolver().insert(uri, Newvalues).toString();
				            
				    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uriString);  
				    Log.i("LOG", "uriString: " + uriString);
				    
			  }
		    }
		  
		    // Updates only the contact whose id is the last path segment of the picked URI.
		    mContext.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, ContactsContract.Contacts._ID + " = ?", new String[]{contactId});
		  
		    // The toast shows only when the picked contact can be read back.
		    Cursor c = managedQuery(contactData, null, null, null, null);
		    if (c.moveToFirst()) 
		    {
		      c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
		      Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.popup_msg_installed_contact), Toast.LENGTH_LONG).show();
		    }
		  }
	      break;
	    }
	  }

        //contacts content uri depending on the API level
        public Uri getContactContentUri() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR ? ContactsContract.Contacts.CONTENT_URI : Contacts.People.CONTENT_URI;
        }
        
    /**
     * Returns true when any Wi-Fi or mobile network reports itself connected and available, false
     * when none does or the service is missing.
     */
    public boolean checkInternet() { 
    	boolean connected = false; 
    	ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    	if (cm != null) {
	    	NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	    	for (NetworkInfo ni : netInfo) {
	    		if ((ni.getTypeName().equalsIgnoreCase("WIFI") || 
	    				ni.getTypeName().equalsIgnoreCase("MOBILE")) 
	    				&& ni.isConnected() && ni.isAvailable()) {
	    			connected = true;
	    		}
	    	}
	    	return connected;
    	}
    	return connected;
    }
    
	//activity logic from slidemenu
	public void funcAllSlideSetUnset(int area_slide_tap, int place_gw_tap)
	{
		KlsRingtone ringtone = this.mellodiesList.get(place_gw_tap);
		
		// Tap areas follow the slide menu order built in slideMenuImages: 0 ringtone, 1 contact,
		// 2 notification, 3 alarm, 4 favorite; index 5 has no action. Areas 0, 2 and 3 toggle:
		// uninstall if set, otherwise install.
		switch(area_slide_tap)
		{
			case 0:  
			
				if (ringtone.isInsertedRingtone()) {
					ringtDeInstall(PARAM_FOLDER_NAME_TO_RING, place_gw_tap);
					Toast.makeText(this, R.string.popup_msg_remove_ringtone, 1000).show();					
				} else {
					// The type must be set before ringtInstall, because its worker and the
					// completion handler read it later.
					this.momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE; 
					ringtInstall(PARAM_FOLDER_NAME_TO_RING, place_gw_tap);
				 }
			break;
			
			
			// Only starts the picker; the contact is changed in onActivityResult.
			case 1: // choosing contact					 
			formingContact(place_gw_tap);
			break;

			
			case 2: // notification
				
				if (ringtone.isInsertedNotification()) {
					ringtDeInstall(PARAM_FOLDER_NAME_TO_NOTIF, place_gw_tap);
					Toast.makeText(this, R.string.popup_msg_remove_SMS_NOT, 1000).show();
				} else {
					this.momentaryInstTypeRingt = RingtoneManager.TYPE_NOTIFICATION;
					ringtInstall(PARAM_FOLDER_NAME_TO_NOTIF, place_gw_tap);
				}
			
			break;
			
			
			case 3: // alarm
				
				if (ringtone.isInsertedAlarm()) {
					ringtDeInstall(PARAM_FOLDER_NAME_TO_ALRM, place_gw_tap);
					Toast.makeText(this, R.string.popup_msg_remove_alarm, 1000).show();
				} else {
					this.momentaryInstTypeRingt = RingtoneManager.TYPE_ALARM; 
					ringtInstall(PARAM_FOLDER_NAME_TO_ALRM, place_gw_tap);
				}
			break;
			
			
			case 4: // favorite
				 
				// Toggles the favorite flag; no file is copied for favorites.
				if (ringtone.isInsertedFavorite()) {
					removeFromFavorite(place_gw_tap);
				} else {
					this.momentaryInstTypeRingt = RingtoneManager.TYPE_RINGTONE; 
					postToFavorite(place_gw_tap);
				}
			break;
			
		}
		
	}
	
	// actual positions of buttons from the slides
		public int[] slideMenuImages(int place_gw_tap)
		{
			int[] ImnMeni = new int[6];
			int knt = 0;
			KlsRingtone ringtone = this.mellodiesList.get(place_gw_tap);
			
			// set the buttons for menu and select the images depending on whether the ringtone has been set
	    	int stavka_r = ringtone.isInsertedRingtone() ? R.drawable.postimg_ring_p : R.drawable.postimg_ring_n;    	
	    	int stavka_n = ringtone.isInsertedNotification() ? R.drawable.postimg_sms_p : R.drawable.postimg_sms_n;
	    	int stavka_a = ringtone.isInsertedAlarm() ? R.drawable.postimg_alarm_p : R.drawable.postimg_alarm_n;	 
	    	int stavka_f = ringtone.isInsertedFavorite() ?  R.drawable.postimg_favo_p : R.drawable.postimg_favo_n;
	    	
	    	// images of the slide menu items in their order
	    	ImnMeni[knt++] = stavka_r; // Ringtone
	    	ImnMeni[knt++] = R.drawable.postimg_cont_n; // Call from contact  	
	    	ImnMeni[knt++] = stavka_n; // SMS/Notification
	    	ImnMeni[knt++] = stavka_a; // Alarm
	    	ImnMeni[knt++] = stavka_f; // Favorite
	    	// The sixth slot repeats the contact image.
	    	ImnMeni[knt++] = R.drawable.postimg_cont_n; // placeholder
	    	
	    	
	    	return ImnMeni;
		}
 
	
	///////////////show dialog with license information
	protected void showCreditsDialog(int pozcja) {
		
	    WindowManager w = getWindowManager(); 
	    Display d = w.getDefaultDisplay(); 
	    int measuredWidth = d.getWidth();  
	    int measuredHeight = d.getHeight();
	    
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
		tv_lic_2.setTypeface(fntStyle);
		tv_lic_3.setTypeface(fntStyle);
		
		Button button = (Button) dialog.findViewById(R.id.closeButton);
		
		tv_lic_1.setText(ar_license1[pozcja]);
		tv_lic_2.setText(ar_license2[pozcja]);	
		tv_lic_3.setText(ar_license3[pozcja]);	
		    
		// close the dialog
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {	
			    dialog.dismiss();
			}
		});
		dialog.getWindow().setLayout((int) (measuredWidth * 8.5 / 10),
				(int) (measuredHeight * 8.5 / 10));
		dialog.show();

	 }
	
	//check if device is table or phone
		public boolean thisIsTablet() {
				String mType = this.getString(R.string.screentype);
				if ((mType != null && mType.equals("LARGE")) || 
				    (mType != null && mType.equals("XLARGE"))) {
						return true;
				} else return false;
		}	
		
	/**
	 * Spins the image in the install dialog; mojPBDialog must already be showing its content.
	 */
	public void startAnimationForInstall() {
		TextView txtHead1Inst = (TextView) mojPBDialog.findViewById(R.id.txt_headucit);
		TextView txtHead2Inst = (TextView) mojPBDialog.findViewById(R.id.txt_install_body);
		
		txtHead1Inst.setTypeface(fntStyle, Typeface.BOLD);
		txtHead2Inst.setTypeface(fntStyle, Typeface.BOLD);

  
		// Pivots on the image center and makes one full turn every 700 ms, repeating until
		// stoppedAnimatForLoader clears it.
		RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  
        anim.setRepeatCount(Animation.INFINITE);  
        anim.setDuration(700);  
          
        imgVAniInst = (ImageView) mojPBDialog.findViewById(R.id.imgViewInstall);
        imgVAniInst.startAnimation(anim);
        
	}
	
	/**
	 * Clearing the animation stops the spin; it needs startAnimationForInstall to have run, or
	 * imgVAniInst is null.
	 */
	public void stoppedAnimatForLoader() {
		imgVAniInst.setAnimation(null);	  
	}
	
	/**
	 * Shows the policy dialog at 85 percent of the width and 65 percent of the height, with a
	 * close button and a button that opens the info screen.
	 */
	protected void showDialogInfo(int potparam) {
		
	    WindowManager w = getWindowManager(); 
	    Display d = w.getDefaultDisplay(); 
	    int measuredWidth = d.getWidth();  
	    int measuredHeight = d.getHeight();
	    
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.templ_alepopinfpo);
				
		TextView tv_politxt_1 = (TextView) dialog.findViewById(R.id.textpo1);
		tv_politxt_1.setTypeface(fntStyle);
		
		TextView tv_goinfosett = (TextView) dialog.findViewById(R.id.tv_aboutgo);
		tv_goinfosett.setTypeface(fntStyle, Typeface.BOLD);		
		
		Button button = (Button) dialog.findViewById(R.id.closeButton);
		
		TextView tv_pol = (TextView) dialog.findViewById(R.id.textlnkpo);
		// The string resource is parsed as HTML and LinkMovementMethod makes its links tappable.
		tv_pol.setText(Html.fromHtml(getResources().getString(R.string.txtlnkPoli)));
		tv_pol.setMovementMethod(LinkMovementMethod.getInstance());

		    
		// close the dialog
		button.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {							
			    dialog.dismiss();
			}
		});   
		
		// Closes the dialog before leaving, then opens the info screen and finishes this one as
		// callInfoApp does.
		Button but2about = (Button) dialog.findViewById(R.id.toAboutButton);
		but2about.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {				
				dialog.dismiss();
				Intent in = new Intent(getApplicationContext(), InformActivity.class);
				startActivity(in);
				
				// Selecting Item and change the background
				butListHome.setBackgroundResource(imgHomeButDefId);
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
