/*
 * Checks the batch programs' EntityManager. BM.createEntityManagerFactoryFromConfigurationForBatch
 * binds a new one to the thread and sets the global dwhby to the employee named like the OS user,
 * or to Employee.cInformixEmployeenr when none has that name. BM.runAsBatch runs a task with its
 * own EntityManager, then rolls back and closes it. Both tests rebind em afterwards, so the base
 * class's cleanup and later lookups use the test's EntityManager again.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;

import org.junit.jupiter.api.Test;

/** The batch programs' EntityManager and runAsBatch. */
class BatchContextTest extends BmTestBase
{
	@Test
	void theBatchEntityManagerServesTheApplicationAndWritesAsTheUsersEmployee()
	{
		String lUser = System.getProperty("user.name");
		Employee lEmployee = new Employee();
		lEmployee.setName("batch" + unique());
		persist(lEmployee);
		// Unbinding em first lets the assertSame checks show that the batch call bound its own
		// EntityManager.
		EntityManagerFinderThread.associateWithCurrentThread(null);
		try
		{
			// The real user.name is restored in finally.
			System.setProperty("user.name", lEmployee.getName());
			EntityManager lBatch = BM.createEntityManagerFactoryFromConfigurationForBatch();
			assertSame(lBatch, EntityManagerFinder.find());
			assertEquals(lEmployee.getEmployeenr(), AbstractBean.getGlobalDwhby());
			lBatch.getTransaction().begin();
			Article lArticle = new Article();
			lArticle.fillMandatoryPropertiesWithDefaultValues();
			lBatch.persist(lArticle);
			lBatch.getTransaction().commit();
			// em sees the row because the batch transaction committed, and its dwhby is the
			// employee's number.
			assertEquals(lEmployee.getEmployeenr().longValue(), ((Number) em.createNativeQuery("select dwhby from article where articlenr = " + lArticle.getArticlenr()).getSingleResult()).longValue());
			close(lBatch);

			System.setProperty("user.name", "nobody" + unique()); // no such employee: 31
			EntityManager lSecond = BM.createEntityManagerFactoryFromConfigurationForBatch();
			assertSame(lSecond, EntityManagerFinder.find());
			assertEquals(Employee.cInformixEmployeenr, AbstractBean.getGlobalDwhby());
			close(lSecond);
		}
		finally
		{
			System.setProperty("user.name", lUser);
			EntityManagerFinderThread.associateWithCurrentThread(em);
		}
	}

	/**
	 * Closes the factory as well as the EntityManager, so neither stays open after the test.
	 */
	static void close(EntityManager entityManager)
	{
		EntityManagerFactory lFactory = entityManager.getEntityManagerFactory();
		entityManager.close();
		lFactory.close();
	}

	@Test
	void runAsBatchUsesItsOwnEntityManagerThenRollsBackAndCloses()
	{
		String lDescription = "run as batch " + unique();
		// The one-element array lets the lambda hand out the EntityManager it found.
		EntityManager[] lSeen = new EntityManager[1];
		Article lArticle = BM.runAsBatch(() -> {
			lSeen[0] = EntityManagerFinder.find();
			Article lNew = new Article();
			lNew.fillMandatoryPropertiesWithDefaultValues();
			lNew.setDescription(lDescription);
			lSeen[0].getTransaction().begin();
			lSeen[0].persist(lNew);
			lSeen[0].flush();
			return lNew;
		});
		// em is bound again so findByPK and later code use the test's EntityManager.
		EntityManagerFinderThread.associateWithCurrentThread(em);
		assertNotSame(em, lSeen[0]);
		assertFalse(lSeen[0].isOpen());
		// The flush gave the article a number, but nothing was committed.
		assertNotNull(lArticle.getArticlenr());
		assertNull(Article.findByPK(lArticle.getArticlenr())); // rolled back

		// A checked exception from the task comes out wrapped in a RuntimeException whose cause is
		// the original.
		RuntimeException e = assertThrows(RuntimeException.class, () -> BM.runAsBatch(() -> {
			throw new Exception("failed inside");
		}));
		assertEquals("failed inside", e.getCause().getMessage());

		// runAsBatch does not set the global dwhby: a write fails unless a program set it before
		AbstractBean.cGlobalDwhby = null;
		e = assertThrows(RuntimeException.class, () -> BM.runAsBatch(() -> {
			EntityManagerFinder.find().getTransaction().begin();
			EntityManagerFinder.find().persist(new Article());
			EntityManagerFinder.find().flush();
			return null;
		}));
		assertEquals("Cannot set Dwhby, because GlobalDwhby is not set.", e.getCause().getMessage());
	}
}
