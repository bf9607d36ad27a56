/*
 * A plain stand-in for the sign-in service's screen "GSM giriş ekranı" (see login.StandInScreenFragment).
 */
package gsmentry;

import login.StandInScreenFragment;

public class GsmEntryFragment extends StandInScreenFragment {

    public static GsmEntryFragment newInstance() {
        return withArguments(new GsmEntryFragment());
    }

    @Override
    protected String getScreenName() {
        return "GSM giriş ekranı";
    }
}
