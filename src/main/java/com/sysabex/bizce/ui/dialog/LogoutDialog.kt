/*
 * Shows the logout confirmation dialog from layout_logout_dialog. It is built the same way as
 * DBDialog: Builder gathers the texts, header drawable and callbacks, build() copies them onto the
 * dialog, and populateUi pushes them into the views. Unlike DBDialog, it has no cancelable option
 * and its title may be left unset.
 */
package com.sysabex.bizce.ui.dialog

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.sysabex.bizce.R
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.extensions.show

class LogoutDialog constructor(context: Context) : BaseDialog(context = context) {

    /**
     * Stays uninitialized when the builder's title is null, and populateUi checks for that before
     * reading it.
     */
    private lateinit var title: String
    private lateinit var description: String
    private var negativeButtonText: String? = null
    private lateinit var positiveButtonText: String
    private var positiveClick: (() -> Unit)? = null
    private var negativeClick: (() -> Unit)? = null
    private var headerImageSrc: Int = 0

    class Builder {
        /**
         * Nullable so a caller can pass null to keep the layout's own title; if title() is never
         * called, the empty string is copied and shown.
         */
        private var title: String? = ""
        private var description: String = ""
        private var headerImageSrc: Int = 0
        private var negativeButtonText: String? = null
        private var positiveButtonText: String = ""
        private var positiveClick: (() -> Unit)? = null
        private var negativeClick: (() -> Unit)? = null
        /**
         * Must be set with with() before build(), or reading it throws.
         */
        private lateinit var context: Context
        fun title(title: String?) = apply { this.title = title }
        fun description(description: String) = apply { this.description = description }
        fun positiveButtonText(positiveButtonText: String) =
            apply { this.positiveButtonText = positiveButtonText }

        fun with(context: Context) = apply { this.context = context }
        fun headerImageSrc(@DrawableRes headerImageSrc: Int) =
            apply { this.headerImageSrc = headerImageSrc }

        fun negativeButtonText(negativeButtonText: String?) =
            apply { this.negativeButtonText = negativeButtonText }

        fun onNegativeButtonClickListener(negativeClick: (() -> Unit)? = null) =
            apply { this.negativeClick = negativeClick }

        fun onPositiveButtonClickListener(positiveClick: (() -> Unit)? = null) =
            apply { this.positiveClick = positiveClick }

        fun build(): LogoutDialog {
            val dialog = LogoutDialog(context = context)
            // Example: title(null) skips this assignment, so ::title.isInitialized is false in
            // populateUi and the title view is left untouched.
            title?.let { dialog.title = it }
            dialog.description = description
            dialog.headerImageSrc = headerImageSrc
            dialog.negativeButtonText = negativeButtonText
            dialog.positiveButtonText = positiveButtonText
            dialog.negativeClick = negativeClick
            dialog.positiveClick = positiveClick
            return dialog
        }
    }

    override fun getLayoutRes() = R.layout.layout_logout_dialog

    override fun populateUi() {
        findViewById<AppCompatImageView>(R.id.imageViewHeader).setImageResource(headerImageSrc)
        if (::title.isInitialized) findViewById<TTextView>(R.id.text_view_title).setText(title)
        findViewById<TTextView>(R.id.text_view_description).setText(description)
        findViewById<TButton>(R.id.positiveButton).setText(positiveButtonText)
        findViewById<TButton>(R.id.positiveButton).setOnClickListener {
            // A set callback replaces dismissal: invoke() yields Unit, so dismiss() runs only when
            // the callback is null.
            this.positiveClick?.invoke() ?: this.dismiss()
        }
        // Without a negative label the negative button keeps its layout state, with no text,
        // show() call or listener.
        negativeButtonText?.let {
            findViewById<TButton>(R.id.negativeButton).setText(it)
            findViewById<TButton>(R.id.negativeButton).show()
            findViewById<TButton>(R.id.negativeButton).setOnClickListener {
                this.negativeClick?.invoke() ?: this.dismiss()
            }
        }
    }
}
