/*
 * Maps the license_group_article table as a JPA entity that links one license group to one
 * article, with its fields and accessors inherited from the generated superclass of the same name.
 * The two-argument constructor sets both links, and the clone hook gives a copy its own lazy value
 * holders while clearing its session, key and tracking state.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = "license_group_article")
public class LicenseGroupArticle extends nl.zentator.bm.generated.LicenseGroupArticle
   implements Serializable
   {
   static final long serialVersionUID = 0L;

   static Logger log4j = Logger.getLogger( LicenseGroupArticle.class.getName() );

   // ----------------------------------------------------------------------

   /**
    * JPA
    */
   public LicenseGroupArticle ()
      {
      }

   /**
    * Convenient constructor.
    * @param inLicenseGroup argument
    * @param inArticle argument
    */
   public LicenseGroupArticle ( LicenseGroup inLicenseGroup, Article inArticle )
      {
      // If either setter throws a RuntimeException, the catch calls both setters with null and
      // then rethrows the same exception, so the caller still sees the original failure.
      try
         {
         setLicenseGroup( inLicenseGroup );
         setArticle( inArticle );
         }
      catch ( RuntimeException t )
         {
         setLicenseGroup( null );
         setArticle( null );
         throw t;
         }
      }

   // ----------------------------------------------------------------------

   // to avoid super.clone() problems:
   /** @todo scan java5 for doc about overwriting primitive fields in superclass when cloning  */
   @Override
   public Object _persistence_post_clone ()
      {
      // Runs the inherited hook first, then copies each non-null value holder so the clone and the
      // original do not share one holder instance.
      super._persistence_post_clone();

      if ( this._persistence_iLicenseGroup_vh != null )
         this._persistence_iLicenseGroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iLicenseGroup_vh.clone();
      if ( this._persistence_iArticle_vh != null )
         this._persistence_iArticle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iArticle_vh.clone();


      this._persistence_listener = null; // not needed
      this._persistence_fetchGroup = null; // not needed
      this._persistence_session = null; // probably needed, but can not be cloned
      // The primary key and cache key are cleared so the copy carries none of the original's
      // identity.
      this._persistence_primaryKey = null;
      this._persistence_cacheKey = null;

      // Returns this same adjusted instance, not a new object.
      return this;
      }

   // ----------------------------------------------------------------------

   } // class
