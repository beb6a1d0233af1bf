/*
 * Builds PlatformMangerActivity's tab bar and pager from a PlatformEntry. The first nav item
 * becomes the selected tab and the nav adapter shows every nav item. Each nav item also gets a
 * PlatformNavFragment appended to the activity's pages. The pages are then wrapped in a
 * FragmentsAdapter on the viewpager, and the activity is registered as page-change listener.
 */
package app.ui.listener3;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.base.ui.BaseFragment;
import app.delivery.adapter.FragmentsAdapter;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PlatformEntry;
import com.zenrarel.delivery.entity.PlatformNavEntry;
import com.zenrarel.delivery.ui.user.PlatformMangerActivity;

import java.util.List;

public final class PlatformEntryObserver implements Observer {

    public final PlatformMangerActivity activity;

    public PlatformEntryObserver(PlatformMangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        PlatformEntry entry = (PlatformEntry) it;
        // get(0) needs a non-empty nav list; an empty one throws IndexOutOfBoundsException before
        // the tabs or pages change.
        activity.getNavAdapter().setSelectedNav(entry.getNav().get(0));
        activity.getNavAdapter().setList(entry.getNav());
        // One page per platform tab
        for (PlatformNavEntry nav : entry.getNav()) {
            // Each emission appends to activity.getPages(), so a second call adds a second set of
            // pages. Nothing is added while the list is null.
            List<BaseFragment> fragments = activity.getPages();
            if (fragments == null) {
                continue;
            }
            fragments.add(new PlatformNavFragment(nav));
        }
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        // ViewPager keeps up to 3 pages on each side of the current one, so with four or fewer
        // tabs every page stays alive.
        viewPager.setOffscreenPageLimit(3);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<BaseFragment> fragments = activity.getPages();
        // The adapter is built over the same list the loop appended to, so page positions follow
        // nav order.
        FragmentsAdapter adapter = new FragmentsAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(activity);
    }

}
