/*
 * Single-method callback invoked with a boolean once an animation completes.
 */
package com.sysabex.bizce.ui.dialog;

public interface AnimationCompletedListener {
    void onAnimateCompleted(boolean isShow);
}
