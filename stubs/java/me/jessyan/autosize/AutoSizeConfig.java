// Stand-in for AndroidAutoSize's AutoSizeConfig: no screen adaptation runs here, so it only records that the app
// stopped it.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean mIsStop;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig stop(Activity activity) {
        mIsStop = true;
        return this;
    }
}
