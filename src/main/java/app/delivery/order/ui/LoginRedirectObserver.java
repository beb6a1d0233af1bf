/*
 * Reacts to any LiveData emission, ignoring its value. It sends the user to the login screen,
 * clears the stored session and then finishes the host activity. The login screen is started
 * before the current activity is finished, so the user lands on login rather than back on this
 * screen.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.login.LoginActivity;
import app.base.UserSession;

public final class LoginRedirectObserver implements Observer {
    public final MineFragment owner;

    public LoginRedirectObserver(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment owner = this.owner;
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            AppUtils.startActivity(activity, LoginActivity.class);
        }
        UserSession session = UserSession.INSTANCE;
        // requireContext throws if the fragment is detached, unlike the null-checked getActivity
        // calls around it.
        Context context = owner.requireContext();
        session.clearSession(context);
        Activity current = owner.getActivity();
        if (current != null) {
            current.finish();
        }
    }
}
