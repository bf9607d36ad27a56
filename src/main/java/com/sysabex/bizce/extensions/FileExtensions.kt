/*
 * Bitmap and file helpers that copy a stream into a file, scale a bitmap, encode it as Base64
 * JPEG, and decode a file into a bitmap.
 */
package com.sysabex.bizce.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // use closes the file stream even when copying fails; the input stream stays open for the
    // caller.
    this.outputStream().use { fileOut ->
        inputStream.copyTo(fileOut)
    }
}

// Scales so that the longer side becomes maxSize, keeping the aspect ratio
fun Bitmap.resizeBitmaps(maxSize:Int) : Bitmap {
    val bitmap = this
    var widthImg = maxSize
    var heightImg = maxSize
    val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
    // For example, 2000x1000 with maxSize 500 gives ratio 2, so the result is 500x250. A 1000x2000
    // bitmap gives ratio 0.5, so 250x500. A square takes the else branch and keeps maxSize on both
    // sides.
    if (ratio > 1) {
        heightImg = (maxSize / ratio).toInt()
    } else {
        widthImg = (maxSize * ratio).toInt()
    }

    return Bitmap.createScaledBitmap(bitmap, widthImg, heightImg, true)
}

fun Bitmap.toBase64String(): String {
    val bitmap = this
    val byteArrayOutputStream = ByteArrayOutputStream()
    // JPEG cannot hold an alpha channel, and NO_WRAP keeps the Base64 output on one line.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
    val base64String = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
    return base64String
}

// Null when the file is missing, unreadable or not a decodable image
fun File.toBitmap() : Bitmap?{
    return BitmapFactory.decodeFile(this.absolutePath)
}
