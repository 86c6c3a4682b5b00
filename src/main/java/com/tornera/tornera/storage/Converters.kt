/*
 * Converts string lists to and from JSON for Room columns, and bitmaps to and from Base64 PNG
 * text. Only the first pair is annotated for Room; the bitmap pair is called directly.
 */
package com.tornera.tornera.storage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.util.Base64

object Converters {
    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): ArrayList<String> {
        // An anonymous TypeToken subclass keeps the element type that type erasure would otherwise
        // drop.
        val listType = object: TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    @JvmStatic
    fun fromArrayList(list: ArrayList<String>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    fun bitmapToString(bitmap: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        return Base64.getEncoder().encodeToString(b)
    }

    /**
     * Returns null when the text is not valid Base64 or when the decoded bytes do not form an
     * image.
     */
    fun stringToBitmap(encodedString: String): Bitmap? {
        return try {
            val encodeByte: ByteArray = Base64.getDecoder().decode(encodedString)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            null
        }
    }
}
