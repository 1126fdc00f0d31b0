package app.tools.main.features;

import app.lifecycle.api.ServiceRegistry;

/** Finds the service a module registered for an interface: X.INSTANCE.get(). */
public final class ServiceLocator<T> {
    private final Class<T> type;

    public ServiceLocator(Class<T> type) {
        this.type = type;
    }

    public T get() {
        // Null when nothing is registered; an entry of the wrong type throws ClassCastException
        // here.
        return type.cast(ServiceRegistry.Companion.getServiceMap().get(type));
    }
}
