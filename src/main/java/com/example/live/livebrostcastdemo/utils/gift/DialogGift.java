/*
 * Builds a bottom sheet from the channel list: onCreateView makes one pager page per channel and
 * shows the balance and the count. Pages report the picked gift through the event bus to
 * onGiftSelected, which stores its page and position. The count button cycles through GIFT_NUMS,
 * and the send button checks the stored selection against the channel list before calling the
 * listener. The event bus registration spans onCreate to onDestroy, and the views it writes to
 * exist only after onCreateView, so setMoney and showGiftNum check them for null.
 */
package com.example.live.livebrostcastdemo.utils.gift;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.event.Event;
import com.example.live.livebrostcastdemo.utils.event.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The gift sheet of a live room: one GiftViewFragment page per gift channel, the viewer's
 * balance, a number to send and the send button. Gifts of the first channel are sent in the
 * chosen number (SmallGift); gifts of the other channels are sent one at a time (ExpensiveGift).
 */
public class DialogGift extends DialogFragment {

    /**
     * Counts offered by the count button in this order; each tap moves to the next one and wraps
     * from 1314 back to 1.
     */
    private static final int[] GIFT_NUMS = {1, 10, 66, 188, 520, 1314};

    private final Context context;
    private final GifTitleListBean gifTitleListBean;
    private final GiftRootLayout giftRootLayout;
    private onGiveGiftListener listener;
    private TextView mTVMoney;
    private TextView mTVGiftNum;
    private String money;
    /**
     * Index into GIFT_NUMS, not the count itself; it keeps its value across selections, so a newly
     * picked first-channel gift is sent with the last chosen count.
     */
    private int numIndex = 0;
    /**
     * The selected gift: page (channel) and position in it, as the pages post them. Page 0 starts
     * with its first gift selected.
     */
    private int selectPage = 0;
    private int selectPosition = 0;

    public DialogGift(Context context, GifTitleListBean gifTitleListBean, GiftRootLayout giftRootLayout) {
        this.context = context;
        this.gifTitleListBean = gifTitleListBean;
        this.giftRootLayout = giftRootLayout;
        // Kept as text because setMoney also takes text; it is shown once onCreateView has bound
        // the balance view.
        this.money = gifTitleListBean.getData().getCurrentGoldCoin() + "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_full);
        // Paired with the unregister in onDestroy, so selection events arrive for the whole
        // fragment life, including while no view exists.
        EventBusUtil.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        ViewPager mVPGift = view.findViewById(R.id.mVPGift);
        mTVMoney = view.findViewById(R.id.mTVMoney);
        mTVGiftNum = view.findViewById(R.id.mTVGiftNum);
        TextView mTVSendGift = view.findViewById(R.id.mTVSendGift);
        List<GifTitleListBean.DataBean.GiftChannelListBean> channels = gifTitleListBean.getData().getGiftChannelList();
        mVPGift.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page gets its channel and its index; that index comes back as the event
                // code and becomes selectPage, which sendGift uses to look the gift up in this
                // same list.
                return GiftViewFragment.getiniturl(channels.get(position), position);
            }

            @Override
            public int getCount() {
                // A null channel list gives an empty pager, and sendGift then rejects every send.
                return channels == null ? 0 : channels.size();
            }
        });
        // Every page stays loaded, so a selection on one page clears the others.
        mVPGift.setOffscreenPageLimit(Math.max(1, channels == null ? 0 : channels.size()));
        // Shows the balance taken in the constructor, or one set by setMoney before the view
        // existed.
        setMoney(money);
        showGiftNum();
        mTVGiftNum.setOnClickListener(v -> {
            // Example: at index 5 (1314) a tap gives (5 + 1) % 6 = 0, so the count returns to 1.
            numIndex = (numIndex + 1) % GIFT_NUMS.length;
            showGiftNum();
        });
        mTVSendGift.setOnClickListener(v -> sendGift());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // No dimming behind the sheet; the width fills the window while the height stays as
            // the layout gives it.
            layoutParams.dimAmount = 0f;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSelected(Event event) {
        // Only events of type Gift are taken: their code is the page and their postion the item,
        // and the count view is then shown or hidden for the new page.
        if (event != null && "Gift".equals(event.getType())) {
            selectPage = event.getCode();
            selectPosition = event.getPostion();
            showGiftNum();
        }
    }

    /**
     * The number is only chosen for gifts of the first channel.
     */
    private void showGiftNum() {
        if (mTVGiftNum != null) {
            mTVGiftNum.setText("x" + GIFT_NUMS[numIndex]);
            mTVGiftNum.setVisibility(selectPage == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void sendGift() {
        List<GifTitleListBean.DataBean.GiftChannelListBean> channels = gifTitleListBean.getData().getGiftChannelList();
        // Rejects a selection that does not point at an existing gift of an existing channel, for
        // instance position 8 in a channel of 8 gifts, and shows a toast instead.
        if (channels == null || selectPage < 0 || selectPage >= channels.size() || selectPosition < 0
                || channels.get(selectPage).getGiftList() == null || selectPosition >= channels.get(selectPage).getGiftList().size()) {
            ToastUtils.showToast("请选择礼物");
            return;
        }
        GifTitleListBean.DataBean.GiftChannelListBean.GiftListBean gift = channels.get(selectPage).getGiftList().get(selectPosition);
        // Without a listener the send does nothing, after the selection has already been checked.
        if (listener == null) {
            return;
        }
        // Page 0 sends the gift id and the chosen count as text, e.g. index 2 sends "66"; any
        // other page hands over the whole gift item with no count.
        if (selectPage == 0) {
            listener.SmallGift(gift.getGiftId() + "", GIFT_NUMS[numIndex] + "");
        } else {
            listener.ExpensiveGift(gift);
        }
    }

    /**
     * Shows the balance the server last reported.
     */
    public void setMoney(String money) {
        this.money = money;
        // Before onCreateView the value is only stored; onCreateView shows it later.
        if (mTVMoney != null) {
            mTVMoney.setText("余额: " + money);
        }
    }

    public void setOnGiveGiftClickListener(onGiveGiftListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The listener is told after the framework's own dismiss handling.
            listener.onDisMiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    public interface onGiveGiftListener {
        void ExpensiveGift(GifTitleListBean.DataBean.GiftChannelListBean.GiftListBean giftListBean);

        void SmallGift(String giftId, String giftNum);

        void onDisMiss();
    }
}
