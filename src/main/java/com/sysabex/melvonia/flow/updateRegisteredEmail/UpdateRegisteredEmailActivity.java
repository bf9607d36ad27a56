/*
 * Shows the screen for updating the registered email tied to a GSM number. createIntent stores the
 * number under the item key, and onCreate passes it to the fragment, which gets its presenter
 * before display.
 */
package com.sysabex.melvonia.flow.updateRegisteredEmail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import updateregisteredemail.UpdateRegisteredEmailFragment;
import updateregisteredemail.UpdateRegisteredEmailPresenterImpl;

public class UpdateRegisteredEmailActivity extends DgBaseActivity {

    public static Intent createIntent(Context context, String gsm) {
        Intent intent = new Intent(context, UpdateRegisteredEmailActivity.class);

        intent.putExtra("bundle.key.item", gsm);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment receives null here if the activity is started with an intent that lacks
        // this extra.
        UpdateRegisteredEmailFragment view = UpdateRegisteredEmailFragment.newInstance(getIntent().getStringExtra("bundle.key.item"));
        new UpdateRegisteredEmailPresenterImpl(view);

        showFragment(view, false);
    }
}
