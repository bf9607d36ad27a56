/*
 * A plain stand-in for the presenter of the sign-in service's screen "Şifre sıfırlama ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package resetpassword;

public class ResetPasswordPresenterImpl {

    private final ResetPasswordFragment view;

    public ResetPasswordPresenterImpl(ResetPasswordFragment view) {
        this.view = view;
    }
}
