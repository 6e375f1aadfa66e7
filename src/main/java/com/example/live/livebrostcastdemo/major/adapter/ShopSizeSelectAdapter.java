/*
 * Works like ShopSelectAdapter, but for sub-spec values that use the checkbox flag accessors. A
 * click marks the bean, clears every other bean in the list, reports the position to the listener,
 * and then refreshes all rows. At most one sub-spec value stays selected, and each CheckBox shows
 * its bean's flag.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShopSizeSelectAdapter extends BaseQuickAdapter<GoodsSpecSkuBean.DataBean.SubSpecValsBean,BaseViewHolder> {


    public ShopSizeSelectAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final GoodsSpecSkuBean.DataBean.SubSpecValsBean bean) {
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        checkBox.setText(bean.getSpecVal());
        // The bean is the only source of the checked state, so each rebind overwrites whatever a
        // recycled view last showed.
        checkBox.setChecked(bean.isCheckbox());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setCheckbox(true);
                // This clears every index except the clicked one. With a four-item list and a
                // click at position 3, items 0 to 2 become false and item 3 stays true.
                MultipleCheck(getData(),baseViewHolder.getPosition());
                if (onItemClickListener != null){
                    onItemClickListener.OnClick(baseViewHolder.getPosition());
                }
                // Rebinding every row is what removes the ticks from rows that were not clicked.
                notifyDataSetChanged();
            }
        });
    }

    //取消其他项的选中
    private void MultipleCheck(List<GoodsSpecSkuBean.DataBean.SubSpecValsBean>list, int position) {
        for (int i = 0; i < list.size(); i++) {
             if (position != i) {
                list.get(i).setCheckbox(false);
            }
        }
    }

    //设置监听
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void OnClick(int position);
    }

}
