/*
 * JPA entity for the translation2 table. It adds a lookup by id, a readable toString and helpers
 * that build the string ids other objects are stored under. generateKeyFor turns an Articletype or
 * ArticletypeGroup into a key of the form SimpleName:number, optionally followed by a slash and a
 * suffix such as SUFFIX_WEBTEXT. findAllById can then fetch every row for that key, one per
 * language. After a clone, the language holder is copied and session state is cleared.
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
@Table(name = "translation2")
public class Translation2 extends nl.zentator.bm.generated.Translation2
     implements Serializable, PersistenceWeaved, PersistenceObject,
                PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
                PersistenceWeavedChangeTracking
{
  static final  long    serialVersionUID =  0L;

  static Logger         log4j = 
        Logger.getLogger (Translation2.class.getName ());

  /**
   * Suffix for generateKeyFor(Object, String); with it an Articletype with pricerulecode 7 gets
   * the key "Articletype:7/webtext".
   */
  public static final   String  SUFFIX_WEBTEXT =
    "webtext";



  public Translation2 () {
    super ();
  } // Translation2 ()



	
  public static List<Translation2> findAllById (
    String             id
  ) {
    String     lQueryString;
    EntityManager  lEntityManager = EntityManagerFinder.find ();
              
    // With no EntityManager available it returns null rather than an empty list, so callers must
    // handle both.
    if (lEntityManager == null) {
      return null;
    } // if

    if (log4j.isDebugEnabled ()) {
      log4j.debug ("Using EM #" + Integer.toHexString (lEntityManager.hashCode ()));
    } // if

    lQueryString =
      "select t from Translation2 t" + 
      " where t.iId = :id"
    ;
    
    // Binds the id as a parameter and returns every match; an unknown id gives an empty list.
    Query                lQuery  = lEntityManager.createQuery (lQueryString);
    
    lQuery.setParameter ("id", id);
    
    List<Translation2>   lList = lQuery.getResultList ();
    
    return lList;
  } // findAllById ()



	
  @Override
  public String toString () {
    // Appends language and id to the superclass text. Language code "nl" and id "Articletype:7"
    // give super + "&language=nl&id=Articletype:7". A missing language prints "null" instead of
    // failing.
    StringBuffer   lStringBuffer = new StringBuffer ();
    
    lStringBuffer.append (super.toString ());
    lStringBuffer.append ("&language=");
    lStringBuffer.append (getLanguage () == null ? "null" : getLanguage ().getCode ());
    lStringBuffer.append ("&id=");
    lStringBuffer.append (getId ());
    
    return lStringBuffer.toString ();
  } // toString ()



	
  /** 
   * Generate key for object passed.
   * @param o The object.
   * @return The generated key.
   */
  public static String generateKeyFor (
    Object             o
  ) {
    // The prefix comes from getClass().getSimpleName(), so a subclass instance yields its own
    // class name. Any other type, including null (instanceof is false), throws
    // IllegalArgumentException, e.g. "Unknown type null".
    if (o instanceof Articletype) {
      Articletype      lArticletype =
        (Articletype) o;
      return
        lArticletype.getClass ().getSimpleName ()
        + ":"
        + lArticletype.getPricerulecode ();

    } else if (o instanceof ArticletypeGroup) {
      ArticletypeGroup   lArticletypeGroup =
        (ArticletypeGroup) o;
      return
        lArticletypeGroup.getClass ().getSimpleName ()
        + ":"
        + lArticletypeGroup.getArticletypegroupnr ();

    } else {
      throw new IllegalArgumentException ("Unknown type " + o);
    } // if
  } // generateKeyFor (Object)



	
  /**
   * Adds "/" plus the suffix to the base key; it throws the same IllegalArgumentException for
   * unsupported objects.
   */
  public static String generateKeyFor (
    Object             o,
    String             suffix
  ) {
    return
      generateKeyFor (o)
      + "/" + suffix;
  } // generateKeyFor (Object, String)



  @Override
  public Object _persistence_post_clone () {
    super._persistence_post_clone ();
    // Copies the language value holder when set, so the clone does not share it, then clears
    // listener, fetch group, session, primary key and cache key.
    if (this._persistence_iLanguage_vh != null) {
        this._persistence_iLanguage_vh =
          (WeavedAttributeValueHolderInterface)
          this._persistence_iLanguage_vh.clone ();
    }
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  } // _persistence_post_clone ()



  /**
   * Ignores the argument and returns a new Translation2.
   */
  @Override
  public Object _persistence_new (PersistenceObject anObject) {
    return new nl.zentator.bm.Translation2();
  } // _persistence_new (PersistenceObject)



  @Override
  public Object _persistence_get (String attributeName) {
    return super._persistence_get (attributeName);
  } // _persistence_get (String)



  @Override
  public void _persistence_set (String attributeName, Object value) {
    super._persistence_set (attributeName, value);
  } // _persistence_set (String, Object)



} // Translation2
