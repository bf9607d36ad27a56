package util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions of the login screens.
 */
public final class FragmentUtil {

    private FragmentUtil() {
    }

    /**
     * Replaces whatever is in the container. With showAnimation the change fades in and out.
     */
    public static void replaceFragment(FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment, String tag, boolean showAnimation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (showAnimation) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment, tag);
        transaction.commit();
    }
}
