/*
 * Builds real activities and checks which ad units were requested, and in what order, by reading
 * the "Ads" log tag through Host.adUnitsTried. Each test clears ShadowLog before the step it
 * measures, then idles the main looper so the queued load results run. The counters on
 * ParentASActivity are static and survive between tests, so @Before resets them. The last test
 * turns the user into a payer first and expects no request at all.
 */
package com.example.myfingerprintanimation;

import static com.example.myfingerprintanimation.Host.adUnitsTried;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;
import com.example.myfingerprintanimation.Activities.LanguagesActivity;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 20: each ad load falls through its high, medium and normal units, and payers get none. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * These fields are static, so values left by an earlier test would change which interstitial
     * chance loads and whether the banner loads again.
     */
    @Before
    public void countFromZero() {
        ParentASActivity.adsCounter = 0;
        ParentASActivity.isBannerLoaded = false;
    }

    /**
     * Runs every task queued on the main looper so far; the move from one unit to the next only
     * shows up after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerNativeAndRewardedLoadsFallThroughEveryUnit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The log was not cleared before this check, so it only tests that the three banner units
        // appear, not the whole list.
        assertTrue(adUnitsTried().containsAll(List.of("banner-high", "banner-medium", "banner-normal")));
        // Every unit failed, so nothing was added to the banner container.
        assertEquals(0, ((android.view.ViewGroup) main.findViewById(R.id.linearadlayout)).getChildCount());

        // Clearing the log makes the next list hold only the native loads, in the order high,
        // medium, normal.
        ShadowLog.clear();
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        idle();
        assertEquals(List.of("native-high", "native-medium", "native-normal"), adUnitsTried());
        assertEquals(View.GONE, languages.findViewById(R.id.my_template).getVisibility());

        ShadowLog.clear();
        // The loader dialog must be showing before the looper runs, and gone once the last reward
        // unit fails.
        ParentASActivity.loadRewardedAd(languages, null);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        idle();
        assertEquals(List.of("reward-high", "reward-medium", "reward-normal"), adUnitsTried());
        assertFalse(loader.isShowing());
    }

    @Test
    public void everyThirdInterstitialChanceShowsTheLoaderUntilAllUnitsFail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dismisses the dialog shown at start-up, so that the later getLatestDialog returns the
        // interstitial loader.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ShadowLog.clear();
        // adsCounter starts at 0 from @Before. The first two chances request nothing, as the empty
        // list confirms, and only the third one loads.
        ParentASActivity.showInterstitialRamdom(main);
        ParentASActivity.showInterstitialRamdom(main);
        assertTrue(adUnitsTried().isEmpty());
        ParentASActivity.showInterstitialRamdom(main);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        idle();
        assertEquals(List.of("interstitial-high", "interstitial-medium", "interstitial-normal"), adUnitsTried());
        assertFalse(loader.isShowing());
        // This static flag is true after all interstitial units have failed.
        assertTrue(ParentASActivity.showOpenAdOverIntersAd);
    }

    @Test
    public void payersGetNoAdRequests() throws Exception {
        // Owns the remove_ads in-app product and stores the ads-free flag, then runs onCreate
        // again, as on a later launch by a user who has paid.
        OwnedPurchases.own(BillingClient.ProductType.INAPP, "remove_ads");
        new DataASSavingPrefs().setBooleanPrefValueAS(RuntimeEnvironment.getApplication(), AppASController.IS_ADS_FREE_VERSION, true);
        ((AppASController) RuntimeEnvironment.getApplication()).onCreate(); // a later start of a payer
        ShadowLog.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        Robolectric.buildActivity(LanguagesActivity.class).setup();
        // Three interstitial chances, which would reach the loading one for an unpaid user, plus a
        // rewarded load; none of them may log a unit.
        for (int i = 0; i < 3; i++) ParentASActivity.showInterstitialRamdom(main);
        ParentASActivity.loadRewardedAd(main, null);
        idle();
        assertEquals(List.of(), adUnitsTried());
        assertEquals(View.GONE, main.findViewById(R.id.linearadlayout).getVisibility());
        // OwnedPurchases is static, so the purchase is removed here to keep it from reaching other
        // tests.
        OwnedPurchases.clear();
    }
}
