// Replacement for SmartRefreshLayout's MaterialHeader: a spinning progress circle shown above the content while refreshing.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    protected final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain indeterminate ProgressBar spins throughout; the library's arc follows the pull
        // distance first.
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
