package com.ixnotec.balerion.util;

/**
 * Base of the classes that receive events: between register and unregister, EventBus hands each
 * posted event to the public onEvent method whose parameter type accepts it.
 */
public class EventSubscriber {
    public void register() {
        EventBus.register(this);
    }

    public void unregister() {
        EventBus.unregister(this);
    }
}
