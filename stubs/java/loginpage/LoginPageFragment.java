/*
 * A plain stand-in for the sign-in service's screen "Giriş sayfası" (see login.StandInScreenFragment).
 */
package loginpage;

import login.StandInScreenFragment;

public class LoginPageFragment extends StandInScreenFragment {

    public static LoginPageFragment newInstance(boolean first, boolean second) {
        return withArguments(new LoginPageFragment(), first, second);
    }

    @Override
    protected String getScreenName() {
        return "Giriş sayfası";
    }
}
