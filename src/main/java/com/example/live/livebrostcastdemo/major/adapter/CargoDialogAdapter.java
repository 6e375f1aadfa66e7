/*
 * Lists selectable causes as checkbox rows, each showing its cause text and the checked state
 * stored in the item. A click stores the new state in the tapped item, clears every other item and
 * then redraws the whole list. As a result at most one cause stays checked, and unchecking the
 * current one leaves none checked.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.CauseBean;

import org.jetbrains.annotations.NotNull;

public class CargoDialogAdapter extends BaseQuickAdapter<CauseBean, BaseViewHolder> {
    public CargoDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final CauseBean item) {
        final CheckBox checkbox1 = baseViewHolder.getView(R.id.checkbox1);
        baseViewHolder.setText(R.id.tv_1, item.getCause());
        // The checked state is restored from the item on every bind, because rows are recycled.
        checkbox1.setChecked(item.isCheckbox());

        checkbox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tapped item takes the box's already toggled state, so a second tap on a
                // checked cause clears it.
                item.setCheckbox(checkbox1.isChecked());

                // keep only one cause selected
                for (int i = 0; i< getData().size(); i++){
                    // The position is read when the click happens, so the tapped row is the one
                    // skipped.
                    if (i != baseViewHolder.getAdapterPosition()){
                        getData().get(i).setCheckbox(false);
                    }
                }
                // Every row is redrawn because any row may have just been unchecked.
                notifyDataSetChanged();
            }
        });
    }
}
