/*
 * Maps the weblightbox table as a JPA mapped superclass with a composite key of articlenr and
 * contactnr, exposed as a WeblightboxPK. Alongside the key it holds a lazylock @Version column and
 * dwhmodified and dwhby columns. Each setter passes through the inherited beforeSet and afterSet
 * hooks.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Weblightbox (table weblightbox): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Weblightbox extends AbstractBean<nl.zentator.bm.Weblightbox> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Weblightbox>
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
    // When beforeSet returns false, the article part of the key stays as it was and afterSet is
    // not called.
    if (beforeSet(Weblightbox.class, "articlenr", lValue, value)) afterSet("articlenr", lValue, iArticlenr = value);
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
    if (beforeSet(Weblightbox.class, "contactnr", lValue, value)) afterSet("contactnr", lValue, iContactnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // Builds a fresh WeblightboxPK per call, with the article part first; equal keys are not the
    // same object.
    return new WeblightboxPK(iArticlenr, iContactnr);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  protected WeavedAttributeValueHolderInterface _persistence_iContact_vh;

  /**
   * Starts at 0; the provider maintains this optimistic-lock version on updates, and no setter
   * exists for it.
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;

  @Override
  public Integer getLazylock()
  {
    return iLazylock;
  }

  /**
   * Initialised to the creation time, giving new rows a dwhmodified value without a setter call.
   */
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
    if (beforeSet(Weblightbox.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Weblightbox.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
