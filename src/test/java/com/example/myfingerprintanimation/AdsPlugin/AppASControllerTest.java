/*
 * Tests AppASController through the application instance that Robolectric creates. network swaps
 * the shadow's active network, broadcasts CONNECTIVITY_ACTION and idles the main looper, so the
 * app's receiver has run before the assertions. The other tests write prefs and call onCreate
 * again so it rereads them, or preset static ParentASActivity flags to check that remote config
 * does not overwrite them when the fetch fails. Statics changed in a test are reset at its end.
 */
package com.example.myfingerprintanimation.AdsPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.example.myfingerprintanimation.ParentASActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 22 and 23: the application's start-up flags, remote config and connectivity toast. */
@RunWith(RobolectricTestRunner.class)
public class AppASControllerTest {
    /**
     * The cast holds because the manifest's application class is AppASController.
     */
    private final AppASController app = (AppASController) RuntimeEnvironment.getApplication();
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();

    private void network(NetworkInfo active) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingTheNetworkToastsButWifiAndMobileDoNot() {
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi and mobile changes raise no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        network(null);
        // Only a missing network, which NetworkASUtil reports as offline, raises the toast.
        assertEquals("Please Enable Internet and restart app..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startReadsTheSavedFlags() {
        // With nothing saved, the flags start as not purchased, first run and not rated.
        assertFalse(AppASController.isInAppPurchased);
        assertTrue(AppASController.isFirstTime);
        assertFalse(AppASController.isAppRated);

        prefs.setBooleanPrefValueAS(app, AppASController.IS_ADS_FREE_VERSION, true);
        prefs.setBooleanPrefValueAS(app, AppASConfig.IS_FIRST_TIME, false);
        prefs.setBooleanPrefValueAS(app, AppASController.IS_APP_RATED, true);
        // Calling onCreate again rereads the three saved flags into the statics.
        app.onCreate();
        assertTrue(AppASController.isInAppPurchased);
        assertFalse(AppASController.isFirstTime);
        assertTrue(AppASController.isAppRated);
        AppASController.isInAppPurchased = false;
    }

    @Test
    public void remoteConfigStartsFromTheXmlDefaultsAndAFailedFetchKeepsEveryFlag() {
        // Values differing from the XML defaults make it visible whether the fetch result was
        // copied into these statics.
        ParentASActivity.adsCounter = 5;
        ParentASActivity.showAdOnApplyLanguage = true;
        ParentASActivity.isIsFirebaseEnabled = true;
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // The config serves the XML defaults, "0" and false here.
        assertEquals("0", config.getString("adsCounter"));
        assertFalse(config.getBoolean("isIsFirebaseEnabled"));
        // The presets survive, so a failed fetch left every flag as it was.
        assertEquals(5, ParentASActivity.adsCounter);
        assertTrue(ParentASActivity.showAdOnApplyLanguage);
        assertTrue(ParentASActivity.isIsFirebaseEnabled);
        ParentASActivity.showAdOnApplyLanguage = false;
        ParentASActivity.isIsFirebaseEnabled = false;
        ParentASActivity.adsCounter = 0;
    }
}
