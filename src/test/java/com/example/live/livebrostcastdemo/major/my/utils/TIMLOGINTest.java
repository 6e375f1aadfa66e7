/*
 * Checks that a visitor with no login gets one visitor id and logs into the Tencent IM SDK with
 * it. Opening MainActivity leads to the IM login. The id saved in tokenFile must match the IM
 * login user and a record in the visitors list. After a logout and a second launch, the same id is
 * used and the list still holds one visitor.
 */
package com.example.live.livebrostcastdemo.major.my.utils;

import com.example.live.livebrostcastdemo.major.broadcast.ui.MainActivity;
import com.example.live.livebrostcastdemo.major.my.live.LiveTestBase;
import com.example.live.livebrostcastdemo.utils.SPUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class TIMLOGINTest extends LiveTestBase {

    @Test
    public void aVisitorGetsAnIdOnceAndLogsIntoImWithIt() {
        open(MainActivity.class);
        waitUntil("the IM login as a visitor", () -> V2TIMManager.getInstance().getLoginUser() != null);
        long visitorId = (long) SPUtil.get(context, "tokenFile", "visitorId", 0L);
        assertEquals(String.valueOf(visitorId), V2TIMManager.getInstance().getLoginUser());
        assertNotNull(backend.getStore().find("visitors", "visitorId", visitorId));

        // Logging out first lets the second wait detect a fresh login instead of the first one.
        V2TIMManager.getInstance().logout(null);
        open(MainActivity.class);
        waitUntil("the IM login again", () -> V2TIMManager.getInstance().getLoginUser() != null);
        assertEquals(String.valueOf(visitorId), V2TIMManager.getInstance().getLoginUser());
        // A single stored visitor shows the second launch reused the saved id instead of asking
        // for a new one.
        assertEquals(1, backend.getStore().list("visitors").size());
    }
}
