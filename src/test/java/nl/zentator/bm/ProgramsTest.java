/*
 * Runs two command-line programs against rows loaded from SQL resource files and checks the data
 * they leave. The tests switch the EntityManager that EntityManagerFinderThread associates with
 * the thread between the program's manager and the test's. load executes a resource statement by
 * statement, and rows returns the raw result of a native query.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;
import nl.zentator.bm.batch.MergeWsOrderInSellorder;
import nl.zentator.bm.support.Update;

import org.junit.jupiter.api.Test;

/** The two programs, on the data files the README loads. */
class ProgramsTest extends BmTestBase
{
	/** Runs the statements of an SQL file of src/test/resources. */
	void load(String resource) throws IOException
	{
		try (InputStream lIn = getClass().getResourceAsStream(resource))
		{
			// Comment lines are blanked, then the text is split at a semicolon followed by
			// whitespace that ends at a newline. A semicolon inside a line does not split: a;b;\n
			// stays the single statement a;b.
			String lText = new String(lIn.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
			for (String lStatement : lText.split(";\\s*\\n"))
			{
				// Blank pieces, such as those left where comment lines stood, are skipped.
				if (!lStatement.isBlank()) sql(lStatement);
			}
		}
	}

	List<?> rows(EntityManager entityManager, String query)
	{
		return entityManager.createNativeQuery(query).getResultList();
	}

	@Test
	void mergeWsOrderInSellorderMergesThePaidOrderAndCancelsTheUncollectable() throws IOException
	{
		sql("update ws_order set sellorder_status = 5 where status_id = 2 and sellorder_status = 0"); // other tests' paid orders
		load("/merge-wsorders.sql");
		MergeWsOrderInSellorder.main(new String[0]);
		// The thread is associated with the test's manager again, so the finds below run through
		// em.
		EntityManagerFinderThread.associateWithCurrentThread(em);

		WsOrder lPaid = em.find(WsOrder.class, BigInteger.valueOf(990001));
		assertEquals(WsOrder.SELLORDERSTATUS_SELLORDERED, lPaid.getSellorderStatus());
		assertTrue(lPaid.getSellorderBillnr().startsWith("W"), lPaid.getSellorderBillnr());
		assertEquals(WsOrder.SELLORDERSTATUS_CANCELLED, em.find(WsOrder.class, BigInteger.valueOf(990002)).getSellorderStatus());
		Sellorder lSellorder = lPaid.getSellorder();
		assertEquals(BigInteger.valueOf(5), lSellorder.getRelation().getRelationnr());
		assertEquals(BigInteger.valueOf(3), lSellorder.getZentatorRelation().getRelationnr());
		Object[] lLine = (Object[]) rows(em, "select articlenr, batchtype, _amount from sellorderline where sellordernr = " + lSellorder.getSellordernr()).get(0);
		assertEquals("[990001, 1, 2]", Arrays.toString(lLine));
		Object[] lAllocation = (Object[]) rows(em, "select b.batchnr, b.amount from batchsellorderline b join sellorderline l on l.sellorderlinenr = b.sellorderlinenr where l.sellordernr = " + lSellorder.getSellordernr()).get(0);
		// The allocation amount is the negative of the line's amount: the sale takes 2 from batch
		// 990001.
		assertEquals("[990001, -2]", Arrays.toString(lAllocation));
	}

	@Test
	void updateChangesThePraktikerRelationsOfGroup1029InItsOwnTransaction() throws IOException
	{
		assumeTrue(GraphicsEnvironment.isHeadless()); // with a display it shows its JDialog: the README runs it under Xvfb
		load("/update-praktiker.sql");
		EntityManagerFinderThread.associateWithCurrentThread(null); // as in the program: only its own EntityManager
		assertThrows(HeadlessException.class, () -> Update.main(new String[0])); // new JDialog(), before the rollback
		// Because no manager was associated before the run, this returns the one the program
		// created, with its transaction still open.
		EntityManager lUpdate = EntityManagerFinder.find();
		EntityManagerFinderThread.associateWithCurrentThread(em);
		try
		{
			assertTrue(lUpdate.getTransaction().isActive());
			// Flushing makes the program's pending changes visible to the native queries below.
			lUpdate.flush();
			assertEquals("[update20120116a]", rows(lUpdate, "select t from zzzupdates").toString());
			assertEquals("[[991029, DE000000000], [991030, DE000000000], [991031, DE333]]", rows(lUpdate,
				"select relationnr, btwnummer from relation where relationnr between 991029 and 991031 order by 1").stream().map(r -> Arrays.toString((Object[]) r)).toList().toString());
			assertEquals("[[991029, Koeln, false, false, 1], [991029, Exampletown, true, true, 1], [991030, Bonn, false, false, 1], [991030, Exampletown, true, true, 1], [991031, Bonn, true, true, 1]]",
				rows(lUpdate, "select relationnr, city, active, isbillingdefault, countrycodenr from address where relationnr between 991029 and 991031 order by relationnr, addressnr")
					.stream().map(r -> Arrays.toString((Object[]) r)).toList().toString());
			assertEquals(List.of(69L), rows(lUpdate, "select distinct dwhby from address where relationnr = 991029 and city = 'Exampletown'").stream().map(a -> ((Number) a).longValue()).toList());
		}
		finally
		{
			// Rolling back in finally undoes the program's changes even when an assertion fails.
			lUpdate.getTransaction().rollback();
			BatchContextTest.close(lUpdate);
		}
	}
}
