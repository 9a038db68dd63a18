/*
 * Supplies the four pages of a ViewPager2, building a new fragment each time a page is requested.
 */
package com.example.myfingerprintanimation.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.myfingerprintanimation.Fragments.DarkFragment;
import com.example.myfingerprintanimation.Fragments.DualWallFragment;
import com.example.myfingerprintanimation.Fragments.HomeFragment;
import com.example.myfingerprintanimation.Fragments.WallpapersFragment;

public class FragmentAdapter extends FragmentStateAdapter {

    public FragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Position 0 is HomeFragment, 1 is WallpapersFragment and 2 is DualWallFragment; 3, and
        // any other value, falls to DarkFragment.
        if (position == 0)
            return new HomeFragment();
        else if (position == 1)
            return new WallpapersFragment();
        else if (position == 2)
            return new DualWallFragment();
        else {
            return new DarkFragment();
        }


    }

    @Override
    public int getItemCount() {
        // This count must stay in step with the branches in createFragment; a fifth page would
        // otherwise come up as another DarkFragment.
        return 4;
    }
}
