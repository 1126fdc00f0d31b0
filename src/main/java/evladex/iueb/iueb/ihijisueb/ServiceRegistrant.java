package evladex.iueb.iueb.ihijisueb;

import java.util.concurrent.locks.Lock;

import jrmjritjm.eMirirM_2;
import jrmjritjm.tthuebuebti.ii.sjirsrsuebM_2;
import jrmjritjm.tthuebuebti.itptiir.mrtjetip_2;

import app.lifecycle.api.ServiceRegistry;
import app.module.common.service.InitService;
import evladex.iueb.iueb.core.TextCodec;

public final class ServiceRegistrant extends mrtjetip_2 implements sjirsrsuebM_2 {
    public static final ServiceRegistrant INSTANCE;

    public ServiceRegistrant() {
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
                ServiceRegistry.Companion.getServices().put(InitService.class, serviceInstance);
                eMirirM_2 unit = eMirirM_2.ië;
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        registerService((ServiceRegistry) p1);
        return eMirirM_2.ië;
    }
    static {
        ServiceRegistrant registrant = new ServiceRegistrant();
        INSTANCE = registrant;
    }
}
