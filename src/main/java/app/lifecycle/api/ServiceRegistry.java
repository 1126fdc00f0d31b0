package app.lifecycle.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The services the modules register, by the interface they serve. Registrants write the shared
 * map while they hold the registry's lock.
 */
public final class ServiceRegistry {
    public static final Companion Companion = new Companion();

    /**
     * Static: every instance shares this one map, yet each has its own lock. Writers exclude each
     * other only through the same instance's lock.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private final Lock lock = new ReentrantLock();

    public final Lock getLock() {
        return lock;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<Class<?>, Object> getServiceMap() {
            return services;
        }
    }
}
