/*
 * Item frames are computed once per layout pass into allItemFrames in content coordinates, and
 * offsetX says which part of that content is on screen. Scrolling clamps offsetX to the content,
 * then scraps every child and adds back only those whose frame meets the visible window, so no
 * view is kept off screen. scrollToPosition only sets the offset to a page start and asks for a
 * new layout.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages placed side by side: each page is a grid of rows x columns items,
 * filled row by row, and the list scrolls horizontally one page width per page. For example,
 * with 2 rows and 4 columns, item 9 is the second item of the second page's first row.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private final int onePageSize;
    private final SparseArray<Rect> allItemFrames = new SparseArray<>();
    private int offsetX = 0;
    private int totalWidth = 0;
    private int itemWidth = 0;
    /**
     * Size of one grid cell, set in onLayoutChildren and used by fill for the exact measure.
     */
    private int itemHeight = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, and during pre-layout, all views are removed and the scroll resets to the
        // start.
        if (getItemCount() == 0 || state.isPreLayout()) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        // Integer division: 1080 px over 4 columns gives 270 px per cell, and any remainder is
        // left empty.
        itemWidth = getUsableWidth() / columns;
        itemHeight = getUsableHeight() / rows;
        // Rounds up, e.g. 10 items with 8 per page give 2 pages and a content width of 2160 px at
        // 1080 px per page.
        int pageCount = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pageCount * getUsableWidth();
        allItemFrames.clear();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            // Example with 2 x 4 cells of 270 px: item 9 is on page 1 at index 1, so left = 1080 +
            // 270 = 1350 and top = 0.
            int left = page * getUsableWidth() + (index % columns) * itemWidth;
            int top = (index / columns) * itemHeight;
            allItemFrames.put(i, new Rect(left, top, left + itemWidth, top + itemHeight));
        }
        // Keeps a previous offset inside the new content; with a single page the upper bound is 0.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - getUsableWidth()));
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns only the part of dx that fits, e.g. at offset 1000 with a maximum of 1080 a dx
        // of 200 moves 80; RecyclerView takes a smaller return as reaching the edge.
        int newOffset = Math.max(0, Math.min(offsetX + dx, totalWidth - getUsableWidth()));
        int result = newOffset - offsetX;
        offsetX = newOffset;
        offsetChildrenHorizontal(-result);
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return result;
    }

    /**
     * Adds the items whose frame is on screen at the current offset.
     */
    private void fill(RecyclerView.Recycler recycler) {
        Rect visible = new Rect(offsetX, 0, offsetX + getUsableWidth(), getUsableHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = allItemFrames.get(i);
            if (frame == null || !Rect.intersects(visible, frame)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, frame.left - offsetX + getPaddingLeft(), frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(), frame.bottom + getPaddingTop());
        }
    }

    @Override
    public void scrollToPosition(int position) {
        int page = position / onePageSize;
        // Goes to the start of the item's page, not to the item itself; the offset is clamped in
        // the next onLayoutChildren.
        offsetX = page * getUsableWidth();
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }
}
