/*
 * Maps a country group row with a generated key, a description, a version column and audit
 * columns, and holds the inverse side of the links from country codes. JPA fills the list of links
 * from the links' iCountrygroup field. In memory, add and remove keep it in step by calling the
 * link's setCountrygroup. Static finders return all groups, optionally ordered.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Countrygroup (table countrygroup): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Countrygroup extends AbstractBean<nl.zentator.bm.Countrygroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Countrygroup>
{
  @Id
  @GeneratedValue(generator="countrygroup.countrygroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="countrygroup.countrygroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="countrygroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="countrygroupnr", nullable=false)
  protected volatile BigInteger iCountrygroupnr = null;

  public BigInteger getCountrygroupnr()
  {
    return iCountrygroupnr;
  }

  public void setCountrygroupnr(BigInteger value)
  {
    BigInteger lValue = iCountrygroupnr;
    if (beforeSet(Countrygroup.class, "countrygroupnr", lValue, value)) afterSet("countrygroupnr", lValue, iCountrygroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iCountrygroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setCountrygroupnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty string becomes null before beforeSet sees it.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Countrygroup.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * Inverse side: JPA writes only each link's countrygroupnr column, so changing this list alone
   * is not stored. Go through add, remove or the link's setCountrygroup.
   */
  @OneToMany(mappedBy="iCountrygroup", targetEntity=nl.zentator.bm.Countrycode2Countrygroup.class)
  protected volatile List<nl.zentator.bm.Countrycode2Countrygroup> iCountrycode2CountrygroupsWhereIAmCountrygroup = new java.util.ArrayList<nl.zentator.bm.Countrycode2Countrygroup>();

  public List<nl.zentator.bm.Countrycode2Countrygroup> getCountrycode2CountrygroupsWhereIAmCountrygroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.Countrycode2Countrygroup>(iCountrycode2CountrygroupsWhereIAmCountrygroup); // a copy: callers unlink elements while iterating
  }

  public void addCountrycode2CountrygroupsWhereIAmCountrygroup(nl.zentator.bm.Countrycode2Countrygroup value)
  {
    // The contains check ends the recursion: the link's setCountrygroup calls back into this
    // method, and by then the link is already listed.
    if (iCountrycode2CountrygroupsWhereIAmCountrygroup.contains(value)) return;
    iCountrycode2CountrygroupsWhereIAmCountrygroup.add(value);
    // Pointing the link here through its setter also takes it out of its previous group's list.
    value.setCountrygroup((nl.zentator.bm.Countrygroup)this);
  }

  public void removeCountrycode2CountrygroupsWhereIAmCountrygroup(nl.zentator.bm.Countrycode2Countrygroup value)
  {
    // The link is removed first, so the callback from setCountrygroup(null) finds nothing to
    // remove and returns.
    if (!iCountrycode2CountrygroupsWhereIAmCountrygroup.remove(value)) return;
    // The identity check leaves alone a link that already points to another group, for example one
    // that setCountrygroup just moved there.
    if (value.getCountrygroup() == this) value.setCountrygroup(null);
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
    if (beforeSet(Countrygroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Countrygroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static List<nl.zentator.bm.Countrygroup> findAll()
  {
    return findAllOrderedBy(null);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Countrygroup> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // Returns null when no EntityManager is found. orderedBy goes into the JPQL text unchanged:
    // "iDescription" gives "select t from Countrygroup t order by t.iDescription".
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from Countrygroup t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
