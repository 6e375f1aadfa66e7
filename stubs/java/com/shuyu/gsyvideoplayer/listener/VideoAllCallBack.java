// Stand-in for GSYVideoPlayer's VideoAllCallBack: the player's event callback type; the app only clears it (null),
// so no event is declared.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
