/*
 * Shows the login-options screen from a nested Bundle stored in the intent extras under the item
 * key, and constructs a login presenter on the fragment before display.
 */
package com.sysabex.melvonia.flow.mcLogin.option;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import login.LoginPresenterImpl;

import mcloginoptions.MCLoginOptionsFragment;

public class DGMCLoginOptionsActivity extends DgBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching intent is expected to carry extras whose item entry is a Bundle; it is
        // cast and passed to the fragment factory.
        MCLoginOptionsFragment view = MCLoginOptionsFragment.newInstance((Bundle) getIntent().getExtras().
                get("bundle.key.item"));
        new LoginPresenterImpl(view);

        showFragment(view, false);

    }


}
