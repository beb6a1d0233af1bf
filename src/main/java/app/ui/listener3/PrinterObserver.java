package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.GoodsIndexEntity;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrinterObserver implements Observer {
    public final SettingExceptionActivity activity;

    @Override

    public final void onChanged(Object t) {
        SettingExceptionActivity this$0 = this.activity;
        GoodsIndexEntity it = (GoodsIndexEntity) t;
        int i = SettingExceptionActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // printer is replaced from each GoodsIndexEntity before refreshPrinter is called. A null
        // entity throws here.
        this$0.printer = it.getPrinter();
        this$0.refreshPrinter();
    }

    public PrinterObserver(SettingExceptionActivity settingExceptionActivity) {
        this.activity = settingExceptionActivity;
    }
}
