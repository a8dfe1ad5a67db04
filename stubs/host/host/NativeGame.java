/*
 * Stand-in for the game's native side (not available here): FakeActivity's native reward
 * callbacks log what reaches them.
 */
package host;

import android.util.Log;

import com.ralvovo.boot.FakeActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(FakeActivity.class)
public class NativeGame extends ShadowActivity {

    @Implementation
    protected static void callVideoSuccess() {
        Log.i("NativeGame", "callVideoSuccess");
    }

    @Implementation
    protected static void callVideoFailed() {
        Log.i("NativeGame", "callVideoFailed");
    }
}
