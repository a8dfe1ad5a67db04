package host;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Runs the app through the host runner, each test with no settings left from another. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Host host = new Host();

    @Before
    public void clearSettings() {
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("fakesdk.") || key.startsWith("hn.")) {
                System.clearProperty(key);
            }
        }
    }

    /** How many log messages contain text. */
    protected static long count(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    protected static boolean logged(String text) {
        return count(text) > 0;
    }
}
