package com.IxteVo.birdringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {
    static final String[] NAMES = {"Robin", "Wren", "Blackbird", "Nightingale", "Cuckoo", "Skylark"};
    static final String[] LENGTHS = {"0:02", "0:01", "0:03", "0:02", "0:01", "0:03"};

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static PlayrRing player(MainListActivity main) {
        GridView grid = main.findViewById(R.id.lead_gview_body);
        return ((AdaptGWMain) grid.getAdapter()).getPlayerRing();
    }

    static boolean keyPlays(MainListActivity main, int position) {
        ImageView key = Host.row(main, position).findViewById(R.id.tast_rtone);
        return key.getDrawable() instanceof AnimationDrawable;
    }

    @Test
    public void startShowsEverySoundWithItsLengthAndTheBottomBar() {
        Host.phone(false);
        MainListActivity main = Host.launch();

        GridView grid = main.findViewById(R.id.lead_gview_body);
        assertEquals(NAMES.length, grid.getAdapter().getCount());
        for (int i = 0; i < NAMES.length; i++) {
            View row = Host.row(main, i);
            assertEquals(NAMES[i], text(row, R.id.tast_nameitm));
            assertEquals(LENGTHS[i], text(row, R.id.textDurat));
        }
        View screen = main.getWindow().getDecorView();
        assertEquals("Home", text(screen, R.id.dmTastHome));
        assertEquals("Favourites", text(screen, R.id.dmTastFavorite));
        assertEquals("Info", text(screen, R.id.dmTastInfo));
        assertEquals("More apps", text(screen, R.id.dmTastMoreaps));
        assertEquals(View.GONE, main.findViewById(R.id.llgbanDinmDownBan).getVisibility());
        assertEquals("0", main.r_fnct("vnmbr_tp"));
        assertEquals("0", main.r_fnct("vdtFlwh"));
        assertEquals("1", main.r_fnct("vd_reser"));

        Host.phone(true);
        assertEquals(View.VISIBLE, Host.launch().findViewById(R.id.llgbanDinmDownBan).getVisibility());
    }

    @Test
    public void tapPlaysASoundAgainStopsItAnotherSwitchesAndItRestsAfterItsLength() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        PlayrRing player = player(main);

        Host.tap(main, 0, R.id.tast_nameitm);
        assertTrue(player.isPlaying());
        assertEquals("soundsbox/b01_robin.wav", Host.played.get(Host.played.size() - 1));
        Host.tap(main, 0, R.id.tast_rtone);
        assertFalse(player.isPlaying());

        Host.tap(main, 0, R.id.textDurat);
        Host.tap(main, 1, R.id.itmarw_rdown_horizon);
        assertTrue(player.isPlaying());
        assertEquals("soundsbox/b02_wren.wav", Host.played.get(Host.played.size() - 1));
        assertTrue(keyPlays(main, 1));
        assertEquals("4", main.r_fnct("vnmbr_tp"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.DURATION_MS));
        assertFalse(player.isPlaying());
        assertFalse(keyPlays(main, 1));
    }
}
