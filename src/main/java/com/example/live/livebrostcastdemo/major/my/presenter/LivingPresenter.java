/*
 * Serves the live-room screen behind LivingContract.View. Each presenter call sends one request
 * through the inherited mApiServer and reports the result back to the same view. Calls that carry
 * data turn a map, either the caller's or one built here, into an application/json body with Gson.
 * Every reply string is parsed with fastjson into a bean for a view callback, and every failure
 * goes to mBaseView.onError. Only setFinishLive wraps its request in showLoading and hideLoading;
 * the class holds no state of its own and enforces no order between calls.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.bean.SuccessTaskBean;
import com.example.live.livebrostcastdemo.major.contract.LivingContract;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivingPresenter extends BasePresenter<LivingContract.View> implements LivingContract.Presenter {
    /**
     * Hands the view to BasePresenter, from which mBaseView and mApiServer are inherited.
     */
    public LivingPresenter(LivingContract.View baseView) {
        super(baseView);

    }

    @Override
    public void getRecordList() {

        // Takes no input and sends no parameters; the record list reply is parsed into
        // RecordListBean and passed to onRecordList.
        addDisposable(mApiServer.getRecordList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {

                RecordListBean recordListBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, RecordListBean.class);
                mBaseView.onRecordList(recordListBean);

            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void getBananerList(String jsonString) {
        // The banner query string is forwarded to getBananrList without change or checks.
        addDisposable(mApiServer.getBananrList(jsonString), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                BananerListBean bananerListBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, BananerListBean.class);
                mBaseView.onBananerList(bananerListBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void SuccessTask(HashMap<String, String> hashMap) {
        // Reports a completed task: the caller's map is posted as JSON, and the reply, parsed as
        // SuccessTaskBean, goes to onSuccessTask.
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Built with the no-argument BaseObserver constructor, as are the observers in
        // ReceiveAward and getMyTask, so the view is not passed to the observer itself.
        addDisposable(mApiServer.SuccessTask(body), new BaseObserver() {
            @Override
            public void onSuccess(String jsonObject) {
                SuccessTaskBean successTaskBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, SuccessTaskBean.class);
                mBaseView.onSuccessTask(successTaskBean);
            }

            @Override
            public void onError(String error) {

                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void ReceiveAward(HashMap<String, String> hashMap) {
        // Claims a reward with the caller's map as the JSON body; the request goes to
        // onReceiveAward, and the reply is a plain MessageBean for the view's onReceiveAward.
        Gson gson = new Gson();
        String json = gson.toJson(hashMap);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.onReceiveAward(body), new BaseObserver() {
            @Override
            public void onSuccess(String jsonObject) {
                MessageBean messageBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MessageBean.class);
                mBaseView.onReceiveAward(messageBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void getForward(HashMap<String, Object> param) {
        // Map values are typed Object, so Gson writes each one by its own type; for example,
        // count→3 posts {"count":3} and flag→true posts {"flag":true}.
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getForward(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                MessageBean messageBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MessageBean.class);
                mBaseView.onForward(messageBean);
            }

            @Override
            public void onError(String error) {

                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void getGiftRecord(HashMap<String, String> param) {
        // Same JSON-body pattern with String values; the gift-record reply becomes GiftRecordBean
        // for onGiftRecord.
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getGiftRecord(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                GiftRecordBean giftRecordBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, GiftRecordBean.class);
                mBaseView.onGiftRecord(giftRecordBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);

            }
        });
    }

    @Override
    public void getGiftTitleList() {
        // Takes no input; the gift titles are parsed into GifTitleListBean and handed to
        // onGiftTitleList.
        addDisposable(mApiServer.getGiftTitleList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                GifTitleListBean gifTitleListBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, GifTitleListBean.class);
                mBaseView.onGiftTitleList(gifTitleListBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void getAudienceList(String param) {
        // param goes to getAudienceList as given; the reply is parsed as AudienceLiveListBean and
        // passed to onAudienceList.
        addDisposable(mApiServer.getAudienceList(param), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                AudienceLiveListBean audienceLiveListBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, AudienceLiveListBean.class);
                mBaseView.onAudienceList(audienceLiveListBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void setFinishLive() {
        // The indicator is shown before the request is queued, so every outcome below has to hide
        // it: the finally block on success, and the first step of onError.
        mBaseView.showLoading();
        addDisposable(mApiServer.setFinishLive(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                FinishLiveBean liveChanneBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, FinishLiveBean.class);
                // An exception thrown by onFinishLive (the fragment may already be gone when its
                // onDestroy asked) is only printed; the indicator is hidden either way.
                try {
                    mBaseView.onFinishLive(liveChanneBean);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mBaseView.hideLoading();
                }


            }

            @Override
            public void onError(String error) {
                // Hiding comes before the error is reported, so the indicator is already gone when
                // onError runs.
                mBaseView.hideLoading();
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void outLive(String liveRoomId, String userId) {

        // For outLive("r1", "u9"), the body holds liveRoomId "r1" and userId "u9"; the JSON key
        // order follows HashMap iteration, not the order of the put calls.
        Map<String, String> mapParams = new HashMap<>();
        // 拼装参数
        mapParams.put("liveRoomId", liveRoomId);
        mapParams.put("userId", userId);
        Gson gson = new Gson();
        String json = gson.toJson(mapParams);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.outBroadCast(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                MessageBean messageBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MessageBean.class);
                // The leave reply is delivered through outFinsih.
                mBaseView.outFinsih(messageBean);

            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void AddFollow(HashMap<String, String> param) {
        // Posts the caller's follow parameters as JSON; the MessageBean reply goes to
        // FollowMessage.
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.AddFollow(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                MessageBean messageBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MessageBean.class);
                mBaseView.FollowMessage(messageBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void getAnchorPersonal(String userId) {
        // userId is a plain argument to getAnchordata, not part of a JSON body; the reply is
        // parsed as AnchordataBean for onAnchorPersonal.
        addDisposable(mApiServer.getAnchordata(userId), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                AnchordataBean anchordataBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, AnchordataBean.class);
                mBaseView.onAnchorPersonal(anchordataBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });


    }

    @Override
    public void upDataToken() {

        // Requests a token with no body; the MessageDataStringBean reply is delivered through
        // onupDataTokenSuccess.
        addDisposable(mApiServer.upDataToken(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {

                MessageDataStringBean messageBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MessageDataStringBean.class);
                mBaseView.onupDataTokenSuccess(messageBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);

            }
        });
    }

    @Override
    public void getCompete(String userId) {
        // Only one key is sent, so getCompete("42") posts {"targetUserId":"42"}, and the reply is
        // parsed as CompeteBean.
        Gson gson = new Gson();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("targetUserId", userId);
        String json = gson.toJson(mapParams);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getCompete(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                CompeteBean competeBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, CompeteBean.class);
                mBaseView.onCompete(competeBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void getMyTask() {
        // Uses the no-argument BaseObserver constructor, so mBaseView is not passed to the
        // observer; the task reply still reaches onTask.
        addDisposable(mApiServer.getMyTask(), new BaseObserver() {
            @Override
            public void onSuccess(String jsonObject) {

                MyTaskBean myTaskBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, MyTaskBean.class);
                mBaseView.onTask(myTaskBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }


}
