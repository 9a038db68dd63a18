/*
 * Opens the editor with a stored wallpaper and animation, moves the size and position bars,
 * presses continue, and checks where the app goes next. The helper waits out a loading dialog
 * whose close button appears only at 8 s, closes it, and returns the next started intent. The
 * destination depends on whether WallClockService is among the running services. Without it, the
 * live-wallpaper picker opens. With it, ApplyChangesActivity receives the size, the position and
 * the stored paths as extras.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.Services.WallClockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/** Job 7: the animation editor. */
@RunWith(RobolectricTestRunner.class)
public class EditAnimationActivityTest {
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();
    private final Context app = RuntimeEnvironment.getApplication();
    private EditAnimationActivity editor;

    @Before
    public void openWithAChosenSample() {
        // The second test expects these stored paths back as WALLIMG and WALLANIMATION.
        prefs.setStringPrefValueAS(app, "wallimg", "wallpapers/wall_5.png");
        prefs.setStringPrefValueAS(app, "wallanim", "animations/anim_5.gif");
        editor = Robolectric.buildActivity(EditAnimationActivity.class).setup().get();
    }

    /** Moves both bars, continues, and closes the dialog once its close button shows. */
    private Intent moveBarsAndContinue() {
        ((SeekBar) editor.findViewById(R.id.seekbarsize)).setProgress(800);
        ((SeekBar) editor.findViewById(R.id.seekbarposition)).setProgress(200);
        // Continue shows a loading dialog, and the next activity is read only after that dialog is
        // closed.
        editor.findViewById(R.id.continueact).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        View close = loading.findViewById(R.id.closeButton);
        // At 7.9 s the close button is still hidden, and 0.1 s later it shows, which pins its
        // reveal at 8 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(loading.isShowing());
        // Robolectric records the started intent instead of launching the activity, and this reads
        // it.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void barsMoveTheAnimationAndContinueOpensThePickerWhenNoWallpaperRuns() {
        AnimDrawASView animation = editor.findViewById(R.id.animgifview);
        // The GIF at the stored path has been loaded into a movie.
        assertNotNull(animation.movie);
        ImageView background = editor.findViewById(R.id.backgroundimg);
        // The background image appears only after the looper and background work run, so it is
        // polled rather than checked at once.
        Host.waitUntil(() -> background.getDrawable() != null);
        // Before any move, the size label reads 50%.
        assertEquals("(50%)", ((TextView) editor.findViewById(R.id.tvsize)).getText().toString());

        Intent picker = moveBarsAndContinue();
        // Progress 800 shows as 80%, and the scale is 0.65 + 0.8 * 1.65 = 1.97.
        assertEquals(0.65f + 0.8f * 1.65f, animation.getMScaleX(), 1e-5);
        // Progress 200 gives a position of 0.65 + 0.2 * 0.55 = 0.76.
        assertEquals(0.65f + 0.2f * 0.55f, animation.getPositionY(), 1e-5);
        assertEquals("(80%)", ((TextView) editor.findViewById(R.id.tvsize)).getText().toString());
        assertEquals("(20%)", ((TextView) editor.findViewById(R.id.tvPosit)).getText().toString());
        // The stored floats must equal exactly what the view shows.
        assertEquals(animation.getMScaleX(), prefs.getFloatPrefValueAS(app, "finalsize", 0), 0);
        assertEquals(animation.getPositionY(), prefs.getFloatPrefValueAS(app, "finalposition", 0), 0);

        // No running wallpaper service was set, so continue opens the system picker with
        // WallClockService preselected.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(editor, WallClockService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void continueWithTheWallpaperRunningHandsSizeAndPositionToApplyChanges() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(editor, WallClockService.class);
        // Listing WallClockService as running is what switches continue to ApplyChangesActivity.
        shadowOf((ActivityManager) editor.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        Intent apply = moveBarsAndContinue();
        assertEquals(ApplyChangesActivity.class.getName(), apply.getComponent().getClassName());
        // The extras carry the same computed values as the first test: 1.97 and 0.76.
        assertEquals(0.65f + 0.8f * 1.65f, apply.getFloatExtra("FINALSIZE", 0), 1e-5);
        assertEquals(0.65f + 0.2f * 0.55f, apply.getFloatExtra("FINALPOSITION", 0), 1e-5);
        // The paths come from the prefs set in @Before, not from the view.
        assertEquals("wallpapers/wall_5.png", apply.getStringExtra("WALLIMG"));
        assertEquals("animations/anim_5.gif", apply.getStringExtra("WALLANIMATION"));
    }
}
