/*
 * Middle intro page with forward and back image controls, which call
 * IntroActivity.showNextFragment and IntroActivity.showPrevFragment respectively. Both Runnables
 * are built together in onAttach and capture the host. A host that is not an IntroActivity throws
 * before any view is created. The handlers set up in onCreateView run each Runnable only when it
 * is non-null.
 */
package com.example.myfingerprintanimation.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.myfingerprintanimation.IntroActivity;
import com.example.myfingerprintanimation.R;

public class IntroFragment2 extends Fragment {

    /**
     * Both are set in the same branch of onAttach, so they are either both null or both set.
     */
    private Runnable onNextButtonClickListener;
    private Runnable onPrevButtonClickListener;

    public IntroFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same host check as the other intro pages: any other context raises a RuntimeException
        // that includes its text.
        if (context instanceof IntroActivity) {
            onNextButtonClickListener = new Runnable() {
                @Override
                public void run() {
                    ((IntroActivity) context).showNextFragment();
                }
            };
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
        View view = inflater.inflate(R.layout.fragment_intro2, container, false);

        // The ids imageView7 and prevsab are bound to forward and back respectively.
        ImageView nextImageView = view.findViewById(R.id.imageView7);
        ImageView prevImageView = view.findViewById(R.id.prevsab);

        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onAttach precedes onCreateView, so the Runnables are normally ready by the time
                // a tap arrives.
                if (onNextButtonClickListener != null) {
                    onNextButtonClickListener.run();
                }
            }
        });

        prevImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPrevButtonClickListener != null) {
                    onPrevButtonClickListener.run();
                }
            }
        });

        return view;
    }

}
