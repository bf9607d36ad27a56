package com.sysabex.bizce.util.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ImageUtil {
    /**
     * A new empty JPEG file, named by the time, in the app's pictures folder, for the camera app to
     * write its photo into. Throws IOException when the file cannot be created.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(context: Context): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", folder)
    }

    /** The photo at path as a bitmap, or null when it cannot be decoded. */
    @JvmStatic
    fun setSelectedImage(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
