/*
 * Tests how stored price rules turn an article's base price into a final price. The rules are
 * tried in seqnr order and only while their dates are valid, also through a sell order line and
 * for an affiliate with its own currency. The same rules are translated to JavaScript conditions,
 * which is where an unevaluable rule fails. Validation is checked on single rules, on all stored
 * rules, and when a pricerule code is changed.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.zentator.bm.services.PriceruleUtil;
import nl.zentator.bm.services.PriceruleUtil.ValidationException;

import org.junit.jupiter.api.Test;

/** Price rules decide a price; validation and translation of price rules to JavaScript. */
class PriceruleTest extends BmTestBase
{
	/**
	 * Sets the owner and the seqnr that orders rule application; returning the same subtype lets
	 * callers keep using that subtype's setters.
	 */
	static <T extends Pricerule> T rule(T rule, PriceruleOwner owner, int seqnr)
	{
		rule.setPriceruleOwner(owner);
		rule.setSeqnr(BigInteger.valueOf(seqnr));
		return rule;
	}

	/**
	 * Returns the current moment shifted by whole days, negative for the past; used to put rules
	 * just outside their validity window.
	 */
	static Calendar daysFromNow(int days)
	{
		Calendar lCalendar = Calendar.getInstance();
		lCalendar.add(Calendar.DATE, days);
		return lCalendar;
	}

	@Test
	void relationRulesApplyInSeqnrOrderWithinTheirDatesAlsoForASellorderline()
	{
		Article lArticle = article("rules " + unique());
		Relation lRelation = relation("rules");
		Stand lStand = new Stand();
		lStand.setStandid("AB" + unique());
		Standversion lStandversion = new Standversion();
		lStandversion.setStand(lStand);
		lStandversion.setPricePerUnit(new BigDecimal("4.00"));
		lStandversion.setEnforceUniqueEan(false);
		Standassign lStandassign = new Standassign();
		lStandassign.setStandversion(lStandversion);
		lStandassign.setArticle(lArticle);
		Relationstand lRelationstand = new Relationstand();
		lRelationstand.setRelation(lRelation);
		lRelationstand.setStand(lStand);
		lRelationstand.setStartdate(daysFromNow(-1));
		lRelationstand.setPercentage(new BigDecimal("0.25"));
		// The delta rule has seqnr 1 and the percentage rule seqnr 2, so 2 is added before the 10%
		// is applied. The persist list holds the percentage first, and following that order would
		// give 13.00 instead of 13.20.
		RelationPricerule lPercentage = rule(new RelationPricerule(), lRelation, 2);
		// A width of 20 lies inside > 10 and < 30, so this rule matches.
		lPercentage.setArticleWidthExpr("> 10 and < 30");
		lPercentage.setPercentage(new BigDecimal("0.10"));
		lPercentage.setPriceDelta(new BigDecimal("0.00")); // no delta: the percentage applies
		RelationPricerule lDelta = rule(new RelationPricerule(), lRelation, 1);
		lDelta.setArticleNrExpr(lArticle.getArticlenr().toString());
		lDelta.setPriceDelta(new BigDecimal("2"));
		// A length of 30 is below 100, so this rule never matches and its price of 99 is never
		// used.
		RelationPricerule lNotTrue = rule(new RelationPricerule(), lRelation, 3);
		lNotTrue.setArticleLengthExpr(">= 100");
		lNotTrue.setPrice(new BigDecimal("99"));
		// Valid until yesterday here and valid from tomorrow below, these two rules fall outside
		// today's date.
		RelationPricerule lExpired = rule(new RelationPricerule(), lRelation, 4);
		lExpired.setValidUntil(daysFromNow(-1));
		lExpired.setPrice(new BigDecimal("1"));
		RelationPricerule lFuture = rule(new RelationPricerule(), lRelation, 5);
		lFuture.setValidFrom(daysFromNow(1));
		lFuture.setPrice(new BigDecimal("2"));
		// Matches only when a stand assignment is passed in, so it adds 1 in the second assertion
		// only.
		RelationPricerule lStandRule = rule(new RelationPricerule(), lRelation, 6);
		lStandRule.setStandIdExpr(lStand.getStandid());
		lStandRule.setPriceDelta(BigDecimal.ONE);
		em.getTransaction().begin();
		lArticle.setSellingprice(new BigDecimal("10.00"));
		lArticle.setWidth(BigInteger.valueOf(20));
		lArticle.setLength(BigInteger.valueOf(30));
		lRelation.setAllowSellorder(true);
		lRelation.setUsePricerules(true);
		for (Object lEntity : List.of(lStand, lStandversion, lStandassign, lRelationstand, lPercentage, lDelta, lNotTrue, lExpired, lFuture, lStandRule))
		{
			em.persist(lEntity);
		}
		em.getTransaction().commit();
		// Clearing and finding again makes the prices come from the stored rules rather than from
		// the objects built above.
		em.clear();
		lRelation = em.find(Relation.class, lRelation.getRelationnr());
		lArticle = em.find(Article.class, lArticle.getArticlenr());
		lStandassign = em.find(Standassign.class, lStandassign.getStandassignnr());

		// (10 + 2) * 1.10; the length, expired, future and stand rules do not apply
		assertEquals(new BigDecimal("13.20"), lRelation.determinePriceUsingPricerules(lArticle, null, null, null, null, null, null));
		// relation-stand correction: 4.00 * (1 - 0.25) = 3.00, then (3 + 2) * 1.10 + 1 (stand id matched in lower case)
		assertEquals(new BigDecimal("6.50"), lRelation.determinePriceUsingPricerules(lArticle, null, lStandassign, null, null, null, null));

		// A sell order line for the same relation and article must reach the same 13.20 and report
		// the translated rule class name as its price info.
		Sellorder lSellorder = new Sellorder();
		lSellorder.setRelation(lRelation);
		lSellorder.setSelldate(Calendar.getInstance());
		Sellorderline lSellorderline = new Sellorderline();
		lSellorderline.setSellorder(lSellorder);
		lSellorderline.setArticle(lArticle);
		assertEquals(new BigDecimal("13.20"), lSellorderline.getPricePerUnit());
		assertEquals(RelationPricerule.translate("RelationPricerule"), lSellorderline.getPriceInfo());
	}

	@Test
	void affiliateRulesStartFromTheWebshopPriceInTheirCurrency()
	{
		Article lArticle = article("webshop rules " + unique());
		Currency lCurrency = new Currency();
		// 'X' plus the first two characters of the unique value gives a three-character code that
		// differs per run.
		lCurrency.setIso4271code("X" + unique().toString().substring(0, 2));
		lCurrency.setToEuro(new BigDecimal("0.5"));
		WsAffiliate lAffiliate = new WsAffiliate();
		lAffiliate.setCode("aff" + unique());
		lAffiliate.setCurrency(lCurrency);
		WsAffiliatePricerule lSold = rule(new WsAffiliatePricerule(), lAffiliate, 1);
		// Matches when the sold amount passed in is at least 3; a percentage of -0.25 lowers the
		// price by a quarter.
		lSold.setSoldAmountExpr(">= 3");
		lSold.setPercentage(new BigDecimal("-0.25"));
		em.getTransaction().begin();
		lArticle.setWebshopprice(new BigDecimal("8.00"));
		em.getTransaction().commit();
		persist(lCurrency, lAffiliate, lSold);
		em.clear();
		lAffiliate = em.find(WsAffiliate.class, lAffiliate.getWsAffiliatenr());

		// 8.00 / 0.5 = 16.00, sold 3 so -25%
		assertEquals(new BigDecimal("12.00"), lAffiliate.determinePriceUsingPricerules(em.find(Article.class, lArticle.getArticlenr()), null, null, null, BigInteger.valueOf(3), null, null));
	}

	@Test
	void aRuleTheScriptEngineCannotEvaluateStopsThePrice()
	{
		// An article number of letters becomes the script (article_nr == abc), which the engine
		// cannot evaluate. The exception message carries that script so the rule at fault can be
		// found.
		RelationPricerule lRule = new RelationPricerule();
		lRule.setArticleNrExpr("abc");
		lRule.setPrice(BigDecimal.ONE);
		List<Pricerule> lRules = new ArrayList<Pricerule>(List.of(lRule));
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> PriceruleUtil.determinePrice(BigDecimal.TEN, lRules, euro(), null, null, null, null, null, null, null));
		assertEquals("(article_nr == abc)", e.getMessage());
	}

	@Test
	void rulesTranslateToJavascript()
	{
		RelationPricerule lRule = new RelationPricerule();
		lRule.setArticleWidthExpr("> 10 and <= 30");
		lRule.setArticleTypeExpr("kaart");
		lRule.setArticleIsreindersExpr(" TRUE ");
		lRule.setStandIdExpr("AB1 || Cd2");
		lRule.setSoldAmountExpr("= 1 OR != 2");
		// Each expression becomes one parenthesised condition joined by &&. The words and and OR
		// become && and ||, and = becomes ==. Text values are quoted and stand ids lower-cased.
		// The boolean is lower-cased with its leading space kept.
		assertEquals("(article_width > 10 && article_width <= 30) && (article_type == \"kaart\") && ( article_isreinders == true)"
			+ " && (stand_id == \"ab1\" || stand_id == \"cd2\") && (sold_amount == 1 || sold_amount != 2)", PriceruleUtil.asJavascript(lRule));
	}

	@Test
	void validationNamesTheFirstWrongReference()
	{
		// Each case below sets one expression and clears it again, so every check sees only the
		// fault just introduced.
		RelationPricerule lRule = new RelationPricerule();
		lRule.setArticleNrExpr("< 999999999");
		String lMessage = PriceruleUtil.isValid(lRule);
		assertTrue(lMessage.endsWith(": artikel 999999999 bestaat niet"), lMessage);
		// validate on a list throws the same text that isValid returns.
		assertEquals(lMessage, assertThrows(ValidationException.class, () -> PriceruleUtil.validate(List.of(lRule))).getMessage());

		lRule.setArticleNrExpr(article("valid rule " + unique()).getArticlenr().toString());
		assertNull(PriceruleUtil.isValid(lRule));
		lRule.setArticleLengthExpr("0");
		assertTrue(PriceruleUtil.isValid(lRule).endsWith(": lengte 0 is ongeldig"));
		lRule.setArticleLengthExpr(null);
		lRule.setArticleIsreindersExpr("maybe");
		assertTrue(PriceruleUtil.isValid(lRule).endsWith(": 'maybe' is geen geldige waarde (true/false)"));
		lRule.setArticleIsreindersExpr(null);
		lRule.setArticleWidthExpr("> 1#");
		// The parser's own message is passed through, so the text names the offending character.
		assertTrue(PriceruleUtil.isValid(lRule).contains("no viable alternative at character '#'"), PriceruleUtil.isValid(lRule));
		lRule.setArticleWidthExpr(null);
		Batchtype lBatchtype = new Batchtype(); // validated by the code the rules are evaluated with, not the description
		lBatchtype.setDescription("In bewerking " + unique());
		persist(lBatchtype);
		// The code is given in upper case and still accepted, so the comparison ignores case.
		lRule.setBatchTypeExpr(lBatchtype.getPricerulecode().toUpperCase());
		assertNull(PriceruleUtil.isValid(lRule));
		// 'In' is the start of the description, not the code, so it is refused.
		lRule.setBatchTypeExpr("In");
		assertTrue(PriceruleUtil.isValid(lRule).endsWith(": batchtype 'In' bestaat niet"), PriceruleUtil.isValid(lRule));
		lRule.setBatchTypeExpr(null);
		lRule.setArticleWidthExpr("x1");
		// A width that is not a number makes validate of a single rule throw NumberFormatException
		// instead of returning a validation message.
		assertThrows(NumberFormatException.class, () -> PriceruleUtil.validate(lRule));
	}

	@Test
	void changingAPricerulecodeIsUndoneWhileAStoredRuleDoesNotValidate()
	{
		Articletype lArticletype = new Articletype();
		lArticletype.setDescription("Type " + unique());
		// The code is lower-cased, with spaces and the hyphen dropped: for a description of Type
		// 7, the input New Code-Type 7 becomes newcodetype7.
		lArticletype.setPricerulecode("New Code-" + lArticletype.getDescription());
		assertEquals("newcode" + lArticletype.getDescription().toLowerCase().replace(" ", ""), lArticletype.getPricerulecode());

		Relation lRelation = relation("invalid rule");
		em.getTransaction().begin();
		RelationPricerule lRelationRule = rule(new RelationPricerule(), lRelation, 1);
		lRelationRule.setArticleTypeExpr("nosuchtype" + unique());
		WsAffiliate lAffiliate = new WsAffiliate();
		lAffiliate.setCode("aff" + unique());
		WsAffiliatePricerule lAffiliateRule = rule(new WsAffiliatePricerule(), lAffiliate, 1);
		lAffiliateRule.setBatchTypeExpr("nosuchbatchtype");
		em.persist(lRelationRule);
		em.persist(lAffiliate);
		em.persist(lAffiliateRule);
		// Flushing writes the rules so that the queries behind isValidAllPricerules see them
		// before any commit.
		em.flush();

		List<String> lErrors = PriceruleUtil.isValidAllPricerules();
		assertTrue(lErrors.contains(lRelationRule.createStringForDisplay() + ": artikeltype met prijsregelcode '" + lRelationRule.getArticleTypeExpr() + "' bestaat niet"), lErrors.toString());
		assertTrue(lErrors.contains(lAffiliateRule.createStringForDisplay() + ": batchtype 'nosuchbatchtype' bestaat niet"), lErrors.toString());
		assertThrows(ValidationException.class, () -> PriceruleUtil.validateAllPricerules());
		String lCode = lArticletype.getPricerulecode();
		// With a stored rule already invalid, a code change on any articletype is refused, and the
		// old code stays.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lArticletype.setPricerulecode("other"));
		assertTrue(e.getMessage().startsWith("Een prijsregel valideert niet meer: "), e.getMessage());
		assertEquals(lCode, lArticletype.getPricerulecode());
		// Rolling back removes the invalid rules, so the stored rules stay valid for later tests.
		em.getTransaction().rollback();
	}

	@Test
	void renamingAPricerulecodeThatAStoredRuleUsesIsRefusedBeforeTheSave()
	{
		Articletype lUsed = new Articletype();
		lUsed.setDescription("Poster " + unique());
		Articletype lUnused = new Articletype();
		lUnused.setDescription("Unused " + unique());
		Relation lRelation = relation("rule on poster");
		em.getTransaction().begin();
		RelationPricerule lRule = rule(new RelationPricerule(), lRelation, 1);
		// The rule refers to lUsed by its generated code, so renaming lUsed would leave the rule
		// pointing at a code that no longer exists.
		lRule.setArticleTypeExpr(lUsed.getPricerulecode());
		em.persist(lUsed);
		em.persist(lUnused);
		em.persist(lRule);
		em.flush();
		String lCode = lUsed.getPricerulecode();
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> lUsed.setPricerulecode("affiche" + unique()));
		assertTrue(e.getMessage().endsWith(": artikeltype met prijsregelcode '" + lCode + "' bestaat niet"), e.getMessage());
		assertEquals(lCode, lUsed.getPricerulecode());
		// An articletype that no rule refers to may be renamed; this call must not throw.
		lUnused.setPricerulecode("renamed" + unique());
		em.getTransaction().rollback();
	}
}
