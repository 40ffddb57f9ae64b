/*
 * A sales order line entity that works out its unit price, amounts, weight and invoice grouping,
 * and books its stock against batches. Price comes from a stand assignment, stand version or
 * article, and relation price rules may then replace it. Amounts come from a transient
 * to-be-allocated override, or else from the persisted amount, unmanaged amount and backorder
 * amount. Any property change invalidates the owning sellorder's totals and clears the cached bill
 * grouping key, so derived values are recomputed after an edit. Allocation goes through an inner
 * provider manager that the Batch routines call back for keys, batch types and native queries over
 * batchsellorderline.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * JPA entity on table sellorderline that adds behaviour to the generated base class and implements
 * EclipseLink's persistence interfaces, so the clone and new-instance hooks near the end must stay
 * in step with the base's value holders.
 */
@Entity
@Table(name = "sellorderline")
public class Sellorderline extends nl.zentator.bm.generated.Sellorderline implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	/**
	 * Serialisable.
	 */
	static final long serialVersionUID = 0;
	final static String SOURCECODE_VERSION = "$Revision: 1.59 $";
	static Logger log4j = Logger.getLogger(Sellorderline.class.getName());


	
	/**
	 * Every instance, including the key-only stubs made during allocation and by the persistence
	 * layer, starts with the generated defaults.
	 */
	public Sellorderline() {
		applyDefaults();
	}

	/**
	 * Initializes this.
	 * @param pSellorder The sellorder to which this should belong.
	 */
	public Sellorderline(Sellorder pSellorder) {
		// Chaining to this() applies the defaults before the sellorder is set, so the defaults
		// cannot overwrite it.
		this();
		setSellorder(pSellorder);
	}

	/**
	 * This runs on every property change, so the sellorder totals and the bill grouping key are
	 * always rebuilt after any edit. The cached stand assignment is only cleared when the stand
	 * version or article changes, because only those two fields decide it.
	 */
	@Override
	protected void firePropertyChangeActual(String lPropertyName, Object lOldValue, Object lNewValue) {
		super.firePropertyChangeActual(lPropertyName, lOldValue, lNewValue);
		if(getSellorder()!=null) {
			getSellorder().invalidateTotals();
		}
		iBillGroupingKey=null;
		if ("standversion".equals(lPropertyName) || "article".equals(lPropertyName)) {
			iStandassign=null;
		}
	}
	
	/**
	 * When the new article has no assignment in the current stand version, the stand version is
	 * cleared so the line never points at a stand that lacks its article. The price is then
	 * recalculated for the new combination.
	 */
	@Override
	public void setArticle(Article pArticle) {
		super.setArticle(pArticle);
		if (getStandversion()!=null) {
			Standassign lStandassign=getStandversion().determineStandassignFor(pArticle);
			if (lStandassign==null) {
				setStandversion(null);
			}
		}
		determinePricePerUnit();
	}
	
	/**
	 * Sets the article based on its (stand) code.
	 */
	public void setArticleViaStandcode(BigInteger pStandcode) {
		if (getStandversion()==null) {
			setArticle(null);
			return;
		}
		Standassign lStandassign=getStandversion().findStandassignByCode(pStandcode);
		setArticle(lStandassign==null ? null : lStandassign.getArticle());
	}

	/**
	 * Caching variant of findStandassign: the first lookup is stored in iStandassign and reused
	 * until firePropertyChangeActual clears it on an article or stand version change. A null
	 * result is not cached, so a miss is looked up again on the next call.
	 */
	public Standassign findStandAssign() {
		if (getStandversion()==null || getArticle()==null) {
			return null;
		}
		if (iStandassign!=null) {
			return iStandassign;
		}
		Standassign lStandassign=getStandversion().findStandassignByArticle(getArticle());
		iStandassign=lStandassign;
		return lStandassign;
	}

	@Transient
	private Standassign iStandassign=null;
	
	/**
	 * The price is reset to zero with empty info first, so a line with neither a stand version nor
	 * an article ends up priced at zero. The first source found wins: the stand assignment's unit
	 * price, then the stand version's price, then the article's selling price. Relation price
	 * rules then run with that price as input and replace it. The info text records which source
	 * gave the final price.
	 */
	public void determinePricePerUnit() {
		setPricePerUnit(BigDecimal.ZERO);
		setPriceInfo("");
		if (getStandversion()!=null) {
			Standassign lStandassign=getStandversion().determineStandassignFor(getArticle());
			if (lStandassign!=null && lStandassign.getUnitprice()!=null) {
				setPricePerUnit(lStandassign.getUnitprice());
				setPriceInfo(Standassign.translate("Standassign"));
				return;
			}
			setPricePerUnit(getStandversion().getPricePerUnit());
			setPriceInfo(Standversion.translate("Standversion"));
		} else if (getArticle()!=null) {
			setPricePerUnit(getArticle().getSellingprice());
			setPriceInfo(Article.translate("Article"));
		}
		// Price rules apply only when the sellorder and its relation both exist and the relation's
		// flag is explicitly true; a null flag counts as off.
		if (getSellorder() != null && getSellorder().getRelation() != null && getSellorder().getRelation().getUsePricerules()!=null && getSellorder().getRelation().getUsePricerules()) {
			Standassign lStandassign = getStandversion()==null ? null : getStandversion().determineStandassignFor(getArticle());
			BigDecimal lPrice = getSellorder().getRelation().determinePriceUsingPricerules(getArticle(), getBatchtype(), lStandassign, getSellorder().getSelldate(), determineSoldAmount(), getPricePerUnit(), null);
			setPricePerUnit(lPrice);
			setPriceInfo(RelationPricerule.translate("RelationPricerule"));
		}
	}
	
	public String getPriceInfo() {
		return iPriceInfo;
	}
	
	public void setPriceInfo(String pPriceInfo) {
		String lOldValue=iPriceInfo;
		iPriceInfo=pPriceInfo;
		firePropertyChange(PRICEINFO_PROPERTY_ID, lOldValue, pPriceInfo);
	}
	
	public Sellorderline withPriceInfo(String pPriceInfo) {
		setPriceInfo(pPriceInfo);
		return this;
	}

	@Transient
	private volatile transient String iPriceInfo=null;
	public static final String PRICEINFO_PROPERTY_ID="priceInfo";
	
	public static final String FORCEFILL_INIFILL="I";
	public static final String FORCEFILL_REFILL="R";
	
	/**
	 * The sellorder totals are invalidated only for the four properties they depend on: amount,
	 * unmanaged amount, price per unit and reduction.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
		if (getSellorder()!=null && ("amount".equals(propertyName) || "unmanagedamount".equals(propertyName) || "pricePerUnit".equals(propertyName) || "reduction".equals(propertyName))) {
			getSellorder().invalidateTotals();
		}
	}
	
	@Override
	public void setForceFill(String pForceFill) {
		if (pForceFill!=null) {
			pForceFill=pForceFill.toUpperCase();
			if (!(FORCEFILL_INIFILL.equals(pForceFill) || FORCEFILL_REFILL.equals(pForceFill))) {
				throw new IllegalArgumentException(translate("ForceFillValuesError"));
			}
		}
		super.setForceFill(pForceFill);
	}

	public BigInteger getToBeAllocatedAmount() {
		return iToBeAllocatedAmount;
	}
	
	/**
	 * The vetoable change fires before the field is written, so a veto leaves the old value. The
	 * event uses the "amount" name, so the sellorder totals are invalidated exactly as they are
	 * for the persisted amount. The line is marked dirty only when the value really changes, which
	 * lets a null override be set repeatedly without dirtying the line.
	 */
	public void setToBeAllocatedAmount(BigInteger pToBeAllocatedAmount) {
		BigInteger lOldValue=iToBeAllocatedAmount;
		if (log4j.isDebugEnabled()) {
			log4j.debug("setToBeAllocatedAmount: "+lOldValue+" -> "+pToBeAllocatedAmount);
		}
		fireVetoableChange("amount", lOldValue, pToBeAllocatedAmount);
		iToBeAllocatedAmount=pToBeAllocatedAmount;
		if (!ObjectUtil.equals(lOldValue, pToBeAllocatedAmount)) {
			markAsDirty(true);
		}
		firePropertyChange("amount", lOldValue, pToBeAllocatedAmount);
	}
	
	public Sellorderline withToBeAllocatedAmount(BigInteger pToBeAllocatedAmount) {
		setToBeAllocatedAmount(pToBeAllocatedAmount);
		return this;
	}

	/**
	 * A per-instance override of the amount to allocate. Being transient, it is not persisted or
	 * serialized, and null means the persisted amounts apply.
	 */
	protected volatile transient BigInteger iToBeAllocatedAmount=null;
	public static final String TOBEALLOCATEDAMOUNT_PROPERTY_ID="amount";
	public static final Class TOBEALLOCATEDAMOUNT_PROPERTY_CLASS=BigInteger.class;
	public static final boolean TOBEALLOCATEDAMOUNT_PROPERTY_NULLABLE=true;
	
	/**
	 * A non-null override always wins, even zero. Otherwise this falls back to the total amount
	 * including backorders, so it never returns null.
	 */
	public BigInteger determineToBeAllocatedAmount() {
		BigInteger lToBeAllocatedAmount=getToBeAllocatedAmount();
		if (lToBeAllocatedAmount!=null) {
			return lToBeAllocatedAmount;
		}
		return calculateTotalAmount();
	}
	
	/**
	 * Like determineToBeAllocatedAmount, but the fallback leaves out the backorder amount. For
	 * example, with amount 4, unmanaged 1, backorder 2 and no override, this gives 5.
	 */
	public BigInteger determineSoldAmount() {
		BigInteger lToBeAllocatedAmount=getToBeAllocatedAmount();
		if (lToBeAllocatedAmount!=null) {
			return lToBeAllocatedAmount;
		}
		return calculateSoldAmount();
	}
	
	/**
	 * Same as determineToBeAllocatedAmount. With amount 4, unmanaged 1, backorder 2 and no
	 * override, this gives 7.
	 */
	public BigInteger determineTotalAmount() {
		BigInteger lToBeAllocatedAmount=getToBeAllocatedAmount();
		if (lToBeAllocatedAmount!=null) {
			return lToBeAllocatedAmount;
		}
		return calculateTotalAmount();
	}
	
	public String determineBillGroupingKey() {
		if (iBillGroupingKey!=null) {
			return iBillGroupingKey;
		}
		String lKey=BILLGROUPING_ARTICLE+getArticle().getArticlenr();
		if (this.getStandversion()!=null) {
			lKey=BILLGROUPING_STAND+getStandversion().getStand().getStandnr();
		} else if (getArticle().getArticlepricegroup()!=null) {
			RelationArticletype lRelationArticletype=nl.zentator.bm.RelationArticletype.findActiveRelationArticletype(getSellorder().getRelation(), getArticle().getArticletype());
			if (lRelationArticletype!=null && lRelationArticletype.getAsGroup()) {
				lKey=BILLGROUPING_PRICEGROUP+getArticle().getArticlepricegroup().getCode();
			}
		}
		BigDecimal lUnitPrice=calculatePricePerUnitUntilReduction().setScale(2, BigDecimal.ROUND_HALF_UP);
		lKey=lKey
			 +"@"
			 +lUnitPrice;				// Unit price
		iBillGroupingKey=lKey;
		return lKey;
	}

	@Transient
	private String iBillGroupingKey=null;
	@Transient
	public final static String BILLGROUPING_ARTICLE="A_";
	@Transient
	public final static String BILLGROUPING_STAND="S_";
	@Transient
	public final static String BILLGROUPING_PRICEGROUP="PG_";
	
	/**
	 * The EAN, article, description and description2 helpers all dispatch on the prefix of the
	 * grouping key and throw for an unknown prefix. Each has a variant that takes a key, so a
	 * caller that already holds one does not rebuild it.
	 */
	public String determineBillEAN() {
		String lBillGroupingKey=determineBillGroupingKey();
		return determineBillEAN(lBillGroupingKey);
	}
	
	public String determineBillEAN(String lBillGroupingKey) {
		if (lBillGroupingKey.startsWith(BILLGROUPING_ARTICLE)) {
			return getArticle().getEan();
		}
		// For a stand grouping, the assignment's own EAN is preferred, and the article EAN is used
		// when it has none.
		if (lBillGroupingKey.startsWith(BILLGROUPING_STAND)) {
			Standassign lStandassign=nl.zentator.bm.Standassign.findByArticleStandversion(getArticle(), getStandversion());
			if (lStandassign.getAssignean()==null) {
				return getArticle().getEan();
			}
			return lStandassign.getAssignean();
		}
		if (lBillGroupingKey.startsWith(BILLGROUPING_PRICEGROUP)) {
			return getArticle().getArticlepricegroup().getEan();
		}
		throw new IllegalStateException("Don't know how to determine the EAN for "+lBillGroupingKey);
	}

	public Article determineBillArticle() {
		String lBillGroupingKey=determineBillGroupingKey();
		return determineBillArticle(lBillGroupingKey);
	}
	
	/**
	 * Only article groupings map to one article; stand and price group rows return null because
	 * they may combine several articles.
	 */
	public Article determineBillArticle(String lBillGroupingKey) {
		if (lBillGroupingKey.startsWith(BILLGROUPING_ARTICLE)) {
			return getArticle();
		}
		if (lBillGroupingKey.startsWith(BILLGROUPING_STAND)) {
			return null;
		}
		if (lBillGroupingKey.startsWith(BILLGROUPING_PRICEGROUP)) {
			return null;
		}
		throw new IllegalStateException("Don't know how to determine the ARTICLE for "+lBillGroupingKey);
	}
	
	public String determineBillDescription() {
		String lBillGroupingKey=determineBillGroupingKey();
		return determineBillDescription(lBillGroupingKey);
	}
	
	public String determineBillDescription(String lBillGroupingKey) {
		if (lBillGroupingKey.startsWith(BILLGROUPING_ARTICLE)) {
			return getArticle().getDescription();
		}
		// A stand grouping is described by the stand's id, and a price group by its code.
		if (lBillGroupingKey.startsWith(BILLGROUPING_STAND)) {
			return getStandversion().getStand().getStandid();
		}
		if (lBillGroupingKey.startsWith(BILLGROUPING_PRICEGROUP)) {
			return "pricegroup "+getArticle().getArticlepricegroup().getCode();
		}
		throw new IllegalStateException("Don't know how to determine the DESCRIPTION for "+lBillGroupingKey);
	}
	
	public String determineBillDescription2() {
		String lBillGroupingKey=determineBillGroupingKey();
		return determineBillDescription2(lBillGroupingKey);
	}
	
	public String determineBillDescription2(String lBillGroupingKey) {
		if (lBillGroupingKey.startsWith(BILLGROUPING_ARTICLE)) {
			return getArticle().getArticletype().getDescription();
		}
		// When the stand has no article type, the empty string is returned rather than null.
		if (lBillGroupingKey.startsWith(BILLGROUPING_STAND)) {
			if (getStandversion().getStand().getArticletype()!=null) {
				return getStandversion().getStand().getArticletype().getDescription();
			}
			return "";
		}
		if (lBillGroupingKey.startsWith(BILLGROUPING_PRICEGROUP)) {
			return "";
		}
		throw new IllegalStateException("Don't know how to determine the DESCRIPTION2 for "+lBillGroupingKey);
	}

	final public static String KILOS_CALCULATED_ID="calculateKilos";
	/**
	 * The weight is the product of the absolute sold amount, length, width and weight, divided by
	 * 1000^3 at 10 decimals with half-up rounding. For example, amount 10, length 1000, width 500
	 * and weight 0.2 gives 1,000,000 / 1,000,000,000 = 0.0010000000. It stays zero when any factor
	 * is missing.
	 */
	public BigDecimal calculateKilos() {
		BigDecimal lTotalWeight=BigDecimal.ZERO;
		if (determineSoldAmount()!=null && getArticle()!=null
			&& getArticle().getLength()!=null 
			&& getArticle().getWidth()!=null
			&& getArticle().getWeight()!=null) {
			lTotalWeight=lTotalWeight.add(new BigDecimal(determineSoldAmount().abs()));
			lTotalWeight=lTotalWeight.multiply(new BigDecimal(getArticle().getLength()));
			lTotalWeight=lTotalWeight.multiply(new BigDecimal(getArticle().getWidth()));
			lTotalWeight=lTotalWeight.multiply(getArticle().getWeight());
			lTotalWeight=lTotalWeight.divide(new BigDecimal(1000*1000*1000), 10, RoundingMode.HALF_UP);
		}
		return lTotalWeight;
	}
	final public static Class KILOS_CALCULATED_CLASS=BigDecimal.class;
	
	final public static String SOLDAMOUNT_CALCULATED_ID="calculateSoldAmount";
	/**
	 * Null amounts count as zero, so a fresh line gives 0 rather than failing.
	 */
	public BigInteger calculateSoldAmount() {
		BigInteger lAmount=getAmount();
		if (lAmount==null) {
			lAmount=BigInteger.ZERO;
		}
		BigInteger lUnmanagedAmount=getUnmanagedamount();
		if (lUnmanagedAmount==null) {
			lUnmanagedAmount=BigInteger.ZERO;
		}
		return lAmount.add(lUnmanagedAmount);
	}
	final public static Class SOLDAMOUNT_CALCULATED_CLASS=BigInteger.class;
	
	final public static String TOTALAMOUNT_CALCULATED_ID="calculateTotalAmount";
	/**
	 * Same as calculateSoldAmount with the backorder amount added, again counting null as zero.
	 */
	public BigInteger calculateTotalAmount() {
		BigInteger lAmount=getAmount();
		if (lAmount==null) {
			lAmount=BigInteger.ZERO;
		}
		BigInteger lUnmanagedAmount=getUnmanagedamount();
		if (lUnmanagedAmount==null) {
			lUnmanagedAmount=BigInteger.ZERO;
		}
		BigInteger lBackorderAmount = getBackorderAmount();
		if (lBackorderAmount == null) {
			lBackorderAmount = BigInteger.ZERO;
		}
		return lAmount.add(lUnmanagedAmount).add(lBackorderAmount);
	}
	final public static Class TOTALAMOUNT_CALCULATED_CLASS=BigInteger.class;
	
	final public static String TOTALMONEYNETTO_CALCULATED_ID="calculateTotalMoneyNetto";
	/**
	 * The sold amount, including any override, times the unit price after line reduction. The
	 * product is not rounded again.
	 */
	public BigDecimal calculateTotalMoneyNetto() {
		return new BigDecimal(determineSoldAmount()).multiply(calculatePricePerUnitUntilReduction());
	}
	final public static Class TOTALMONEYNETTO_CALCULATED_CLASS=BigDecimal.class;

	final public static String TOTALMONEYNETTOEURO_CALCULATED_ID="calculateTotalMoneyNettoEuro";
	public BigDecimal calculateTotalMoneyNettoEuro() {
		return new BigDecimal(determineSoldAmount()).multiply(calculatePricePerUnitUntilReductionEuro());
	}
	final public static Class TOTALMONEYNETTOEURO_CALCULATED_CLASS=BigDecimal.class;

	final public static String PRICEPERUNITUNTILREDUCTION_CALCULATED_ID="calculatePricePerUnitUntilReduction";
	/**
	 * The line reduction is a fraction: price 12.345 with reduction 0.1 gives 12.345 * 0.9 =
	 * 11.1105, rounded half-up to 11.11. A missing price yields zero instead of failing.
	 */
	public BigDecimal calculatePricePerUnitUntilReduction() {
		BigDecimal lPricePerUnit=getPricePerUnit();
		if (lPricePerUnit==null) {
			return BigDecimal.ZERO;
		}
		lPricePerUnit=lPricePerUnit.multiply(BigDecimal.ONE.subtract(getReduction()));
		lPricePerUnit=lPricePerUnit.setScale(2, BigDecimal.ROUND_HALF_UP);
		return lPricePerUnit;
	}
	final public static Class PRICEPERUNITUNTILREDUCTION_CALCULATED_CLASS=BigDecimal.class;
	
	final public static String PRICEPERUNITUNTILREDUCTIONEURO_CALCULATED_ID="calculatePricePerUnitUntilReductionEuro";
	public BigDecimal calculatePricePerUnitUntilReductionEuro() {
		return calculatePricePerUnitUntilReduction().multiply(getSellorder().getToEuro());
	}
	final public static Class PRICEPERUNITUNTILREDUCTIONEURO_CALCULATED_CLASS=BigDecimal.class;
	
	final public static String PRICEPERUNITUNTILSELLORDERREDUCTION_CALCULATED_ID="calculatePricePerUnitUntilSellorderReduction";
	/**
	 * The sellorder reduction is applied after the already-rounded line price and is not rounded
	 * again. For example, 11.11 with 0.05 gives 10.5545.
	 */
	public BigDecimal calculatePricePerUnitUntilSellorderReduction() {
		BigDecimal lPricePerUnit=calculatePricePerUnitUntilReduction();
		lPricePerUnit=lPricePerUnit.multiply(BigDecimal.ONE.subtract(getSellorder().getReduction()));
		return lPricePerUnit;
	}
	final public static Class PRICEPERUNITUNTILSELLORDERREDUCTION_CALCULATED_CLASS=BigDecimal.class;
	
	final public static String PRICEPERUNITUNTILSELLORDERREDUCTIONEURO_CALCULATED_ID="calculatePricePerUnitUntilSellorderReductionEuro";
	public BigDecimal calculatePricePerUnitUntilSellorderReductionEuro() {
		return calculatePricePerUnitUntilSellorderReduction().multiply(getSellorder().getToEuro());
	}
	final public static Class PRICEPERUNITUNTILSELLORDERREDUCTIONEURO_CALCULATED_CLASS=BigDecimal.class;
	
	final public static String PRICEPERUNITUNTILSELLORDERSKONTO_CALCULATED_ID="calculatePricePerUnitUntilSellorderSkonto";
	/**
	 * The steps run in a fixed order: the sellorder reduction, then tax added, then bez and
	 * diskonto subtracted as fractions. For example, 10.00 with reduction 0.05, tax 0.21, bez 0.02
	 * and diskonto 0.03 gives 9.50, then 11.495, then 11.2651, then 10.927147.
	 */
	public BigDecimal calculatePricePerUnitUntilSellorderSkonto() {
		BigDecimal lPricePerUnit=calculatePricePerUnitUntilSellorderReduction();
		lPricePerUnit=lPricePerUnit.multiply(BigDecimal.ONE.add(getSellorder().getTax()));
		lPricePerUnit=lPricePerUnit.multiply(BigDecimal.ONE.subtract(getSellorder().getBez()));
		lPricePerUnit=lPricePerUnit.multiply(BigDecimal.ONE.subtract(getSellorder().getDiskonto()));
		return lPricePerUnit;
	}
	final public static Class PRICEPERUNITUNTILSELLORDERSKONTO_CALCULATED_CLASS=BigDecimal.class;
	
	final public static String PRICEPERUNITUNTILSELLORDERSKONTOEURO_CALCULATED_ID="calculatePricePerUnitUntilSellorderSkontoEuro";
	public BigDecimal calculatePricePerUnitUntilSellorderSkontoEuro() {
		return calculatePricePerUnitUntilSellorderSkonto().multiply(getSellorder().getToEuro());
	}
	final public static Class PRICEPERUNITUNTILSELLORDERSKONTOEURO_CALCULATED_CLASS=BigDecimal.class;
	
	/**
	 * Non-caching lookup of the assignment for the current article in the current stand version.
	 * It returns null when either one is missing.
	 */
	public Standassign findStandassign() {
		if (getStandversion()==null || getArticle()==null) {
			return null;
		}
		return getStandversion().findStandassignByArticle(getArticle());
	}
	
	/**
	 * The unbookable amount is reset first, so only the shortfall from this run is reported. When
	 * the batch type has changed since loading, the old booking is first reduced to zero. The new
	 * booking then goes in as an allocation for a positive amount, or otherwise as a contribution
	 * of the negated amount. For example, 5 allocates 5, -3 contributes 3, and 0 contributes 0.
	 * Any shortfall left over is returned as a warning.
	 */
	public Batch.AllocationResult allocate(ProgressListener pCallBack) {
		Batch.AllocationResult lAllocationResult=new Batch.AllocationResult();
		setUnbookableamount(BigInteger.ZERO);
		MyBatchAmountProviderManager lMyBatchAmountProviderManager=new MyBatchAmountProviderManager();
		if (iBatchtype_atLoadTime!=null && !ObjectUtil.equals(iBatchtype_atLoadTime, getBatchtype())) {
			// Sellorderline has been moved to another Batchtype: delete previous contribution/allocation
			if (NumberUtil.greater(getAmount(), BigInteger.ZERO)) {
				// Allocation
				setUnbookableamount(Batch.changeAllocationTo(BigInteger.ZERO, lMyBatchAmountProviderManager));
			} else {
				// Contribution
				setUnbookableamount(Batch.changeContibutionTo(BigInteger.ZERO, lMyBatchAmountProviderManager));
			}
		}
		if (NumberUtil.greater(determineToBeAllocatedAmount(), BigInteger.ZERO)) {
			setUnbookableamount(Batch.changeAllocationTo(determineToBeAllocatedAmount(), lMyBatchAmountProviderManager));
		} else {
			// The amount is not positive: this is a contribution
			setUnbookableamount(Batch.changeContibutionTo(determineToBeAllocatedAmount().negate(), lMyBatchAmountProviderManager));
		}
		if (getUnbookableamount().intValue()!=0) {
			lAllocationResult.warnings.add(new Batch.AllocationMessage("Voorraadtekort", getArticle(), getBatchtype(), getUnbookableamount()));
		}
		return lAllocationResult;
	}
	
	/**
	 * Adapter that tells the Batch routines how to find, create and query this line's
	 * batchsellorderline rows. From and to are the same batch type and the same storage domain, so
	 * bookings stay within one batch type.
	 */
	class MyBatchAmountProviderManager implements BatchAmountProviderManager<Batchsellorderline> {
		/**
		 * One template per manager, shared by every call that asks for it during a single
		 * allocation.
		 */
		Batchsellorderline lBatchsellorderlineTemplate=new Batchsellorderline();
		
		@Override
		public String getId() {
			return "Sellorderline "+getSellorderlinenr();
		}
		
		@Override
		public String getProviderName() {
			return "batchsellorderline";
		}
		
		@Override
		public String getMutationId() {
			return ArticleStockMutation.ID_SELLORDERLINE;
		}
		
		@Override
		public BigInteger getMutationPk() {
			return getSellorderlinenr();
		}

		@Override
		public Batchsellorderline getTemplateEntity() {
			return lBatchsellorderlineTemplate;
		}

		/**
		 * The new row points at a stub sellorderline that carries only this line's key, so the
		 * line must be persisted and keyed before it can be allocated.
		 */
		@Override
		public Batchsellorderline newFromEntity() {
			if (getSellorderlinenr()==null) {
				throw new IllegalStateException("The Sellorderline has no key!!!");
			}
			Batchsellorderline lBatchsellorderline=new Batchsellorderline();
			lBatchsellorderline.setSellorderline(new Sellorderline().withSellorderlinenr(getSellorderlinenr()));
			return lBatchsellorderline;
		}

		@Override
		public Batchsellorderline newToEntity() {
			return newFromEntity();
		}

		@Override
		public BigInteger getArticlenr() {
			return getArticle().getArticlenr();
		}

		@Override
		public BigInteger getFromBatchtypenr() {
			return getBatchtype().getBatchtypenr();
		}
				
		@Override
		public BigInteger getToBatchtypenr() {
			return getFromBatchtypenr();
		}
		
		@Override
		public BigInteger getFromStorageDomainnr() {
			return StorageDomain.ZENTATOR_STORAGEDOMAINNR;
		}
		
		@Override
		public BigInteger getToStorageDomainnr() {
			return getFromStorageDomainnr();
		}
		
		/**
		 * Without a key, the where clause "1=0" matches no rows, so the sum comes back empty
		 * instead of covering the whole table.
		 */
		@Override
		public Query createNativeSumAllocationAmountQuery() {
			EntityManager lEntityManager=EntityManagerFinder.find();
			Query lQuery=lEntityManager.createNativeQuery(
					"select sum(amount) from batchsellorderline where "+
					(getSellorderlinenr()==null ? "1=0" : "sellorderlinenr="+getSellorderlinenr())
				);
			return lQuery;
		}
		
		@Override
		public Query createNativeSumContributionAmountQuery() {
			EntityManager lEntityManager=EntityManagerFinder.find();
			Query lQuery=lEntityManager.createNativeQuery(
					"select sum(amount) from batchsellorderline where "+
					(getSellorderlinenr()==null ? "1=0" : "sellorderlinenr="+getSellorderlinenr())
				);
			return lQuery;
		}
		
		/**
		 * Rows are returned as id, amount and batch number, ordered by batch number, so the Batch
		 * routines walk batches in a stable order.
		 */
		@Override
		public Query createNativeAllocationsQuery() {
			EntityManager lEntityManager=EntityManagerFinder.find();
			Query lQuery=lEntityManager.createNativeQuery(
					"select batchselllinenr, amount, batchnr from batchsellorderline where "+
					(getSellorderlinenr()==null ? "1=0" : "sellorderlinenr="+getSellorderlinenr())+
					" order by batchnr"
				);
			return lQuery;
		}
		
		@Override
		public Query createNativeContributionsQuery() {
			EntityManager lEntityManager=EntityManagerFinder.find();
			Query lQuery=lEntityManager.createNativeQuery(
					"select batchselllinenr, amount, batchnr from batchsellorderline where "+
					(getSellorderlinenr()==null ? "1=0" : "sellorderlinenr="+getSellorderlinenr())+
					" order by batchnr"
				);
			return lQuery;
		}
		
		/**
		 * Insert, update and delete are handed to the batchsellorderline row itself.
		 */
		@Override
		public Query createNativeInsertQuery(Batchsellorderline pBatchAmountProvider) {
			return pBatchAmountProvider.createNativeInsertQuery();
		}
		
		@Override
		public Query createNativeUpdateAmountQuery(Batchsellorderline pBatchAmountProvider) {
			return pBatchAmountProvider.createNativeUpdateAmountQuery();
		}
		
		@Override
		public Query createNativeDeleteQuery(Batchsellorderline pBatchAmountProvider) {
			return pBatchAmountProvider.createNativeDeleteQuery();
		}
	}
	
	/*=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	 * Static finders
	 *=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=*/
	public static List<Sellorderline> findAllUnpicked(Article pArticle, Batchtype pBatchtype) {
		Query lQuery=createUnpickedQuery("select sol ", pArticle, pBatchtype);
		return lQuery.getResultList();
	}
	
	/**
	 * The JPQL sum is null when no row matches, which is turned into zero. Other results are
	 * converted to BigInteger through their string form, whatever Number type the provider
	 * returns.
	 */
	public static BigInteger determineAmountUnpicked(Article pArticle, Batchtype pBatchtype) {
		Query lQuery=createUnpickedQuery("select sum(sol.iAmount) ", pArticle, pBatchtype);
		Number lAmount=(Number) JpaUtil.getSingleResultOrNull(lQuery);
		return lAmount==null ? BigInteger.ZERO : new BigInteger(lAmount.toString());
	}
	
	/**
	 * The JPQL names the entity's fields, such as iSellorder and iAmount, rather than columns. It
	 * matches lines with a positive amount for the given article and batch type whose sellorder is
	 * in state STATE_AFGEBOEKT and has no picked value. The caller's snippet chooses whether rows
	 * or a sum come back.
	 */
	private static Query createUnpickedQuery(String pSelectSniplet, Article pArticle, Batchtype pBatchtype) {
		EntityManager lEntityManager=EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
		}
		Query lQuery=lEntityManager.createQuery(
				pSelectSniplet+
				"  from Sellorderline sol "+
				"       inner join sol."+"iSellorder"+" so "+
				" where so."+"iState"+" = :state "+
				"   and so."+"iPicked"+" is null "+
				"   and sol."+"iAmount"+" > 0 "+
				"   and sol."+"iArticle"+" = :article "+
				"   and sol."+"iBatchtype"+" = :batchtype "
	        );
		lQuery.setParameter("state", Sellorder.STATE_AFGEBOEKT);
		lQuery.setParameter("article", pArticle);
		lQuery.setParameter("batchtype", pBatchtype);
		return lQuery;
	}
	
	/*=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	 * Display
	 *=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=*/
	public String createStringForDisplay() {
		// Builds amount "x" article number "@" sellorder number, for example "5x42@1001". A
		// missing article or sellorder leaves its part empty.
		return determineSoldAmount()+"x"+(getArticle()==null?"":""+getArticle().getArticlenr())+(getSellorder()==null?"":"@"+getSellorder().getSellordernr()).trim();
	}
	
	public String createStringForDisplayBackorder() {
		return getBackorderAmount()+"x"+(getArticle()==null?"":""+getArticle().getArticlenr())+(getSellorder()==null?"":"@"+getSellorder().getSellordernr()).trim();
	}
	
	/*=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	 * Comparator
	 *=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=*/
	@Transient
	final public static transient ComparatorSellorderlinenr COMPARATOR_SELLORDERLINENR=new ComparatorSellorderlinenr();
	/**
	 * Orders lines by their key in ascending order.
	 */
	public static class ComparatorSellorderlinenr implements Comparator<Sellorderline> {
		public int compare(Sellorderline pSellorderline1, Sellorderline pSellorderline2) {
			return pSellorderline1.getSellorderlinenr().compareTo(pSellorderline2.getSellorderlinenr());
		}
	}
	
	@Transient
	final public static transient ComparatorOrderby COMPARATOR_ORDERBY=new ComparatorOrderby();
	/**
	 * Orders lines by their orderby value.
	 */
	public static class ComparatorOrderby implements Comparator<Sellorderline> {
		public int compare(Sellorderline pSellorderline1, Sellorderline pSellorderline2) {
			return pSellorderline1.getOrderby().compareTo(pSellorderline2.getOrderby());
		}
	}
	
	/*=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	 * State stuff
	 *=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=*/
	public Sellorderline wasMergedFrom(Sellorderline pFrom) {
		setToBeAllocatedAmount(pFrom.getToBeAllocatedAmount());
		return this;
	}

	/*=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=
	 * Batches
	 *=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=*/
	public void determineBestBatchtype() {
		if (getBatchtype()!=null) {
			return;
		}
		Batchtype lBatchtype=getArticle().findBatchtypeToBestAllocateFrom(getToBeAllocatedAmount(), StorageDomain.findZentatorStorageDomain());
		if (lBatchtype==null) {
			throw new BestBatchtypeException("Could not find stock for "+getArticle().createStringForDisplay(), getArticle());
		}
		setBatchtype(lBatchtype);
	}

	@Override
	public String toString() {
		// Extends the base string with the transient override and the stored amount, unmanaged
		// amount, backorder amount, article number and price.
		StringBuffer lStringBuffer=new StringBuffer();
		lStringBuffer.append(super.toString());
		lStringBuffer.append("&amount.alloc=");
		lStringBuffer.append(iToBeAllocatedAmount);
		lStringBuffer.append("&amount=");
		lStringBuffer.append(_persistence_getiAmount());
		lStringBuffer.append("&unmanaged_amount=");
		lStringBuffer.append(_persistence_getiUnmanagedamount());
		lStringBuffer.append("&backorder_amount=");
		lStringBuffer.append(_persistence_getiBackorderAmount());
		lStringBuffer.append("&article.nr=");
		lStringBuffer.append(getArticle()==null ? "null" : "."+getArticle().getArticlenr());
		lStringBuffer.append("&price=");
		lStringBuffer.append(getPricePerUnit());
		return lStringBuffer.toString();
	}
	

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_iArticle_vh != null) {
			_persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh.clone();
		}
		if (_persistence_iBackordSellline_vh != null) {
			_persistence_iBackordSellline_vh = (WeavedAttributeValueHolderInterface) _persistence_iBackordSellline_vh.clone();
		}
		if (_persistence_iStandversion_vh != null) {
			_persistence_iStandversion_vh = (WeavedAttributeValueHolderInterface) _persistence_iStandversion_vh.clone();
		}
		if (_persistence_iBatchtype_vh != null) {
			_persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface) _persistence_iBatchtype_vh.clone();
		}
		if (_persistence_iSellorder_vh != null) {
			_persistence_iSellorder_vh = (WeavedAttributeValueHolderInterface) _persistence_iSellorder_vh.clone();
		}
		
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}
	
	@Override
	public Object _persistence_new(PersistenceObject original) {
		// The persistence layer gets a fresh instance through the default constructor, so the
		// generated defaults are applied to it too.
		return new Sellorderline();
	}

	@Override
	public Object _persistence_get(String attribute) {
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		super._persistence_set(attribute, value);
	}

	/**
	 * Thrown by determineBestBatchtype. It extends IllegalStateException, so existing handlers for
	 * that type still catch it, and getArticle names the article without stock.
	 */
	public static class BestBatchtypeException extends IllegalStateException {
		public BestBatchtypeException(String pString, Article pArticle) {
			super(pString);
			article=pArticle;
		}
		
		public Article getArticle() {
			return article;
		}
		
		private Article article=null;
	}

}
