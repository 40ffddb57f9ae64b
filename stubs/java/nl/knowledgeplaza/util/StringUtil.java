// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.StringUtil, written for this project.
package nl.knowledgeplaza.util;

import java.util.StringJoiner;
import java.util.StringTokenizer;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isEmptyWhitespace(String value) {
        return value == null || value.isBlank();
    }

    public static String ifEmpty(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /** An optional sign followed by digits only. */
    public static boolean isInteger(String value) {
        return value != null && value.matches("[-+]?\\d+");
    }

    /** Only the characters of value that occur in allowedCharacters. */
    public static String filter(String value, String allowedCharacters) {
        if (value == null) {
            return null;
        }
        StringBuilder lResult = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (allowedCharacters.indexOf(c) >= 0) {
                lResult.append(c);
            }
        }
        return lResult.toString();
    }

    /** The values that are not empty, separated by separator. */
    public static String makeCSVOfNonEmpty(String separator, String... values) {
        StringJoiner lJoiner = new StringJoiner(separator);
        for (String lValue : values) {
            if (isNotEmpty(lValue)) {
                lJoiner.add(lValue);
            }
        }
        return lJoiner.toString();
    }

    /** Left-padded with pad up to length (a longer value stays as it is). */
    public static String prepad(String value, int length, char pad) {
        StringBuilder lResult = new StringBuilder(value == null ? "" : value);
        while (lResult.length() < length) {
            lResult.insert(0, pad);
        }
        return lResult.toString();
    }

    /** The last count characters (all of a shorter value). */
    public static String right(String value, int count) {
        return value == null || value.length() <= count ? value : value.substring(value.length() - count);
    }

    /** Split on any of the delimiter characters; empty tokens are dropped. */
    public static String[] tokenizeDelimitedToArray(String value, String delimiters) {
        if (value == null) {
            return new String[0];
        }
        StringTokenizer lTokenizer = new StringTokenizer(value, delimiters);
        String[] lResult = new String[lTokenizer.countTokens()];
        for (int i = 0; i < lResult.length; i++) {
            lResult[i] = lTokenizer.nextToken();
        }
        return lResult;
    }
}
