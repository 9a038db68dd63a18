/*
 * Per launch, the saved locale is applied to the resources before setContentView, so the splash
 * layout inflates in that language. The start counter in prefs is then bumped. After a delay, a
 * main-looper callback picks the next screen from AppASController.isFirstTime and finishes the
 * splash.
 */
package com.example.myfingerprintanimation;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.example.myfingerprintanimation.Activities.LanguagesActivity;
import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;

import java.util.Locale;

/**
 * Launcher. Applies the saved language, counts the start for the rating prompt, then opens the
 * language picker on the first run (followed by the intro) or MainActivity on later runs.
 */
public class SplashScreenActivity extends ParentASActivity {
    static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = dataASSavingPrefs.getStringPrefValueAS(contextAS, "lang");
        // An empty value keeps the device language; a saved code such as "fr" switches the default
        // locale and this activity's resources to French.
        if (!lang.isEmpty()) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Resources resources = getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        setContentView(R.layout.activity_splash_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        int starts = dataASSavingPrefs.getIntPrefValueAS(contextAS, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG);
        // Read then write adds one per launch, e.g. a stored 2 becomes 3.
        dataASSavingPrefs.setIntPrefValueAS(contextAS, AppASConfig.AS_COUNTER_FOR_FIRST_TIME_RATINGS_DIALOG, starts + 1);

        // Posting keeps the delay off the UI thread. isFirstTime is read when the callback runs,
        // not when onCreate runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent;
            if (AppASController.isFirstTime) {
                intent = new Intent(this, LanguagesActivity.class);
                intent.putExtra("fromSplash", true);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            startActivity(intent);
            // Finishing removes the splash, so Back from the next screen does not return to it.
            finish();
        }, SPLASH_DELAY);
    }
}
