/*
 * Robolectric tests of the favourites grid, run on a fake phone that Host sets up. Each test calls
 * the favourites helper, which must run its steps in order: set up the phone, launch the main
 * grid, mark rows favourite through their menus, then follow the Favourites bar button. Several
 * checks call MainListActivityTest's static helpers on this screen, so the favourites grid is held
 * to the same menu, tone, credits and info behaviour as the main grid. Host's static played list
 * and controller map tie the calls of one test together.
 */
package com.IxteVo.birdringtones;

import static com.IxteVo.birdringtones.MainListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

    /** Marks the sounds at these positions favourite on the main grid, then opens Favourites. */
    static FavoriteListActivity favourites(int... positions) {
        // Host.phone resets Host's played list and controller map and installs the fake providers,
        // so it has to come before launch; false leaves both Wi-Fi and mobile disconnected.
        Host.phone(false);
        MainListActivity main = Host.launch();
        for (int position : positions) {
            // Positions are main-grid positions: favourites(1, 3) marks Wren and Nightingale,
            // which the favourites grid then shows at 0 and 1, in main-list order.
            Host.fromMenu(main, position, R.id.smTastFav);
        }
        main.findViewById(R.id.dmTastFavorite).performClick();
        // follow pauses the main grid and starts the intent it sent last, the one the Favourites
        // button asked for.
        return (FavoriteListActivity) Host.follow(main);
    }

    static PlayrFav player(FavoriteListActivity fav) {
        GridView grid = fav.findViewById(R.id.lead_gview_body);
        // The player is read from the adapter now attached to the grid, not kept from an earlier
        // call.
        return ((AdaptGWFavorite) grid.getAdapter()).getRingtFavPlayer();
    }

    @Test
    public void favouritesListJustTheFavouritesWithTheirLengthsAndPlayThem() {
        FavoriteListActivity fav = favourites(1, 3);

        GridView grid = fav.findViewById(R.id.lead_gview_body);
        assertEquals(2, grid.getAdapter().getCount());
        View wren = Host.row(fav, 0);
        assertEquals("Wren", text(wren, R.id.tast_nameitm));
        // Host reports every sound as 2000 ms long, yet Wren shows 0:01 here, so these lengths are
        // not the player's reported duration.
        assertEquals("0:01", text(wren, R.id.textDurat));
        View nightingale = Host.row(fav, 1);
        assertEquals("Nightingale", text(nightingale, R.id.tast_nameitm));
        assertEquals("0:02", text(nightingale, R.id.textDurat));

        Host.tap(fav, 1, R.id.tast_nameitm);
        assertTrue(player(fav).isPlaying());
        // Favourites row 1 plays the main list's b04 file, not Wren, which sits at main position
        // 1.
        assertEquals("soundsbox/b04_nightingale.wav", Host.lastPlayed());

        ((AdaptGWFavorite) grid.getAdapter()).onWindowFocusChanged(true);
        // In touch mode a phone often has no focused view; both ways of switching rows still play.
        shadowOf(fav).setCurrentFocus(null);
        // Tapping row 0 and then row 1 leaves row 1 playing: a tap on another row switches the
        // sound rather than stopping it.
        Host.tap(fav, 0, R.id.tast_nameitm);
        Host.tap(fav, 1, R.id.tast_nameitm);
        assertTrue(player(fav).isPlaying());
        assertEquals("soundsbox/b04_nightingale.wav", Host.lastPlayed());
        player(fav).stop();
        assertEquals(0, player(fav).prepareResource());
    }

    @Test
    public void favouritesMenuSetsAndUnsetsEveryToneAndAContactsRingtone() {
        // Only Blackbird is marked, so it becomes favourites row 0, the row the shared helpers act
        // on; this is why they are given b03_blackbird.wav.
        FavoriteListActivity fav = favourites(2);
        MainListActivityTest.setAndUnsetEveryTone(fav, "b03_blackbird.wav");
        MainListActivityTest.setAsContactRingtone(fav, "b03_blackbird.wav");
        // refusedTone runs last because it installs a media provider that refuses every insert for
        // the rest of the test.
        MainListActivityTest.refusedTone(fav);
    }

    @Test
    public void removingAFavouriteReopensTheScreenWithoutIt() {
        FavoriteListActivity fav = favourites(1, 3);
        // Position 0 of the favourites grid is Wren.
        Host.fromMenu(fav, 0, R.id.smTastFav);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        // The screen is not updated in place: it finishes and asks to be started again, and follow
        // then stops and destroys the finished instance.
        assertTrue(fav.isFinishing());

        FavoriteListActivity again = (FavoriteListActivity) Host.follow(fav);
        GridView grid = again.findViewById(R.id.lead_gview_body);
        assertEquals(1, grid.getAdapter().getCount());
        // Nightingale moves up from favourites row 1 to row 0.
        assertEquals("Nightingale", text(Host.row(again, 0), R.id.tast_nameitm));
    }

    @Test
    public void favouritesShowTheCreditsAndInfoOfTheirOwnRows() {
        FavoriteListActivity fav = favourites(1, 3);
        // Favourites row 1 must show Nightingale's credits, not those of Wren at main position 1.
        MainListActivityTest.credits(fav, 1, "Nightingale tone, 2200 Hz", "soundsbox/b04_nightingale.wav",
                "Placeholder tone made for this app (2 s)");
        // infoDialogThenAbout leaves the screen finishing and returns the intent that About sent.
        Intent about = MainListActivityTest.infoDialogThenAbout(fav);
        assertEquals(InformActivity.class.getName(), about.getComponent().getClassName());
    }

    /** A tone set on a favourite is saved at that sound's place in the whole list. */
    @Test
    public void aToneSetOnAFavouriteIsKeptForThatSoundOnTheMainGrid() {
        FavoriteListActivity fav = favourites(1, 3);
        // This opens the menu of favourites row 1, which holds Nightingale.
        Host.tap(fav, 1, R.id.downarrow_slide_open);
        // The grid may hand the open row a view that showed another row: its buttons act for it.
        GridView grid = fav.findViewById(R.id.lead_gview_body);
        // getView rebinds row 0's view for position 1, so its alarm button must act for
        // Nightingale.
        grid.getAdapter().getView(1, Host.row(fav, 0), grid).findViewById(R.id.smTastAlarm).performClick();
        // The rebound view now shows dg_basic_2 on its arrow, whereas a closed row shows
        // dg_basic_1.
        assertEquals(R.drawable.dg_basic_2, MainListActivityTest.image(Host.row(fav, 0), R.id.itmarw_rdown_horizon));
        // The alarm is set off the main thread, so the test polls until the system alarm URI
        // appears.
        Host.until(() -> RingtoneManager.getActualDefaultRingtoneUri(fav, RingtoneManager.TYPE_ALARM) != null);

        fav.findViewById(R.id.dmTastHome).performClick();
        MainListActivity main = (MainListActivity) Host.follow(fav);
        // Main position 3 is Nightingale: its alarm and favourite buttons must show as set.
        Host.tap(main, 3, R.id.downarrow_slide_open);
        assertEquals(R.drawable.postimg_alarm_p, MainListActivityTest.background(Host.row(main, 3), R.id.smTastAlarm));
        assertEquals(R.drawable.postimg_favo_p, MainListActivityTest.background(Host.row(main, 3), R.id.smTastFav));
        // Wren, at main position 1, stays unset: the tone is stored under the main-list place of
        // the sound (3), not under its favourites position (1).
        Host.tap(main, 1, R.id.downarrow_slide_open);
        assertEquals(R.drawable.postimg_alarm_n, MainListActivityTest.background(Host.row(main, 1), R.id.smTastAlarm));
    }

    @Test
    public void backFromFavouritesReturnsToTheMainGrid() {
        FavoriteListActivity fav = favourites(1);
        // Back finishes favourites and asks for the main grid.
        fav.onBackPressed();
        assertTrue(fav.isFinishing());
        assertTrue(Host.follow(fav) instanceof MainListActivity);
    }
}
