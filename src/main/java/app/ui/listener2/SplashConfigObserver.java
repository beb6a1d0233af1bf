/*
 * On the splash screen, saves two values from each emitted ConfigEntity into UserSession. The
 * statistics URL goes under "static_key" and the is_socket value under "config_is_socket". A later
 * emission overwrites both keys.
 */
package app.ui.listener2;

import androidx.lifecycle.Observer;

import app.base.UserSession;

import com.zenrarel.delivery.entity.ConfigEntity;
import com.zenrarel.delivery.ui.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashConfigObserver implements Observer {
    public final SplashActivity activity;

    public SplashConfigObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        ConfigEntity configEntity = (ConfigEntity) obj;
        int defaultFlag = SplashActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // A null emission fails here at the first getter, before anything is saved.
        UserSession.INSTANCE.saveString(splashActivity, "static_key", configEntity.getStatistics_url());
        UserSession.INSTANCE.saveString(splashActivity, "config_is_socket", configEntity.is_socket());
    }
}
