/*
 * Link entity for table task2articlekeyword that ties one Task to one Articlekeyword.
 * Task.setArticlekeyword creates and removes these rows so that a task keeps a single keyword. The
 * rest of the class is EclipseLink weaving hooks.
 */
package nl.zentator.bm;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Een taak is bedoelt voor een bepaalde artcelsoort!
 */
@javax.persistence.Entity
@javax.persistence.Table(name = "task2articlekeyword")
@SuppressWarnings("serial")
public class Task2Articlekeyword
  extends nl.zentator.bm.generated.Task2Articlekeyword
  implements java.io.Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = 0L;
  static final String SOURCECODE_VERSION = "$Revision: 1.2 $";
  static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Task2Articlekeyword.class.getName());

  /**
   * No-argument constructor, as JPA requires for entities and as _persistence_new uses.
   */
  public Task2Articlekeyword() {
  }

  /**
   * Sets the task, then the keyword; if either setter throws a RuntimeException, both are reset to
   * null and the exception is not rethrown, so the caller gets an unlinked row rather than a
   * half-linked one.
   */
  public Task2Articlekeyword(Task task, Articlekeyword articlekeyword) {
    try {
      this.setTask(task);
      this.setArticlekeyword(articlekeyword);
    }
    catch (RuntimeException e) {
      this.setTask(null);
      this.setArticlekeyword(null);
    }
  }

  /**
   * Clones the task and keyword value holders so the copy does not share lazy state with the
   * source, then clears the session, cache and key fields.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (this._persistence_iTask_vh != null) {
      this._persistence_iTask_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iTask_vh.clone());
    }
    if (this._persistence_iArticlekeyword_vh != null) {
      this._persistence_iArticlekeyword_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iArticlekeyword_vh.clone());
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    this._persistence_cacheKey = null;
    return this;
  }

  /**
   * Returns a new unlinked instance; the argument is unused.
   */
  public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    return new Task2Articlekeyword();
  }

  public Object _persistence_get(String s) {
    return super._persistence_get(s);
  }

  public void _persistence_set(String s, Object obj) {
    super._persistence_set(s, obj);
  }
}
