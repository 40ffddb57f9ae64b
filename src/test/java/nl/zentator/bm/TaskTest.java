/*
 * Tests tasks and agenda entries against the database through the base class's EntityManager em.
 * It covers the task progress cycle and its allowed values, the single keyword link of a task, the
 * employee of agenda entries and their lookup by remind moment, and the task image folder. The
 * helpers make rows with unique() numbers, so each test sees only its own data.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tasks and agenda, and the task images. */
class TaskTest extends BmTestBase
{
	Task task()
	{
		Task lTask = new Task();
		lTask.setTitle("task " + unique());
		persist(lTask);
		return lTask;
	}

	Articlekeyword keyword()
	{
		BigInteger lNr = unique();
		sql("insert into articlekeyword(articlekeywordnr, description) values(" + lNr + ", 'keyword " + lNr + "')");
		return em.find(Articlekeyword.class, lNr);
	}

	long links(Task task)
	{
		// Counts link rows in the database itself, so the test sees what the commits wrote rather
		// than the entity state.
		return ((Number) em.createNativeQuery("select count(*) from task2articlekeyword where tasknr = " + task.getTasknr()).getSingleResult()).longValue();
	}

	@Test
	void taskProgressCyclesAndKeepsOneKeyword()
	{
		Task lTask = task();
		BigInteger[] lSeen = new BigInteger[4];
		// From a fresh task, four calls walk the whole cycle: bad, delayed, ok, and back to null.
		for (int i = 0; i < 4; i++)
		{
			lTask.nextTaskprogress();
			lSeen[i] = lTask.getTaskprogress();
		}
		assertEquals(Arrays.asList(Task.TASKPROGRESS_BAD, Task.TASKPROGRESS_DELAYED, Task.TASKPROGRESS_OK, null), Arrays.asList(lSeen));
		for (int lWrong : new int[] { -2, 2 })
		{
			assertEquals("Alleen -1, 0 of 1 is toegestaan", assertThrows(IllegalArgumentException.class, () -> lTask.setTaskprogress(BigInteger.valueOf(lWrong))).getMessage());
		}

		Articlekeyword k1 = keyword(), k2 = keyword();
		// Each keyword change is committed on its own, so the second commit must replace the first
		// link row rather than add one, which leaves exactly 1.
		em.getTransaction().begin();
		lTask.setArticlekeyword(k1);
		em.getTransaction().commit();
		em.getTransaction().begin();
		lTask.setArticlekeyword(k2);
		em.getTransaction().commit();
		assertEquals(1, links(lTask));
		// Detaches everything, so em.find reads the task and its keyword back from the database.
		em.clear();
		Task lLoaded = em.find(Task.class, lTask.getTasknr());
		assertEquals(k2.getArticlekeywordnr(), lLoaded.getArticlekeyword().getArticlekeywordnr());
		em.getTransaction().begin();
		lLoaded.setArticlekeyword(null);
		em.getTransaction().commit();
		assertNull(lLoaded.getArticlekeyword());
		assertEquals(0, links(lTask));
	}

	@Test
	void agendaEntryGetsTheLoggedInEmployeeAndIsFoundByRemindMoment()
	{
		Relation lRelation = relation("agenda");
		BigInteger lOtherNr = unique();
		sql("insert into employee(employeenr, name) values(" + lOtherNr + ", 'other')");
		Calendar lMine = new Calendar(), lTheirs = new Calendar(), lLater = new Calendar();
		lTheirs.setEmployee(em.find(Employee.class, lOtherNr));
		for (Calendar lCalendar : List.of(lMine, lTheirs, lLater))
		{
			lCalendar.setRelation(lRelation);
			lCalendar.setDescription("call");
		}
		// Remind moments of 2, 1 and 10 days ahead: the range 0 to 2 days catches only the first
		// two, ordered by moment, so lTheirs (1 day) comes before lMine (2 days).
		lMine.setRemindMoment(StandTest.days(2));
		lTheirs.setRemindMoment(StandTest.days(1));
		lLater.setRemindMoment(StandTest.days(10));
		persist(lMine, lTheirs, lLater);
		assertEquals(Employee.cInformixEmployeenr, lMine.getEmployee().getEmployeenr());
		assertEquals(lOtherNr, lTheirs.getEmployee().getEmployeenr());
		assertEquals(List.of(lTheirs, lMine), Calendar.findByRelationRemindMomentRange(lRelation, StandTest.days(0), StandTest.days(2)));
		em.clear(); // read again: the database gave the moment of the insert
		// Day and month without leading zeros; Calendar.MONTH counts from 0, hence the + 1.
		java.util.Calendar lToday = java.util.Calendar.getInstance();
		assertEquals(lToday.get(java.util.Calendar.DAY_OF_MONTH) + "-" + (lToday.get(java.util.Calendar.MONTH) + 1) + "-" + lToday.get(java.util.Calendar.YEAR) + " " + lMine.getEmployee().getName(),
				em.find(Calendar.class, lMine.getCalendarnr()).createStringOfCreationForDisplay());
	}

	@Test
	void taskImagesAreTheFilesInTheTasksFolder(@TempDir Path dir) throws Exception
	{
		Task lTask = task();
		// The second folder's name starts with the tasknr followed by a 0, so matching the number
		// only as a prefix would pick it up as well.
		File lMine = dir.resolve(lTask.getTasknr() + " artwork").toFile(), lOther = dir.resolve(lTask.getTasknr() + "0 other").toFile();
		lMine.mkdir(); lOther.mkdir();
		new File(lMine, "sub").mkdir();
		File lImage = ArticleSetupTest.image(lMine, "front.jpg", 2);
		ArticleSetupTest.image(lOther, "other.jpg", 2);
		try
		{
			// The base folder comes from a system property, cleared in finally; a base folder that
			// does not exist gives an empty list.
			System.setProperty("Task.ImagesBaseDir", dir.toString());
			assertEquals(List.of(lImage), lTask.searchImages());
			System.setProperty("Task.ImagesBaseDir", dir.resolve("missing").toString());
			assertEquals(List.of(), lTask.searchImages());
		}
		finally
		{
			System.clearProperty("Task.ImagesBaseDir");
		}
	}
}
