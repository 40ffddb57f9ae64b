/*
 * Describes an amount tied to one batch, with a primary key, batch, amount, batch date and source
 * identifiers. The batch and the amount can be set directly or through the chained with-methods,
 * and the inherited provider lets callers observe property changes.
 */
package nl.zentator.bm;

import java.math.BigInteger;

import nl.knowledgeplaza.util.PropertyChangeProvider;

/**
 * An amount of a specific batch.
 */
public interface BatchAmountProvider<T> extends PropertyChangeProvider
{
   /**
    * Returns the primary-key value.
    */
   public Object getPrimaryKeyValue_();


   /**
    * Sets the primary-key value.
    */
   public BatchAmountProvider<T> withPrimaryKeyValue_(Object primarykeyValue);


   public Batch getBatch();

   public void setBatch(Batch batch);

   public BatchAmountProvider<T> withBatch(Batch batch);


   public BigInteger getAmount();

   public void setAmount(BigInteger amount);

   public BatchAmountProvider<T> withAmount(BigInteger amount);

   public java.util.Calendar getBatchdate();

   public String getSourceId();

   public String getSourceIdDetail();

   /**
    * Property name constants for the two source fields, which this interface exposes only through
    * getters.
    */
   public static final String SOURCEID_PROPERTY_ID = "sourceId";

   public static final String SOURCEIDDETAIL_PROPERTY_ID = "sourceIdDetail";
}
