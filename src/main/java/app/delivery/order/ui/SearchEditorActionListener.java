/*
 * Handles the keyboard's search action in SearchBillActivity. An empty search box shows a toast;
 * otherwise the keyboard is hidden and the entered text is passed, with the currently selected
 * typeId, to the order list fragment's search. Any other editor action is left unhandled.
 */
package app.delivery.order.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.home.SearchBillActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBillActivity owner;

    public SearchEditorActionListener(SearchBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        SearchBillActivity owner = this.owner;
        boolean handled = false;
        // Returning true only for IME_ACTION_SEARCH consumes that action even when the text is
        // empty, so it is not passed on to default handling; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            int searchId = R.id.et_search;
            if (TextUtils.isEmpty(((EditText) owner.findViewById(searchId)).getText().toString())) {
                AppUtils.showToast(owner, "\u8bf7\u8f93\u5165");
            } else {
                AppUtils.hideKeyboard(owner, (EditText) owner.findViewById(searchId));
                String keyword = ((EditText) owner.findViewById(searchId)).getText().toString();
                owner.getOrderFragment().search(keyword, owner.typeId);
            }
            handled = true;
        }
        return handled;
    }
}
