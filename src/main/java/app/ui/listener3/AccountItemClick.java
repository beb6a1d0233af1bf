/*
 * Routes a tapped account row to one of two screens. It reads the AccountContentEntry at the
 * position. When its customer has no QR code, it opens AccountAddActivity with the item and the
 * activity's keyword. Otherwise it opens ServiceQrActivity with the customer's title, QR code and
 * message. A missing customer counts the same as an empty code, so both lead to the form.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import b.a.a.a.a.h.d_2;

import com.zenrarel.delivery.entity.AccountContentEntry;
import com.zenrarel.delivery.entity.Customer2Entry;
import com.zenrarel.delivery.ui.user.AccountActivity;
import com.zenrarel.delivery.ui.user.AccountAddActivity;
import com.zenrarel.delivery.ui.user.ServiceQrActivity;

import app.util.AppUtils;

public final class AccountItemClick implements d_2 {
    public final AccountActivity activity;

    public AccountItemClick(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        AccountActivity activity = this.activity;
        AccountContentEntry mAccountContentEntry = (AccountContentEntry) activity.getAdapter().getItem(position);
        Customer2Entry mCustomer2Entry = mAccountContentEntry.getCustomer();
        String qrCode = mCustomer2Entry == null ? null : mCustomer2Entry.getQr_code();
        // no QR code: open the account form instead of the QR page
        boolean flag = qrCode == null || qrCode.length() == 0;
        if (flag) {
            Bundle bd = new Bundle();
            // The whole item is passed as a Parcelable under "item", so the entry type must
            // implement Parcelable or this cast throws. The keyword travels under the key "url".
            bd.putParcelable("item", (Parcelable) activity.getAdapter()
                    .getItem(position));
            bd.putString("url", activity.getKeyword());

            AppUtils.startActivity(activity, AccountAddActivity.class, bd);
        } else {
            Bundle bd = new Bundle();
            bd.putString("title", "账号管理");
            // Each extra fetches the item at the same position again. This branch needs a
            // non-empty code, so the customer is non-null here and the null checks never yield
            // null.
            Customer2Entry mCustomer2Entry1 = ((AccountContentEntry) activity.getAdapter().getItem(position))
                    .getCustomer();
            bd.putString("qr_title", mCustomer2Entry1 == null ? null : mCustomer2Entry1.getTitle());
            Customer2Entry mCustomer2Entry2 = ((AccountContentEntry) activity.getAdapter().getItem(position))
                    .getCustomer();
            bd.putString("qr_url", mCustomer2Entry2 == null ? null : mCustomer2Entry2.getQr_code());
            Customer2Entry mCustomer2Entry3 = ((AccountContentEntry) activity.getAdapter().getItem(position))
                    .getCustomer();
            bd.putString("qr_msg", mCustomer2Entry3 == null ? null : mCustomer2Entry3.getMsg());
            AppUtils.startActivity(activity, ServiceQrActivity.class, bd);
        }
    }
}
