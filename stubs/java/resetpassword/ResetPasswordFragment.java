/*
 * A plain stand-in for the sign-in service's screen "Şifre sıfırlama ekranı" (see login.StandInScreenFragment).
 */
package resetpassword;

import com.sysabex.melvonia.client.model.RegionCode;
import login.StandInScreenFragment;

public class ResetPasswordFragment extends StandInScreenFragment {

    public static ResetPasswordFragment newInstance(String gsm, String email, RegionCode regionCode) {
        return withArguments(new ResetPasswordFragment(), gsm, email, regionCode);
    }

    @Override
    protected String getScreenName() {
        return "Şifre sıfırlama ekranı";
    }
}
