/*
 * Concrete binding for the contact-us layout, following the same slot scheme as the filter dialog
 * binding. A static id table gives slots 1 to 11, mapBindings fills a 12-slot array with the root
 * at slot 0, and the constructor passes the named slots to the parent. It keeps the root
 * ConstraintLayout in its own field because the parent has none for it. mDirtyFlags is the only
 * binding state: invalidateAll sets it in the constructor and executeBindings clears it.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries here, so the count passed to mapBindings,
        // 12, is the largest slot plus one for the root.
        sViewsWithIds.put(R.id.image_back_contact_us, 1);
        sViewsWithIds.put(R.id.fragment_contact_us_title, 2);
        sViewsWithIds.put(R.id.scroll_contact_us_layout, 3);
        sViewsWithIds.put(R.id.text_first_desc, 4);
        sViewsWithIds.put(R.id.edit_contact_us_name, 5);
        sViewsWithIds.put(R.id.edit_contact_us_email, 6);
        sViewsWithIds.put(R.id.edit_contact_us_number, 7);
        sViewsWithIds.put(R.id.spinner_subject, 8);
        sViewsWithIds.put(R.id.spinner_line, 9);
        sViewsWithIds.put(R.id.message_area, 10);
        sViewsWithIds.put(R.id.button_send_message, 11);
    }
    /**
     * Holds slot 0, the root view, which no parent field covers.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view whose id is in the table at that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are read by slot. For example, bindings[6] is edit_contact_us_email and fills
        // editContactUsEmail, while bindings[5], the name field, goes to the next parameter. The 0
        // is the number of observable fields tracked.
        super(bindingComponent, root, 0
            , (com.sysabex.bizce.customViews.TButton) bindings[11]
            , (com.sysabex.bizce.customViews.TEditText) bindings[6]
            , (com.sysabex.bizce.customViews.TEditText) bindings[5]
            , (com.sysabex.bizce.customViews.TEditText) bindings[7]
            , (com.sysabex.bizce.customViews.TTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.sysabex.bizce.customViews.TEditText) bindings[10]
            , (android.widget.ScrollView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (com.sysabex.bizce.customViews.TTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that a lookup from that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit makes hasPendingBindings true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and any value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has no expressions to apply, so it only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
