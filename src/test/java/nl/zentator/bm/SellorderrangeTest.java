/*
 * Tests how sell-order numbers are handed out from, and reclaimed into, per-prefix ranges in the
 * sellorderrange table, using prefix Q and a fixed calendar so that every number starts with Q, 31
 * and week 25. The BeforeEach deletes all Q ranges, so each test starts with none. allocate runs
 * each allocation in its own transaction. ranges reads back the Q31 ranges as from-to text, lowest
 * first.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sell-order number ranges (prefix + YY + ISO week + 5-digit sequence). */
class SellorderrangeTest extends BmTestBase
{
	/** A Wednesday in ISO week 25 of 2031. */
	static final Calendar JUNE_2031 = new GregorianCalendar(2031, Calendar.JUNE, 18);

	@BeforeEach
	void noRangesForPrefixQ()
	{
		sql("delete from sellorderrange where prefix like 'Q%'");
	}

	private String allocate()
	{
		em.getTransaction().begin();
		String lNumber = Sellorderrange.allocateOneFor("Q", JUNE_2031);
		em.getTransaction().commit();
		return lNumber;
	}

	private List<?> ranges()
	{
		return em.createNativeQuery("select \"from\" || '-' || \"to\" from sellorderrange where prefix = 'Q31' order by \"from\"").getResultList();
	}

	@Test
	void allocateCreatesARangeNumbersOnAndUsesAReclaimedNumberFirst()
	{
		// The first call creates the range and hands out sequence 0, so Q + 31 + 25 + 00000; after
		// two calls the range left is 2-99999.
		assertEquals("Q312500000", allocate());
		assertEquals("Q312500001", allocate());
		assertEquals(List.of("2-99999"), ranges());

		em.getTransaction().begin();
		// Reclaiming returns null and stores sequence 0 as its own one-number range 0-0 under Q31,
		// ahead of 2-99999, which findFirstInLineFor then picks.
		assertNull(Sellorderrange.reclaim("Q310900000"));
		em.getTransaction().commit();
		assertEquals(List.of("0-0", "2-99999"), ranges());
		assertEquals(0, Sellorderrange.findFirstInLineFor("Q31").getFrom().intValue());

		assertEquals("Q312500000", allocate()); // the exhausted one-number range is deleted
		assertEquals(List.of("2-99999"), ranges());
		assertEquals("Q312500002", allocate());
	}

	@Test
	void anInvalidPrefixNoCalendarOrANumberStillInARangeIsRefused()
	{
		for (String lPrefix : new String[] { null, "", "QQ" })
		{
			assertEquals("Prefix is not valid: " + lPrefix, assertThrows(IllegalArgumentException.class, () -> Sellorderrange.findOrCreate(lPrefix, JUNE_2031)).getMessage());
		}
		assertThrows(IllegalArgumentException.class, () -> Sellorderrange.allocateOneFor("QQ", JUNE_2031));
		assertEquals("Calendar is mandatory", assertThrows(IllegalArgumentException.class, () -> Sellorderrange.findOrCreate("Q", null)).getMessage());
		assertThrows(NullPointerException.class, () -> Sellorderrange.allocateOneFor("Q", null)); // clones the calendar before the check

		allocate();
		Sellorderrange lRange = Sellorderrange.findFirstInLineFor("Q31");
		// After one allocation the range is 1-99999, so sequence 5 still lies inside it and
		// reclaiming it is refused.
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> Sellorderrange.reclaim("Q312500005"));
		assertEquals("The number Q312500005 is already encapsulated in range " + lRange.getSellorderrangenr(), e.getMessage());
		assertNull(Sellorderrange.findFirstInLineFor("Q99"));
	}
}
