/*
 * Checks that SettingActivity follows connectivity broadcasts, using neither the backend nor
 * AppTestBase. With no active network, a CONNECTIVITY_ACTION broadcast must show the retry view.
 * After a connected Wi-Fi network is set, a second broadcast must hide it. Each broadcast is
 * followed by idling the main looper, because the receiver runs there and the check would
 * otherwise see the old state.
 */
package com.example.live.livebrostcastdemo.base;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.example.live.livebrostcastdemo.R;
import com.example.live.livebrostcastdemo.major.my.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

    @Test
    public void lostNetworkShowsRetryViewAndReconnectBringsContentBack() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);

        // A null active network info is how the shadow reports no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        View retry = activity.findViewById(R.id.button_retry);
        assertTrue(retry.isShown());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The same view is checked again, so the retry view must be hidden in place rather than
        // replaced.
        assertFalse(retry.isShown());
    }
}
