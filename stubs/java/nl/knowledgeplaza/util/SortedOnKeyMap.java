// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.SortedOnKeyMap, written for this project:
// a map kept sorted on its keys by the given comparator (which decides about null keys too).
package nl.knowledgeplaza.util;

import java.util.Comparator;
import java.util.TreeMap;

public class SortedOnKeyMap<K, V> extends TreeMap<K, V> {
    private static final long serialVersionUID = 1L;

    public SortedOnKeyMap(Comparator<? super K> comparator) {
        super(comparator);
    }
}
