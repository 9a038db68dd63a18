/*
 * Shows a grid of fingerprint animations layered over one chosen wallpaper, and on a tap saves the
 * pair and opens EditAnimationActivity. Each row draws the same imgPath as a static bitmap, with a
 * different asset GIF from the model list on top. imgPath comes from the constructor and can be
 * replaced through getPathOnClick. Rows bound after that use the new value, and a click reads the
 * field at the moment it happens. Card strokes cycle through seven colors by position.
 */
package com.example.myfingerprintanimation.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.EditAnimationActivity;
import com.example.myfingerprintanimation.Interfaces.ItemClickListenPath;
import com.example.myfingerprintanimation.Models.WallpaperModel;
import com.example.myfingerprintanimation.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class SelectAnimAdapter extends RecyclerView.Adapter<SelectAnimAdapter.ViewHolder> implements ItemClickListenPath{
    Context context;
    ArrayList<WallpaperModel> list;
    String imgPath;
    /**
     * Cycled by getStrokeColor; the array's length sets the period of the cycle.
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
    DataASSavingPrefs dataASSavingPrefs;
    public SelectAnimAdapter(ArrayList<WallpaperModel> list, Context context, String imgPath) {
        this.list=list;
        this.context=context;
        this.imgPath=imgPath;
        dataASSavingPrefs=new DataASSavingPrefs();
    }

    @NonNull
    @Override
    public SelectAnimAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.wallpaper_sample,parent,false);
        return new SelectAnimAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAnimAdapter.ViewHolder holder, int position) {
        // The click listener below captures this model, so a tap opens the animation that was
        // bound to this row.
        WallpaperModel model=list.get(holder.getAdapterPosition());
        System.out.println("sssssssssssss"+imgPath);
        // Both Glide caches are bypassed, so every bind decodes imgPath again; override(320) caps
        // the decoded size at 320 px.
        // Loading into the view itself clears the bitmap when Glide releases it.
        Glide.with(context).asBitmap().load(imgPath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(320).into(holder.mainimg);
        // Each model's animation path is relative to the assets folder, so the prefix turns it
        // into a file URI that Glide can open.
        Glide.with(context).asGif().load("file:///android_asset/"+model.getAnimPath()).into(holder.animimg);


         holder.imagecv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the asset URI prefix, so prefs and extras hold the path relative to the
                // assets folder. The field keeps the full URI for later binds.
                String wallimg=imgPath.replace("file:///android_asset/","");
                // Both values are written to prefs before the activity starts, so they outlive the
                // intent extras.
                dataASSavingPrefs.setStringPrefValueAS(context,"wallimg",wallimg);
                dataASSavingPrefs.setStringPrefValueAS(context,"wallanim",model.getAnimPath());
                Intent intent=new Intent(context, EditAnimationActivity.class);
                intent.putExtra("imgpath",wallimg); intent.putExtra("animpath", model.getAnimPath());
                // Needed because context may be any Context rather than an Activity, and starting
                // an activity from a non-activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        int color = getStrokeColor(position);
        holder.imagecv.setStrokeColor(color);

    }

    @Override
    public void getPathOnClick(String imgPath) {
        this.imgPath=imgPath;
        Log.d("TTTTTTTTTTTTTTTTTTT",imgPath);
    }

    private int getStrokeColor(int position) {
        // Takes the position modulo the seven colors. Position 9 gives index 2, which is GREEN;
        // position 7 wraps back to RED.
        return strokeColors[position % strokeColors.length];
    }

    @Override
    public int getItemCount() {
        // Fixed at 26 rows whatever the list holds, so the list needs at least 26 models for every
        // list.get in onBindViewHolder to succeed.
        return 26;

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView mainimg,animimg;
        MaterialCardView imagecv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainimg=itemView.findViewById(R.id.mainimg);
            animimg=itemView.findViewById(R.id.fingerprintanim);
            imagecv=itemView.findViewById(R.id.imagecv);
        }
    }
}
