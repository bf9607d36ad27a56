/*
 * A plain stand-in for the sign-in service's screen "Bilgilendirme ekranı" (see login.StandInScreenFragment).
 */
package popupflow;

import login.StandInScreenFragment;
import popupmodel.PopupFlow;

public class PopupFlowFragment extends StandInScreenFragment {

    public static PopupFlowFragment newInstance(PopupFlow flow, String phone, String authKey, String email) {
        return withArguments(new PopupFlowFragment(), flow, phone, authKey, email);
    }

    @Override
    protected String getScreenName() {
        return "Bilgilendirme ekranı";
    }
}
