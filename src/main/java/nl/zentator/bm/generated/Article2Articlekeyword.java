/*
 * Maps a row of article2articlekeyword linking an article to a keyword, with a table-generated
 * key, two lazy many-to-one references, an optimistic-lock version and audit columns. Setters pass
 * each change through beforeSet and afterSet. Reference access runs through _persistence_ pairs
 * that mirror a plain field into its EclipseLink value holder. Only setArticlekeyword also keeps
 * the keyword's collection of links in step.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Article2Articlekeyword (table article2articlekeyword): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Article2Articlekeyword extends AbstractBean<nl.zentator.bm.Article2Articlekeyword> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Article2Articlekeyword>
{
  /**
   * Each insert draws one value from the sequence table row whose seq_name is
   * article2articlekeywordnr, since allocationSize is 1; counting starts at 1.
   */
  @Id
  @GeneratedValue(generator="article2articlekeyword.article2articlekeywordnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article2articlekeyword.article2articlekeywordnr", table="sequence", pkColumnName="seq_name", pkColumnValue="article2articlekeywordnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="article2articlekeywordnr", nullable=false)
  protected volatile BigInteger iArticle2articlekeywordnr = null;

  public BigInteger getArticle2articlekeywordnr()
  {
    return iArticle2articlekeywordnr;
  }

  public void setArticle2articlekeywordnr(BigInteger value)
  {
    BigInteger lValue = iArticle2articlekeywordnr;
    // If beforeSet returns false the nested assignment is skipped, leaving the key unchanged and
    // afterSet uncalled.
    if (beforeSet(Article2Articlekeyword.class, "article2articlekeywordnr", lValue, value)) afterSet("article2articlekeywordnr", lValue, iArticle2articlekeywordnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticle2articlekeywordnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // Routes through the vetoable setter, so a rejected change leaves the key as it was; input
    // that is not a BigInteger throws ClassCastException.
    setArticle2articlekeywordnr((BigInteger)value);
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
    nl.zentator.bm.Article lValue = getArticle();
    // A veto returns before the value holder is touched, so nothing changes and afterSet is not
    // called.
    if (!beforeSet(Article2Articlekeyword.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articlekeyword.class)
  @JoinColumn(name="articlekeywordnr")
  protected volatile nl.zentator.bm.Articlekeyword iArticlekeyword = null;

  public nl.zentator.bm.Articlekeyword getArticlekeyword()
  {
    return _persistence_get_iArticlekeyword();
  }

  public void setArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    nl.zentator.bm.Articlekeyword lValue = getArticlekeyword();
    if (!beforeSet(Article2Articlekeyword.class, "articlekeyword", lValue, value)) return;
    _persistence_set_iArticlekeyword(value);
    // After the field is set, the link leaves the old keyword's collection and joins the new
    // one's; a null old or new keyword skips its half.
    if (lValue != null) lValue.removeArticle2ArticlekeywordsWhereIAmArticlekeyword((nl.zentator.bm.Article2Articlekeyword)this);
    if (value != null) value.addArticle2ArticlekeywordsWhereIAmArticlekeyword((nl.zentator.bm.Article2Articlekeyword)this);
    afterSet("articlekeyword", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    // The holder returned by _persistence_vh is kept in the field for reuse on later calls.
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // A holder that is not yet instantiated clears the plain field instead of having its value
    // read.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticlekeyword_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticlekeyword_vh()
  {
    return _persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, true);
  }

  public void _persistence_set_iArticlekeyword_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticlekeyword_vh = value;
    iArticlekeyword = value.isInstantiated() ? (nl.zentator.bm.Articlekeyword)value.getValue() : null;
  }

  public nl.zentator.bm.Articlekeyword _persistence_get_iArticlekeyword()
  {
    // Reading through the holder also refreshes the plain field with the same target.
    return iArticlekeyword = (nl.zentator.bm.Articlekeyword)(_persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, false)).getValue();
  }

  /**
   * The assignment inside setValue keeps the plain field and the holder on the same target.
   */
  public void _persistence_set_iArticlekeyword(nl.zentator.bm.Articlekeyword value)
  {
    (_persistence_iArticlekeyword_vh = _persistence_vh(_persistence_iArticlekeyword_vh, iArticlekeyword, false)).setValue(iArticlekeyword = value);
  }

  /**
   * Version column for optimistic locking; the provider increments it on each update, and a stale
   * value fails the commit.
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
   * Starts at the time the object is constructed.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="dwhmodified")
  protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

  @Override
  public java.util.Calendar getDwhmodified()
  {
    // Returns a copy, so editing the result leaves the stored timestamp as it was.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Article2Articlekeyword.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Article2Articlekeyword.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
