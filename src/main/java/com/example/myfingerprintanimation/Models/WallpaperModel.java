package com.example.myfingerprintanimation.Models;

/**
 * One entry of the "wallpapers" or "dark" list in listdata: paths are relative to the assets folder.
 */
public class WallpaperModel {
    private String id;
    private String wallName;
    private String imgPath;
    private String animPath;
    private boolean locked;

    public void setId(String id) {
        this.id = id;
    }

    public void setWallName(String wallName) {
        this.wallName = wallName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAnimPath() {
        return animPath;
    }

    public void setAnimPath(String animPath) {
        this.animPath = animPath;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
