package com.IxteVo.birdringtones;

import static com.IxteVo.birdringtones.MainListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

    /** Marks the sounds at these positions favourite on the main grid, then opens Favourites. */
    static FavoriteListActivity favourites(int... positions) {
        Host.phone(false);
        MainListActivity main = Host.launch();
        for (int position : positions) {
            Host.tap(main, position, R.id.downarrow_slide_open);
            Host.tap(main, position, R.id.smTastFav);
        }
        main.findViewById(R.id.dmTastFavorite).performClick();
        return (FavoriteListActivity) Host.follow(main);
    }

    static PlayrFav player(FavoriteListActivity fav) {
        GridView grid = fav.findViewById(R.id.lead_gview_body);
        return ((AdaptGWFavorite) grid.getAdapter()).getRingtFavPlayer();
    }

    @Test
    public void favouritesListJustTheFavouritesWithTheirLengthsAndPlayThem() {
        FavoriteListActivity fav = favourites(1, 3);

        GridView grid = fav.findViewById(R.id.lead_gview_body);
        assertEquals(2, grid.getAdapter().getCount());
        View wren = Host.row(fav, 0);
        assertEquals("Wren", text(wren, R.id.tast_nameitm));
        assertEquals("0:01", text(wren, R.id.textDurat));
        View nightingale = Host.row(fav, 1);
        assertEquals("Nightingale", text(nightingale, R.id.tast_nameitm));
        assertEquals("0:02", text(nightingale, R.id.textDurat));

        Host.tap(fav, 1, R.id.tast_nameitm);
        assertTrue(player(fav).isPlaying());
        assertEquals("soundsbox/b04_nightingale.wav", Host.played.get(Host.played.size() - 1));
    }

    @Test
    public void favouritesMenuSetsAndUnsetsEveryToneAndAContactsRingtone() {
        FavoriteListActivity fav = favourites(2);
        MainListActivityTest.setAndUnsetEveryTone(fav);
        MainListActivityTest.setAsContactRingtone(fav, "b03_blackbird.wav");
    }
}
