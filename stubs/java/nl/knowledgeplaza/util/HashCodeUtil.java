// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.HashCodeUtil, written for this project.
package nl.knowledgeplaza.util;

public final class HashCodeUtil {
    private HashCodeUtil() {
    }

    /** Folds the hash code of value (0 for null) into the running seed. */
    public static int hash(int seed, Object value) {
        return 37 * seed + (value == null ? 0 : value.hashCode());
    }
}
