/*
 * JPA entity for the taskfollowup table with sorted finders, EclipseLink weaving hooks and a
 * comparator on sequence number. The finders pass a sort key to the inherited findAllOrderedBy.
 * The comparator works in memory and can order lists from either finder, or any other list of
 * follow-ups, by seqnr.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "taskfollowup")
public class Taskfollowup extends nl.zentator.bm.generated.Taskfollowup
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;
  static final  String  SOURCECODE_VERSION = "$Revision: 1.1 $";

  static Logger         log4j = 
        Logger.getLogger (Taskfollowup.class.getName ());



	
  public Taskfollowup () {
    super ();
  } // Taskfollowup ()



	
  /**
   * Delegates to findAllOrderedBy with the string key "iDescription", which is not checked at
   * compile time.
   */
  public static List<Taskfollowup> findAllOrderedByDescription () {
    return findAllOrderedBy ("iDescription");
  } // findAllOrderedByDescription ()



	
  /**
   * Delegates to findAllOrderedBy with the key "iSeqnr".
   */
  public static List<Taskfollowup> findAllOrderedBySeqnr () {
    return findAllOrderedBy ("iSeqnr");
  } // findAllOrderedBySeqnr ()



	
  /**
   * Clears listener, fetch group, session, primary key and cache key on the copy so it does not
   * carry the source's identity; returns this same object.
   */
  @Override
  public Object _persistence_post_clone () {
    super._persistence_post_clone ();
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  } // _persistence_post_clone ()



  /**
   * Ignores the argument and builds a fresh Taskfollowup.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.Taskfollowup();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



  /**
   * One shared instance; the comparator has no fields, so every caller can reuse it.
   */
  public static final   ComparatorSeqnr COMPARATOR_SEQNR = new ComparatorSeqnr ();

  /**
   * Orders follow-ups with null entries first. For (null, x) it returns -1, for (x, null) it
   * returns 1, and two nulls compare equal. Non-null pairs follow the natural order of getSeqnr,
   * so seqnr 2 sorts before 5.
   */
  public static class ComparatorSeqnr implements Comparator<Taskfollowup> {
    @Override
    public int compare (Taskfollowup o1, Taskfollowup o2) {
      if (o1 == null && o2 == null) {
        return 0;
      } else if (o1 == null && o2 != null) {
        return -1;
      } else if (o1 != null && o2 == null) {
        return 1;
      } else {
        return o1.getSeqnr ().compareTo (o2.getSeqnr ());
      } // if
    } // compare
  } // ComparatorSeqnr

} // Taskfollowup
