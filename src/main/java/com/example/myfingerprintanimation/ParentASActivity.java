/*
 * Gives subclass activities shared helpers for toasts, resources, a wallpaper list parsed from a
 * raw JSON resource, analytics events and list animations, plus AdMob loading and Google Play
 * Billing. Every ad method tries a high, then a medium, then a normal ad unit, and moves to the
 * next only from the previous unit's failure callback. Ads are skipped or hidden when
 * AppASController reports an in-app purchase. Static flags such as isBannerLoaded, adsCounter,
 * showOpenAdOverIntersAd, rewardEarned and mInterstitialASAd are shared by every activity in the
 * process. onCreate must run before the instance helpers, and initPurchaseClient must run before
 * showPurchaseDGDialog, consume or refreshPurchasesInfo can do anything, because those depend on
 * the billing client and on product lists that it fills.
 */
package com.example.myfingerprintanimation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.example.myfingerprintanimation.AdsHelper.MyASUtility;
import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.AppOpenASManager;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.Interfaces.AdUnifiedListening;
import com.example.myfingerprintanimation.Models.WallpaperModel;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity whose instance methods rely on the fields set in onCreate and on the billing
 * client set in initPurchaseClient. The static ad methods take the target activity as a parameter,
 * so any activity can call them. The interstitial-closed callbacks of AppOpenASManager are
 * implemented empty here, which leaves any reaction to subclasses that override them.
 */
public class ParentASActivity extends AppCompatActivity implements
        AppOpenASManager.ASCustomAdMobInterstitialAdListener {
    /**
     * Application context, assigned in onCreate and null before it. Toasts, string lookups and
     * every preference read or write in this class go through it.
     */
    Context contextAS;
    /**
     * Preference helper created in onCreate. Purchase handling stores the ads-free and
     * lifetime-membership flags through it.
     */
    public DataASSavingPrefs dataASSavingPrefs;
    /**
     * Static, so one interstitial is shared by every activity. It holds the last ad that loaded in
     * showInterstitialAdASWithLoader and is never cleared in this class.
     */
    public static InterstitialAd mInterstitialASAd;
    /**
     * The most recent toast from showASToast. It is kept so the next call can cancel it, which
     * makes rapid messages replace each other instead of queuing.
     */
    Toast toast;
    public Resources resourcesDG;
    public LottieAnimationView ivASUpgrade;
    public Bundle extras;
    String finalColor;
    /**
     * Process-wide flags. In this class, isBannerLoaded is written by the banner chain,
     * showOpenAppAd is cleared by showPackages, rewardEarned is set when a rewarded ad pays out,
     * and showOpenAdOverIntersAd is false from an interstitial load until that ad is dismissed,
     * fails to show, or every tier fails. The other flags are not written here.
     */
    public static boolean isIsFirebaseEnabled, isFirebaseEnabled, isBannerLoaded, showOpenAppAd = true, loadingApplyWallCloseBtn,
            showAdOnGotoWallLoadingBox, rewardEarned, showNativeOnSplash, showAdOnApplyLanguage,
            showAdOnIntroScreenContinue, showOnResumeDiscountDialog, showIntersAdinAppPurchaseClose,
            showOpenAdOverIntersAd = true;
    /**
     * Incremented each time an interstitial loads in showInterstitialAdASWithLoader. Because it
     * starts at -1, the first loaded ad brings it to 0.
     */
    public static int countClicks = -1;
    /**
     * Counts calls to setHighBannerAdInLinear, whether or not an ad is requested.
     */
    static int bancount;
    static int counting;
    /**
     * adsCounter rises on each showInterstitialRamdom call. With adsInterval 3, calls 3, 6, 9 and
     * so on try an interstitial; calls 1, 2, 4 and 5 do nothing.
     */
    public static int adsCounter, adsInterval = 3;
    /**
     * Last rewarded ad that loaded. It is set back to null after each failed tier.
     */
    private static RewardedAd rewardedAd;
    //Google Purchase Codes
    private PurchasesUpdatedListener purchaseDGAUpdateListener;
    /**
     * Created only in initPurchaseClient. consume and refreshPurchasesInfo check it for null, but
     * showPurchaseDGDialog relies on its product-list check instead.
     */
    private BillingClient billingDGAClient;
    /**
     * initPurchaseClient appends to these lists and never clears them. Calling it twice on one
     * activity therefore sends each product id twice in the detail queries.
     */
    private ArrayList<QueryProductDetailsParams.Product> lifeTimeProductsSKUs = new ArrayList<>();
    private ArrayList<QueryProductDetailsParams.Product> subscriptionSKUs = new ArrayList<>();
    /**
     * Product details filled asynchronously by initPurchaseClient. They stay empty until both
     * queries succeed, and showPurchaseDGDialog refuses to start a purchase while either list is
     * empty.
     */
    private List<ProductDetails> myInAppDetailsDGAList = new ArrayList<>(), mySubscriptionsDetailsDGAList = new ArrayList<>();
    /**
     * Formatted store prices. They stay null until the matching detail query returns a product.
     */
    private String monthlyPriceStr, weeklyPriceStr, lifeTimePriceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context rather than the activity is kept, so toasts and preferences do
        // not hold a reference to this activity.
        contextAS = getApplicationContext();
        // Obtains the analytics instance once at creation. funRegisterActivityEventInFb fetches it
        // again through the application context.
        FirebaseAnalytics.getInstance(ParentASActivity.this);
        // Null when the launching intent carried no extras, so subclasses must null-check it.
        extras = getIntent().getExtras();
        // Cached for getColorWithId and getStringWithId, which therefore only work after onCreate.
        resourcesDG = getResources();
        dataASSavingPrefs = new DataASSavingPrefs();
    }


    /**
     * Fills templateView with a native ad, trying the HF, MF and NF unit ids in that order. Each
     * later tier is requested only from the previous tier's failure callback. When ads are not
     * purchased, the optional skip button becomes visible either when a tier loads or after the
     * last tier fails. With a purchase, neither view is touched.
     */
    public void initNativeAdSingle(final Context contex,
                                   final TemplateView templateView,
                                   final View btnASSkip) {
        // The template background is set even when no ad will load, so the style is in place
        // before any ad arrives.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                .withMainBackgroundColor(new ColorDrawable(Color.parseColor("#e6e6e6")))
                .build();
        templateView.setStyles(styles);

        // Reads the static purchase field directly, while the other ad methods call
        // AppASController.isIsInAppPurchased().
        if (!AppASController.isInAppPurchased) {
            // One request with a 6-second HTTP timeout is reused for all three tiers.
            final AdRequest adRequest = new AdRequest.Builder().setHttpTimeoutMillis(6000).build();

            AppASController.createUnifiedAds1(contex,
                    contextAS.getString(R.string.ADMOB_NATIVE_HF),
                    adRequest,
                    new AdUnifiedListening() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Log.d("889_NativeAd_Single", "High Native loaded");

                            // The view is made visible only after an ad is set, so a template that
                            // never receives an ad keeps whatever visibility its layout gave it.
                            templateView.setNativeAd(nativeAd);
                            templateView.setVisibility(View.VISIBLE);
                            // btnASSkip is optional; callers without a skip button pass null.
                            if (btnASSkip != null)
                                btnASSkip.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            Log.e("889_NativeAd_Single", "Failed High Native: " + loadAdError.getMessage());
                            // The high tier failed, so the medium unit is tried with the same
                            // request and target views.
                            AppASController.createUnifiedAds1(contex,
                                    contextAS.getString(R.string.ADMOB_NATIVE_MF),
                                    adRequest,
                                    new AdUnifiedListening() {
                                        @Override
                                        public void onNativeAdLoaded(NativeAd nativeAd) {
                                            Log.d("889_NativeAd_Single", "Medium Native loaded");

                                            templateView.setNativeAd(nativeAd);
                                            templateView.setVisibility(View.VISIBLE);
                                            if (btnASSkip != null)
                                                btnASSkip.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            super.onAdFailedToLoad(loadAdError);

                                            Log.e("889_NativeAd_Single", "Failed Medium Native: " + loadAdError.getMessage());
                                            // Medium also failed, so the normal unit is the last
                                            // attempt.
                                            AppASController.createUnifiedAds1(contex,
                                                    contextAS.getString(R.string.ADMOB_NATIVE_NF),
                                                    adRequest,
                                                    new AdUnifiedListening() {
                                                        @Override
                                                        public void onNativeAdLoaded(NativeAd nativeAd) {
                                                            Log.d("889_NativeAd_Single", "Normal Native loaded");

                                                            templateView.setNativeAd(nativeAd);
                                                            templateView.setVisibility(View.VISIBLE);
                                                            if (btnASSkip != null)
                                                                btnASSkip.setVisibility(View.VISIBLE);
                                                        }

                                                        @Override
                                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                            super.onAdFailedToLoad(loadAdError);

                                                            Log.e("889_NativeAd_Single", "Failed Normal Native: " + loadAdError.getMessage());
                                                            // All three tiers failed. The template stays hidden,
                                                            // but the skip button is still shown so the screen
                                                            // is not left without a way forward.
                                                            if (btnASSkip != null)
                                                                btnASSkip.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                        }
                                    });
                        }
                    });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The display is measured on every resume, so the static size in AppASConfig follows the
        // current orientation.
        Display mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point mSize = new Point();
        mDisplay.getSize(mSize);
        AppASConfig.AS_DEVICE_HEIGHT = mSize.y;
        AppASConfig.AS_DEVICE_WIDTH = mSize.x;

    }

    public int getColorWithId(int i) {
        // Resolves through resourcesDG, so it throws if called before onCreate has set it.
        return resourcesDG.getColor(i);
    }

    public String getStringWithId(int i) {
        return resourcesDG.getString(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home/up item closes this activity. Any other item falls through to the
        // superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    public void showASToast(String str) {
        // The previous toast is cancelled so only the newest message is on screen.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(contextAS, str, Toast.LENGTH_SHORT);
        // This overload always centers the toast; the three-argument overload takes the gravity
        // from the caller.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showASToast(String message, int duration, int gravity) {
        // Same cancel-then-show order as the short overload, but the caller picks the duration and
        // gravity.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(contextAS, message, duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }


    /**
     * Reads the whole listdata raw resource into a string in 1024-char chunks and parses it as one
     * JSON object. It then maps each element of the array under key to a WallpaperModel, using the
     * fields id, wallName, imgPath and animpath (note the lowercase p). A missing key or malformed
     * JSON is caught and gives back whatever was collected so far, often an empty list.
     */
    public ArrayList<WallpaperModel> getImageDataList(Context context, String key) {
        ArrayList<WallpaperModel> dataList = new ArrayList<>();
        String jsonString;
        InputStream inputStream = context.getResources().openRawResource(R.raw.listdata);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];

        try {
            try {
                // A read failure is only logged, and the stream is still closed in finally.
                // Whatever text was read before the failure is then parsed, and it will usually
                // fail as JSON and yield an empty list.
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            jsonString = writer.toString();
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            // getString throws when a field is missing, which ends the loop. For example, if the
            // third entry lacks imgPath, the returned list holds only the first two models.
            for (int i = 0; i < jsonArray.length(); i++) {
                WallpaperModel model = new WallpaperModel();
                JSONObject object = jsonArray.getJSONObject(i);
                model.setId(object.getString("id"));
                model.setWallName(object.getString("wallName"));
                model.setImgPath(object.getString("imgPath"));
                model.setAnimPath(object.getString("animpath"));
                dataList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataList;
    }

    /**
     * Logs eventName with one boolean parameter built from the name. For example, "apply" is
     * logged with apply_value_1 = true.
     */
    public void funRegisterActivityEventInFb(String eventName) {
        final Bundle params = new Bundle();
        params.putBoolean(eventName + "_value_1", true);
        final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(contextAS);
        mFirebaseAnalytics.logEvent(eventName, params);
    }


    /**
     * First link of the banner chain: high unit, then setMediamBannerAdInLinear, then
     * setDefaultBannerAdInLinear. The activity's layout must contain a LinearLayout with id
     * linearadlayout. The returned value is read as soon as the load has started, before any
     * callback runs, so it reflects banners from earlier calls and not this one.
     */
    public static boolean setHighBannerAdInLinear(Activity asActivity) {
        bancount++;
        if (!AppASController.isIsInAppPurchased()) {
            // The default request built here is handed down to the medium and default tiers.
            final AdRequest adRequest = new AdRequest.Builder().build();
            final AdView mAdView = new AdView(asActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(asActivity.getString(R.string.highadmob_banner));
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // The failed view is destroyed and never added to the layout before the next
                    // tier creates its own AdView.
                    mAdView.destroy();
                    mAdView.removeAllViews();
                    isBannerLoaded = false;
                    ParentASActivity.setMediamBannerAdInLinear(asActivity, adRequest);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isBannerLoaded = true;
                    Log.d("2323HIGHBANNER", "Loaded banner");
                    // The banner is added to the container only after it has loaded, so a failed
                    // tier leaves no empty view behind.
                    LinearLayout layout = asActivity
                            .findViewById(R.id.linearadlayout);
                    layout.addView(mAdView);
                }
            });
        } else {
            // For purchased users the whole ad container is hidden, and no request is made.
            asActivity.findViewById(R.id.linearadlayout).setVisibility(View.GONE);
        }
        return isBannerLoaded;
    }

    /**
     * The medium tier, entered from the high tier's failure. It does nothing while isBannerLoaded
     * is true, so once any banner has loaded in this process, later chains stop after the high
     * tier.
     */
    public static boolean setMediamBannerAdInLinear(Activity asActivity, AdRequest adRequest) {
        if (!isBannerLoaded) {
            final AdView mAdView = new AdView(asActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(asActivity.getString(R.string.mediumadmob_banner));
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mAdView.destroy();
                    mAdView.removeAllViews();
                    // Medium failed, so the chain moves on to the last, default unit.
                    ParentASActivity.setDefaultBannerAdInLinear(asActivity, adRequest);
                    isBannerLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isBannerLoaded = true;
                    Log.d("2323MEDIUMBANNER", "Loaded medium banner");
                    LinearLayout layout = asActivity
                            .findViewById(R.id.linearadlayout);
                    layout.addView(mAdView);
                }
            });
        }
        return isBannerLoaded;
    }

    /**
     * Last banner tier. On failure it only destroys the view and clears the flag, so the container
     * stays empty.
     */
    public static boolean setDefaultBannerAdInLinear(Activity asActivity, AdRequest adRequest) {
        if (!isBannerLoaded) {
            final AdView mAdView = new AdView(asActivity);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(asActivity.getString(R.string.admob_banner));

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mAdView.destroy();
                    mAdView.removeAllViews();
                    isBannerLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    isBannerLoaded = true;
                    Log.d("2323LOWBANNER", "Loaded low banner");
                    LinearLayout layout = asActivity
                            .findViewById(R.id.linearadlayout);
                    layout.addView(mAdView);
                }
            });
            // Unlike the other two tiers, this one attaches the listener before starting the load.
            mAdView.loadAd(adRequest);
        }
        return isBannerLoaded;
    }

    public static void showInterstitialRamdom(final Activity asActivity) {
        // The counter rises on every call, even for purchased users, so the every-third cadence
        // keeps counting across all activities.
        ParentASActivity.adsCounter++;
        if (!AppASController.isIsInAppPurchased() && ParentASActivity.adsCounter % adsInterval == 0) {

            // The callback sets showOpenAdOverIntersAd back to true when the ad closes or fails to
            // show, undoing the false written when the ad loaded.
            ParentASActivity.showInterstitialAdASWithLoader(asActivity, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    ParentASActivity.showOpenAdOverIntersAd = true;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    ParentASActivity.showOpenAdOverIntersAd = true;
                }
            });
        }


    }


    /**
     * Shows a full-screen loading dialog, then loads interstitials from the high, medium and
     * normal units in turn. The first ad that loads is stored in mInterstitialASAd and shown at
     * once. listenerAS, which may be null, is attached only to an ad that loaded, so the caller
     * gets no callback when all three tiers fail.
     */
    public static void showInterstitialAdASWithLoader(final Activity asActivity,
                                                      FullScreenContentCallback listenerAS) {

        if (!AppASController.isIsInAppPurchased()) {
            final Dialog mDialog = new Dialog(asActivity);
            mDialog.setContentView(R.layout.layout_interstitial_ad_loadingdialog);
            // The dialog cannot be dismissed by the user. Only the load callbacks close it, which
            // blocks input until an ad shows or every tier has failed.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            // A transparent, full-screen window lets the dialog layout draw its own loader over
            // the activity.
            Objects.requireNonNull(mDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // On the splash screen the dialog is built but never shown. This is why every callback
            // checks isShowing before dismissing it.
            if (!(asActivity instanceof SplashScreenActivity)) {
                mDialog.show();
            }
            // Tries the high, medium and normal floor units in turn
            final AdRequest adASRequest = new AdRequest.Builder().setHttpTimeoutMillis(5000).build();
            InterstitialAd.load(asActivity,
                    asActivity.getString(R.string.highinterstitial),
                    adASRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The flag is cleared as soon as an interstitial is about to show, and
                            // it is restored only by the listener or by the final failure.
                            showOpenAdOverIntersAd = false;
                            Log.d("9_interHighFloor_", "onAdLoaded");
                            if (listenerAS != null)
                                interstitialAd.setFullScreenContentCallback(listenerAS);

                            // Each loaded interstitial, from whichever tier, adds one to
                            // countClicks.
                            countClicks++;

                            if (mDialog.isShowing())
                                mDialog.dismiss();
                            // The ad is stored statically before it is shown, so other code can
                            // reach the ad currently on screen.
                            ParentASActivity.mInterstitialASAd = interstitialAd;
                            interstitialAd.show(asActivity);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error.

                            Log.e("9_interHighFloor_", loadAdError.getMessage());
                            // The high tier failed, so the medium unit is tried with the same
                            // request, dialog and listener.
                            InterstitialAd.load(asActivity,
                                    asActivity.getString(R.string.mediaminterstitial),
                                    adASRequest, new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                            Log.i("9_interMediumFloor_", "onAdLoaded");

                                            countClicks++;
                                            showOpenAdOverIntersAd = false;
                                            if (listenerAS != null)
                                                interstitialAd.setFullScreenContentCallback(listenerAS);

                                            if (mDialog.isShowing())
                                                mDialog.dismiss();

                                            ParentASActivity.mInterstitialASAd = interstitialAd;
                                            interstitialAd.show(asActivity);
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // Handle the error.

                                            Log.i("779_interMediumFloor_", loadAdError.getMessage());

                                            // Medium also failed, so the normal unit is the final
                                            // attempt.
                                            InterstitialAd.load(asActivity,
                                                    asActivity.getString(R.string.interstitial),
                                                    adASRequest, new InterstitialAdLoadCallback() {
                                                        @Override
                                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                                            Log.i("779_interNormal_", "onAdLoaded");

                                                            countClicks++;

                                                            showOpenAdOverIntersAd = false;
                                                            if (listenerAS != null)
                                                                interstitialAd.setFullScreenContentCallback(listenerAS);

                                                            if (mDialog.isShowing())
                                                                mDialog.dismiss();

                                                            ParentASActivity.mInterstitialASAd = interstitialAd;
                                                            interstitialAd.show(asActivity);
                                                        }

                                                        @Override
                                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                            // Handle the error.

                                                            Log.i("9_interNormal_", loadAdError.getMessage());
                                                            // All tiers failed. The flag is restored and the
                                                            // loader is closed, leaving the activity as it was.
                                                            showOpenAdOverIntersAd = true;
                                                            if (mDialog.isShowing())
                                                                mDialog.dismiss();
                                                        }
                                                    });
                                        }
                                    });
                        }
                    });


            // This block runs synchronously right after the first load has started, before any
            // load callback. It therefore acts on the ad stored by an earlier call (null on the
            // first call), and it forwards that ad's close or show failure to AppOpenASManager's
            // static interstitial listener when one is set.
            if (ParentASActivity.mInterstitialASAd != null) {
                ParentASActivity.mInterstitialASAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (AppOpenASManager.customAdMobASInterstitialAdASListener != null)
                            AppOpenASManager.customAdMobASInterstitialAdASListener.onInterstitialAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (AppOpenASManager.customAdMobASInterstitialAdASListener != null)
                            AppOpenASManager.customAdMobASInterstitialAdASListener.onInterstitialAdClosed();

                    }
                });
            }
        }

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onFBInterstitialAdClosed() {

    }

    /**
     * Replays a slide-up entrance animation on the list's items. Items start in adapter order,
     * each half of the animation's duration after the previous one. The adapter must already be
     * set, because notifyDataSetChanged is called on it.
     */
    public void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_slide_up);
        final LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.5F);
        recyclerView.setLayoutAnimation(controller);
        // Forcing a data-set change triggers a fresh layout pass, and the scheduled layout
        // animation only runs during that pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private static void showToast(Activity asActivity, String message) {
        // Uses the activity passed in rather than contextAS, so it can be called from static code.
        Toast.makeText(asActivity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a loading dialog, then loads rewarded ads from the high, medium and reward_ad units in
     * turn, showing the first that loads at once. rewListener is attached to that ad, and the
     * static rewardEarned is set true when the user earns the reward. Unlike the interstitial
     * loader, the dialog is shown on every screen. If all tiers fail, only the dialog is dismissed
     * and rewListener receives nothing.
     */
    public static void loadRewardedAd(final Activity asActivity, final FullScreenContentCallback rewListener) {
        if (!AppASController.isIsInAppPurchased()) {
            final Dialog mDialog = new Dialog(asActivity);
            mDialog.setContentView(R.layout.layout_interstitial_ad_loadingdialog);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            Objects.requireNonNull(mDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is shown before the request starts, and it is dismissed in every final
            // callback, whether an ad loaded or the last tier failed.
            mDialog.show();
            // Use an activity context to get the rewarded video instance.
            final AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(asActivity, asActivity.getString(R.string.highreward),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d("ContentValues", loadAdError.toString());
                            // Clearing the field after each failure means rewardedAd is null
                            // whenever no tier has loaded.
                            rewardedAd = null;
                            RewardedAd.load(asActivity,
                                    asActivity.getString(R.string.mediamreward),
                                    adRequest, new RewardedAdLoadCallback() {
                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // Handle the error.
                                            Log.d("ContentValues", loadAdError.toString());
                                            rewardedAd = null;
                                            // Both the high and medium tiers failed, so this last
                                            // unit decides the outcome.
                                            RewardedAd.load(asActivity,
                                                    asActivity.getString(R.string.reward_ad),
                                                    adRequest, new RewardedAdLoadCallback() {
                                                        @Override
                                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                            // Handle the error.
                                                            Log.d("ContentValues", loadAdError.toString());
                                                            rewardedAd = null;
                                                            // The final rewarded tier failed, so the loader
                                                            // closes and no ad is shown.
                                                            mDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {
                                                            // The loaded ad is stored before showing, and the
                                                            // dialog is dismissed first so it does not sit over
                                                            // the ad.
                                                            rewardedAd = rewardedAd1;
                                                            Log.d("ContentValues", "Ad was loaded.");
                                                            mDialog.dismiss();
                                                            if (rewardedAd != null)
                                                                rewardedAd.setFullScreenContentCallback(rewListener);
                                                            rewardedAd.show(asActivity, new OnUserEarnedRewardListener() {
                                                                @Override
                                                                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                                    // Handle the reward.
                                                                    Log.d("ContentValues", "The user earned the reward.");
                                                                    int rewardAmount = rewardItem.getAmount();
                                                                    String rewardType = rewardItem.getType();
                                                                    // Only the static flag records the reward. The
                                                                    // amount and type are read but not stored, so
                                                                    // callers check rewardEarned after the ad closes.
                                                                    rewardEarned = true;

                                                                }
                                                            });
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {
                                            rewardedAd = rewardedAd1;
                                            Log.d("ContentValues", "Ad was loaded.");
                                            mDialog.dismiss();
                                            if (rewardedAd != null)
                                                rewardedAd.setFullScreenContentCallback(rewListener);
                                            // The medium tier sets rewardEarned without logging,
                                            // unlike the other two tiers.
                                            rewardedAd.show(asActivity, rewardItem -> {
                                                // Handle the reward.
                                                rewardEarned = true;
                                            });
                                        }
                                    });
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd1) {
                            rewardedAd = rewardedAd1;
                            Log.d("ContentValues", "Ad was loaded.");
                            mDialog.dismiss();
                            if (rewardedAd != null)
                                rewardedAd.setFullScreenContentCallback(rewListener);
                            rewardedAd.show(asActivity, rewardItem -> {
                                // Handle the reward.
                                Log.d("ContentValues", "The user earned the reward.");
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                                rewardEarned = true;

                            });
                        }
                    });

        }

    }

    /**
     * Sets up Google Play Billing. It resets the detail lists, installs the purchase listener,
     * builds the client, registers the remove_ads (one-time) and my_plan (subscription) ids, and
     * connects. Once connected, it queries the one-time product, then the subscription, and stores
     * their formatted prices. Callers must wait for these async steps before calling
     * showPurchaseDGDialog or showPackages.
     */
    public void initPurchaseClient() {
        mySubscriptionsDetailsDGAList = new ArrayList<>();
        myInAppDetailsDGAList = new ArrayList<>();

        // Receives results of purchases started through launchBillingFlow. Only the first product
        // id of each purchase is checked, and only my_plan or remove_ads purchases go on to
        // handlePurchase. A user cancel is ignored, and other codes are only logged.
        purchaseDGAUpdateListener = (billingResult, list) -> {
            //if item newly purchased
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (final Purchase purchase : list) {
                    if (purchase.getProducts() != null && purchase.getProducts().get(0) != null) {
                        if (purchase.getProducts().get(0).equals("my_plan") || purchase.getProducts().get(0).equals("remove_ads")) {
                            handlePurchase(purchase);
                        }
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                //handle cancel
            } else {
                // Handle any other error codes.
                Log.d("PurchaseDetail", "" + billingResult.getResponseCode());
            }
        };

        billingDGAClient = BillingClient.newBuilder(this)
                .setListener(purchaseDGAUpdateListener)
                .enablePendingPurchases()
                .build();

        // One-time product for lifetime ad removal; its details are queried first.
        lifeTimeProductsSKUs.add(QueryProductDetailsParams.Product.newBuilder().setProductId("remove_ads").setProductType(BillingClient.ProductType.INAPP).build());
        // Subscription product; its details are queried only after the one-time query succeeds.
        subscriptionSKUs.add(QueryProductDetailsParams.Product.newBuilder().setProductId("my_plan").setProductType(BillingClient.ProductType.SUBS).build());

        billingDGAClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup leaves both lists empty and all prices null. Since
                // onBillingServiceDisconnected is empty, nothing retries.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    QueryProductDetailsParams queryLifeTimeDetailsParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(lifeTimeProductsSKUs)
                            .build();

                    // The subscription query is nested inside this success branch, so a failed
                    // one-time query also leaves the subscription details unfetched.
                    billingDGAClient.queryProductDetailsAsync(queryLifeTimeDetailsParams, (billingResult1, productDetailsList) -> {
                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            myInAppDetailsDGAList = productDetailsList;
                            if (myInAppDetailsDGAList.size() > 0) {
                                // Price of the first returned one-time product's single-purchase
                                // offer, for example a formatted local price string from the
                                // store.
                                lifeTimePriceStr = myInAppDetailsDGAList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();
                            }
                            QueryProductDetailsParams querySubLifeTimeDetailsParams = QueryProductDetailsParams.newBuilder()
                                    .setProductList(subscriptionSKUs)
                                    .build();
                            billingDGAClient.queryProductDetailsAsync(querySubLifeTimeDetailsParams, (billingResult2, productDetailsList1) -> {
                                if (billingResult2.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    mySubscriptionsDetailsDGAList = productDetailsList1;

                                    if (mySubscriptionsDetailsDGAList.size() > 0) {
                                        // Reads the first pricing phase of offer 0 as monthly and
                                        // of offer 1 as weekly. The store's offer order therefore
                                        // decides which is which, and the product needs at least
                                        // two offers.
                                        monthlyPriceStr = mySubscriptionsDetailsDGAList.get(0).getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        weeklyPriceStr = mySubscriptionsDetailsDGAList.get(0).getSubscriptionOfferDetails().get(1).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                                        // The auto-show preference is read with the helper's
                                        // single-argument default. The packages dialog is
                                        // considered only when that flag is set and the user is
                                        // not purchased.
                                        boolean isShowDialogDGA = dataASSavingPrefs.getBooleanPrefValueAS(contextAS, "shouldShowPurchaseDialog");
                                        if (!AppASController.isIsInAppPurchased() && isShowDialogDGA) {
                                            if (contextAS instanceof MainActivity) {
                                                showPackages();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Marks showOpenAppAd false and hands the three cached price strings to the purchase dialog in
     * a bundle. Each price is null if initPurchaseClient's queries have not finished yet.
     */
    public void showPackages() {
        showOpenAppAd = false;
        Bundle myBundle = new Bundle();
        myBundle.putString("weeklyPrice", monthlyPriceStr);
        myBundle.putString("monthlyPrice", weeklyPriceStr);
        myBundle.putString("lifeTimePrice", lifeTimePriceStr);
        MyASUtility.showPurchaseASDialog(this, myBundle);
    }

    /**
     * A PURCHASED state records the ads-free flag both in preferences and in AppASController, then
     * acknowledges the purchase if needed. Any other state, such as pending, clears both. Play
     * Billing refunds purchases that stay unacknowledged, which is why acknowledgement is sent
     * here.
     */
    public void handlePurchase(Purchase mPurchase) {
        if (mPurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            dataASSavingPrefs.setBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, true);
            AppASController.setIsInAppPurchased(true);
            // Called before the acknowledgement is sent, and again in its response, so the UI
            // changes without waiting for the network.
            setAdsVisibility();
            if (!mPurchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(mPurchase.getPurchaseToken())
                                .build();

                AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // Runs whatever the acknowledgement result code is; the result itself is
                        // not examined.
                        setAdsVisibility();
                    }
                };

                billingDGAClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        } else {
            dataASSavingPrefs.setBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, false);
            AppASController.setIsInAppPurchased(false);
        }
    }

    //inapp products consumption here
    public void consume(View view) {
        // Consumes every owned remove_ads one-time purchase, so the product can be bought again
        // and drops out of later purchase queries. The consume result is ignored and no flags
        // change here; the next refreshPurchasesInfo clears the ads-free state. The View parameter
        // fits an XML onClick handler and is not read.
        if (billingDGAClient != null) {
            billingDGAClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // A purchase counts only when the first of its product ids is remove_ads.
                        for (final Purchase purchase : list) {
                            if (purchase.getProducts() != null && purchase.getProducts().get(0) != null
                                    && purchase.getProducts().get(0).equals("remove_ads")) {
                                ConsumeParams consumeParams =
                                        ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchase.getPurchaseToken())
                                                .build();

                                billingDGAClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {

                                    }
                                });

                            }
                        }
                    }
                }
            });
        }
    }


    //please call this method in your refresh scenario like onResume() etc
    public void refreshPurchasesInfo() {
        // Restores the purchase state from the store, checking one-time purchases first and
        // subscriptions second. A remove_ads purchase found in the first query goes through
        // handlePurchase. If the user is then still not ads-free, owned subscriptions are queried
        // and a my_plan purchase gets the same handling. Nothing happens while the billing client
        // is null or a query fails.
        if (billingDGAClient != null) {
            billingDGAClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Stays false unless a remove_ads purchase is found in this response.
                        boolean isLiftimeMembership = false;
                        for (final Purchase purchase : list) {
                            if (purchase.getProducts() != null && purchase.getProducts().get(0) != null) {
                                if (purchase.getProducts().get(0).equals("remove_ads")) {
                                    isLiftimeMembership = true;
                                    handlePurchase(purchase);
                                }
                            }
                        }
                        // Lifetime membership is stored only when remove_ads was found and
                        // handlePurchase left the ads-free flag true. For example, a pending
                        // remove_ads purchase sets ads-free to false, so isLifeTimeMemberShip is
                        // stored as false too.
                        dataASSavingPrefs.setBooleanPrefValueAS(contextAS, "isLifeTimeMemberShip", isLiftimeMembership && dataASSavingPrefs.getBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, false));

                        // The upgrade animation is hidden for lifetime members and shown for
                        // everyone else.
                        if (ivASUpgrade != null)
                            ivASUpgrade.setVisibility(dataASSavingPrefs.getBooleanPrefValueAS(contextAS, "isLifeTimeMemberShip", false) ? View.GONE : View.VISIBLE);

                        // Without a lifetime purchase, ads-free is cleared first. A my_plan
                        // subscription found by the next query can set it back.
                        if (!isLiftimeMembership) {
                            dataASSavingPrefs.setBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, false);
                            AppASController.setIsInAppPurchased(false);
                        }

                        //if we are here means we have 0 responseCode
                        if (!dataASSavingPrefs.getBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, false)) //check if user is already lifeTimeSubscribed
                        {
                            // Only users not already ads-free reach the subscription query, so
                            // lifetime members skip it.
                            billingDGAClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                        boolean isPlanPurchased = false;
                                        for (final Purchase purchase : list) {
                                            if (purchase.getProducts() != null && purchase.getProducts().get(0) != null
                                                    && purchase.getProducts().get(0).equals("my_plan")) {
                                                isPlanPurchased = true;
                                                handlePurchase(purchase);
                                            }
                                        }
                                        // Neither product is owned, so the ads-free state is
                                        // cleared a second time, covering the case where
                                        // handlePurchase found a subscription in a non-purchased
                                        // state.
                                        if (!isPlanPurchased) {
                                            //meaning no subscription either
                                            dataASSavingPrefs.setBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, false);
                                            AppASController.setIsInAppPurchased(false);
                                        }
                                        // Only this subscription path calls setAdsVisibility. A
                                        // lifetime member's visibility update comes from
                                        // handlePurchase instead.
                                        setAdsVisibility();
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Starts a purchase chosen by index: 3 buys the remove_ads one-time product, 2 buys
     * subscription offer 1, and any other value buys offer 0. For example, index 1 picks offer 0.
     * Both detail lists must be non-empty, otherwise a toast is shown instead.
     */
    public void showPurchaseDGDialog(int index) {
        if (mySubscriptionsDetailsDGAList != null && myInAppDetailsDGAList != null
                && mySubscriptionsDetailsDGAList.size() > 0 && myInAppDetailsDGAList.size() > 0) {
            int toSelectIndex = 0;
            if (index == 2) {
                toSelectIndex = 1;
            }
            if (index == 3) {
                // The first, and with one registered id the only, one-time product returned by the
                // query.
                ProductDetails selectedProduct = myInAppDetailsDGAList.get(0);
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                                ImmutableList.of(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(selectedProduct)
                                                .build()
                                )
                        )
                        .build();


                // The store shows its own purchase UI, and the result arrives in the listener set
                // in initPurchaseClient.
                billingDGAClient.launchBillingFlow(this, billingFlowParams);


            } else {
                ProductDetails selectedProduct = mySubscriptionsDetailsDGAList.get(0);

                // Subscriptions need the chosen offer's token. offerToken indexes the store's
                // offer list, so index 2 needs at least two offers to exist.
                String offerToken = selectedProduct.getSubscriptionOfferDetails().get(toSelectIndex).getOfferToken();

                // An empty token makes the method show an error toast rather than launch the flow.
                if (!offerToken.isEmpty()) {
                    // Specify the offer token here
                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(selectedProduct)
                                            .setOfferToken(offerToken)
                                            .build()
                            );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    // Launch the billing flow
                    billingDGAClient.launchBillingFlow(this, billingFlowParams);
                } else {
                    showASToast("Some Error Occurred! Try again later", Toast.LENGTH_LONG, Gravity.CENTER);
                }
            }
        } else {
            showASToast("Packages under Process or Internet Error", Toast.LENGTH_LONG, Gravity.CENTER);
        }
    }

    /**
     * Called after every purchase state change in this class, but empty here; subclasses override
     * it to show or hide their ad views.
     */
    public void setAdsVisibility() {
        //adapt this according to ads type
    }
}
