/*
 * Click handler that flips the selected state of the img_print_voice image, whose starting state
 * EditPrintDataObserver sets from the entry's print_voice flag being 1.
 */
package app.print.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.print.EditPrintActivity;

public final class PrintVoiceToggleClick implements View.OnClickListener {
    public final EditPrintActivity activity;

    public PrintVoiceToggleClick(EditPrintActivity editPrintActivity) {
        this.activity = editPrintActivity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatActivity activity = this.activity;
        // The view is looked up twice by this id, once to read its state and once to write the
        // negated value.
        int imgPrintVoice = R.id.img_print_voice;
        ((ImageView) activity.findViewById(imgPrintVoice))
                .setSelected(!((ImageView) activity.findViewById(imgPrintVoice)).isSelected());
    }
}
