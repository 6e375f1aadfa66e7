/*
 * Shows the user's shipping addresses in a RecyclerView and routes edits, default changes and
 * deletes through AddressListPresenter. The list is fetched in onResume with the stored user id,
 * so it is fetched again every time the screen comes back, including when AddressAddActivity
 * closes. Editing and adding both open AddressAddActivity, passing the address fields and a "size"
 * count as extras. A delete remembers the tapped row until the presenter reports success. The row
 * is then removed, and the list is fetched again either directly or after the last remaining
 * address has been made the default.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AddressListBean;
import com.example.live.livebrostcastdemo.major.adapter.AddressListAdapter;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.View {

    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;

    private AddressListAdapter mAddressListAdapter;
    /**
     * Row index of the pending delete. It is kept here because getDeleteAddress receives no
     * position.
     */
    private int mDeletePosition;

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, so changes made in AddressAddActivity show up
        // without a result callback.
        initData();
    }

    @Override
    public void initView() {
        mTvTitle.setText("收货地址");

        rcList.setLayoutManager(new LinearLayoutManager(this));
        // All three row listeners below index getData() by the position they receive, so they read
        // the adapter's current rows.
        mAddressListAdapter = new AddressListAdapter(R.layout.adapter_address_list);
        rcList.setAdapter(mAddressListAdapter);

        mAddressListAdapter.setOnItemCompileClickListener(new AddressListAdapter.onItemCompileClickListener() {
            @Override
            public void OnClick(int position) {
                //跳转到编辑地址
                Intent intent = new Intent(AddressListActivity.this, AddressAddActivity.class);
                intent.putExtra("name", mAddressListAdapter.getData().get(position).getName());
                intent.putExtra("phone", mAddressListAdapter.getData().get(position).getMobile());
                intent.putExtra("province", mAddressListAdapter.getData().get(position).getProvince());
                intent.putExtra("provinceCode", mAddressListAdapter.getData().get(position).getProvinceCode());
                intent.putExtra("city", mAddressListAdapter.getData().get(position).getCity());
                intent.putExtra("district", mAddressListAdapter.getData().get(position).getDistrict());
                intent.putExtra("detailedAddress", mAddressListAdapter.getData().get(position).getDetailedAddress());
                intent.putExtra("defaultStatus", mAddressListAdapter.getData().get(position).isDefaultStatus());
                intent.putExtra("id", mAddressListAdapter.getData().get(position).getId());
                // Sends 0 when exactly one address exists and the real count otherwise: with 1
                // address it sends 0, with 3 it sends 3.
                intent.putExtra("size",mAddressListAdapter.getData().size()==1?0:mAddressListAdapter.getData().size());
                startActivity(intent);
            }
        });

        mAddressListAdapter.setOnItemCheckboxClickListener(new AddressListAdapter.onCheckboxClickListener() {
            @Override
            public void OnClick(int position,boolean defaultStatus) {
                // Sends the checkbox's new state with the row's id and userId. On success
                // getDefaultAddress fetches the list again.
                mPresenter.setDefaultAddress(defaultStatus, mAddressListAdapter.getData().get(position).getId(),
                        mAddressListAdapter.getData().get(position).getUserId());
            }
        });

        mAddressListAdapter.setOnDeleteClickListerner(new AddressListAdapter.onDeleteClickListener() {
            @Override
            public void OnClick(int position) {
                //删除当前地址

                //限制最后一个地址不可删除, 只能选择修改成别的地址
                if (mAddressListAdapter.getData().size() == 1) {
                    ToastUtils.showToast("无法删除");
                    return;
                }
                // Saved before the request because the success callback only learns that a delete
                // worked, not which row it was.
                mDeletePosition = position;
                mPresenter.DeleteAddress(mAddressListAdapter.getData().get(position).getId());
            }
        });
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    /**
     * Fetches the list for the id returned by SPUtil for key "UserId" in "tokenFile". The Object
     * result is cast and unboxed to int, so anything but a non-null Integer throws.
     */
    private void initData() {
        //获取地址列表
        mPresenter.getAddressList((Integer) SPUtil.get(this,"tokenFile","UserId",Constants.UserId));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.iv_back_toolbar, R.id.btn_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.btn_add_address:
                //添加地址
                Intent intent = new Intent(this, AddressAddActivity.class);
                // Unlike the edit path this sends the raw count: with one address, add sends 1
                // while edit sends 0.
                intent.putExtra("size",mAddressListAdapter.getData().size());
                startActivity(intent);
                break;
        }
    }


    @Override
    public void setAddressList(AddressListBean addressListBean) {
        List<AddressListBean.DataBean> data = addressListBean.getData();
        mAddressListAdapter.setList(data);
    }

    /**
     * Runs after any successful default change, including the automatic one made in
     * getDeleteAddress, and fetches the list again to show the new default.
     */
    @Override
    public void getDefaultAddress() {
        ToastUtils.showToast("修改成功");
        initData();
    }

    @Override
    public void getDeleteAddress() {
        ToastUtils.showToast("删除成功");
        // The row is removed locally first, so the size check below counts the addresses that
        // remain.
        mAddressListAdapter.removeAt(mDeletePosition);

        //如果当前地址只剩一个了，就自动把他设置成默认地址
        if (mAddressListAdapter.getData().size() == 1) {
            // This request's success reaches getDefaultAddress, which fetches the list again, so
            // this branch needs no initData call.
            mPresenter.setDefaultAddress(true, mAddressListAdapter.getData().get(0).getId(),
                    mAddressListAdapter.getData().get(0).getUserId());
        }else {
            // With two or more addresses left, the list is fetched again directly.
            initData();
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_list;
    }
}
