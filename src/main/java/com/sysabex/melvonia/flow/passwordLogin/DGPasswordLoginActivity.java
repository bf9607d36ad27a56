/*
 * Shows the password-login screen. It reads a flag, two strings, a region code and an email from
 * numbered extras, passes them to the fragment, and constructs the fragment's presenter before
 * display.
 */
package com.sysabex.melvonia.flow.passwordLogin;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;
import com.sysabex.melvonia.client.model.RegionCode;

import passwordlogin.PasswordLoginFragment;
import passwordlogin.PasswordLoginPresenterImpl;

public class DGPasswordLoginActivity extends DgBaseActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These five keys and value types match what DGChangePasswordActivity.createIntent writes.
        // A missing flag reads as false, and the region code is null when the intent has no
        // extras.
        PasswordLoginFragment view = PasswordLoginFragment.newInstance(
                getIntent().getBooleanExtra("bundle.key.item",
                false)
                ,getIntent().getStringExtra("bundle.key.item.two")
                ,getIntent().getStringExtra("bundle.key.item.three")
                ,getIntent().getExtras() == null ? null : (RegionCode) getIntent().getExtras().get("bundle.key.item.four")
                ,getIntent().getStringExtra("bundle.key.item.five"));
        new PasswordLoginPresenterImpl(view);
        showFragment(view, false);

    }

}
