/*
 * Shared base for the Robolectric tests. Before each test it puts in Robolectric's media players,
 * makes loadSoal's background work run at once and resets MulaiFragment.CEK. launch then starts
 * the manifest's launcher activity, and the helpers find, click and read views, with each click
 * followed by a run of the main looper.
 */
package com.zenletia.ttsindonesia2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does, through the manifest's launcher intent, and drives it as a
 * player would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected ActivityController<? extends Activity> controller;
    protected MainActivity activity;
    protected TtsPreferences pref;
    /**
     * Built anew with each test object, so it holds only the players made during one test.
     */
    protected final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // No sound device here: Robolectric's player stands in for MediaPlayer.create.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // Every player the app creates lands in players, so a test can check each one's state
        // afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Runs loadSoal's doInBackground in line, so the grid's adapter is there at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A static keeps its value from one test to the next in the same run, so it is set back to
        // 10 before each test.
        MulaiFragment.CEK = 10;
        pref = new TtsPreferences(RuntimeEnvironment.getApplication());
    }

    protected void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher must be MainActivity, as the cast below assumes; setup takes it through
        // create, start and resume until it is visible.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(launcher, intent).setup();
        activity = (MainActivity) controller.get();
        idle(0);
    }

    /** Runs what is due on the main thread after ms more milliseconds, and lays out. */
    protected void idle(long ms) {
        // The extra 20 ms also lets work posted for slightly past the given time run, so idle(0)
        // still clears what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 20));
    }

    protected Fragment top() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The fragment added last is taken as the one showing; with none added this throws.
        return fragments.get(fragments.size() - 1);
    }

    protected View dialog() {
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("dialogFragment");
        // Null when no dialog fragment exists or its dialog has been dismissed, which tests check
        // with assertNull.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d.getView() : null;
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
