/*
 * Shows the reset-password screen. createIntent stores a GSM number, an email and a region code
 * under three keys. onCreate reads them back in that same order, passes them to the fragment and
 * constructs its presenter.
 */
package com.sysabex.melvonia.flow.resetPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;
import com.sysabex.melvonia.client.model.RegionCode;

import resetpassword.ResetPasswordFragment;
import resetpassword.ResetPasswordPresenterImpl;

public class DGResetPasswordActivity extends DgBaseActivity {

    public static Intent createIntent(Context context, String gsm, String email, RegionCode regionCode){
        Intent intent = new Intent(context, DGResetPasswordActivity.class);

        intent.putExtra("bundle.key.item", gsm);
        intent.putExtra("bundle.key.item.two", email);
        // onCreate reads this entry with getSerializableExtra and casts it to RegionCode, so a
        // missing entry reaches the fragment as null.
        intent.putExtra("bundle.key.item.three", regionCode);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either string is null when the activity is started without createIntent's extras.
        ResetPasswordFragment view = ResetPasswordFragment.newInstance(getIntent().getStringExtra("bundle.key.item"),
                getIntent().getStringExtra("bundle.key.item.two"), (RegionCode) getIntent().getSerializableExtra("bundle.key.item.three"));
        new ResetPasswordPresenterImpl(view);

        showFragment(view, false);

    }

}
