/*
 * A plain stand-in for the presenter of the sign-in service's screen "GSM giriş ekranı": it only holds its
 * screen (see login.StandInScreenFragment).
 */
package gsmentry;

public class GsmEntryPresenterImpl {

    private final GsmEntryFragment view;

    public GsmEntryPresenterImpl(GsmEntryFragment view) {
        this.view = view;
    }
}
