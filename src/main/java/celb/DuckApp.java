/*
 * Keeps one eagerly built shared instance whose initApp only logs, through ModLog, the starting
 * application's package name.
 */
package celb;

import android.app.Application;

import celb.log.ModLog;

public class DuckApp {
    private static final DuckApp instance = new DuckApp();

    public static DuckApp getInstance() {
        return instance;
    }

    public void initApp(Application application) {
        ModLog.logInfo("DuckApp", "started for " + application.getPackageName());
    }
}
