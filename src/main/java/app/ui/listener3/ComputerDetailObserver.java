/*
 * Fills ComputerActivity's detail section from each PcEntry: its title, its URL, and a bulleted
 * description built from the entry's description list.
 */
package app.ui.listener3;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PcEntry;
import com.zenrarel.delivery.ui.user.ComputerActivity;
import com.zenrarel.delivery.widget.MediumTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Lambda表达式，显示详情
 */
public final class ComputerDetailObserver implements Observer<PcEntry> {

    public final ComputerActivity activity;

    public ComputerDetailObserver(ComputerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(PcEntry pcEntry) {
        ComputerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((TextView) activity.findViewById(R.id.tv_pc_title)).setText(pcEntry.getTitle());
        ((MediumTextView) activity.findViewById(R.id.tv_pc_url)).setText(pcEntry.getUrl());
        // Each item becomes "▪ item" plus a blank line; trimming then drops the trailing newlines,
        // so ["A", "B"] shows as "▪ A", a blank line, then "▪ B". An empty list leaves the
        // description empty.
        StringBuilder sb = new StringBuilder();
        for (String next : pcEntry.getDescription_list()) {
            sb.append("▪ ");
            sb.append(next);
            sb.append("\n\n");
        }
        ((TextView) activity.findViewById(R.id.tv_desc)).setText(StringsKt.trim(sb));
    }
}
