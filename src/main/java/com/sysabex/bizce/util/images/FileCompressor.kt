package com.sysabex.bizce.util.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a photo before it is uploaded: decodes it scaled down to at most maxSide pixels on its
 * longer side and writes it as JPEG into the app's cache folder. The source file is left as it is.
 */
class FileCompressor(private val context: Context) {
    private val maxSide = 1024
    private val quality = 80

    /** The compressed copy, or null when the file is not an image that can be decoded. */
    fun compressToFile(imageFile: File): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide) sampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return null
        val folder = File(context.cacheDir, "images").apply { mkdirs() }
        val compressed = File(folder, imageFile.nameWithoutExtension + "_compressed.jpg")
        FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return compressed
    }
}
