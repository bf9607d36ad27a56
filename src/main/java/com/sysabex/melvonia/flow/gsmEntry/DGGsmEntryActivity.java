/*
 * Shows the GSM-entry screen. It takes no intent data: it creates the fragment, builds its
 * presenter on it and displays it through the base activity's showFragment.
 */
package com.sysabex.melvonia.flow.gsmEntry;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import gsmentry.GsmEntryFragment;
import gsmentry.GsmEntryPresenterImpl;

public class DGGsmEntryActivity extends DgBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GsmEntryFragment view = GsmEntryFragment.newInstance();
        new GsmEntryPresenterImpl(view);
        showFragment(view, false);

    }

}
