package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** EAN ranges and EANs, keyword translation through the Google Translate stand-in, keyword hierarchy. */
class ArticleKeywordEanTest extends BmTestBase
{
	/** Twelve digits no other test uses, starting with 2 (in-store EANs). */
	private static String twelveDigits()
	{
		// The number is zero-padded to 11 digits after the leading 2, e.g. unique() 123456789
		// gives "200123456789". The seed in BmTestBase stays below 10^10, so the result is always
		// 12 digits.
		return String.format("2%011d", unique());
	}

	@Test
	void allocateOneHandsOutTheRangeWithCheckDigitsThenDeletesIt()
	{
		// Start and end share these 11 digits and differ only in the 12th. The trailing "x" makes
		// the setter append the computed check digit, which gives the 13 characters asserted
		// below.
		String lPrefix = twelveDigits().substring(0, 11);
		Eanrange lRange = new Eanrange();
		lRange.setStart(lPrefix + "0x");
		lRange.setEnd(lPrefix + "1x");
		// Starts at 99 and ends at 98, so this range holds no EAN at all.
		Eanrange lEmpty = new Eanrange();
		lEmpty.setStart(lPrefix.substring(0, 10) + "99x");
		lEmpty.setEnd(lPrefix.substring(0, 10) + "98x");
		persist(lRange, lEmpty);
		String lStart = lRange.getStart();
		assertEquals(13, lStart.length());
		assertEquals(lStart, Eanrange.checkAndOptionallyExtendEan(lStart));

		// The range holds exactly two EANs, with 12th digit 0 and then 1, so the third call has
		// nothing left.
		String lFirst = allocateOne(lPrefix);
		String lSecond = allocateOne(lPrefix);
		String lNone = allocateOne(lPrefix);
		// Asks the inverted range, which yields nothing.
		String lTossed = allocateOne(lPrefix.substring(0, 10) + "9");

		assertEquals(lStart, lFirst);
		assertTrue(lSecond.startsWith(lPrefix + "1"));
		assertEquals(lSecond, Eanrange.checkAndOptionallyExtendEan(lSecond));
		assertNull(lNone);
		assertNull(lTossed);
		// Both ranges share this 10-digit prefix, so an empty result means the used-up range and
		// the inverted one are both gone.
		assertTrue(Eanrange.findAllByPrefix(lPrefix.substring(0, 10)).isEmpty());
	}

	/** One allocation per transaction: the EntityManager flushes only at commit, so a query sees the range as committed. */
	private String allocateOne(String prefix)
	{
		em.getTransaction().begin();
		String lEan = Eanrange.allocateOne(prefix);
		em.getTransaction().commit();
		return lEan;
	}

	@Test
	void eanChecksOfRangeArticleAndRelationgroup()
	{
		// A trailing X is replaced by the computed check digit.
		assertEquals("4006381333931", Eanrange.checkAndOptionallyExtendEan("400638133393X"));
		// With a leading 0, the code is checked as UPC-12, as the message two lines down shows.
		assertEquals("0036000291452", Eanrange.checkAndOptionallyExtendEan("0036000291452"));
		assertEquals("EAN moet 13 tekens bevatten: 400638133393", assertThrows(IllegalArgumentException.class, () -> new Eanrange().setStart("400638133393")).getMessage());
		assertEquals("EAN13: Check digit klopt niet: 4006381333932", assertThrows(IllegalArgumentException.class, () -> new Eanrange().setEnd("4006381333932")).getMessage());
		assertEquals("UPC12: Check digit klopt niet: 0036000291453", assertThrows(IllegalArgumentException.class, () -> Eanrange.checkAndOptionallyExtendEan("0036000291453")).getMessage());

		Article lArticle = article("ean " + unique());
		String lEan = twelveDigits();
		lArticle.setEan(lEan + "x");
		assertEquals(lEan, lArticle.getEan().substring(0, 12));
		assertEquals(lArticle.getEan(), Eanrange.checkAndOptionallyExtendEan(lArticle.getEan()));
		String lStandEan = Eanrange.checkAndOptionallyExtendEan(twelveDigits() + "x");
		// Registers the EAN as a standard location with code 7, the number the refusal message
		// ends with.
		sql("insert into standassign(standassignnr, assignean, code) values(" + unique() + ", '" + lStandEan + "', 7)");
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lArticle.setEan(lStandEan));
		assertEquals("Het is niet toegestaan een EAN te gebruiken die ook als standaard-locatie gebruikt wordt (/7)", e.getMessage());
		// A refused EAN leaves the earlier value in place.
		assertEquals(lEan, lArticle.getEan().substring(0, 12));

		Relationgroupean lRelationgroupean = new Relationgroupean();
		lRelationgroupean.setEan(new BigDecimal("4006381333931"));
		assertEquals(new BigDecimal("4006381333931"), lRelationgroupean.getEan());
		assertThrows(IllegalArgumentException.class, () -> lRelationgroupean.setEan(new BigDecimal("4006381333932")));
		// Eleven digits are refused, while zero on the next line is accepted.
		assertThrows(IllegalArgumentException.class, () -> lRelationgroupean.setEan(new BigDecimal("36000291452")));
		lRelationgroupean.setEan(BigDecimal.ZERO);
	}

	/**
	 * Languages outlive a test, so an existing one is reused by code rather than inserted twice.
	 */
	private Language language(String code)
	{
		for (Language lLanguage : Language.findAll())
		{
			if (code.equals(lLanguage.getCode())) return lLanguage;
		}
		Language lLanguage = new Language();
		lLanguage.setCode(code);
		lLanguage.setName(code);
		persist(lLanguage);
		return lLanguage;
	}

	private Articlekeyword keyword(String description, Articlekeyword grouping)
	{
		Articlekeyword lArticlekeyword = new Articlekeyword();
		lArticlekeyword.setDescription(description);
		lArticlekeyword.setGroupingArticlekeyword(grouping);
		persist(lArticlekeyword);
		return lArticlekeyword;
	}

	@Test
	void missingKeywordTranslationsComeFromGoogleTranslate()
	{
		// NLD, ENG and DEU must all exist, because the generator fills every language that has no
		// translation yet.
		Language lDutch = language("NLD");
		language("ENG");
		language("DEU");
		Articlekeyword lKeyword = keyword("dog " + unique(), null);
		persist(new ArticlekeywordTranslation().withArticlekeyword(lKeyword).withLanguage(lDutch).withDescription("hond"));

		em.getTransaction().begin();
		lKeyword.generateMissingTranslationsUsingGoogleTranslate();
		em.getTransaction().commit();
		em.clear();

		List<?> lTranslations = em.createNativeQuery("select l.code || '=' || t.description from articlekeyword_translation t join language l on l.languagenr = t.languagenr"
			+ " where t.articlekeywordnr = " + lKeyword.getArticlekeywordnr() + " order by l.code").getResultList();
		// In this setup ENG gets the description as is, DEU gets it prefixed with "[de] ", and the
		// NLD text made by hand is kept.
		assertEquals(List.of("DEU=[de] " + lKeyword.getDescription(), "ENG=" + lKeyword.getDescription(), "NLD=hond"), lTranslations);

		// FRA has no mapping, so generating any translation fails while this language exists.
		Language lFrench = language("FRA");
		try
		{
			Articlekeyword lCat = keyword("cat " + unique(), null);
			em.getTransaction().begin();
			RuntimeException e = assertThrows(RuntimeException.class, () -> lCat.generateMissingTranslationsUsingGoogleTranslate());
			assertEquals("Don't have a mapping for FRA", e.getCause().getMessage());
		}
		finally
		{
			// Roll back first so that sql() commits the delete on its own. The FRA row must go, or
			// every later translation run fails on it.
			if (em.getTransaction().isActive()) em.getTransaction().rollback();
			sql("delete from language where languagenr = " + lFrench.getLanguagenr());
		}
	}

	@Test
	void keywordHierarchyIsGroupedAndSearched()
	{
		String lName = "kw" + unique();
		Articlekeyword lTop = keyword(lName + " a top", null);
		Articlekeyword lMiddle = keyword(lName + " b middle", lTop);
		Articlekeyword lLeaf = keyword(lName + " c leaf", lMiddle);
		Articlekeyword lSingle = keyword(lName + " d single", null);

		// Grouping to itself and grouping to its own descendant (top → middle → leaf) are both
		// refused with the same error.
		assertEquals("CannotGroupToSelfError", assertThrows(IllegalArgumentException.class, () -> lTop.setGroupingArticlekeyword(lTop)).getMessage());
		assertEquals("CannotGroupToSelfError", assertThrows(IllegalArgumentException.class, () -> lTop.setGroupingArticlekeyword(lLeaf)).getMessage());
		// Follows the chain up to the keyword that has no grouping. A top-level keyword returns
		// itself.
		assertSame(lTop, lLeaf.determineGroupingArticlekeyword());
		assertSame(lTop, lTop.determineGroupingArticlekeyword());
		assertTrue(Articlekeyword.findAllUsedAsGroupingOrderedByDescription().containsAll(List.of(lTop, lMiddle)));
		assertFalse(Articlekeyword.findAllUsedAsGroupingOrderedByDescription().contains(lLeaf));
		List<Articlekeyword> lToplevel = Articlekeyword.findToplevelOrderedByDescription();
		assertTrue(lToplevel.contains(lTop) && !lToplevel.contains(lMiddle) && !lToplevel.contains(lSingle));
		assertTrue(Articlekeyword.findAllThatAreGroupedOrderedByDescription().containsAll(List.of(lMiddle, lLeaf)));

		Map<Articlekeyword, List<Articlekeyword>> lGrouped = Articlekeyword.findAllGrouped();
		assertEquals(List.of(), lGrouped.get(lTop)); // a keyword that groups others is only a key
		assertEquals(List.of(lLeaf), lGrouped.get(lMiddle));
		// The null key collects keywords that are neither grouped nor grouping.
		assertTrue(lGrouped.get(null).contains(lSingle) && !lGrouped.get(null).contains(lTop));

		// The lookup ignores case.
		assertSame(lSingle, Articlekeyword.findByDescriptionIgnoreCase(lName.toUpperCase() + " D SINGLE"));
		assertNull(Articlekeyword.findByDescriptionIgnoreCase(lName + " e none"));
		// Differs only in case, which makes the description ambiguous.
		keyword(lName + " D Single", null);
		assertTrue(assertThrows(IllegalStateException.class, () -> Articlekeyword.findByDescriptionIgnoreCase(lName + " d single")).getMessage().startsWith("Multiple hits on one description: "));

		Article2Articlekeyword lLink = new Article2Articlekeyword();
		lLink.setArticle(article(lName));
		lLink.setArticlekeyword(lLeaf);
		persist(lLink);
		assertEquals(1, lLeaf.findArticle2ArticlekeywordsWhereIAmArticlekeyword().size());
		em.getTransaction().begin();
		lLeaf.removeArticle2ArticlekeywordsWhereIAmArticlekeyword();
		em.getTransaction().commit();
		assertEquals(0, lLeaf.findArticle2ArticlekeywordsWhereIAmArticlekeyword().size());
	}
}
