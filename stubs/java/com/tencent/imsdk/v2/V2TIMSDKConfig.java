// Stand-in for Tencent IM SDK's V2TIMSDKConfig: the options of initSDK. The in-process chat server
// of this stand-in has no log or network options, so it holds none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
