/*
 * Runs the main screen: a start-edge drawer menu, a four-tab pager, an upgrade button, an exit
 * dialog shown on back, and a custom star-rating dialog. The purchase state in AppASController
 * drives setAdsVisibility, which hides the upgrade button, exit-dialog banner, sponsored label,
 * cross-links and remove-ads menu item for purchasers. Two Timers run tasks off the UI thread: one
 * checks once after 30 seconds whether to show the Play in-app review, and the other polls the
 * purchase state every 10 seconds. onDestroy cancels both timers. The star dialog returns on every
 * resume until it is submitted.
 */
package com.example.myfingerprintanimation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.example.myfingerprintanimation.Activities.LanguagesActivity;
import com.example.myfingerprintanimation.Adapters.FragmentAdapter;
import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.Fragments.HomeFragment;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ParentASActivity implements NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener, View.OnClickListener {
    DrawerLayout drawerAS;
    /**
     * Runs one task 30 seconds after onCreate, and onDestroy cancels it so the task cannot fire
     * after the activity is gone.
     */
    Timer ratingDialogTimer = new Timer();
    ImageView ivNavASMenu;
    ImageView tvHeader;
    NavigationView navigationASAView;
    Menu nav_Menu_AS;
    HomeFragment homeFragment;
    /**
     * Purchase whose token consume uses; while null, consume only shows a toast.
     */
    Purchase qPurchase;
    /**
     * Fires first after 2 seconds and then every 10 seconds. It stops when animateUpgradeButton
     * cancels it for purchasers or when onDestroy does.
     */
    Timer upgradeAnimateASTimer = new Timer();
    Animation upgradeButtonASAnim;
    public int navigationTypeOnInterClose = -1;
    /**
     * Built once by initExitASDialog and reused on every back press; setAdsVisibility also reaches
     * into it to hide the cross-links.
     */
    Dialog exitASDialog;
    AdView exitDialogASAdView;
    TextView sponTextView;

    @Override
    public void onInterstitialAdClosed() {
    }

    @Override
    public void onFBInterstitialAdClosed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        funRegisterActivityEventInFb("MainActivity");
        setHighBannerAdInLinear(this);

        getSupportActionBar().hide();

        ivNavASMenu = findViewById(R.id.ivNavMenu);
        ivASUpgrade = findViewById(R.id.ivUpgrade);

        drawerAS = findViewById(R.id.drawerLayout);
        tvHeader = findViewById(R.id.tvHeader);
        navigationASAView = findViewById(R.id.nav_view);
        homeFragment = new HomeFragment();
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerAS.setScrimColor(getColor(android.R.color.transparent));

        ViewPager2 vpAS = findViewById(R.id.viewpagersfrag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter mAdapter = new FragmentAdapter(fragmentManager, getLifecycle());
        vpAS.setAdapter(mAdapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Names each tab by its pager position, so these labels must follow FragmentAdapter's page
        // order; a position outside 0 to 3 keeps an empty label.
        new TabLayoutMediator(tabLayout, vpAS,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setText("Themes");
                            break;
                        case 1:
                            tab.setText("Wallpapers");
                            break;
                        case 2:
                            tab.setText("Dual");
                            break;
                        case 3:
                            tab.setText("Dark");
                            break;
                    }
                }
        ).attach();
        // Runs on the Timer's own thread, not the UI thread. The review flow is requested only
        // when the first-time counter has reached its limit and at least the configured interval
        // has passed since the stored last view time. For example, with a 3-day interval, a view
        // stored 2 days ago blocks it, while one stored 4 days ago lets it through.
        ratingDialogTimer.schedule(new TimerTask() {
            public void run() {
                if (dataASSavingPrefs.getIntPrefValueAS(contextAS, "ratingDialogFirstTimeCounter")
                        >= AppASConfig.AS_FIRST_TIME_RATINGS_DIALOG_LIMIT
                        && (System.currentTimeMillis() - AppASConfig.AS_RATING_API_DIALOG_INTERVAL) >= dataASSavingPrefs.getLongPrefValueAS(contextAS, AppASConfig.AS_LAST_RATING_API_DIALOG_VIEW_TIME))
                {
                    // The time is saved before showing, so the next check waits a full interval
                    // even if the review flow fails.
                    dataASSavingPrefs.setLongPrefValueAS(contextAS, AppASConfig.AS_LAST_RATING_API_DIALOG_VIEW_TIME, System.currentTimeMillis());
                    showRatingAPIDialog();
                }
            }
        }, 30 * 1000);

        navigationASAView.setNavigationItemSelectedListener(this);
        nav_Menu_AS = navigationASAView.getMenu();
        // Toggles the drawer at the start edge, opening it when closed and closing it otherwise.
        ivNavASMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawerAS.isDrawerOpen(GravityCompat.START)) {
                    drawerAS.openDrawer(GravityCompat.START);
                } else
                    drawerAS.closeDrawer(GravityCompat.START);
            }
        });

        initPurchaseClient();
        // Must run before setAdsVisibility, which hides parts of the exit dialog through
        // exitASDialog and its views.
        initExitASDialog(this);
        setAdsVisibility();
        ivASUpgrade.setOnClickListener(view -> {
            showPackages();
        });
        upgradeButtonASAnim = AnimationUtils.loadAnimation(this, R.anim.upgrade_button_animation);
        // Waits 2,000 ms, then repeats every 10,000 ms, and each run checks the purchase state.
        upgradeAnimateASTimer.schedule(new TimerTask() {
            public void run() {
                animateUpgradeButton();
            }
        }, 2 * 1000, 10 * 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Called on the Timer thread. Once a purchase is recorded, it cancels its own timer, so the
     * checks stop for the rest of this activity's life.
     */
    public void animateUpgradeButton() {
        if (!AppASController.isIsInAppPurchased()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            if (upgradeAnimateASTimer != null)
                upgradeAnimateASTimer.cancel();
        }
    }

    /**
     * Built once and kept in the field. onBackPressed only shows it. Purchasers get no
     * banner ad, cross-links or sponsored label.
     */
    public void initExitASDialog(Activity activity) {
        // exit dialog
        exitASDialog = new Dialog(activity);
        // The title feature has to be requested before setContentView, which this method calls
        // last.
        exitASDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//remove title bar
        View dialogView = View.inflate(activity, R.layout.exit_as_dialog, null);//load custom dialog layout
        TextView tvExit = dialogView.findViewById(R.id.tvExit);
        TextView tvRate = dialogView.findViewById(R.id.tvRate);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);

        ImageView ivLogoFuelPrice = dialogView.findViewById(R.id.ivLogoFuelPrice);
        ImageView ivLogoScrollShot = dialogView.findViewById(R.id.ivLogoScrollShot);
        ImageView ivLogoChatFont = dialogView.findViewById(R.id.ivLogoChatFont);
        sponTextView = dialogView.findViewById(R.id.tvQCSponsored);
        exitASDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialogASAdView = dialogView.findViewById(R.id.avQCExitDialog);

        // Each cross-link first tries the store app's market URI. If no activity handles it,
        // startActivity throws, and the web store page is opened only after resolveActivity
        // confirms something can show it. Otherwise a toast explains.
        ivLogoFuelPrice.setOnClickListener(v -> {
            final String appPackageName = "com.example.fuelprice.checker";
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(contextAS, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Uses the same store-then-web fallback as above, for a different package.
        ivLogoScrollShot.setOnClickListener(v -> {
            final String appPackageName = "com.example.screenshot.longshot";
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(contextAS, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
        });

        ivLogoChatFont.setOnClickListener(v -> {
            final String appPackageName = "com.example.chat.font.style";
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(contextAS, "No app found to open play store", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The banner is requested only for non-purchasers. The sponsored label shows once an ad
        // loads, and setAdsVisibility shows or hides it with the purchase state.
        if (!AppASController.isIsInAppPurchased()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            exitDialogASAdView.loadAd(adRequest);
            exitDialogASAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The label appears only once an ad has actually loaded; a failed load leaves
                    // it as the layout set it.
                    sponTextView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }
            });
        } else {
            // Purchasers get no ad request at all, and the banner, cross-link block and sponsored
            // label are removed from the layout.
            exitDialogASAdView.setVisibility(View.GONE);
            dialogView.findViewById(R.id.clCrossLinks).setVisibility(View.GONE);
            sponTextView.setVisibility(View.GONE);
        }

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and those below it in the task with the same affinity, so
                // exiting leaves the app instead of returning to an earlier screen.
                finishAffinity();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitASDialog.dismiss();
            }
        });
        tvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the star dialog on top of the exit dialog, which is not dismissed here.
                showRatingDialog();
            }
        });
        exitASDialog.setContentView(dialogView);
    }

    @Override
    public void setAdsVisibility() {
        if (AppASController.isIsInAppPurchased()) {
            if (ivASUpgrade != null)
                ivASUpgrade.setVisibility(View.GONE);
            setHighBannerAdInLinear(this);

            if (exitDialogASAdView != null)
                exitDialogASAdView.setVisibility(View.GONE);
            if (sponTextView != null)
                sponTextView.setVisibility(View.GONE);
            if (exitASDialog != null)
                exitASDialog.findViewById(R.id.clCrossLinks).setVisibility(View.GONE);
        } else {
            if (ivASUpgrade != null)
                ivASUpgrade.setVisibility(View.VISIBLE);
            if (exitDialogASAdView != null)
                exitDialogASAdView.setVisibility(View.VISIBLE);
            if (sponTextView != null)
                sponTextView.setVisibility(View.VISIBLE);
        }
        // The remove-ads entry is visible only while no purchase is recorded.
        if (nav_Menu_AS.findItem(R.id.removeads_menu) != null)
            nav_Menu_AS.findItem(R.id.removeads_menu).setVisible(!AppASController.isIsInAppPurchased());
    }

    /**
     * The View argument is never read, so callers such as the rating dialog pass null. Without a
     * store app, the market URI makes startActivity throw, and the web store page for this package
     * is opened instead.
     */
    public void rateASAUs(View v) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for every item before the choice is handled.
        drawerAS.closeDrawer(GravityCompat.START);
        int itemId = item.getItemId();
        if (itemId == R.id.actionhome) {
            // already on home
        } else if (itemId == R.id.rating) {
            showRatingDialog();
        } else if (itemId == R.id.nav_privacy) {
            Intent privacy = new Intent(Intent.ACTION_VIEW);
            privacy.setData(Uri.parse("https://sites.google.com/view/sampleapps/home"));
            startActivity(privacy);
        } else if (itemId == R.id.more_app) {
            moreapps();
        } else if (itemId == R.id.removeads_menu) {
            showPackages();
        } else if (itemId == R.id.nav_share) {
            // Cleared before the user is sent to another app, as moreapps also does.
            showOpenAppAd = false;
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Builds the text as the app name, then two newlines, then this package's store
                // details address.
                String shareMessage = "\n\n";
                shareMessage = getResources().getString(R.string.app_name) + shareMessage;
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id="
                        + contextAS.getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

                try {
                    // A chooser start failure shows a toast, while any other failure while
                    // building the intent is only logged.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    showASToast("No app found to start share process", Toast.LENGTH_LONG, Gravity.CENTER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.nav_language) {
            Intent getLanguageGIntent = new Intent(MainActivity.this, LanguagesActivity.class);
            // Tells LanguagesActivity it was opened from here rather than from the splash screen.
            getLanguageGIntent.putExtra("fromSplash", false);
            startActivity(getLanguageGIntent);
        } else {
            // Any menu id without a branch here crashes the activity, so new drawer items need
            // one.
            throw new IllegalStateException("Unexpected value: " + item.getItemId());
        }
        // Returning true marks the item as handled, so the drawer shows it as selected.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (upgradeAnimateASTimer != null)
            upgradeAnimateASTimer.cancel();
        if (ratingDialogTimer != null)
            ratingDialogTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it only shows the exit dialog, and leaving
        // happens through its Exit button. A second press while the dialog is showing does
        // nothing.
        if (exitASDialog != null && !exitASDialog.isShowing()) {
            exitASDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the star dialog on each resume until it has been submitted once. showRatingDialog
        // returns early if one is already showing, so returning from another screen does not stack
        // dialogs.
        if (!AppASController.isAppRated) {
            showRatingDialog();
        }
        refreshPurchasesInfo();
    }

    @Override
    public void consume(View view) {
        if (qPurchase != null) {
            // Consumption is keyed by the stored purchase's token.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(qPurchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                    // Only an OK response clears the ad-free flag, both in preferences and in
                    // memory, and restores the ad views.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        dataASSavingPrefs.setBooleanPrefValueAS(contextAS, AppASController.IS_ADS_FREE_VERSION, false);
                        AppASController.setIsInAppPurchased(false);
                        setAdsVisibility();
                    }
                }
            };
        } else
            Toast.makeText(contextAS, "null", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Shows the in-app review dialog
     */
    public void showRatingAPIDialog() {

        // Both steps are asynchronous: requestReviewFlow fetches a ReviewInfo, and only a
        // successful result is passed to launchReviewFlow. A failed request ends without any
        // message.
        ReviewManager manager = ReviewManagerFactory.create(this);

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();

                Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                });
            }

        });

    }


    public void moreapps() {
        showOpenAppAd = false;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Apps")));
        } catch (Exception anfe) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps"));
            if (browserIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(browserIntent);
            } else {
                showASToast("No app found to open play store", Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    }

    Toast toasty;

    /**
     * Cancels any toast still showing from an earlier call, so messages replace each other, and
     * cuts the new one off after 1,500 ms.
     */
    public void showToast(String message) {
        if (toasty != null)
            toasty.cancel();
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toasty = toast;

        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        // The no-argument Handler binds to the calling thread's Looper, so callers need a thread
        // that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(
                () -> {
                    if (toast != null)
                        toast.cancel();
                },
                1500
        );
        if (toast != null)
            toast.show();
    }

    private Dialog showRatingdialog;
    /**
     * Defaults to 5, so submitting without touching the stars counts as a high rating and opens
     * the store.
     */
    int ratingVal = 5;


    public void showRatingDialog() {
        if (showRatingdialog != null && showRatingdialog.isShowing()) {
            return;
        }
        // Built anew on each call, replacing the earlier dialog reference.
        showRatingdialog = new Dialog(this);
        showRatingdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showRatingdialog.setContentView(R.layout.show_rating_dialog);
        showRatingdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(showRatingdialog.getWindow()).setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so back presses and outside taps are ignored. Only the close button,
        // once visible, or the submit button dismisses it.
        showRatingdialog.setCancelable(false);

        final ImageView myButton = showRatingdialog.findViewById(R.id.closeButton);
        TemplateView template = showRatingdialog.findViewById(R.id.my_template);
        Button discountbtn = showRatingdialog.findViewById(R.id.discountbtn);
        ImageView ratingimg = showRatingdialog.findViewById(R.id.ratingimg);
        RatingBar ratingBar = showRatingdialog.findViewById(R.id.ratingBar);

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // Maps whole star values 1 to 5 to their images; any other value, such as 0 or a half
            // star, falls back to the five-star image.
            int ratingImageResId = rating == 1 ? R.drawable.rate_1 :
                    rating == 2 ? R.drawable.rate_2 :
                            rating == 3 ? R.drawable.rate_3 :
                                    rating == 4 ? R.drawable.rate_4 :
                                            rating == 5 ? R.drawable.rate_5 : R.drawable.rate_5;
            // The cast truncates, so 3.5 stars becomes 3, which counts as a low rating below.
            ratingVal = (int) rating;
            ratingimg.setImageResource(ratingImageResId);
        });

        // The close button appears after one second, posted to the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // UI-related code
            myButton.setVisibility(View.VISIBLE);
        }, 1000);

        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not mark the app rated, so the dialog comes back on the next
                // resume.
                showRatingdialog.dismiss();
            }
        });

        discountbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingdialog.dismiss();

                // Marked rated in memory and in preferences, which stops onResume from showing the
                // dialog again.
                AppASController.isAppRated = true;
                dataASSavingPrefs.setBooleanPrefValueAS(contextAS, AppASController.IS_APP_RATED, true);

                // Ratings of 4 or 5 open the store page; 3 or less only get a thank-you toast.
                if (ratingVal > 3) {
                    rateASAUs(null);
                } else {
                    showToast("Thanks for rating");
                }
            }
        });
        showRatingdialog.show();
    }
}
