/*
 * Holds app-wide mutable state as static fields that any code may read or overwrite: the login
 * session, which App.restoreLogin fills from saved preferences, plus flags, upload tokens and page
 * addresses. Static helpers start the login, youth-mode and web-view screens. OpenLoginActivity
 * relies on App having stored its context first.
 */
package com.example.live.livebrostcastdemo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.live.livebrostcastdemo.major.broadcast.ui.YouthModelActivity;
import com.example.live.livebrostcastdemo.major.login.ui.LoginActivity;
import com.example.live.livebrostcastdemo.major.shopping.ui.web.BaseWebViewActivity;

import java.util.List;

/**
 * 描述：全局常量与登录状态
 */
public class Constants {

    //接口成功返回码
    public static int BaseCode = 200;

    //登录状态
    public static boolean IsLogin = false;
    /**
     * Token and the user fields below are set together with IsLogin when a saved session is
     * restored.
     */
    public static String Token = "";
    public static int UserId = 0;
    //游客id
    public static long Tourist_id = 0;
    public static String NickName = "";
    public static String UserImg = "";
    public static String User_mobile = "";
    public static String QINGQUID = "";
    //设备唯一标识
    public static String DEVICEID = "";

    //是否主播、是否实名认证
    public static boolean isAnchor = false;
    public static boolean IsAuthentication = false;
    //是否从直播间打开个人主页
    public static boolean ISBROADPERSONAL = false;
    //主播是否结束直播
    public static boolean ISACTIVE = false;

    //微信授权来源 2:登录 3:绑定
    public static int flag_wechat = 0;
    public static String WxPayAppId = "";
    //金币余额
    public static long balanceGoldCoin = 0;

    //直播间列表，观众滑动切换直播间
    public static List LiveData;

    //七牛上传
    public static String QiNiuImgToken = "";
    public static String QiNiuImgTime = "";
    public static String QiNiuImgClickName = "";
    public static String QiNiuVideoToken = "";
    public static String QiNiuVideoTime = "";
    public static String QiNiuVideoClickName = "";

    //H5页面
    public static String NobleUrl = "https://common-protocol.example/#/noble?userId=";
    /**
     * Both page addresses end in an empty userId parameter, so the id is appended; appending 42
     * gives an address ending in userId=42.
     */
    public static String BroadCastList = "https://common-protocol.example/#/charmList?userId=";

    /**
     * 未登录时打开登录页
     *
     * @return true 未登录
     */
    public static boolean isLogin(Activity activity) {
        // The result is inverted from the method name: true means not logged in, and by then the
        // login screen has already been started.
        if (!IsLogin) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * 打开登录页
     */
    public static void OpenLoginActivity() {
        Context context = App.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 进入青少年模式
     */
    public static void BeginYouthModel(Activity activity) {
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both are set below.
        Intent intent = new Intent(activity, YouthModelActivity.class);
        intent.putExtra("youth", 1);
        // Back cannot leave youth mode for the screens below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 打开网页
     */
    public static void OpenWebViewActivity(Activity activity, String title, String url, int type) {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        // The url and title travel as extras under the keys "url" and "title".
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
