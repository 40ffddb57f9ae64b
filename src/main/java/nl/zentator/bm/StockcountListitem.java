/*
 * JPA entity for one line of a stock-count list that layers edit rules over its generated base
 * class. Vetoable changes are rejected once the owning stock count's mutations are processed,
 * unless the "SC" security token is held. Completed property changes clear the stock count's
 * validated flag unless the property is exempt. The setters keep the item's stock count equal to
 * its list's stock count and copy the storage description. The methods at the end support
 * EclipseLink weaving and cloning.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.StringUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="stockcount_listitem")
public class StockcountListitem
   extends nl.zentator.bm.generated.StockcountListitem
   implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
   static final long serialVersionUID = 0;  // Never remove this !!!
   static Logger log4j = Logger.getLogger( StockcountListitem.class.getName() );

   /**
    * Firing a vetoableChange does not always result in a propertyChange (not all changes are "real changes")
    */
   @Override
   public void fireVetoableChangeActual( String pPropertyName, Object pOldValue, Object pNewValue )
   {
      // The mutations-processed flag is a Boolean, so it is null-checked before being unboxed.
      // Because the exempt list is empty, only names accepted by isMetaProperty escape the veto
      // when the token is absent.
      if (   getStockcountlist() != null
          && getStockcountlist().getStockcount() != null
          && getStockcountlist().getStockcount().getMutationsProcessed() != null
          && getStockcountlist().getStockcount().getMutationsProcessed()
          && isPropertyBlockedAfterMutationsAreProcessed( pPropertyName )
          && !BM.hasSecurityToken( "SC" ))
      {
         throw new IllegalArgumentException( "This property is blocked after the mutations have been processed: " + pPropertyName );
      }
      // Reached only when the veto did not apply, so the change passes on to the base class.
      super.fireVetoableChangeActual( pPropertyName, pOldValue, pNewValue );
   }

   // Logic around StockcountIsValidated

   public static boolean isPropertyBlockedAfterStockcountIsValidated( final String pMethodName )
   {
      return !isPropertyEnabledAfterStockcountIsValidated( pMethodName );
   }


   public static boolean isPropertyEnabledAfterStockcountIsValidated( final String pMethodName )
   {
      // Every property enabled after mutations are processed is also enabled after validation, so
      // this set is never smaller than the other one.
      return    isMetaProperty( pMethodName )
             || cPropertyNotBlockedAfterStockcountIsValidated.contains( pMethodName )
             || isPropertyEnabledAfterMutationsAreProcessed( pMethodName );
   }


   /**
    * Matching uses String.equals through contains, so names must match exactly, including case.
    */
   private static final List<String> cPropertyNotBlockedAfterStockcountIsValidated = Arrays.asList( new String[] {
      "amount"
   } );


   // Logic around StockcountMutationsProcessed

   public static boolean isPropertyBlockedAfterMutationsAreProcessed( final String pMethodName )
   {
      return !isPropertyEnabledAfterMutationsAreProcessed( pMethodName );
   }


   public static boolean isPropertyEnabledAfterMutationsAreProcessed( final String pMethodName )
   {
      return    isMetaProperty( pMethodName )
             || cPropertyNotBlockedAfterMutationsAreProcessed.contains( pMethodName );
   }


   /**
    * Empty, so isPropertyEnabledAfterMutationsAreProcessed reduces to isMetaProperty.
    */
   private static final List<String> cPropertyNotBlockedAfterMutationsAreProcessed = Arrays.asList( new String[] {
   } );


   /**
    * Firing a propertyChange does not always result in a sessionChange (not all changes are "real changes")
    */
   @Override
   protected void firePropertyChangeActual(
      final String pPropertyName,
      final Object pOldValue,
      final Object pNewValue)
   {
      // The change is passed to the base class first, and only then is validation reset.
      super.firePropertyChangeActual( pPropertyName, pOldValue, pNewValue );
      // For example, changing "amount" keeps the validated flag because that name is in the exempt
      // list. Any other name that is not a meta property marks the stock count as no longer
      // validated.
      if (   isPropertyBlockedAfterStockcountIsValidated( pPropertyName )
          && !isMetaProperty( pPropertyName )
          && getStockcount() != null)
      {
         getStockcount().setValidatedRaw( false );
      }
   }

   @Override
   public void setStorage( Storage pValue )
   {
      super.setStorage( pValue );
      // A null storage also clears the description, which unlinkStorage has to undo.
      setStorageDescription( pValue == null ? null : pValue.getDescription() ); // Autofill, could be nice
   }


   @Override
   public void setStockcount( Stockcount pValue )
   {
      // Keeps the item's stock count identical to its list's stock count. Without a list, any
      // value, including null, is accepted.
      if (getStockcountlist() != null)
      {
         if (!ObjectUtil.equals( getStockcountlist().getStockcount(), pValue ))
         {
            throw new IllegalArgumentException( "Voorraadtelling moet identiek zijn tussen lijst en lijstitem" );
         }
      }
      super.setStockcount( pValue );
   }


   @Override
   public void setStockcountlist( StockcountList pValue )
   {
      super.setStockcountlist( pValue );
      // The list is stored before this call, so the check in setStockcount compares against the
      // new list and passes. Reversing the order would compare against the old list and could
      // throw. A null list sets the stock count to null.
      setStockcount( pValue == null ? null : pValue.getStockcount() ); // Link to the associated stockcount
   }

   /**
    * Detaches the storage but keeps its description text. The "SC" token is taken first so that
    * the change is not vetoed after mutations are processed.
    */
   public void unlinkStorage()
   {
      // unlink Storage
      final boolean AlreadyHadToken = BM.setSecurityTokenEntityManager( "SC" );
      final String NewStorageDescription = getStorageDescription();
      // The setStorage override also clears the description, so it was saved beforehand.
      setStorage( null ); // This will destroy the link to the partner
      setStorageDescription( NewStorageDescription ); // Restore the immediately lost description
      // The token is removed only when setSecurityTokenEntityManager reported it was already
      // present as false, so a token the caller already held stays in place.
      if (!AlreadyHadToken)
      {
         BM.removeSecurityTokenEntityManager( "SC" );
      }
   }


   /**
    * The stock-count list and stock count are not part of this check.
    */
   public boolean isComplete()
   {
      return
            getStorage() != null
         && getArticle() != null
         && getBatchtype() != null;
   }


   public String describe()
   {
      // Parts with no data become empty strings so they can be left out of the joined text. The
      // batch type is added only when an article is present.
      return StringUtil.makeCSVOfNonEmpty(
         ", "
       , new String[] {
            getStockcountlist() == null
               ? ""
               : "tellijst '" + getStockcountlist().getDescription() + "' "
         , getStorageDescription() == null
               ? ""
               : "locatie " + getStorageDescription() + " "
         , getArticle() == null
               ? ""
               : "artikel " + getArticle().createStringForDisplay() + (getBatchtype() == null ? "" : " als " + getBatchtype().getDescription()) + " "
         }
      );
   }

//--------------------------------------------------------------
// The following methods are intended for use by the EclipseLink weaving.
//--------------------------------------------------------------
   public Object _persistence_post_clone() {
      // Each value holder is cloned so that the copy does not share lazy-loading state with the
      // original. The tracking listener, fetch group, session and keys are then cleared, so the
      // clone is not tied to the original's persistence context.
      super._persistence_post_clone();
      // Propagate a changeListener to related object (which is created by clone for unmapped changedListener).
      if (_persistence_iStockcountlist_vh != null) {
         _persistence_iStockcountlist_vh = (WeavedAttributeValueHolderInterface)_persistence_iStockcountlist_vh.clone();
      }
      if (_persistence_iStockcount_vh != null) {
         _persistence_iStockcount_vh = (WeavedAttributeValueHolderInterface)_persistence_iStockcount_vh.clone();
      }
      if (_persistence_iArticle_vh != null) {
         _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
      }
      if (_persistence_iBatchtype_vh != null) {
         _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtype_vh.clone();
      }
      if (_persistence_iStorage_vh != null) {
         _persistence_iStorage_vh = (WeavedAttributeValueHolderInterface)_persistence_iStorage_vh.clone();
      }
      _persistence_listener = null;
      _persistence_fetchGroup = null;
      _persistence_session = null;
      _persistence_primaryKey = null;
      _persistence_cacheKey = null;
      return this;
   }

   public Object _persistence_new( PersistenceObject original ) {
      // The original is ignored; weaving only needs an empty instance of this subclass.
      return new nl.zentator.bm.StockcountListitem();
   }

   public Object _persistence_get( String attributeName ) {
      // Attribute access is handled entirely by the generated base class.
      return super._persistence_get( attributeName );
   }

   public void _persistence_set( String attributeName, Object value ) {
      // Attribute writes are handled entirely by the generated base class.
      super._persistence_set( attributeName, value );
   }
}
