/*
 * Sends a new post to the server as a JSON body and reports the outcome to the view, showing a
 * loading indicator for the length of the request.
 */
package com.example.live.livebrostcastdemo.major.community.ui.send;

import com.alibaba.fastjson.JSONObject;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.imgUploadingBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostMessagePresenter  extends BasePresenter<PostMessageContract.View> implements PostMessageContract.Presenter {

    public PostMessagePresenter(PostMessageContract.View baseView) {
        super(baseView);
    }


    @Override
    public void addPosts(String address,String content,ArrayList<imgUploadingBean> strengthList,String postsLat,String postsLng) {
        // Both callbacks below hide the indicator again, so it clears on success and on error
        // alike.
        mBaseView.showLoading();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address",address);
        jsonObject.put("content",content);
        // The attachment list is put in as it is, and fastjson writes it out as a JSON array when
        // the body is serialized.
        jsonObject.put("openPostsAnnexRequests",  strengthList); //数组里面的参数
        jsonObject.put("postsLat",  postsLat);
        jsonObject.put("postsLng",  postsLng);

        // 将要上传的json对象转换成requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        addDisposable(mApiServer.addPosts(requestBody),new BaseObserver(mBaseView){
            @Override
            public void onSuccess(String response) {
                // Only success reaches getStatus; on error the view only loses its loading
                // indicator.
                mBaseView.getStatus();
                mBaseView.hideLoading();
            }

            @Override
            public void onError(String data) {
                mBaseView.hideLoading();
            }
        });
    }
}
