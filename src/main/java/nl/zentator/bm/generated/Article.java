/*
 * Maps table article: codes and texts, flags, sizes and weight, two prices, two web dates, four
 * lazy many-to-one links (price group, article type, last supplier, print-cost type) and four
 * one-to-many lists whose owning side is the iArticle field of the other entity. Scalar setters
 * read the old value, let beforeSet veto, assign and call afterSet, with text setters first
 * turning "" into null. Link setters read the old value through an EclipseLink value holder, and
 * setArticletype also moves this article between the old and new type's lists; the list add and
 * remove methods keep both sides in step by calling setArticle on the element. Static finders look
 * an article up by number, and cloneShallow with shallowCopy copies columns and links into a new
 * unsaved article.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Generated layer of entity Article (table article): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Article extends AbstractBean<nl.zentator.bm.Article> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Article>
{
  /**
   * Keys come from row "articlenr" of the shared "sequence" table, one number per insert because
   * allocationSize is 1.
   */
  @Id
  @GeneratedValue(generator="article.articlenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="article.articlenr", table="sequence", pkColumnName="seq_name", pkColumnValue="articlenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="articlenr", nullable=false)
  protected volatile BigInteger iArticlenr = null;

  public BigInteger getArticlenr()
  {
    return iArticlenr;
  }

  public void setArticlenr(BigInteger value)
  {
    BigInteger lValue = iArticlenr;
    if (beforeSet(Article.class, "articlenr", lValue, value)) afterSet("articlenr", lValue, iArticlenr = value);
  }

  /**
   * Returns this article even when beforeSet refused the number, so the result does not show
   * whether the number was set.
   */
  public nl.zentator.bm.Article withArticlenr(BigInteger value)
  {
    setArticlenr(value);
    return (nl.zentator.bm.Article)this;
  }

  /**
   * Generic key access for code that handles any AbstractBean; null until the entity is persisted
   * and the generator fills it.
   */
  @Override
  public Object getPrimaryKeyValue_()
  {
    return iArticlenr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setArticlenr((BigInteger)value);
  }

  /**
   * Boolean wrapper starting as null, a third state besides true and false; unboxing it without a
   * check can throw.
   */
  @Column(name="actueel")
  protected volatile Boolean iActueel = null;

  public Boolean getActueel()
  {
    return iActueel;
  }

  public void setActueel(Boolean value)
  {
    Boolean lValue = iActueel;
    if (beforeSet(Article.class, "actueel", lValue, value)) afterSet("actueel", lValue, iActueel = value);
  }

  @Column(name="articlecode")
  protected volatile String iArticlecode = null;

  public String getArticlecode()
  {
    return iArticlecode;
  }

  public void setArticlecode(String value)
  {
    // An empty string is stored as null, so setArticlecode("") leaves iArticlecode null and
    // beforeSet sees null as the new value.
    if (value != null && value.length() == 0) value = null;
    String lValue = iArticlecode;
    if (beforeSet(Article.class, "articlecode", lValue, value)) afterSet("articlecode", lValue, iArticlecode = value);
  }

  /**
   * Lazy link in column articlepricegroupnr; its setter updates no list on the price group.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.ArticlePricegroup.class)
  @JoinColumn(name="articlepricegroupnr")
  protected volatile nl.zentator.bm.ArticlePricegroup iArticlepricegroup = null;

  public nl.zentator.bm.ArticlePricegroup getArticlepricegroup()
  {
    return _persistence_get_iArticlepricegroup();
  }

  public void setArticlepricegroup(nl.zentator.bm.ArticlePricegroup value)
  {
    // The old value is taken through the getter so it is loaded before beforeSet and afterSet see
    // it.
    nl.zentator.bm.ArticlePricegroup lValue = getArticlepricegroup();
    if (!beforeSet(Article.class, "articlepricegroup", lValue, value)) return;
    _persistence_set_iArticlepricegroup(value);
    afterSet("articlepricegroup", lValue, value);
  }

  /**
   * Owning side of the article-type link, column articletypenr; the type keeps the inverse list
   * that setArticletype updates.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="articletypenr")
  protected volatile nl.zentator.bm.Articletype iArticletype = null;

  public nl.zentator.bm.Articletype getArticletype()
  {
    return _persistence_get_iArticletype();
  }

  public void setArticletype(nl.zentator.bm.Articletype value)
  {
    nl.zentator.bm.Articletype lValue = getArticletype();
    if (!beforeSet(Article.class, "articletype", lValue, value)) return;
    // The field is set before the lists are updated, so both the old and the new type already see
    // this article pointing to the new type; a refusal by beforeSet leaves field and lists
    // unchanged.
    _persistence_set_iArticletype(value);
    // Setting the same type again removes this article from its list and adds it back; setting
    // null only removes it.
    if (lValue != null) lValue.removeArticlesWhereIAmArticletype((nl.zentator.bm.Article)this);
    if (value != null) value.addArticlesWhereIAmArticletype((nl.zentator.bm.Article)this);
    afterSet("articletype", lValue, value);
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
    if (beforeSet(Article.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  @Column(name="ean")
  protected volatile String iEan = null;

  public String getEan()
  {
    return iEan;
  }

  public void setEan(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iEan;
    if (beforeSet(Article.class, "ean", lValue, value)) afterSet("ean", lValue, iEan = value);
  }

  @Column(name="info")
  protected volatile String iInfo = null;

  public String getInfo()
  {
    return iInfo;
  }

  public void setInfo(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iInfo;
    if (beforeSet(Article.class, "info", lValue, value)) afterSet("info", lValue, iInfo = value);
  }

  /**
   * Boolean wrapper starting as null, not false.
   */
  @Column(name="is_landscape")
  protected volatile Boolean iIsLandscape = null;

  public Boolean getIsLandscape()
  {
    return iIsLandscape;
  }

  public void setIsLandscape(Boolean value)
  {
    Boolean lValue = iIsLandscape;
    if (beforeSet(Article.class, "isLandscape", lValue, value)) afterSet("isLandscape", lValue, iIsLandscape = value);
  }

  /**
   * Lazy link to a Relation in column last_supplier_relationnr; unlike Address.setRelation, its
   * setter updates no list on the Relation.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="last_supplier_relationnr")
  protected volatile nl.zentator.bm.Relation iLastSupplierRelation = null;

  public nl.zentator.bm.Relation getLastSupplierRelation()
  {
    return _persistence_get_iLastSupplierRelation();
  }

  public void setLastSupplierRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getLastSupplierRelation();
    if (!beforeSet(Article.class, "lastSupplierRelation", lValue, value)) return;
    _persistence_set_iLastSupplierRelation(value);
    afterSet("lastSupplierRelation", lValue, value);
  }

  /**
   * Whole numbers, as is width; weight and both prices are BigDecimal.
   */
  @Column(name="length")
  protected volatile BigInteger iLength = null;

  public BigInteger getLength()
  {
    return iLength;
  }

  public void setLength(BigInteger value)
  {
    BigInteger lValue = iLength;
    if (beforeSet(Article.class, "length", lValue, value)) afterSet("length", lValue, iLength = value);
  }

  @Column(name="managestock")
  protected volatile Boolean iManagestock = null;

  public Boolean getManagestock()
  {
    return iManagestock;
  }

  public void setManagestock(Boolean value)
  {
    Boolean lValue = iManagestock;
    if (beforeSet(Article.class, "managestock", lValue, value)) afterSet("managestock", lValue, iManagestock = value);
  }

  @Column(name="opweb")
  protected volatile Boolean iOpweb = null;

  public Boolean getOpweb()
  {
    return iOpweb;
  }

  public void setOpweb(Boolean value)
  {
    Boolean lValue = iOpweb;
    if (beforeSet(Article.class, "opweb", lValue, value)) afterSet("opweb", lValue, iOpweb = value);
  }

  /**
   * Timestamp columns; both getters return a copy while both setters keep the caller's own
   * Calendar object.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="opwebdate")
  protected volatile java.util.Calendar iOpwebdate = null;

  public java.util.Calendar getOpwebdate()
  {
    return (iOpwebdate==null)?null:(java.util.Calendar)iOpwebdate.clone();
  }

  public void setOpwebdate(java.util.Calendar value)
  {
    java.util.Calendar lValue = iOpwebdate;
    if (beforeSet(Article.class, "opwebdate", lValue, value)) afterSet("opwebdate", lValue, iOpwebdate = value);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name="opwebshop")
  protected volatile java.util.Calendar iOpwebshop = null;

  public java.util.Calendar getOpwebshop()
  {
    return (iOpwebshop==null)?null:(java.util.Calendar)iOpwebshop.clone();
  }

  public void setOpwebshop(java.util.Calendar value)
  {
    java.util.Calendar lValue = iOpwebshop;
    if (beforeSet(Article.class, "opwebshop", lValue, value)) afterSet("opwebshop", lValue, iOpwebshop = value);
  }

  /**
   * A second, separate link to Articletype in column printcost_articletypenr; its setter updates
   * no list on the type, so it does not appear among the type's articles.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Articletype.class)
  @JoinColumn(name="printcost_articletypenr")
  protected volatile nl.zentator.bm.Articletype iPrintcostArticletype = null;

  public nl.zentator.bm.Articletype getPrintcostArticletype()
  {
    return _persistence_get_iPrintcostArticletype();
  }

  public void setPrintcostArticletype(nl.zentator.bm.Articletype value)
  {
    nl.zentator.bm.Articletype lValue = getPrintcostArticletype();
    if (!beforeSet(Article.class, "printcostArticletype", lValue, value)) return;
    _persistence_set_iPrintcostArticletype(value);
    afterSet("printcostArticletype", lValue, value);
  }

  @Column(name="sellingprice")
  protected volatile BigDecimal iSellingprice = null;

  public BigDecimal getSellingprice()
  {
    return iSellingprice;
  }

  public void setSellingprice(BigDecimal value)
  {
    BigDecimal lValue = iSellingprice;
    if (beforeSet(Article.class, "sellingprice", lValue, value)) afterSet("sellingprice", lValue, iSellingprice = value);
  }

  @Column(name="webshopprice")
  protected volatile BigDecimal iWebshopprice = null;

  public BigDecimal getWebshopprice()
  {
    return iWebshopprice;
  }

  public void setWebshopprice(BigDecimal value)
  {
    BigDecimal lValue = iWebshopprice;
    if (beforeSet(Article.class, "webshopprice", lValue, value)) afterSet("webshopprice", lValue, iWebshopprice = value);
  }

  @Column(name="weight")
  protected volatile BigDecimal iWeight = null;

  public BigDecimal getWeight()
  {
    return iWeight;
  }

  public void setWeight(BigDecimal value)
  {
    BigDecimal lValue = iWeight;
    if (beforeSet(Article.class, "weight", lValue, value)) afterSet("weight", lValue, iWeight = value);
  }

  @Column(name="width")
  protected volatile BigInteger iWidth = null;

  public BigInteger getWidth()
  {
    return iWidth;
  }

  public void setWidth(BigInteger value)
  {
    BigInteger lValue = iWidth;
    if (beforeSet(Article.class, "width", lValue, value)) afterSet("width", lValue, iWidth = value);
  }

  /**
   * Holder object for the lazy price-group link, kept in step with iArticlepricegroup by the four
   * accessors below; the other three links use the same scheme.
   */
  protected WeavedAttributeValueHolderInterface _persistence_iArticlepricegroup_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticlepricegroup_vh()
  {
    return _persistence_iArticlepricegroup_vh = _persistence_vh(_persistence_iArticlepricegroup_vh, iArticlepricegroup, true);
  }

  public void _persistence_set_iArticlepricegroup_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticlepricegroup_vh = value;
    // An unloaded holder clears the field, so the next read goes through the holder instead of
    // using an outdated object.
    iArticlepricegroup = value.isInstantiated() ? (nl.zentator.bm.ArticlePricegroup)value.getValue() : null;
  }

  public nl.zentator.bm.ArticlePricegroup _persistence_get_iArticlepricegroup()
  {
    // One expression refreshes the holder, reads its value and caches it in iArticlepricegroup.
    return iArticlepricegroup = (nl.zentator.bm.ArticlePricegroup)(_persistence_iArticlepricegroup_vh = _persistence_vh(_persistence_iArticlepricegroup_vh, iArticlepricegroup, false)).getValue();
  }

  /**
   * Updates field and holder only, without beforeSet, afterSet or any inverse list.
   */
  public void _persistence_set_iArticlepricegroup(nl.zentator.bm.ArticlePricegroup value)
  {
    (_persistence_iArticlepricegroup_vh = _persistence_vh(_persistence_iArticlepricegroup_vh, iArticlepricegroup, false)).setValue(iArticlepricegroup = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iArticletype_vh()
  {
    return _persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, true);
  }

  public void _persistence_set_iArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticletype_vh = value;
    iArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  public nl.zentator.bm.Articletype _persistence_get_iArticletype()
  {
    return iArticletype = (nl.zentator.bm.Articletype)(_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).getValue();
  }

  public void _persistence_set_iArticletype(nl.zentator.bm.Articletype value)
  {
    (_persistence_iArticletype_vh = _persistence_vh(_persistence_iArticletype_vh, iArticletype, false)).setValue(iArticletype = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iLastSupplierRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iLastSupplierRelation_vh()
  {
    return _persistence_iLastSupplierRelation_vh = _persistence_vh(_persistence_iLastSupplierRelation_vh, iLastSupplierRelation, true);
  }

  public void _persistence_set_iLastSupplierRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iLastSupplierRelation_vh = value;
    iLastSupplierRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iLastSupplierRelation()
  {
    return iLastSupplierRelation = (nl.zentator.bm.Relation)(_persistence_iLastSupplierRelation_vh = _persistence_vh(_persistence_iLastSupplierRelation_vh, iLastSupplierRelation, false)).getValue();
  }

  public void _persistence_set_iLastSupplierRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iLastSupplierRelation_vh = _persistence_vh(_persistence_iLastSupplierRelation_vh, iLastSupplierRelation, false)).setValue(iLastSupplierRelation = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iPrintcostArticletype_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iPrintcostArticletype_vh()
  {
    return _persistence_iPrintcostArticletype_vh = _persistence_vh(_persistence_iPrintcostArticletype_vh, iPrintcostArticletype, true);
  }

  public void _persistence_set_iPrintcostArticletype_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iPrintcostArticletype_vh = value;
    iPrintcostArticletype = value.isInstantiated() ? (nl.zentator.bm.Articletype)value.getValue() : null;
  }

  public nl.zentator.bm.Articletype _persistence_get_iPrintcostArticletype()
  {
    // Reads through the holder like the other links, so getPrintcostArticletype returns the loaded
    // type even when the field is still null.
    return iPrintcostArticletype = (nl.zentator.bm.Articletype)(_persistence_iPrintcostArticletype_vh = _persistence_vh(_persistence_iPrintcostArticletype_vh, iPrintcostArticletype, false)).getValue();
  }

  public void _persistence_set_iPrintcostArticletype(nl.zentator.bm.Articletype value)
  {
    (_persistence_iPrintcostArticletype_vh = _persistence_vh(_persistence_iPrintcostArticletype_vh, iPrintcostArticletype, false)).setValue(iPrintcostArticletype = value);
  }

  /**
   * Inverse side of the link owned by Article2Articlecat's iArticle field; changes only reach the
   * database through setArticle on the element, which the add and remove methods below call.
   */
  @OneToMany(mappedBy="iArticle", targetEntity=nl.zentator.bm.Article2Articlecat.class)
  protected volatile List<nl.zentator.bm.Article2Articlecat> iArticle2ArticlecatsWhereIAmArticle = new java.util.ArrayList<nl.zentator.bm.Article2Articlecat>();

  public List<nl.zentator.bm.Article2Articlecat> getArticle2ArticlecatsWhereIAmArticle()
  {
    return new java.util.ArrayList<nl.zentator.bm.Article2Articlecat>(iArticle2ArticlecatsWhereIAmArticle); // a copy: callers unlink elements while iterating
  }

  public void addArticle2ArticlecatsWhereIAmArticle(nl.zentator.bm.Article2Articlecat value)
  {
    // A second add of the same element returns here, so the list holds no duplicates and
    // setArticle is not called again.
    if (iArticle2ArticlecatsWhereIAmArticle.contains(value)) return;
    iArticle2ArticlecatsWhereIAmArticle.add(value);
    // Sets the owning side on the element so it matches the list just updated.
    value.setArticle((nl.zentator.bm.Article)this);
  }

  public void removeArticle2ArticlecatsWhereIAmArticle(nl.zentator.bm.Article2Articlecat value)
  {
    // remove returns false when the element is not in the list, and then nothing else changes.
    if (!iArticle2ArticlecatsWhereIAmArticle.remove(value)) return;
    // Clears the link only if the element still points to this article; if it has already been
    // moved to article B, removing it from this list must not detach it from B.
    if (value.getArticle() == this) value.setArticle(null);
  }

  /**
   * Inverse list of Article2Storage rows owned by their iArticle field; add and remove follow the
   * same rules as the category list above.
   */
  @OneToMany(mappedBy="iArticle", targetEntity=nl.zentator.bm.Article2Storage.class)
  protected volatile List<nl.zentator.bm.Article2Storage> iArticle2StoragesWhereIAmArticle = new java.util.ArrayList<nl.zentator.bm.Article2Storage>();

  public List<nl.zentator.bm.Article2Storage> getArticle2StoragesWhereIAmArticle()
  {
    return new java.util.ArrayList<nl.zentator.bm.Article2Storage>(iArticle2StoragesWhereIAmArticle); // a copy: callers unlink elements while iterating
  }

  public void addArticle2StoragesWhereIAmArticle(nl.zentator.bm.Article2Storage value)
  {
    if (iArticle2StoragesWhereIAmArticle.contains(value)) return;
    iArticle2StoragesWhereIAmArticle.add(value);
    value.setArticle((nl.zentator.bm.Article)this);
  }

  public void removeArticle2StoragesWhereIAmArticle(nl.zentator.bm.Article2Storage value)
  {
    if (!iArticle2StoragesWhereIAmArticle.remove(value)) return;
    if (value.getArticle() == this) value.setArticle(null);
  }

  /**
   * Inverse list of Articlealias rows, kept by the same add and remove rules.
   */
  @OneToMany(mappedBy="iArticle", targetEntity=nl.zentator.bm.Articlealias.class)
  protected volatile List<nl.zentator.bm.Articlealias> iArticlealiasesWhereIAmArticle = new java.util.ArrayList<nl.zentator.bm.Articlealias>();

  public List<nl.zentator.bm.Articlealias> getArticlealiasesWhereIAmArticle()
  {
    return new java.util.ArrayList<nl.zentator.bm.Articlealias>(iArticlealiasesWhereIAmArticle); // a copy: callers unlink elements while iterating
  }

  public void addArticlealiasesWhereIAmArticle(nl.zentator.bm.Articlealias value)
  {
    if (iArticlealiasesWhereIAmArticle.contains(value)) return;
    iArticlealiasesWhereIAmArticle.add(value);
    value.setArticle((nl.zentator.bm.Article)this);
  }

  public void removeArticlealiasesWhereIAmArticle(nl.zentator.bm.Articlealias value)
  {
    if (!iArticlealiasesWhereIAmArticle.remove(value)) return;
    if (value.getArticle() == this) value.setArticle(null);
  }

  /**
   * Inverse list of LicenseGroupArticle rows, kept by the same add and remove rules.
   */
  @OneToMany(mappedBy="iArticle", targetEntity=nl.zentator.bm.LicenseGroupArticle.class)
  protected volatile List<nl.zentator.bm.LicenseGroupArticle> iLicenseGroupArticlesWhereIAmArticle = new java.util.ArrayList<nl.zentator.bm.LicenseGroupArticle>();

  public List<nl.zentator.bm.LicenseGroupArticle> getLicenseGroupArticlesWhereIAmArticle()
  {
    return new java.util.ArrayList<nl.zentator.bm.LicenseGroupArticle>(iLicenseGroupArticlesWhereIAmArticle); // a copy: callers unlink elements while iterating
  }

  public void addLicenseGroupArticlesWhereIAmArticle(nl.zentator.bm.LicenseGroupArticle value)
  {
    if (iLicenseGroupArticlesWhereIAmArticle.contains(value)) return;
    iLicenseGroupArticlesWhereIAmArticle.add(value);
    value.setArticle((nl.zentator.bm.Article)this);
  }

  public void removeLicenseGroupArticlesWhereIAmArticle(nl.zentator.bm.LicenseGroupArticle value)
  {
    if (!iLicenseGroupArticlesWhereIAmArticle.remove(value)) return;
    if (value.getArticle() == this) value.setArticle(null);
  }

  /**
   * Version counter that JPA checks and raises on each update, starting from 0; there is no setter
   * for it.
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
   * Starts as the time this object was created in memory, until a load or setDwhmodified replaces
   * it.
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
    if (beforeSet(Article.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Article.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  /**
   * Returns null when no EntityManager is found; otherwise the query compares the mapped field
   * iArticlenr, not the column name, with the bound parameter.
   */
  public static nl.zentator.bm.Article findByArticlenr(BigInteger articlenr)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    return (nl.zentator.bm.Article)JpaUtil.getSingleResultOrNull(lEntityManager.createQuery("select t from Article t where t.iArticlenr = :articlenr").setParameter("articlenr", articlenr));
  }

  /**
   * Looks the row up by primary key through EntityManager.find, which gives null when no row
   * exists, so a missing article and a missing EntityManager both yield null.
   */
  public static nl.zentator.bm.Article findByPK(BigInteger value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    nl.zentator.bm.Article lEntity = lEntityManager.find(nl.zentator.bm.Article.class, value);
    return lEntity;
  }

  /**
   * The new article has no articlenr, so persisting it takes a fresh number, and it gets its own
   * version counter and dwhmodified from the field initialisers.
   */
  public nl.zentator.bm.Article cloneShallow()
  {
    nl.zentator.bm.Article lNew = new nl.zentator.bm.Article();
    shallowCopy((nl.zentator.bm.Article)this, lNew);
    return lNew;
  }

  /**
   * Goes through the setter, so beforeSet can still refuse to clear the link.
   */
  public void resetLastSupplierRelation()
  {
    setLastSupplierRelation(null);
  }

  /**
   * Copies every column and each of the four links through the setters, so beforeSet and afterSet
   * run on the copy; key, version, the two audit fields and the four lists are not copied.
   */
  public static void shallowCopy(nl.zentator.bm.Article original, nl.zentator.bm.Article copy)
  {
    copy.setActueel(original.getActueel());
    copy.setArticlecode(original.getArticlecode());
    copy.setArticlepricegroup(original.getArticlepricegroup());
    // Because it goes through setArticletype, the copy is also added to the type's article list.
    copy.setArticletype(original.getArticletype());
    copy.setDescription(original.getDescription());
    copy.setEan(original.getEan());
    copy.setInfo(original.getInfo());
    copy.setIsLandscape(original.getIsLandscape());
    // Links are shared, not duplicated: the copy refers to the same Relation, price group and type
    // objects as the original.
    copy.setLastSupplierRelation(original.getLastSupplierRelation());
    copy.setLength(original.getLength());
    copy.setManagestock(original.getManagestock());
    copy.setOpweb(original.getOpweb());
    // The getter returns a copy, so original and copy never share one Calendar object for these
    // dates.
    copy.setOpwebdate(original.getOpwebdate());
    copy.setOpwebshop(original.getOpwebshop());
    copy.setPrintcostArticletype(original.getPrintcostArticletype());
    copy.setSellingprice(original.getSellingprice());
    copy.setWebshopprice(original.getWebshopprice());
    copy.setWeight(original.getWeight());
    copy.setWidth(original.getWidth());
  }

  public static String translate(String id)
  {
    // Looks up the id for the concrete Article class rather than this generated superclass.
    return Internationalization.get().translate(nl.zentator.bm.Article.class, id);
  }
}
