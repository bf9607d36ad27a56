/*
 * A plain stand-in for the sign-in service's screens that the login library's activities under
 * com/sysabex/melvonia/flow open (the service and those screens are not rebuilt here). The screen
 * keeps its arguments, reports its screen view like every login screen, and shows its name; a tap
 * ends it the way every login screen ends, with RESULT_OK and a DGResult under "bundle.key.item",
 * here DGResult(ERROR_APPLICATON), since the stand-in cannot do the screen's work. It is a
 * login.LoginView, so the LoginPresenterImpl an activity makes for it finds its view.
 */
package login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sysabex.melvonia.BaseLoginFragment;

import java.io.Serializable;

import util.ViewAccessibility;

public abstract class StandInScreenFragment extends BaseLoginFragment {

    private static final String[] KEYS = {"bundle.key.item", "bundle.key.item.two", "bundle.key.item.three",
            "bundle.key.item.four", "bundle.key.item.five"};

    private TextView nameView;

    /**
     * Gives the fragment its arguments, in order under the numbered item keys.
     */
    protected static <T extends Fragment> T withArguments(T fragment, Object... values) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Bundle) {
                bundle.putBundle(KEYS[i], (Bundle) values[i]);
            } else {
                bundle.putSerializable(KEYS[i], (Serializable) values[i]);
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void initViews(View view) {
        nameView = (TextView) view;
        nameView.setText(getScreenName());
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnApplicationError();
            }
        });
    }

    @Override
    protected void attachViewHelper(ViewAccessibility viewAccessibility) {
        viewAccessibility.applyButton(nameView);
    }
}
