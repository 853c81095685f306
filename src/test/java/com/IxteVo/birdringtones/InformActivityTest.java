/*
 * Tests the info screen, reached through the main grid's Info dialog and its About button, and the
 * More apps button shared by all three screens. infoScreen sets up a fresh phone and a new main
 * grid each time, so one test can reach the info screen again after a bar button has finished it.
 * Each bar button or Back finishes the info screen, and follow then starts the screen it asked
 * for.
 */
package com.IxteVo.birdringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InformActivityTest {

    static InformActivity infoScreen() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        main.findViewById(R.id.dmTastInfo).performClick();
        // The dialog is taken as the latest one shown, so the Info tap must come directly before.
        ShadowDialog.getLatestDialog().findViewById(R.id.toAboutButton).performClick();
        return (InformActivity) Host.follow(main);
    }

    @Test
    public void infoScreenBarLeadsHomeToFavouritesToItsDialogAndBack() {
        InformActivity info = infoScreen();
        info.findViewById(R.id.dmTastInfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());

        info.findViewById(R.id.dmTastFavorite).performClick();
        assertTrue(info.isFinishing());
        // follow stops and destroys the finished info screen and starts Favourites.
        assertTrue(Host.follow(info) instanceof FavoriteListActivity);

        // The last screen has finished, so a fresh one is built before the Home button is tested.
        info = infoScreen();
        info.findViewById(R.id.dmTastHome).performClick();
        assertTrue(info.isFinishing());
        assertTrue(Host.follow(info) instanceof MainListActivity);

        info = infoScreen();
        info.onBackPressed();
        assertTrue(info.isFinishing());
        assertTrue(Host.follow(info) instanceof MainListActivity);
    }

    static void assertStoreSearch(Activity screen) {
        screen.findViewById(R.id.dmTastMoreaps).performClick();
        // getNextStartedActivity takes the intent off the queue, so a later follow sees only
        // intents sent after it.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the start of the store query is checked, not the name that follows it.
        assertTrue(store.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void moreAppsOnEachScreenSearchesTheStoreForTheCreator() {
        InformActivity info = infoScreen();
        assertStoreSearch(info);
        info.findViewById(R.id.dmTastFavorite).performClick();
        // More apps does not finish the screen, and its intent was already taken, so follow starts
        // Favourites.
        FavoriteListActivity fav = (FavoriteListActivity) Host.follow(info);
        assertStoreSearch(fav);
        fav.findViewById(R.id.dmTastHome).performClick();
        // Home on favourites leads to the main grid, which gets the same More apps check.
        assertStoreSearch(Host.follow(fav));
    }
}
