/*
 * Renders one after-sale request per row: a product picture with rounded corners, the title,
 * price, quantity, apply time, up to two spec values and an optional status note. The second
 * button opens the return-details screen for the request's id, using the activity given at
 * construction. The request's status string decides the first button's label and visibility. A
 * click on it hands the row position and that label to the registered cancel listener.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.LoadPostInfoBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn.SalesReturnDetailsActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AfterSaleAdapter extends BaseQuickAdapter<LoadPostInfoBean.DataBean.RecordsBean, BaseViewHolder> {
   /**
    * Set through setOnItemCancelClickListener. While it is null, the first button's click does
    * nothing.
    */
   private OnItemCancelClickListener onItemClickListener;
    /**
     * Used to start the details screen from the second button.
     */
    private final Activity mActivity;

    public void setOnItemCancelClickListener(OnItemCancelClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AfterSaleAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(@NotNull final BaseViewHolder baseViewHolder, final LoadPostInfoBean.DataBean.RecordsBean item) {
        baseViewHolder.setText(R.id.tv_postsaleStatus, item.getPostsaleTypeDetail());
        final ImageView photoView =  baseViewHolder.getView(R.id.iv_photo);
        // The corner radius is 5 passed through Utils.dip2px with the row's context, and a new
        // transform is built on every bind.
        CornerTransform transformation = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transformation.setExceptCorner(false, false, false, false);

        // The placeholder shows while the picture loads, and the error drawable shows if loading
        // fails.
        Glide.with(getContext())
                .load(item.getGoodsSkuPicUrl())
                .transform(transformation)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .into(photoView);
        baseViewHolder.setText(R.id.tv_content, item.getGoodsTitle());
        baseViewHolder.setText(R.id.tv_price, item.getGoodsSkuPrice());
        baseViewHolder.setText(R.id.tv_applyTime, item.getApplyTime());
        // The quantity gets an x prefix, so a count of 2 reads x2.
        baseViewHolder.setText(R.id.tv_count, "x" + item.getSkuNum());
        List<LoadPostInfoBean.DataBean.RecordsBean.SpecListBean> specDetails = item.getSpecDetails();

        // Only one or two spec values are shown, joined with "/" as in "Red/XL". With none or more
        // than two, the attribute text is cleared.
        if (specDetails.size() == 1) {
            baseViewHolder.setText(R.id.tv_attribute, specDetails.get(0).getSpecValue());
        } else if (specDetails.size() == 2) {
            baseViewHolder.setText(R.id.tv_attribute, specDetails.get(0).getSpecValue() + "/" + specDetails.get(1).getSpecValue());
        } else {
            baseViewHolder.setText(R.id.tv_attribute, "");
        }
        TextView statusDescView = baseViewHolder.getView(R.id.tv_statusDesc);
        // TextUtils.isEmpty is true for null as well as for an empty string, so both hide the
        // note. Visibility is set in both branches because rows are recycled.
        if (TextUtils.isEmpty(item.getStatusDesc())) {
            statusDescView.setVisibility(View.GONE);
        } else {
            baseViewHolder.setText(R.id.tv_statusDesc, item.getStatusDesc());
            statusDescView.setVisibility(View.VISIBLE);
        }
        final Button btn1 = baseViewHolder.getView(R.id.btn_1);
        final View btn2 = baseViewHolder.getView(R.id.btn_2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, SalesReturnDetailsActivity.class);
                intent.putExtra("postsaleId", item.getId());
                mActivity.startActivity(intent);
            }
        });
        // Requests waiting for audit or shipment get the cancel label (取消申请, cancel application).
        // The four statuses in the next branch get the delete label (删除记录, delete record). Any
        // other status hides the button.
        if (item.getPostsaleStatus().equals("wait_audit") || item.getPostsaleStatus().equals("wait_out")) {
            btn1.setText("取消申请");
            btn1.setVisibility(View.VISIBLE);
        } else if (item.getPostsaleStatus().equals("apply_cancel") || item.getPostsaleStatus().equals("audit_fail") || item.getPostsaleStatus().equals("refund_success") || item.getPostsaleStatus().equals("inspection_fail")) {
            btn1.setText("删除记录");
            btn1.setVisibility(View.VISIBLE);
        } else {
            btn1.setVisibility(View.GONE);
        }

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, not at bind time. The trimmed
                    // label is the only sign of which action was chosen, so the receiver tells
                    // cancel from delete by this text.
                    onItemClickListener.OnClick(baseViewHolder.getAdapterPosition(), btn1.getText().toString().trim());
                }

            }
        });
    }

    public interface OnItemCancelClickListener {
        void OnClick(int pos, String result);

    }
}
