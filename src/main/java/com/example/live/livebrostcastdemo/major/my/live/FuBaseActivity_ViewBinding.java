/*
 * Binds a FuBaseActivity's views for ButterKnife: the constructor looks up each view by id in
 * source, stores it in the matching activity field, and gives the clickable ones a debouncing
 * listener that calls target.onClick. The clickable views are also kept here so unbind() can
 * remove their listeners and clear every injected field, after which the binding holds no target.
 * The constructor must run after the activity's layout is set, since every lookup is required and
 * fails on a missing view.
 */
package com.example.live.livebrostcastdemo.major.my.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.live.livebrostcastdemo.R;
import com.faceunity.nama.ui.BeautyControlView;

import io.agora.rtc.mediaio.AgoraTextureView;

public class FuBaseActivity_ViewBinding<T extends FuBaseActivity> implements Unbinder {
    /**
     * Cleared by unbind(); null marks the bindings as already released.
     */
    protected T target;

    /**
     * Views that got click listeners are kept so unbind() can detach them; four of them have no
     * field on the activity, so these references are the only handle on them.
     */
    private View remoteVideoClickView;
    private View editTitleClickView;
    private View imgSetCaverClickView;
    private View broadCastClickView;
    private View linearLoctionClickView;
    private View linearBeatyClickView;
    private View imgShutUpClickView;

    public FuBaseActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.mFlMain = finder.findRequiredViewAsType(source, R.id.mFlMain, "field 'mFlMain'", FrameLayout.class);
        target.mBeautyControlView = finder.findRequiredViewAsType(source, R.id.beauty_control_view, "field 'mBeautyControlView'", BeautyControlView.class);
        target.mLocalViewContainer = finder.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalViewContainer'", FrameLayout.class);
        View view;
        // Views that are both fields and click targets are found once, cast separately, and kept
        // for unbind().
        view = finder.findRequiredView(source, R.id.remote_video_view, "field 'mRemoteView' and method 'onClick'");
        target.mRemoteView = finder.castView(view, R.id.remote_video_view, "field 'mRemoteView'", AgoraTextureView.class);
        remoteVideoClickView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before the re-enable it posts
        // to the main thread has run, then forwards the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTextCity = finder.findRequiredViewAsType(source, R.id.mTextCity, "field 'mTextCity'", TextView.class);
        target.mImgLoction = finder.findRequiredViewAsType(source, R.id.mImgLoction, "field 'mImgLoction'", ImageView.class);
        view = finder.findRequiredView(source, R.id.mEditTitle, "field 'mEditTitle' and method 'onClick'");
        target.mEditTitle = finder.castView(view, R.id.mEditTitle, "field 'mEditTitle'", EditText.class);
        editTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mImgSetCaver, "field 'mImgSetCaver' and method 'onClick'");
        target.mImgSetCaver = finder.castView(view, R.id.mImgSetCaver, "field 'mImgSetCaver'", ImageView.class);
        imgSetCaverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLinearleft = finder.findRequiredViewAsType(source, R.id.mLinearleft, "field 'mLinearleft'", LinearLayout.class);
        target.mLinearCount = finder.findRequiredViewAsType(source, R.id.mLinearCount, "field 'mLinearCount'", RelativeLayout.class);
        target.mBtnCountTimer = finder.findRequiredViewAsType(source, R.id.mBtnCountTimer, "field 'mBtnCountTimer'", TextView.class);
        target.mTextNumber = finder.findRequiredViewAsType(source, R.id.mTextNumber, "field 'mTextNumber'", TextView.class);
        target.mRLGen = finder.findRequiredViewAsType(source, R.id.mRLGen, "field 'mRLGen'", RelativeLayout.class);
        // Click-only views: no activity field is set, only the listener.
        view = finder.findRequiredView(source, R.id.mLLBroadCast, "method 'onClick'");
        broadCastClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mLinearLoction, "method 'onClick'");
        linearLoctionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mLinearBeaty, "method 'onClick'");
        linearBeatyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mImgShutUp, "method 'onClick'");
        imgShutUpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here instead of touching views already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields lets the activity drop its references to the views.
        target.mFlMain = null;
        target.mBeautyControlView = null;
        target.mLocalViewContainer = null;
        target.mRemoteView = null;
        target.mTextCity = null;
        target.mImgLoction = null;
        target.mEditTitle = null;
        target.mImgSetCaver = null;
        target.mLinearleft = null;
        target.mLinearCount = null;
        target.mBtnCountTimer = null;
        target.mTextNumber = null;
        target.mRLGen = null;

        // Removing each listener breaks the link from the view back to target, which the anonymous
        // listeners hold.
        remoteVideoClickView.setOnClickListener(null);
        remoteVideoClickView = null;
        editTitleClickView.setOnClickListener(null);
        editTitleClickView = null;
        imgSetCaverClickView.setOnClickListener(null);
        imgSetCaverClickView = null;
        broadCastClickView.setOnClickListener(null);
        broadCastClickView = null;
        linearLoctionClickView.setOnClickListener(null);
        linearLoctionClickView = null;
        linearBeatyClickView.setOnClickListener(null);
        linearBeatyClickView = null;
        imgShutUpClickView.setOnClickListener(null);
        imgShutUpClickView = null;

        this.target = null;
    }
}
