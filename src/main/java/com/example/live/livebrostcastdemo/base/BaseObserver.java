/*
 * RxJava observer for network calls that reduces every outcome to onSuccess or onError with a
 * string. onNext re-serializes the value with Gson, reads its code and msg, and routes the result.
 * onError(Throwable) maps exception types to fixed messages through onException. A 401 code also
 * clears the stored login token and opens the login screen.
 */
package com.example.live.livebrostcastdemo.base;

import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * 描述：网络请求的观察者
 */
public abstract class BaseObserver<T> extends DisposableObserver {
    // 网络错误
    public static final int NETWORK_ERROR = 100000;
    /**
     * onException passes the msg of this code through unchanged.
     */
    public static final int NOT_TRUE_OVER = 1004;
    //连接超时
    public static final int CONNECT_TIMEOUT = 1005;
    //连接错误
    public static final int CONNECT_ERROR = 1006;
    //网络超时
    public static final int BAD_NETWORK = 1007;
    //数据解析失败
    public static final int PARSE_ERROR = 1008;

    /**
     * Set by the one-argument constructor and left null by the no-argument one.
     */
    protected BaseView mView;

    public BaseObserver(BaseView view) {
        mView = view;
    }

    public BaseObserver() {

    }
    @Override
    protected void onStart() {
    }
    @Override
    public void onNext(Object value) {
        // The value is turned back into JSON so any response type can be read. It must carry an
        // int "code" (a missing "msg" reads as ""); otherwise the JSONException is printed and
        // reported through onError as a parse error.
        String json = new Gson().toJson(value);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            String message = jsonObject.optString("msg");
            // Any code other than Constants.BaseCode goes to onError with the server's msg; on
            // success the whole JSON text is passed on.
            if (code != Constants.BaseCode){
                onError(message);
            } else {
                onSuccess(json);
            }

            // 401时清除登录状态并跳转登录页
            if (code == 401){
                Constants.IsLogin = false;
                Constants.Token = "";
                SPUtil.put(App.getContext(), "tokenFile", "Token", "");
                Constants.OpenLoginActivity();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            onException(PARSE_ERROR, "");
        }
    }

    /**
     * 数据返回成功回调处理
     *
     * @param data
     */
    public abstract void onSuccess(String data);

    /**
     * 数据返回错误处理
     *
     * @param err
     */
    public abstract void onError(String err);

    /**
     * 服务器接口异常状态码处理
     *
     * @param code
     * @param msg
     */
    private void onException(int code, String msg) {
        // 不同的code 提示不同的msg
        switch (code) {
            // 服务器返回错误
            case NOT_TRUE_OVER:
                onError(msg);
                break;
            // 网络超时，错误
            case BAD_NETWORK:
                onError("网络超时");
                break;
            // 连接错误，错误
            case CONNECT_ERROR:
                onError("连接错误");
                break;
            // 连接超时，错误
            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;
            // 数据解析错误，错误
            case PARSE_ERROR:
                onError("数据解析失败");
                break;
            default:
                // Codes without a case, such as NETWORK_ERROR, produce no callback at all.
                break;

        }
    }

    @Override
    public void onError(Throwable e) {
        // 网络请求库已抛出异常
        if (e instanceof HttpException) {
            onException(BAD_NETWORK, "");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR, "");
            e.printStackTrace();
        } else if (e != null) {
            // Any other throwable reaches the subscriber as its toString text; a null one yields
            // the unknown-error text.
            onError(e.toString());
        } else {
            onError("未知错误");
        }
    }

    @Override
    public void onComplete() {
    }

}
