/*
 * Persistent base of the WsAffiliate entity: a generated number key, a text code, a lazily loaded
 * Currency link, the list of price rules that point back at this affiliate, a version counter and
 * audit columns. The Currency link is kept in both a field and an EclipseLink value holder and is
 * changed only through the _persistence_ accessors. The price-rule list is the inverse side: add
 * and remove set or clear the rule's own affiliate reference, which is what JPA writes, so both
 * sides agree in memory. translate looks up texts keyed by this entity class.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity WsAffiliate (table ws_affiliate): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class WsAffiliate extends AbstractBean<nl.zentator.bm.WsAffiliate> implements Serializable, Cloneable, Comparable<nl.zentator.bm.WsAffiliate>
{
  /**
   * Numbers come from the sequence table row named ws_affiliatenr.
   */
  @Id
  @GeneratedValue(generator="ws_affiliate.ws_affiliatenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="ws_affiliate.ws_affiliatenr", table="sequence", pkColumnName="seq_name", pkColumnValue="ws_affiliatenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="ws_affiliatenr", nullable=false)
  protected volatile BigInteger iWsAffiliatenr = null;

  public BigInteger getWsAffiliatenr()
  {
    return iWsAffiliatenr;
  }

  public void setWsAffiliatenr(BigInteger value)
  {
    BigInteger lValue = iWsAffiliatenr;
    if (beforeSet(WsAffiliate.class, "wsAffiliatenr", lValue, value)) afterSet("wsAffiliatenr", lValue, iWsAffiliatenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iWsAffiliatenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setWsAffiliatenr((BigInteger)value);
  }

  @Column(name="code")
  protected volatile String iCode = null;

  public String getCode()
  {
    return iCode;
  }

  public void setCode(String value)
  {
    // An empty code is stored as null, so "" and null mean the same. A single space is kept,
    // because only length 0 is checked.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCode;
    if (beforeSet(WsAffiliate.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Currency.class)
  @JoinColumn(name="currencytablenr")
  protected volatile nl.zentator.bm.Currency iCurrency = null;

  public nl.zentator.bm.Currency getCurrency()
  {
    return _persistence_get_iCurrency();
  }

  /**
   * Unlike the Sellorder link of Weborders, no collection on the Currency side is updated. The
   * getter call reads the old currency through the holder, so beforeSet and afterSet both see it.
   */
  public void setCurrency(nl.zentator.bm.Currency value)
  {
    nl.zentator.bm.Currency lValue = getCurrency();
    if (!beforeSet(WsAffiliate.class, "currency", lValue, value)) return;
    _persistence_set_iCurrency(value);
    afterSet("currency", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iCurrency_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCurrency_vh()
  {
    return _persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, true);
  }

  /**
   * The argument must not be null. A holder that is not yet instantiated leaves iCurrency null.
   */
  public void _persistence_set_iCurrency_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCurrency_vh = value;
    iCurrency = value.isInstantiated() ? (nl.zentator.bm.Currency)value.getValue() : null;
  }

  public nl.zentator.bm.Currency _persistence_get_iCurrency()
  {
    return iCurrency = (nl.zentator.bm.Currency)(_persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, false)).getValue();
  }

  /**
   * The holder is looked up with the current iCurrency before the field takes the new value,
   * because the call target is evaluated before its argument.
   */
  public void _persistence_set_iCurrency(nl.zentator.bm.Currency value)
  {
    (_persistence_iCurrency_vh = _persistence_vh(_persistence_iCurrency_vh, iCurrency, false)).setValue(iCurrency = value);
  }

  /**
   * mappedBy names the field iWsaffiliate on WsAffiliatePricerule, so the foreign key is written
   * from that side and this list only mirrors it.
   */
  @OneToMany(mappedBy="iWsaffiliate", targetEntity=nl.zentator.bm.WsAffiliatePricerule.class)
  protected volatile List<nl.zentator.bm.WsAffiliatePricerule> iWsAffiliatePricerulesWhereIAmWsaffiliate = new java.util.ArrayList<nl.zentator.bm.WsAffiliatePricerule>();

  public List<nl.zentator.bm.WsAffiliatePricerule> getWsAffiliatePricerulesWhereIAmWsaffiliate()
  {
    return new java.util.ArrayList<nl.zentator.bm.WsAffiliatePricerule>(iWsAffiliatePricerulesWhereIAmWsaffiliate); // a copy: callers unlink elements while iterating
  }

  /**
   * The contains check, based on equals, drops duplicates and makes a call back from
   * setWsaffiliate return at once. The rule is added before its back-reference is set.
   */
  public void addWsAffiliatePricerulesWhereIAmWsaffiliate(nl.zentator.bm.WsAffiliatePricerule value)
  {
    if (iWsAffiliatePricerulesWhereIAmWsaffiliate.contains(value)) return;
    iWsAffiliatePricerulesWhereIAmWsaffiliate.add(value);
    value.setWsaffiliate((nl.zentator.bm.WsAffiliate)this);
  }

  /**
   * Does nothing when the rule is not in the list. The back-reference is cleared only if it still
   * points at this very object, so a rule already moved to another affiliate keeps its new one.
   */
  public void removeWsAffiliatePricerulesWhereIAmWsaffiliate(nl.zentator.bm.WsAffiliatePricerule value)
  {
    if (!iWsAffiliatePricerulesWhereIAmWsaffiliate.remove(value)) return;
    if (value.getWsaffiliate() == this) value.setWsaffiliate(null);
  }

  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(WsAffiliate.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
  }

  @Column(name="dwhby")
  protected volatile BigInteger iDwhby = null;

  public BigInteger getDwhby()
  {
    return iDwhby;
  }

  @Override
  public void setDwhby(BigInteger value)
  {
    BigInteger lValue = iDwhby;
    if (beforeSet(WsAffiliate.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Looks the id up under the concrete WsAffiliate class in the shared Internationalization
   * instance, with no explicit locale.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.WsAffiliate.class, id);
  }
}
