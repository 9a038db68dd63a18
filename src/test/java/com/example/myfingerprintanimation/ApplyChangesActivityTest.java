/*
 * Opens ApplyChangesActivity with the same extras that EditAnimationActivityTest expects the
 * editor to send, then checks its preview and its confirm dialog. The prefs start with values that
 * differ from the extras, so after Yes the test can tell the extras were written over them. After
 * No, the old values and the service's static isUPdating flag must be unchanged. Each test starts
 * from a fresh @Before setup.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.Services.WallClockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: applying the edited animation to the running wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class ApplyChangesActivityTest {
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();
    private final Context app = RuntimeEnvironment.getApplication();
    private ApplyChangesActivity activity;

    @Before
    public void openFromTheEditor() {
        // The stored wallpaper (with a file URI prefix) and the stored anim_2 differ from the
        // extras, so a save shows up as a change.
        prefs.setStringPrefValueAS(app, "wallimg", "file:///android_asset/wallpapers/wall_7.png");
        prefs.setStringPrefValueAS(app, "wallanim", "animations/anim_2.gif");
        // isUPdating is static, so it is reset here to keep a true left by an earlier test from
        // passing the No test.
        WallClockService.isUPdating = false;
        // FINALPOSITION 0.8 and FINALSIZE 1.5 are the values the preview and the saved floats are
        // checked against.
        Intent intent = new Intent(app, ApplyChangesActivity.class)
                .putExtra("WALLIMG", "wallpapers/wall_7.png")
                .putExtra("WALLANIMATION", "animations/anim_7.gif")
                .putExtra("FINALPOSITION", 0.8f)
                .putExtra("FINALSIZE", 1.5f);
        activity = Robolectric.buildActivity(ApplyChangesActivity.class, intent).setup().get();
    }

    @Test
    public void previewShowsTheAnimationPositionAndSizeAboutToBeApplied() {
        AnimDrawASView preview = activity.findViewById(R.id.animgifview);
        // The preview takes its animation from the extra, not from the stored anim_2.
        assertEquals("animations/anim_7.gif", preview.getFilename());
        // Position is shown as positionY and size as the X scale.
        assertEquals(0.8f, preview.getPositionY(), 0);
        assertEquals(1.5f, preview.getMScaleX(), 0);
    }

    @Test
    public void yesSavesTheChosenWallpaperAndTellsTheService() {
        // button2 only opens the confirm dialog; the assertions below look at the state after Yes.
        activity.findViewById(R.id.button2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.yesbtn).performClick();

        assertFalse(confirm.isShowing());
        // The stored wallpaper becomes the extra's plain asset path, replacing the file URI form
        // set in @Before.
        assertEquals("wallpapers/wall_7.png", prefs.getStringPrefValueAS(app, "wallimg"));
        assertEquals("animations/anim_7.gif", prefs.getStringPrefValueAS(app, "wallanim"));
        // The 0 is only the read default; the exact 0.8 and 1.5 must come back.
        assertEquals(0.8f, prefs.getFloatPrefValueAS(app, "finalposition", 0), 0);
        assertEquals(1.5f, prefs.getFloatPrefValueAS(app, "finalsize", 0), 0);
        // The static flag turning true is how the test sees that the service was told.
        assertTrue(WallClockService.isUPdating);
        assertEquals("Wallpaper Settings Updated Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noOnlyDismisses() {
        activity.findViewById(R.id.button2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.nobtn).performClick();

        assertFalse(confirm.isShowing());
        // Still the value from @Before, so No wrote nothing.
        assertEquals("file:///android_asset/wallpapers/wall_7.png", prefs.getStringPrefValueAS(app, "wallimg"));
        assertFalse(WallClockService.isUPdating);
    }
}
