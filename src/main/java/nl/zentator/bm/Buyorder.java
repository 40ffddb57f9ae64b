/*
 * Adds business rules for purchase orders on top of the generated persistent base class, and is
 * used both by user edits and by the persistence layer through its hooks. It moves an order
 * between two stages, entered and ordered, and keeps approval, release and buy date in step with
 * that stage. Property changes are vetoed once the order was ordered at load time or is (partly)
 * delivered. The delivered flag is recomputed from the lines and mirrored into order-to-delivery
 * link entities. Setting a relation, currency or address copies derived defaults and text
 * snapshots. Totals are cached until invalidated, and per-article-type average buy prices are
 * derived from the lines.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.math.Fraction;
import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ListenerHandler;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.delegates.BuyorderDAO;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Persisted in the buyorder table; the fields used by the weaving methods at the end and the
 * at-load-time fields are not declared in this class.
 */
@Entity
@Table(name = "buyorder")
public class Buyorder extends nl.zentator.bm.generated.Buyorder implements Serializable, PersistenceWeaved,
    PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = 0;
  static final String SOURCECODE_VERSION = "$Revision: 1.59 $";
  static Logger log4j = Logger.getLogger(Buyorder.class.getName());

  /**
   * Create a concrete bean.
   */
  public Buyorder() {
    super();
    applyDefaults();
  }

  /**
   * Gives a new order the entered stage and records the logged-in employee as the one who entered
   * it.
   */
  protected void defaults() {
    setStage(STAGE_ENTERED);
    setEnteredbyEmp(getLoggedInEmployee());
  }

  /**
   * Remembers the stage as read from the database; the ordered-stage block checks this value, not
   * the current stage, so a stage change made in memory does not add or lift the block until the
   * order is reloaded.
   */
  public void postLoadHook() {
    super.postLoadHook();
    iStageOnLoad = getStage();
  }

  /**
   * Stays null for an order that was never loaded, so a new order is never blocked by the ordered
   * stage.
   */
  @Transient
  private transient volatile String iStageOnLoad = null;

  /**
   * These two codes are the only non-null values setStage accepts.
   */
  public static final String STAGE_ENTERED = "E";
  public static final String STAGE_ORDERED = "O";

  /**
   * True only when the stage was ordered at load time.
   */
  public boolean enforceStageOrderedBlock() {
    return STAGE_ORDERED.equals(iStageOnLoad);
  }

  /**
   * Runs before each property change reaches the superclass, and throws with a translated message
   * to veto it. Holding the "IO" security token skips both checks. The delivered check uses the
   * current in-memory state, unlike the stage check, which uses the stage at load.
   */
  protected void fireVetoableChangeActual(final String pName, final Object pOldValue, final Object pNewValue) {
    if (enforceStageOrderedBlock() && isPropertyBlockedByStageOrdered(pName) && !BM.hasSecurityToken("IO")) {
      if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on " + getClass().getName() + "." + pName);
      throw new IllegalArgumentException(translate("isStageOrderedError"));
    }
    if ((isDelivered() || isPartiallyDelivered()) && isPropertyBlockedByDelivered(pName) && !BM.hasSecurityToken("IO")) {
      if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on " + getClass().getName() + "." + pName);
      throw new IllegalArgumentException(translate("isDeliveredError"));
    }
    super.fireVetoableChangeActual(pName, pOldValue, pNewValue);
  }

  /**
   * Works as an allow list: the listed properties and meta properties return false and stay
   * editable, every other property returns true and is blocked. Example: "weight" gives false, so
   * it may still change after ordering; "relation" gives true.
   */
  public static boolean isPropertyBlockedByStageOrdered(final String pPropertyName) {
    return !("weight".equals(pPropertyName) ||
           "freightbill".equals(pPropertyName) ||
           "freightletter".equals(pPropertyName) ||
           "freightmoney".equals(pPropertyName) ||
           "packaging".equals(pPropertyName) ||
           "financialcomplete".equals(pPropertyName) ||
           "bill".equals(pPropertyName) ||
           "reason".equals(pPropertyName) ||
           "mededeling".equals(pPropertyName) ||
           "delivery2BuyordersWhereIAmBuyorder".equals(pPropertyName) ||

           "delivered".equals(pPropertyName) ||
           "deliveryDate".equals(pPropertyName) ||

           "scheduledDeliverydate".equals(pPropertyName) ||
           "approvedByEmployee".equals(pPropertyName) ||
           "approvedOn".equals(pPropertyName) ||
           "enteredbyEmp".equals(pPropertyName) ||
           "enteredOn".equals(pPropertyName) ||
           "releasedByEmployee".equals(pPropertyName) ||
           "releasedOn".equals(pPropertyName) ||
           "ordergroupid".equals(pPropertyName) ||
           isMetaProperty(pPropertyName));
  }

  /**
   * Delivered orders block exactly the same properties as ordered ones.
   */
  public static boolean isPropertyBlockedByDelivered(final String pPropertyName) {
    return isPropertyBlockedByStageOrdered(pPropertyName);
  }

  /**
   * Before saving, lines missing an amount, an article or a batch type are dropped. The "IO" token
   * is taken so the removal is not vetoed by the ordered or delivered block, and it is released
   * only if the caller did not already hold it, so an outer token survives.
   */
  public void preSaveHook() {
    super.preSaveHook();
    final boolean lAlreadyHadSecurityToken = BM.setSecurityTokenEntityManager("IO");
    try {
      // A copy is iterated because removing a line changes the live collection.
      for (final Buyorderline lBuyorderline : new ArrayList<Buyorderline>(getBuyorderlinesWhereIAmBuyorder())) {
        if (lBuyorderline.getAmount() == null || lBuyorderline.getArticle() == null || lBuyorderline.getBatchtype() == null) {
          removeBuyorderlinesWhereIAmBuyorder(lBuyorderline);
        }
      }
    } finally {
      if (!lAlreadyHadSecurityToken) BM.removeSecurityTokenEntityManager("IO");
    }
  }

  /**
   * True when the order is flagged delivered or when any line has at least one delivery line.
   */
  public boolean isPartiallyDelivered() {
    if (isDelivered()) return true;
    for (final Buyorderline lBuyorderline : getBuyorderlinesWhereIAmBuyorder()) {
      if (lBuyorderline.getDeliverylinesWhereIAmBuyorderline().size() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Same test, but the flag is taken as it was at load time; the lines and their delivery lines
   * are still the current ones.
   */
  public boolean isPartiallyDelivered_AtLoadtime() {
    if (isDelivered_AtLoadtime()) return true;
    for (final Buyorderline lBuyorderline : getBuyorderlinesWhereIAmBuyorder()) {
      if (lBuyorderline.getDeliverylinesWhereIAmBuyorderline().size() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each added line makes the delivered flag be recomputed, which may in turn create or remove
   * delivery links.
   */
  public void addBuyorderlinesWhereIAmBuyorder(final Buyorderline pValue) {
    super.addBuyorderlinesWhereIAmBuyorder(pValue);
    determineIfDelivered();
  }

  /**
   * Removal recomputes the delivered flag as well; this is also the path taken by preSaveHook.
   */
  public void removeBuyorderlinesWhereIAmBuyorder(final Buyorderline pValue) {
    super.removeBuyorderlinesWhereIAmBuyorder(pValue);
    determineIfDelivered();
  }

  /**
   * Recalculates if this buyorder should be marked as delivered.
   * Conditions for a buyorder to be delivered:
   *  1) it has relations to buyorderlines;
   *  2) each buyorderline must be marked delivered;
   */
  public void determineIfDelivered() {
    // An order without lines is never delivered. Example: three lines of which one is not
    // delivered gives false; all three delivered gives true.
    boolean lDelivered = getBuyorderlinesWhereIAmBuyorder().size() != 0;
    for (final Buyorderline lBuyorderline : getBuyorderlinesWhereIAmBuyorder()) {
      if (!lBuyorderline.getDelivered()) {
        lDelivered = false;
        break;
      }
    }
    // Called even when the value does not change, so the link synchronisation in setDelivered
    // always runs.
    setDelivered(lDelivered);
  }

  public Boolean isDelivered_AtLoadtime() {
    return iDelivered_atLoadTime;
  }

  /**
   * Every change of the delivered flag is followed by synchronising the order-to-delivery links.
   */
  public void setDelivered(final Boolean pValue) {
    super.setDelivered(pValue);
    backwardsCompatibleDelivery2BuyorderBehavior(null);
  }

  /**
   * Keeps order-to-delivery links matching the flag. A delivered order with lines but no link gets
   * one link, to the given delivery or else the first delivery found for this order; nothing
   * happens if none is found. A non-delivered order loses all its links.
   */
  public void backwardsCompatibleDelivery2BuyorderBehavior(Delivery pDelivery) {
    if (getDelivered() && getBuyorderlinesWhereIAmBuyorder().size() > 0 && getDelivery2BuyordersWhereIAmBuyorder().size() == 0) {
      if (pDelivery == null) {
        final List lDeliveries = Delivery.findByBuyorder(this);
        if (lDeliveries.size() == 0) return;
        pDelivery = (Delivery)lDeliveries.get(0);
      }
      final Delivery2Buyorder lDelivery2Buyorder = new Delivery2Buyorder(pDelivery, this);
      // The new link is persisted through the current entity manager.
      EntityManagerFinder.find().persist(lDelivery2Buyorder);
    }
    if (!getDelivered() && getDelivery2BuyordersWhereIAmBuyorder().size() > 0) {
      // A copy is iterated because detaching each link may alter the order's link list.
      for (final Delivery2Buyorder lDelivery2Buyorder : new ArrayList<Delivery2Buyorder>(getDelivery2BuyordersWhereIAmBuyorder())) {
        // Both sides are cleared before the link is removed from the entity manager.
        lDelivery2Buyorder.setDelivery(null);
        lDelivery2Buyorder.setBuyorder(null);
        EntityManagerFinder.find().remove(lDelivery2Buyorder);
      }
    }
  }

  // ==========================================================
  // Keep the approval and the buydate in line with the stage.
  // ==========================================================
  public void setStage(String pValue) {
    // Values other than the two stage codes are rejected with a translated message; null gets past
    // this check.
    if (pValue != null && !pValue.equals(STAGE_ENTERED) && !pValue.equals(STAGE_ORDERED)) {
      throw new IllegalArgumentException(translate("stageError") + ": " + pValue);
    }

    // Moving to ordered without an approver: at a total price of 100 or more the change is
    // refused, otherwise the logged-in employee approves it now. Example: a total of 99.50 is
    // auto-approved, 100.00 throws.
    if (pValue.equals(STAGE_ORDERED) && getApprovedByEmployee() == null) {
      if (NumberUtil.equalOrGreater(calculateTotalPrice(), APPROVAL_REQUIRED_LIMIT)) {
        throw new IllegalArgumentException("Nog niet goedgekeurd");
      }
      // The superclass setters are used so the release check in setApprovedByEmployee does not
      // apply; the SUPERUSER token is held only for these two calls and released only if it was
      // not held before.
      final boolean lAlreadyHasPermission = BM.setSecurityTokenEntityManager("SUPERUSER");
      try {
        super.setApprovedByEmployee(BM.getLoggedInEmployee());
        super.setApprovedOn(Calendar.getInstance());
      } finally {
        if (!lAlreadyHasPermission) BM.removeSecurityTokenEntityManager("SUPERUSER");
      }
    }

    // Returning to entered withdraws the approval and its date under the same token handling.
    if (pValue.equals(STAGE_ENTERED) && getApprovedByEmployee() != null) {
      final boolean lAlreadyHasPermission = BM.setSecurityTokenEntityManager("SUPERUSER");
      try {
        super.setApprovedByEmployee(null);
        super.setApprovedOn(null);
      } finally {
        if (!lAlreadyHasPermission) BM.removeSecurityTokenEntityManager("SUPERUSER");
      }
    }

    // An entered order has no buy date.
    if (pValue.equals(STAGE_ENTERED) && getBuydate() != null) {
      setBuydate(null);
    }

    // Ordering stamps the buy date with now when it is missing or lies in the future; a past buy
    // date is kept.
    if (pValue.equals(STAGE_ORDERED) && (getBuydate() == null || getBuydate().after(Calendar.getInstance()))) {
      setBuydate(Calendar.getInstance());
    }

    getStage();
    // The stage itself is set last, so a refused approval leaves the stage unchanged.
    super.setStage(pValue);
  }

  public boolean isStageEntered() {
    return STAGE_ENTERED.equals(getStage());
  }

  public boolean isStageOrdered() {
    return STAGE_ORDERED.equals(getStage());
  }

  /**
   * A buyorder costing this amount or more requires approval before it can be ordered.
   */
  private static final BigDecimal APPROVAL_REQUIRED_LIMIT = BigDecimal.valueOf(100.0);

  /**
   * Keeps the release date paired with the employee: cleared with it, stamped with now when an
   * employee is set and no date exists; an existing date stays when the employee is replaced.
   */
  public void setReleasedByEmployee(Employee pValue) {
    super.setReleasedByEmployee(pValue);
    if (pValue == null && getReleasedOn() != null) {
      setReleasedOn(null);
    }
    if (pValue != null && getReleasedOn() == null) {
      setReleasedOn(Calendar.getInstance());
    }
  }

  /**
   * Returns a field that this class never assigns.
   */
  public Employee getReleasedByEmployee_AtLoadtime() {
    return iReleasedByEmployee_atLoadTime;
  }

  /**
   * Approval is only accepted after release; setting null is always allowed. The approval date is
   * then kept paired with the employee in the same way as the release date.
   */
  public void setApprovedByEmployee(Employee pValue) {
    if (pValue != null && getReleasedByEmployee() == null) {
      throw new IllegalArgumentException("Inkoop is nog niet vrijgegeven voor goedkeuren");
    }
    super.setApprovedByEmployee(pValue);
    if (pValue == null && getApprovedOn() != null) {
      setApprovedOn(null);
    }
    if (pValue != null && getApprovedOn() == null) {
      setApprovedOn(Calendar.getInstance());
    }
  }

  /**
   * Does nothing when neither approval nor release is set, and is refused once the stage is no
   * longer entered. Both are cleared under the SUPERUSER token, released afterwards only if it was
   * not held before.
   */
  public void unapprove() {
    if (getApprovedByEmployee() == null && getReleasedByEmployee() == null) return;

    if (!isStageEntered()) throw new IllegalStateException("Bestelling is reeds besteld");
    final boolean lAlreadyHasPermission = BM.setSecurityTokenEntityManager("SUPERUSER");
    try {
      setApprovedByEmployee(null);
      setReleasedByEmployee(null);
    } finally {
      if (!lAlreadyHasPermission) BM.removeSecurityTokenEntityManager("SUPERUSER");
    }
  }

  /**
   * Returns a field that this class never assigns.
   */
  public Employee getApprovedByEmployee_AtLoadtime() {
    return iApprovedByEmployee_atLoadTime;
  }

  /**
   * The relation must explicitly allow buy orders; a null flag counts as not allowed.
   */
  public void setRelation(final Relation pValue) {
    if (pValue != null && (pValue.getAllowBuyorder() == null || !pValue.getAllowBuyorder())) {
      throw new IllegalArgumentException(Relation.translate("allowBuyorderError"));
    }

    // Equality is taken before the superclass setter replaces the old value; setting the same
    // relation again keeps addresses, contact and currency that were edited by hand.
    final boolean lEquals = ObjectUtil.equals(getRelation(), pValue);
    super.setRelation(pValue);
    if (!lEquals) {
      setOrderAddress(pValue == null ? null : pValue.getDefaultAddressBilling());
      setPickupAddress(pValue == null ? null : pValue.getDefaultAddressBuyorder());
      // The first contact of the relation becomes the contact, or null when it has none.
      setContact(pValue == null || pValue.getContactsWhereIAmRelation().size() == 0 ? null : pValue.getContactsWhereIAmRelation().get(0));
      // Setting the delivery relation may set a default delivery address, which the enforced
      // address on the next line then replaces.
      setDeliveryRelation(pValue == null ? null : pValue.getDeliveryRelation());
      // ==========================================================
      // Sometimes a deliveryaddress is enforced, never override this.
      // ==========================================================
      if (pValue != null && pValue.getDeliveryAddress() != null) setDeliveryAddress(pValue.getDeliveryAddress());
      // An order left without a delivery relation gets the generic fallback relation from the
      // Relation finder.
      if (getDeliveryRelation() == null) setDeliveryRelation(Relation.findZentatorGeneric());
      setCurrency(pValue == null ? null : pValue.getCurrency());
      // The relation's own value is preferred; otherwise the Netherlands default from the Relation
      // finder is used.
      if (pValue != null && pValue.getZentatorRelation() != null) {
        setZentatorRelation(pValue.getZentatorRelation());
      } else {
        setZentatorRelation(Relation.findZentatorNetherlands());
      }
    }
  }

  /**
   * Stores the currency's to-euro rate on the order alongside the currency; null clears both.
   */
  public void setCurrency(final Currency pValue) {
    super.setCurrency(pValue);
    setToeuro(pValue == null ? null : pValue.getToEuro());
  }

  /**
   * Keeps a text snapshot of the order address next to the reference.
   */
  public void setOrderAddress(final Address pValue) {
    super.setOrderAddress(pValue);
    setAddressOrder(pValue == null ? null : pValue.createAddressText());
  }

  /**
   * Keeps a text snapshot of the delivery address next to the reference.
   */
  public void setDeliveryAddress(final Address pValue) {
    super.setDeliveryAddress(pValue);
    setAddressDelivery(pValue == null ? null : pValue.createAddressText());
  }

  /**
   * The report address text is only rebuilt when the relation actually changes.
   */
  public void setZentatorRelation(final Relation pValue) {
    final boolean lEquals = ObjectUtil.equals(getZentatorRelation(), pValue);
    super.setZentatorRelation(pValue);
    if (!lEquals) setAddressZentator(pValue == null ? null : pValue.createZentatorAddressTextForReports());
  }

  /**
   * The delivery address is reset to the new relation's default only on an actual change, so
   * re-setting the same relation keeps a chosen address.
   */
  public void setDeliveryRelation(final Relation pValue) {
    final boolean lEquals = ObjectUtil.equals(getDeliveryRelation(), pValue);
    super.setDeliveryRelation(pValue);
    if (!lEquals) setDeliveryAddress(pValue == null ? null : pValue.getDefaultAddressDelivery());
  }

  /**
   * Gives an empty string when there is no order address or it has no country code.
   */
  public String determineCountryCodeForReports() {
    if (getOrderAddress() == null || getOrderAddress().getCountrycode() == null) {
      return "";
    } else {
      return getOrderAddress().getCountrycode().getCountrycode();
    }
  }

  /**
   * Precedence: the relation's report country, then the report country of the order address's
   * country, else the entry for "DE". getRelation() is used without a null check, so the order
   * needs a relation.
   */
  public Countrycodetable determineCountryForReports() {
    if (getRelation().getReportCountrycode() != null) return getRelation().getReportCountrycode();
    if (getOrderAddress() == null || getOrderAddress().getCountrycode() == null) {
      return Countrycodetable.findByCode("DE");
    } else {
      return getOrderAddress().getCountrycode().determineCountryForReports();
    }
  }

  /**
   * The copy's cached totals are marked stale so they are recomputed.
   */
  public Object clone() {
    final Object o = super.clone();
    ((Buyorder)o).invalidateTotals();
    return o;
  }

  // ----------------------------------------------------------
  // Totals.
  // ----------------------------------------------------------
  public static interface TotalsListener {
    public void invalidateTotals();
  }

  /**
   * Calls invalidateTotals on each registered listener; the event object is not used.
   */
  public final transient ListenerHandler<TotalsListener, Object> totalsListeners = new ListenerHandler<TotalsListener, Object>() {
    public void fire(final TotalsListener pListener, final Object pEvent) {
      pListener.invalidateTotals();
    }
  };

  /**
   * Notifies only on the change from valid to stale, so repeated invalidations fire the listeners
   * once. Synchronized with calculateTotals so a recomputation and an invalidation do not
   * interleave.
   */
  public synchronized void invalidateTotals() {
    if (!iTotalsValid.get()) return; // Already done.

    iTotalsValid.set(false);
    totalsListeners.fire(null);
  }

  @Transient
  private transient volatile AtomicBoolean iTotalsValid = new AtomicBoolean(false);

  public static final String TOTALPRICE_PROPERTY_ID = "totalPrice";
  /**
   * Sums amounts and prices over the lines, counting a null as zero. Example: amounts 5, null, 3
   * with prices 10.00, 2.50, null give 8 and 12.50. The result is reused until invalidateTotals()
   * is called.
   */
  protected synchronized void calculateTotals() {
    if (iTotalsValid.get()) return;

    iTotalAmount = BigInteger.ZERO;
    iTotalPrice  = BigDecimal.ZERO;

    for (final Buyorderline lBuyorderline : getBuyorderlinesWhereIAmBuyorder()) {
      iTotalAmount = iTotalAmount.add(lBuyorderline.getAmount() == null ? BigInteger.ZERO : lBuyorderline.getAmount());
      iTotalPrice  = iTotalPrice.add(lBuyorderline.getTotalPrice() == null ? BigDecimal.ZERO : lBuyorderline.getTotalPrice());
    }

    iTotalsValid.set(true);
  }

  /**
   * Also read by setStage for the approval limit.
   */
  public BigDecimal calculateTotalPrice() {
    calculateTotals();
    return iTotalPrice;
  }
  public static final Class TOTALPRICE_PROPERTY_CLASS = BigDecimal.class;
  @Transient
  private transient volatile BigDecimal iTotalPrice = BigDecimal.ZERO;

  public static final String TOTALAMOUNT_PROPERTY_ID = "totalAmount";
  public BigInteger calculateTotalAmount() {
    calculateTotals();
    return iTotalAmount;
  }
  public static final Class TOTALAMOUNT_PROPERTY_CLASS = BigInteger.class;
  @Transient
  private transient volatile BigInteger iTotalAmount = BigInteger.ZERO;

  // ----------------------------------------------------------
  // Other
  // ----------------------------------------------------------

  public List<RelationArticletypeAverage> calculateAverages() {
    final Map<Articletype, Fraction> lArticletypeToFixedCost = GenericsUtil.newHashMap();
    final Map<Articletype, Fraction> lArticletypeToAmount = GenericsUtil.newHashMap();
    final Map<Articletype, Fraction> lArticletypeToTotalPriceEuro = GenericsUtil.newHashMap();

    if (log4j.isDebugEnabled()) log4j.debug("Searching all buyorders in range");

    for (final Buyorderline lBuyorderline : getBuyorderlinesWhereIAmBuyorder()) {
      final BigDecimal lTotalPriceEuro = lBuyorderline.getTotalPriceEuro();
      final Article lArticle = lBuyorderline.getArticle();
      if (lArticle.getPrintcostArticletype() != null) {
        final Articletype lPrintcostArticletype = lArticle.getPrintcostArticletype();
        if (log4j.isDebugEnabled()) log4j.debug("Article '" + lArticle.createStringForDisplay() + "' is a fixed cost article for '" + lPrintcostArticletype.getDescription() + "' of " + lBuyorderline.describeTotalPriceEuro());
        if (!lArticletypeToFixedCost.containsKey(lPrintcostArticletype)) lArticletypeToFixedCost.put(lPrintcostArticletype, Fraction.ZERO);
        lArticletypeToFixedCost.put(lPrintcostArticletype, lArticletypeToFixedCost.get(lPrintcostArticletype).add(lTotalPriceEuro));
        if (log4j.isDebugEnabled()) log4j.debug("Running total '" + lPrintcostArticletype.getDescription() + "' fixed cost=" + lArticletypeToFixedCost.get(lPrintcostArticletype) + "EUR");
      } else {
        final Articletype lArticletype = lArticle.getArticletype();
        if (log4j.isDebugEnabled()) log4j.debug("Article '" + lArticle.createStringForDisplay() + "' is regular article for '" + lArticletype.getDescription() + "' with amount " + lBuyorderline.getAmount() + " and totalprice " + lBuyorderline.describeTotalPriceEuro());
        if (!lArticletypeToAmount.containsKey(lArticletype)) lArticletypeToAmount.put(lArticletype, Fraction.ZERO);
        lArticletypeToAmount.put(lArticletype, lArticletypeToAmount.get(lArticletype).add(lBuyorderline.getAmount()));
        if (!lArticletypeToTotalPriceEuro.containsKey(lArticletype)) lArticletypeToTotalPriceEuro.put(lArticletype, Fraction.ZERO);
        lArticletypeToTotalPriceEuro.put(lArticletype, lArticletypeToTotalPriceEuro.get(lArticletype).add(lTotalPriceEuro));
        if (log4j.isDebugEnabled()) log4j.debug("Running total '" + lArticletype.getDescription() + "' amount=" + lArticletypeToAmount.get(lArticletype) + ", totalprice=" + lArticletypeToTotalPriceEuro.get(lArticletype) + "EUR");
      }
    }

    if (log4j.isDebugEnabled()) log4j.debug("Generating the averages");

    final Map<Articletype, RelationArticletypeAverage> lRelationArticletypeAverages = GenericsUtil.newHashMap();

    // iterate over a copy, the fixed cost map is rekeyed inside the loop
    for (final Articletype lArticletype : new ArrayList<Articletype>(lArticletypeToFixedCost.keySet())) {
      // A fixed cost needs a non-zero amount of the same type to be spread over.
      Fraction lAmount = lArticletypeToAmount.get(lArticletype);
      if (lAmount == null || lAmount.isZero()) {
        if (log4j.isDebugEnabled()) log4j.debug("Fixed cost '" + lArticletype.getDescription() + "' has no corresponding regular sell (amount), trying to find an amount which has no fixed costs");
        // The first type in the map's iteration order that has an amount but no fixed cost of its
        // own is chosen.
        for (final Articletype lAlternateArticletype : lArticletypeToAmount.keySet()) {
          if (!lArticletypeToFixedCost.containsKey(lAlternateArticletype)) {
            lAmount = lArticletypeToAmount.get(lAlternateArticletype);
            if (log4j.isDebugEnabled()) log4j.debug("Found '" + lAlternateArticletype.getDescription() + "', renaming '" + lArticletype.getDescription() + "' to match");
            // Moves the fixed cost total to the chosen type; the containsKey check means no
            // existing total is overwritten.
            lArticletypeToFixedCost.put(lAlternateArticletype, lArticletypeToFixedCost.remove(lArticletype));
            break;
          }
        }
        // Thrown when no amount can be found for the fixed cost.
        if (lAmount == null || lAmount.isZero()) throw new IllegalStateException("Er zijn vaste kosten, maar geen verkocht aantal voor articletype '" + lArticletype.getDescription() + "' in inkoop " + getBuyordernr());
      }
    }

    // After the rekeying, every fixed cost key has a non-zero amount, so the division cannot
    // divide by zero.
    for (final Articletype lArticletype : lArticletypeToFixedCost.keySet()) {
      RelationArticletypeAverage lRelationArticletypeAverage = lRelationArticletypeAverages.get(lArticletype);
      if (lRelationArticletypeAverage == null) {
        lRelationArticletypeAverage = new RelationArticletypeAverage().withRelation(getRelation()).withArticletype(lArticletype);
        lRelationArticletypeAverages.put(lArticletype, lRelationArticletypeAverage);
      }

      final Fraction lTotalCost = lArticletypeToFixedCost.get(lArticletype);
      final Fraction lAmount = lArticletypeToAmount.get(lArticletype);
      final Fraction lAvg = lTotalCost.div(lAmount);
      if (log4j.isDebugEnabled()) log4j.debug("'" + lArticletype.getDescription() + "' average fixed cost: " + lTotalCost + "/" + lAmount + "=" + lAvg);
      lRelationArticletypeAverage.setBuyPriceBasecost(lAvg.bigDecimalValue());
      if (log4j.isDebugEnabled()) log4j.debug(lRelationArticletypeAverage.describe());
    }

    // Every type with an amount gets its average euro price and total amount; types without a
    // fixed cost get a base cost of zero.
    for (final Articletype lArticletype : lArticletypeToAmount.keySet()) {
      RelationArticletypeAverage lRelationArticletypeAverage = lRelationArticletypeAverages.get(lArticletype);
      if (lRelationArticletypeAverage == null) {
        lRelationArticletypeAverage = new RelationArticletypeAverage().withRelation(getRelation()).withArticletype(lArticletype);
        lRelationArticletypeAverages.put(lArticletype, lRelationArticletypeAverage);
      }

      final Fraction lTotalPrice = lArticletypeToTotalPriceEuro.get(lArticletype);
      final Fraction lAmount = lArticletypeToAmount.get(lArticletype);
      final Fraction lAvg = lTotalPrice.div(lAmount);
      if (log4j.isDebugEnabled()) log4j.debug("'" + lArticletype.getDescription() + "' average price: " + lTotalPrice + "/" + lAmount + "=" + lAvg);
      lRelationArticletypeAverage.setBuyAmount(lAmount.bigIntegerValue());
      lRelationArticletypeAverage.setBuyPrice(lAvg.bigDecimalValue());
      if (lRelationArticletypeAverage.getBuyPriceBasecost() == null) lRelationArticletypeAverage.setBuyPriceBasecost(BigDecimal.ZERO);
      if (log4j.isDebugEnabled()) log4j.debug(lRelationArticletypeAverage.describe());
    }

    // One entry per article type; they are built here but not persisted.
    return new ArrayList<RelationArticletypeAverage>(lRelationArticletypeAverages.values());
  }

  //------------------------------------------------
  // finders
  //------------------------------------------------

  public static List<Buyorder> findAllByRelationTimespan(final Relation pRelation, final Calendar pFrom, final Calendar pUpToAndIncluding) {
    // Delegates to the DAO.
    return BuyorderDAO.findAllByRelationTimespan(pRelation, pFrom, pUpToAndIncluding);
  }

  /**
   * Delegates to the DAO.
   */
  public static List<Buyorder> findAllEnteredFutureBuydateByRelation(final Relation pRelation) {
    return BuyorderDAO.findAllEnteredFutureBuydateByRelation(pRelation);
  }

  /**
   * Delegates to the DAO.
   */
  public static List<Buyorder> findAllApprovedButNotOrdered() {
    return BuyorderDAO.findAllApprovedButNotOrdered();
  }

  // ----------------------------------------------------------
  // Used while WEAVING.
  // ----------------------------------------------------------
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (_persistence_iDeliveryAddress_vh != null)
        {
            _persistence_iDeliveryAddress_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iDeliveryAddress_vh.clone();
        }
    if (_persistence_iCurrency_vh != null)
        {
            _persistence_iCurrency_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iCurrency_vh.clone();
        }
    if (_persistence_iPickupAddress_vh != null)
        {
            _persistence_iPickupAddress_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iPickupAddress_vh.clone();
        }
    if (_persistence_iDeliveryRelation_vh != null)
        {
            _persistence_iDeliveryRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iDeliveryRelation_vh.clone();
        }
    if (_persistence_iReleasedByEmployee_vh != null)
        {
            _persistence_iReleasedByEmployee_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iReleasedByEmployee_vh.clone();
        }
    if (_persistence_iZentatorRelation_vh != null)
        {
            _persistence_iZentatorRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iZentatorRelation_vh.clone();
        }
    if (_persistence_iContact_vh != null)
        {
            _persistence_iContact_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iContact_vh.clone();
        }
    if (_persistence_iOrderAddress_vh != null)
        {
            _persistence_iOrderAddress_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iOrderAddress_vh.clone();
        }
    if (_persistence_iRelation_vh != null)
        {
            _persistence_iRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
        }
    if (_persistence_iEnteredbyEmp_vh != null)
        {
            _persistence_iEnteredbyEmp_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iEnteredbyEmp_vh.clone();
        }
    if (_persistence_iApprovedByEmployee_vh != null)
        {
            _persistence_iApprovedByEmployee_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)_persistence_iApprovedByEmployee_vh.clone();
        }
    // Detaches the clone from the original's change listener, fetch group, session and keys.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;

    return this;
  }

  /**
   * Goes through the constructor, so new instances get the same defaults as orders created in
   * code.
   */
  public Object _persistence_new(PersistenceObject factory) {
    return new Buyorder();
  }

  /**
   * Delegates to the superclass.
   */
  public Object _persistence_get(String name) {
    return super._persistence_get(name);
  }

  /**
   * Delegates to the superclass.
   */
  public void _persistence_set(String name, Object object) {
    super._persistence_set(name, object);
  }

}
