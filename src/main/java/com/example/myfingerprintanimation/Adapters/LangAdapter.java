package com.example.myfingerprintanimation.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.Models.LangModel;
import com.example.myfingerprintanimation.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Language picker list. One row is highlighted, and a tap saves that row's getImgPath() value
 * under "SAVED_LANG".
 */
public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder> {
    Context context;
    ArrayList<LangModel> list;

    /**
     * Stays RecyclerView.NO_POSITION only when the list is empty.
     */
    int selectedPosition = RecyclerView.NO_POSITION;
    DataASSavingPrefs dataASSavingPrefs;

    public LangAdapter(ArrayList<LangModel> list, Context context) {
        this.list = list;
        this.context = context;
        dataASSavingPrefs = new DataASSavingPrefs();

        // Select the saved language, falling back to the first entry
        int check = dataASSavingPrefs.getIntPrefValueAS(context, "SAVED_LANG");
        for (int lang = 0; lang < list.size(); lang++) {
            if (list.get(lang).getImgPath() == check) {
                selectedPosition = lang; // Update selectedPosition with the saved language
                break;
            }
            selectedPosition = 0;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.language_sample, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder (@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int
            position){

        LangModel model = list.get(position);

        // The int from getImgPath() is passed to Glide as the image to load. Loading into the view
        // itself cancels the row's earlier load and clears the bitmap when Glide releases it.
        Glide.with(context).asBitmap().load(model.getImgPath()).into(holder.countryImg);
        holder.countryName.setText(model.getImgName());

        // Both branches set a colour, so a reused row never keeps a stale highlight.
        if (position == selectedPosition) {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.yellow));
        } else {
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // Set click listener on the card
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old and new rows are both rebound so that only one row stays yellow.
                int previousPosition = selectedPosition;
                // Read at click time rather than using the bound position, which may be stale
                // after the list changes.
                selectedPosition = holder.getAdapterPosition(); // Get the current position
                dataASSavingPrefs.setIntPrefValueAS(context, "SAVED_LANG", model.getImgPath());
                // Notify previous and current items
                if (previousPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousPosition); // This will trigger onBindViewHolder for the previously selected item
                }
                notifyItemChanged(selectedPosition); // This will trigger onBindViewHolder for the selected item
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public LangModel getSelectedLanguage() {
        // Returns null only when nothing is selected, which happens only with an empty list.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            return list.get(selectedPosition);
        }
        return null; // No language selected
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView countryImg;
        TextView countryName;
        MaterialCardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            countryImg = itemView.findViewById(R.id.countryimg);
            countryName = itemView.findViewById(R.id.countryName);
            cardView = itemView.findViewById(R.id.langcard);
        }
    }
}
