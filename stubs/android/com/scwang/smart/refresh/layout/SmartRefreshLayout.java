// Replacement for SmartRefreshLayout (the served 2.0.x needs the old support library, whose resources aapt can't link beside androidx): a FrameLayout around one content view, with pull-to-refresh / pull-to-load gestures, state and listeners.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    protected RefreshState mState = RefreshState.None;
    protected View mRefreshContent;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mFooterNoMoreData = false;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mTouchY;
    private float mDragDistance;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children beyond one header, one footer and one content stay in place here, while the
        // library throws when given more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        updateComponents();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without a creator, no header or footer is made here; the library falls back to default
        // components of its own.
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        if (mRefreshContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!isComponent(child)) {
                    mRefreshContent = child;
                    break;
                }
            }
        }
    }

    private boolean isComponent(View view) {
        return (mRefreshHeader != null && mRefreshHeader.getView() == view)
                || (mRefreshFooter != null && mRefreshFooter.getView() == view);
    }

    /** Header and footer sit over the content's top and bottom edges, shown only while in use. */
    private void attachComponent(View view, int gravity) {
        if (view.getParent() == this) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The header and footer are laid over the content, which never moves. The library instead
        // offsets the content by the drag, so the header slides in above it.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private void updateComponents() {
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            attachComponent(header, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            header.setVisibility(mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh
                    || mState == RefreshState.ReleaseToRefresh ? VISIBLE : GONE);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            attachComponent(footer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            footer.setVisibility(mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad
                    || mState == RefreshState.ReleaseToLoad ? VISIBLE : GONE);
        }
    }

    /**
     * A new state only changes visibility here. The header and footer get none of the library's
     * state-change, moving or start-animator callbacks.
     */
    private void setState(RefreshState state) {
        mState = state;
        updateComponents();
    }

    // ---- gestures: a pull down at the content's top refreshes, a pull up at its bottom loads more

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragDistance = 0;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                mDragDistance = ev.getY() - mTouchY;
                if (mDragDistance > 0 && (canPullDown() || isPullingDown())) {
                    setState(mDragDistance >= mTriggerDistance ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (mDragDistance < 0 && (canPullUp() || isPullingUp())) {
                    setState(-mDragDistance >= mTriggerDistance ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else if (isPullingDown() || isPullingUp()) {
                    setState(RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                RefreshState state = mState;
                if (isPullingDown() || isPullingUp()) {
                    setState(RefreshState.None);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (state == RefreshState.ReleaseToRefresh) {
                        autoRefresh();
                    } else if (state == RefreshState.ReleaseToLoad) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isPullingDown() {
        return mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh;
    }

    private boolean isPullingUp() {
        return mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad;
    }

    // ---- RefreshLayout

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null && mRefreshHeader.getView().getParent() == this) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        updateComponents();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null && mRefreshFooter.getView().getParent() == this) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        footer.setNoMoreData(mFooterNoMoreData);
        updateComponents();
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        if (mState == RefreshState.Loading && noMoreData) {
            finishLoadMoreWithNoMoreData();
            return this;
        }
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    /** Ends a running refresh after {@code delayed} ms; a refresh also clears "no more data" unless told otherwise. */
    private void finishRefresh(int delayed, final Boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    setState(RefreshState.None);
                }
                if (noMoreData != null) {
                    setNoMoreData(noMoreData);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    private void finishLoadMore(int delayed, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    setState(RefreshState.None);
                }
                if (noMoreData) {
                    setNoMoreData(true);
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        finishRefresh(0, Boolean.FALSE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        finishRefresh(delayed, Boolean.FALSE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        finishRefresh(0, success ? Boolean.FALSE : null);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh(0, Boolean.TRUE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        finishLoadMore(0, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        finishLoadMore(delayed, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        // The success flag is ignored here, while the library passes it on to the footer to show a
        // failed load.
        finishLoadMore(0, false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0, true);
        return this;
    }

    /** Starts a refresh as if the user had pulled: the state becomes Refreshing and the listener is called. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // The state jumps straight to Refreshing and the listener runs at once; the library first
        // animates the header open before calling it.
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** Starts a load-more as if the user had pulled up; refused while "no more data" is set. */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on, as the real layout does. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // An earlier setEnableLoadMore(false) is overridden here. The library remembers that
        // manual setting and then leaves load-more off.
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }
}
