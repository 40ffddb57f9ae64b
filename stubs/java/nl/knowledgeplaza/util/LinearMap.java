// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.LinearMap, written for this project:
// a map that keeps its entries in the order they were put.
package nl.knowledgeplaza.util;

import java.util.LinkedHashMap;

public class LinearMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;
}
