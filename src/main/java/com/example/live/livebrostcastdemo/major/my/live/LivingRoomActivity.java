/*
 * Runs a live room screen in which the launching intent decides the role: mRol 1 captures and
 * publishes camera video, and any other value watches. initView reads the intent extras, schedules
 * a delayed location lookup and limits the title field. It then sets up capture at 1280x720 and 24
 * fps with the FaceUnity preprocessor, picks the RTC client role and configures the engine. The
 * channel is joined only in onSuccessOpen, after the presenter reports that the live session has
 * opened. From then on, RTC callbacks from the engine are moved to the UI thread, and token
 * renewal goes from onTokenPrivilegeWillExpire through the presenter to onupDataTokenSuccess.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.major.my.presenter.BroadCastPersenter;
import com.example.live.livebrostcastdemo.utils.AppManager;
import com.example.live.livebrostcastdemo.utils.LoctionUtils;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.example.live.livebrostcastdemo.utils.Utils;
import com.example.live.livebrostcastdemo.utils.immersionbar.StatusBarUtil;
import com.example.live.livebrostcastdemo.utils.socket.client.HeartBeatClient;
import com.faceunity.nama.FURenderer;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.mediaio.MediaIO;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class LivingRoomActivity extends FuBaseActivity implements RtcEngineEventHandler {

    private SurfaceView mLocalSurfaceView;
    private FURenderer mFURenderer;
    private CameraVideoManager mVideoManager;
    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 24;
    private HeartBeatClient client;
    /**
     * Uid whose video is bound to mRemoteView, or -1 when no remote video is bound.
     */
    private int mRemoteUid = -1;
    /**
     * Reused with two meanings. Before onChangedToBroadcaster it means "this user broadcasts";
     * afterwards it is inverted and means "local video is not published", which is how joinChannel
     * reads it.
     */
    private boolean mMuted = true;
    /**
     * Set by finish so that onStop does not stop capture a second time.
     */
    private boolean mFinished;

    /**
     * Built on the thread that creates the activity, so what 1 runs the location display update on
     * that thread even when it is posted from another thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setTextCityLoction();
                    break;
            }
        }
    };


    @Override
    public void initView() {
        mLoctionUtils = new LoctionUtils(this);
        //保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setGoneTitle();
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        getStateBar();
        Utils.hideBottomUIMenu(this);
        initAttribute();
        initUIAndEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Local video is muted only when the whole app has gone to the background. A pause caused
        // by another screen of this app keeps publishing.
        if (AppManager.isRunBackground(this)) {
            worker().getRtcEngine().muteLocalVideoStream(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AppManager.isRunBackground(this)) {
            worker().getRtcEngine().muteLocalVideoStream(false);
        }
    }


    /**
     * Must run before initUIAndEvent, because it sets mMuted, which initUIAndEvent turns into the
     * RTC role.
     */
    @SuppressLint("SetTextI18n")
    private void initAttribute() {
        Intent intent = getIntent();
        isHideKeyboard(false);
        mAnnouncement = intent.getStringExtra("mAnnouncement");
        mAnchorToken = intent.getStringExtra("mAnchorToken");
        mInitialLiveRoomId = intent.getStringExtra("mInitialLiveRoomId");
        mRol = intent.getIntExtra("mRol", 0);
        mAnchorId = intent.getIntExtra("mAnchorId", 0);
        mNickname = intent.getStringExtra("mNickname");
        mAvatarUrl = intent.getStringExtra("mAvatarUrl");
        mIsFans = intent.getIntExtra("mIsFans", 0);
        mQingId = intent.getStringExtra("mQingId");
        level = intent.getIntExtra("level", 0);
        levelIcon = intent.getStringExtra("levelIcon");
        noblelevelIcon = intent.getStringExtra("noblelevelIcon");
        if (mRol == 2) {
            // A charm value comes from the intent only for role 2. Otherwise it keeps its previous
            // value until onSuccessOpen copies it from the server response.
            doublecharmValue = intent.getDoubleExtra("charmValue", 0.00);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Shows the city two seconds later via handler message 1, giving the location
                // lookup time to produce a result.
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }).start();
        //主播
        if (mRol == 1) {
            mMuted = true;
        } else {
            mMuted = false;
            mLinearleft.setVisibility(View.GONE);
            mFlMain.setVisibility(View.VISIBLE);
        }
        mEditTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mWordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter displays mNum plus the current length against a fixed 12.
                int number = mNum + s.length();
                mTextNumber.setText(number + "/" + "12");
                mSelectionStart = mEditTitle.getSelectionStart();
                mSelectionEnd = mEditTitle.getSelectionEnd();
                // When the text grows past mMaxNum, the character just before the cursor is
                // removed and the text is set again with the cursor restored, so the last typed
                // character is rejected.
                if (mWordNum.length() > mMaxNum) {
                    s.delete(mSelectionStart - 1, mSelectionEnd);
                    int tempSelection = mSelectionEnd;
                    mEditTitle.setText(s);
                    mEditTitle.setSelection(tempSelection);
                    ToastUtils.showToast("最多输入12字");
                }

            }
        });
    }

    /**
     * Reads the platform's internal status_bar_height dimension by reflection and pads the three
     * top containers by it so they sit below the transparent status bar. On any failure the error
     * is logged and the padding stays unchanged.
     */
    private void getStateBar() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            int statusBarHeight = getResources().getDimensionPixelSize(x);
            mLinearCount.setPadding(0, statusBarHeight, 0, 0);
            mLinearleft.setPadding(0, statusBarHeight, 0, 0);
            mFlMain.setPadding(0, statusBarHeight, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When the city comes back as the hide-location placeholder, no coordinates are stored and
     * mLoctions is false. Because Loction toggles, this ends with the hidden look. A real city
     * stores the coordinates, is shown in white, and leaves mLoctions false for the next toggle.
     * Any exception ends with the same permission toast.
     */
    public void setTextCityLoction() {
        try {
            mAddress_city = mLoctionUtils.getCityName();
            if (mAddress_city.equals("隐藏定位")) {
                mLoctions = false;
                ToastUtils.showToastLong("请检查定位权限");
            } else {
                mLatitude = mLoctionUtils.getlatitude();
                mLongitude = mLoctionUtils.getlongitude();
                mLoctions = true;
            }
            mTextCity.setText(mAddress_city);
            Loction();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToastLong("请检查定位权限");
        }
    }

    @Override
    public void Loction() {
        if (mLoctions) {
            Glide.with(this).load(R.drawable.loction_broadcast).into(mImgLoction);
            mTextCity.setText(mAddress_city);
            mTextCity.setTextColor(getResources().getColor(R.color.color_white));
            mLoctions = false;
        } else {
            Glide.with(this).load(R.drawable.loction_broadcast_false).into(mImgLoction);
            mTextCity.setText("隐藏定位");
            mTextCity.setTextColor(getResources().getColor(R.color.color_yellow));
            mLoctions = true;
        }
    }

    @Override
    protected void onChangedToBroadcaster(boolean broadcaster) {
        if (broadcaster) {
            rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            openCapture();
            mMuted = false;
        } else {
            rtcEngine().setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
            mLocalViewContainer.removeAllViews();
            mLocalSurfaceView = null;
            mVideoManager.stopCapture();
            mMuted = true;
        }
    }


    @Override
    protected void initUIAndEvent() {
        // The camera manager and its preprocessor come from the base class; the cast requires the
        // preprocessor to be a PreprocessorFaceUnity.
        mVideoManager = videoManager();
        mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
            @Override
            public void onFirstCapturedFrame(int width, int height) {

            }

            @Override
            public void onCameraCaptureError(int error, String msg) {
                if (mVideoManager != null) {
                    mVideoManager.stopCapture();
                }
            }
        });

        mFURenderer = ((PreprocessorFaceUnity) mVideoManager.getPreprocessor()).getFURenderer();
        mBeautyControlView.setOnFaceUnityControlListener(mFURenderer);
        // Restores the beauty parameters that onSuccessOpen saved under the same keys, with an
        // empty string when none were saved.
        String param = (String) SPUtil.get(this, "BeautyFile", "Beauty", "");
        mBeautyControlView.setFuRendpParameter(param);
        // Fu美颜sdk接入
        mLocalViewContainer.removeAllViews();

        mLocalSurfaceView = new SurfaceView(this);
        mLocalViewContainer.addView(mLocalSurfaceView);
        // The capture size and frame rate match the encoder settings in joinChannel.
        mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
        mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
        mVideoManager.setFacing(0);
        mVideoManager.setLocalPreview(mLocalSurfaceView);
        mVideoManager.setLocalPreviewMirror(0);
        // Turns the role flag into the client role and then inverts mMuted. An anchor starts with
        // true, so capture starts and mMuted becomes false; a viewer ends with mMuted true.
        onChangedToBroadcaster(mMuted);
        // Frames go to the RTC engine through RtcVideoConsumer instead of the engine's own camera.
        rtcEngine().setVideoSource(new RtcVideoConsumer());
        // Registers this activity for engine callbacks before the channel is joined, so
        // onJoinChannelSuccess is not missed.
        eventHandler().addEventHandler(this);
        joinChannel();
    }

    /**
     * Only configures the engine with the role and a fixed-portrait 720p, 24 fps encoder. Because
     * mMuted is inverted at this point, false gives the broadcaster role. The actual join happens
     * in onSuccessOpen.
     */
    private void joinChannel() {
        int role = mMuted ? IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE
                : IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER;
        worker().configEngine(role, new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_1280x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    @Override
    protected void deInitUIAndEvent() {
        // The handler is removed before leaving, so callbacks produced by leaving the channel no
        // longer reach this activity.
        eventHandler().removeEventHandler(this);
        worker().leaveChannel(config().mChannel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected BroadCastPersenter createPresenter() {
        return new BroadCastPersenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The anchor restarts capture on every start, matching onStop, which stops it.
        if (mRol == 1) {
            openCapture();
        }
    }

    //开启摄像头
    public void openCapture() {
        mLocalViewContainer.removeAllViews();
        mLocalSurfaceView = new SurfaceView(this);
        mLocalViewContainer.addView(mLocalSurfaceView, -1, -1);
        mVideoManager.setLocalPreview(mLocalSurfaceView);
        mVideoManager.startCapture();
    }

    @Override
    public void finish() {
        // Set before anything else so that the onStop that follows skips stopping capture, which
        // is done here.
        mFinished = true;
        if (client != null) {
            client.stop();
            // The flag is set only when a heartbeat client was started, which happens only for
            // role 1.
            Constants.ISACTIVE = true;
        }
        mVideoManager.stopCapture();
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!mFinished) {
            mVideoManager.stopCapture();
        }
    }

    @Override
    public void onError(String s) {
        ToastUtils.showToast("" + s);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessOpen(AnchorBeginLiveBean msg) {
        // Joins with the anchor token, the room id as channel name, the typed title as optional
        // info and the app's user id as uid.
        worker().getRtcEngine().joinChannel(mAnchorToken, "" + mInitialLiveRoomId, "" + mEditTitle.getText().toString(), Constants.UserId);
        Logger.e(" mInitialLiveRoomId:" + mInitialLiveRoomId + " Constants.Tourist_id: " + Constants.UserId);
        if (mRol == 1) {
            client = new HeartBeatClient();
            client.setHost(getString(R.string.heartbeat_host));
            client.setPort(getResources().getInteger(R.integer.heartbeat_port));
            // If the heartbeat start is interrupted, the error is only logged and the room
            // continues without a heartbeat.
            try {
                client.start();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        hotValue = msg.getData().getHotValue();
        mAnnouncement = msg.getData().getAnnouncement();
        doublecharmValue = msg.getData().getCharmValue();
        // Saves the current beauty parameters so that the next initUIAndEvent restores them.
        String fuRendpParameter = mFURenderer.getFuRendpParameter();
        SPUtil.put(LivingRoomActivity.this, "BeautyFile", "Beauty", fuRendpParameter);
        Logger.d(fuRendpParameter);
    }

    @Override
    public void onPutSuccess(MessageDataStringBean msg) {
        mCoverUrl = msg.getData();
    }

    @Override
    public void onupDataTokenSuccess(MessageDataStringBean msg) {
        // Final step of renewal: onTokenPrivilegeWillExpire asks the presenter for a token, and
        // this hands the new one to the engine.
        worker().getRtcEngine().renewToken(msg.getData());
    }


    @Override
    public void onUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Runs on the UI thread; only the first remote stream is bound, and later ones are ignored
        // until the uid is reset to -1.
        runOnUiThread(() -> {
            if (mRemoteUid != -1) {
                return;
            }
            setupRemoteVideo(uid);
        });
    }


    private void setupRemoteVideo(int uid) {
        mRemoteUid = uid;
        // The remote renderer receives I420 frames as byte arrays.
        mRemoteView.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
        mRemoteView.setPixelFormat(MediaIO.PixelFormat.I420);
        rtcEngine().setRemoteVideoRenderer(uid, mRemoteView);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_liveingroom;
    }

    @Override
    protected void onLoadInitData() {

    }

    @Override
    protected void onRefreshInitData() {

    }


    // join channel success callback
    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(channel + uid);
                // For the anchor, replaces the left panel with the count view and starts
                // countDownTimer.
                if (mRol == 1) {
                    mLinearleft.setVisibility(View.GONE);
                    mLinearCount.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                }
                if (isFinishing()) {
                    return;
                }
            }
        });

    }

    // remote user left channel callback
    @Override
    public void onUserOffline(int uid, int reason) {
        // Resets the bound uid whichever user left, so the next decoded remote stream is bound.
        runOnUiThread(() -> onRemoteUserLeft());
    }

    private void onRemoteUserLeft() {
        mRemoteUid = -1;
    }

    // network quality callback
    @Override
    public void onNetworkQuality(int uid, final int txQuality, final int rxQuality) {
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    /**
     * Called when the RTC token is about to expire; requests a new one.
     *
     * @param token
     */
    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Moves to the UI thread, then asks the presenter for a new token; the result
                // arrives in onupDataTokenSuccess.
                mPresenter.upDataToken();
            }
        });
    }

    @Override
    public void onConnectionStateChanged(final int state, final int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 3: connection banned by the server
                        if (reason == 3) {
                            ToastUtils.showToast("直播间被封禁");
                            // Closes the room first, stopping heartbeat and capture, and then logs
                            // the user out.
                            finish();
                            Utils.LoginOut(LivingRoomActivity.this);
                        }
                    }
                });
            }
        });

    }
}
