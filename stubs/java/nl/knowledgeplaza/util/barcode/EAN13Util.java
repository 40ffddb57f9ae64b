// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.barcode.EAN13Util, written for this
// project: the EAN-13 (GTIN) check digit.
package nl.knowledgeplaza.util.barcode;

public final class EAN13Util {
    private EAN13Util() {
    }

    /**
     * The check digit for the digits before it (12 for an EAN-13; fewer are taken as having leading zeros):
     * counting from the right, digits get weight 3, 1, 3, ...; the check digit tops the sum up to a multiple of 10.
     */
    public static int determineCheckDigit(String digits) {
        if (digits == null || !digits.matches("\\d+")) {
            throw new IllegalArgumentException("Not a number: " + digits);
        }
        int lSum = 0;
        for (int i = digits.length() - 1, lWeight = 3; i >= 0; i--, lWeight = 4 - lWeight) {
            lSum += (digits.charAt(i) - '0') * lWeight;
        }
        return (10 - lSum % 10) % 10;
    }

    /** 13 digits whose last is the check digit of the first 12. */
    public static boolean validate(String ean) {
        return hasValidCheckDigit(ean, 13);
    }

    static boolean hasValidCheckDigit(String code, int length) {
        return code != null && code.length() == length && code.matches("\\d+")
                && determineCheckDigit(code.substring(0, length - 1)) == code.charAt(length - 1) - '0';
    }
}
