/*
 * Persistent purchase-order line that keeps its parent order's state in step with its own edits.
 * Every property change first passes through fireVetoableChangeActual, which rejects edits the
 * parent order's state forbids unless the user holds the "IO" security token. Every completed
 * change then invalidates the parent order's totals. Delivery progress is summed from the delivery
 * lines, and setting the delivered flag makes the order re-evaluate and merge itself. Prices are
 * derived on read rather than stored, and two comparators order lines by number or by sequence.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name="buyorderline")
public class Buyorderline extends nl.zentator.bm.generated.Buyorderline implements Serializable
{
  static final long serialVersionUID = 0L;
  /** CVS revision. */
  static final String SOURCECODE_VERSION = "$Revision: 1.42 $";
  
	
  static Logger log4j = Logger.getLogger(Buyorderline.class.getName());
  
  /**
   * JPA creates instances through this no-argument constructor too, so loaded entities also pass
   * through applyDefaults.
   */
  public Buyorderline() {
    applyDefaults();
  }
  
  /**
   * @see Employee#defaults()
   */
  @Override
  protected void defaults()
  {
    // Zero passes the non-negative check in setAmount, so a new line starts with a valid amount.
    setAmount(BigInteger.ZERO);
    setBatchtype(Batchtype.findPlano());
  }

  @Override
  protected void fireVetoableChangeActual(String propertyName, Object oldValue,
    Object newValue) {
    // Four checks run in a fixed order and the first match throws: approved, delivered, partially
    // delivered, then stage ordered. For example, changing "buyPrice" on an approved order throws
    // at the first check, even though the partial-delivery rule alone would allow it. The approval
    // check uses getApprovedByEmployee_AtLoadtime rather than the current approver.
    if (   (getBuyorder() != null)
        && (getBuyorder().getApprovedByEmployee_AtLoadtime() != null)
        && isPropertyBlockedByApproved(propertyName)
        && !BM.hasSecurityToken("IO")
      ) {
      // Logged at info level only, just before the veto exception propagates to the caller of the
      // setter.
      if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on "+getClass().getName()+"."+propertyName);
      throw new IllegalArgumentException("Is reeds goedgekeurd, wijzigen niet meer toegestaan");
    }
    if (   (getBuyorder() != null)
        && (getBuyorder().isDelivered_AtLoadtime())
        && isPropertyBlockedByDelivered(propertyName)
        && !BM.hasSecurityToken("IO")
      ) {
      if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on "+getClass().getName()+"."+propertyName);
      throw new IllegalArgumentException(Buyorder.translate("isDeliveredError"));
    }
    if (   (getBuyorder() != null)
        && (getBuyorder().isPartiallyDelivered_AtLoadtime())
        && isPropertyBlockedByToBeDelivered(propertyName)
        && !BM.hasSecurityToken("IO")
      ) {
      if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on "+getClass().getName()+"."+propertyName);
      throw new IllegalArgumentException(Buyorder.translate("isDeliveredError"));
    }
    if (   (getBuyorder() != null)
        && (getBuyorder().enforceStageOrderedBlock())
        && isPropertyBlockedByStageOrdered(propertyName)
        && !BM.hasSecurityToken("IO")
    ) {
      if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on " + getClass().getName() + "." + propertyName);
      throw new IllegalArgumentException(Buyorder.translate("isStageOrderedError"));
    }
    // Reached only when no rule vetoed, so the base class handles the change as normal.
    super.fireVetoableChangeActual(propertyName, oldValue, newValue);
  }
  
  /**
   * Returns true, meaning blocked, for every property except the five named here and meta
   * properties.
   */
  public static boolean isPropertyBlockedByApproved(String propertyName) {
    // Uitzonderingen op onwijzigbaarheid: toch wijzigbaar.
    return !"orderReason".equals(propertyName)
      && !"batchbuyorderlinesWhereIAmBuyorderline".equals(propertyName)
      && !"delivered".equals(propertyName)
      && !"amountDelivered".equals(propertyName)
      && !"deliverylinesWhereIAmBuyorderline".equals(propertyName)
      && !isMetaProperty(propertyName);
  }

  /**
   * Uses the same exemptions as isPropertyBlockedByApproved, so both rules block the same set of
   * properties.
   */
  public static boolean isPropertyBlockedByStageOrdered(String propertyName) {
    // Uitzonderingen op onwijzigbaarheid: toch wijzigbaar.
    return !"orderReason".equals(propertyName)
      && !"batchbuyorderlinesWhereIAmBuyorderline".equals(propertyName)
      && !"delivered".equals(propertyName)
      && !"amountDelivered".equals(propertyName)
      && !"deliverylinesWhereIAmBuyorderline".equals(propertyName)
      && !isMetaProperty(propertyName);
  }

  /**
   * The strictest rule: once delivered, only delivered, amountDelivered and meta properties stay
   * editable.
   */
  public static boolean isPropertyBlockedByDelivered(String propertyName) {
    return !"delivered".equals(propertyName) && !"amountDelivered".equals(propertyName) && !isMetaProperty(propertyName);
  }

  /**
   * The approved exemptions minus orderReason, plus buyPrice, so prices can still be corrected on
   * a partially delivered order.
   */
  public static boolean isPropertyBlockedByToBeDelivered(String propertyName) {
    return !"batchbuyorderlinesWhereIAmBuyorderline".equals(propertyName)
      && !"delivered".equals(propertyName)
      && !"amountDelivered".equals(propertyName)
      && !"deliverylinesWhereIAmBuyorderline".equals(propertyName)
      && !"buyPrice".equals(propertyName)
      && !isMetaProperty(propertyName);
  }

  @Override
  protected void firePropertyChangeActual(String propertyName, Object oldValue,
    Object newValue) {
    // Invalidation runs after the base class fires the event, for every property, because any
    // field may feed the order totals.
    super.firePropertyChangeActual(propertyName, oldValue, newValue);
    if (getBuyorder() != null) {
      getBuyorder().invalidateTotals();
    }
  }
  
  /**
   * Recalculate the amount on the fly from Deliverylines.
   */
  public BigInteger calcAmountDelivered() {
    // Null amounts on delivery lines are skipped and no lines gives zero; for example, amounts 3,
    // null and 2 give 5.
    BigInteger lSum = BigInteger.ZERO;
    for (Deliveryline lDeliveryline : getDeliverylinesWhereIAmBuyorderline()) {
    	if (lDeliveryline.getAmount() != null) lSum = lSum.add(lDeliveryline.getAmount());
    }
    return lSum;
  }

  public static final String AMOUNTDELIVERED_PROPERTY_ID = "amountDelivered";
  public static final Class AMOUNTDELIVERED_PROPERTY_CLASS = BigInteger.class;
  
  public void updateAmountDelivered() {
    // Goes through the setter so veto and change events fire; amountDelivered is exempt from every
    // block, so this works on approved or delivered orders.
    setAmountDelivered(calcAmountDelivered());
  }

  /**
   * Calculated in determineIfDelivered();
   * @see nl.zentator.bm.generated.Buyorderline#setDelivered(java.lang.Boolean)
   */
  @Override
  public void setDelivered(Boolean value) {
    // The order recomputes its own delivered state from its lines and is then merged into the
    // EntityManager returned by EntityManagerFinder.
    super.setDelivered(value);
    if (getBuyorder() != null) {
      getBuyorder().determineIfDelivered();
      EntityManagerFinder.find().merge(getBuyorder());
    }
  }

  /**
   * When the article is changed, the price needs to be set to the current price. This only counts when the relevant
   * values are specified. This setting is dependant on the article being different or not.
   * 
   * @see nl.zentator.bm.generated.Buyorderline#setArticle(nl.zentator.bm.Article)
   */
  @Override
  public void setArticle(Article value) {
    // Compared before super.setArticle, so the comparison is between the old and the new article.
    boolean lEquals = ObjectUtil.equals(getArticle(), value);
    super.setArticle(value);
    if (!lEquals) {
      // The price is touched only on a real article change; with no order it is cleared, otherwise
      // it comes from the order relation's article alias, or null when there is none.
      if (getBuyorder() == null) setBuyPrice(null);
      else {
        Articlealias lArticlealias = Articlealias.findByRelationArticle(getBuyorder().getRelation(), getArticle());
        setBuyPrice(lArticlealias == null ? null : lArticlealias.getPricePerUnit());
      }
    }
  }

  /**
   * Hook, to prevent amounts smaller than 0.
   * 
   * @see nl.zentator.bm.generated.Buyorderline#setAmount(java.math.BigInteger)
   */
  @Override
  public void setAmount(BigInteger value) {
    // A null amount is accepted; negative amounts are rejected with a translated message before
    // anything is stored.
    if ((value != null) && (value.intValue() < 0)) {
      throw new IllegalArgumentException(translate("amountSmaller0Error"));
    }
    super.setAmount(value);
  }

  public BigDecimal getTotalPrice() {
    // Zero instead of null when the price or amount is missing; for example, price 2.50 × amount 4
    // gives 10.00.
    if (getBuyPrice() == null) return BigDecimal.ZERO;
    if (getAmount() == null) return BigDecimal.ZERO;
    return getBuyPrice().multiply(new BigDecimal(getAmount()));
  }
  public static final String TOTALPRICE_PROPERTY_ID = "totalPrice";
  public static final Class TOTALPRICE_PROPERTY_CLASS = BigDecimal.class;

  public BigDecimal getTotalPriceEuro() {
    // Zero if the order, currency, price or amount is missing; otherwise total × order rate, for
    // example 10.00 × 1.1 gives 11.000.
    if (getBuyorder() == null) return BigDecimal.ZERO;
    if (getBuyorder().getCurrency() == null) return BigDecimal.ZERO;
    if (getBuyPrice() == null) return BigDecimal.ZERO;
    if (getAmount() == null) return BigDecimal.ZERO;
    return getTotalPrice().multiply(getBuyorder().getToeuro());
  }
  public static final String TOTALPRICEEURO_PROPERTY_ID = "totalPriceEuro";
  public static final Class TOTALPRICEEURO_PROPERTY_CLASS = BigDecimal.class;

  public String describeTotalPriceEuro() {
    String lRvl = "";
    // Builds a readable calculation, "amount x (price plus ISO code x rate) = euro total EUR", or
    // "amount x price = total EUR" when the branch test fails.
    if (!getBuyorder().getCurrency().equals(BigDecimal.ONE)) {
      lRvl += getAmount() + " x (" + getBuyPrice() + getBuyorder().getCurrency().getIso4271code() + " x "
        + getBuyorder().getToeuro() + ") = " + getTotalPriceEuro() + "EUR";
    } else {
      lRvl += getAmount() + " x " + getBuyPrice() + " = " + getTotalPriceEuro() + "EUR";
    }
    return lRvl;
  }
  
  /**
   * The delivery comes from the first batch line only, and is null when there are no batch lines.
   */
  public Delivery determineDelivery() {
    if (   (getBatchbuyorderlinesWhereIAmBuyorderline() == null)
        || (getBatchbuyorderlinesWhereIAmBuyorderline().size() <= 0)
      ) {
      return null;
    } else {
      Delivery lDelivery = getBatchbuyorderlinesWhereIAmBuyorderline().get(0).getDelivery();
      return lDelivery;
    }
  }
  
  // ////////////////
  // The comparator
  // ////////////////
  
  public static final ComparatorBuyorderlinenr COMPARATOR_BUYORDERLINENR = new ComparatorBuyorderlinenr();
  
  /**
   * Ascending by buyorderlinenr.
   */
  public static class ComparatorBuyorderlinenr implements Comparator<Buyorderline> {
    @Override
    public int compare(Buyorderline bol1, Buyorderline bol2) {
      return bol1.getBuyorderlinenr().compareTo(bol2.getBuyorderlinenr());
    }
  }  

  public static final ComparatorSeqnr COMPARATOR_SEQNR = new ComparatorSeqnr();
  
  public static class ComparatorSeqnr implements Comparator<Buyorderline> {
    @Override
    public int compare(Buyorderline bol1, Buyorderline bol2) {
      // Null lines sort before non-null ones.
      if ((bol1 == null) && (bol2 == null)) return 0;
      if ((bol1 != null) && (bol2 == null)) return 1;
      if ((bol1 == null) && (bol2 != null)) return -1;
      if ((bol1.getSeqnr() == null) || (bol2.getSeqnr() == null) || (bol1.getSeqnr().intValue() == 0) || (bol2.getSeqnr().intValue() == 0)) {
        // Fall back to reverse nr.
        return -1 * bol1.getBuyorderlinenr().compareTo(bol2.getBuyorderlinenr());
      }
      // Both seqnr values are set and non-zero, so they are compared in ascending order.
      return bol1.getSeqnr().compareTo(bol2.getSeqnr());
    }
  }
  
  @Override
  public String toString() {
    StringBuffer lStringBuffer = new StringBuffer();
    lStringBuffer.append(super.toString());
    // Appends the delivered flag to the base class text.
    lStringBuffer.append("&Delivered=");
    lStringBuffer.append(getDelivered());
    return lStringBuffer.toString();
  }

}
