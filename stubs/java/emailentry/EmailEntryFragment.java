/*
 * A plain stand-in for the sign-in service's screen "E-posta giriş ekranı" (see login.StandInScreenFragment).
 */
package emailentry;

import login.StandInScreenFragment;

public class EmailEntryFragment extends StandInScreenFragment {

    public static EmailEntryFragment newInstance() {
        return withArguments(new EmailEntryFragment());
    }

    @Override
    protected String getScreenName() {
        return "E-posta giriş ekranı";
    }
}
