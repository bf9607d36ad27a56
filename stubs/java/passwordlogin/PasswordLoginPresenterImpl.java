/*
 * A plain stand-in for the presenter of the sign-in service's screen "Şifre ile giriş ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package passwordlogin;

public class PasswordLoginPresenterImpl {

    private final PasswordLoginFragment view;

    public PasswordLoginPresenterImpl(PasswordLoginFragment view) {
        this.view = view;
    }
}
