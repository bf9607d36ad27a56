/*
 * Shows a popup flow. The flow object and three strings come from the intent and go to the
 * fragment, and the close button is hidden after the fragment is shown. No presenter is
 * constructed here.
 */
package com.sysabex.melvonia.flow.popupFlows;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import popupflow.PopupFlowFragment;
import popupmodel.PopupFlow;

public class DGPopupFlowActivity extends DgBaseActivity {

    /**
     * Stays null until onCreate reads it from the intent.
     */
    PopupFlow flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIntentExtra is inherited, and its result is cast to PopupFlow.
        flow = (PopupFlow) getIntentExtra("bundle.key.item");
        String phone = getIntent().getStringExtra("bundle.key.item.two");
        String authKey = getIntent().getStringExtra("bundle.key.item.three");
        String email = getIntent().getStringExtra("bundle.key.item.four");

        PopupFlowFragment view = PopupFlowFragment.newInstance(flow, phone, authKey, email);
        showFragment(view, false);

        hideCloseButton();
    }


}
