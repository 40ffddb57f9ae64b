/*
 * Holds a link row that ties a relation to a relation category, with a table-generated key and two
 * lazily loaded many-to-one references. The public getters and setters reach each reference
 * through the _persistence_ accessors, which keep the plain field and an EclipseLink value holder
 * in step, so the referenced row is fetched on first read. setRelation also updates the relation's
 * rel2relcat list so both sides of that association agree; setCategory changes only this side.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;

/**
 * Generated layer of entity Rel2Relcat (table rel2relcat): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Rel2Relcat extends AbstractBean<nl.zentator.bm.Rel2Relcat> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Rel2Relcat>
{
  /**
   * Key generation reads and raises the rel2relcatnr row of table sequence, one value per
   * persisted entity.
   */
  @Id
  @GeneratedValue(generator="rel2relcat.rel2relcatnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="rel2relcat.rel2relcatnr", table="sequence", pkColumnName="seq_name", pkColumnValue="rel2relcatnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="rel2relcatnr", nullable=false)
  protected volatile BigInteger iRel2relcatnr = null;

  public BigInteger getRel2relcatnr()
  {
    return iRel2relcatnr;
  }

  public void setRel2relcatnr(BigInteger value)
  {
    BigInteger lValue = iRel2relcatnr;
    if (beforeSet(Rel2Relcat.class, "rel2relcatnr", lValue, value)) afterSet("rel2relcatnr", lValue, iRel2relcatnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRel2relcatnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRel2relcatnr((BigInteger)value);
  }

  /**
   * With LAZY fetch, this field can still be null for a loaded row whose category has not yet been
   * read. Use getCategory, not the field, to get the real value.
   */
  @ManyToOne(fetch=FetchType.LAZY, targetEntity=nl.zentator.bm.Relationcat.class)
  @JoinColumn(name="categorynr")
  protected volatile nl.zentator.bm.Relationcat iCategory = null;

  public nl.zentator.bm.Relationcat getCategory()
  {
    return _persistence_get_iCategory();
  }

  public void setCategory(nl.zentator.bm.Relationcat value)
  {
    // The old value is read through the getter, which loads the lazy reference first. That way
    // beforeSet and afterSet see the real previous category instead of an unloaded null.
    nl.zentator.bm.Relationcat lValue = getCategory();
    if (!beforeSet(Rel2Relcat.class, "category", lValue, value)) return;
    _persistence_set_iCategory(value);
    afterSet("category", lValue, value);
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
    if (!beforeSet(Rel2Relcat.class, "relation", lValue, value)) return;
    // The field is set before the old relation is told. Its remove method then sees getRelation()
    // returning the new relation, so it only drops this link from its list instead of calling
    // setRelation(null) and undoing the change.
    _persistence_set_iRelation(value);
    if (lValue != null) lValue.removeRel2RelcatsWhereIAmRelation((nl.zentator.bm.Rel2Relcat)this);
    // Relation's add lists this link and calls setRelation back with the same relation. If that
    // call reaches add again, add returns at once because the link is already listed.
    if (value != null) value.addRel2RelcatsWhereIAmRelation((nl.zentator.bm.Rel2Relcat)this);
    afterSet("relation", lValue, value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iCategory_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iCategory_vh()
  {
    return _persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, true);
  }

  public void _persistence_set_iCategory_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iCategory_vh = value;
    // A holder that is not yet instantiated leaves the field null, which is why reads must go
    // through _persistence_get_iCategory.
    iCategory = value.isInstantiated() ? (nl.zentator.bm.Relationcat)value.getValue() : null;
  }

  public nl.zentator.bm.Relationcat _persistence_get_iCategory()
  {
    // Obtains the holder through _persistence_vh, stores it, and reads getValue(). For an
    // EclipseLink holder that is not yet instantiated, that read fetches the row, and the result
    // is cached in iCategory.
    return iCategory = (nl.zentator.bm.Relationcat)(_persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, false)).getValue();
  }

  public void _persistence_set_iCategory(nl.zentator.bm.Relationcat value)
  {
    (_persistence_iCategory_vh = _persistence_vh(_persistence_iCategory_vh, iCategory, false)).setValue(iCategory = value);
  }

  protected WeavedAttributeValueHolderInterface _persistence_iRelation_vh;

  public WeavedAttributeValueHolderInterface _persistence_get_iRelation_vh()
  {
    return _persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, true);
  }

  public void _persistence_set_iRelation_vh(WeavedAttributeValueHolderInterface value)
  {
    _persistence_iRelation_vh = value;
    iRelation = value.isInstantiated() ? (nl.zentator.bm.Relation)value.getValue() : null;
  }

  public nl.zentator.bm.Relation _persistence_get_iRelation()
  {
    return iRelation = (nl.zentator.bm.Relation)(_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).getValue();
  }

  public void _persistence_set_iRelation(nl.zentator.bm.Relation value)
  {
    (_persistence_iRelation_vh = _persistence_vh(_persistence_iRelation_vh, iRelation, false)).setValue(iRelation = value);
  }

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
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Rel2Relcat.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Rel2Relcat.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
