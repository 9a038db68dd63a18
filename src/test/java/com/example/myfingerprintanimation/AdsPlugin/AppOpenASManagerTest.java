/*
 * One test walks an app-open ad flow in order. The splash launch and a MainActivity start try no
 * ad units. A return from the background tries the three app-open units from high to normal. A
 * return while the purchase flag is set tries none. appOpenUnitsTried clears the log after each
 * read, so every assertion sees only the units tried since the previous one.
 */
package com.example.myfingerprintanimation.AdsPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.example.myfingerprintanimation.Host;
import com.example.myfingerprintanimation.MainActivity;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 20, app-open ads. ProcessLifecycleOwner is one per process, so this class asks for a sandbox
 * of its own: as at a process start, it then holds only this app's AppOpenASManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.lifecycle")
public class AppOpenASManagerTest {

    private static List<String> appOpenUnitsTried() {
        List<String> tried = Host.adUnitsTried().stream()
                .filter(unit -> unit.startsWith("app-open"))
                .collect(Collectors.toList());
        // Clearing the log keeps units tried in one step from appearing in the next check.
        ShadowLog.clear();
        return tried;
    }

    /** The app goes to the background: ProcessLifecycleOwner reports it after its 700 ms delay. */
    private static void background(ActivityController<?> controller) {
        controller.pause().stop();
        // Idling one second gets past the delay before the background event is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appOpenAdIsFetchedOnReturnButNeverOverTheSplashNorForPayers() {
        // Registering the initializer starts ProcessLifecycleOwner, so foreground and background
        // events reach the app-open manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ParentASActivity.showOpenAppAd = true;
        // Both flags are switched on, so only the conditions under test can hold back the ad.
        ParentASActivity.showOpenAdOverIntersAd = true;

        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), appOpenUnitsTried());
        background(splash);

        ParentASActivity.showOpenAppAd = false; // cleared before the app sends the user out, e.g. to share
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), appOpenUnitsTried());
        // Starting MainActivity sets the flag back to true while trying no unit.
        assertTrue(ParentASActivity.showOpenAppAd);

        background(main);
        // start and resume after backgrounding count as a return to the foreground.
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("app-open-high", "app-open-medium", "app-open-normal"), appOpenUnitsTried());

        background(main);
        // A purchase stops any unit from being tried on return.
        AppASController.isInAppPurchased = true;
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), appOpenUnitsTried());
        // Reset so later tests see the unpurchased default.
        AppASController.isInAppPurchased = false;
    }
}
