/*
 * Runs a one-off data update against the database inside a single JPA transaction. main reads the
 * JDBC settings from Configuration, asks for the password in a dialog when none is configured,
 * then builds the entity manager and registers it with EntityManagerFinderSingleton before any
 * entity lookup. It writes a marker row to zzzupdates and gives matching relations of one relation
 * group a new default billing address. Finally it shows the collected messages and commits only
 * when there are none.
 */
package nl.zentator.bm.support;

import com.informix.jdbc.IfxDriver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.configuration.Configuration;
import nl.knowledgeplaza.util.jdbc.Connection;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderSingleton;
import nl.zentator.bm.AbstractBean;
import nl.zentator.bm.Address;
import nl.zentator.bm.BM;
import nl.zentator.bm.Relation;
import nl.zentator.bm.Relationgroup;

import org.apache.log4j.Logger;

/**
 * Handel om eenmalige aanpassingen (update-scripts) in de database door te
 * voeren.
 */
public class Update
	{
	static Logger log4j = Logger.getLogger(Connection.class.getName() + ".sql");

	static class Entry
		{
		String prefix;
		BigDecimal oldValue;
		BigDecimal newValue;

		public Entry(String prefix, BigDecimal oldValue, BigDecimal newValue)
			{
			this.prefix = prefix;
			this.oldValue = oldValue;
			this.newValue = newValue;
			}
		}

	public static void main(String[] args)
		{
		// Identifier of this update run; it appears in the password prompt and in the marker row
		// written to zzzupdates.
		final String lId = "20120116a";

		Configuration lConfiguration = new Configuration();
		final String lJdbcUrl = lConfiguration.get(Update.class, "JdbcUrl");
		final String lJdbcUsr = lConfiguration.get(Update.class, "JdbcUser");
		String lJdbcPwd = lConfiguration.get(Update.class, "JdbcPassword");
		// Falls back to a dialog when the configuration has no password; cancelling the dialog
		// yields null, and the next check then ends main before any connection is made.
		if (lJdbcPwd == null)
			lJdbcPwd = JOptionPane.showInputDialog(null, lId + " on " + lJdbcUsr + "@" + lJdbcUrl + "\n\n"
					+ "password?", "FF checken", JOptionPane.QUESTION_MESSAGE);
		if (lJdbcPwd == null)
			return;

		EntityManagerFactory lEntityManagerFactory = BM.createEntityManagerFactory(IfxDriver.class, lJdbcUrl,
				lJdbcUsr, lJdbcPwd);
		EntityManager lEntityManager = BM.createEntityManager(lEntityManagerFactory);

		// Makes lEntityManager the one EntityManagerFinderSingleton hands out, before any of the
		// entity lookups below run.
		EntityManagerFinderSingleton.register();
		EntityManagerFinderSingleton.setEntityManager(lEntityManager);
		AbstractBean.setGlobalDwhby(BigInteger.valueOf(69));

		lEntityManager.getTransaction().begin();
		// The marker row is inserted inside the same transaction, so it is kept or undone together
		// with the address changes.
		lEntityManager.createNativeQuery("insert into zzzupdates(t) values('update" + lId + "')").executeUpdate();

		List<String> lMessages = GenericsUtil.newArrayList();
		int lCnt = 0;

		Relationgroup lRelationgroup = Relationgroup.findByPK(1029);
		// Only relations of the group whose lowercased name starts with the given prefix are
		// changed; the others are left untouched.
		for (Relation lRelation: lRelationgroup.getRelationsWhereIAmRelationgroup())
			if (lRelation.getName().toLowerCase().startsWith("praktiker"))
				{
				lRelation.setBtwnummer("DE000000000");
				// The current default billing address is not removed but loses its billing-default
				// flag and is deactivated.
				Address lOldAddress = lRelation.getDefaultAddressBilling();
				lOldAddress.setIsbillingdefault(false);
				lOldAddress.setActive(false);
				Address lAddress = new Address();
				lAddress.setRelation(lRelation);
				lAddress.setStreet("Example Street 1");
				lAddress.setZip("00000");
				lAddress.setCity("Exampletown");
				lAddress.setAddressname("Example Trading Company 0000000000000");
				// The new address takes only the country code from the old one; every other field
				// is set explicitly here.
				lAddress.setCountrycode(lOldAddress.getCountrycode());
				lAddress.setIsbilling(true);
				lAddress.setIsbillingdefault(true);
				lAddress.setActive(true);
				lEntityManager.persist(lAddress);

				lCnt++;
				// lCnt counts the changed relations; each one is printed with its running number
				// and relation number.
				System.out.println("!!! "+lCnt+" "+lRelation.getRelationnr());
				}

		// always roll back, so the changes can be reviewed first
		lMessages.add(0, "Force rollback");
		// Because the rollback message was just added at index 0, the list is never empty here, so
		// the dialog always opens; it is not modal, so setVisible returns at once and the code
		// carries on.
		if (lMessages.size() > 0)
			{
			JDialog lJDialog = new JDialog();
			lJDialog.add(new JScrollPane(new JList<Object>(lMessages.toArray())));
			lJDialog.pack();
			lJDialog.setVisible(true);
			}

		// Commit happens only with an empty message list; with the forced message present the
		// transaction is rolled back, undoing the marker row as well.
		if (lMessages.size() == 0)
			lEntityManager.getTransaction().commit();
		else
			lEntityManager.getTransaction().rollback();

		// The entity manager is closed before the factory that created it.
		lEntityManager.close();
		lEntityManagerFactory.close();
		}
	}
