/*
 * Maps the articletype table: a code, description, web flag, price rule code and an XML template
 * per type, plus a lazy link to an ArticletypeGroup held in an EclipseLink value holder. String
 * setters store an empty string as null. Like all setters here, they write only when beforeSet
 * allows and then report to afterSet. The articles of this type form an inverse list kept in step
 * through add and remove. Static finders list all types or pick one by price rule code, and return
 * null when EntityManagerFinder.find() yields no EntityManager.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Articletype (table articletype): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Articletype extends AbstractBean<nl.zentator.bm.Articletype> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Articletype>
{
  /**
   * Ids come from the articletypenr row of the sequence table, one per new row because
   * allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="articletype.articletypenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="articletype.articletypenr", table="sequence", pkColumnName="seq_name", pkColumnValue="articletypenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articletypenr", nullable=false)
  protected volatile BigInteger iArticletypenr = null;

  public BigInteger getArticletypenr()
  {
    return iArticletypenr;
  }

  public void setArticletypenr(BigInteger value)
  {
    BigInteger lValue = iArticletypenr;
    if (beforeSet(Articletype.class, "articletypenr", lValue, value)) afterSet("articletypenr", lValue, iArticletypenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticletypenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticletypenr((BigInteger)value);
  }

  /**
   * Lazily fetched group, so the field can be null while unloaded; read it through
   * getArticletypegroup. ArticletypeGroup keeps no list of its types, so only this side changes.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.ArticletypeGroup.class)
  @JoinColumn(name="articletypegroupnr")
  protected volatile nl.zentator.bm.ArticletypeGroup iArticletypegroup = null;

  public nl.zentator.bm.ArticletypeGroup getArticletypegroup()
  {
    return _persistence_get_iArticletypegroup();
  }

  public void setArticletypegroup(nl.zentator.bm.ArticletypeGroup value)
  {
    // The old group is read through the getter, which can load it, so beforeSet and afterSet get
    // the real previous value.
    nl.zentator.bm.ArticletypeGroup lValue = getArticletypegroup();
    if (!beforeSet(Articletype.class, "articletypegroup", lValue, value)) return;
    _persistence_set_iArticletypegroup(value);
    afterSet("articletypegroup", lValue, value);
  }

  @Column(name="code")
  protected volatile String iCode = null;

  public String getCode()
  {
    return iCode;
  }

  public void setCode(String value)
  {
    // An empty code is stored as null, so a blank code and a missing code look the same to
    // findByPricerulecode-style queries and to callers.
    if (value != null && value.length() == 0) value = null;
    String lValue = iCode;
    if (beforeSet(Articletype.class, "code", lValue, value)) afterSet("code", lValue, iCode = value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Articletype.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * Boolean wrapper, so null is a third state beside true and false.
   */
  @Column(name="op_web")
  protected volatile Boolean iOpWeb = null;

  public Boolean getOpWeb()
  {
    return iOpWeb;
  }

  public void setOpWeb(Boolean value)
  {
    Boolean lValue = iOpWeb;
    if (beforeSet(Articletype.class, "opWeb", lValue, value)) afterSet("opWeb", lValue, iOpWeb = value);
  }

  @Column(name="pricerulecode")
  protected volatile String iPricerulecode = null;

  public String getPricerulecode()
  {
    return iPricerulecode;
  }

  public void setPricerulecode(String value)
  {
    // An empty price rule code becomes null, which findByPricerulecode then queries with as its
    // parameter.
    if (value != null && value.length() == 0) value = null;
    String lValue = iPricerulecode;
    if (beforeSet(Articletype.class, "pricerulecode", lValue, value)) afterSet("pricerulecode", lValue, iPricerulecode = value);
  }

  /**
   * The template XML is held as a plain string; the setter only turns an empty string into null
   * and does not check the content.
   */
  @Column(name="template_article_xml")
  protected volatile String iTemplateArticleXml = null;

  public String getTemplateArticleXml()
  {
    return iTemplateArticleXml;
  }

  public void setTemplateArticleXml(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iTemplateArticleXml;
    if (beforeSet(Articletype.class, "templateArticleXml", lValue, value)) afterSet("templateArticleXml", lValue, iTemplateArticleXml = value);
  }

  /**
   * Holder for the lazy group reference. Each accessor below passes it through _persistence_vh,
   * stores the result here and keeps iArticletypegroup equal to its value.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticletypegroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletypegroup_vh()
  {
    return _persistence_iArticletypegroup_vh = _persistence_vh(_persistence_iArticletypegroup_vh, iArticletypegroup, true);
  }

  public void _persistence_set_iArticletypegroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletypegroup_vh = value;
    // The plain field is cleared when the holder is not instantiated.
    iArticletypegroup = value.isInstantiated() ? (nl.zentator.bm.ArticletypeGroup)value.getValue() : null;
  }

  public nl.zentator.bm.ArticletypeGroup _persistence_get_iArticletypegroup()
  {
    return iArticletypegroup = (nl.zentator.bm.ArticletypeGroup)(_persistence_iArticletypegroup_vh = _persistence_vh(_persistence_iArticletypegroup_vh, iArticletypegroup, false)).getValue();
  }

  public void _persistence_set_iArticletypegroup(nl.zentator.bm.ArticletypeGroup value)
  {
    (_persistence_iArticletypegroup_vh = _persistence_vh(_persistence_iArticletypegroup_vh, iArticletypegroup, false)).setValue(iArticletypegroup = value);
  }

  /**
   * Inverse side owned by Article.iArticletype, so changes to this list alone are not written to
   * the database.
   */
  @OneToMany(mappedBy="iArticletype", targetEntity=nl.zentator.bm.Article.class)
  protected volatile List<nl.zentator.bm.Article> iArticlesWhereIAmArticletype = new java.util.ArrayList<nl.zentator.bm.Article>();

  public List<nl.zentator.bm.Article> getArticlesWhereIAmArticletype()
  {
    // Changing the returned copy leaves the relation as it was; use the add and remove methods.
    return new java.util.ArrayList<nl.zentator.bm.Article>(iArticlesWhereIAmArticletype); // a copy: callers unlink elements while iterating
  }

  /**
   * Queries the database with this type as the parameter instead of reading the in-memory list.
   * Returns null when no EntityManager is found.
   */
  @SuppressWarnings("unchecked")
  public List<nl.zentator.bm.Article> findArticlesWhereIAmArticletype()
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from Article t where t.iArticletype = :value").setParameter("value", this).getResultList();
  }

  public void addArticlesWhereIAmArticletype(nl.zentator.bm.Article value)
  {
    // The article is added before its setter is called, so a callback for the same article stops
    // at this contains check.
    if (iArticlesWhereIAmArticletype.contains(value)) return;
    iArticlesWhereIAmArticletype.add(value);
    value.setArticletype((nl.zentator.bm.Articletype)this);
  }

  public void removeArticlesWhereIAmArticletype(nl.zentator.bm.Article value)
  {
    // The article's type is cleared only if it was in the list and still points here, so an
    // article already moved to another type keeps it.
    if (!iArticlesWhereIAmArticletype.remove(value)) return;
    if (value.getArticletype() == this) value.setArticletype(null);
  }

  /**
   * Optimistic-lock version raised by the provider on each update; there is no setter, and a new
   * object starts at 0.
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
   * Construction time by default. The getter returns a clone, while the setter stores the caller's
   * object.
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
    if (beforeSet(Articletype.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Articletype.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * orderedBy is appended verbatim after "order by t.": "iCode" gives "select t from Articletype t
   * order by t.iCode", and null leaves the query unordered.
   */
  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Articletype> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return lEntityManager.createQuery("select t from Articletype t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  /**
   * Matches rows on iPricerulecode and passes the query to JpaUtil.getSingleResultOrNull, casting
   * its result to the concrete Articletype. Returns null without querying when no EntityManager is
   * found.
   */
  public static nl.zentator.bm.Articletype findByPricerulecode(String pricerulecode)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return (nl.zentator.bm.Articletype)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Articletype t where t.iPricerulecode = :pricerulecode").setParameter("pricerulecode", pricerulecode)
        .setHint(org.eclipse.persistence.config.QueryHints.CACHE_USAGE, org.eclipse.persistence.config.CacheUsage.ConformResultsInUnitOfWork)); // sees unsaved codes
  }

  /**
   * The key is looked up for the concrete nl.zentator.bm.Articletype class.
   */
  public static String translate(String id)
  {
    return Internationalization.get().translate(nl.zentator.bm.Articletype.class, id);
  }
}
