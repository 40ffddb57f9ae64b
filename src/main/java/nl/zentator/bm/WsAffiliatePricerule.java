package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Pricerule dedicated to a WsAffiliate
 *
 * @pgen localvars
 * @model extends="pricerule" ownerAttribute="wsaffiliate"
 */
@Entity
@Table(name = "ws_affiliate_pricerule")
public class WsAffiliatePricerule extends nl.zentator.bm.generated.WsAffiliatePricerule implements
    Serializable, Pricerule, PersistenceWeaved, PersistenceObject,
      PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
  {

  /** The serialVersionUID. */
  static final long serialVersionUID = 0;
  /** An object for writing log4j output. */
  static Logger log4j = Logger.getLogger (WsAffiliatePricerule.class.getName ());
  /**
   * Set the pricerule owner.
   *
   * @param value the new pricerule owner
   */
  @Override
  public void setPriceruleOwner (final PriceruleOwner value)
    {
    setWsaffiliate ((WsAffiliate)value);
    }
  /**
   * Create a display text with the translated type and the affiliate code.
   *
   * @return the display text
   */
  @Override
  public String createStringForDisplay ()
    {
    return
      translate ("WsAffiliatePricerule") + " " +
      (getWsaffiliate () == null ? "" : (
        WsAffiliate.translate ("WsAffiliate") + " " + getWsaffiliate ().getCode ()));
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
    if (_persistence_iWsaffiliate_vh != null)
      this._persistence_iWsaffiliate_vh = (WeavedAttributeValueHolderInterface)_persistence_iWsaffiliate_vh.clone ();
    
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
    return new WsAffiliatePricerule ();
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
