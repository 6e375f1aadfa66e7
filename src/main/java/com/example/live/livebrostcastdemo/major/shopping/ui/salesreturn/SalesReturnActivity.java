/*
 * Shows the goods being returned and lets the user pick one of two after-sale types. initView
 * reads the order item, apply bean, order id and cause name from the launching intent and fills
 * the header views from the item. Tapping either tab starts SalesReturn2Activity with the same
 * four values plus a postsaleType string, so the next screen depends on these extras being set
 * here. The back icon finishes the activity. The loading and error callbacks are empty, so this
 * screen shows nothing for them.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.salesreturn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.ApplyPostasaleBean;
import com.example.live.livebrostcastdemo.bean.OrderDetailsInfo;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.lihang.ShadowLayout;

import java.util.List;

public class SalesReturnActivity extends BaseActivity<SalesReturnPresenter> implements SalesReturnContract.View{


    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_attribute)
    TextView tvAttribute;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.sl_tab1)
    ShadowLayout slTab1;
    @BindView(R.id.sl_tab2)
    ShadowLayout slTab2;
    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    /**
     * Item passed in under the data extra; it is null when absent, which leaves the header views
     * unfilled.
     */
    private OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean mData;
    private ApplyPostasaleBean mBean;
    /**
     * Defaults to 0 when the orderId extra is missing.
     */
    private int mOrderId;
    private String mCauseName;

    @Override
    protected int getLayout() {
        return R.layout.activity_sales_return;
    }

    @Override
    protected SalesReturnPresenter createPresenter() {
        return new SalesReturnPresenter(this);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("选择售后类型");

        Intent intent = getIntent();
        // These casts assume the caller put the extras as these Serializable types.
        mData = (OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean) intent.getSerializableExtra("data");
        mBean = (ApplyPostasaleBean) intent.getSerializableExtra("bean");
        mOrderId = intent.getIntExtra("orderId", 0);
        mCauseName = intent.getStringExtra("causeName");

        if (mData != null) {

            // Image corners use a 5 dp radius converted to pixels for this display; if loading
            // fails, the commodityimg drawable is shown.
            CornerTransform transform = new CornerTransform(this, Utils.dip2px(this, 5.0F));
            transform.setExceptCorner(false, false, false, false);
            Glide.with(this)
                    .load(mData.getGoodsPicUrl())
                    .transform(transform)
                    .error(R.drawable.commodityimg)
                    .into(ivPhoto);
            tvContent.setText(mData.getGoodsTitle());

            List<OrderDetailsInfo.DataBean.OrderitemGoodsResponseBean.SpecListBean> specList = mData.getSpecList();
            // Only the first two spec values are shown. One spec gives its value; two or more give
            // the first two joined by a slash, so Red and XL become Red/XL. Further specs are
            // ignored.
            if (specList != null && specList.size() > 0) {
                if (specList.size() == 1) {
                    tvAttribute.setText(specList.get(0).getSpecValue());
                } else if (specList.size() > 1) {
                    String str = specList.get(0).getSpecValue() + "/" + specList.get(1).getSpecValue();
                    tvAttribute.setText(str);
                }
            }

            // Shows the quantity with an x prefix; a buy count of 2 displays x2.
            tvCount.setText("x" + mData.getBuyCount());

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.sl_tab1, R.id.sl_tab2, R.id.iv_back_toolbar})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sl_tab1:
                // Both tabs build the same bundle; only postsaleType differs, delivered_drawback
                // here and drawback_goods for the second tab.
                intent = new Intent(this, SalesReturn2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                bundle.putSerializable("bean", mBean);
                bundle.putString("postsaleType", "delivered_drawback");
                bundle.putInt("orderId", mOrderId);
                bundle.putString("causeName", mCauseName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.sl_tab2:
                intent = new Intent(this, SalesReturn2Activity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("data", mData);
                bundle2.putSerializable("bean", mBean);
                bundle2.putInt("orderId", mOrderId);
                bundle2.putString("causeName", mCauseName);
                bundle2.putString("postsaleType", "drawback_goods");
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            default:
                break;
        }
    }
}
