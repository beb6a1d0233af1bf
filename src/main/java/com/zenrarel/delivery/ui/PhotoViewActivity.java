/*
 * Shows one or more image strings in a swipeable PhotoViewPager, built in initView from the
 * launching intent's extras. The pager is bound through a PhotoPagerAdapter that also receives
 * this activity as its action listener. A single "image" extra takes precedence over the "images"
 * list, and the close button is routed through a PhotoViewCloseListener built from this activity.
 */
package com.zenrarel.delivery.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.delivery.adapter.PhotoPagerAdapter;
import app.ui.listener2.PhotoViewCloseListener;
import app.delivery.listener.PhotoActionListener;

import com.zenrarel.common.base.BaseActivity;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片查看
 */
public class PhotoViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PhotoActionListener {
    public static final int FIRST_PAGE = 0;
    /**
     * Starting page; stays 0 when the intent carries a single "image" extra, because only the list
     * branch reads "position".
     */
    public int position;
    public PhotoViewPager pager;
    public List<String> images;
    public PhotoPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_photo_view;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        pager = (PhotoViewPager) findViewById(R.id.pager);
        LinearLayout llTitle = (LinearLayout) findViewById(R.id.llTitle);
        PhotoViewCloseListener l = new PhotoViewCloseListener(this);
        findViewById(R.id.btnClose).setOnClickListener(l);

        // Without extras no adapter is set, so the pager stays empty and images stays null.
        if (bundle != null) {
            if (bundle.containsKey("image")) {
                images = new ArrayList<>(1);
                images.add(bundle.getString("image"));
            } else {
                position = bundle.getInt("position");
                images = bundle.getStringArrayList("images");
            }

            adapter = new PhotoPagerAdapter(this, images, this);
            pager.setAdapter(adapter);
            // Applied after setAdapter so the pager has pages to select; for example, position 2
            // with five images opens on the third.
            pager.setCurrentItem(position);
            pager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
