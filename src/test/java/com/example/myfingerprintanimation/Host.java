/*
 * Holds static helpers for the other test classes. They poll the main looper until a condition
 * holds, read the centre pixel of an image, and read back from Robolectric's log which ad units
 * were tried. A SurfaceHolder whose canvas draws into a bitmap lets drawing be inspected. The
 * helpers keep no state of their own: adUnitsTried and logged read whatever ShadowLog has gathered
 * since it was last cleared, so callers clear it before the step they check.
 */
package com.example.myfingerprintanimation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The parts of the Android host that the tests stand in for. */
public final class Host {
    /**
     * No instances are made; every member is static or a nested class.
     */
    private Host() {
    }

    /** Runs the main looper, letting background work such as Glide's decoding finish, until done. */
    public static void waitUntil(BooleanSupplier done) {
        // Runs up to 500 rounds of 10 ms looper time plus 20 ms of real sleep, at least 10 s of
        // wall time. The sleep gives other threads time to finish while the looper clock moves in
        // 10 ms steps.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, because the last round may have made the condition
        // true.
        if (!done.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** The colour at the middle of an asset image: each placeholder is one solid shape. */
    public static int assetColour(String path) throws IOException {
        // Decodes the asset through the application's AssetManager and samples its centre; a
        // missing path throws IOException.
        return centre(BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path)));
    }

    public static int centre(Bitmap bitmap) {
        // Integer halves: for a 5x3 bitmap, the pixel read is (2, 1).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The ad units that the ad stand-in has answered so far, in order. */
    public static List<String> adUnitsTried() {
        // A message of the form "Ad failed to load for X: no fill" becomes X, where X is one run
        // of non-space characters. Any other message under the tag passes through whole.
        return ShadowLog.getLogsForTag("Ads").stream()
                .map(item -> item.msg.replaceAll("Ad failed to load for (\\S+): no fill", "$1"))
                .collect(Collectors.toList());
    }

    public static boolean logged(String tag, String text) {
        // True if any message under the tag contains the text as a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** A wallpaper surface whose canvas draws into a bitmap. */
    public static class BitmapSurfaceHolder implements SurfaceHolder {
        public final Bitmap bitmap;

        public BitmapSurfaceHolder(int width, int height) {
            // ARGB_8888 keeps full colour in each pixel for later getPixel checks.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public Canvas lockCanvas() {
            // Each lock returns a new Canvas on the same bitmap, so every frame draws over what is
            // already there.
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored; the whole bitmap can be drawn on.
            return lockCanvas();
        }

        /**
         * Nothing needs posting, because drawing went straight into the bitmap.
         */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            // The frame matches the bitmap's size, so code that sizes its drawing from the frame
            // fills the bitmap exactly.
            return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public void addCallback(Callback callback) {
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Surface getSurface() {
            // No real Surface exists behind this holder, so callers get null.
            return null;
        }
    }
}
