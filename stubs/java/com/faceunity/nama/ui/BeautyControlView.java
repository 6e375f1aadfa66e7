// Stand-in for FaceUnity's BeautyControlView: a plain beauty panel, one slider (0 to 100) per beauty
// level, that tells its OnFaceUnityControlListener (the FURenderer) each level chosen. Given a
// FURenderer it shows that renderer's levels; setFuRendpParameter takes a string from
// FURenderer.getFuRendpParameter ("name=value;...") and shows and applies its levels.
package com.faceunity.nama.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.faceunity.nama.FURenderer;
import com.faceunity.nama.OnFaceUnityControlListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sliders are kept by level name in mSliders, in NAMES order. When the user drags one, its
 * progress from 0 to 100 becomes a level (40 gives 0.4), which apply hands to the listener. The
 * show method only moves sliders. Before either step, parse drops names it doesn't know and values
 * outside 0 to 1.
 */
public class BeautyControlView extends LinearLayout {
    private static final String[] NAMES = {"blur_level", "color_level", "red_level", "eye_enlarging", "cheek_thinning"};
    private static final String[] LABELS = {"磨皮", "美白", "红润", "大眼", "瘦脸"};

    private final Map<String, SeekBar> mSliders = new LinkedHashMap<>();
    private OnFaceUnityControlListener mListener;

    public BeautyControlView(Context context) {
        super(context);
        init();
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BeautyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        for (int i = 0; i < NAMES.length; i++) {
            String name = NAMES[i];
            LinearLayout row = new LinearLayout(getContext());
            TextView label = new TextView(getContext());
            label.setText(LABELS[i]);
            row.addView(label);
            SeekBar slider = new SeekBar(getContext());
            slider.setMax(100);
            slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        apply(name, progress / 100f);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(slider, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mSliders.put(name, slider);
        }
    }

    public void setOnFaceUnityControlListener(OnFaceUnityControlListener listener) {
        mListener = listener;
        if (listener instanceof FURenderer) {
            show(parse(((FURenderer) listener).getFuRendpParameter()));
        }
    }

    public void setFuRendpParameter(String parameter) {
        Map<String, Float> levels = parse(parameter);
        show(levels);
        for (Map.Entry<String, Float> level : levels.entrySet()) {
            apply(level.getKey(), level.getValue());
        }
    }

    private void show(Map<String, Float> levels) {
        for (Map.Entry<String, Float> level : levels.entrySet()) {
            // A setProgress call made from code arrives with fromUser false, so moving a slider
            // here reaches no listener; that is why setFuRendpParameter calls apply itself after
            // show. A level of 0.37 shows as 37.
            mSliders.get(level.getKey()).setProgress(Math.round(level.getValue() * 100));
        }
    }

    private void apply(String name, float level) {
        if (mListener == null) {
            return;
        }
        switch (name) {
            case "blur_level":
                mListener.onBlurLevelSelected(level);
                break;
            case "color_level":
                mListener.onColorLevelSelected(level);
                break;
            case "red_level":
                mListener.onRedLevelSelected(level);
                break;
            case "eye_enlarging":
                mListener.onEyeEnlargeSelected(level);
                break;
            case "cheek_thinning":
                mListener.onCheekThinningSelected(level);
                break;
            default:
                break;
        }
    }

    /** The known levels in "name=value;..." that are numbers from 0 to 1; the rest is left out. */
    private Map<String, Float> parse(String parameter) {
        Map<String, Float> levels = new LinkedHashMap<>();
        if (parameter == null) {
            return levels;
        }
        for (String pair : parameter.split(";")) {
            int equals = pair.indexOf('=');
            if (equals < 0) {
                continue;
            }
            String name = pair.substring(0, equals).trim();
            if (!mSliders.containsKey(name)) {
                continue;
            }
            try {
                float level = Float.parseFloat(pair.substring(equals + 1).trim());
                if (level >= 0 && level <= 1) {
                    levels.put(name, level);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return levels;
    }
}
