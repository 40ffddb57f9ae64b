package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "article_stock_mutation")
public class ArticleStockMutation
        extends
        nl.zentator.bm.generated.ArticleStockMutation
        implements
            Serializable,
            PersistenceWeaved,
            PersistenceObject,
            PersistenceWeavedFetchGroups,
            PersistenceWeavedLazy,
            PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0;

    static Logger log4j = Logger.getLogger(ArticleStockMutation.class.getName());

    public static String ID_BUYORDERLINE = "BOL";
    public static String ID_SELLORDERLINE = "SOL";
    public static String ID_BATCHTRANSFERLINE = "BTL";
    public static String ID_STOCKCOUNTMUTATION = "SCM";
    public static String ID_BATCHCOUNT = "BC";

    /**
     * Add a mutation for an entity
     * 
     * @param pEntityManager the entity manager to use, or null to look one up
     * @param pArticle the article
     * @param pBatchtype the batchtype
     * @param pStorageDomain the storage domain
     * @param pAmount the amount to add
     * @param pDescription the description to add to the mutation
     * @param pEntityId the entity id that generated the mutation
     * @param pEntityPk the unique id of the entity
     * @return a new mutation.
     */
    public static ArticleStockMutation add(
        EntityManager pEntityManager,
        Article pArticle,
        Batchtype pBatchtype,
        StorageDomain pStorageDomain,
        BigInteger pAmount,
        String pDescription,
        String pEntityId,
        BigInteger pEntityPk)
    {
        EntityManager lEntityManager = pEntityManager != null
                ? pEntityManager
                : EntityManagerFinder.find();

        // Find current ArticleStock
        ArticleStock lArticleStock = (ArticleStock) JpaUtil.getSingleResultOrNull(lEntityManager.createQuery(""
            + "select t from ArticleStock t"
            + " where t.iArticle=:article"
            + " and t.iBatchtype =:batchtype"
            + " and t.iStorageDomain=:storageDomain")
                .setParameter("article", pArticle)
                .setParameter("batchtype", pBatchtype)
                .setParameter("storageDomain", pStorageDomain));
        if (lArticleStock == null)
        {
            lArticleStock = new ArticleStock().withArticle(pArticle)
                    .withBatchtype(pBatchtype)
                    .withStorageDomain(pStorageDomain)
                    .withAmount(BigInteger.ZERO);
            lEntityManager.persist(lArticleStock);
        }

        // Create mutation
        ArticleStockMutation lArticleStockMutation = new ArticleStockMutation().withArticle(
            pArticle)
                .withBatchtype(pBatchtype)
                .withStorageDomain(pStorageDomain)
                .withAmount(pAmount)
                .withDescription(pDescription)
                .withSourceId(pEntityId)
                .withSourceFk(pEntityPk);
        lEntityManager.persist(lArticleStockMutation);

        // Adjust current amount
        lArticleStock.setAmount(lArticleStock.getAmount().add(pAmount));

        return lArticleStockMutation;
    }

    /**
     * Add a mutation for entityid, increasing the stock or creating the stock, record
     * if required, using only the pks.
     * 
     * @param pEntityManager the entity manager to use, or null to look one up
     * @param pArticlenr the article
     * @param pBatchtypenr the batchtype
     * @param pStorageDomainnr the storage domain
     * @param pAmount the amount to add
     * @param pDescription the description to add to the mutation
     * @param pEntityId the entity id that generated the mutation
     * @param pEntityPk the unique id of the entity
     */
    public static void add(
        EntityManager pEntityManager,
        BigInteger pArticlenr,
        BigInteger pBatchtypenr,
        BigInteger pStorageDomainnr,
        BigInteger pAmount,
        String pDescription,
        String pEntityId,
        BigInteger pEntityPk)
    {
        EntityManager lEntityManager = pEntityManager != null
                ? pEntityManager
                : EntityManagerFinder.find();

        // Find current ArticleStock
        Object lArticleStocknr = JpaUtil.getSingleResultOrNull(lEntityManager.createNativeQuery(""
            + "select article_stocknr"
            + " from article_stock"
            + " where articlenr = "
            + pArticlenr
            + " and batchtypenr = "
            + pBatchtypenr
            + " and storage_domainnr = "
            + pStorageDomainnr));
        if (lArticleStocknr == null)
        {
            lArticleStocknr = EclipselinkUtil.getNextSequenceNumberValue(
                lEntityManager,
                ArticleStock.class);
            lEntityManager.createNativeQuery(""
                + "insert into article_stock("
                + "article_stocknr, articlenr, batchtypenr, storage_domainnr, amount"
                + ")"
                + " values("
                + lArticleStocknr
                + ","
                + pArticlenr
                + ","
                + pBatchtypenr
                + ","
                + pStorageDomainnr
                + ",0)").executeUpdate();
        }

        // Create mutation; the text values are bound as parameters
        Number lArticleStockMutationnr = EclipselinkUtil.getNextSequenceNumberValue(
            lEntityManager,
            ArticleStockMutation.class);
        lEntityManager.createNativeQuery(""
            + "insert into article_stock_mutation("
            + "article_stock_mutationnr, articlenr, batchtypenr, storage_domainnr, amount, description, source_id, source_fk"
            + ")"
            + " values("
            + lArticleStockMutationnr
            + ","
            + pArticlenr
            + ","
            + pBatchtypenr
            + ","
            + pStorageDomainnr
            + ","
            + pAmount
            + ",?,?,"
            + pEntityPk
            + ")")
                .setParameter(1, pDescription == null
                        ? null
                        : pDescription.replace("'", "\""))
                .setParameter(2, pEntityId)
                .executeUpdate();

        // Adjust current amount
        lEntityManager.createNativeQuery(""
            + "update article_stock"
            + " set amount = amount + "
            + pAmount
            + " where article_stocknr = "
            + lArticleStocknr).executeUpdate();
    }

    /**
     * Find mutations for the given article, batchtype and storagedomain.
     * 
     * @param pArticle the article to find
     * @param pBatchtype the batchtype to find
     * @param pStorageDomain the storagedomain to find
     * @return the found mutations or null if no entity manager is available
     */
    public static List<ArticleStockMutation> findByArticleBatchtypeStorageDomain(
        Article pArticle,
        Batchtype pBatchtype,
        StorageDomain pStorageDomain)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (lEntityManager == null)
        {
            return null;
        }
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #"
                + Integer.toHexString(lEntityManager.hashCode()));
        }

        Query lQuery = lEntityManager.createQuery("" + "select t from ArticleStockMutation t"
            + " where t.iArticle=:article"
            + " and t.iBatchtype=:batchtype"
            + " and t.iStorageDomain=:storageDomain");
        lQuery.setParameter("article", pArticle);
        lQuery.setParameter("batchtype", pBatchtype);
        lQuery.setParameter("storageDomain", pStorageDomain);
        @SuppressWarnings("unchecked")
        List<ArticleStockMutation> lRet = lQuery.getResultList();
        return lRet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        if (_persistence_iStorageDomain_vh != null)
        {
            _persistence_iStorageDomain_vh = (WeavedAttributeValueHolderInterface) _persistence_iStorageDomain_vh
                    .clone();
        }

        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh
                    .clone();
        }

        if (_persistence_iBatchtype_vh != null)
        {
            _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface) _persistence_iBatchtype_vh
                    .clone();
        }

        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;

        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_new(PersistenceObject obj)
    {
        return new ArticleStockMutation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_get(String field)
    {
        return super._persistence_get(field);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void _persistence_set(String field, Object value)
    {
        super._persistence_set(field, value);
    }
}
