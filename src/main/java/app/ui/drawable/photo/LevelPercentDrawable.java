/*
 * Drawable that paints nothing and exists only to receive level changes. It turns each level into
 * a percentage label on the progress text of its attached listener.
 */
package app.ui.drawable.photo;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.delivery.adapter.ImagePreviewAdapter;

import com.zenrarel.delivery.widget.MyPhotoView;

import java.text.MessageFormat;

public class LevelPercentDrawable extends Drawable {

    public MyPhotoView.LoadSuccessListener listener;

    @Override
    public void draw(@NonNull Canvas canvas) {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean onLevelChange(int level) {
        // With no listener the level is ignored. With one, integer division truncates, so level
        // 4567 becomes 45 and shows as "45%", and 10000 shows as "100%".
        if (listener != null) {
            // the level runs from 0 to 10000, shown as a percentage
            level = level / 100;
            ((ImagePreviewAdapter.ProgressListener) listener).progressText.setText(MessageFormat.format("{0}%", level));
        }
        // Returning true reports that the new level changed the drawable's state.
        return true;
    }
}
