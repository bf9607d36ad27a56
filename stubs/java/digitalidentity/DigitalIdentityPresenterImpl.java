/*
 * A plain stand-in for the presenter of the sign-in service's screen "Dijital kimlik ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package digitalidentity;

public class DigitalIdentityPresenterImpl {

    private final DigitalIdentityFragment view;

    public DigitalIdentityPresenterImpl(DigitalIdentityFragment view) {
        this.view = view;
    }
}
