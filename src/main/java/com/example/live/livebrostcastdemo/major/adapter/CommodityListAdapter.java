/*
 * Binds the shop page's configured blocks: type 1 items become an image banner, and type 2 items
 * become a one-row grid with one column per config entry. Each item's props give margins and a
 * height that is scaled against the screen height with 667 as the design height. A tap on either a
 * banner page or a grid cell reads the config entry's type string. It then opens goods detail, a
 * category, a category-tag list, a web page through Constants.OpenWebViewActivity, or the
 * all-categories screen. Unmatched types do nothing. The activity passed in is used for system
 * services, unit conversion and starting screens.
 */
package com.example.live.livebrostcastdemo.major.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.example.live.livebrostcastdemo.bean.ShopGetBannerBean;
import com.example.live.livebrostcastdemo.major.shopping.ui.ShopDetailsActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.classifica.ClassificationActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.classifica.CommodityClassificationActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.classifica.CommodityClassificationListActivity;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//商品列表Adapter
public class CommodityListAdapter extends BaseMultiItemQuickAdapter<ShopGetBannerBean.DataBean, BaseViewHolder> {
   /**
    * Dereferenced on every bind and every click, so it must be a live Activity for as long as the
    * adapter is used.
    */
   private final Activity mActivity;

    /**
     * The list becomes the adapter's initial data, and view types 1 and 2 are mapped to the banner
     * and grid layouts.
     */
    public CommodityListAdapter(List<ShopGetBannerBean.DataBean> dataBean ,Activity activity) {
        super(dataBean);
        addItemType(1, R.layout.commoditylist_item_banner);
        addItemType(2, R.layout.commoditylist_item3_banner);
        this.mActivity = activity;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShopGetBannerBean.DataBean bean) {
        // Both branches read props, and its margin and height strings must parse as integers:
        // Integer.valueOf and parseInt throw NumberFormatException on anything else.
        ShopGetBannerBean.DataBean.PropsBean props = bean.getProps();
        switch (holder.getItemViewType()){
            case 1:
                //banner
                WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                Banner mBanCommodity = holder.findView(R.id.mBanCommodity);
                List<ImageBean> mImageUrlList = new ArrayList<>();
                // Each config entry becomes one banner page in the same order, so banner position
                // i corresponds to config entry i in the click handler below.
                for (int i = 0; i < bean.getConfig().size(); i++) {
                    mImageUrlList.add(new ImageBean(bean.getConfig().get(i).getUrl(), "", 1, null));
                }

                LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) mBanCommodity.getLayoutParams(); //取控件当前的布局参数
                linearParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;// 控件的宽强制设成MATCH_PARENT
                // setMargins takes pixels, so a props value of "10" gives a 10 px margin.
                linearParams1.setMargins(Integer.valueOf(props.getMarginLeft()), Integer.valueOf(props.getMarginTop()), Integer.valueOf(props.getMarginRight()), Integer.valueOf(props.getMarginBottom()));
                // The display height goes through Utils.dip2px, is multiplied by the props height
                // and divided by 667 in integer arithmetic, then goes through Utils.px2dip. For
                // example, a converted height of 2000 with props height "200" gives 400000 / 667 =
                // 599 after truncation. Multiplying first keeps that precision.
                int Height = Utils.dip2px(mActivity,wm.getDefaultDisplay().getHeight());//设备高度
                linearParams1.height =Utils.px2dip(mActivity,Height*Integer.parseInt(props.getHeight())/667);
                mBanCommodity.setLayoutParams(linearParams1); //使设置好的布局参数应用到控件上

                // A new ImageUrlAdapter is built on every bind from the freshly collected URLs.
                mBanCommodity.setAdapter(new ImageUrlAdapter(mImageUrlList,mActivity));
                mBanCommodity.setBannerRound(BannerUtils.dp2px(5));
                mBanCommodity.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (Utils.isFastClick()){
                            // The banner position indexes bean.getConfig() directly, which matches
                            // because mImageUrlList was built from it in the same order.
                            String type = bean.getConfig().get(position).getType();
                            String typeId = bean.getConfig().get(position).getTypeId();
                            // Switching on a null String throws NullPointerException, so each
                            // config entry needs a type.
                            switch(type){
                                case "goods_page":
                                    Intent intent1 = new Intent(mActivity, ShopDetailsActivity.class);
                                    // If typeId is null, concatenation turns it into the text
                                    // "null" rather than leaving the extra absent.
                                    intent1.putExtra("id", ""+typeId);
                                    mActivity.startActivity(intent1);
                                    break;
                                case "category_page":
                                    Intent intent2 = new Intent(mActivity, CommodityClassificationActivity.class);
                                    intent2.putExtra("id", ""+typeId);
                                    intent2.putExtra("title",""+bean.getConfig().get(position).getTypeName());
                                    mActivity.startActivity(intent2);
                                    break;
                                case "category_tag_page":
                                    Intent intent3 = new Intent(mActivity, CommodityClassificationListActivity.class);
                                    intent3.putExtra("id", ""+typeId);
                                    intent3.putExtra("title",""+bean.getConfig().get(position).getTypeName());
                                    mActivity.startActivity(intent3);
                                    break;
                                case "html_page":
                                    // The entry's type name is used as the page title and typeLink
                                    // as the address to load.
                                    Constants.OpenWebViewActivity(mActivity, ""+bean.getConfig().get(position).getTypeName(),
                                            bean.getConfig().get(position).getTypeLink(), 0);
                                    break;
                                case "all_category_page":
                                    // This screen is opened without extras.
                                    Intent intent = new Intent(mActivity, ClassificationActivity.class);
                                    mActivity.startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
                break;
            case 2:
                //list
                RecyclerView rc_list = holder.findView(R.id.rc_list);
                // Unlike the banner branch, the width is left as the layout defines it; only
                // margins and height are overridden.
                LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) rc_list.getLayoutParams(); //取控件当前的布局参数
                WindowManager wm1 = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
                // Same parsing rules and height scaling as the banner branch: props height "200"
                // on a converted height of 2000 gives 599.
                linearParams2.setMargins(Integer.valueOf(props.getMarginLeft()), Integer.valueOf(props.getMarginTop()), Integer.valueOf(props.getMarginRight()), Integer.valueOf(props.getMarginBottom()));
                int Height2 = Utils.dip2px(mActivity,wm1.getDefaultDisplay().getHeight());//设备高度
                linearParams2.height = Utils.px2dip(mActivity,Height2*Integer.parseInt(props.getHeight())/667);
                rc_list.setLayoutParams(linearParams2); //使设置好的布局参数应用到控件上

                List<ShopGetBannerBean.DataBean.ConfigBean> configBean = bean.getConfig();
                // With a null or empty config, the grid gets margins and height but no layout
                // manager or adapter on this bind.
                if (configBean != null && configBean.size()>0) {
                    // The span count equals the number of entries, so all entries share one row;
                    // for example, 4 entries give 4 equal columns.
                    rc_list.setLayoutManager(new GridLayoutManager(mActivity,configBean.size()));
                    MultipleImgItemAdapter multipleImgItemAdapter = new MultipleImgItemAdapter(R.layout.adapter_item_multiple);
                    rc_list.setAdapter(multipleImgItemAdapter);
                    multipleImgItemAdapter.setList(configBean);

                    // The routing matches the banner listener case for case. The order in which
                    // extras are put differs here but does not change the Intent.
                    multipleImgItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (Utils.isFastClick()){
                                String type = bean.getConfig().get(position).getType();
                                String typeId = bean.getConfig().get(position).getTypeId();
                                switch(type){
                                    case "goods_page":
                                        Intent intent1 = new Intent(mActivity, ShopDetailsActivity.class);
                                        intent1.putExtra("id", ""+typeId);
                                        mActivity.startActivity(intent1);
                                        break;
                                    case "category_page":
                                        Intent intent2 = new Intent(mActivity, CommodityClassificationActivity.class);
                                        intent2.putExtra("title",""+bean.getConfig().get(position).getTypeName());
                                        intent2.putExtra("id", ""+typeId);
                                        mActivity.startActivity(intent2);
                                        break;
                                    case "category_tag_page":
                                        Intent intent3 = new Intent(mActivity, CommodityClassificationListActivity.class);
                                        intent3.putExtra("id", ""+typeId);
                                        intent3.putExtra("title",""+bean.getConfig().get(position).getTypeName());
                                        mActivity.startActivity(intent3);
                                        break;
                                    case "html_page":
                                        Constants.OpenWebViewActivity(mActivity, ""+bean.getConfig().get(position).getTypeName(),
                                                bean.getConfig().get(position).getTypeLink(), 0);
                                        break;
                                    case "all_category_page":
                                        Intent intent = new Intent(mActivity, ClassificationActivity.class);
                                        mActivity.startActivity(intent);
                                        break;
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Delegates straight to the base class, so the view type still comes from each item as
     * registered in the constructor.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Converts dp to pixels with the context's display metrics and truncates to int; for example,
     * 5 dp at density 3.0 gives 15.
     */
    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
