/*
 * Previews a pair of wallpapers and applies them to the home and lock screens. The image addresses
 * arrive in the "home" and "lock" intent extras. Glide loads both as bitmaps asynchronously into
 * fields, and only the home image is shown in the preview. The button applies the home bitmap to
 * the system wallpaper and the lock bitmap to the lock screen once both have loaded. Ad setup from
 * the parent class runs first in onCreate.
 */
package com.example.myfingerprintanimation.Activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.databinding.ActivitySetWallpaperBinding;

import java.io.IOException;

public class SetWallpaperActivity extends ParentASActivity {
    ActivitySetWallpaperBinding binding;
    /**
     * Stays null until the matching Glide callback runs; the button checks both fields before
     * using them.
     */
    Bitmap homeBitmap;
    Bitmap lockBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setHighBannerAdInLinear(this);
        showInterstitialRamdom(this);
        // Back goes through the dispatcher, so any registered back callbacks run instead of a
        // plain finish.
        binding.backarrow.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        String home = getIntent().getStringExtra("home");
        String lock = getIntent().getStringExtra("lock");

        // Loading with the application context ties these requests to the app's lifecycle rather
        // than to this activity's.
        Glide.with(getApplicationContext())
                .asBitmap().load(home).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        homeBitmap = resource;
                        binding.wallpapershow.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        Glide.with(getApplicationContext())
                .asBitmap().load(lock).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The lock image is only kept for applying, never previewed.
                        lockBitmap = resource;
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        binding.setwallpaperbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is set until both images have loaded.
                if (homeBitmap == null || lockBitmap == null) {
                    showASToast("Wallpaper is not ready yet");
                    return;
                }
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // Below API 24 the flag-based setBitmap calls are skipped, so the tap does
                    // nothing and shows no message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The third argument is allowBackup: true for the home image, false for
                        // the lock image.
                        wallpaperManager.setBitmap(homeBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        wallpaperManager.setBitmap(lockBitmap, null, false, WallpaperManager.FLAG_LOCK);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    showASToast("Wallpaper could not be set");
                }
            }
        });
    }
}
