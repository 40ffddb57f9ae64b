/*
 * Maps the articlekeyword table for JPA as an abstract mapped superclass whose concrete subclass
 * is nl.zentator.bm.Articlekeyword, which every cast and query here targets. Each column setter
 * passes the old and new value to beforeSet, writes the field only when that returns true, and
 * then reports the change to afterSet. The lazy self-reference to a grouping keyword is read and
 * written through an EclipseLink value holder kept in step with its plain field. Two one-to-many
 * lists hold the link rows and translations that point back here. Their add and remove methods
 * also set or clear the back reference on the element.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Articlekeyword (table articlekeyword): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Articlekeyword extends AbstractBean<nl.zentator.bm.Articlekeyword> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Articlekeyword>
{
  /**
   * Ids come from the shared table named sequence: the row whose seq_name is articlekeywordnr
   * keeps the counter in seq_count, and allocationSize 1 makes each new row take one value from
   * it. The field stays null on a new object until JPA generates the id or setArticlekeywordnr is
   * called.
   */
  @Id
  @GeneratedValue(generator="articlekeyword.articlekeywordnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articlekeyword.articlekeywordnr", table="sequence", pkColumnName="seq_name", pkColumnValue="articlekeywordnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articlekeywordnr", nullable=false)
  protected volatile BigInteger iArticlekeywordnr = null;

  public BigInteger getArticlekeywordnr()
  {
    return iArticlekeywordnr;
  }

  /**
   * The old value is read first so beforeSet can compare it with the new one. The assignment
   * inside the afterSet argument runs only when beforeSet returns true, so a vetoed change leaves
   * the field untouched.
   */
  public void setArticlekeywordnr(BigInteger value)
  {
    BigInteger lValue = iArticlekeywordnr;
    if (beforeSet(Articlekeyword.class, "articlekeywordnr", lValue, value)) afterSet("articlekeywordnr", lValue, iArticlekeywordnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticlekeywordnr;
  }

  /**
   * Generic key access for AbstractBean. The cast throws ClassCastException for anything but a
   * BigInteger, and the value still goes through setArticlekeywordnr and its beforeSet check.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticlekeywordnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty string is stored as null, so setting "" and setting null give the same column
    // value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Articlekeyword.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * This is a self-referencing many-to-one: grouping_articlekeywordnr points at another
   * Articlekeyword row. Because it is fetched lazily, this field can be null while the row is not
   * yet loaded, so read it through getGroupingArticlekeyword.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articlekeyword.class)
  @JoinColumn(name="grouping_articlekeywordnr")
  protected volatile nl.zentator.bm.Articlekeyword iGroupingArticlekeyword = null;

  public nl.zentator.bm.Articlekeyword getGroupingArticlekeyword()
  {
    return _persistence_get_iGroupingArticlekeyword();
  }

  public void setGroupingArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    // The old value is read through the getter, which can load the lazy reference, so beforeSet
    // and afterSet see the real previous keyword. No inverse list on the grouping keyword is
    // updated.
    nl.zentator.bm.Articlekeyword lValue = getGroupingArticlekeyword();
    if (!beforeSet(Articlekeyword.class, "groupingArticlekeyword", lValue, value)) return;
    _persistence_set_iGroupingArticlekeyword(value);
    afterSet("groupingArticlekeyword", lValue, value);
  }

  /**
   * EclipseLink value holder for the lazy grouping reference. Each accessor below passes it
   * through _persistence_vh and stores what that returns back into this field.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iGroupingArticlekeyword_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iGroupingArticlekeyword_vh()
  {
    return _persistence_iGroupingArticlekeyword_vh = _persistence_vh(_persistence_iGroupingArticlekeyword_vh, iGroupingArticlekeyword, true);
  }

  /**
   * The plain field copies the holder's value only when the holder is instantiated. Otherwise it
   * is cleared to null, so it does not keep an old reference beside an unloaded holder.
   */
  public void _persistence_set_iGroupingArticlekeyword_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iGroupingArticlekeyword_vh = value;
    iGroupingArticlekeyword = value.isInstantiated() ? (nl.zentator.bm.Articlekeyword)value.getValue() : null;
  }

  /**
   * The keyword is obtained through the holder's getValue, which for an uninstantiated lazy holder
   * loads the row, and the result is cached in the plain field.
   */
  public nl.zentator.bm.Articlekeyword _persistence_get_iGroupingArticlekeyword()
  {
    return iGroupingArticlekeyword = (nl.zentator.bm.Articlekeyword)(_persistence_iGroupingArticlekeyword_vh = _persistence_vh(_persistence_iGroupingArticlekeyword_vh, iGroupingArticlekeyword, false)).getValue();
  }

  /**
   * The plain field and the holder value are assigned in one expression, so both hold the same
   * keyword after the call.
   */
  public void _persistence_set_iGroupingArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    (_persistence_iGroupingArticlekeyword_vh = _persistence_vh(_persistence_iGroupingArticlekeyword_vh, iGroupingArticlekeyword, false)).setValue(iGroupingArticlekeyword = value);
  }

  /**
   * This is the inverse side, owned by Article2Articlekeyword.iArticlekeyword. JPA writes the
   * foreign key from that side, so changing this list alone does not change the database.
   */
  @OneToMany(mappedBy="iArticlekeyword", targetEntity=nl.zentator.bm.Article2Articlekeyword.class)
  protected volatile List<nl.zentator.bm.Article2Articlekeyword> iArticle2ArticlekeywordsWhereIAmArticlekeyword = new java.util.ArrayList<nl.zentator.bm.Article2Articlekeyword>();

  public List<nl.zentator.bm.Article2Articlekeyword> getArticle2ArticlekeywordsWhereIAmArticlekeyword()
  {
    // Adding to or removing from the returned copy does not change the relation; use the add and
    // remove methods.
    return new java.util.ArrayList<nl.zentator.bm.Article2Articlekeyword>(iArticle2ArticlekeywordsWhereIAmArticlekeyword); // a copy: callers unlink elements while iterating
  }

  /**
   * Runs a JPQL query with this keyword as the parameter instead of reading the in-memory list. It
   * returns null, not an empty list, when no EntityManager is found.
   */
  @SuppressWarnings("unchecked")
  public List<nl.zentator.bm.Article2Articlekeyword> findArticle2ArticlekeywordsWhereIAmArticlekeyword()
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from Article2Articlekeyword t where t.iArticlekeyword = :value").setParameter("value", this).getResultList();
  }

  public void addArticle2ArticlekeywordsWhereIAmArticlekeyword(nl.zentator.bm.Article2Articlekeyword value)
  {
    // The element is added before the back reference is set. The contains check makes a repeated
    // add of the same element a no-op, which also ends the chain should the link's setter call
    // back in here.
    if (iArticle2ArticlekeywordsWhereIAmArticlekeyword.contains(value)) return;
    iArticle2ArticlekeywordsWhereIAmArticlekeyword.add(value);
    value.setArticlekeyword((nl.zentator.bm.Articlekeyword)this);
  }

  public void removeArticle2ArticlekeywordsWhereIAmArticlekeyword(nl.zentator.bm.Article2Articlekeyword value)
  {
    // The back reference is cleared only when the element was in the list and still points at this
    // keyword, so a link already moved to another keyword keeps its new owner.
    if (!iArticle2ArticlekeywordsWhereIAmArticlekeyword.remove(value)) return;
    if (value.getArticlekeyword() == this) value.setArticlekeyword(null);
  }

  @OneToMany(mappedBy="iArticlekeyword", targetEntity=nl.zentator.bm.ArticlekeywordTranslation.class)
  protected volatile List<nl.zentator.bm.ArticlekeywordTranslation> iArticlekeywordTranslationsWhereIAmArticlekeyword = new java.util.ArrayList<nl.zentator.bm.ArticlekeywordTranslation>();

  public List<nl.zentator.bm.ArticlekeywordTranslation> getArticlekeywordTranslationsWhereIAmArticlekeyword()
  {
    return new java.util.ArrayList<nl.zentator.bm.ArticlekeywordTranslation>(iArticlekeywordTranslationsWhereIAmArticlekeyword); // a copy: callers unlink elements while iterating
  }

  public void addArticlekeywordTranslationsWhereIAmArticlekeyword(nl.zentator.bm.ArticlekeywordTranslation value)
  {
    // Same two-way linking as for the link rows: the list is updated first, then the translation's
    // setArticlekeyword.
    if (iArticlekeywordTranslationsWhereIAmArticlekeyword.contains(value)) return;
    iArticlekeywordTranslationsWhereIAmArticlekeyword.add(value);
    value.setArticlekeyword((nl.zentator.bm.Articlekeyword)this);
  }

  public void removeArticlekeywordTranslationsWhereIAmArticlekeyword(nl.zentator.bm.ArticlekeywordTranslation value)
  {
    if (!iArticlekeywordTranslationsWhereIAmArticlekeyword.remove(value)) return;
    if (value.getArticlekeyword() == this) value.setArticlekeyword(null);
  }

  /**
   * JPA optimistic-lock version: the provider checks and raises it on each update of the row.
   * There is no setter, so application code only reads it, and a new object starts at 0.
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
   * Defaults to the moment the object is constructed. The getter hands out clones, while the
   * setter stores the caller's Calendar object itself.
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
    if (beforeSet(Articlekeyword.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Articlekeyword.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * orderedBy is appended verbatim after "order by t.", so it must name a field as declared:
   * "iDescription" gives "select t from Articlekeyword t order by t.iDescription", and null gives
   * an unordered query. Returns null when no EntityManager is found.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Articlekeyword> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from Articlekeyword t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  /**
   * Looks id up for the concrete nl.zentator.bm.Articlekeyword class rather than for this
   * generated class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Articlekeyword.class, id);
  }
}
