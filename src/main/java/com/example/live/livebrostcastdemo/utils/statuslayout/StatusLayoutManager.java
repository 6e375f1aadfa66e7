/*
 * Builds one FrameLayout that holds the content view plus the loading, empty, error and
 * network-error views, and shows one at a time. A Builder collects layout ids, where 0 means not
 * set. The manager inflates the content at construction and each status layout the first time its
 * show method runs, then keeps it. Every show method ends in showOnly, which does nothing when its
 * view was never set. The caller adds getRootLayout to its own hierarchy.
 */
package com.example.live.livebrostcastdemo.utils.statuslayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 描述：状态布局管理器，在内容、加载中、空数据、错误、网络错误布局之间切换。
 * 状态布局在第一次显示时才加载，未设置的状态不做切换。
 */
public class StatusLayoutManager {

    private final Context context;
    private final FrameLayout rootLayout;
    private final int contentLayoutId;
    private final int emptyDataLayoutId;
    private final int errorLayoutId;
    private final int loadingLayoutId;
    private final int netWorkErrorLayoutId;
    private final int netWorkErrorRetryViewId;
    private final OnRetryListener onRetryListener;

    private View contentView;
    private View emptyDataView;
    private View errorView;
    private View loadingView;
    private View netWorkErrorView;

    private StatusLayoutManager(Builder builder) {
        this.context = builder.context;
        this.contentLayoutId = builder.contentLayoutId;
        this.emptyDataLayoutId = builder.emptyDataLayoutId;
        this.errorLayoutId = builder.errorLayoutId;
        this.loadingLayoutId = builder.loadingLayoutId;
        this.netWorkErrorLayoutId = builder.netWorkErrorLayoutId;
        this.netWorkErrorRetryViewId = builder.netWorkErrorRetryViewId;
        this.onRetryListener = builder.onRetryListener;
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // With no content layout, showContent does nothing.
        if (contentLayoutId != 0) {
            // The parent is passed with attachToRoot false so the root's XML layout params are
            // kept; the view is then added explicitly.
            contentView = LayoutInflater.from(context).inflate(contentLayoutId, rootLayout, false);
            rootLayout.addView(contentView);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Nothing here attaches this view, so the caller must place it in its hierarchy.
     */
    public View getRootLayout() {
        return rootLayout;
    }

    public void showContent() {
        showOnly(contentView);
    }

    public void showLoading() {
        // Inflated once and reused, so later calls only switch visibility.
        if (loadingView == null) {
            loadingView = inflateStatus(loadingLayoutId);
        }
        showOnly(loadingView);
    }

    public void showEmptyData() {
        if (emptyDataView == null) {
            emptyDataView = inflateStatus(emptyDataLayoutId);
        }
        showOnly(emptyDataView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = inflateStatus(errorLayoutId);
        }
        showOnly(errorView);
    }

    public void showNetWorkError() {
        if (netWorkErrorView == null) {
            netWorkErrorView = inflateStatus(netWorkErrorLayoutId);
            // The retry click is wired once, on first inflation. With no retry id, or no view with
            // that id, taps do nothing.
            if (netWorkErrorView != null && netWorkErrorRetryViewId != 0) {
                View retryView = netWorkErrorView.findViewById(netWorkErrorRetryViewId);
                if (retryView != null) {
                    retryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener may be null, in which case the tap is ignored.
                            if (onRetryListener != null) {
                                onRetryListener.onRetry();
                            }
                        }
                    });
                }
            }
        }
        showOnly(netWorkErrorView);
    }

    /**
     * Returns null for an unset id. The new view starts GONE, so adding it does not cover the view
     * shown now.
     */
    private View inflateStatus(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, rootLayout, false);
        view.setVisibility(View.GONE);
        rootLayout.addView(view);
        return view;
    }

    /**
     * 只显示给定的布局，其余隐藏；给定布局为空（未设置）时不切换。
     */
    private void showOnly(View shown) {
        if (shown == null) {
            return;
        }
        // Children are the content first, then the status views in the order they were first
        // shown. Each one is set, so no earlier view stays visible.
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each id starts at 0, meaning that state is not set. Each call to build makes a separate root
     * layout and views.
     */
    public static final class Builder {

        private final Context context;
        private int contentLayoutId;
        private int emptyDataLayoutId;
        private int errorLayoutId;
        private int loadingLayoutId;
        private int netWorkErrorLayoutId;
        private int netWorkErrorRetryViewId;
        private OnRetryListener onRetryListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(int layoutId) {
            this.contentLayoutId = layoutId;
            return this;
        }

        public Builder emptyDataView(int layoutId) {
            this.emptyDataLayoutId = layoutId;
            return this;
        }

        public Builder errorView(int layoutId) {
            this.errorLayoutId = layoutId;
            return this;
        }

        public Builder loadingView(int layoutId) {
            this.loadingLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorView(int layoutId) {
            this.netWorkErrorLayoutId = layoutId;
            return this;
        }

        public Builder netWorkErrorRetryViewId(int viewId) {
            this.netWorkErrorRetryViewId = viewId;
            return this;
        }

        public Builder onRetryListener(OnRetryListener onRetryListener) {
            this.onRetryListener = onRetryListener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
