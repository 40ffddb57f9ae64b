/*
 * Maps a relationgroup row: a table-generated key, an optional description, audit columns and an
 * optimistic-lock version. It also holds the inverse sides of three one-to-many links, to the
 * RelationgroupArticle, RelationgroupArticletype and Relation rows that point at this group. The
 * add and remove methods keep each in-memory list in step with the child's setRelationgroup, and
 * they call into that setter themselves. Two static finders look groups up through the
 * EntityManager supplied by EntityManagerFinder.find, and both return null when no manager is
 * available.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.*;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.AbstractBean;

/**
 * Generated layer of entity Relationgroup (table relationgroup): its columns, relations and finders.
 */
@MappedSuperclass
abstract public class Relationgroup extends AbstractBean<nl.zentator.bm.Relationgroup> implements Serializable, Cloneable, Comparable<nl.zentator.bm.Relationgroup>
{
  /**
   * Keys come one at a time from the "sequence" table row named relationgroupnr, starting at 1.
   */
  @Id
  @GeneratedValue(generator="relationgroup.relationgroupnr", strategy=GenerationType.TABLE)
  @TableGenerator(name="relationgroup.relationgroupnr", table="sequence", pkColumnName="seq_name", pkColumnValue="relationgroupnr", valueColumnName="seq_count", initialValue=1, allocationSize=1)
  @Column(name="relationgroupnr", nullable=false)
  protected volatile BigInteger iRelationgroupnr = null;

  public BigInteger getRelationgroupnr()
  {
    return iRelationgroupnr;
  }

  public void setRelationgroupnr(BigInteger value)
  {
    BigInteger lValue = iRelationgroupnr;
    if (beforeSet(Relationgroup.class, "relationgroupnr", lValue, value)) afterSet("relationgroupnr", lValue, iRelationgroupnr = value);
  }

  @Override
  public Object getPrimaryKeyValue_()
  {
    return iRelationgroupnr;
  }

  @Override
  public void setPrimaryKeyValue_(Object value)
  {
    setRelationgroupnr((BigInteger)value);
  }

  @Column(name="description")
  protected volatile String iDescription = null;

  public String getDescription()
  {
    return iDescription;
  }

  public void setDescription(String value)
  {
    // Empty text is stored as null, so "" and an absent description end up as the same column
    // value. Whitespace such as " " is kept as given.
    if (value != null && value.length() == 0) value = null;
    String lValue = iDescription;
    if (beforeSet(Relationgroup.class, "description", lValue, value)) afterSet("description", lValue, iDescription = value);
  }

  /**
   * mappedBy makes the child's iRelationgroup field the owner of the foreign key. This list is
   * only the in-memory mirror, and changing the list alone writes nothing.
   */
  @OneToMany(mappedBy="iRelationgroup", targetEntity=nl.zentator.bm.RelationgroupArticle.class)
  protected volatile List<nl.zentator.bm.RelationgroupArticle> iRelationgroupArticlesWhereIAmRelationgroup = new java.util.ArrayList<nl.zentator.bm.RelationgroupArticle>();

  public List<nl.zentator.bm.RelationgroupArticle> getRelationgroupArticlesWhereIAmRelationgroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationgroupArticle>(iRelationgroupArticlesWhereIAmRelationgroup); // a copy: callers unlink elements while iterating
  }

  public void addRelationgroupArticlesWhereIAmRelationgroup(nl.zentator.bm.RelationgroupArticle value)
  {
    // Keeps duplicates out of the list and stops a second insertion when the child's setter calls
    // this method again for the same group.
    if (iRelationgroupArticlesWhereIAmRelationgroup.contains(value)) return;
    iRelationgroupArticlesWhereIAmRelationgroup.add(value);
    // Points the child at this group. The child's setter then calls add on its new group, which
    // returns at the contains check above because the child is already listed.
    value.setRelationgroup((nl.zentator.bm.Relationgroup)this);
  }

  public void removeRelationgroupArticlesWhereIAmRelationgroup(nl.zentator.bm.RelationgroupArticle value)
  {
    // Only a child that is actually in the list is unlinked; for any other value, remove returns
    // false and nothing changes.
    if (!iRelationgroupArticlesWhereIAmRelationgroup.remove(value)) return;
    // The child is reset to null only while it still points at this group. A child whose setter
    // has already moved it to another group keeps that new link.
    if (value.getRelationgroup() == this) value.setRelationgroup(null);
  }

  @OneToMany(mappedBy="iRelationgroup", targetEntity=nl.zentator.bm.RelationgroupArticletype.class)
  protected volatile List<nl.zentator.bm.RelationgroupArticletype> iRelationgroupArticletypesWhereIAmRelationgroup = new java.util.ArrayList<nl.zentator.bm.RelationgroupArticletype>();

  public List<nl.zentator.bm.RelationgroupArticletype> getRelationgroupArticletypesWhereIAmRelationgroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.RelationgroupArticletype>(iRelationgroupArticletypesWhereIAmRelationgroup); // a copy: callers unlink elements while iterating
  }

  public void addRelationgroupArticletypesWhereIAmRelationgroup(nl.zentator.bm.RelationgroupArticletype value)
  {
    if (iRelationgroupArticletypesWhereIAmRelationgroup.contains(value)) return;
    iRelationgroupArticletypesWhereIAmRelationgroup.add(value);
    // Same pattern as for articles: the list entry comes first, then the child's own link.
    value.setRelationgroup((nl.zentator.bm.Relationgroup)this);
  }

  public void removeRelationgroupArticletypesWhereIAmRelationgroup(nl.zentator.bm.RelationgroupArticletype value)
  {
    if (!iRelationgroupArticletypesWhereIAmRelationgroup.remove(value)) return;
    // As above, the identity check keeps a child that has already moved to another group from
    // being reset.
    if (value.getRelationgroup() == this) value.setRelationgroup(null);
  }

  @OneToMany(mappedBy="iRelationgroup", targetEntity=nl.zentator.bm.Relation.class)
  protected volatile List<nl.zentator.bm.Relation> iRelationsWhereIAmRelationgroup = new java.util.ArrayList<nl.zentator.bm.Relation>();

  public List<nl.zentator.bm.Relation> getRelationsWhereIAmRelationgroup()
  {
    return new java.util.ArrayList<nl.zentator.bm.Relation>(iRelationsWhereIAmRelationgroup); // a copy: callers unlink elements while iterating
  }

  public void addRelationsWhereIAmRelationgroup(nl.zentator.bm.Relation value)
  {
    if (iRelationsWhereIAmRelationgroup.contains(value)) return;
    iRelationsWhereIAmRelationgroup.add(value);
    // Relations follow the same two-sided linking, with Relation.setRelationgroup as the other
    // half.
    value.setRelationgroup((nl.zentator.bm.Relationgroup)this);
  }

  public void removeRelationsWhereIAmRelationgroup(nl.zentator.bm.Relation value)
  {
    if (!iRelationsWhereIAmRelationgroup.remove(value)) return;
    // Unlinks the Relation only if it still refers to this exact instance; identity is compared,
    // not equality.
    if (value.getRelationgroup() == this) value.setRelationgroup(null);
  }

  /**
   * Version column used for optimistic locking; it starts at 0 and is read-only here.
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
    // Returns a clone so the stored Calendar cannot be changed from outside.
    return (iDwhmodified==null)?null:(java.util.Calendar)iDwhmodified.clone();
  }

  @Override
  public void setDwhmodified(java.util.Calendar value)
  {
    java.util.Calendar lValue = iDwhmodified;
    if (beforeSet(Relationgroup.class, "dwhmodified", lValue, value)) afterSet("dwhmodified", lValue, iDwhmodified = value);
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
    if (beforeSet(Relationgroup.class, "dwhby", lValue, value)) afterSet("dwhby", lValue, iDwhby = value);
  }

  @SuppressWarnings("unchecked")
  public static List<nl.zentator.bm.Relationgroup> findAllOrderedBy(String orderedBy)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    // A null result here means no EntityManager was available. It does not mean the table is
    // empty; an empty table gives an empty list.
    if (lEntityManager==null)
    {
      return null;
    }
    // With orderedBy null the query is unordered. Otherwise the text is appended as a path on t:
    // for example, "iDescription" yields "select t from Relationgroup t order by t.iDescription".
    // The text must therefore name a mapped field, optionally followed by asc or desc.
    return lEntityManager.createQuery("select t from Relationgroup t"+((orderedBy==null)?"":" order by t."+orderedBy)).getResultList();
  }

  public static nl.zentator.bm.Relationgroup findByPK(int value)
  {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (lEntityManager==null)
    {
      return null;
    }
    // The int is widened to the BigInteger key type, so 42 becomes BigInteger 42. find returns
    // null when no row has that key.
    nl.zentator.bm.Relationgroup lEntity = lEntityManager.find(nl.zentator.bm.Relationgroup.class, BigInteger.valueOf(value));
    return lEntity;
  }
}
