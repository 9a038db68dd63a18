/*
 * Decodes a GIF from the app's assets into a Movie and draws it horizontally centred, scaled by
 * scaleX, with its top edge set by positionY. The frame advances by wall-clock time on each draw.
 * The constructors load an asset through init, and setFilename reloads through the same path.
 * onDraw either keeps itself redrawing every 60 ms and centres on the view's own size (XML mode),
 * or positions by the sizes given to setWidth and setHeight without reposting.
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

public class AnimDrawASView extends View {
    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = this::invalidate;
    Context context;
    Movie movie;
    int mHeight;
    int mWidth;


    String quote;

    /**
     * Set only by the two-argument constructor from the layout attribute; the three-argument
     * constructor leaves it false.
     */
    boolean isThisFromXmlFile = false;

    int center_x;
    float scaleX = 1.3f;
    float positionY = 0.75f;

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
    }


    public String getFilename() {
        return filename;
    }

    /**
     * Reloads the movie at once, so a missing asset throws here; a null or empty name loads the
     * default asset instead.
     */
    public void setFilename(String filename) {
        this.filename = filename;

        init(context);
        System.out.println("aaaaaaaaaaaaashgjar1--=" + filename + " = " + this.filename);
        invalidate();
    }


    String filename;

    public float getMScaleX() {
        return scaleX;
    }

    /**
     * No invalidate here: in XML mode the pending 60 ms redraw picks up the new scale.
     */
    public void setMScaleX(float mScaleX) {
        this.scaleX = mScaleX;

    }

    int center_y;

    public AnimDrawASView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DigitClockView,
                0, 0);
        isThisFromXmlFile = a.getBoolean(R.styleable.DigitClockView_isFromXmlFile, false);
        a.recycle();
        init(context);
    }

    public AnimDrawASView(Context context, AttributeSet attrs, String quote) {
        super(context, attrs);
        this.context = context;
        this.quote = quote;
        init(context);
    }

    private void init(Context context) {
        String fileNameLocal = "animations/anim_1.gif";
        // A null or empty filename (nothing chosen yet) falls back to the bundled default
        // animation.
        String asset = filename != null && !filename.isEmpty() ? filename : fileNameLocal;
        try (InputStream stream = context.getResources().getAssets().open(asset)) {
            movie = Movie.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed open is rethrown unchecked, so a bad name stops construction or
            // setFilename.
            throw new RuntimeException("Failed to load the asset: " + asset, e);
        }
        System.out.println("Filename: " + filename); // Log the filename
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero size, before layout, keeps the previous centre.
        if (getWidth() != 0 && getHeight() != 0) {
            center_x = getWidth() / 2;
            center_y = getHeight() / 2;
        }
        if (isThisFromXmlFile) {
            mHandler.postDelayed(mRunnable, 60);
            canvas.scale(scaleX, scaleX);
            float movieWidth = movie.width() / 2.0f;
            // The canvas is already scaled, so view coordinates are divided by scaleX, and
            // subtracting half the movie width centres it.
            float pos_x = (center_x / scaleX) - movieWidth;
            // On screen the top edge lands at center_y / positionY: with center_y 500 and
            // positionY 0.75 that is about 667 px, so a smaller factor moves it lower.
            float pos_y = (center_y / (scaleX * positionY)) ;
            movie.draw(canvas, pos_x, pos_y);
            // The time is set after drawing, so it shows on the next draw; the modulo loops the
            // animation.
            movie.setTime((int) (System.currentTimeMillis() % movie.duration()));
        } else {
            // Drops any redraw posted while in XML mode; nothing reposts in this branch.
            mHandler.removeCallbacks(mRunnable);

            float movieWidth = movie.width();
            float scalingFactor = ((float) mWidth) / movieWidth;

            canvas.scale(scaleX, scaleX);
            // Same centring, but from mWidth and mHeight, which stay 0 until setWidth and
            // setHeight are called.
            float pos_x = (mWidth / (scaleX*2)) - movieWidth / 2.0f;
            float pos_y = (mHeight / (scaleX * 2*positionY)) ;


            System.out.println("bbbbbbbbbbbbbbbpo001-="+getWidth()+" - "+scalingFactor+" - "+pos_x);
            movie.draw(canvas,pos_x,pos_y);


            movie.setTime((int) (System.currentTimeMillis() % movie.duration()));
        }
    }
    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }
}
