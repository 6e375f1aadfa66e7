/*
 * Requests entry to a live room for the current account and, when the server reports the anchor as
 * live, opens AudienceLivingActivity with the room fields copied into intent extras. Before the
 * request it stores the room list, reordered so the tapped room comes first, in the shared
 * Constants.LiveData for the opened screen to page through. A room that is no longer live, or a
 * failed request, ends in a toast instead.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.example.live.livebrostcastdemo.base.BaseObserver;
import com.example.live.livebrostcastdemo.base.BasePresenter;
import com.example.live.livebrostcastdemo.base.BaseView;
import com.example.live.livebrostcastdemo.base.Constants;
import com.example.live.livebrostcastdemo.bean.InBroadCastBean;
import com.example.live.livebrostcastdemo.major.my.audience.AudienceLivingActivity;
import com.example.live.livebrostcastdemo.net.APIService;
import com.example.live.livebrostcastdemo.net.ApiRetrofit;
import com.example.live.livebrostcastdemo.utils.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WatchLiveUtils extends BasePresenter {

    public WatchLiveUtils(BaseView view) {
        super(view);
    }


    /**
     * Enters a live room as the current user or visitor. If the anchor is still live,
     * AudienceLivingActivity opens with the room details; otherwise a toast is shown. jingji is the
     * tapped room's index in list: a copy of list with that entry swapped to the front is paged, so
     * page 0, where the room opens, is the tapped room.
     */
    public void joinlive(Activity activity, String liveRoomId, List list, String flag, int jingji) {

        // Only a positive index needs the swap: index 0 is already first, and in that case the
        // caller's own list is stored. For list [A, B, C] and jingji 2, the stored copy is [C, B,
        // A]. This is a swap, not a move, so A takes C's old place. An index equal to or beyond
        // the list size makes Collections.swap throw.
        if (jingji > 0) {
            // The swap works on a copy, so the caller's list keeps its order.
            list = new ArrayList<>(list);
            Collections.swap(list, jingji, 0);
        }
        Constants.LiveData = list;

        APIService apiService = ApiRetrofit.getInstance().getApiService();
        String user_id = "";
        // A nonzero UserId means a signed-in account. Otherwise the visitor id is sent, which is 0
        // if none has been obtained yet.
        if (Constants.UserId != 0) {
            user_id = Constants.UserId + "";
        } else {
            user_id = Constants.Tourist_id + "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("liveRoomId", liveRoomId + "");
        map.put("userId", user_id + "");
        // Both map values are strings, so the body is a JSON object with liveRoomId and userId as
        // JSON strings.
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        addDisposable(apiService.inBroadCast(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity)), new BaseObserver() {
            @Override
            public void onSuccess(String response) {
                InBroadCastBean inBroadCastBean = JSON.parseObject(response, InBroadCastBean.class);
                Logger.d("" + inBroadCastBean.toString());
                if (inBroadCastBean.getData().isLiving()) {
                    Intent intent = new Intent(activity, AudienceLivingActivity.class);
                    intent.putExtra("mNickname", inBroadCastBean.getData().getNickname());
                    if (!inBroadCastBean.getData().isIsFans()) {
                        intent.putExtra("mIsFans", 1);
                    } else {
                        intent.putExtra("mIsFans", 0);
                    }
                    intent.putExtra("mUserId", inBroadCastBean.getData().getUserId());
                    intent.putExtra("mQingId", inBroadCastBean.getData().getQingquId());
                    intent.putExtra("hotValue", inBroadCastBean.getData().getHotValue());
                    intent.putExtra("charmValue", inBroadCastBean.getData().getCharmValue());
                    intent.putExtra("mAnnouncement", inBroadCastBean.getData().getAnnouncement());
                    intent.putExtra("mAvatarUrl", inBroadCastBean.getData().getAvatarUrl());
                    intent.putExtra("mAnchorId", inBroadCastBean.getData().getAnchorId());
                    intent.putExtra("mAnchorToken", inBroadCastBean.getData().getAudienceToken());
                    intent.putExtra("mInitialLiveRoomId", inBroadCastBean.getData().getInitialLiveRoomId());
                    // mRol is set to 2 for every room entered through this method.
                    intent.putExtra("mRol", 2);
                    // The level and nobility extras come from the response only for signed-in
                    // users. Visitors get level 0 and empty icon and style strings, so the opened
                    // screen finds all four keys in both cases.
                    if (Constants.UserId != 0) {
                        intent.putExtra("level", inBroadCastBean.getData().getUserRegimeDetail().getUserMemberDetail().getLevel());
                        intent.putExtra("levelIcon", inBroadCastBean.getData().getUserRegimeDetail().getUserMemberDetail().getLevelIcon());
                        intent.putExtra("noblelevelIcon", inBroadCastBean.getData().getUserRegimeDetail().getUserNobilityDetail().getLevelIcon());
                        intent.putExtra("joinRoomStyle", inBroadCastBean.getData().getUserRegimeDetail().getUserNobilityDetail().getJoinRoomStyle());
                    } else {
                        intent.putExtra("level", 0);
                        intent.putExtra("levelIcon", "");
                        intent.putExtra("noblelevelIcon", "");
                        intent.putExtra("joinRoomStyle", "");
                    }
                    intent.putExtra("flag", flag);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToast("该主播已经不在直播了");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
