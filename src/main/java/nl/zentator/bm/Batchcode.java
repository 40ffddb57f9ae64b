/*
 * Batch code entity whose three fixed primary keys 1, 2 and 3 each get a finder and an is-check
 * comparing the batchcode number. The code setter refuses the reserved codes before they reach the
 * inherited setter.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = "batchcode")
public class Batchcode extends nl.zentator.bm.generated.Batchcode
		implements Serializable {

	static final long serialVersionUID = 0L;
	static Logger log4j = Logger.getLogger(Batchcode.class.getName());

	public static final BigInteger BATCHCODENR_UNKNOWN = BigInteger.valueOf(1L);

	public static Batchcode findUnknown() {
		return findByPK(BATCHCODENR_UNKNOWN);
	}

	public boolean isUnknown() {
		// Compares through the constant, so a null batchcode number yields false rather than an
		// exception.
		return BATCHCODENR_UNKNOWN.equals(getBatchcodenr());
	}

	public static final BigInteger BATCHCODENR_CORRECTIE = BigInteger.valueOf(2L);

	public static Batchcode findCorrectie() {
		return findByPK(BATCHCODENR_CORRECTIE);
	}

	public boolean isCorrectie() {
		return BATCHCODENR_CORRECTIE.equals(getBatchcodenr());
	}

	public static final BigInteger BATCHCODENR_TELLING = BigInteger.valueOf(3L);

	public static Batchcode findTelling() {
		return findByPK(BATCHCODENR_TELLING);
	}

	public boolean isTelling() {
		return BATCHCODENR_TELLING.equals(getBatchcodenr());
	}

	@Override
	public void setCode(String pCode) {
		// "SELL", "BUY" and "CREDIT" are refused with the same message, and the comparison is
		// case-sensitive. Null or any other code passes to the inherited setter.
		if ("SELL".equals(pCode)) {
			throw new IllegalArgumentException("Dit is een gereserveerde code: "
					+ pCode);
		}
		if ("BUY".equals(pCode)) {
			throw new IllegalArgumentException("Dit is een gereserveerde code: "
					+ pCode);
		}
		if ("CREDIT".equals(pCode)) {
			throw new IllegalArgumentException("Dit is een gereserveerde code: "
					+ pCode);
		}
		super.setCode(pCode);
	}
}
