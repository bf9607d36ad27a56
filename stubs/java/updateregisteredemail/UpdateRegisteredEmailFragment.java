/*
 * A plain stand-in for the sign-in service's screen "E-posta güncelleme ekranı" (see login.StandInScreenFragment).
 */
package updateregisteredemail;

import login.StandInScreenFragment;

public class UpdateRegisteredEmailFragment extends StandInScreenFragment {

    public static UpdateRegisteredEmailFragment newInstance(String gsm) {
        return withArguments(new UpdateRegisteredEmailFragment(), gsm);
    }

    @Override
    protected String getScreenName() {
        return "E-posta güncelleme ekranı";
    }
}
