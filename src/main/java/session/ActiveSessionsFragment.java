/*
 * Displays the accounts passed in through the fragment arguments and turns user actions into
 * SessionPresenter calls. Tapping an account either asks for its login type or logs in
 * automatically, the remove control opens a confirmation dialog that triggers removal, and the
 * new-user button opens the login page. Results come back through the SessionView callbacks, which
 * either start the next flow activity or update the list. The presenter arrives through onResult,
 * so it has to be set before the list is used, and onDestroy cancels its outstanding requests.
 */
package session;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.melvonia.BaseLoginFragment;
import com.sysabex.melvonia.R;
import com.sysabex.melvonia.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.melvonia.client.dto.request.RemoveAccountRequestDto;
import com.sysabex.melvonia.client.dto.response.AutoLoginForAccountResponseDto;
import com.sysabex.melvonia.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.melvonia.client.dto.response.RemoveAccountResponseDto;
import com.sysabex.melvonia.client.model.Account;
import com.sysabex.melvonia.client.model.FlowType;
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity;
import com.sysabex.melvonia.view.DGButton;

import java.util.ArrayList;
import java.util.List;

import request.CancelableRequest;
import util.DgUtils;
import util.ViewAccessibility;
import adapter.AccountAdapter;
import adapter.AccountItemListener;

/**
 * Shows the active sessions as a list. Selecting an account logs in with it,
 * and an account can be removed from the list after a confirmation dialog.
 *
 * @see AccountAdapter
 * @see AutoLoginForAccountRequestDto
 * @see RemoveAccountRequestDto
 * @see GetLoginTypeForAccountRequestDto
 */
public class ActiveSessionsFragment extends BaseLoginFragment implements SessionView {
    private TextView titleView;
    private TextView descriptionView;
    private TextView noAccountView;

    private RecyclerView accountList;
    private DGButton newUserButton;
    /**
     * Set only in onResult, which SessionPresenterImpl's constructor calls. The click handlers use
     * it without a null check, so a presenter must have been created for this view before any list
     * interaction.
     */
    private SessionPresenter presenter;
    /**
     * A holder to refer the selected account to be removed. We will remove it from the whole
     * list
     */
    private Account selectedAccount;
    /**
     * This is the same list object that initViews reads from the arguments and hands to the
     * adapter. onAccountRemoved edits it in place instead of reassigning it.
     */
    private List<Account> accounts;

    private AccountAdapter adapter;

    /**
     * A reference to currently visible dialog.
     */
    private Dialog removeDialog;
    private CancelableRequest pendingCall;

    /**
     * Creates an {@link ActiveSessionsFragment} with the provided account list.
     *
     * @param accounts the accounts to show
     * @return a new {@link ActiveSessionsFragment} with the accounts
     */
    public static ActiveSessionsFragment newInstance(List<Account> accounts) {
        Bundle bundle = new Bundle();
        // The accounts are copied into an ArrayList because Bundle.putSerializable needs a
        // Serializable value and the given List type may not be one. initViews reads it back under
        // the same key.
        bundle.putSerializable("bundle.key.item", new ArrayList<>(accounts));
        ActiveSessionsFragment fragment = new ActiveSessionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dg_fragment_activesessions;
    }

    @Override
    protected void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.textViewTitle);
        noAccountView = (TextView) view.findViewById(R.id.textViewNoAccount);
        descriptionView = (TextView) view.findViewById(R.id.textViewDescription);
        accountList = (RecyclerView) view.findViewById(R.id.recyclerView);
        newUserButton = (DGButton) view.findViewById(R.id.buttonNewUser);

        // This is an unchecked cast of the list stored by newInstance. It relies on the fragment
        // having been created through newInstance; otherwise getArguments() returns null.
        accounts = (List<Account>) getArguments().getSerializable("bundle.key.item");
        adapter = new AccountAdapter(accounts);

        accountList.setLayoutManager(new LinearLayoutManager(getContext()));
        accountList.setHasFixedSize(true);
        accountList.setNestedScrollingEnabled(false);

        accountList.setAdapter(adapter);

        titleView.setText(translate("accountmngpage.title"));
        descriptionView.setText(translate("accountmngpage.desc"));
        newUserButton.setText(translate("accountmngpage.remove.link.text"));
        // An empty list shows only the no-account message. onAccountRemoved repeats this branch
        // when the last account is removed.
        if (accounts.isEmpty()) {
            noAccountView.setText(translate("accountmngpage.noaccount"));
            noAccountView.setVisibility(View.VISIBLE);
            accountList.setVisibility(View.GONE);
        } else {
            noAccountView.setVisibility(View.GONE);
            accountList.setVisibility(View.VISIBLE);
        }

        adapter.setOnItemClickListener(new AccountItemListener() {
            @Override
            public void onItemClick(final Object item, final int position) {
                Account account = (Account) item;
                // Accounts that need a login first fetch their login type, and the others log in
                // automatically. Either way the outcome arrives in onLoginTypeLoaded or
                // onAutoLoginLoaded, or in the matching error callback.
                if (account.isLoginRequired()) {
                    GetLoginTypeForAccountRequestDto loginTypeRequest = new GetLoginTypeForAccountRequestDto();
                    loginTypeRequest.setId(account.getId());
                    presenter.getLoginType(loginTypeRequest);
                } else {
                    AutoLoginForAccountRequestDto requestDto = new AutoLoginForAccountRequestDto();
                    requestDto.setId(account.getId());
                    presenter.autoLogin(requestDto);
                }
            }
        });

        adapter.setOnRemoveClickListener(new AccountItemListener() {
            @Override
            public void onItemClick(final Object item, final int position) {
                final String removeTitle = translate("accountmngpage.popup.remove.title");
                final String removeDesc = translate("accountmngpage.popup.remove.description");
                final String removeAcceptButton = translate("accountmngpage.popup.remove.button.accept");
                final String removeDeclineButton = translate("accountmngpage.popup.remove.button.decline");
                // This runs only when the accept button is pressed. The account is stored in
                // selectedAccount at that moment so onAccountRemoved knows which one to drop. A
                // second confirmation before the first response arrives would overwrite it.
                View.OnClickListener safeAction = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemoveAccountRequestDto requestDto = new RemoveAccountRequestDto();
                        Account account = (Account) item;
                        selectedAccount = account;
                        requestDto.setId(account.getId());
                        presenter.removeAccount(requestDto);
                        if (removeDialog != null) {
                            removeDialog.dismiss();
                        }
                    }
                };
                // The decline button gets a null action. The dialog is kept in removeDialog so the
                // accept action can dismiss it after sending the request.
                removeDialog = createDialogWithSecondary(removeTitle, removeDesc, removeAcceptButton, safeAction, removeDeclineButton, null);
            }
        });

        newUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent showLoginPageIntent = DGDispatcherActivity.getIntentForFlowType(getActivity(), FlowType.SHOW_LOGIN_PAGE);
                // Every flow started here and in the login result callbacks uses the same request
                // code, 666.
                startActivityForResult(showLoginPageIntent, 666);
            }
        });

    }

    @Override
    protected void attachViewHelper(ViewAccessibility accessibility) {
        accessibility.applyTitle(titleView);
        accessibility.applyDescription(descriptionView);
        accessibility.applyDescription(noAccountView);
        accessibility.applyButton(newUserButton);
    }

    @Override
    protected String getScreenName() {
        return "Aktif oturumlar ekranı";
    }

    @Override
    public void onAccountRemoved(RemoveAccountResponseDto response) {
        List<Account> dataList = new ArrayList<>();
        for (Account account : accounts) {
            // Keeps every account whose id differs from the confirmed one. For example, ids [1, 2,
            // 3] with selected id 2 yield [1, 3].
            if (account.getId() != selectedAccount.getId()) {
                dataList.add(account);
            }
        }
        // The list is refilled in place so the instance given to the adapter stays the same before
        // notifyDataSetChanged.
        accounts.clear();
        accounts.addAll(dataList);
        adapter.notifyDataSetChanged();
        // This only switches to the empty state. A non-empty result leaves the visibility as it
        // was.
        if (accounts.isEmpty()) {
            noAccountView.setText(translate("accountmngpage.noaccount"));
            noAccountView.setVisibility(View.VISIBLE);
            accountList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRemoveAccountError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void onResult(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {
        hideLoadingDialog();
    }

    @Override
    public void onLoginTypeLoaded(GetLoginTypeResponseDto response) {
        FlowType flowType = response.getResultStatus().getFlowType();
        // The server's flow type picks the next screen, and the whole response is passed along as
        // bundle extras. A null intent starts nothing.
        Intent intent = DGDispatcherActivity.getIntentForFlowTypeWithBundle(getActivity(), flowType, DgUtils.toBundle(response));
        if (intent != null) {
            startActivityForResult(intent, 666);
        }
    }

    @Override
    public void onLoginTypeError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void onAutoLoginLoaded(AutoLoginForAccountResponseDto response) {
        FlowType flowType = response.getResultStatus().getFlowType();
        // Works the same way as onLoginTypeLoaded, using the auto-login response.
        Intent intent = DGDispatcherActivity.getIntentForFlowTypeWithBundle(getActivity(), flowType, DgUtils.toBundle(response));
        if (intent != null) {
            startActivityForResult(intent, 666);
        }
    }

    @Override
    public void onAutoLoginError(String msg) {
        showErrorMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's in-flight server calls before the fragment is destroyed.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (pendingCall != null) {
            pendingCall.cancelRequests();
        }
        super.onDestroy();
    }

}
