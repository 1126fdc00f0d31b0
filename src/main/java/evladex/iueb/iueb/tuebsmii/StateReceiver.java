/*
 * Wraps an app-local broadcast that carries one boolean. Subclasses implement onStateChanged and
 * receive it through onReceive. The shared Broadcaster instance registers and unregisters
 * receivers and sends the broadcast through LocalBroadcastManager, so delivery stays inside the
 * app process.
 */
package evladex.iueb.iueb.tuebsmii;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;

/**
 * Base receiver for a local broadcast that carries a boolean state.
 */
public abstract class StateReceiver extends BroadcastReceiver {
    /**
     * Decoded once when the class initializes; onReceive compares against actionName and reads
     * extraKey.
     */
    public static final String actionName = TextCodec.decode("");
    public static final String extraKey = TextCodec.decode("");

    public abstract void onStateChanged(boolean isSubscribed);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
        Intrinsics.checkNotNullParameter(intent, TextCodec.decode(""));
        // Intents with any other action are ignored without calling onStateChanged.
        if (Intrinsics.areEqual(intent.getAction(), actionName)) {
            // A missing extra reads as false.
            boolean isSubscribed = intent.getBooleanExtra(extraKey, false);
            onStateChanged(isSubscribed);
        }
    }

    /**
     * One shared stateless instance used for every register, unregister and send call.
     */
    public static final Broadcaster helper = new Broadcaster();

    public static final class Broadcaster {
        public Broadcaster() {}

        public final void unregister(Context context, BroadcastReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
            Intrinsics.checkNotNullParameter(receiver, TextCodec.decode(""));
            // Removes a receiver that was added through register; both calls go through the same
            // manager obtained from the context.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        public final void send(Context context, boolean subscribed) {
            Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
            // The action and key are decoded here separately from actionName and extraKey, and a
            // receiver reacts only when they match those fields.
            Intent intent = new Intent(TextCodec.decode(""));
            intent.putExtra(TextCodec.decode(""), subscribed);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        public final void register(Context context, StateReceiver receiver) {
            Intrinsics.checkNotNullParameter(context, TextCodec.decode(""));
            Intrinsics.checkNotNullParameter(receiver, TextCodec.decode(""));
            // The filter decodes its action here rather than reusing actionName, and onReceive
            // checks actionName again before acting.
            IntentFilter filter = new IntentFilter(TextCodec.decode(""));
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        }
    }
}
