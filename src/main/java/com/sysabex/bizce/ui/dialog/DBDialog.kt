/*
 * Shows a configurable dialog with a header image, title, description and up to two buttons.
 * Builder collects these values and build() copies them onto a new dialog's private fields.
 * populateUi writes those fields into the views of layout_dialog and wires the buttons. A button
 * with no callback dismisses the dialog when clicked.
 */
package com.sysabex.bizce.ui.dialog

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.sysabex.bizce.R
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.extensions.show

class DBDialog constructor(context: Context, cancelable: Boolean = false) :
    BaseDialog(context = context, cancelable = cancelable) {

    /**
     * Builder.build always sets these lateinit fields; a DBDialog created directly must have them
     * set before populateUi runs, or reading them throws.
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
         * These placeholder defaults mean build() always has non-null text to copy, so the
         * dialog's lateinit fields are initialized even when a setter was never called.
         */
        private var title: String = "title"
        private var description: String = "description"
        private var headerImageSrc: Int = 0
        private var negativeButtonText: String? = null
        private var positiveButtonText: String = "positiveButton"
        private var positiveClick: (() -> Unit)? = null
        private var negativeClick: (() -> Unit)? = null
        private var cancelable: Boolean = false
        /**
         * with() must be called before build(), or reading this lateinit property throws.
         */
        private lateinit var context: Context

        fun title(title: String) = apply { this.title = title }
        fun description(description: String) = apply { this.description = description }
        fun positiveButtonText(positiveButtonText: String) =
            apply { this.positiveButtonText = positiveButtonText }

        fun with(context: Context) = apply { this.context = context }
        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun headerImageSrc(@DrawableRes headerImageSrc: Int) =
            apply { this.headerImageSrc = headerImageSrc }

        fun negativeButtonText(negativeButtonText: String?) =
            apply { this.negativeButtonText = negativeButtonText }

        fun onNegativeButtonClickListener(negativeClick: (() -> Unit)? = null) =
            apply { this.negativeClick = negativeClick }

        fun onPositiveButtonClickListener(positiveClick: (() -> Unit)? = null) =
            apply { this.positiveClick = positiveClick }

        fun build(): DBDialog {
            val dialog = DBDialog(context = context, cancelable = cancelable)
            dialog.title = title
            dialog.description = description
            dialog.headerImageSrc = headerImageSrc
            dialog.negativeButtonText = negativeButtonText
            dialog.positiveButtonText = positiveButtonText
            dialog.negativeClick = negativeClick
            dialog.positiveClick = positiveClick
            return dialog
        }
    }

    override fun getLayoutRes() = R.layout.layout_dialog

    override fun populateUi() {
        findViewById<AppCompatImageView>(R.id.imageViewHeader).setImageResource(headerImageSrc)
        findViewById<TTextView>(R.id.text_view_title).setText(title)
        findViewById<TTextView>(R.id.text_view_description).setText(description)
        findViewById<TButton>(R.id.positiveButton).setText(positiveButtonText)
        findViewById<TButton>(R.id.positiveButton).setOnClickListener {
            // invoke() returns Unit, never null, so dismiss() runs only when no callback was set;
            // with a callback the dialog stays open unless the callback dismisses it.
            this.positiveClick?.invoke() ?: this.dismiss()
        }
        // With a null negative label the negative button gets no text, show() call or listener, so
        // it keeps the state the layout gives it.
        negativeButtonText?.let {
            findViewById<TButton>(R.id.negativeButton).setText(it)
            findViewById<TButton>(R.id.negativeButton).show()
            findViewById<TButton>(R.id.negativeButton).setOnClickListener {
                this.negativeClick?.invoke() ?: this.dismiss()
            }
        }
    }
}
