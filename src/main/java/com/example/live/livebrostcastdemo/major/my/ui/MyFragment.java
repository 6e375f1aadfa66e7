/*
 * Builds the "My" profile tab: it binds the header views and two four-column icon grids, and it
 * sends clicks to order, community, wallet, profile and live-room screens. On each resume it asks
 * MyFragmentPresenter for personal data and order counts, and the answers come back through
 * onMyPersonal and getMyShopCount. onMyPersonal caches the nickname, avatar, level, anchor and
 * real-name flags in fields, and writes the user id, avatar, qingqu id, anchor and real-name flags
 * into static fields of Constants. The live-room grid item first needs camera permission,
 * real-name verification and anchor status, then requests anchor info. onAnchorInfo stores the
 * token and room id and opens LivingRoomActivity only while IsOpen is set.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseFragment;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.MyAnchorInfoBean;
import com.example.live.livebrostcastdemo.bean.MyPersonalBean;
import com.example.live.livebrostcastdemo.bean.MyShopCountBean;
import com.example.live.livebrostcastdemo.major.adapter.MyCommunityAdapter;
import com.example.live.livebrostcastdemo.major.adapter.MyShopCountAdapter;
import com.example.live.livebrostcastdemo.major.community.ui.comment.CommentActivity;
import com.example.live.livebrostcastdemo.major.community.ui.dynamic.RecentlyDynamicActivity;
import com.example.live.livebrostcastdemo.major.contract.MyFragmentContract;
import com.example.live.livebrostcastdemo.major.my.live.LivingRoomActivity;
import com.example.live.livebrostcastdemo.major.my.presenter.MyFragmentPresenter;
import com.example.live.livebrostcastdemo.major.shopping.ui.aftersale.AfterSaleActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.evaluate.LookEvaluateActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.myorder.MyOrderActivity;
import com.example.live.livebrostcastdemo.utils.RecyclerItemDecoration;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyFragment extends BaseFragment<MyFragmentPresenter> implements MyFragmentContract.View {


    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mIVsex)
    ImageView mIVsex;
    @BindView(R.id.mIVLevel)
    ImageView mIVLevel;
    @BindView(R.id.mIVNoble_big)
    ImageView mIVNoble_big;
    @BindView(R.id.mTextFollow_Count)
    TextView mTextFollow_Count;
    @BindView(R.id.mTextFans_count)
    TextView mTextFans_count;
    @BindView(R.id.mTVLevel)
    TextView mTVLevel;
    @BindView(R.id.mTVMoneyNumber)
    TextView mTVMoneyNumber;
    @BindView(R.id.mTVnobleTitle)
    TextView mTVnobleTitle;

    @BindView(R.id.mLogining)
    LinearLayout mLogining;
    @BindView(R.id.mNologin)
    RelativeLayout mNologin;
    @BindView(R.id.mSRMy)
    SmartRefreshLayout mSRMy;
    @BindView(R.id.rc_shop_count)
    RecyclerView rcShopCount;
    @BindView(R.id.rc_community)
    RecyclerView rcCommunity;
    @BindView(R.id.mIVnNoble)
    ImageView mIVnNoble;

    @BindView(R.id.mTVisAuthen)
    TextView mTVisAuthen;

    /**
     * Set only by a tap on the live-room item; onAnchorInfo reads it to choose between just
     * storing anchor data and also calling mOpenBroadCast.
     */
    private boolean IsOpen = false;//判断是否跳转开播
    /**
     * Holds the last camera-permission result written by the subscriber in rxPermissionTest; it
     * starts false, so the first tap on a community item takes the request branch.
     */
    private boolean IsPerMission = false;
    private MyShopCountAdapter mMyShopCountAdapter;

    /**
     * Filled by onAnchorInfo and passed to LivingRoomActivity, together with mInitialLiveRoomId,
     * as extras; both stay null until anchor info has arrived once.
     */
    private String mAnchorToken;
    private String mInitialLiveRoomId;
    public String levelIcon;//等级
    public String noblelevelIcon;//贵族的等级Icon
    public int level;
    private String mAvatarUrl;
    /**
     * Gold-coin balance from the latest personal data, passed unchanged as a long extra to the
     * recharge screen.
     */
    private long mBalance;//余额
    /**
     * Copied from the personal-data response; onResume reads it, so anchor info is fetched on
     * resume only after onMyPersonal has run once and reported an anchor.
     */
    private boolean mAnchor; //判断是否主播
    private boolean mRealNameAuth;//判断是否实名认证
    private String mQingId;
    public String joinRoomStyle;


    private MyCommunityAdapter myCommunityAdapter;


    /**
     * Left empty; all setup and data loading happen in initView and onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        mSRMy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-to-refresh reloads only personal data; the order-count grid is refreshed
                // only by onResume.
                mPresenter.getMyPersonal();

                // Ends the header animation after a 200 ms delay whether or not the presenter has
                // answered yet.
                mSRMy.finishRefresh(200);

            }
        });

        // Only pull-down refresh is used here; paging does not apply to a fixed profile page.
        mSRMy.setEnableLoadMore(false);

        mSRMy.setRefreshHeader(new ClassicsHeader(getActivity()));

        mSRMy.setEnableRefresh(true);

        // Shows the cached nickname at once, before the server answer replaces it in onMyPersonal.
        mName.setText(Constants.NickName);

        Logger.d("Token:" + Constants.Token + "mUserid:" + Constants.UserId + "nickname:" + Constants.NickName);

        // 修改状态栏颜色
        StatusBarUtil.setStatusBarColor(getActivity(), getResources().getColor(R.color.color_white));

        /**
         * 初始化RecyclerView 的Layout
         */
        rcShopCount.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Spacing values are given in dp and converted to pixels for this device; the last
        // argument 4 matches the grid span count so the decoration lays out the same columns.
        rcShopCount.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(getActivity(), 18), Utils.dip2px(getActivity(), 20), 4));
        mMyShopCountAdapter = new MyShopCountAdapter(R.layout.adapter_my_shop);
        rcShopCount.setAdapter(mMyShopCountAdapter);

        rcCommunity.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcCommunity.addItemDecoration(new RecyclerItemDecoration(Utils.dip2px(getActivity(), 18), Utils.dip2px(getActivity(), 20), 4));
        // Both grids share one item layout; each adapter binds its own bean type to it.
        myCommunityAdapter = new MyCommunityAdapter(R.layout.adapter_my_shop);
        rcCommunity.setAdapter(myCommunityAdapter);

        /**
         * 我的订单数量Item的 点击监听
         */
        mMyShopCountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // When Constants.isLogin returns true the tap is dropped and no screen opens; the
                // same guard appears before every order or settings screen.
                if (Constants.isLogin(getActivity())) {//判断是否登陆
                    return;
                }
                /**
                 * 如果小于3的时候，说明是头部的数量
                 */
                if (position < 3) {
                    // Positions 0 to 2 are the three order-status counts; the order screen is
                    // opened filtered by the status string that came with that item from the
                    // server.
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    String orderStatus = mMyShopCountAdapter.getData().get(position).getOrderStatus();
                    intent.putExtra("orderStatus", orderStatus);
                    startActivity(intent);
                } else if (position == 3) {
                    // Positions 3 and 4 match the evaluate and after-sale icons set by index in
                    // getMyShopCount; any position past 4 does nothing.
                    startActivity(new Intent(getActivity(), LookEvaluateActivity.class));
                } else if (position == 4) {
                    startActivity(new Intent(getActivity(), AfterSaleActivity.class));
                }

            }
        });

        /**
         * 社区的Item的点击监听
         */
        myCommunityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                try {

                    // Reads the camera-permission flag as the subscriber in rxPermissionTest has
                    // left it; false sends this tap into the request branch below.
                    boolean isrxPermissionTest = rxPermissionTest();//设置权限
                    if (!isrxPermissionTest) {
                        // Asks for camera permission again; on grant the same listener is called
                        // again with the same arguments, so the tap is replayed and passes the
                        // check once the flag is true.
                        new RxPermissions(MyFragment.this).request(Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            onItemClick(adapter, view, position);
                                        } else {
                                            ToastUtils.showToast("请打开相机权限");
                                        }
                                    }
                                });
                        // Stops here whether the permission was granted or not; only the replayed
                        // call goes on to the login check and the position switch.
                        return;
                    }
                    if (Constants.isLogin(getActivity())) {
                        return;
                    }
                    // Positions follow the icons set by index in onMyPersonal: 0 live room, 1
                    // recent posts, 2 comments, 3 task center.
                    if(position == 0){//直播间
                        // Both flags come from the last onMyPersonal answer; before it arrives
                        // both are false, so a tap sends the user to real-name verification.
                        if (mRealNameAuth) {   //是否已经实名认证
                            if (mAnchor) { //是否是已经是主播
                                // The live room is opened from onAnchorInfo, not from here,
                                // because it needs the anchor token and room id that this request
                                // returns.
                                mPresenter.getAnchorIofo();//获取主播信息
                                IsOpen = true;
                            } else {
                                ToastUtils.showToast("请先主播认证");
                                startActivity(new Intent(getActivity(), AnchorAuthenticationActivity.class));
                            }
                        } else {//没有实名认证的用户弹出 去实名认证
                            ToastUtils.showToast("请先实名认证");
                            startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                        }
                    }else if(position == 1){//最近动态
                        startActivity(new Intent(getActivity(), RecentlyDynamicActivity.class));
                    }else if(position == 2){//我的评论
                        startActivity(new Intent(getActivity(), CommentActivity.class));
                    }else if(position == 3){//任务中心
                        startActivity(new Intent(getActivity(), MyTaskActivity.class));
                    }

                } catch (Exception e) {
                    // Any exception in this handler, for example a null presenter or flags not
                    // loaded yet, is caught and only shows a toast asking the user to refresh.
                    ToastUtils.showToast("请刷新重试");
                }

            }
        });
    }

    @Override
    protected MyFragmentPresenter createPresenter() {
        // Passes this fragment as the contract view, so presenter answers arrive in onMyPersonal,
        // getMyShopCount, onAnchorInfo and onError.
        return new MyFragmentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onResume() {
        super.onResume();

        /**
         * 获取我的个人信息
         */
        if (mName != null) {
            // The mName null check skips the request when views are not bound; personal data is
            // reloaded on every return to this tab.
            mPresenter.getMyPersonal();

            // Both the cached anchor flag and the global login flag must be true before anchor
            // info is fetched again on resume.
            if (mAnchor) {
                if (Constants.IsLogin) {
                    mPresenter.getAnchorIofo();
                    // Cleared here so a refresh caused by resuming is not treated as a tap on the
                    // live-room item; only that tap sets the flag back to true.
                    IsOpen = false;
                }
            }
        }
        /**
         * 获取商品数量
         */
        mPresenter.getShopCount();


        if (mNologin != null) {
            // A non-empty token shows the logged-in header and hides the login prompt; an empty
            // token does the reverse.
            if (!Constants.Token.equals("")) {
                mNologin.setVisibility(View.GONE);
                mLogining.setVisibility(View.VISIBLE);
            } else {
                mNologin.setVisibility(View.VISIBLE);
                mLogining.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onError(String message) {
        // The empty-string prefix turns a null message into the text "null" rather than passing
        // null to the toast.
        ToastUtils.showToast("" + message);
    }

    /**
     * 开启直播
     */
    public void mOpenBroadCast() {

        // Called only from onAnchorInfo while IsOpen is true, so mAnchorToken and
        // mInitialLiveRoomId were set just before this call.
        Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
        intent.putExtra("mNickname", Constants.NickName);
        intent.putExtra("mAvatarUrl", mAvatarUrl);
        intent.putExtra("mAnchorId", Constants.UserId);
        // The fan flag is always 0 and the role always 1 when the broadcast is started from this
        // tab; the extra keys must match what LivingRoomActivity reads.
        intent.putExtra("mIsFans", 0);//是否关注
        intent.putExtra("mAnchorToken", mAnchorToken);//主播的Token
        intent.putExtra("mInitialLiveRoomId", mInitialLiveRoomId);//主播房间号
        intent.putExtra("mRol", 1);//角色
        intent.putExtra("level", level);
        intent.putExtra("levelIcon", levelIcon);
        intent.putExtra("noblelevelIcon", noblelevelIcon);
        // Uses the global qingqu id written by onMyPersonal, not the mQingId field.
        intent.putExtra("mQingId", Constants.QINGQUID);

        startActivity(intent);

    }


    /**
     * 获取个人信息的回调
     *
     * @param bean
     */
    @Override
    public void onMyPersonal(MyPersonalBean bean) {
        // Every step below sits in one try block whose catch is empty; if any getter fails, for
        // example on a null sub-object, the rest is skipped silently and earlier assignments stay.
        try {

            /**
             * 动态的展示
             */
            List<MyPersonalBean.DataBean.LiveCommunityInfoBean> liveCommunityInfo =
                    bean.getData().getLiveCommunityInfo();

            // An empty list leaves the grid's previous items in place, because setList is called
            // only when items exist.
            if (liveCommunityInfo.size() > 0) {
                // Icons are chosen by position, not by item content; items past index 3 keep
                // whatever icon they came with.
                for (int i = 0; i < liveCommunityInfo.size(); i++) {
                    if (i == 0) {//我的直播间
                        liveCommunityInfo.get(0).setIcon(R.drawable.openbroad_img);
                    } else if (i == 1) {//我的动态
                        liveCommunityInfo.get(1).setIcon(R.drawable.dynamic);
                    } else if (i == 2) {//我的评论
                        liveCommunityInfo.get(2).setIcon(R.drawable.comment_img);
                    } else if (i == 3) {//任务中心
                        liveCommunityInfo.get(3).setIcon(R.drawable.taskcemter_img);
                    }
                }
                myCommunityAdapter.setList(liveCommunityInfo);
            }

            /**
             *  设置性别
             */
            if (bean.getData().getBaseInfo().getGender().equals("男")) {
                // Any gender value other than the exact literal checked above, including an empty
                // string, gets the second icon.
                Glide.with(getActivity()).load(R.drawable.sex_man).into(mIVsex);
            } else {
                Glide.with(getActivity()).load(R.drawable.sex_woman).into(mIVsex);
            }

            /**
             * 余额
             */
            mBalance = bean.getData().getBalanceInfo().getGoldCoin();

            /**
             * 头像地址
             */
            mAvatarUrl = bean.getData().getBaseInfo().getAvatarUrl();

            /**
             * 全局的赋值用户头像URL
             */
            Constants.UserImg = bean.getData().getBaseInfo().getAvatarUrl();

            /**
             * 设置头像
             */
            RoundingParams roundingParams = RoundingParams.fromCornersRadius(1f);// 设置圆角半径
            // A circle overrides the 1-pixel corner radius, so the avatar is drawn as a full
            // circle.
            roundingParams.setRoundAsCircle(true);                            // 设置圆形
            mIcon.getHierarchy().setRoundingParams(roundingParams);
            mIcon.setImageURI(bean.getData().getBaseInfo().getAvatarUrl());


            /**
             * 普通用户级别的Icon
             */
            Glide.with(this).load(bean.getData().getRegimeInfo().getMemberInfo().getLevelIcon()).into(mIVLevel);

            /**
             * 设置是否为贵族
             */
            if (bean.getData().getRegimeInfo().isIsNoble()) {
                /**
                 * 贵族的Icon
                 */
                Glide.with(this).load(bean.getData().getRegimeInfo().getNobleInfo().getLevelIcon()).into(mIVnNoble);
            } else {
                // Only hides the noble icon; the non-noble branch does not touch its visibility.
                mIVnNoble.setVisibility(View.GONE);
            }

            /**
             * 设置全局的青莹id
             */
            Constants.QINGQUID = String.valueOf(bean.getData().getBaseInfo().getQingquId());
            // The numeric id is stored as text both globally and in the field, for example 1024
            // becomes "1024".
            mQingId = String.valueOf(bean.getData().getBaseInfo().getQingquId());

            /**
             * 设置会员等级
             */
            level = bean.getData().getRegimeInfo().getMemberInfo().getLevel();
            levelIcon = bean.getData().getRegimeInfo().getMemberInfo().getLevelIcon();
            // These two icons and the level are cached for mOpenBroadCast, which passes them to
            // the live room; the noble icon is read whether or not the user is noble.
            noblelevelIcon = bean.getData().getRegimeInfo().getNobleInfo().getLevelIcon();
            Glide.with(this).load(bean.getData().getRegimeInfo().getNobleInfo().getNobleMedalIcon()).into(mIVNoble_big);

            /**
             * 设置等级
             */
            mTVLevel.setText("" + bean.getData().getRegimeInfo().getMemberInfo().getLevel());

            /**
             * 余额
             */
            mTVMoneyNumber.setText("" + bean.getData().getBalanceInfo().getGoldCoin());

            /**
             * 贵族贵族称号
             */
            mTVnobleTitle.setText(bean.getData().getRegimeInfo().getNobleInfo().getLevelName());

            /**
             * 实名认证
             */
            Constants.IsAuthentication = bean.getData().getBaseInfo().isRealNameAuth();
            // Both flags are written to fields for the click handlers and to Constants for other
            // screens; the authentication click reads the global copy.
            mRealNameAuth = bean.getData().getBaseInfo().isRealNameAuth();
            mAnchor = bean.getData().getBaseInfo().isAnchor();
            Constants.isAnchor = bean.getData().getBaseInfo().isAnchor();

            // The user id is taken from this same response. If it is 0, a verified user gets an
            // empty label instead of "已认证".
            if (mRealNameAuth) {
                if (bean.getData().getBaseInfo().getUserId() != 0) {
                    mTVisAuthen.setText("已认证");
                    mTVisAuthen.setTextColor(getResources().getColor(R.color.text_gray));
                } else {
                    mTVisAuthen.setText("");
                }
            } else {
                mTVisAuthen.setText("未认证");
            }

            /**
             * 设置用户的关注和粉丝数量
             */
            mTextFollow_Count.setText("" + bean.getData().getBaseInfo().getAttentionCount());
            // Counts are turned into text by concatenation, so a count of 0 shows as "0".
            mTextFans_count.setText("" + bean.getData().getBaseInfo().getFansCount());
            /**
             * 用户Id
             */
            Constants.UserId = bean.getData().getBaseInfo().getUserId();

            /**
             * 保存昵称
             */
            SPUtil.put(getActivity(), "tokenFile", "NickName", bean.getData().getBaseInfo().getNickname());
            // The nickname is saved to the "tokenFile" preferences before the label is updated;
            // the saved copy outlives this fragment.
            mName.setText("" + bean.getData().getBaseInfo().getNickname());
        } catch (Exception e) {

        }

    }

    /**
     * 获取商品数量的回调
     *
     * @param bean
     */
    @Override
    public void getMyShopCount(MyShopCountBean bean) {

        // Unlike onMyPersonal, this handler has no try block, so a null data list throws here.
        List<MyShopCountBean.DataBean> data = bean.getData();

        if (data.size() > 0) {
            // The first five items get fixed icons by index; the click handler relies on the same
            // order (0 to 2 statuses, 3 evaluate, 4 after-sale).
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    data.get(0).setIcon(R.drawable.staypay);
                } else if (i == 1) {
                    data.get(1).setIcon(R.drawable.stayeliver_img);
                } else if (i == 2) {
                    data.get(2).setIcon(R.drawable.stayreceiving_img);
                } else if (i == 3) {
                    data.get(3).setIcon(R.drawable.iv_my_evaluate);
                } else if (i == 4) {
                    data.get(4).setIcon(R.drawable.refundaftersale_img);
                }
            }
        }

        // Called even for an empty list, which clears the grid; compare the community list, which
        // is replaced only when non-empty.
        mMyShopCountAdapter.setList(data);

    }

    /**
     * 获取主播信息回调
     */
    @Override
    public void onAnchorInfo(MyAnchorInfoBean bean) {

        // Stored every time anchor info arrives, so a refresh from onResume keeps the token and
        // room id current for the next broadcast start.
        mAnchorToken = bean.getData().getAnchorToken();
        mInitialLiveRoomId = bean.getData().getInitialLiveRoomId();

        // True only after a live-room tap; a fetch from onResume leaves it false and just stores
        // the values.
        if (IsOpen) {
            mOpenBroadCast();
        }

    }

    @OnClick({ R.id.mMyLoginButton, R.id.mImgPerseo, R.id.mIcon, R.id.mName,
            R.id.mLinearFans, R.id.mLinearfollow, R.id.mRLNoble, R.id.mRLGrade, R.id.mRLSetting, R.id.mRlGold, R.id.rl_all_shop, R.id.mRelatAuthentication})
    public void onClick(View view) {
        // Each case opens one screen; login-guarded cases return early when Constants.isLogin
        // returns true.
        switch (view.getId()) {
            case R.id.mMyLoginButton://登陆
                // When isLogin returns false this case does nothing more and just breaks.
                if (Constants.isLogin(getActivity())) {//判断是否登陆
                    return;
                }
                break;

            case R.id.mImgPerseo://编辑资料
                // Edit button, avatar and name all open the same profile screen.
                InforMationActivity();
                break;
            case R.id.mIcon://头像
                InforMationActivity();
                break;
            case R.id.mName://名字
                InforMationActivity();
                break;

            case R.id.mLinearFans://粉丝
                // The first argument sets fans_flag: 1 for fans, 0 for following; the page state
                // is always 0 here.
                FansActivity(1, 0);
                break;

            case R.id.mLinearfollow://关注
                FansActivity(0, 0);
                break;

            case R.id.mRLNoble://我的贵族

                // The user id is appended directly to the noble base URL, for example id 1024 is
                // added as the text 1024 at the end.
                Constants.OpenWebViewActivity(getActivity(), "贵族", Constants.NobleUrl + Constants.UserId, 1);

                break;
            case R.id.mRLGrade://我的等级
                startActivity(new Intent(getActivity(), MyGradeActivity.class));
                break;

            case R.id.mRLSetting://设置
                if (Constants.isLogin(getActivity())) {//判断是否登陆
                    return;
                }
                // The intent uses getContext() where most other cases use getActivity(); both give
                // the hosting activity here.
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.rl_all_shop://全部订单
                if (Constants.isLogin(getActivity())) {//判断是否登陆
                    return;
                }
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;

            case R.id.mRlGold://钱包
                BanlanceStart();
                break;
            case R.id.mRelatAuthentication://实名认证
                if (Constants.isLogin(getActivity())) {//判断是否登陆
                    return;
                }
                // Reads the global flag written by the last onMyPersonal; already verified users
                // get a message and stay on this page.
                if (Constants.IsAuthentication) {
                    mDisplayDialog.showMessage("已认证", 0);
                } else {
                    startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                }
                break;

        }
    }

    /**
     * 设置权限
     */
    private boolean rxPermissionTest() {
        // Asks for camera permission and records the answer in IsPerMission through the
        // subscriber.
        RxPermissions rxPermissions = new RxPermissions(this);//权限申请
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            IsPerMission = true;
                        } else {
                            IsPerMission = false;
                        }
                    }
                });
        // Returns the field as it stands when this line runs, which may still hold the result of
        // an earlier request.
        return IsPerMission;
    }

    /**
     * 跳转财富
     */
    private void BanlanceStart() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        // The extra key is spelled "banlance"; the recharge screen must read that exact key to get
        // the balance.
        intent.putExtra("banlance", mBalance);
        startActivity(intent);

    }

    /**
     * 跳转个人信息
     */
    public void InforMationActivity() {

        Intent intent = new Intent(getContext(), PersonalinformationActivity.class);
        // Passes the global user id, which onMyPersonal overwrites with the id from each server
        // answer.
        intent.putExtra("mUserid", Constants.UserId);
        startActivity(intent);

    }

    /**
     * 跳转关注和粉丝
     */
    public void FansActivity(int mType, int mPagestate) {

        // The two ints are passed through unchanged as the fans_flag and mPagestate extras.
        Intent intent = new Intent(getContext(), RelationListActivity.class);
        intent.putExtra("fans_flag", mType);
        intent.putExtra("mPagestate", mPagestate);
        startActivity(intent);
    }

}
