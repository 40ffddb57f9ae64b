// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.ObjectUtil, written for this project:
// null-safe helpers.
package nl.knowledgeplaza.util;

import java.util.Objects;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    /** Two nulls are equal. */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** null sorts before any value. */
    public static <T extends Comparable<? super T>> int compareTo(T a, T b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    public static <T> T ifNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
