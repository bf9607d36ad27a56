/*
 * Sets the content view through data binding from getContentViewLayoutResId, ties the binding to
 * this activity's lifecycle, hides the status bar and action bar, then hands the saved state to
 * populateUI.
 */
package com.sysabex.bizce.base;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * This base activity provides Binding instance lifecycle.
 *
 * @param <T> ViewDataBinding variable
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {
    @Getter
    @Setter(value = AccessLevel.PROTECTED)
    private T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,getContentViewLayoutResId());
        // The binding can be null, so the lifecycle owner is set only on one that was created;
        // with it, LiveData used in the layout follows this activity's lifecycle.
        if(mBinding!=null) {
            mBinding.setLifecycleOwner(this);
        }
// Hide the status bar.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        ActionBar actionBar = getActionBar();
        if (actionBar != null){
            actionBar.hide();
        }
        populateUI(savedInstanceState);
    }

}
