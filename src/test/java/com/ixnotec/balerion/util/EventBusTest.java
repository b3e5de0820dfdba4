/*
 * Recorder subscribes through a method whose parameter type, Base, picks the events it gets, and
 * it records each one. The tests check that delivery happens before post returns, that sticky
 * events reach later subscribers until removed, and that a consumed event goes no further.
 * EventBus is static, so the After method resets it and nothing carries into the next test.
 */
package com.ixnotec.balerion.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The delivery rules the parts rely on: by parameter type, synchronous, sticky, consumed.
 */
public class EventBusTest {
    /**
     * answered lets a test see that the subscriber ran before post returned.
     */
    static class Base {
        boolean answered;
    }

    static class Sub extends Base {
    }

    public static class Recorder extends EventSubscriber {
        final List<Object> received = new ArrayList<>();
        boolean consume;

        /**
         * Consumes the event when consume is set, which stops it reaching any other subscriber.
         */
        public void onEvent(Base event) {
            received.add(event);
            event.answered = true;
            if (consume) {
                EventBus.consume(event);
            }
        }
    }

    @After
    public void reset() {
        EventBus.reset();
    }

    @Test
    public void deliversByParameterTypeBeforePostReturns() {
        Recorder recorder = new Recorder();
        recorder.register();
        Sub event = new Sub();
        EventBus.post(event);
        // A String is not a Base, so it must not reach the recorder.
        EventBus.post("not a Base");
        assertTrue(event.answered);
        assertEquals(List.of(event), recorder.received);

        recorder.unregister();
        // After unregister nothing more arrives, so the count stays at 1.
        EventBus.post(new Sub());
        assertEquals(1, recorder.received.size());
    }

    @Test
    public void stickyEventReachesLaterSubscribersUntilRemoved() {
        Base event = new Base();
        EventBus.postSticky(event);
        Recorder late = new Recorder();
        late.register();
        assertEquals(List.of(event), late.received);

        // Once removed, the sticky event is no longer handed to new subscribers.
        EventBus.removeSticky(event);
        Recorder later = new Recorder();
        later.register();
        assertTrue(later.received.isEmpty());
    }

    @Test
    public void consumedEventStopsAtTheConsumer() {
        Recorder first = new Recorder();
        first.consume = true;
        Recorder second = new Recorder();
        first.register();
        second.register();
        // first, registered earlier, gets the event and consumes it, so second never sees it.
        EventBus.postSticky(new Base());
        assertEquals(1, first.received.size());
        assertTrue(second.received.isEmpty());

        Recorder late = new Recorder();
        // A consumed sticky event is not kept for later subscribers either.
        late.register();
        assertTrue(late.received.isEmpty());
    }
}
