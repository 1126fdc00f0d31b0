/*
 * Kotlin function object that, when invoked with a ServiceRegistry, stores StartupInitializer in
 * the shared service map under the ContextInitializer key.
 */
package app.core.base.module;

import java.util.concurrent.locks.Lock;

import evladex.iueb.iueb.core.TextCodec;
import app.core.base.service.ContextInitializer;
import app.lifecycle.api.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceRegistrant extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // The argument to Lambda is the function's arity, here one parameter.
        super(1);
    }

    @Override
    public Unit invoke(ServiceRegistry registry) {
        register(registry);
        return Unit.INSTANCE;
    }

    public final void register(final ServiceRegistry services) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(services, TextCodec.decode(""));
        StartupInitializer initializer = StartupInitializer.INSTANCE;
        if (initializer != null) {
            Lock lock = services.getLock();
            // The put runs under the registry's lock, and unlock sits in finally, so a put that
            // throws cannot leave the lock held.
            lock.lock();
            try {
                // The lock comes from the given registry, the map from the shared companion.
                ServiceRegistry.Companion.getServiceMap().put(ContextInitializer.class, initializer);
            } finally {
                lock.unlock();
            }
        }
    }
}
