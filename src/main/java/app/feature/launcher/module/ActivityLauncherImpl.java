/*
 * Starts TargetActivity from any Context through one shared instance, which ServiceRegistrant
 * registers as the ActivityLauncher service.
 */
package app.feature.launcher.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.TargetActivity;

import app.feature.launcher.api.ActivityLauncher;

/**
 * Implementation of [ActivityLauncher].
 */
public final class ActivityLauncherImpl implements ActivityLauncher {

    public static final ActivityLauncherImpl INSTANCE = new ActivityLauncherImpl();

    @Override
    public void launch(Context context) {
        Intent intent = new Intent(context, TargetActivity.class);
        // Outside an Activity there is no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK
        // and would throw without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
