package app.tools.main.features;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's side of the tools tab: show runs an action once the user has given the permission. */
public interface EventSink {
    ServiceLocator<EventSink> INSTANCE = new ServiceLocator<>(EventSink.class);

    /**
     * The registered sink runs action only on confirm, and its context must be an Activity.
     */
    void show(Context context, Function0<Unit> action);
}
