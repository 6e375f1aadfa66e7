package com.example.live.livebrostcastdemo.tencentcloud;

/**
 * 描述：腾讯云IM登录用的 UserSig。由服务器签发（TIMLOGIN 取到后存入 SECRETKEY），本地不做任何计算。
 */
public class GenerateTestUserSig {

    //服务器返回的 UserSig
    public static String SECRETKEY = "";
}
