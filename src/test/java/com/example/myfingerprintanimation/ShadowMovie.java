/*
 * Stands in for android.graphics.Movie under Robolectric so that code drawing animated GIFs
 * through Movie can run in tests. decodeStream reads the whole stream and decodes every frame up
 * front with Glide's StandardGifDecoder. It stores the bitmaps and per-frame delays on the shadow
 * of a newly built Movie. Later calls work only on that stored state: setTime moves a single
 * playback clock, frameAt maps the clock to a frame index by summing delays, and draw paints the
 * matching bitmap.
 */
package com.example.myfingerprintanimation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part that Robolectric lacks: android.graphics.Movie, whose decoding and drawing are
 * native. GIF frames are decoded for real with Glide's gifdecoder.
 */
@Implements(Movie.class)
public class ShadowMovie {
    /**
     * Decoded frames and their delays in milliseconds, kept index for index; both lists are filled
     * only in decodeStream.
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private int width;
    private int height;
    /**
     * Playback time last set by setTime; it starts at 0, which selects the first frame.
     */
    private int time;

    /**
     * Replaces the native constructor so a Movie can exist without a native handle; the value
     * passed in is ignored.
     */
    @Implementation
    protected void __constructor__(long nativeMovie) {
    }

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        // A null stream gives null, as do a read error and a GIF that fails to decode.
        if (is == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the stream to memory in 8 KB chunks until read reports end of stream, since
            // the parser and the decoder both need the whole byte array.
            for (int n; (n = is.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            GifHeaderParser parser = new GifHeaderParser().setData(bytes.toByteArray());
            StandardGifDecoder decoder = new StandardGifDecoder(new Bitmaps(), parser.parseHeader(),
                    ByteBuffer.wrap(bytes.toByteArray()));
            // Both STATUS_OK and a positive frame count are required, which also means frameAt
            // never sees an empty delay list for a returned Movie.
            if (decoder.getStatus() != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) return null;
            // Builds a real Movie through its long constructor, which the no-op __constructor__
            // above intercepts, then reaches its shadow to fill in the decoded data.
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
            ShadowMovie shadow = Shadow.extract(movie);
            shadow.width = decoder.getWidth();
            shadow.height = decoder.getHeight();
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                // advance must come first: it moves the decoder onto the next frame, and both the
                // delay and the bitmap read below belong to that frame.
                decoder.advance();
                shadow.delays.add(decoder.getNextDelay());
                shadow.frames.add(decoder.getNextFrame());
            }
            return movie;
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        // Total length is the sum of all delays; for delays of 100, 50 and 100 it is 250 ms.
        int duration = 0;
        for (int delay : delays) duration += delay;
        return duration;
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        // Compares the frame shown before and after the move, so the result says whether a redraw
        // would look different, not whether the time changed.
        boolean changed = frameAt(relativeMilliseconds) != frameAt(time);
        time = relativeMilliseconds;
        return changed;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y, Paint paint) {
        canvas.drawBitmap(frames.get(frameAt(time)), x, y, paint);
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        draw(canvas, x, y, null);
    }

    /** The frame shown at the given time. */
    public int frameAt(int millis) {
        int end = 0;
        for (int i = 0; i < delays.size(); i++) {
            end += delays.get(i);
            if (millis < end) return i;
        }
        return delays.size() - 1;
    }

    /**
     * Allocates fresh bitmaps and arrays on every request and ignores releases, leaving
     * reclamation to the garbage collector.
     */
    private static class Bitmaps implements GifDecoder.BitmapProvider {
        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }
    }
}
