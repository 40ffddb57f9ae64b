/*
 * Maps table retour_line onto nl.zentator.bm.RetourLine: a table-generated key, an amount, a scan
 * string, and three lazily loaded many-to-one links to Article, Retour and Standassign, plus a
 * lock counter and audit columns. Scalar setters run beforeSet and assign inside the afterSet call
 * only when it agrees. Each link has a value holder with accessors that keep the raw field and the
 * holder in step, and the public getters and setters go through those accessors. setRetour also
 * updates the Retour's line list, while setArticle and setStandassign change only this side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity RetourLine (table retour_line): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RetourLine extends AbstractBean<nl.zentator.bm.RetourLine> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RetourLine>
{
  /**
   * Keys come from the sequence-table row retour_linenr, one increment of seq_count per insert,
   * starting at 1.
   */
  @Id
  @GeneratedValue(generator="retour_line.retour_linenr", strategy=GenerationType.TABLE)
  @TableGenerator(name="retour_line.retour_linenr", table="sequence", pkColumnName="seq_name", pkColumnValue="retour_linenr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="retour_linenr", nullable=false)
  protected volatile BigInteger iRetourLinenr = null;

  public BigInteger getRetourLinenr()
  {
    return iRetourLinenr;
  }

  public void setRetourLinenr(BigInteger value)
  {
    BigInteger lValue = iRetourLinenr;
    // The property name passed to beforeSet and afterSet is retourLinenr, matching the getter
    // rather than the column name retour_linenr.
    if (beforeSet(RetourLine.class, "retourLinenr", lValue, value)) afterSet("retourLinenr", lValue, iRetourLinenr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRetourLinenr;
  }

  /**
   * Untyped key entry point. It casts to BigInteger, so other types throw, and then goes through
   * the checked setter.
   */
  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRetourLinenr((BigInteger)value);
  }

  /**
   * Nullable BigInteger, so an amount left unset stays null rather than zero.
   */
  @Column(name="amount")
  protected volatile BigInteger iAmount = null;

  public BigInteger getAmount()
  {
    return iAmount;
  }

  public void setAmount(BigInteger value)
  {
    BigInteger lValue = iAmount;
    if (beforeSet(RetourLine.class, "amount", lValue, value)) afterSet("amount", lValue, iAmount = value);
  }

  /**
   * Foreign key articlenr, loaded lazily. Use getArticle to get the loaded value instead of
   * reading iArticle directly.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Article.class)
  @JoinColumn(name="articlenr")
  protected volatile nl.zentator.bm.Article iArticle = null;

  public nl.zentator.bm.Article getArticle()
  {
    return _persistence_get_iArticle();
  }

  /**
   * Reads the old article through getArticle so beforeSet sees the loaded value, then writes field
   * and holder via _persistence_set_iArticle.
   */
  public void setArticle(nl.zentator.bm.Article value)
  {
    nl.zentator.bm.Article lValue = getArticle();
    if (!beforeSet(RetourLine.class, "article", lValue, value)) return;
    _persistence_set_iArticle(value);
    afterSet("article", lValue, value);
  }

  /**
   * Owning side of Retour.iRetourLinesWhereIAmRetour: the retournr foreign key is stored from this
   * field.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Retour.class)
  @JoinColumn(name="retournr")
  protected volatile nl.zentator.bm.Retour iRetour = null;

  public nl.zentator.bm.Retour getRetour()
  {
    return _persistence_get_iRetour();
  }

  /**
   * Sets the own reference first, then leaves the old Retour's list and joins the new one, and
   * only then calls afterSet. If the old and new Retour are the same object, the line is removed
   * from that list and then added back.
   */
  public void setRetour(nl.zentator.bm.Retour value)
  {
    nl.zentator.bm.Retour lValue = getRetour();
    if (!beforeSet(RetourLine.class, "retour", lValue, value)) return;
    _persistence_set_iRetour(value);
    // Retour.removeRetourLinesWhereIAmRetour calls setRetour(null) only when getRetour still
    // returns that old Retour. Because the reference was already replaced, that call does not
    // reach back here.
    if (lValue != null) lValue.removeRetourLinesWhereIAmRetour((nl.zentator.bm.RetourLine)this);
    if (value != null) value.addRetourLinesWhereIAmRetour((nl.zentator.bm.RetourLine)this);
    afterSet("retour", lValue, value);
  }

  @Column(name="scan")
  protected volatile String iScan = null;

  public String getScan()
  {
    return iScan;
  }

  /**
   * Empty text is treated as no value, so setScan("") and setScan(null) both store null. With
   * iScan already null, beforeSet then receives null for both old and new.
   */
  public void setScan(String value)
  {
    if (value != null && value.length() == 0) value = null;
    String lValue = iScan;
    if (beforeSet(RetourLine.class, "scan", lValue, value)) afterSet("scan", lValue, iScan = value);
  }

  /**
   * Lazily loaded link through the standassignnr column, changed without touching any collection
   * on Standassign.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Standassign.class)
  @JoinColumn(name="standassignnr")
  protected volatile nl.zentator.bm.Standassign iStandassign = null;

  public nl.zentator.bm.Standassign getStandassign()
  {
    return _persistence_get_iStandassign();
  }

  public void setStandassign(nl.zentator.bm.Standassign value)
  {
    nl.zentator.bm.Standassign lValue = getStandassign();
    if (!beforeSet(RetourLine.class, "standassign", lValue, value)) return;
    _persistence_set_iStandassign(value);
    afterSet("standassign", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iArticle_vh;

  /**
   * Asks _persistence_vh for the holder, passing true, and keeps the result so later calls reuse
   * it.
   */
  public WeavedAttributeValueHolderInterface _persistence_get_iArticle_vh()
  {
    return _persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, true);
  }

  /**
   * Takes a holder from the persistence layer and copies its value into iArticle only if it is
   * instantiated, and otherwise sets null.
   */
  public void _persistence_set_iArticle_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iArticle_vh = value;
    iArticle = value.isInstantiated() ? (nl.zentator.bm.Article)value.getValue() : null;
  }

  /**
   * The read path behind getArticle: it fetches the holder with false and caches the holder's
   * value in iArticle.
   */
  public nl.zentator.bm.Article _persistence_get_iArticle()
  {
    return iArticle = (nl.zentator.bm.Article)(_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).getValue();
  }

  /**
   * Sets iArticle and the holder's value in one expression so the two cannot disagree.
   */
  public void _persistence_set_iArticle(nl.zentator.bm.Article value)
  {
    (_persistence_iArticle_vh = _persistence_vh(_persistence_iArticle_vh, iArticle, false)).setValue(iArticle = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRetour_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRetour_vh()
  {
    return _persistence_iRetour_vh = _persistence_vh(_persistence_iRetour_vh, iRetour, true);
  }

  /**
   * Same holder handling as for iArticle: an uninstantiated holder leaves iRetour null until
   * _persistence_get_iRetour reads it.
   */
  public void _persistence_set_iRetour_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRetour_vh = value;
    iRetour = value.isInstantiated() ? (nl.zentator.bm.Retour)value.getValue() : null;
  }

  public nl.zentator.bm.Retour _persistence_get_iRetour()
  {
    return iRetour = (nl.zentator.bm.Retour)(_persistence_iRetour_vh = _persistence_vh(_persistence_iRetour_vh, iRetour, false)).getValue();
  }

  /**
   * Updates iRetour and the holder together. setRetour relies on this to make the new Retour
   * visible before the collection calls.
   */
  public void _persistence_set_iRetour(nl.zentator.bm.Retour value)
  {
    (_persistence_iRetour_vh = _persistence_vh(_persistence_iRetour_vh, iRetour, false)).setValue(iRetour = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iStandassign_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iStandassign_vh()
  {
    return _persistence_iStandassign_vh = _persistence_vh(_persistence_iStandassign_vh, iStandassign, true);
  }

  /**
   * Fills iStandassign only from an instantiated holder, and otherwise clears it to null.
   */
  public void _persistence_set_iStandassign_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iStandassign_vh = value;
    iStandassign = value.isInstantiated() ? (nl.zentator.bm.Standassign)value.getValue() : null;
  }

  public nl.zentator.bm.Standassign _persistence_get_iStandassign()
  {
    return iStandassign = (nl.zentator.bm.Standassign)(_persistence_iStandassign_vh = _persistence_vh(_persistence_iStandassign_vh, iStandassign, false)).getValue();
  }

  public void _persistence_set_iStandassign(nl.zentator.bm.Standassign value)
  {
    (_persistence_iStandassign_vh = _persistence_vh(_persistence_iStandassign_vh, iStandassign, false)).setValue(iStandassign = value);
  }

  /**
   * Version column for optimistic locking. It starts at 0, and nothing here assigns it.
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

  /**
   * Returns a clone, or null, so the entity's Calendar is not shared with callers.
   */
  @Override
  public java.util.Calendar getDwhmodified()
  {
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RetourLine.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RetourLine.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
