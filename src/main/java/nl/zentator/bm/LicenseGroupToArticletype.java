/*
 * Maps the license_group_to_articletype table as a JPA entity that ties one license group to one
 * article type, building on the generated superclass of the same name. Construction with both
 * arguments assigns the two links or resets them on failure, and the clone hook gives each copy
 * separate lazy value holders and drops session, listener, fetch group and key references.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = "license_group_to_articletype")
public class LicenseGroupToArticletype extends nl.zentator.bm.generated.LicenseGroupToArticletype
   implements Serializable
   {
   static final long serialVersionUID = 0L;

   static Logger log4j = Logger.getLogger( LicenseGroupToArticletype.class.getName() );

   // ----------------------------------------------------------------------

   /**
    * JPA
    */
   public LicenseGroupToArticletype ()
      {
      }

   /**
    * Convenient constructor.
    * @param inLicenseGroup argument
    * @param inArticletype argument
    */
   public LicenseGroupToArticletype ( LicenseGroup inLicenseGroup, Articletype inArticletype )
      {
      // On a RuntimeException from either setter, both links are set back to null before the
      // exception is rethrown unchanged.
      try
         {
         setLicenseGroup( inLicenseGroup );
         setArticletype( inArticletype );
         }
      catch ( RuntimeException t )
         {
         setLicenseGroup( null );
         setArticletype( null );
         throw t;
         }
      }

   // ----------------------------------------------------------------------

   // to avoid super.clone() problems:
   /** @todo scan java5 for doc about overwriting primitive fields in superclass when cloning  */
   @Override
   public Object _persistence_post_clone ()
      {
      // The superclass hook runs before the local adjustments, so its own post-clone work is done
      // first.
      super._persistence_post_clone();

      // A null holder is left as is; a present one is cloned so lazy loading on the copy does not
      // affect the original.
      if ( this._persistence_iLicenseGroup_vh != null )
         this._persistence_iLicenseGroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iLicenseGroup_vh.clone();
      if ( this._persistence_iArticletype_vh != null )
         this._persistence_iArticletype_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iArticletype_vh.clone();


      this._persistence_listener = null; // not needed
      this._persistence_fetchGroup = null; // not needed
      this._persistence_session = null; // probably needed, but can not be cloned
      this._persistence_primaryKey = null;
      // Clearing both keys leaves the copy without the original's identity.
      this._persistence_cacheKey = null;
      return this;
      }

   // ----------------------------------------------------------------------

   } // class
