/*
 * Registers ActivityLauncherImpl.INSTANCE in the ServiceRegistry's shared service map under the
 * ActivityLauncher key. It is a Kotlin Function1 so that Kotlin code can call it like a lambda;
 * invoke just forwards to register and returns Unit.
 */
package app.feature.launcher.module;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.feature.launcher.api.ActivityLauncher;
import app.lifecycle.api.ServiceRegistry;

/**
 * Registers the activity launcher with the service registry.
 */
public final class ServiceRegistrant extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {

    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Kotlin's Lambda takes the function's arity, and 1 matches the single ServiceRegistry
        // parameter.
        super(1);
    }

    @Override
    public Unit invoke(ServiceRegistry registry) {
        register(registry);
        return Unit.INSTANCE;
    }

    public final void register(ServiceRegistry registry) {
        ActivityLauncherImpl activityLauncher = ActivityLauncherImpl.INSTANCE;
        if (activityLauncher != null) {
            // The service map is only written while holding the registry lock.
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServiceMap().put(ActivityLauncher.class, activityLauncher);
            } finally {
                // Unlocking in finally releases the lock even when put throws.
                lock.unlock();
            }
        }
    }
}
