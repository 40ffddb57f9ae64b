/*
 * Maps the articlealias table as a JPA mapped superclass holding an alias text, an active flag and
 * a price per unit, with lazy many-to-one links to Article and Relation. Setters first call
 * beforeSet with the old and new value and store the value and call afterSet only when it returns
 * true. The two relation setters also move this alias from the collection on the old parent to the
 * collection on the new one, so the in-memory lists follow the foreign key. Field and value holder
 * for each link are kept equal by the _persistence_ accessors.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Articlealias (table articlealias): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Articlealias extends AbstractBean<nl.zentator.bm.Articlealias> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Articlealias>
{
  /**
   * Keys come from the row articlealiasnr in table sequence; allocationSize 1 advances the counter
   * once per insert.
   */
  @Id
  @GeneratedValue(generator="articlealias.articlealiasnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articlealias.articlealiasnr", table="sequence", pkColumnName="seq_name", pkColumnValue="articlealiasnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articlealiasnr", nullable=false)
  protected volatile BigInteger iArticlealiasnr = null;

  public BigInteger getArticlealiasnr()
  {
    return iArticlealiasnr;
  }

  public void setArticlealiasnr(BigInteger value)
  {
    BigInteger lValue = iArticlealiasnr;
    if (beforeSet(Articlealias.class, "articlealiasnr", lValue, value)) afterSet("articlealiasnr", lValue, iArticlealiasnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticlealiasnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast admits only BigInteger or null; other types throw ClassCastException.
    setArticlealiasnr((BigInteger)value);
  }

  /**
   * The Boolean wrapper allows three states: true, false and null. null is stored as given, with
   * no default applied.
   */
  @Column(name="active")
  protected volatile Boolean iActive = null;

  public Boolean getActive()
  {
    return iActive;
  }

  public void setActive(Boolean value)
  {
    Boolean lValue = iActive;
    if (beforeSet(Articlealias.class, "active", lValue, value)) afterSet("active", lValue, iActive = value);
  }

  @Column(name="alias")
  protected volatile String iAlias = null;

  public String getAlias()
  {
    return iAlias;
  }

  public void setAlias(String value)
  {
    // An empty alias is stored as null, so "" and null cannot be told apart afterwards.
    if (value != null && value.length() == 0) value = null;
    String lValue = iAlias;
    if (beforeSet(Articlealias.class, "alias", lValue, value)) afterSet("alias", lValue, iAlias = value);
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
    // The old Article is read through the holder so that the right parent collection can be
    // updated below.
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(Articlealias.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    // After the link is stored, this alias leaves the old Article's collection and joins the new
    // one's, all before afterSet runs. A null on either side skips that call. Setting the same
    // Article again runs remove and then add on that one Article.
    if (lValue != null) lValue.removeArticlealiasesWhereIAmArticle((nl.zentator.bm.Articlealias)this);
    if (value != null) value.addArticlealiasesWhereIAmArticle((nl.zentator.bm.Articlealias)this);
    afterSet("article", lValue, value);
  }

  /**
   * BigDecimal keeps the scale it is given; the setter does no rounding.
   */
  @Column(name="price_per_unit")
  protected volatile BigDecimal iPricePerUnit = null;

  public BigDecimal getPricePerUnit()
  {
    return iPricePerUnit;
  }

  public void setPricePerUnit(BigDecimal value)
  {
    BigDecimal lValue = iPricePerUnit;
    if (beforeSet(Articlealias.class, "pricePerUnit", lValue, value)) afterSet("pricePerUnit", lValue, iPricePerUnit = value);
  }

  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="relationnr")
  protected volatile nl.zentator.bm.Relation iRelation = null;

  public nl.zentator.bm.Relation getRelation()
  {
    return _persistence_get_iRelation();
  }

  public void setRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getRelation();
    if (!beforeSet(Articlealias.class, "relation", lValue, value)) return;
    _persistence_set_iRelation(value);
    // Same collection upkeep as setArticle, through the Relation methods
    // removeArticlealiassWhereIAmRelation and addArticlealiassWhereIAmRelation.
    if (lValue != null) lValue.removeArticlealiassWhereIAmRelation((nl.zentator.bm.Articlealias)this);
    if (value != null) value.addArticlealiassWhereIAmRelation((nl.zentator.bm.Articlealias)this);
    afterSet("relation", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    // An uninstantiated holder leaves iArticle null instead of being read.
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    // Stores the holder from _persistence_vh and refreshes iArticle from getValue, so the field
    // tracks the holder after each read.
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    // Copies the Relation only from an instantiated holder.
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  /**
   * Sets iRelation and then the holder's value to the same object.
   */
  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

  /**
   * Version counter for optimistic locking, starting at 0, with only the overriding getter here.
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
    // Returns a clone or null, so callers cannot change the stored Calendar in place.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // Keeps the caller's Calendar itself rather than a copy.
    if (beforeSet(Articlealias.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Articlealias.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
