/*
 * Lets the user place and scale an animation over a background image, then starts applying it as a
 * live wallpaper. onCreate loads the saved image and animation names and saved size and position,
 * and wires two 0–1000 sliders through positionPercentage to the preview view. The continue button
 * opens showLoadingDialog, which saves the current size and position. When its close button is
 * pressed, it either hands the settings to ApplyChangesActivity (if WallClockService is running)
 * or opens the system live-wallpaper picker. onStart and onResume keep the static isApplied flag
 * in step with the wallpaper currently set on the device.
 */
package com.example.myfingerprintanimation;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.myfingerprintanimation.Services.WallClockService;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public class EditAnimationActivity extends ParentASActivity {

    ImageView backimg;
    TextView continueact, tvsize,tvPosit;
    ImageView back;
    SeekBar seekbarsize,seekbarposition;
    ImageView addposit;
    AnimDrawASView animDrawASView;
    String animPath;
    double position=0;
    /**
     * Static, so other classes read the value set by the latest onStart or onResume of any
     * instance; true only while this app's package owns the active live wallpaper.
     */
    public static boolean isApplied;
    public static boolean isFirstWall;

    int sizeImg=200;
    float finalPos,finalSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_animation);
        funRegisterActivityEventInFb("EditAnimationActivity");
        setHighBannerAdInLinear(this);
        showInterstitialRamdom(this);

        animDrawASView = findViewById(R.id.animgifview);
        backimg = findViewById(R.id.backgroundimg);
        continueact=findViewById(R.id.continueact);
        seekbarsize=findViewById(R.id.seekbarsize);
        tvsize=findViewById(R.id.tvsize);
        tvPosit=findViewById(R.id.tvPosit);
        addposit=findViewById(R.id.addposit);
        seekbarposition=findViewById(R.id.seekbarposition);
        seekbarposition.setMax(1000);
        seekbarposition.setProgress(500);
        back=findViewById(R.id.back);

       seekbarsize.setMax(1000);
        seekbarsize.setProgress(500);
        tvsize.setText("(50%)");
        tvPosit.setText("(50%)");


        String filename = dataASSavingPrefs.getStringPrefValueAS(contextAS,"wallanim");
        animDrawASView.setFilename(filename);

        // These saved values, not the sliders' mid positions, are what get saved if the user
        // presses continue without moving a slider, because finalSize and finalPos change only in
        // onProgressChanged.
        finalSize=dataASSavingPrefs.getFloatPrefValueAS(contextAS,"finalsize",1.3f);
        finalPos=dataASSavingPrefs.getFloatPrefValueAS(contextAS, "finalposition", 0.75f);




        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // From API 30 the layout draws behind transparent status and navigation bars; older
        // versions get a similar full-screen layout through FLAG_LAYOUT_NO_LIMITS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        // Holds a path relative to the assets folder here; the Glide call below and the continue
        // button both prefix it with the asset URI.
        String imgPath=dataASSavingPrefs.getStringPrefValueAS(contextAS,"wallimg");
         animPath=dataASSavingPrefs.getStringPrefValueAS(contextAS,"wallanim");

        seekbarposition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // Maps 0–1000 onto 0.65–1.2; for example progress 500 gives 0.65 + 0.5 × 0.55 =
                 // 0.925, which the preview receives at once.
                 finalPos= positionPercentage(0.65, 1.2, progress);
                animDrawASView.setPositionY(finalPos);
                   // Integer division turns the 0–1000 progress into a whole percent, so 537 shows
                   // as 53%.
                   tvPosit.setText("("+progress/10+"%)");
                System.out.println("apppppppppppp"+position+"eeeeeeeeee"+progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbarsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                  // Same mapping over the wider 0.65–2.3 range: progress 500 gives 0.65 + 0.5 ×
                  // 1.65 = 1.475, applied to the preview's horizontal scale.
                  finalSize=positionPercentage(0.65, 2.3, progress);
                  animDrawASView.setMScaleX(finalSize);
                      int value = progress/10;
                      tvsize.setText("("+value+"%)");
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Loads the background into a CustomTarget instead of straight into the ImageView, then
        // sets the drawable by hand once it is ready.
        Glide.with(this)
                .load("file:///android_asset/"+imgPath) // Use the asset URI
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Set the loaded Drawable into the ImageView
                        backimg.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });



   continueact.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // Passes the asset URI prefix separately so the dialog can store the full location under
        // "wallimg" when it applies.
        showLoadingDialog(imgPath,"file:///android_asset/");


    }
});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Request code for the live-wallpaper picker; onActivityResult only forwards to super, so the
     * picker's result is not checked here.
     */
    int WALLPAPER_REQUEST_CODE=100;

    /**
     * Opens the system live-wallpaper screen with WallClockService preselected. It first clears
     * the inherited showOpenAppAd flag before this activity goes to the background.
     */
    private void startlivewallpaper() {
        showOpenAppAd = false;
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, WallClockService.class));
        startActivityForResult(intent, WALLPAPER_REQUEST_CODE);
    }

    /**
     * Refreshes isApplied each time the activity becomes visible. getWallpaperInfo returns null
     * while a static wallpaper is set, which yields false.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Applied when the current live wallpaper belongs to this app
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        if (info != null && info.getPackageName().equals(getPackageName())) {
            isApplied = true;
        } else {
            isApplied = false;
        }
    }

    /**
     * Repeats the onStart check so the flag also updates when the user returns from the wallpaper
     * picker.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Applied when the current live wallpaper belongs to this app
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        if (info != null && info.getPackageName().equals(getPackageName())) {
            isApplied = true;
        } else {
            isApplied = false;
        }
    }



    /**
     * Matches running services by fully qualified class name and returns false when the
     * ActivityManager is unavailable. getRunningServices is deprecated and on newer Android
     * reports only the caller's own services, which is enough for WallClockService.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (service.service.getClassName().equals(serviceClass.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves finalPos and finalSize before building anything else, so the apply paths below read
     * back exactly what the sliders last set.
     */
    public void showLoadingDialog(final String imgPath,String path){
        Dialog loadingDialog=new Dialog(EditAnimationActivity.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.apply_wallpaper_dialog);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(loadingDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        isApplied=false;
        dataASSavingPrefs.setFloatPrefValueAS(contextAS,"finalposition",finalPos);
        dataASSavingPrefs.setFloatPrefValueAS(contextAS,"finalsize",finalSize);
        // Back and outside taps cannot dismiss the dialog, so the close button is its only exit.
        loadingDialog.setCancelable(false);
        ImageView closeButton = loadingDialog.findViewById(R.id.closeButton);
        TemplateView nativec = loadingDialog.findViewById(R.id.my_template);

        // Create a handler to delay showing the close button
        Handler handler = new Handler(Looper.getMainLooper());
        // The close button is revealed 8000 ms after the dialog opens, via a main-looper post.
        handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), 8000); // 8 seconds delay

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
                            // When both inherited flags are set, an interstitial is shown first.
                            // The apply step then runs from either the dismissed or the
                            // failed-to-show callback, so it still happens when no ad appears.
                            // Otherwise the apply step runs immediately.
                            if (loadingApplyWallCloseBtn && isIsFirebaseEnabled) {


                                showInterstitialAdASWithLoader(EditAnimationActivity.this, new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        // A running WallClockService means the wallpaper is
                                        // already live, so the new settings go to
                                        // ApplyChangesActivity instead of the picker.
                                        boolean isServiceRunning = isServiceRunning(EditAnimationActivity.this, WallClockService.class);

                                   if(isServiceRunning) {
                                       Intent intent = new Intent(EditAnimationActivity.this, ApplyChangesActivity.class);
                                       intent.putExtra("WALLIMG", imgPath);
                                       intent.putExtra("WALLANIMATION", animPath);
                                       intent.putExtra("FINALPOSITION", dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalposition", 0.75f));
                                       // The fallback here is 0.65, while onCreate falls back to
                                       // 1.3, but both values were just written when the dialog
                                       // opened.
                                       intent.putExtra("FINALSIZE", dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalsize", 0.65f));

                                        // isUPdating is raised around the preference writes and
                                        // the activity launch, and lowered right after
                                        // startActivity returns.
                                        WallClockService.isUPdating = true;
                                       System.out.println("aweeeeeerrrrrrrrrrrrrrrr" + path + imgPath);
                                       // Stores the full asset URI (prefix plus name), unlike the
                                       // bare name read in onCreate.
                                       dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallimg", path + imgPath);
                                       dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallanim", animPath);
                                       startActivity(intent);
                                       WallClockService.isUPdating = false;
                                   }
                                    else {
                                        startlivewallpaper();
                                    }

                                    }


                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);

                                        // Same apply step as in the dismissed callback, for when
                                        // the interstitial cannot be shown.
                                        boolean isServiceRunning = isServiceRunning(EditAnimationActivity.this, WallClockService.class);

                                        if(isServiceRunning) {
                                            Intent intent = new Intent(EditAnimationActivity.this, ApplyChangesActivity.class);
                                            intent.putExtra("WALLIMG", imgPath);
                                            intent.putExtra("WALLANIMATION", animPath);
                                            intent.putExtra("FINALPOSITION", dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalposition", 0.75f));
                                            intent.putExtra("FINALSIZE", dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalsize", 0.65f));

                                            WallClockService.isUPdating = true;
                                            System.out.println("aweeeeeerrrrrrrrrrrrrrrr" + path + imgPath);
                                            dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallimg", path + imgPath);
                                            dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallanim", animPath);
                                            startActivity(intent);
                                            WallClockService.isUPdating = false;
                                        }
                                        else {
                                            startlivewallpaper();
                                        }

                                    }
                                });
                            } else {
                                // Path taken when the ad flags are off: the same check and apply
                                // step, without an interstitial.
                                boolean isServiceRunning = isServiceRunning(EditAnimationActivity.this, WallClockService.class);

                                if (isServiceRunning) {
                                    Intent intent = new Intent(EditAnimationActivity.this, ApplyChangesActivity.class);
                                    intent.putExtra("WALLIMG", imgPath);
                                    intent.putExtra("WALLANIMATION", animPath);
                                    intent.putExtra("FINALPOSITION", dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalposition", 0.75f));
                                    intent.putExtra("FINALSIZE", dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalsize", 0.65f));

                                    WallClockService.isUPdating = true;
                                    System.out.println("aweeeeeerrrrrrrrrrrrrrrr" + path + imgPath);
                                    dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallimg", path + imgPath);
                                    dataASSavingPrefs.setStringPrefValueAS(contextAS, "wallanim", animPath);
                                    startActivity(intent);
                                    WallClockService.isUPdating = false;
                                } else {
                                    startlivewallpaper();
                                }
                            }


            }
        });






        // Fills the dialog's TemplateView with a native ad before the dialog is shown.
        initNativeAdSingle(loadingDialog.getContext(),nativec,null);
        loadingDialog.show();
    }

    /**
     * Linear map of a 0–1000 slider value onto lowerLimite..upperLimit: 0 gives the lower limit,
     * 1000 the upper. For example, 250 with 0.65 and 1.2 gives 0.65 + 0.25 × 0.55 = 0.7875.
     */
    public float positionPercentage(double lowerLimite,double upperLimit,int value) {
        return (float) ((lowerLimite + (value / 1000.0) * (upperLimit - lowerLimite)));
    }


}
