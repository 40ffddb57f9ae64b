/*
 * Maps the contact table onto a JPA mapped superclass for nl.zentator.bm.Contact: key, active
 * flag, name, an eagerly loaded Relation, the lazylock version and the dwhmodified/dwhby audit
 * columns. Plain setters let beforeSet veto a change and report it to afterSet, while setRelation
 * also keeps the Relation side's list of contacts in step. The static findAllOrderedBy reads every
 * contact through the EntityManager that EntityManagerFinder supplies.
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
 * Generated layer of entity Contact (table contact): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Contact extends AbstractBean<nl.zentator.bm.Contact> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Contact>
{
  @Id
  @GeneratedValue(generator="contact.contactnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="contact.contactnr", table="sequence", pkColumnName="seq_name", pkColumnValue="contactnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="contactnr", nullable=false)
  protected volatile BigInteger iContactnr = null;

  public BigInteger getContactnr()
  {
    return iContactnr;
  }

  public void setContactnr(BigInteger value)
  {
    BigInteger lValue = iContactnr;
    if (beforeSet(Contact.class, "contactnr", lValue, value)) afterSet("contactnr", lValue, iContactnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iContactnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setContactnr((BigInteger)value);
  }

  @Column(name="active")
  protected volatile Boolean iActive = null;

  public Boolean getActive()
  {
    return iActive;
  }

  public void setActive(Boolean value)
  {
    Boolean lValue = iActive;
    if (beforeSet(Contact.class, "active", lValue, value)) afterSet("active", lValue, iActive = value);
  }

  @Column(name="name")
  protected volatile String iName = null;

  public String getName()
  {
    return iName;
  }

  public void setName(String value)
  {
    // An empty name is turned into null first, so beforeSet and the column see null rather than an
    // empty string.
    if (value != null && value.length() == 0) value = null;
    String lValue = iName;
    if (beforeSet(Contact.class, "name", lValue, value)) afterSet("name", lValue, iName = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return iRelation;
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    // Unlike the other setters, a veto here returns before the field or either Relation is
    // touched.
    if (!beforeSet(Contact.class, "relation", lValue, value)) return;
    // The field is assigned before the list updates, so both Relation calls already run against
    // the new value; passing the current relation again removes and then re-adds this contact on
    // that same object.
    iRelation = value;
    if (lValue != null) lValue.removeContactsWhereIAmRelation((nl.zentator.bm.Contact)this);
    if (value != null) value.addContactsWhereIAmRelation((nl.zentator.bm.Contact)this);
    // afterSet runs last, once both the old and the new Relation have been updated.
    afterSet("relation", lValue, value);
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
    if (beforeSet(Contact.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Contact.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Contact> findAllOrderedBy(String orderedBy)
  {
    // Without an EntityManager the method returns null rather than an empty list, so callers must
    // check for null.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // orderedBy is appended as a property path of alias t, so "name" gives select t from Contact t
    // order by t.name, and null leaves the result unordered; the raw list from getResultList is
    // why the unchecked warning is suppressed.
    return lEntityManager.createQuery("select t from Contact t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }
}
