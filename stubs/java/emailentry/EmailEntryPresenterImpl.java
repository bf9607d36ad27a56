/*
 * A plain stand-in for the presenter of the sign-in service's screen "E-posta giriş ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package emailentry;

public class EmailEntryPresenterImpl {

    private final EmailEntryFragment view;

    public EmailEntryPresenterImpl(EmailEntryFragment view) {
        this.view = view;
    }
}
