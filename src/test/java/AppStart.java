/*
 * Replays an app launch. It resolves the launcher activity through the package manager and runs it
 * until it is resumed. It then advances the main looper five seconds so that anything the splash
 * posted with a delay can run. Next it builds the activity the splash started, and it prints the
 * class names and the content view tree the user would see.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: does what the launcher does, under Robolectric as the Android host, and prints
 * what the user then has on screen. Run with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null intent here means the manifest declares no launcher activity, and the next line
        // would throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("launcher starts " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // Robolectric records started activities instead of launching them. A null here means the
        // splash started nothing within the five seconds.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("on screen: " + main.getClass().getName() + " in " + main.getApplication().getClass().getName());
        print(main.findViewById(android.R.id.content), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent's component only names the class, so that class must be on the test
        // classpath.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getName();
        // For a web view, prints the last URL it was asked to load, which shows the page on
        // screen.
        if (view instanceof WebView) {
            line += " loaded " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks the tree depth first, adding two spaces of indent per level.
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
