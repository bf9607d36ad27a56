/*
 * AppCompatButton subclass with no added behaviour; each constructor passes straight to the
 * parent.
 */
package com.sysabex.melvonia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the login screens.
 */
public class DGButton extends AppCompatButton {

    public DGButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so using the button in XML depends on
     * it.
     */
    public DGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DGButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
