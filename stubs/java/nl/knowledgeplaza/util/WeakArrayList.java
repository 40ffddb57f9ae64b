// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.WeakArrayList, written for this project:
// a list that holds its elements through weak references, so listing a listener does not keep it alive.
package nl.knowledgeplaza.util;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakArrayList<E> extends AbstractList<E> {
    private final List<WeakReference<E>> iReferences = new ArrayList<WeakReference<E>>();

    /** The element, or null when it was garbage collected. */
    @Override
    public synchronized E get(int index) {
        return iReferences.get(index).get();
    }

    @Override
    public synchronized int size() {
        return iReferences.size();
    }

    @Override
    public synchronized E set(int index, E element) {
        return iReferences.set(index, new WeakReference<E>(element)).get();
    }

    @Override
    public synchronized void add(int index, E element) {
        iReferences.add(index, new WeakReference<E>(element));
    }

    @Override
    public synchronized E remove(int index) {
        return iReferences.remove(index).get();
    }

    @Override
    public synchronized boolean remove(Object element) {
        int lIndex = indexOf(element);
        if (lIndex < 0) {
            return false;
        }
        iReferences.remove(lIndex);
        return true;
    }

    /** Iterates over a snapshot of the elements still alive. */
    @Override
    public synchronized Iterator<E> iterator() {
        List<E> lAlive = new ArrayList<E>(iReferences.size());
        for (WeakReference<E> lReference : iReferences) {
            E lElement = lReference.get();
            if (lElement != null) {
                lAlive.add(lElement);
            }
        }
        return lAlive.iterator();
    }

    /** Drops the entries whose element was garbage collected. */
    public synchronized void garbageCollect() {
        iReferences.removeIf(r -> r.get() == null);
    }
}
