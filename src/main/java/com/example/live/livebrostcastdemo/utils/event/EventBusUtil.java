/*
 * Registers and unregisters on the default EventBus only when needed, so a repeated call does
 * nothing instead of making EventBus throw on a second register.
 */
package com.example.live.livebrostcastdemo.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：EventBus注册与反注册
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
