/*
 * Lists wallpaper entries in a RecyclerView through SelectAnimAdapter, built from the parent's
 * getImageDataList for "wallpapers", and hands the adapter the incoming ImagePath extra.
 */
package com.example.myfingerprintanimation;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myfingerprintanimation.Adapters.SelectAnimAdapter;
import com.example.myfingerprintanimation.Models.WallpaperModel;

import java.util.ArrayList;

public class AnimationsActivity extends ParentASActivity {

    SelectAnimAdapter adapter;
    ArrayList<WallpaperModel> list;
    RecyclerView choosewallrecycler;
    String ImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animations);
        setHighBannerAdInLinear(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        choosewallrecycler = findViewById(R.id.choosewallrecycler);

        // Null if the starting intent carries no such extra; it is passed on unchanged.
        ImagePath = getIntent().getStringExtra("ImagePath");

        list = getImageDataList(this, "wallpapers");

        adapter = new SelectAnimAdapter(list,AnimationsActivity.this,ImagePath);
        choosewallrecycler.setAdapter(adapter);

        findViewById(R.id.ivNavMenu).setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (choosewallrecycler != null) {

            // Replays the list's layout animation each time the screen returns to the front.
            runLayoutAnimation(choosewallrecycler);

        }
    }
}
