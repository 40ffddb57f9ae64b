/*
 * Checks the persistence setup against the database. Every entity of the metamodel must query
 * without error, and edits must reach the history tables. A factory built from a user name and
 * password must connect. Configuration missing a JDBC setting must fail and name that setting.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.metamodel.EntityType;

import org.junit.jupiter.api.Test;

/** Connection through the project's driver chain, deployment of every entity, history, missing settings. */
class ConnectionTest extends BmTestBase
{
	@Test
	void everyEntityOfThePersistenceUnitDeploysAndReads()
	{
		int lCount = 0;
		for (EntityType<?> lEntityType : cEntityManagerFactory.getMetamodel().getEntities())
		{
			// A select per entity forces each mapping to reach its table, so a wrong table or
			// column fails with that entity's name in the query.
			em.createQuery("select t from " + lEntityType.getName() + " t").getResultList();
			lCount++;
		}
		// Both the literal count and the size of BM.cEntityClasses must match, so adding an entity
		// means changing this number too.
		assertEquals(190, lCount);
		assertEquals(BM.cEntityClasses.size(), lCount);
	}

	@Test
	void persistedArticleAndAddressAreFoundWithTheirHistory()
	{
		Article lArticle = article("history " + unique());
		Address lAddress = new Address();
		lAddress.setRelation(relation("history"));
		lAddress.setCity("Utrecht");
		persist(lAddress);
		// The city changes in a second transaction so that the history table gets a second row:
		// Utrecht, then Delft, ordered by hstvalidfrom.
		em.getTransaction().begin();
		lAddress.setCity("Delft");
		em.getTransaction().commit();
		// Clearing the context makes the finds below read from the database instead of returning
		// the objects already held.
		em.clear();

		assertEquals(lArticle.getDescription(), Article.findByPK(lArticle.getArticlenr()).getDescription());
		assertEquals("Delft", em.find(Address.class, lAddress.getAddressnr()).getCity());
		List<?> lCities = em.createNativeQuery("select city from reindershst:address where addressnr = " + lAddress.getAddressnr() + " order by hstvalidfrom").getResultList();
		assertEquals(List.of("Utrecht", "Delft"), lCities);
		// The article was only inserted, so its history holds exactly one row.
		assertEquals(1, ((Number) em.createNativeQuery("select count(*) from reindershst:article where articlenr = " + lArticle.getArticlenr()).getSingleResult()).intValue());
		assertEquals(Employee.cInformixEmployeenr.longValue(), ((Number) em.createNativeQuery("select dwhby from article where articlenr = " + lArticle.getArticlenr()).getSingleResult()).longValue());
	}

	@Test
	void theInformixDriverNamedByTheCodeReachesTheStandIn()
	{
		// The manager is closed before its factory.
		EntityManagerFactory lFactory = BM.createEntityManagerFactory("zentator", "zentator");
		EntityManager lEntityManager = BM.createEntityManager(lFactory);
		assertEquals("zentator", BM.getUsernameFor(lEntityManager));
		assertNotNull(lEntityManager.createQuery("select count(t) from Article t").getSingleResult());
		lEntityManager.close();
		lFactory.close();
	}

	@Test
	void eachMissingSettingIsReported()
	{
		String[] lKeys = { "JdbcDriver", "JdbcUrl", "JdbcUser", "JdbcPassword" };
		for (int i = 0; i < lKeys.length; i++)
		{
			String lMissing = lKeys[i];
			// For key i only the keys before it are set, under a prefix of its own; for i = 2,
			// Missing2.JdbcDriver and Missing2.JdbcUrl exist, so JdbcUser is the first one missing
			// and must be named.
			for (int j = 0; j < i; j++)
			{
				System.setProperty("Missing" + i + "." + lKeys[j], "x");
			}
			String lPrefix = "Missing" + i;
			IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> BM.createEntityManagerFactoryFromConfiguration(lPrefix));
			assertEquals(lMissing + " not defined in configuration", e.getMessage());
		}
	}
}
