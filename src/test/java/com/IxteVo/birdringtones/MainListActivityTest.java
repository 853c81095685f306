/*
 * Robolectric tests of the main sound grid, plus static helpers that FavoriteListActivityTest runs
 * on its own grid. Each test calls Host.phone, launches the manifest's launcher activity and acts
 * on rows by position, so NAMES and LENGTHS say what each position must show. The tone helpers
 * check several places at once: the system default URI, the media row it points to, the copied
 * file on external storage, the default shared preference, and the button background the row
 * shows. Helpers take an Activity, so the same steps and checks run on either grid.
 */
package com.IxteVo.birdringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import phone.PhoneProvider;

@RunWith(RobolectricTestRunner.class)
public class MainListActivityTest {
    /**
     * Row i shows NAMES[i] with length LENGTHS[i]; for example position 3 is Nightingale at 0:02,
     * although Host gives every sound 2000 ms.
     */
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
        // A playing row's key shows an AnimationDrawable; the check is by drawable type, not by
        // resource.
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
        // A fresh launch is expected to leave these three stored values at 0, 0 and 1.
        assertEquals("0", main.readFile("vnmbr_tp"));
        assertEquals("0", main.readFile("vdtFlwh"));
        assertEquals("1", main.readFile("vd_reser"));

        // A second phone call turns Wi-Fi on; only launches after it see the connection, which
        // shows the banner area.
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
        assertEquals("soundsbox/b01_robin.wav", Host.lastPlayed());
        // A tap on the key of the row that is playing stops it.
        Host.tap(main, 0, R.id.tast_rtone);
        assertFalse(player.isPlaying());

        // Row 0's length text starts Robin again, then row 1's arrow image switches to Wren.
        Host.tap(main, 0, R.id.textDurat);
        Host.tap(main, 1, R.id.itmarw_rdown_horizon);
        assertTrue(player.isPlaying());
        assertEquals("soundsbox/b02_wren.wav", Host.lastPlayed());
        assertTrue(keyPlays(main, 1));
        // Four taps have gone before this point (name, key, length, arrow image), and the stored
        // value reads 4.
        assertEquals("4", main.readFile("vnmbr_tp"));

        // Idling for the full 2000 ms lets the sound finish, after which the player is stopped and
        // the key's animation is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Host.DURATION_MS));
        assertFalse(player.isPlaying());
        assertFalse(keyPlays(main, 1));

        // In touch mode a phone often has no focused view; both ways of switching rows still play.
        shadowOf(main).setCurrentFocus(null);
        // Three switches in a row with no focused view; the last, position 4, plays b05_cuckoo.
        Host.tap(main, 2, R.id.tast_nameitm);
        Host.tap(main, 3, R.id.tast_nameitm);
        Host.tap(main, 4, R.id.tast_nameitm);
        assertTrue(player.isPlaying());
        assertEquals("soundsbox/b05_cuckoo.wav", Host.lastPlayed());
        player.stop();
        assertEquals(0, player.prepareResource());
    }

    /** The resource that an image view's picture was made from. */
    static int image(View row, int id) {
        // Compares the resource id the drawable was made from, not its pixels.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The resource that a view's background was made from. */
    static int background(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Taps each menu button of row 0, whose sound is in this file, that sets a tone, and checks
     * the tone is set, then unset.
     */
    static void setAndUnsetEveryTone(Activity screen, String file) {
        Context context = screen.getApplicationContext();
        String external = Environment.getExternalStorageDirectory().toString();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The arrays are parallel: index 0 is the ringtone, 1 the notification sound and 2 the
        // alarm.
        int[] buttons = {R.id.smTastRing, R.id.smTastNotif, R.id.smTastAlarm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] folders = {"/ringtones/", "/notifications/", "/alarms/"};
        String[] flags = {"is_ringtone", "is_notification", "is_alarm"};
        String[] prefKeys = {"ringtone", "notification", "alarm"};
        int[] setImages = {R.drawable.postimg_ring_p, R.drawable.postimg_sms_p, R.drawable.postimg_alarm_p};
        int[] unsetImages = {R.drawable.postimg_ring_n, R.drawable.postimg_sms_n, R.drawable.postimg_alarm_n};
        String[] toasts = {"Set as ringtone", "Set as notification sound", "Set as alarm sound"};
        String[] removed = {"Ringtone removed", "Notification sound removed", "Alarm sound removed"};

        // The menu is opened once and stays open, because each button toggles its tone and is
        // tapped twice.
        Host.tap(screen, 0, R.id.downarrow_slide_open);
        // The name is read from the row, so the helper works on either grid.
        String name = text(Host.row(screen, 0), R.id.tast_nameitm);
        for (int i = 0; i < buttons.length; i++) {
            final int type = types[i];
            Host.tap(screen, 0, buttons[i]);
            // Setting finishes off the main thread, so the test polls until the system URI for
            // this type exists.
            Host.until(() -> RingtoneManager.getActualDefaultRingtoneUri(context, type) != null);
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(context, type);
            try (Cursor row = context.getContentResolver().query(tone, null, null, null, null)) {
                assertTrue(row.moveToFirst());
                String data = row.getString(row.getColumnIndexOrThrow("_data"));
                // The sound is copied under that type's folder; for example ringtone b01_robin.wav
                // goes to external/ringtones/b01_robin.wav.
                assertEquals(external + folders[i] + file, data);
                assertTrue(new File(data).exists());
                assertEquals("Bird Ringtones: " + name, row.getString(row.getColumnIndexOrThrow("title")));
                // The flag for this tone type must be 1 on the media row.
                assertEquals(1, row.getInt(row.getColumnIndexOrThrow(flags[i])));
            }
            assertEquals(file, prefs.getString(prefKeys[i], null));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(setImages[i], background(Host.row(screen, 0), buttons[i]));

            // The second tap unsets the tone without polling: the idle after the tap is enough.
            Host.tap(screen, 0, buttons[i]);
            assertFalse(new File(external + folders[i] + file).exists());
            try (Cursor row = context.getContentResolver().query(tone, null, null, null, null)) {
                // The media row behind the old URI is gone.
                assertFalse(row.moveToFirst());
            }
            // The preference returns to defrfnm, not to null.
            assertEquals("defrfnm", prefs.getString(prefKeys[i], null));
            assertEquals(removed[i], ShadowToast.getTextOfLatestToast());
            assertEquals(unsetImages[i], background(Host.row(screen, 0), buttons[i]));
        }
    }

    /** A media provider that refuses to add a row, as a phone's does for a file it already lists. */
    public static class RefusingMedia extends PhoneProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null result from insert is the refusal the app must handle.
            return null;
        }
    }

    /**
     * Row 0's sound as ringtone, its menu closed, when the media provider refuses its row: not
     * set, nor shown as set.
     */
    static void refusedTone(Activity screen) {
        // This replaces the media provider for the rest of the test, so it must follow every other
        // tone check.
        Robolectric.setupContentProvider(RefusingMedia.class, "media");
        Host.fromMenu(screen, 0, R.id.smTastRing);
        // Waits for the latest dialog to close, which marks the end of the refused attempt.
        Host.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Any toast other than the success text passes, including an earlier one.
        assertNotEquals("Set as ringtone", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.postimg_ring_n, background(Host.row(screen, 0), R.id.smTastRing));
    }

    /** Sets the sound of row 0, held in this file, as the ringtone of a contact picked for it. */
    static void setAsContactRingtone(Activity screen, String file) {
        ContentResolver resolver = screen.getContentResolver();
        ContentValues ann = new ContentValues();
        ann.put(ContactsContract.Contacts.DISPLAY_NAME, "Ann");
        // The contact is inserted into PhoneProvider under the contacts authority.
        Uri contact = resolver.insert(ContactsContract.Contacts.CONTENT_URI, ann);

        Host.fromMenu(screen, 0, R.id.smTastContact);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        // Answers the pick intent with the contact's URI, as a contact picker would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        // The result is handled on the main looper, so it needs an idle before the contact is
        // read.
        Host.idle();

        String tone;
        try (Cursor row = resolver.query(contact, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // The contact's custom ringtone holds a media URI as a string, which the next query
            // follows.
            tone = row.getString(row.getColumnIndexOrThrow(ContactsContract.Contacts.CUSTOM_RINGTONE));
        }
        try (Cursor row = resolver.query(Uri.parse(tone), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            String data = row.getString(row.getColumnIndexOrThrow("_data"));
            // Contact copies go under Ringtones with a capital R, apart from the lowercase
            // ringtones folder used for the default ringtone.
            assertEquals(new File(Environment.getExternalStorageDirectory(), "Ringtones/" + file).getPath(), data);
            assertTrue(new File(data).exists());
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("is_ringtone")));
        }
        assertEquals("Set as the contact's ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuSetsASoundAsAPickedContactsRingtone() {
        Host.phone(false);
        setAsContactRingtone(Host.launch(), "b01_robin.wav");
    }

    @Test
    public void menuSetsAndUnsetsRingtoneNotificationAndAlarm() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        setAndUnsetEveryTone(main, "b01_robin.wav");
        Host.tap(main, 0, R.id.downarrow_slide_open);
        refusedTone(main);
    }

    /** The slide menu of a row, whose id the adapter sets to the row's position. */
    static View menu(View row) {
        // The menu is the grandparent of the ring button.
        return (View) row.findViewById(R.id.smTastRing).getParent().getParent();
    }

    @Test
    public void optionsArrowOpensAndClosesTheMenuShowingWhatIsSet() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        assertEquals(View.GONE, menu(Host.row(main, 2)).getVisibility());

        // fromMenu opens row 2's menu and marks Blackbird favourite; the menu stays open.
        Host.fromMenu(main, 2, R.id.smTastFav);
        View row = Host.row(main, 2);
        assertEquals(View.VISIBLE, menu(row).getVisibility());
        assertEquals(R.drawable.postimg_favo_p, background(row, R.id.smTastFav));
        assertEquals(R.drawable.postimg_ring_n, background(row, R.id.smTastRing));
        assertEquals(R.drawable.postimg_sms_n, background(row, R.id.smTastNotif));
        assertEquals(R.drawable.postimg_alarm_n, background(row, R.id.smTastAlarm));
        // Opening row 2's menu leaves row 1's closed, and closed row 0 keeps the dg_basic_1 arrow.
        assertEquals(View.GONE, menu(Host.row(main, 1)).getVisibility());
        assertEquals(R.drawable.dg_basic_1, image(Host.row(main, 0), R.id.itmarw_rdown_horizon));

        // A second tap on the arrow closes the menu.
        Host.tap(main, 2, R.id.downarrow_slide_open);
        assertEquals(View.GONE, menu(Host.row(main, 2)).getVisibility());

        // The grid may hand the open row a view that showed another row: its buttons act for it.
        Host.tap(main, 2, R.id.downarrow_slide_open);
        GridView grid = main.findViewById(R.id.lead_gview_body);
        // Passing row 0's view as the old view makes the adapter rebind it for position 2, so it
        // must show Blackbird's favourite as set.
        View recycled = grid.getAdapter().getView(2, Host.row(main, 0), grid);
        assertEquals(R.drawable.postimg_favo_p, background(recycled, R.id.smTastFav));
        // Clicking it removes Blackbird from favourites, not Robin.
        recycled.findViewById(R.id.smTastFav).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteButtonAddsAndRemovesAFavourite() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        // Robin starts with no favourite, so the first tap adds it and the second removes it.
        Host.fromMenu(main, 0, R.id.smTastFav);
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.postimg_favo_p, background(Host.row(main, 0), R.id.smTastFav));

        Host.tap(main, 0, R.id.smTastFav);
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.postimg_favo_n, background(Host.row(main, 0), R.id.smTastFav));
    }

    /** Taps the credits arrow of a row and checks its dialog, then closes it. */
    static void credits(Activity screen, int position, String... lines) {
        // The credits arrow opens a dialog with three text lines.
        Host.tap(screen, position, R.id.arrow_slidem);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // lines must hold at least three entries; for Cuckoo at position 4 they are its tone
        // label, its asset path and its placeholder note.
        assertEquals(lines[0], ((TextView) dialog.findViewById(R.id.tVLic1Sdrz)).getText().toString());
        assertEquals(lines[1], ((TextView) dialog.findViewById(R.id.tVLic2Sdrz)).getText().toString());
        assertEquals(lines[2], ((TextView) dialog.findViewById(R.id.tVLic3Sdrz)).getText().toString());
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void creditsArrowShowsTheThreeCreditLinesOfItsSound() {
        Host.phone(false);
        credits(Host.launch(), 4, "Cuckoo tone, 700 Hz", "soundsbox/b05_cuckoo.wav",
                "Placeholder tone made for this app (1 s)");
    }

    /** Opens the Info dialog, checks its link, closes it, opens it again and takes About. */
    static Intent infoDialogThenAbout(Activity screen) {
        screen.findViewById(R.id.dmTastInfo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView link = dialog.findViewById(R.id.textlnkpo);
        // Only the first URL span of the link text is checked.
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class);
        assertEquals("https://www.example.com/privacy", spans[0].getURL());
        assertTrue(((TextView) dialog.findViewById(R.id.textpo1)).getText().length() > 0);
        dialog.findViewById(R.id.closeButton).performClick();
        assertFalse(dialog.isShowing());

        // The closed dialog is not used again; Info is tapped again for a new one.
        screen.findViewById(R.id.dmTastInfo).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.toAboutButton).performClick();
        assertFalse(dialog.isShowing());
        // About closes the dialog and finishes the screen; the intent it sent is returned without
        // being followed.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void infoDialogShowsThePolicyLinkAndAboutOpensTheInfoScreen() {
        Host.phone(false);
        Intent about = infoDialogThenAbout(Host.launch());
        assertEquals(InformActivity.class.getName(), about.getComponent().getClassName());
    }

    @Test
    public void homeButtonStartsTheMainGridSingleTop() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        main.findViewById(R.id.dmTastHome).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), home.getComponent().getClassName());
        // The mask keeps only the single-top bit, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Test
    public void aNewLaunchReadsTheSavedListBackWithNamesFromTheResources() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        Host.fromMenu(main, 0, R.id.smTastFav);
        Host.fromMenu(main, 1, R.id.smTastRing);
        // Setting the ringtone runs off the main thread, so the test waits for the preference
        // before closing.
        Host.until(() -> "b02_wren.wav".equals(PreferenceManager.getDefaultSharedPreferences(main).getString("ringtone", null)));
        Uri wren = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE);
        // The first activity is destroyed before the saved list is read from file.
        Host.close(main);

        FileMnMain files = new FileMnMain(main);
        ArrayList<KlsRingtone> saved = files.fillMainDataListFromFile("toneadju");
        saved.get(0).setFormedName("An old name");
        // The saved list is written back with a different name for Robin.
        files.recordMainDataList2File(saved, "toneadju");

        MainListActivity again = Host.launch();
        // The name comes from the resources, not from the saved list, while the favourite and
        // ringtone marks survive the new launch.
        assertEquals("Robin", text(Host.row(again, 0), R.id.tast_nameitm));
        Host.tap(again, 0, R.id.downarrow_slide_open);
        assertEquals(R.drawable.postimg_favo_p, background(Host.row(again, 0), R.id.smTastFav));
        Host.tap(again, 1, R.id.downarrow_slide_open);
        assertEquals(R.drawable.postimg_ring_p, background(Host.row(again, 1), R.id.smTastRing));
        // Unsetting from the new launch removes the media row that the first launch made for Wren.
        Host.tap(again, 1, R.id.smTastRing);
        try (Cursor row = again.getContentResolver().query(wren, null, null, null, null)) {
            assertFalse(row.moveToFirst());
        }
    }

    /** Adds these names to the app's soundsbox/ assets, as one more asset package. */
    static void addSoundsboxFiles(String... names) throws IOException {
        File apk = File.createTempFile("extra", ".apk");
        // Entries are empty and sit under assets/soundsbox, where the asset manager lists them
        // with the app's own sounds.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry("assets/soundsbox/" + name));
                out.closeEntry();
            }
        }
        // The extra package stays added for the rest of the test, so later launches see these
        // files too.
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(apk.getPath());
    }

    @Test
    public void gridTakesOnlySoundFilesAndStaysEmptyWhenTheirCountDiffersFromTheNames() throws IOException {
        Host.phone(false);
        // A text file and a name with no extension are skipped, so the count stays at six.
        addSoundsboxFiles("notes.txt", "cover");
        MainListActivity main = Host.launch();
        GridView grid = main.findViewById(R.id.lead_gview_body);
        assertEquals(NAMES.length, grid.getAdapter().getCount());
        assertEquals("Skylark", text(Host.row(main, 5), R.id.tast_nameitm));

        // The upper-case extension still counts as a sound: seven files against six names leaves
        // the grid with 0 rows.
        addSoundsboxFiles("b07_thrush.MP3");
        grid = Host.launch().findViewById(R.id.lead_gview_body);
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void aPreferenceIsResetOnlyWhenItNamesTheSoundThatIsRemoved() {
        Host.phone(false);
        MainListActivity main = Host.launch();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        // Each setting finishes off the main thread, so the test waits for the preference after
        // each one.
        Host.fromMenu(main, 0, R.id.smTastRing);
        Host.until(() -> "b01_robin.wav".equals(prefs.getString("ringtone", null)));
        Host.fromMenu(main, 1, R.id.smTastRing);
        Host.until(() -> "b02_wren.wav".equals(prefs.getString("ringtone", null)));

        Host.fromMenu(main, 0, R.id.smTastRing);
        // Steps on row 0 leave the preference naming Wren.
        assertEquals("b02_wren.wav", prefs.getString("ringtone", null));
        Host.tap(main, 0, R.id.smTastFav);
        assertEquals("b02_wren.wav", prefs.getString("ringtone", null));

        // Only this step on row 1, whose sound the preference names, resets it to defrfnm.
        Host.fromMenu(main, 1, R.id.smTastFav);
        assertEquals("defrfnm", prefs.getString("ringtone", null));
    }
}
