/*
 * Maps table standassign onto a JPA mapped superclass: scalar columns, three lazily loaded
 * many-to-one references (Article, Batchtype, Standversion), a version counter and audit columns,
 * plus static finders and a shallow copy. Each reference is held both in its field and in an
 * EclipseLink value holder, and the public accessors go through the _persistence_ methods so the
 * holder is resolved before use. Only the Standversion setter also updates the other side of its
 * relation by moving this object between the old and new Standversion's lists. The finders obtain
 * their EntityManager from EntityManagerFinder and return null when none is found.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Standassign (table standassign): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Standassign extends AbstractBean<nl.zentator.bm.Standassign> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Standassign>
{
  /**
   * Keys come from the sequence table row named standassignnr, one per insert, the first being 1.
   */
  @Id
  @GeneratedValue(generator="standassign.standassignnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="standassign.standassignnr", table="sequence", pkColumnName="seq_name", pkColumnValue="standassignnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="standassignnr", nullable=false)
  protected volatile BigInteger iStandassignnr = null;

  public BigInteger getStandassignnr()
  {
    return iStandassignnr;
  }

  public void setStandassignnr(BigInteger value)
  {
    BigInteger lValue = iStandassignnr;
    if (beforeSet(Standassign.class, "standassignnr", lValue, value)) afterSet("standassignnr", lValue, iStandassignnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iStandassignnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A non-BigInteger key throws ClassCastException; the setter keeps beforeSet and afterSet in
    // the path.
    setStandassignnr((BigInteger)value);
  }

  /**
   * Lazy reference: the field may read null before the holder is resolved, so code should use
   * getArticle.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old value is read through the getter so a not-yet-loaded Article is loaded and reported
    // correctly to beforeSet and afterSet.
    nl.zentator.bm.Article lValue = getArticle();
    // A refusal returns before the field, the holder or afterSet is touched.
    if (!beforeSet(Standassign.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  @Column(name="assignean")
  protected volatile String iAssignean = null;

  public String getAssignean()
  {
    return iAssignean;
  }

  public void setAssignean(String value)
  {
    // Empty strings are stored as null, so "" and null read back the same.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAssignean;
    if (beforeSet(Standassign.class, "assignean", lValue, value)) afterSet("assignean", lValue, iAssignean = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Batchtype.class)
  @JoinColumn(name="batchtypenr")
  protected volatile nl.zentator.bm.Batchtype iBatchtype = null;

  public nl.zentator.bm.Batchtype getBatchtype()
  {
    return _persistence_get_iBatchtype();
  }

  public void setBatchtype(nl.zentator.bm.Batchtype value)
  {
    // As for Article, the getter resolves the lazy holder so the previous Batchtype is the real
    // one.
    nl.zentator.bm.Batchtype lValue = getBatchtype();
    if (!beforeSet(Standassign.class, "batchtype", lValue, value)) return;
    _persistence_set_iBatchtype(value);
    afterSet("batchtype", lValue, value);
  }

  @Column(name="change_indicator")
  protected volatile Boolean iChangeIndicator = null;

  public Boolean getChangeIndicator()
  {
    return iChangeIndicator;
  }

  public void setChangeIndicator(Boolean value)
  {
    Boolean lValue = iChangeIndicator;
    if (beforeSet(Standassign.class, "changeIndicator", lValue, value)) afterSet("changeIndicator", lValue, iChangeIndicator = value);
  }

  @Column(name="code")
  protected volatile BigInteger iCode = null;

  public BigInteger getCode()
  {
    return iCode;
  }

  public void setCode(BigInteger value)
  {
    BigInteger lValue = iCode;
    if (beforeSet(Standassign.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
  }

  @Column(name="ending")
  protected volatile Boolean iEnding = null;

  public Boolean getEnding()
  {
    return iEnding;
  }

  public void setEnding(Boolean value)
  {
    Boolean lValue = iEnding;
    if (beforeSet(Standassign.class, "ending", lValue, value)) afterSet("ending", lValue, iEnding = value);
  }

  @Column(name="ending2")
  protected volatile Boolean iEnding2 = null;

  public Boolean getEnding2()
  {
    return iEnding2;
  }

  public void setEnding2(Boolean value)
  {
    Boolean lValue = iEnding2;
    if (beforeSet(Standassign.class, "ending2", lValue, value)) afterSet("ending2", lValue, iEnding2 = value);
  }

  @Column(name="single_sleeves")
  protected volatile Boolean iSingleSleeves = null;

  public Boolean getSingleSleeves()
  {
    return iSingleSleeves;
  }

  public void setSingleSleeves(Boolean value)
  {
    Boolean lValue = iSingleSleeves;
    if (beforeSet(Standassign.class, "singleSleeves", lValue, value)) afterSet("singleSleeves", lValue, iSingleSleeves = value);
  }

  /**
   * Owning side of the Standversion relation; its standversionnr join column is what JPA writes.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Standversion.class)
  @JoinColumn(name="standversionnr")
  protected volatile nl.zentator.bm.Standversion iStandversion = null;

  public nl.zentator.bm.Standversion getStandversion()
  {
    return _persistence_get_iStandversion();
  }

  public void setStandversion(nl.zentator.bm.Standversion value)
  {
    // Loads the current Standversion so it can be unlinked below and reported to afterSet.
    nl.zentator.bm.Standversion lValue = getStandversion();
    if (!beforeSet(Standassign.class, "standversion", lValue, value)) return;
    // The field and holder change before the list updates, so a getStandversion check made during
    // those calls already sees the new Standversion.
    _persistence_set_iStandversion(value);
    // Takes this object out of the old Standversion's list; skipped when there was none.
    if (lValue != null) lValue.removeStandassignsWhereIAmStandversion((nl.zentator.bm.Standassign)this);
    // Adds this object to the new Standversion's list; setting null only unlinks.
    if (value != null) value.addStandassignsWhereIAmStandversion((nl.zentator.bm.Standassign)this);
    afterSet("standversion", lValue, value);
  }

  /**
   * Stored as BigDecimal, keeping the exact scale of the value given.
   */
  @Column(name="unitprice")
  protected volatile BigDecimal iUnitprice = null;

  public BigDecimal getUnitprice()
  {
    return iUnitprice;
  }

  public void setUnitprice(BigDecimal value)
  {
    BigDecimal lValue = iUnitprice;
    if (beforeSet(Standassign.class, "unitprice", lValue, value)) afterSet("unitprice", lValue, iUnitprice = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // Stores the holder returned by _persistence_vh so later calls reuse it; this variant passes
    // true where the value accessors pass false.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // Takes the value only from an instantiated holder, so getValue is not called on an unloaded
    // one; otherwise the field is left null.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Resolves the holder and caches its value in iArticle, leaving field and holder in agreement.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Sets iArticle and the holder's value together.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iBatchtype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iBatchtype_vh()
  {
    return _persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, true);
  }

  public void _persistence_set_iBatchtype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iBatchtype_vh = value;
    // Copies the Batchtype only when the holder already has it loaded; else the field becomes
    // null.
    iBatchtype = value.isInstantiated() ? (nl.zentator.bm.Batchtype)value.getValue() : null;
  }

  public nl.zentator.bm.Batchtype _persistence_get_iBatchtype()
  {
    // Reading through the holder and writing the result back keeps iBatchtype equal to the
    // holder's value.
    return iBatchtype = (nl.zentator.bm.Batchtype)(_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).getValue();
  }

  /**
   * Updates field and holder with the same Batchtype in one expression.
   */
  public void _persistence_set_iBatchtype(nl.zentator.bm.Batchtype value)
  {
    (_persistence_iBatchtype_vh = _persistence_vh(_persistence_iBatchtype_vh, iBatchtype, false)).setValue(iBatchtype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandversion_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStandversion_vh()
  {
    return _persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, true);
  }

  public void _persistence_set_iStandversion_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStandversion_vh = value;
    // Fills iStandversion only from an instantiated holder; an unloaded one leaves the field null.
    iStandversion = value.isInstantiated() ? (nl.zentator.bm.Standversion)value.getValue() : null;
  }

  public nl.zentator.bm.Standversion _persistence_get_iStandversion()
  {
    // Resolves and caches the Standversion; getStandversion and setStandversion depend on this.
    return iStandversion = (nl.zentator.bm.Standversion)(_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).getValue();
  }

  /**
   * Sets the field and the holder value together; the list maintenance lives in setStandversion.
   */
  public void _persistence_set_iStandversion(nl.zentator.bm.Standversion value)
  {
    (_persistence_iStandversion_vh = _persistence_vh(_persistence_iStandversion_vh, iStandversion, false)).setValue(iStandversion = value);
  }

  /**
   * JPA optimistic-lock version: incremented on update, and a write with a stale value is
   * rejected; a new bean starts at 0.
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
    // Cloned so the stored timestamp cannot be changed through the returned object.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Standassign.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Standassign.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.Standassign findByArticleStandversion(nl.zentator.bm.Article article, nl.zentator.bm.Standversion standversion)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // Compares entity references, so both arguments should be managed or carry their keys; the
    // query result goes through JpaUtil.getSingleResultOrNull and is cast to Standassign.
    return (nl.zentator.bm.Standassign)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Standassign t where t.iArticle = :article and t.iStandversion = :standversion").setParameter("article", article).setParameter("standversion", standversion));
  }

  public static nl.zentator.bm.Standassign findByCodeStandversion(BigInteger code, nl.zentator.bm.Standversion standversion)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // Finds the Standassign by its BigInteger code within one Standversion, passed through the
    // same single-result helper.
    return (nl.zentator.bm.Standassign)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Standassign t where t.iCode = :code and t.iStandversion = :standversion").setParameter("code", code).setParameter("standversion", standversion));
  }

  public nl.zentator.bm.Standassign cloneShallow()
  {
    // The copy is a new, unsaved bean: its key stays null so persisting it draws a new number, and
    // its version and audit fields keep their defaults.
    nl.zentator.bm.Standassign lNew = new nl.zentator.bm.Standassign();
    shallowCopy((nl.zentator.bm.Standassign)this, lNew);
    return lNew;
  }

  public static String translate(String id)
  {
    // Translates id with the concrete nl.zentator.bm.Standassign class as context.
    return Internationalization.get().translate(nl.zentator.bm.Standassign.class, id);
  }

  /**
   * Copies nine attributes through the setters, so beforeSet and afterSet run on the copy;
   * references such as Article, Batchtype and the BigDecimal price are shared, not duplicated.
   */
  public static void shallowCopy(nl.zentator.bm.Standassign original, nl.zentator.bm.Standassign copy)
  {
    // Reading through the getters loads lazy references on the original, so the copy receives real
    // objects rather than null fields.
    copy.setArticle(original.getArticle());
    copy.setAssignean(original.getAssignean());
    copy.setBatchtype(original.getBatchtype());
    copy.setChangeIndicator(original.getChangeIndicator());
    copy.setCode(original.getCode());
    copy.setEnding(original.getEnding());
    copy.setEnding2(original.getEnding2());
    copy.setSingleSleeves(original.getSingleSleeves());
    // Key, version, audit fields and standversion are not copied, so the copy joins no
    // Standversion's list until setStandversion is called on it.
    copy.setUnitprice(original.getUnitprice());
  }
}
