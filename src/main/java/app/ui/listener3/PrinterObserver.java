/*
 * LiveData observer that takes the printer data out of each GoodsIndexEntity, stores it on
 * SettingExceptionActivity and then refreshes the printer text on screen.
 */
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
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // printers is replaced from each GoodsIndexEntity before updatePrintText is called. A null
        // entity throws here.
        this$0.setPrinters(it.getPrinter());
        // Runs after setPrinters, so the refresh sees the value just stored.
        this$0.updatePrintText();
    }

    public PrinterObserver(SettingExceptionActivity settingExceptionActivity) {
        this.activity = settingExceptionActivity;
    }
}
