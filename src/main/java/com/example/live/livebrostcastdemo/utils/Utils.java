/*
 * Collects static helpers for click throttling, logout, Tencent Cloud IM sync, unit and number
 * formatting, and small Activity tasks. Logout ties several of these together. It signs out of IM,
 * blanks the saved login keys in the "tokenFile" preferences through SPUtil and resets the
 * matching Constants fields. It then calls Constants.OpenLoginActivity() and finishes the calling
 * Activity.
 */
package com.example.live.livebrostcastdemo.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.major.shopping.ui.ImagePreviewActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

/**
 * 描述：通用工具（登录状态、尺寸、时间、剪贴板、键盘、图片预览等）
 */
public class Utils {

    private static final String TAG = "Utils";
    //两次点击的最小间隔
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * This field is shared by every caller, so a passing click anywhere blocks clicks everywhere
     * for the next second; it starts at 0, so the first call passes.
     */
    private static long lastClickTime;

    /**
     * 防止重复点击：距上次有效点击不少于1秒时返回true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // true means the click may proceed, and only passing clicks move the mark, e.g. calls 500
        // ms and 1200 ms after a passing one give false, then true.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }

    /**
     * 退出登录：退出腾讯云IM，清除保存的登录信息，回到登录页
     */
    public static void LoginOut(Activity activity) {
        // The IM logout is asynchronous and its result is only logged; local state is cleared
        // without waiting for it.
        TIMLoginOut(activity);
        SPUtil.put(activity, "tokenFile", "Token", "");
        SPUtil.put(activity, "tokenFile", "NickName", "");
        // UserId is written as Integer 0, so it is stored as an int, not a string.
        SPUtil.put(activity, "tokenFile", "UserId", 0);
        SPUtil.put(activity, "tokenFile", "UserMobile", "");
        SPUtil.put(activity, "tokenFile", "UserIcon", "");
        Constants.IsLogin = false;
        Constants.Token = "";
        Constants.NickName = "";
        Constants.UserId = 0;
        Constants.User_mobile = "";
        Constants.UserImg = "";
        Constants.OpenLoginActivity();
        // Finishing the caller leaves no logged-in page to go back to.
        activity.finish();
    }

    /**
     * 退出腾讯云IM登录
     */
    public static void TIMLoginOut(Context context) {
        // Nothing is sent when IM reports it is already logged out.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            return;
        }
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "TIM退出失败 " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "TIM退出成功");
            }
        });
    }

    /**
     * 同步腾讯云用户信息（昵称、头像）
     */
    public static void mSynchronizationTenCentCloud() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // Sends whatever Constants hold at the moment, so call this after they have been set.
        info.setNickname(Constants.NickName);
        info.setFaceUrl(Constants.UserImg);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "同步腾讯云用户信息失败 " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e(TAG, "同步腾讯云用户信息成功");
            }
        });
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽高（像素），[0]为宽，[1]为高
     */
    public static int[] getWH() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 大数字缩写，例如 "12345" 得 "1.2万"，"123456789" 得 "1.2亿"；不是数字时原样返回
     */
    public static String formatBigNum(String num) {
        BigDecimal value;
        try {
            // A null or non-numeric string throws here and is returned unchanged.
            value = new BigDecimal(num.trim());
        } catch (Exception e) {
            return num;
        }
        BigDecimal tenThousand = new BigDecimal(10000);
        BigDecimal hundredMillion = new BigDecimal(100000000);
        // Comparing absolute values abbreviates negative numbers too, and values below 10000 come
        // back in plain notation, e.g. "1e3" gives "1000".
        if (value.abs().compareTo(tenThousand) < 0) {
            return value.toPlainString();
        } else if (value.abs().compareTo(hundredMillion) < 0) {
            // RoundingMode.DOWN truncates to one decimal, e.g. 19999 gives "1.9万", not "2.0万".
            return value.divide(tenThousand, 1, RoundingMode.DOWN).toPlainString() + "万";
        }
        return value.divide(hundredMillion, 1, RoundingMode.DOWN).toPlainString() + "亿";
    }

    /**
     * 两个毫秒时间戳的距离，例如 "刚刚"、"5分钟前"、"3小时前"、"2天前"
     */
    public static String getDistanceTime(long time1, long time2) {
        // The order of the two times does not matter, and the largest whole unit wins, e.g. a
        // 90-minute gap gives "1小时前" and 59 seconds gives "刚刚".
        long diff = Math.abs(time2 - time1);
        long day = diff / (24 * 60 * 60 * 1000);
        long hour = diff / (60 * 60 * 1000);
        long min = diff / (60 * 1000);
        if (day > 0) {
            return day + "天前";
        }
        if (hour > 0) {
            return hour + "小时前";
        }
        if (min > 0) {
            return min + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 秒级时间戳
     */
    public static int getSecondTimestamp(Date date) {
        if (date == null) {
            return 0;
        }
        // The int cast wraps once the seconds pass Integer.MAX_VALUE.
        return (int) (date.getTime() / 1000);
    }

    /**
     * 版本号（versionCode）
     */
    public static String getVersionCode(Context context) {
        // A failed package lookup gives "" instead of a number.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 应用名称
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 复制到剪贴板
     */
    public static void CopyContent(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text", and the toast follows straight after it is set.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtils.showToast("复制成功");
    }

    /**
     * 收起软键盘
     */
    public static void closeInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // Without a focused view, the decor view's window token still lets the keyboard be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏底部虚拟按键，上滑时临时显示
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // The flags are ORed into the current ones so other UI flags stay set; with
        // IMMERSIVE_STICKY, a swipe shows the bars for a moment and they then hide again.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | uiOptions);
    }

    /**
     * 大图预览，从position页开始
     */
    public static void openExternalPreview(Activity activity, int position, ArrayList<String> imgList) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The receiving activity has to read these same "imgList" and "position" extra keys.
        intent.putStringArrayListExtra("imgList", imgList);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * 列表加载中布局
     */
    public static void showLoadView(BaseQuickAdapter adapter, View loadView) {
        // This and showEmptyView both replace the adapter's empty view; they differ only in the
        // view passed in.
        adapter.setEmptyView(loadView);
    }

    /**
     * 列表空数据布局
     */
    public static void showEmptyView(BaseQuickAdapter adapter, View emptyView) {
        adapter.setEmptyView(emptyView);
    }
}
