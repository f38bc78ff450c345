/*
 * Finds the launcher activity through the package manager's launch intent rather than a class
 * name, and builds it with that intent. It then advances the main looper three seconds so the
 * splash's delayed work runs, and checks that the home screen was started.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Starts the app as the launcher does: the splash fades out and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeAfterSplash() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("coloring.turtle.ninja");
        // The class name comes from the manifest's launcher entry; asSubclass throws if that class
        // is not an Activity.
        Class<? extends Activity> splash = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(splash, launch).setup().get();

        // The home screen is started from delayed main-looper work, so the clock must be advanced
        // before the check.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
