/*
 * A plain stand-in for the sign-in service's region picker (DGRegionSelectActivity): the session's
 * regions ("+90 Türkiye"), the selected one checked. A pick ends the screen with RESULT_OK and the
 * RegionCode under "bundle.key.item", which the screen that asked (change password, request 777)
 * reads.
 */
package regionselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sysabex.melvonia.DGLoginSession;
import com.sysabex.melvonia.client.model.RegionCode;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectFragment extends Fragment {

    private int selectedRegionId;

    public static RegionSelectFragment newInstance() {
        return new RegionSelectFragment();
    }

    public void setSelectedRegionId(int regionId) {
        selectedRegionId = regionId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final List<RegionCode> regions = DGLoginSession.getInstance().getRegionCodes();
        List<String> names = new ArrayList<>();
        for (RegionCode region : regions) {
            names.add(region.getRegionCode() + " " + region.getCountryName());
        }
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getId() == selectedRegionId) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("bundle.key.item", regions.get(position)));
                    activity.finish();
                }
            }
        });
        return list;
    }
}
