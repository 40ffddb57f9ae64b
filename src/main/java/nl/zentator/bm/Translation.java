/*
 * JPA entity for the translation table with two JPQL lookups and the EclipseLink weaving hooks.
 * Both lookups fetch the current EntityManager from EntityManagerFinder, log its identity hash at
 * debug level, then run a query on the attributes iId and iCountrycode. After a clone, the country
 * relationship holder is copied and session state is cleared.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "translation")
public class Translation extends nl.zentator.bm.generated.Translation
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;
  static final  String  SOURCECODE_VERSION = "$Revision: 1.6 $";

  static Logger         log4j = 
        Logger.getLogger (Translation.class.getName ());



	
  public Translation () {
    super ();
  } // Translation ()



	
  /**
   * Returns each distinct id once, in ascending order. The cast to List<String> is unchecked, so
   * the element type depends on iId mapping to a string.
   */
  public static List<String> findAllIds () {
    String     lQueryString;
    EntityManager  lEntityManager = EntityManagerFinder.find ();
              
    // The hex identity hash in the log shows which EntityManager served the call when several are
    // in use.
    if (log4j.isDebugEnabled ()) {
      log4j.debug ("Using EM #" + Integer.toHexString (lEntityManager.hashCode ()));
    } // if

    lQueryString =
       "select distinct t.iId from Translation t" +
       " order by t.iId";
    
    Query                lQuery = lEntityManager.createQuery (lQueryString);
    List<String>         lList  = (List<String>) lQuery.getResultList ();
    
    return lList;
  } // findAllIds ()



	
  public static Translation findByIdAndCountry (
    String             id,
    Countrycodetable   country
  ) {
    String     lQueryString;
    EntityManager  lEntityManager = EntityManagerFinder.find ();
              
    if (log4j.isDebugEnabled ()) {
      log4j.debug ("Using EM #" + Integer.toHexString (lEntityManager.hashCode ()));
    } // if

    // Compares the country as an entity against the :countrycodetable parameter, so the caller
    // passes a Countrycodetable object, not a code string.
    lQueryString =
       "select t from Translation t" + 
       " where t.iId=:id" +
       " and t.iCountrycode = :countrycodetable";
    
    Query                lQuery = lEntityManager.createQuery (lQueryString);
    
    lQuery.setParameter ("id", id);
    lQuery.setParameter ("countrycodetable", country);
    
    List<Translation>    lList  = (List<Translation>) lQuery.getResultList ();
    
    // A lookup with no match returns null instead of throwing. With several matches the first row
    // is returned; the query has no order by, so which row that is depends on the database.
    if (lList.size () == 0) {
      return null;
    } // if
    
    return lList.get (0);
  } // findByIdAndCountry (String, Countrycodetable)



	
  /**
   * Replaces the country code value holder with its own clone when set, so the copy does not share
   * it with the source, then clears listener, fetch group, session, primary key and cache key.
   */
  @Override
  public Object _persistence_post_clone () {
    super._persistence_post_clone ();
    if (this._persistence_iCountrycode_vh != null) {
        this._persistence_iCountrycode_vh =
          (WeavedAttributeValueHolderInterface)
          this._persistence_iCountrycode_vh.clone ();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  } // _persistence_post_clone ()



  /**
   * Ignores the argument and returns a new Translation.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.Translation();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



} // Translation
