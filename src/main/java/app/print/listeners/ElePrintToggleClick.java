/*
 * Click handler that flips the selected state of the img_ele_auto image, whose starting state
 * EditPrintDataObserver sets from the entry's ebe_print flag.
 */
package app.print.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class ElePrintToggleClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public ElePrintToggleClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        // The view is looked up twice by this id, once to read its state and once to write the
        // negated value.
        int imgEleAuto = R.id.img_ele_auto;
        ((ImageView) activity.findViewById(imgEleAuto)).setSelected(!((ImageView) activity.findViewById(imgEleAuto)).isSelected());
    }
}
