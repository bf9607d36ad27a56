/*
 * Dialog with a title, an HTML description, a positive button, a close icon and a checkbox that is
 * always shown. Unlike `CheckboxDialog`, the checkbox does not gate the button. Every change of
 * its state is passed on to `CheckboxSelectedListener.onApprove`. The nested `Builder` copies
 * values in before `onCreate` calls `populateUi` to read them. Buttons run their supplied
 * callbacks, or dismiss the dialog when none is set.
 */
package com.sysabex.bizce.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.sysabex.bizce.R
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TCheckBox
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.extensions.getHtmlString

class CustomCheckBoxDialog(context: Context) : BaseDialog(context) {
    /**
     * These lateinit fields are only set by `Builder.build`; a directly constructed dialog throws
     * when shown.
     */
    private lateinit var title: String
    private lateinit var description: String
    private var headerImageSrc: Int = 0
    private lateinit var positiveButtonText: String
    /**
     * Non-null here, so the checkbox always gets a label; the `Builder` default is a placeholder.
     */
    private lateinit var checkBoxText: String

    private var positiveClick: (() -> Unit)? = null
    private var closeClick: (() -> Unit)? = null
    /**
     * Optional; when null, checkbox changes are not reported anywhere.
     */
    private var checkBoxSelectedListener: CheckboxSelectedListener? = null

    override fun populateUi() {
        findViewById<TTextView>(R.id.text_view_title_cb).text = title
        findViewById<TTextView>(R.id.text_view_description_cb).text = description.getHtmlString()
        findViewById<TButton>(R.id.positiveButtonCb).text = positiveButtonText
        findViewById<TCheckBox>(R.id.checkbox_cb).text = checkBoxText

        findViewById<TButton>(R.id.positiveButtonCb).setOnClickListener {
            // `invoke()` yields a non-null `Unit`, so the dialog dismisses itself only when no
            // callback exists.
            positiveClick?.invoke() ?: dismiss()
        }

        // Fires only on changes, so the checkbox's starting state is never reported. For example,
        // checking then unchecking calls `onApprove(true)`, then `onApprove(false)`.
        findViewById<TCheckBox>(R.id.checkbox_cb).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                checkBoxSelectedListener?.onApprove(true)
            }else {
                checkBoxSelectedListener?.onApprove(false)
            }
        }

        findViewById<AppCompatImageView>(R.id.imageViewCloseCb).setOnClickListener {
            // A supplied close callback replaces the default dismiss, so it must close the dialog
            // itself.
            closeClick?.invoke() ?: dismiss()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.custom_checkbox_dialog_layout
    }

    /**
     * Chained setters returning this `Builder`. The defaults are placeholder strings and no
     * listeners.
     */
    class Builder {
        private var title: String = "title"
        private var description: String = "description"
        private var headerImageSrc: Int = 0
        private var positiveButtonText: String = "positiveButton"
        private var checkBoxText: String = "checkBoxText"
        /**
         * Must be set through `with` before `build`, or `build` throws.
         */
        private lateinit var context: Context
        private var positiveClick: (() -> Unit)? = null
        private var closeClick: (() -> Unit)? = null
        private var checkBoxSelectedListener: CheckboxSelectedListener? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun positiveButtonText(positiveButtonText: String): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun checkBoxText(checkBoxText: String): Builder {
            this.checkBoxText = checkBoxText
            return this
        }

        fun with(context: Context): Builder {
            this.context = context
            return this
        }

        /**
         * Calling it with no argument clears the callback, bringing back the default dismiss.
         */
        fun onPositiveButtonClickListener(positiveClick: (() -> Unit)? = null): Builder {
            this.positiveClick = positiveClick
            return this
        }

        fun onCloseButtonClickListener(closeClick: (() -> Unit)? = null): Builder {
            this.closeClick = closeClick
            return this
        }

        /**
         * Null clears the listener so checkbox changes go unreported.
         */
        fun onCheckBoxSelectedListener(checkBoxSelectedListener: CheckboxSelectedListener?): Builder {
            this.checkBoxSelectedListener = checkBoxSelectedListener
            return this
        }

        /**
         * Copies all settings into a new dialog; showing it is left to the caller.
         */
        fun build(): CustomCheckBoxDialog {
            return CustomCheckBoxDialog(
                context
            ).also {
                it.title = title
                it.description = description
                it.headerImageSrc = headerImageSrc
                it.positiveButtonText = positiveButtonText
                it.checkBoxText = checkBoxText
                it.checkBoxSelectedListener = checkBoxSelectedListener
                it.positiveClick = positiveClick
                it.closeClick = closeClick
            }
        }
    }
}
