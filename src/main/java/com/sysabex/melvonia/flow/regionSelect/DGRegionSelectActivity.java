/*
 * Shows region selection with a preselected region id. createIntent stores the id under the item
 * key. onCreate reads it back and, when it is absent, falls back to the id of the login session's
 * default region code.
 */
package com.sysabex.melvonia.flow.regionSelect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.DgBaseActivity;

import regionselect.RegionSelectFragment;

public class DGRegionSelectActivity extends DgBaseActivity {

    public static Intent createIntent(Context context, int regionId){
        Intent intent = new Intent(context, DGRegionSelectActivity.class);
        intent.putExtra("bundle.key.item", regionId);

        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        RegionSelectFragment fragment = RegionSelectFragment.newInstance();
        // The fallback argument is evaluated before getIntExtra runs, so the session's default
        // region code is fetched even when the intent carries an id. For example, an intent with
        // id 5 selects 5, and an intent without the key selects the default region's id.
        fragment.setSelectedRegionId(getIntent().getIntExtra("bundle.key.item", DGLoginSession.getInstance().getDefaultRegionCode().getId()));
        showFragment(fragment, false);
    }
}
