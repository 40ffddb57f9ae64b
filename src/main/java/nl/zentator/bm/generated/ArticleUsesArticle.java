/*
 * Maps the article_uses_article table as a JPA mapped superclass that pairs two Article rows:
 * iArticle through column articlenr and iUsesArticle through column uses_articlenr, both lazy
 * many-to-one. It also holds a table-generated key, a version counter and two audit columns.
 * Setters run beforeSet with the old and new value and store the value and call afterSet only when
 * it returns true. The two relation setters go through _persistence_ accessors that keep each
 * field equal to its value holder. Setting a link here changes no collection on the Article side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity ArticleUsesArticle (table article_uses_article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class ArticleUsesArticle extends AbstractBean<nl.zentator.bm.ArticleUsesArticle> implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticleUsesArticle>
{
  /**
   * Keys come from the row article_uses_articlenr in table sequence, and with allocationSize 1 the
   * counter moves by one for each insert.
   */
  @Id
  @GeneratedValue(generator="article_uses_article.article_uses_articlenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article_uses_article.article_uses_articlenr", table="sequence", pkColumnName="seq_name", pkColumnValue="article_uses_articlenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article_uses_articlenr", nullable=false)
  protected volatile BigInteger iArticleUsesArticlenr = null;

  public BigInteger getArticleUsesArticlenr()
  {
    return iArticleUsesArticlenr;
  }

  public void setArticleUsesArticlenr(BigInteger value)
  {
    BigInteger lValue = iArticleUsesArticlenr;
    if (beforeSet(ArticleUsesArticle.class, "articleUsesArticlenr", lValue, value)) afterSet("articleUsesArticlenr", lValue, iArticleUsesArticlenr = value);
  }

  /**
   * Gives AbstractBean the key; it is null until one is assigned.
   */
  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticleUsesArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Any value that is not a BigInteger makes the cast throw ClassCastException before the setter
    // runs.
    setArticleUsesArticlenr((BigInteger)value);
  }

  /**
   * Both links target Article, and one Article may appear in both; each link has its own field,
   * value holder and accessors, so they never share state.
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
    // The old value is read through the holder-backed getter; a false from beforeSet returns with
    // field and holder unchanged.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(ArticleUsesArticle.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  /**
   * The second link to Article. Its property name for beforeSet and afterSet is "usesArticle",
   * which keeps its changes apart from those of "article".
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="uses_articlenr")
  protected volatile nl.zentator.bm.Article iUsesArticle = null;

  public nl.zentator.bm.Article getUsesArticle()
  {
    return _persistence_get_iUsesArticle();
  }

  public void setUsesArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getUsesArticle();
    if (!beforeSet(ArticleUsesArticle.class, "usesArticle", lValue, value)) return;
    _persistence_set_iUsesArticle(value);
    afterSet("usesArticle", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // Copies the holder's value only when isInstantiated is true and otherwise sets iArticle to
    // null, so installing an unloaded holder does not read it.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Stores the holder returned by _persistence_vh and refreshes iArticle from it on every read.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Writes the field first and then the same object into the holder, keeping the two equal.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iUsesArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iUsesArticle_vh()
  {
    return _persistence_iUsesArticle_vh = _persistence_vh(_persistence_iUsesArticle_vh, iUsesArticle, true);
  }

  public void _persistence_set_iUsesArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iUsesArticle_vh = value;
    // Same instantiated-only copy as for iArticle, here for the uses_articlenr link.
    iUsesArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iUsesArticle()
  {
    return iUsesArticle = (nl.zentator.bm.Article)(_persistence_iUsesArticle_vh = _persistence_vh(_persistence_iUsesArticle_vh, iUsesArticle, false)).getValue();
  }

  public void _persistence_set_iUsesArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iUsesArticle_vh = _persistence_vh(_persistence_iUsesArticle_vh, iUsesArticle, false)).setValue(iUsesArticle = value);
  }

  /**
   * Version column for optimistic locking; it starts at 0 and has no setter in this class.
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
    // Returns a clone, or null, so callers cannot change the stored Calendar in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // Stores the given Calendar itself, not a copy.
    if (beforeSet(ArticleUsesArticle.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(ArticleUsesArticle.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
