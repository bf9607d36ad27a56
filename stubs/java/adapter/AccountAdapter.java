/*
 * A plain stand-in for the sign-in service's list of remembered accounts (the active sessions
 * screen): one row per account with its number (or email), which logs in with it, and a remove
 * button. It shows the list it is given, so the screen's changes to that list show after
 * notifyDataSetChanged.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.melvonia.client.model.Account;

import java.util.List;

/**
 * Builds each row in code as a horizontal LinearLayout with a weighted name TextView and a remove
 * Button, showing the msisdn or, when that is null, the email. Both click handlers read the
 * listener fields at click time, so listeners set after binding still apply.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.Holder> {

    private final List<Account> accounts;
    private AccountItemListener itemListener;
    private AccountItemListener removeListener;

    public AccountAdapter(List<Account> accounts) {
        this.accounts = accounts;
    }

    public void setOnItemClickListener(AccountItemListener listener) {
        itemListener = listener;
    }

    public void setOnRemoveClickListener(AccountItemListener listener) {
        removeListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button remove = new Button(parent.getContext());
        remove.setText("\u00d7");
        row.addView(remove);
        return new Holder(row, name, remove);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final Account account = accounts.get(position);
        holder.name.setText(account.getMsisdn() != null ? account.getMsisdn() : account.getEmail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(account, holder.getBindingAdapterPosition());
                }
            }
        });
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (removeListener != null) {
                    removeListener.onItemClick(account, holder.getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button remove;

        Holder(View row, TextView name, Button remove) {
            super(row);
            this.name = name;
            this.remove = remove;
        }
    }
}
