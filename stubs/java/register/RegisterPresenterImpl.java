/*
 * A plain stand-in for the presenter of the sign-in service's screen "Kayıt ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package register;

public class RegisterPresenterImpl {

    private final RegisterFragment view;

    public RegisterPresenterImpl(RegisterFragment view) {
        this.view = view;
    }
}
