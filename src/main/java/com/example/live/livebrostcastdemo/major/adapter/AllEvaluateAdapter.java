/*
 * Binds one product review per row: the reviewer's avatar, name, time, like count, optional text,
 * gender icon, spec values and a three-column grid of attached pictures and videos. Before the
 * grid is filled, each attachment is tagged with an mType taken from its type string. A new
 * EvaluatePhotoAdapter is then built for the row with the activity and the row position. Toggling
 * the like checkbox reports the row position and the new checked state to the registered like
 * listener, and the item itself is not changed here.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.OrderListBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AllEvaluateAdapter extends BaseQuickAdapter<OrderListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Null until setOnItemLikeClickListener runs, and the like click is ignored while it is null.
     */
    private OnItemLikeClickListener onItemLikegClickListener;
    /**
     * Passed to each nested EvaluatePhotoAdapter.
     */
    private final Activity mActivity;

    public AllEvaluateAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final OrderListBean.DataBean.RecordsBean item) {

        ImageView headImageViews = baseViewHolder.getView(R.id.iv_headImgUrl);
        ImageView iv_sex = baseViewHolder.getView(R.id.iv_sex);
        // dontAnimate skips Glide's transition, so a recycled avatar is swapped directly.
        Glide.with(getContext())
                .load(item.getHeadImgUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(headImageViews);

        baseViewHolder.setText(R.id.tv_name, item.getName());
        baseViewHolder.setText(R.id.tv_time, item.getEvaluateTime());
        // Appending an empty string turns the count into a String before it is set as text.
        baseViewHolder.setText(R.id.tv_like_count, item.getClickGoodCount()+"");
        TextView contentTextView = baseViewHolder.getView(R.id.tv_content);
        if (TextUtils.isEmpty(item.getContent())) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_content,  item.getContent());
        }
        final CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        // Only the value 1 shows the like as checked. A value of 0 or any other value shows it
        // unchecked.
        checkBox.setChecked(item.getIsClickGood() == 1);
        // 0 selects the iv_red drawable and 1 selects iv_nan. Any other value leaves the image
        // view as it was.
        switch (item.getSex()){
            case 0:
                iv_sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_red));
                break;
            case 1:
                iv_sex.setImageDrawable(getContext().getResources().getDrawable(R.drawable.iv_nan));
                break;
        } ;
        RecyclerView rc_List = baseViewHolder.getView(R.id.rc_list);
        List<OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean> evaluateAnnexList = item.getEvaluateAnnexList();
        if (evaluateAnnexList.size() >0){
            rc_List.setVisibility(View.VISIBLE);
            for (int i = 0;i<evaluateAnnexList.size();i++){
                // An attachment whose type equals video_type gets mType 1, and all others get 0.
                // This writes into the item's own list, so the tag stays on the data after
                // binding.
                if (evaluateAnnexList.get(i).getType().equals("video_type")){
                    evaluateAnnexList.get(i).setmType(1);
                }else {
                    evaluateAnnexList.get(i).setmType(0);
                }
            }
            GridLayoutManager layoutManager =new GridLayoutManager(getContext(),3);
            rc_List.setLayoutManager(layoutManager);
            // A new nested adapter is created on every bind, and it receives the outer row's
            // position as read at that moment.
            EvaluatePhotoAdapter evaluatePhotoAdapter = new EvaluatePhotoAdapter(mActivity,baseViewHolder.getAdapterPosition());
            rc_List.setAdapter(evaluatePhotoAdapter);
            evaluatePhotoAdapter.setList(evaluateAnnexList);
        }else {
            rc_List.setVisibility(View.GONE);
        }

        List<OrderListBean.DataBean.RecordsBean.SpecListBean> specList = item.getSpecList();
        // At most the first two spec values are shown, for example "Red/XL". An empty list clears
        // the text.
        if (specList.size() >1){
            baseViewHolder.setText(R.id.tv_spec,specList.get(0).getSpecValue()+ "/"+specList.get(1).getSpecValue());
        }else if(specList.size() >0){
            baseViewHolder.setText(R.id.tv_spec,specList.get(0).getSpecValue());
        }else {
            baseViewHolder.setText(R.id.tv_spec,"");
        }

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, and isChecked already holds the
                // toggled state by then.
                if (onItemLikegClickListener != null) {
                    onItemLikegClickListener.OnClick(baseViewHolder.getAdapterPosition(), checkBox.isChecked());
                }
            }
        });
    }

    public void setOnItemLikeClickListener(OnItemLikeClickListener onItemLikegClickListener) {
        this.onItemLikegClickListener = onItemLikegClickListener;
    }

    public interface OnItemLikeClickListener {
        void OnClick(int pos, boolean isCheckbox);

    }

}
