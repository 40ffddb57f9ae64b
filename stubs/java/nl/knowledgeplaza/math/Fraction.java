// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.math.Fraction, written for this project:
// an exact rational number (BigInteger numerator/denominator, always reduced, denominator > 0).
package nl.knowledgeplaza.math;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

public final class Fraction extends Number {
    private static final long serialVersionUID = 1L;

    public static final Fraction ZERO = new Fraction(BigInteger.ZERO, BigInteger.ONE);

    private final BigInteger iNumerator;
    private final BigInteger iDenominator;

    private Fraction(BigInteger numerator, BigInteger denominator) {
        if (denominator.signum() == 0) {
            throw new ArithmeticException("Division by zero");
        }
        if (denominator.signum() < 0) {
            numerator = numerator.negate();
            denominator = denominator.negate();
        }
        BigInteger lGcd = numerator.gcd(denominator);
        if (lGcd.signum() != 0 && !lGcd.equals(BigInteger.ONE)) {
            numerator = numerator.divide(lGcd);
            denominator = denominator.divide(lGcd);
        }
        iNumerator = numerator;
        iDenominator = denominator;
    }

    /** Exact value of an Integer, Long, BigInteger, BigDecimal, Fraction (Double/Float via their decimal form). */
    public static Fraction valueOf(Number value) {
        if (value == null) {
            throw new NullPointerException("Fraction of null");
        }
        if (value instanceof Fraction) {
            return (Fraction) value;
        }
        if (value instanceof BigInteger) {
            return new Fraction((BigInteger) value, BigInteger.ONE);
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return new Fraction(BigInteger.valueOf(value.longValue()), BigInteger.ONE);
        }
        BigDecimal lDecimal = value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(value.toString());
        return lDecimal.scale() <= 0
                ? new Fraction(lDecimal.toBigIntegerExact(), BigInteger.ONE)
                : new Fraction(lDecimal.unscaledValue(), BigInteger.TEN.pow(lDecimal.scale()));
    }

    public Fraction add(Number value) {
        Fraction o = valueOf(value);
        return new Fraction(iNumerator.multiply(o.iDenominator).add(o.iNumerator.multiply(iDenominator)), iDenominator.multiply(o.iDenominator));
    }

    public Fraction multiply(Number value) {
        Fraction o = valueOf(value);
        return new Fraction(iNumerator.multiply(o.iNumerator), iDenominator.multiply(o.iDenominator));
    }

    public Fraction div(Number value) {
        Fraction o = valueOf(value);
        return new Fraction(iNumerator.multiply(o.iDenominator), iDenominator.multiply(o.iNumerator));
    }

    public Fraction divide(Number value) {
        return div(value);
    }

    public boolean isZero() {
        return iNumerator.signum() == 0;
    }

    /** Exact when the decimal expansion ends, else rounded to 16 significant digits. */
    public BigDecimal bigDecimalValue() {
        BigDecimal lNumerator = new BigDecimal(iNumerator), lDenominator = new BigDecimal(iDenominator);
        try {
            return lNumerator.divide(lDenominator);
        } catch (ArithmeticException e) {
            return lNumerator.divide(lDenominator, MathContext.DECIMAL64);
        }
    }

    /** roundingMode: one of the BigDecimal.ROUND_* constants. */
    public BigDecimal bigDecimalValue(int scale, int roundingMode) {
        return new BigDecimal(iNumerator).divide(new BigDecimal(iDenominator), scale, RoundingMode.valueOf(roundingMode));
    }

    /** Truncated towards zero. */
    public BigInteger bigIntegerValue() {
        return iNumerator.divide(iDenominator);
    }

    @Override
    public int intValue() {
        return bigIntegerValue().intValue();
    }

    @Override
    public long longValue() {
        return bigIntegerValue().longValue();
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        return bigDecimalValue().doubleValue();
    }

    @Override
    public String toString() {
        return iDenominator.equals(BigInteger.ONE) ? iNumerator.toString() : iNumerator + "/" + iDenominator;
    }
}
