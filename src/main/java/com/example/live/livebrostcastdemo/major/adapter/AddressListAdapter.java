/*
 * Binds each saved delivery address to a swipeable row that shows the name with the phone number,
 * the joined address, an edit icon, a default checkbox and a delete button. Clicks are passed on
 * by row position to three optional callbacks, which the host registers through the setters. If a
 * callback is not set, its click does nothing beyond local view updates. The default checkbox also
 * writes its new state into the bound item and redraws that row. The checkbox is disabled whenever
 * the list holds exactly one address.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.AddressListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import org.jetbrains.annotations.NotNull;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {
    /**
     * These callbacks stay null until the matching setter runs, and every click handler below
     * checks for null before calling them.
     */
    private onItemCompileClickListener onItemCompileListener;
    private onCheckboxClickListener onitemCheckboxListener;
    private onDeleteClickListener onItemDeleteClick;

    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final AddressListBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_name, item.getName() + " " + item.getMobile());
        SwipeMenuLayout swipeMenuLayout = baseViewHolder.getView(R.id.swipe);
        // Province, city, district and detail are joined with no separator, so province A, city B,
        // district C and detail D show as ABCD.
        baseViewHolder.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getDetailedAddress());
        baseViewHolder.getView(R.id.iv_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemCompileListener != null) {
                    onItemCompileListener.OnClick(baseViewHolder.getPosition());
                }
            }
        });
        final TextView defaultText = baseViewHolder.getView(R.id.tv_moren);
        final CheckBox mCheckbox = baseViewHolder.getView(R.id.checkbox);
        // The checked state and the default label are both set in every bind because rows are
        // recycled and could otherwise keep another address's state.
        mCheckbox.setChecked(item.isDefaultStatus());
        if (!item.isDefaultStatus()) {
            defaultText.setVisibility(View.GONE);
        } else {
            defaultText.setVisibility(View.VISIBLE);
        }
        // With a single address the checkbox cannot be toggled, so that address keeps the default
        // state it arrived with. Both branches reset the enabled state because rows are recycled.
        if (getData().size() == 1) {
            mCheckbox.setEnabled(false);
            mCheckbox.setClickable(false);
        } else {
            mCheckbox.setEnabled(true);
            mCheckbox.setClickable(true);
        }
        mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guards the single-address case a second time, in case a click still reaches
                // the handler.
                if (getData().size() == 1) {
                    return;
                }
                item.setDefaultStatus(mCheckbox.isChecked());
                if (onitemCheckboxListener != null) {
                    onitemCheckboxListener.OnClick(baseViewHolder.getPosition(), mCheckbox.isChecked());
                }
                // Only this row is redrawn, so the default label follows the new checkbox state.
                // Other rows that were marked default are not cleared here.
                notifyItemChanged(baseViewHolder.getAdapterPosition());
            }
        });

        baseViewHolder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDeleteClick != null) {
                    onItemDeleteClick.OnClick(baseViewHolder.getPosition());
                    // The swipe menu closes only when a delete callback is set.
                    swipeMenuLayout.quickClose();
                }

            }
        });


    }

    public interface onItemCompileClickListener {
        void OnClick(int pos);

    }

    public interface onCheckboxClickListener {
        void OnClick(int pos, boolean isCheckbox);

    }

    public interface onDeleteClickListener {
        void OnClick(int pos);

    }

    public void setOnItemCompileClickListener(onItemCompileClickListener onItemCompileClickListener) {
        this.onItemCompileListener = onItemCompileClickListener;
    }

    public void setOnItemCheckboxClickListener(onCheckboxClickListener onCheckboxClickListener) {
        this.onitemCheckboxListener = onCheckboxClickListener;
    }
    public void setOnDeleteClickListerner(onDeleteClickListener onDeleteClickListerner) {
        this.onItemDeleteClick= onDeleteClickListerner;
    }
}
