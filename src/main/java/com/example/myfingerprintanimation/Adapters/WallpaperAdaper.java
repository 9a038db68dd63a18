/*
 * Lists wallpaper thumbnails from the assets folder. On a tap it either opens AnimationsActivity
 * with the chosen image or, for a locked item when there is no in-app purchase, shows a dialog
 * offering a purchase or a rewarded ad. onBindViewHolder draws each thumbnail, sets a cycling
 * stroke color and a lock icon, and routes clicks to showLockedDialog. Each branch that opens the
 * next screen first hands the full asset URI to the ItemClickListenPath given to the constructor,
 * then passes the same URI as the ImagePath extra. Purchase state comes from AppASController, and
 * the reward result comes from the static ParentASActivity.rewardEarned flag.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.myfingerprintanimation.AdsPlugin.AppASController;
import com.example.myfingerprintanimation.AnimationsActivity;
import com.example.myfingerprintanimation.Interfaces.ItemClickListenPath;
import com.example.myfingerprintanimation.MainActivity;
import com.example.myfingerprintanimation.Models.WallpaperModel;
import com.example.myfingerprintanimation.ParentASActivity;
import com.example.myfingerprintanimation.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Objects;

public class WallpaperAdaper extends RecyclerView.Adapter <WallpaperAdaper.ViewHolder>{

    /**
     * Receives the chosen image's full asset URI just before AnimationsActivity is started.
     */
    ItemClickListenPath clickListenPath;
    /**
     * Held as an Activity because it inflates rows, builds the dialog and starts activities. The
     * purchase button also casts it to MainActivity.
     */
    Activity context;
    ArrayList<WallpaperModel> imglist;

    private int[] strokeColors = {
            Color.RED,
            Color.BLUE,
            Color.GREEN,
            Color.WHITE,
            Color.YELLOW,
            Color.MAGENTA,
            Color.GRAY
    };

    public WallpaperAdaper(ArrayList<WallpaperModel> imglist, Activity context,ItemClickListenPath clickListenPath) {
        this.imglist = imglist;
        this.context = context;
        this.clickListenPath=clickListenPath;
    }

    @NonNull
    @Override
    public WallpaperAdaper.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.wallpaper_sample,parent,false);
        return new WallpaperAdaper.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperAdaper.ViewHolder holder, int position) {

        // Captured by the click lambda so that the dialog checks the lock state of the model bound
        // here.
        WallpaperModel model1 = imglist.get(holder.getAdapterPosition());
        // Loading into the view itself cancels the row's earlier load when the holder is reused.
        Glide.with(context).asBitmap().load("file:///android_asset/"+imglist.get(holder.getAdapterPosition()).getImgPath()).override(320).into(holder.wallimg);


        // Holds only the asset URI prefix; showLockedDialog appends the item's image path to it.
        String imgpath="file:///android_asset/";

        holder.imagecv.setOnClickListener(view -> {

            showLockedDialog(imgpath,model1,holder);

        });




        int color = getStrokeColor(position);
        holder.imagecv.setStrokeColor(color);

        // The lock icon is updated only when there is no purchase. Once purchased, its visibility
        // stays as the layout or an earlier bind of this recycled holder left it.
        if (!AppASController.isIsInAppPurchased()) {
            if (model1.isLocked()){
                holder.lockiv.setVisibility(View.VISIBLE);
            }else {
                holder.lockiv.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return imglist.size();
    }



    private int getColorForPosition(int position) {
        if (position % 2 == 0) {
            return Color.GREEN; // For even positions
        } else if (position % 3 == 0) {
            return Color.RED; // For positions divisible by 3
        } else if (position % 4 == 0) {
            return Color.parseColor("#FFA500"); // For positions divisible by 4
        } else if (position % 5 == 0) {
            return Color.parseColor("#87CEEB"); // For positions divisible by 5
        } else {
            return Color.WHITE; // Default color for other positions
        }
    }

    private int getStrokeColor(int position) {
        // Uses the same seven-color cycle as the animation grid. Position 10 gives index 3, which
        // is WHITE.
        return strokeColors[position % strokeColors.length];
    }
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView wallimg,lockiv;
        MaterialCardView imagecv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            wallimg=itemView.findViewById(R.id.mainimg);
            imagecv=itemView.findViewById(R.id.imagecv);
            lockiv=itemView.findViewById(R.id.lockiv);
        }
    }


    /**
     * Builds the dialog on every call but shows it only when there is no purchase and the model is
     * locked. Otherwise it opens AnimationsActivity at once, and the built dialog is never shown.
     * The listeners are attached after show() but before any tap can reach them.
     */
    public void showLockedDialog(String imgpath, final WallpaperModel model, final ViewHolder holder) {
        final Dialog lockDialog = new Dialog(context);
        lockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lockDialog.setContentView(R.layout.reward_ad_dialog);
        // requireNonNull makes a missing window fail here with a NullPointerException; the next
        // line then reuses the same window without a check.
        Objects.requireNonNull(lockDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);


        // Sets full width with height wrapping the content; this is applied after setContentView
        // so that it sizes the inflated layout.
        lockDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        final AppCompatButton purchase = lockDialog.findViewById(R.id.purchaseButton);
        final TextView watchad = lockDialog.findViewById(R.id.watchadbtn);
        if (!AppASController.isIsInAppPurchased()){
            if (model.isLocked()){
                lockDialog.show();
            }else {
                // The position is read again at click time, so the URI matches the row as it
                // currently stands in the list.
                clickListenPath.getPathOnClick(imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                Intent intent=new Intent(context,AnimationsActivity.class);
                intent.putExtra("ImagePath",imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                context.startActivity(intent);
            }
        }else {
            clickListenPath.getPathOnClick(imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
            Intent intent=new Intent(context,AnimationsActivity.class);
            intent.putExtra("ImagePath",imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
            context.startActivity(intent);
        }


        Animation blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.purchase_as_button_animation);
        purchase.startAnimation(blinkAnimation);

        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast below means the adapter must be built with a MainActivity for this
                // button to work; any other Activity throws ClassCastException.
                lockDialog.dismiss();
                ((MainActivity) context).showPackages();
            }
        });

        ImageView rewardimg=lockDialog.findViewById(R.id.closeButton);



        rewardimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockDialog.dismiss();
            }
        });

        // Purchase and lock state are checked again because they can change between the dialog
        // opening and this tap.
        watchad.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                lockDialog.dismiss();

                if (!AppASController.isIsInAppPurchased()){
                    if (model.isLocked()){

                        // The reward flag is read when the ad closes rather than when it is
                        // earned, so the next screen opens only after the user leaves the ad.
                        ParentASActivity.loadRewardedAd(context, new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                if (ParentASActivity.rewardEarned) {

                                    // Cleared before navigating so that a later ad dismissal does
                                    // not reuse this reward.
                                    ParentASActivity.rewardEarned = false;

                                    clickListenPath.getPathOnClick(imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                                    Intent intent=new Intent(context,AnimationsActivity.class);
                                    intent.putExtra("ImagePath",imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                                    context.startActivity(intent);


                                }
                            }
                        });



                    }else {
                        // An unlocked item opens directly without an ad.
                        clickListenPath.getPathOnClick(imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                        Intent intent=new Intent(context,AnimationsActivity.class);
                        intent.putExtra("ImagePath",imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                        context.startActivity(intent);
                    }
                }else {
                    clickListenPath.getPathOnClick(imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                    Intent intent=new Intent(context,AnimationsActivity.class);
                    intent.putExtra("ImagePath",imgpath+imglist.get(holder.getAdapterPosition()).getImgPath());
                    context.startActivity(intent);
                }


            }
        });
    }
}
