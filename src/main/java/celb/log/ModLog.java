package celb.log;

import android.util.Log;

public class ModLog {
    public static LogLevel minLevel = LogLevel.info;

    private static String tag = "cleb";

    public enum LogLevel {
        debug,
        info,
        warn,
        error,
        impo
    }

    public static void logInfo(String moduleName, String message) {
        if (LogLevel.info.ordinal() >= minLevel.ordinal()) {
            Log.i(tag, "mod:" + moduleName + "-" + message);
        }
    }

    public static void logError(String moduleName, String message) {
        if (LogLevel.error.ordinal() >= minLevel.ordinal()) {
            Log.e(tag, "mod:" + moduleName + "-" + message);
        }
    }
}
