package com.example.myfingerprintanimation.Models;

/**
 * A language picker row: imgPath is the flag's drawable id, imgName the shown name and langCode
 * the locale code applied.
 */
public class LangModel {
    private final int imgPath;
    private final String imgName;
    private final String langCode;

    public LangModel(int imgPath, String imgName, String langCode) {
        this.imgPath = imgPath;
        this.imgName = imgName;
        this.langCode = langCode;
    }

    public int getImgPath() {
        return imgPath;
    }

    public String getImgName() {
        return imgName;
    }

    public String getLangCode() {
        return langCode;
    }
}
