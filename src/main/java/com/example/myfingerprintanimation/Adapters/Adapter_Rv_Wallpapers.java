/*
 * Binds a wallpaper list in one of two modes chosen by the constructor's type. With type 1, each
 * item is a DualWallpaperModel: both images load into ivFirst and ivSecond, a lock badge and a
 * stroke colour are set, and a per-holder runnable keeps flipping the switcher. With type 2, each
 * item is a path string loaded into ivIcon. In every mode a click on the card reports the row's
 * current position to the listener. The list's element type must match type, because each item is
 * cast to DualWallpaperModel or String.
 */
package com.example.myfingerprintanimation.Adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.myfingerprintanimation.Interface.OnRvItemClickListener;
import com.example.myfingerprintanimation.Models.DualWallpaperModel;
import com.example.myfingerprintanimation.R;
import com.example.myfingerprintanimation.databinding.RvRowWallpapersBinding;

import java.util.ArrayList;

public class Adapter_Rv_Wallpapers extends RecyclerView.Adapter<Adapter_Rv_Wallpapers.ViewHolder> {
    private final ArrayList<?> dataList;
    private final String imgPath;
    private final int type;
    private final OnRvItemClickListener onRvItemClickListener;
    int[] strokeColorsList;
    private Handler handler = new Handler();
    int currentPosition = 0;
    int iip = 0;
    int delay = 3000; //milliseconds

    Runnable updateRunnable;

    public Adapter_Rv_Wallpapers(ArrayList<?> dataList, String imgPath, int type, OnRvItemClickListener onRvItemClickListener) {
        this.dataList = dataList;
        this.imgPath = imgPath;
        this.type = type;
        this.onRvItemClickListener = onRvItemClickListener;
        if (updateRunnable != null) {
            handler.postDelayed(updateRunnable, 3000);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stroke colours are read again each time a holder is created; onBindViewHolder relies
        // on this array being set, which holds because RecyclerView creates a holder before its
        // first bind.
        strokeColorsList = parent.getContext().getResources().getIntArray(R.array.strokeColorArray);
        return new ViewHolder(RvRowWallpapersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView hands a holder back only to the same
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A type other than 1 or 2 binds no images; only the click listener below is set.
        if (type == 1) {
            DualWallpaperModel dualWallpaperModel = (DualWallpaperModel) dataList.get(position);
            if (dualWallpaperModel != null) {
                // override(320) asks Glide for a 320x320 target size. The CustomTarget sets the
                // bitmap by hand, and onLoadCleared swaps in the placeholder (null when none is
                // set) so the view stops showing a bitmap Glide has released.
                Glide.with(holder.binding.ivIcon).asBitmap().override(320).load(dualWallpaperModel.getWall_1_path()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.binding.ivFirst.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.binding.ivFirst.setImageDrawable(placeholder);
                    }
                });
                Glide.with(holder.binding.ivIcon).asBitmap().override(320).load(dualWallpaperModel.getWall_2_path()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.binding.ivSecond.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.binding.ivSecond.setImageDrawable(placeholder);
                    }
                });
                if (dualWallpaperModel.isLocked()) {
                    holder.binding.llLock.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.llLock.setVisibility(View.GONE);
                }
                // Model ids are treated as 1-based: an id of 3 with a seven-colour array passes
                // the check and takes the colour at index 2.
                if (dualWallpaperModel.getId() < strokeColorsList.length) {
                    holder.binding.mcvItem.setStrokeColor(strokeColorsList[(dualWallpaperModel.getId() - 1)]);

                }
                // The runnable reposts itself every 2000 ms on the switcher's own queue, so the
                // switcher keeps alternating between the two wallpapers while the row is on screen
                // and pauses while it is off. A rebind replaces the holder's loop, and the earlier
                // one ends at its next run.
                int delay = 2000; //milliseconds
                // Flip between the two wallpapers repeatedly
                holder.flipper = new Runnable() {
                    public void run() {
                        if (holder.flipper != this) return;
                        holder.binding.switcher.showNext();
                        holder.binding.switcher.postDelayed(this, delay);
                    }
                };
                holder.binding.switcher.postDelayed(holder.flipper, delay);
            }
        } else if (type == 2) {
            String wallpaperPath = (String) dataList.get(position);
            if (wallpaperPath != null) {
                Glide.with(holder.binding.ivIcon).asBitmap().override(320).load(wallpaperPath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        holder.binding.ivIcon.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.binding.ivIcon.setImageDrawable(placeholder);
                    }
                });
            }
        }
        holder.binding.mcvItem.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind, so a row that has
            // moved since binding reports its new index.
            onRvItemClickListener.onItemClicked(holder.getAdapterPosition());
        });

    }

    @Override
    public long getItemId(int position) {
        // Item ids are the position indices, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (dataList != null) {
            return dataList.size();
        } else return 0;
    }


    protected static class ViewHolder extends RecyclerView.ViewHolder {
        RvRowWallpapersBinding binding;
        /**
         * Holds the flip loop now running for this holder; the runnable compares itself with this
         * field to decide whether to keep going.
         */
        Runnable flipper;

        public ViewHolder(@NonNull RvRowWallpapersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
