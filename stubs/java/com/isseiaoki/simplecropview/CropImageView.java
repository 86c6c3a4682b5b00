// Stand-in for SimpleCropView (com.isseiaoki.simplecropview): the crop view.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.Callback;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A plain image view whose crop frame is the largest centered square (the circle's bounds in
 * CIRCLE mode). Loading, cropping and saving run off the main thread; callbacks arrive on it.
 */
public class CropImageView extends ImageView {
    /**
     * Only CIRCLE exists here, and setCropMode and setOverlayColor do nothing. The library has
     * more modes, draws the frame and its overlay, and lets the user move and resize the frame.
     */
    public enum CropMode { CIRCLE }

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** CIRCLE, the one mode, crops the circle's bounding square. */
    public void setCropMode(CropMode mode) {
    }

    /** The color outside the frame; the plain view draws no frame. */
    public void setOverlayColor(int overlayColor) {
    }

    public LoadRequest load(Uri source) {
        return new LoadRequest(source);
    }

    public CropRequest crop(Uri source) {
        return new CropRequest(source);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(image);
    }

    private interface Work<T> {
        T run() throws Exception;
    }

    private interface Result<T> {
        void deliver(T result);
    }

    private <T> void run(Work<T> work, Result<T> result, Callback callback) {
        EXECUTOR.execute(() -> {
            try {
                T value = work.run();
                mainHandler.post(() -> result.deliver(value));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(e));
            }
        });
    }

    private Bitmap decode(Uri source) throws Exception {
        InputStream in = getContext().getContentResolver().openInputStream(source);
        if (in == null) {
            throw new FileNotFoundException("No image at " + source);
        }
        try (InputStream input = in) {
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + source);
            }
            return bitmap;
        }
    }

    public class LoadRequest {
        private final Uri source;

        LoadRequest(Uri source) {
            this.source = source;
        }

        /** Shows the image. */
        public void execute(LoadCallback callback) {
            run(() -> decode(source), bitmap -> {
                setImageBitmap(bitmap);
                callback.onSuccess();
            }, callback);
        }
    }

    public class CropRequest {
        private final Uri source;

        CropRequest(Uri source) {
            this.source = source;
        }

        /** Cuts the frame out of the full-size image. */
        public void execute(CropCallback callback) {
            run(() -> {
                Bitmap bitmap = decode(source);
                // The crop is always the centered square of the decoded image: a 400x300 image
                // gives the 300x300 square starting at x 50, y 0. The library cuts out whichever
                // frame the user set.
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
            }, callback::onSuccess, callback);
        }
    }

    public class SaveRequest {
        private final Bitmap image;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        /** Writes the image to the uri at full quality. */
        public void execute(Uri destination, SaveCallback callback) {
            run(() -> {
                if (destination == null) {
                    throw new IllegalArgumentException("No uri to save to");
                }
                try (OutputStream out = getContext().getContentResolver().openOutputStream(destination)) {
                    if (out == null || !image.compress(format, 100, out)) {
                        throw new FileNotFoundException("Could not write " + destination);
                    }
                }
                return destination;
            }, callback::onSuccess, callback);
        }
    }
}
