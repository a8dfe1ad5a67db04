/*
 * Stand-in for the app's hosts (not available here): Android's activity manager and the game
 * that calls the app, run under Robolectric. It launches the manifest's launcher activity, or
 * the activity class given as argument, follows the activities the app starts, and takes host
 * actions from standard input, one a line (README). The tests drive the app through it too.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Host {
    private final List<ActivityController<? extends Activity>> alive = new ArrayList<>();
    private int toasts;

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("host.activity", args[0]);
        }
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        launch(System.getProperty("host.activity"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                act(line.trim());
            }
        }
    }

    /** Starts the named activity class, or the manifest's launcher for null. */
    public Activity launch(String className) throws Exception {
        // The device's part: every media source plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Application app = RuntimeEnvironment.getApplication();
        open(className == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, className));
        settle();
        return front();
    }

    public Activity front() {
        return top().get();
    }

    private ActivityController<? extends Activity> top() {
        return alive.get(alive.size() - 1);
    }

    /** Runs one host action and what is then due; returns what a called method returned. */
    public Object act(String line) throws Exception {
        System.out.println("> " + line);
        String[] words = line.split(" +");
        Object result = null;
        switch (words[0]) {
            case "back":
                front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "home":
                // Home here only pauses and stops the activity. On Android, an activity that goes
                // to the background also gets onSaveInstanceState, which this host never calls.
                top().pause().stop();
                break;
            case "open":
                top().restart().resume();
                break;
            case "wait":
                long end = System.currentTimeMillis() + (long) (Double.parseDouble(words[1]) * 1000);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                break;
            case "ok":
            case "cancel":
                ShadowAlertDialog.getLatestAlertDialog().getButton(words[0].equals("ok")
                        ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                break;
            default:
                result = call(words);
        }
        settle();
        return result;
    }

    /** Calls the front activity's public method words[0] with the other words as arguments. */
    private Object call(String[] words) throws Exception {
        Activity activity = front();
        for (Method method : activity.getClass().getMethods()) {
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type == int.class ? Integer.valueOf(words[i + 1])
                            : type == boolean.class ? Boolean.valueOf(words[i + 1]) : words[i + 1];
                }
                try {
                    Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : activity, args);
                    if (method.getReturnType() != void.class) {
                        System.out.println("-> " + result);
                    }
                    return result;
                } catch (InvocationTargetException e) {
                    System.out.println("! " + e.getCause());
                    return null;
                }
            }
        }
        System.out.println("! no method " + words[0] + " with " + (words.length - 1) + " arguments");
        return null;
    }

    /** Runs what is due on the main looper, opens the activities started, ends finished ones. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("started " + intent.getComponent().getClassName());
            open(intent);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(alive)) {
            if (controller.get().isFinishing()) {
                if (controller == top()) {
                    controller.pause();
                }
                controller.stop().destroy();
                alive.remove(controller);
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Brings the intent's activity up over the front one; a running singleTask one gets it as a new intent. */
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> previous = alive.isEmpty() ? null : top();
        ActivityController<? extends Activity> running = null;
        if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> controller : alive) {
                if (controller.get().getClass() == cls && !controller.get().isFinishing()) {
                    running = controller;
                }
            }
        }
        if (previous != null) {
            previous.pause();
        }
        if (running == null) {
            alive.add(Robolectric.buildActivity(cls, intent).setup());
        } else {
            if (running != previous) {
                running.restart();
            }
            running.newIntent(intent).resume();
            alive.remove(running);
            alive.add(running);
        }
        if (previous != null && previous != running && !previous.get().isFinishing()) {
            previous.stop();
        }
    }
}
