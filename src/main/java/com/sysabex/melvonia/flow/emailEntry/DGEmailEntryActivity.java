/*
 * Shows the email-entry screen. It needs no intent data: it creates the fragment, constructs its
 * presenter on it and displays it through the base activity's showFragment.
 */
package com.sysabex.melvonia.flow.emailEntry;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import emailentry.EmailEntryFragment;
import emailentry.EmailEntryPresenterImpl;

public class DGEmailEntryActivity extends DgBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EmailEntryFragment view = EmailEntryFragment.newInstance();
        new EmailEntryPresenterImpl(view);
        showFragment(view, false);

    }

}
