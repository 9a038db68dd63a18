/*
 * A mutable holder for one dual wallpaper entry. It keeps an id, the two image URIs, and selected,
 * liked and locked flags that callers set through setters.
 */
package com.example.myfingerprintanimation.Models;

/**
 * One "DualWallsData" pair: wall_1 is the home screen image and wall_2 the lock screen image, both
 * full asset URIs.
 */
public class DualWallpaperModel {
    /**
     * The id is an int here, whereas WallpaperModel keeps its id as a String.
     */
    private int id;
    private String wall_1_path;
    private String wall_2_path;
    private boolean selected;
    private boolean liked;
    private boolean locked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWall_1_path() {
        return wall_1_path;
    }

    public void setWall_1_path(String wall_1_path) {
        this.wall_1_path = wall_1_path;
    }

    public String getWall_2_path() {
        return wall_2_path;
    }

    public void setWall_2_path(String wall_2_path) {
        this.wall_2_path = wall_2_path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
