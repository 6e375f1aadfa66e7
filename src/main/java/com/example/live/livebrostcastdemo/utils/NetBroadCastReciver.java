/*
 * Turns each connectivity broadcast into an event on the default EventBus, with type "广播网络变化" and
 * content saying whether a connected network exists. Subscribers pick the event out by that type.
 */
package com.example.live.livebrostcastdemo.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.live.livebrostcastdemo.utils.event.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：网络变化广播，把连接状态作为 Event("广播网络变化", "网络已断开"/"网络已连接") 发出
 */
public class NetBroadCastReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            EventBus.getDefault().post(new Event<>("广播网络变化", "网络已连接"));
        } else {
            EventBus.getDefault().post(new Event<>("广播网络变化", "网络已断开"));
        }
    }
}
