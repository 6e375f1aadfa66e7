/*
 * Shows a viewer a vertically paged list of live rooms. A ViewPager holds one placeholder page per
 * entry of Constants.LiveData. When paging settles on a new page, the shared room layout
 * mRoomContainer is detached from its old page and loadVideoAndChatRoom runs for the new one. The
 * first load joins the channel given by the launching Intent; later loads ask the server
 * (inBroadCast) for that room's data, refresh the anchor fields and switch the RTC channel. The
 * first remote video state change after a load binds that stream to remote_video_view, and liveing
 * then builds a LivingFragment and attaches the room layout to the page. A remote user going
 * offline, a room that is not live or a request error opens the finish screen or closes the
 * activity.
 */
package com.example.live.livebrostcastdemo.major.my.audience;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.HallLiveListBean;
import com.example.live.livebrostcastdemo.bean.HomeFollowBean;
import com.example.live.livebrostcastdemo.bean.InBroadCastBean;
import com.example.live.livebrostcastdemo.bean.LiveListBean;
import com.example.live.livebrostcastdemo.bean.LiveOneBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.major.my.live.LivefragmentBean;
import com.example.live.livebrostcastdemo.major.my.live.LivingFragment;
import com.example.live.livebrostcastdemo.major.my.live.RTCBaseActivity;
import com.example.live.livebrostcastdemo.major.my.live.RtcEngineEventHandler;
import com.example.live.livebrostcastdemo.major.my.presenter.BroadCastPersenter;
import com.example.live.livebrostcastdemo.major.my.ui.AudienceFinishActivity;
import com.example.live.livebrostcastdemo.major.my.utils.CustomViewPager;
import com.example.live.livebrostcastdemo.major.my.utils.KeyBoardShowListener;
import com.example.live.livebrostcastdemo.net.APIService;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 观众端
 */
public class AudienceLivingActivity extends RTCBaseActivity implements RtcEngineEventHandler {
    /**
     * Fragment host inside mRoomContainer; getStateBar sets its top padding to the status bar
     * height, and liveing replaces its content with a LivingFragment.
     */
    private FrameLayout flmain;
    /**
     * Inflated once in initView and moved between pages: it is removed from its current parent
     * before a new page loads, then added to that page's ViewGroup in liveing.
     */
    private RelativeLayout mRoomContainer;
    protected String mAnnouncement; //公告
    protected int mIsFans;
    protected String mAvatarUrl;
    protected String mNickname;
    protected String mInitialLiveRoomId;
    protected int mAnchorId;
    /**
     * Overwritten in initAttribute by the Intent extra "mRol" (0 when absent) and set to 2 after
     * each successful channel switch; the charmValue extra is read only when it is 2.
     */
    protected int mRol = 1;
    /**
     * Starts from the Intent and is replaced by the audience token from each inBroadCast response
     * before switchChannel uses it.
     */
    protected String mAnchorToken = ""; // 申请token

    /**
     * Chooses how initList casts Constants.LiveData: "LIVELIST", "HALLLIVELIST",
     * "ATTENTIONIVELIST" or "ONELIVE"; any other value leaves liveRoomId unchanged.
     */
    private String flag;
    private long hotValue;
    private int mUserId;
    private String mQingId;
    public int level;
    public String levelIcon;
    public String noblelevelIcon;
    public String joinRoomStyle;

    protected double doublecharmValue;

    @BindView(R.id.mVVPLive)
    CustomViewPager mVVPLive;

    /**
     * Last scroll state from onPageScrollStateChanged; it starts at 0, which equals
     * ViewPager.SCROLL_STATE_IDLE, so the transformer's idle branch can run before any scroll
     * happens.
     */
    private int mStatus = 0;
    /**
     * Index of the page that currently holds mRoomContainer, set in liveing; -1 until the first
     * stream is shown. Pages equal to it are not loaded again.
     */
    private int mRoomId = -1;
    /**
     * Position last reported by onPageScrolled; each page view uses its position as its id, so
     * views are matched against this value by getId().
     */
    private int mCurrentItem = 1;

    private AgoraTextureView remote_video_view;
    private ViewGroup mViewGroup;
    /**
     * Uid bound to remote_video_view, or -1 for none. onRemoteUserLeft resets it on every load so
     * the next onRemoteVideoStateChanged binds the new room's stream.
     */
    private int mRemoteUid = -1;
    private PagerAdapter mPagerAdapter;
    /**
     * Page whose id equals mCurrentItem and is not mRoomId, captured by the transformer so
     * onPageScrollStateChanged can load it when scrolling goes idle.
     */
    private ViewGroup mNewViewGroup;
    /**
     * Last page seen left of centre (transform position below 0) that is not the current item;
     * mPosition holds that position. When scrolling goes idle, its room_container view is removed.
     */
    private ViewGroup mNewViewGroup2;

    private float mPosition;
    private LivingFragment liveViewFragment;
    private boolean mInit = false;

    /**
     * Room id that initList picks for the page being loaded, sent as "liveRoomId" in the
     * inBroadCast request.
     */
    private String liveRoomId = "";
//所有直播列表
    private List<LiveListBean.DataBean> mLiveList = new ArrayList<>();
    private List<HallLiveListBean.DataBean> mHallLiveList = new ArrayList<>();
    private List<HomeFollowBean.DataBean.AttentionListBean> mAttentionLiveList = new ArrayList<>();
    private List<LiveOneBean> mLiveOneList = new ArrayList<>();

    /**
     * Its addDisposable runs the inBroadCast request in loadVideoAndChatRoom.
     */
    @Override
    protected BroadCastPersenter createPresenter() {
        return new BroadCastPersenter(this);
    }


    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayout() {
        return R.layout.live_viewpager;
    }

    @Override
    protected void initUIAndEvent() {

    }

    /**
     * Reverses initAttribute's registration for RTC callbacks and leaves the channel named in
     * config().mChannel.
     */
    @Override
    protected void deInitUIAndEvent() {
        eventHandler().removeEventHandler(this);
        worker().leaveChannel(config().mChannel);
    }


    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    public void initView() {
        setGoneTitle();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮模式
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Inflated without a parent so it can go into whichever page is current; it is attached
        // only in liveing.
        mRoomContainer = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.audiencelivinglayout, null);
        flmain = mRoomContainer.findViewById(R.id.flmain);
        remote_video_view = mRoomContainer.findViewById(R.id.remote_video_view);

        getStateBar();

        initAttribute();


    }

    /**
     * 按状态栏高度设置顶部内边距
     */
    private void getStateBar() {
        try {
            // The resource id is found by reflection on com.android.internal.R$dimen; any
            // exception is caught below and leaves flmain's padding as inflated.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            int statusBarHeight = getResources().getDimensionPixelSize(height);
            flmain.setPadding(0, statusBarHeight, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化参数、引擎及翻页
     */
    private void initAttribute() {
        Intent in = getIntent();
        isHideKeyboard(false);

        mAnnouncement = in.getStringExtra("mAnnouncement");
        mAnchorToken = in.getStringExtra("mAnchorToken");
        mInitialLiveRoomId = in.getStringExtra("mInitialLiveRoomId");
        // Defaults to 0 when the extra is missing, replacing the field's initial value of 1.
        mRol = in.getIntExtra("mRol", 0);
        mAnchorId = in.getIntExtra("mAnchorId", 0);
        mUserId = in.getIntExtra("mUserId", 0);
        mNickname = in.getStringExtra("mNickname");
        mAvatarUrl = in.getStringExtra("mAvatarUrl");
        mIsFans = in.getIntExtra("mIsFans", 0);
        flag = in.getStringExtra("flag");
        hotValue = in.getLongExtra("hotValue", 0);
        mQingId = in.getStringExtra("mQingId");
        level = in.getIntExtra("level", 0);
        levelIcon = in.getStringExtra("levelIcon");
        noblelevelIcon = in.getStringExtra("noblelevelIcon");
        joinRoomStyle = in.getStringExtra("joinRoomStyle");


        // For any other role doublecharmValue stays 0.0 until an inBroadCast response fills it.
        if (mRol == 2) {
            doublecharmValue = in.getDoubleExtra("charmValue", 0);
        }
        // Needed for onRemoteVideoStateChanged and onUserOffline to reach this activity;
        // deInitUIAndEvent removes the registration.
        eventHandler().addEventHandler(this);
        // 2 为观众角色
        rtcEngine().setClientRole(2);
        // The engine is configured with the same audience role and an 840x480, 24 fps,
        // fixed-portrait encoder setting.
        worker().configEngine(2, new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_840x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));


        int cRole = mRol;

            mPagerAdapter = new PagerAdapter();
            mVVPLive.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.e("YZS", "mCurrentId == " + position + ", positionOffset == " + positionOffset + ", positionOffsetPixels == " + positionOffsetPixels);
                    // Holds the position of the first visible page; every id comparison in the
                    // listener and the transformer depends on it.
                    mCurrentItem = position;
                }

                @Override
                public void onPageSelected(int pos) {
                    super.onPageSelected(pos);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    mStatus = state;
                    // Repeats the transformer's idle branch using the views captured during the
                    // scroll. First it strips room_container from the page that went off to the
                    // left. Then it loads the settled page. For example, with page 0 loaded
                    // (mRoomId 0, currentItem 0), settling on page 1 gives mCurrentItem 1, so page
                    // 1's view goes to loadVideoAndChatRoom.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (mPosition < 0 && mNewViewGroup2.getId() != mCurrentItem) {
                            View room_container = mNewViewGroup2.findViewById(R.id.room_container);
                            if (room_container != null && room_container.getParent() != null && room_container.getParent() instanceof ViewGroup) {
                                ((ViewGroup) room_container.getParent()).removeView(room_container);
                            }
                        }
                        // The checks against mRoomId and currentItem stop a page from being loaded
                        // twice when the transformer's idle branch has already requested it.
                        if (mNewViewGroup.getId() == mCurrentItem && mCurrentItem != mRoomId && mCurrentItem != currentItem) {
                            if (mRoomContainer.getParent() != null && mRoomContainer.getParent() instanceof ViewGroup) {
                                ((ViewGroup) mRoomContainer.getParent()).removeView(mRoomContainer);
                            }
                            loadVideoAndChatRoom(mNewViewGroup, mCurrentItem);
                        }
                    }
                }
            });
            // Runs for each visible page on every scroll step; it loads pages itself only while
            // mStatus is idle.
            mVVPLive.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    ViewGroup viewGroup = (ViewGroup) page;
                    Log.e(TAG, "viewGroup.getId==" + viewGroup.getId() + "page.id == " + page.getId() + ", position == " + position);

                    if (mStatus == ViewPager.SCROLL_STATE_IDLE) {
                        if (position < 0 && viewGroup.getId() != mCurrentItem) {
                            View room_container = viewGroup.findViewById(R.id.room_container);
                            if (room_container != null && room_container.getParent() != null && room_container.getParent() instanceof ViewGroup) {
                                ((ViewGroup) room_container.getParent()).removeView(room_container);
                            }
                        }
                        if (viewGroup.getId() == mCurrentItem && mCurrentItem != mRoomId && mCurrentItem != currentItem) {
                            if (mRoomContainer.getParent() != null && mRoomContainer.getParent() instanceof ViewGroup) {
                                ((ViewGroup) mRoomContainer.getParent()).removeView(mRoomContainer);
                            }
                            loadVideoAndChatRoom(viewGroup, mCurrentItem);
                        }
                    }

                    // Records the page left of centre and the page matching mCurrentItem for
                    // onPageScrollStateChanged to act on when scrolling stops.
                    if (position < 0 && viewGroup.getId() != mCurrentItem) {
                        mNewViewGroup2 = viewGroup;
                        mPosition = position;
                    }
                    if (viewGroup.getId() == mCurrentItem && mCurrentItem != mRoomId) {
                        mNewViewGroup = viewGroup;
                    }
                }
            });
            mVVPLive.setAdapter(mPagerAdapter);

        // Paging is locked while the soft keyboard is visible, so swipes during text input do not
        // change rooms.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    mVVPLive.setNoScroll(true);
                } else {
                    mVVPLive.setNoScroll(false);
                }
            }
        }, this);
    }
    private String TAG = "Log>>>>>>>>>";
    /*
        按列表类型取当前位置的房间id
     */
    private void initList(int position) {
        // Each branch casts Constants.LiveData to the list type that flag names and reads the room
        // id at position; HALLLIVELIST reaches it through getLiveRoom(). If the list is empty the
        // loop body never runs, so liveRoomId keeps its previous value.
        switch (flag) {
            case "LIVELIST":
                mLiveList = (List<LiveListBean.DataBean>) Constants.LiveData;
                for (int i = 0; i < mLiveList.size(); i++) {
                    liveRoomId = mLiveList.get(position).getLiveRoomId();
                }

                break;

            case "HALLLIVELIST":
                mHallLiveList = (List<HallLiveListBean.DataBean>) Constants.LiveData;
                for (int i = 0; i < mHallLiveList.size(); i++) {
                    liveRoomId = mHallLiveList.get(position).getLiveRoom().getLiveRoomId();//直播列表的房间id
                }
                break;

            case "ATTENTIONIVELIST":
                mAttentionLiveList = (List<HomeFollowBean.DataBean.AttentionListBean>) Constants.LiveData;
                for (int i = 0; i < mAttentionLiveList.size(); i++) {
                    liveRoomId = mAttentionLiveList.get(position).getLiveRoomId();
                }
                break;

            case "ONELIVE"://视频详情

                mLiveOneList = (List<LiveOneBean>) Constants.LiveData;
                for (int i = 0; i < mLiveOneList.size(); i++) {
                    liveRoomId = mLiveOneList.get(position).getLiveRoomId();
                }
                break;
        }
    }

    /**
     * 首次直接加入频道，之后获取主播token并切换频道
     * @param viewGroup
     * @param pos
     */
    private void loadVideoAndChatRoom(ViewGroup viewGroup, int pos) {
        // Clearing mRemoteUid lets the next onRemoteVideoStateChanged bind the new stream and
        // rebuild the fragment on mViewGroup, the page liveing attaches to.
        onRemoteUserLeft();
        mViewGroup = viewGroup;

            // liveing later stores this as mRoomId, and the pager callbacks compare against it to
            // skip repeat loads.
            currentItem=pos;
        // The first load joins the Intent's room as the logged-in user, or as the tourist id when
        // Constants.UserId is 0; no server request is made for it.
        if (isFist) {
            isFist = false;
            if (Constants.UserId != 0) {
                worker().joinChannel(""+mInitialLiveRoomId, Constants.UserId, mAnchorToken);
                Logger.e(" mInitialLiveRoomId:" + mInitialLiveRoomId + " Constants.UserId: "+ Constants.UserId);

            } else {
                worker().joinChannel(""+mInitialLiveRoomId, (int) Constants.Tourist_id, mAnchorToken);
                Logger.e(" mInitialLiveRoomId:" + mInitialLiveRoomId + " Constants.Tourist_id: "+ Constants.Tourist_id);

            }
        } else {
            // Later loads pick the user id the same way, as a string for the request body.
            String userid = "";
            if (Constants.UserId != 0) {
                userid = Constants.UserId + "";
            } else {
                userid = Constants.Tourist_id + "";
            }
            initList(pos);

            APIService service = ApiRetrofit.getInstance().getApiService();

            Map<String, String> map = new HashMap<>();
            map.put("liveRoomId", liveRoomId + "");
            map.put("userId", userid + "");

            // Sent as JSON {"liveRoomId": ..., "userId": ...}.
            String json = new Gson().toJson(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            ((BroadCastPersenter) mPresenter).addDisposable(service.inBroadCast(body), new BaseObserver() {
                @Override
                public void onSuccess(String response) {
                    InBroadCastBean bean = JSON.parseObject(response, InBroadCastBean.class);
                    //放入直播数据进行切换
                    if (bean.getData().isLiving()) {//是否直播
                        // Every anchor field is replaced with the server's values, so the
                        // LivingFragment built after the switch shows the new room.
                        mAnchorToken = bean.getData().getAudienceToken();
                        if (!bean.getData().isIsFans()) {//是否关注
                            mIsFans = 1;
                        } else {
                            mIsFans = 0;
                        }
                        mAnnouncement = bean.getData().getAnnouncement();
                        mAvatarUrl = bean.getData().getAvatarUrl();
                        mNickname = bean.getData().getNickname();
                        mInitialLiveRoomId = bean.getData().getInitialLiveRoomId();
                        mAnchorId = bean.getData().getAnchorId();
                        mUserId = bean.getData().getUserId();
                        mQingId = bean.getData().getQingquId();
                        // Marks the viewer state as role 2 for the fragment, matching the audience
                        // role set on the engine.
                        mRol = 2;
                        hotValue =bean.getData().getHotValue();

                        doublecharmValue = bean.getData().getCharmValue();
                            //登录用户才读取等级信息
                            if (Constants.UserId != 0) {
                                level = bean.getData().getUserRegimeDetail()
                                        .getUserMemberDetail().getLevel();
                                levelIcon = bean.getData().getUserRegimeDetail()
                                        .getUserMemberDetail().getLevelIcon();
                                noblelevelIcon = bean.getData().getUserRegimeDetail()
                                        .getUserNobilityDetail().getLevelIcon();
                                joinRoomStyle = bean.getData().getUserRegimeDetail()
                                        .getUserNobilityDetail().getJoinRoomStyle();
                            } else {
                                // Tourists get level 0 and empty icon and style strings instead of
                                // the previous room's values.
                                level = 0;
                                levelIcon ="";
                                noblelevelIcon = "";
                                joinRoomStyle = "";
                            }

                        // Moves the engine from the current channel to mInitialLiveRoomId with the
                        // new token; the returned code is only logged. The new anchor's video then
                        // reaches onRemoteVideoStateChanged.
                        Logger.d(worker().getRtcEngine().switchChannel(mAnchorToken,mInitialLiveRoomId+"") + mInitialLiveRoomId );

                    } else {//直播结束界面
                        // The finish screen gets the anchor's nickname and avatar, and this
                        // activity closes.
                        Intent i = new Intent(AudienceLivingActivity.this, AudienceFinishActivity.class);
                        i.putExtra("nickname", bean.getData().getNickname() + "");
                        i.putExtra("avatarUrl", bean.getData().getAvatarUrl() + "");
                        startActivity(i);
                        finish();
                    }
                }

                @Override
                public void onError(String msg) {
                    // Any request error shows the message and closes the whole activity, not just
                    // the page.
                    ToastUtils.showToast(msg + "");
                    finish();

                }
            });


        }

    }

    /**
     * True until the first loadVideoAndChatRoom, and it chooses joinChannel over the inBroadCast
     * and switchChannel path.
     */
    private boolean isFist = true;
    /**
     * Page index last passed to loadVideoAndChatRoom, -1 before any load.
     */
    private int currentItem = -1;

    /**
     * Supplies one placeholder page per entry in Constants.LiveData, the same list initList reads.
     * Each view's id is its position; the listener, the transformer and destroyItem all find pages
     * by that id.
     */
    class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return Constants.LiveData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View v;
            v = LayoutInflater.from(container.getContext()).inflate(R.layout.living_loading, null);
            v.setId(position);

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is looked up by its position id rather than through the object argument.
            View v = container.findViewById(position);

            container.removeView(v);
        }
    }

    /**
     * 加载布局
     *
     * @param viewGroup viewGroup
     */
    public void liveing(ViewGroup viewGroup, int pos) {
        // Copies the current fields into the bean; they hold either the Intent values or those
        // from the last inBroadCast response.
        LivefragmentBean livefragmentBean = new LivefragmentBean();
        livefragmentBean.setmUserId(mUserId);
        livefragmentBean.setmQingId(mQingId);
        livefragmentBean.setmAnchorToken(mAnchorToken);
        livefragmentBean.setmIsFans(mIsFans);
        livefragmentBean.setmAnnouncement(mAnnouncement);
        livefragmentBean.setmAvatarUrl(mAvatarUrl);
        livefragmentBean.setmNickname(mNickname);
        livefragmentBean.setmInitialLiveRoomId(mInitialLiveRoomId);
        livefragmentBean.setmAnchorId(mAnchorId);
        livefragmentBean.setmRol(mRol);
        livefragmentBean.setHotValue(hotValue);
        livefragmentBean.setDoublecharmValue(doublecharmValue);
        livefragmentBean.setLevel(level);
        livefragmentBean.setLevelIcon(levelIcon);
        livefragmentBean.setNobleleveIcon(noblelevelIcon);
        livefragmentBean.setJoinRoomStyle(joinRoomStyle);


        liveViewFragment = LivingFragment.newInstance(livefragmentBean);
        // commitAllowingStateLoss lets the replacement go through even after the activity's state
        // has been saved.
        getSupportFragmentManager().beginTransaction().replace(flmain.getId(), liveViewFragment).commitAllowingStateLoss();

        // mRoomContainer must have no parent here; the pager callbacks remove it from its previous
        // page before each load.
        viewGroup.addView(mRoomContainer);
        this.mRoomId = pos;
    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        runOnUiThread(() -> {
        });
    }

    /**
     * Storing the uid makes later callbacks return early. The uid's stream is then rendered into
     * remote_video_view as I420 byte arrays through the engine's custom renderer.
     */
    private void setupRemoteVideo(int uid) {
        mRemoteUid = uid;
        remote_video_view.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        remote_video_view.setPixelFormat(MediaIO.PixelFormat.I420);
        rtcEngine().setRemoteVideoRenderer(uid, remote_video_view);
    }

    @Override
    public void onRemoteVideoStateChanged(final int uid, int state, int reason, int elapsed) {
        //设置远端视频
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(""+uid);
                Log.e(TAG, "onRemoteVideoStateChanged===uid===" + uid);
                // The work is posted to the UI thread because views are changed. Only the first
                // callback after a load binds a stream and builds the fragment; later ones, for
                // any uid, are ignored until onRemoteUserLeft runs again.
                if (mRemoteUid != -1) return;
                setupRemoteVideo(uid);
                // Uses the page and index from the last loadVideoAndChatRoom.
                liveing(mViewGroup, currentItem);
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // uid 产生退出的视频流
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any remote user going offline, whatever the uid or reason, shows the finish
                // screen with the stored anchor name and avatar and closes this activity.
                Intent i = new Intent(AudienceLivingActivity.this, AudienceFinishActivity.class);
                i.putExtra("nickname", "" + mNickname);
                i.putExtra("avatarUrl", "" + mAvatarUrl);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    private void onRemoteUserLeft() {
        mRemoteUid = -1;
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {

    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {

    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {

    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void onPutSuccess(MessageDataStringBean putChannelMessageBean) {

    }

    @Override
    public void onupDataTokenSuccess(MessageDataStringBean messageBean) {

    }

    @Override
    public void onSuccessOpen(AnchorBeginLiveBean anchorBeginLiveBean) {

    }
}
