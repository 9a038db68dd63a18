package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, and the SDK 35
 * android-all jar lacks it, so every WallpaperManager use failed. The shadow's methods that take it
 * are never called here; the class only has to exist.
 */
public final class WallpaperDescription {
}
