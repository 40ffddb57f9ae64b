/*
 * Maps a row of article2articlecat that links one article to one category, holding a
 * table-generated key, two lazy many-to-one references, an optimistic-lock version and audit
 * columns. Property setters let beforeSet veto a change and pass the old and new values to
 * afterSet. Reference access goes through _persistence_ accessor pairs that keep each plain field
 * and its EclipseLink value holder in step. setArticle also moves this link between the article
 * collections.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Article2Articlecat (table article2articlecat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Article2Articlecat extends AbstractBean<nl.zentator.bm.Article2Articlecat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Article2Articlecat>
{
  /**
   * The key comes from the shared sequence table: the row with seq_name article2articlecatnr keeps
   * the counter in seq_count, and allocationSize 1 reserves exactly one value per new entity,
   * starting from 1.
   */
  @Id
  @GeneratedValue(generator="article2articlecat.article2articlecatnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article2articlecat.article2articlecatnr", table="sequence", pkColumnName="seq_name", pkColumnValue="article2articlecatnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article2articlecatnr", nullable=false)
  protected volatile BigInteger iArticle2articlecatnr = null;

  public BigInteger getArticle2articlecatnr()
  {
    return iArticle2articlecatnr;
  }

  public void setArticle2articlecatnr(BigInteger value)
  {
    BigInteger lValue = iArticle2articlecatnr;
    // The assignment sits inside the afterSet argument, so when beforeSet returns false the field
    // keeps its old value and afterSet never runs.
    if (beforeSet(Article2Articlecat.class, "article2articlecatnr", lValue, value)) afterSet("article2articlecatnr", lValue, iArticle2articlecatnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticle2articlecatnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any key that is not a BigInteger fails here with a ClassCastException; a BigInteger key
    // still has to pass the beforeSet check.
    setArticle2articlecatnr((BigInteger)value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  public void setArticle(nl.zentator.bm.Article value)
  {
    // The old reference is read through the getter, which can load the lazy relation, so the
    // previous article is known for the collection update below.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(Article2Articlecat.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    // These steps follow the field change: the previous article drops this link and the new one
    // gains it, and a null on either side skips that half.
    if (lValue != null) lValue.removeArticle2ArticlecatsWhereIAmArticle((nl.zentator.bm.Article2Articlecat)this);
    if (value != null) value.addArticle2ArticlecatsWhereIAmArticle((nl.zentator.bm.Article2Articlecat)this);
    afterSet("article", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articlecat.class)
  @JoinColumn(name="categorynr")
  protected volatile nl.zentator.bm.Articlecat iCategory = null;

  public nl.zentator.bm.Articlecat getCategory()
  {
    return _persistence_get_iCategory();
  }

  public void setCategory(nl.zentator.bm.Articlecat value)
  {
    nl.zentator.bm.Articlecat lValue = getCategory();
    if (!beforeSet(Article2Articlecat.class, "category", lValue, value)) return;
    // Only this side changes; no category-side collection is updated.
    _persistence_set_iCategory(value);
    afterSet("category", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // Whatever _persistence_vh returns is stored back in the field, so later calls reuse that
    // holder.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // The plain field is filled only from an instantiated holder; otherwise it is cleared and the
    // holder alone carries the pending reference.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // The value read through the holder is also cached in iArticle, so the plain field matches
    // what the getter returns.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iCategory_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCategory_vh()
  {
    return _persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, true);
  }

  public void _persistence_set_iCategory_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCategory_vh = value;
    iCategory = value.isInstantiated() ? (nl.zentator.bm.Articlecat)value.getValue() : null;
  }

  public nl.zentator.bm.Articlecat _persistence_get_iCategory()
  {
    return iCategory = (nl.zentator.bm.Articlecat)(_persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, false)).getValue();
  }

  public void _persistence_set_iCategory(nl.zentator.bm.Articlecat value)
  {
    (_persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, false)).setValue(iCategory = value);
  }

  /**
   * JPA optimistic-lock version managed by the provider, raised on each update and checked on
   * commit; new rows start at 0.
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
    // A clone is handed out, so callers who edit the calendar cannot change this entity without
    // going through setDwhmodified.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Article2Articlecat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Article2Articlecat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  public static nl.zentator.bm.Article2Articlecat findByArticleCategory(nl.zentator.bm.Article article, nl.zentator.bm.Articlecat category)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // With no entity manager at hand the finder returns null rather than querying.
    if (lEntityManager==null)
    {
      return null;
    }
    // The JPQL names the fields iArticle and iCategory, not the columns, so renaming either field
    // must be mirrored in this string.
    return (nl.zentator.bm.Article2Articlecat)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Article2Articlecat t where t.iArticle = :article and t.iCategory = :category").setParameter("article", article).setParameter("category", category));
  }
}
