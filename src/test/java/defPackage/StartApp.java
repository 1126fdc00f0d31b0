package defPackage;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.velvoro.wxqlzjhorcts.R;

/**
 * Starts the app as a phone would (README: `mvn -q test -Dtest=StartApp`): the manifest's
 * Application, then its launcher activity; prints the visible screen and writes a PNG of it under
 * target/; then agrees in the consent dialog and does the same for the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        evladex.iueb.iueb.iueb.sjirsrsuebM.PrefsPrivacyStore.prefs = null; // a first start
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher activity is resolved from the manifest, as a phone's home screen would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and a layout pass, so what the start shows is on
        // screen.
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        show(screen, "start-1");
        android.app.Dialog consent = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A start whose consent is already kept shows no dialog; the run then ends after the first
        // screen.
        if (consent != null && consent.isShowing()) {
            // ci is the agree button, as WelcomeActivityTest shows.
            consent.findViewById(R.id.ci).performClick();
            Activity next = Screens.next(screen);
            // Null when agreeing started no activity.
            if (next != null) {
                show(next, "start-2");
            }
        }
    }

    private static void show(Activity screen, String name) throws Exception {
        System.out.println("== " + screen.getClass().getName());
        System.out.print(Screens.text(screen));
        System.out.println("-> " + Screens.png(screen, name).getPath());
    }
}
