// Stand-in for Android-PickerView 4.x's PickerOptions: the settings the builder collects for the options picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorTitle = 0xFF000000;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    // NumberPicker draws its own selection divider, so the colour is kept but not drawn.
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = -1;
    public boolean isRestoreItem;
    // No level has a label, so there is nothing to center.
    public boolean isCenterLabel = true;
}
