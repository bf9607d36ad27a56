/*
 * A plain stand-in for the sign-in service's screen "Dijital kimlik ekranı" (see login.StandInScreenFragment).
 */
package digitalidentity;

import login.StandInScreenFragment;

public class DigitalIdentityFragment extends StandInScreenFragment {

    public static DigitalIdentityFragment newInstance(String first, String second, String third, int fourth) {
        return withArguments(new DigitalIdentityFragment(), first, second, third, fourth);
    }

    @Override
    protected String getScreenName() {
        return "Dijital kimlik ekranı";
    }
}
