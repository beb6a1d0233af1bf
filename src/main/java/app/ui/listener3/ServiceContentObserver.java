/*
 * Fills the service screen's two lists from an observed list of content groups. With two groups,
 * the first feeds the system list and its title, and the second feeds the other list and its
 * title. With one group, only the other list and its title are filled.
 */
package app.ui.listener3;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ServiceContentEntry;
import com.zenrarel.delivery.ui.user.ServiceActivity;

import java.util.List;

public final class ServiceContentObserver implements Observer {

    public final ServiceActivity activity;

    public ServiceContentObserver(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List it = (List) o;
        // Any other size, such as 0 or 3, leaves both lists and both titles unchanged.
        if (it.size() == 2) {
            activity.getSysContentAdapter().setList(((ServiceContentEntry) it.get(0)).getList());
            activity.getContentAdapter().setList(((ServiceContentEntry) it.get(1)).getList());
            ((TextView) activity.findViewById(R.id.tv_title_sys)).setText(((ServiceContentEntry) it.get(0)).getTitle());
            ((TextView) activity.findViewById(R.id.tv_title_other)).setText(((ServiceContentEntry) it.get(1)).getTitle());
        } else if (it.size() == 1) {
            activity.getContentAdapter().setList(((ServiceContentEntry) it.get(0)).getList());
            ((TextView) activity.findViewById(R.id.tv_title_other)).setText(((ServiceContentEntry) it.get(0)).getTitle());
        }
    }
}
