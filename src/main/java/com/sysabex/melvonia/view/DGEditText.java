package com.sysabex.melvonia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the login screens.
 */
public class DGEditText extends AppCompatEditText {

    public DGEditText(Context context) {
        super(context);
    }

    public DGEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DGEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empties the field, for example a password after a failed attempt.
     */
    public void clearText() {
        setText("");
    }
}
