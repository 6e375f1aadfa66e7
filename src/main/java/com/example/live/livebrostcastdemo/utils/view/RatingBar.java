/*
 * Builds a horizontal row of star ImageViews from styled attributes and draws them from one rating
 * value, mStar. The constructor adds the stars and their click handlers, then setStar clamps and
 * rounds the initial value and gives each star a full, half or empty drawable. setStepSize and
 * setStarEmptyDrawable redraw through the same method. A star tap computes a new rating, stores it
 * through setStar and reports the stored value; ratings set from code are not reported.
 */
package com.example.live.livebrostcastdemo.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.example.live.livebrostcastdemo.R;

/**
 * A row of star images showing a rating. While clickable and enabled, a tap on a star sets the
 * rating to it (with StepSize.Half, a second tap on the same star makes it half) and tells the
 * OnRatingChangeListener.
 */
public class RatingBar extends LinearLayout {
    /**
     * Namespace used to read android:clickable straight from the attribute set.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private int mStarCount;
    private int mStarImageSize;
    private int mStarPadding;
    /**
     * Current rating, already clamped and rounded by setStar.
     */
    private float mStar;
    private StepSize mStepSize;
    private Drawable mStarEmptyDrawable;
    private Drawable mStarFillDrawable;
    private Drawable mStarHalfDrawable;
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // Defaults are five stars, 16dp square images and 4dp between them.
        mStarCount = ta.getInteger(R.styleable.RatingBar_starCount, 5);
        mStarImageSize = ta.getDimensionPixelSize(R.styleable.RatingBar_starImageSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        mStarPadding = ta.getDimensionPixelSize(R.styleable.RatingBar_starPadding,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        mStar = ta.getFloat(R.styleable.RatingBar_starStep, 0f);
        // A stepSize value of 0 means half steps; any other value, including the default 1, means
        // whole stars.
        mStepSize = ta.getInt(R.styleable.RatingBar_stepSize, 1) == 0 ? StepSize.Half : StepSize.Full;
        mStarEmptyDrawable = ta.getDrawable(R.styleable.RatingBar_starEmpty);
        mStarFillDrawable = ta.getDrawable(R.styleable.RatingBar_starFill);
        // May stay null, in which case halfDrawable builds one from the fill and empty stars.
        mStarHalfDrawable = ta.getDrawable(R.styleable.RatingBar_starHalf);
        ta.recycle();
        if (mStarEmptyDrawable == null) {
            mStarEmptyDrawable = ContextCompat.getDrawable(context, R.drawable.rating_star_empty);
        }
        if (mStarFillDrawable == null) {
            mStarFillDrawable = ContextCompat.getDrawable(context, R.drawable.rating_star_fill);
        }
        // Taps change the rating unless the layout says android:clickable="false".
        setClickable(attrs == null || attrs.getAttributeBooleanValue(ANDROID_NS, "clickable", true));

        for (int i = 0; i < mStarCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(mStarImageSize, mStarImageSize);
            // Padding goes only between stars, so the row is n*size + (n-1)*padding wide, e.g.
            // 5*16 + 4*4 = 96dp.
            if (i > 0) {
                lp.leftMargin = mStarPadding;
            }
            star.setLayoutParams(lp);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final int index = i;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at tap time, so a later setClickable or setEnabled takes effect
                    // without rebuilding.
                    if (!isClickable() || !isEnabled()) {
                        return;
                    }
                    float rating = index + 1;
                    // With half steps, tapping the star equal to the rating halves it. At 3,
                    // tapping the third star gives 2.5; tapping it again gives 3.
                    if (mStepSize == StepSize.Half && mStar == rating) {
                        rating = index + 0.5f;
                    }
                    setStar(rating);
                    if (mOnRatingChangeListener != null) {
                        // Reports mStar after setStar has rounded it, not the raw value.
                        mOnRatingChangeListener.onRatingChange(mStar);
                    }
                }
            });
            addView(star);
        }
        // Clamps, rounds and draws the initial rating taken from the attributes.
        setStar(mStar);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        mOnRatingChangeListener = onRatingChangeListener;
    }

    public void setStepSize(StepSize stepSize) {
        mStepSize = stepSize;
        // Redraws at the new step. Going from Half to Full rounds the stored rating down, e.g. 2.5
        // becomes 2.
        setStar(mStar);
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        mStarEmptyDrawable = starEmptyDrawable;
        setStar(mStar);
    }

    /**
     * Shows the given rating, kept between 0 and the star count; with StepSize.Full it is rounded
     * down to a whole star, with StepSize.Half to a half star.
     */
    public void setStar(float rating) {
        // Values outside 0 to the star count are clamped, e.g. -1 gives 0 and 7 gives 5 with five
        // stars.
        rating = Math.max(0f, Math.min(mStarCount, rating));
        int whole = (int) rating;
        // With Half, 3.7 gives whole 3 and half true, so mStar is 3.5: stars 0-2 full, star 3
        // half, star 4 empty. With Full, 3.7 becomes 3.
        boolean half = mStepSize == StepSize.Half && rating - whole >= 0.5f;
        mStar = half ? whole + 0.5f : whole;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is treated as one of the ImageViews added in the constructor.
            ImageView star = (ImageView) getChildAt(i);
            if (i < whole) {
                star.setImageDrawable(mStarFillDrawable);
            } else if (i == whole && half) {
                // When no starHalf is set, a new half drawable is built on each call.
                star.setImageDrawable(halfDrawable());
            } else {
                star.setImageDrawable(mStarEmptyDrawable);
            }
        }
    }

    private Drawable halfDrawable() {
        if (mStarHalfDrawable != null) {
            return mStarHalfDrawable;
        }
        // The left half of the full star over the empty one.
        ClipDrawable left = new ClipDrawable(mStarFillDrawable.getConstantState().newDrawable().mutate(),
                Gravity.LEFT, ClipDrawable.HORIZONTAL);
        // Level runs from 0 to 10000, so 5000 shows the left half of the full star.
        left.setLevel(5000);
        // The drawables are copied from their constant state, so mutate leaves the shared empty
        // and fill drawables used by other stars untouched.
        return new LayerDrawable(new Drawable[]{mStarEmptyDrawable.getConstantState().newDrawable().mutate(), left});
    }
}
