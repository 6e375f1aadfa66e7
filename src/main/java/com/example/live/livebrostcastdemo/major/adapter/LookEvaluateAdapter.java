/*
 * Binds one posted review per row: specs, reviewer name, like count and state, time, optional
 * text, star rating with label, avatar and goods image, goods title and price, and a three-column
 * grid of attachments. Every view is set on each bind, including the empty cases, so a recycled
 * row never keeps the previous review's values. Tapping the goods block starts ShopDetailsActivity
 * with the goods id, using the Activity held by the adapter.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.view.RatingBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LookEvaluateAdapter extends BaseQuickAdapter<OrderListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * This Activity starts the detail screen and is passed to each nested EvaluatePhotoAdapter,
     * while image loading uses getContext().
     */
    private final Activity mActivity;

    public LookEvaluateAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        mActivity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderListBean.DataBean.RecordsBean bean) {
        List<OrderListBean.DataBean.RecordsBean.SpecListBean> specList = bean.getSpecList();
        // One spec shows its value, and two are joined with a slash, e.g. "Red" and "XL" become
        // "Red/XL"; any other count, including none or three, clears the label.
        if (specList.size() == 1) {
            helper.setText(R.id.tv_sku, specList.get(0).getSpecValue());
        } else if (specList.size() == 2) {
            helper.setText(R.id.tv_sku, specList.get(0).getSpecValue() + "/" + specList.get(1).getSpecValue());
        } else {
            helper.setText(R.id.tv_sku, "");
        }

        helper.setText(R.id.tv_name, bean.getName());
        helper.setText(R.id.tv_clickGoodCount, bean.getClickGoodCount() + "");
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The box only mirrors whether getIsClickGood() is 1, and it is disabled and unclickable
        // so a tap cannot toggle it apart from the count.
        checkBox.setChecked(bean.getIsClickGood() == 1);
        checkBox.setEnabled(false);
        checkBox.setClickable(false);
        helper.setText(R.id.tv_time, bean.getEvaluateTime());
        TextView tv_content = helper.getView(R.id.tv_content);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the text view instead of
        // leaving a blank gap.
        if (TextUtils.isEmpty(bean.getContent())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, bean.getContent());
        }

        //设置星级不可点击
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setClickable(false);
        ratingBar.setEnabled(false);

        // Ratings 80, 85, 90, 95 and 100 map to 1 through 5 stars. Any other positive value shows
        // one star. Zero or below clears the label and the bar.
        if (bean.getNiceRate() > 0) {
            switch (bean.getNiceRate()) {
                case 80:
                    helper.setText(R.id.tv_good, "非常差");
                    ratingBar.setStar(1.0f);
                    break;
                case 85:
                    helper.setText(R.id.tv_good, "差");
                    ratingBar.setStar(2.0f);
                    break;
                case 90:
                    helper.setText(R.id.tv_good, "一般");
                    ratingBar.setStar(3.0f);
                    break;
                case 95:
                    helper.setText(R.id.tv_good, "好");
                    ratingBar.setStar(4.0f);
                    break;
                case 100:
                    helper.setText(R.id.tv_good, "非常好");
                    ratingBar.setStar(5.0f);
                    break;
                default:
                    helper.setText(R.id.tv_good, "非常差");
                    ratingBar.setStar(1.0f);
                    break;
            }
        } else {
            // Clearing both the label and the stars keeps a recycled row from showing the previous
            // review's rating.
            helper.setText(R.id.tv_good, "");
            ratingBar.setStar(0f);
        }
        ImageView goodsImage = helper.getView(R.id.iv_shop_img);
        ImageView headImage = helper.getView(R.id.iv_img);

        // The corner radius is 5 dp converted to pixels for the device, and one transformation is
        // shared by both image loads below.
        CornerTransform transformation1 = new CornerTransform(getContext(), Utils.dip2px(getContext(), 5));
        transformation1.setExceptCorner(false, false, false, false);
        // The placeholder shows during loading and the error drawable on failure, and dontAnimate
        // skips the fade when recycled rows switch images.
        Glide.with(getContext())
                .load(bean.getHeadImgUrl())
                .transform(transformation1)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(headImage);

        Glide.with(getContext())
                .load(bean.getGoodsPicUrl())
                .transform(transformation1)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .dontAnimate()
                .into(goodsImage);

        helper.setText(R.id.tv_shop_name, bean.getGoodsTitle());
        helper.setText(R.id.tv_skuPriceAmount, "\u00A5 " + bean.getSkuPriceAmount());

        RecyclerView rc_list = helper.findView(R.id.rc_list);
        rc_list.setLayoutManager(new GridLayoutManager(getContext(), 3));

        List<OrderListBean.DataBean.RecordsBean.EvaluateAnnexListBean> list1 = bean.getEvaluateAnnexList();
        // Each attachment gets mType 1 when its type is "video_type" and 0 otherwise. This changes
        // the bean's own list items before they reach EvaluatePhotoAdapter.
        if (list1.size() > 0) {
            rc_list.setVisibility(View.VISIBLE);
            for (int j = 0; j < list1.size(); j++) {
                if (list1.get(j).getType().equals("video_type")) {
                    list1.get(j).setmType(1);
                } else {
                    list1.get(j).setmType(0);
                }
            }
            // The row's adapter position is read at bind time and passed unchanged.
            EvaluatePhotoAdapter mEvaluatePhotoAdapter = new EvaluatePhotoAdapter(mActivity,helper.getAdapterPosition());
            rc_list.setAdapter(mEvaluatePhotoAdapter);
            mEvaluatePhotoAdapter.setList(list1);
        } else {
            rc_list.setVisibility(View.GONE);
        }

        // The listener captures this bind's bean, so the next bind replaces it and a tap always
        // opens the goods currently shown. The id is sent as a string extra named "id".
        helper.getView(R.id.rl_particulars).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ShopDetailsActivity.class);
                intent.putExtra("id", bean.getGoodsId() + "");
                mActivity.startActivity(intent);
            }
        });
    }


}
