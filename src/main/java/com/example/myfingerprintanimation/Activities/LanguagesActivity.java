package com.example.myfingerprintanimation.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myfingerprintanimation.Adapters.LangAdapter;
import com.example.myfingerprintanimation.IntroActivity;
import com.example.myfingerprintanimation.MainActivity;
import com.example.myfingerprintanimation.Models.LangModel;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.Locale;

public class LanguagesActivity extends ParentASActivity {

/**
 * Order here is display order; the adapter's selected position is used to index this list when
 * saving the flag.
 */
ArrayList<LangModel> list;
LangAdapter adapter;

TextView applytxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        RecyclerView recyclerView = findViewById(R.id.countryrecyclerview);
        applytxt = findViewById(R.id.applytxt);
        list = new ArrayList<>();
        // English, Australia and Canada all map to "en", so they give the same locale and differ
        // only in flag and label.
        list.add(new LangModel(R.drawable.us_flag, getString(R.string.english), "en"));
        list.add(new LangModel(R.drawable.aus_flag, getString(R.string.australia), "en"));
        list.add(new LangModel(R.drawable.bra_flag, getString(R.string.brazil), "pt"));
        list.add(new LangModel(R.drawable.can_flag, getString(R.string.canada), "en"));
        list.add(new LangModel(R.drawable.fra_flag, getString(R.string.france), "fr"));
        list.add(new LangModel(R.drawable.ger_flag, getString(R.string.germany), "de"));
        list.add(new LangModel(R.drawable.ind_flag, getString(R.string.india), "hi"));
        list.add(new LangModel(R.drawable.ite_flag, getString(R.string.italian), "it"));
        list.add(new LangModel(R.drawable.kor_flag, getString(R.string.korean), "ko"));
        list.add(new LangModel(R.drawable.ksa_flag, getString(R.string.saudia_arabia), "ar"));

        // When the extra is absent this is false, and applying a language leads to MainActivity.
        boolean fromSplash = getIntent().getBooleanExtra("fromSplash", false);


        adapter = new LangAdapter(list, LanguagesActivity.this);

        recyclerView.setAdapter(adapter);

        applytxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be true for the ad to come first; if either is false, the branch
                // below applies the language directly.
                if (showAdOnApplyLanguage && isIsFirebaseEnabled) {
                    showInterstitialAdASWithLoader(LanguagesActivity.this, new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The selection is read when the ad closes, not when the button was
                            // tapped.
                            LangModel selectedLang = adapter.getSelectedLanguage();
                            int position = adapter.getSelectedPosition();
                            // Continue with the language change after the ad is dismissed
                            if (selectedLang != null) {
                                String langCode = selectedLang.getLangCode();
                                if (langCode != null && !langCode.isEmpty()) {
                                    changeLocale(LanguagesActivity.this, langCode, position, true, fromSplash);
                                    // This relies on position being a valid index into list. It
                                    // runs after changeLocale returns, which may already have
                                    // started navigation.
                                    dataASSavingPrefs.setIntPrefValueAS(LanguagesActivity.this, "SAVED_LANG", list.get(position).getImgPath());
                                } else {
                                    Log.e("applyBtn", "Language code is null or empty");
                                    Toast.makeText(LanguagesActivity.this, "Please selecet a language", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(LanguagesActivity.this, "Please selecet a language", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError e) {
                            super.onAdFailedToShowFullScreenContent(e);
                            LangModel selectedLang = adapter.getSelectedLanguage();
                            int position = adapter.getSelectedPosition();

                            if (selectedLang != null) {
                                String langCode = selectedLang.getLangCode();
                                if (langCode != null && !langCode.isEmpty()) {
                                    changeLocale(LanguagesActivity.this, langCode, position, true, fromSplash);
                                    dataASSavingPrefs.setIntPrefValueAS(LanguagesActivity.this, "SAVED_LANG", list.get(position).getImgPath());
                                } else {
                                    Log.e("applyBtn", "Language code is null or empty");
                                    Toast.makeText(LanguagesActivity.this, "Please Select a language", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(LanguagesActivity.this, "Please Select a language", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                } else {
                    // Path with no ad, using the same null and empty-code checks as the callbacks
                    // above.
                    LangModel selectedLang = adapter.getSelectedLanguage();
                    int position = adapter.getSelectedPosition();

                    if (selectedLang != null) {
                        String langCode = selectedLang.getLangCode();
                        if (langCode != null && !langCode.isEmpty()) {
                            changeLocale(LanguagesActivity.this, langCode, position, true, fromSplash);
                            dataASSavingPrefs.setIntPrefValueAS(LanguagesActivity.this, "SAVED_LANG", list.get(position).getImgPath());
                        } else {
                            Log.e("applyBtn", "Language code is null or empty");
                            Toast.makeText(LanguagesActivity.this, "Please Select a language", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LanguagesActivity.this, "Please Select a language", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });


        initNativeAdSingle(this, findViewById(R.id.my_template), null);

    }

    /**
     * Leaves the locale unchanged and only shows a toast when lang is null or empty. Every caller
     * in this class passes sharedPreference as true, so each apply both recreates the activity and
     * navigates.
     */
    public void changeLocale(Activity activity, String lang, int position, boolean sharedPreference, boolean fromSplash) {
        if (lang == null || lang.isEmpty()) {
            Toast.makeText(activity, "Please Select a language", Toast.LENGTH_SHORT).show();
            return; // Handle the error case and return early
        }
        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // This updates the configuration of the given activity's resources; the lines further down
        // also set the JVM default locale and update this activity's resources.
        config.setLocale(new Locale(lang));
        resources.updateConfiguration(config, dm);
        // The layout direction is forced to left-to-right even for "ar".
        activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        Locale locale2 = new Locale(lang);
        Locale.setDefault(locale2);
        // A fresh Configuration is used, so only its locale is set; other fields keep their
        // default values in this second update.
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getResources().updateConfiguration(config2, activity.getResources().getDisplayMetrics());
        // These prefs are written with this activity rather than the activity parameter; in this
        // class both are the same object.
        dataASSavingPrefs.setStringPrefValueAS(this, "lang", lang);
        dataASSavingPrefs.setIntPrefValueAS(this, "index", position);



        if(sharedPreference){
            // recreate is requested, yet gotoActivityH below still runs in the same call.
            activity.recreate();
        }

        gotoActivityH(fromSplash);

    }

    /**
     * From the splash flow, IntroActivity is started without finishing this screen, so it stays on
     * the back stack. Otherwise MainActivity is started and this screen is finished.
     */
    public void gotoActivityH(boolean fromSplash){
        if (fromSplash){
            startActivity(new Intent(LanguagesActivity.this, IntroActivity.class));
        }else {
            startActivity(new Intent(LanguagesActivity.this, MainActivity.class));
            finish();
        }

    }

}
