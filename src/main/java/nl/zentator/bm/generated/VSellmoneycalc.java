/*
 * Maps the v_sellmoneycalc table as a JPA mapped superclass keyed by sellordernr, carrying four
 * _money/_perc column pairs and five total columns as BigDecimal values. Only the key has a
 * setter. Because @Id sits on a field, JPA uses field access, so the provider fills the other
 * columns directly without the beforeSet and afterSet hooks. The static findByPK looks a row up by
 * key through the entity manager returned by EntityManagerFinder.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity VSellmoneycalc (table v_sellmoneycalc): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class VSellmoneycalc extends AbstractBean<nl.zentator.bm.VSellmoneycalc> implements Serializable, Cloneable, Comparable<nl.zentator.bm.VSellmoneycalc>
{
  @Id
  @Column(name="sellordernr", nullable=false)
  protected volatile BigInteger iSellordernr = null;

  public BigInteger getSellordernr()
  {
    return iSellordernr;
  }

  public void setSellordernr(BigInteger value)
  {
    BigInteger lValue = iSellordernr;
    if (beforeSet(VSellmoneycalc.class, "sellordernr", lValue, value)) afterSet("sellordernr", lValue, iSellordernr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iSellordernr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Casting a key that is not a BigInteger throws ClassCastException; null passes through to
    // setSellordernr.
    setSellordernr((BigInteger)value);
  }

  @Column(name="bez_money")
  protected volatile BigDecimal iBezMoney = null;

  public BigDecimal getBezMoney()
  {
    return iBezMoney;
  }

  @Column(name="bez_perc")
  protected volatile BigDecimal iBezPerc = null;

  public BigDecimal getBezPerc()
  {
    return iBezPerc;
  }

  @Column(name="red_money")
  protected volatile BigDecimal iRedMoney = null;

  public BigDecimal getRedMoney()
  {
    return iRedMoney;
  }

  @Column(name="red_perc")
  protected volatile BigDecimal iRedPerc = null;

  public BigDecimal getRedPerc()
  {
    return iRedPerc;
  }

  @Column(name="sko_money")
  protected volatile BigDecimal iSkoMoney = null;

  public BigDecimal getSkoMoney()
  {
    return iSkoMoney;
  }

  @Column(name="sko_perc")
  protected volatile BigDecimal iSkoPerc = null;

  public BigDecimal getSkoPerc()
  {
    return iSkoPerc;
  }

  @Column(name="tax_money")
  protected volatile BigDecimal iTaxMoney = null;

  public BigDecimal getTaxMoney()
  {
    return iTaxMoney;
  }

  @Column(name="tax_perc")
  protected volatile BigDecimal iTaxPerc = null;

  public BigDecimal getTaxPerc()
  {
    return iTaxPerc;
  }

  /**
   * The total columns have no setters and nothing here computes them; their values are whatever
   * the table row holds when loaded.
   */
  @Column(name="totalafterbez")
  protected volatile BigDecimal iTotalafterbez = null;

  public BigDecimal getTotalafterbez()
  {
    return iTotalafterbez;
  }

  @Column(name="totalafterred")
  protected volatile BigDecimal iTotalafterred = null;

  public BigDecimal getTotalafterred()
  {
    return iTotalafterred;
  }

  @Column(name="totalaftersko")
  protected volatile BigDecimal iTotalaftersko = null;

  public BigDecimal getTotalaftersko()
  {
    return iTotalaftersko;
  }

  @Column(name="totalaftertax")
  protected volatile BigDecimal iTotalaftertax = null;

  public BigDecimal getTotalaftertax()
  {
    return iTotalaftertax;
  }

  @Column(name="totalnetto")
  protected volatile BigDecimal iTotalnetto = null;

  public BigDecimal getTotalnetto()
  {
    return iTotalnetto;
  }

  public static nl.zentator.bm.VSellmoneycalc findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Without an entity manager the lookup is skipped and null is returned, the same result a
    // caller gets for a missing row.
    if (lEntityManager==null)
    {
      return null;
    }
    // EntityManager.find returns null when no row has this key and, under JPA, throws
    // IllegalArgumentException for a null key.
    nl.zentator.bm.VSellmoneycalc lEntity = lEntityManager.find(nl.zentator.bm.VSellmoneycalc.class, value);
    return lEntity;
  }
}
