/*
 * Hosts the active-sessions screen. It reads a serialized list from the launching intent and
 * builds the fragment from it. It then constructs a login presenter and a session presenter on
 * that same fragment instance before showing it.
 */
package com.sysabex.melvonia.flow.activeSessions;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import login.LoginPresenterImpl;

import session.ActiveSessionsFragment;
import session.SessionPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class DGActiveSessionsActivity extends DgBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting with an empty list means the fragment gets a non-null list when the intent
        // carries no extras at all.
        List deviceInfoList = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            deviceInfoList = (List) getIntent().getExtras().getSerializable("bundle.key.item");
        }
        ActiveSessionsFragment view = ActiveSessionsFragment.newInstance(deviceInfoList);
        new LoginPresenterImpl(view);
        new SessionPresenterImpl(view);


        showFragment(view, false);
    }

}
