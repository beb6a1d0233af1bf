/*
 * Fills the title and description views of the registration screen from the title string of the
 * registration info, which holds both parts.
 */
package app.login;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.RegisterInfoEntry;
import com.zenrarel.delivery.ui.login.RegActivity;
import com.zenrarel.delivery.widget.MediumTextView;

import java.util.List;

import kotlin.text.StringsKt;

public final class RegisterInfoObserver implements Observer {
    public final RegActivity host;

    public RegisterInfoObserver(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        RegisterInfoEntry entry = (RegisterInfoEntry) obj;
        String title = entry.getTitle();
        // A null or empty title leaves both views unchanged. The title must contain a "|" because
        // index 1 is read: "Open a shop|Fill in details" gives the title "Open a shop" and the
        // description "Fill in details".
        if (title != null && title.length() != 0) {
            // title and description are separated by "|"
            List list = StringsKt.split(entry.getTitle(), new String[]{"|"}, false, 0);
            ((MediumTextView) host.findViewById(R.id.tv_title)).setText((CharSequence) list.get(0));
            ((TextView) host.findViewById(R.id.tv_desc)).setText((CharSequence) list.get(1));
        }
    }
}
