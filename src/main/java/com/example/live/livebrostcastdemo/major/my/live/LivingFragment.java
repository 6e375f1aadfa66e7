/*
 * Runs one live room screen, either as the room's owner or as a viewer, depending on the role
 * value in the LivefragmentBean passed through newInstance. initView reads that bean, binds the
 * views, fills the header and counters, registers an IM listener, configures the room's IM group
 * and asks the presenter for the audience list and banner. Chat lines, gift animations and counter
 * updates arrive in two ways: as group messages through CollectMessage, or as presenter callbacks
 * from the LivingContract.View methods. Both paths append to mRtmMessageBeanList and change
 * charmValue and hotValue. onDestroy undoes the room setup: it leaves or ends the live, removes
 * the IM listener, quits or mutes the group and cancels the task polling handler.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.ImageBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.bean.RtmMessageBean;
import com.example.live.livebrostcastdemo.bean.SuccessTaskBean;
import com.example.live.livebrostcastdemo.major.adapter.ImageUrlAdapter;
import com.example.live.livebrostcastdemo.major.adapter.RecyclerViewMessageAdapter;
import com.example.live.livebrostcastdemo.major.adapter.RecyclerViewVipAdapter;
import com.example.live.livebrostcastdemo.major.contract.LivingContract;
import com.example.live.livebrostcastdemo.major.my.presenter.LivingPresenter;
import com.example.live.livebrostcastdemo.major.my.ui.EndLiveActivity;
import com.example.live.livebrostcastdemo.major.my.ui.RechargeActivity;
import com.example.live.livebrostcastdemo.major.my.utils.AudienceMoreDialog;
import com.example.live.livebrostcastdemo.major.my.utils.KeyBoardShowListener;
import com.example.live.livebrostcastdemo.major.my.utils.PersonalDialog;
import com.example.live.livebrostcastdemo.major.my.utils.SvgaUtils;
import com.example.live.livebrostcastdemo.utils.ClearScreenLayout;
import com.example.live.livebrostcastdemo.utils.DimensionConvert;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.gift.DialogGift;
import com.example.live.livebrostcastdemo.utils.gift.GiftBean;
import com.example.live.livebrostcastdemo.utils.gift.GiftBigBean;
import com.example.live.livebrostcastdemo.utils.gift.GiftRootLayout;
import com.example.live.livebrostcastdemo.utils.gift.GiftRootLayoutBig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Two role values drive the branches here. With getmRol() == 1 the user can close the room through
 * setFinishLive, mute members and gets a record list from the gift button. With getmRol() == 2 the
 * user joins the IM group, can follow the room owner and polls the watch task.
 */
public class LivingFragment extends BaseFragment<LivingPresenter> implements LivingContract.View {

    private RecyclerView mRecyclerViewViP;
    private ClearScreenLayout mClearScreen;
    private RelativeLayout mLinearLiveMessage;
    private SVGAImageView mSvgaImageView;
    private ImageView mImgIcon;
    private TextView mTextName;
    private ImageView mIV_moreing;
    private TextView mTVhot;
    private Button mImgAddFollow;
    private TextView mTVbroadcastId;
    private GiftRootLayoutBig mGiftBig;
    private GiftRootLayout mGiftRoot;
    private RecyclerView mRecyclerViewMessage;
    private Banner mBananerMarker;
    private RelativeLayout mRLBottomMessage;
    private FrameLayout mLayout_bottom;
    private SimpleDraweeView mIV_Tasking;
    private LinearLayout mLLEditSay;
    private EditText mEditSay;
    private TextView mTVCharmValue;
    private RelativeLayout mRlbottom;
    private RelativeLayout mRlleft;
    private RelativeLayout mRlright;
    private ImageView mIVNobleIcon;
    private ImageView mIVHeadImg;
    private LivefragmentBean livefragmentBean;
    private ViewTreeObserver.OnGlobalLayoutListener mSoftKeyBoardListener;
    private KeyBoardShowListener mKeyBoardShowListener;
    /**
     * Backs mMessageAdapter; every insert or removal below is followed by the matching notify call
     * so the RecyclerView stays in step with this list.
     */
    private List<RtmMessageBean> mRtmMessageBeanList = new ArrayList<>();
    private RecyclerViewMessageAdapter mMessageAdapter;
    private RecyclerViewVipAdapter mRecyclerViewVipAdapter;
    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener;
    private V2TIMManager mV2TIMInstance = V2TIMManager.getInstance();
    /**
     * Target of the next @ mention. Zero means none was picked; the keyboard-hidden callback
     * resets it to 0, while mAteNickName keeps its last value.
     */
    private int mAteUserid = 0;
    private String mAteNickName = "";
    /**
     * Chooses where the next onAudienceList result goes. false rebuilds the VIP strip; true opens
     * AudienceMoreDialog. Only the audience-more button sets it to true, and incoming welcome or
     * leave messages set it back to false.
     */
    private boolean mAudienceflag = false;
    private AudienceMoreDialog audienceMoreDialog;
    private PersonalDialog personalDialog;
    private SvgaUtils mSvgaUtils;
    private AnimatorSet mAnimatorSetHide = new AnimatorSet();
    private AnimatorSet mAnimatorSetShow = new AnimatorSet();
    /**
     * Set to true while either slide animation set is running, so that animateToShow and
     * animateToHide do not start over a running animation.
     */
    private boolean isOpen;
    /**
     * hotValue and charmValue start from the bean and grow with every gift, whether it is received
     * through CollectMessage or confirmed through onGiftRecord. hot grows by ten times the gift's
     * coin total; charm grows by the total itself.
     */
    private long hotValue;
    private long charmValue;
    private LinearLayout linearLayout;
    private DialogGift dialogGift;
    /**
     * Last gold coin balance reported by the server. It is set when the gift dialog opens and
     * after each gift, and it is passed to RechargeActivity when the balance runs out.
     */
    private long mCurrentGlodCoin;

    /**
     * The bean must be Serializable; initView reads it back under the same "livefragmentBean" key
     * and dereferences it directly. A fragment created without these arguments fails there.
     */
    public static LivingFragment newInstance(LivefragmentBean livefragmentBean) {
        Bundle args = new Bundle();
        args.putSerializable("livefragmentBean", livefragmentBean);
        LivingFragment fragment = new LivingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds every view field. initView calls this first, because all later setup and every
     * callback uses these references.
     */
    private void lookupView(View view) {
        mRecyclerViewViP = (RecyclerView) view.findViewById(R.id.mRecyclerViewViP);
        mClearScreen = (ClearScreenLayout) view.findViewById(R.id.mClearScreen);
        mLinearLiveMessage = (RelativeLayout) view.findViewById(R.id.mLinearLiveMessage);
        mSvgaImageView = (SVGAImageView) view.findViewById(R.id.mSvgaImageView);
        mImgIcon = (ImageView) view.findViewById(R.id.mImgIcon);
        mTextName = (TextView) view.findViewById(R.id.mTextName);
        mIV_moreing = (ImageView) view.findViewById(R.id.mIV_moreing);
        mTVhot = (TextView) view.findViewById(R.id.mTVhot);
        mImgAddFollow = (Button) view.findViewById(R.id.mImgAddFollow);
        mTVbroadcastId = (TextView) view.findViewById(R.id.mTVbroadcastId);
        mGiftBig = (GiftRootLayoutBig) view.findViewById(R.id.mGiftBig);
        mGiftRoot = (GiftRootLayout) view.findViewById(R.id.mGiftRoot);
        mRecyclerViewMessage = (RecyclerView) view.findViewById(R.id.mRecyclerViewMessage);
        mBananerMarker = (Banner) view.findViewById(R.id.mBananerMarker);
        mRLBottomMessage = (RelativeLayout) view.findViewById(R.id.mRLBottomMessage);
        mLayout_bottom = (FrameLayout) view.findViewById(R.id.mLayout_bottom);
        mIV_Tasking = (SimpleDraweeView) view.findViewById(R.id.mIV_Tasking);
        mLLEditSay = (LinearLayout) view.findViewById(R.id.mLLEditSay);
        mEditSay = (EditText) view.findViewById(R.id.mEditSay);
        mTVCharmValue = (TextView) view.findViewById(R.id.mTVCharmValue);
        mRlbottom = (RelativeLayout) view.findViewById(R.id.mRlbottom);
        mRlleft = (RelativeLayout) view.findViewById(R.id.mRlleft);
        mRlright = (RelativeLayout) view.findViewById(R.id.mRlright);
        mIVNobleIcon = (ImageView) view.findViewById(R.id.mIVNobleIcon);
        mIVHeadImg = (ImageView) view.findViewById(R.id.mIVHeadImg);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.e("LivingFragment", "onViewCreated>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.e("LivingFragment", "onCreateView>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        Log.e("LivingFragment", "onResume>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
    }

    /**
     * Detaches both keyboard watchers that initView installed before the view hierarchy goes away,
     * so that their callbacks do not touch views that have been released.
     */
    @Override
    public void onDestroyView() {
        removeSoftKeyBoardListener(requireActivity().getWindow().getDecorView());
        if (mKeyBoardShowListener != null) {
            mKeyBoardShowListener.removeKeyboardListener();
        }
        super.onDestroyView();
        Log.e("LivingFragment", "onDestroyView>>>>>>>>>>>>>>>>>>>>>>");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        Log.e("LivingFragment", "getLayoutId>>>>>>>>>>>>>>>>>>>>>>");
        return R.layout.layout_broadcast_item;
    }

    @Override
    protected LivingPresenter createPresenter() {
        return new LivingPresenter(this);
    }

    /**
     * Setup order matters. The views are bound first, the bean is read before any use of
     * livefragmentBean, and the adapter is created before addMessageTimIntit inserts the
     * announcement line.
     */
    @Override
    protected void initView(View view) {
        lookupView(view);
        // Adds the message layout to the views that ClearScreenLayout hides and shows when the
        // screen is cleared.
        mClearScreen.addClearViews(mLinearLiveMessage);
        mSvgaUtils = new SvgaUtils(getActivity(), mSvgaImageView);
        // Prepares the SVGA player once; big gifts later call startAnimator on this same helper
        // with the gift's SVGA URL.
        mSvgaUtils.initAnimator();
        //软键盘弹出时调整布局大小
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //过滤输入框中的换行符
        mEditSay.setFilters(new InputFilter[]{mEditSay.getFilters()[0], mInputFilter});
        //监听软键盘显示和隐藏
        softKeyboardListnenr();
        // Installs the global layout watcher that scrolls mLinearLiveMessage so linearLayout stays
        // above the keyboard.
        if (mLinearLiveMessage != null && linearLayout != null) {
            addSoftKeyBoardListener(mLinearLiveMessage, linearLayout);
        }
        livefragmentBean = (LivefragmentBean) getArguments().getSerializable("livefragmentBean");
        Log.e("livefragmentBean", livefragmentBean.getmUserId() + "");
        mTextName.setText(livefragmentBean.getmNickname() + "");
        hotValue = livefragmentBean.getHotValue();
        mTVhot.setText(hotValue + "");
        double doublecharmValue = livefragmentBean.getDoublecharmValue();
        // The double charm value is truncated to a long; for example, 1234.9 becomes 1234 before
        // it is formatted for display.
        charmValue = new Double(doublecharmValue).longValue();
        String formatBigNum = Utils.formatBigNum(charmValue + "");
        mTVCharmValue.setText("魅力值" + formatBigNum);
        Log.e("YZS", "" + charmValue);
        // For a viewer, the watch-task check starts at once and the task icon is shown. The follow
        // button appears only when getmIsFans() is not 0; for the other role it is always hidden.
        if (livefragmentBean.getmRol() == 2) {
            QueryTask();
            mIV_Tasking.setVisibility(View.VISIBLE);
            if (livefragmentBean.getmIsFans() == 0) {
                mImgAddFollow.setVisibility(View.GONE);
            } else {
                mImgAddFollow.setVisibility(View.VISIBLE);
            }
        } else {
            mImgAddFollow.setVisibility(View.GONE);
        }
        mTVbroadcastId.setText("倾趣ID:" + livefragmentBean.getmQingId());
        // mAudienceflag is still false here, so the result fills the horizontal VIP strip and the
        // noble seat images.
        mPresenter.getAudienceList(livefragmentBean.getmInitialLiveRoomId() + "");
        mPresenter.getBananerList("MARKER");
        Glide.with(this)
                .load(livefragmentBean.getmAvatarUrl())
                .placeholder(R.drawable.iv_placeholder)
                .error(R.drawable.iv_error)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(mImgIcon);
        mRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageAdapter = new RecyclerViewMessageAdapter(R.layout.layout_message_item, mRtmMessageBeanList, getActivity());
        mRecyclerViewMessage.setAdapter(mMessageAdapter);
        // Only message types 1 and 2, the chat lines and gift lines, open a profile. The
        // announcement line has type 0 and user ID 0, so tapping it does nothing.
        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mRtmMessageBeanList.get(position).getMessageType() == 2 || mRtmMessageBeanList.get(position).getMessageType() == 1) {
                    mPresenter.getAnchorPersonal(mRtmMessageBeanList.get(position).getUserID() + "");
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewViP.setLayoutManager(manager);
        // When scrolling stops and the list cannot move further down, the reader is at the newest
        // line, so the "jump to bottom" bar is hidden.
        mRecyclerViewMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //不能往下滚动的时候就隐藏到底按钮
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerViewMessage.canScrollVertically(1)) {
                    mRLBottomMessage.setVisibility(View.GONE);
                }
            }
        });
        // The message listener is registered before the group join in addMessageTimIntit, so group
        // messages arriving right after joining already reach CollectMessage.
        addlisterTim();
        addMessageTimIntit();
    }

    /**
     * The only message it handles is what == 1, which runs QueryTask. successtask posts a Runnable
     * that sends it; onReceiveAward and onDestroy clear it with removeCallbacksAndMessages(null).
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    QueryTask();
                    break;
            }
        }
    };

    /**
     * Schedules the next watch-task check 60000 ms (60 s) ahead. onSuccessTask calls this again
     * while tasks remain, which forms a polling loop that stops once all tasks are complete or the
     * user is not logged in.
     */
    private void successtask() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        mHandler.postDelayed(runnable, 60000);
    }

    /**
     * Sets the room group to receive messages without notifications, puts the room announcement at
     * the top of the chat list and, for a viewer, joins the group.
     */
    private void addMessageTimIntit() {
        //接收群消息但不提醒
        mV2TIMInstance.getGroupManager().setReceiveMessageOpt(livefragmentBean.getmInitialLiveRoomId() + "", V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("接收消息设置失败" + code + desc + livefragmentBean.getmInitialLiveRoomId());
            }

            @Override
            public void onSuccess() {
                Logger.d("接收消息设置成功");
            }
        });
        // The announcement entry carries user ID 0, an empty name, no mention and message type 0.
        // That type keeps the item click listener from opening a profile for it.
        RtmMessageBean rtmMessageBean = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), 0, "", livefragmentBean.getmAnnouncement(), false, 0);
        mRtmMessageBeanList.add(rtmMessageBean);
        mMessageAdapter.notifyItemInserted(mRtmMessageBeanList.size() - 1);
        mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
        //判断是否是观众身份
        if (livefragmentBean.getmRol() == 2) {
            //进入主播直播间
            mV2TIMInstance.joinGroup(livefragmentBean.getmInitialLiveRoomId() + "", "来了欢迎～", new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.d("加入失败" + code + desc);
                }

                @Override
                public void onSuccess() {
                    Logger.d("加入成功");
                    RtmMessageBean rtmMessageBean1 = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), Constants.UserId, Constants.NickName, "来了欢迎～", false, 1);
                    sendMessage(rtmMessageBean1);
                }
            });
        }
    }

    /**
     * Group text and group custom messages both end up in CollectMessage, but only when they
     * belong to this room's group ID. One-to-one text and custom messages only reach the super
     * calls.
     */
    private void addlisterTim() {
        v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Text messages carry the same JSON payload as custom ones, so both kinds share
                // one parser.
                String data = new String(text);
                if (livefragmentBean.getmInitialLiveRoomId().equals(groupID)) {
                    CollectMessage(data, sender);
                }
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                Logger.d(msgID + groupID + sender + customData);
                // Custom payloads are raw bytes; they are turned into a String with the platform
                // default charset before being parsed as JSON.
                String data = new String(customData);
                if (livefragmentBean.getmInitialLiveRoomId().equals(groupID)) {
                    CollectMessage(data, sender);
                }
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }

            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
            }
        };
        mV2TIMInstance.addSimpleMsgListener(v2TIMSimpleMsgListener);
    }


    /**
     * Parses one JSON group message from another member and turns it into gift animations, chat
     * lines and counter updates. Messages whose sender ID matches Constants.UserId are ignored,
     * because sendMessage and onGiftRecord already show the local user's own actions.
     */
    public void CollectMessage(String data, V2TIMGroupMemberInfo sender) {
        if (!sender.getUserID().equals(Constants.UserId + "")) {
            // Any missing key, bad JSON or non-numeric sender ID throws here. The exception is
            // printed and the rest of the message is skipped, but updates already made, such as an
            // animation that has started, remain.
            try {
                JSONObject jsonObject = new JSONObject(data);
                Logger.d(jsonObject.toString() + "");
                // messageType 2 is a gift. A giftType of "BIG_GIFT" plays the SVGA animation and
                // the large banner; any other type goes to the small gift stack, which shows
                // giftNum as its group count.
                if (jsonObject.getInt("messageType") == 2) {
                    String picSvgaUrl = jsonObject.getString("picSvgaUrl");
                    String giftType = jsonObject.getString("giftType");
                    boolean chatRoomPush = jsonObject.getBoolean("chatRoomPush");
                    if (giftType.equals("BIG_GIFT")) {
                        mSvgaUtils.startAnimator(picSvgaUrl);
                        GiftBigBean giftBigBean = new GiftBigBean();
                        giftBigBean.setSortNum(jsonObject.getInt("giftId"));
                        giftBigBean.setGiftName(jsonObject.getString("giftName") + "");
                        giftBigBean.setUserName(sender.getNickName());
                        giftBigBean.setUserAvatar(sender.getFaceUrl());
                        giftBigBean.setCollectName(livefragmentBean.getmNickname());
                        mGiftBig.loadGift(giftBigBean);


                    } else {
                        GiftBean giftBean = new GiftBean();
                        giftBean.setGroup(jsonObject.getInt("giftNum"));
                        giftBean.setSortNum(jsonObject.getInt("giftId"));
                        giftBean.setGiftImage(jsonObject.getString("picUrl"));
                        giftBean.setGiftName(jsonObject.getString("giftName") + "");
                        giftBean.setUserName(sender.getNickName());
                        giftBean.setUserAvatar(sender.getFaceUrl());
                        mGiftRoot.loadGift(giftBean);
                    }
                    // A chat line for the gift is added only when the sender's payload asks for it
                    // through chatRoomPush.
                    if (chatRoomPush) {
                        RtmMessageBean giftrtmMessageBean = new RtmMessageBean(jsonObject.getInt("level"),
                                jsonObject.getString("levelIcon"),
                                jsonObject.getString("nobleleveIcon"),
                                Integer.parseInt(sender.getUserID()), sender.getNickName(), "送给" + livefragmentBean.getmNickname(), jsonObject.getInt("giftNum"), jsonObject.getString("giftName"), jsonObject.getInt("messageType"));
                        mRtmMessageBeanList.add(giftrtmMessageBean);
                        mMessageAdapter.notifyItemInserted(mRtmMessageBeanList.size() - 1);
                        // If the list can still scroll down, the reader has scrolled up to older
                        // lines. In that case the list is not moved; the jump bar is shown
                        // instead. Otherwise the list follows the new line.
                        if (mRecyclerViewMessage.canScrollVertically(1)) {
                            mRLBottomMessage.setVisibility(View.VISIBLE);
                        } else {
                            mRLBottomMessage.setVisibility(View.GONE);
                            mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
                        }
                    }
                    //增加魅力值和热度

                    charmValue += Long.parseLong(jsonObject.getLong("totalGiftGoldCoin") + "");
                    hotValue += (Long.parseLong(jsonObject.getLong("totalGiftGoldCoin") + "") * 10);
                    mTVhot.setText(hotValue + "");
                    String formatBigNum = Utils.formatBigNum(charmValue + "");
                    mTVCharmValue.setText("魅力值" + formatBigNum);
                    Log.e("YZS", charmValue + "");

                } else {
                    String content = jsonObject.getString("content");
                    // The join welcome text and the leave marker string both mean the audience has
                    // changed, so the audience list is fetched again for the VIP strip. The leave
                    // marker is never shown as a chat line.
                    if (content.equals("来了欢迎～") || content.equals("ifyoulovemeforevery")) {
                        mAudienceflag = false;
                        mPresenter.getAudienceList(livefragmentBean.getmInitialLiveRoomId() + "");
                    }
                    if (!content.equals("ifyoulovemeforevery")) {
                        RtmMessageBean rtmMessageBean;
                        // When isAt is true, the mention constructor also stores ateUserID and
                        // ateNickName from the payload; the other constructor has no mention
                        // target.
                        if (jsonObject.getBoolean("isAt")) {
                            rtmMessageBean = new RtmMessageBean(jsonObject.getInt("level"), jsonObject.getString("levelIcon"), jsonObject.getString("nobleleveIcon"), Integer.parseInt(sender.getUserID()), jsonObject.getInt("ateUserID"), sender.getNickName(), jsonObject.getString("ateNickName"), jsonObject.getString("content"), jsonObject.getBoolean("isAt"), jsonObject.getInt("messageType"));
                        } else {
                            rtmMessageBean = new RtmMessageBean(jsonObject.getInt("level"), jsonObject.getString("levelIcon"), jsonObject.getString("nobleleveIcon"), Integer.parseInt(sender.getUserID()), sender.getNickName(), jsonObject.getString("content"), jsonObject.getBoolean("isAt"), jsonObject.getInt("messageType"));
                        }
                        mRtmMessageBeanList.add(rtmMessageBean);
                        mMessageAdapter.notifyItemInserted(mRtmMessageBeanList.size() - 1);
                        if (mRecyclerViewMessage.canScrollVertically(1)) {
                            mRLBottomMessage.setVisibility(View.VISIBLE);
                        } else {
                            mRLBottomMessage.setVisibility(View.GONE);
                            mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Handles the room's clickable views. Any click other than send closes the keyboard first when
     * the input bar is open, so tapping elsewhere dismisses typing.
     */
    @SuppressLint("WrongConstant")
    @OnClick({2131296877, R.id.mIVAudienceMore, R.id.mRelatSendMessage, R.id.mIV_gift, R.id.mImgShutdown, R.id.mImgIcon,
            R.id.mRlCharmList, R.id.mImgAddFollow, R.id.mRLBottomMessage, R.id.mTVSendSay, R.id.mIV_Tasking})
    public void onClick(View view) {
        if (mLLEditSay.getVisibility() == View.VISIBLE && view.getId() != R.id.mTVSendSay) {
            hideInput(mEditSay);
        }
        switch (view.getId()) {
            case R.id.mIVAudienceMore://观众更多
                // Utils.isFastClick gates most actions, so a quick second tap is ignored. The
                // audience dialog also needs a logged-in user, which means a non-zero
                // Constants.UserId.
                if (Utils.isFastClick()) {
                    if (Constants.UserId == 0) {
                        ToastUtils.showToast("请先登录");
                        break;
                    } else {
                        // Setting the flag before the request routes the result to
                        // AudienceMoreDialog instead of the VIP strip.
                        mAudienceflag = true;
                        mPresenter.getAudienceList(livefragmentBean.getmInitialLiveRoomId() + "");
                    }
                }
                break;
            case R.id.mIV_Tasking://任务
                // When Constants.isLogin returns true, the action stops here; the same check
                // guards GiftWindow and sending a chat message.
                if (Constants.isLogin(getActivity())) {
                    break;
                }
                mPresenter.getMyTask();
                break;
            case R.id.mIV_gift://打开礼物窗口
                if (Utils.isFastClick()) {
                    // For the room owner the gift button opens the gift record list through
                    // onRecordList; for a viewer it loads the gift shop through GiftWindow.
                    if (livefragmentBean.getmRol() == 1) {
                        mPresenter.getRecordList();
                    } else {
                        GiftWindow();
                    }

                }
                break;
            case R.id.mImgAddFollow://关注
                if (Utils.isFastClick()) {
                    mFollowUser();
                }
                break;
            case R.id.mImgIcon://个人信息
                // The room owner sees their own profile; a viewer sees the profile of the room's
                // user from the bean.
                if (livefragmentBean.getmRol() == 1) {
                    mPresenter.getAnchorPersonal(Constants.UserId + "");
                } else {
                    mPresenter.getAnchorPersonal(livefragmentBean.getmUserId() + "");
                }
                break;
            case R.id.mImgShutdown://关停直播间
                // A viewer first sends the leave marker so that other clients refresh their
                // audience list, then reports leaving. A user ID of 0 is replaced by
                // Constants.Tourist_id. The owner gets a confirm dialog instead.
                if (livefragmentBean.getmRol() == 2) {
                    RtmMessageBean rtmMessageBean1 = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), Constants.UserId, Constants.NickName, "ifyoulovemeforevery", false, 1);
                    sendMessage(rtmMessageBean1);
                    if (Constants.UserId != 0) {
                        mPresenter.outLive(livefragmentBean.getmInitialLiveRoomId(), Constants.UserId + "");
                    } else {
                        mPresenter.outLive(livefragmentBean.getmInitialLiveRoomId(), Constants.Tourist_id + "");
                    }
                } else {
                    setColsebroad();
                }
                break;
            case R.id.mRLBottomMessage: //到底
                mRLBottomMessage.setVisibility(View.GONE);
                mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
                break;
            // Opens the input bar and forces the keyboard. The keyboard listener then hides the
            // bottom bar and slides the side panels out.
            case R.id.mRelatSendMessage://发送消息
                mLLEditSay.setVisibility(View.VISIBLE);
                showSoft(mEditSay);
                break;
            case R.id.mRlCharmList://打开魅力榜单
                if (Utils.isFastClick()) {
                    OpenCharmList();
                }
                break;
            case R.id.mTVSendSay://发送消息
                if (Utils.isFastClick()) {
                    // Text that is empty after trimming is rejected. Only a tap that fails
                    // isFastClick in this case shows the repeated-click toast.
                    if (mEditSay.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("不能输入为空");
                    } else {
                        if (Constants.isLogin(getActivity())) {
                            return;
                        }
                        RtmMessageBean rtmMessageBean;
                        // Any "@" in the text sends a mention built from the stored target. If no
                        // target was picked, that target is user ID 0 and the last stored
                        // nickname.
                        if (mEditSay.getText().toString().trim().indexOf("@") != -1) {
                            rtmMessageBean = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), Constants.UserId, mAteUserid, Constants.NickName, mAteNickName, mEditSay.getText().toString().trim(), true, 1);
                        } else {
                            rtmMessageBean = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), Constants.UserId, Constants.NickName, mEditSay.getText().toString().trim(), false, 1);
                        }
                        sendMessage(rtmMessageBean);
                    }
                } else {
                    ToastUtils.showToast("请勿重复点击");
                }

                break;
        }
    }

    //监听软键盘
    private void softKeyboardListnenr() {
        /****** 键盘监听 ******/
        mKeyBoardShowListener = new KeyBoardShowListener(getActivity());
        mKeyBoardShowListener.setKeyboardListener(
                new KeyBoardShowListener.OnKeyboardVisibilityListener() {
                    @Override
                    public void onVisibilityChanged(boolean isShowing) {
                        if (mRlbottom != null && mLLEditSay != null) {
                            if (isShowing) {
                                mRlbottom.setVisibility(View.GONE);
                                mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
                                animateToHide();
                            } else {//软键盘关闭
                                mLLEditSay.setVisibility(View.GONE);
                                mRlbottom.setVisibility(View.VISIBLE);
                                mAteUserid = 0;
                                animateToShow();
                            }
                        }

                    }
                }, getActivity()
        );
    }

    //左侧布局从左滑入，右侧布局从上滑入
    private void animateToShow() {
        // Each panel starts one full size off screen and returns to 0. For example, a left panel
        // 300 px wide starts at translationX -300, and the right panel moves down from minus its
        // height, all over 300 ms.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mRlleft, "translationX", -(float) mRlleft.getWidth(), 0);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mRlright, "translationY", -(float) mRlright.getHeight(), 0);
        mAnimatorSetShow.playTogether(objectAnimator1, objectAnimator2);
        mAnimatorSetShow.setDuration(300);
        mAnimatorSetShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;

            }
        });
        // The start is skipped while isOpen is true, so a show request during a running animation
        // is dropped rather than queued.
        if (!isOpen) {
            mAnimatorSetShow.start();
        }
    }

    //左侧布局向左滑出，右侧布局向上滑出
    private void animateToHide() {
        // Mirror of animateToShow: both panels move from 0 to minus their width or height within
        // 300 ms, with the same isOpen guard.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mRlleft, "translationX", 0, -(float) mRlleft.getWidth());
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mRlright, "translationY", 0, -(float) mRlright.getHeight());
        mAnimatorSetHide.playTogether(objectAnimator1, objectAnimator2);
        mAnimatorSetHide.setDuration(300);
        mAnimatorSetHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isOpen = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isOpen = false;
            }
        });
        if (!isOpen) {
            mAnimatorSetHide.start();
        }
    }

    /**
     * The height argument is in dp and is converted to pixels before being applied. For example,
     * 200 becomes DimensionConvert.dip2px(activity, 200) pixels for the message list height.
     */
    private void dynamicChangeListviewH(int height) {
        ViewGroup.LayoutParams layoutParams = mRecyclerViewMessage.getLayoutParams();
        layoutParams.height = DimensionConvert.dip2px(getActivity(), height);
        mRecyclerViewMessage.setLayoutParams(layoutParams);
    }

    //主播关闭直播间
    private void setColsebroad() {
        // Bottom confirm sheet for ending the live. The cancel row only dismisses it. The confirm
        // text calls setFinishLive, whose result arrives in onFinishLive and leaves the screen.
        DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setOverlayBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.layout_close_broad))
                .create();
        dialogPlus.show();
        TextView mText_tops = (TextView) dialogPlus.findViewById(R.id.mText_tops);

        LinearLayout mLinecancel = (LinearLayout) dialogPlus.findViewById(R.id.mLinecancel);
        mLinecancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });

        mText_tops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    mPresenter.setFinishLive();
                }
            }
        });


    }

    //关注
    private void mFollowUser() {
        // Only a viewer who is logged in, with a non-zero UserId, can follow. The request asks for
        // attention "true" toward the room's user, and FollowMessage hides the button on success.
        if (livefragmentBean.getmRol() != 1) {
            if (Constants.UserId != 0) {
                HashMap map = new HashMap<>();
                map.put("attention", "true");
                map.put("toUserId", livefragmentBean.getmUserId() + "");
                mPresenter.AddFollow(map);
            } else {
                ToastUtils.showToast("请先登录");
            }
        }
    }

    /**
     * Creates the PersonalDialog once and reuses it, then opens the charm ranking for the room's
     * user at a height of 410 dp converted to pixels. The real screen width and height read here
     * are only used for logging.
     */
    public void OpenCharmList() {
        if (personalDialog == null) {
            personalDialog = new PersonalDialog(getContext());
        }
        ViewGroup mContainer = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int dialogheight = Utils.dip2px(getContext(), 410);
        Logger.d("height:" + height + "dialogheight:813i：" + dialogheight);
        personalDialog.showWebViewDialog(dialogheight, livefragmentBean.getmUserId(), getActivity());
    }

    /**
     * Attaches callbacks to audienceMoreDialog, so it must be called right after that dialog is
     * created, as onAudienceList and onRecordList do.
     */
    public void AudienceLister() {
        audienceMoreDialog.setOnClickShowPerson(new AudienceMoreDialog.onClickShowPerson() {
            @Override
            public void onShowPerson(int userID) {
                mPresenter.getAnchorPersonal(userID + "");
            }

            @Override
            public void onClickEstoppelMore(int userID) {
                // Muting is allowed only for the room owner and never for the owner themself; 1800
                // is the duration argument passed to the SDK call.
                if (livefragmentBean.getmRol() == 1 && userID != Constants.UserId) {
                    mV2TIMInstance.getGroupManager().muteGroupMember(livefragmentBean.getmInitialLiveRoomId(), userID + "", 1800, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showToast("禁言失败" + code + desc);
                            Logger.d("禁言失败" + code + desc);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showToast("禁言成功");
                            Logger.d("禁言成功");
                            audienceMoreDialog.DismissEstoppelDialog();
                        }
                    });
                } else {
                    ToastUtils.showToast("您没有禁言权限");
                }
            }

            @Override
            public void onDismiss() {
                // Clearing the reference makes later onAnchorPersonal results open PersonalDialog
                // instead of the closed audience dialog.
                audienceMoreDialog = null;
            }

            @Override
            public void onClickaiteMore(int userID, String Nickname) {
                // A mention target is stored for sending and the input is prefilled with "@name:"
                // with the cursor at its end, so that the "@" check in the send branch picks the
                // stored target.
                if (userID == Constants.UserId) {
                    ToastUtils.showToast("不能@自己");
                } else {
                    mAteUserid = userID;
                    mAteNickName = Nickname;
                    mLLEditSay.setVisibility(View.VISIBLE);
                    showSoft(mEditSay);
                    String ate = "@" + Nickname + ":";
                    mEditSay.setText(ate);
                    mEditSay.setSelection(ate.length());
                }
            }
        });
    }

    /**
     * The gift shop opens only after the presenter returns the gift list in onGiftTitleList.
     */
    public void GiftWindow() {
        if (Constants.isLogin(getActivity())) {
            return;
        }
        mPresenter.getGiftTitleList();
    }

    //隐藏软键盘
    protected void hideInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //显示软键盘
    private void showSoft(EditText editText) {
        // Focus has to be requested before the forced toggle so that the keyboard attaches to this
        // EditText.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(1000, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Strips line breaks from every insertion, including pastes; for example, pasting "a\nb"
     * inserts "ab". The chat line therefore stays on one line.
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return source.toString().replace("\n", "");
        }
    };

    /**
     * Serializes the bean with Gson and sends it to the room group. Gifts (type 2) go as custom
     * bytes and everything else goes as text. Only non-gift sends are added locally, and only
     * after the server accepts them.
     */
    public void sendMessage(RtmMessageBean rtmMessageBean) {
        Gson gson = new Gson();
        String json = gson.toJson(rtmMessageBean);
        if (rtmMessageBean.getMessageType() == 2) {
            try {
                byte[] customMsg = json.getBytes();
                Logger.d(json + customMsg);
                mV2TIMInstance.sendGroupCustomMessage(customMsg, livefragmentBean.getmInitialLiveRoomId(), V2TIMMessage.V2TIM_PRIORITY_HIGH, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.d("发送失败" + code + desc);
                        // Error 10017 is treated as "muted". For a gift, the bean and its trade
                        // number are then handed to the presenter through getForward, whose
                        // success shows a toast in onForward.
                        if (code == 10017) {
                            ToastUtils.showToast("您已被禁言");
                            if (rtmMessageBean.getMessageType() == 2) {
                                HashMap map = new HashMap<>();
                                map.put("contextBody", rtmMessageBean);
                                map.put("tradeNo", rtmMessageBean.getTradeNo());
                                mPresenter.getForward(map);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mV2TIMInstance.sendGroupTextMessage(json, livefragmentBean.getmInitialLiveRoomId(), V2TIMMessage.V2TIM_PRIORITY_HIGH, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    Logger.d("发送失败" + code + desc);
                    if (code == 10017) {
                        ToastUtils.showToast("您已被禁言");
                    }
                    // Error 80001 is shown as a sensitive-word rejection; other codes are only
                    // logged.
                    if (code == 80001) {
                        ToastUtils.showToast("发送文字包含敏感词");
                    }
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.d("发送成功");
                    // The leave marker is never shown locally. Gifts do not reach this branch,
                    // because onGiftRecord adds their chat line itself.
                    if (rtmMessageBean.getMessageType() != 2 && !rtmMessageBean.getContent().equals("ifyoulovemeforevery")) {
                        // Keeps the list from growing without bound. At 101 items the oldest is
                        // removed before the new one is added, so after this path the list holds
                        // at most 101 lines.
                        if (mRtmMessageBeanList.size() > 100) {
                            mRtmMessageBeanList.remove(0);
                            mMessageAdapter.notifyItemRemoved(0);
                        }
                        mRtmMessageBeanList.add(rtmMessageBean);
                        mMessageAdapter.notifyItemInserted(mRtmMessageBeanList.size() - 1);
                        if (mRecyclerViewMessage != null) {
                            mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
                        }
                        Logger.d("发送成功");
                        // Clearing the text and hiding the keyboard happen only on success, so a
                        // rejected message stays in the input for editing.
                        if (mEditSay != null) {
                            mEditSay.setText("");
                        }
                        hideInput(mEditSay);
                    }
                }
            });
        }

    }


    /**
     * Shows a member's profile in PersonalDialog and attaches mute and mention callbacks. It also
     * asks the IM group for that member's info, but that result is only logged.
     */
    private void showPersonal(AnchordataBean anchordataBean) {
        List inviteIDs = new ArrayList();
        inviteIDs.add(anchordataBean.getData().getUserId() + "");
        mV2TIMInstance.getGroupManager().getGroupMembersInfo(livefragmentBean.getmInitialLiveRoomId() + "", inviteIDs, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.d(code + "   " + desc);
            }

            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> v2TIMGroupMemberFullInfos) {

                // Reads the first entry, which assumes the SDK returns at least one member for the
                // single requested ID.
                long muteUntil = v2TIMGroupMemberFullInfos.get(0).getMuteUntil();

                Logger.d(v2TIMGroupMemberFullInfos.toString() + "   " + muteUntil);
            }
        });
        if (personalDialog == null) {
            personalDialog = new PersonalDialog(getActivity());
        }
        personalDialog.showPersonal(anchordataBean, livefragmentBean.getmRol());
        // Setting this listener replaces whatever showTaskDialog registered earlier on the same
        // shared dialog.
        personalDialog.onEstoppellistener(new PersonalDialog.PersonalLister() {
            @Override
            public void onClickEstoppel() {
                // The same rule as in the audience dialog applies: only the room owner can mute,
                // and never themself.
                if (livefragmentBean.getmRol() == 1 && anchordataBean.getData().getUserId() != Constants.UserId) {
                    mV2TIMInstance.getGroupManager().muteGroupMember(livefragmentBean.getmInitialLiveRoomId(), anchordataBean.getData().getUserId() + "", 1800, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showToast("禁言失败" + code + desc);
                            Logger.d("禁言失败" + code + desc);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtils.showToast("禁言成功");
                            Logger.d("禁言成功");
                            personalDialog.DismissEstoppelDialog();
                        }
                    });
                } else {
                    ToastUtils.showToast("您没有禁言权限");
                }
            }

            @Override
            public void onClickaite(int userID, String Nickname) {
                if (userID == Constants.UserId) {
                    ToastUtils.showToast("不能@自己");
                } else {
                    mAteUserid = userID;
                    mAteNickName = Nickname;
                    mLLEditSay.setVisibility(View.VISIBLE);
                    showSoft(mEditSay);
                    String ate = "@" + Nickname + ":";
                    mEditSay.setText(ate);
                    mEditSay.setSelection(ate.length());
                }
            }

            @Override
            public void onCompat(long userMissionId) {

            }
        });
    }

    /**
     * Reuses the shared PersonalDialog to list tasks. Only onCompat does anything here: it claims
     * the reward for the given userMissionId, which leads to onReceiveAward.
     */
    private void showTaskDialog(MyTaskBean myTaskBean) {
        if (personalDialog == null) {
            personalDialog = new PersonalDialog(getActivity());
        }
        personalDialog.showTask(myTaskBean);
        personalDialog.onEstoppellistener(new PersonalDialog.PersonalLister() {
            @Override
            public void onClickEstoppel() {

            }

            @Override
            public void onClickaite(int userID, String Nickname) {

            }

            @Override
            public void onCompat(long userMissionId) {
                HashMap map = new HashMap<>();
                map.put("userMissionId", userMissionId + "");
                mPresenter.ReceiveAward(map);
            }
        });
    }

    /**
     * Ends this user's presence in the room. The owner finishes the live; a viewer reports
     * leaving, using Tourist_id when UserId is 0. After that the IM listener is removed and the
     * group is quit or muted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears a shared flag in Constants as this screen is destroyed.
        Constants.ISBROADPERSONAL = false;
        if (livefragmentBean.getmRol() == 1) {
            mPresenter.setFinishLive();
        } else {
            if (Constants.UserId != 0) {
                mPresenter.outLive(livefragmentBean.getmInitialLiveRoomId(), Constants.UserId + "");
            } else {
                mPresenter.outLive(livefragmentBean.getmInitialLiveRoomId(), Constants.Tourist_id + "");
            }
        }

        mV2TIMInstance.removeSimpleMsgListener(v2TIMSimpleMsgListener);
        if (livefragmentBean.getmRol() == 2) {
            //退出直播间
            mV2TIMInstance.quitGroup(livefragmentBean.getmInitialLiveRoomId() + "", new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.d("退出失败" + code + desc);
                }

                @Override
                public void onSuccess() {
                    Logger.d("退出成功");
                }
            });
        } else {
            //不再接收群消息
            mV2TIMInstance.getGroupManager().setReceiveMessageOpt(livefragmentBean.getmInitialLiveRoomId() + "", V2TIMMessage.V2TIM_NOT_RECEIVE_MESSAGE, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.d("拒绝接收消息设置失败" + code + desc);
                }

                @Override
                public void onSuccess() {
                    Logger.d("拒绝接收消息设置成功");
                }
            });
        }
        // Drops pending task checks so the 60 s polling loop does not run after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCompete(CompeteBean bean) {

    }

    /**
     * Opens the end-of-live summary with the server result and the room avatar, then closes the
     * hosting activity.
     */
    @Override
    public void onFinishLive(FinishLiveBean finishLiveBean) {
        Intent intent = new Intent(getActivity(), EndLiveActivity.class);
        intent.putExtra("finishLiveBean", finishLiveBean);
        intent.putExtra("mAvatarUrl", livefragmentBean.getmAvatarUrl());
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onupDataTokenSuccess(MessageDataStringBean messageBean) {

    }

    @Override
    public void outFinsih(MessageBean messageBean) {
        // getActivity() can be null once the fragment is detached; the exception is caught and
        // ignored in that case.
        try {
            getActivity().finish();
        } catch (Exception e) {

        }

    }

    @Override
    public void FollowMessage(MessageBean messageBean) {
        ToastUtils.showToast("关注成功");
        mImgAddFollow.setVisibility(View.GONE);
    }

    /**
     * A profile fetched while the audience dialog is open is shown inside that dialog; otherwise
     * it opens in PersonalDialog.
     */
    @Override
    public void onAnchorPersonal(AnchordataBean anchordataBean) {
        if (audienceMoreDialog != null) {
            audienceMoreDialog.showPersonal(anchordataBean);
        } else {
            showPersonal(anchordataBean);
        }
    }

    @Override
    public void onAudienceList(final AudienceLiveListBean audienceLiveListBean) {
        // With no noble viewers, the seat shows a default image. Otherwise only the first noble
        // viewer's seat image and round avatar are shown.
        if (audienceLiveListBean.getData().getNobilityAudienceDetailResponses().size() == 0) {
            Glide.with(getActivity()).load(R.drawable.noble_shi_img).into(mIVHeadImg);
        } else {
            Glide.with(getActivity()).load(audienceLiveListBean.getData().getNobilityAudienceDetailResponses().get(0).getUserRegimeDetail().getUserNobilityDetail().getNobilitySeat()).into(mIVHeadImg);
            Glide.with(getActivity())
                    .load(audienceLiveListBean.getData().getNobilityAudienceDetailResponses().get(0).getAvatarUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIVNobleIcon);
        }
        if (!mAudienceflag) {
            // A fresh adapter replaces the VIP strip on each refresh. Its click handler uses the
            // captured response, so positions refer to the list that was displayed.
            mRecyclerViewVipAdapter = new RecyclerViewVipAdapter(R.layout.recyclerview_vip_item, audienceLiveListBean.getData().getAudienceDetailResponses());
            mRecyclerViewViP.setAdapter(mRecyclerViewVipAdapter);
            mRecyclerViewVipAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    mPresenter.getAnchorPersonal(audienceLiveListBean.getData().getAudienceDetailResponses().get(position).getUserId() + "");
                }
            });
        } else {
            // Each request from the audience-more button builds a new dialog with the list, the
            // user's role and the current charm value, then attaches its callbacks.
            audienceMoreDialog = new AudienceMoreDialog(getActivity());
            audienceMoreDialog.setAudienceMoreList(audienceLiveListBean, livefragmentBean.getmRol());
            audienceMoreDialog.setCharm(charmValue + "");
            AudienceLister();
        }

    }

    /**
     * Opens a new gift dialog and, while it is open, lifts the small gift stack 550 px by its
     * bottom margin so gifts stay visible above the sheet. onDisMiss sets the margin back to 0.
     */
    @Override
    public void onGiftTitleList(GifTitleListBean gifTitleListBean) {
        dialogGift = new DialogGift(getActivity(), gifTitleListBean, mGiftRoot);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mGiftRoot.getLayoutParams();
        layoutParams1.bottomMargin = 550;
        mGiftRoot.setLayoutParams(layoutParams1);
        mCurrentGlodCoin = gifTitleListBean.getData().getCurrentGoldCoin();
        dialogGift.show(getChildFragmentManager(), "dialog");
        // Both callbacks ask the presenter to record the gift. Expensive gifts always use a count
        // of 1. The receiver is the user's own ID when the role is owner; otherwise it is the
        // room's user.
        dialogGift.setOnGiveGiftClickListener(new DialogGift.onGiveGiftListener() {
            @Override
            public void ExpensiveGift(GifTitleListBean.DataBean.GiftChannelListBean.GiftListBean giftListBean) {

                HashMap map = new HashMap<>();
                map.put("giftId", giftListBean.getGiftId() + "");
                map.put("giftNum", 1 + "");
                if (livefragmentBean.getmRol() == 1) {
                    map.put("receiveUserId", Constants.UserId + "");
                } else {
                    map.put("receiveUserId", livefragmentBean.getmUserId() + "");
                }
                mPresenter.getGiftRecord(map);
            }

            @Override
            public void SmallGift(String giftId, String giftNum) {
                HashMap map = new HashMap<>();
                map.put("giftId", giftId + "");
                map.put("giftNum", giftNum + "");
                if (livefragmentBean.getmRol() == 1) {
                    map.put("receiveUserId", Constants.UserId + "");
                } else {
                    map.put("receiveUserId", livefragmentBean.getmUserId() + "");
                }
                mPresenter.getGiftRecord(map);

            }

            @Override
            public void onDisMiss() {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mGiftRoot.getLayoutParams();
                layoutParams1.bottomMargin = 0;
                mGiftRoot.setLayoutParams(layoutParams1);
            }
        });

    }

    /**
     * Runs after the server confirms a gift. It updates the counters and balance in the same way
     * as CollectMessage, plays the animation locally with the sender's own name and avatar, then
     * broadcasts a type 2 message to the group.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onGiftRecord(GiftRecordBean giftRecordBean) {
        charmValue += giftRecordBean.getData().getTotalGiftGoldCoin();
        hotValue += (giftRecordBean.getData().getTotalGiftGoldCoin() * 10);
        mTVhot.setText(hotValue + "");
        String formatBigNum = Utils.formatBigNum(charmValue + "");
        mTVCharmValue.setText("魅力值" + formatBigNum);
        Log.e("YZS", charmValue + "");
        mCurrentGlodCoin = giftRecordBean.getData().getCurrentGoldCoin();
        // dialogGift must already exist; it is created in onGiftTitleList, which is the only path
        // to sending a gift.
        dialogGift.setMoney(giftRecordBean.getData().getCurrentGoldCoin() + "");
        if (giftRecordBean.getData().getGiftType().equals("BIG_GIFT")) {
            mSvgaUtils.startAnimator(giftRecordBean.getData().getPicSvgaUrl());
            GiftBigBean giftBigBean = new GiftBigBean();
            giftBigBean.setSortNum(giftRecordBean.getData().getGiftId());
            giftBigBean.setGiftName(giftRecordBean.getData().getGiftName() + "");
            giftBigBean.setUserName(Constants.NickName);
            giftBigBean.setUserAvatar(Constants.UserImg);
            giftBigBean.setCollectName(livefragmentBean.getmNickname());
            mGiftBig.loadGift(giftBigBean);
        } else {
            GiftBean giftBean = new GiftBean();
            giftBean.setGroup(giftRecordBean.getData().getGiftNum());
            giftBean.setSortNum(giftRecordBean.getData().getGiftId());
            giftBean.setGiftImage(giftRecordBean.getData().getPicUrl());
            giftBean.setGiftName(giftRecordBean.getData().getGiftName() + "");
            giftBean.setUserName(Constants.NickName);
            giftBean.setUserAvatar(Constants.UserImg);
            mGiftRoot.loadGift(giftBean);
        }
        // The local chat line is added here because sendMessage does not add gift messages to the
        // list.
        if (giftRecordBean.getData().isChatRoomPush()) {
            RtmMessageBean giftrtmMessageBean = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), Constants.UserId, Constants.NickName, "送给" + livefragmentBean.getmNickname(), giftRecordBean.getData().getGiftNum(), giftRecordBean.getData().getGiftName(), 2);
            mRtmMessageBeanList.add(giftrtmMessageBean);
            mMessageAdapter.notifyItemInserted(mRtmMessageBeanList.size() - 1);
            mRecyclerViewMessage.scrollToPosition(mRtmMessageBeanList.size() - 1);
        }
        // Carries the gift ID, count, type, unit, image URLs, name, push flag, trade number and
        // coin total, so that other members can replay the gift. The trade number is also used for
        // the mute fallback in sendMessage.
        RtmMessageBean giftmessageBean = new RtmMessageBean(livefragmentBean.getLevel(), livefragmentBean.getLevelIcon(), livefragmentBean.getNobleleveIcon(), giftRecordBean.getData().getGiftId(), giftRecordBean.getData().getGiftNum(), giftRecordBean.getData().getGiftType() + "", giftRecordBean.getData().getUnit(), giftRecordBean.getData().getPicSvgaUrl() + "", giftRecordBean.getData().getPicUrl() + "", giftRecordBean.getData().getGiftName() + "", 2, giftRecordBean.getData().isChatRoomPush(), giftRecordBean.getData().getTradeNo(), giftRecordBean.getData().getTotalGiftGoldCoin());
        sendMessage(giftmessageBean);

    }

    @Override
    public void onForward(MessageBean messageBean) {
        ToastUtils.showToast("转发成功");
    }

    /**
     * The gift button for the owner ends here: the record list opens in a new AudienceMoreDialog
     * with the same callbacks as the audience list.
     */
    @Override
    public void onRecordList(RecordListBean recordListBean) {
        audienceMoreDialog = new AudienceMoreDialog(getActivity());
        audienceMoreDialog.showRecordList(recordListBean);
        AudienceLister();
    }

    @Override
    public void onTask(MyTaskBean myTaskBean) {
        showTaskDialog(myTaskBean);
    }

    @Override
    public void onBananerList(BananerListBean bananerListBean) {
        // Each banner entry becomes an ImageBean holding only its picture URL; the banner corners
        // are rounded by 5 dp converted to pixels.
        List<ImageBean> streetTabList = new ArrayList<>();
        for (int i = 0; i < bananerListBean.getData().size(); i++) {
            streetTabList.add(new ImageBean(bananerListBean.getData().get(i).getPicUrl(), "", 1, null));
        }
        ImageUrlAdapter imageUrlAdapter = new ImageUrlAdapter(streetTabList, getActivity());
        mBananerMarker.setAdapter(imageUrlAdapter);
        mBananerMarker.setBannerRound(BannerUtils.dp2px(5));


    }

    /**
     * After a reward is claimed, the task list is refreshed, any pending 60 s check is cancelled
     * and a check runs at once, so that onSuccessTask restarts the loop from now.
     */
    @Override
    public void onReceiveAward(MessageBean messageBean) {
        mPresenter.getMyTask();
        mHandler.removeCallbacksAndMessages(null);
        QueryTask();

    }

    /**
     * Reports watch-live progress using Utils.getSecondTimestamp of the current time. Nothing is
     * sent unless Constants.IsLogin is true, and no response means onSuccessTask is not called, so
     * polling ends.
     */
    public void QueryTask() {
        Date date = new Date();
        HashMap map = new HashMap<>();
        map.put("missionCondition", "WATCH_LIVE");
        map.put("progress", Utils.getSecondTimestamp(date) + "");
        if (Constants.IsLogin) {
            mPresenter.SuccessTask(map);
        }
    }

    @Override
    public void onSuccessTask(SuccessTaskBean successTaskBean) {
        if (successTaskBean.getData().isIsComplete()) {
            AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder().setUri(Uri.parse("res://" + getActivity().getApplication().getPackageName() + "/" + R.drawable.iv_tasking))
                    .setControllerListener(controllerListener).build();
            mIV_Tasking.setController(controller1);
        } else {
            mIV_Tasking.setBackgroundResource(R.drawable.iv_task_no);
        }
        // A new check is scheduled only while some tasks remain incomplete.
        if (!successTaskBean.getData().isIsAllComplete()) {
            successtask();
        }

    }

    /**
     * Starts animated images as soon as Fresco sets them. For a static image the Animatable is
     * null and nothing is started.
     */
    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (animatable != null) {
                animatable.start();
            }
        }
    };

    /**
     * mDisplayDialog comes from BaseFragment; the same progress dialog is shown or hidden
     * depending on the boolean.
     */
    @Override
    public void showLoading() {
        mDisplayDialog.Progress("加载中", true);
    }

    @Override
    public void hideLoading() {
        mDisplayDialog.Progress("加载中", false);
    }

    @Override
    public void onError(String e) {
        // Only this exact server message, meaning the balance is too low to deduct, closes the
        // gift dialog and offers recharge; every other error is a toast. This branch assumes
        // dialogGift was opened before.
        if (e.equals("余额不足以扣除")) {
            dialogGift.dismiss();
            DialogPlus dialogPlus = DialogPlus.newDialog(getActivity())
                    .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                    .setOverlayBackgroundResource(getResources().getColor(R.color.transparent))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setContentHolder(new ViewHolder(R.layout.dialog_center_live))
                    .create();
            dialogPlus.show();
            TextView mTVcontent = (TextView) dialogPlus.findViewById(R.id.mTVcontent);
            Button mBTSure = (Button) dialogPlus.findViewById(R.id.mBTSure);
            TextView mTVcont = (TextView) dialogPlus.findViewById(R.id.mTVcont);
            Button mBTCancel = (Button) dialogPlus.findViewById(R.id.mBTCancel);
            mTVcontent.setText("余额不足");
            mTVcont.setText("趣币不够了，要先去充值哦~");
            mBTSure.setText("去充值");
            mBTCancel.setText("我没钱");
            mBTSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogPlus.dismiss();
                    Intent intent = new Intent(getActivity(), RechargeActivity.class);
                    // Passes the last known balance, mCurrentGlodCoin, to the recharge screen
                    // under the extra key "banlance".
                    intent.putExtra("banlance", mCurrentGlodCoin);
                    startActivity(intent);
                }
            });
            mBTCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogPlus.dismiss();
                }
            });
        } else {
            ToastUtils.showToast("" + e);
        }
    }

    /**
     * Watches the window's visible frame and scrolls root so that view stays above the keyboard. A
     * smaller visible bottom is treated as the keyboard opening, and a larger one as it closing.
     */
    private class SoftKeyBoardListeners implements ViewTreeObserver.OnGlobalLayoutListener {
        int lastHeight = 0;
        /**
         * -1 marks "no baseline yet"; the first layout pass only records the visible bottom.
         */
        int lastBottom = -1;
        private View root, view;

        SoftKeyBoardListeners(View root, View view) {
            this.root = root;
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            if (lastBottom == -1) {
                lastBottom = r.bottom;
                return;
            }
            // r.bottom为窗口可见区域的底部，键盘弹出时变小
            if (r.bottom < lastBottom) {
                // 打开键盘
                int[] location = new int[2];
                // Computes how far the view's bottom edge lies below the visible area. For
                // example, a top at y 1500 with height 200 ends at 1700; with a visible bottom of
                // 1200, root scrolls up by 500 px.
                view.getLocationInWindow(location);
                int top = location[1] + view.getHeight();
                int dis = top - r.bottom;
                root.scrollTo(0, dis);
                lastHeight = dis;
            } else if (r.bottom > lastBottom) { // 关闭键盘
                // When the keyboard closes, the scroll resets to 0 regardless of the earlier
                // offset.
                root.scrollTo(0, 0);
            }

            // The baseline follows every change, so the next pass compares against the latest
            // frame instead of the first one.
            if (r.bottom != lastBottom) {
                lastBottom = r.bottom;
            }
        }
    }
    /**
     * Removes only the most recently added watcher, because addSoftKeyBoardListener overwrites
     * mSoftKeyBoardListener.
     */
    public void removeSoftKeyBoardListener(@NonNull View activityRootView) {
        if (mSoftKeyBoardListener != null) {
            activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mSoftKeyBoardListener);
        }
    }

    public void addSoftKeyBoardListener(View root, View view) {
        mSoftKeyBoardListener = new SoftKeyBoardListeners(root, view);
        root.getViewTreeObserver().addOnGlobalLayoutListener(mSoftKeyBoardListener);
    }
}
