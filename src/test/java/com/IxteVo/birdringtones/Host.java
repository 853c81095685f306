/*
 * Stands in for the phone services the app uses under Robolectric and moves activities through
 * their lifecycle as the system would. phone must run first in each test: it sets the network
 * state and mounts external storage. It maps each soundsbox asset's offset in the package to its
 * path, so every MediaPlayer source is recorded in played, and gives every sound a fixed length.
 * It also registers PhoneProvider for media and contacts. start builds each activity with an
 * ActivityController and keeps the controller in a map; follow and close use that map to pause,
 * stop and destroy the activity. row, tap and fromMenu reach grid rows by position and run the
 * main looper after each step, so posted work is done before a test checks.
 */
package com.IxteVo.birdringtones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import phone.PhoneProvider;

/** The host's part that a phone does for the app, here done for Robolectric. */
final class Host {
    /** Each sound that a MediaPlayer was given, as "soundsbox/<file>". */
    static final List<String> played = new ArrayList<>();
    /**
     * The length every MediaPlayer reports; tests idle the looper this long to let a sound end.
     */
    static final int DURATION_MS = 2000;
    /**
     * Keyed by activity instance so follow and close can move that exact activity on; phone clears
     * it, so follow and close work only on activities started through start since the last phone
     * call.
     */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    private Host() {
    }

    /** Network on or off, external storage mounted, sounds with a length, media and contacts. */
    static void phone(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Only Wi-Fi follows online; mobile is always disconnected, so the app sees a connection
        // only when online is true.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, "WIFI", online));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // The data-source transform receives only a descriptor and an offset, so each asset's
        // start offset within the package is the key back to its path.
        Map<Long, String> byOffset = new HashMap<>();
        AssetManager assets = app.getAssets();
        try {
            for (String file : assets.list("soundsbox")) {
                // Each descriptor is closed as soon as its offset is read; an asset that cannot be
                // opened this way ends phone with an IllegalStateException.
                try (AssetFileDescriptor afd = assets.openFd("soundsbox/" + file)) {
                    byOffset.put(afd.getStartOffset(), "soundsbox/" + file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Both are cleared here, not per activity, so they cover everything from this phone call
        // on.
        played.clear();
        controllers.clear();
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            // An offset that is not in the map is recorded, and returned, as null.
            played.add(byOffset.get(offset));
            return byOffset.get(offset);
        });
        // Every source gets the same 2000 ms length and no preparation delay, whatever the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
        // One provider class serves both the media and the contacts authorities.
        Robolectric.setupContentProvider(PhoneProvider.class, "media");
        Robolectric.setupContentProvider(PhoneProvider.class, "com.android.contacts");
    }

    /** A network entry with the type name that a phone gives it, which Robolectric's lack. */
    private static NetworkInfo network(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, connected, connected);
        // The shadow's factory takes no type name, so the private field is set by reflection.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** Starts the activity that the manifest names as launcher, as a phone's launcher does. */
    static MainListActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher entry from the manifest, so this launches
        // whatever activity the manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (MainListActivity) start(intent);
    }

    /**
     * Starts the activity that the given one asked for last, and moves the given one on as the
     * system does: paused first, then stopped and destroyed when it has finished.
     */
    static Activity follow(Activity from) {
        // from must have started an activity and must itself have come from start, or there is no
        // intent or controller to use.
        Intent next = shadowOf(from).getNextStartedActivity();
        ActivityController<?> previous = controllers.get(from);
        // Pausing before the next start and stopping after it matches the system's order; an
        // activity that is not finishing stays paused, as one left in the back stack.
        previous.pause();
        Activity activity = start(next);
        if (from.isFinishing()) {
            previous.stop().destroy();
        }
        idle();
        return activity;
    }

    /** Leaves an activity for good: paused, stopped and destroyed. */
    static void close(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    static Activity start(Intent intent) {
        try {
            // The class is looked up from the intent's component, so the intent must name an
            // explicit component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup takes the activity through create, start, resume and becoming visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            controllers.put(activity, controller);
            // Posted layout and focus work runs before the focused view is read.
            idle();
            // Robolectric's getCurrentFocus answers only what it is told: tell it the view that
            // the window gave focus to, as a phone's would.
            shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while the app's worker threads work. */
    static void until(BooleanSupplier condition) {
        // Gives up after 10 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        idle();
        // The condition is checked after each idle, so it returns without sleeping when the first
        // idle already makes it true.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep lets worker threads run, and the following idle delivers whatever they
                // posted to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at a position of the grid, laid out. */
    static View row(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.lead_gview_body);
        // Runs pending layout so the grid's children match the adapter.
        idle();
        // getChildAt counts from the first visible row, so the position is shifted; a row scrolled
        // out of view gives null.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** Opens the menu of a row with its options arrow and taps one of its buttons. */
    static void fromMenu(Activity activity, int position, int buttonId) {
        // The arrow toggles the menu, so fromMenu expects the row's menu to be closed.
        tap(activity, position, R.id.downarrow_slide_open);
        tap(activity, position, buttonId);
    }

    static String lastPlayed() {
        // Throws IndexOutOfBoundsException when nothing has played since phone.
        return played.get(played.size() - 1);
    }

    static void tap(Activity activity, int position, int viewId) {
        // The row must be laid out and must contain a view with this id.
        row(activity, position).findViewById(viewId).performClick();
        idle();
    }
}
