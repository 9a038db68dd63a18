/*
 * Walks the intro pager forward and back using each page's own buttons, then finishes from the
 * last page. It checks that the first-run flag was cleared and that MainActivity was started.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the intro pages. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Page fragments are found by the tag "f" plus their position. Idling first lets a page that
     * was just scrolled to be created before its view is looked up.
     */
    private static View page(IntroActivity intro, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return intro.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(id);
    }

    @Test
    public void nextAndPreviousMoveThroughThePagesAndContinueOpensMain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager2 pager = intro.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());

        // Page 0 has a forward button, page 1 has both a back and a forward button, and page 2 has
        // a back button.
        page(intro, 0, R.id.agyjao).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(intro, 1, R.id.prevsab).performClick();
        assertEquals(0, pager.getCurrentItem());
        page(intro, 0, R.id.agyjao).performClick();
        page(intro, 1, R.id.imageView7).performClick();
        assertEquals(2, pager.getCurrentItem());
        page(intro, 2, R.id.pechejao).performClick();
        assertEquals(1, pager.getCurrentItem());
        page(intro, 1, R.id.imageView7).performClick();

        // The finish button on the last page.
        page(intro, 2, R.id.nextButton2).performClick();
        // The read defaults to true, so false proves the flag was written.
        assertFalse(new DataASSavingPrefs().getBooleanPrefValueAS(intro, AppASConfig.IS_FIRST_TIME, true));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
