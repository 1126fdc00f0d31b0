/*
 * Opens the CleanTabConfig screen from any context, letting the caller adjust the Intent before it
 * is sent.
 */
package evladex.iueb.iueb.tuebsmii;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import defPackage.CleanTabConfig;

public final class CleanTabConfigLauncher {
    /**
     * 启动 CleanTabConfig 页面
     * @param context Context
     * @param configIntent 可选地向 Intent 附加额外配置的回调
     */
    public static final void launchActivity(Context context, Function1<? super Intent, Unit> configIntent) {
        Intent intent = new Intent(context, CleanTabConfig.class);
        // A context that is not an Activity has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (configIntent != null) {
            // The callback runs after the flag is set and before the launch, so it can add extras
            // or change or clear flags.
            configIntent.invoke(intent);
        }
        context.startActivity(intent);
    }
}
