/*
 * Activity that supplies its guideline layout id to the base class and, when populateUI runs,
 * shows an error dialog built from fixed title, message and button strings.
 */
package com.sysabex.bizce.ui.guideline;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sysabex.bizce.R;
import com.sysabex.bizce.base.BaseActivity;
import com.sysabex.bizce.extensions.ContextExtensionsKt;

public final class GuidelineActivity extends BaseActivity{

    @Override
    public void populateUI(@Nullable Bundle savedInstanceState) {
        ContextExtensionsKt.showErrorDialog(this,"Deneme","asdasd asdasd","asdasd");
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.activity_guideline;
    }

}
