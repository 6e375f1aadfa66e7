// Stand-in for Tencent TUIKit's ITitleBarLayout: a title bar, and where a title goes on it.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        MIDDLE
    }

    void setTitle(String title, POSITION position);
}
