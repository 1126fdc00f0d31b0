package eMirirM.eharittpi.iueb;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under its obfuscated name: ii() = getDefault(), ihijisë = register, tjt = removeAllStickyEvents. */
public final class ii_2 {
    private static final ii_2 DEFAULT = new ii_2();

    private ii_2() {
    }

    public static ii_2 ii() {
        return DEFAULT;
    }

    public void ihijisë(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void tjt() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
