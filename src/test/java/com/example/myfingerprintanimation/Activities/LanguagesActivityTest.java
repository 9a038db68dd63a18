/*
 * Robolectric tests of the language picker, driven through its real views. One test applies a
 * choice opened from the splash and follows the started intent into the intro to check French text
 * there. The other presets SAVED_LANG, checks which row is highlighted on opening, and follows the
 * route into MainActivity. row scrolls and idles before reading, so a row's card is bound before
 * its color is checked.
 */
package com.example.myfingerprintanimation.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.IntroActivity;
import com.example.myfingerprintanimation.MainActivity;
import com.example.myfingerprintanimation.R;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the language picker. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();

    private LanguagesActivity open(boolean fromSplash) {
        Intent intent = new Intent().putExtra("fromSplash", fromSplash);
        return Robolectric.buildActivity(LanguagesActivity.class, intent).setup().get();
    }

    private MaterialCardView row(LanguagesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.countryrecyclerview);
        // An off-screen position has no view holder until the list scrolls and lays out, and
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.langcard);
    }

    @Test
    public void applyFromTheStartSwitchesTheLocaleSavesTheChoiceAndOpensTheIntro() {
        LanguagesActivity activity = open(true);
        RecyclerView list = activity.findViewById(R.id.countryrecyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        // Position 4 is read without row(), which relies on that row already being laid out after
        // setup.
        assertEquals("France", ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.countryName)).getText().toString());

        row(activity, 4).performClick();
        // Idling lets the adapter rebind after the click, so the highlight shows before the colors
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        int yellow = ContextCompat.getColor(activity, R.color.yellow);
        int white = ContextCompat.getColor(activity, R.color.white);
        assertEquals(yellow, row(activity, 4).getCardBackgroundColor().getDefaultColor());
        assertEquals(white, row(activity, 0).getCardBackgroundColor().getDefaultColor());

        activity.findViewById(R.id.applytxt).performClick();
        assertEquals("fr", prefs.getStringPrefValueAS(activity, "lang"));
        // Apply saves three values: the locale code, the row index and the flag's drawable id.
        assertEquals(4, prefs.getIntPrefValueAS(activity, "index"));
        assertEquals(R.drawable.fra_flag, prefs.getIntPrefValueAS(activity, "SAVED_LANG"));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // f0 is the tag given to the first page's fragment, and textView13 is read from that page.
        TextView title = intro.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.textView13);
        // French text in a newly built activity shows that the saved locale reaches screens opened
        // afterwards.
        assertEquals("Commencez comme un pro", title.getText().toString());
    }

    @Test
    public void applyFromTheDrawerOpensMainAndTheSavedRowIsPreselected() {
        // Set before opening, so the adapter finds it when the list is first bound; the Korean
        // flag's row is at position 8.
        prefs.setIntPrefValueAS(RuntimeEnvironment.getApplication(), "SAVED_LANG", R.drawable.kor_flag);
        LanguagesActivity activity = open(false);
        int yellow = ContextCompat.getColor(activity, R.color.yellow);
        assertEquals(yellow, row(activity, 8).getCardBackgroundColor().getDefaultColor());

        activity.findViewById(R.id.applytxt).performClick();
        assertEquals("ko", prefs.getStringPrefValueAS(activity, "lang"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Applying from the drawer also finishes the picker.
        assertTrue(activity.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("언어 변경", main.getString(R.string.change_language));
    }
}
