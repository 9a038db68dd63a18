/*
 * Feeds the three intro pages to a ViewPager2 from a list of fragment classes. The page count
 * comes from that list, and each page is built by reflection from its class.
 */
package com.example.myfingerprintanimation.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.myfingerprintanimation.Fragments.IntroFragment1;
import com.example.myfingerprintanimation.Fragments.IntroFragment2;
import com.example.myfingerprintanimation.Fragments.IntroFragment3;

import java.util.Arrays;
import java.util.List;

public class IntroPagerAdapter extends FragmentStateAdapter {

    /**
     * The three intro pages. createFragment builds a new instance of one each time, since ViewPager2
     * may create a page again after removing it.
     */
    private final List<Class<? extends Fragment>> fragments = Arrays.asList(
            IntroFragment1.class,
            IntroFragment2.class,
            IntroFragment3.class
    );

    public IntroPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Adding a class to the list adds a page, with no other change needed.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // Each intro fragment class needs an accessible no-argument constructor. Any
            // reflection failure, such as a missing constructor or an exception inside it, is
            // rethrown unchecked as IllegalStateException with the original as its cause.
            return fragments.get(position).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
