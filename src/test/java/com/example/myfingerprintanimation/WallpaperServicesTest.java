package com.example.myfingerprintanimation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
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

/** Jobs 9, 10 and 11: the two live wallpapers and the activity that offers one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServicesTest {
    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;
    private final DataASSavingPrefs prefs = new DataASSavingPrefs();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void chooseASample() {
        EditAnimationActivity.isApplied = false;
        WallClockService.isUPdating = false;
        choose("wallpapers/wall_9.png", "animations/anim_9.gif", 1.0f, 1.0f);
    }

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
        assertEquals(Host.assetColour("wallpapers/wall_9.png"), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_9.gif"), animationPixel(frame));

        choose("wallpapers/wall_10.png", "animations/anim_10.gif", 1.0f, 1.0f);
        WallClockService.isUPdating = true;
        Method drawFrame = engine.getClass().getDeclaredMethod("draw", Canvas.class);
        drawFrame.setAccessible(true);
        drawFrame.invoke(engine, new Canvas(frame));
        assertEquals(false, WallClockService.isUPdating);
        assertEquals(Host.assetColour("wallpapers/wall_10.png"), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_10.gif"), animationPixel(frame));
    }

    @Test
    public void wallClockEngineFallsBackToTheBundledImage() {
        choose("wallpapers/missing.png", "animations/anim_9.gif", 1.0f, 1.0f);
        Bitmap frame = show(Robolectric.setupService(WallClockService.class).onCreateEngine()).bitmap;
        Bitmap img33 = BitmapFactory.decodeResource(app.getResources(), R.drawable.img_33);
        assertEquals(img33.getPixel(0, 0), frame.getPixel(5, 5));
    }

    @Test
    public void clockWallpaperEngineDrawsTheSameThroughAnimDrawView() throws Exception {
        Bitmap frame = show(Robolectric.setupService(ClockWallpaperService.class).onCreateEngine()).bitmap;
        assertEquals(Host.assetColour("wallpapers/wall_9.png"), frame.getPixel(5, 5));
        assertEquals(Host.assetColour("animations/anim_9.gif"), animationPixel(frame));
    }

    @Test
    public void liveWallActivityOpensThePickerForTheAppsWallpaper() {
        LiveWallActivity activity = Robolectric.buildActivity(LiveWallActivity.class).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, WallClockService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(WallClockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("wallpaper applied", ShadowToast.getTextOfLatestToast());
    }
}
