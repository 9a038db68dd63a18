/*
 * Runs a live wallpaper whose engines paint a background image cropped to the surface with an
 * AnimDrawASView animation on top, redrawing from a Handler loop. onCreate reads the background
 * asset name. onSurfaceChanged builds the animation view from the "finalsize", "finalposition" and
 * "wallanim" preferences, crops the background and paints one frame. The drawClock runnable then
 * repaints and re-posts itself every frameDuration milliseconds while isDrawn is true.
 * draw(Canvas) relies on onSurfaceChanged having set the animation view and keyguard manager, and
 * while the static isUPdating flag is true the next frame first reloads everything from
 * preferences.
 */
package com.example.myfingerprintanimation.Services;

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
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.AnimDrawASView;
import com.example.myfingerprintanimation.EditAnimationActivity;
import com.example.myfingerprintanimation.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Live wallpaper service. Each engine it creates, such as a picker's preview beside the running
 * wallpaper, keeps its own background, animation view and isDrawn flag.
 */
public class WallClockService extends WallpaperService {

    String quote;
    int mWidth,mHeight;

    /**
     * Static, so one flag is shared by every engine; the first engine to draw while it is true
     * reloads and clears it, so the others keep their old image and animation.
     */
    public static boolean isUPdating = false;
    /**
     * Assigned in onSurfaceChanged and read by draw(Canvas) whenever
     * EditAnimationActivity.isApplied is true.
     */
    KeyguardManager keyguardASManager;
    ActivityManager activityASManager;
    String mViewId;
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    /**
     * Opens the system live wallpaper chooser with this service preselected; the wallpaper only
     * changes once the user confirms there.
     */
    public static void setToWallPaper(Context context){
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, WallClockService.class ));
        context.startActivity(intent);
    }

    /**
     * Returns null when the asset can't be opened (the IOException is swallowed) or BitmapFactory
     * can't decode it; both callers then fall back to R.drawable.img_33.
     */
    public static Bitmap getBitmapFromAsset(Context context, String strName)
    {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        }catch (IOException e) {}
        return bitmap;
    }

    /**
     * ThumbnailUtils.extractThumbnail scales the image until it covers mWidth x mHeight and crops
     * the overflow evenly from both sides: a 1000x1000 image for a 500x1000 surface keeps its
     * scale and loses 250 pixels left and right.
     */
    public static Bitmap cropCenter(Bitmap bmp, int mWidth,int mHeight) {
        int dimension = Math.min(bmp.getWidth(), bmp.getHeight());
        return ThumbnailUtils.extractThumbnail(bmp,mWidth,mHeight);
    }

    private class ClockWallpaperEngine extends Engine {
        /**
         * Destination covering the whole surface; stays null until a surface with positive size
         * arrives, and draw(Canvas) skips the background meanwhile.
         */
        private Rect mBackgroundRect;
        private Bitmap mBitmapBg;
        String mImgUrl;
        /**
         * While true, draw() paints and re-posts itself; false stops the loop at its next run.
         */
        boolean isDrawn=false;
        AnimDrawASView mAnimDrawASView;
        private final Handler handler = new Handler();
        /**
         * One shared Runnable instance, so removeCallbacks can cancel exactly the pending frame.
         */
        private final Runnable drawClock = this::draw;
        private int width;
        private int height;
        /**
         * Delay in milliseconds before the next frame is posted, so at most about 200 frames per
         * second once drawing time is added.
         */
        final int frameDuration = 5;

        public ClockWallpaperEngine() {

            // Starts the loop at once; until a surface exists lockCanvas returns null, so the
            // frame paints nothing but still reschedules.
            handler.post(drawClock);
            isDrawn=true;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            DataASSavingPrefs dataASSavingPrefs = new DataASSavingPrefs();
            // Only onSurfaceChanged uses this value; draw(Canvas) rereads the preference itself
            // when isUPdating is set.
            mImgUrl = dataASSavingPrefs.getStringPrefValueAS(getApplicationContext(),"wallimg");
            System.out.println("ssssssssssffsssrl02--="+mViewId+":"+mImgUrl);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                handler.post(drawClock);
                isDrawn=true;
            } else {
                // With isDrawn false, a draw() that still runs neither paints nor re-posts, so the
                // loop stays stopped until the wallpaper is visible again.
                handler.removeCallbacks(drawClock);
                isDrawn=false;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Only the pending frame is cancelled; isDrawn keeps its value, so the next visibility
            // change to visible restarts the loop.
            handler.removeCallbacks(drawClock);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            keyguardASManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            activityASManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);


            this.width = width;
            this.height = height;
            DataASSavingPrefs dataASSavingPrefs = new DataASSavingPrefs();
            // A fresh animation view replaces the previous one on every surface change, so scale,
            // position and file name are set again below.
            mAnimDrawASView =  new AnimDrawASView(getApplicationContext(), null);
            if(width>0 && height>0){
                mAnimDrawASView.setWidth(width);
                mAnimDrawASView.setHeight(height);
            }

            // The third argument is the default handed to the preference helper; the zero checks
            // below act on whatever comes back, including a stored 0.
            float finalsize=dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(),"finalsize",0.75f);
            float finalposition=dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(),"finalposition",0.65f);

            // If one value is 0, this stores its fallback under its own key. The block below sets
            // the final pair: scale 1.3 and position 0.75 if either is 0, otherwise the stored values.
            if (finalsize == 0) {
                mAnimDrawASView.setMScaleX(1.3f);
                dataASSavingPrefs.setFloatPrefValueAS(getApplicationContext(),"finalsize",1.30f);
            } else if (finalposition == 0) {
                mAnimDrawASView.setPositionY(0.75f);
                dataASSavingPrefs.setFloatPrefValueAS(getApplicationContext(),"finalposition",0.75f);
            }else{
                mAnimDrawASView.setMScaleX(finalsize);
                mAnimDrawASView.setPositionY(finalposition);

            }
            // Example: finalsize 0 with finalposition 0.5 stores 1.3 under "finalsize" above, then
            // this block uses scale 1.3 and position 0.75, ignoring 0.5; on the next surface
            // change 1.3 and 0.5 are read and used.
            if (finalsize == 0 || finalposition == 0) {
                mAnimDrawASView.setMScaleX(1.3f);
                mAnimDrawASView.setPositionY(0.75f);
            }
            else{
                mAnimDrawASView.setMScaleX(finalsize);
                mAnimDrawASView.setPositionY(finalposition);
            }

            String mAnimName = dataASSavingPrefs.getStringPrefValueAS(getApplicationContext(),"wallanim");
            mAnimDrawASView.setFilename(mAnimName);

            // A surface with no positive size keeps the previous rect and background.
            if(width>0 && height>0) {
                mBackgroundRect = new Rect(0, 0, width, height);
            }

            System.out.println("ClockWallpaperService__3--="+mImgUrl);
            Bitmap wallBitmap = getBitmapFromAsset(getApplicationContext(),mImgUrl);
            if(wallBitmap==null){
                wallBitmap=  BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.img_33);
            }
            // Cropped to the exact surface size, so drawing into mBackgroundRect does not stretch
            // it.
            if(wallBitmap!=null && width>0 && height>0) {
                mBitmapBg = cropCenter(wallBitmap, width,height);
            }
            // Paints one frame right away so the new size shows without waiting for the loop.
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null)
                    draw(canvas);
            } finally {
                // Unlocking in finally releases the surface even when draw(Canvas) throws.
                if (canvas != null)
                    holder.unlockCanvasAndPost(canvas);
            }
        }

        // Draws one frame and reschedules itself while the wallpaper is visible.
        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            if (isDrawn) {
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null)
                        draw(canvas);
                } finally {
                    if (canvas != null)
                        holder.unlockCanvasAndPost(canvas);
                }
                // Scheduled after the frame, so the gap between frames is frameDuration plus the
                // drawing time.
                handler.postDelayed(drawClock, frameDuration);
            }
        }

        private void draw(Canvas canvas) {

            // Rebuilds the animation view and background from preferences, using the width and
            // height kept from the last onSurfaceChanged.
            if(isUPdating){

                DataASSavingPrefs dataASSavingPrefs = new DataASSavingPrefs();
                mImgUrl = dataASSavingPrefs.getStringPrefValueAS(getApplicationContext(),"wallimg");
                String mAnimName = dataASSavingPrefs.getStringPrefValueAS(getApplicationContext(),"wallanim");
                float finalsize=dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(),"finalsize",0.75f);
                float finalposition=dataASSavingPrefs.getFloatPrefValueAS(getApplicationContext(),"finalposition",0.65f);

                mAnimDrawASView =  new AnimDrawASView(getApplicationContext(), null);
                mAnimDrawASView.setWidth(width);
                mAnimDrawASView.setHeight(height);

                mAnimDrawASView.setPositionY(finalposition);
                mAnimDrawASView.setMScaleX(finalsize);
                mAnimDrawASView.setFilename(mAnimName);

                Bitmap wallBitmap = getBitmapFromAsset(getApplicationContext(),mImgUrl);
                // The same bundled fallback as onSurfaceChanged.
                if(wallBitmap==null){
                    wallBitmap=  BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.img_33);
                }
                mBitmapBg = cropCenter(wallBitmap, width,height);
                isUPdating = false;
            }


            // The background goes down first so the animation paints over it.
            if (mBackgroundRect != null && mBitmapBg != null) {
                canvas.drawBitmap(mBitmapBg, null, mBackgroundRect, null);
            }

            // When applied, the animation is only shown on the lock screen.
            if(EditAnimationActivity.isApplied){
                if(keyguardASManager.isKeyguardLocked()){
                    mAnimDrawASView.draw(canvas);
                }

            }else{
                mAnimDrawASView.draw(canvas);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Cancels the pending frame and clears isDrawn so no further frame is posted after the
            // engine is gone.
            handler.removeCallbacks(drawClock);
            isDrawn=false;
        }
    }

}
