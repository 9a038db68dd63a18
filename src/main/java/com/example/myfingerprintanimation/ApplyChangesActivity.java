/*
 * Previews a chosen background image and animation with their size and position, then on
 * confirmation saves them to preferences under the keys the live wallpaper engine reads. Every
 * value comes from intent extras. The preview reads them in onCreate, and the confirm handler
 * reads position and size again and stores them with the image and animation paths. onResume and
 * the confirm handler both set the shared EditAnimationActivity.isApplied flag from whether the
 * current live wallpaper belongs to this app, which decides when ClockWallpaperService draws the
 * animation.
 */
package com.example.myfingerprintanimation;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.myfingerprintanimation.Services.WallClockService;

public class ApplyChangesActivity extends ParentASActivity {

    ImageView ivNavMenu;
    ImageView wall_img;
    String imgPath,animPath;
    AnimDrawASView animDrawASView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_changes);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setHighBannerAdInLinear(this);

        animDrawASView=findViewById(R.id.animgifview);
        ivNavMenu=findViewById(R.id.ivNavMenu);

        // The preview shows the animation, position and size about to be applied, from the
        // extras. A missing WALLANIMATION extra loads the default asset.
        String wallanim=getIntent().getStringExtra("WALLANIMATION");
        // FINALPOSITION becomes the view's vertical factor and FINALSIZE its canvas scale; the
        // confirm handler falls back to the same defaults when saving.
        float posY=getIntent().getFloatExtra("FINALPOSITION", 0.75f);
        float scale=getIntent().getFloatExtra("FINALSIZE", 0.65f);

        animDrawASView.setFilename(wallanim);
        animDrawASView.setPositionY(posY);
        animDrawASView.setMScaleX(scale);

        ivNavMenu.setOnClickListener(view -> onBackPressed());

        wall_img=findViewById(R.id.wall_img);


        imgPath= getIntent().getStringExtra("WALLIMG");
        animPath= getIntent().getStringExtra("WALLANIMATION");

        // imgPath names a file under the app's assets, loaded through the android_asset URI, with
        // the result set straight on wall_img.
        Glide.with(getApplicationContext())
                .asDrawable().load("file:///android_asset/" + imgPath)
                .into(new CustomTarget<Drawable>() {

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        wall_img.setImageDrawable(resource);
                    }

                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        // Rechecked on each resume, since the wallpaper may have been set or changed while this
        // screen was away. When true, the engine draws the animation only while the keyguard is
        // locked.
        if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(getPackageName())) {
            EditAnimationActivity.isApplied = true;
        } else {
            EditAnimationActivity.isApplied = false;
        }

    }

    /**
     * Only opens the dialog; nothing is saved until the yes button.
     */
    public void ApplyChanges(View view) {

        showConfirmDialog();
    }

    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.confirm_dialog_lay);

        // Full width with a transparent window background, so only the layout's own content shows.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button yesbtn = dialog.findViewById(R.id.yesbtn);
        Button nobtn = dialog.findViewById(R.id.nobtn);

        nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        yesbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WallClockService.isUPdating = true;
                float posY=getIntent().getFloatExtra("FINALPOSITION", 0.75f);
                float scale=getIntent().getFloatExtra("FINALSIZE", 0.65f);


                // ClockWallpaperService reads wallimg in the engine's onCreate and the other three
                // keys in onSurfaceChanged. A running wallpaper shows new values only after those
                // callbacks run again. The engine's fallback defaults are 0.75 for finalsize and
                // 0.65 for finalposition.
                dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallimg", imgPath);
                dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallanim", animPath);
                dataASSavingPrefs.setFloatPrefValueAS(contextAS, "finalposition", posY);
                dataASSavingPrefs.setFloatPrefValueAS(contextAS, "finalsize", scale);

                // Get the current wallpaper
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(dialog.getContext());
                WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();

                // Check if the current wallpaper is your live wallpaper
                if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(dialog.getContext().getPackageName())) {
                    EditAnimationActivity.isApplied = true;
                } else {
                    EditAnimationActivity.isApplied = false;

                }

                // The toast appears whether or not this app's wallpaper is active.
                dialog.dismiss();
                Toast.makeText(contextAS, "Wallpaper Settings Updated Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }
}
