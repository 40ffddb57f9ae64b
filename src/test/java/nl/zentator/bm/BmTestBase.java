package nl.zentator.bm;

import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Opens the EntityManager the way the programs do (BM, settings file, driver chain to the database stand-in) and
 * binds it to the test's thread. The base rows the code names by number are made once.
 */
public abstract class BmTestBase
{
	/**
	 * One factory for all tests in the JVM, made by the first test.
	 */
	static EntityManagerFactory cEntityManagerFactory;
	/**
	 * The seed is the current milliseconds modulo 10^6, times 1000, e.g. 123456789 ms gives
	 * 456789000. It stays below 10^9.
	 */
	static final AtomicLong cUnique = new AtomicLong(System.currentTimeMillis() % 1000000 * 1000);

	protected EntityManager em;

	@BeforeEach
	void openEntityManager()
	{
		if (cEntityManagerFactory == null)
		{
			cEntityManagerFactory = BM.createEntityManagerFactoryFromConfiguration();
		}
		em = BM.createEntityManager(cEntityManagerFactory);
		EntityManagerFinderThread.register();
		EntityManagerFinderThread.associateWithCurrentThread(em);
		// Clears tokens such as "IO" that an earlier test may have set.
		BM.clearAllSecurityTokensEntityManager();
		// The informix employee must exist and be the global dwhby before any write. This also
		// undoes a test that set it to null.
		if (Employee.findByPK(Employee.cInformixEmployeenr) == null)
		{
			sql("insert into employee(employeenr, name) values(" + Employee.cInformixEmployeenr + ", 'informix')");
		}
		AbstractBean.setGlobalDwhby(Employee.cInformixEmployeenr);
	}

	@AfterEach
	void closeEntityManager()
	{
		// A test that failed or threw inside a transaction leaves it open.
		if (em.getTransaction().isActive())
		{
			em.getTransaction().rollback();
		}
		em.close();
		EntityManagerFinderThread.associateWithCurrentThread(null);
	}

	/** A number no other test uses, for codes, names and keys of the rows a test makes. */
	protected static BigInteger unique()
	{
		return BigInteger.valueOf(cUnique.incrementAndGet());
	}

	/** Runs native SQL in its own committed transaction (or in the active one). */
	protected int sql(String statement)
	{
		boolean lOwn = !em.getTransaction().isActive();
		if (lOwn) em.getTransaction().begin();
		int lCount = em.createNativeQuery(statement).executeUpdate();
		if (lOwn) em.getTransaction().commit();
		return lCount;
	}

	/** Inserts a row the code names by number (a storage domain, batchtype, relation ...) unless it is there. */
	protected void row(String table, String keyColumn, long key, String otherColumns, String otherValues)
	{
		// group is a reserved SQL word, so the table name is quoted.
		String lTable = "group".equals(table) ? "\"group\"" : table;
		// Inserts only when no row with the key exists, so repeated setups do not collide.
		if (((Number) em.createNativeQuery("select count(*) from " + lTable + " where " + keyColumn + " = " + key).getSingleResult()).intValue() == 0)
		{
			sql("insert into " + lTable + "(" + keyColumn + (otherColumns.isEmpty() ? "" : ", " + otherColumns) + ") values(" + key + (otherValues.isEmpty() ? "" : ", " + otherValues) + ")");
		}
	}

	/** The euro, made once. */
	protected Currency euro()
	{
		Currency lEuro = Currency.findByIso4271code("EUR");
		if (lEuro == null)
		{
			sql("insert into currencytable(currencytablenr, iso4271code, label, to_euro) values(1, 'EUR', 'Euro', 1)");
			lEuro = Currency.findByIso4271code("EUR");
		}
		return lEuro;
	}

	/** A persisted relation with the mandatory name, VAT category and currency. */
	protected Relation relation(String name)
	{
		// VAT category 1 (21%) is made once and shared by all relations.
		if (em.find(Btwcategory.class, BigInteger.ONE) == null)
		{
			sql("insert into btwcategory(btwcategorynr, percentage) values(1, 21)");
		}
		Relation lRelation = new Relation();
		lRelation.setName(name);
		lRelation.setBtw(em.find(Btwcategory.class, BigInteger.ONE));
		lRelation.setCurrency(euro());
		persist(lRelation);
		return lRelation;
	}

	/** A persisted article with the mandatory properties filled in. */
	protected Article article(String description)
	{
		Article lArticle = new Article();
		lArticle.fillMandatoryPropertiesWithDefaultValues();
		lArticle.setDescription(description);
		persist(lArticle);
		return lArticle;
	}

	/** Persists the entities in one committed transaction. */
	protected void persist(Object... entities)
	{
		em.getTransaction().begin();
		for (Object lEntity : entities)
		{
			em.persist(lEntity);
		}
		em.getTransaction().commit();
	}
}
