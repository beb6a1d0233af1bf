// Replacement for SmartRefreshLayout's BallPulseFooter: three pulsing balls shown below the content while loading more.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class BallPulseFooter extends View implements RefreshFooter {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mNormalColor = 0xffeeeeee;
    protected int mAnimatingColor = 0xffe75946;
    protected final float mRadius;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setMinimumWidth((int) (mRadius * 12));
    }

    public BallPulseFooter setAnimatingColor(@ColorInt int color) {
        mAnimatingColor = color;
        invalidate();
        return this;
    }

    public BallPulseFooter setNormalColor(@ColorInt int color) {
        mNormalColor = color;
        invalidate();
        return this;
    }

    /** The balls have no "no more data" look. */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The animation here follows visibility alone. The library's footer starts animating when
        // the layout calls its start-animator callback during loading, and this class never
        // receives that call.
        boolean animating = getVisibility() == VISIBLE;
        long now = SystemClock.uptimeMillis();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float phase = (float) Math.abs(Math.sin((now / 300.0) + i * 0.8));
            mPaint.setColor(animating ? mAnimatingColor : mNormalColor);
            canvas.drawCircle(cx + (i - 1) * mRadius * 3, cy, mRadius * (animating ? 0.6f + 0.4f * phase : 1f), mPaint);
        }
        if (animating) {
            postInvalidateDelayed(50);
        }
    }
}
