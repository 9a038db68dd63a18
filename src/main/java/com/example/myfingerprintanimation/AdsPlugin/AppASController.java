/*
 * Runs once at process start as the Application object, and keeps process-wide state in static
 * fields: the purchase, first-run and rating flags loaded from preferences. During startup it
 * loads those flags, starts Firebase Remote Config, initializes Mobile Ads, listens for
 * connectivity changes and creates the app-open ad manager. When Remote Config returns, its values
 * are copied into static flags on ParentASActivity. A static helper also builds and starts a
 * native ad loader for a caller-supplied listener.
 */
package com.example.myfingerprintanimation.AdsPlugin;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.example.myfingerprintanimation.AdsHelper.NetworkASUtil;
import com.example.myfingerprintanimation.Interfaces.AdUnifiedListening;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AppASController extends Application {

    public static final String IS_LIFE_TIME_MEMBERSHIP = "isLifeTimeMemberShip";

    public static final String PRODUCT_ID = "remove_ads";
    public static final String PRODUCT_ID_2 = "remove_ads_discount";
    public static final String SUBSCRIPTION_ID = "my_plan";
    public static String IS_ADS_FREE_VERSION = "is_in_app_purchased";
    public static boolean isInAppPurchased;
    public static String IS_APP_RATED = "is_app_rated";
    public static boolean isFirstTime;
    public static boolean isAppRated = false;
    public static SharedPreferences sharedPreferences;
    private static DataASSavingPrefs dataASSavingPrefs = new DataASSavingPrefs();
    private static boolean isShowingAd = false;
    private static AppASController mInstance;
    NetworkASUtil networkASUtil;
    private static Context sAPContext;

    /**
     * Returns null until onCreate has assigned mInstance.
     */
    public static synchronized AppASController getInstance() {
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        sAPContext = getApplicationContext();
        // Missing preferences fall back to false for purchased and rated, and to true for first
        // run.
        isInAppPurchased = dataASSavingPrefs.getBooleanPrefValueAS(sAPContext, IS_ADS_FREE_VERSION, false);
        isFirstTime = dataASSavingPrefs.getBooleanPrefValueAS(sAPContext, AppASConfig.IS_FIRST_TIME, true);
        isAppRated = dataASSavingPrefs.getBooleanPrefValueAS(sAPContext, IS_APP_RATED, false);

        // This call returns at once; the remote values arrive later in the completion listener, so
        // early readers see the old static values.
        initFbRemoteConfig(sAPContext);

        networkASUtil = new NetworkASUtil();
        String status = NetworkASUtil.getConnectivityStatusStringAS(sAPContext);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The receiver is registered on the application context for
        // ConnectivityManager.CONNECTIVITY_ACTION broadcasts.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // mInstance is already set at the start of onCreate, so the manager receives a non-null
        // application.
        AppOpenASManager appOpenASManager = new AppOpenASManager(mInstance);

    }
    public static boolean isIsInAppPurchased() {
        return isInAppPurchased;
    }

    /**
     * Only the in-memory flag changes here; the stored preference is not written.
     */
    public static void setIsInAppPurchased(boolean isInAppPurchased) {
        AppASController.isInAppPurchased = isInAppPurchased;
    }

    BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = NetworkASUtil.getConnectivityStatusStringAS(context);
            // Matching is by exact text, so the toast appears only if NetworkASUtil returns
            // exactly this string.
            if (status.equals("Not connected to Internet")) {
                Toast.makeText(context, "Please Enable Internet and restart app..", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private AdRequest getAdRequest() {

        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    private void initFbRemoteConfig(Context context){
        // Firebase must be initialized before getInstance is called on the next line.
        FirebaseApp.initializeApp(context);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // 5000 seconds is about 83 minutes between real fetches. A request inside that window is
        // answered from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5000) // Minimum fetch interval in seconds
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults); // Load default values from XML

        // Fetch and activate config settings
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // On failure nothing is assigned, so the ParentASActivity flags keep their
                    // previous values, and the log just prints them.
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        ParentASActivity.isIsFirebaseEnabled = mFirebaseRemoteConfig.getBoolean("isIsFirebaseEnabled");
                        // The other remote values are copied only when the master flag
                        // isIsFirebaseEnabled is true.
                        if(ParentASActivity.isIsFirebaseEnabled){
                            // adsCounter is a string parameter parsed as an int. A non-numeric
                            // value makes parseInt throw a NumberFormatException inside this
                            // listener.
                            ParentASActivity.adsCounter = Integer.parseInt(mFirebaseRemoteConfig.getString("adsCounter"));
                            ParentASActivity.showIntersAdinAppPurchaseClose = mFirebaseRemoteConfig.getBoolean("showAdOnInAppPUrchaseClose");
                            ParentASActivity.showAdOnIntroScreenContinue = mFirebaseRemoteConfig.getBoolean("showAdOnIntroScreenContinue");
                            ParentASActivity.showAdOnGotoWallLoadingBox = mFirebaseRemoteConfig.getBoolean("showAdOnGotoWallLoadingBox");
                            ParentASActivity.loadingApplyWallCloseBtn = mFirebaseRemoteConfig.getBoolean("loadingApplyWallCloseBtn");
                            ParentASActivity.showAdOnApplyLanguage = mFirebaseRemoteConfig.getBoolean("showAdOnApplyLanguage");
                            ParentASActivity.showOnResumeDiscountDialog = mFirebaseRemoteConfig.getBoolean("showOnResumeDiscountDialog");
                            ParentASActivity.showNativeOnSplash = mFirebaseRemoteConfig.getBoolean("showNativeOnSplash");

                            Log.d("mFirebaseRemoteConfig_1", "Config params updated: " + ParentASActivity.isIsFirebaseEnabled + " - "
                                    + ParentASActivity.showNativeOnSplash + " - " + ParentASActivity.showOnResumeDiscountDialog + " - "
                                    + ParentASActivity.showAdOnApplyLanguage + ParentASActivity.showAdOnApplyLanguage + " - "
                                    + ParentASActivity.loadingApplyWallCloseBtn + " - " + ParentASActivity.showAdOnIntroScreenContinue + " - "
                                    + ParentASActivity.showAdOnIntroScreenContinue + ParentASActivity.adsCounter+ " - ");
                        }
                    } else {
                        Log.d("mFirebaseRemoteConfig_1", "Config Fetching data failed: " + " - ");
                        Log.d("mFirebaseRemoteConfig_1", "Config Fetching data failed: " + " - ");
                        Log.d("mFirebaseRemoteConfig_1", "Config params updated: " + ParentASActivity.isIsFirebaseEnabled + " - "
                                + ParentASActivity.showNativeOnSplash + " - " + ParentASActivity.showOnResumeDiscountDialog + " - "
                                + ParentASActivity.showAdOnApplyLanguage + ParentASActivity.showAdOnApplyLanguage + " - "
                                + ParentASActivity.loadingApplyWallCloseBtn + " - " + ParentASActivity.showAdOnIntroScreenContinue + " - "
                                + ParentASActivity.showAdOnIntroScreenContinue + ParentASActivity.adsCounter+ " - ");
                    }
                });
    }

    /**
     * The same listener object receives both the loaded native ad and the ad lifecycle callbacks.
     */
    public static void createUnifiedAds1(Context context, String key, AdRequest adRequest, AdUnifiedListening nativeAdListener) {

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, key);
        adLoaderBuilder.forNativeAd(nativeAdListener);
        adLoaderBuilder.withAdListener(nativeAdListener);

        AdLoader unifiedAdLoader = adLoaderBuilder.build();

        // Requests exactly one native ad with the given request.
        unifiedAdLoader.loadAds(adRequest, 1);
        // The loader is handed to the listener after loading has started, so the listener can
        // reach it later, for example to check whether it is still loading.
        nativeAdListener.setAdLoader(unifiedAdLoader);

    }

}
