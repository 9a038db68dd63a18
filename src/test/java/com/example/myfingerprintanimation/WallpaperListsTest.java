/*
 * Exercises the wallpaper lists end to end under Robolectric with native graphics, so bitmaps hold
 * real pixels that can be compared with the bundled assets. A fresh MainActivity is opened before
 * each test. tab switches the ViewPager2 page and fetches the list inside that page's fragment,
 * and row scrolls a list and returns a bound row. Taps are judged by what they leave behind: saved
 * path preferences, the next started intent, the latest dialog or toast, or the bitmaps held by
 * the shadow WallpaperManager. Locked rows must open the unlock dialog and leave earlier choices
 * untouched.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.example.myfingerprintanimation.Activities.DualWalllpaperActivity;
import com.example.myfingerprintanimation.Activities.SetWallpaperActivity;
import com.example.myfingerprintanimation.AdsHelper.PurchaseASDialog;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.google.android.material.card.MaterialCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.time.Duration;

/** Jobs 5, 6, 12 and 13: the wallpaper lists of the main tabs and the dual list screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperListsTest {
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();
    /**
     * Rebuilt in openMain before every test, so no test sees another test's activity.
     */
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Closing this prompt first keeps later getLatestDialog calls pointing at dialogs the
        // tests themselves open.
        ShadowDialog.getLatestDialog().dismiss(); // the rating prompt of an unrated app
    }

    /**
     * Selects the page without animation and idles the main looper so the page's fragment is
     * created and laid out. It then finds the fragment by the "f" plus item id tag that
     * ViewPager2's FragmentStateAdapter uses, where item id equals position.
     */
    private RecyclerView tab(int position, int listId) {
        ((ViewPager2) main.findViewById(R.id.viewpagersfrag)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(listId);
    }

    /**
     * Scrolling and then idling lets the RecyclerView lay out and bind the row, so
     * findViewHolderForAdapterPosition returns a holder rather than null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void themesSampleOpensTheEditorAndALockedOneOffersTheUnlockDialog() {
        RecyclerView themes = tab(0, R.id.wallpaperrecycler);
        // The themes tab lists 26 samples; row 0 is open and row 3 is locked.
        assertEquals(26, themes.getAdapter().getItemCount());
        ImageView overlay = row(themes, 0).findViewById(R.id.fingerprintanim);
        // The overlay animation loads asynchronously, so the test waits until a GIF drawable
        // arrives.
        Host.waitUntil(() -> overlay.getDrawable() instanceof GifDrawable);
        assertEquals(View.INVISIBLE, row(themes, 0).findViewById(R.id.lockiv).getVisibility());
        assertEquals(View.VISIBLE, row(themes, 3).findViewById(R.id.lockiv).getVisibility());

        // An open row saves relative asset paths for the wallpaper and its animation and starts
        // the editor.
        row(themes, 0).findViewById(R.id.imagecv).performClick();
        assertEquals("wallpapers/wall_1.png", prefs.getStringPrefValueAS(main, "wallimg"));
        assertEquals("animations/anim_1.gif", prefs.getStringPrefValueAS(main, "wallanim"));
        assertEquals(EditAnimationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        row(themes, 3).findViewById(R.id.imagecv).performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // Watching an ad first shows a loading dialog. Once the queued work runs and no ad fills,
        // the dialog closes, no activity starts, and the saved wallpaper stays as row 0 left it.
        unlock.findViewById(R.id.watchadbtn).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // high, medium and normal rewarded units: none fills
        assertFalse(loading.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("wallpapers/wall_1.png", prefs.getStringPrefValueAS(main, "wallimg"));

        row(themes, 3).findViewById(R.id.imagecv).performClick();
        // The purchase button hands off to a PurchaseASDialog fragment tagged "dialog", which
        // appears only after the looper runs the fragment transaction.
        ShadowDialog.getLatestDialog().findViewById(R.id.purchaseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PurchaseASDialog);

        row(themes, 3).findViewById(R.id.imagecv).performClick();
        unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.closeButton).performClick();
        assertFalse(unlock.isShowing());
    }

    @Test
    public void darkSampleOpensTheEditorWithItsOwnPaths() {
        // The dark tab at index 3 holds 6 samples with their own asset folder; row 1 pairs dark_2
        // with animation 8.
        RecyclerView dark = tab(3, R.id.wallpaperrecycler);
        assertEquals(6, dark.getAdapter().getItemCount());
        row(dark, 1).findViewById(R.id.imagecv).performClick();
        assertEquals("dark/dark_2.png", prefs.getStringPrefValueAS(main, "wallimg"));
        assertEquals("animations/anim_8.gif", prefs.getStringPrefValueAS(main, "wallanim"));
        assertEquals(EditAnimationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperThenAnimationSavesRelativePathsAndOpensTheEditor() throws Exception {
        RecyclerView wallpapers = tab(1, R.id.wallpaperrecycler);
        row(wallpapers, 1).findViewById(R.id.imagecv).performClick();
        // Tapping a wallpaper on tab 1 saves nothing yet; it opens the animation chooser and
        // passes the wallpaper as a full asset URL.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("file:///android_asset/wallpapers/wall_2.png", chooser.getStringExtra("ImagePath"));

        AnimationsActivity animations = Robolectric.buildActivity(AnimationsActivity.class, chooser).setup().get();
        RecyclerView list = animations.findViewById(R.id.choosewallrecycler);
        assertEquals(26, list.getAdapter().getItemCount());
        // The last row shows that every row draws the chosen wallpaper behind its animation,
        // because its centre pixel must match that asset's colour.
        View last = row(list, 25);
        Host.waitUntil(() -> ((ImageView) last.findViewById(R.id.fingerprintanim)).getDrawable() instanceof GifDrawable
                && ((ImageView) last.findViewById(R.id.mainimg)).getDrawable() instanceof BitmapDrawable);
        Bitmap wallpaper = ((BitmapDrawable) ((ImageView) last.findViewById(R.id.mainimg)).getDrawable()).getBitmap();
        assertEquals(Host.assetColour("wallpapers/wall_2.png"), Host.centre(wallpaper));

        row(list, 2).findViewById(R.id.imagecv).performClick();
        assertEquals("wallpapers/wall_2.png", prefs.getStringPrefValueAS(animations, "wallimg"));
        assertEquals("animations/anim_3.gif", prefs.getStringPrefValueAS(animations, "wallanim"));
        assertEquals(EditAnimationActivity.class.getName(), shadowOf(animations).getNextStartedActivity().getComponent().getClassName());
        list.getAdapter().notifyDataSetChanged(); // rows bound after the choice still show the wallpaper
        ImageView rebound = row(list, 25).findViewById(R.id.mainimg);
        Host.waitUntil(() -> rebound.getDrawable() instanceof BitmapDrawable);
        assertEquals(Host.assetColour("wallpapers/wall_2.png"), Host.centre(((BitmapDrawable) rebound.getDrawable()).getBitmap()));

        row(wallpapers, 3).findViewById(R.id.imagecv).performClick(); // locked: the unlock dialog instead
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Covers the dual tab from list to applied wallpapers: row locks, the flipping preview, the
     * preview screen, and the refusal when one image cannot load.
     */
    @Test
    public void dualPairsFlipShowTheirLockAndSetHomeAndLockWallpapers() throws Exception {
        RecyclerView dual = tab(2, R.id.recyclerViewWallpapers);
        assertEquals(6, dual.getAdapter().getItemCount());
        View first = row(dual, 0);
        assertEquals(View.GONE, first.findViewById(R.id.ll_lock).getVisibility());
        assertEquals(View.VISIBLE, row(dual, 2).findViewById(R.id.ll_lock).getVisibility());
        // The first card's stroke uses its own colour resource.
        assertEquals(ContextCompat.getColor(main, R.color.strokeColor_wp_1), ((MaterialCardView) first).getStrokeColor());
        ViewSwitcher switcher = first.findViewById(R.id.switcher);
        assertEquals(0, switcher.getDisplayedChild());
        // Each 2 s of looper time flips the switcher once, so it goes 0, 1, then back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, switcher.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, switcher.getDisplayedChild());
        dual.getAdapter().notifyDataSetChanged(); // a rebound row keeps flipping once every 2 s
        first = row(dual, 0);
        ViewSwitcher rebound = first.findViewById(R.id.switcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, rebound.getDisplayedChild());

        first.performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        // The pair is passed to the preview as two full asset URLs under "home" and "lock".
        assertEquals("file:///android_asset/dual/home_1.png", preview.getStringExtra("home"));
        assertEquals("file:///android_asset/dual/lock_1.png", preview.getStringExtra("lock"));

        SetWallpaperActivity set = Robolectric.buildActivity(SetWallpaperActivity.class, preview).setup().get();
        ImageView shown = set.findViewById(R.id.wallpapershow);
        Host.waitUntil(() -> shown.getDrawable() != null);
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(set));
        // The click is repeated inside the wait because it sets wallpapers only once both images
        // have loaded; the wait ends when a lock-screen bitmap exists.
        Host.waitUntil(() -> {
            set.findViewById(R.id.setwallpaperbtn).performClick(); // once both images have loaded
            return wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null;
        });
        Bitmap home = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap lock = wallpapers.getBitmap(WallpaperManager.FLAG_LOCK);
        assertNotNull(home);
        assertEquals(Host.assetColour("dual/home_1.png"), Host.centre(home));
        assertEquals(Host.assetColour("dual/lock_1.png"), Host.centre(lock));

        // Same pair but with a lock image that does not exist, so this screen never becomes ready.
        Intent broken = new Intent(preview).putExtra("lock", "file:///android_asset/dual/missing.png");
        SetWallpaperActivity unready = Robolectric.buildActivity(SetWallpaperActivity.class, broken).setup().get();
        ImageView shownToo = unready.findViewById(R.id.wallpapershow);
        Host.waitUntil(() -> shownToo.getDrawable() != null);
        unready.findViewById(R.id.setwallpaperbtn).performClick();
        assertEquals("Wallpaper is not ready yet", ShadowToast.getTextOfLatestToast());
        // assertSame shows the refused attempt replaced nothing: the lock bitmap is still the one
        // set before.
        assertSame(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void dualListScreenToastsTheTappedItem() {
        DualWalllpaperActivity activity = Robolectric.buildActivity(DualWalllpaperActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewWallpapers);
        assertEquals(6, list.getAdapter().getItemCount());
        // The standalone dual screen reports the tapped position, here 4, in a toast.
        row(list, 4).performClick();
        assertEquals("Item Clicked: 4", ShadowToast.getTextOfLatestToast());
    }
}
