/*
 * Binds the layout behind ActivitySmileCameraBinding, which has no variables or observed fields,
 * by finding thirteen views by id plus the root and handing them to the parent constructor.
 * sViewsWithIds gives each id a slot from 1 to 13 in the array that mapBindings fills, with slot 0
 * for the root. invalidateAll marks the binding dirty and requests a rebind. executeBindings only
 * clears the flags, as no view is bound to data.
 */
package com.sysabex.bizce.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.bizce.R;

public class ActivitySmileCameraBindingImpl extends ActivitySmileCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_camera, 1);
        sViewsWithIds.put(R.id.card_contanier, 2);
        sViewsWithIds.put(R.id.camera_area, 3);
        sViewsWithIds.put(R.id.image_area, 4);
        sViewsWithIds.put(R.id.icon_bizce, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.img_flash, 7);
        sViewsWithIds.put(R.id.img_flip_camera, 8);
        sViewsWithIds.put(R.id.img_take_photo, 9);
        sViewsWithIds.put(R.id.img_retry_camera, 10);
        sViewsWithIds.put(R.id.img_next_progress, 11);
        sViewsWithIds.put(R.id.img_share, 12);
        sViewsWithIds.put(R.id.txt_camera_desc, 13);
    }

    private long mDirtyFlags = -1L;

    public ActivitySmileCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus thirteen id slots, which is one more than the highest index,
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySmileCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, not slot order. bindings[3] is cast to
        // PreviewView and comes first, then bindings[0], the root ConstraintLayout, then
        // bindings[2] as MaterialCardView. bindings[11], the R.id.img_next_progress slot, is
        // passed before bindings[10], the R.id.img_retry_camera slot.
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.sysabex.bizce.customViews.TTextView) bindings[13]
            );
        // Clears the tag on cameraRootView before setRootTag stores this binding on the root view.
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
            // This stays true from construction until executeBindings runs, since the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id gives true.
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
