/*
 * Binds the filtered favourites list to list rows. Each row has a preview button, a name, a
 * duration label, an animation and a slide-down panel of set-as buttons. Per-row images and
 * animations are kept in parallel int arrays indexed by row. The listeners swap entries between
 * rest and playing values, then call notifyDataSetChanged so that getView redraws from the arrays.
 * One PlayrFav previews every row, and a Handler puts the row back at rest after the clip's
 * length. The play listener also keeps a tap count through the activity's readFile and writeFile,
 * which decides when interstitial ads show.
 */
package com.IxteVo.birdringtones;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class AdaptGWFavorite extends BaseAdapter{

	private int[] gwImagesHov;
	private int[] gwImagesDef;
	private int[] gwImagesXml;
	
	/**
	 * Per-row preview-button images. _Hov is the playing look. _Def_fav is the current look:
	 * getView draws it and the listeners overwrite it. _Xml_fav is shown when a tap stops the
	 * player. _Def_7_fav is the rest look that restores write back.
	 */
	private int[] gwImagesHov_fav;
	private int[] gwImagesDef_fav;
	private int[] gwImagesXml_fav;
	private int[] gwImagesDef_fav_2;
	private int[] gwImagesDef_7_fav;
	/**
	 * gwAnimDef is the current per-row animation drawn by getView. gwAnimHov is the playing
	 * animation; it is cast to AnimationDrawable and started, so it must be one. gwAnimDef_2 is
	 * the rest animation that restores write back.
	 */
	private int[] gwAnimDef;
	private int[] gwAnimHov;
	private int[] gwAnimDef_2;
	/**
	 * 1 marks the row whose slide panel is open and 0 a closed one. The menu listener clears every
	 * entry before it opens one.
	 */
	private int[] gwSlideE;
	/**
	 * Duration text for each row, shown in text_durat.
	 */
	private String[] durt_fav_ringt;
	private String[] ar_license1;
	private String[] ar_license2;
	private String[] ar_license3;
	private int ofmeCurPos;
	private int helpPosit;
	private int total_ringtones;
	/**
	 * Rest image and rest animation of row helpPosit. They are captured on each play tap and
	 * written back by the timer, the completion listener and the panel buttons.
	 */
	private int assist_v;
	private int anm_assist_v;
	private Context mContext;
	private FavoriteListActivity afavPoint;
	/**
	 * Row last started by the play listener, or -1 before any. It is compared with the tapped row
	 * to tell a stop on the same row from a switch to another row.
	 */
	private int agoClickPosit=-1;
	AnimationDrawable anmDrawb;
    /**
     * Pending runnable here restores the playing row once the clip ends. It is replaced on each
     * start, so only the latest timer stays queued.
     */
    Handler handler = new Handler();
    Button bt_closealert;
    int ringdurat_ms;
    private PlayrFav favo_mplay;
    private ArrayList<KlsRingtone> mellodiesList; 
    private ArrayList<KlsRingtone> mellodiesFiltList;
    /**
     * agoClickPosit as it was before the current tap: the row to reset when playback switches
     * rows.
     */
    public int memStartPos;
    private int ringto_sum;
    private int isPosChanged=0;
	/**
	 * Every array is stored by reference, so the per-row writes below also change the caller's
	 * arrays. Each array needs an entry for every row of the filtered list. The PlayrFav made here
	 * serves all rows for the adapter's whole life.
	 */
	public AdaptGWFavorite(FavoriteListActivity context, ArrayList<KlsRingtone> mellodies_list_tmp_fav, ArrayList<KlsRingtone> filtr_fav_list, int[] filltemgwImagesHov, int[] filltemgwImagesDef, int[] filltemgwImagesDef_2, int[] gwImagesHov_fav_tmp, int[] gwImagesDef_fav_tmp, int[] gwImagesXml_fav_tmp, int[] gwImagesDef_fav_temp, int[] gwImagesDef_7_fav_arrIn, int[] gw_anim_def_tmp, int[] gw_anim_hov_tmp, int[] gw_anim_def_2_tmp, int[] gwSlideEtmp, String[] durt_fav_durtfvRingt, String[] arlicense1_tmp, String[] arlicense2_tmp, String[] arlicense3_tmp) {
		this.afavPoint=context;
		this.mellodiesList = mellodies_list_tmp_fav;
		this.favo_mplay = new PlayrFav(context);
		
		this.gwImagesHov=filltemgwImagesHov;
		this.gwImagesDef=filltemgwImagesDef;
		this.gwImagesXml=filltemgwImagesDef_2;

		this.mellodiesFiltList=filtr_fav_list;
		this.gwImagesHov_fav = gwImagesHov_fav_tmp;
		this.gwImagesDef_fav =gwImagesDef_fav_tmp;
		this.gwImagesXml_fav =gwImagesXml_fav_tmp;
		this.gwImagesDef_fav_2 = gwImagesDef_fav_temp;
		this.gwImagesDef_7_fav = gwImagesDef_7_fav_arrIn;
		// Row 0 at rest is what the slide and dialog handlers put back before any row has played.
		this.assist_v = gwImagesDef_7_fav_arrIn[0];
		this.gwAnimDef = gw_anim_def_tmp;
		this.gwAnimHov = gw_anim_hov_tmp;
		this.gwAnimDef_2 = gw_anim_def_2_tmp;
		this.gwSlideE = gwSlideEtmp;
		this.durt_fav_ringt=durt_fav_durtfvRingt;
		this.ar_license1 = arlicense1_tmp;
		this.ar_license2 = arlicense2_tmp;
		this.ar_license3 = arlicense3_tmp;
	}

	@Override
	public int getCount()
	{
		// Row count follows the filtered list, and all the per-row arrays are indexed by the same
		// positions.
		return mellodiesFiltList.size();
	}

	@Override
	public Object getItem(int index)
	{
		return mellodiesFiltList.get(index);
	}

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int momentaryPosition=position;
        ViewHolder iholder;
        iholder = null;
        // Inflation, view lookups and typefaces run only for a fresh view; a recycled view brings
        // its ViewHolder back through its tag.
        if(convertView == null) {
            convertView = ((LayoutInflater)afavPoint.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.templ_item, parent, false);
            
	        iholder = new ViewHolder();
	        iholder.hld_ghst_ref = (ImageView) convertView.findViewById(R.id.itmarw_rdown_horizon);
	        iholder.tast_nomeitm = (Button)  convertView.findViewById(R.id.tast_nameitm);
	        iholder.tast_nomeitm.setTypeface(afavPoint.fntStyle);
	        iholder.several_options = (ImageView) convertView.findViewById(R.id.downarrow_slide_open);
	        iholder.hld_limiter = (RelativeLayout)  convertView.findViewById(R.id.line_item_barrier);
	        iholder.tast_ring = (ImageView) convertView.findViewById(R.id.tast_rtone);
	        iholder.text_durat = (TextView) convertView.findViewById(R.id.textDurat);
	        iholder.text_head_durat = (TextView) convertView.findViewById(R.id.textHeadDurat);
	        iholder.containtxtdur = (LinearLayout)  convertView.findViewById(R.id.durat_length_container);
	        iholder.slidm_arrow = (ImageView) convertView.findViewById(R.id.arrow_slidem);	        

	        iholder.tast_sld_ringset = (Button) convertView.findViewById(R.id.smTastRing);
	        iholder.tast_sld_alarmset = (Button) convertView.findViewById(R.id.smTastAlarm);
	        iholder.tast_sld_notifset = (Button) convertView.findViewById(R.id.smTastNotif);
	        iholder.tast_sld_contactset = (Button) convertView.findViewById(R.id.smTastContact);
	        iholder.tast_sld_favset = (Button) convertView.findViewById(R.id.smTastFav);

	        iholder.tast_sld_ringset.setTypeface(afavPoint.fntStyle,Typeface.BOLD);
	        iholder.tast_sld_alarmset.setTypeface(afavPoint.fntStyle,Typeface.BOLD);
	        iholder.tast_sld_notifset.setTypeface(afavPoint.fntStyle,Typeface.BOLD);
	        iholder.tast_sld_contactset.setTypeface(afavPoint.fntStyle,Typeface.BOLD);
	        iholder.tast_sld_favset.setTypeface(afavPoint.fntStyle,Typeface.BOLD);

	        iholder.bt_closealert=(Button) convertView.findViewById(R.id.closeButton);
	        iholder.slidm_container= (RelativeLayout) convertView.findViewById(R.id.slidebottomm_container_out);
	        // Panel starts hidden; its real visibility is set from gwSlideE further down on every
	        // bind.
	        iholder.slidm_container.setVisibility(View.GONE);
			convertView.setTag(iholder);
		}
		else{iholder = (ViewHolder) convertView.getTag();}

		// Everything from here runs on every bind, whether the view is new or recycled, so each
		// row's look comes only from the arrays. The tags carry the row index.
		iholder.hld_ghst_ref.setImageResource(gwImagesDef_fav[position]);
		iholder.hld_ghst_ref.setTag(position);
		iholder.tast_nomeitm.setText(mellodiesFiltList.get(position).getFormedName());
		iholder.tast_nomeitm.setTag(position);
		// Alpha 0 and then a transparent colour leave the name button with no visible background,
		// so the row image shows through.
		iholder.tast_nomeitm.getBackground().setAlpha(0);
		iholder.tast_nomeitm.setBackgroundColor(Color.TRANSPARENT);
	    iholder.tast_ring.setTag(position);
	    iholder.tast_ring.setImageResource(gwAnimDef[position]);		
		iholder.several_options.setTag(position);		
	    iholder.slidm_arrow.setTag(position);

        iholder.slidm_container.setTag(position);
        iholder.slidm_container.setId(position);
        iholder.text_durat.setTag(position);
	    iholder.text_durat.setText(durt_fav_ringt[position]);
	    iholder.text_head_durat.setTag(position);
	    iholder.text_head_durat.setText(R.string.txt_head_length);
	    // Both branches are needed, because a recycled view may still show another row's open
	    // panel.
	    if(gwSlideE[position]==1){iholder.slidm_container.setVisibility(View.VISIBLE);}
	    else{iholder.slidm_container.setVisibility(View.GONE);}
	    // Final copy so the listeners below can reach this row's views.
	    final ViewHolder holder1 =iholder;
	    // Runs on a tap on any of the row's play targets. Example: with nothing playing, a tap on
	    // row 2 starts it. A second tap on row 2 stops it and returns row 2 to rest. A tap on row
	    // 5 while row 2 plays resets row 2 and starts row 5.
	    OnClickListener playListener = new OnClickListener() {	  	  
              @Override
              public void onClick(View v) {
                  String vnmbr_tp = afavPoint.readFile("vnmbr_tp");
                  // Integer.valueOf throws NumberFormatException unless the stored text is a
                  // decimal integer, so the counter must already hold a number.
                  int intNmbrTpInt=Integer.valueOf(vnmbr_tp);
                  intNmbrTpInt++;
                  vnmbr_tp = Integer.toString(intNmbrTpInt);
                  afavPoint.writeFile(vnmbr_tp,"vnmbr_tp");
                    String oneTimeText = afavPoint.readFile("is_onetm");
                    int intIsOnetm=Integer.valueOf(oneTimeText);
                   // First interstitial shows on the 8th counted tap, while is_onetm is still 0
                   // and the ad has loaded.
                   if(intNmbrTpInt==8&&intIsOnetm==0&&afavPoint.interstitial2.isLoaded()){afavPoint.interstitial2.show();}

                  // On the 25th tap the second ad shows and is_onetm becomes 1. Both ad checks
                  // need 0, so neither fires again after that.
                  if(intNmbrTpInt==25&&intIsOnetm==0&&afavPoint.interstitial3.isLoaded()){
                      afavPoint.interstitial3.show();
                      afavPoint.writeFile("1","is_onetm");
                  }
                  // Saved before the branches overwrite agoClickPosit; the switch path uses it as
                  // the row to reset.
                  memStartPos=agoClickPosit;
                  ofmeCurPos = position;
                  // Rest values are captured for the tapped row, so later restores put this row
                  // back, not the one played before.
                  assist_v = gwImagesDef_7_fav[ofmeCurPos];
                  helpPosit = momentaryPosition;
                  anm_assist_v = gwAnimDef_2[ofmeCurPos];

                  // Player idle: start this row from scratch.
                  if(!favo_mplay.isPlaying()){
                      favo_mplay.setFileForPlay(mellodiesFiltList.get(momentaryPosition).getRingFileTitle());
                      ringdurat_ms=favo_mplay.getDurationMs();
                      // Timer delay comes from the value prepareResource returns, not from
                      // ringdurat_ms.
                      int reallyDurat = favo_mplay.prepareResource();
                      favo_mplay.play();
                      holder1.tast_ring.setImageResource(gwAnimHov[helpPosit]);
                      anmDrawb =(AnimationDrawable)holder1.tast_ring.getDrawable();
                      anmDrawb.start();

                      // Dropping the old handler's callbacks discards a pending restore that
                      // belongs to an earlier clip.
                      if(handler != null){
                          handler.removeCallbacksAndMessages(null);
                          handler = null;
                      }
                      handler = new Handler();
                      // helpPosit and the assist values are read when the runnable runs, not when
                      // it is posted.
                      Runnable r1 = new Runnable(){
                          @Override
                          public void run() {
                              if(favo_mplay.isPlaying()){favo_mplay.stop();}
                              gwImagesDef_fav[helpPosit]=assist_v;
                              gwAnimDef[helpPosit]=anm_assist_v;
                              notifyDataSetChanged();}
                      };
                      handler.postDelayed(r1, reallyDurat);

                      // Resets and releases the MediaPlayer it receives and restores only the
                      // image; the animation is restored by the timer.
                      favo_mplay.setOnCompletionListener(new OnCompletionListener() {
                          @Override
                          public void onCompletion(MediaPlayer mp) {
                              mp.reset();mp.release();
                              gwImagesDef_fav[helpPosit]=assist_v;
                              notifyDataSetChanged();
                          }});

                      agoClickPosit=momentaryPosition;
                      holder1.hld_ghst_ref.setImageResource(gwImagesHov_fav[position]);
                      isPosChanged=0;
                  }

                  else{
                      // Player busy: stop it and show the stop image before deciding whether to
                      // switch rows.
                      favo_mplay.stop();
                      holder1.hld_ghst_ref.setImageResource(gwImagesXml_fav[position]);
                      holder1.tast_ring.setImageResource(gwAnimDef[position]);
                      // Tapping the row that is playing only stops it, and puts that row at rest
                      // in both the arrays and the views.
                      if(agoClickPosit==momentaryPosition) {
                          isPosChanged=0;
                          gwImagesDef_fav[momentaryPosition]=gwImagesDef_7_fav[momentaryPosition];
                          holder1.hld_ghst_ref.setImageResource(gwImagesDef_fav[momentaryPosition]);
                          gwAnimDef[momentaryPosition]=gwAnimDef_2[momentaryPosition];
                          holder1.tast_ring.setImageResource(gwAnimDef[momentaryPosition]);
                          notifyDataSetChanged();
                      }

                      if(agoClickPosit!=momentaryPosition){
                      // Records the outgoing row's index on its item; this is skipped when no row
                      // has been started.
                      if(agoClickPosit!=-1){mellodiesFiltList.get(agoClickPosit).setPrevPos(agoClickPosit);}
                      // Plays without prepareResource; both toggle branches below stop this and
                      // restart it with prepareResource.
                      favo_mplay.setFileForPlay(mellodiesFiltList.get(momentaryPosition).getRingFileTitle());
                      ringdurat_ms=favo_mplay.getDurationMs();
                      favo_mplay.play();
                      agoClickPosit=momentaryPosition;
                      holder1.hld_ghst_ref.setImageResource(gwImagesHov_fav[position]);
                      // Focus, front and pressed state give the tapped row its highlighted look
                      // until the focus is cleared below.
                      holder1.hld_ghst_ref.setFocusable(true);
                      holder1.hld_ghst_ref.setClickable(true);
                      holder1.hld_ghst_ref.bringToFront();
                      holder1.hld_ghst_ref.requestFocus();
                      holder1.hld_ghst_ref.setPressed(true);
                      holder1.tast_ring.setImageResource(gwAnimHov[position]);
                      holder1.tast_ring.setFocusable(true);
                      holder1.tast_ring.setClickable(true);
                      holder1.tast_ring.bringToFront();
                      holder1.tast_ring.requestFocus();
                      holder1.tast_ring.setPressed(true);
                      // Toggles between 0 and 1 on each switch to another row
                      isPosChanged=(isPosChanged+1)%2;

                      // Both toggle branches do the same restart. The tapped row gets its playing
                      // image and animation in the arrays, the row in memStartPos gets its rest
                      // values, and a new timer is queued. Example: row 2 playing, tap row 5, so
                      // memStartPos is 2, gwImagesDef_fav[5] becomes the hover image and
                      // gwImagesDef_fav[2] the rest image.
                      if (isPosChanged==0){
                          favo_mplay.stop();
                          favo_mplay.setFileForPlay(mellodiesFiltList.get(momentaryPosition).getRingFileTitle());
                          ringdurat_ms=favo_mplay.getDurationMs();
                          int reallyDurat = favo_mplay.prepareResource();
                          favo_mplay.play();
                          agoClickPosit=momentaryPosition;
                          gwImagesDef_fav[position] = gwImagesHov_fav[position];
                          gwImagesDef_fav[memStartPos]=gwImagesDef_7_fav[memStartPos];
                          gwAnimDef[position] = gwAnimHov[position];
                          gwAnimDef[memStartPos]=gwAnimDef_2[memStartPos];
                          holder1.tast_ring.setImageResource(gwAnimHov[helpPosit]);
                          anmDrawb =(AnimationDrawable)holder1.tast_ring.getDrawable();
                          // setVisible(false, true) halts the current cycle so that start() runs
                          // the animation afresh on the new drawable.
                          anmDrawb.invalidateDrawable(anmDrawb);
                          anmDrawb.invalidateSelf();
                          anmDrawb.setVisible(false, true);
                          anmDrawb.start();
                          holder1.hld_ghst_ref.clearFocus();
                          notifyDataSetChanged();
                          // getCurrentFocus returns null when no view has focus, as is usual in
                          // touch mode.
                          if (afavPoint.getCurrentFocus() != null) afavPoint.getCurrentFocus().clearFocus();

                          if (handler != null) {
                              handler.removeCallbacksAndMessages(null);
                              handler = null;
                          }
                          handler = new Handler();
                          Runnable r1 = new Runnable() {
                              @Override
                              public void run() {
                                  if (favo_mplay.isPlaying()) {
                                      favo_mplay.stop();
                                  }
                                  gwImagesDef_fav[helpPosit] = assist_v;
                                  gwAnimDef[helpPosit] = anm_assist_v;
                                  notifyDataSetChanged();
                              }
                          };
                          handler.postDelayed(r1, reallyDurat);
                      }

                      else{
                          // Same restart as the branch above, except that it also clears focus
                          // from tast_ring.
                          favo_mplay.stop();
                          favo_mplay.setFileForPlay(mellodiesFiltList.get(momentaryPosition).getRingFileTitle());
                          ringdurat_ms=favo_mplay.getDurationMs();
                          int reallyDurat = favo_mplay.prepareResource();
                          favo_mplay.play();
                          agoClickPosit=momentaryPosition;
                          gwImagesDef_fav[position] = gwImagesHov_fav[position];
                          gwImagesDef_fav[memStartPos]=gwImagesDef_7_fav[memStartPos];
                          gwAnimDef[position] = gwAnimHov[position];
                          gwAnimDef[memStartPos]=gwAnimDef_2[memStartPos];
                          holder1.tast_ring.setImageResource(gwAnimHov[helpPosit]);
                          anmDrawb =(AnimationDrawable)holder1.tast_ring.getDrawable();
                          anmDrawb.invalidateDrawable(anmDrawb);
                          anmDrawb.invalidateSelf();
                          anmDrawb.setVisible(false, true);
                          anmDrawb.start();
                          holder1.hld_ghst_ref.clearFocus();
                          holder1.tast_ring.clearFocus();
                          notifyDataSetChanged();
                          if (afavPoint.getCurrentFocus() != null) afavPoint.getCurrentFocus().clearFocus();

                          if (handler != null) {
                              handler.removeCallbacksAndMessages(null);
                              handler = null;
                          }
                          handler = new Handler();
                          Runnable r1 = new Runnable() {
                              @Override
                              public void run() {
                                  if (favo_mplay.isPlaying()) {
                                      favo_mplay.stop();
                                  }
                                  gwImagesDef_fav[helpPosit] = assist_v;
                                  gwAnimDef[helpPosit] = anm_assist_v;
                                  notifyDataSetChanged();
                              }
                          };
                          handler.postDelayed(r1, reallyDurat);
                      }
                      }
                  }


                  // On the 8th or 25th tap with a connection and a loaded ad, the preview just
                  // started is stopped and its row put back at rest. Unlike the display check
                  // above, this one does not look at is_onetm.
                  if(intNmbrTpInt==8&& afavPoint.checkInternet()&&afavPoint.interstitial2.isLoaded()) {
                      if (favo_mplay.isPlaying()){favo_mplay.stop();}
                      gwImagesDef_fav[helpPosit]=assist_v;
                      gwAnimDef[helpPosit]=anm_assist_v;
                      notifyDataSetChanged();
                  }

                  if(intNmbrTpInt==25&& afavPoint.checkInternet()&&afavPoint.interstitial3.isLoaded()) {
                      if (favo_mplay.isPlaying()){favo_mplay.stop();}
                      gwImagesDef_fav[helpPosit]=assist_v;
                      gwAnimDef[helpPosit]=anm_assist_v;
                      notifyDataSetChanged();}
              }
          };

        // Toggles this row's slide panel. The playing row returns to rest, gwAnimDef[0] is reset
        // and the preview stops first. Clearing every gwSlideE entry leaves at most one panel
        // marked open after the redraw.
        OnClickListener menuListener = new OnClickListener() {
              @Override
              public void onClick(View v) {
                  gwImagesDef_fav[helpPosit]=assist_v;
                  gwAnimDef[helpPosit]=anm_assist_v;
                  gwAnimDef[0] =gwAnimDef_2[0];
                  if(favo_mplay.isPlaying()){favo_mplay.stop();}
                  holder1.hld_ghst_ref.clearFocus();
                  for(int i=0;i<mellodiesFiltList.size();i++){
                      gwSlideE[i]=0;
                  }

                  // A visible panel on this row means close it. Otherwise it is marked open and
                  // its buttons take their backgrounds from slideMenuImages slots 0, 3, 2 and 4.
                  if(holder1.slidm_container.getVisibility()==View.VISIBLE){
                      holder1.slidm_container.setVisibility(View.GONE);
                      gwSlideE[position]=0;
                      notifyDataSetChanged();
                  }

                  else{
                      gwSlideE[position]=1;
                      notifyDataSetChanged();
                      int[] slidemenuitems = afavPoint.slideMenuImages(momentaryPosition);
                      holder1.tast_sld_ringset.setBackgroundResource(slidemenuitems[0]);
                      holder1.tast_sld_alarmset.setBackgroundResource(slidemenuitems[3]);
                      holder1.tast_sld_notifset.setBackgroundResource(slidemenuitems[2]);
                      holder1.tast_sld_favset.setBackgroundResource(slidemenuitems[4]);
                      notifyDataSetChanged();
                  }
          }
        };

        // The sub-buttons get this row's listeners, and an open menu its button states, on every
        // bind, so a recycled view never acts for the row it showed before.
        OnClickListener ringtoneListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each panel button first stops the preview and puts the last played row back at
                // rest. It then applies its slot through the activity and refreshes its own
                // background from slideMenuImages.
                gwImagesDef_fav[helpPosit]=assist_v;
                gwAnimDef[helpPosit]=anm_assist_v;
                // Row 0's animation goes back to rest whichever row was playing.
                gwAnimDef[0] =gwAnimDef_2[0];
                if(favo_mplay.isPlaying()){favo_mplay.stop();}
                // The first argument is the same slot used to index slideMenuImages: 0
                // ringtone, 3 alarm, 2 notification, 1 contact, 4 favourite.
                afavPoint.funcAllSlideSetUnset(0,position);
                int[] slidemenuitems = afavPoint.slideMenuImages(momentaryPosition);
                holder1.tast_sld_ringset.setBackgroundResource(slidemenuitems[0]);
                notifyDataSetChanged();
            }
        };

        OnClickListener alarmListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                gwImagesDef_fav[helpPosit]=assist_v;
                gwAnimDef[helpPosit]=anm_assist_v;
                gwAnimDef[0] =gwAnimDef_2[0];
                if(favo_mplay.isPlaying()){favo_mplay.stop();}
                afavPoint.funcAllSlideSetUnset(3,position);
                int[] slidemenuitems = afavPoint.slideMenuImages(momentaryPosition);
                holder1.tast_sld_alarmset.setBackgroundResource(slidemenuitems[3]);
                notifyDataSetChanged();
            }
        };

        OnClickListener notificationListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                gwImagesDef_fav[helpPosit]=assist_v;
                gwAnimDef[helpPosit]=anm_assist_v;
                gwAnimDef[0] =gwAnimDef_2[0];
                if(favo_mplay.isPlaying()){favo_mplay.stop();}
                afavPoint.funcAllSlideSetUnset(2,position);
                int[] slidemenuitems = afavPoint.slideMenuImages(momentaryPosition);
                holder1.tast_sld_notifset.setBackgroundResource(slidemenuitems[2]);
                notifyDataSetChanged();
            }
        };

        OnClickListener contactListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                gwImagesDef_fav[helpPosit]=assist_v;
                gwAnimDef[helpPosit]=anm_assist_v;
                gwAnimDef[0] =gwAnimDef_2[0];
                if(favo_mplay.isPlaying()){favo_mplay.stop();}
                // Contact redraws before delegating and refreshes no background of its own.
                notifyDataSetChanged();
                afavPoint.funcAllSlideSetUnset(1,position);
            }
        };

        OnClickListener favoriteListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                gwImagesDef_fav[helpPosit]=assist_v;
                gwAnimDef[helpPosit]=anm_assist_v;
                gwAnimDef[0] =gwAnimDef_2[0];
                if(favo_mplay.isPlaying()){favo_mplay.stop();}
                afavPoint.funcAllSlideSetUnset(4,position);
                int[] slidemenuitems = afavPoint.slideMenuImages(momentaryPosition);
                holder1.tast_sld_favset.setBackgroundResource(slidemenuitems[4]);
                notifyDataSetChanged();
            }
        };
        holder1.tast_sld_ringset.setOnClickListener(ringtoneListener);
        holder1.tast_sld_alarmset.setOnClickListener(alarmListener);
        holder1.tast_sld_notifset.setOnClickListener(notificationListener);
        holder1.tast_sld_contactset.setOnClickListener(contactListener);
        holder1.tast_sld_favset.setOnClickListener(favoriteListener);
        if(gwSlideE[position]==1){
            int[] slidemenuitems = afavPoint.slideMenuImages(momentaryPosition);
            holder1.tast_sld_ringset.setBackgroundResource(slidemenuitems[0]);
            holder1.tast_sld_alarmset.setBackgroundResource(slidemenuitems[3]);
            holder1.tast_sld_notifset.setBackgroundResource(slidemenuitems[2]);
            holder1.tast_sld_favset.setBackgroundResource(slidemenuitems[4]);
        }

        // Stops the preview, restores the playing row, and opens the activity's credits dialog for
        // this row.
        OnClickListener creditsListener = new OnClickListener() {
              @Override
              public void onClick(View v) {
                  gwImagesDef_fav[helpPosit]=assist_v;
                  gwAnimDef[helpPosit]=anm_assist_v;
                  gwAnimDef[0] =gwAnimDef_2[0];
                  if(favo_mplay.isPlaying()){favo_mplay.stop();}
                  holder1.hld_ghst_ref.clearFocus();
                  afavPoint.showCreditsDialog(position);
          }
        };
        // Preview button, name, duration area and animation all share the play listener. The down
        // arrow toggles the panel and the slide arrow opens credits.
        iholder.hld_ghst_ref.setOnClickListener(playListener);
        iholder.tast_nomeitm.setOnClickListener(playListener);
        iholder.several_options.setOnClickListener(menuListener);
        iholder.containtxtdur.setOnClickListener(playListener);
        iholder.text_durat.setOnClickListener(playListener);
        iholder.text_head_durat.setOnClickListener(playListener);
        iholder.tast_ring.setOnClickListener(playListener);
        iholder.slidm_arrow.setOnClickListener(creditsListener);
		return convertView;
	}
	/**
	 * Exposes the single preview player to the owning activity.
	 */
	public PlayrFav getRingtFavPlayer(){ return favo_mplay; }
	/**
	 * Passes the focus change straight to the activity.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		 afavPoint.onWindowFocusChanged(hasFocus);
	}
	/**
	 * BaseAdapter has no touch callback, so this runs only when called directly. ACTION_DOWN
	 * restarts the last started animation, which needs a play tap to have set anmDrawb. Other
	 * actions go to the activity, and its result is returned.
	 */
	public boolean onTouchEvent(MotionEvent event) {
	     // Check if we're in the down action, otherwise pass the event to the activity.
		boolean resulta=true;
		 int action = event.getAction();
	     if (action==MotionEvent.ACTION_DOWN){ anmDrawb.start();}
	     else{resulta=afavPoint.onTouchEvent(event);}
	     return resulta;}
	/**
	 * Caches one row's views in the row's tag so that recycled rows skip findViewById.
	 */
	static class ViewHolder{
		ImageView hld_ghst_ref;
		ImageView several_options;
		RelativeLayout hld_limiter;
		Button tast_nomeitm;
		ImageView tast_ring;
		TextView text_head_durat;
		TextView text_durat;
		LinearLayout containtxtdur;
		ImageView slidm_arrow;
		Button tast_sld_ringset;
		Button tast_sld_alarmset;
		Button tast_sld_notifset;
		Button tast_sld_contactset;
		Button tast_sld_favset;
		RelativeLayout slidm_container;
		Button bt_closealert;
	}    	
}
