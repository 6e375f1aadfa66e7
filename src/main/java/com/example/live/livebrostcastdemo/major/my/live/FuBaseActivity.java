/*
 * Abstract base activity where a broadcast is prepared and started: it holds the cover, title,
 * location toggle and beauty panel, sends the start request through the presenter, and after a
 * five-second countdown adds a LivingFragment. FuBaseActivity_ViewBinding injects the views and
 * routes each bound click to onClick. mLoctions and mAddress_city drive both the location label
 * and whether coordinates are sent, and mBeautyControlViewflag tracks whether the beauty panel is
 * open. mPresenter must be a BroadCastPersenter, and setfragment() hands the activity's fields to
 * the fragment in a LivefragmentBean.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.my.presenter.BroadCastPersenter;
import com.example.live.livebrostcastdemo.major.my.utils.ChoosePictureDialog;
import com.example.live.livebrostcastdemo.utils.LoctionUtils;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.faceunity.nama.ui.BeautyControlView;

import io.agora.rtc.mediaio.AgoraTextureView;

import java.util.HashMap;

/**
 * The activity is itself the click and touch listener, so the same onClick serves both
 * ButterKnife's bindings and any view it is set on directly.
 */
public abstract class FuBaseActivity extends RTCBaseActivity implements View.OnClickListener, View.OnTouchListener {

    @BindView(R.id.remote_video_view)
    AgoraTextureView mRemoteView;

    @BindView(R.id.local_video_view_container)
    FrameLayout mLocalViewContainer;
    @BindView(R.id.beauty_control_view)
    BeautyControlView mBeautyControlView;

    @BindView(R.id.mTextCity)
    TextView mTextCity;
    @BindView(R.id.mImgLoction)
    ImageView mImgLoction;
    @BindView(R.id.mEditTitle)
    EditText mEditTitle;
    @BindView(R.id.mImgSetCaver)
    ImageView mImgSetCaver;
    @BindView(R.id.mLinearleft)
    LinearLayout mLinearleft;

    @BindView(R.id.mBtnCountTimer)
    TextView mBtnCountTimer;

    @BindView(R.id.mTextNumber)
    TextView mTextNumber;

    @BindView(R.id.mRLGen)
    RelativeLayout mRLGen;
    @BindView(R.id.mLinearCount)
    RelativeLayout mLinearCount;

    @BindView(R.id.mFlMain)
    FrameLayout mFlMain;

    protected String mCoverUrl;
    /**
     * Sent as text in the start request unless location is hidden; as unset doubles they are 0.0
     * and would go out as "0.0".
     */
    protected double mLatitude;
    protected double mLongitude;
    protected String mAnnouncement;
    protected String mAvatarUrl;
    protected String mNickname;
    protected int mIsFans;
    protected int mAnchorId;
    protected String mInitialLiveRoomId;

    protected int mSelectionStart;
    protected int mSelectionEnd;
    protected int mNum = 0;
    protected int mMaxNum = 12;
    protected CharSequence mWordNum;


    /**
     * Mirrors whether mBeautyControlView is shown; each place in onClick that changes the panel's
     * visibility updates this too, so the toggle stays in step.
     */
    protected boolean mBeautyControlViewflag = false;

    /**
     * Copied into the LivefragmentBean by setfragment(); the bean starts from the same empty token
     * and role 1.
     */
    protected String mAnchorToken = "";
    protected int mRol = 1;
    protected String mQingId;

    protected String joinRoomStyle;
    protected double doublecharmValue;
    protected long hotValue;
    protected int  level;
    protected String levelIcon;
    protected String noblelevelIcon;

    /**
     * Must be assigned before the location row is clicked, since onClick calls getCityName() on it
     * without a null check.
     */
    protected LoctionUtils mLoctionUtils;
    /**
     * Starts empty, so the first location click never matches the hidden-location text and takes
     * the refresh branch.
     */
    protected String mAddress_city = "";

    /**
     * Last raw touch point per dragged view, written on DOWN and after each MOVE.
     */
    private HashMap<View, int[]> mTouchPointMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // The layout id comes from getLayout(); it is set right after super so the views exist
        // before initWorkerThread() and any later lookup.
        setContentView(getLayout());
        initWorkerThread();
    }


    // Lets the touched view be dragged around with the finger
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int evX = 0;
        int evY = 0;
        int[] start = null;
        // Every action returns true, so this listener claims the whole gesture and the view's own
        // onTouchEvent, including its click handling, does not run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they do not shift as the dragged view
                // itself moves.
                evX = (int) event.getRawX();
                evY = (int) event.getRawY();
                start = new int[]{evX, evY};
                mTouchPointMap.put(view, start);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A MOVE with no recorded DOWN for this view is ignored.
                start = mTouchPointMap.get(view);
                if (start == null) {
                    return true;
                }
                // Example: DOWN at raw (100, 200), MOVE to (130, 190) gives x = 30 and y = -10, so
                // a view at X 50 moves to 80 and up by 10.
                int x = ((int) event.getRawX() - start[0]);
                int y = ((int) event.getRawY() - start[1]);
                int left = (int) view.getX() + x;
                int top = (int) view.getY() + y;
                view.setX(left);
                view.setY(top);
                // Storing the current point makes the next MOVE apply only the step since this
                // one, not the total since DOWN.
                start[0] = (int) event.getRawX();
                start[1] = (int) event.getRawY();
                mTouchPointMap.put(view, start);
                view.getParent().requestLayout();
                return true;
            default:
                return true;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    @OnClick(value = {R.id.mLinearBeaty, R.id.mImgSetCaver,R.id.mImgShutUp,
            R.id.mLLBroadCast, R.id.mLinearLoction, R.id.remote_video_view,R.id.mEditTitle})
    public void onClick(View v) {
        // Any click other than on the panel or the beauty button closes an open beauty panel
        // first. The remote video and title clicks have no case below, so closing the panel is
        // all they do.
        if (mBeautyControlView.getVisibility() == View.VISIBLE &&
                v.getId() != R.id.beauty_control_view && v.getId() != R.id.mLinearBeaty) {
            mBeautyControlView.setVisibility(View.GONE);//美颜
            mBeautyControlViewflag = false;
        }
        switch (v.getId()) {

            case R.id.mLinearBeaty://美颜
                // The flag tells whether the panel is open, so this branch toggles it.
                if (mBeautyControlViewflag == true) {
                    mBeautyControlView.setVisibility(View.GONE);
                    mBeautyControlViewflag = false;
                } else {
                    mBeautyControlView.setVisibility(View.VISIBLE);
                    mBeautyControlViewflag = true;
                }

                break;
            // Closes the activity without sending any start request.
            case R.id.mImgShutUp:
                finish();
                break;
            case R.id.mLLBroadCast://开始直播
                // The request is built only when Utils.isFastClick() returns true; otherwise the
                // click does nothing.
                if (Utils.isFastClick()){
                    HashMap<String, String> mHashMap = new HashMap<>();
                    // A null cover is sent as an empty string.
                    mHashMap.put("coverUrl", mCoverUrl == null ? "" : mCoverUrl);
                    // mLoctions true means the location is hidden, so blank coordinates are sent;
                    // otherwise they go as decimal text, such as 31.2 sent as "31.2".
                    if (mLoctions==true){
                        mHashMap.put("latitude", "");
                        mHashMap.put("longitude", "");
                    }else{
                        mHashMap.put("latitude", ""+mLatitude);
                        mHashMap.put("longitude", ""+mLongitude);
                    }

                    mHashMap.put("liveType", "GENERAL");
                    // Only an exactly empty title falls back to Constants.NickName plus a fixed
                    // suffix; a title of spaces is sent as typed.
                    if (mEditTitle.getText().toString().equals("")){
                        mHashMap.put("title", Constants.NickName+"正在直播");
                    }else {
                        mHashMap.put("title", ""+mEditTitle.getText().toString());
                    }

                    ((BroadCastPersenter) mPresenter).setOpenLivew(mHashMap);
                }
                break;
            case R.id.mImgSetCaver:
                setChoosePicture();
                break;
            case R.id.mLinearLoction://定位
                // Unless mAddress_city holds the literal hidden-location text, the city name is
                // fetched again and Loction() flips the toggle; otherwise only a toast is shown.
                if (!mAddress_city.equals("隐藏定位")) {
                    mAddress_city = mLoctionUtils.getCityName();
                    Loction();
                } else {
                    ToastUtils.showToastLong("请检查定位权限");
                }
                break;

        }

    }


    /**
     * Opens the picture dialog and registers a callback for the chosen image path.
     */
    private void setChoosePicture() {
        //选择图片
        ChoosePictureDialog mChoosePictureDialog = new ChoosePictureDialog(this);
        mChoosePictureDialog.showChoosePicture();
        mChoosePictureDialog.setLiveChoosePictureDialog(new ChoosePictureDialog.ListenerChoosePicter() {
            @Override
            public void ChooseSuccess(String ChooseImage) {
                // The chosen image is previewed first, with a placeholder while loading and the
                // error drawable on failure, and the same path then goes to PutQiNiuImg on the
                // presenter.
                Glide.with(FuBaseActivity.this).load(ChooseImage)
                        .placeholder(R.drawable.iv_placeholder)
                        .error(R.drawable.iv_error).into(mImgSetCaver);
                ((BroadCastPersenter)mPresenter).PutQiNiuImg(ChooseImage);

            }
        });
    }


    /**
     * true means the location is hidden; it starts false, so the first Loction() call switches to
     * hidden.
     */
    protected boolean mLoctions = false;
    /**
     * Flips between showing mAddress_city in white and showing the hidden-location text in yellow;
     * a second call from the hidden state shows the city again and sets mLoctions back to false.
     */
    public void Loction(){


        if (mLoctions){
            Glide.with(FuBaseActivity.this).load(R.drawable.loction_broadcast).into(mImgLoction);
            mTextCity.setText(mAddress_city);
            mTextCity.setTextColor(getResources().getColor(R.color.color_white));
            mLoctions = false;
        }else{
            Glide.with(FuBaseActivity.this).load(R.drawable.loction_broadcast_false).into(mImgLoction);
            mTextCity.setText("隐藏定位");
            mTextCity.setTextColor(getResources().getColor(R.color.color_yellow));
            mLoctions = true;
        }
    }


    /**
     * Runs five seconds with a tick each second; each tick shows whole seconds left, so 3990 ms
     * left shows 3 by integer division.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {

        @Override

        public void onTick(long millisUntilFinished) {
            mBtnCountTimer.setText(millisUntilFinished / 1000 + "");
            // Both animations on the label last one second to match the tick interval.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000);
            mBtnCountTimer.startAnimation(alphaAnimation);
            // Scales from half to double size around the label's centre, the pivot being 0.5 of
            // its own width and height.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2.0f, 0.5f, 2.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);

            mBtnCountTimer.startAnimation(scaleAnimation);//开始动画
        }

        @Override
        public void onFinish() {
            // Hides the countdown overlay and shows mFlMain before the fragment is added into it.
            mLinearCount.setVisibility(View.GONE);
            mFlMain.setVisibility(View.VISIBLE);
            setfragment();
        }
    };


    protected abstract void onChangedToBroadcaster(boolean broadcaster);



    /**
     * Copies the activity's room and anchor fields into a LivefragmentBean and passes it in a new
     * LivingFragment's arguments, which the fragment keeps if it is recreated.
     */
    private void setfragment() {
        LivefragmentBean mLivefragmentBean = new LivefragmentBean();
        mLivefragmentBean.setmAnchorToken(mAnchorToken);
        mLivefragmentBean.setmIsFans(mIsFans);//粉丝
        mLivefragmentBean.setmAnnouncement(mAnnouncement);
        mLivefragmentBean.setmAvatarUrl(mAvatarUrl);
        mLivefragmentBean.setmNickname(mNickname);

        mLivefragmentBean.setmInitialLiveRoomId(mInitialLiveRoomId);
        mLivefragmentBean.setmAnchorId(mAnchorId);
        // The user id is filled from mAnchorId too, so both bean fields carry the same number.
        mLivefragmentBean.setmUserId(mAnchorId);
        mLivefragmentBean.setmRol(mRol);

        mLivefragmentBean.setmQingId(mQingId);
        mLivefragmentBean.setDoublecharmValue(doublecharmValue);
        mLivefragmentBean.setHotValue(hotValue);
        mLivefragmentBean.setLevel(level);
        mLivefragmentBean.setLevelIcon(levelIcon);
        mLivefragmentBean.setNobleleveIcon(noblelevelIcon);



        LivingFragment myFragment = new LivingFragment();
        Bundle bundle = new Bundle();
        // putSerializable works here because LivefragmentBean implements Serializable.
        bundle.putSerializable("livefragmentBean", mLivefragmentBean);
        myFragment.setArguments(bundle);
        // add keeps any fragment already in mFlMain, and commit() schedules the transaction rather
        // than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.mFlMain, myFragment).commit();
    }
}
