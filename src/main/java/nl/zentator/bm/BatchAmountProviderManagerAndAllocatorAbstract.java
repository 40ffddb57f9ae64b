/*
 * Base for a manager that is also its own allocation action. The constructor fixes the article,
 * batch type, storage domain, amount and provider. allocate hands the fixed amount and this object
 * to Batch.changeAmountTo, then passes that result to Batch.checkRemainingAmount. Source and
 * target batch type and storage domain are the same values, so one allocation stays within a
 * single type and domain. Subclasses supply the identity, the template and new entities, and the
 * native queries.
 */
package nl.zentator.bm;

import java.math.BigInteger;

import javax.persistence.Query;

/**
 * Convenience base class implementing the common methods of a BatchAmountProviderManager and Batch.BatchAllocatorAction.
 */
public abstract class BatchAmountProviderManagerAndAllocatorAbstract<T, P> implements BatchAmountProviderManager<T>, Batch.BatchAllocatorAction
{
   public BatchAmountProviderManagerAndAllocatorAbstract(BigInteger articlenr, BigInteger batchtypenr, BigInteger storageDomainnr, BigInteger amount, P provider)
   {
      iArticlenr = articlenr;
      iBatchtypenr = batchtypenr;
      iStorageDomainnr = storageDomainnr;
      iAmount = amount;
      iProvider = provider;
   }

   @Override
   public abstract String getId();

   @Override
   public abstract String getProviderName();

   @Override
   public abstract T getTemplateEntity();

   @Override
   public abstract T newFromEntity();

   @Override
   public abstract T newToEntity();

   protected BigInteger iArticlenr = null;
   protected BigInteger iBatchtypenr = null;
   protected BigInteger iStorageDomainnr = null;
   protected BigInteger iAmount = null;
   protected P iProvider = null;

   @Override
   public BigInteger getBatchtypenr()
   {
      return iBatchtypenr;
   }

   public BigInteger getStorageDomainnr()
   {
      return iStorageDomainnr;
   }

   @Override
   public BigInteger getArticlenr()
   {
      return iArticlenr;
   }

   /**
    * The from and to getters go through getBatchtypenr and getStorageDomainnr, so a subclass that
    * overrides those changes both sides together.
    */
   @Override
   public BigInteger getFromBatchtypenr()
   {
      return getBatchtypenr();
   }

   @Override
   public BigInteger getToBatchtypenr()
   {
      return getBatchtypenr();
   }

   @Override
   public BigInteger getFromStorageDomainnr()
   {
      return getStorageDomainnr();
   }

   @Override
   public BigInteger getToStorageDomainnr()
   {
      return getStorageDomainnr();
   }



   @Override
   public BigInteger allocate()
   {
      // The order matters here: the amount change runs first, and its returned value is the one
      // that gets checked.
      return Batch.checkRemainingAmount(Batch.changeAmountTo(iAmount, this));
   }

   /**
    * Each native query is built by the subclass, for the given entity where one is passed.
    */
   @Override
   public abstract Query createNativeSumContributionAmountQuery();

   @Override
   public abstract Query createNativeAllocationsQuery();

   @Override
   public abstract Query createNativeContributionsQuery();

   @Override
   public abstract Query createNativeInsertQuery(T entity);

   @Override
   public abstract Query createNativeUpdateAmountQuery(T entity);

   @Override
   public abstract Query createNativeDeleteQuery(T entity);
}
