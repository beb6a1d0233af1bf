/*
 * Completes login once the config arrives. It saves the statistics URL and the socket flag in the
 * user session, starts cloud push, opens the main screen and closes the login screen.
 */
package app.login;

import android.app.Application;

import androidx.lifecycle.Observer;

import app.base.UserSession;

import com.zenrarel.delivery.App;
import com.zenrarel.delivery.entity.ConfigEntity;
import com.zenrarel.delivery.ui.MainActivity;
import com.zenrarel.delivery.ui.login.LoginActivity;

import app.util.AppUtils;

public final class LoginSuccessObserver implements Observer {
    public final LoginActivity host;

    public LoginSuccessObserver(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfigEntity entity = (ConfigEntity) obj;
        UserSession session = UserSession.INSTANCE;
        // The values are saved under the keys "static_key" and "config_is_socket" through
        // UserSession.
        session.saveString(host, "static_key", entity.getStatistics_url());
        session.saveString(host, "config_is_socket", entity.is_socket());
        App app = App.getInstance();
        Application application = host.getApplication();
        app.initCloudPush(application);
        AppUtils.startActivity(host, MainActivity.class);
        // Finishing after MainActivity starts takes the login screen off the back stack, so Back
        // does not return to it.
        host.finish();
    }
}
