/*
 * Sends monitor events as in-process local broadcasts that carry the event and a numeric value
 * under shared extra keys. The class is abstract and declares no onReceive, so receivers
 * registered for ACTION_EVENT read both extras using these same key constants.
 */
package evladex.iueb.iueb.tuebsmii;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.shared.ui.core.Strings;

import monitor.event.model.MonitorEvent;

public abstract class EventBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_EVENT = Strings.decode("");

    public static final String EXTRA_EVENT = Strings.decode("");
    public static final String EXTRA_VALUE = Strings.decode("");

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** 通过本地广播发送事件 */
        public final void sendEvent(Context context, MonitorEvent event, long value) {
            Intent intent = new Intent(ACTION_EVENT);
            intent.putExtra(EXTRA_EVENT, event);
            intent.putExtra(EXTRA_VALUE, value);
            // LocalBroadcastManager delivers only to receivers registered in this process, so
            // nothing outside the app sees the event.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
