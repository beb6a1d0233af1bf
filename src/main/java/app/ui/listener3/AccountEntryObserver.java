/*
 * Applies each loaded account entry to the account screen. It stores the entry's URL as the
 * activity keyword and replaces the adapter's list with the entry's items. It then rewires the
 * tips layout so a tap opens that same entry's URL.
 */
package app.ui.listener3;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.AccountEntry;
import com.zenrarel.delivery.ui.user.AccountActivity;

public final class AccountEntryObserver implements Observer {

    public final AccountActivity activity;

    public AccountEntryObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        AccountEntry it = (AccountEntry) o;
        activity.setKeyword(it.getUrl());
        activity.getAdapter().setList(it.getList());
        ((LinearLayout) activity.findViewById(R.id.layout_tips)).setOnClickListener(new AccountUrlClickListener(activity, it));
    }
}
