/*
 * Holds the mapped fields, accessors, finders and comparators for a translation row that links one
 * Articletype to one Language and carries a short promotional text of at most 1024 characters,
 * plus a numeric key, a version counter and two audit fields. Every setter follows the same
 * sequence: it skips the call when read-only or identical, checks permission when the value really
 * changes, fires a vetoable change, assigns, marks the bean dirty and fires a property change. The
 * static finders first ask EntityManagerFinder for the current EntityManager and return null when
 * there is none. They then run a lookup or JPQL query against the entity named
 * ArticletypeTranslation. Equality, hashing and ordering are keyed on the numeric key once it is
 * assigned, so an instance put in a hashed collection before it has a key will hash differently
 * afterwards.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.LockModeType;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Query;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.HashCodeUtil;
import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;
import nl.zentator.bm.BM;

import org.apache.log4j.Logger;

/**
 * The mappings here are inherited by the concrete entity nl.zentator.bm.ArticletypeTranslation,
 * which is also the type parameter. The casts of this to that type assume every instance is of
 * that subclass; any other subclass would fail with ClassCastException in the with-methods and in
 * clone.
 */
@MappedSuperclass
abstract public class ArticletypeTranslation extends AbstractBean<nl.zentator.bm.ArticletypeTranslation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticletypeTranslation>
{
  
  /**
   * One logger is shared by all instances. Setters and finders guard their debug calls with
   * isDebugEnabled, so the message concatenation only runs when debug logging is on.
   */
  protected static Logger log4j = Logger.getLogger(ArticletypeTranslation.class.getName());
  
  /**
   * The same table name also prefixes the key generator's name further down.
   */
  public final static String CLASS_TABLENAME = "articletype_translation";
  
  public ArticletypeTranslation()
  {
  }

  /**
   * BEGIN ASSOC 'articletype:Articletype'
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class, cascade=CascadeType.REFRESH)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype;
  
  /**
   * The articletypenr column is mapped twice. iArticletype owns inserts and updates of the join
   * column, while this field is excluded from both and only mirrors the stored value. No setter
   * changes it, so on a new instance it keeps its initial null. findByArticletypenrLanguagenr and
   * ComparatorArticletypenr_Languagenr read this copy rather than the association.
   */
  @Column(name="articletypenr", insertable=false, updatable=false) // read-only copy of the foreign key
  protected volatile BigDecimal iArticletypenr=null;
  /**
   * Both constants name the one shared join column.
   */
  public final static String ARTICLETYPE_COLUMN_NAME = "articletypenr";
  public final static String ARTICLETYPENR_COLUMN_NAME = "articletypenr";

  /**
   * The association is declared LAZY, so the related Articletype may only be loaded when it is
   * first accessed, which needs an open persistence context.
   */
  public nl.zentator.bm.Articletype getArticletype()
  {
    return iArticletype;
  }

  /**
   * The FIELD_ID constants hold the Java field names that appear in JPQL paths such as
   * t.iArticletype. The PROPERTY_ID constants hold the names passed to the permission check and to
   * the change events.
   */
  public final static String ARTICLETYPE_FIELD_ID = "iArticletype";
  public final static String ARTICLETYPE_PROPERTY_ID = "articletype";
  /**
   * Declares the association as required, although the setter itself accepts null and
   * clearProperties passes null.
   */
  public final static boolean ARTICLETYPE_PROPERTY_NULLABLE = false;
  public final static Class<nl.zentator.bm.Articletype> ARTICLETYPE_PROPERTY_CLASS = nl.zentator.bm.Articletype.class;
  
  /**
   * A read-only bean ignores the call silently, and passing the very same instance returns before
   * any check or event. The permission check runs only when ObjectUtil.equals says the value
   * differs. So assigning an equal but distinct object needs no permission, yet it still fires
   * both events.
   */
  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    if( isReadonly() )
      return;

    if ( value == iArticletype )
    {
      return;
    }

    // Remember the old value
    nl.zentator.bm.Articletype lValue = this.iArticletype;
    if(!ObjectUtil.equals(lValue,value) )
    {
      BM.failIfNoPermission(ArticletypeTranslation.class,"articletype");
    }
    if ( log4j.isDebugEnabled() )
    {
      log4j.debug("setArticletype: "+lValue+" -> "+value);
    }
    // If a vetoable listener throws here, the assignment below is never reached, so the field and
    // the dirty flag stay as they were.
    fireVetoableChange("articletype",lValue,value); // Inform listeners that we are about to change...

    // We do the change
    iArticletype = value;

    // Dirty marking compares against the value captured before assignment, so an equal replacement
    // leaves the bean clean.
    if(!ObjectUtil.equals(lValue,value))
    {
      this.markAsDirty(true);
    }
    // This event fires after assignment even when old and new are equal, so listeners always
    // observe the new state.
    firePropertyChange("articletype",lValue,value); // Inform listeners that we have changed
  }
  
  /**
   * Applies the same setter rules and returns this as the concrete subclass, so calls can be
   * chained as in t.withArticletype(a).withLanguage(l).
   */
  public nl.zentator.bm.ArticletypeTranslation withArticletype(nl.zentator.bm.Articletype value)
  {
    setArticletype(value);
    return (nl.zentator.bm.ArticletypeTranslation)this;
  }

  /**
   * END ASSOC 'articletype:Articletype'
   */

  /**
   * BEGIN ASSOC 'language:Language'
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Language.class, cascade=CascadeType.REFRESH)
  @JoinColumn(name="languagenr")
  protected volatile nl.zentator.bm.Language iLanguage;
  
  @Column(name="languagenr", insertable=false, updatable=false) // read-only copy of the foreign key
  protected volatile BigDecimal iLanguagenr=null;
  public final static String LANGUAGE_COLUMN_NAME = "languagenr";
  public final static String LANGUAGENR_COLUMN_NAME = "languagenr";

  public nl.zentator.bm.Language getLanguage()
  {
    return iLanguage;
  }

  public final static String LANGUAGE_FIELD_ID = "iLanguage";
  public final static String LANGUAGE_PROPERTY_ID = "language";
  public final static boolean LANGUAGE_PROPERTY_NULLABLE = false;
  public final static Class<nl.zentator.bm.Language> LANGUAGE_PROPERTY_CLASS = nl.zentator.bm.Language.class;
  
  /**
   * Follows the same sequence as setArticletype, with permission and events under the property
   * name language.
   */
  public void setLanguage(nl.zentator.bm.Language value)
  {
    if( isReadonly() )
      return;

    if ( value == iLanguage )
    {
      return;
    }

    // Remember the old value
    nl.zentator.bm.Language lValue = this.iLanguage;
    if(!ObjectUtil.equals(lValue,value) )
    {
      BM.failIfNoPermission(ArticletypeTranslation.class,"language");
    }
    if ( log4j.isDebugEnabled() )
    {
      log4j.debug("setLanguage: "+lValue+" -> "+value);
    }
    fireVetoableChange("language",lValue,value); // Inform listeners that we are about to change...

    // We do the change
    iLanguage = value;

    if(!ObjectUtil.equals(lValue,value))
    {
      this.markAsDirty(true);
    }
    firePropertyChange("language",lValue,value); // Inform listeners that we have changed
  }
  
  public nl.zentator.bm.ArticletypeTranslation withLanguage(nl.zentator.bm.Language value)
  {
    setLanguage(value);
    return (nl.zentator.bm.ArticletypeTranslation)this;
  }

  /**
   * END ASSOC 'language:Language'
   */

  /**
   * BEGIN TPROP 'iArticletypeTranslationnr'
   */
  public BigInteger getArticletypeTranslationnr()
  {
    return iArticletypeTranslationnr;
  }
  
  /**
   * The identity test compares references. A different BigInteger with the same number, such as a
   * second BigInteger.valueOf(42), gets past it. It then skips the permission check and dirty
   * marking because ObjectUtil.equals finds the two equal, but both events still fire.
   */
  public void setArticletypeTranslationnr(BigInteger value)
  {
    if( isReadonly() )
      return;

    if ( value == iArticletypeTranslationnr )
    {
      return;
    }

    // Remember the old value
    BigInteger lValue = this.iArticletypeTranslationnr;
    if(!ObjectUtil.equals(lValue,value) )
    {
      BM.failIfNoPermission(ArticletypeTranslation.class,"articletypeTranslationnr");
    }
    if ( log4j.isDebugEnabled() )
    {
      log4j.debug("setArticletypeTranslationnr: "+lValue+" -> "+value);
    }
    fireVetoableChange("articletypeTranslationnr",lValue,value); // Inform listeners that we are about to change...

    // We do the change
    iArticletypeTranslationnr = value;

    if(!ObjectUtil.equals(lValue,value))
    {
      this.markAsDirty(true);
    }
    firePropertyChange("articletypeTranslationnr",lValue,value); // Inform listeners that we have changed
  }
  
  public nl.zentator.bm.ArticletypeTranslation withArticletypeTranslationnr(BigInteger value)
  {
    setArticletypeTranslationnr(value);
    return (nl.zentator.bm.ArticletypeTranslation)this;
  }

  /**
   * END TPROP 'iArticletypeTranslationnr'
   */
  @Id
  @GeneratedValue(generator="articletype_translation.articletype_translationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articletype_translation.articletype_translationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="articletype_translationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articletype_translationnr", nullable=false)
  protected volatile BigInteger iArticletypeTranslationnr = null;
  /**
   * The key comes from a TABLE generator. A row in the table sequence, whose seq_name is
   * articletype_translationnr, holds the counter in seq_count, starting at 1. allocationSize 1
   * makes each insert advance that row by one instead of reserving a block of keys.
   */
  public final static String ARTICLETYPETRANSLATIONNR_COLUMN_NAME = "articletype_translationnr";
  public final static String ARTICLETYPETRANSLATIONNR_FIELD_ID = "iArticletypeTranslationnr";
  public final static String ARTICLETYPETRANSLATIONNR_PROPERTY_ID = "articletypeTranslationnr";
  public final static boolean ARTICLETYPETRANSLATIONNR_PROPERTY_NULLABLE = false;
  public final static Class<BigInteger> ARTICLETYPETRANSLATIONNR_PROPERTY_CLASS = BigInteger.class;
  public final static int ARTICLETYPETRANSLATIONNR_PROPERTY_LENGTH = 4;
  public final static int ARTICLETYPETRANSLATIONNR_PROPERTY_PRECISION = 2;

  /**
   * Overrides the superclass hook for generic key access and returns the raw BigInteger, which is
   * null until a key is assigned.
   */
  @Override
  public Object getPrimaryKeyValue_() 
  {
    return iArticletypeTranslationnr;
  }

  /**
   * The cast means a value of another numeric type, such as a Long, throws ClassCastException. A
   * BigInteger then goes through the normal setter with its permission check and events.
   */
  @Override
  public void setPrimaryKeyValue_(Object value) 
  {
    setArticletypeTranslationnr((BigInteger)value);
  }

  /**
   * BEGIN TPROP 'iPromotextShort'
   */
  public String getPromotextShort()
  {
    return iPromotextShort;
  }
  
  /**
   * Turns the empty string into null before the length check, so clearing the text with "" stores
   * null. A 1025-character value throws IllegalArgumentException with the message PromotextShort
   * too long: 1025 > 1024 before any permission check or event, and the field stays unchanged.
   */
  public void setPromotextShort(String value)
  {
    if( isReadonly() )
      return;

    // This test runs before normalisation. Passing "" while the field is null gets past it and
    // becomes null below. It then counts as unchanged, so there is no dirty marking, yet both
    // events still fire with null to null.
    if ( value == iPromotextShort )
    {
      return;
    }

    if ( value != null && value.length() == 0 )
    {
      value = null;
    }
    
    // PROMOTEXTSHORT_PROPERTY_LENGTH equals the column length of 1024 declared on the field, so a
    // change to one has to be matched in the other.
    if ( value != null && value.length()>PROMOTEXTSHORT_PROPERTY_LENGTH ) // This is an overabundant check, but let's be certain 
    {
      // The value exceeds the length as supplied in the mapping.
      throw new IllegalArgumentException("PromotextShort too long: "+value.length()+" > "+PROMOTEXTSHORT_PROPERTY_LENGTH);
    }

    // Remember the old value
    String lValue = this.iPromotextShort;
    if(!ObjectUtil.equals(lValue,value) )
    {
      BM.failIfNoPermission(ArticletypeTranslation.class,"promotextShort");
    }
    // The old value is normalised only after the permission check. With a stored "" and a new
    // null, permission is still checked because "" differs from null. Listeners then see null to
    // null and the bean is not marked dirty.
    if ( lValue != null && lValue.length() == 0 )
    {
      lValue = null;
    }
    if ( log4j.isDebugEnabled() )
    {
      log4j.debug("setPromotextShort: "+lValue+" -> "+value);
    }
    fireVetoableChange("promotextShort",lValue,value); // Inform listeners that we are about to change...

    // We do the change
    iPromotextShort = value;

    if(!ObjectUtil.equals(lValue,value))
    {
      this.markAsDirty(true);
    }
    firePropertyChange("promotextShort",lValue,value); // Inform listeners that we have changed
  }
  
  public nl.zentator.bm.ArticletypeTranslation withPromotextShort(String value)
  {
    setPromotextShort(value);
    return (nl.zentator.bm.ArticletypeTranslation)this;
  }

  /**
   * END TPROP 'iPromotextShort'
   */
  @Column(name="promotext_short", length=1024)
  protected volatile String iPromotextShort = null;
  public final static String PROMOTEXTSHORT_COLUMN_NAME = "promotext_short";
  public final static String PROMOTEXTSHORT_FIELD_ID = "iPromotextShort";
  public final static String PROMOTEXTSHORT_PROPERTY_ID = "promotextShort";
  public final static boolean PROMOTEXTSHORT_PROPERTY_NULLABLE = true;
  public final static Class<String> PROMOTEXTSHORT_PROPERTY_CLASS = String.class;
  public final static int PROMOTEXTSHORT_PROPERTY_LENGTH = 1024;
 

  /**
   * BEGIN TPROP 'iLazylock'
   */
  @Override
  public Integer getLazylock()
  {
    // @Version makes this the optimistic locking counter. The JPA provider advances it on each
    // update, so there is no setter. It starts at 0 on a new instance, and equals and hashCode
    // both include it.
    return iLazylock;
  }
  
  /**
   * END TPROP 'iLazylock'
   */
  @Version
  @Column(name="lazylock")
  protected volatile Integer iLazylock = 0;
  public final static String LAZYLOCK_COLUMN_NAME = "lazylock";
  public final static String LAZYLOCK_FIELD_ID = "iLazylock";
  public final static String LAZYLOCK_PROPERTY_ID = "lazylock";
  public final static boolean LAZYLOCK_PROPERTY_NULLABLE = true;
  public final static Class<Integer> LAZYLOCK_PROPERTY_CLASS = Integer.class;
  public final static int LAZYLOCK_PROPERTY_LENGTH = 4;
  public final static int LAZYLOCK_PROPERTY_PRECISION = 2;
 

  /**
   * BEGIN TPROP 'iDwhmodified'
   */
  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a clone, so changing the returned Calendar does not alter the stored timestamp; a
    // null field returns null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }
  
  /**
   * Unlike the getter, the setter keeps the passed Calendar instance itself. Calendar.equals
   * compares both the instant and the calendar settings, and that comparison decides the
   * permission check and dirty marking.
   */
  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    if( isReadonly() )
      return;

    if ( value == iDwhmodified )
    {
      return;
    }

    // Remember the old value
    java.util.Calendar lValue = this.iDwhmodified;
    if(!ObjectUtil.equals(lValue,value) )
    {
      BM.failIfNoPermission(ArticletypeTranslation.class,"dwhmodified");
    }
    if ( log4j.isDebugEnabled() )
    {
      log4j.debug("setDwhmodified: "+lValue+" -> "+value);
    }
    fireVetoableChange("dwhmodified",lValue,value); // Inform listeners that we are about to change...

    // We do the change
    iDwhmodified = value;

    if(!ObjectUtil.equals(lValue,value))
    {
      this.markAsDirty(true);
    }
    firePropertyChange("dwhmodified",lValue,value); // Inform listeners that we have changed
  }
  
  public nl.zentator.bm.ArticletypeTranslation withDwhmodified(java.util.Calendar value)
  {
    setDwhmodified(value);
    return (nl.zentator.bm.ArticletypeTranslation)this;
  }

  /**
   * END TPROP 'iDwhmodified'
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();
  /**
   * Defaults to the moment the instance is created, so a new bean already carries a timestamp; it
   * is stored as a TIMESTAMP column.
   */
  public final static String DWHMODIFIED_COLUMN_NAME = "dwhmodified";
  public final static String DWHMODIFIED_FIELD_ID = "iDwhmodified";
  public final static String DWHMODIFIED_PROPERTY_ID = "dwhmodified";
  public final static boolean DWHMODIFIED_PROPERTY_NULLABLE = true;
  public final static Class<java.util.Calendar> DWHMODIFIED_PROPERTY_CLASS = java.util.Calendar.class;
  public final static int DWHMODIFIED_PROPERTY_LENGTH = 3594;
 

  /**
   * BEGIN TPROP 'iDwhby'
   */
  public BigInteger getDwhby()
  {
    return iDwhby;
  }
  
  /**
   * Uses the same guard and event sequence as the other setters under the property name dwhby;
   * getDwhby returns the stored value directly.
   */
  @Override
  public void setDwhby(BigInteger value)
  {
    if( isReadonly() )
      return;

    if ( value == iDwhby )
    {
      return;
    }

    // Remember the old value
    BigInteger lValue = this.iDwhby;
    if(!ObjectUtil.equals(lValue,value) )
    {
      BM.failIfNoPermission(ArticletypeTranslation.class,"dwhby");
    }
    if ( log4j.isDebugEnabled() )
    {
      log4j.debug("setDwhby: "+lValue+" -> "+value);
    }
    fireVetoableChange("dwhby",lValue,value); // Inform listeners that we are about to change...

    // We do the change
    iDwhby = value;

    if(!ObjectUtil.equals(lValue,value))
    {
      this.markAsDirty(true);
    }
    firePropertyChange("dwhby",lValue,value); // Inform listeners that we have changed
  }
  
  public nl.zentator.bm.ArticletypeTranslation withDwhby(BigInteger value)
  {
    setDwhby(value);
    return (nl.zentator.bm.ArticletypeTranslation)this;
  }

  /**
   * END TPROP 'iDwhby'
   */
  @Column(name="dwhby")
  protected volatile BigInteger iDwhby = null;
  public final static String DWHBY_COLUMN_NAME = "dwhby";
  public final static String DWHBY_FIELD_ID = "iDwhby";
  public final static String DWHBY_PROPERTY_ID = "dwhby";
  public final static boolean DWHBY_PROPERTY_NULLABLE = true;
  public final static Class<BigInteger> DWHBY_PROPERTY_CLASS = BigInteger.class;
  public final static int DWHBY_PROPERTY_LENGTH = 4;
  public final static int DWHBY_PROPERTY_PRECISION = 2;
 

  /**
   * Builds the copy through getClass().newInstance(), so the runtime class needs an accessible
   * no-argument constructor; failures are rethrown unchecked. Only the associations and the text
   * are copied, so the clone has a null key, version 0, a null dwhby and its own creation
   * timestamp.
   */
  @Override
  public Object clone()
  {
    try
    {
      nl.zentator.bm.ArticletypeTranslation lNew = (nl.zentator.bm.ArticletypeTranslation)this.getClass().newInstance();
      // Copying runs through the public setters, so their permission checks, events and dirty
      // marking apply to the new object.
      shallowCopy((nl.zentator.bm.ArticletypeTranslation)this,lNew);
      return lNew;
    }
    catch (InstantiationException e)
    {
      throw new RuntimeException(e);
    }
    catch (IllegalAccessException e)
    {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Gives a typed shortcut for clone().
   */
  public nl.zentator.bm.ArticletypeTranslation cloneShallow()
  {
    return (nl.zentator.bm.ArticletypeTranslation)clone();
  }

  /**
   * Copies references, so both beans point to the same Articletype and Language objects. Fields
   * not listed here, including the key, version and audit fields, keep whatever value the copy
   * already had.
   */
  public static void shallowCopy(nl.zentator.bm.ArticletypeTranslation original, nl.zentator.bm.ArticletypeTranslation copy)
  {
    copy.setArticletype(original.getArticletype());
    copy.setLanguage(original.getLanguage());
    copy.setPromotextShort(original.getPromotextShort());
  }
  
  /**
   * Resets the copyable fields through the setters, each with its permission check and events; the
   * key, version and audit fields are left alone.
   */
  public void clearProperties()
  {
    setArticletype(null);
    setLanguage(null);
    setPromotextShort(null);
  }
  
  /**
   * Clears only the two associations and keeps promotextShort.
   */
  public void clearEntityProperties()
  {
    setArticletype(null);
    setLanguage(null);
  }

  /**
   * Orders by key and puts unassigned keys first. For example, keys 5 and 7 give a negative
   * result, and two beans without keys compare as 0. A bean without a key compared to a null
   * argument gives -1, while a keyed bean compared to null gives 1.
   */
  @Override
  public int compareTo(nl.zentator.bm.ArticletypeTranslation o)
  {
    if ( iArticletypeTranslationnr==null )
      return (o!=null && o.iArticletypeTranslationnr==null) ? 0 : -1;
    if ( o==null )
      return 1;
    if ( o.iArticletypeTranslationnr==null )
      return 1;
    return iArticletypeTranslationnr.compareTo(o.iArticletypeTranslationnr);
  }

  /**
   * Serves both findByPK and findAndLockByPK. It returns null when no EntityManager is available.
   * With writelock set, the found entity is locked with LockModeType.WRITE, which in JPA also
   * forces a version increment.
   */
  private static nl.zentator.bm.ArticletypeTranslation findOptionallyLockByPK(BigInteger articletypeTranslationnr, boolean writelock)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    if (log4j.isDebugEnabled())
    {
      log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
    }
    nl.zentator.bm.ArticletypeTranslation lEntity = lEntityManager.find(nl.zentator.bm.ArticletypeTranslation.class,articletypeTranslationnr);
    if (writelock)
    {
      lEntityManager.lock(lEntity, LockModeType.WRITE);
    }
    return lEntity;
  }

  /**
   * Returns null both when no EntityManager is found and when EntityManager.find has no row for
   * the key.
   */
  public static nl.zentator.bm.ArticletypeTranslation findByPK(BigInteger articletypeTranslationnr)
  {
    return findOptionallyLockByPK(articletypeTranslationnr, false);
  }
  
  /**
   * The WRITE lock it requests needs an active transaction on the EntityManager in use.
   */
  public static nl.zentator.bm.ArticletypeTranslation findAndLockByPK(BigInteger articletypeTranslationnr)
  {
    return findOptionallyLockByPK(articletypeTranslationnr, true);
  }
  
  /**
   * Looks up each key in turn and stops at the first missing one with IllegalArgumentException, so
   * the caller gets either every entity or none. An empty argument list yields an empty list.
   * Because findByPK also returns null without an EntityManager, that case is reported as the
   * first key not being found.
   */
  public static List<nl.zentator.bm.ArticletypeTranslation> findByPKs(BigInteger... keys)
  {
    List<nl.zentator.bm.ArticletypeTranslation> lList = GenericsUtil.newArrayList();
    for (BigInteger lKey:keys)
    {
      nl.zentator.bm.ArticletypeTranslation lEntity = findByPK(lKey);
      if (lEntity==null)
      {
        throw new IllegalArgumentException("ArticletypeTranslation"+lKey+" not found");
      }
      lList.add(lEntity);
    }
    return lList;
  }

  /**
   * The int and long overloads widen the number to BigInteger, so findByPK(42) looks up the
   * BigInteger 42.
   */
  public static nl.zentator.bm.ArticletypeTranslation findByPK(int id)
  {
    return findByPK(BigInteger.valueOf(id));
  }

  public static nl.zentator.bm.ArticletypeTranslation findByPK(long id)
  {
    return findByPK(BigInteger.valueOf(id));
  }

  public static nl.zentator.bm.ArticletypeTranslation findAndLockByPK(int id)
  {
    return findAndLockByPK(BigInteger.valueOf(id));
  }

  public static nl.zentator.bm.ArticletypeTranslation findAndLockByPK(long id)
  {
    return findAndLockByPK(BigInteger.valueOf(id));
  }

  /**
   * Works like the BigInteger version, with the same stop-at-first-missing rule.
   */
  public static List<nl.zentator.bm.ArticletypeTranslation> findByPKs(long... keys)
  {
    List<nl.zentator.bm.ArticletypeTranslation> lList = GenericsUtil.newArrayList();
    for (long lKey:keys)
    {
      nl.zentator.bm.ArticletypeTranslation lEntity = findByPK(lKey);
      if (lEntity==null)
      {
        throw new IllegalArgumentException("ArticletypeTranslation"+lKey+" not found");
      }
      lList.add(lEntity);
    }
    return lList;
  }

  /**
   * Returns every row unordered and unpaged, or null instead of a list when no EntityManager is
   * available.
   */
  public static List<nl.zentator.bm.ArticletypeTranslation> findAll()
  {
    return findAllOrderedBy(null);
  }

  /**
   * orderedBy is appended after "t.", so it must be a path on the entity written with the Java
   * field names, such as iPromotextShort; null omits the order by clause. A negative startPosition
   * or maxResult leaves that limit unset. So findSubsetOrderedBy(20, 10,
   * "iArticletypeTranslationnr") returns the 21st to 30th rows in key order, while
   * findAllOrderedBy passes -1 for both.
   */
  public static List<nl.zentator.bm.ArticletypeTranslation> findSubsetOrderedBy(int startPosition, int maxResult, String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    if (log4j.isDebugEnabled())
    {
      log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
    }
    Query lQuery = lEntityManager.createQuery("select t from ArticletypeTranslation t"+((orderedBy==null)?"":" order by t."+orderedBy)+"");
    if (startPosition>=0)
    {
      lQuery.setFirstResult(startPosition);
    }
    if (maxResult>=0)
    {
      lQuery.setMaxResults(maxResult);
    }
    List<nl.zentator.bm.ArticletypeTranslation> lList = lQuery.getResultList();
    return lList;
  }

  public static List<nl.zentator.bm.ArticletypeTranslation> findAllOrderedBy(String orderedBy)
  {
    return findSubsetOrderedBy(-1, -1, orderedBy);
  }

  /**
   * FINDER FindByUnique articletypeTranslationnr
   */
  public static nl.zentator.bm.ArticletypeTranslation findByArticletypeTranslationnr(BigInteger articletypeTranslationnr)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    if (log4j.isDebugEnabled())
    {
      log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
    }

    // The named parameter in the query text must match the name bound on the next line.
    Query lQuery = lEntityManager.createQuery("select t from ArticletypeTranslation t where t.iArticletypeTranslationnr=:ArticletypeTranslationnr");
    lQuery.setParameter("ArticletypeTranslationnr",articletypeTranslationnr);
    return (nl.zentator.bm.ArticletypeTranslation)JpaUtil.getSingleResultOrNull(lQuery);
  }

  /**
   * Comparators hold no state, so one shared instance per ordering is enough.
   */
  public static final Comparator<nl.zentator.bm.ArticletypeTranslation> COMPARATOR_ARTICLETYPETRANSLATIONNR = new ComparatorArticletypeTranslationnr();
  
  public static class ComparatorArticletypeTranslationnr implements Comparator<nl.zentator.bm.ArticletypeTranslation>
  {
    /**
     * Puts beans without a key first, and two keyless beans compare as 0. Both arguments must be
     * non-null because their fields are read directly.
     */
    @Override
    public int compare(nl.zentator.bm.ArticletypeTranslation o1, nl.zentator.bm.ArticletypeTranslation o2)
    {
      if (o1.iArticletypeTranslationnr==null && o2.iArticletypeTranslationnr != null)
        return -1;
      if (o1.iArticletypeTranslationnr != null && o2.iArticletypeTranslationnr == null)
        return 1;
      int lValue = (o1.iArticletypeTranslationnr==null) ? 0 : o1.iArticletypeTranslationnr.compareTo(o2.iArticletypeTranslationnr); 
      if (lValue!=0)  
      {
        return lValue;
      }
      return 0;
    }
  }
  
  /**
   * Matches on the association objects. Passing null for either argument matches no row, because a
   * JPQL equality test against null is never true.
   */
  public static nl.zentator.bm.ArticletypeTranslation findByArticletypeLanguage(nl.zentator.bm.Articletype articletype, nl.zentator.bm.Language language)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    if (log4j.isDebugEnabled())
    {
      log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
    }

    Query lQuery = lEntityManager.createQuery("select t from ArticletypeTranslation t where t.iArticletype=:Articletype and t.iLanguage=:Language");
    lQuery.setParameter("Articletype",articletype);
    lQuery.setParameter("Language",language);
    return (nl.zentator.bm.ArticletypeTranslation)JpaUtil.getSingleResultOrNull(lQuery);
  }

  public static final Comparator<nl.zentator.bm.ArticletypeTranslation> COMPARATOR_ARTICLETYPE_LANGUAGE = new ComparatorArticletype_Language();
  
  /**
   * Orders by Articletype and then by Language, with null first at each step. Both arguments must
   * be non-null.
   */
  public static class ComparatorArticletype_Language implements Comparator<nl.zentator.bm.ArticletypeTranslation>
  {
    @Override
    public int compare(nl.zentator.bm.ArticletypeTranslation o1, nl.zentator.bm.ArticletypeTranslation o2)
    {
      if (o1.iArticletype==null && o2.iArticletype != null)
        return -1;
      if (o1.iArticletype != null && o2.iArticletype == null)
        return 1;
      // When both beans have an Articletype, that bean's compareTo decides, and only a tie falls
      // through to Language.
      int lValue = (o1.iArticletype==null) ? 0 : o1.iArticletype.compareTo(o2.iArticletype); 
      if (lValue!=0)  
      {
        return lValue;
      }
      if (o1.iLanguage==null && o2.iLanguage != null)
        return -1;
      if (o1.iLanguage != null && o2.iLanguage == null)
        return 1;
      lValue = (o1.iLanguage==null) ? 0 : o1.iLanguage.compareTo(o2.iLanguage); 
      if (lValue!=0)  
      {
        return lValue;
      }
      return 0;
    }
  }
  
  /**
   * Matches on the read-only numeric copies, so the caller needs only the numbers and not loaded
   * Articletype or Language beans.
   */
  public static nl.zentator.bm.ArticletypeTranslation findByArticletypenrLanguagenr(BigInteger articletypenr, BigInteger languagenr)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    if (log4j.isDebugEnabled())
    {
      log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
    }

    Query lQuery = lEntityManager.createQuery("select t from ArticletypeTranslation t where t.iArticletypenr=:Articletypenr and t.iLanguagenr=:Languagenr");
    lQuery.setParameter("Articletypenr",articletypenr);
    lQuery.setParameter("Languagenr",languagenr);
    return (nl.zentator.bm.ArticletypeTranslation)JpaUtil.getSingleResultOrNull(lQuery);
  }

  public static final Comparator<nl.zentator.bm.ArticletypeTranslation> COMPARATOR_ARTICLETYPENR_LANGUAGENR = new ComparatorArticletypenr_Languagenr();
  
  /**
   * Applies the same null-first ordering over the numeric copies, so a bean whose copies are still
   * null sorts before those with stored numbers.
   */
  public static class ComparatorArticletypenr_Languagenr implements Comparator<nl.zentator.bm.ArticletypeTranslation>
  {
    @Override
    public int compare(nl.zentator.bm.ArticletypeTranslation o1, nl.zentator.bm.ArticletypeTranslation o2)
    {
      if (o1.iArticletypenr==null && o2.iArticletypenr != null)
        return -1;
      if (o1.iArticletypenr != null && o2.iArticletypenr == null)
        return 1;
      int lValue = (o1.iArticletypenr==null) ? 0 : o1.iArticletypenr.compareTo(o2.iArticletypenr); 
      if (lValue!=0)  
      {
        return lValue;
      }
      if (o1.iLanguagenr==null && o2.iLanguagenr != null)
        return -1;
      if (o1.iLanguagenr != null && o2.iLanguagenr == null)
        return 1;
      lValue = (o1.iLanguagenr==null) ? 0 : o1.iLanguagenr.compareTo(o2.iLanguagenr); 
      if (lValue!=0)  
      {
        return lValue;
      }
      return 0;
    }
  }
  
  /**
   * Works in two modes. When both beans have a key and a version, only those two are compared, so
   * a bean and a copy holding an older version are unequal. Otherwise all seven mapped fields are
   * compared. A keyed bean against an unsaved one takes that second path and already differs on
   * the key.
   */
  @Override
  public boolean equals(Object o)
  {
    if ( o==null )
      return false;
    if ( this==o )
      return true;
    if ( !(o instanceof nl.zentator.bm.ArticletypeTranslation) )
      return false;
    
    nl.zentator.bm.ArticletypeTranslation lOther = ((nl.zentator.bm.ArticletypeTranslation)o);

    // lEqual starts true and each later step only runs while it is still true, so the first
    // difference ends the comparison.
    boolean lEqual = true;
    if( this.iArticletypeTranslationnr !=null
      && lOther.iArticletypeTranslationnr !=null
      && this.iLazylock !=null
      && lOther.iLazylock !=null
      )
    {
      
      if (lEqual) lEqual&=ObjectUtil.equals(this.iArticletypeTranslationnr,lOther.iArticletypeTranslationnr);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iLazylock,lOther.iLazylock);
    }
    else
    {
      if (lEqual) lEqual&=ObjectUtil.equals(this.iArticletypeTranslationnr,lOther.iArticletypeTranslationnr);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iPromotextShort,lOther.iPromotextShort);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iLazylock,lOther.iLazylock);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iDwhmodified,lOther.iDwhmodified);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iDwhby,lOther.iDwhby);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iArticletype,lOther.iArticletype);
      if (lEqual) lEqual&=ObjectUtil.equals(this.iLanguage,lOther.iLanguage);
    }
    return lEqual;
  }

  /**
   * Uses the same two modes as equals, so beans that are equal under either mode produce the same
   * hash. Because the mode depends on the key, and both modes include the version, a bean's hash
   * changes when it first gets a key and again whenever its version changes.
   */
  @Override
  public int hashCode()
  {
    int lHashCode = 23;
    if( this.iArticletypeTranslationnr !=null
      && this.iLazylock !=null
      )
    {
      lHashCode = HashCodeUtil.hash(lHashCode, this.iArticletypeTranslationnr);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iLazylock);
    }
    else
    {
      lHashCode = HashCodeUtil.hash(lHashCode, this.iArticletypeTranslationnr);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iPromotextShort);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iLazylock);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iDwhmodified);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iDwhby);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iArticletype);
      lHashCode = HashCodeUtil.hash(lHashCode, this.iLanguage);
    }
    return lHashCode;
  }
  

  /**
   * No load-time values are tracked for this bean, so the hook does nothing.
   */
  @Override
  public void rememberAtLoadTimeValues()
  {
    // Nothing to remember
  }

  /**
   * Extends the superclass text with &ArticletypeTranslationnr= and the key, which prints as null
   * until a key is assigned.
   */
  @Override
  public String toString()
  {
    StringBuffer lStringBuffer = new StringBuffer();
    lStringBuffer.append(super.toString());
    lStringBuffer.append("&ArticletypeTranslationnr=");lStringBuffer.append(this.getArticletypeTranslationnr());
    return lStringBuffer.toString();
  }
  
  /**
   * Looks up display text for a property or message id in the context of the concrete class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.ArticletypeTranslation.class,id);
  }

  /**
   * Appends * when nullable is false. For example, translate("articletype",
   * ARTICLETYPE_PROPERTY_NULLABLE) yields the translated text followed by *, because that constant
   * is false.
   */
  public static String translate(String id, boolean nullable)
  {
    return Internationalization.get().translate(nl.zentator.bm.ArticletypeTranslation.class,id) + (nullable?"":"*");
  }

  /**
   * Translates the id for an explicitly given locale.
   */
  public static String translate(String id, Locale locale)
  {
    return Internationalization.get().translate(nl.zentator.bm.ArticletypeTranslation.class,id, locale);
  }
    
}
