// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.math.NumberUtil, written for this project:
// comparisons of any two Numbers by value. A null compares as unknown: only equal(null, null) is true.
package nl.knowledgeplaza.math;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberUtil {
    private NumberUtil() {
    }

    public static boolean equal(Number a, Number b) {
        return a == null ? b == null : b != null && compare(a, b) == 0;
    }

    public static boolean greater(Number a, Number b) {
        return a != null && b != null && compare(a, b) > 0;
    }

    public static boolean equalOrGreater(Number a, Number b) {
        return a != null && b != null && compare(a, b) >= 0;
    }

    public static boolean less(Number a, Number b) {
        return a != null && b != null && compare(a, b) < 0;
    }

    public static boolean lessOrEqual(Number a, Number b) {
        return a != null && b != null && compare(a, b) <= 0;
    }

    private static int compare(Number a, Number b) {
        return toBigDecimal(a).compareTo(toBigDecimal(b));
    }

    private static BigDecimal toBigDecimal(Number n) {
        if (n instanceof BigDecimal) {
            return (BigDecimal) n;
        }
        if (n instanceof BigInteger) {
            return new BigDecimal((BigInteger) n);
        }
        if (n instanceof Fraction) {
            return ((Fraction) n).bigDecimalValue();
        }
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return BigDecimal.valueOf(n.longValue());
        }
        return new BigDecimal(n.toString());
    }
}
