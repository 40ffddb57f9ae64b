/*
 * Holds the persisted state of a relation as a JPA mapped superclass: scalar columns, eager
 * many-to-one references, one-to-many lists whose owning side is each child's iRelation field, and
 * static finders. Scalar and reference setters run the beforeSet/afterSet pair, and string setters
 * first turn "" into null. The add/remove methods call the child's setRelation, and
 * Rel2Relcat.setRelation calls them back; each list is updated before the child is told, so the
 * callback finds the work already done. The finders get an EntityManager from EntityManagerFinder
 * and return null when there is none.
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
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Relation (table relation): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relation extends AbstractBean<nl.zentator.bm.Relation> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relation>
{
  /**
   * The next key is read from the relationnr row of table sequence, and its seq_count is raised by
   * one per persist (allocationSize 1). Before persist the field is null.
   */
  @Id
  @GeneratedValue(generator="relation.relationnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation.relationnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationnr", nullable=false)
  protected volatile BigInteger iRelationnr = null;

  public BigInteger getRelationnr()
  {
    return iRelationnr;
  }

  public void setRelationnr(BigInteger value)
  {
    BigInteger lValue = iRelationnr;
    // The assignment sits inside afterSet's argument list, so it runs only when beforeSet returns
    // true; afterSet then receives the old value in lValue and the new one. Every setter in this
    // class uses this shape.
    if (beforeSet(Relation.class, "relationnr", lValue, value)) afterSet("relationnr", lValue, iRelationnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    // Null until the entity is persisted and the generator has assigned a key.
    return iRelationnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // The cast throws ClassCastException for any value that is not a BigInteger, such as a Long,
    // before any setter hook runs.
    setRelationnr((BigInteger)value);
  }

  /**
   * Boolean columns like this one stay null until set, so callers must allow for null as well as
   * true and false. Unboxing a null into a boolean throws NullPointerException.
   */
  @Column(name="allow_backorders")
  protected volatile Boolean iAllowBackorders = null;

  public Boolean getAllowBackorders()
  {
    return iAllowBackorders;
  }

  public void setAllowBackorders(Boolean value)
  {
    Boolean lValue = iAllowBackorders;
    if (beforeSet(Relation.class, "allowBackorders", lValue, value)) afterSet("allowBackorders", lValue, iAllowBackorders = value);
  }

  @Column(name="allow_buyorder")
  protected volatile Boolean iAllowBuyorder = null;

  public Boolean getAllowBuyorder()
  {
    return iAllowBuyorder;
  }

  public void setAllowBuyorder(Boolean value)
  {
    Boolean lValue = iAllowBuyorder;
    if (beforeSet(Relation.class, "allowBuyorder", lValue, value)) afterSet("allowBuyorder", lValue, iAllowBuyorder = value);
  }

  @Column(name="allow_sellorder")
  protected volatile Boolean iAllowSellorder = null;

  public Boolean getAllowSellorder()
  {
    return iAllowSellorder;
  }

  public void setAllowSellorder(Boolean value)
  {
    Boolean lValue = iAllowSellorder;
    if (beforeSet(Relation.class, "allowSellorder", lValue, value)) afterSet("allowSellorder", lValue, iAllowSellorder = value);
  }

  /**
   * Decimal columns are stored as given, with no scale or rounding applied here.
   */
  @Column(name="bez")
  protected volatile BigDecimal iBez = null;

  public BigDecimal getBez()
  {
    return iBez;
  }

  public void setBez(BigDecimal value)
  {
    BigDecimal lValue = iBez;
    if (beforeSet(Relation.class, "bez", lValue, value)) afterSet("bez", lValue, iBez = value);
  }

  @Column(name="bill_info")
  protected volatile String iBillInfo = null;

  public String getBillInfo()
  {
    return iBillInfo;
  }

  public void setBillInfo(String value)
  {
    // An empty string becomes null before the comparison, so setBillInfo("") on a field that is
    // already null passes null twice to beforeSet. A blank such as " " is kept.
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillInfo;
    if (beforeSet(Relation.class, "billInfo", lValue, value)) afterSet("billInfo", lValue, iBillInfo = value);
  }

  @Column(name="billprefix")
  protected volatile String iBillprefix = null;

  public String getBillprefix()
  {
    return iBillprefix;
  }

  public void setBillprefix(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iBillprefix;
    if (beforeSet(Relation.class, "billprefix", lValue, value)) afterSet("billprefix", lValue, iBillprefix = value);
  }

  /**
   * EAGER fetch loads the category together with the relation, so getBtw returns the field
   * directly, without the value-holder accessors that the lazy references of Rel2Relcat need.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Btwcategory.class)
  @JoinColumn(name="btwnr")
  protected volatile nl.zentator.bm.Btwcategory iBtw = null;

  public nl.zentator.bm.Btwcategory getBtw()
  {
    return iBtw;
  }

  public void setBtw(nl.zentator.bm.Btwcategory value)
  {
    nl.zentator.bm.Btwcategory lValue = getBtw();
    // Only this side changes; no list on the Btwcategory side is updated.
    if (beforeSet(Relation.class, "btw", lValue, value)) afterSet("btw", lValue, iBtw = value);
  }

  @Column(name="btwnummer")
  protected volatile String iBtwnummer = null;

  public String getBtwnummer()
  {
    return iBtwnummer;
  }

  public void setBtwnummer(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iBtwnummer;
    if (beforeSet(Relation.class, "btwnummer", lValue, value)) afterSet("btwnummer", lValue, iBtwnummer = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Currency.class)
  @JoinColumn(name="currencytablenr")
  protected volatile nl.zentator.bm.Currency iCurrency = null;

  public nl.zentator.bm.Currency getCurrency()
  {
    return iCurrency;
  }

  public void setCurrency(nl.zentator.bm.Currency value)
  {
    nl.zentator.bm.Currency lValue = getCurrency();
    if (beforeSet(Relation.class, "currency", lValue, value)) afterSet("currency", lValue, iCurrency = value);
  }

  /**
   * This delivery address is a separate eager reference. It does not feed the Address list below,
   * which is mapped from Address.iRelation.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Address.class)
  @JoinColumn(name="delivery_addressnr")
  protected volatile nl.zentator.bm.Address iDeliveryAddress = null;

  public nl.zentator.bm.Address getDeliveryAddress()
  {
    return iDeliveryAddress;
  }

  public void setDeliveryAddress(nl.zentator.bm.Address value)
  {
    nl.zentator.bm.Address lValue = getDeliveryAddress();
    if (beforeSet(Relation.class, "deliveryAddress", lValue, value)) afterSet("deliveryAddress", lValue, iDeliveryAddress = value);
  }

  /**
   * A self-reference: the target is another Relation row, found through delivery_relationnr.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="delivery_relationnr")
  protected volatile nl.zentator.bm.Relation iDeliveryRelation = null;

  public nl.zentator.bm.Relation getDeliveryRelation()
  {
    return iDeliveryRelation;
  }

  public void setDeliveryRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getDeliveryRelation();
    if (beforeSet(Relation.class, "deliveryRelation", lValue, value)) afterSet("deliveryRelation", lValue, iDeliveryRelation = value);
  }

  @Column(name="edifact_desadv_builder")
  protected volatile String iEdifactDesadvBuilder = null;

  public String getEdifactDesadvBuilder()
  {
    return iEdifactDesadvBuilder;
  }

  public void setEdifactDesadvBuilder(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iEdifactDesadvBuilder;
    if (beforeSet(Relation.class, "edifactDesadvBuilder", lValue, value)) afterSet("edifactDesadvBuilder", lValue, iEdifactDesadvBuilder = value);
  }

  @Column(name="edifact_invoic_builder")
  protected volatile String iEdifactInvoicBuilder = null;

  public String getEdifactInvoicBuilder()
  {
    return iEdifactInvoicBuilder;
  }

  public void setEdifactInvoicBuilder(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iEdifactInvoicBuilder;
    if (beforeSet(Relation.class, "edifactInvoicBuilder", lValue, value)) afterSet("edifactInvoicBuilder", lValue, iEdifactInvoicBuilder = value);
  }

  @Column(name="external_sellorder_pattern")
  protected volatile String iExternalSellorderPattern = null;

  public String getExternalSellorderPattern()
  {
    return iExternalSellorderPattern;
  }

  public void setExternalSellorderPattern(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iExternalSellorderPattern;
    if (beforeSet(Relation.class, "externalSellorderPattern", lValue, value)) afterSet("externalSellorderPattern", lValue, iExternalSellorderPattern = value);
  }

  @Column(name="grootboeknr")
  protected volatile BigInteger iGrootboeknr = null;

  public BigInteger getGrootboeknr()
  {
    return iGrootboeknr;
  }

  public void setGrootboeknr(BigInteger value)
  {
    BigInteger lValue = iGrootboeknr;
    if (beforeSet(Relation.class, "grootboeknr", lValue, value)) afterSet("grootboeknr", lValue, iGrootboeknr = value);
  }

  /**
   * rememberAtLoadTimeValues also copies this value into iIsreinders_atLoadTime, so comparing the
   * two shows whether it changed after that snapshot.
   */
  @Column(name="isreinders")
  protected volatile Boolean iIsreinders = null;

  public Boolean getIsreinders()
  {
    return iIsreinders;
  }

  public void setIsreinders(Boolean value)
  {
    Boolean lValue = iIsreinders;
    if (beforeSet(Relation.class, "isreinders", lValue, value)) afterSet("isreinders", lValue, iIsreinders = value);
  }

  @Column(name="istransport")
  protected volatile Boolean iIstransport = null;

  public Boolean getIstransport()
  {
    return iIstransport;
  }

  public void setIstransport(Boolean value)
  {
    Boolean lValue = iIstransport;
    if (beforeSet(Relation.class, "istransport", lValue, value)) afterSet("istransport", lValue, iIstransport = value);
  }

  @Column(name="name")
  protected volatile String iName = null;

  public String getName()
  {
    return iName;
  }

  public void setName(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iName;
    if (beforeSet(Relation.class, "name", lValue, value)) afterSet("name", lValue, iName = value);
  }

  @Column(name="rabatt")
  protected volatile BigDecimal iRabatt = null;

  public BigDecimal getRabatt()
  {
    return iRabatt;
  }

  public void setRabatt(BigDecimal value)
  {
    BigDecimal lValue = iRabatt;
    if (beforeSet(Relation.class, "rabatt", lValue, value)) afterSet("rabatt", lValue, iRabatt = value);
  }

  /**
   * Unlike the other eager references, this one is bidirectional: setRelationgroup also updates
   * the group's list of relations.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relationgroup.class)
  @JoinColumn(name="relationgroupnr")
  protected volatile nl.zentator.bm.Relationgroup iRelationgroup = null;

  public nl.zentator.bm.Relationgroup getRelationgroup()
  {
    return iRelationgroup;
  }

  public void setRelationgroup(nl.zentator.bm.Relationgroup value)
  {
    nl.zentator.bm.Relationgroup lValue = getRelationgroup();
    if (!beforeSet(Relation.class, "relationgroup", lValue, value)) return;
    // The field is assigned before either group is told, so the old group, when asked to remove
    // this relation, already sees the new group through getRelationgroup().
    iRelationgroup = value;
    if (lValue != null) lValue.removeRelationsWhereIAmRelationgroup((nl.zentator.bm.Relation)this);
    if (value != null) value.addRelationsWhereIAmRelationgroup((nl.zentator.bm.Relation)this);
    afterSet("relationgroup", lValue, value);
  }

  @Column(name="relationnr2")
  protected volatile BigInteger iRelationnr2 = null;

  public BigInteger getRelationnr2()
  {
    return iRelationnr2;
  }

  public void setRelationnr2(BigInteger value)
  {
    BigInteger lValue = iRelationnr2;
    if (beforeSet(Relation.class, "relationnr2", lValue, value)) afterSet("relationnr2", lValue, iRelationnr2 = value);
  }

  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Countrycodetable.class)
  @JoinColumn(name="report_countrycodenr")
  protected volatile nl.zentator.bm.Countrycodetable iReportCountrycode = null;

  public nl.zentator.bm.Countrycodetable getReportCountrycode()
  {
    return iReportCountrycode;
  }

  public void setReportCountrycode(nl.zentator.bm.Countrycodetable value)
  {
    nl.zentator.bm.Countrycodetable lValue = getReportCountrycode();
    if (beforeSet(Relation.class, "reportCountrycode", lValue, value)) afterSet("reportCountrycode", lValue, iReportCountrycode = value);
  }

  @Column(name="sellorder_state20_allowed")
  protected volatile Boolean iSellorderState20Allowed = null;

  public Boolean getSellorderState20Allowed()
  {
    return iSellorderState20Allowed;
  }

  public void setSellorderState20Allowed(Boolean value)
  {
    Boolean lValue = iSellorderState20Allowed;
    if (beforeSet(Relation.class, "sellorderState20Allowed", lValue, value)) afterSet("sellorderState20Allowed", lValue, iSellorderState20Allowed = value);
  }

  @Column(name="skonto")
  protected volatile BigDecimal iSkonto = null;

  public BigDecimal getSkonto()
  {
    return iSkonto;
  }

  public void setSkonto(BigDecimal value)
  {
    BigDecimal lValue = iSkonto;
    if (beforeSet(Relation.class, "skonto", lValue, value)) afterSet("skonto", lValue, iSkonto = value);
  }

  @Column(name="skontodagen")
  protected volatile BigInteger iSkontodagen = null;

  public BigInteger getSkontodagen()
  {
    return iSkontodagen;
  }

  public void setSkontodagen(BigInteger value)
  {
    BigInteger lValue = iSkontodagen;
    if (beforeSet(Relation.class, "skontodagen", lValue, value)) afterSet("skontodagen", lValue, iSkontodagen = value);
  }

  @Column(name="tobepaidwithin")
  protected volatile BigInteger iTobepaidwithin = null;

  public BigInteger getTobepaidwithin()
  {
    return iTobepaidwithin;
  }

  public void setTobepaidwithin(BigInteger value)
  {
    BigInteger lValue = iTobepaidwithin;
    if (beforeSet(Relation.class, "tobepaidwithin", lValue, value)) afterSet("tobepaidwithin", lValue, iTobepaidwithin = value);
  }

  @Column(name="use_pricerules")
  protected volatile Boolean iUsePricerules = null;

  public Boolean getUsePricerules()
  {
    return iUsePricerules;
  }

  public void setUsePricerules(Boolean value)
  {
    Boolean lValue = iUsePricerules;
    if (beforeSet(Relation.class, "usePricerules", lValue, value)) afterSet("usePricerules", lValue, iUsePricerules = value);
  }

  /**
   * Another self-reference. It is loaded eagerly like the others and set without touching any
   * inverse list.
   */
  @ManyToOne(fetch=FetchType.EAGER, targetEntity=nl.zentator.bm.Relation.class)
  @JoinColumn(name="zentator_relationnr")
  protected volatile nl.zentator.bm.Relation iZentatorRelation = null;

  public nl.zentator.bm.Relation getZentatorRelation()
  {
    return iZentatorRelation;
  }

  public void setZentatorRelation(nl.zentator.bm.Relation value)
  {
    nl.zentator.bm.Relation lValue = getZentatorRelation();
    if (beforeSet(Relation.class, "zentatorRelation", lValue, value)) afterSet("zentatorRelation", lValue, iZentatorRelation = value);
  }

  /**
   * mappedBy makes Address.iRelation the owning side. JPA writes the foreign key only from that
   * side, so adding to this list alone changes nothing in the database; the add method below
   * therefore also calls setRelation. A loaded relation gets this list filled by the provider,
   * while a new one starts empty.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Address.class)
  protected volatile List<nl.zentator.bm.Address> iAddressesWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Address>();

  public List<nl.zentator.bm.Address> getAddressesWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Address>(iAddressesWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addAddressesWhereIAmRelation(nl.zentator.bm.Address value)
  {
    // The contains check makes a duplicate add a no-op. It also ends the exchange when a child's
    // setRelation calls back into add for an address that is already listed.
    if (iAddressesWhereIAmRelation.contains(value)) return;
    iAddressesWhereIAmRelation.add(value);
    // Setting the owning side is what makes the link persist. It is done after the add, so a
    // callback into add finds the address already listed.
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeAddressesWhereIAmRelation(nl.zentator.bm.Address value)
  {
    // ArrayList.remove returns false when the address is absent, so removing an address that is
    // not listed does nothing. A setRelation(null) callback that reaches this method again also
    // stops here.
    if (!iAddressesWhereIAmRelation.remove(value)) return;
    // The identity check clears the address's link only while it still points here. If setRelation
    // has already moved it to another relation, that new link is left intact.
    if (value.getRelation() == this) value.setRelation(null);
  }

  /**
   * Article aliases follow the same pairing as addresses: add lists the alias and then sets its
   * relation, and remove unlists it and clears the link only if it still points here.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Articlealias.class)
  protected volatile List<nl.zentator.bm.Articlealias> iArticlealiassWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Articlealias>();

  public List<nl.zentator.bm.Articlealias> getArticlealiassWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Articlealias>(iArticlealiassWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addArticlealiassWhereIAmRelation(nl.zentator.bm.Articlealias value)
  {
    if (iArticlealiassWhereIAmRelation.contains(value)) return;
    iArticlealiassWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeArticlealiassWhereIAmRelation(nl.zentator.bm.Articlealias value)
  {
    if (!iArticlealiassWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  /**
   * Contacts are paired the same way. The getter's copy is shallow, so changing a contact taken
   * from it changes the listed one.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Contact.class)
  protected volatile List<nl.zentator.bm.Contact> iContactsWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Contact>();

  public List<nl.zentator.bm.Contact> getContactsWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Contact>(iContactsWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addContactsWhereIAmRelation(nl.zentator.bm.Contact value)
  {
    if (iContactsWhereIAmRelation.contains(value)) return;
    iContactsWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeContactsWhereIAmRelation(nl.zentator.bm.Contact value)
  {
    if (!iContactsWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  /**
   * Rel2Relcat is the child whose setter is shown: setRelation(R) on a link assigns its field,
   * asks the old relation to remove it, and then calls R.addRel2RelcatsWhereIAmRelation.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Rel2Relcat.class)
  protected volatile List<nl.zentator.bm.Rel2Relcat> iRel2RelcatsWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Rel2Relcat>();

  public List<nl.zentator.bm.Rel2Relcat> getRel2RelcatsWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Rel2Relcat>(iRel2RelcatsWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRel2RelcatsWhereIAmRelation(nl.zentator.bm.Rel2Relcat value)
  {
    if (iRel2RelcatsWhereIAmRelation.contains(value)) return;
    // Trace: add(x) lists x, then x.setRelation(this) assigns x's field; if that reaches this add
    // again, it stops at the contains check, so x appears once.
    iRel2RelcatsWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRel2RelcatsWhereIAmRelation(nl.zentator.bm.Rel2Relcat value)
  {
    // Trace: remove(x) unlists x, then x.setRelation(null) calls this remove again, which finds x
    // gone and returns, ending the exchange.
    if (!iRel2RelcatsWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  /**
   * Relation articles, article types and price rules are each kept in their own list under this
   * same add/remove contract.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.RelationArticle.class)
  protected volatile List<nl.zentator.bm.RelationArticle> iRelationArticlesWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.RelationArticle>();

  public List<nl.zentator.bm.RelationArticle> getRelationArticlesWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationArticle>(iRelationArticlesWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationArticlesWhereIAmRelation(nl.zentator.bm.RelationArticle value)
  {
    if (iRelationArticlesWhereIAmRelation.contains(value)) return;
    iRelationArticlesWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationArticlesWhereIAmRelation(nl.zentator.bm.RelationArticle value)
  {
    if (!iRelationArticlesWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.RelationArticletype.class)
  protected volatile List<nl.zentator.bm.RelationArticletype> iRelationArticletypesWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.RelationArticletype>();

  public List<nl.zentator.bm.RelationArticletype> getRelationArticletypesWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationArticletype>(iRelationArticletypesWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationArticletypesWhereIAmRelation(nl.zentator.bm.RelationArticletype value)
  {
    if (iRelationArticletypesWhereIAmRelation.contains(value)) return;
    iRelationArticletypesWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationArticletypesWhereIAmRelation(nl.zentator.bm.RelationArticletype value)
  {
    if (!iRelationArticletypesWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.RelationPricerule.class)
  protected volatile List<nl.zentator.bm.RelationPricerule> iRelationPricerulesWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.RelationPricerule>();

  public List<nl.zentator.bm.RelationPricerule> getRelationPricerulesWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationPricerule>(iRelationPricerulesWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationPricerulesWhereIAmRelation(nl.zentator.bm.RelationPricerule value)
  {
    if (iRelationPricerulesWhereIAmRelation.contains(value)) return;
    iRelationPricerulesWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationPricerulesWhereIAmRelation(nl.zentator.bm.RelationPricerule value)
  {
    if (!iRelationPricerulesWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  /**
   * Production-order activities, stand exceptions, stands and Relationtel rows repeat the same
   * pattern.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.RelationProductionorderActivity.class)
  protected volatile List<nl.zentator.bm.RelationProductionorderActivity> iRelationProductionorderActivitysWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.RelationProductionorderActivity>();

  public List<nl.zentator.bm.RelationProductionorderActivity> getRelationProductionorderActivitysWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationProductionorderActivity>(iRelationProductionorderActivitysWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationProductionorderActivitysWhereIAmRelation(nl.zentator.bm.RelationProductionorderActivity value)
  {
    if (iRelationProductionorderActivitysWhereIAmRelation.contains(value)) return;
    iRelationProductionorderActivitysWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationProductionorderActivitysWhereIAmRelation(nl.zentator.bm.RelationProductionorderActivity value)
  {
    if (!iRelationProductionorderActivitysWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.RelationStandException.class)
  protected volatile List<nl.zentator.bm.RelationStandException> iRelationStandExceptionsWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.RelationStandException>();

  public List<nl.zentator.bm.RelationStandException> getRelationStandExceptionsWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationStandException>(iRelationStandExceptionsWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationStandExceptionsWhereIAmRelation(nl.zentator.bm.RelationStandException value)
  {
    if (iRelationStandExceptionsWhereIAmRelation.contains(value)) return;
    iRelationStandExceptionsWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationStandExceptionsWhereIAmRelation(nl.zentator.bm.RelationStandException value)
  {
    if (!iRelationStandExceptionsWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Relationstand.class)
  protected volatile List<nl.zentator.bm.Relationstand> iRelationstandsWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Relationstand>();

  public List<nl.zentator.bm.Relationstand> getRelationstandsWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Relationstand>(iRelationstandsWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationstandsWhereIAmRelation(nl.zentator.bm.Relationstand value)
  {
    if (iRelationstandsWhereIAmRelation.contains(value)) return;
    iRelationstandsWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationstandsWhereIAmRelation(nl.zentator.bm.Relationstand value)
  {
    if (!iRelationstandsWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Relationtel.class)
  protected volatile List<nl.zentator.bm.Relationtel> iRelationtelsWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Relationtel>();

  public List<nl.zentator.bm.Relationtel> getRelationtelsWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Relationtel>(iRelationtelsWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  public void addRelationtelsWhereIAmRelation(nl.zentator.bm.Relationtel value)
  {
    if (iRelationtelsWhereIAmRelation.contains(value)) return;
    iRelationtelsWhereIAmRelation.add(value);
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeRelationtelsWhereIAmRelation(nl.zentator.bm.Relationtel value)
  {
    if (!iRelationtelsWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  /**
   * Sell orders have both the in-memory list and a database finder.
   */
  @OneToMany(mappedBy="iRelation", targetEntity=nl.zentator.bm.Sellorder.class)
  protected volatile List<nl.zentator.bm.Sellorder> iSellordersWhereIAmRelation = new java.util.ArrayList<nl.zentator.bm.Sellorder>();

  public List<nl.zentator.bm.Sellorder> getSellordersWhereIAmRelation()
  {
    return new java.util.ArrayList<nl.zentator.bm.Sellorder>(iSellordersWhereIAmRelation); // a copy: callers unlink elements while iterating
  }

  /**
   * getResultList returns a raw List, hence the suppressed unchecked warning.
   */
  @SuppressWarnings("unchecked")
  public List<nl.zentator.bm.Sellorder> findSellordersWhereIAmRelation()
  {
    // EntityManagerFinder.find can give null. The method then returns null, not an empty list, so
    // callers must test for null.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // The JPQL compares each Sellorder's iRelation with this entity, so the result comes through
    // the EntityManager instead of from iSellordersWhereIAmRelation. The field name iRelation is
    // used because the mapping uses field access.
    return lEntityManager.createQuery("select t from Sellorder t where t.iRelation = :value").setParameter("value", this).getResultList();
  }

  public void addSellordersWhereIAmRelation(nl.zentator.bm.Sellorder value)
  {
    if (iSellordersWhereIAmRelation.contains(value)) return;
    iSellordersWhereIAmRelation.add(value);
    // value must not be null, since setRelation is called on it.
    value.setRelation((nl.zentator.bm.Relation)this);
  }

  public void removeSellordersWhereIAmRelation(nl.zentator.bm.Sellorder value)
  {
    if (!iSellordersWhereIAmRelation.remove(value)) return;
    if (value.getRelation() == this) value.setRelation(null);
  }

  @Transient
  protected transient Boolean iIsreinders_atLoadTime = null;

  @Override
  public void rememberAtLoadTimeValues()
  {
    // The base class's snapshot runs first, then this class adds its own field.
    super.rememberAtLoadTimeValues();
    iIsreinders_atLoadTime = getIsreinders();
  }

  /**
   * The provider raises this version on each update and fails an update whose version no longer
   * matches the row. The field starts at 0 for a new object.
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
    // A clone is returned, so callers can change the Calendar they get without altering the stored
    // timestamp. A null field gives null.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    // The given Calendar is stored as is, not cloned, so the caller's instance becomes the field's
    // value.
    if (beforeSet(Relation.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relation.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Relation> findAllOrderedBy(String orderedBy)
  {
    // Without an EntityManager the finder returns null.
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // A null orderedBy gives "select t from Relation t"; "iName" gives "select t from Relation t
    // order by t.iName". The text is appended unchanged, so it must name a mapped field.
    return lEntityManager.createQuery("select t from Relation t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  public static nl.zentator.bm.Relation findByPK(Number value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // The number is converted through its decimal text: Integer 42 becomes "42" and then
    // BigInteger 42. A Double 4.0 gives "4.0", which makes the BigInteger constructor throw
    // NumberFormatException. A null value is passed on as a null key.
    nl.zentator.bm.Relation lEntity = lEntityManager.find(nl.zentator.bm.Relation.class, (value==null)?null:new BigInteger(value.toString()));
    return lEntity;
  }

  public static String translate(String id)
  {
    // Looks up the text for id with Relation as the context class.
    return Internationalization.get().translate(nl.zentator.bm.Relation.class, id);
  }
}
