/*
 * Opens the change-password screen. createIntent packs a verify flag, phone, token, region code
 * and email under numbered bundle keys, and onCreate reads them back by key. It hands them to the
 * fragment, constructs a presenter on it and shows it.
 */
package com.sysabex.melvonia.flow.changePassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;
import com.sysabex.melvonia.client.model.RegionCode;

import melvonia.changepassword.ChangePasswordFragment;
import melvonia.changepassword.ChangePasswordPresenterImpl;

public class DGChangePasswordActivity extends DgBaseActivity {

    /**
     * Values are stored by key, so anyone building this intent by hand must use the same five keys
     * and value types that onCreate reads.
     */
    public static Intent createIntent(Context context, boolean phoneVerify, String phone, String externalToken,
                                      RegionCode regionCode, String email){
        Intent intent = new Intent(context, DGChangePasswordActivity.class);
        intent.putExtra("bundle.key.item", phoneVerify);
        intent.putExtra("bundle.key.item.two", phone);
        intent.putExtra("bundle.key.item.three", externalToken);
        intent.putExtra("bundle.key.item.four", regionCode);
        intent.putExtra("bundle.key.item.five", email);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment receives flag, token, email, region code, phone, an order unlike
        // createIntent's, so only the keys decide which value lands where. A missing flag reads as
        // false. The region code is looked up only when extras exist, otherwise null is passed.
        ChangePasswordFragment view = ChangePasswordFragment.newInstance(getIntent().getBooleanExtra("bundle.key.item",
                false), getIntent().getStringExtra("bundle.key.item.three"),getIntent().getStringExtra("bundle.key.item.five"),
                getIntent().getExtras() == null ? null : (RegionCode) getIntent().getExtras().get("bundle.key.item.four"),getIntent().getStringExtra("bundle.key.item.two"));
        // The presenter is built against the view and no reference to it is kept in this activity.
        new ChangePasswordPresenterImpl(view);

        showFragment(view, false);


    }

}
