package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.services.PriceruleUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * A partner of a fellow webshop.
 *
 * @pgen localvars
 * @model extends="standarddao"
 */
@Entity
@Table(name = "ws_affiliate")
public class WsAffiliate extends nl.zentator.bm.generated.WsAffiliate implements
    Serializable, PriceruleOwner, PersistenceWeaved, PersistenceObject,
      PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
  {

  /** The serialVersionUID. */
  static final long serialVersionUID = 0;
  /** An object for writing log4j output. */
  static Logger log4j = Logger.getLogger (WsAffiliate.class.getName ());
  /**
   * Get the pricerules for this affiliate.
   *
   * @return a list with pricerules
   * @see nl.zentator.bm.Pricerule
   */
  @Override
  public List<Pricerule> getPricerules ()
    {
    List <Pricerule> lPricerules = GenericsUtil.newArrayList ();
    lPricerules.addAll (getWsAffiliatePricerulesWhereIAmWsaffiliate ());
    return lPricerules;
    }
  /**
   * Determine the price with pricerules.
   *
   * @param eArticle the related article, may be null.
   * @param eBatchtype the related batch type, may be null.
   * @param eStandassign the related stand assign, may be null.
   * @param eDate the optional date, may be null.
   * @param eAmount the optional amount, may be null.
   * @param ePrice the starting price. If omitted, the webshopprice is used.
   * @param ePriceListener an (optional) progress listener.
   * @return the price
   */
  @Override
  public BigDecimal determinePriceUsingPricerules (final Article eArticle,
    final Batchtype eBatchtype, final Standassign eStandassign,
      final java.util.Calendar eDate, final BigInteger eAmount, final BigDecimal ePrice, final ProgressListener ePriceListener)
    {
    final BigDecimal lPrice = PriceruleUtil.determinePrice (
      ePrice != null ? ePrice : eArticle == null ? BigDecimal.ZERO : eArticle.getWebshopprice (),
        getPricerules (), getCurrency (),
        eArticle, eBatchtype, eStandassign, null,
          eDate, eAmount, ePriceListener);
    return lPrice;
    }
  /**
   * Find a WsAffiliate by matching a part of the code.
   *
   * @param eId the part to find
   * @return the list with matching WsAffiliate's
   */
  public static List<WsAffiliate> findByLikeCode (String eId)
    {
    final EntityManager lEntityManager = EntityManagerFinder.find ();
    final Query lQuery = lEntityManager.createQuery (
      "select t from " + WsAffiliate.class.getSimpleName () + " t" +
         " where lower(t.iCode) like :code");
    lQuery.setParameter ("code", "%" + eId.toLowerCase () + "%");
    List <WsAffiliate> lList = lQuery.getResultList ();
    return lList;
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
    if (_persistence_iCurrency_vh != null)
      this._persistence_iCurrency_vh = (WeavedAttributeValueHolderInterface)_persistence_iCurrency_vh.clone ();
    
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
    return new WsAffiliate ();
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
