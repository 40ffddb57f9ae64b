/*
 * Maps one row of table license_group_to_articletype, which links a LicenseGroup to an
 * Articletype, as a JPA mapped superclass. Every setter consults beforeSet first; it stores the
 * value and calls afterSet with the old and new values only when beforeSet returns true. The link
 * to the license group is kept on both sides: the setter updates the LicenseGroup collections as
 * well. The articletype link is kept only on this side. The key comes from the shared sequence
 * table, and lazylock carries the row version.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity LicenseGroupToArticletype (table license_group_to_articletype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class LicenseGroupToArticletype extends AbstractBean<nl.zentator.bm.LicenseGroupToArticletype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.LicenseGroupToArticletype>
{
  @Id
  @GeneratedValue(generator="license_group_to_articletype.license_group_to_articletypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="license_group_to_articletype.license_group_to_articletypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="license_group_to_articletypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="license_group_to_articletypenr", nullable=false)
  protected volatile BigInteger iLicenseGroupToArticletypenr = null;

  public BigInteger getLicenseGroupToArticletypenr()
  {
    return iLicenseGroupToArticletypenr;
  }

  public void setLicenseGroupToArticletypenr(BigInteger value)
  {
    BigInteger lValue = iLicenseGroupToArticletypenr;
    // Because the assignment is an argument to afterSet, a false result from beforeSet skips both
    // the store and the afterSet call.
    if (beforeSet(LicenseGroupToArticletype.class, "licenseGroupToArticletypenr", lValue, value)) afterSet("licenseGroupToArticletypenr", lValue, iLicenseGroupToArticletypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iLicenseGroupToArticletypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setLicenseGroupToArticletypenr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    return iArticletype;
  }

  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    nl.zentator.bm.Articletype lValue = getArticletype();
    // Unlike setLicenseGroup, this setter updates no collection on the Articletype side; only this
    // entity's reference changes.
    if (beforeSet(LicenseGroupToArticletype.class, "articletype", lValue, value)) afterSet("articletype", lValue, iArticletype = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.LicenseGroup.class)
  @JoinColumn(name="licensegroupnr")
  protected volatile nl.zentator.bm.LicenseGroup iLicenseGroup = null;

  public nl.zentator.bm.LicenseGroup getLicenseGroup()
  {
    return iLicenseGroup;
  }

  public void setLicenseGroup(nl.zentator.bm.LicenseGroup value)
  {
    nl.zentator.bm.LicenseGroup lValue = getLicenseGroup();
    if (!beforeSet(LicenseGroupToArticletype.class, "licenseGroup", lValue, value)) return;
    // The new group is stored before the old and new groups are told, so their remove and add
    // methods see the current link. Example: moving from group G1 to G2 drops this row from G1's
    // list and then adds it to G2's.
    iLicenseGroup = value;
    if (lValue != null) lValue.removeLicenseGroupToArticletypesWhereIAmLicenseGroup((nl.zentator.bm.LicenseGroupToArticletype)this);
    if (value != null) value.addLicenseGroupToArticletypesWhereIAmLicenseGroup((nl.zentator.bm.LicenseGroupToArticletype)this);
    afterSet("licenseGroup", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iLicenseGroup_vh;

  /**
   * This is the JPA version field for optimistic locking. The provider maintains it, it starts at
   * 0, and it has no setter.
   */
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
    // Returns a copy so that callers cannot change the stored timestamp through the returned
    // object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(LicenseGroupToArticletype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(LicenseGroupToArticletype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
