/*
 * Shows the intro pages in a ViewPager2 fed by IntroPagerAdapter, with a TabLayout linked as a
 * page indicator. It fades and shrinks pages as they scroll, and lets hosted pages move the pager
 * through showNextFragment and showPrevFragment.
 */
package com.example.myfingerprintanimation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.example.myfingerprintanimation.Adapters.IntroPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class IntroActivity extends ParentASActivity {

    private IntroPagerAdapter introPagerAdapter;
    private ViewPager2 viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        viewPager = findViewById(R.id.viewPager);
        introPagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(introPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

            }
        }).attach();

        // Attached after the first mediator, this one rebuilds the tabs with clicks disabled, so
        // the indicator can't be used to jump between pages.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.view.setClickable(false); // Disable clicking on the tabs
            }

        }).attach();
        viewPager.setPageTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Alpha and vertical scale follow the page's offset: at 0 the page is opaque at
                // full size; at ±0.5 alpha is 0.5 and scale 0.925; at ±1 it is invisible at 0.85.
                float alpha = 1 - Math.abs(position);
                page.setAlpha(alpha);

                float scale = 0.85f + (alpha * 0.15f);
                page.setScaleY(scale);

            }
        });

        initNativeAdSingle(IntroActivity.this, findViewById(R.id.my_template),null);
    }

    /**
     * Moves one page forward from the current one using ViewPager2's default smooth scroll.
     */
    public void showNextFragment() {
        // Move to the next fragment (if applicable)
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    /**
     * Moves one page back from the current one, the counterpart of showNextFragment.
     */
    public void showPrevFragment() {
        // Move to the previous fragment (if applicable)
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }


}
