/*
 * Holds one counted stock line of a stock count and turns its mutation amount into batch bookings.
 * Property changes are vetoed once the parent stock count has its mutations processed, unless the
 * user holds the "SC" security token. A negative mutation amount becomes an allocation change and
 * a positive one becomes a contribution change. Both go through the Batch helpers with a
 * BatchAmountProviderManager that creates Batchcount records dated on the stock snapshot date.
 * createBatchcount books immediately, while createBatchAllocatorActions returns deferred actions
 * that book through a second manager. The rest supports EclipseLink weaving.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="stockcount_mutation")
public class StockcountMutation
   extends nl.zentator.bm.generated.StockcountMutation
   implements Serializable, Batch.BatchAllocator, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
   static final long serialVersionUID = 0;  // Never remove this !!!
   static Logger log4j = Logger.getLogger( StockcountMutation.class.getName() );

   /**
    * Firing a vetoableChange does not always result in a propertyChange (not all changes are "real changes")
    */
   @Override
   public void fireVetoableChangeActual( final String pPropertyName, final Object pOldValue, final Object pNewValue )
   {
      // getMutationsProcessed is checked for null before it is unboxed, so a count without that
      // flag set never vetoes; the token check runs last, so it is only consulted for properties
      // that would otherwise be blocked.
      if (   getStockcount() != null
          && getStockcount().getMutationsProcessed() != null
          && getStockcount().getMutationsProcessed()
          && isPropertyBlockedAfterMutationsAreProcessed( pPropertyName )
          && !BM.hasSecurityToken( "SC" ))
      {
         throw new IllegalArgumentException( "This property is blocked after the mutations have been processed: " + pPropertyName );
      }
      // Reached only when the change is not vetoed; the superclass decides whether a real property
      // change follows.
      super.fireVetoableChangeActual( pPropertyName, pOldValue, pNewValue );
   }


   // Logic around StockcountMutationsProcessed

   public static boolean isPropertyBlockedAfterMutationsAreProcessed( final String pMethodName )
   {
      // Every property that is not explicitly enabled counts as blocked, so new properties are
      // blocked by default.
      return !isPropertyEnabledAfterMutationsAreProcessed( pMethodName );
   }


   public static boolean isPropertyEnabledAfterMutationsAreProcessed( final String pMethodName )
   {
      // A property stays editable if isMetaProperty accepts it or it is listed in the whitelist
      // below.
      return    isMetaProperty( pMethodName )
             || cPropertyNotBlockedAfterMutationsAreProcessed.contains( pMethodName );
   }


   /**
    * The whitelist is empty, so at present only meta properties remain editable after processing.
    */
   private static final List<String> cPropertyNotBlockedAfterMutationsAreProcessed = Arrays.asList( new String[] {
   } );


   @Override
   public BigInteger getArticlenr()
   {
      // Derived from the article relation; a mutation without an article throws
      // NullPointerException here.
      return getArticle().getArticlenr();
   }


   @Override
   public BigInteger getBatchtypenr()
   {
      // Derived from the batchtype relation, the same way getArticlenr is derived from the
      // article.
      return getBatchtype().getBatchtypenr();
   }


   /**
    * Books the mutation amount at once, without going through createBatchAllocatorActions; an
    * amount of zero books nothing.
    */
   public void createBatchcount( final ProgressListener pProgressListener )
   {
      // A snapshot date is required because every created Batchcount takes it as its batch date.
      if (getStockcount().getStocksnapshot().getSnapshotdate() == null)
      {
         throw new IllegalStateException( "Geen prikdatum in de voorraadstand" );
      }
      else
      {
         if (NumberUtil.less( getMutationAmount(), BigInteger.ZERO ))
         {
            // Example: a mutation amount of -5 is negated to 5 and that amount is taken out as an
            // allocation; the result is then checked against the article and batchtype.
            Batch.checkRemainingAmount( Batch.changeAllocationTo( getMutationAmount().negate(), iBatchAmountProviderManager ), getArticle(), getBatchtype() );
         }
         if (NumberUtil.greater( getMutationAmount(), BigInteger.ZERO ))
         {
            // Example: a mutation amount of +3 is added as a contribution of 3 for the same
            // article and batchtype.
            Batch.checkRemainingAmount( Batch.changeContibutionTo( getMutationAmount(), iBatchAmountProviderManager ), getArticle(), getBatchtype() );
         }
      }
   }


   @Transient
   private transient BatchAmountProviderManager<Batchcount> iBatchAmountProviderManager = new BatchAmountProviderManager<Batchcount>()
   {
      // Returned by getTemplateEntity; one template instance is shared for the lifetime of this
      // manager.
      Batchcount iBatchcountTemplate = new Batchcount();
      // Looked up once, when the manager is created together with the entity, and reused for every
      // new Batchcount.
      Batchcode iBatchcodeTelling = Batchcode.findTelling();


      @Override
      public String getId()
      {
         // Example: mutation number 42 gives the id "StockcountMutation 42".
         return "StockcountMutation " + getStockcountmutationnr();
      }


      @Override
      public String getProviderName()
      {
         return "batchcount";
      }


      @Override
      public String getMutationId()
      {
         return ArticleStockMutation.ID_STOCKCOUNTMUTATION;
      }


      @Override
      public BigInteger getMutationPk()
      {
         return getStockcountmutationnr();
      }


      @Override
      public Batchcount getTemplateEntity()
      {
         return iBatchcountTemplate;
      }


      @Override
      public Batchcount newFromEntity()
      {
         // Checked again here because the manager can also be driven outside createBatchcount.
         if (getStockcount().getStocksnapshot().getSnapshotdate() == null)
         {
            throw new IllegalStateException( "Geen prikdatum in de voorraadstand" );
         }
         else
         {
            final Batchcount lNewBatchcount = new Batchcount();
            lNewBatchcount.setDescription( Stockcount.translate( "Stockcount" ) + " " + getStockcount().getDescription() ); // Nooit wijzigen!
            lNewBatchcount.setBatchdate( getStockcount().getStocksnapshot().getSnapshotdate() ); // Nooit wijzigen!
            lNewBatchcount.setBatchcode( iBatchcodeTelling );
            return lNewBatchcount;
         }
      }


      @Override
      public Batchcount newToEntity()
      {
         // A count books from and to the same kind of record, so both sides are built identically.
         return newFromEntity();
      }


      @Override
      public BigInteger getArticlenr()
      {
         return getArticle().getArticlenr();
      }


      @Override
      public BigInteger getFromBatchtypenr()
      {
         return getBatchtype().getBatchtypenr();
      }


      @Override
      public BigInteger getToBatchtypenr()
      {
         // From and to batchtype are the same, so the booking changes quantity without moving
         // stock between batch types.
         return getBatchtype().getBatchtypenr();
      }


      @Override
      public BigInteger getFromStorageDomainnr()
      {
         return StorageDomain.ZENTATOR_STORAGEDOMAINNR;
      }


      @Override
      public BigInteger getToStorageDomainnr()
      {
         // Both sides use the same storage domain, matching the identical from and to batch types.
         return StorageDomain.ZENTATOR_STORAGEDOMAINNR;
      }


      @Override
      public javax.persistence.Query createNativeSumAllocationAmountQuery()
      {
         // Allocations and contributions share one query, so both directions read the same data.
         return createNativeSumContributionAmountQuery();
      }


      @Override
      public javax.persistence.Query createNativeAllocationsQuery()
      {
         return createNativeContributionsQuery();
      }


      @Override
      public javax.persistence.Query createNativeSumContributionAmountQuery()
      {
         getStockcountmutationnr();
         final javax.persistence.EntityManager lEntityManager = EntityManagerFinder.find();
         // The predicate 1=0 matches no rows, so the sum yields SQL NULL and no existing amount is
         // found.
         return lEntityManager.createNativeQuery( "select sum(amount) from batchcount where 1=0" );
      }


      @Override
      public javax.persistence.Query createNativeContributionsQuery()
      {
         getStockcountmutationnr();
         final javax.persistence.EntityManager lEntityManager = EntityManagerFinder.find();
         // Returns no rows, so the Batch helpers see no existing batchcount records for this
         // mutation.
         return lEntityManager.createNativeQuery( "select batchcountnr, amount, batchnr from batchcount where 1=0" );
      }


      @Override
      public Query createNativeInsertQuery( final Batchcount pBatchAmountProvider )
      {
         // Guards the snapshot date before it is handed to the insert query as the batch date.
         if (getStockcount().getStocksnapshot().getSnapshotdate() == null)
         {
            throw new IllegalStateException( "Geen prikdatum in de voorraadstand" );
         }
         else
         {
            return pBatchAmountProvider.createNativeInsertQuery( getStockcount().getStocksnapshot().getSnapshotdate() );
         }
      }


      @Override
      public javax.persistence.Query createNativeUpdateAmountQuery( final Batchcount pBatchAmountProvider )
      {
         // The Batchcount builds its own update and delete statements; the manager only forwards
         // them.
         return pBatchAmountProvider.createNativeUpdateAmountQuery();
      }


      @Override
      public javax.persistence.Query createNativeDeleteQuery( final Batchcount pBatchAmountProvider )
      {
         return pBatchAmountProvider.createNativeDeleteQuery();
      }
   };


   /**
    * Builds at most one action: for a negative amount an allocation change, for a positive amount
    * a contribution change, and for zero an empty list.
    */
   public List<Batch.BatchAllocatorAction> createBatchAllocatorActions()
   {
      final List<Batch.BatchAllocatorAction> lBatchAllocatorActions = GenericsUtil.newArrayList();
      if (NumberUtil.less( getMutationAmount(), BigInteger.ZERO ))
      {
         lBatchAllocatorActions.add( new BatchAllocatorActionChangeAllocationTo( this ) );
      }
      if (NumberUtil.greater( getMutationAmount(), BigInteger.ZERO ))
      {
         lBatchAllocatorActions.add( new BatchAllocatorActionChangeContributionTo( this ) );
      }

      return lBatchAllocatorActions;
   }


   /**
    * An inner class, so it holds both the passed mutation and an enclosing instance;
    * createBatchAllocatorActions passes this, which makes the two the same object.
    */
   public abstract class BatchAllocatorActionAbstract
   implements Batch.BatchAllocatorAction
   {
      public BatchAllocatorActionAbstract( StockcountMutation pStockcountMutation )
      {
         iStockcountMutation = pStockcountMutation;
      }
      protected StockcountMutation iStockcountMutation = null;


      @Override
      public BigInteger getArticlenr()
      {
         // Article and batchtype numbers are read through the passed mutation, as the outer
         // getters do.
         return iStockcountMutation.getArticle().getArticlenr();
      }


      @Override
      public BigInteger getBatchtypenr()
      {
         return iStockcountMutation.getBatchtype().getBatchtypenr();
      }


      @Override
      public String describeForFeedback()
      {
         // The unqualified getBatchtype() resolves to the enclosing mutation, not to
         // iStockcountMutation.
         return iStockcountMutation.getArticle().createStringForDisplay() + " als " + getBatchtype().getDescription();
      }


      /**
       * Each subclass books the mutation amount in one direction and returns the checked remaining
       * amount.
       */
      @Override
      public abstract BigInteger allocate();

   }


   /**
    * Used for negative mutation amounts; the amount is negated before booking.
    */
   public class BatchAllocatorActionChangeAllocationTo
   extends BatchAllocatorActionAbstract
   {
      public BatchAllocatorActionChangeAllocationTo( StockcountMutation pStockcountMutation )
      {
         super( pStockcountMutation );
      }


      @Override
      public BigInteger allocate()
      {
         // Example: an amount of -5 is booked as an allocation of 5 through the second manager.
         return Batch.checkRemainingAmount( Batch.changeAllocationTo( iStockcountMutation.getMutationAmount().negate(), iBatchAmountProviderManager2 ), iStockcountMutation.getArticle(), iStockcountMutation.getBatchtype() );
      }
   }


   /**
    * Used for positive mutation amounts, which are booked unchanged.
    */
   public class BatchAllocatorActionChangeContributionTo
   extends BatchAllocatorActionAbstract
   {
      public BatchAllocatorActionChangeContributionTo( StockcountMutation pStockcountMutation )
      {
         super( pStockcountMutation );
      }


      @Override
      public BigInteger allocate()
      {
         // Example: an amount of +3 is booked as a contribution of 3 through the second manager.
         return Batch.checkRemainingAmount( Batch.changeContibutionTo( iStockcountMutation.getMutationAmount(), iBatchAmountProviderManager2 ), iStockcountMutation.getArticle(), iStockcountMutation.getBatchtype() );
      }
   }



   /**
    * Serves the deferred actions; it matches the first manager except that it looks up the batch
    * code on each new Batchcount.
    */
   @Transient
   private transient BatchAmountProviderManager<Batchcount> iBatchAmountProviderManager2 = new BatchAmountProviderManager<Batchcount>()
   {
      // Returned by getTemplateEntity; shared by every call on this manager.
      Batchcount lBatchcountTemplate = new Batchcount();

      @Override
      public String getId()
      {
         return "StockcountMutation " + getStockcountmutationnr();
      }


      @Override
      public String getProviderName()
      {
         return "batchcount";
      }


      @Override
      public String getMutationId()
      {
         return ArticleStockMutation.ID_STOCKCOUNTMUTATION;
      }


      @Override
      public BigInteger getMutationPk()
      {
         return getStockcountmutationnr();
      }


      @Override
      public Batchcount getTemplateEntity()
      {
         return lBatchcountTemplate;
      }


      @Override
      public Batchcount newFromEntity()
      {
         // Every Batchcount takes the snapshot date as its batch date, so a missing date stops
         // creation here.
         if (getStockcount().getStocksnapshot().getSnapshotdate() == null)
         {
            throw new IllegalStateException( "Geen prikdatum in de voorraadstand" );
         }
         else
         {
            final Batchcount lNewBatchcount = new Batchcount();
            lNewBatchcount.setDescription( Stockcount.translate( "Stockcount" ) + " " + getStockcount().getDescription() ); // Nooit wijzigen!
            lNewBatchcount.setBatchdate( getStockcount().getStocksnapshot().getSnapshotdate() ); // Nooit wijzigen!
            // Looked up on every call instead of once when the manager is created.
            lNewBatchcount.setBatchcode( Batchcode.findTelling() );
            return lNewBatchcount;
         }
      }


      @Override
      public Batchcount newToEntity()
      {
         // Both sides of a count booking are built the same way.
         return newFromEntity();
      }


      @Override
      public BigInteger getArticlenr()
      {
         return getArticle().getArticlenr();
      }


      @Override
      public BigInteger getFromBatchtypenr()
      {
         return getBatchtype().getBatchtypenr();
      }


      @Override
      public BigInteger getToBatchtypenr()
      {
         // From and to share the batchtype, so no conversion between batch types takes place.
         return getBatchtype().getBatchtypenr();
      }


      @Override
      public BigInteger getFromStorageDomainnr()
      {
         return StorageDomain.ZENTATOR_STORAGEDOMAINNR;
      }


      @Override
      public BigInteger getToStorageDomainnr()
      {
         return StorageDomain.ZENTATOR_STORAGEDOMAINNR;
      }


      @Override
      public javax.persistence.Query createNativeSumAllocationAmountQuery()
      {
         // Allocation queries reuse the contribution queries, so both directions read the same
         // data.
         return createNativeSumContributionAmountQuery();
      }


      @Override
      public javax.persistence.Query createNativeAllocationsQuery()
      {
         return createNativeContributionsQuery();
      }


      @Override
      public javax.persistence.Query createNativeSumContributionAmountQuery()
      {
         getStockcountmutationnr();
         final javax.persistence.EntityManager lEntityManager = EntityManagerFinder.find();
         // The predicate 1=0 matches no rows, so the sum yields SQL NULL.
         return lEntityManager.createNativeQuery( "select sum(amount) from batchcount where 1=0" );
      }


      @Override
      public javax.persistence.Query createNativeContributionsQuery()
      {
         getStockcountmutationnr();
         final javax.persistence.EntityManager lEntityManager = EntityManagerFinder.find();
         // Returns no rows, so no existing batchcount records are reported.
         return lEntityManager.createNativeQuery( "select batchcountnr, amount, batchnr from batchcount where 1=0" );
      }


      @Override
      public Query createNativeInsertQuery( final Batchcount pBatchAmountProvider )
      {
         // The snapshot date becomes the date of the inserted batchcount record.
         return pBatchAmountProvider.createNativeInsertQuery( getStockcount().getStocksnapshot().getSnapshotdate() );
      }


      @Override
      public javax.persistence.Query createNativeUpdateAmountQuery( final Batchcount pBatchAmountProvider )
      {
         // Update and delete statements come from the Batchcount itself.
         return pBatchAmountProvider.createNativeUpdateAmountQuery();
      }


      @Override
      public javax.persistence.Query createNativeDeleteQuery( final Batchcount pBatchAmountProvider )
      {
         return pBatchAmountProvider.createNativeDeleteQuery();
      }
   };


   /**
    * Clears counted, stock and mutation amounts together so no partial set of amounts is left
    * behind.
    */
   public void resetAmounts()
   {
      setCountedAmount( null );
      setStockAmount( null );
      setMutationAmount( null );
   }


   public String describe()
   {
      // Example: article text "X", batchtype description "Y" and amount -5 give "X als Y: -5".
      return
           getArticle().createStringForDisplay()
         + " als "
         + getBatchtype().getDescription()
         + ": "
         + getMutationAmount()
         ;
   }

//--------------------------------------------------------------
// The following methods are intended for use by the EclipseLink weaving.
//--------------------------------------------------------------
   public Object _persistence_post_clone() {
      // The superclass resets its own weaving state first; then this class handles its own
      // relations.
      super._persistence_post_clone();
      // Propagate a changeListener to related object (which is created by clone for unmapped changedListener).
      if (_persistence_iStockcount_vh != null) {
         // Each relation holder is cloned so the copy does not share lazy-loading state with the
         // original; null holders are left as they are.
         _persistence_iStockcount_vh = (WeavedAttributeValueHolderInterface)_persistence_iStockcount_vh.clone();
      }
      if (_persistence_iArticle_vh != null) {
         _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
      }
      if (_persistence_iBatchtype_vh != null) {
         _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtype_vh.clone();
      }
      // Clearing listener, fetch group, session, primary key and cache key detaches the clone from
      // the original's persistence context.
      _persistence_listener = null;
      _persistence_fetchGroup = null;
      _persistence_session = null;
      _persistence_primaryKey = null;
      _persistence_cacheKey = null;
      return this;
   }

   public Object _persistence_new( PersistenceObject original ) {
      // The original is not used; EclipseLink gets an empty instance to fill.
      return new nl.zentator.bm.StockcountMutation();
   }

   public Object _persistence_get( String attributeName ) {
      // Attribute reads are handled entirely by the generated superclass.
      return super._persistence_get( attributeName );
   }

   public void _persistence_set( String attributeName, Object value ) {
      // Attribute writes are handled entirely by the generated superclass.
      super._persistence_set( attributeName, value );
   }
}
