/*
 * Thickens text slightly by stroking each glyph's outline as well as filling it.
 */
package com.zenrarel.delivery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn in medium weight: between regular and bold, by a thin stroke around the glyphs.
 */
public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view's own paint is changed before the base class draws with it, and nothing here
        // resets it.
        Paint paint = getPaint();
        // In pixels, not dp, so the effect looks thinner on denser screens.
        paint.setStrokeWidth(0.8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
