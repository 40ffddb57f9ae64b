// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.ListenerHandler, written for this project:
// a typed listener list; subclasses say how one listener is told about an event in fire(listener, event).
package nl.knowledgeplaza.util;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerHandler<L, E> implements Serializable {
    private static final long serialVersionUID = 1L;

    private final CopyOnWriteArrayList<L> iListeners = new CopyOnWriteArrayList<L>();

    public L add(L listener) {
        iListeners.addIfAbsent(listener);
        return listener;
    }

    public L remove(L listener) {
        iListeners.remove(listener);
        return listener;
    }

    /** Tells every listener, in the order they were added. */
    public void fire(E event) {
        for (L lListener : iListeners) {
            fire(lListener, event);
        }
    }

    public abstract void fire(L listener, E event);
}
