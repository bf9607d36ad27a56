package weblogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sysabex.melvonia.model.result.DGResult;
import com.sysabex.melvonia.model.result.DGResultType;

import network.DgUrls;
import util.DgLogger;
import util.DgStrings;
import util.DgUtils;

/**
 * Shows the server's web login page in a WebView: the given url, or with none the page whose
 * cookies DGLoginSession clears (getFastLoginUrl() + "weblogin"). The WebView shares the session's
 * cookies (DGLoginSession hands every server cookie to the WebView cookie store).
 *
 * <p>Result convention: the page ends the login by navigating (link, redirect or script) to a URL
 * with scheme "dglogin" and host "result". Its query decides the result, which is always returned
 * with RESULT_OK to the screen that started WebLoginActivity (request 666, the dispatcher):
 * <ul>
 * <li>{@code dglogin://result?error=<message>}: DGResult(ERROR_APPLICATON, message);</li>
 * <li>{@code dglogin://result?cancel=true}: DGResult(ERROR_USER_QUIT);</li>
 * <li>{@code dglogin://result?loginToken=<token>&clientSecret=<secret>}: DGResult(token,
 * SUCCESS_LOGIN), which the dispatcher passes on to the app;</li>
 * <li>{@code dglogin://result} with none of these: the extra "bundle.key.item.via.web" = true,
 * on which the dispatcher calls authorizeClientResult and follows the flow type of its answer
 * (CONTINUE_LOGIN gives the token and secret).</li>
 * </ul>
 * Parameters are checked in that order. A non-empty clientSecret is stored like any other client
 * secret in the last two cases (never with error or cancel). A page that fails to load shows an
 * error dialog and ends with DGResult(ERROR_APPLICATON).
 */
public class WebLoginFragment extends Fragment {

    public static final String RESULT_SCHEME = "dglogin";
    public static final String RESULT_HOST = "result";
    public static final String PARAM_LOGIN_TOKEN = "loginToken";
    public static final String PARAM_CLIENT_SECRET = "clientSecret";
    public static final String PARAM_ERROR = "error";
    public static final String PARAM_CANCEL = "cancel";

    private static final String ARG_URL = "bundle.key.item";
    private static final String EXTRA_RESULT = "bundle.key.item";
    private static final String EXTRA_VIA_WEB = "bundle.key.item.via.web";

    private WebView webView;
    private ProgressBar progressBar;
    private boolean finished;

    public static WebLoginFragment newInstance(String url) {
        WebLoginFragment fragment = new WebLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True for a URL of the result convention (see the class comment).
     */
    public static boolean isResultUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return RESULT_SCHEME.equalsIgnoreCase(uri.getScheme()) && RESULT_HOST.equalsIgnoreCase(uri.getHost());
    }

    /**
     * The result intent for a result URL, following the class comment. The client secret is not
     * stored here; see finishWithResultUrl.
     */
    public static Intent createResultIntent(Uri uri) {
        Intent data = new Intent();
        String error = uri.getQueryParameter(PARAM_ERROR);
        String loginToken = uri.getQueryParameter(PARAM_LOGIN_TOKEN);
        if (error != null) {
            data.putExtra(EXTRA_RESULT, new DGResult(DGResultType.ERROR_APPLICATON,
                    error.isEmpty() ? DGResultType.ERROR_APPLICATON.getResultMessage() : error));
        } else if ("true".equalsIgnoreCase(uri.getQueryParameter(PARAM_CANCEL))) {
            data.putExtra(EXTRA_RESULT, new DGResult(DGResultType.ERROR_USER_QUIT));
        } else if (!TextUtils.isEmpty(loginToken)) {
            data.putExtra(EXTRA_RESULT, new DGResult(loginToken, DGResultType.SUCCESS_LOGIN));
        } else {
            data.putExtra(EXTRA_VIA_WEB, true);
        }
        return data;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView = new WebView(context);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setUpWebView();

        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (TextUtils.isEmpty(url)) {
            url = DgUrls.getFastLoginUrl() + "weblogin";
        }
        if (savedInstanceState != null && webView.restoreState(savedInstanceState) != null) {
            DgLogger.log("DG_LOG: WebLoginFragment restored page state");
        } else if (isResultUrl(url)) {
            finishWithResultUrl(Uri.parse(url));
        } else {
            DgLogger.log("DG_LOG: WebLoginFragment loading web login page");
            webView.loadUrl(url);
        }
        return root;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Some redirects reach here without shouldOverrideUrlLoading.
                if (isResultUrl(url)) {
                    view.stopLoading();
                    finishWithResultUrl(Uri.parse(url));
                    return;
                }
                showProgress(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showProgress(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    onPageError(String.valueOf(error.getDescription()));
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    onPageError(description);
                }
            }
        });
    }

    /**
     * http and https stay in the WebView; a result URL ends the screen; any other scheme (tel:,
     * mailto:, ...) is handed to the system.
     */
    private boolean handleUrl(String url) {
        if (isResultUrl(url)) {
            finishWithResultUrl(Uri.parse(url));
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            DgLogger.logError("DG_LOG: WebLoginFragment no app for " + scheme);
        }
        return true;
    }

    private void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void onPageError(String description) {
        DgLogger.logError("DG_LOG: WebLoginFragment page error: " + description);
        showProgress(false);
        if (finished || getContext() == null) {
            return;
        }
        android.app.Dialog dialog = dialogs.DgDialogs.createDialog(getContext(),
                DgStrings.getString("popup.error.title"),
                DgStrings.getString("common.error"),
                DgStrings.getString("common.ok"),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishWith(applicationError());
                    }
                });
        if (dialog == null) {
            finishWith(applicationError());
        }
    }

    private static Intent applicationError() {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, new DGResult(DGResultType.ERROR_APPLICATON, DGResultType.ERROR_APPLICATON.getResultMessage()));
        return data;
    }

    private void finishWithResultUrl(Uri uri) {
        if (finished) {
            return;
        }
        String clientSecret = uri.getQueryParameter(PARAM_CLIENT_SECRET);
        boolean endsLogin = uri.getQueryParameter(PARAM_ERROR) == null
                && !"true".equalsIgnoreCase(uri.getQueryParameter(PARAM_CANCEL));
        // Kept only when the page does not end with an error or a cancel.
        if (endsLogin && !TextUtils.isEmpty(clientSecret)) {
            DgLogger.log("DG_LOG: WebLoginFragment putClientSecret");
            DgUtils.saveClientSecret(getContext(), clientSecret);
        }
        finishWith(createResultIntent(uri));
    }

    /**
     * Finishes the activity once, with RESULT_OK.
     */
    private void finishWith(Intent data) {
        Activity activity = getActivity();
        if (finished || activity == null) {
            return;
        }
        finished = true;
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(new WebViewClient());
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        progressBar = null;
        super.onDestroyView();
    }
}
