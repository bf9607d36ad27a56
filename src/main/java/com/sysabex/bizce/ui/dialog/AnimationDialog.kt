/*
 * Dialog showing a description and a GIF from a raw resource, loaded with Glide into the header
 * image view. The nested `Builder` copies its values into the dialog's fields. `populateUi` reads
 * them during `onCreate`, so a dialog must come from `build()` before it is shown. A loopable GIF
 * just plays in the view. Otherwise a request listener limits playback to one loop, dismisses the
 * dialog when it ends and reports completion. A failed load dismisses without calling the
 * listener.
 */
package com.sysabex.bizce.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysabex.bizce.R
import com.sysabex.bizce.customViews.TTextView

class AnimationDialog(context: Context) : BaseDialog(context) {
    /**
     * Has no default here and is only set by `Builder.build`, so showing a dialog made with the
     * plain constructor throws on first read.
     */
    private lateinit var description: String
    private var headerImageGif: Int = 0
    private var animationCompletedListener: AnimationCompletedListener? = null
    /**
     * Chooses between the two Glide requests in `populateUi`.
     */
    private var isLoopableGif = true

    override fun populateUi() {
        findViewById<TTextView>(R.id.text_anim_description).run {
            text = description
        }

        // The looping branch attaches no listener, so `animationCompletedListener` is never called
        // for loopable dialogs.
        if (isLoopableGif)
            Glide
                .with(context)
                .asGif()
                .load(headerImageGif)
                .into(findViewById<AppCompatImageView>(R.id.imageViewHeaderAnim))
        else
            Glide.with(context).asGif().load(headerImageGif)
                .listener(object : RequestListener<GifDrawable> {
                    // Called once the GIF is decoded, before Glide puts it into the image view.
                    override fun onResourceReady(
                        resource: GifDrawable?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // play the gif once and close the dialog when it ends
                        resource?.setLoopCount(1)
                        // The callback is registered on the decoded drawable, so it fires after
                        // the single loop set above finishes.
                        resource?.registerAnimationCallback(object :
                            Animatable2Compat.AnimationCallback() {
                            override fun onAnimationEnd(drawable: Drawable?) {
                                super.onAnimationEnd(drawable)
                                // The dialog is dismissed before the listener runs, so the
                                // listener always sees it closed.
                                dismiss()
                                animationCompletedListener?.onAnimateCompleted(true)
                            }
                        })
                        // Returning false lets Glide go on to set the drawable into the target as
                        // usual.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only dismisses; callers waiting on `onAnimateCompleted` get no call when
                        // loading fails.
                        dismiss()
                        return false
                    }
                })
                .into(findViewById<AppCompatImageView>(R.id.imageViewHeaderAnim))

    }

    override fun getLayoutRes(): Int {
        return R.layout.animation_layout_dialog
    }

    /**
     * Collects dialog settings with chained setters that each return the same `Builder`. The
     * defaults are a placeholder description, GIF id 0 and looping on.
     */
    class Builder {
        private var description: String = "description"
        private var headerImageGif: Int = 0
        /**
         * Must be set through `with` before `build`, or `build` throws.
         */
        private lateinit var context: Context
        private var onAnimationCompletedListener: AnimationCompletedListener? = null
        private var isLoopable: Boolean = true

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun headerImageGif(@RawRes headerImageGif: Int): Builder {
            this.headerImageGif = headerImageGif
            return this
        }

        fun with(context: Context): Builder {
            this.context = context
            return this
        }

        fun onAnimationCompletedListener(onAnimationCompletedListener: AnimationCompletedListener?): Builder {
            this.onAnimationCompletedListener = onAnimationCompletedListener
            return this
        }

        fun isLoopable(isLoopable: Boolean): Builder {
            this.isLoopable = isLoopable
            return this
        }

        /**
         * Creates the dialog and copies every setting onto it before returning; nothing is shown
         * yet.
         */
        fun build(): AnimationDialog {
            return AnimationDialog(context).also {
                it.description = description
                it.headerImageGif = headerImageGif
                it.isLoopableGif = isLoopable
                it.animationCompletedListener = onAnimationCompletedListener
            }
        }
    }
}
