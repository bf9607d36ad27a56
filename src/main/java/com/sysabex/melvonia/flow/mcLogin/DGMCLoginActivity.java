/*
 * Opens the login fragment for a phone number with a verify flag. createIntent delegates to
 * createIntentWithVerify with the flag set to false, so both factories write the same two extras
 * that onCreate reads back. No presenter is constructed in this activity.
 */
package com.sysabex.melvonia.flow.mcLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import login.LoginFragment;

public class DGMCLoginActivity extends DgBaseActivity {

    public static Intent createIntent(Context context, String phone){
        return createIntentWithVerify(context, phone, false);
    }

    public static Intent createIntentWithVerify(Context context, String phone, boolean isVerify){
        Intent intent = new Intent(context, DGMCLoginActivity.class);
        intent.putExtra("bundle.key.item", phone);
        intent.putExtra("mcIsVerify", isVerify);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is started without these extras, the fragment gets a null phone and a
        // verify flag of false.
        LoginFragment view = LoginFragment.newInstance(getIntent().getStringExtra("bundle.key.item"), getIntent().getBooleanExtra("mcIsVerify", false));

        showFragment(view, false);

    }


}
