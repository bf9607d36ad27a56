/*
 * Base for the app's dialogs, built on `AppCompatDialog` with a default theme. `onCreate` sets the
 * layout from `getLayoutRes`. It then applies `cancelable` to both back press and outside touch,
 * and finally calls `populateUi`, so subclasses bind views that already exist. Dialogs cannot be
 * cancelled unless the constructor asks for it.
 */
package com.sysabex.bizce.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.sysabex.bizce.R

abstract class BaseDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.DBDialogTheme,
    private val cancelable: Boolean = false
) :
    AppCompatDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        populateUi()
    }

    /**
     * Binds the dialog's views; called from onCreate after the layout is set.
     */
    protected abstract fun populateUi()

    /**
     * Subclasses override this to use their own layout.
     */
    @LayoutRes
    protected open fun getLayoutRes(): Int {
        return R.layout.layout_dialog
    }
}
