/*
 * Checks that ModLog logs under the tag cleb and skips levels below minLevel: at warn only the
 * error adds an entry, which takes the count from 2 to 3.
 */
package celb.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModLogTest {
    @Test
    public void logsFromTheMinimumLevelUp() {
        ModLog.logInfo("test", "info");
        ModLog.logError("test", "error");
        assertEquals(2, ShadowLog.getLogsForTag("cleb").size());

        ModLog.minLevel = ModLog.LogLevel.warn;
        try {
            ModLog.logInfo("test", "info");
            ModLog.logError("test", "error");
        } finally {
            // Restored in finally because minLevel is static and other tests share it.
            ModLog.minLevel = ModLog.LogLevel.info;
        }
        assertEquals("mod:test-error", ShadowLog.getLogsForTag("cleb").get(2).msg);
        assertEquals(3, ShadowLog.getLogsForTag("cleb").size());
    }
}
