/*
 * A plain stand-in for the sign-in service's screen "Hızlı giriş seçenekleri ekranı" (see login.StandInScreenFragment).
 */
package mcloginoptions;

import android.os.Bundle;
import login.StandInScreenFragment;

public class MCLoginOptionsFragment extends StandInScreenFragment {

    public static MCLoginOptionsFragment newInstance(Bundle bundle) {
        return withArguments(new MCLoginOptionsFragment(), bundle);
    }

    @Override
    protected String getScreenName() {
        return "Hızlı giriş seçenekleri ekranı";
    }
}
