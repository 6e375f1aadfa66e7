// Stand-in for ShareSDK's PlatformDb: the signed-in account of a platform. No platform can sign in
// here (see Platform), so it holds none and every value is null.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
