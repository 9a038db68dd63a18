/*
 * Loads and shows app-open ads for the whole process, using per-activity lifecycle callbacks and a
 * process-wide lifecycle observer. The activity callbacks keep currentASActivity on the foreground
 * activity and track the ParentASActivity held as the static interstitial listener. The process
 * ON_RESUME event decides whether to show an ad on that activity. Loading is a chain of three
 * AppOpenAd.load calls with different ad unit ids, where each failure starts the next. The loaded
 * ad, its load time and isShowingASAd are shared state: the load and full-screen callbacks write
 * them, and showAdIfAvailable and isASAdAvailable read them.
 */
package com.example.myfingerprintanimation.AdsPlugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;
import com.example.myfingerprintanimation.SplashScreenActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenASManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Public and static, so other classes can tell an ad is on screen. It is set true when the ad
     * appears and cleared on dismiss, on a failed show and whenever any activity stops.
     */
    public static boolean isShowingASAd = false;
    private static boolean isAdLoaded = false;
    private final AppASController myASApplication;
    private AppOpenAd appASOpenAd = null;
    private Activity currentASActivity;
    private long loadTime = 0;

    /**
     * One instance built with the application receives every activity event and every process
     * foreground event.
     */
    public AppOpenASManager(AppASController myASApplication) {
        this.myASApplication = myASApplication;
        this.myASApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Fires when the whole app returns to the foreground, not for each activity. Nothing happens
     * while the splash screen is current. If either ParentASActivity flag is false, no ad is shown
     * and showOpenAppAd is set back to true, so the suppression covers only this one return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        if (!(currentASActivity instanceof SplashScreenActivity)) {
            if (ParentASActivity.showOpenAppAd && ParentASActivity.showOpenAdOverIntersAd) {
                if (!AppASController.isInAppPurchased) {
                    showAdIfAvailable();
                }
            } else {
                ParentASActivity.showOpenAppAd = true;
            }
        }
    }

    public void showAdIfAvailable() {
        if (!isShowingASAd && isASAdAvailable() && appASOpenAd != null) {
            Log.d("771_AppOpenManager__", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            ParentASActivity.adsCounter = 0;
                            appASOpenAd = null;
                            isShowingASAd = false;
                            fetchASAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            isShowingASAd = false;
                            appASOpenAd = null;
                            Log.d("771_AS_AppOpenManager__", "Failed : " + adError.getMessage());
                        }

                        // The reference is dropped as soon as the ad appears, so an AppOpenAd
                        // object is shown at most once. isASAdAvailable reports false until a new
                        // load finishes.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            ParentASActivity.adsCounter = 0;
                            isShowingASAd = true;
                            appASOpenAd = null;
                        }
                    };
            if (!AppASController.isInAppPurchased) {
                if (appASOpenAd != null) {
                    appASOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appASOpenAd.show(currentASActivity);
                }
            }
        } else {
            // This branch is also reached while an ad is on screen. fetchASAd returns at once only
            // when a fresh ad is held, so a missing or expired ad starts a new load.
            Log.d("771_AppOpenManager__", "Can not show ad.");
            fetchASAd();
        }
    }

    public void fetchASAd() {
        if (isASAdAvailable()) {
            return;
        }
        // Tries the high floor first, then falls back to medium and normal
        AdRequest request1 = new AdRequest.Builder().setHttpTimeoutMillis(5000).build();
        fetchAdHighASFloor(request1);
    }

    public void fetchAdHighASFloor(AdRequest request) {
        // First step. On success it stores the ad and its load time. On failure it clears the
        // reference and starts the medium step with the same request.
        AppOpenAd.load(myASApplication, myASApplication.getString(R.string.highadmob_startup), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                isAdLoaded = true;
                appASOpenAd = ad;
                loadTime = (new Date()).getTime();
                {
                    Log.d("771_fetchAdHighFloor", "Succeed High ad loaded");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoaded = false;
                Log.e("771_fetchAdHighFloor", "Failed: " + loadAdError.getMessage());

                appASOpenAd = null;
                fetchAMediumASFloor(request);
            }
        });
    }


    /**
     * Second step, reached only from a failed high load; its failure passes on to fetchNormalASAd.
     */
    public void fetchAMediumASFloor(AdRequest request) {
        AppOpenAd.load(myASApplication, myASApplication.getString(R.string.mediamadmob_startup), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                isAdLoaded = true;
                appASOpenAd = ad;
                loadTime = (new Date()).getTime();
                {
                    Log.d("771_fetchAMediumFloor", "Succeed Medium ad loaded");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoaded = false;
                Log.e("771_fetchAMediumFloor", "Failed: " + loadAdError.getMessage());

                appASOpenAd = null;
                fetchNormalASAd(request);
            }
        });
    }

    public void fetchNormalASAd(AdRequest request) {
        AppOpenAd.load(
                myASApplication, myASApplication.getString(R.string.openAppID), request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        isAdLoaded = true;
                        appASOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.d("7_fetchAdNormalFloor", "Succeed Normal ad loaded");
                    }

                    // Last step: a failure here ends the chain and leaves no ad until fetchASAd
                    // runs again.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isAdLoaded = false;

                        appASOpenAd = null;
                        Log.e("771_fetchAdNormalFloor", "Failed: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Compares the milliseconds elapsed since loadTime with numHours hours. For 4 the limit is 4 ×
     * 3,600,000 = 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000 ms) passes and one loaded
     * 5 hours ago does not.
     */
    private boolean wasLoadTimeLessThanASNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * An ad older than four hours is not cleared here, only reported as unavailable; fetchASAd
     * then loads a replacement over it.
     */
    public boolean isASAdAvailable() {
        return appASOpenAd != null && wasLoadTimeLessThanASNHoursAgo(4);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Stored so showAdIfAvailable has an activity to show the ad on. The assignment compiles
        // because ParentASActivity implements ASCustomAdMobInterstitialAdListener.
        currentASActivity = activity;
        if (activity instanceof ParentASActivity) {
            customAdMobASInterstitialAdASListener = (ParentASActivity) activity;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentASActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        isShowingASAd = false;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The listener is cleared only when the destroyed activity is the one it points at, so the
        // static field does not keep a destroyed activity reachable.
        currentASActivity = null;
        if (customAdMobASInterstitialAdASListener == activity)
            customAdMobASInterstitialAdASListener = null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public interface ASCustomAdMobInterstitialAdListener {
        void onInterstitialAdClosed();

        void onFBInterstitialAdClosed();
    }

    public static ASCustomAdMobInterstitialAdListener customAdMobASInterstitialAdASListener;

}
