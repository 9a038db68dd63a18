/*
 * Exercises MainActivity under Robolectric: its tabs, navigation drawer, rating, exit and purchase
 * dialogs, the paid and unpaid states, and the timed in-app review. Owned purchases live in the
 * static OwnedPurchases, so they are cleared before and after each test. Several tests first
 * dismiss the dialog shown at start-up, so that the latest dialog checked afterwards is the one
 * the step opened. Results are read from started intents, dialog views, stored prefs, toasts and
 * log lines, with the main looper idled or advanced by set amounts wherever work is posted or
 * delayed.
 */
package com.example.myfingerprintanimation;

import static com.example.myfingerprintanimation.Host.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.OwnedPurchases;
import com.android.billingclient.api.Purchase;
import com.example.myfingerprintanimation.Activities.LanguagesActivity;
import com.example.myfingerprintanimation.AdsHelper.PurchaseASDialog;
import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/** Jobs 4 and 14 to 19: the main screen's tabs, drawer, dialogs, purchase state and review. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();
    /**
     * The cast relies on the test application being an AppASController.
     */
    private final AppASController app = (AppASController) RuntimeEnvironment.getApplication();

    @Before
    @After
    public void nothingOwned() {
        OwnedPurchases.clear();
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent, which must be a VIEW, and returns its URI; each call uses up
     * one intent.
     */
    private static Uri nextView(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getData();
    }

    /** The frames in which the host would draw the drawer sliding. */
    private static void slide(DrawerLayout drawer) {
        // Sixty 16 ms frames, about 0.96 s of looper time, with computeScroll called each frame as
        // a drawing pass would, so the drawer settles fully open or shut.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private static PurchaseASDialog purchaseDialog(MainActivity main) {
        // Runs the looper first so the dialog fragment's transaction is done before the lookup
        // under the tag "dialog".
        idle();
        return (PurchaseASDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void tabsListTheirEntries() {
        MainActivity main = open();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        String[] titles = {"Themes", "Wallpapers", "Dual", "Dark"};
        // The Themes, Wallpapers and Dark tabs share the id wallpaperrecycler, while Dual uses its
        // own list.
        int[] lists = {R.id.wallpaperrecycler, R.id.wallpaperrecycler, R.id.recyclerViewWallpapers, R.id.wallpaperrecycler};
        int[] counts = {26, 26, 6, 6};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            ((ViewPager2) main.findViewById(R.id.viewpagersfrag)).setCurrentItem(i, false);
            // Switching without smooth scroll and then idling lets the page's fragment be created
            // and its list laid out.
            idle();
            RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("f" + i).requireView().findViewById(lists[i]);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            // At least one row has been laid out, not just counted by the adapter.
            assertTrue(list.getChildCount() > 0);
        }
    }

    @Test
    public void drawerItemsDoWhatTheirTitlesSay() {
        MainActivity main = open();
        // Dismisses the start-up dialog, so later getLatestDialog calls return the dialog opened
        // from the menu.
        ShadowDialog.getLatestDialog().dismiss();
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // The menu icon opens the drawer from the start edge.
        main.findViewById(R.id.ivNavMenu).performClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.nav_view);

        // Home only closes the drawer and starts nothing.
        nav.getMenu().performIdentifierAction(R.id.actionhome, 0);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(main).getNextStartedActivity());

        nav.getMenu().performIdentifierAction(R.id.rating, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null);

        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals("https://sites.google.com/view/sampleapps/home", nextView(main).toString());

        nav.getMenu().performIdentifierAction(R.id.more_app, 0);
        assertEquals("market://search?q=pub:Sample+Apps", nextView(main).toString());
        // The More Apps item leaves showOpenAppAd false.
        assertFalse(ParentASActivity.showOpenAppAd);

        nav.getMenu().performIdentifierAction(R.id.removeads_menu, 0);
        // Remove Ads adds the purchase dialog fragment.
        assertTrue(purchaseDialog(main) != null);

        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, and its text is the app name, a blank line,
        // then the store listing address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Fingerprint Animation\n\nhttps://play.google.com/store/apps/details?id=com.example.myfingerprintanimation",
                share.getStringExtra(Intent.EXTRA_TEXT));

        nav.getMenu().performIdentifierAction(R.id.nav_language, 0);
        Intent language = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguagesActivity.class.getName(), language.getComponent().getClassName());
        // The read default is true, so a missing fromSplash extra would fail this check.
        assertFalse(language.getBooleanExtra("fromSplash", true));
    }

    @Test
    public void ratingWithFiveStarsOpensTheStorePageAndIsNotAskedAgain() {
        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The rating dialog shows on start. Its close button is hidden at first and becomes
        // visible after one second of looper time.
        Dialog rating = ShadowDialog.getLatestDialog();
        View close = rating.findViewById(R.id.closeButton);
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, close.getVisibility());

        // The bar is left untouched. Pressing the button closes the dialog, opens this app's store
        // page and stores IS_APP_RATED as true.
        rating.findViewById(R.id.discountbtn).performClick();
        assertFalse(rating.isShowing());
        assertEquals("market://details?id=com.example.myfingerprintanimation", nextView(main).toString());
        assertTrue(prefs.getBooleanPrefValueAS(main, AppASController.IS_APP_RATED));

        // Once the app is rated, a pause and resume opens no new dialog: the latest dialog is
        // still the same object.
        controller.pause().resume();
        assertSame(rating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingWithTwoStarsThanksAndClosingAsksAgainOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Closing without rating leaves the app unrated, so the next resume shows a new rating
        // dialog.
        rating.findViewById(R.id.closeButton).performClick();
        assertFalse(rating.isShowing());
        controller.pause().resume();
        rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());

        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
        // Two stars switch the face image to rate_2.
        ImageView face = rating.findViewById(R.id.ratingimg);
        assertEquals(R.drawable.rate_2, shadowOf(face.getDrawable()).getCreatedFromResId());
        // A low rating shows a thank-you toast, starts nothing, and still marks the app as rated.
        rating.findViewById(R.id.discountbtn).performClick();
        assertEquals("Thanks for rating", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(AppASController.isAppRated);
    }

    @Test
    public void backOpensTheExitDialogWithItsChoices() {
        MainActivity main = open();
        ShadowDialog.getLatestDialog().dismiss();
        // Back opens the exit dialog; a second back while it is showing keeps that same dialog.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertTrue(exit.findViewById(R.id.tvExit) != null);
        main.onBackPressed();
        assertSame(exit, ShadowDialog.getLatestDialog());
        // After idling, avQCExitDialog and tvQCSponsored are visible for a user with no purchase.
        idle();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.avQCExitDialog).getVisibility());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.tvQCSponsored).getVisibility());

        // Each logo opens a different store listing, read one intent at a time.
        exit.findViewById(R.id.ivLogoFuelPrice).performClick();
        assertEquals("market://details?id=com.example.fuelprice.checker", nextView(main).toString());
        exit.findViewById(R.id.ivLogoScrollShot).performClick();
        assertEquals("market://details?id=com.example.screenshot.longshot", nextView(main).toString());
        exit.findViewById(R.id.ivLogoChatFont).performClick();
        assertEquals("market://details?id=com.example.chat.font.style", nextView(main).toString());

        // Cancel closes the dialog, and back shows the same dialog object again, so its views are
        // still clicked through exit.
        exit.findViewById(R.id.tvCancel).performClick();
        assertFalse(exit.isShowing());
        main.onBackPressed();
        exit.findViewById(R.id.tvRate).performClick();
        // Rate opens a separate rating dialog.
        assertNotSame(exit, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null);
        // Exit then finishes the activity.
        exit.findViewById(R.id.tvExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void purchaseDialogOffersThreeTilesAndKeepsTheDontShowChoice() {
        MainActivity main = open();
        main.findViewById(R.id.ivUpgrade).performClick();
        PurchaseASDialog dialog = purchaseDialog(main);
        View view = dialog.requireView();
        TextView weekly = view.findViewById(R.id.tvWeekly);
        TextView monthly = view.findViewById(R.id.tvMonthly);
        TextView lifetime = view.findViewById(R.id.tvLifeTime);
        assertEquals(View.VISIBLE, weekly.getVisibility());
        assertEquals(View.VISIBLE, monthly.getVisibility());
        // Lifetime is the tile selected at first.
        assertEquals(R.drawable.ic_package_active, shadowOf(lifetime.getBackground()).getCreatedFromResId());
        // Picking weekly marks it active and both other tiles inactive, so only one tile is active
        // at a time.
        weekly.performClick();
        assertEquals(R.drawable.ic_package_active, shadowOf(weekly.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_package_inactive, shadowOf(monthly.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_package_inactive, shadowOf(lifetime.getBackground()).getCreatedFromResId());

        CheckBox dontShow = view.findViewById(R.id.cbDontShow);
        assertFalse(dontShow.isChecked());
        // With dont-show checked, the purchase attempt fails with a toast, yet the choice is still
        // stored as false under AS_SHOULD_SHOW_PURCHASE_DIALOG_BOX.
        dontShow.setChecked(true);
        view.findViewById(R.id.purchaseButton).performClick();
        assertEquals("Packages under Process or Internet Error", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBooleanPrefValueAS(main, AppASConfig.AS_SHOULD_SHOW_PURCHASE_DIALOG_BOX));

        // Reopening the dialog reads the stored choice back into the checkbox.
        main.findViewById(R.id.ivUpgrade).performClick();
        assertTrue(((CheckBox) purchaseDialog(main).requireView().findViewById(R.id.cbDontShow)).isChecked());
    }

    @Test
    public void unpaidSeesAdsAndTheUpgradeOffer() {
        MainActivity main = open();
        // Idling lets posted start-up work run before the unpaid state is checked.
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivUpgrade).getVisibility());
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.removeads_menu).isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearadlayout).getVisibility());
        // Only the presence of banner-normal is checked, which means the fall-through reached the
        // last banner unit.
        assertTrue(logged("Ads", "banner-normal"));
        // The read defaults to false, so true would mean the flag had been stored.
        assertFalse(prefs.getBooleanPrefValueAS(main, AppASController.IS_ADS_FREE_VERSION, false));
    }

    @Test
    public void aRemoveAdsPurchaseHidesAdsAndIsSaved() throws Exception {
        // Owning remove_ads before the activity opens lets the start-up purchase check find it.
        Purchase purchase = OwnedPurchases.own(BillingClient.ProductType.INAPP, "remove_ads");
        MainActivity main = open();
        idle();
        // The purchase shows in static state and in both stored flags, and it ends up
        // acknowledged.
        assertTrue(AppASController.isIsInAppPurchased());
        assertTrue(prefs.getBooleanPrefValueAS(main, AppASController.IS_ADS_FREE_VERSION, false));
        assertTrue(prefs.getBooleanPrefValueAS(main, AppASController.IS_LIFE_TIME_MEMBERSHIP, false));
        assertTrue(purchase.isAcknowledged());
        assertEquals(View.GONE, main.findViewById(R.id.ivUpgrade).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linearadlayout).getVisibility());
        assertFalse(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.removeads_menu).isVisible());
        // Dismisses the start-up dialog so that the exit dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // For a payer, the exit dialog hides the cross links and both sponsored views.
        assertEquals(View.GONE, exit.findViewById(R.id.clCrossLinks).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.avQCExitDialog).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.tvQCSponsored).getVisibility());
    }

    /** Holds the task that MainActivity schedules, to run it when its 30 s are up. */
    private static class ManualTimer extends Timer {
        /**
         * Set by schedule and run by hand, so the test decides when the 30 s have passed without
         * waiting.
         */
        TimerTask task;

        @Override
        public void schedule(TimerTask task, long delay) {
            // Fails the test if MainActivity schedules with any delay other than 30 000 ms.
            assertEquals(30 * 1000, delay);
            this.task = task;
        }
    }

    private boolean reviewRequestedAfter30s() {
        // Built without setup, so the timer can be swapped in before the setup below schedules on
        // it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ManualTimer timer = new ManualTimer();
        controller.get().ratingDialogTimer = timer;
        controller.setup();
        // Clears the log so that only lines from the task count.
        ShadowLog.clear();
        // Runs the scheduled task at once, as if 30 s had passed; idling then runs whatever it
        // posted.
        timer.task.run();
        idle();
        return logged("PlayCore", "requestInAppReview");
    }

    @Test
    public void inAppReviewIsRequestedAfterThreeStartsAndTwoDays() {
        String last = AppASConfig.AS_LAST_RATING_API_DIALOG_VIEW_TIME;
        // With the start counter at 2, no review is requested and the last-shown time keeps its
        // default of 0.
        prefs.setIntPrefValueAS(app, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG, 2);
        assertFalse(reviewRequestedAfter30s());
        assertEquals(0, prefs.getLongPrefValueAS(app, last));

        prefs.setIntPrefValueAS(app, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG, 3);
        long now = System.currentTimeMillis();
        // The counter is now 3, but the last showing is one minute short of the interval ago, so
        // there is still no request.
        prefs.setLongPrefValueAS(app, last, now - AppASConfig.AS_RATING_API_DIALOG_INTERVAL + 60_000);
        assertFalse(reviewRequestedAfter30s());

        // Exactly one interval ago is enough: the request is logged and the last-shown time is
        // moved to now or later.
        prefs.setLongPrefValueAS(app, last, now - AppASConfig.AS_RATING_API_DIALOG_INTERVAL);
        assertTrue(reviewRequestedAfter30s());
        // The stored time is at least the now taken before the call.
        assertTrue(prefs.getLongPrefValueAS(app, last) >= now);
    }
}
