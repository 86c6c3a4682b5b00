// Stand-in for uCrop (com.yalantis:ucrop): the crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A plain crop screen without controls: it cuts the largest centered area of the requested
 * aspect ratio out of the input image, writes it as JPEG to the output uri and returns RESULT_OK
 * with that uri, or RESULT_ERROR with the failure.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new Thread(() -> {
            Intent result = new Intent();
            try {
                crop(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output,
                        intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
                // Only the output uri is returned, whereas uCrop's result also carries the aspect
                // ratio and size of the cropped image.
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                runOnUiThread(() -> finishWith(RESULT_OK, result));
            } catch (Exception e) {
                result.putExtra(UCrop.EXTRA_ERROR, e);
                runOnUiThread(() -> finishWith(UCrop.RESULT_ERROR, result));
            }
        }).start();
    }

    private void finishWith(int resultCode, Intent result) {
        setResult(resultCode, result);
        finish();
    }

    /** Without an aspect ratio the whole image is kept. */
    private void crop(Uri input, Uri output, float ratioX, float ratioY) throws Exception {
        Bitmap image;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            image = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (image == null) {
            throw new FileNotFoundException("No image at " + input);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        // uCrop writes its output to the file the output uri names.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new FileNotFoundException("Could not write " + output);
            }
        }
    }
}
