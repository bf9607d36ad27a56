/*
 * A plain stand-in for the sign-in service's screen "Hızlı giriş ekranı" (see login.StandInScreenFragment).
 */
package login;

public class LoginFragment extends StandInScreenFragment {

    public static LoginFragment newInstance(String phone, boolean isVerify) {
        return withArguments(new LoginFragment(), phone, isVerify);
    }

    @Override
    protected String getScreenName() {
        return "Hızlı giriş ekranı";
    }
}
