/*
 * Shows a form for adding or editing a delivery address, prefilled from intent extras when
 * editing. On start it asks the presenter for the province list. onAddressList stores that list,
 * and a background thread builds the matching city and area lists, after which the three-level
 * picker can open. Picking a region sets province, city, district and provinceCode. Save sends
 * these with the typed fields to the presenter's add or update call. Both success callbacks show a
 * toast and close the screen.
 */
package com.example.live.livebrostcastdemo.major.shopping.ui.address;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.GetAddressListBean;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */
public class AddressAddActivity extends BaseActivity<AddressAddPresenter> implements AddressAddContract.View {


    @BindView(R.id.mTv_title_toolbar)
    TextView mTvTitle;
    @BindView(R.id.tv_right_toolbar)
    TextView mTvRightToolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ed_in_detail)
    EditText edInDetail;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    private List<GetAddressListBean.DataBean> options1Items = new ArrayList<>();//一级列表
    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the area names of city c of that province. All three lists must stay index-aligned for
     * the picker.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//二级列表
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//三级列表
    /** Set by the thread that builds options2Items and options3Items once both are complete. */
    private volatile boolean mAddressReady;

    /**
     * Id of the address being edited, taken from the "id" extra and 0 when absent; only
     * updateAddress receives it.
     */
    private int mId;
    /**
     * Name from the intent; a non-empty value marks edit mode and makes Save call updateAddress
     * instead of setAddress.
     */
    private String mName;
    /**
     * province through provinceCode start from the intent extras and are overwritten by each
     * picker selection. initNext sends their current values, not the text shown in tvAddress.
     */
    private String province;
    private String city;
    private String district;
    private String provinceCode;

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_address_add;
    }


    @Override
    public void initView() {
        mTvTitle.setText("收货地址");
        mTvRightToolbar.setText("保存");
        mTvRightToolbar.setBackground(getResources().getDrawable(R.drawable.btn_yellow_d15_shape));
        mTvRightToolbar.setTextColor(getResources().getColor(R.color.text_black_color));
        mTvRightToolbar.setPadding(20, 10, 20, 10);

        // The province list request starts before the extras are read; its reply arrives later
        // through onAddressList.
        mPresenter.getAddress();

        mId = getIntent().getIntExtra("id", 0);
        int size = getIntent().getIntExtra("size", 0);
        mName = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        provinceCode = getIntent().getStringExtra("provinceCode");
        String detailedAddress = getIntent().getStringExtra("detailedAddress");
        boolean defaultStatus = getIntent().getBooleanExtra("defaultStatus", false);

        // Fields are prefilled only when name, phone, province and city all came in the intent;
        // district and the detail text are not part of this check.
        if ((!TextUtils.isEmpty(mName))
                && (!TextUtils.isEmpty(phone))
                && (!TextUtils.isEmpty(province))
                && (!TextUtils.isEmpty(city))) {
            edName.setText(mName);
            edPhone.setText(phone);
            tvAddress.setText(province + city + district);
            edInDetail.setText("" + detailedAddress);
            checkbox.setChecked(defaultStatus);
        }

        // A "size" extra below 1, including a missing one that defaults to 0, forces the default
        // checkbox on and locks it, so that address is saved with defaultStatus true.
        if (size < 1) {
            checkbox.setChecked(true);
            checkbox.setClickable(false);

            checkbox.setEnabled(false);

        }

    }


    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(message);
    }


    /**
     * One handler serves the three bound clickable views: the address row opens the picker, the
     * back arrow closes the screen and the toolbar's right text saves.
     */
    @OnClick({R.id.rl_address, R.id.iv_back_toolbar, R.id.tv_right_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                initAddress();
                break;
            case R.id.iv_back_toolbar:
                finish();
                break;
            case R.id.tv_right_toolbar:
                initNext();
                break;
        }
    }

    /**
     * Reads the four visible fields trimmed, so text of only spaces counts as empty; if any is
     * empty it shows a toast and sends nothing.
     */
    private void initNext() {
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String detail = edInDetail.getText().toString().trim();
        String tvaddress = tvAddress.getText().toString().trim();
        if ((!TextUtils.isEmpty(name))
                && (!TextUtils.isEmpty(phone))
                && (!TextUtils.isEmpty(detail))
                && (!TextUtils.isEmpty(tvaddress))) {
            // Edit versus add is decided by the name extra, not by mId.
            if (!TextUtils.isEmpty(mName)) {
                // The user id comes from SPUtil with file "tokenFile", key "UserId" and
                // Constants.UserId as arguments, cast to Integer.
                mPresenter.updateAddress(mId, (Integer) SPUtil.get(AddressAddActivity.this, "tokenFile", "UserId", Constants.UserId), name, phone, province, city, district, detail, checkbox.isChecked(), provinceCode);
            } else {
                mPresenter.setAddress((Integer) SPUtil.get(AddressAddActivity.this, "tokenFile", "UserId", Constants.UserId), name, phone, province, city, district, detail, checkbox.isChecked(), provinceCode);
            }
        } else {
            ToastUtils.showToast("请完善信息");
        }
    }

    /**
     * Opens the three-level picker. It does nothing while options1Items is still empty or the city
     * and area lists are still being built.
     */
    private void initAddress() {
        hideInput();
        if (options1Items.size() > 0 && mAddressReady) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 to options3 are the wheel indexes; each level is read only when its
                    // list is non-empty.
                    String opt1tx = "";
                    if (options1Items.size() > 0) {
                        opt1tx = options1Items.get(options1).getPickerViewText();
                    }
                    province = opt1tx;
                    // provinceCode is taken from the selected province bean, so it changes
                    // together with the province name.
                    provinceCode = options1Items.size() > 0 ? options1Items.get(options1).getProvinceCode() : "";
                    String opt2tx = "";
                    if (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0) {
                        opt2tx = options2Items.get(options1).get(options2);
                    }
                    city = opt2tx;
                    // Cities with no areas hold a single "" entry from AnalysisData, so district
                    // becomes empty for them.
                    String opt3tx = "";
                    if (options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0) {
                        opt3tx = options3Items.get(options1).get(options2).get(options3);
                    }
                    district = opt3tx;

                    // Example: indexes 0, 1, 0 join the first province, its second city and that
                    // city's first area with no separator. An all-empty result leaves tvAddress
                    // unchanged.
                    String result = opt1tx + opt2tx + opt3tx;
                    if (!TextUtils.isEmpty(result)) {
                        tvAddress.setText(result);
                    }
                }
            })
                    .setDividerColor(Color.BLACK)
                    .setContentTextSize(14)
                    .setTitleText("请选择城市")//标题
                    .setTitleSize(15)//标题文字大小
                    .setContentTextSize(19)//滚轮文字大小
                    .setDividerColor(Color.WHITE)//设置分割线的颜色
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(getResources().getColor(R.color.my_background_color))//标题背景颜色
                    .setTitleColor(Color.LTGRAY)//标题文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮颜色
                    .setSubmitColor(Color.BLACK)//确定按钮颜色
                    .setTextColorCenter(Color.BLACK) //设置选中文本的颜色
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false)
                    .setOutSideColor(0)
                    .build();


            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }

    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window's decor has not been created yet, so the
        // keyboard is hidden only when a decor view exists.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onAddressList(GetAddressListBean getAddressListBean) {
        // The provinces are appended here before the thread starts, so AnalysisData iterates this
        // list off the main thread.
        options1Items.addAll(getAddressListBean.getData());
        new Thread(new Runnable() {
            @Override
            public void run() {
                AnalysisData();
                // The flag is raised only after AnalysisData returns, which keeps initAddress from
                // opening the picker on half-built city and area lists.
                mAddressReady = true;
            }
        }).start();
    }

    @Override
    public void AddAddress() {
        ToastUtils.showToast("添加成功");
        finish();
    }

    @Override
    public void getUpdateAddress() {
        ToastUtils.showToast("修改成功");
        finish();
    }

    //解析城市
    private void AnalysisData() {
        // Builds one city list and one area list per province, in province order, so index i in
        // options2Items and options3Items matches options1Items.
        for (int i = 0; i < options1Items.size(); i++) {//遍历初始列表
            ArrayList<String> options2items_01 = new ArrayList<>();//二级城市
            ArrayList<ArrayList<String>> options3items_01 = new ArrayList<>();//三级区域
            for (int c = 0; c < options1Items.get(i).getSysCityList().size(); c++) {
                options2items_01.add(options1Items.get(i).getSysCityList().get(c).getCityName());
                //遍历省内城市
                ArrayList<String> options3items_02 = new ArrayList<>();
                //实例化三级集合
                if (options1Items.get(i).getSysCityList().get(c).getCityName() == null
                        || options1Items.get(i).getSysCityList().get(c).getSysAreaList().size() == 0) {
                    options3items_02.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).getSysCityList().get(c).getSysAreaList().size(); d++) {
                        options3items_02.add(options1Items.get(i).getSysCityList().get(c).getSysAreaList().get(d).getAreaName());
                    }
                }
                options3items_01.add(options3items_02);
            }
            options2Items.add(options2items_01);
            options3Items.add(options3items_01);
        }
    }


}
