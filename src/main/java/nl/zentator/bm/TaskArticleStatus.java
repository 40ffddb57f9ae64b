/*
 * JPA entity for task_article_status that adds two sorted finders and the EclipseLink weaving
 * hooks to the generated superclass. Both finders hand a sort key to the inherited
 * findAllOrderedBy, which runs the query. There are no relationship holders to copy after a clone,
 * only per-instance persistence state to clear.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "task_article_status")
public class TaskArticleStatus extends nl.zentator.bm.generated.TaskArticleStatus
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;
  static final  String  SOURCECODE_VERSION = "$Revision: 1.1 $";

  static Logger         log4j = 
        Logger.getLogger (TaskArticleStatus.class.getName ());



	
  public TaskArticleStatus () {
    super ();
  } // TaskArticleStatus ()



	
  /**
   * Returns what findAllOrderedBy yields for the key "iDescription". The key is a plain string, so
   * nothing checks it against the entity at compile time.
   */
  public static List<TaskArticleStatus> findAllOrderedByDescription () {
    return findAllOrderedBy ("iDescription");
  } // findAllOrderedByDescription ()



	
  /**
   * Same as the description finder, but with the key "iSeqnr".
   */
  public static List<TaskArticleStatus> findAllOrderedBySeqnr () {
    return findAllOrderedBy ("iSeqnr");
  } // findAllOrderedBySeqnr ()



	
  /**
   * After the superclass step, clears listener, fetch group, session, primary key and cache key so
   * the copy holds no identity or session of its source, then returns this same object.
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
   * Ignores the argument and returns a new TaskArticleStatus.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.TaskArticleStatus();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



} // TaskArticleStatus
