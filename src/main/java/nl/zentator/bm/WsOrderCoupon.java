package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.math.Fraction;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Coupon applied to a WsOrder.
 *
 * @pgen localvars
 * @model type="dependent" owner="orderId"
 * @entity couponcodes
 * @table ws_order_coupon
 */
@Entity
@Table(name = "ws_order_coupon")
public class WsOrderCoupon extends nl.zentator.bm.generated.WsOrderCoupon implements
    Serializable, PersistenceWeaved, PersistenceObject,
      PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
  {

  /** The serialVersionUID. */
  static final long serialVersionUID = 0;
  /** An object for writing log4j output. */
  static Logger log4j = Logger.getLogger (WsOrderCoupon.class.getName ());
  /**
   * Checks first if the attribute is sync'd from the webshop.<br>
   * 
   * @param eProperty the property ID to navigate over
   * @param eOldValue the old value
   * @param eNewValue the new value
   * @throws RuntimeException if the property is not changable
   */
  @Override
  public void fireVetoableChangeActual (final String eProperty, final Object eOldValue, final Object eNewValue)
    {
    if (isPropertySyncedFromWebshop (eProperty) && (!BM.hasSecurityToken ("WO")))
      throw new IllegalArgumentException ("This property is synced from the webshop: " + eProperty);
    super.fireVetoableChangeActual (eProperty, eOldValue, eNewValue);
    }
  /**
   * This extension also fires the change of the related calculated fields.<br>
   * 
   * @param eProperty the property ID to navigate over
   * @param eOldValue the old value
   * @param eNewValue the new value
   */
  @Override
  protected void firePropertyChangeActual (final String eProperty, final Object eOldValue, final Object eNewValue)
    {
    super.firePropertyChangeActual (eProperty, eOldValue, eNewValue);
    // the euro values follow the cent values
    if ("couponPrice".equals (eProperty))
      firePropertyChangeActual (COUPONPRICEINEURO_PROPERTY_ID, null, getCouponPriceInEuro ());
    if ("orderPrice".equals (eProperty))
      firePropertyChangeActual (ORDERPRICEINEURO_PROPERTY_ID, null, getOrderPriceInEuro ());
    if ("returnOrderPrice".equals (eProperty))
      firePropertyChangeActual (RETURNORDERPRICEINEURO_PROPERTY_ID, null, getReturnOrderPriceInEuro ());
    }
  /**
   * Test if the property is not changable.
   * 
   * @param eName attribute name
   * @return true if the property is synced from the webshop
   */
  public static boolean isPropertySyncedFromWebshop (final String eName)
    {
    if (isMetaProperty (eName)) return false;
    return (!cEditableProperties.contains (eName));
    }
  /** These are the fields you only can (and do) change in bolmart. */
  private static final List <String> cEditableProperties =
    Arrays.asList (
      new String [] {"orderPrice", "exclude", "returnOrderPrice"}
    );
  /**
   * Property reference for {@link #getCouponPriceInEuro}.
   */
  public static final String COUPONPRICEINEURO_PROPERTY_ID = "couponPriceInEuro";
  /**
   * Property reference for {@link #getOrderPriceInEuro}.
   */
  public static final String ORDERPRICEINEURO_PROPERTY_ID = "orderPriceInEuro";
  /**
   * Property reference for {@link #getReturnOrderPriceInEuro}.
   */
  public static final String RETURNORDERPRICEINEURO_PROPERTY_ID = "returnOrderPriceInEuro";
  /**
   * Set exclude and recalculate the coupons of the order.
   * 
   * @param eExclude a value (may be null or true)
   * @throws IllegalStateException as a runtime exception if the sellorder status is 'Afgehandeld' or 'Retour'
   */
  @Override
  public void setExclude (final Boolean eExclude)
    {
    if (!getOrderId ().isSellorderStatusFinished () && !getOrderId ().isSellorderStatusReturned ())
      {
      super.setExclude (eExclude);
      getOrderId ().calculateCoupons ();
      }
    else
      throw new IllegalStateException ("Kan 'uitsluiten' alleen zetten als de orderstatus niet 'afgehandeld' of 'retour' is");
    }
  /**
   * Get the coupon price in euro.
   * <br><br><b>Note:</b> This is not a database column, use: getCouponPrice() or iCouponPrice instead<br><br>
   * 
   * @return the coupon price divided by 100, or null if there is no coupon price
   */
  public BigDecimal getCouponPriceInEuro ()
    {
    if (getCouponPrice () == null) return null;
    final Fraction lFraction = Fraction.valueOf (getCouponPrice ());
    return lFraction.div (Fraction.valueOf (100)).bigDecimalValue (2, BigDecimal.ROUND_HALF_UP);
    }
  /**
   * Get the order price in euro.
   * <br><br><b>Note:</b> This is not a database column, use: getOrderPrice() or iOrderPrice instead<br><br>
   * 
   * @return the order price divided by 100, or null if there is no order price
   */
  public BigDecimal getOrderPriceInEuro ()
    {
    if (getOrderPrice () == null) return null;
    final Fraction lFraction = Fraction.valueOf (getOrderPrice ());
    return lFraction.div (Fraction.valueOf (100)).bigDecimalValue (2, BigDecimal.ROUND_HALF_UP);
    }
  /**
   * Get the return order price in euro.
   * <br><br><b>Note:</b> This is not a database column, use: getReturnOrderPrice() or iReturnOrderPrice instead<br><br>
   * 
   * @return the return order price divided by 100, or null if there is no return order price
   */
  public BigDecimal getReturnOrderPriceInEuro ()
    {
    if (getReturnOrderPrice () == null) return null;
    final Fraction lFraction = Fraction.valueOf (getReturnOrderPrice ());
    return lFraction.div (Fraction.valueOf (100)).bigDecimalValue (2, BigDecimal.ROUND_HALF_UP);
    }
  /**
   * Calculate the coupons for all orders having a coupon without order price.
   * 
   * @return a list with the recalculated orders
   */
  public static List <WsOrder> calculateOrderPrice ()
    {
    final List <WsOrder> lOrders = GenericsUtil.newArrayList ();
    for (final WsOrderCoupon lCoupon : findAllByOrderPriceIsNull ())
      {
      if (lOrders.contains (lCoupon.getOrderId ())) continue;
      lOrders.add (lCoupon.getOrderId ());
      lCoupon.getOrderId ().calculateCoupons ();
      }
    return lOrders;
    }
  /**
   * Find a WsOrderCoupon by iOrderPrice is null.
   *
   * @return the list with matching WsOrderCoupon's, or null if there is no entity manager
   */
  @SuppressWarnings ("unchecked")
  public static List <WsOrderCoupon> findAllByOrderPriceIsNull ()
    {
    final EntityManager lEntityManager = EntityManagerFinder.find ();
    if (lEntityManager == null) return null;
    if (log4j.isDebugEnabled ()) log4j.debug ("Using EM #" + Integer.toHexString (lEntityManager.hashCode ()));
    final Query lQuery = lEntityManager.createQuery (
      "select t from " + WsOrderCoupon.class.getSimpleName () + " t"
      + " where t.iOrderPrice is null");
    final List <WsOrderCoupon> lList = lQuery.getResultList ();
    return lList;
    }
  /**
   * Result: true if this is a coupon with percentage.
   * 
   * @return true if this is a coupon with percentage
   */
  public boolean isPercentageCoupon ()
    {
    return (!getCouponPercentage ().equals (BigInteger.ZERO));
    }
  /**
   * Result: true if this is a coupon with price.
   * 
   * @return true if this is a coupon with price
   */
  public boolean isPriceCoupon ()
    {
    return (!getCouponPrice ().equals (BigInteger.ZERO));
    }
  /**
   * Instance of COMPARATOR.
   */
  public final static ComparatorPrincipal COMPARATOR = new ComparatorPrincipal ();
  /**
   * Comparator for the principal ordering of coupons:
   * - price before percentage
   * - order of percentage so high values first
   * - order of price so low values first
   * - order of code
   */
  public static class ComparatorPrincipal implements Comparator <WsOrderCoupon>
    {
    @Override
    public int compare (final WsOrderCoupon eFirst, final WsOrderCoupon eSecond)
      {
      if (eFirst.isPercentageCoupon () && eSecond.isPriceCoupon ()) return 1;
      if (eFirst.isPriceCoupon () && eSecond.isPercentageCoupon ()) return -1;
      if (eFirst.isPercentageCoupon () && eSecond.isPercentageCoupon ())
        return eSecond.getCouponPercentage ().compareTo (eFirst.getCouponPercentage ());
      if (eFirst.isPriceCoupon () && eSecond.isPriceCoupon ())
        return eFirst.getCouponPrice ().compareTo (eSecond.getCouponPrice ());
      return eFirst.getCouponCode ().compareTo (eSecond.getCouponCode ());
      }
    }
  /**
   * Human readable representation of this WsOrderCoupon instance, used for debugging.
   * 
   * @return the String
   */
  @Override
  public String toString ()
    {
    final StringBuffer lStringBuffer = new StringBuffer ();
    lStringBuffer.append (super.toString ());
    lStringBuffer.append ("&Percentage=");
    lStringBuffer.append (getCouponPercentage ());
    lStringBuffer.append ("&Price=");
    lStringBuffer.append (getCouponPrice ());
    return lStringBuffer.toString ();
    }
  /**
   * Defer CLONING behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_post_clone()
   */
  @Override
  public Object _persistence_post_clone ()
    {
    super._persistence_post_clone ();
    
    
    // Revert to non-instantiated state.
    if (_persistence_iOrderId_vh != null)
      this._persistence_iOrderId_vh = (WeavedAttributeValueHolderInterface)_persistence_iOrderId_vh.clone ();
    
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    
    return this;
    }
  /**
   * Defer NEW behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject)
   */
  @Override
  public Object _persistence_new (final PersistenceObject eObj)
    {
    return new WsOrderCoupon ();
    }
  /**
   * Defer READ behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_get(java.lang.String)
   */
  @Override
  public Object _persistence_get (final String eArg)
    {
    return super._persistence_get (eArg);
    }
  /**
   * Defer WRITE behavior.
   *
   * @see org.eclipse.persistence.internal.weaving.PersistenceWeaved#_persistence_set(java.lang.String, java.lang.Object)
   */
  @Override
  public void _persistence_set (final String eArg, final Object eValue)
    {
    super._persistence_set (eArg, eValue);
    }

  }
