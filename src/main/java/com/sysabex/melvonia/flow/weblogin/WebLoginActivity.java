/*
 * Hosts the web login fragment for a URL. Both factories build an intent with the URL under the
 * item key, and onCreate passes that URL to the fragment and shows it. No presenter is constructed
 * here.
 */
package com.sysabex.melvonia.flow.weblogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import weblogin.WebLoginFragment;

public class WebLoginActivity extends DgBaseActivity {

    public static Intent createIntent(Context context, String url){
        // Delegates to createIntentWithFlag with the flag set to false.
        return createIntentWithFlag(context, url, false);
    }

    public static Intent createIntentWithFlag(Context context, String url, boolean isReload){
        Intent intent = new Intent(context, WebLoginActivity.class);
        intent.putExtra("bundle.key.item", url);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebLoginFragment view = WebLoginFragment.newInstance(getIntent().getStringExtra("bundle.key.item"));

        showFragment(view, false);

    }

}
