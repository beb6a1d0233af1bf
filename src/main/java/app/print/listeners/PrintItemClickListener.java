/*
 * Item click handler for the print settings list. It reads the clicked PrintEntry from the
 * activity's adapter and, depending on whether the entry has a name, opens either
 * PrintListActivity or EditPrintActivity. In both cases it passes isAdd and the entry id in a
 * Bundle.
 */
package app.print.listeners;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.entity.PrintEntry;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;
import com.zenrarel.delivery.ui.user.print.PrintListActivity;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

import app.util.AppUtils;

public final class PrintItemClickListener implements b.a.a.a.a.h.d_2 {
    public final PrintSettingActivity activity;

    public PrintItemClickListener(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        PrintSettingActivity activity = this.activity;
        String name = ((PrintEntry) activity.getAdapter().getItem(position)).getName();
        // An entry without a name has no printer yet, so a new one gets added
        boolean isAdd;
        // Null and empty names both count as add. For example, a name of "" gives isAdd true and
        // opens PrintListActivity, while any non-empty name opens EditPrintActivity.
        if (name != null && name.length() != 0) {
            isAdd = false;
        } else {
            isAdd = true;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", isAdd);
        // The id is put in the bundle in both cases, so either screen receives the entry's id
        // alongside isAdd.
        bundle.putString("id", ((PrintEntry) activity.getAdapter().getItem(position)).getId());
        if (isAdd) {
            AppUtils.startActivity(activity, PrintListActivity.class, bundle);
        } else {
            AppUtils.startActivity(activity, EditPrintActivity.class, bundle);
        }
    }
}
