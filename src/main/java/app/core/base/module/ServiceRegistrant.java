package app.core.base.module;

import java.util.concurrent.locks.Lock;

import evladex.iueb.iueb.core.TextCodec;
import app.core.base.service.ContextInitializer;
import app.lifecycle.api.ServiceRegistry;

import jrmjritjm.eMirirM_2;
import jrmjritjm.tthuebuebti.ii.sjirsrsuebM_2;
import jrmjritjm.tthuebuebti.itptiir.mrtjetip_2;

public final class ServiceRegistrant extends mrtjetip_2 implements sjirsrsuebM_2<ServiceRegistry, eMirirM_2> {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        super(1);
    }

    @Override
    public eMirirM_2 invoke(ServiceRegistry registry) {
        register(registry);
        return eMirirM_2.ië;
    }

    public final void register(final ServiceRegistry services) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(services, TextCodec.decode(""));
        StartupInitializer initializer = StartupInitializer.INSTANCE;
        if (initializer != null) {
            Lock lock = services.getLock();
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
