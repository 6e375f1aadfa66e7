/*
 * Pairs the comment screen's view, which receives one MyCommentBean page, with a presenter that
 * fetches a page by number and size.
 */
package com.example.live.livebrostcastdemo.major.community.ui.comment;

import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.bean.MyCommentBean;

public interface CommentContract {
    interface View extends BaseView {
        void setCommentData(MyCommentBean commentData);
    }

    interface Presenter {
        void getCommentData(int page, int pageSize);
    }
}
