/*
 * Click handler that negates the selected state of an auto-print image on the edit printer screen.
 * EditPrintDataObserver sets that image's starting state from the entry's mt_print flag being 1.
 */
package app.print.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class MeituanAutoToggleClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public MeituanAutoToggleClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        // The view is looked up twice by this id, once to read and once to write.
        int imgMeituanAuto = R.id.img_meituan_auto;
        ((ImageView) activity.findViewById(imgMeituanAuto))
                .setSelected(!((ImageView) activity.findViewById(imgMeituanAuto)).isSelected());
    }
}
