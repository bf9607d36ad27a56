/*
 * Shows the digital-identity screen with the close button hidden. It copies three strings and an
 * integer from the intent into fields, passes them to the fragment, and constructs the fragment's
 * presenter before display.
 */
package com.sysabex.melvonia.flow.digitalIdentity;

import android.os.Bundle;

import com.sysabex.melvonia.DgBaseActivity;

import digitalidentity.DigitalIdentityFragment;
import digitalidentity.DigitalIdentityPresenterImpl;

public class DGDigitalIdentityActivity extends DgBaseActivity {

    private String firstItem;
    private String secondItem;
    private String thirdItem;
    private Integer fourthItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideCloseButton();

        firstItem = getIntent().getStringExtra("bundle.key.item");
        secondItem = getIntent().getStringExtra("bundle.key.item.two");
        thirdItem = getIntent().getStringExtra("bundle.key.item.three");
        // An absent fourth entry reads as 0, which is boxed into the Integer field, so the
        // fragment never receives null here.
        fourthItem = getIntent().getIntExtra("bundle.key.item.four",0);

        DigitalIdentityFragment view = DigitalIdentityFragment.newInstance(firstItem, secondItem, thirdItem, fourthItem);
        new DigitalIdentityPresenterImpl(view);

        showFragment(view, false);

    }
}
