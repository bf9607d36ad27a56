/*
 * Loads images into ImageViews with Glide from URLs, files, URIs or a bundled GIF, adding crops
 * and placeholders per call site.
 */
package com.sysabex.bizce.extensions

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysabex.bizce.R

import java.io.File

fun ImageView.bindImageCommon(imageUrl: String?) {
    // A null URL skips the load, so the view keeps whatever it showed before.
    imageUrl?.let {
        val imageLoaderService = Glide.with(this)
        val bitmapService = imageLoaderService.load(it)
        bitmapService.into(this)
    }
}

fun ImageView.bindImageDiscount(url :File?){
    Glide.with(this)
        .load(url)
        .apply(RequestOptions().centerCrop().placeholder(R.drawable.image_placeholder))
        .into(this)
}

/**
 * Data binding uses this only where both imageUrl and circle are set, since requireAll defaults to
 * true.
 */
@BindingAdapter(value = ["imageUrl", "circle"])
fun ImageView.bindimageUrl(imageUrl: String?,isCircle : Boolean = false) {
    imageUrl?.let {
        val imageLoaderService = Glide.with(this)
        val bitmapService = imageLoaderService.load(it)
        if(isCircle)
            bitmapService.circleCrop()
        bitmapService.into(this)
    }
}

fun ImageView.bindImageProfile(uri :Uri){
    Glide.with(this)
        .load(uri)
        .apply((RequestOptions().centerCrop().circleCrop()).placeholder(R.drawable.ic_user_default_image))
        .into(this)
}

fun ImageView.bindLoading(context: Context?) {
    // Loads only for an Activity context that is neither finishing nor destroyed, because Glide
    // rejects loads for a destroyed Activity. Any other context loads nothing.
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return
        } else {
            Glide.with(this)
                .asGif()
                .load(R.raw.loading2)
                .into(this)
        }
    }
}
