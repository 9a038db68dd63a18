/*
 * Shows asset-based wallpaper cards, each with a still image, an animated GIF overlay, a lock icon
 * and a stroke colour cycled by position. A tap on a card goes to showLockedDialog, which chooses
 * among three outcomes: for a locked item on an unpurchased app it shows a dialog offering a
 * purchase or a rewarded ad. Otherwise it saves the image and animation paths to prefs and opens
 * EditAnimationActivity with the same paths as extras. A rewarded ad that ends with the shared
 * reward flag set follows that same save-and-open path. The Activity passed in must be a
 * ParentASActivity, because the dialog's buttons cast it to call showPackages and to load the ad.
 */
package com.example.myfingerprintanimation.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.EditAnimationActivity;
import com.example.myfingerprintanimation.Models.WallpaperModel;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Objects;

public class ChooseWallpapersAdapter extends RecyclerView.Adapter<ChooseWallpapersAdapter.ViewHolder> {

    ArrayList<WallpaperModel> list;
    Activity context;

    DataASSavingPrefs dataASSavingPrefs;

    /**
     * There are seven colours, and getStrokeColor cycles through them by position.
     */
    private int[] strokeColors = {
            Color.RED,
            Color.BLUE,
            Color.GREEN,
            Color.WHITE,
            Color.YELLOW,
            Color.MAGENTA,
            Color.GRAY
    };

    public ChooseWallpapersAdapter(Activity context, ArrayList<WallpaperModel> list) {
        this.context = context;
        this.list = list;
        dataASSavingPrefs = new DataASSavingPrefs();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_sample, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // During an ordinary bind the adapter position equals position, so this picks the model
        // for this row.
        WallpaperModel model = list.get(holder.getAdapterPosition());

        Glide.with(context)
                .load("file:///android_asset/" + model.getImgPath())
                .into(holder.mainImage);

        // The animation is decoded as a GIF and left out of Glide's memory cache, so each bind
        // decodes it afresh from the asset.
        Glide.with(context)
                .asGif()
                .skipMemoryCache(true)
                .load("file:///android_asset/" + model.getAnimPath())
                .into(holder.fingerprintanim);

        // The lock icon is toggled only while the app is unpurchased; once purchased, this bind
        // leaves its visibility untouched.
        if (!AppASController.isIsInAppPurchased()) {
            if (model.isLocked()) {
                holder.lockiv.setVisibility(View.VISIBLE);
            } else {
                holder.lockiv.setVisibility(View.INVISIBLE);
            }
        }

        holder.imagecv.setOnClickListener(view -> {
            // The lambda captures the model of this bind, so a tap acts on the item that was
            // bound.
            showLockedDialog(model);
        });

        int strokeColor = getStrokeColor(position);
        holder.imagecv.setStrokeColor(strokeColor);

    }


    private int getStrokeColor(int position) {
        // Position 9 gives 9 % 7 = 2, which is GREEN; positions 0 to 6 map straight onto the
        // array.
        return strokeColors[position % strokeColors.length];
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mainImage, lockiv, fingerprintanim;
        MaterialCardView imagecv;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mainImage = itemView.findViewById(R.id.mainimg);
            imagecv = itemView.findViewById(R.id.imagecv);
            lockiv = itemView.findViewById(R.id.lockiv);
            fingerprintanim = itemView.findViewById(R.id.fingerprintanim);
        }
    }


    /**
     * A new Dialog is built on every tap, but it is shown only in the locked and unpurchased case.
     * The button listeners below are wired in every case; they take effect only when the dialog is
     * visible.
     */
    public void showLockedDialog(WallpaperModel model) {

        Dialog lockDialog = new Dialog(context);
        lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lockDialog.setContentView(R.layout.reward_ad_dialog);
        // requireNonNull throws if the dialog has no window. The transparent background drops the
        // default dialog frame, so only the inflated layout shows, stretched to full width.
        Objects.requireNonNull(lockDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        lockDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (!AppASController.isIsInAppPurchased()) {
            if (model.isLocked()) {
                lockDialog.show();
            } else {
                // The paths are stored under wallimg and wallanim and also passed as extras, so
                // EditAnimationActivity gets them either way.
                dataASSavingPrefs.setStringPrefValueAS(context, "wallimg", model.getImgPath());
                dataASSavingPrefs.setStringPrefValueAS(context, "wallanim", model.getAnimPath());
                Intent intent = new Intent(context, EditAnimationActivity.class);
                intent.putExtra("imgpath", model.getImgPath());
                intent.putExtra("animpath", model.getAnimPath());
                // NEW_TASK is set on each launch in this adapter.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            dataASSavingPrefs.setStringPrefValueAS(context, "wallimg", model.getImgPath());
            dataASSavingPrefs.setStringPrefValueAS(context, "wallanim", model.getAnimPath());
            Intent intent = new Intent(context, EditAnimationActivity.class);
            intent.putExtra("imgpath", model.getImgPath());
            intent.putExtra("animpath", model.getAnimPath());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // reward_ad_dialog must declare these ids with these view types.
        AppCompatButton purchaseBtn = lockDialog.findViewById(R.id.purchaseButton);
        TextView watchadbtn = lockDialog.findViewById(R.id.watchadbtn);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.purchase_as_button_animation);
        purchaseBtn.startAnimation(animation);

        purchaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the packages screen is shown. The cast fails with
                // ClassCastException if the adapter was given any other Activity.
                lockDialog.dismiss();
                ((ParentASActivity) context).showPackages();
            }
        });

        ImageView cancelIcon = lockDialog.findViewById(R.id.closeButton);

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockDialog.dismiss();
            }
        });

        watchadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockDialog.dismiss();
                // Purchase and lock state are checked again at tap time, because a purchase may
                // have completed while the dialog was open.
                if (!AppASController.isIsInAppPurchased()) {
                    if (model.isLocked()) {
                        ParentASActivity.loadRewardedAd(context, new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();

                                // rewardEarned is a static flag on ParentASActivity. It is cleared
                                // before the editor opens, so one earned reward opens one editor
                                // and a later dismissal without a reward does nothing.
                                if (ParentASActivity.rewardEarned) {
                                    ParentASActivity.rewardEarned = false;

                                    dataASSavingPrefs.setStringPrefValueAS(context, "wallimg", model.getImgPath());
                                    dataASSavingPrefs.setStringPrefValueAS(context, "wallanim", model.getAnimPath());
                                    Intent intent = new Intent(context, EditAnimationActivity.class);
                                    intent.putExtra("imgpath", model.getImgPath());
                                    intent.putExtra("animpath", model.getAnimPath());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        });

                    } else {

                        dataASSavingPrefs.setStringPrefValueAS(context, "wallimg", model.getImgPath());
                        dataASSavingPrefs.setStringPrefValueAS(context, "wallanim", model.getAnimPath());
                        Intent intent = new Intent(context, EditAnimationActivity.class);
                        intent.putExtra("imgpath", model.getImgPath());
                        intent.putExtra("animpath", model.getAnimPath());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    dataASSavingPrefs.setStringPrefValueAS(context, "wallimg", model.getImgPath());
                    dataASSavingPrefs.setStringPrefValueAS(context, "wallanim", model.getAnimPath());
                    Intent intent = new Intent(context, EditAnimationActivity.class);
                    intent.putExtra("imgpath", model.getImgPath());
                    intent.putExtra("animpath", model.getAnimPath());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

    }

}
