/*
 * A plain stand-in for the presenter of the sign-in service's screen "E-posta güncelleme ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package updateregisteredemail;

public class UpdateRegisteredEmailPresenterImpl {

    private final UpdateRegisteredEmailFragment view;

    public UpdateRegisteredEmailPresenterImpl(UpdateRegisteredEmailFragment view) {
        this.view = view;
    }
}
