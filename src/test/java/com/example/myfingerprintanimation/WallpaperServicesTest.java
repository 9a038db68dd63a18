/*
 * Runs the two live wallpaper engines against bitmap-backed surfaces with native graphics, so
 * drawn pixels can be compared with the colours of the bundled assets. Each test first seeds the
 * shared preferences the engines read: wallpaper path, animation path, size and position, all
 * written through choose. show mimics the host by creating an engine and then reporting its
 * surface size. drawFrame calls the engine's own draw method on a given bitmap to force a frame.
 * Static flags on two classes are reset before each test because they carry state between the
 * engines and the screens.
 */
package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.example.myfingerprintanimation.AdsPlugin.DataASSavingPrefs;
import com.example.myfingerprintanimation.Services.WallClockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

/** Jobs 9, 10 and 11: the two live wallpapers and the activity that offers one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServicesTest {
    /**
     * Size of the simulated screen; pixels are sampled at fixed points derived from it.
     */
    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void chooseASample() {
        // Both flags are static, so each test sets them false rather than relying on the value an
        // earlier test left.
        EditAnimationActivity.isApplied = false;
        WallClockService.isUPdating = false;
        choose("wallpapers/wall_9.png", "animations/anim_9.gif", 1.0f, 1.0f);
    }

    /**
     * Writes the four values the engines read: relative asset paths for image and animation, then
     * the size and position factors.
     */
    private void choose(String wallimg, String wallanim, float size, float position) {
        prefs.setStringPrefValueAS(app, "wallimg", wallimg);
        prefs.setStringPrefValueAS(app, "wallanim", wallanim);
        prefs.setFloatPrefValueAS(app, "finalsize", size);
        prefs.setFloatPrefValueAS(app, "finalposition", position);
    }

    /** As the host does: an engine, then a surface of the given size that it draws on. */
    private static Host.BitmapSurfaceHolder show(WallpaperService.Engine engine) {
        Host.BitmapSurfaceHolder surface = new Host.BitmapSurfaceHolder(WIDTH, HEIGHT);
        engine.onCreate(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
        return surface;
    }

    /** A second engine, such as the picker's preview, on a surface of half the size. */
    private static void showPreview(WallpaperService.Engine preview) {
        Host.BitmapSurfaceHolder surface = new Host.BitmapSurfaceHolder(WIDTH / 2, HEIGHT / 2);
        preview.onCreate(surface);
        preview.onSurfaceChanged(surface, PixelFormat.RGBA_8888, WIDTH / 2, HEIGHT / 2);
    }

    /** One frame of the engine, drawn on the given bitmap. */
    private static Bitmap drawFrame(WallpaperService.Engine engine, Bitmap frame) throws Exception {
        // getDeclaredMethod looks only at the engine's own class, so each engine must declare
        // draw(Canvas) itself; setAccessible allows the call even when it is private.
        Method draw = engine.getClass().getDeclaredMethod("draw", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(engine, new Canvas(frame));
        return frame;
    }

    /**
     * With size 1 and position 1 the 48 px animation is centred across, its top at half the height:
     * its middle is at (WIDTH / 2, HEIGHT / 2 + 24).
     */
    private int animationPixel(Bitmap frame) {
        return frame.getPixel(WIDTH / 2, HEIGHT / 2 + 24);
    }

    @Test
    public void wallClockEngineDrawsTheSavedWallpaperAndAnimationAndReloadsOnUpdate() throws Exception {
        WallClockService service = Robolectric.setupService(WallClockService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        Bitmap frame = show(engine).bitmap;
        // The pixel at (5, 5) lies outside the animation, so it shows the wallpaper.
        assertEquals(Host.assetColour("wallpapers/wall_9.png"), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_9.gif"), animationPixel(frame));

        choose("wallpapers/wall_10.png", "animations/anim_10.gif", 1.0f, 1.0f);
        // Raising the flag asks the next frame to reload from preferences; the engine clears it
        // once done.
        WallClockService.isUPdating = true;
        drawFrame(engine, frame);
        assertEquals(false, WallClockService.isUPdating);
        assertEquals(Host.assetColour("wallpapers/wall_10.png"), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_10.gif"), animationPixel(frame));
    }

    @Test
    public void wallClockEngineFallsBackToTheBundledImageAndAnimation() throws Exception {
        // A missing image and an empty animation path both fall back, the image to the bundled
        // drawable img_33 and the animation to anim_1.
        choose("wallpapers/missing.png", "", 1.0f, 1.0f); // no animation chosen yet reads as ""
        WallpaperService.Engine engine = Robolectric.setupService(WallClockService.class).onCreateEngine();
        Bitmap frame = show(engine).bitmap;
        Bitmap img33 = BitmapFactory.decodeResource(app.getResources(), R.drawable.img_33);
        assertEquals(img33.getPixel(0, 0), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_1.gif"), animationPixel(frame));

        WallClockService.isUPdating = true; // the reload falls back the same way
        assertEquals(img33.getPixel(0, 0), drawFrame(engine, frame).getPixel(5, 5));
    }

    @Test
    public void wallClockPreviewLeavesTheRunningEngineAtItsSizeAndDrawing() throws Exception {
        WallClockService service = Robolectric.setupService(WallClockService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        Bitmap frame = show(engine).bitmap;
        // A second engine from the same service, like a picker preview, is shown at half size and
        // then destroyed.
        WallpaperService.Engine preview = service.onCreateEngine();
        showPreview(preview);
        preview.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // A task still scheduled after the preview is gone shows the running engine keeps
        // animating.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        frame.eraseColor(0);
        // Erasing first means the bottom-right pixel of the full-size frame is painted only if the
        // engine still draws at 360 by 640.
        assertEquals(Host.assetColour("wallpapers/wall_9.png"), drawFrame(engine, frame).getPixel(WIDTH - 5, HEIGHT - 5));
    }

    @Test
    public void clockWallpaperEngineDrawsTheSameThroughAnimDrawView() throws Exception {
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        Bitmap frame = show(engine).bitmap;
        assertEquals(Host.assetColour("wallpapers/wall_9.png"), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_9.gif"), animationPixel(frame));

        showPreview(service.onCreateEngine()); // leaves the running engine at its own size
        frame.eraseColor(0);
        assertEquals(Host.assetColour("wallpapers/wall_9.png"), drawFrame(engine, frame).getPixel(WIDTH - 5, HEIGHT - 5));
        assertEquals(Host.assetColour("animations/anim_9.gif"), animationPixel(frame));

        choose("wallpapers/missing.png", "", 1.0f, 1.0f); // the default animation alone
        // This service's default animation differs from WallClockService's: with no animation
        // chosen it draws anim_8.
        assertEquals(Host.assetColour("animations/anim_8.gif"), animationPixel(show(service.onCreateEngine()).bitmap));
    }

    @Test
    public void liveWallActivityOpensThePickerForTheAppsWallpaper() {
        // Launching the activity starts WallClockService and opens the system live wallpaper
        // picker with that service preselected; a RESULT_OK from the picker yields the applied
        // toast.
        LiveWallActivity activity = Robolectric.buildActivity(LiveWallActivity.class).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, WallClockService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(WallClockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals("wallpaper applied", ShadowToast.getTextOfLatestToast());
    }
}
