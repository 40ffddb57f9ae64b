/*
 * Maps the task_article table onto a JPA entity whose columns and relationships come from the
 * generated superclass, adding only the EclipseLink weaving hooks. The persistence layer makes new
 * instances through _persistence_new and copies through a clone followed by
 * _persistence_post_clone. That post-clone step must run on the copy before use so that it stops
 * sharing relationship holders and session state with its source. Attribute reads and writes by
 * name pass straight to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "task_article")
public class TaskArticle extends nl.zentator.bm.generated.TaskArticle
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;
  static final  String  SOURCECODE_VERSION = "$Revision: 1.1 $";

  static Logger         log4j = 
        Logger.getLogger (TaskArticle.class.getName ());



	
  public TaskArticle () {
    super ();
  } // TaskArticle ()



	
  /**
   * Runs after a shallow clone. Each of the three relationship value holders that is set (task,
   * article, status) is replaced by its own clone, so the copy no longer shares the original's
   * holders; a null holder stays null.
   */
  @Override
  public Object _persistence_post_clone () {
    super._persistence_post_clone ();
    if (this._persistence_iTask_vh != null) {
        this._persistence_iTask_vh =
          (WeavedAttributeValueHolderInterface)
          this._persistence_iTask_vh.clone ();
    }
    if (this._persistence_iArticle_vh != null) {
        this._persistence_iArticle_vh =
          (WeavedAttributeValueHolderInterface)
          this._persistence_iArticle_vh.clone ();
    }
    if (this._persistence_iTaskarticlestatus_vh != null) {
        this._persistence_iTaskarticlestatus_vh =
          (WeavedAttributeValueHolderInterface)
          this._persistence_iTaskarticlestatus_vh.clone ();
    }
    // With listener, fetch group, session, primary key and cache key cleared, the copy carries
    // none of the source's change tracking or identity.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  } // _persistence_post_clone ()



  /**
   * Ignores the argument and builds a fresh TaskArticle, so the framework gets this subclass
   * rather than the generated parent.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.TaskArticle();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



} // TaskArticle
