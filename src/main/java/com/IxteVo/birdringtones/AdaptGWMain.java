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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter liste zvonjava: reprodukcija, animacija tastera i slide meni
 * svake stavke.
 */
public class AdaptGWMain extends BaseAdapter {

	/**
	 * Caches a row's child views in the convertView tag, so a recycled row skips findViewById.
	 */
	public class ViewHolder {

		ImageView hld_ghst_ref;

		ImageView several_options;

		Button tast_nomeitm;

		Button bt_closealert;

		ImageView tast_ring;

		ImageView slidm_arrow;

		RelativeLayout slidm_container;

		RelativeLayout hld_limiter;

		LinearLayout containtxtdur;

		TextView text_durat;

		TextView text_head_durat;

		Button tast_sld_ringset;

		Button tast_sld_alarmset;

		Button tast_sld_notifset;

		Button tast_sld_contactset;

		Button tast_sld_favset;

	}

	// deklaracija konteksta
	private Context mContext;

	// deklaracija nosaca funkcionalnosti
	private MainListActivity leadPoint;

	// deklaracija liste poziva objekata zvonjava
	private ArrayList<KlsRingtone> mellodiesList;

	// deklaracija objekta player-a samostalnog za funkcionalnosti melodija
	private PlayrRing lead_mplay;

	// trajanje za akciju funkcionalnosti
	int ringdurat_ms;

	// referenca za stvarno pomeranje
	private int ofmeCurPos;

	private int assist_v, anm_assist_v;

	// deklaracija pomocne promenljive
	private int helpPosit;

	AnimationDrawable anmDrawb;

	private int[] gwImagesDef;

	private int[] gwImagesHov;

	int[] gwImagesHov_pom;

	private int[] gwImagesXml;

	private int [] gwImagesDef_2;
	
	private int total_ringtones;

	private int ringto_sum;

	private int[] gwAnimDef;

	private int[] gwAnimHov;

	private int[] gwAnimDef_2;

	private int[] gwSlideE;

	private String[] durt_ringt;

	private String[] ar_license1;

    private String[] ar_license2;

    private String[] ar_license3;


	boolean mStart;

	// deklaracija rukovaoca za zadrsku
	Handler handler;

	private int isPosChanged = 0;

	// memorija stvarne pozicije koja je u hover stanju
	public int memStartPos;

	int selectedPosit;

	// inicijalno pozicija kojoj se tek priraslo ka sada
	private int agoClickPosit = -1;

	// konstruktor klas-e adaptera
	public AdaptGWMain(MainListActivity ref, ArrayList<KlsRingtone> mellodiesList,
                       int[] gwImagesHov, int[] gwImagesDef, int[] gwImagesXml,
                       int[] gwImagesDef_2, int total_ringtones, int[] gwAnimDef,
                       int[] gwAnimHov, int[] gwAnimDef_2, int[] gwSlideE,
                       String[] durtRingt, String[] arlicense1, String[] arlicense2, String[] arlicense3) {

		super();

		// Handler() binds to the Looper of the constructing thread. The adapter must be created on
		// the UI thread, because the posted runnables touch views and call notifyDataSetChanged.
		handler = new Handler();

		this.leadPoint = ref;

		this.mellodiesList = mellodiesList;

		// One PlayrRing is shared by every row. Its isPlaying state decides whether a click starts
		// playback or stops and switches it.
		lead_mplay = new PlayrRing(ref);

		this.gwImagesHov = gwImagesHov;

		this.gwImagesDef = gwImagesDef;

		this.gwImagesXml = gwImagesXml;

		this.gwImagesDef_2 = gwImagesDef_2;

		// Row 0 at rest is what the slide and dialog handlers put back before any row has played.
		this.assist_v = gwImagesDef_2[0];
		
		this.total_ringtones = total_ringtones;

		this.gwAnimDef = gwAnimDef;

		this.gwAnimHov = gwAnimHov;

		this.gwAnimDef_2 = gwAnimDef_2;

		this.gwSlideE = gwSlideE;

		this.durt_ringt = durtRingt;

		this.ar_license1 = arlicense1;

        this.ar_license2 = arlicense2;

        this.ar_license3 = arlicense3;
	};

	@Override
	public int getCount() {
		// The list size sets the row count. All int and String arrays given to the constructor are
		// indexed by the same position.
		return mellodiesList.size();
	}

	@Override
	public Object getItem(int position) {
		return mellodiesList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;



		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) leadPoint
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// root view activity
			convertView = inflater.inflate(R.layout.templ_item, parent, false);

			holder = new ViewHolder();

			// hold hover imageview. 
			holder.hld_ghst_ref = (ImageView) convertView
					.findViewById(R.id.itmarw_rdown_horizon);

			// view title-casa poziva
			holder.tast_nomeitm = (Button) convertView
					.findViewById(R.id.tast_nameitm);

			holder.tast_nomeitm.setTypeface(leadPoint.fntStyle);

			// strelica dole za otvaranje slide menija
			holder.several_options = (ImageView) convertView
					.findViewById(R.id.downarrow_slide_open);

			// barijera linije stavke
			holder.hld_limiter = (RelativeLayout) convertView
					.findViewById(R.id.line_item_barrier);

			// deklarisan animirani view
			holder.tast_ring = (ImageView) convertView
					.findViewById(R.id.tast_rtone);

			// deklarisan tekstualni view prikaza trajanja rington-a
			holder.text_durat = (TextView) convertView
					.findViewById(R.id.textDurat);

			// deklarisan tekstualni view heada prikaza trajanja rington-a
			holder.text_head_durat = (TextView) convertView
					.findViewById(R.id.textHeadDurat);

			// deklarisan container tekstualnog view-ja trajanja rington-a
			holder.containtxtdur = (LinearLayout) convertView
					.findViewById(R.id.durat_length_container);

			// deklarisan arrow-buuton slide-out frejma
			holder.slidm_arrow = (ImageView) convertView
					.findViewById(R.id.arrow_slidem);

			// deklarisan container slide menija
			holder.slidm_container = (RelativeLayout) convertView
					.findViewById(R.id.slidebottomm_container_out);

			// deklarisani tasteri slide menija
			holder.tast_sld_ringset = (Button) convertView
					.findViewById(R.id.smTastRing);
			holder.tast_sld_alarmset = (Button) convertView
					.findViewById(R.id.smTastAlarm);
			holder.tast_sld_notifset = (Button) convertView
					.findViewById(R.id.smTastNotif);
			holder.tast_sld_contactset = (Button) convertView
					.findViewById(R.id.smTastContact);
			holder.tast_sld_favset = (Button) convertView
					.findViewById(R.id.smTastFav);


			//Dodaje im se liderov font.
			holder.tast_sld_ringset.setTypeface(leadPoint.fntStyle,
					Typeface.BOLD);
			holder.tast_sld_alarmset.setTypeface(leadPoint.fntStyle,
					Typeface.BOLD);
			holder.tast_sld_notifset.setTypeface(leadPoint.fntStyle,
					Typeface.BOLD);
			holder.tast_sld_contactset.setTypeface(leadPoint.fntStyle,
					Typeface.BOLD);
			holder.tast_sld_favset.setTypeface(leadPoint.fntStyle,
					Typeface.BOLD);

			// deklarisan close taster
			holder.bt_closealert = (Button) convertView
					.findViewById(R.id.closeButton);

			// laut slide tastera je sakriven na startu
			holder.slidm_container.setVisibility(View.GONE);

			// settovan je novi tag layout-a
			convertView.setTag(holder);

			// mContext is assigned only when a row is first inflated.
			mContext = leadPoint;

		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// Images and animations are read from gwImagesDef and gwAnimDef, which the click handlers
		// overwrite. A rebind therefore shows each row's current hover or idle state. Every
		// per-position array must be at least getCount() long.
		holder.hld_ghst_ref.setImageResource(gwImagesDef[position]);
		holder.hld_ghst_ref.setTag(position);

		holder.tast_nomeitm.setText(mellodiesList.get(position).getFormedName());
				
		holder.tast_nomeitm.setTag(position);

		holder.tast_nomeitm.getBackground().setAlpha(0);

		holder.tast_nomeitm.setBackgroundColor(Color.TRANSPARENT);

		holder.tast_ring.setTag(position);

		holder.tast_ring.setImageResource(gwAnimDef[position]);

		holder.several_options.setTag(position);

		holder.slidm_arrow.setTag(position);

		holder.slidm_container.setTag(position);

		// The slide container's view id is set to its position and changes whenever the row is
		// rebound.
		holder.slidm_container.setId(position);

		holder.text_durat.setTag(position);

		
		holder.text_durat.setText(durt_ringt[position]);
		
		holder.text_head_durat.setTag(position);
				
				holder.text_head_durat.setText(R.string.txt_head_length);
		
		// Rows are recycled, so menu visibility must be set in both branches. Otherwise a reused
		// view would keep the open or closed state of the row it showed before.
		if (gwSlideE[position] == 1) {

			holder.slidm_container.setVisibility(View.VISIBLE);

		} else {

			holder.slidm_container.setVisibility(View.GONE);

		}
		
        // These finals let the listeners, which are created anew on each bind, reach the holder
        // and position of this bind.
        final ViewHolder holderCopy = holder;
        final int momentaryPosition = position;

		// marker klika na sliku.
		View.OnClickListener playListener = new View.OnClickListener() {



			@Override

			public void onClick(View v) {


                // The click count is stored as text under "vnmbr_tp" and incremented on every play
                // click. Integer.valueOf throws NumberFormatException if the stored value is not
                // numeric.
                String tapCountText = leadPoint.readFile("vnmbr_tp");

                int tapCount = Integer.valueOf(tapCountText);

                tapCount++;

                tapCountText = Integer.toString(tapCount);

                leadPoint.writeFile(tapCountText, "vnmbr_tp");


				String oneTimeText = leadPoint.readFile("is_onetm");

				int oneTime = Integer.valueOf(oneTimeText);


                // interstitial reklama na 8. i 25. kliku
				if ( tapCount == 8 && oneTime == 0 ) {

                    if (leadPoint.interstitial2.isLoaded()) {

                        leadPoint.interstitial2.show();

                    }

                }

                if ( tapCount == 25 && oneTime == 0 ) {

                    if (leadPoint.interstitial3.isLoaded()) {

                        leadPoint.interstitial3.show();

                        leadPoint.writeFile("1", "is_onetm");
                    }

				}

				// The previously clicked row is captured before agoClickPosit is overwritten. The
				// switch branches below reset that row to its default resources.
				memStartPos = agoClickPosit;

				// pozicija stvarno kliknuta je zamnjena promenljivoj nosaca
				// objekta
				ofmeCurPos = position;

				// The clicked row's default image and animation are saved here. The delayed
				// runnable, the completion listener and the slide handlers write them back into
				// gwImagesDef and gwAnimDef to return that row to idle.
				assist_v = gwImagesDef_2[ofmeCurPos];

				helpPosit = momentaryPosition;

				anm_assist_v = gwAnimDef_2[ofmeCurPos];

				if (!lead_mplay.isPlaying()) {

					lead_mplay.setFileForPlay(mellodiesList.get(momentaryPosition).getRingFileTitle());

					ringdurat_ms = lead_mplay.getDurationMs();

					int reallyDurat = lead_mplay.prepareResource();

					lead_mplay.play();

					holderCopy.tast_ring.setImageResource(gwAnimHov[helpPosit]);

					// The cast requires every gwAnimHov resource to be an AnimationDrawable; any
					// other drawable throws ClassCastException.
					anmDrawb = (AnimationDrawable) holderCopy.tast_ring.getDrawable();

						anmDrawb.start();

					if (handler != null) {

						// removeCallbacksAndMessages(null) drops every pending callback. The reset
						// timer of a previously played row therefore cannot fire during the new
						// playback and restore the wrong row.
						handler.removeCallbacksAndMessages(null);

						handler = null;

					}

					handler = new Handler();

                    // kreiran runnable

					Runnable runc = new Runnable() {
						// zadrska
						@Override
						public void run() {

							if (lead_mplay.isPlaying()) {

								lead_mplay.stop();

							}

							gwImagesDef[helpPosit] = assist_v;

							gwAnimDef[helpPosit] = anm_assist_v;

							AdaptGWMain.this.notifyDataSetChanged();

						}

					};

					// When the timer fires, it stops the player if it is still playing and
					// restores the row. reallyDurat comes from prepareResource and is used as
					// milliseconds.
					handler.postDelayed(runc, reallyDurat);

					// The completion listener restores only the image array. The animation array
					// is restored by the delayed runnable.
					lead_mplay.setOnCompletionListener(new OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									// zaustavljeno
									mp.reset();
									mp.release();

									gwImagesDef[helpPosit] = assist_v;

									AdaptGWMain.this.notifyDataSetChanged();
								}

							}

					);

					// sad se priraslo primljenoj availabilno drugog pozicija
					agoClickPosit = momentaryPosition;

					holderCopy.hld_ghst_ref.setImageResource(gwImagesHov[position]);

					isPosChanged = 0;

					// player je u playu
				} else {

					// poziv setovanog layout-a u isPlaying

					lead_mplay.stop();

					holderCopy.hld_ghst_ref.setImageResource(gwImagesXml[position]);

					holderCopy.tast_ring.setImageResource(gwAnimDef[position]);

					// ista pozicija kliknuta ponovo
					if (agoClickPosit == momentaryPosition) {

						isPosChanged = 0;

						holderCopy.hld_ghst_ref.setImageResource(gwImagesDef[momentaryPosition] = gwImagesDef_2[momentaryPosition]);

						holderCopy.tast_ring.setImageResource(gwAnimDef[momentaryPosition] = gwAnimDef_2[momentaryPosition]);

						AdaptGWMain.this.notifyDataSetChanged();

					}

					// se dosad nekod primljena pozicija se razlikuje od poziva koji se doneo
					if (agoClickPosit != momentaryPosition) {

						// absoluutno ne prve
						if (agoClickPosit != -1) {

							mellodiesList.get(agoClickPosit).setPrevPos(
									agoClickPosit);

						}

						lead_mplay.setFileForPlay(mellodiesList.get(momentaryPosition).getRingFileTitle());

						ringdurat_ms = lead_mplay.getDurationMs();

						lead_mplay.play();

						// memorisan kod stvarne zamene (ovaj)
						agoClickPosit = momentaryPosition;

						holderCopy.hld_ghst_ref.setImageResource(gwImagesHov[position]);

						// hover imageView visibility true
						holderCopy.hld_ghst_ref.setFocusable(true);

						holderCopy.hld_ghst_ref.setClickable(true);

						holderCopy.hld_ghst_ref.bringToFront();

						holderCopy.hld_ghst_ref.requestFocus();
						
						holderCopy.hld_ghst_ref.setPressed(true);

						holderCopy.tast_ring.setImageResource(gwAnimHov[position]);


						// animated tast imageView visibility true
						holderCopy.tast_ring.setFocusable(true);

						holderCopy.tast_ring.setClickable(true);

						holderCopy.tast_ring.bringToFront();

						holderCopy.tast_ring.requestFocus();
						
						holderCopy.tast_ring.setPressed(true);

						// iterator pozivi
						isPosChanged = (isPosChanged + 1) % 2;

						// se nije desila pozicija
						if (isPosChanged == 0) {

							lead_mplay.stop();									

							lead_mplay.setFileForPlay(mellodiesList.get(momentaryPosition).getRingFileTitle());

							ringdurat_ms = lead_mplay.getDurationMs();
							
							int reallyDurat = lead_mplay.prepareResource();

							lead_mplay.play();

							// sad se priraslo primljenoj pozicij
							agoClickPosit = momentaryPosition;

							// The new row takes its hover resources, and memStartPos reverts to
							// its default ones, so only one row shows the playing state after
							// notifyDataSetChanged.
							gwImagesDef[position] = gwImagesHov[position];

							gwImagesDef[memStartPos] = gwImagesDef_2[memStartPos];

							gwAnimDef[position] = gwAnimHov[position];

							gwAnimDef[memStartPos] = gwAnimDef_2[memStartPos];
							
							holderCopy.tast_ring.setImageResource(gwAnimHov[helpPosit]);

							anmDrawb = (AnimationDrawable)  holderCopy.tast_ring.getDrawable();
							
							anmDrawb.invalidateDrawable(anmDrawb);
							
							anmDrawb.invalidateSelf();
							
							anmDrawb.setVisible(false, true);
							
							anmDrawb.start();
							
							holderCopy.hld_ghst_ref.clearFocus();

							AdaptGWMain.this.notifyDataSetChanged();

							// No view has focus in touch mode, and then getCurrentFocus returns null.
							if (leadPoint.getCurrentFocus() != null) leadPoint.getCurrentFocus().clearFocus();

							if (handler != null) {

								handler.removeCallbacksAndMessages(null);

								handler = null;

							}

							handler = new Handler();

							// kreiran runnable

							Runnable run2 = new Runnable() {
								// zadrska
								@Override
								public void run() {

									if (lead_mplay.isPlaying()) {

										lead_mplay.stop();

									}

									gwImagesDef[helpPosit] = assist_v;

									gwAnimDef[helpPosit] = anm_assist_v;

									AdaptGWMain.this.notifyDataSetChanged();

								}

							};

							handler.postDelayed(run2, reallyDurat);

							// se playera promenilo/ticker postove playing
						} else {

							// sad je sa ove pozicije prirastlo (sada availabilno)
							lead_mplay.stop();

							lead_mplay.setFileForPlay(mellodiesList.get(momentaryPosition).getRingFileTitle());

							ringdurat_ms = lead_mplay.getDurationMs();
							
							int reallyDurat = lead_mplay.prepareResource();

							lead_mplay.play();

							// sad je primljeno gornje first hover-iranje

							agoClickPosit = momentaryPosition;

							// defa/hover kontrole/ prevrtanja su settovana
							gwImagesDef[position] = gwImagesHov[position];

							gwImagesDef[memStartPos] = gwImagesDef_2[memStartPos];

							gwAnimDef[position] = gwAnimHov[position];

							gwAnimDef[memStartPos] = gwAnimDef_2[memStartPos];
							
							holderCopy.tast_ring.setImageResource(gwAnimHov[helpPosit]);

							anmDrawb = (AnimationDrawable)  holderCopy.tast_ring.getDrawable();
							
							anmDrawb.invalidateDrawable(anmDrawb);
							
							anmDrawb.invalidateSelf();
							
							anmDrawb.setVisible(false, true);
							
							anmDrawb.start();

							holderCopy.hld_ghst_ref.clearFocus();

							holderCopy.tast_ring.clearFocus();

							AdaptGWMain.this.notifyDataSetChanged();

							// No view has focus in touch mode, and then getCurrentFocus returns null.
							if (leadPoint.getCurrentFocus() != null) leadPoint.getCurrentFocus().clearFocus();

							if (handler != null) {

								handler.removeCallbacksAndMessages(null);

								handler = null;

							}

							handler = new Handler();

							// kreiran runnable

							Runnable run2 = new Runnable() {
								// zadrska
								@Override
								public void run() {

									if (lead_mplay.isPlaying()) {

										lead_mplay.stop();

									}

									gwImagesDef[helpPosit] = assist_v;

									gwAnimDef[helpPosit] = anm_assist_v;

									AdaptGWMain.this.notifyDataSetChanged();

								}

							};
							handler.postDelayed(run2, reallyDurat);

						}

					}

				}
								
				// On click 8 or 25, with a connection and a loaded ad, playback is stopped and the
				// clicked row is restored. This happens regardless of which branch started it
				// above.
				if ( tapCount == 8 && leadPoint.checkInternet() ) {

					if (leadPoint.interstitial2.isLoaded()) {

                        if ( lead_mplay.isPlaying() ) {

                            lead_mplay.stop();
                        }

                        gwImagesDef[helpPosit] = assist_v;

                        gwAnimDef[helpPosit] = anm_assist_v;

                        AdaptGWMain.this.notifyDataSetChanged();

					}

				}
				
				if ( tapCount == 25 && leadPoint.checkInternet() ) {

					if (leadPoint.interstitial3.isLoaded()) {

                        if ( lead_mplay.isPlaying() ) {

                            lead_mplay.stop();
                        }

                        gwImagesDef[helpPosit] = assist_v;

                        gwAnimDef[helpPosit] = anm_assist_v;

                        AdaptGWMain.this.notifyDataSetChanged();

					}

				}

			}

		};

		// slide-out container

		View.OnClickListener menuListener = new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// Every slide-menu and dialog handler stops playback and restores the last played
				// row first. gwAnimDef[0] is always reset as well.
				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

					lead_mplay.stop();
				}

				holderCopy.hld_ghst_ref.clearFocus();

				// Clearing every gwSlideE entry first means at most one row has its menu open.
				// gwSlideE must be at least as long as mellodiesList.
				for (int i = 0; i < mellodiesList.size(); i++) {
					// reset glob. mem. posit za single klik u slide/close
					gwSlideE[i] = 0;

				}

				if (holderCopy.slidm_container.getVisibility() == View.VISIBLE) {

					// hidden
					holderCopy.slidm_container.setVisibility(View.GONE);

					// VISIBILITY=0
					gwSlideE[position] = 0;

					AdaptGWMain.this.notifyDataSetChanged();

				} else {

					// VISIBILITY=1, sliden
					gwSlideE[position] = 1;

					AdaptGWMain.this.notifyDataSetChanged();

					// setup slid-manager-a (tj globalnih tipova playy-a)
					int[] slidemenuitems = leadPoint
							.slideMenuImages(momentaryPosition);

					holderCopy.tast_sld_ringset
							.setBackgroundResource(slidemenuitems[0]);

					holderCopy.tast_sld_alarmset
							.setBackgroundResource(slidemenuitems[3]);

					holderCopy.tast_sld_notifset
							.setBackgroundResource(slidemenuitems[2]);

					holderCopy.tast_sld_favset
							.setBackgroundResource(slidemenuitems[4]);

					AdaptGWMain.this.notifyDataSetChanged();

				}

			}

		};

		// The menu buttons get this row's listeners, and an open menu its button states, on
		// every bind, so a recycled view never acts for the row it showed before.
		View.OnClickListener ringtoneListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

					lead_mplay.stop();
				}

				// prosledi pozicija za tip playy-a
				// iniciran poziv glob. tipa playy ringtone
				leadPoint.funcAllSlideSetUnset(0, position);

				// setup slid-manager-a (tj globalnih tipova playy-a)
				int[] slidemenuitems = leadPoint
						.slideMenuImages(momentaryPosition);

				holderCopy.tast_sld_ringset
						.setBackgroundResource(slidemenuitems[0]);

				AdaptGWMain.this.notifyDataSetChanged();

			}

		};

		View.OnClickListener alarmListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

					lead_mplay.stop();
				}

				// prosledi pozicija za tip playy-a
				// iniciran
				// poziv glob. tipa playy

				leadPoint.funcAllSlideSetUnset(3, position);

				// setup slid-manager-a (tj
				// globalnih tipova playy-a)
				int[] slidemenuitems = leadPoint
						.slideMenuImages(momentaryPosition);

				holderCopy.tast_sld_alarmset
						.setBackgroundResource(slidemenuitems[3]);

				AdaptGWMain.this.notifyDataSetChanged();

			}

		};

		View.OnClickListener notificationListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

					lead_mplay.stop();
				}

				// prosledi pozicija za
				// tip playy-a
				// iniciran
				// poziv
				// glob. tipa playy

				leadPoint.funcAllSlideSetUnset(2, position);

				// setup slid-manager-a
				// (tj globalnih tipova
				// playy-a)
				int[] slidemenuitems = leadPoint
						.slideMenuImages(momentaryPosition);

				holderCopy.tast_sld_notifset
						.setBackgroundResource(slidemenuitems[2]);

				AdaptGWMain.this.notifyDataSetChanged();

			}

		};

		View.OnClickListener contactListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

					lead_mplay.stop();
				}

				AdaptGWMain.this.notifyDataSetChanged();

				// prosledi pozicija za tip playy-a
				// iniciran poziv glob. tipa playy
				leadPoint.funcAllSlideSetUnset(1, position);

			}

		};

		View.OnClickListener favoriteListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

					lead_mplay.stop();
				}

				// prosledi pozicija za tip playy-a
				// iniciran poziv glob. tipa playy

				leadPoint.funcAllSlideSetUnset(4, position);

				// setup slid-manager-a (tj globalnih tipova playy-a)
				int[] slidemenuitems = leadPoint
						.slideMenuImages(momentaryPosition);

				holderCopy.tast_sld_favset
						.setBackgroundResource(slidemenuitems[4]);

				AdaptGWMain.this.notifyDataSetChanged();

			}

		};

		holderCopy.tast_sld_ringset.setOnClickListener(ringtoneListener);

		holderCopy.tast_sld_alarmset.setOnClickListener(alarmListener);

		holderCopy.tast_sld_notifset.setOnClickListener(notificationListener);

		holderCopy.tast_sld_contactset
				.setOnClickListener(contactListener);

		holderCopy.tast_sld_favset.setOnClickListener(favoriteListener);

		if (gwSlideE[position] == 1) {

			int[] slidemenuitems = leadPoint.slideMenuImages(momentaryPosition);
			holderCopy.tast_sld_ringset.setBackgroundResource(slidemenuitems[0]);
			holderCopy.tast_sld_alarmset.setBackgroundResource(slidemenuitems[3]);
			holderCopy.tast_sld_notifset.setBackgroundResource(slidemenuitems[2]);
			holderCopy.tast_sld_favset.setBackgroundResource(slidemenuitems[4]);

		}

		// After stopping playback and restoring the row, the dialog is opened for this position.
		View.OnClickListener creditsListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				gwImagesDef[helpPosit] = assist_v;

				gwAnimDef[helpPosit] = anm_assist_v;

				gwAnimDef[0] = gwAnimDef_2[0];

				if (lead_mplay.isPlaying()) {

				lead_mplay.stop();

				}

				holderCopy.hld_ghst_ref.clearFocus();

				leadPoint.showCreditsDialog(position);

			}

		};

		// The hover image, title, duration views and animated key all share the play/stop
		// listener. Only several_options opens the slide menu, and only slidm_arrow opens the
		// dialog.
		holder.hld_ghst_ref.setOnClickListener(playListener);

		// vise mogucih prihvata klikcanja
		holder.tast_nomeitm.setOnClickListener(playListener);

		// marker klika na taster slide menija

		holder.several_options.setOnClickListener(menuListener);
		holder.containtxtdur.setOnClickListener(playListener); // for durat
		holder.text_durat.setOnClickListener(playListener); // for durat
		holder.text_head_durat.setOnClickListener(playListener); // head durat


		holder.tast_ring.setOnClickListener(playListener);

		holder.slidm_arrow.setOnClickListener(creditsListener);


		return convertView;
	}

	/**
	 * Exposes the shared player, so the owner can stop or query it outside the list.
	 */
	public PlayrRing getPlayerRing() {

		return lead_mplay;
	}

	// prosledjuje promenu fokusa prozora nosacu funkcionalnosti
	public void onWindowFocusChanged(boolean hasFocus) {
		leadPoint.onWindowFocusChanged(hasFocus);


	}

	/**
	 * ACTION_DOWN restarts the animation started by the last play click and consumes the event.
	 * All other events are passed to leadPoint. anmDrawb is set only by a play click.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		boolean result = false;
		
		switch (event.getAction()) {
		  case MotionEvent.ACTION_DOWN:
		    anmDrawb.start();
		    result = true;
		    break;
		  case MotionEvent.ACTION_UP:
		    break;
		}
		if(!result) result = leadPoint.onTouchEvent(event);
		return result;
		
	}

}
