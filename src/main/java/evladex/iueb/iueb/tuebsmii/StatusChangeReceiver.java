/*
 * Carries connection-status updates between parts of one process over LocalBroadcastManager.
 * Companion registers and unregisters receivers for ACTION_NETWORK_CHANGED and sends two kinds of
 * update, one with a connection type and one with a message. onReceive fills any missing extra
 * with a default and passes the values to the subclass's onNetworkChanged. Each register needs a
 * matching unregister on the same receiver, or that receiver keeps getting updates.
 */
package evladex.iueb.iueb.tuebsmii;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Objects;

import app.shared.ui.core.Strings;

/**
 * Status notifier implemented on top of LocalBroadcastManager.
 */
public abstract class StatusChangeReceiver extends BroadcastReceiver {

    public static final String ACTION_NETWORK_CHANGED = Strings.decode("");
    public static final String EXTRA_CONNECTED = Strings.decode("");
    public static final String EXTRA_MESSAGE = Strings.decode("");
    public static final String EXTRA_TYPE = Strings.decode("");
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final void register(Context context, StatusChangeReceiver receiver) {
            IntentFilter filter = new IntentFilter(ACTION_NETWORK_CHANGED);
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }

        public final void unregister(Context context, BroadcastReceiver receiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        /**
         * Send a status update.
         */
        public final void sendStatus(Context context, boolean connected, int connectionType) {
            // No message extra is sent, so receivers get an empty string as errorText.
            Intent intent = new Intent(ACTION_NETWORK_CHANGED);
            intent.putExtra(EXTRA_CONNECTED, connected);
            intent.putExtra(EXTRA_TYPE, connectionType);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        /**
         * Send a status update with a message.
         */
        public final void sendStatusWithMessage(Context context, boolean connected, String message) {
            // No type extra is sent, so receivers get 0 as connectionType, which they cannot tell
            // apart from an actual type 0.
            Intent intent = new Intent(ACTION_NETWORK_CHANGED);
            intent.putExtra(EXTRA_CONNECTED, connected);
            intent.putExtra(EXTRA_MESSAGE, message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Objects.equals handles a null intent or a null action; any other action is ignored.
        if (Objects.equals(intent == null ? null : intent.getAction(), ACTION_NETWORK_CHANGED)) {
            boolean connected = intent.getBooleanExtra(EXTRA_CONNECTED, false);
            String message = intent.getStringExtra(EXTRA_MESSAGE);
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            // A null or empty message becomes "", so onNetworkChanged never gets null; for
            // example, sendStatus(ctx, true, 2) arrives as (true, "", 2).
            if (TextUtils.isEmpty(message)) {
                onNetworkChanged(connected, "", type);
            } else {
                onNetworkChanged(connected, message, type);
            }
        }
    }

    public abstract void onNetworkChanged(boolean connected, String errorText, int connectionType);
}
