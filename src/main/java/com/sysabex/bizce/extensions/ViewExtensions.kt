/*
 * Small view helpers shared across screens: a data-binding adapter that gives one substring of a
 * label its own font and size, visibility shortcuts, a tinted snackbar, gradient backgrounds built
 * from colour strings, and input-layout validators. It also presses an image by code and captures
 * a view as a bitmap that can be saved to the media store and shared. Validators write an error to
 * the layout and return false.
 */
package com.sysabex.bizce.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.snackbar.Snackbar
import com.sysabex.bizce.R
import com.sysabex.bizce.customViews.TTextInputEditText
import com.sysabex.bizce.customViews.TTextInputLayout
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.util.TypefaceSpanCompat

import java.io.ByteArrayOutputStream

/**
 * Data binding calls this when all four attributes are set on a TTextView. The size and font go on
 * the first occurrence of spanText inside fullText; for fullText "Price 50" and spanText "50" the
 * span runs from index 6 to 8. A null fullText leaves the current text untouched.
 */
@BindingAdapter("fullText", "spanText", "fontResID", "relativeSizeSpan")
fun TTextView.formatTypeFaceAndSizeText(fullText: String?, spanText: String?, fontResID: Int, relativeSizeSpan: Float) {
    if (spanText != null) {
        fullText?.let {
            val appTypeface = context?.let { ResourcesCompat.getFont(it, fontResID) }

            val spanStartText = fullText.indexOf(spanText)
            val spanEndText = spanStartText + spanText.length
            val formattedString = SpannableString(fullText)

            formattedString.setSpan(
                RelativeSizeSpan(relativeSizeSpan),
                spanStartText, spanEndText, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            formattedString.setSpan(
                TypefaceSpanCompat(appTypeface),
                spanStartText,
                spanEndText,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = formattedString
            // Returning here skips the plain-text fallback below.
            return
        }
    }
    fullText?.let {
        text = it
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}


internal const val ANIMATION_FAST_MILLIS = 50L
internal const val ANIMATION_SLOW_MILLIS = 100L

/**
 * The listener runs before show, so the caller can add an action or change the snackbar before it
 * appears.
 */
fun View.showSnack(message: String, length: Int = Snackbar.LENGTH_SHORT, onListener: (Snackbar) -> Unit) {
    val snack = Snackbar.make(this, message, length)

    snack.setBackgroundTint(ContextCompat.getColor(context, R.color.c_FFF7C8AC))
    onListener(snack)
    snack.show()
}

/**
 * cornerRadii holds eight values, an x and y radius for the top-left, top-right, bottom-right and
 * bottom-left corners in that order. The default gives square corners. Color.parseColor throws
 * IllegalArgumentException for a string it cannot parse.
 */
fun View.makeBackgroundGradient(startColorHex: String, endColorHex: String, cornerRadii: FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) {
    val colors = intArrayOf(Color.parseColor(startColorHex), Color.parseColor(endColorHex))
    val shape = GradientDrawable(orientation, colors)
    shape.cornerRadii = cornerRadii
    background = shape
}

fun View.makeBackgroundGradientLeftOnly(startColorHex: String, endColorHex: String, cornerRadius: Float = 16f, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) {
    // Only the top-left and bottom-left pairs are rounded, so radius 16 gives 16,16,0,0,0,0,16,16.
    val cornerRadiusLeftOnly =
        floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
    makeBackgroundGradient(startColorHex, endColorHex, cornerRadiusLeftOnly, orientation)
}

fun View.makeBackgroundGradient(startColorHex: String, endColorHex: String, cornerRadius: Float, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR) {
    val cornerRadiusAllSides =
        floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    makeBackgroundGradient(startColorHex, endColorHex, cornerRadiusAllSides, orientation)
}


fun Editable.removeBlanks() = this.toString().replace(" ", "")

/**
 * The error is set only when the passed edit text does not hold 16 characters once spaces are
 * removed, so "1234 5678 9012 3456" passes. If the layout's own edit text is missing or not 16
 * long, the result is false with no error message.
 */
fun TTextInputLayout.validateCreditCard(message: String, editText: TTextInputEditText): Boolean {
    if (editText.text?.removeBlanks()?.length != 16) {
        error = message
        return false
    }
    // The layout's own edit text must hold a full card number as well
    if (this.editText?.text?.removeBlanks()?.length == 16) {
        return true
    }
    return false
}

/**
 * This follows the validateCreditCard rule with a length of 3.
 */
fun TTextInputLayout.validateCvv(message: String, editText: TTextInputEditText): Boolean {
    if (editText.text?.removeBlanks()?.length != 3) {
        error = message
        return false
    }
    // The layout's own edit text must hold a full CVV as well
    if (this.editText?.text?.removeBlanks()?.length == 3) {
        return true
    }
    return false
}

/**
 * Each call attaches a watcher that turns the error off once the text changes. An empty field
 * fails. Otherwise validateAction decides with this layout as receiver, and when it is null the
 * field passes.
 */
fun TTextInputLayout.validate(message: String, editText: TTextInputEditText, validateAction: ((TTextInputLayout.() -> Boolean)?) = null): Boolean {
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            isErrorEnabled = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
    when {
        editText?.getText().toString().isEmpty() -> {
            error = message
            return false
        }

        validateAction != null -> return validateAction.invoke(this)
        else -> return true
    }
}

/**
 * This fires the click listener, then shows the pressed state for delay milliseconds so the image
 * looks tapped.
 */
fun ImageView.simulateClick(delay: Long = ANIMATION_FAST_MILLIS) {
    performClick()
    isPressed = true
    invalidate()
    postDelayed({
        invalidate()
        isPressed = false
    }, delay)
}


/**
 * The view must already be laid out, because createBitmap throws when the width or height is zero.
 */
fun View.screenShot(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

fun convertBitmapToUri(inContext: Context, inImage: Bitmap): Uri {
    var bytes = ByteArrayOutputStream()
    inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
    val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
    // insertImage returns null when saving fails, and then Uri.EMPTY is returned.
    return path?.let { Uri.parse(it) } ?: Uri.EMPTY
}


fun Activity.shareImage(uri: Uri?) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // This lets the receiving app read the content Uri.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.type = "image/png"
    startActivity(intent)
}
