/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad ever fills. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Used by each full-screen format's load. */
    public static void load(String adUnitId, AdLoadCallback<?> callback) {
        LoadAdError.postNoFill(adUnitId, callback::onAdFailedToLoad);
    }
}
