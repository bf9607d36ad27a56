/*
 * Binds activity_flower_camera, a layout with no variables or observed fields, so the work is
 * finding its views and passing them to the parent constructor. sViewsWithIds maps view ids to
 * slots 1 to 10 of the array that mapBindings fills, with slot 0 for the root. After construction,
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then only clears
 * the flags, since no view depends on data.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class ActivityFlowerCameraBindingImpl extends ActivityFlowerCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_area, 1);
        sViewsWithIds.put(R.id.image_area, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.img_flash, 4);
        sViewsWithIds.put(R.id.img_flip_camera, 5);
        sViewsWithIds.put(R.id.img_take_photo, 6);
        sViewsWithIds.put(R.id.img_retry_camera, 7);
        sViewsWithIds.put(R.id.img_next_progress, 8);
        sViewsWithIds.put(R.id.img_share, 9);
        sViewsWithIds.put(R.id.txt_camera_desc, 10);
    }

    private long mDirtyFlags = -1L;

    public ActivityFlowerCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot number, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFlowerCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in parameter order, not slot order. imgNextProgress gets bindings[8] and
        // imgRetryCamera gets bindings[7], because R.id.img_next_progress maps to 8 and
        // R.id.img_retry_camera to 7. imgTakePhoto, passed last among the images, gets
        // bindings[6].
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.sysabex.bizce.customViews.TTextView) bindings[10]
            );
        // The root is also the public cameraRootView field, so its tag is cleared through that
        // field before setRootTag stores this binding on the root.
        this.cameraRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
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
            mDirtyFlags = 0;
        }
    }
}
