/*
 * Shows a full-screen offer of weekly, monthly and lifetime packages, with prices read from the
 * fragment arguments. Tapping a package records a numeric package code and highlights that tile,
 * and the purchase button hands the code to the host ParentASActivity. A "don't show" checkbox
 * mirrors a stored preference: the preference is read when the view is built and written back on
 * every dismiss. If the user has already bought the in-app purchase but is not a lifetime member,
 * only the lifetime tile and a success message stay visible.
 */
package com.example.myfingerprintanimation.AdsHelper;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.example.myfingerprintanimation.AdsPlugin.AppASConfig;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;

/**
 * Arguments must be set before the dialog is created, because onCreateDialog reads the prices from
 * them.
 */
public class PurchaseASDialog extends DialogFragment {

    private TextView tvHeader, tvMonthly, tvWeekly, tvSuccess,tvLifeTime;
    private String monthlyPriceStr, weeklyPriceStr,lifeTimePriceStr;
    private CheckBox cbDontShow;
    /**
     * Package codes are 1 for weekly, 2 for monthly and 3 for lifetime. The initial -1 is replaced
     * by 3 as soon as the view is built.
     */
    private int selectedPackage = -1;
    private DataASSavingPrefs dataSaving = new DataASSavingPrefs();

    public static PurchaseASDialog newInstance() {
        return new PurchaseASDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // onStart runs after onCreateDialog, so this full-height layout replaces the
            // WRAP_CONTENT height set there.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create a borderless, transparent dialog and read the prices from the arguments
        FragmentActivity activity = getActivity();
        Dialog alertDialog = new Dialog(activity);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without arguments, or with a missing key, a price stays null, and the tile then reads,
        // for example, "Monthly\nnull".
        if(getArguments() != null){
            monthlyPriceStr = getArguments().getString("monthlyPrice");
            weeklyPriceStr = getArguments().getString("weeklyPrice");
            lifeTimePriceStr = getArguments().getString("lifeTimePrice");
        }
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.purchase_as_dialog, container, false);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tvMonthly = rootView.findViewById(R.id.tvMonthly);
        tvWeekly = rootView.findViewById(R.id.tvWeekly);
        tvLifeTime = rootView.findViewById(R.id.tvLifeTime);
        tvSuccess = rootView.findViewById(R.id.tvSuccess);

        // Text size scales with screen width in sp. For example, 1080 px divided by 80 gives 13.5
        // sp.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        tvMonthly.setTextSize(screenWidth/80f);
        tvWeekly.setTextSize(screenWidth/80f);
        tvLifeTime.setTextSize(screenWidth/80f);

        tvMonthly.setText("Monthly\n" + monthlyPriceStr);
        tvWeekly.setText("Weekly\n" + weeklyPriceStr);
        tvLifeTime.setText("Lifetime\n" + lifeTimePriceStr);

        ImageView ivCloseBtn = rootView.findViewById(R.id.closeButton);
        cbDontShow = rootView.findViewById(R.id.cbDontShow);
        AppCompatButton purchaseButton = rootView.findViewById(R.id.purchaseButton);

        // The box is checked when the stored show-flag is false, so it shows the same choice that
        // dismiss saved last time.
        cbDontShow.setChecked(!dataSaving.getBooleanPrefValueAS(getContext(), AppASConfig.AS_SHOULD_SHOW_PURCHASE_DIALOG_BOX));

        ivCloseBtn.setOnClickListener(view -> dismiss());

        Animation blinkingAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.purchase_as_button_animation);
        purchaseButton.startAnimation(blinkingAnimation);
        purchaseButton.setOnClickListener(view -> {
            // Dismiss runs first, which saves the checkbox state. The host activity must be a
            // ParentASActivity, because it is cast here to receive the selected code.
            dismiss();
            ((ParentASActivity)getActivity()).showPurchaseDGDialog(selectedPackage);
        });

        tvMonthly.setOnClickListener(view -> {
            selectedPackage = 2;
            setBGDrawable(tvMonthly);
        });

        tvWeekly.setOnClickListener(view -> {
            selectedPackage = 1;
            setBGDrawable(tvWeekly);
        });

        tvLifeTime.setOnClickListener(view -> {
            selectedPackage = 3;
            setBGDrawable(tvLifeTime);
        });

        // Lifetime is preselected, so the purchase button never passes -1 unless the user taps
        // nothing and this line is skipped.
        selectedPackage = 3;
        setBGDrawable(tvLifeTime);

        // For a buyer who is not a lifetime member, the weekly and monthly tiles are hidden, and
        // the preselected lifetime tile remains the only choice.
        if(AppASController.isIsInAppPurchased() && !dataSaving.getBooleanPrefValueAS(getContext(), AppASController.IS_LIFE_TIME_MEMBERSHIP, false)){
            tvWeekly.setVisibility(View.GONE);
            tvMonthly.setVisibility(View.GONE);
            tvSuccess.setVisibility(View.VISIBLE);
        }else{
            tvWeekly.setVisibility(View.VISIBLE);
            tvMonthly.setVisibility(View.VISIBLE);
            tvSuccess.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Resets all three tiles to inactive before activating the chosen one, so exactly one tile
     * looks selected.
     */
    private void setBGDrawable(TextView selectedTextView){
        tvWeekly.setBackgroundResource(R.drawable.ic_package_inactive);
        tvMonthly.setBackgroundResource(R.drawable.ic_package_inactive);
        tvLifeTime.setBackgroundResource(R.drawable.ic_package_inactive);
        selectedTextView.setBackgroundResource(R.drawable.ic_package_active);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This line needs cbDontShow, which is set only in onCreateView. It stores the inverse of
        // the box, so checking "don't show" saves false.
        dataSaving.setBooleanPrefValueAS(getContext(), AppASConfig.AS_SHOULD_SHOW_PURCHASE_DIALOG_BOX, !cbDontShow.isChecked());
    }
}
