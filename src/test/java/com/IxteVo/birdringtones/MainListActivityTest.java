package com.IxteVo.birdringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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

    /** The resource that a view's background was made from. */
    static int background(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Taps a menu button of row 0 that sets a tone, and checks the tone is set, then unset. */
    static void setAndUnsetEveryTone(Activity screen) {
        Context context = screen.getApplicationContext();
        String external = Environment.getExternalStorageDirectory().toString();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int[] buttons = {R.id.smTastRing, R.id.smTastNotif, R.id.smTastAlarm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] folders = {"/ringtones/", "/notifications/", "/alarms/"};
        String[] flags = {"is_ringtone", "is_notification", "is_alarm"};
        String[] prefKeys = {"ringtone", "notification", "alarm"};
        int[] setImages = {R.drawable.postimg_ring_p, R.drawable.postimg_sms_p, R.drawable.postimg_alarm_p};
        int[] unsetImages = {R.drawable.postimg_ring_n, R.drawable.postimg_sms_n, R.drawable.postimg_alarm_n};
        String[] toasts = {"Set as ringtone", "Set as notification sound", "Set as alarm sound"};
        String[] removed = {"Ringtone removed", "Notification sound removed", "Alarm sound removed"};
        String file;

        Host.tap(screen, 0, R.id.downarrow_slide_open);
        String name = text(Host.row(screen, 0), R.id.tast_nameitm);
        for (int i = 0; i < buttons.length; i++) {
            final int type = types[i];
            Host.tap(screen, 0, buttons[i]);
            Host.until(() -> RingtoneManager.getActualDefaultRingtoneUri(context, type) != null);
            Uri tone = RingtoneManager.getActualDefaultRingtoneUri(context, type);
            try (Cursor row = context.getContentResolver().query(tone, null, null, null, null)) {
                assertTrue(row.moveToFirst());
                String data = row.getString(row.getColumnIndexOrThrow("_data"));
                file = data.substring(data.lastIndexOf('/') + 1);
                assertEquals(external + folders[i] + file, data);
                assertTrue(new File(data).exists());
                assertEquals("Bird Ringtones: " + name, row.getString(row.getColumnIndexOrThrow("title")));
                assertEquals(1, row.getInt(row.getColumnIndexOrThrow(flags[i])));
            }
            assertEquals(file, prefs.getString(prefKeys[i], null));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(setImages[i], background(Host.row(screen, 0), buttons[i]));

            Host.tap(screen, 0, buttons[i]);
            assertFalse(new File(external + folders[i] + file).exists());
            try (Cursor row = context.getContentResolver().query(tone, null, null, null, null)) {
                assertFalse(row.moveToFirst());
            }
            assertEquals("defrfnm", prefs.getString(prefKeys[i], null));
            assertEquals(removed[i], ShadowToast.getTextOfLatestToast());
            assertEquals(unsetImages[i], background(Host.row(screen, 0), buttons[i]));
        }
    }

    /** Sets the sound of row 0, held in this file, as the ringtone of a contact picked for it. */
    static void setAsContactRingtone(Activity screen, String file) {
        ContentResolver resolver = screen.getContentResolver();
        ContentValues ann = new ContentValues();
        ann.put(ContactsContract.Contacts.DISPLAY_NAME, "Ann");
        Uri contact = resolver.insert(ContactsContract.Contacts.CONTENT_URI, ann);

        Host.tap(screen, 0, R.id.downarrow_slide_open);
        Host.tap(screen, 0, R.id.smTastContact);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        Host.idle();

        String tone;
        try (Cursor row = resolver.query(contact, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            tone = row.getString(row.getColumnIndexOrThrow(ContactsContract.Contacts.CUSTOM_RINGTONE));
        }
        try (Cursor row = resolver.query(Uri.parse(tone), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            String data = row.getString(row.getColumnIndexOrThrow("_data"));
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
        setAndUnsetEveryTone(Host.launch());
    }
}
