/*
 * Shows one order's shipment tracking. initView reads the order number and an image URL from the
 * launching Intent, asks LookEMSPresenter for the logistics record and loads the image. When the
 * presenter calls setLookEmsData, the record fills the header text views and its step list feeds
 * the RecyclerView adapter. The record kept in mData is shared with the copy button, which does
 * nothing until data has arrived, and presenter errors appear as a toast.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.lookems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.bean.LookEmsBean;
import com.example.live.livebrostcastdemo.major.adapter.LookEMSAdapter;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;

import java.util.List;

public class LookEMSActivity extends BaseActivity<LookEMSPresenter> implements LookEMSContract.View {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_ems_name)
    TextView tvEmsName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_code2)
    TextView tvCode2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    /**
     * Created in initView; setLookEmsData calls setList on it, so it must exist before a response
     * is delivered.
     */
    private LookEMSAdapter lookEMSAdapter;
    /**
     * Null until setLookEmsData runs; read by the copy handler.
     */
    private LookEmsBean.DataBean mData;


    @Override
    protected LookEMSPresenter createPresenter() {
        // Passing this lets the presenter call back setLookEmsData and onError.
        return new LookEMSPresenter(this);
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("查看物流");


        // getStringExtra gives null for an absent extra; the order number goes to the request
        // unchanged and the URL goes to Glide.
        String orderSn = getIntent().getStringExtra("orderSn");
        String url = getIntent().getStringExtra("url");

        mPresenter.getLookEmsData(orderSn);

        rcList.setLayoutManager(new LinearLayoutManager(this));
        lookEMSAdapter = new LookEMSAdapter(R.layout.adapter_look_ems);
        rcList.setAdapter(lookEMSAdapter);
        // Corner size comes from Utils.dip2px applied to 5.
        CornerTransform transforms = new CornerTransform(this, Utils.dip2px(this, 5));
        transforms.setExceptCorner(false, false, false, false);
        // Glide shows iv_placeholder while loading and iv_error if the load fails.
        Glide.with(this)
                .load(url)
                .transform(transforms)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .into(ivImg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.tv_copy,R.id.iv_back_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_copy:
                // the logistics data may not have arrived yet
                if (mData != null) {
                    Utils.CopyContent(this,mData.getLogisticsNo());
                }
                break;
        }
    }

    /**
     * Called by the presenter on success; each label prefixes its value with a caption, and the
     * step entries replace the adapter's list.
     */
    @Override
    public void setLookEmsData(LookEmsBean lookEmsBean) {
        mData = lookEmsBean.getData();
        tvEmsName.setText(mData.getLogisticsCompanyDetail());
        tvCode.setText("快递单号:" + mData.getLogisticsNo());
        tvCode2.setText("订单编号:" + mData.getOrderSn());
        tvAddress.setText("收货地址:" + mData.getOrderReceiverAddress());

        List<LookEmsBean.DataBean.StepContentBean> stepContent = mData.getStepContent();
        lookEMSAdapter.setList(stepContent);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_look_ems;
    }
}
