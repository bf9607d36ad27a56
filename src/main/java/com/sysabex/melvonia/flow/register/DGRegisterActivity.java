/*
 * Shows the registration screen. createIntent puts an is-first-screen flag under its own dedicated
 * key. onCreate builds the fragment with no arguments, constructs the register presenter on it and
 * shows it.
 */
package com.sysabex.melvonia.flow.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import register.RegisterFragment;
import register.RegisterPresenterImpl;

public class DGRegisterActivity extends DgBaseActivity {

    public static Intent createIntent(Context context, boolean isFirstScreen){
        Intent intent = new Intent(context, DGRegisterActivity.class);
        intent.putExtra("bundle.key.item.is.first.screen", isFirstScreen);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegisterFragment view = RegisterFragment.newInstance();
        new RegisterPresenterImpl(view);

        showFragment(view, false);
    }



}
