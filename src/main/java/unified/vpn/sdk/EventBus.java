/*
 * Synchronous in-process event bus: post calls every registered listener on the posting thread, in
 * registration order.
 */
package unified.vpn.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class EventBus {
    /**
     * The copy-on-write list lets listeners register while a post is running; that post sees the
     * list as it was when the post started.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    void register(EventListener listener) {
        listeners.add(listener);
    }

    void post(Object event) {
        for (EventListener listener : listeners) {
            // A throwing listener ends the post, and its exception reaches the poster.
            listener.onReceiveEvent(event);
        }
    }

    interface EventListener {
        void onReceiveEvent(Object event);
    }
}
