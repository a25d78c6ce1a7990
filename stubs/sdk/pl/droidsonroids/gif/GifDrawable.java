/*
 * Stand-in for android-gif-drawable's GifDrawable, whose decoder is an Android-only native
 * library: shows the GIF's first frame (decoded by BitmapFactory) and keeps the animation's
 * timing - one pass lasts the sum of the frame delays in the file - so that the animation
 * listeners are told when each pass, up to the loop count, ends.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {

    private final Bitmap firstFrame;
    private final long passMillis;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private int loopCount;
    private int loopsDone;
    private boolean running;
    private final Runnable passEnded = this::onPassEnded;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        }
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        passMillis = passMillis(data);
    }

    /** Sums the frame delays of the graphic control extensions (1/100 s each, 10 ms at least). */
    private static long passMillis(byte[] gif) {
        long total = 0;
        for (int i = 0; i + 5 < gif.length; i++) {
            if (gif[i] == 0x21 && (gif[i + 1] & 0xFF) == 0xF9 && gif[i + 2] == 4) {
                int delay = (gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8;
                total += Math.max(delay, 1) * 10L;
            }
        }
        return Math.max(total, 10);
    }

    /** How many passes to play; 0 plays forever. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Plays again from the first pass. */
    public void reset() {
        stop();
        loopsDone = 0;
        start();
    }

    private void onPassEnded() {
        loopsDone++;
        for (AnimationListener listener : listeners) {
            listener.onAnimationCompleted(loopsDone - 1);
        }
        if (loopCount == 0 || loopsDone < loopCount) {
            handler.postDelayed(passEnded, passMillis);
        } else {
            running = false;
        }
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(passEnded, passMillis);
        }
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(passEnded);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return firstFrame == null ? -1 : firstFrame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return firstFrame == null ? -1 : firstFrame.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
