/*
 * Small helpers for hiding the keyboard, running code when two values are both non-null, and
 * disposing Rx subscriptions.
 */
package com.sysabex.bizce.extensions

import android.app.Activity
import android.view.inputmethod.InputMethodManager

import io.reactivex.disposables.Disposable

fun Activity.hideSoftKeyboard() {
    // Needs the focused view's window token, so nothing happens when no view has focus.
    currentFocus?.let {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

inline fun <T1 : Any, T2 : Any> ifNotNull(o1: T1?, o2: T2?, bothNotNull: (T1, T2) -> Unit,
                                          noinline otherwise: (() -> Unit)? = null) {
    if (o1 != null && o2 != null) {
        bothNotNull(o1, o2)
    } else otherwise?.invoke()
}

fun Disposable.safelyDispose() {
    if (!isDisposed)
        dispose()
}
