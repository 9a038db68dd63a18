package com.example.myfingerprintanimation.Interfaces;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One listener for a native ad request: it gets the ad and the load events, and keeps the loader
 * that AppASController.createUnifiedAds1 hands it.
 */
public abstract class AdUnifiedListening extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    private AdLoader adLoader;

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }
}
