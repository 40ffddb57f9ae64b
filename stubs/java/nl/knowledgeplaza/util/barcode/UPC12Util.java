// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.barcode.UPC12Util, written for this
// project: the UPC-A check digit (the same GTIN rule as EAN-13, over 11 digits).
package nl.knowledgeplaza.util.barcode;

public final class UPC12Util {
    private UPC12Util() {
    }

    /** 12 digits whose last is the check digit of the first 11. */
    public static boolean validate(String upc) {
        return EAN13Util.hasValidCheckDigit(upc, 12);
    }
}
