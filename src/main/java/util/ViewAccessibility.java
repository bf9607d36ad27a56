package util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Accessibility set-up of the login screens: headings, labels, fields and buttons are announced
 * as such by TalkBack. Every method accepts null and then does nothing.
 */
public class ViewAccessibility {

    private final Context context;

    public ViewAccessibility(Fragment fragment) {
        this.context = fragment.getContext();
    }

    public ViewAccessibility(Activity activity) {
        this.context = activity;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Walks a view tree: clickable views become focusable for accessibility, and images that are
     * neither clickable nor described are hidden from it, so they are not read as "unlabelled".
     */
    public void applyTo(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView && !view.isClickable() && TextUtils.isEmpty(view.getContentDescription())) {
            ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else if (view.isClickable()) {
            ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTo(group.getChildAt(i));
            }
        }
    }

    public void applyTitle(View view) {
        addHeading(view);
    }

    public void applyDescription(View view) {
        addLabel(view);
    }

    public void applyButton(View view) {
        addButton(view);
    }

    public void addHeading(View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        ViewCompat.setAccessibilityHeading(view, true);
    }

    public void addLabel(View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * The text field inside the layout gets the focus, and the layout's hint becomes its label
     * when the field has none of its own.
     */
    public void addField(TextInputLayout layout) {
        if (layout == null) {
            return;
        }
        EditText editText = layout.getEditText();
        if (editText == null) {
            return;
        }
        ViewCompat.setImportantForAccessibility(editText, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (TextUtils.isEmpty(editText.getHint()) && !TextUtils.isEmpty(layout.getHint())) {
            editText.setContentDescription(layout.getHint());
        }
    }

    /**
     * Announces the view as a button whatever its class, for example a clickable text.
     */
    public void addButton(View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }
}
