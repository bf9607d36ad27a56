/*
 * Single-method callback that receives whether a checkbox choice was approved.
 */
package com.sysabex.bizce.ui.dialog;

public interface CheckboxSelectedListener {
    void onApprove(boolean approved);
}
