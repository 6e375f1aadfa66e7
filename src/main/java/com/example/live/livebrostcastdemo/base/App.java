/*
 * Sets up process-wide services when the app process starts and exposes the application Context
 * statically. onCreate stores the context first, then registers the log adapter, configures
 * Fresco, initializes the IM SDK with the app id from resources, and records the device id in
 * Constants. Last, it copies any saved session from the "tokenFile" preferences into Constants.
 * Other code reads the session through Constants and the context through getContext, so both are
 * ready only after onCreate has run.
 */
package com.example.live.livebrostcastdemo.base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * 描述：Application，提供全局Context，初始化图片库、日志和腾讯云IM，恢复上次的登录状态
 */
public class App extends Application {

    /**
     * Application context rather than an Activity, so holding it statically ties nothing to one
     * screen's lifetime; it is null until onCreate sets it.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else because Fresco, the IM SDK and restoreLogin all use it.
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Java-only Fresco setup: no native memory chunks or transcoder.
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build(), null, false);
        //腾讯云IM，TIMLOGIN 登录前必须先初始化
        V2TIMManager.getInstance().initSDK(context, getResources().getInteger(R.integer.im_sdk_app_id), new V2TIMSDKConfig(), null);
        // Concatenating with "" turns a null ANDROID_ID into the text "null", so DEVICEID itself
        // is never null after this line.
        Constants.DEVICEID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "";
        // Runs last, after the library and SDK setup above.
        restoreLogin();
    }

    /**
     * 恢复登录时保存在 tokenFile 中的用户信息
     */
    private void restoreLogin() {
        // An empty or absent token means there is no saved session, so the method returns early
        // and Constants keeps its logged-out defaults (IsLogin false, Token "").
        String token = SPUtil.getString(context, "tokenFile", "Token", "");
        if (token == null || token.equals("")) {
            return;
        }
        Constants.Token = token;
        Constants.IsLogin = true;
        Constants.NickName = SPUtil.getString(context, "tokenFile", "NickName", "");
        // The default 0 autoboxes to an Integer, and the cast needs the stored UserId to come back
        // as an Integer too.
        Constants.UserId = (Integer) SPUtil.get(context, "tokenFile", "UserId", 0);
        Constants.User_mobile = SPUtil.getString(context, "tokenFile", "UserMobile", "");
        Constants.UserImg = SPUtil.getString(context, "tokenFile", "UserIcon", "");
    }

    public static Context getContext() {
        return context;
    }
}
