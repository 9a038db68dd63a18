/*
 * Draws a GIF asset as a Movie, like AnimDrawASView. Here the two-argument constructor loads a
 * fixed default asset, setFilename decodes the new asset itself, and the scale and position
 * setters redraw at once. ClockWallpaperService builds one with null attributes and draws it onto
 * its own canvas. That path takes the non-XML branch of onDraw, using the surface size passed to
 * setWidth and setHeight.
 */
package com.example.myfingerprintanimation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class AnimDrawView extends View {
    private final Handler handler = new Handler();
    private final Runnable runnable = this::invalidate;
    Context context;
    Movie movie;

    int mHeight;
    int mWidth;

    String quote;

    boolean isFromXmlFile = false;

    int center_x;
    float scaleX = 1.5f;
    float positionY = 0.65f;

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
        invalidate(); // Required to redraw after property change
    }


    public String getFilename() {
        return filename;
    }

    public float getMScaleX() {
        return scaleX;
    }

    public void setMScaleX(float mScaleX) {
        this.scaleX = mScaleX;
        invalidate();
    }


    String filename;

    public void setFilename(String filename) {
        this.filename = filename;
        // filename is stored before decoding. After a failed open it names the new asset, while
        // movie still holds the old one. An empty name (nothing chosen yet) keeps the movie
        // already loaded.
        if (filename != null && !filename.isEmpty()) {
            try (InputStream asset = getResources().getAssets().open(this.filename)) {
                this.movie = Movie.decodeStream(asset);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        System.out.println("aaaaaaaaaaaaashgjar1--=" + filename + " = " + this.filename);
        invalidate();
    }

    int center_y;

    public AnimDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(context, attrs);


        // filename has not been set yet at this point, so this always opens anim_8.gif.
        try (InputStream asset = getResources().getAssets().open(filename != null ? filename : "animations/anim_8.gif")) {
            this.movie = Movie.decodeStream(asset);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Loads no movie: movie stays null until setFilename gets a non-empty name, and onDraw needs
     * it.
     */
    public AnimDrawView(Context context, AttributeSet attrs, String quote) {
        super(context, attrs);
        this.context = context;
        this.quote = quote;

        init(context, attrs);
    }

    /**
     * With null attrs, as ClockWallpaperService passes, no layout value is read and the flag takes
     * its false default.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DigitClockView,
                0, 0);
        isFromXmlFile = a.getBoolean(R.styleable.DigitClockView_isFromXmlFile, false);
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() != 0 && getHeight() != 0) {
            center_x = getWidth() / 2;
            center_y = getHeight() / 2;
        }
        if (isFromXmlFile) {
            handler.postDelayed(runnable, 60);
            canvas.scale(scaleX, scaleX);
            float movieWidth = movie.width() / 2.0f;
            float x = (center_x / scaleX) - movieWidth;
            float y = (center_y / (scaleX * positionY)) ;
            movie.draw(canvas, x, y);
            movie.setTime((int) (System.currentTimeMillis() % movie.duration()));
        } else {
            // The wallpaper engine's loop drives redraws, so this branch cancels any self-posted
            // invalidate. The view is never laid out there, hence mWidth and mHeight in place of
            // getWidth and getHeight.
            handler.removeCallbacks(runnable);

            float movieWidth = movie.width();

            canvas.scale(scaleX, scaleX);
            // With mWidth 1080, mHeight 2400, scaleX 0.75, positionY 0.65 and a 400 px wide movie,
            // pos_x = 720 - 200 = 520. That is drawn at 390 px with width 300, centred at 540.
            // pos_y = 2400 / 0.975 ≈ 2462, which lands at about 1846 px on screen.
            float pos_x = (mWidth / (scaleX*2)) - movieWidth / 2.0f;
            float pos_y = (mHeight / (scaleX * 2*positionY)) ;


            movie.draw(canvas,pos_x,pos_y);
            movie.setTime((int) (System.currentTimeMillis() % movie.duration()));
        }
    }
    /**
     * Needed before drawing in the non-XML mode; both sizes start at 0.
     */
    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }
}
