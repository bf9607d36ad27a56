/*
 * Base activity for the login screens: it restores session state, closes with an error result if
 * the session lacks required values, and otherwise sets up the layout, toolbar, accessibility and
 * close button. The results it sets itself use RESULT_OK with a DGResult under "bundle.key.item",
 * so an error or a user quit is told apart by that extra, not by the result code. Subclasses can
 * override the layout, container and coordinator ids, and showFragment swaps the container's
 * content.
 */
package com.sysabex.melvonia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sysabex.melvonia.model.result.DGResult;
import com.sysabex.melvonia.model.result.DGResultType;

import util.FragmentUtil;
import util.ViewAccessibility;

public abstract class DgBaseActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageButton closeButton;
    /**
     * Set to true in onCreate when the launch intent marks this as the first screen; back then
     * reports a user quit.
     */
    public Boolean firstScreen = false;

    /**
     * Returns false as soon as any required session value is null. The return values of
     * getAppConfig and of the config map size are ignored, so a null config map never fails the
     * check. The last test requires a non-null unique id.
     */
    private boolean checkSession() {
        DGLoginSession.getInstance().getAppConfig();
        if (DGLoginSession.getInstance().getAppId() == null) {
            return false;
        }
        if (DGLoginSession.getInstance().getContextUrlAppId() == null) {
            return false;
        }
        if (DGLoginSession.getInstance().getAutoLoginOnly() == null) {
            return false;
        }
        if (DGLoginSession.getInstance().getConfigMap() != null) {
            DGLoginSession.getInstance().getConfigMap().size();
        }
        if (DGLoginSession.getInstance().getLanguage() == null) {
            return false;
        }
        if (DGLoginSession.getInstance().isDarkMode() == null) {
            return false;
        }
        if (DGLoginSession.getInstance().getEnv() == null) {
            return false;
        }

        return DGLoginSession.getInstance().getUniqueId() != null;
    }

    /**
     * Reports an application error as RESULT_OK with a DGResult extra, then finishes.
     */
    private void finishWithError() {
        final Intent data = new Intent();
        data.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, DGResultType.ERROR_APPLICATON.getResultMessage()));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Nullable
    protected Object getIntentExtra(final String key) {
        // Returns null instead of throwing when there is no intent or it has no extras.
        return getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras().get(key) : null;
    }

    /**
     * closeButton is only assigned in onCreate, so this must not run before then.
     */
    protected void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    public void showFragment(final Fragment fragment, final boolean showAnimation) {
        // Uses the fragment's own tag, which is null for a fragment that has not yet been added.
        FragmentUtil.replaceFragment(getSupportFragmentManager(), getContainerId(), fragment, fragment.getTag(), showAnimation);
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.dg_activity_base;
    }

    @IdRes
    protected int getContainerId() {
        return R.id.frame_layout_container;
    }

    @IdRes
    protected int getCoordinatorId() {
        return R.id.coordinatorLayout;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK results from request codes 666, 555 or 444 are passed up unchanged
            // and end this activity; all others stop here.
            if (requestCode == 666 || requestCode == 555 || requestCode == 444) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the quit result is set, the default back handling still runs.
        if (firstScreen) {
            final Intent data = new Intent();
            data.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_USER_QUIT));
            setResult(Activity.RESULT_OK, data);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring before the check lets a recreated activity pass it using the values that
        // onSaveInstanceState saved.
        DGLoginSession.getInstance().restoreState(savedInstanceState, this);

        if (!checkSession()) {
            finishWithError();
            // Returning here skips inflation, so toolbar and closeButton stay null on this path.
            return;
        }

        setContentView(getLayoutResId());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        closeButton = (ImageButton) findViewById(R.id.imageViewClose);

        final ViewAccessibility viewAccessibility = new ViewAccessibility(this);
        final ViewGroup v = (ViewGroup) this.findViewById(getCoordinatorId());
        viewAccessibility.applyTo(v);
        viewAccessibility.applyTo(toolbar);

        toolbar.setTitle("");
        toolbar.setSubtitle("");
        setSupportActionBar(toolbar);

        // The first screen keeps the close button and hides the up arrow; any other screen hides
        // the close button.
        if (getIntent().getBooleanExtra("bundle.key.item.is.first.screen", false)) {
            firstScreen = true;
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } else {
            hideCloseButton();
        }

        // Close-disabled hides both the up arrow and the close button, whatever the first-screen
        // flag says.
        if (getIntent().getBooleanExtra("bundle.key.item.is.close.disabled", false)) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            hideCloseButton();
        }

        // A navigation tap finishes without setting a result, unlike the close button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });

        // Reports the same user-quit result as pressing back on the first screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final Intent data = new Intent();
                data.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_USER_QUIT));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rechecked on every resume, so a session cleared while the screen was paused ends it with
        // an error.
        if (!checkSession()) {
            finishWithError();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate.
        DGLoginSession.getInstance().saveState(outState);
    }
}
