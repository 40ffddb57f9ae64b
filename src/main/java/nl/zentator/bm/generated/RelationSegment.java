/*
 * Holds the columns of a relation_segment row for a JPA subclass to map as the entity: a key and a
 * description, plus the lock and audit fields. Each setter offers the old and new value to
 * beforeSet, assigns the field only when it returns true, and then reports the change to afterSet.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;

import javax.persistence.*;

import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity RelationSegment (table relation_segment): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class RelationSegment extends AbstractBean<nl.zentator.bm.RelationSegment> implements Serializable, Cloneable, Comparable<nl.zentator.bm.RelationSegment>
{
  /**
   * Ids come from the sequence table row named relation_segmentnr. Each new row costs one
   * seq_count increment, and numbering starts at 1.
   */
  @Id
  @GeneratedValue(generator="relation_segment.relation_segmentnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relation_segment.relation_segmentnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relation_segmentnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relation_segmentnr", nullable=false)
  protected volatile BigInteger iRelationSegmentnr = null;

  public BigInteger getRelationSegmentnr()
  {
    return iRelationSegmentnr;
  }

  public void setRelationSegmentnr(BigInteger value)
  {
    BigInteger lValue = iRelationSegmentnr;
    if (beforeSet(RelationSegment.class, "relationSegmentnr", lValue, value)) afterSet("relationSegmentnr", lValue, iRelationSegmentnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationSegmentnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    // A null key passes the cast. A non-BigInteger key throws ClassCastException.
    setRelationSegmentnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // An empty string becomes null before the veto check. Setting "" on a null description is
    // therefore no change, and the column stores NULL. A blank such as " " is kept as is.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(RelationSegment.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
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
    // A clone is returned, so mutating the result leaves the stored timestamp unchanged.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(RelationSegment.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(RelationSegment.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }
}
