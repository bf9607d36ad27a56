/*
 * AppCompatTextView subclass with no added behaviour; each constructor passes its arguments
 * straight to the parent.
 */
package com.sysabex.melvonia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the login screens.
 */
public class DGTextView extends AppCompatTextView {

    public DGTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so declaring the view in XML depends
     * on it.
     */
    public DGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DGTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
