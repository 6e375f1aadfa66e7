/*
 * Shows a user's profile page, either the signed-in user's own or someone else's, chosen by
 * comparing the "mUserid" intent extra with Constants.UserId. initView sets up the window, records
 * a visit when the profile is someone else's, wires the collapsing app bar to swap toolbar icons
 * and title, and then asks the presenter for the profile. The presenter answers through onSuccess
 * or onError. onSuccess stores the UserBean, fills the header, follow state and info list, and
 * saves the live room id. The edit, live room and follow click handlers all read that stored data,
 * so before it arrives they either return early or work with null values.
 */
package com.example.live.livebrostcastdemo.major.my.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.BaseActivity;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.ListTestbean;
import com.example.live.livebrostcastdemo.bean.LiveOneBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.UserBean;
import com.example.live.livebrostcastdemo.major.adapter.PersonRecyclerViewAdapter;
import com.example.live.livebrostcastdemo.major.contract.PersonalinformationContract;
import com.example.live.livebrostcastdemo.major.my.presenter.PersonalinformationPresenter;
import com.example.live.livebrostcastdemo.major.my.utils.AddFollowUtils;
import com.example.live.livebrostcastdemo.major.my.utils.AppBarStateChangeListener;
import com.example.live.livebrostcastdemo.major.my.utils.ReportDialog;
import com.example.live.livebrostcastdemo.major.my.utils.WatchLiveUtils;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalinformationActivity extends BaseActivity<PersonalinformationPresenter> implements PersonalinformationContract.View {
    @BindView(R.id.mPersonRecyclerView)
    RecyclerView mPersonRecyclerView;
    @BindView(R.id.mImgBroadCast)
    ImageView mImgBroadCast;
    @BindView(R.id.mLinearLiveing)
    LinearLayout mLinearLiveing;
    @BindView(R.id.mLinear_follow)
    LinearLayout mLinear_follow;
    @BindView(R.id.mBtnFollow)
    Button mBtnFollow;
    @BindView(R.id.mTextName_personal)
    TextView mTextName_personal;
    @BindView(R.id.mImgBackground)
    ImageView mImgBackground;
    @BindView(R.id.mIVLiving)
    ImageView mIVLiving;
    @BindView(R.id.app_bar)
    AppBarLayout mApp_bar;
    @BindView(R.id.mToolbar_layout)
    CollapsingToolbarLayout mToolbar_layout;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mToolbar_img_right)
    ImageView mToolbar_img_right;
    @BindView(R.id.Toolbar_title)
    TextView Toolbar_title;
    @BindView(R.id.mIVnNoble)
    ImageView mIVnNoble;
    @BindView(R.id.mTVFollow)
    TextView mTVFollow;
    @BindView(R.id.mTVFans)
    TextView mTVFans;
    @BindView(R.id.mIVLevel)
    ImageView mIVLevel;
    @BindView(R.id.mTVLevel)
    TextView mTVLevel;

    /**
     * Profile delivered by onSuccess and null until then; the toolbar title, the edit click and
     * Follow all check it before reading it.
     */
    private UserBean mUserBean;
    /**
     * Id of the profile being shown; 0 when the intent carries no "mUserid" extra.
     */
    private int mUserid;
    /**
     * Row labels for the info list; onSuccess pairs index i with mStrings_type[i] for i from 0 to
     * 5.
     */
    private String[] mStrings_name = {"倾趣id:", "性别:", "出生日期:", "星座:", "所在地:", "个性签名:"};
    /**
     * Starting values; onSuccess overwrites indices 0 to 5 with server fields before building
     * rows, and this class never reads indices 6 and 7.
     */
    private String[] mStrings_type = {"女", "87654297", "567478", "657天", "2020.4.1", "白羊座", "杭州市", "春夏秋冬深夜和清晨都用力去生存"};
    /**
     * Rows handed to the adapter; onSuccess appends to this list, so it has to exist before a
     * result is delivered.
     */
    private List<ListTestbean> mListTestbeans;
    /**
     * Room id taken from the profile and passed to WatchLiveUtils when the live icon is tapped;
     * null until onSuccess runs.
     */
    private String liveRoomId;
    /**
     * True when the viewer already follows this user; it picks the button drawable and the value
     * that Follow sends.
     */
    private boolean mCheckflag;

    @Override
    protected PersonalinformationPresenter createPresenter() {
        return new PersonalinformationPresenter(this);
    }

    @Override
    protected void onRefreshInitData() {

    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    @SuppressLint("NewApi")
    public void initView() {
        setGoneTitle();
        // Lets the content draw under a translucent status bar, so the header image reaches the
        // top edge.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Registered here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        //获取用户id

        mUserid = getIntent().getIntExtra("mUserid", 0);
        // Own profile keeps the edit icon and hides the live indicator and follow button; any
        // other profile reports a visit and shows the more icon, the live indicator and the follow
        // button.
        if (mUserid == Constants.UserId) {
            //如果查看的是自己
            mToolbar_img_right.setVisibility(View.VISIBLE);
            //不显示正在直播
            mIVLiving.setVisibility(View.GONE);
            mBtnFollow.setVisibility(View.GONE);
        } else {//查看的别人的
            //访客记录接口
            HashMap<String, String> params = new HashMap<>();
            // The visit is sent with type INFO and the viewed id as a string, e.g. id 42 becomes
            // "42"; the reply arrives in onVisitorRecord, which ignores it.
            params.put("visitorType", "INFO");
            params.put("toVisitorUserId", mUserid + "");
            mPresenter.setVisitorRecord(params);
            //显示更多
            mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.personal_more));
            mIVLiving.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.VISIBLE);
        }
        // Swaps colors and icons as the header scrolls. When expanded, the page shows a white back
        // icon and no title. When collapsed or in between, it shows the nickname. The right icon
        // is an edit icon on the user's own profile and a more icon otherwise, and the expanded
        // state has its own drawable for each.
        mApp_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            @SuppressLint("NewApi")
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态  expanded_normal
                    mToolbar_layout.setStatusBarScrimColor(getResources().getColor(R.color.color_title));
                    mToolbar.setNavigationIcon(R.drawable.whitefinish);
                    Toolbar_title.setText("");
                    if (mUserid == Constants.UserId) {
                        mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.bianjiimg));
                    } else {
                        mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.personal_more_expanded));
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态  collapsed_normal
                    mToolbar_layout.setStatusBarScrimColor(Color.WHITE);
                    mToolbar.setNavigationIcon(R.drawable.finish_collapsed);
                    // The title stays empty until onSuccess has set mUserBean.
                    Toolbar_title.setText(mUserBean == null || mUserBean.getData() == null ? "" : "" + mUserBean.getData().getNickname());
                    if (mUserid == Constants.UserId) {
                        mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.bianjiimgcollapsed));
                    } else {
                        mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.personal_more));
                    }
                } else {
                    //中间状态  collapsed_normal
                    mToolbar_layout.setStatusBarScrimColor(getResources().getColor(R.color.color_title));
                    mToolbar.setNavigationIcon(R.drawable.finish_collapsed);
                    Toolbar_title.setText(mUserBean == null || mUserBean.getData() == null ? "" : "" + mUserBean.getData().getNickname());
                    if (mUserid == Constants.UserId) {
                        mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.bianjiimgcollapsed));
                    } else {
                        mToolbar_img_right.setImageDrawable(getDrawable(R.drawable.personal_more));
                    }
                }
            }
        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both branches hide the follow row, so it is hidden for every profile.
        if (mUserid != Constants.UserId) {
            mLinear_follow.setVisibility(View.GONE);
        } else {
            mLinear_follow.setVisibility(View.GONE);
        }
        mRequest();
        // The cast to AnimationDrawable holds only while from_animated_list is an animation-list
        // resource.
        mImgBroadCast.setBackgroundResource(R.drawable.from_animated_list);
        AnimationDrawable drawable = (AnimationDrawable) mImgBroadCast.getBackground();
        drawable.start();
        mListTestbeans = new ArrayList<>();
    }

    /**
     * 设置关注提示弹框
     */
    private void showFollowDialog(boolean flag) {
        // Builds a centered confirm dialog. A true flag asks to follow and a false flag asks to
        // unfollow. Sure passes that flag straight to AddFollowUtils, whose callbacks here do
        // nothing.
        DialogPlus dialogPlus = DialogPlus.newDialog(this)
                .setContentBackgroundResource(getResources().getColor(R.color.transparent))
                .setGravity(Gravity.CENTER)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_center))
                .create();

        TextView textView = (TextView) dialogPlus.findViewById(R.id.mTVTitle);
        textView.setText("关注提示");
        // This is the same view as textView above, so the flag-dependent text replaces "关注提示".
        TextView mTVTitle = (TextView) dialogPlus.findViewById(R.id.mTVTitle);
        if (flag) {
            mTVTitle.setText("确定关注此人");
        } else {
            mTVTitle.setText("确定取关此人");
        }
        Button mBTSure = (Button) dialogPlus.findViewById(R.id.mBTSure);
        Button mBTCancel = (Button) dialogPlus.findViewById(R.id.mBTCancel);
        mBTCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and sends nothing.
                dialogPlus.dismiss();
            }
        });
        mBTSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AddFollowUtils(new BaseView() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void hideLoading() {

                    }
                }).Follow(mUserBean.getData().getUserId(), flag);
            }
        });

        dialogPlus.show();
    }

    /**
     * 获取数据
     */
    private void mRequest() {

        // The id goes out as a string; the result comes back through onSuccess or onError.
        mPresenter.getUserPersonal("" + mUserid);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personalinformation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the AppManager entry added in initView.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onError(String msg) {
        // Concatenating "" turns a null msg into the text "null" instead of throwing.
        mDisplayDialog.showMessage(msg + "", 2);
    }

    @Override
    public void onSuccess(UserBean result) {
        // Stored first so the app bar title, the edit click and Follow can use it afterwards.
        mUserBean = result;
        mTVFollow.setText("关注" + result.getData().getAttentionCount());
        mTVFans.setText("粉丝" + result.getData().getFansCount());
        // Kept for the live icon click, which joins this room.
        liveRoomId = result.getData().getLiveRoomInfo().getInitialLiveRoomId();
        //等级图标
        Glide.with(this).load(result.getData().getRegimeInfo().getMemberInfo().getLevelIcon()).into(mIVLevel);
        //等级
        mTVLevel.setText(result.getData().getRegimeInfo().getMemberInfo().getLevel() + "");
        //爵位图标
        if (result.getData().getRegimeInfo().isIsNoble()) {
            //获取爵位图标
            Glide.with(this).load(result.getData().getRegimeInfo().getNobleInfo().getLevelIcon()).into(mIVnNoble);

        } else {
            // The noble icon loads only for nobles; for everyone else the view is hidden.
            mIVnNoble.setVisibility(View.GONE);
        }
        //是否关注
        mCheckflag = result.getData().getRelationInfo().isIsMyAttention();
        if (result.getData().getRelationInfo().isIsMyAttention()) {
            mBtnFollow.setBackgroundResource(R.drawable.follow_false);
        } else {
            mBtnFollow.setBackgroundResource(R.drawable.follow_ture);
        }
        Glide.with(this).load(result.getData().getAvatarUrl()).
                placeholder(R.drawable.iv_placeholder).error(R.drawable.iv_error).
                into(mImgBackground);
        mTextName_personal.setText(result.getData().getNickname());

        // The live indicator is only ever hidden here; on the user's own profile initView already
        // hid it.
        if (!result.getData().getLiveRoomInfo().isLiving()) {
            mIVLiving.setVisibility(View.GONE);
        }
        String qingquId = result.getData().getQingquId();
        String gender = result.getData().getGender();
        String birthday = result.getData().getBirthday();
        String constellation = result.getData().getConstellation();
        String place = result.getData().getPlace();
        String signature = result.getData().getSignature();
        // The six text fields fill the slots that match the labels in mStrings_name.
        mStrings_type[0] = qingquId;
        mStrings_type[1] = gender;
        mStrings_type[2] = birthday;
        mStrings_type[3] = constellation;
        mStrings_type[4] = place;
        mStrings_type[5] = signature;
        ListTestbean listTestbean;
        // Each label becomes a row, kept only when its value is non-empty. A null value makes
        // equals throw, the empty catch swallows it, and that row is dropped as well. For example,
        // an empty place and a null signature leave four rows.
        for (int i = 0; i < 6; i++) {
            listTestbean = new ListTestbean();
            listTestbean.setName(mStrings_name[i]);

            listTestbean.setType(mStrings_type[i]);
            try {
                if (!mStrings_type[i].equals("")) {
                    mListTestbeans.add(listTestbean);
                }
            } catch (Exception e) {

            }

        }
        // Each result installs a new layout manager and adapter over the rows collected in
        // mListTestbeans.
        mPersonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PersonRecyclerViewAdapter adapter = new PersonRecyclerViewAdapter(R.layout.personrecyclerview_item, mListTestbeans);

        mPersonRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onVisitorRecord(MessageBean bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.mToolbar_img_right, R.id.mIVLiving, R.id.mBtnFollow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mToolbar_img_right:
                // On the user's own profile, the right icon opens PersonaldataActivity with the
                // loaded UserBean as an extra, and it does nothing before the profile loads.
                if (mUserid == Constants.UserId) {//自己
                    if (mUserBean == null || mUserBean.getData() == null) {
                        return;
                    }
                    Intent intent = new Intent(this, PersonaldataActivity.class);
                    intent.putExtra("UserBean", mUserBean);
                    startActivity(intent);
                } else {
                    // On other profiles the right icon opens the report dialog.
                    showdialog();
                }
                break;
            case R.id.mIVLiving:
                // While Constants.ISBROADPERSONAL is set, the tap only shows a toast and no room
                // is joined.
                if (Constants.ISBROADPERSONAL) {
                    ToastUtils.showToast("当前已在直播间");
                    break;
                }
                WatchLiveUtils utils = new WatchLiveUtils(new BaseView() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void hideLoading() {

                    }
                });
                // joinlive receives a one-item list holding just this user's room, plus "ONELIVE"
                // and 0; liveRoomId is still null if the profile has not loaded.
                List<LiveOneBean> liveOneBeans = new ArrayList<>();
                LiveOneBean liveOneBean = new LiveOneBean();
                liveOneBean.setLiveRoomId(liveRoomId);
                liveOneBeans.add(liveOneBean);
                utils.joinlive(PersonalinformationActivity.this, liveRoomId, liveOneBeans, "ONELIVE", 0);
                break;
            case R.id.mBtnFollow:
                Follow();
                break;

        }
    }

    /**
     * 关注
     */
    private void Follow() {
        // Sends !mCheckflag, meaning unfollow when already following. Nothing is sent until
        // mUserBean has loaded.
        if (mUserBean == null || mUserBean.getData() == null) {
            return;
        }
        // AddFollowUtils reports its outcome through onError, and only the exact message "操作成功"
        // counts as success. Any other message leaves mCheckflag and the button unchanged.
        // Example: when not following, the call sends true; on success it shows "关注成功", sets
        // follow_false and makes mCheckflag true.
        new AddFollowUtils(new BaseView() {
            @Override
            public void showLoading() {

            }

            @Override
            public void onError(String msg) {
                if (msg.equals("操作成功")) {
                    if (mCheckflag) {
                        ToastUtils.showToast("取消关注成功");
                        mBtnFollow.setBackgroundResource(R.drawable.follow_ture);
                        mCheckflag = false;
                    } else {
                        ToastUtils.showToast("关注成功");
                        mBtnFollow.setBackgroundResource(R.drawable.follow_false);
                        mCheckflag = true;
                    }
                }

            }

            @Override
            public void hideLoading() {

            }
        }).Follow(mUserBean.getData().getUserId(), !mCheckflag);

    }

    public void showdialog() {
        // Shows the report dialog for the user being viewed.
        new ReportDialog().ShowReport(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
