/*
 * Gives typed access to the QR code screen's views without any data expressions. The public
 * constructor has mapBindings walk the root once into a four-slot array. The private constructor
 * passes slots 3, 2 and 1 to the superclass and keeps slot 0 as the root layout. The remaining
 * overrides only manage one dirty bit, because the layout binds no variables.
 */
package com.sysabex.bizce.databinding;

import android.view.View;

import com.sysabex.bizce.R;

public class QrCodeActivityBindingImpl extends QrCodeActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and slot 0 is the root. imageViewBack
        // comes from com.sysabex.akk.R, so that id must exist in that module's resources.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivQr, 2);
        sViewsWithIds.put(com.sysabex.akk.R.id.imageViewBack, 3);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears it; invalidateAll later narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QrCodeActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QrCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type placed in its slot, or construction fails with a
        // ClassCastException. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.sysabex.bizce.customViews.TTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings looked for. setRootTag then
        // records this binding on the root so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock, the same lock hasPendingBindings
        // and executeBindings take.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
            // Stores nothing and returns true for every id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, binding only resets the flags to zero, which ends the
        // pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
