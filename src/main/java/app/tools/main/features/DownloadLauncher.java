package app.tools.main.features;

import android.content.Context;

/** The tools tab's way to the screen of the downloads. */
public interface ContextInitializer {
    ServiceLocator<ContextInitializer> INSTANCE = new ServiceLocator<>(ContextInitializer.class);

    void open(Context context);
}
