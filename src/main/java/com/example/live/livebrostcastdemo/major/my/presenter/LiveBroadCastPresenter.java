/*
 * Drives the broadcast screen behind LiveBroadCastContract.View. Each presenter call becomes one
 * request on the inherited mApiServer, and its outcome goes back to the same view. Every method
 * follows one path: it may first turn parameters into a JSON request body, then passes the request
 * and an anonymous BaseObserver to addDisposable. In onSuccess, fastjson parses the response
 * string into a bean, which goes to the matching view callback; onError forwards the message to
 * mBaseView.onError. The class keeps no state of its own beyond what BasePresenter holds, and it
 * enforces no order between calls.
 */
package com.example.live.livebrostcastdemo.major.my.presenter;

import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.bean.AnchorBeginLiveBean;
import com.example.live.livebrostcastdemo.bean.AnchordataBean;
import com.example.live.livebrostcastdemo.bean.AudienceLiveListBean;
import com.example.live.livebrostcastdemo.bean.BananerListBean;
import com.example.live.livebrostcastdemo.bean.CompeteBean;
import com.example.live.livebrostcastdemo.bean.FinishLiveBean;
import com.example.live.livebrostcastdemo.bean.GifTitleListBean;
import com.example.live.livebrostcastdemo.bean.GiftRecordBean;
import com.example.live.livebrostcastdemo.bean.LiveChanneBean;
import com.example.live.livebrostcastdemo.bean.MessageBean;
import com.example.live.livebrostcastdemo.bean.MessageDataStringBean;
import com.example.live.livebrostcastdemo.bean.MyTaskBean;
import com.example.live.livebrostcastdemo.bean.RecordListBean;
import com.example.live.livebrostcastdemo.major.contract.LiveBroadCastContract;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveBroadCastPresenter extends BasePresenter<LiveBroadCastContract.View> implements LiveBroadCastContract.Presenter {
    /**
     * Passes the view up to BasePresenter; mBaseView and mApiServer, used by every request below,
     * are inherited rather than declared here.
     */
    public LiveBroadCastPresenter(LiveBroadCastContract.View baseView) {
        super(baseView);

    }

    @Override
    public void getRecordList(String jsonString) {

        // Sends the record query with no parameters; fastjson maps the reply text onto
        // RecordListBean by field name, and the bean goes to onRecordList.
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
        // The banner query string goes to getBananrList unchanged; the presenter neither builds
        // nor checks it.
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
    public void getForward(HashMap<String, Object> param) {
        // A new Gson is built on each call, and each map entry becomes one member of the JSON
        // object posted as the body. Values are typed Object, so a map holding count→3 posts
        // {"count":3} with a number, not the string "3".
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The forward reply is read as a generic MessageBean, the same type used for the leave and
        // follow replies further down.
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
    public void getGiftRecord(HashMap<String,String> param) {
        // Follows the same JSON-body pattern as getForward, but with String values only; the
        // caller decides which keys the gift-record endpoint receives.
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
        // Takes no input; the gift title list is parsed into GifTitleListBean and handed to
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
        // param is passed to getAudienceList as given, and the audience reply is delivered through
        // onAudienceList.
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
    public void setOpenLivew(HashMap<String, String> param) {
        // Opens a live session: the caller's map is posted as JSON to setOpenLive. The reply is
        // parsed as AnchorBeginLiveBean and reaches the view through onSuccessOpen.
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.setOpenLive(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                AnchorBeginLiveBean gifTitleListBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, AnchorBeginLiveBean.class);
              mBaseView.onSuccessOpen(gifTitleListBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }

    @Override
    public void getLiveChanneList() {
        // Requests the channel list with no input; the reply is parsed as LiveChanneBean for
        // onLiveChanneList.
        addDisposable(mApiServer.getLiveChanneList(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {

                LiveChanneBean liveChanneBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, LiveChanneBean.class);

                mBaseView.onLiveChanneList(liveChanneBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void setFinishLive() {

        // Ending the broadcast sends no parameters from this side; the reply is parsed as
        // FinishLiveBean.
        addDisposable(mApiServer.setFinishLive(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
                FinishLiveBean liveChanneBean = com.alibaba.fastjson.JSON.parseObject(jsonObject, FinishLiveBean.class);
                // Any exception thrown by onFinishLive is caught here and goes no further, so in
                // that case neither the observer nor onError sees it.
                try {
                    mBaseView.onFinishLive(liveChanneBean);
                }catch (Exception e){

                }


            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });

    }

    @Override
    public void outLive(String liveRoomId, String userId) {

        // Builds the body from two fields, so outLive("r1", "u9") posts an object with liveRoomId
        // "r1" and userId "u9". The key order in that JSON follows HashMap iteration, not the
        // order of the put calls.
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
              // The view callback for the leave reply is outFinsih, not onError or a generic
              // message handler.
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
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Posts the caller's follow parameters as JSON; the MessageBean reply goes to
        // FollowMessage.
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
        // userId goes to getAnchordata as a plain argument rather than inside a JSON body; the
        // reply is parsed as AnchordataBean.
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
        // Requests a token with no body. The reply is parsed as MessageDataStringBean and
        // delivered through onupDataTokenSuccess; failures share the common onError path.
        addDisposable(mApiServer.upDataToken(), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
               MessageDataStringBean messageBean= com.alibaba.fastjson.JSON.parseObject(jsonObject, MessageDataStringBean.class);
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
        // Only the target user is sent, so getCompete("42") posts {"targetUserId":"42"}; with a
        // single key, map ordering does not matter.
        Gson gson = new Gson();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("targetUserId", userId);
        String json = gson.toJson(mapParams);
        // 这里采用的是Json的提交方式
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addDisposable(mApiServer.getCompete(body), new BaseObserver(mBaseView) {
            @Override
            public void onSuccess(String jsonObject) {
               CompeteBean competeBean= com.alibaba.fastjson.JSON.parseObject(jsonObject, CompeteBean.class);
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
        // This observer, unlike the others in this class, is built with the no-argument
        // BaseObserver constructor, so mBaseView is not passed to it. Results still reach the view
        // through the callbacks below.
        addDisposable(mApiServer.getMyTask(), new BaseObserver() {
            @Override
            public void onSuccess(String jsonObject) {

                MyTaskBean myTaskBean=com.alibaba.fastjson.JSON.parseObject(jsonObject, MyTaskBean.class);
                mBaseView.onTask(myTaskBean);
            }

            @Override
            public void onError(String error) {
                mBaseView.onError(error);
            }
        });
    }


}
