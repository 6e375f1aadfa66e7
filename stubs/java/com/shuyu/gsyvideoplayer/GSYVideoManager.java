// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps which player is playing (its list position and tag) and which
// one is fullscreen, and pauses, resumes and releases it; no media is decoded.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private int mPlayPosition = -1;
    private String mPlayTag = "";
    private StandardGSYVideoPlayer mCurrentPlayer;
    private StandardGSYVideoPlayer mFullscreenPlayer;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    // setCurrentPlayer, clearCurrentPlayer and setFullscreenPlayer are how the stand-in's player reports to it.

    /** Called by a player when it starts, with the position and tag it was given. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player, int playPosition, String playTag) {
        if (mCurrentPlayer != null && mCurrentPlayer != player) {
            mCurrentPlayer.onVideoReset();
        }
        mCurrentPlayer = player;
        mPlayPosition = playPosition;
        mPlayTag = playTag == null ? "" : playTag;
    }

    /** Called by a player when it stops for good. */
    public void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (mCurrentPlayer == player) {
            mCurrentPlayer = null;
            mPlayPosition = -1;
            mPlayTag = "";
        }
    }

    public void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        mFullscreenPlayer = player;
    }

    public static boolean isFullState(Activity activity) {
        StandardGSYVideoPlayer player = instance().mFullscreenPlayer;
        return player != null && activity != null && player.isIfCurrentIsFullscreen()
                && player.getParent() == activity.findViewById(android.R.id.content);
    }

    /** Takes the fullscreen player of this activity back to its place; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = instance().mFullscreenPlayer;
        if (context instanceof Activity && isFullState((Activity) context)) {
            player.onBackFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoReset();
        }
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }
}
