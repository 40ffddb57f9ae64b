/*
 * A JPA entity holding, per relation and articletype over a date span, the total bought amount and
 * the amount-weighted average buy price and base cost. calculate validates its arguments, loads
 * the relation's buyorders in the span and asks each for its per-articletype averages. It folds
 * those by articletype into one accumulator each through merge and returns the accumulators as a
 * new list. A ProgressListener, when given, is initialised with the buyorder count, told about
 * each buyorder, polled for cancel and always closed. describe builds a readable one-line summary.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.math.Fraction;
import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "relation_articletype_average")
public class RelationArticletypeAverage extends nl.zentator.bm.generated.RelationArticletypeAverage
		implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups,
		PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/**
	 * Combines pOther into this as a weighted average. Existing 10 at 2.00 plus other 30 at 3.00
	 * gives (20 + 90) / 40 = 2.75 with amount 40; base cost is weighted the same way. Fractions
	 * keep the arithmetic exact until the final conversion.
	 */
	public void merge(RelationArticletypeAverage pOther) {
		// This code:
		//   buyprice' = ( A * buyprice + B * other.buyprice ) / (A + B)
		//
		// is the same as:
		//   (A * buyprice) / (A + B) + (B * other.buyprice ) / (A + B)
		Fraction lExistingAmount = Fraction.ZERO.add(getBuyAmount());
		Fraction lExistingTotalPrice = lExistingAmount.multiply(getBuyPrice());
		Fraction lExistingTotalCost = lExistingAmount.multiply(getBuyPriceBasecost());

		Fraction lBuyorderAmount = Fraction.ZERO.add(pOther.getBuyAmount());
		Fraction lBuyorderTotalPrice = lBuyorderAmount.multiply(pOther.getBuyPrice());
		Fraction lBuyorderTotalCost = lBuyorderAmount.multiply(pOther.getBuyPriceBasecost());

		Fraction lMergedAmount = lExistingAmount.add(lBuyorderAmount);
		// After the division by the merged amount this already holds the per-unit average, not a
		// total.
		Fraction lMergedTotalPrice = lExistingTotalPrice.add(lBuyorderTotalPrice).div(lMergedAmount);
		Fraction lMergedTotalCost = lExistingTotalCost.add(lBuyorderTotalCost).div(lMergedAmount);

		// The merged amount is a sum of integers, so the BigInteger conversion loses nothing.
		setBuyAmount(lMergedAmount.bigIntegerValue());
		setBuyPrice(lMergedTotalPrice.bigDecimalValue());
		setBuyPriceBasecost(lMergedTotalCost.bigDecimalValue());
	}

	public static List<RelationArticletypeAverage> calculate(Relation pRelation, GregorianCalendar pStartdate, GregorianCalendar pEnddate,
			ProgressListener pProgressListener) {
		try {
			// All four checks run before any query; messages are built from translate keys. Equal
			// start and end dates pass, since after is strict.
			if (pRelation == null) throw new IllegalArgumentException(translate("relation") + " " + translate("isMandatory"));
			if (pStartdate == null) throw new IllegalArgumentException(translate("startdate") + " " + translate("isMandatory"));
			if (pEnddate == null) throw new IllegalArgumentException(translate("enddate") + " " + translate("isMandatory"));
			if (pStartdate.after(pEnddate)) throw new IllegalArgumentException(translate("startdate") + " > " + translate("enddate"));

			Map<Articletype, RelationArticletypeAverage> lRelationArticletypeAverages = GenericsUtil.newHashMap();
			// One timestamp object is passed to every average created in this run, so all of them
			// carry the same calculation moment.
			GregorianCalendar lCalculated = new GregorianCalendar();

			List<Buyorder> lBuyorders = Buyorder.findAllByRelationTimespan(pRelation, pStartdate, pEnddate);
			// The range runs from 0 to the number of buyorders, matching the counter that is
			// raised before each progress call.
			if (pProgressListener != null) pProgressListener.init(0L, lBuyorders.size());
			int lCnt = 0;
			for (Buyorder lBuyorder : lBuyorders) {
				lCnt++;
				if (pProgressListener != null) pProgressListener.progress(lCnt, Buyorder.translate("Buyorder") + " " + lBuyorder.getBuyordernr());
				// Cancelling discards all partial results and returns an empty list; the finally
				// block still calls done.
				if (pProgressListener != null && pProgressListener.cancel()) return new ArrayList<RelationArticletypeAverage>();

				List<RelationArticletypeAverage> lBuyorderRelationArticletypeAverages = lBuyorder.calculateAverages();
				for (RelationArticletypeAverage lBuyorderRelationArticletypeAverage : lBuyorderRelationArticletypeAverages) {

					// Buyorder results are grouped by articletype through the map key, so
					// Articletype equality decides which lines merge.
					RelationArticletypeAverage lRelationArticletypeAverage = lRelationArticletypeAverages.get(lBuyorderRelationArticletypeAverage
							.getArticletype());
					if (lRelationArticletypeAverage == null) {
						// A new accumulator starts at amount 0 and price 0, so the first merge
						// yields the buyorder's own values: (0*0 + 5*1.20) / 5 = 1.20.
						lRelationArticletypeAverage = new RelationArticletypeAverage().withRelation(pRelation).withArticletype(
								lBuyorderRelationArticletypeAverage.getArticletype()).withCalculated(lCalculated).withStartdate(pStartdate)
								.withEnddate(pEnddate).withBuyAmount(BigInteger.ZERO).withBuyPrice(BigDecimal.ZERO).withBuyPriceBasecost(BigDecimal.ZERO);
						lRelationArticletypeAverages.put(lRelationArticletypeAverage.getArticletype(), lRelationArticletypeAverage);
					}
					lRelationArticletypeAverage.merge(lBuyorderRelationArticletypeAverage);
					// Only the accumulator goes into the result; the per-buyorder object is
					// cleared after its values have been folded in.
					lBuyorderRelationArticletypeAverage.clearProperties();
				}
			}
			return new ArrayList<RelationArticletypeAverage>(lRelationArticletypeAverages.values());
		}
		finally {
			// Runs on normal return, on cancel and on exceptions alike, including the argument
			// checks.
			if (pProgressListener != null) pProgressListener.done();
		}
	}

	/**
	 * Produces text like "<relation> for <description> [start,end] amount=40, avgprice=2.75,
	 * avgcost=1.10"; relation and articletype must be set or this throws.
	 */
	public String describe() {
		StringBuffer lStringBuffer = new StringBuffer();
		lStringBuffer.append(getRelation().createStringForDisplay());
		lStringBuffer.append(" for ");
		lStringBuffer.append(getArticletype().getDescription());
		lStringBuffer.append(" [");
		lStringBuffer.append(CalendarUtil.quickFormatCalendarDate(getStartdate()));
		lStringBuffer.append(",");
		lStringBuffer.append(CalendarUtil.quickFormatCalendarDate(getEnddate()));
		lStringBuffer.append("] amount=");
		lStringBuffer.append(getBuyAmount());
		lStringBuffer.append(", avgprice=");
		lStringBuffer.append(getBuyPrice());
		lStringBuffer.append(", avgcost=");
		lStringBuffer.append(getBuyPriceBasecost());
		return lStringBuffer.toString();
	}

	/* ***********************
	 * Persistence object interface implementation.
	 * 
	 * ***********************
	 */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();

		// The relation and articletype value holders are cloned so the copy does not share
		// lazy-loading state with the original.
		if (_persistence_iRelation_vh != null) _persistence_iRelation_vh = (WeavedAttributeValueHolderInterface) _persistence_iRelation_vh.clone();
		if (_persistence_iArticletype_vh != null) _persistence_iArticletype_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticletype_vh
				.clone();

		// Forgetful change listener and fetch group vars
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject pObject) {
		// The argument is ignored; a blank instance is returned for the persistence layer to fill.
		return new RelationArticletypeAverage();
	}

	@Override
	public Object _persistence_get(String pName) {
		return super._persistence_get(pName);
	}

	@Override
	public void _persistence_set(String pName, Object pValue) {
		super._persistence_set(pName, pValue);
	}

	static final long serialVersionUID = 0L;
	static Logger log4j = Logger.getLogger(RelationArticletypeAverage.class.getName());
}
