/*
 * Editor action listener for the address search field that reacts only to the search action. An
 * empty et_search shows a prompt toast. Otherwise it hides the keyboard, stores the text as the
 * activity's keywords and calls searchPlaces. The return value tells the framework whether the
 * action was consumed.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchAddressActivity activity;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        SearchAddressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId != 3) {
            // Other actions are not consumed, so the field's default handling still applies to
            // them.
            return false;
        }
        int searchId = R.id.et_search;
        if (TextUtils.isEmpty(((EditText) this$0.findViewById(searchId)).getText().toString())) {
            AppUtils.showToast(this$0, "请输入");
            // The action is consumed even when the field is empty, so no search runs and the
            // default handling is skipped.
            return true;
        }
        AppUtils.hideKeyboard(this$0, (EditText) this$0.findViewById(searchId));
        // Whitespace-only text passes the empty check and is stored and searched as it is. The
        // keywords are set before searchPlaces is called.
        this$0.setKeyWords(((EditText) this$0.findViewById(searchId)).getText().toString());
        this$0.searchPlaces();
        return true;
    }

    public SearchEditorActionListener(SearchAddressActivity searchAddressActivity) {
        this.activity = searchAddressActivity;
    }
}
