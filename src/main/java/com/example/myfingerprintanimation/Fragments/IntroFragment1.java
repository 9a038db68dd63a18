/*
 * First intro page: tapping an image advances to the next page by calling
 * IntroActivity.showNextFragment. onAttach builds a Runnable that captures the attaching context,
 * and attaching to any other kind of host throws at once. The click handler created in
 * onCreateView runs that Runnable only if it has been set.
 */
package com.example.myfingerprintanimation.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.myfingerprintanimation.IntroActivity;
import com.example.myfingerprintanimation.R;

public class IntroFragment1 extends Fragment {

    /**
     * Assigned in onAttach and bound to the host activity of that attachment.
     */
    private Runnable onNextButtonClickListener;

    public IntroFragment1() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This enforces the host type: any context that is not an IntroActivity gets a
        // RuntimeException carrying the context's text.
        if (context instanceof IntroActivity) {
            onNextButtonClickListener = new Runnable() {
                @Override
                public void run() {
                    ((IntroActivity) context).showNextFragment();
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
        View view = inflater.inflate(R.layout.fragment_intro1, container, false);

        Button nextButton = view.findViewById(R.id.nextButton);
        // The click listener is attached to this image view, found by the id agyjao.
        ImageView nextImageView = view.findViewById(R.id.agyjao);

        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onAttach runs before onCreateView, so this is normally set; the check keeps a
                // tap from failing if it is not.
                if (onNextButtonClickListener != null) {
                    onNextButtonClickListener.run();
                }
            }
        });

        return view;
    }

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static IntroFragment1 newInstance(String param1, String param2) {
        IntroFragment1 fragment = new IntroFragment1();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


}
