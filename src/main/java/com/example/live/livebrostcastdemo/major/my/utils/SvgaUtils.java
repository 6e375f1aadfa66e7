package com.example.live.livebrostcastdemo.major.my.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.LinkedList;

/**
 * Plays big-gift SVGA animations one after another on one SVGAImageView: each url waits in a
 * queue, and the view fades in, stays for the animation's time, fades out, then the next starts.
 */
public class SvgaUtils {
    private static final long FADE_DURATION = 300;
    private static final long SHOW_DURATION = 3000;

    private final SVGAImageView mSvgaImageView;
    private final LinkedList<String> mQueue = new LinkedList<>();
    private ObjectAnimator mFadeIn;
    private ObjectAnimator mFadeOut;
    private boolean mPlaying;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            mFadeOut.start();
        }
    };

    public SvgaUtils(Context context, SVGAImageView svgaImageView) {
        mSvgaImageView = svgaImageView;
    }

    public void initAnimator() {
        mSvgaImageView.setVisibility(View.GONE);
        mFadeIn = ObjectAnimator.ofFloat(mSvgaImageView, "alpha", 0f, 1f);
        mFadeIn.setDuration(FADE_DURATION);
        mFadeOut = ObjectAnimator.ofFloat(mSvgaImageView, "alpha", 1f, 0f);
        mFadeOut.setDuration(FADE_DURATION);
        mFadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSvgaImageView.setVisibility(View.GONE);
                mSvgaImageView.setTag(null);
                mPlaying = false;
                playNext();
            }
        });
    }

    /**
     * Queues the animation at svgaUrl; it starts at once when nothing else is playing.
     */
    public void startAnimator(String svgaUrl) {
        if (svgaUrl == null || svgaUrl.isEmpty()) {
            return;
        }
        if (mFadeIn == null) {
            initAnimator();
        }
        mQueue.add(svgaUrl);
        if (!mPlaying) {
            playNext();
        }
    }

    private void playNext() {
        String url = mQueue.poll();
        if (url == null) {
            return;
        }
        mPlaying = true;
        // The view carries the url of the animation it is showing.
        mSvgaImageView.setTag(url);
        mSvgaImageView.setAlpha(0f);
        mSvgaImageView.setVisibility(View.VISIBLE);
        mFadeIn.start();
        mSvgaImageView.postDelayed(mHideRunnable, FADE_DURATION + SHOW_DURATION);
    }
}
