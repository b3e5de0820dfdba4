package com.ixnotec.balerion.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events synchronously, on the posting thread, to the public onEvent(T) methods of the
 * registered subscribers whose parameter type accepts the event. Callers may read result fields
 * of an event back once post returns. A sticky event is also kept, the last one of each class,
 * and handed to subscribers that register later.
 */
public final class EventBus {
    private static final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private static final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Method>> handlers = new ConcurrentHashMap<>();
    private static final ThreadLocal<Object> consumed = new ThreadLocal<>();

    private EventBus() {
    }

    public static void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
            for (Object event : stickyEvents.values()) {
                deliver(subscriber, event);
            }
        }
    }

    public static void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(Object event) {
        Object outer = consumed.get();
        consumed.set(null);
        try {
            for (Object subscriber : subscribers) {
                if (consumed.get() == event) {
                    break;
                }
                deliver(subscriber, event);
            }
        } finally {
            consumed.set(outer);
        }
    }

    public static void postSticky(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public static void removeSticky(Object event) {
        stickyEvents.remove(event.getClass(), event);
    }

    /**
     * Stops the event being posted from reaching the subscribers after the current one, and
     * drops it if it is sticky.
     */
    public static void consume(Object event) {
        consumed.set(event);
        removeSticky(event);
    }

    /** Forgets every subscriber and sticky event; for a new application instance. */
    public static void reset() {
        subscribers.clear();
        stickyEvents.clear();
    }

    private static void deliver(Object subscriber, Object event) {
        for (Method method : handlersOf(subscriber.getClass())) {
            if (method.getParameterTypes()[0].isInstance(event) && subscribers.contains(subscriber)) {
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static List<Method> handlersOf(Class<?> type) {
        List<Method> found = handlers.get(type);
        if (found == null) {
            found = new ArrayList<>();
            for (Method method : type.getMethods()) {
                if (method.getName().equals("onEvent") && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    found.add(method);
                }
            }
            handlers.put(type, found);
        }
        return found;
    }
}
