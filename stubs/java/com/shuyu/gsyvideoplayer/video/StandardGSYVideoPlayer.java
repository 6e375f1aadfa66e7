// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a plain player view (a FrameLayout with a thumbnail, a title,
// back, start and fullscreen buttons) that keeps the url, position, tag and play state it is given and reports them
// to GSYVideoManager; it renders no video (the area stays black while "playing"). Fullscreen moves the view into the
// activity's content area and back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * The library's player comes with progress and seek controls; this stub has none, and only swaps
 * the start icon and the thumbnail's visibility as its play state changes.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private FrameLayout mThumbImageViewLayout;
    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mStartButton;
    private ImageView mFullscreenButton;

    private String mUrl;
    /**
     * In this stub, mCacheWithPlay, mAutoFullWithSize, mReleaseWhenLossAudio, mShowFullAnimation,
     * mIsTouchWiget and mVideoAllCallBack are stored but never read, while the library acts on
     * each.
     */
    private boolean mCacheWithPlay;
    private int mPlayPosition = -1;
    private String mPlayTag = "";
    private boolean mPlaying;
    private boolean mPaused;
    private boolean mAutoFullWithSize;
    private boolean mReleaseWhenLossAudio = true;
    private boolean mShowFullAnimation = true;
    private boolean mIsTouchWiget = true;
    private VideoAllCallBack mVideoAllCallBack;
    private View.OnClickListener mBackFromFullScreenListener;

    private boolean mIfCurrentIsFullscreen;
    private Activity mFullscreenActivity;
    private ViewGroup mSmallParent;
    private int mSmallIndex;
    private ViewGroup.LayoutParams mSmallLayoutParams;
    private int mSmallBackVisibility;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIfCurrentIsFullscreen) {
                    return;
                }
                if (mBackFromFullScreenListener != null) {
                    mBackFromFullScreenListener.onClick(v);
                } else {
                    onBackFullscreen();
                }
            }
        });

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = size;
        addView(mTitleTextView, titleParams);

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(size, size, Gravity.CENTER));
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlaying) {
                    onVideoPause();
                } else if (mPaused) {
                    onVideoResume();
                } else {
                    startPlay();
                }
            }
        });

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mFullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    onBackFullscreen();
                } else {
                    startWindowFullscreen(getContext(), false, false);
                }
            }
        });
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mPlaying || mPaused) {
            onVideoReset();
        }
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
        mBackFromFullScreenListener = backFromFullScreenListener;
    }

    private void startPlay() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this, mPlayPosition, mPlayTag);
        mPlaying = true;
        mPaused = false;
        showState();
    }

    public void onVideoPause() {
        if (mPlaying) {
            mPlaying = false;
            mPaused = true;
            showState();
        }
    }

    public void onVideoResume() {
        if (mPaused) {
            mPaused = false;
            mPlaying = true;
            showState();
        }
    }

    public void onVideoReset() {
        mPlaying = false;
        mPaused = false;
        GSYVideoManager.instance().clearCurrentPlayer(this);
        showState();
    }

    private void showState() {
        mStartButton.setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(mPlaying || mPaused ? GONE : VISIBLE);
    }

    /** Moves this player over the activity's content, hiding the action bar and/or status bar if asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (mIfCurrentIsFullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mSmallParent = (ViewGroup) getParent();
        mSmallIndex = mSmallParent.indexOfChild(this);
        mSmallLayoutParams = getLayoutParams();
        mSmallParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHidActionBar = false;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                mHidActionBar = true;
            }
        }
        mHidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mSmallBackVisibility = mBackButton.getVisibility();
        mBackButton.setVisibility(VISIBLE);
        mIfCurrentIsFullscreen = true;
        mFullscreenActivity = activity;
        GSYVideoManager.instance().setFullscreenPlayer(this);
        return this;
    }

    /** Puts the fullscreen player back where it was. */
    public void onBackFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = mFullscreenActivity;
        ((ViewGroup) getParent()).removeView(this);
        mSmallParent.addView(this, Math.min(mSmallIndex, mSmallParent.getChildCount()), mSmallLayoutParams);
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mBackButton.setVisibility(mSmallBackVisibility);
        mIfCurrentIsFullscreen = false;
        mFullscreenActivity = null;
        mSmallParent = null;
        mSmallLayoutParams = null;
        GSYVideoManager.instance().setFullscreenPlayer(null);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
