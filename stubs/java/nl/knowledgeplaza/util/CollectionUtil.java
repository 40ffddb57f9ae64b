// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.CollectionUtil, written for this project.
package nl.knowledgeplaza.util;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** A copy of the list with a null entry added at the end (the "nothing chosen" choice of a selection list). */
    public static <T> List<T> appendNull(List<T> list) {
        List<T> lResult = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        lResult.add(null);
        return lResult;
    }
}
