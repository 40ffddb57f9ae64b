package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.math.Fraction;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Products in a WsOrder.
 *
 * @pgen localvars
 * @model owner="orderId" type="dependent" title="articleDescription"
 * @entity orderitems
 * @table ws_orderitem
 */
@Entity
@Table(name = "ws_orderitem")
public class WsOrderitem extends nl.zentator.bm.generated.WsOrderitem implements
    Serializable, PersistenceWeaved, PersistenceObject,
      PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
  {

  /** The serialVersionUID. */
  static final long serialVersionUID = 0;
  /** An object for writing log4j output. */
  static Logger log4j = Logger.getLogger (WsOrderitem.class.getName ());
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
      new String [] {"exclude", "returnAmount"}
    );
  /**
   * Property reference for {@link #getArticleDescription}.
   */
  public static final String ARTICLEDESCRIPTION_PROPERTY_ID = "articleDescription";
  /**
   * Property reference for {@link #getPriceInEuro}.
   */
  public static final String PRICEINEURO_PROPERTY_ID = "priceInEuro";
  /**
   * Veto setting iExclude, then recalculate the coupons of the order.
   * 
   * @param eExclude a value (may be null or true)
   * @throws IllegalStateException as a runtime exception if the sellorder status is not 'Onverwerkt'
   */
  @Override
  public void setExclude (final Boolean eExclude)
    {
    if (!getOrderId ().isSellorderStatusUnprocessed () && !BM.hasSecurityToken ("WO"))
      throw new IllegalStateException ("Kan 'uitsluiten' alleen zetten als de orderstatus 'onverwerkt' is");
    super.setExclude (eExclude);
    getOrderId ().calculateCoupons ();
    }
  /**
   * Veto setting iReturnAmount, then recalculate the coupons of the order.
   * 
   * @param eReturnAmount a value, may be null
   * @throws IllegalStateException as a runtime exception if the sellorder status is not 'Retour'.<br>
   *   If the sellorder has a returnSellorder.
   */
  @Override
  public void setReturnAmount (final BigInteger eReturnAmount)
    {
    if (!getOrderId ().isSellorderStatusReturned () && !BM.hasSecurityToken ("WO"))
      throw new IllegalStateException ("Kan 'retour aantal' alleen zetten als de orderstatus 'retour' is");
    if ((getOrderId ().getReturnSellorder () != null) && !BM.hasSecurityToken ("WO"))
      throw new IllegalStateException ("Er is reeds een retour order, kan deze wijziging niet verwerken");
    super.setReturnAmount (eReturnAmount);
    getOrderId ().calculateCoupons ();
    }
  /**
   * Get the description of the article.
   * 
   * @return the description, or an empty string if there is no articleId specified
   */
  public String getArticleDescription ()
    {
    if (getArticleId () == null) return "";
    final Article lArticle = Article.findByPK (getArticleId ());
    if (lArticle == null) return "!!NOT FOUND!! " + getArticleId ();
    else
      return lArticle.getDescription ();
    }
  /**
   * Get the price of this item in euro. Just for display.<br>
   * The price divided by 100.
   * 
   * @return the price
   */
  public BigDecimal getPriceInEuro ()
    {
    if (getPrice () == null) return null;
    final Fraction lFraction = Fraction.valueOf (getPrice ());
    return lFraction.div (Fraction.valueOf (100)).bigDecimalValue (2, BigDecimal.ROUND_HALF_UP);
    }
  /**
   * Calculate TotalTax.
   * 
   * @return amount times price, in cents
   */
  public BigInteger calculateTotalExclTax ()
    {
    return getAmount ().multiply (getPrice ());
    }
  /**
   * Calculate TotalTaxPrice.
   * 
   * @return amount times price, in cents
   */
  public BigInteger calculateTotalInclTax ()
    {
    return getAmount ().multiply (getPrice ());
    }
  /**
   * Calculate ReturnTotalTaxPrice.
   * 
   * @return negated return amount times price, in cents
   */
  public BigInteger calculateReturnTotalInclTax ()
    {
    if (getReturnAmount () == null) return BigInteger.ZERO;
    return getReturnAmount ().negate ().multiply (getPrice ());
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
    return new WsOrderitem ();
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
