package nl.zentator.bm;

import java.math.BigInteger;

import javax.persistence.Query;

/**
 * Methods required to handle the creation, changes and destruction of T and the subsequent update of its batchdistribution.
 */
public interface BatchAmountProviderManager<T>
{
   /**
    * Returns the description to be reported to the user.
    */
   public String getId();

   /**
    * Returns the name of the provider.
    */
   public String getProviderName();

   /**
    * Returns the identifier of the mutation.
    */
   public String getMutationId();

   /**
    * Returns the primarykey of the mutation.
    */
   public BigInteger getMutationPk();

   public BigInteger getArticlenr();

   public BigInteger getFromBatchtypenr();

   public BigInteger getToBatchtypenr();

   public BigInteger getFromStorageDomainnr();

   public BigInteger getToStorageDomainnr();

   public T getTemplateEntity();

   public T newFromEntity();

   public T newToEntity();

   /**
    * Creates a native query summing the allocated amount.
    */
   public Query createNativeSumAllocationAmountQuery();

   /**
    * Creates a native query summing the contributed amount.
    */
   public Query createNativeSumContributionAmountQuery();

   /**
    * Creates a native query reading the existing amount 'allocations' for this provider.
    */
   public Query createNativeAllocationsQuery();

   /**
    * Creates a native query reading the existing amount 'contributions' for this provider.
    */
   public Query createNativeContributionsQuery();

   /**
    * Creates a native query inserting the entity.
    */
   public Query createNativeInsertQuery(T entity);

   /**
    * Creates a native query updating the amount of the entity.
    */
   public Query createNativeUpdateAmountQuery(T entity);

   /**
    * Creates a native query deleting the entity.
    */
   public Query createNativeDeleteQuery(T entity);
}
