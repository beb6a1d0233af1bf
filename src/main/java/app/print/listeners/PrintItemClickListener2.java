/*
 * Item-click handler for the printer list. It takes the clicked PrintEntry, stores it in the
 * activity's intent extras and shows a two-button dialog built from the entry's extend data. The
 * dialog's top text is the extend title, and its title text is the extend content lines joined by
 * newlines and trimmed. The two buttons are labelled with the first two items of the extend button
 * list. PrintEntryNavigator receives the entry, the activity and the same extras bundle to handle
 * the dialog's buttons.
 */
package app.print.listeners;

import android.view.Gravity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.TwoButtonDialog;

import com.zenrarel.delivery.entity.ExtendPrint;
import com.zenrarel.delivery.entity.PrintEntry;
import com.zenrarel.delivery.ui.user.print.PrintListActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class PrintItemClickListener2 implements b.a.a.a.a.h.d_2 {
    public final PrintListActivity activity;

    public PrintItemClickListener2(PrintListActivity printListActivity) {
        this.activity = printListActivity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        PrintListActivity printListActivity = this.activity;
        Ref.ObjectRef<Bundle> extras = new Ref.ObjectRef<>();
        extras.element = printListActivity.getIntent().getExtras();
        PrintEntry printEntry = (PrintEntry) printListActivity.getAdapter().getItem(position);
        Bundle bundle = extras.element;
        // getExtras() returns null when the launching intent carried no extras. In that case the
        // entry is not stored and the navigator receives null.
        if (bundle != null) {
            bundle.putSerializable("entry", printEntry);
        }
        StringBuffer stringBuffer = new StringBuffer();
        ExtendPrint extend = printEntry.getExtend();
        // Each content line is followed by "\n", so ["A","B"] becomes "A\nB\n". The trim applied
        // later drops the trailing newline.
        if (extend != null) {
            Iterable iterable = extend.getContent();
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    stringBuffer.append((String) it.next());
                    stringBuffer.append("\n");
                }
            }
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(printListActivity);
        TextView titleTv = twoButtonDialog.titleTv;
        // Both text views are left-aligned because the title can hold several lines of content.
        titleTv.setGravity(Gravity.LEFT);
        TextView descTv = twoButtonDialog.descText;
        descTv.setGravity(Gravity.LEFT);
        ExtendPrint extend2 = printEntry.getExtend();
        twoButtonDialog.setTopText(extend2 == null ? null : extend2.getTitle());
        String content = stringBuffer.toString();
        twoButtonDialog.setTitleText(StringsKt.trim((CharSequence) content).toString());
        ExtendPrint extend3 = printEntry.getExtend();
        // Requires an extend with at least two button labels: index 0 labels the left button and
        // index 1 the right.
        twoButtonDialog.setLeftText((String) extend3.getBut().get(0));
        ExtendPrint extend4 = printEntry.getExtend();
        twoButtonDialog.setRightText((String) extend4.getBut().get(1));
        twoButtonDialog.setDialogListener(new PrintEntryNavigator(printEntry, printListActivity, extras.element));
        twoButtonDialog.showDialog();
    }
}
