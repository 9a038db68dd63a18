/*
 * Final intro page: the continue button stores false under "isfirsttime" and starts MainActivity,
 * sometimes after an interstitial ad, and a back image returns to the previous page through
 * IntroActivity. The ad is shown only when the static flags showAdOnIntroScreenContinue and
 * isIsFirebaseEnabled are both true and isInAppPurchased is false. Every branch performs the same
 * two steps in the same order: write the preference, then start MainActivity. On the ad path these
 * steps run from the ad callback, after the ad is dismissed or fails to show.
 */
package com.example.myfingerprintanimation.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.IntroActivity;
import com.example.myfingerprintanimation.MainActivity;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class IntroFragment3 extends Fragment {

    /**
     * Set in onAttach only when the host is an IntroActivity.
     */
    private Runnable onPrevButtonClickListener;
    /**
     * A new instance is created each time the view is built, and it is used by every continue
     * branch.
     */
    private DataASSavingPrefs dataASSavingPrefs;

    public IntroFragment3() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IntroActivity) {
            onPrevButtonClickListener = new Runnable() {
                @Override
                public void run() {
                    ((IntroActivity) context).showPrevFragment();
                }
            };
        } else {
            throw new RuntimeException(context.toString() + " must be an instance of IntroActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro3, container, false);

        Button nextButton2 = view.findViewById(R.id.nextButton2);
        ImageView prev = view.findViewById(R.id.pechejao);
        dataASSavingPrefs = new DataASSavingPrefs();

        nextButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Decision table: with the ad flag true, Firebase true and purchase false, the
                // interstitial is shown; any other combination goes straight to MainActivity.
                if (ParentASActivity.showAdOnIntroScreenContinue) {

                    if (ParentASActivity.isIsFirebaseEnabled) {

                        // Purchasers skip the ad entirely.
                        if (AppASController.isInAppPurchased) {
                            // The preference is written before the activity starts, so the flag is
                            // already stored when MainActivity launches.
                            dataASSavingPrefs.setBooleanPrefValueAS(requireActivity(), "isfirsttime", false);
                            Intent intent = new Intent(requireContext(), MainActivity.class);


                            startActivity(intent);

                        } else {
                            // Navigation is deferred to these callbacks, which need the fragment
                            // still attached because requireActivity and requireContext throw
                            // otherwise.
                            ParentASActivity.showInterstitialAdASWithLoader(requireActivity(), new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    dataASSavingPrefs.setBooleanPrefValueAS(requireActivity(), "isfirsttime", false);
                                    Intent intent = new Intent(requireContext(), MainActivity.class);


                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);

                                    dataASSavingPrefs.setBooleanPrefValueAS(requireActivity(), "isfirsttime", false);
                                    Intent intent = new Intent(requireContext(), MainActivity.class);


                                    startActivity(intent);
                                }
                            });


                        }
                    } else {
                        // With Firebase disabled, no ad is attempted.
                        dataASSavingPrefs.setBooleanPrefValueAS(requireActivity(), "isfirsttime", false);
                        Intent intent = new Intent(requireContext(), MainActivity.class);


                        startActivity(intent);
                    }

                } else {
                    // With the intro ad flag off, navigation happens immediately.
                    dataASSavingPrefs.setBooleanPrefValueAS(requireActivity(), "isfirsttime", false);
                    Intent intent = new Intent(requireContext(), MainActivity.class);


                    startActivity(intent);
                }

            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check guards against a tap before onAttach has set the Runnable.
                if (onPrevButtonClickListener != null) {
                    onPrevButtonClickListener.run();
                }
            }
        });

        return view;
    }

}
