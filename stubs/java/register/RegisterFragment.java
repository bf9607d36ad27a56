/*
 * A plain stand-in for the sign-in service's screen "Kayıt ekranı" (see login.StandInScreenFragment).
 */
package register;

import login.StandInScreenFragment;

public class RegisterFragment extends StandInScreenFragment {

    public static RegisterFragment newInstance() {
        return withArguments(new RegisterFragment());
    }

    @Override
    protected String getScreenName() {
        return "Kayıt ekranı";
    }
}
