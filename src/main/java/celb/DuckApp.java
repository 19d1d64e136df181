package celb;

import android.app.Application;

import celb.log.ModLog;

public class DuckApp {
    private static final DuckApp instance = new DuckApp();

    public static DuckApp getAppContext() {
        return instance;
    }

    public void intApp(Application application) {
        ModLog.logInfo("DuckApp", "started for " + application.getPackageName());
    }
}
