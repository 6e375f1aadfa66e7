/*
 * Supports starting a broadcast through three independent operations. PutQiNiuImg uploads a local
 * image with the Qiniu UploadManager and reports a path built from Constants.QiNiuImgClickName and
 * the stored key. upDataToken fetches a string result from the server. setOpenLivew posts the live
 * settings and returns an AnchorBeginLiveBean through onSuccessOpen. The upload talks to Qiniu
 * directly, while the other two go through mApiServer and a BaseObserver.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.major.contract.BroadCastContract;
import com.google.gson.Gson;
import com.qiniu.android.storage.UploadManager;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BroadCastPersenter extends BasePresenter<BroadCastContract.View> implements BroadCastContract.Presenter {
    public BroadCastPersenter(BroadCastContract.View baseView) {
        super(baseView);
    }

    @Override
    public void PutQiNiuImg(String file_path) {
        // The loading indicator raised here is hidden first thing in the upload callback, before
        // success or failure is checked.
        mBaseView.showLoading();
        File file = new File(file_path);
        // The upload token is not fetched from the server here. It is decrypted from
        // Constants.QiNiuImgToken with AES in CBC mode and PKCS5 padding, using the bytes of
        // Constants.QiNiuImgTime as the key and a fixed byte string as the IV, then read as UTF-8.
        String token = new AES(Mode.CBC, Padding.PKCS5Padding, Constants.QiNiuImgTime.getBytes(), "show-qingqu-byte".getBytes()).decryptStr(Constants.QiNiuImgToken, CharsetUtil.CHARSET_UTF_8);
        // The object key prefixes the file name with the current time in milliseconds, so a time
        // of 123 and a.jpg give 123a.jpg. The null last argument passes no extra upload options.
        new UploadManager().put(file, System.currentTimeMillis() + file.getName(), token, (key, info, res) -> {
            mBaseView.hideLoading();
            if (!info.isOK()) {
                mBaseView.onError(info.error);
                return;
            }
            // On success the view gets a MessageDataStringBean holding the click name, a slash and
            // the key, e.g. prefix/123a.jpg.
            MessageDataStringBean bean = new MessageDataStringBean();
            bean.setData(Constants.QiNiuImgClickName + "/" + key);
            mBaseView.onPutSuccess(bean);
        }, null);
    }

    @Override
    public void upDataToken() {
        // The reply is parsed into MessageDataStringBean and passed to onupDataTokenSuccess; no
        // loading indicator is involved.
        addDisposable(mApiServer.upDataToken(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                MessageDataStringBean bean = JSON.parseObject(result, MessageDataStringBean.class);
                mBaseView.onupDataTokenSuccess(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }

    @Override
    public void setOpenLivew(HashMap<String, String> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.setOpenLive(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String result) {
                AnchorBeginLiveBean bean = JSON.parseObject(result, AnchorBeginLiveBean.class);
                mBaseView.onSuccessOpen(bean);
            }

            @Override
            public void onError(String message) {
                mBaseView.onError(message);
            }
        });
    }
}
