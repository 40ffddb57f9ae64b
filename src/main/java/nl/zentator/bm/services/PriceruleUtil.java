/*
 * Computes a selling price by running a list of price rules over a start price, and checks those
 * rules for consistency. Each rule holds several optional condition strings. asJavascript parses
 * every non-blank one with the generated lexer and parser, binds it to a named script variable,
 * and joins the pieces with && into one JavaScript boolean expression. determinePrice loads a
 * JavaScript engine with those variables from the article, batch type, stand assignment and
 * amount. It then sorts the rules by sequence number and applies the price change of each rule
 * that is in date and whose expression yields true. The validate and isValid methods run the same
 * translation with reference checks turned on, and report problems through ValidationException or
 * as messages.
 */
package nl.zentator.bm.services;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.Article;
import nl.zentator.bm.Articletype;
import nl.zentator.bm.Batchtype;
import nl.zentator.bm.Currency;
import nl.zentator.bm.Pricerule;
import nl.zentator.bm.Relation;
import nl.zentator.bm.RelationPricerule;
import nl.zentator.bm.Relationstand;
import nl.zentator.bm.Stand;
import nl.zentator.bm.Standassign;
import nl.zentator.bm.VArticle;
import nl.zentator.bm.WsAffiliate;
import nl.zentator.bm.WsAffiliatePricerule;
import nl.zentator.bm.antlr.LexerException;
import nl.zentator.bm.antlr.PriceruleLexer;
import nl.zentator.bm.antlr.PriceruleParser;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.apache.log4j.Logger;

/**
 * Utility-class voor het berekenen en valideren van prijzen op basis van prijsregels.
 */
public class PriceruleUtil
{	/** Serial id. */
	static final long serialVersionUID = 0L;
	/** Versienummer van de code. */
	static final String SOURCECODE_VERSION = "$Revision: 1.4 $";

	/***************************************************************************************
	 * Logger.
	 */
	static Logger log4j = Logger.getLogger(Relation.class.getName());

	/***************************************************************************************
	 * Bepaalt de verkoopprijs van een artikel, rekening houdende met de prijsregels.
	 *
	 * @param pPrice		Startprijs.
	 * @param pPricerules	Lijst met alle prijsregels.
	 * @param pCurrency		De munteenheid waarin de geselecteerde prijsregels
	 * 						gedefinieerd zijn.
	 * @param pArticle		Artikel waarvoor de prijs berekend moet worden.
	 * @param pBatchType	Type van de batch waarvoor de prijs berekend moet worden.
	 * @param pStandAssign	Standaard die toegekend is aan het artikel.
	 * @param pRelationStand	Standaardcorrectie die aan het artikel is toegekend.
	 * @param pDate			Datum waarop de prijsregels moeten gelden.
	 * 						<code>null</code> betekent <i>nu</i>.
	 * @param pAmount		Het aantal stuks dat verkocht wordt.
	 * @param pListener		Optionele <i>listener</i> voor commentaar dat
	 * 						aangeeft hoe de prijsberekening is verlopen.
	 * @return					Verkoopprijs van het artikel, afgerond op 2 decimalen.
	 */
	public static BigDecimal determinePrice(
		BigDecimal			pPrice,
		List<Pricerule>		pPricerules,
		Currency			pCurrency,
		Article				pArticle,
			Batchtype		pBatchType,
		Standassign			pStandAssign,
			Relationstand	pRelationStand,
		Calendar			pDate,
		BigInteger			pAmount,
	    ProgressListener	pListener)
	{	BigDecimal		lPrice = pPrice;
		// A null date means the current moment, and the same Calendar is used for every validFrom
		// and validUntil comparison in the rule loop below.
		if (pDate == null)
		{	pDate = Calendar.getInstance();
		}
		// Collects the input values as text lines. The listener receives this block as one message
		// before the first rule is processed, so it shows which inputs the rule scripts saw.
		StringBuilder lStringBuilder = new StringBuilder();
		//	Maak een scriptengine aan, parameter maken, en commando opstellen
		ScriptEngineManager lScriptEngineManager = new ScriptEngineManager();
		// One engine serves all rules, so the variables put here stay bound while each rule's
		// script is evaluated. If the runtime offers no engine under this name, the call returns
		// null and the put calls below fail.
		ScriptEngine lScriptEngine = lScriptEngineManager.getEngineByName("JavaScript");
		//	Artikelnummer
		lScriptEngine.put("article_nr", (
			(pArticle == null)
			||
			(pArticle.getArticlenr() == null)
		)
		?	0
		:	pArticle.getArticlenr().intValue());
		if (log4j.isDebugEnabled())
		{	log4j.debug("article_nr=" + lScriptEngine.get("article_nr"));
		}
		// Every input is put into the engine first and read back with get. The log and the
		// listener text therefore show the value as the engine holds it, including the 0 or
		// empty-string fallback for a missing article or field.
		lStringBuilder.append("artikelnr=" + lScriptEngine.get("article_nr") + "\n");
		//	Lengte
		lScriptEngine.put("article_length", (
			(pArticle == null)
			||
			(pArticle.getLength() == null)
		)
		?	0
		:	pArticle.getLength().intValue());
		if (log4j.isDebugEnabled())
		{	log4j.debug("article_length=" + lScriptEngine.get("article_length"));
		}
		lStringBuilder.append("lengte=" + lScriptEngine.get("article_length") + "\n");
		//	Breedte
		lScriptEngine.put("article_width", (
			(pArticle == null)
			||
			(pArticle.getWidth() == null)
		)
		?	0
		:	pArticle.getWidth().intValue());
		if (log4j.isDebugEnabled())
		{	log4j.debug("article_width=" + lScriptEngine.get("article_width"));
		}
		lStringBuilder.append("breedte=" + lScriptEngine.get("article_width") + "\n");
		//	Artikeltype
		lScriptEngine.put("article_type", (
			(pArticle == null)
			||
			(pArticle.getArticletype() == null)
		)
		?	""
		:	pArticle.getArticletype().getPricerulecode());
		// The type is bound as its price-rule code, so type conditions compare against that code.
		// It is used as stored, without any change of case.
		if (log4j.isDebugEnabled())
		{	log4j.debug("article_type=" + lScriptEngine.get("article_type"));
		}
		lStringBuilder.append("artikeltype=" + lScriptEngine.get("article_type") + "\n");
		//	Is artikel van ons eigen bedrijf?
		lScriptEngine.put("article_isreinders", (
			(pArticle == null)
		)
		?	false
		:	pArticle.isZentator());
		// A missing article counts as not belonging to the own company.
		if (log4j.isDebugEnabled())
		{	log4j.debug("article_isreinders=" + lScriptEngine.get("article_isreinders"));
		}
		lStringBuilder.append("article_isreinders=" + lScriptEngine.get("article_isreinders") + "\n");
		//	Batchtype
		lScriptEngine.put("batch_type", (
			(pBatchType == null)
		)
		?	""
		:	pBatchType.getPricerulecode().toLowerCase());
		// The batch code is lowercased to match the lowercasing asJavascript applies to batch type
		// clauses, so comparisons ignore case. A non-null batch type with a null code throws
		// NullPointerException here.
		if (log4j.isDebugEnabled())
		{	log4j.debug("batch_type=" + lScriptEngine.get("batch_type"));
		}
		lStringBuilder.append("artikelvorm=" + lScriptEngine.get("batch_type") + "\n");
		//	Artikelleverancier
		if (
			(pArticle == null)
			||
			(pArticle.getArticlenr() == null)
		)
		{	lScriptEngine.put("article_supplier", 0);
		}
		else
		{	BigInteger lLastSupplierRelationnr = VArticle.queryLastSupplierRelationnr(pArticle.getArticlenr());
			// The supplier is the relation number of the last supplier as returned by VArticle.
			// Without one, or without an article number, the variable is 0.
			if (lLastSupplierRelationnr == null)
			{	lScriptEngine.put("article_supplier", 0);
			}
			else
			{	lScriptEngine.put("article_supplier", lLastSupplierRelationnr);
			}
		}
		if (log4j.isDebugEnabled())
		{	log4j.debug("article_supplier=" + lScriptEngine.get("article_supplier"));
		}
		lStringBuilder.append("leverancier=" + lScriptEngine.get("article_supplier") + "\n");
		//	Standaard id
		lScriptEngine.put("stand_id", ((
			(pStandAssign == null)
			||
			(pStandAssign.getStandversion() == null)
			||
			(pStandAssign.getStandversion().getStand() == null)
		))
		?	""
		:	pStandAssign.getStandversion().getStand().getStandid().replace(" ", "").toLowerCase());
		// Spaces are removed and the id is lowercased; the stand id clause in asJavascript is
		// lowercased as well. An id stored as "AB 12" is bound as "ab12", which a rule literal
		// written as "AB12" matches after its own lowercasing.
		if (log4j.isDebugEnabled())
		{	log4j.debug("stand_id=" + lScriptEngine.get("stand_id"));
		}
		lStringBuilder.append("standaard id=" + lScriptEngine.get("stand_id") + "\n");
		//	Standaard versie
		lScriptEngine.put("stand_version", ((
			(pStandAssign == null)
			||
			(pStandAssign.getStandversion() == null)
		))
		?	Integer.valueOf(0)
		:	pStandAssign.getStandversion().getVersion());
		// Version and code fall back to Integer 0 when the assignment, or for the version its
		// standversion, is absent.
		if (log4j.isDebugEnabled())
		{	log4j.debug("stand_version=" + lScriptEngine.get("stand_version"));
		}
		lStringBuilder.append("standaard versie=" + lScriptEngine.get("stand_version") + "\n");
		//	Standaard code
		lScriptEngine.put("stand_code", (
			(pStandAssign == null)
		)
		?	Integer.valueOf(0)
		:	pStandAssign.getCode());
		if (log4j.isDebugEnabled())
		{	log4j.debug("stand_code=" + lScriptEngine.get("stand_code"));
		}
		lStringBuilder.append("standaard code=" + lScriptEngine.get("stand_code") + "\n");
		//	Verkocht aantal
		lScriptEngine.put("sold_amount", (
			(pAmount == null)
		)
		?	0
		:	pAmount.intValue());
		// intValue keeps only the low 32 bits, so an amount beyond the int range wraps around
		// before any rule sees it.
		if (log4j.isDebugEnabled())
		{	log4j.debug("sold_amount=" + lScriptEngine.get("sold_amount"));
		}
		lStringBuilder.append("verkocht aantal=" + lScriptEngine.get("sold_amount") + "\n");

		//	Bereken startprijs
		lPrice = lPrice.divide(
			pCurrency.getToEuro(),
			10,
			RoundingMode.HALF_UP);
		//	Standaard mee correctie?
		if (
			(pStandAssign != null)
			&&
			(pRelationStand != null)
			&&
			(pStandAssign.getStandversion() != null)
		)
		{	//	Ja
			// When a stand assignment, its version and a relation correction are all present, this
			// replaces the currency-converted start price computed just above. The new price is
			// the version's unit price reduced by the relation percentage as a fraction: 20 * (1 -
			// 0.25) = 15. Otherwise the price stays pPrice divided by the currency's toEuro factor
			// at 10 decimals, HALF_UP, e.g. 10 / 3 = 3.3333333333. A null currency or a zero
			// factor throws before this point.
			lPrice = pStandAssign.getStandversion().getPricePerUnit()
					.multiply(BigDecimal.ONE
							.subtract(pRelationStand.getPercentage()));
			// The correction's relation must be non-null here, since its display string is part of
			// the message.
			lStringBuilder.append(Relationstand.translate(Relationstand.class.getSimpleName())
				+ " " + pStandAssign.createStringForDisplay()
				+ " van " + pRelationStand.getRelation().createStringForDisplay()
				+ ": startprijs = " + pStandAssign.getStandversion().getPricePerUnit()
				+ " * (1 - " + pRelationStand.getPercentage() + ") = " + lPrice
				+ "\n");
		}
		// The listener range is the number of rules. Steps reported in the loop run from 1 up to
		// that size, while the preamble messages below use step 0. A null rule list throws here,
		// or at the sort below when there is no listener.
		if (pListener != null)
		{	pListener.init(0, pPricerules.size());
		}
		//	Verwerkt en geef commentaar
		if (pListener != null)
		{	pListener.progress(0, lStringBuilder.toString());
			pListener.progress(0, "-----");
			pListener.progress(0, "startprijs = " + lPrice);
		}
		//	Zorg dat alle prijsregels in de goede volgorde staan
		Collections.sort(pPricerules, Pricerule.COMPARATOR_SEQNR);
		//	Hanteer achtereenvolgens alle prijsregels
		int lCnt = 0;
		// The list was sorted in place just above, so the caller's list ends up reordered and must
		// be modifiable. Rules apply in ascending sequence number, and each one works on the price
		// left by the earlier ones. lCnt counts every rule, skipped ones included, so it matches
		// the progress range.
		for (Pricerule lPricerule : pPricerules)
		{	lCnt++;
			//	Controleer of de prijsregel van toepassing is
			if (
				(lPricerule.getValidFrom() != null)
				&&
				(lPricerule.getValidFrom().after(pDate))
			)
			{	//	Prijsregel gaat pas in de toekomst in
				// Only a validFrom strictly after the date skips the rule; a rule starting exactly
				// at the date still applies.
				if (pListener != null)
				{	pListener.progress(lCnt, lPricerule.getSeqnr()
							+ ": " + "[X]" + " geldt vanaf "
							+ CalendarUtil.quickFormatCalendar(lPricerule.getValidFrom()));
				}
				continue;
			}
			if (
				(lPricerule.getValidUntil() != null)
				&&
				(lPricerule.getValidUntil().before(pDate))
			)
			{	//	Prijsregel is al uit het verleden
				// Likewise, only a validUntil strictly before the date skips the rule.
				if (pListener != null)
				{	pListener.progress(lCnt, lPricerule.getSeqnr()
							+ ": " + "[X]" + " geldt tot "
							+ CalendarUtil.quickFormatCalendar(lPricerule.getValidUntil()));
				}
				continue;
			}
			//	Bepaal <i>Javascript</i>
			String lJavascript = asJavascript(lPricerule);
			// A rule without any condition produces an empty script and is skipped, so a rule
			// applies only when at least one condition is set and all of them hold. asJavascript
			// can also throw ValidationException here, for example for a bad own-company value or
			// a lexer error, and that stops the whole calculation.
			if (
				(lJavascript == null)
				||
				(lJavascript.length() == 0)
			)
			{	//	Geen <i>Javascript</i> -> de voorwaarde is onwaar
				if (pListener != null)
				{	pListener.progress(lCnt, lPricerule.getSeqnr()
							+ ": " + "[X]");
				}
				continue;
			}
			try
			{	//	Verwerk de <i>Javascript</i>
				// The script is the && chain of parenthesised clauses built by asJavascript,
				// evaluated against the variables bound above.
				Object lJavascriptResult = lScriptEngine.eval(lJavascript);
				// A result other than a Boolean, null included, ends the calculation with
				// IllegalStateException instead of counting as false.
				if (
					(lJavascriptResult != null)
					&&
					(lJavascriptResult instanceof Boolean)
				)
				{	//	De uitvoer is van het goede type
					Boolean lSuccess = (Boolean)lJavascriptResult;
					if (lSuccess)
					{	//	Pas de correctie toe
						// At most one adjustment applies per matching rule, tested in this order.
						// A fixed price replaces the current price; otherwise a non-zero delta is
						// added; otherwise a percentage multiplies by (1 + percentage). Example:
						// current 15.00 with a percentage of 0.10 gives 15.00 * 1.10 = 16.5000. A
						// matching rule with none of these set leaves the price unchanged.
						if (lPricerule.getPrice() != null)
						{	lPrice = lPricerule.getPrice();
						}
						else if (
							(lPricerule.getPriceDelta() != null)
							&&
							(lPricerule.getPriceDelta().compareTo(BigDecimal.ZERO) != 0)
						)
						{	lPrice = lPrice.add(lPricerule.getPriceDelta());
						}
						else if (
							(lPricerule.getPercentage() != null)
							&&
							(!lPricerule.getPercentage().equals(BigDecimal.ZERO))
						)
						{	lPrice = lPrice.multiply(BigDecimal.ONE.add(lPricerule.getPercentage()));
						}
					}
					// The listener shows [X] for a rule whose condition was false and [OK] with
					// the running price for one that matched.
					if (pListener != null)
					{	pListener.progress(lCnt, lPricerule.getSeqnr()
								+ ": " + (!lSuccess ? "[X]" : (
										"[OK]"
										+ " prijs = " + lPrice
								)));
					}
				}
				else
				{	//	Resultaat niet herkend...
					// A ScriptException from eval is rethrown below as IllegalStateException, with
					// the failing script text as its message.
					throw new IllegalStateException(
						"Scripting did not return a boolean: "
							+ lJavascriptResult);
				}
			}
			catch (ScriptException e)
			{	throw new IllegalStateException(lJavascript, e);
			}
		}
		// done is signalled only after the loop finishes; an exception thrown inside the loop
		// leaves this call out.
		if (pListener != null)
		{	pListener.done();
		}
		//	Rond de verkoopprijs af op 2 decimalen
		lPrice = lPrice.setScale(2, RoundingMode.HALF_UP);
		// The price was rounded HALF_UP to two decimals just above, e.g. 16.505 becomes 16.51 and
		// 16.504 becomes 16.50. Intermediate values kept their full scale until that point.
		return lPrice;
	}

	/***************************************************************************************
	 * Genereert <i>Javascript</i> op basis van de meegegeven prijsregel.
	 *
	 * @param pPricerule	De prijsregel.
	 * @return				Een <i>Javascript</i> uitdrukking.
	 */
	public static String asJavascript(
		Pricerule	pPricerule)
	{	return asJavascript(pPricerule, false);
	}

	/***************************************************************************************
	 * Controleert de inhoudelijke juistheid (o.a. relaties) van de prijsregel.
	 *
	 * @param pPricerule	Te valideren prijsregel.
	 * @throws ValidationException	Bij een fout in de prijsregel.
	 * @see #asJavascript(Pricerule, boolean)
	 */
	public static void validate(
		Pricerule	pPricerule)
	{	asJavascript(pPricerule, true);
	}

	/***************************************************************************************
	 * Controleert de inhoudelijke juistheid (o.a. relaties) van alle prijsregels.
	 *
	 * @param pPricerules	Te valideren prijsregels.
	 * @throws ValidationException	Bij een fout in de prijsregel.
	 * @see #asJavascript(Pricerule, boolean)
	 */
	public static void validate(
		List<Pricerule>	pPricerules)
	{	for (Pricerule lPricerule : pPricerules)
		{	validate(lPricerule);
		}
	}

	/***************************************************************************************
	 * Controleert de inhoudelijke juistheid (o.a. relaties) van de prijsregel.
	 *
	 * @param pPricerule	Te valideren prijsregel.
	 * @return				<code>null</code> indien de prijsregel juist is;
	 * 						anders de foutmelding.
	 * @see #validate(Pricerule)
	 * @see #asJavascript(Pricerule, boolean)
	 */
	public static String isValid(
		Pricerule	pPricerule)
	{	try
		{	asJavascript(pPricerule, true);
			//	Geen fout -> juist
			return null;
		}
		catch (ValidationException e)
		{	//	Melding retourneren
			// Only ValidationException is turned into a message. Runtime exceptions from parsing,
			// and NumberFormatException from a non-numeric literal during reference checks, still
			// reach the caller.
			return e.getMessage();
		}
	}

	/***************************************************************************************
	 * Valideerd alle prijsregels.
	 *
	 * @throws ValidationException	Bij de eerste regel met een fout.
	 */
	public static void validateAllPricerules()
	{	//	Kan een entity manager worden gevonden?
		// Without an entity manager the lookups below cannot run, so the method returns without
		// checking anything and without signalling an error.
		if (EntityManagerFinder.find() == null)
		{	//	Niet gevonden -> de taak kan niet worden uitgevoerd
			return;
		}
		// Relation rules are checked before affiliate rules, and the first invalid rule throws, so
		// the remaining rules are not checked.
		for (Pricerule lPricerule : RelationPricerule.findAll())
		{	validate(lPricerule);
		}
		for (Pricerule lPricerule : WsAffiliatePricerule.findAll())
		{	validate(lPricerule);
		}
	}

	/***************************************************************************************
	 * Valideerd alle prijsregels.
	 *
	 * @return				Lijst met foutmeldingen (eventueel leeg).
	 */
	public static List<String> isValidAllPricerules()
	{	return isValidAllPricerules(null, null);
	}

	/***************************************************************************************
	 * Valideerd alle prijsregels.
	 *
	 * @param pProgressListener			De voortgang ten opzichte van de diverse
	 * 									prijsregels.
	 * @param pDetailProgressListener	De voortgang ten opzichte van de prijsregels
	 * 									van de huidige prijsregel-groep.
	 * @return				Lijst met foutmeldingen (eventueel leeg).
	 */
	public static List<String> isValidAllPricerules(
		ProgressListener	pProgressListener,
		ProgressListener	pDetailProgressListener)
	{	List<String> lErrors = GenericsUtil.newArrayList();
		// The top-level listener has two steps, one per rule group. The detail listener is
		// re-initialised for each group with that group's size.
		if (pProgressListener != null)
		{	pProgressListener.init(0, 2);
		}
		int lProgressCnt = 0;
		int lDetailProgressCnt = 0;
		if (pProgressListener != null)
		{	pProgressListener.progress(lProgressCnt++, Relation.translate("Relation"));
		}
		lDetailProgressCnt = 0;
		// findAll runs once to size the detail listener and again for the loop, so the two counts
		// come from separate queries.
		if (pDetailProgressListener != null)
		{	pDetailProgressListener.init(0, RelationPricerule.findAll().size());
		}
		for (Pricerule lPricerule : RelationPricerule.findAll())
		{	if (pDetailProgressListener != null)
			{	pDetailProgressListener.progress(lDetailProgressCnt++);
			}
			// Cancellation is checked before each rule. On cancel, the marker message goes to
			// index 0, ahead of the errors found so far, and the partial list is returned.
			if (
				(pProgressListener != null)
				&&
				(pProgressListener.cancel())
			)
			{	lErrors.add(0, "Afgebroken!");
				return lErrors;
			}
			// Errors are collected rather than thrown, so every rule in both groups is checked
			// unless the run is cancelled.
			String lError = isValid(lPricerule);
			if (lError != null)
			{	lErrors.add(lError);
			}
		}
		if (pProgressListener != null)
		{	pProgressListener.progress(lProgressCnt++, WsAffiliate.translate("WsAffiliate"));
		}
		// The detail counter restarts at 0 for the affiliate group, matching the listener's fresh
		// range.
		lDetailProgressCnt = 0;
		if (pDetailProgressListener != null)
		{	pDetailProgressListener.init(0, WsAffiliatePricerule.findAll().size());
		}
		for (Pricerule lPricerule : WsAffiliatePricerule.findAll())
		{	if (pDetailProgressListener != null)
			{	pDetailProgressListener.progress(lDetailProgressCnt++);
			}
			if (
				(pProgressListener != null)
				&&
				(pProgressListener.cancel())
			)
			{	lErrors.add(0, "Afgebroken!");
				return lErrors;
			}
			String lError = isValid(lPricerule);
			if (lError != null)
			{	lErrors.add(lError);
			}
		}
		// An empty list means every rule in both groups passed.
		return lErrors;
	}

	/***************************************************************************************
	 * Genereert <i>Javascript</i> op basis van de meegegeven prijsregel.
	 *
	 * @param pPricerule	De prijsregel.
	 * @param pValidate		Indien <code>true</code>, wordt ook een validatie van de
	 * 						prijsregels uitgevoerd.
	 * @return				Een <i>Javascript</i> uitdrukking.
	 * @see #validate(Pricerule)
	 */
	private static String asJavascript(
		Pricerule	pPricerule,
		boolean		pValidate)
	{	String lJavaScript = "";
		// The result starts empty and gains one parenthesised clause per non-blank expression,
		// joined with &&. With no expressions it stays empty, which determinePrice treats as a
		// condition that never holds.
		try
		{	//	Artikelnummer prijsregel
			// Blank or whitespace-only expressions are ignored entirely, so they neither restrict
			// the rule nor get validated.
			if (
				(pPricerule.getArticleNrExpr() != null)
				&&
				(pPricerule.getArticleNrExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getArticleNrExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    // The generated JavaScript refers to the variable named here, which has to equal
			    // the name bound in determinePrice for the clause to see the article's value.
			    parser.setVariableName("article_nr");
		        // expr parses the whole expression, and getExpressionInJavascript and getValues
		        // are read only after it, so the parse must come first.
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        // With, say, an article number and a width condition set, the result reads (A) &&
		        // (B), where A and B are the translated expressions.
		        lJavaScript += "(" + s + ")";
		        if (pValidate)
				{	//	Valideer de gebruikte referenties
			        // With validation on, each literal the parser collected is taken as an article
			        // number. new BigInteger throws NumberFormatException for a non-numeric
			        // literal, and that exception is not turned into a ValidationException.
			        for (String lValue : parser.getValues())
			        {	if (Article.findByArticlenr(
			        			new BigInteger(lValue)
			        	) == null)
			        	{	throw new ValidationException(
			        			pPricerule.createStringForDisplay()
			        			+ ": artikel " + lValue
			        			+ " bestaat niet");
			        	}
			        }
				}
			}
			//	Breedte
			if (
				(pPricerule.getArticleWidthExpr() != null)
				&&
				(pPricerule.getArticleWidthExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getArticleWidthExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("article_width");
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
				if (pValidate)
				{	//	Valideer de gebruikte referenties
			        for (String lValue : parser.getValues())
			        {	int i = Integer.parseInt(lValue);
			        	if (i <= 0)
			        	{	throw new ValidationException(pPricerule.createStringForDisplay()
			        			+ ": breedte " + i + " is ongeldig");
			        	}
			        }
				}
			}
			//	Lengte
			if (
				(pPricerule.getArticleLengthExpr() != null)
				&&
				(pPricerule.getArticleLengthExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getArticleLengthExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("article_length");
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
				if (pValidate)
				{	//	Valideer de gebruikte referenties
			        for (String lValue : parser.getValues())
			        {	int i = Integer.parseInt(lValue);
			        	if (i <= 0)
			        	{	throw new ValidationException(pPricerule.createStringForDisplay()
			        			+ ": lengte " + i + " is ongeldig");
			        	}
			        }
				}
			}
			//	Artikeltype
			if (
				(pPricerule.getArticleTypeExpr() != null)
				&&
				(pPricerule.getArticleTypeExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getArticleTypeExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("article_type");
			    // The string-valued variables (type, batch type and stand id) set this flag; the
			    // numeric ones do not.
			    parser.setIsString(true);
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
		        if (pValidate)
				{	//	Valideer de gebruikte referenties
			        // The type code is looked up exactly as written, with no case change, unlike
			        // batch type and stand id.
			        for (String lValue : parser.getValues())
			        {	if (Articletype.findByPricerulecode(lValue) == null)
			        	{	throw new ValidationException(
			        			pPricerule.createStringForDisplay()
			        			+ ": artikeltype met prijsregelcode '" + lValue
			        			+ "' bestaat niet");
			        	}
			        }
				}
			}
			//	Is de artikelhandelaar ons eigen bedrijf?
			if (
				(pPricerule.getArticleIsreindersExpr() != null)
				&&
				(pPricerule.getArticleIsreindersExpr().trim().length() > 0)
			)
			{	String lIsreindersExpr = pPricerule.getArticleIsreindersExpr().trim();
				boolean lIsreinders;
				if ("true".equalsIgnoreCase(lIsreindersExpr))
				{	lIsreinders = true;
				}
				else if ("false".equalsIgnoreCase(lIsreindersExpr))
				{	lIsreinders = false;
				}
				else
				{	throw new ValidationException(pPricerule.createStringForDisplay()
							+ ": '" + lIsreindersExpr + "' is geen geldige waarde (true/false)");
				}
				if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        // Produces a direct equality test of the own-company variable against the parsed
		        // boolean.
		        lJavaScript += "( "
		        			+ "article_isreinders == "
		        			+ lIsreinders
		        			+ ")";
			}
			//	Batchtype
			if (
				(pPricerule.getBatchTypeExpr() != null)
				&&
				(pPricerule.getBatchTypeExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getBatchTypeExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("batch_type");
			    parser.setIsString(true);
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        // The clause is lowercased as a whole to match the lowercased batch_type bound in
		        // determinePrice; a literal written as ABC becomes abc.
		        lJavaScript += "(" + s.toLowerCase() + ")";
				if (pValidate)
				{	//	Valideer de gebruikte referenties
			        for (String lValue : parser.getValues())
			        {	if (Batchtype.findByPricerulecode(lValue.toLowerCase()) == null)
			        	{	throw new ValidationException(pPricerule.createStringForDisplay()
			        			+ ": batchtype '" + lValue
			        			+ "' bestaat niet");
			        	}
			        }
				}
			}
			//	Artikelleverancier
			if (
				(pPricerule.getArticleSupplierExpr() != null)
				&&
				(pPricerule.getArticleSupplierExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getArticleSupplierExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("article_supplier");
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
		        if (pValidate)
				{	//	Valideer de gebruikte referenties
			        // Supplier literals must be relation primary keys; each is parsed as a
			        // BigInteger and looked up.
			        for (String lValue : parser.getValues())
			        {	if (Relation.findByPK(
			        			new BigInteger(lValue)
			        	) == null)
			        	{	throw new ValidationException(
			        			pPricerule.createStringForDisplay()
			        			+ ": relation '" + lValue
			        			+ "' bestaat niet");
			        	}
			        }
				}
			}
			//	Standaard id
			if (
				(pPricerule.getStandIdExpr() != null)
				&&
				(pPricerule.getStandIdExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getStandIdExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("stand_id");
			    parser.setIsString(true);
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        // Lowercased to match the bound stand_id, which additionally has its spaces
		        // removed. Rule literals are therefore compared against the id written without
		        // spaces.
		        lJavaScript += "(" + s.toLowerCase() + ")";
				if (pValidate)
				{	//	Valideer de gebruikte referenties
			        for (String lValue : parser.getValues())
			        {	if (Stand.findByStandid(lValue) == null)
			        	{	throw new ValidationException(pPricerule.createStringForDisplay()
			        			+ ": standaard '" + lValue
			        			+ "' bestaat niet");
			        	}
			        }
				}
			}
			//	Standaard versie
			if (
				(pPricerule.getStandVersionExpr() != null)
				&&
				(pPricerule.getStandVersionExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getStandVersionExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    // Stand version, stand code and sold amount are translated, but their literals are
			    // neither looked up nor range-checked, even with validation on.
			    parser.setVariableName("stand_version");
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
			}
			//	Standaard code
			if (
				(pPricerule.getStandCodeExpr() != null)
				&&
				(pPricerule.getStandCodeExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getStandCodeExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("stand_code");
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
			}
			//	Verkocht aantal
			if (
				(pPricerule.getSoldAmountExpr() != null)
				&&
				(pPricerule.getSoldAmountExpr().trim().length() > 0)
			)
			{	ANTLRInputStream input = new ANTLRInputStream(new ByteArrayInputStream(pPricerule.getSoldAmountExpr().getBytes()));
			    PriceruleLexer lexer = new PriceruleLexer(input);
			    CommonTokenStream tokens = new CommonTokenStream(lexer);
			    PriceruleParser parser = new PriceruleParser(tokens);
			    parser.setVariableName("sold_amount");
		        parser.expr();
		        String s = parser.getExpressionInJavascript();
		        if (lJavaScript.length() > 0)
		        {	lJavaScript += " && ";
		        }
		        lJavaScript += "(" + s + ")";
			}
		}
		catch (IOException e)
		{	throw new RuntimeException(e);
		}
		catch (RecognitionException e)
		{	throw new RuntimeException(e);
		}
		catch (LexerException e)
		{	//	Voorzie van nadere gegevens
			// A LexerException becomes a ValidationException prefixed with the rule's display
			// string, whether or not validation was requested. IO and recognition errors are
			// instead wrapped in a plain RuntimeException, which isValid does not catch.
			throw new ValidationException(pPricerule.createStringForDisplay()
					+ ": " + e.getMessage());
		}
		return lJavaScript;
	}

	/***************************************************************************************
	 * Uitzondering voor de detectie van fouten bij de syntaxiscontrole van
	 * de prijsregel.
	 */
	public static class ValidationException extends RuntimeException
	{	/** Constructor.
		 * @param	pMessage	De uitleg. */
		public ValidationException(
			String	pMessage)
		{	super(pMessage);
		}
	}
}
