/*
 * Task entity for table task that adds validation and cycling of a three-state progress value, a
 * single article keyword, an image lookup on disk and a title search. The article keyword is not a
 * column of its own but lives in Task2Articlekeyword link rows. setArticlekeyword rewrites that
 * link list, persisting or removing rows through the EntityManager from EntityManagerFinder, and
 * getArticlekeyword reads the first link. Listeners get a veto call before that change and a
 * change notice after it. The remaining methods are EclipseLink weaving hooks.
 */
package nl.zentator.bm;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@javax.persistence.Entity
@javax.persistence.Table(name = "task")
@SuppressWarnings("serial")
public class Task
  extends nl.zentator.bm.generated.Task
  implements java.io.Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
  static final long serialVersionUID = 0L;
  static final String SOURCECODE_VERSION = "$Revision: 1.16 $";
  static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Task.class.getName());

  /**
   * Every new Task, including those built by _persistence_new, runs applyDefaults from the
   * superclass.
   */
  public Task() {
    applyDefaults();
  }

  /**
   * Default for new tasks: artwork is in-house, set through the superclass setter.
   */
  protected void defaults() {
    super.setArtworkInhouse(Boolean.TRUE);
  }

  /**
   * Accepts null or a value whose intValue is -1, 0 or 1; anything else throws
   * IllegalArgumentException (the message says only -1, 0 or 1 is allowed) before the stored value
   * changes.
   */
  public void setTaskprogress(java.math.BigInteger value) {
    if ((value != null)
            && ((value.intValue() < -1) || (value.intValue() > 1))) {
      throw new IllegalArgumentException(
              "Alleen -1, 0 of 1 is toegestaan");
    }
    super.setTaskprogress(value);
  }

  /**
   * Progress codes; the checks and nextTaskprogress compare them through intValue rather than
   * equals.
   */
  public static final java.math.BigInteger TASKPROGRESS_BAD = java.math.BigInteger.valueOf(-1L);
  public static final java.math.BigInteger TASKPROGRESS_DELAYED = java.math.BigInteger.valueOf(0L);
  public static final java.math.BigInteger TASKPROGRESS_OK = java.math.BigInteger.valueOf(1L);

  /**
   * Null means progress is unknown, and all three checks below return false in that case.
   */
  public boolean isTaskprogressUnknown() {
    return getTaskprogress() == null;
  }

  public boolean isTaskprogressOk() {
    return (getTaskprogress() != null)
            && (getTaskprogress().intValue() == TASKPROGRESS_OK.intValue());
  }

  public boolean isTaskprogressDelayed() {
    return (getTaskprogress() != null)
            && (getTaskprogress().intValue() == TASKPROGRESS_DELAYED.intValue());
  }

  public boolean isTaskprogressBad() {
    return (getTaskprogress() != null)
            && (getTaskprogress().intValue() == TASKPROGRESS_BAD.intValue());
  }

  /**
   * Cycles null, then bad, then delayed, then ok, then back to null, each step going through the
   * validating setter; any other stored value also resets to null.
   */
  public void nextTaskprogress() {
    if (getTaskprogress() == null) {
      setTaskprogress(TASKPROGRESS_BAD);
    }
    else if (getTaskprogress().intValue() == TASKPROGRESS_BAD.intValue()) {
      setTaskprogress(TASKPROGRESS_DELAYED);
    }
    else if (getTaskprogress().intValue() == TASKPROGRESS_DELAYED.intValue()) {
      setTaskprogress(TASKPROGRESS_OK);
    }
    else if (getTaskprogress().intValue() == TASKPROGRESS_OK.intValue()) {
      setTaskprogress(null);
    }
    else {
      setTaskprogress(null);
    }
  }

  public static final String ARTICLEKEYWORD_PROPERTY_ID = "articlekeyword";

  public void setArticlekeyword(Articlekeyword value) {
    Articlekeyword lValue = getArticlekeyword();
    // Listeners may object before anything changes; the old value is taken from the link list
    // first.
    fireVetoableChange(ARTICLEKEYWORD_PROPERTY_ID, lValue, value);

    java.util.List lTask2Articlekeywords = getTask2ArticlekeywordsWhereIAmTask();
    if (value != null) {
      // Controleer... iedere task mag maar 1 artikelsoort hebben
      int lCnt = lTask2Articlekeywords.size();
      for (Task2Articlekeyword lTask2Articlekeyword : (java.util.List<Task2Articlekeyword>) lTask2Articlekeywords) {
        if (lCnt == 1) {
          lTask2Articlekeyword.setArticlekeyword(value);
          break;          // De laatste regel
        }
        else {
          // Hou er maar 1 over
          removeTask2ArticlekeywordsWhereIAmTask(lTask2Articlekeyword);
          lCnt--;
        }
      }
      // A new link is created, added to this task and persisted only when no link was there.
      if (lTask2Articlekeywords.size() == 0) {
        Task2Articlekeyword lTask2Articlekeyword = new Task2Articlekeyword(this, value);
        addTask2ArticlekeywordsWhereIAmTask(lTask2Articlekeyword);
        nl.knowledgeplaza.util.jpa.EntityManagerFinder.find().persist(lTask2Articlekeyword);
      }
    }
    else {
      // Null clears the keyword by removing every link from this task and deleting it through the
      // EntityManager.
      for (Task2Articlekeyword lTask2Articlekeyword : (java.util.List<Task2Articlekeyword>) lTask2Articlekeywords) {
        removeTask2ArticlekeywordsWhereIAmTask(lTask2Articlekeyword);
        nl.knowledgeplaza.util.jpa.EntityManagerFinder.find().remove(lTask2Articlekeyword);
      }
    }
    // Sends the old value captured before the veto check together with the new one.
    firePropertyChange(ARTICLEKEYWORD_PROPERTY_ID, lValue, value);
  }

  public Articlekeyword getArticlekeyword() {
    java.util.List lTask2Articlekeywords = getTask2ArticlekeywordsWhereIAmTask();
    // When there are several links only the first counts; with none the result is null.
    return lTask2Articlekeywords.size() == 0 ? null : ((Task2Articlekeyword) lTask2Articlekeywords.get(0)).getArticlekeyword();
  }

  /**
   * Type of the articlekeyword property, next to its id constant.
   */
  public static final Class ARTICLEKEYWORD_PROPERTY_CLASS = Articlekeyword.class;

  public java.util.List<java.io.File> searchImages() {
    java.util.List lImages = new java.util.ArrayList();

    // The base directory comes from configuration key ImagesBaseDir for Task; if it is unset or
    // not a directory, an empty list is returned.
    String lBaseDirName = nl.knowledgeplaza.util.ConfigurationProperties.get().get2(Task.class, "ImagesBaseDir");
    if (lBaseDirName != null) {

      java.io.File lBaseDir = new java.io.File(lBaseDirName);
      if (lBaseDir.isDirectory()) {
        for (java.io.File lTaskDir : lBaseDir.listFiles()) {
          // A folder matches when its name starts with the task number and a space, so for task
          // 123 "123 folder" matches but "1234 folder" does not.
          if (lTaskDir.isDirectory() && lTaskDir.getName().startsWith(getTasknr() + " ")) {
            for (java.io.File lImageFile : lTaskDir.listFiles()) {
              // Only plain files directly inside a matching folder are collected; subfolders are
              // not searched.
              if (lImageFile.isFile()) {
                lImages.add(lImageFile);
              }
            }
          }
        }
      }
    }

    return lImages;
  }

  public static java.util.List<Task> findByLikeTitle(String title) {
    javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
    javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Task t where lower(t.iTitle) like :title");
    // Substring match on the lowercased title, so "flyer" finds "Spring Flyer"; title must not be
    // null.
    lQuery.setParameter("title", "%" + title.toLowerCase() + "%");
    java.util.List lList = lQuery.getResultList();
    return lList;
  }

  /**
   * Clones the five lazy value holders for priority, follow-up, assigned employee, project and
   * status so the copy does not share them, then clears the persistence bookkeeping fields.
   */
  public Object _persistence_post_clone() {
    super._persistence_post_clone();
    if (this._persistence_iTaskpriority_vh != null) {
      this._persistence_iTaskpriority_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iTaskpriority_vh.clone());
    }
    if (this._persistence_iTaskfollowup_vh != null) {
      this._persistence_iTaskfollowup_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iTaskfollowup_vh.clone());
    }
    if (this._persistence_iAssignedToEmployee_vh != null) {
      this._persistence_iAssignedToEmployee_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iAssignedToEmployee_vh.clone());
    }
    if (this._persistence_iTaskproject_vh != null) {
      this._persistence_iTaskproject_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iTaskproject_vh.clone());
    }
    if (this._persistence_iTaskstatus_vh != null) {
      this._persistence_iTaskstatus_vh = ((org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iTaskstatus_vh.clone());
    }
    this._persistence_listener = null;
    this._persistence_fetchGroup = null;
    this._persistence_session = null;
    this._persistence_primaryKey = null;
    this._persistence_cacheKey = null;
    return this;
  }

  /**
   * Returns a new Task, which applies the defaults like any other construction.
   */
  public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
    return new Task();
  }

  public Object _persistence_get(String s) {
    return super._persistence_get(s);
  }

  public void _persistence_set(String s, Object obj) {
    super._persistence_set(s, obj);
  }
}
