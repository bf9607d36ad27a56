/*
 * Dialog with a title, an HTML description, a positive button, a close icon and an optional
 * checkbox. The nested `Builder` copies values in before `onCreate` calls `populateUi` to read
 * them. The checkbox gates the positive button. Checking it enables the button at full opacity,
 * and unchecking disables it and dims it to 0.3. Each button runs its supplied callback, or
 * dismisses the dialog when none was given.
 */
package com.sysabex.bizce.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.sysabex.bizce.R
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TCheckBox
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.extensions.getHtmlString
import com.sysabex.bizce.extensions.gone
import com.sysabex.bizce.extensions.show

class CheckboxDialog(context: Context) : BaseDialog(context) {
    /**
     * These lateinit fields are only set by `Builder.build`; showing a directly constructed dialog
     * throws on first read.
     */
    private lateinit var title: String
    private lateinit var description: String
    private var headerImageSrc: Int = 0
    private lateinit var positiveButtonText: String
    /**
     * Null or empty hides the checkbox in `populateUi`.
     */
    private var checkBoxText: String? = null

    /**
     * When a callback is set, the dialog does not dismiss itself on that click; the callback must.
     */
    private var positiveClick: (() -> Unit)? = null
    private var closeClick: (() -> Unit)? = null

    override fun populateUi() {
        findViewById<TTextView>(R.id.text_view_title).text = title
        // `getHtmlString` is applied, so the description may carry markup.
        findViewById<TTextView>(R.id.text_view_description).text = description.getHtmlString()
        findViewById<TButton>(R.id.positiveButton).text = positiveButtonText
        findViewById<TCheckBox>(R.id.checkbox).text = checkBoxText
        if (checkBoxText.isNullOrEmpty()){
            findViewById<TCheckBox>(R.id.checkbox).gone()
        }else{
            findViewById<TCheckBox>(R.id.checkbox).show()
        }

        // This listener fires only on a state change. The button's state before the first toggle
        // comes from the layout.
        findViewById<TCheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                findViewById<TButton>(R.id.positiveButton).alpha = 1f
                findViewById<TButton>(R.id.positiveButton).isEnabled = true
            }else {
                findViewById<TButton>(R.id.positiveButton).alpha = 0.3f
                findViewById<TButton>(R.id.positiveButton).isEnabled = false
            }
        }

        findViewById<TButton>(R.id.positiveButton).setOnClickListener {
            // `invoke()` returns a non-null `Unit`, so `dismiss()` runs only when no callback was
            // supplied.
            positiveClick?.invoke() ?: dismiss()

        }
        findViewById<AppCompatImageView>(R.id.imageViewClose).setOnClickListener {
            // Same rule as the positive button: a supplied close callback replaces the default
            // dismiss.
            closeClick?.invoke() ?: dismiss()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_checkbox_dialog
    }

    /**
     * Chained setters, each returning this `Builder`. The defaults are placeholder texts and no
     * checkbox.
     */
    class Builder {
        private var title: String = "title"
        private var description: String = "description"
        private var headerImageSrc: Int = 0
        private var positiveButtonText: String = "positiveButton"
        /**
         * Must be set through `with` before `build`, or `build` throws.
         */
        private lateinit var context: Context
        private var positiveClick: (() -> Unit)? = null
        private var checkBoxText: String? = null

        private var closeClick: (() -> Unit)? = null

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
        /**
         * Accepts null, which leaves the checkbox hidden.
         */
        fun checkBoxText(checkBoxText: String?): Builder {
            this.checkBoxText = checkBoxText
            return this
        }

        fun with(context: Context): Builder {
            this.context = context
            return this
        }

        /**
         * Passing no argument clears any callback set earlier, bringing back the default dismiss.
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
         * Copies all settings into a new dialog; the caller still has to show it.
         */
        fun build(): CheckboxDialog {
            return CheckboxDialog(
                context
            ).also {
                it.title = title
                it.description = description
                it.headerImageSrc = headerImageSrc
                it.positiveButtonText = positiveButtonText
                it.checkBoxText = checkBoxText
                it.positiveClick = positiveClick
                it.closeClick = closeClick
            }
        }
    }
}
