package com.ixnotec.unpublished.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's service registry: the services one part of the app offers to the
 * others, by name.
 */
public final class ServiceRegistry {
    private static final Map<String, Object> services = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void register(String name, Object service) {
        services.put(name, service);
    }

    /** Drops the service if it is still the one registered under the name. */
    public static void unregister(String name, Object service) {
        services.remove(name, service);
    }

    /** The service registered under the name; null when there is none. */
    public static Object getService(String name) {
        return services.get(name);
    }
}
