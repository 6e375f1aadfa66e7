// Stand-in for ShareSDK's Platform (a sign-in service that can't be had here): neither the platform's
// app nor its servers are available, so isClientValid() is false and showUser reports, through the
// listener given, an error saying the platform is not available.
package cn.sharesdk.framework;

public abstract class Platform {
    private static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform() {
    }

    public abstract String getName();

    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        return false;
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + " is not available"));
        }
    }

    public PlatformDb getDb() {
        return db;
    }

    /** No account was signed in, so there is none to remove. */
    public void removeAccount(boolean removeCookie) {
    }
}
