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
     * The three intro fragments are created once, together with the adapter. createFragment hands
     * back the same instance each time for a given position.
     */
    private final List<Fragment> fragments = Arrays.asList(
            new IntroFragment1(),
            new IntroFragment2(),
            new IntroFragment3()
    );

    public IntroPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // The page count follows the list, so adding an intro fragment only needs a list entry.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
