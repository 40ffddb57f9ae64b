/*
 * Maps the webimagedownload table as a JPA mapped superclass with a composite key of articlenr and
 * contactnr, returned as a WebimagedownloadPK. It also carries a lazylock @Version column and
 * dwhmodified and dwhby columns. Every setter goes through the inherited beforeSet and afterSet
 * hooks; lazylock has no setter and is left to the JPA provider.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Webimagedownload (table webimagedownload): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Webimagedownload extends AbstractBean<nl.zentator.bm.Webimagedownload> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Webimagedownload>
{
  @Id
  @Column(name="articlenr", nullable=false)
  protected volatile BigInteger iArticlenr = null;

  public BigInteger getArticlenr()
  {
    return iArticlenr;
  }

  public void setArticlenr(BigInteger value)
  {
    BigInteger lValue = iArticlenr;
    if (beforeSet(Webimagedownload.class, "articlenr", lValue, value)) afterSet("articlenr", lValue, iArticlenr = value);
  }
  @Id
  @Column(name="contactnr", nullable=false)
  protected volatile BigInteger iContactnr = null;

  public BigInteger getContactnr()
  {
    return iContactnr;
  }

  public void setContactnr(BigInteger value)
  {
    BigInteger lValue = iContactnr;
    if (beforeSet(Webimagedownload.class, "contactnr", lValue, value)) afterSet("contactnr", lValue, iContactnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // The key parts are passed in article-then-contact order, matching the WebimagedownloadPK
    // constructor; swapping them would give a different key.
    return new WebimagedownloadPK(iArticlenr, iContactnr);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iContact_vh;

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
    // Returns a copy, so changes to the returned Calendar do not alter the entity's timestamp.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The Calendar passed in is stored as given, while the getter hands out copies.
    if (beforeSet(Webimagedownload.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Webimagedownload.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
