/*
 * Shows one channel's gifts as a horizontally paged grid with one dot per page, and keeps a single
 * gift selected across all channel pages. getiniturl stores the channel bean and its position in
 * the arguments, and initData reads them to build the adapter, the paging helper and the dots.
 * Tapping an item posts an Event with this fragment's position, the item's adapter position and
 * type "Gift". Each registered fragment gets it in receiveEvent, where the matching one selects
 * that item and the others clear theirs. The selected item is drawn as an animated image through
 * Fresco, the others as a still picture through Glide.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.annotation.SuppressLint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.major.contract.GiftViewContract;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GiftViewFragment extends BaseFragment<GiftViewPresenter> implements GiftViewContract.View, PagingScrollHelper.onPageChangeListener {

    @BindView(R.id.mRVGift)
    RecyclerView mRVGift;
    private GifTitleListBean.DataBean.GiftChannelListBean mGiftDataBean;
    private GiftRecyclerViewAdopter titleAdapter;
    /**
     * The channel position from the arguments. It is sent as the event code and compared with it,
     * which tells the channel fragments apart.
     */
    private int mGiftView_layout_id;
    @BindView(R.id.mLlImg_layout)
    LinearLayout mLlImg_layout;
    /**
     * One dot per page, built by initDotViews and switched by onPageChange.
     */
    private ImageView[] dotViews;
    private int pageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_view;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so receiveEvent gets the selection events posted by every channel's items.
        return true;
    }


    @Override
    protected GiftViewPresenter createPresenter() {
        return new GiftViewPresenter(this);
    }

    @Override
    protected void initView(View mContentView) {


    }

    @Override
    protected void initData() {
        mGiftDataBean = (GifTitleListBean.DataBean.GiftChannelListBean) getArguments().getSerializable("giftChannelListBean");
        mGiftView_layout_id = getArguments().getInt("mGiftView_layout_id");
        // Only the first channel starts with its first gift selected.
        if (mGiftView_layout_id == 0) {
            for (int i = 0; i < mGiftDataBean.getGiftList().size(); i++) {
                mGiftDataBean.getGiftList().get(0).setSelect(true);
            }
        }
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(2, 4);
        titleAdapter = new GiftRecyclerViewAdopter(R.layout.recyclerview_gift_item, mGiftDataBean.getGiftList());
        mRVGift.setAdapter(titleAdapter);
        scrollHelper.setUpRecycleView(mRVGift);
        scrollHelper.setOnPageChangeListener(this);
        mRVGift.setLayoutManager(horizontalPageLayoutManager);
        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);
        mRVGift.setHorizontalScrollBarEnabled(true);
        // Pages hold eight gifts each: 17 gifts give ceil(17 / 8.0) = 3 pages and 3 dots, and an
        // empty list gives 0 pages and no dots.
        pageCount = (int) Math.ceil(mGiftDataBean.getGiftList().size() * 1.0 / 8.0);
        initDotViews();
    }


    private void initDotViews() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(10, 0, 10, 0);
        //初始化点
        dotViews = new ImageView[pageCount];
        // The first dot starts selected with shape_dot_normal and the rest use shape_dot_selected.
        // onPageChange keeps the same pairing for the current page.
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.shape_dot_selected);
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            dotViews[i] = imageView;
            dotViews[0].setImageResource(R.drawable.shape_dot_normal);
            mLlImg_layout.addView(imageView);
        }

    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Skips events that arrive before initData has built the adapter, or when this channel has
        // no gifts.
        if (event.getType().equals("Gift") && titleAdapter != null && mGiftDataBean.getGiftList().size() != 0) {
            if (event.getCode() == mGiftView_layout_id) {
                for (int i = 0; i < mGiftDataBean.getGiftList().size(); i++) {
                    // getPostion is the tapped item's adapter position. If it is -1
                    // (RecyclerView.NO_POSITION), no index matches and every gift here is cleared.
                    if (i == event.getPostion()) {
                        mGiftDataBean.getGiftList().get(i).setSelect(true);
                    } else {
                        mGiftDataBean.getGiftList().get(i).setSelect(false);
                    }
                }
                titleAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < mGiftDataBean.getGiftList().size(); i++) {
                    mGiftDataBean.getGiftList().get(i).setSelect(false);
                }
                titleAdapter.notifyDataSetChanged();
            }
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


    class GiftRecyclerViewAdopter extends BaseQuickAdapter<GifTitleListBean.DataBean.GiftChannelListBean.GiftListBean, BaseViewHolder> {

        public GiftRecyclerViewAdopter(int layoutResId, @Nullable List<GifTitleListBean.DataBean.GiftChannelListBean.GiftListBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint({"NewApi", "ResourceType"})
        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, GifTitleListBean.DataBean.GiftChannelListBean.GiftListBean bean) {
            LinearLayout mLLGift_item = baseViewHolder.getView(R.id.mLLGift_item);
            SimpleDraweeView mSimpleView = baseViewHolder.getView(R.id.mSimpleView);
            baseViewHolder.setText(R.id.mTVGiftName, bean.getGiftName());
            baseViewHolder.setText(R.id.mTVGiftMoney, bean.getGoldCoin() + "金币");
            // A selected item shows the animated webp through Fresco, whose listener starts the
            // animation once the final image is set. An unselected item loads the still picUrl
            // with Glide into the same view.
            if (bean.isSelect()) {
                mLLGift_item.setBackground(getContext().getDrawable(R.drawable.shape_gift_item_true));
                mSimpleView.setController(Fresco.newDraweeControllerBuilder().setUri(Uri.parse(bean.getPicWebpUrl())).setControllerListener(controllerListener).build());
            } else {
                Glide.with(GiftViewFragment.this.getActivity())
                        .load(bean.getPicUrl())
                        .into(mSimpleView);

                mLLGift_item.setBackground(getContext().getDrawable(R.drawable.shape_gift_item));
            }
            mLLGift_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the item is bound, so it
                    // follows later moves of the item in the adapter.
                    EventBus.getDefault().post(new Event<>(mGiftView_layout_id, baseViewHolder.getAdapterPosition(), "Gift"));
                }
            });
        }
    }

    /**
     * Starts an animated image as soon as Fresco delivers it. Still images come with a null
     * Animatable and are left as they are.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            if (anim != null) {
                anim.start();
            }
        }
    };

    /**
     * Android re-creates fragments through this no-argument constructor, which is why the channel
     * data travels in the arguments Bundle set by getiniturl.
     */
    public GiftViewFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The position becomes mGiftView_layout_id, and position 0 gets its first gift preselected in
     * initData.
     */
    public static GiftViewFragment getiniturl(GifTitleListBean.DataBean.GiftChannelListBean giftChannelListBean, int position) {
        GiftViewFragment giftViewFragment = new GiftViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftChannelListBean", giftChannelListBean);
        bundle.putInt("mGiftView_layout_id", position);
        giftViewFragment.setArguments(bundle);
        return giftViewFragment;
    }

    //这是小圆点的监听切换事件
    @Override
    public void onPageChange(int index) {
        // Walks every dot, so the previous page's dot is reset in the same pass that marks the new
        // one.
        for (int i = 0; i < dotViews.length; i++) {
            if (index == i) {
                dotViews[i].setSelected(true);
                dotViews[i].setImageResource(R.drawable.shape_dot_normal);
            } else {
                dotViews[i].setSelected(false);
                dotViews[i].setImageResource(R.drawable.shape_dot_selected);

            }
        }
    }
}
