/*
 * Shows the login page. createIntent adds no extras, so both boolean flags read in onCreate fall
 * back to false unless a caller adds them to the intent itself. The fragment is then shown with
 * two presenters built on it.
 */
package com.sysabex.melvonia.flow.loginPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import login.LoginPresenterImpl;

import loginpage.LoginPageFragment;
import loginpage.LoginPagePresenterImpl;

public class DGLoginPageActivity extends DgBaseActivity {

    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, DGLoginPageActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LoginPageFragment view = LoginPageFragment.newInstance(getIntent().getBooleanExtra("bundle.key.item",
                false), getIntent().getBooleanExtra("bundle.key.item.two",false));
        new LoginPagePresenterImpl(view);
        // Both the login-page presenter and the login presenter are constructed with this same
        // fragment instance.
        new LoginPresenterImpl(view);

        showFragment(view, false);

    }

}
