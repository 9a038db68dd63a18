package com.example.myfingerprintanimation.Interfaces;

/**
 * Receives the full asset URI of the wallpaper that was tapped.
 */
public interface ItemClickListenPath {
    void getPathOnClick(String imgPath);
}
