/*
 * Rebuilds its child views from a TagAdapter whenever an adapter is set or reports a change, then
 * sends each tag tap through selection handling before the click listener. Old views are all
 * removed and new ones added in order, so a child's index matches its adapter position; doSelect
 * relies on that to find views. The selected positions live in mSelectedView. Each rebuild starts
 * them from the adapter's pre-checked set, and each child shows them through both its checked and
 * its selected state.
 */
package com.example.live.livebrostcastdemo.utils.historySearch;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

import com.example.live.livebrostcastdemo.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout filled by a TagAdapter. A tap on a tag goes to the OnTagClickListener; with
 * max_select set (1 = single choice, -1 = no limit, 0 = off, the default) taps also select
 * tags, which are shown checked/selected and reported to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * Read from max_select, default 0. A value of 0 turns selection off, 1 keeps one choice, a
     * negative value has no limit, and any other value caps the size of the set.
     */
    private int mSelectedMax;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, 0);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * The adapter must not be null. Any selection made so far is dropped and rebuilt from the
     * adapter's pre-checked positions.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        // Selections made by tapping are lost on every data change; only the adapter's pre-checked
        // list carries over.
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        // 5dp converted to pixels, e.g. 10px at density 2.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView.getLayoutParams() == null) {
                // A view inflated without a parent has no margins; give it some room.
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated first, so the click listener already sees the new
                    // checked state.
                    doSelect(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            // Pre-checked positions past the end of the list are never added, since only indices
            // below getCount are tested.
            boolean checked = preChecked.contains(i);
            if (checked) {
                mSelectedView.add(i);
            }
            setChildChecked(tagView, checked);
        }
    }

    private void doSelect(int position) {
        if (mSelectedMax == 0) {
            // Selection is off; a checkable tag keeps its state as drawn by the adapter.
            View child = getChildAt(position);
            // A Checkable view such as a compound button toggles itself when clicked, so its state
            // is put back to what mSelectedView holds.
            setChildChecked(child, mSelectedView.contains(position));
            return;
        }
        // Example with max 2 and {0, 3}: tapping 3 gives {0}. Tapping 5 leaves {0, 3} unchanged,
        // yet the listener is still told.
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1) {
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        }
        // Every child is redrawn because with max 1 another tag may just have been unchecked.
        for (int i = 0; i < getChildCount(); i++) {
            setChildChecked(getChildAt(i), mSelectedView.contains(i));
        }
        if (mOnSelectListener != null) {
            // Passes a copy, so the listener cannot change the layout's selection.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void setChildChecked(View child, boolean checked) {
        // Both states are set so that selectors keyed on either state_checked or state_selected
        // work.
        if (child instanceof Checkable) {
            ((Checkable) child).setChecked(checked);
        }
        child.setSelected(checked);
    }
}
