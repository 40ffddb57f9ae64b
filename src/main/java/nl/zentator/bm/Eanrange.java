/*
 * Hands out EAN-13 codes one at a time from stored number ranges and keeps those ranges valid. The
 * range-bound setters pass each value through checkAndOptionallyExtendEan, so a start or end
 * stored through them is null or 13 characters with a valid check digit. allocateOne reads ranges
 * through findAllByPrefix, issues the lowest number of the first usable range, and then advances
 * or deletes that range through the shared EntityManager.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.barcode.EAN13Util;
import nl.knowledgeplaza.util.barcode.UPC12Util;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name="eanrange")
public class Eanrange
	extends nl.zentator.bm.generated.Eanrange
	implements Serializable {
	//	Members.
	static final long serialVersionUID = 0;
	static final String	SOURCECODE_VERSION = "$Revision: 1.7 $";
	static Logger log4j = Logger.getLogger(Eanrange.class.getName());

	public static final String EANRANGE_PUBLIC = "87145973";
	public static final String EANRANGE_STORAGE = "20000000";

	@Override
	public void setStart(String pStart) {
		// Validation runs before storing, so a bad value throws IllegalArgumentException and the
		// old start stays in place.
		pStart = checkAndOptionallyExtendEan(pStart);
		super.setStart(pStart);
	}
	/**
	 * Drops the last character, the check digit, and parses the rest; for example 1234567890128
	 * gives 123456789012.
	 */
	public BigInteger getStartAsNumber() {
		String s = getStart();
		return new BigInteger(s.substring(0, s.length() - 1));
	}

	@Override
	public void setEnd(String pEnd) {
		pEnd = checkAndOptionallyExtendEan(pEnd);
		super.setEnd(pEnd);
	}
	public BigInteger getEndAsNumber() {
		String s = getEnd();
		return new BigInteger(s.substring(0, s.length() - 1));
	}

	/**
	 * Returns null when no range with this prefix has numbers left, and otherwise removes the
	 * returned code from its range so it is not issued again.
	 */
	public static String allocateOne(String pPrefix) {
		List<Eanrange> lEanrangeCollection = new ArrayList<Eanrange>(findAllByPrefix(pPrefix));
		for (Eanrange lEanrange: lEanrangeCollection) {
			BigInteger lEanrangeStartAsNumber = lEanrange.getStartAsNumber();
			BigInteger lEanrangeEndAsNumber = lEanrange.getEndAsNumber();
			// A start past the end marks a used-up range, so it is deleted and the next range is
			// tried.
			if (lEanrangeStartAsNumber.compareTo(lEanrangeEndAsNumber) > 0) {
				// Toss 'm.
				EntityManagerFinder.find().remove(lEanrange);
				continue;
			}
			// Get check digit and new EAN.
			int lCheckDigit = EAN13Util.determineCheckDigit(lEanrangeStartAsNumber.toString());
			String lEan = lEanrangeStartAsNumber.toString() + lCheckDigit;
			// After the check above, only a start equal to the end reaches the first branch.
			if (lEanrangeStartAsNumber.compareTo(lEanrangeEndAsNumber) >= 0) {
				// This is the last one. Now toss this range.
				EntityManagerFinder.find().remove(lEanrange);
			} else {
				// This is not the last, so save the new start number for the next time around.
				lEanrangeStartAsNumber = lEanrangeStartAsNumber.add(BigInteger.ONE);
				// Example: start 123456789012 becomes 123456789013 and is stored as 1234567890135;
				// setStart validates it again.
				lEanrange.setStart(lEanrangeStartAsNumber.toString() + EAN13Util.determineCheckDigit(lEanrangeStartAsNumber.toString()));
				lEanrange = EntityManagerFinder.find().merge(lEanrange);
			}
			return lEan;
		}
		// Nothing found !!!
		return null;
	}

	public static String checkAndOptionallyExtendEan(String pEan) {
		if (pEan == null) {
			return pEan;
		}
		if (pEan.length() != 13) {
			throw new IllegalArgumentException("EAN moet 13 tekens bevatten: " + pEan);
		}
		// A leading zero is read as a UPC-12 code and checked on the other 12 characters, with no
		// x substitution.
		if (pEan.startsWith("0")) {
			if (UPC12Util.validate(pEan.substring(1)) == false) {
				throw new IllegalArgumentException("UPC12: Check digit klopt niet: " + pEan);
			}
		} else {
			if (pEan.toLowerCase().endsWith("x")) {
				// Example: 123456789012X becomes 1234567890128, which then passes validation.
				pEan = pEan.substring(0, 12) + EAN13Util.determineCheckDigit(pEan.substring(0, 12));
			}
			if (EAN13Util.validate(pEan) == false) {
				throw new IllegalArgumentException("EAN13: Check digit klopt niet: " + pEan);
			}
		}
		return pEan;
	}

	public static List<Eanrange> findAllByPrefix(String pPrefix) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null)
			return null;
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// Ordering by the 13-character string matches numeric order, so allocateOne issues from
		// the lowest range first.
		Query lQuery = lEntityManager.createQuery("select t from Eanrange t where t.iStart like :prefix order by t.iStart");
		lQuery.setParameter("prefix", pPrefix + "%");
		List lList = lQuery.getResultList();
		return lList;
	}

}
