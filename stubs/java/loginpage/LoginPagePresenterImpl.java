/*
 * A plain stand-in for the presenter of the sign-in service's screen "Giriş sayfası": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package loginpage;

public class LoginPagePresenterImpl {

    private final LoginPageFragment view;

    public LoginPagePresenterImpl(LoginPageFragment view) {
        this.view = view;
    }
}
