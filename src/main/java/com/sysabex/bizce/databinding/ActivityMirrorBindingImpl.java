/*
 * Concrete binding for activity_mirror that finds the layout's views by id and hands them to
 * ActivityMirrorBinding. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the private constructor casts each slot to its field type. No variable is stored and
 * no field change is observed, so the dirty flag only records that a bind pass was requested, and
 * executeBindings just clears it.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;
import com.sysabex.bizce.customViews.TTextView;

public class ActivityMirrorBindingImpl extends ActivityMirrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root view, so the nine ids take slots 1 to 9, and the array size passed
        // to mapBindings is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_area, 1);
        sViewsWithIds.put(R.id.image_area, 2);
        sViewsWithIds.put(R.id.lottie, 3);
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.img_take_photo, 5);
        sViewsWithIds.put(R.id.img_next_progress, 6);
        sViewsWithIds.put(R.id.txt_camera_desc, 7);
        sViewsWithIds.put(R.id.tv_animation_sentence, 8);
        sViewsWithIds.put(R.id.img_retry_camera, 9);
    }

    public ActivityMirrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMirrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters through the table above, not by position. For example,
        // cameraArea gets slot 1 (camera_area), and cameraRootView gets slot 0, the root
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (PreviewView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (TTextView) bindings[8]
            , (TTextView) bindings[7]
            );
        // The root's tag is cleared before setRootTag(root) so that the binding can record itself
        // on the root view.
        this.cameraRootView.setTag(null);
        setRootTag(root);
        // The flag starts with all bits set. invalidateAll lowers it to 1 and schedules a rebind,
        // so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds this object's lock, so setting the flag here and
        // clearing it in executeBindings cannot interleave.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is reported for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, because no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
