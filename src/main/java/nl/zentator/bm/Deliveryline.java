package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 *   A deliveryline is a single order item on a <code>Delivery</code>.
 *   <p>
 *   It does have the reference to the <code>Article</code> and the <code>Batchtype</code>.
 *   </p>
 *   <p>
 *   A <code>Deliveryline</code> can be linked to a <code>Batchbuyorderline</code> object that refences
 *   a newly created <code>Batch</code>.
 *   </p>
 */
@Entity
@Table(name="deliveryline")
@SuppressWarnings("serial")
public class Deliveryline
    extends nl.zentator.bm.generated.Deliveryline
    implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID=0L;

    static Logger log4j=Logger.getLogger(Deliveryline.class.getName());


    //  INTERCEPT METHODS  ////////////////////////////////////////////////////////////


    @Override
    public void prePersistInsideTransaction(final EntityManager entityManager)
    {
        preMergeInsideTransaction(entityManager);
    }


    @Override
    public void preMergeInsideTransaction(final EntityManager entityManager)
    {
        createArticleStockMutation();
    }


    /**
    *   @return     the amount that this <code>Deliveryline</code> had when it was read from the Database
    */
    public BigInteger getAmount_atLoadTime()
    {
        return iAmount_atLoadTime;
    }


    //  CONSTRUCTOR  //////////////////////////////////////////////////////////////////


    public Deliveryline()
    {
        applyDefaults();
    }


    //  METHODS  //////////////////////////////////////////////////////////////////////


    @Override
    protected void defaults()
    {
        super.setAmount(BigInteger.ZERO);
    }


    /**
    *   Mutate ArticleStockMutation Entity when the Amount is changed
    */
    public void createArticleStockMutation()
    {
        // When Batchbuyorderline -is- linked to a Deliveryline
        if (getBatchbuyorderlinesWhereIAmDeliveryline().size()>=1)
            {
            Batchbuyorderline lBatchbuyorderline=getBatchbuyorderlinesWhereIAmDeliveryline().get(0);
            BigInteger lAmount_atLoadTime=(lBatchbuyorderline.getAmount_atLoadTime()==null?
                BigInteger.ZERO:lBatchbuyorderline.getAmount_atLoadTime());
            BigInteger lAmount=lBatchbuyorderline.getAmount();
            BigInteger lDeltaAmount=lAmount.subtract(lAmount_atLoadTime);

            if (!lDeltaAmount.equals(BigInteger.ZERO))
                {
                ArticleStockMutation.add(
                    null,
                    getArticle().getArticlenr(),
                    getBatchtype().getBatchtypenr(),
                    StorageDomain.findZentatorStorageDomain().getStorageDomainnr(),
                    lDeltaAmount,
                    null,
                    ArticleStockMutation.ID_BUYORDERLINE,
                    getBuyorderline().getBuyorderlinenr());
                }
            }
    }


    //  APIs  /////////////////////////////////////////////////////////////////////////


    public void fillFrom(Buyorderline buyorderline)
    {
        setBuyorderline(buyorderline);

        BigInteger lAmount=buyorderline.getAmount().subtract(buyorderline.calcAmountDelivered());
        if (NumberUtil.less(lAmount,BigInteger.ZERO)) lAmount=BigInteger.ZERO;

        setAmount(lAmount);

        setArticle(buyorderline.getArticle());
        setBatchtype(buyorderline.getBatchtype());
    }


    public void clearAllButDelivery()
    {
        setBuyorderline(null);
        setArticle(null);
        setBatchtype(null);
    }


    //  GENERATED METHODS  ////////////////////////////////////////////////////////////


    public void setAmount(BigInteger value)
    {
        if (value!=null && value.intValue()<0)
            {
            throw new IllegalArgumentException(translate("negativeNotAllowedError")+
                ((getBuyorderline()!=null && getBuyorderline().getArticle()!=null)?
                    " "+getBuyorderline().getArticle().createStringForDisplay():""));
            }

        // If Batchbuyorderline is already made
        if (getBatchbuyorderlinesWhereIAmDeliveryline().size()>=1)
            {
            // We assume that there is not more than just one
            Batchbuyorderline lBatchbuyorderline=getBatchbuyorderlinesWhereIAmDeliveryline().get(0);
            lBatchbuyorderline.setAmount(value);
            }


        super.setAmount(value);


        Buyorderline lBuyorderline=getBuyorderline();

        if (lBuyorderline!=null)
            {
            lBuyorderline.updateAmountDelivered();

            lBuyorderline.getDelivered();
            BigInteger lAmountDelivered=lBuyorderline.calcAmountDelivered();
            BigInteger lBuyorderlineAmount=lBuyorderline.getAmount();
            Boolean lDelivered=NumberUtil.equalOrGreater(lAmountDelivered,lBuyorderlineAmount);

            lBuyorderline.setDelivered(lDelivered);

            // must do this, because this status will have to be persisted and setDelivered()
            // already has been called before
            EntityManager lEntityManager=EntityManagerFinder.find();
            lEntityManager.merge(lBuyorderline);
            }
    }


    public void setArticle(Article value)
    {
        // When "ALL" Batchbuyorderlines for this Orderline are adjusted,
        // (because only Batchbuyorderlines are dealing with Deliverylines one-to-one)
        for (Batchbuyorderline lBatchbuyorderline : getBatchbuyorderlinesWhereIAmDeliveryline())
            {
            lBatchbuyorderline.getBatch().setArticle(value);
            }

        Article lValue=getArticle();
        super.setArticle(value);

        if (getArticle()!=null && getBuyorderline()!=null && !ObjectUtil.equals(lValue,value))
            {
            getArticle().setLastSupplierRelation(getBuyorderline().getBuyorder().getRelation());

            // must do this, because this status will have to be persisted and setArticle()
            // already has been called before
            EntityManager lEntityManager=EntityManagerFinder.find();
            lEntityManager.merge(value);
            }
    }


    public void setBatchtype(Batchtype value)
    {
        for (Batchbuyorderline lBatchbuyorderline : getBatchbuyorderlinesWhereIAmDeliveryline())
            {
            lBatchbuyorderline.getBatch().setBatchtype(value);
            }

        super.setBatchtype(value);
    }


    public void setBuyorderline(Buyorderline value)
    {
        for (Batchbuyorderline lBatchbuyorderline : getBatchbuyorderlinesWhereIAmDeliveryline())
            {
            lBatchbuyorderline.setBuyorderline(value);
            }

        super.setBuyorderline(value);
    }


    public void setDelivery(Delivery value)
    {
        if (value!=null)
            {
            // When "ALL" Batchbuyorderlines for this Orderline are adjusted,
            // (because only Batchbuyorderlines are dealing with Deliverylines one-to-one)
            for (Batchbuyorderline lBatchbuyorderline : getBatchbuyorderlinesWhereIAmDeliveryline())
                {
                lBatchbuyorderline.setDelivery(value);
                }
            }

        Delivery lValue=getDelivery();
        super.setDelivery(value);

        if (lValue!=null && value==null)
            {
            // Delivery is being set Unknown
            // --> Reset Delivered info for related Buyorderlines
            removeBatchbuyorderlines();
            }


        // This is just a corrective action.
        // A deliverline which changes knowledge of the parent Delivery will have effect
        // on the corresponding BuyOrderLine (to determine if is delivered).
        for (Batchbuyorderline iBatchbuyorderline : getBatchbuyorderlinesWhereIAmDeliveryline())
            {
            if (iBatchbuyorderline.getBuyorderline()!=null)
                {
                iBatchbuyorderline.getBuyorderline().getBuyorder().determineIfDelivered();
                }
            }


        // Because we remove the Delivery Info we should forget all about the Suppliers relation
        if (value==null && getArticle()!=null)
            {
            getArticle().resetLastSupplierRelation();
            }

        if (value!=null && getArticle()!=null && getBuyorderline()!=null)
            {
            getArticle().setLastSupplierRelation(getBuyorderline().getBuyorder().getRelation());

            // must do this, because this status will have to be persisted and setDelivery()
            // already has been called before
            EntityManager lEntityManager=EntityManagerFinder.find();
            lEntityManager.merge(value);
            }

    }


    //  CRITICAL METHODS  /////////////////////////////////////////////////////////////


    /**
    *   Create a linked <code>Batchbuyorderline</code> object
    */
    public void createBatchbuyorderline()
    {
        // Do only when the Article does or might need stock
        if (getArticle().getManagestock()==null || getArticle().getManagestock())
            {
            Batch lBatch=new Batch();
            lBatch.setArticle(getArticle());
            lBatch.setBatchtype(getBatchtype());
            lBatch.setStorageDomain(StorageDomain.findZentatorStorageDomain());

            EntityManager lEntityManager=EntityManagerFinder.find();
            lEntityManager.persist(lBatch);

            Batchbuyorderline lBatchbuyorderline=new Batchbuyorderline();
            lBatchbuyorderline.setAmount(getAmount());
            lBatchbuyorderline.setBatch(lBatch);
            lBatchbuyorderline.setBuyorderline(getBuyorderline());
            lBatchbuyorderline.setDelivery(getDelivery());
            lBatchbuyorderline.setDeliveryline(this);

            lEntityManager=EntityManagerFinder.find();
            lEntityManager.persist(lBatchbuyorderline);
            }
    }


    /**
    *   Mark the Buyorderlines of all linked <code>Batchbuyorderline</code> objects as not delivered
    */
    public void removeBatchbuyorderlines()
    {
        for (Batchbuyorderline iBatchbuyorderline : getBatchbuyorderlinesWhereIAmDeliveryline())
            {
            if (iBatchbuyorderline.getBuyorderline()!=null) iBatchbuyorderline.getBuyorderline().setDelivered(false);
            }
    }


    //  CLASS METHODS  ////////////////////////////////////////////////////////////////


    /**
    *   Find a list of deliverylines, based on the buyorderline to which they are linked
    *
    *   @param      buyorderline      the buyorderline
    *   @return             list of deliverylines
    **/
    @SuppressWarnings("unchecked")
    public static List<Deliveryline> findByBuyorderline(Buyorderline buyorderline)
    {
        EntityManager lEntityManager=EntityManagerFinder.find();

        Query lQuery=lEntityManager.createQuery("select t from "+
            "Deliveryline t "+
            "where t.iBuyorderline = :buyorderline");

        lQuery.setParameter("buyorderline",buyorderline);

        List <Deliveryline> lList=lQuery.getResultList();

        return lList;
    }


    //  ATTRIBUTES  ///////////////////////////////////////////////////////////////////


    /** @return     the String representation of this Deliveryline **/
    @Override
    public String toString()
    {
        StringBuffer lStringBuffer=new StringBuffer();
        lStringBuffer.append(super.toString());
        lStringBuffer.append("&amount=").append(getAmount());
        return lStringBuffer.toString();
    }


    //  GENERATED METHODS  ////////////////////////////////////////////////////////////


    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        if (this._persistence_iDelivery_vh!=null)
        {
            this._persistence_iDelivery_vh=
                (WeavedAttributeValueHolderInterface)this._persistence_iDelivery_vh.clone();
        }

        if (this._persistence_iBuyorderline_vh!=null)
        {
            this._persistence_iBuyorderline_vh=
                (WeavedAttributeValueHolderInterface)this._persistence_iBuyorderline_vh.clone();
        }

        if (this._persistence_iArticle_vh!=null)
        {
            this._persistence_iArticle_vh=
                (WeavedAttributeValueHolderInterface)this._persistence_iArticle_vh.clone();
        }

        if (this._persistence_iBatchtype_vh!=null)
        {
            this._persistence_iBatchtype_vh=
                (WeavedAttributeValueHolderInterface)this._persistence_iBatchtype_vh.clone();
        }

        _persistence_listener=null;
        _persistence_fetchGroup=null;
        _persistence_session=null;
        _persistence_primaryKey=null;
        _persistence_cacheKey=null;

        return this;
    }


    public Object _persistence_new(PersistenceObject source)
    {
        return new Deliveryline();
    }


    public Object _persistence_get(String property)
    {
        return super._persistence_get(property);
    }


    public void _persistence_set(String property,Object object)
    {
        super._persistence_set(property,object);
    }
}
