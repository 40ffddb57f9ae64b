/*
 * JPA entity over v_article, plus one native SQL lookup and the EclipseLink weaving hooks.
 * queryLastSupplierRelationnr works on the articlealias table rather than on this entity's
 * attributes. It gets the EntityManager from EntityManagerFinder, runs the SQL and converts the
 * driver's numeric result to BigInteger. After a clone, only the copy's session and identity state
 * is cleared.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "v_article")
public class VArticle extends nl.zentator.bm.generated.VArticle
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;
  static final  String  SOURCECODE_VERSION = "$Revision: 1.3 $";

  static Logger         log4j = 
        Logger.getLogger (VArticle.class.getName ());



	
  public VArticle () {
    super ();
  } // VArticle ()



	
  /**
   * Returns the lowest relationnr among active aliases (active != 0) of the article. It returns
   * null when no EntityManager is found or when no row matches, because min over no rows is null.
   */
  public static BigInteger queryLastSupplierRelationnr (
    BigInteger         articlenr
  ) {
    String     lQueryString;
    EntityManager  lEntityManager = EntityManagerFinder.find ();
              
    if (lEntityManager == null) {
      return null;
    } // if

    if (log4j.isDebugEnabled ()) {
      log4j.debug (
        "Using EM #"
        + Integer.toHexString (lEntityManager.hashCode ())
        + "last_supplier_relationnr"
      );
    } // if

    // The article number is written into the SQL text through BigInteger.toString rather than
    // bound as a parameter, so it appears as plain digits.
    lQueryString =
      "select min(relationnr) from articlealias"
      + " where active != 0 and articlenr = " + articlenr
    ;
    
    Query  lQuery  = lEntityManager.createNativeQuery (lQueryString);
    // getSingleResult is used because an aggregate without group by always yields exactly one row,
    // though that row's value may be null.
    Number lNumber = (Number) lQuery.getSingleResult ();

    if (lNumber == null) {
      return null;
    } // if

    // The driver may return any Number subtype; going through toString gives one result type, so a
    // Long 42 becomes BigInteger 42.
    return new BigInteger (lNumber.toString ());
  } // queryLastSupplierRelationnr (BigInteger)



	
  /**
   * Clears listener, fetch group, session, primary key and cache key on the copy after the
   * superclass step; returns this same object.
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
   * Ignores the argument and returns a new VArticle.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.VArticle();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



} // VArticle
