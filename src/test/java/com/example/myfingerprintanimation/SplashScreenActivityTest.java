/*
 * Drives the launcher activity under Robolectric to check where it sends the user after the splash
 * delay, depending on the first-run flag kept in the app's shared preferences. Both tests go
 * through routeFromSplash, which runs the delayed hand-off and returns the intent the splash
 * started. They then read the start counter back from the same preferences. The second test seeds
 * those preferences and reruns the application's onCreate before opening the splash.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.myfingerprintanimation.Activities.LanguagesActivity;
import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 1: the launcher routes by first run, counts starts and applies the saved language. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * The test application is the app's own Application subclass, so its onCreate can be rerun by
     * hand.
     */
    private final AppASController app = (AppASController) RuntimeEnvironment.getApplication();
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();

    /**
     * Creates and resumes the splash, then advances the main looper by exactly the splash delay so
     * its posted hand-off runs. It checks that the splash finished itself and returns the activity
     * it started.
     */
    private Intent routeFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_DELAY));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheLanguagePickerFromSplash() {
        Intent next = routeFromSplash();
        assertEquals(LanguagesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        // On a fresh install the counter starts from nothing, and the first launch leaves it at 1.
        assertEquals(1, prefs.getIntPrefValueAS(app, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG));
    }

    @Test
    public void laterRunOpensMainInTheSavedLanguageAndCountsTheStart() {
        prefs.setBooleanPrefValueAS(app, AppASConfig.IS_FIRST_TIME, false);
        prefs.setStringPrefValueAS(app, "lang", "fr");
        prefs.setIntPrefValueAS(app, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG, 2);
        app.onCreate(); // a new process start reads the flags again

        Intent next = routeFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The seeded count of 2 is raised by one for this start.
        assertEquals(3, prefs.getIntPrefValueAS(app, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG));
        // Opening main with the routed intent shows whether the saved language "fr" took effect,
        // since the string resource must resolve to its French text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Changer de langue", main.getString(R.string.change_language));
    }
}
