/*
 * Centre-crops a Picasso image to a square and paints it through a clamped shader as a circle on a
 * new bitmap, recycling both intermediates.
 */
package com.tornera.tornera.views

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that crops the image to the centred square and masks it to a circle.
 */
object CircleTransform : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // E.g. a 300×200 image gives size 200, x 50 and y 0, cutting 50 pixels from each side.
        val size = minOf(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (squared != source) {
            source.recycle()
        }

        // Falls back to ARGB_8888 when the source reports no config; the corners outside the
        // circle stay unpainted.
        val bitmap = Bitmap.createBitmap(size, size, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val radius = size / 2f
        Canvas(bitmap).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return bitmap
    }

    /**
     * Picasso adds this key to its cache key, so circled results are cached apart from plain
     * loads.
     */
    override fun key(): String = "circle"
}
