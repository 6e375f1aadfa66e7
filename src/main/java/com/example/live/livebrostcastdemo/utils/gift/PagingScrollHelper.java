package com.example.live.livebrostcastdemo.utils.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move a whole page at a time: a fling or a drag of
 * more than half a page goes to the next or previous page, a shorter drag springs back. The
 * listener is told the page index once a page has settled.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private ValueAnimator mAnimator;
    /**
     * Current scroll offset in pixels, kept from the scroll callbacks.
     */
    private int offsetX = 0;
    /**
     * Offset of the page last settled on; a drag or fling moves on from this page.
     */
    private int startX = 0;

    private final RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            snapToPage(velocityX);
            return true;
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // A drag let go without a fling: more than half a page moves on, less springs back.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !isAnimating()) {
                int width = pageWidth();
                int moved = offsetX - startX;
                int velocity = 0;
                if (width > 0 && Math.abs(moved) > width / 2) {
                    velocity = moved > 0 ? 1 : -1;
                }
                snapToPage(velocity);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            offsetX += dx;
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        mRecyclerView.setOnFlingListener(mOnFlingListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        updateLayoutManger();
    }

    /**
     * Called after the RecyclerView's layout manager is set or changed: starts again from page 0.
     */
    public void updateLayoutManger() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        offsetX = 0;
        startX = 0;
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Shows the page holding the item at position.
     */
    public void scrollToPosition(int position) {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
        // The layout manager jumps without scroll callbacks, so the offset is read back after the
        // next layout.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                offsetX = mRecyclerView.computeHorizontalScrollOffset();
                startX = offsetX;
                notifyPage();
            }
        });
    }

    private int pageWidth() {
        return mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
    }

    private int getPageIndex() {
        int width = pageWidth();
        return width <= 0 ? 0 : Math.round(offsetX * 1f / width);
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    /**
     * Scrolls to the page the drag started on, moved one page in the direction of velocity.
     */
    private void snapToPage(int velocity) {
        int width = pageWidth();
        if (width <= 0) {
            return;
        }
        int page = Math.round(startX * 1f / width);
        if (velocity > 0) {
            page++;
        } else if (velocity < 0) {
            page--;
        }
        int maxOffset = Math.max(0, mRecyclerView.computeHorizontalScrollRange() - width);
        int target = Math.max(0, Math.min(page * width, maxOffset));
        if (isAnimating()) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(offsetX, target);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                mRecyclerView.scrollBy(value - offsetX, 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startX = offsetX;
                notifyPage();
            }
        });
        mAnimator.start();
    }

    private void notifyPage() {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageChange(getPageIndex());
        }
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
