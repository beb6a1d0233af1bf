/*
 * Title bar LinearLayout that inflates v_top_title_bar into itself and sets up its left icon,
 * title, right text and right icon from TopTitleBar styled attributes read once in the
 * constructor. The public setters later toggle visibility or change the title text, and each one
 * checks its view for null first.
 */
package com.zenrarel.delivery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.delivery.R;

/**
 * 自定义标题栏
 */
public class TopTitleBar extends LinearLayout {

    public TextView title;
    public TextView rightText;
    public ImageView leftIcon, rightIcon;

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.v_top_title_bar, this, true);

        // Attributes are read by index into the TopTitleBar styleable. -1 marks "not set" for the
        // resource id and for both colors, and the left icon defaults to visible.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TopTitleBar);
        boolean isLeftVisible = ta.getBoolean(3, true);
        String rightText = ta.getString(2);
        int rightIconId = ta.getResourceId(1, -1);
        String title = ta.getString(5);
        int titleColor = ta.getColor(6, -1);
        int rightTxtColor = ta.getColor(0, -1);

        leftIcon = (ImageView) findViewById(R.id.leftIcon);
        if (!isLeftVisible)
            leftIcon.setVisibility(GONE);

        this.rightText = (TextView) findViewById(R.id.rightText);
        // Null when the attribute is absent, which leaves the layout's own text in place.
        if (rightText != null) {
            this.rightText.setText(rightText);
        }

        this.title = (TextView) findViewById(R.id.title);
        if (title != null) {
            this.title.setText(title);
        }
        if (titleColor!=-1) {
            this.title.setTextColor(titleColor);
        }

        rightIcon = (ImageView) findViewById(R.id.rightIcon);
        // The right icon is made visible only when a resource id is supplied; otherwise its layout
        // visibility is kept.
        if (rightIconId != -1) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconId);
        }
        if (rightTxtColor!=-1) {
            this.rightText.setTextColor(rightTxtColor);
        }
        // Returns the TypedArray to the system pool, so it must not be read after this point.
        ta.recycle();
    }

    /**
     * @param visible 控制左侧图标显示隐藏
     */
    public void setLeftVisible(boolean visible) {
        if (leftIcon != null)
            leftIcon.setVisibility(visible ?  VISIBLE : GONE);
    }

    public void setRightTvVisible(boolean visible) {
        if (rightText != null)
            rightText.setVisibility(visible ?  VISIBLE : GONE);
    }

    /**
     * @param visible 控制右侧图标显示隐藏
     */
    public void setRightVisible(boolean visible) {
        if (rightIcon != null)
            rightIcon.setVisibility(visible ?  VISIBLE : GONE);
    }

    public void setTitle(String strTitle) {
        if (title != null)
            title.setText(strTitle);
    }
}
