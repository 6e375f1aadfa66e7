/*
 * A bottom sheet where the user picks a primary spec, an optional secondary spec and a quantity,
 * then confirms either a purchase or an add-to-cart. onCreate finds the views, and
 * setGoodsSpecSkuBean fills them, so it must run after the dialog is created (for example after
 * show()). The two tag listeners and setGoodsSpecSkuBean all update shared state. That state is
 * the selected values, the combined key mFullSpecVal, and the skuId, price and Inventory found by
 * matching that key against mFullSpecValSkusList. The confirm button checks this state. It then
 * either opens OrderFormActivity with one cart entry or passes the choice to the onAddShopClick
 * callback, and finally dismisses.
 */
package com.example.live.livebrostcastdemo.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GoodsCarListBean;
import com.example.live.livebrostcastdemo.bean.GoodsSpecSkuBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.orderform.OrderFormActivity;
import com.example.live.livebrostcastdemo.utils.CornerTransform;
import com.example.live.livebrostcastdemo.utils.MyBigDecimal;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.historySearch.FlowLayout;
import com.example.live.livebrostcastdemo.utils.historySearch.TagAdapter;
import com.example.live.livebrostcastdemo.utils.historySearch.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 加入购物车，立即购买弹窗
 */

public class BuyBottomDialog extends Dialog {
    /**
     * Used as the context for the image preview, for inflating tags and for starting the order
     * screen.
     */
    private final Activity mActivity;
    private TextView mAdd;
    private TextView mDelete;
    private TextView mContent;
    private TagFlowLayout mTagFlowLayout;
    private TagFlowLayout mTagCountList;
    private TextView mTvPrice;
    private ImageView ivImg;
    /**
     * Image of the currently selected primary spec. It is shown in ivImg, opened by the preview
     * and passed on to the order or the callback.
     */
    private String skuUrl;
    private List<GoodsSpecSkuBean.DataBean.SpecValsBean> mSpecValsList;
    private List<GoodsSpecSkuBean.DataBean.SubSpecValsBean> mSubSpecValsList;
    /**
     * Quantity to buy. The minus button never takes it below 1, and nothing here caps it above, so
     * stock is checked only at confirm.
     */
    private int count = 1;
    /**
     * Selected primary value. An empty string means nothing is selected, and confirm refuses to
     * continue while a primary list exists.
     */
    private String SpecSku = "";
    private TextView mtvSpecName;
    private TextView mtvSpecName2;
    private TagAdapter<GoodsSpecSkuBean.DataBean.SpecValsBean> mTagAdapter;
    /**
     * Each entry maps a combined spec string to a SKU id, a price and a stock count.
     */
    private List<GoodsSpecSkuBean.DataBean.FullSpecValSkusBean> mFullSpecValSkusList;
    private int skuId;
    /**
     * Null until some key has matched. When a later key finds no match, the price from the
     * previous match remains.
     */
    private Double price;
    private TextView mTvInventory;
    /**
     * Stock is kept as text and parsed back with Integer.valueOf at confirm and in the callback.
     */
    private String Inventory;
    /**
     * Selected secondary value. An empty string means none has been chosen yet or the product has
     * no secondary spec.
     */
    private String SpecSku2 = "";
    /**
     * Lookup key: the primary value alone, or "primary/secondary", such as "Red" or "Red/XL".
     */
    private String mFullSpecVal;
    private onAddShopClick onAddShopClickListener;
    private String mTitle;
    /**
     * Chooses the confirm path: true opens the order form, false calls onAddShopClickListener.
     */
    private boolean mIsBuy;
    private String mGoodsId;
    private int mAddOrderType;

    public BuyBottomDialog(Activity mActivity) {
        super(mActivity, R.style.dialog_full);
        this.mActivity = mActivity;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Every view setGoodsSpecSkuBean touches is assigned below, which is why that setter must
        // come after onCreate.
        setContentView(R.layout.dialog_buy_buttom);
        mAdd = (TextView) findViewById(R.id.tv_add);
        mDelete = (TextView) findViewById(R.id.tv_delete);
        mContent = (TextView) findViewById(R.id.tv_content);
        mTagFlowLayout = (TagFlowLayout) findViewById(R.id.tag_colour);
        mTagCountList = (TagFlowLayout) findViewById(R.id.tag_count_list);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        ivImg = (ImageView) findViewById(R.id.iv_img);
        mtvSpecName = (TextView) findViewById(R.id.tv_specName);
        mtvSpecName2 = (TextView) findViewById(R.id.tv_specName2);
        mTvInventory = (TextView) findViewById(R.id.tv_inventory);
        Window mWindow = getWindow();
        // Full width, anchored at the bottom, with a slide animation, so it looks like a bottom
        // sheet.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.DialogBottomAnimation);
        initOnClick();
    }

    private void initOnClick() {
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> strings = new ArrayList<>();
                // The preview gets a one-item list opened at index 0, showing just the current SKU
                // image.
                strings.add(skuUrl);
                Utils.openExternalPreview(mActivity,0,strings);
            }
        });

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                mContent.setText(count + "");
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the quantity at 1 or more; a tap at 1 does nothing.
                if (count <= 1) {
                    return;
                }
                count--;
                mContent.setText(count + "");
            }
        });

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each position in the set is handled in turn, so if several were selected, the
                // state from the last one iterated would remain.
                if (selectPosSet.size() > 0) {
                    for (int i : selectPosSet) {
                        skuUrl = mSpecValsList.get(i).getSkuUrl();
                        SpecSku = mSpecValsList.get(i).getSpecVal();
                        //设置图片圆角角度
                        CornerTransform transformation = new CornerTransform(mActivity, Utils.dip2px(getContext(), 5));
                        transformation.setExceptCorner(false, false, false, false);
                        Glide.with(getContext()).load(skuUrl)
                                .transform(transformation)
                                .placeholder(R.drawable.iv_placeholder)
                                .error(R.drawable.iv_error)
                                .into(ivImg);
                        // The key gets a secondary part only once a secondary value has been
                        // chosen.
                        if (SpecSku2.equals("")) {
                            mFullSpecVal = SpecSku;
                        } else {
                            mFullSpecVal = SpecSku + "/" + SpecSku2;
                        }
                        // Linear scan of the SKU table. If the key is absent, skuId, price and
                        // Inventory keep their earlier values. If it appears twice, the last match
                        // wins.
                        for (int j = 0; j < mFullSpecValSkusList.size(); j++) {
                            if (mFullSpecVal.equals(mFullSpecValSkusList.get(j).getFullSpecVal())) {
                                skuId = mFullSpecValSkusList.get(j).getSkuId();
                                price = mFullSpecValSkusList.get(j).getPrice();
                                Inventory = mFullSpecValSkusList.get(j).getStock() + "";
                            }
                        }
                        if (price != null) {
                            mTvPrice.setText(MyBigDecimal.BigDecimal(price.doubleValue()) + "");
                        }
                        mTvInventory.setText("库存" + Inventory + "件");
                    }
                } else {
                    // Deselecting only clears the primary value, which makes confirm ask for a
                    // spec. The key and the resolved SKU stay as they were.
                    SpecSku = "";
                }
            }
        });

        mTagCountList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 0) {
                    for (int i : selectPosSet) {
                        SpecSku2 = mSubSpecValsList.get(i).getSpecVal();
                        // The "/" is always added here because this list is shown only when
                        // secondary values exist.
                        mFullSpecVal = SpecSku + "/" + SpecSku2;
                        for (int j = 0; j < mFullSpecValSkusList.size(); j++) {
                            if (mFullSpecVal.equals(mFullSpecValSkusList.get(j).getFullSpecVal())) {
                                skuId = mFullSpecValSkusList.get(j).getSkuId();
                                price = mFullSpecValSkusList.get(j).getPrice();
                                Inventory = mFullSpecValSkusList.get(j).getStock() + "";
                            }
                        }
                        if (price != null) {
                            mTvPrice.setText(MyBigDecimal.BigDecimal(price.doubleValue()) + "");
                        }
                        mTvInventory.setText("库存" + Inventory + "件");
                    }
                } else {
                    // Clearing the secondary value makes confirm ask for a spec again while the
                    // secondary list is non-empty.
                    SpecSku2 = "";
                }
            }
        });

        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm runs its checks in order: primary picked, secondary picked, SKU
                // resolved, enough stock. Only then does it act.
                if (mSpecValsList != null && mSpecValsList.size() > 0) {
                    if (SpecSku.equals("")) {
                        ToastUtils.showToast("请选择规格");
                        return;
                    }
                }

                if (mSubSpecValsList != null && mSubSpecValsList.size() > 0) {
                    if (SpecSku2.equals("")) {
                        ToastUtils.showToast("请选择规格");
                        return;
                    }
                }
                // The key is looked up again so the SKU and price match the current key. Inventory
                // is not refreshed here, so the stock check below uses the value set by the last
                // listener or setter that matched.
                boolean found = false;
                for (int j = 0; j < mFullSpecValSkusList.size(); j++) {
                    if (mFullSpecVal.equals(mFullSpecValSkusList.get(j).getFullSpecVal())) {
                        skuId = mFullSpecValSkusList.get(j).getSkuId();
                        price = mFullSpecValSkusList.get(j).getPrice();
                        found = true;
                    }
                }
                if (!found) {
                    ToastUtils.showToast("库存不足");
                    return;
                }

                // Example: Inventory "3" and count 4 give "库存不足", and the dialog stays open.
                if (Integer.valueOf(Inventory) < count) {
                    ToastUtils.showToast("库存不足");
                    return;
                }

                // Buy now: one cart entry is built from the current selection and sent to the
                // order screen as if it came from the cart.
                if (mIsBuy) {
                    Intent intent = new Intent(mActivity, OrderFormActivity.class);
                    ArrayList<GoodsCarListBean.DataBean.CartListBean> cartList = new ArrayList<>();
                    GoodsCarListBean.DataBean.CartListBean cartListBean = new GoodsCarListBean.DataBean.CartListBean();
                    cartListBean.setGoodsNum(count);
                    cartListBean.setGoodsSkuPic(skuUrl);
                    cartListBean.setGoodsSkuPrice(MyBigDecimal.BigDecimal(price));
                    cartListBean.setGoodsTitle(mTitle);
                    // mGoodsId must hold a numeric string, set through setGoodsId before confirm.
                    cartListBean.setGoodsId(Integer.valueOf(mGoodsId));
                    cartListBean.setGoodsStatus(1);
                    cartListBean.setIsCheck(1);
                    cartListBean.setGoodsSpecValList(mFullSpecVal);
                    cartListBean.setGoodsSkuId(skuId);
                    cartList.add(cartListBean);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cartList", cartList);
                    // Total is price times count, for example 12.5 × 3 = 37.5, formatted by
                    // MyBigDecimal.
                    bundle.putString("AllPrice", MyBigDecimal.BigDecimal(MyBigDecimal.mul(price, count)));//总价
                    bundle.putInt("addOrderType", mAddOrderType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                } else if (onAddShopClickListener != null) {
                    onAddShopClickListener.OnClick(count, skuId, skuUrl, MyBigDecimal.BigDecimal(price) + "", mFullSpecVal, Integer.valueOf(Inventory));
                }
                // The dialog is reached and closed only when every check has passed; each early
                // return leaves it open.
                dismiss();
            }
        });
    }

    /**
     * Fills the dialog from the spec data and preselects the first primary value, and the first
     * secondary value when there is one. getSpecVals() must be non-empty because index 0 is read
     * without a check.
     */
    public void setGoodsSpecSkuBean(GoodsSpecSkuBean goodsSpecSkuBean) {
        mtvSpecName.setText(goodsSpecSkuBean.getData().getSpecName());
        mSpecValsList = goodsSpecSkuBean.getData().getSpecVals();
        skuUrl = mSpecValsList.get(0).getSkuUrl();
        SpecSku = mSpecValsList.get(0).getSpecVal();
        //设置图片圆角角度
        CornerTransform transformation = new CornerTransform(mActivity, Utils.dip2px(getContext(), 5));
        transformation.setExceptCorner(false, false, false, false);
        Glide.with(getContext()).load(skuUrl)
                .transform(transformation)
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .into(ivImg);
        mTagAdapter = new TagAdapter<GoodsSpecSkuBean.DataBean.SpecValsBean>(mSpecValsList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsSpecSkuBean.DataBean.SpecValsBean specValsBean) {
                View inflate = View.inflate(mActivity, R.layout.item_shop_select, null);
                CheckBox checkBox = inflate.findViewById(R.id.checkbox);
                checkBox.setText(specValsBean.getSpecVal());
                return inflate;
            }

        };
        mTagFlowLayout.setAdapter(mTagAdapter);
        mTagAdapter.setSelectedList(0);
        // The secondary title stays hidden unless the product has secondary values.
        mtvSpecName2.setVisibility(View.GONE);
        mSubSpecValsList = goodsSpecSkuBean.getData().getSubSpecVals();
        if (mSubSpecValsList != null && mSubSpecValsList.size() > 0) {
            mtvSpecName2.setVisibility(View.VISIBLE);
            mtvSpecName2.setText(goodsSpecSkuBean.getData().getSubSpecName());
            TagAdapter<GoodsSpecSkuBean.DataBean.SubSpecValsBean> countAdapter = new TagAdapter<GoodsSpecSkuBean.DataBean.SubSpecValsBean>(mSubSpecValsList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsSpecSkuBean.DataBean.SubSpecValsBean specVal) {
                    View inflate = View.inflate(mActivity, R.layout.shop_size_select, null);
                    CheckBox checkBox = inflate.findViewById(R.id.checkbox);
                    checkBox.setText(specVal.getSpecVal());
                    return inflate;
                }
            };
            mTagCountList.setAdapter(countAdapter);
            countAdapter.setSelectedList(0);
            // With no secondary list, SpecSku2 keeps its current value, which is "" on a newly
            // made dialog.
            SpecSku2 = mSubSpecValsList.get(0).getSpecVal();
        }

        // The key is built the same way as in the primary listener, so the first lookup matches
        // what a user tap would produce.
        if (SpecSku2.equals("")) {
            mFullSpecVal = SpecSku;
        } else {
            mFullSpecVal = SpecSku + "/" + SpecSku2;
        }
        mFullSpecValSkusList = goodsSpecSkuBean.getData().getFullSpecValSkus();
        for (int j = 0; j < mFullSpecValSkusList.size(); j++) {
            if (mFullSpecVal.equals(mFullSpecValSkusList.get(j).getFullSpecVal())) {
                skuId = mFullSpecValSkusList.get(j).getSkuId();
                price = mFullSpecValSkusList.get(j).getPrice();
                Inventory = mFullSpecValSkusList.get(j).getStock() + "";
            }
        }
        if (price != null) {
            mTvPrice.setText(MyBigDecimal.BigDecimal(price.doubleValue()));
        }
        // Shows the stock of the matched SKU next to the price.
        mTvInventory.setText("库存" + Inventory + "件");
    }

    /**
     * Receives the add-to-cart result when isBuy(false) is in effect.
     */
    public void setOnAddShopClickListener(onAddShopClick onAddShopClickListener) {
        this.onAddShopClickListener = onAddShopClickListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * The id is kept as text and turned into an int only when buying.
     */
    public void setGoodsId(String GoodsId) {
        mGoodsId = GoodsId;
    }

    /**
     * Passed on unchanged to the order screen under "addOrderType".
     */
    public void setAddOrderType(int addOrderType) {
        mAddOrderType = addOrderType;
    }

    public void isBuy(boolean isBuy) {
        mIsBuy = isBuy;
    }

    /**
     * Callback for the add-to-cart path. It gets the quantity, SKU id, image URL, formatted price,
     * combined spec key and stock as an int.
     */
    public interface onAddShopClick {
        void OnClick(int count, int skuId, String skuUrl, String price, String mFullSpecVal, int stock);
    }
}
