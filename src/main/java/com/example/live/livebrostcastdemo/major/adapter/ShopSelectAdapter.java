/*
 * Shows spec values as a list of CheckBox rows where only one row stays checked. A click marks
 * that row's bean, clears the flag on every other bean in the adapter's list, reports the row
 * position to the registered listener, and then redraws the whole list so each CheckBox is reset
 * from its bean.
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

public class ShopSelectAdapter extends BaseQuickAdapter<GoodsSpecSkuBean.DataBean.SpecValsBean,BaseViewHolder> {


    public ShopSelectAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final GoodsSpecSkuBean.DataBean.SpecValsBean bean) {
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        checkBox.setText(bean.getSpecVal());
        // The tick is read only from the bean, so a recycled row cannot keep the tick of the item
        // it showed before.
        checkBox.setChecked(bean.isChecbox());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChecbox(true);
                // This runs after the clicked bean is marked and skips only the clicked index.
                // With three items and a click on index 1, items 0 and 2 end up false and item 1
                // stays true.
                MultipleCheck(getData(),baseViewHolder.getPosition());
                if (onItemClickListener != null){
                    onItemClickListener.OnClick(baseViewHolder.getPosition());
                }
                // A full refresh is needed because the other rows' CheckBoxes still show their old
                // ticks until they are bound again.
                notifyDataSetChanged();
            }
        });
    }

    //取消其他项的选中
    private void MultipleCheck(List<GoodsSpecSkuBean.DataBean.SpecValsBean>list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (position != i) {
                list.get(i).setChecbox(false);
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
