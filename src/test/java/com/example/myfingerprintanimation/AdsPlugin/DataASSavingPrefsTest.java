/*
 * Checks two things about the prefs wrapper, using Robolectric's application context. First, reads
 * of keys that were never written return a default chosen per key. Second, values written by one
 * instance are read back by a fresh one. Both tests build their own DataASSavingPrefs objects and
 * pass the same application context to every call.
 */
package com.example.myfingerprintanimation.AdsPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 24: the key-specific defaults, and values kept across instances. */
@RunWith(RobolectricTestRunner.class)
public class DataASSavingPrefsTest {
    /**
     * Every read and write goes through this one application context, which is why the reader in
     * the second test sees the writer's values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void absentKeysGetTheirKeySpecificDefaults() {
        // Nothing has been written yet, so each assertion pins the default for that key. The
        // one-argument getters do not share one fallback: autoHistoryInterval gives 1, but
        // interAdForSettingsCounter gives -1.
        DataASSavingPrefs prefs = new DataASSavingPrefs();
        assertEquals(1, prefs.getIntPrefValueAS(context, "autoHistoryInterval"));
        assertEquals(-1, prefs.getIntPrefValueAS(context, "interAdForSettingsCounter"));
        assertEquals(0, prefs.getIntPrefValueAS(context, "ratingDialogFirstTimeCounter"));
        assertEquals(5000, prefs.getLongPrefValueAS(context, "historyDetailLatLngInterval"));
        // The last rating view time defaults to 0, and MainActivityTest checks for that 0 to show
        // that no review was requested.
        assertEquals(0, prefs.getLongPrefValueAS(context, AppASConfig.AS_LAST_RATING_API_DIALOG_VIEW_TIME));
        // Boolean defaults also differ by key: three keys read true when absent, while
        // is_app_rated reads false.
        assertTrue(prefs.getBooleanPrefValueAS(context, "prefIsFirstRun"));
        assertTrue(prefs.getBooleanPrefValueAS(context, "isFBNotificationsEnabled"));
        assertTrue(prefs.getBooleanPrefValueAS(context, "shouldShowPurchaseDialog"));
        assertFalse(prefs.getBooleanPrefValueAS(context, "is_app_rated"));
        // The two-argument string read and the three-argument one differ: only the second returns
        // the caller's fallback for an absent key.
        assertEquals("", prefs.getStringPrefValueAS(context, "wallanim"));
        assertEquals("fallback", prefs.getStringPrefValueAS(context, "wallanim", "fallback"));
        // A delta of 0 demands exactly the given default back.
        assertEquals(0.75f, prefs.getFloatPrefValueAS(context, "finalsize", 0.75f), 0f);
    }

    @Test
    public void valuesAreKeptAcrossInstances() {
        // The assertions take each setter's true result as a successful write.
        DataASSavingPrefs writer = new DataASSavingPrefs();
        assertTrue(writer.setIntPrefValueAS(context, "autoHistoryInterval", 7));
        assertTrue(writer.setLongPrefValueAS(context, "historyDetailLatLngInterval", 9L));
        assertTrue(writer.setBooleanPrefValueAS(context, "shouldShowPurchaseDialog", false));
        assertTrue(writer.setStringPrefValueAS(context, "wallimg", "wallpapers/wall_1.png"));
        assertTrue(writer.setFloatPrefValueAS(context, "finalposition", 0.9f));

        // A second instance reads what the first one wrote, so the values are held outside either
        // object.
        DataASSavingPrefs reader = new DataASSavingPrefs();
        assertEquals(7, reader.getIntPrefValueAS(context, "autoHistoryInterval"));
        // A stored value wins over the caller's default: the read gives 7, not 3.
        assertEquals(7, reader.getIntPrefValueAS(context, "autoHistoryInterval", 3));
        assertEquals(9L, reader.getLongPrefValueAS(context, "historyDetailLatLngInterval"));
        assertFalse(reader.getBooleanPrefValueAS(context, "shouldShowPurchaseDialog"));
        assertEquals("wallpapers/wall_1.png", reader.getStringPrefValueAS(context, "wallimg"));
        // The read gives exactly 0.9 rather than the 0.65 default, since the delta is 0.
        assertEquals(0.9f, reader.getFloatPrefValueAS(context, "finalposition", 0.65f), 0f);
    }
}
