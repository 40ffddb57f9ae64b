// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.GenericsUtil, written for this project:
// collection factories whose type arguments are inferred from the assignment.
package nl.knowledgeplaza.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public final class GenericsUtil {
    private GenericsUtil() {
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<T>();
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }

    public static <K, V> WeakHashMap<K, V> newWeakHashMap() {
        return new WeakHashMap<K, V>();
    }
}
