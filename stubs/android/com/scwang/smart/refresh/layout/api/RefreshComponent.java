// Replacement for SmartRefreshLayout's RefreshComponent (the served 2.0.x is built on the old support library): a header or footer view.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshComponent {
    @NonNull
    View getView();
}
