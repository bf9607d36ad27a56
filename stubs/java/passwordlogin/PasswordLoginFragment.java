/*
 * A plain stand-in for the sign-in service's screen "Şifre ile giriş ekranı" (see login.StandInScreenFragment).
 */
package passwordlogin;

import com.sysabex.melvonia.client.model.RegionCode;
import login.StandInScreenFragment;

public class PasswordLoginFragment extends StandInScreenFragment {

    public static PasswordLoginFragment newInstance(boolean first, String second, String third, RegionCode regionCode, String fifth) {
        return withArguments(new PasswordLoginFragment(), first, second, third, regionCode, fifth);
    }

    @Override
    protected String getScreenName() {
        return "Şifre ile giriş ekranı";
    }
}
