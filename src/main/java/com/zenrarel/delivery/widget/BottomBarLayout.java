/*
 * Builds a horizontal row of equal-width tabs from a list of TabEntity values, each tab a vertical
 * column with an icon over a title. setTabList rebuilds every child; a tap clears the selected
 * flag on all children, selects the tapped tab and then reports its position to the listener set
 * through setOnItemClickListener. Selection is kept only in the children's selected state, which a
 * view group passes down to its icon and title so their selectors can follow it.
 */
package com.zenrarel.delivery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrarel.delivery.entity.TabEntity;

import java.util.List;

/**
 * 底部导航栏: one tab (icon above title) per TabEntity; the selected tab shows its selected state.
 */
public class BottomBarLayout extends LinearLayout {

    /**
     * Null until setOnItemClickListener is called; taps still move the selection without one.
     */
    private TabSelectListener listener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs; icon is the icon selector, iconPress the title colour selector.
     */
    public void setTabList(List<TabEntity> tabs) {
        // Old tabs are removed first, so a second call replaces the bar instead of extending it;
        // no tab starts selected.
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TabEntity tab = tabs.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(getContext());
            icon.setImageResource(tab.getIcon());
            // 24dp in pixels, e.g. 72px at density 3.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            item.addView(icon, new LayoutParams(size, size));

            TextView title = new TextView(getContext());
            title.setText(tab.getName());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setTextColor(ContextCompat.getColorStateList(getContext(), tab.getIconPress()));
            item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // Copied into a final local so the click listener can capture this tab's position.
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelection();
                    v.setSelected(true);
                    if (listener != null) {
                        listener.onTabSelected(index);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar equally: four tabs take a quarter each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnItemClickListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Unselects every tab.
     */
    public void clearSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public interface TabSelectListener {
        void onTabSelected(int index);
    }
}
