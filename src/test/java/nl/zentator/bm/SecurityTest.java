/*
 * Tests the static BM security layer. Tokens can be held per EntityManager or per thread.
 * Permissions come from permissionnode rows, through group permissions and employee-group links,
 * for the employee set as global dwhby. Locks hold until the transaction that placed them ends.
 * The tests switch the EntityManager tied to the current thread with EntityManagerFinderThread and
 * bind em again afterwards, which later tests depend on.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.persistence.EntityManager;
import javax.persistence.TransactionRequiredException;

import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;

import org.junit.jupiter.api.Test;

/** Security tokens, permissions through permissionnode, grouppermissions, group and employee2group, locks. */
class SecurityTest extends BmTestBase
{
	/**
	 * Persisted so that its employee number exists and can be set as the global dwhby.
	 */
	Employee employee(String name)
	{
		Employee lEmployee = new Employee();
		lEmployee.setName(name);
		persist(lEmployee);
		return lEmployee;
	}

	@Test
	void tokensOfTheEntityManagerAndOfTheThread()
	{
		List<String> lFired = new ArrayList<String>();
		// The listener records each change of the tokens. It is removed in the finally block so it
		// does not fire in later tests.
		BM.TokenListener lListener = BM.addTokenListener(new BM.TokenListener()
		{
			@Override
			public void tokensChanged()
			{
				lFired.add("changed");
			}
		});
		EntityManager lOther = BM.createEntityManager(cEntityManagerFactory);
		try
		{
			assertFalse(BM.hasSecurityToken("T1"));
			// The setter returns whether the token was already there and the remover returns
			// whether it was removed. Only real changes fire the listener, so the repeated set and
			// the second remove add nothing.
			assertFalse(BM.setSecurityTokenEntityManager("T1"));
			assertTrue(BM.setSecurityTokenEntityManager("T1")); // had it already
			assertTrue(BM.hasSecurityToken("T1"));
			assertTrue(BM.removeSecurityTokenEntityManager("T1"));
			assertFalse(BM.removeSecurityTokenEntityManager("T1"));
			BM.setSecurityTokenEntityManager("T2");
			BM.clearAllSecurityTokensEntityManager();
			assertFalse(BM.hasSecurityToken("T2"));
			assertEquals(4, lFired.size()); // set, remove, set, clear

			BM.setSecurityTokenEntityManager("T1");
			assertFalse(BM.setSecurityTokenThread("T3"));
			assertTrue(BM.setSecurityTokenThread("T3"));
			EntityManagerFinderThread.associateWithCurrentThread(lOther); // tokens of the EntityManager stay with it
			// T1 belongs to em; once lOther is bound it is not seen, while the thread's T3 still
			// is.
			assertFalse(BM.hasSecurityToken("T1"));
			assertTrue(BM.hasSecurityToken("T3"));
			assertTrue(BM.removeSecurityTokenThread("T3"));
			assertFalse(BM.hasSecurityToken("T3"));
			assertEquals(5, lFired.size());

			EntityManagerFinderThread.associateWithCurrentThread(null); // no EntityManager: every token
			// Without an EntityManager every token counts as present, so setting reports it was
			// there and removing reports it was not removed. The superuser check still says no.
			assertTrue(BM.hasSecurityToken("T4"));
			assertTrue(BM.setSecurityTokenEntityManager("T4"));
			assertFalse(BM.removeSecurityTokenEntityManager("T4"));
			assertFalse(BM.isSuperuser());
		}
		finally
		{
			BM.removeTokenListener(lListener);
			lOther.close();
			EntityManagerFinderThread.associateWithCurrentThread(em);
		}
		assertFalse(BM.isSuperuser()); // logged in as zentator, not informix
		String lHome = System.getProperty("user.home");
		// isDevelopment reads user.home: a home path of this form gives true, and the real value
		// is put back right after.
		System.setProperty("user.home", "C:\\Documents and Settings\\user");
		assertTrue(BM.isDevelopment());
		System.setProperty("user.home", lHome);
		assertFalse(BM.isDevelopment());
	}

	@Test
	void permissionsFollowPermissionnodeGroupAndEmployee2group()
	{
		// A unique property name makes sure the permissionnode is the only one for this action.
		String lProperty = "secret" + unique();
		Employee lMember = employee("member" + unique());
		Employee lOutsider = employee("outsider" + unique());
		Employee lInformix = employee("x" + unique() + "informix");
		Group lGroup = new Group();
		Permissionnode lPermissionnode = new Permissionnode();
		lPermissionnode.setActionname("Article." + lProperty);
		Grouppermissions lGrouppermissions = new Grouppermissions();
		lGrouppermissions.setGroup(lGroup);
		lGrouppermissions.setPermissionnode(lPermissionnode);
		Employee2Group lEmployee2Group = new Employee2Group();
		lEmployee2Group.setEmployee(lMember);
		lEmployee2Group.setGroup(lGroup);
		persist(lGroup, lPermissionnode, lGrouppermissions, lEmployee2Group);
		em.clear();

		AbstractBean.setGlobalDwhby(lMember.getEmployeenr());
		// member reaches the permission through employee2group, group and grouppermissions, so
		// both the check and failIfNoPermission pass.
		assertTrue(BM.hasPermission("Article." + lProperty));
		BM.failIfNoPermission(Article.class, lProperty);

		AbstractBean.setGlobalDwhby(lOutsider.getEmployeenr());
		assertFalse(BM.hasPermission(Article.class, lProperty));
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> BM.failIfNoPermission(Article.class, lProperty));
		// The message joins the class's simple name and the property with a space.
		assertEquals("NoPermission: Article " + lProperty, e.getMessage());
		assertTrue(BM.hasPermission("Article.unknown" + lProperty)); // no permissionnode: allowed
		// The superuser token grants the permission without a group; clearing all tokens ends it.
		BM.setSecurityTokenEntityManager(BM.SECURITYTOKEN_SUPERUSER);
		assertTrue(BM.hasPermission(Article.class, lProperty));
		BM.clearAllSecurityTokensEntityManager();

		// An employee whose name carries that suffix passes, and so does a dwhby that matches no
		// employee.
		AbstractBean.setGlobalDwhby(lInformix.getEmployeenr());
		assertTrue(BM.hasPermission(Article.class, lProperty));
		AbstractBean.setGlobalDwhby(unique()); // no employee logged in
		assertTrue(BM.hasPermission(Article.class, lProperty));
	}

	@Test
	void placeLockMakesASecondTransactionWaitForTheFirst() throws Exception
	{
		String lId = "lock" + unique();
		// placeLock needs an active transaction.
		assertThrows(TransactionRequiredException.class, () -> BM.placeLock(lId));

		em.getTransaction().begin();
		BM.placeLock(lId);
		// Within its own transaction the query counts no _locks row for the id.
		assertEquals(0, ((Number) em.createNativeQuery("select count(*) from _locks where id = '" + lId + "'").getSingleResult()).intValue());
		EntityManager lOther = BM.createEntityManager(cEntityManagerFactory);
		// The second thread binds its own EntityManager and calls placeLock for the same id, which
		// waits for the first transaction to end.
		CompletableFuture<Void> lSecond = CompletableFuture.runAsync(() -> {
			EntityManagerFinderThread.associateWithCurrentThread(lOther);
			lOther.getTransaction().begin();
			BM.placeLock(lId);
			lOther.getTransaction().commit();
		});
		// After 1.5 seconds the second thread is still waiting. Committing em releases it, and get
		// waits up to 30 seconds for it to finish.
		Thread.sleep(1500);
		assertFalse(lSecond.isDone());
		em.getTransaction().commit();
		lSecond.get(30, TimeUnit.SECONDS);
		lOther.close();
	}
}
