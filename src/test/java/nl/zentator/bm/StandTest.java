/*
 * Tests stands and their dated versions: the code assignments per version, importing and merging
 * versions, the stands a relation holds, relation exceptions, and which assignments a relation has
 * not yet had delivered. Fixture methods build rows through the entity manager or raw SQL. Each
 * version gets a replace date counted in days from now, so -400, -10 and 30 give a past, a current
 * and a future version. Most checks follow a commit and, where noted, an em.clear, so they read
 * stored state. Many assertions compare exact Dutch or coded exception messages, so these tests
 * fail if that wording changes.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** Stand versions, stand assignments, relation stands, stand look-ups per relation. */
class StandTest extends BmTestBase
{
	// ---- fixture ----

	Stand stand()
	{
		Stand lStand = new Stand();
		// The suffix from unique() keeps stand ids apart between tests that share the database.
		lStand.setStandid("S" + unique());
		persist(lStand);
		return lStand;
	}

	static GregorianCalendar days(int days)
	{
		// Counts from the current moment, so a negative count gives a past date: days(-10) is ten
		// days ago.
		GregorianCalendar lCalendar = new GregorianCalendar();
		lCalendar.add(java.util.Calendar.DAY_OF_MONTH, days);
		return lCalendar;
	}

	Standversion version(Stand stand, int version, int replaceInDays)
	{
		Standversion lStandversion = new Standversion(stand);
		lStandversion.setVersion(BigInteger.valueOf(version));
		// Unique EANs are switched on for every fixture version, which the duplicate-EAN checks
		// below depend on.
		lStandversion.setEnforceUniqueEan(true);
		lStandversion.setReplaceDate(days(replaceInDays));
		persist(lStandversion);
		return lStandversion;
	}

	Batchtype batchtype()
	{
		// Every assign call goes through here, so every fixture assignment gets batch type 1.
		row("batchtype", "batchtypenr", 1, "description", "'stock'");
		return em.find(Batchtype.class, BigInteger.ONE);
	}

	Standassign assign(Standversion standversion, int code, Article article)
	{
		Batchtype lBatchtype = batchtype();
		Standassign lStandassign = new Standassign(standversion);
		lStandassign.setCode(BigInteger.valueOf(code));
		lStandassign.setArticle(article);
		lStandassign.setBatchtype(lBatchtype);
		persist(lStandassign);
		return lStandassign;
	}

	/** A new EAN13, its check digit left to the code. */
	static String ean()
	{
		// "87" plus ten zero-padded digits plus the x makes 13 characters; a unique() of 42 gives
		// 870000000042x.
		return String.format("87%010dx", unique());
	}

	/** The caller persists the assignments an import made (the collection does not cascade). */
	void persistNew(Standversion standversion)
	{
		// Only assignments without a number yet are persisted, so ones that are already stored are
		// not persisted a second time.
		standversion.getStandassignsWhereIAmStandversion().stream().filter(sa -> sa.getStandassignnr() == null).forEach(em::persist);
	}

	@Test
	void standversionIsImportedMergedAndStored()
	{
		Article a1 = article("a1"), a2 = article("a2"), a3 = article("a3");
		Stand lA = stand(), lB = stand();
		// Version 66 of stand A is past (a1, a2) and 67 is current (a1, a3), so the two differ
		// only at code 2.
		Standversion lA66 = version(lA, 66, -400), lA67 = version(lA, 67, -10);
		assign(lA66, 1, a1); assign(lA66, 2, a2);
		assign(lA67, 1, a1); assign(lA67, 2, a3);
		Standversion lB28 = version(lB, 28, -10);
		em.getTransaction().begin();
		// B28 imports A66, so B28 holds a1 and a2 under codes 1 and 2.
		lB28.importStandVersion(lA66);
		persistNew(lB28);
		em.getTransaction().commit();
		Standversion lB29 = version(lB, 29, 30);
		em.getTransaction().begin();
		lB29.importStandVersion(lB28);
		persistNew(lB29);
		// The merge weighs B28 against A67 and reports one line per changed code; only code 2
		// changed, from a2 to a3.
		String lMerged = lB29.mergeStandVersion(lB28, lA67);
		lB29.createStorage();
		em.getTransaction().commit();
		em.clear();

		// Re-read after the clear, so the asserts below see what was stored, not the objects held
		// in memory.
		lB29 = em.find(Standversion.class, lB29.getStandversionnr());
		assertEquals("2: " + a2.getArticlenr() + " -> " + a3.getArticlenr() + "\n", lMerged);
		assertEquals(lA67.getStandversionnr(), lB29.getDerrivedfromstandversion().getStandversionnr());
		assertEquals(a1.getArticlenr(), lB29.findStandassignByCode(BigInteger.ONE).getArticle().getArticlenr());
		Standassign lCode2 = lB29.findStandassignByCode(BigInteger.TWO);
		assertEquals(a3.getArticlenr(), lCode2.getArticle().getArticlenr());
		assertTrue(lCode2.getChangeIndicator());
		assertFalse(lB29.findStandassignByCode(BigInteger.ONE).getChangeIndicator());
		// B28 still has its two assignments after B29 imported from it.
		assertEquals(2, em.find(Standversion.class, lB28.getStandversionnr()).getStandassignsWhereIAmStandversion().size());
		// The storage is named standid/code; for code 2 it lists only a3 and takes the
		// assignment's batch type 1.
		Storage lStorage = Storage.findByDescription(lB.getStandid() + "/2");
		assertEquals(1, lStorage.listArticles().size());
		assertEquals(a3.getArticlenr(), lStorage.listArticles().get(0).getArticlenr());
		assertEquals(BigInteger.ONE, lStorage.getBatchtype().getBatchtypenr());
		em.getTransaction().begin();
		// A second createStorage call with the storage already present still leaves one article in
		// it.
		lB29.createStorage();
		em.getTransaction().commit();
		em.clear();
		assertEquals(1, Storage.findByDescription(lB.getStandid() + "/2").listArticles().size(), "an existing storage gets its article anew");
	}

	@Test
	void standversionEndDateEraAndLookups()
	{
		Article a1 = article("a1");
		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -400), v2 = version(lStand, 2, -10), v3 = version(lStand, 3, 30);
		Standassign lStandassign = assign(v1, 5, a1);
		em.getTransaction().begin();
		lStandassign.setAssignean(ean());
		em.getTransaction().commit();
		em.clear();
		v1 = em.find(Standversion.class, v1.getStandversionnr());
		v2 = em.find(Standversion.class, v2.getStandversionnr());

		// v1's end date is taken from the next version, v2.
		java.util.Calendar lReplaceV2 = v2.getReplaceDate();
		java.util.Calendar lEnd = v1.determineEndDate();
		assertEquals(lReplaceV2, v2.getReplaceDate(), "defect 4: the getter hands out a clone, so the next version keeps its date");
		// Safe to change only because getReplaceDate hands out a clone; the end date is one day
		// before v2's replace date.
		lReplaceV2.add(java.util.Calendar.DAY_OF_MONTH, -1);
		assertEquals(lReplaceV2.getTimeInMillis(), lEnd.getTimeInMillis());
		// v3 has no later version, so its end date lies in year 9999.
		assertEquals(9999, em.find(Standversion.class, v3.getStandversionnr()).determineEndDate().get(java.util.Calendar.YEAR));
		// Era is -1 for a past version, 0 for the current one and 1 for a future one.
		assertEquals(new BigDecimal(-1), v1.determineEra());
		assertEquals(BigDecimal.ZERO, v2.determineEra());
		assertEquals(BigDecimal.ONE, em.find(Standversion.class, v3.getStandversionnr()).determineEra());
		assertEquals(v1, v2.findPreviousVersion());
		assertNull(v1.findPreviousVersion());
		// The assignment list is preloaded before it is read.
		v1.preloadStandassigns();
		String lEan = v1.getStandassignsWhereIAmStandversion().get(0).getAssignean();
		assertEquals(13, lEan.length());
		assertEquals(BigInteger.valueOf(5), v1.findStandassignByEan(lEan).getCode());
		assertEquals(BigInteger.valueOf(5), v1.findStandassignByArticle(Article.findByPK(a1.getArticlenr())).getCode());
		assertNull(v2.findStandassignByCode(BigInteger.valueOf(5)));
	}

	@Test
	void standversionRefusesDuplicatesAndChangesOnceUsed()
	{
		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -400), v2 = version(lStand, 2, -10);
		Standassign sa1 = assign(v1, 1, article("a1")), sa2 = assign(v1, 2, article("a2"));
		sa1.setAssignean(ean());
		String lEan = sa1.getAssignean();
		// A second EAN equal to one already in the version is refused, and sa2 keeps its null EAN.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> sa2.setAssignean(sa1.getAssignean()));
		assertEquals("DuplicateEANError: " + lEan, e.getMessage());
		assertNull(sa2.getAssignean());
		Standassign lLoose = new Standassign();
		lLoose.setCode(BigInteger.TEN);
		lLoose.setAssignean(lEan);
		// A loose assignment carrying a duplicate EAN is refused when added, and the list stays
		// without it.
		assertThrows(IllegalArgumentException.class, () -> v1.addStandassignsWhereIAmStandversion(lLoose));
		assertFalse(v1.getStandassignsWhereIAmStandversion().contains(lLoose));
		e = assertThrows(IllegalArgumentException.class, () -> v2.setVersion(BigInteger.ONE));
		assertEquals("Versie 1 komt reeds voor", e.getMessage());
		Standversion lElsewhere = version(stand(), 2, -10);
		// Moving a version to a stand that already has that version number is refused as well.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> lElsewhere.setStand(lStand)).getMessage().startsWith("Versie 2 komt reeds voor in standaard"));

		// A sell-order line pointing at v1 marks it as used, after which version and code changes
		// fail with AlreadyInUseError.
		sql("insert into sellorderline(sellorderlinenr, standversionnr) values(" + unique() + ", " + v1.getStandversionnr() + ")");
		assertEquals("AlreadyInUseError", assertThrows(RuntimeException.class, () -> v1.setVersion(BigInteger.TEN)).getMessage());
		assertEquals("AlreadyInUseError", assertThrows(RuntimeException.class, () -> sa1.setCode(BigInteger.TEN)).getMessage());
		// The replace date and the ending flag can still be changed on a used version.
		v1.setReplaceDate(days(-300));
		sa1.setEnding(true);
		// With the security token entity manager set to ST, the same version change is accepted.
		BM.setSecurityTokenEntityManager("ST");
		v1.setVersion(BigInteger.TEN);
		assertEquals(BigInteger.TEN, v1.getVersion());
	}

	@Test
	void mergeNeedsAPreviousVersionAnotherStandAndTheSameCodes()
	{
		Stand lA = stand(), lB = stand();
		Standversion a1 = version(lA, 1, -400), a2 = version(lA, 2, -10), b1 = version(lB, 1, -10), b2 = version(lB, 2, 30);
		assign(a1, 1, article("a")); assign(a2, 1, article("b")); assign(b2, 3, article("c"));
		// a1 is the first version of stand A, so it has no previous version to merge against.
		assertEquals("Standversie " + lA.getStandid() + "[1] heeft geen vorige versie.", assertThrows(IllegalStateException.class, () -> b2.mergeStandVersion(b1, a1)).getMessage());
		// The version to merge must come from another stand than the new version.
		assertTrue(assertThrows(IllegalStateException.class, () -> b2.mergeStandVersion(b1, b2)).getMessage().contains("is van dezelfde standaard als de nieuwe"));
		// Each code of the new version (b2 has code 3) must occur in the version merged in; a2 has
		// only code 1.
		assertEquals("Code 3 komt niet voor in de te mergen standaard.", assertThrows(IllegalStateException.class, () -> b2.mergeStandVersion(b1, a2)).getMessage());
	}

	Articletype articletype()
	{
		BigInteger lNr = unique();
		// The number doubles as code and description, so each call gives a distinct article type.
		sql("insert into articletype(articletypenr, code, description) values(" + lNr + ", 'T" + lNr + "', 'type " + lNr + "')");
		return em.find(Articletype.class, lNr);
	}

	@Test
	void standassignsAreFoundByCurrentVersionEanAndCode()
	{
		Article a = article("a");
		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -400), v2 = version(lStand, 2, -10), v3 = version(lStand, 3, 30);
		assign(v1, 7, a);
		Standassign lCurrent = assign(v2, 7, a);
		Standassign lFuture = assign(v3, 7, a);
		em.getTransaction().begin();
		lCurrent.setAssignean(ean());
		em.getTransaction().commit();

		// Of the three assignments of article a under code 7, only the one in the current version
		// v2 is returned.
		assertEquals(java.util.List.of(lCurrent), Standassign.findAllCurrentByArticle(a));
		assertEquals(java.util.List.of(lCurrent), Standassign.findAllByEAN(lCurrent.getAssignean()));
		// Without a version number the lookup returns the assignment in v3, the highest version.
		assertEquals(lFuture, Standassign.findByStandidVersionCode(lStand.getStandid(), null, 7));
		assertEquals(lCurrent, Standassign.findByStandidVersionCode(lStand.getStandid(), 2, 7));
		// A code absent from the given version gives null, not an exception.
		assertNull(Standassign.findByStandidVersionCode(lStand.getStandid(), 2, 8));
	}

	@Test
	void standassignRefusesArticleEanDuplicatesAndOtherArticletype()
	{
		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -10);
		Article a = article("a"), b = article("b");
		em.getTransaction().begin();
		a.setEan(ean());
		em.getTransaction().commit();
		Standassign sa1 = assign(v1, 1, a), sa2 = assign(v1, 2, b);
		// An assignment's EAN may not equal an article's EAN, nor may a code or article occur
		// twice in one version.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> sa2.setAssignean(a.getEan()));
		assertEquals("Het is niet toegestaan een EAN te gebruiken die ook in een artikel gebruikt wordt (" + a.getArticlenr() + ")", e.getMessage());
		assertEquals("Code 1 komt reeds voor", assertThrows(IllegalArgumentException.class, () -> sa2.setCode(BigInteger.ONE)).getMessage());
		assertEquals("Artikel " + a.getArticlenr() + " komt reeds voor", assertThrows(IllegalArgumentException.class, () -> sa2.setArticle(a)).getMessage());

		Articletype lStandType = articletype(), lOtherType = articletype();
		Article c = article("c");
		em.getTransaction().begin();
		lStand.setArticletype(lStandType);
		c.setArticletype(lOtherType);
		em.getTransaction().commit();
		// Once the stand has an article type, an article of another type is refused both when set
		// and when added.
		e = assertThrows(IllegalArgumentException.class, () -> sa1.setArticle(c));
		assertEquals("Artikeltype (" + lOtherType.getDescription() + ") komt niet overeen met die van de standaard (" + lStandType.getDescription() + ").", e.getMessage());
		Standassign lNew = new Standassign();
		lNew.setArticle(c);
		assertThrows(IllegalArgumentException.class, () -> v1.addStandassignsWhereIAmStandversion(lNew));
	}

	@Test
	void standFindsCurrentPreviousAndPlacedVersionsAndRelationstandsFollow()
	{
		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -400), v2 = version(lStand, 2, -10), v3 = version(lStand, 3, 30);
		// v2 is current as the latest version whose replace date has passed, and v1 is the
		// previous one.
		assertEquals(v2, lStand.findCurrentStandversion());
		assertEquals(v1, lStand.findPreviousStandversion());
		assertEquals(v1, lStand.findPlacedStandversionByReplacedate(days(-200)));
		assertEquals(v1, lStand.determinePlacedStandversionByReplacedate(days(-200)));
		// 500 days ago no version had been placed yet, so both look-ups give null.
		assertNull(lStand.findPlacedStandversionByReplacedate(days(-500)));
		assertNull(lStand.determinePlacedStandversionByReplacedate(days(-500)));
		assertEquals(3, lStand.determineHighestVersionOfAllMyStandversions());

		Relation lRelation = relation("stands");
		Relationstand lRelationstand = new Relationstand();
		lRelationstand.setRelation(lRelation);
		lRelationstand.setStand(lStand);
		lRelationstand.setEnddate(days(60));
		persist(lRelationstand);
		// With no start date set, the start version is the current v2; the end date at +60 falls
		// after v3's replace date at +30, so the end version is v3.
		assertEquals(v2, lRelationstand.getStartStandversion());
		assertEquals(v3, lRelationstand.getEndStandversion());
		assertTrue(lRelationstand.isActive());
		// At +90 days the relation stand has passed its end date and is no longer active.
		assertFalse(lRelationstand.isActive(days(90)));
		assertEquals(lRelationstand, Relationstand.findByPivotdateRelationStand(days(0), lRelation, lStand));
		assertNull(Relationstand.findByPivotdateRelationStand(days(90), lRelation, lStand));
		em.getTransaction().begin();
		// Moving v3's replace date beyond the end date makes v2 the end version again.
		v3.setReplaceDate(days(90));
		em.getTransaction().commit();
		assertEquals(v2, lRelationstand.getEndStandversion());
	}

	@Test
	void relationstandAndExceptionRules()
	{
		Relationstand lRelationstand = new Relationstand();
		// Both dates are refused until a stand is set.
		assertEquals("Eerst moet een standaard geselecteerd worden", assertThrows(IllegalStateException.class, () -> lRelationstand.setStartdate(days(0))).getMessage());
		assertEquals("Eerst moet een standaard geselecteerd worden", assertThrows(IllegalStateException.class, () -> lRelationstand.setEnddate(days(0))).getMessage());

		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -400), v2 = version(lStand, 2, -10), v3 = version(lStand, 3, 30);
		Standversion lOther = version(stand(), 1, -10);
		Article a = article("a");
		Standassign sa1 = assign(v1, 7, a), sa2 = assign(v2, 7, a), sa3 = assign(v3, 7, a);
		RelationStandException x = new RelationStandException();
		x.setStartStandversion(v2);
		// The end version may not precede the start, must be of the same stand, and the code must
		// exist in the start version.
		assertEquals("StartMustBeBeforeEnd", assertThrows(IllegalArgumentException.class, () -> x.setEndStandversion(v1)).getMessage());
		assertEquals("MustBeSameStand", assertThrows(IllegalArgumentException.class, () -> x.setEndStandversion(lOther)).getMessage());
		assertEquals("CodeMustExistInStartversion", assertThrows(IllegalArgumentException.class, () -> x.setCode(BigInteger.ONE)).getMessage());
		x.setCode(BigInteger.valueOf(7));
		// With start and end both v2, only sa2 is replaced; a null end leaves the range open, so
		// the later v3 counts too.
		x.setEndStandversion(v2);
		assertFalse(x.replaces(sa1));
		assertTrue(x.replaces(sa2));
		assertFalse(x.replaces(sa3));
		x.setEndStandversion(null);
		assertTrue(x.replaces(sa3));
		// lOther has no assignments, so code 7 is cleared when the start moves there.
		x.setStartStandversion(lOther);
		assertNull(x.getCode(), "a code the new start version lacks is cleared");
	}

	@Test
	void sellexpectlineFollowsStandidVersionAndCode()
	{
		Stand lStand = stand();
		Standversion v2 = version(lStand, 2, -10), v3 = version(lStand, 3, 30);
		Article a2 = article("a2"), a3 = article("a3");
		assign(v2, 7, a2); assign(v3, 7, a3);
		Sellexpectline lLine = new Sellexpectline();
		// Choosing a stand picks its current version, v2; the article stays empty until a code is
		// given.
		lLine.updateStandid(lStand.getStandid());
		assertEquals(v2, lLine.getStandversion());
		assertNull(lLine.getArticle());
		lLine.updateStandcode(BigInteger.valueOf(7));
		assertEquals(a2, lLine.getArticle());
		assertEquals(BigInteger.ONE, lLine.getBatchtype().getBatchtypenr());
		// Changing the version looks up code 7 again and gives a3.
		lLine.updateStandversion(BigInteger.valueOf(3));
		assertEquals(v3, lLine.getStandversion());
		assertEquals(a3, lLine.getArticle());
		// Failed look-ups report the value given followed by "doesNotExist".
		assertEquals("99 doesNotExist", assertThrows(IllegalArgumentException.class, () -> lLine.updateStandversion(BigInteger.valueOf(99))).getMessage());
		assertEquals("nostand doesNotExist", assertThrows(IllegalArgumentException.class, () -> lLine.updateStandid("nostand")).getMessage());
		// An empty stand id clears the version, after which code and version updates are refused.
		lLine.updateStandid("");
		assertNull(lLine.getStandversion());
		assertEquals("7 doesNotExist", assertThrows(IllegalArgumentException.class, () -> lLine.updateStandcode(BigInteger.valueOf(7))).getMessage());
		assertEquals("3 doesNotExist", assertThrows(IllegalArgumentException.class, () -> lLine.updateStandversion(BigInteger.valueOf(3))).getMessage());
	}

	Relationstand relationstand(Relation relation, Stand stand)
	{
		Relationstand lRelationstand = new Relationstand();
		lRelationstand.setRelation(relation);
		lRelationstand.setStand(stand);
		// Starting 30 days ago makes the relation stand active now.
		lRelationstand.setStartdate(days(-30));
		persist(lRelationstand);
		return lRelationstand;
	}

	/** A sell-order line of the relation: sold (unmanaged amount), forced fill or neither. */
	void sold(Relation relation, Article article, Standversion standversion, int unmanagedamount, String forceFill)
	{
		BigInteger lOrder = unique();
		// Order and line go in by SQL; a null standversion or force fill is concatenated as the
		// text null, which SQL reads as NULL, while a given force fill is quoted.
		sql("insert into sellorder(sellordernr, relationnr) values(" + lOrder + ", " + relation.getRelationnr() + ")");
		sql("insert into sellorderline(sellorderlinenr, sellordernr, articlenr, standversionnr, unmanagedamount, force_fill) values(" + unique() + ", " + lOrder + ", "
				+ article.getArticlenr() + ", " + (standversion == null ? null : standversion.getStandversionnr()) + ", " + unmanagedamount + ", " + (forceFill == null ? null : "'" + forceFill + "'") + ")");
	}

	RelationStandException exception(Relation relation, Standversion start, int code, Article article)
	{
		RelationStandException lException = new RelationStandException();
		lException.setRelation(relation);
		lException.setStartStandversion(start);
		lException.setCode(BigInteger.valueOf(code));
		lException.setArticle(article);
		persist(lException);
		return lException;
	}

	@Test
	void deliveryCheckListsTheUndeliveredAssignsWithTheirExceptions()
	{
		Relation lRelation = relation("delivery");
		Stand lChecked = stand(), lUnchecked = stand();
		// Only the checked stand is examined, so the unchecked stand's assignment never appears in
		// the result.
		sql("update stand set check_for_delivery = 1 where standnr = " + lChecked.getStandnr());
		version(lChecked, 1, -400);
		Standversion v2 = version(lChecked, 2, -10);
		Article a1 = article("a1"), a2 = article("a2"), a3 = article("a3"), a4 = article("a4"), a5 = article("a5"), x2 = article("x2"), x3 = article("x3");
		assign(v2, 1, a1); Standassign sa2 = assign(v2, 2, a2); assign(v2, 3, a3); Standassign sa4 = assign(v2, 4, a4); assign(v2, 5, a5);
		assign(version(lUnchecked, 1, -10), 1, article("u"));
		relationstand(lRelation, lChecked);
		relationstand(lRelation, lUnchecked);
		// a1 is sold with amount 1 and a5 with zero but force fill I, so both count as delivered;
		// a4 with zero and no force fill does not.
		sold(lRelation, a1, v2, 1, null);
		sold(lRelation, a5, v2, 0, "I");
		sold(lRelation, a4, v2, 0, null);
		// x3, sold without a stand version, covers code 3 through the exception that puts x3
		// there, while x2 for code 2 is never sold.
		sold(lRelation, x3, null, 2, null);
		RelationStandException lNotDelivered = exception(lRelation, v2, 2, x2);
		exception(lRelation, v2, 3, x3);

		// The result maps each undelivered assignment to its exception, or to null: code 2 to its
		// exception and code 4 to null.
		java.util.Map<Standassign, RelationStandException> lResult = lRelation.determineStandassignThatHaveNotBeenDeliveredYet();
		java.util.Map<Standassign, RelationStandException> lExpected = new java.util.HashMap<>();
		lExpected.put(sa2, lNotDelivered);
		lExpected.put(sa4, null);
		assertEquals(lExpected, lResult);
		assertEquals(lNotDelivered, lRelation.findRelationStandExceptionByStandversionCode(v2, BigInteger.TWO));
		assertNull(lRelation.findRelationStandExceptionByStandversionCode(v2, BigInteger.ONE));
	}

	@Test
	void aLineAllocatedByTheCodeCountsAsDelivered()
	{
		Relation lRelation = relation("allocated");
		Stand lStand = stand();
		sql("update stand set check_for_delivery = 1 where standnr = " + lStand.getStandnr());
		Article lArticle = article("allocated");
		assign(version(lStand, 1, -10), 1, lArticle);
		relationstand(lRelation, lStand);
		// Storage domain 1 and batch code 3 are rows that Batchcount.create needs for the stock
		// count.
		row("storage_domain", "storage_domainnr", 1, "description", "'Zentator'");
		row("batchcode", "batchcodenr", 3, "code", "'telling'");
		Sellorder lSellorder = new Sellorder();
		Sellorderline lLine = new Sellorderline(lSellorder); // its unmanaged amount left empty, as the code leaves it
		lLine.setArticle(lArticle);
		lLine.setBatchtype(batchtype());
		lLine.setToBeAllocatedAmount(BigInteger.TWO);
		em.getTransaction().begin();
		lRelation.setAllowSellorder(true);
		lSellorder.setRelation(lRelation);
		// Two in stock allow the whole amount of two to be allocated without warnings.
		Batchcount.create(lArticle, batchtype(), StorageDomain.findZentatorStorageDomain(), BigInteger.TWO, "stock", days(0), em.find(Batchcode.class, BigInteger.valueOf(3)));
		assertEquals(java.util.List.of(), lSellorder.allocate(null).warnings);
		em.getTransaction().commit();

		// The allocated line, with its unmanaged amount left empty, still counts as delivered, so
		// nothing is undelivered.
		assertEquals(java.util.Map.of(), lRelation.determineStandassignThatHaveNotBeenDeliveredYet());
	}

	@Test
	void relationFindsItsStandassignsPerVersion()
	{
		Relation lRelation = relation("lookups");
		Stand lStand = stand();
		Standversion v1 = version(lStand, 1, -400), v2 = version(lStand, 2, -10), v3 = version(lStand, 3, 30);
		Article lOld = article("old"), a = article("a");
		Standassign lInV1 = assign(v1, 9, lOld), lAInV1 = assign(v1, 1, a), lAInV2 = assign(v2, 1, a);
		assign(v3, 1, a);
		em.getTransaction().begin();
		lAInV2.setAssignean(ean());
		lAInV1.setAssignean(ean());
		em.getTransaction().commit();
		relationstand(lRelation, lStand);

		// With the EAN of the current v2 and article lOld the match is lInV1; an EAN found only in
		// v1 gives null.
		assertEquals(lInV1, lRelation.findStandassign(lAInV2.getAssignean(), lOld));
		assertNull(lRelation.findStandassign(lAInV1.getAssignean(), lOld), "the EAN is looked up in the current version only");
		// The future v3 is skipped, so the current v2 assignment is found.
		assertEquals(lAInV2, lRelation.findStandassignNotInFuture(a));
		// Previous versions are searched by EAN or by article; v2's EAN is not in any earlier
		// version, so it gives null.
		assertEquals(lAInV1, lRelation.findStandassignInPreviousStandversions(lAInV1.getAssignean()));
		assertEquals(lInV1, lRelation.findStandassignInPreviousStandversions(lOld));
		assertNull(lRelation.findStandassignInPreviousStandversions(lAInV2.getAssignean()));

		// Nothing is sold yet; after sales in v1 and v2, the later v2 is returned.
		assertNull(lRelation.determineLastSoldStandversionFor(lStand));
		sold(lRelation, lOld, v1, 1, null);
		sold(lRelation, a, v2, 1, null);
		assertEquals(v2, lRelation.determineLastSoldStandversionFor(lStand));
		assertEquals("Stand is mandatory", assertThrows(IllegalArgumentException.class, () -> lRelation.determineLastSoldStandversionFor(null)).getMessage());
	}
}
