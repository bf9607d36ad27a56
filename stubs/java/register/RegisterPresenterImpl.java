package register;

/**
 * A plain stand-in for the presenter of the sign-in service's screen "Kayıt ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
public class RegisterPresenterImpl {

    private final RegisterFragment view;

    public RegisterPresenterImpl(RegisterFragment view) {
        this.view = view;
    }
}
