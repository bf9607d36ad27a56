/*
 * Stand-in for the QR bitmap generator QRGEncoder of androidmads' QRGenerator library (not served
 * by the registry). It keeps only the members QrCodeActivity calls: the (data, bundle, type,
 * dimension) constructor, setColorBlack(color) for the dark modules, setColorWhite(color) for the
 * light modules and getBitmap(). The encoding is done by zxing's QRCodeWriter; the bundle and type
 * are accepted but only plain text is encoded.
 */
package androidmads.library.qrgenearator

import android.graphics.Bitmap
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class QRGEncoder(
    private val data: String?,
    @Suppress("UNUSED_PARAMETER") bundle: Bundle?,
    @Suppress("UNUSED_PARAMETER") type: String?,
    private val dimension: Int
) {
    private var darkColor: Int = 0xFF000000.toInt()
    private var lightColor: Int = 0xFFFFFFFF.toInt()

    /** Colour of the dark (set) modules. */
    fun setColorBlack(color: Int) {
        darkColor = color
    }

    /** Colour of the light (unset) modules and the quiet zone. */
    fun setColorWhite(color: Int) {
        lightColor = color
    }

    /**
     * A dimension x dimension bitmap of the QR code, or null when there is no text to encode or
     * zxing cannot encode it.
     */
    fun getBitmap(): Bitmap? {
        if (data.isNullOrEmpty() || dimension <= 0) return null
        val matrix = try {
            QRCodeWriter().encode(
                data, BarcodeFormat.QR_CODE, dimension, dimension,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            )
        } catch (e: WriterException) {
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) darkColor else lightColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
