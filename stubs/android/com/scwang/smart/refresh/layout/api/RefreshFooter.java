// Replacement for SmartRefreshLayout's RefreshFooter: the view shown below the content while loading more.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    /** Shows or hides the "no more data" look; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
