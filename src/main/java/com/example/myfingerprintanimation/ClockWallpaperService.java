/*
 * Live wallpaper that paints a background image from assets, centre-cropped to the surface, with
 * an off-screen AnimDrawView playing the saved animation on top. The engine reads the image path
 * in onCreate, then builds the view and bitmap in onSurfaceChanged, which also paints a first
 * frame. After that a handler loop redraws every few milliseconds while the wallpaper is visible.
 * The static helpers launch the system live wallpaper chooser for this service and load or crop
 * bitmaps.
 */
package com.example.myfingerprintanimation;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;

import java.io.IOException;
import java.io.InputStream;

public class ClockWallpaperService extends WallpaperService {


    String viewId;
    ActivityManager activityASManager;
    KeyguardManager keyguardASManager;
    String quote;

    @Override
    public Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    /**
     * Opens the system change-live-wallpaper screen with this service preselected.
     */
    public static void setToWallPaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, ClockWallpaperService.class));
        context.startActivity(intent);
    }

    /**
     * Sizes the bitmap from the layout params, so they must hold positive pixel sizes, not
     * MATCH_PARENT or WRAP_CONTENT.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Returns null when the asset cannot be opened or decoded, so callers must handle null.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName) {
        AssetManager assetManager = context.getAssets();

        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
            // missing asset: return null
        }

        return bitmap;
    }

    /**
     * ThumbnailUtils scales the bitmap to fill the target and crops the centre, so the result is
     * exactly squareWidth by squareHeight. A null source or a non-positive size gives null.
     */
    public static Bitmap cropCenter(Bitmap srcBmp, int squareWidth, int squareHeight) {
        if (srcBmp != null && squareWidth > 0 && squareHeight > 0) {
            return ThumbnailUtils.extractThumbnail(srcBmp, squareWidth, squareHeight);
        }
        return null;
    }

    private class ClockWallpaperEngine extends Engine {

        // Each engine, such as a picker's preview beside the running wallpaper, keeps its own.
        AnimDrawView animDrawView;
        String imgUrl;
        private Bitmap bitmapBg;
        private Rect backgroundRect;

        private final Handler handler = new Handler();
        private final Runnable drawClock = this::draw;
        private int width;
        private int height;
        /**
         * Delay in milliseconds before the next frame is posted, counted after the previous one
         * finishes.
         */
        final int frameDuration = 5;
        Paint paintOverlay;
        DataASSavingPrefs savingPrefs;

        /**
         * Starts the loop before any surface exists; until then lockCanvas can return null and
         * that frame is skipped, but the loop keeps reposting.
         */
        public ClockWallpaperEngine() {
            super();
            handler.post(drawClock);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            savingPrefs = new DataASSavingPrefs();
            imgUrl = savingPrefs.getStringPrefValueAS(getApplicationContext(), "wallimg");

            System.out.println("sssssssssssssrl02--=" + viewId + ":" + imgUrl);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visible restarts the loop; hidden removes the pending frame so drawing stops.
            if (visible) {
                handler.post(drawClock);
            } else {
                handler.removeCallbacks(drawClock);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            handler.removeCallbacks(drawClock);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            keyguardASManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            activityASManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            this.width = width;
            this.height = height;

            // savingPrefs is set in onCreate, which runs before any surface callback.
            if (savingPrefs != null) {
                paintOverlay = new Paint();
                paintOverlay.setStyle(Paint.Style.FILL);



                // A fresh view on each surface change. Null attrs leave it in the non-XML mode,
                // which positions by setWidth and setHeight because the view is never laid out.
                animDrawView = new AnimDrawView(getApplicationContext(), null);
                animDrawView.setWidth(width);
                animDrawView.setHeight(height);

                float scale = savingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalsize", 0.75f);
                float pos = savingPrefs.getFloatPrefValueAS(getApplicationContext(), "finalposition", 0.65f);

                // A stored zero in either value replaces both with scale 1.3 and position 0.75.
                if (scale != 0.0 && pos != 0.0) {
                    animDrawView.setMScaleX(scale);
                    animDrawView.setPositionY(pos);
                } else {
                    animDrawView.setMScaleX(1.3f);
                    animDrawView.setPositionY(0.75f);
                }

                // A null or empty name keeps the anim_8 default the constructor loaded.
                animDrawView.setFilename(savingPrefs.getStringPrefValueAS(getApplicationContext(), "wallanim"));

                backgroundRect = new Rect(0, 0, width, height);

                System.out.println("ClockWallpaperService__3--=" + imgUrl);
                // imgUrl was read once in onCreate, so a newer saved image needs a new engine.
                bitmapBg = getBitmapFromAsset(getApplicationContext(), imgUrl);
                bitmapBg = cropCenter(bitmapBg, width, height);


                // Paints one frame at once so the new size shows without waiting for the loop.
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        draw(canvas);
                    }
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Reposts even when no canvas was available, keeping the loop alive until visibility
            // change or destroy removes it.
            handler.postDelayed(drawClock, frameDuration);
        }

        /**
         * The background is pre-cropped to the surface size, so a null source rect draws it 1:1
         * into backgroundRect; a background asset that could not be loaded leaves only the
         * animation.
         */
        private void draw(Canvas canvas) {
            // A background asset that cannot be opened leaves only the animation.
            if (bitmapBg != null) {
                canvas.drawBitmap(bitmapBg, null, backgroundRect, null);
            }
            // Once this app's wallpaper is applied, the animation shows only while the keyguard is
            // locked; when the flag is false it is drawn on every frame.
            if (EditAnimationActivity.isApplied) {
                if (keyguardASManager.isKeyguardLocked()) {
                    animDrawView.draw(canvas);
                }
            } else {
                animDrawView.draw(canvas);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawClock);
        }
    }
}
