/*
 * LinearLayoutManager whose smooth scrolls end with the target item centered in the RecyclerView
 * rather than merely made visible, using a nested LinearSmoothScroller with its own speed.
 */
package com.zenrarel.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());

        centerSmoothScroller.setTargetPosition(position);

        startSmoothScroll(centerSmoothScroller);

    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Distance from the view's center to the box's center, ignoring snapPreference: a box
            // of 0..1000 and a view of 800..1000 give 500 - 900 = -400, which shifts the item back
            // by 400 px.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel; at 480 dpi this is about 0.21 ms, so a 1000 px scroll takes
            // roughly 208 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }


}
