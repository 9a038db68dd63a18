package com.example.myfingerprintanimation.Interface;

/**
 * Receives the adapter position of a tapped row.
 */
public interface OnRvItemClickListener {
    void onItemClicked(int position);
}
