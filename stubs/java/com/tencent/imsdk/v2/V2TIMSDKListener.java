// Stand-in for Tencent IM SDK's V2TIMSDKListener: told by initSDK how the connection to the chat
// server goes. The server of this stand-in lives in the process, so connecting always succeeds.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }
}
