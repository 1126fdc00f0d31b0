/*
 * Starts WelcomeActivity from any context and then, if one is given, runs the caller's callback.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens the app's launcher screen, then runs the caller's callback. */
public final class LauncherRouter {
    public static final Companion Companion = new Companion();

    private LauncherRouter() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context, Function0<Unit> callback) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            // Outside an activity there is no task to join, so Android needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // startActivity only queues the launch, so the callback runs before the screen shows.
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
