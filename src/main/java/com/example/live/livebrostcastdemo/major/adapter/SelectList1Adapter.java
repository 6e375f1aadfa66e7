/*
 * Shows the price-range filters as a single-choice checkbox list whose selection state lives in
 * each bean's checkbox flag. A click marks the tapped bean as checked, clears every other bean
 * through MultipleCheckbox, and then redraws all rows from the beans. The checkbox views therefore
 * always end up matching the list data.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.SelectedListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectList1Adapter extends BaseQuickAdapter<SelectedListBean.DataBean.PriceSelectedListBean, BaseViewHolder> {

    public SelectList1Adapter(int layoutItem) {
        super(layoutItem);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SelectedListBean.DataBean.PriceSelectedListBean s) {
        CheckBox mCheckbox = baseViewHolder.getView(R.id.checkbox);
        mCheckbox.setChecked(s.isCheckbox());
        mCheckbox.setText(s.getPriceRange());
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is set to true whatever the view's toggled state is. Tapping a row that
                // is already checked leaves it checked once the refresh redraws it.
                s.setCheckbox(true);
                List<SelectedListBean.DataBean.PriceSelectedListBean> data = getData();
                //判断只能选一个
                MultipleCheckbox(data,baseViewHolder.getPosition());
                // A full refresh is needed because the other rows' checkbox views still show their
                // old state until they are rebound from their now-cleared beans.
                notifyDataSetChanged();
            }
        });

    }
    /**
     * 判断只能选择其中一个
     */
    private void MultipleCheckbox(List<SelectedListBean.DataBean.PriceSelectedListBean> mList,int position) {
        // Every index except the tapped one is cleared. For example, with three ranges and a tap
        // on index 1, indices 0 and 2 are set to false and index 1 keeps true.
        for (int i = 0; i < mList.size(); i++) {
            if (position != i) {
                mList.get(i).setCheckbox(false);
            }
        }
    }
}
