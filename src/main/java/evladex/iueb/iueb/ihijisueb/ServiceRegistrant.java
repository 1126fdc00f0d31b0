/*
 * Kotlin one-argument function object. When invoked with a ServiceRegistry, it stores
 * ContextInitializer under the InitService key of the shared service map while holding the
 * registry's lock.
 */
package evladex.iueb.iueb.ihijisueb;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.api.ServiceRegistry;
import app.module.common.service.InitService;
import evladex.iueb.iueb.core.TextCodec;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE;

    public ServiceRegistrant() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    public final void registerService(ServiceRegistry serviceHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceHolder, TextCodec.decode(""));
        ContextInitializer serviceInstance = ContextInitializer.INSTANCE;
        if (serviceInstance != null) {
            // The shared service map is only modified while holding the registry's lock.
            Lock lock = serviceHolder.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServiceMap().put(InitService.class, serviceInstance);
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object registry) {
        // Casts the untyped argument, so passing anything other than a ServiceRegistry fails with
        // a ClassCastException before any registration happens.
        registerService((ServiceRegistry) registry);
        return Unit.INSTANCE;
    }
    static {
        INSTANCE = new ServiceRegistrant();
    }
}
