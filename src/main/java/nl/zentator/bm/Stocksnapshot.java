package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="stocksnapshot")
public class Stocksnapshot extends nl.zentator.bm.generated.Stocksnapshot implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

    /** Generated serial version uid. */
    static final long serialVersionUID = 0L;

    /**
     * Audit the log4j Object for this class.
     */
    static Logger log4j = Logger.getLogger(Stocksnapshot.class.getName());

    // +++ BEGIN JPAEditor reserved section +++ DO NOT EDIT!
    // END JPAEditor reserved section --- DO NOT EDIT!

    /**
     * Determine all Stocksnapshot instances by a predicate 'like' Description.
     */
    public static List<Stocksnapshot> findAllByLikeDescription(String description) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if( lEntityManager == null ) return null;
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select t from Stocksnapshot t where lower(t.iDescription) like :description");
        lQuery.setParameter("description", "%" + description.toLowerCase() + "%");
        List lList = lQuery.getResultList();
        return lList;
    }

    /**
     * Execute the snapshot and report progress.
     * <br>
     * The master progresslistener report on:
     * <ol>
     * <li>Removing existing detail rows.
     * <li>The stock per article and batchtype from the batch mutations before the snapshot date.
     * <li>The unpicked amounts of sell orders before the snapshot date.
     * </ol>
     * The detail progress items report per master.
     * @return a list of messages
     */
    public List<String> snapshot(ProgressListener progressListenerMaster, ProgressListener progressListenerDetail) {
        List lMessages = GenericsUtil.newArrayList();
        if( progressListenerMaster!=null ) progressListenerMaster.init(0, 3);
        int lMasterCnt = 0;
        int lDetailCnt = 0;

        EntityManager lEntityManager = EntityManagerFinder.find();

        if( progressListenerMaster!=null ) progressListenerMaster.progress(lMasterCnt++, "Bestaande regels verwijderen");
        if( progressListenerDetail!=null ) progressListenerDetail.init(0, 1);
        if( progressListenerDetail!=null ) progressListenerDetail.progress(-1, null);

        List lStocksnapshotEntries = getStocksnapshotEntriesWhereIAmStocksnapshot();
        if( progressListenerDetail!=null ) progressListenerDetail.init(0, lStocksnapshotEntries.size());
        for( Iterator i = lStocksnapshotEntries.iterator(); i.hasNext(); ) {
            StocksnapshotEntry lStocksnapshotEntry = (StocksnapshotEntry) i.next();

            if( progressListenerDetail!=null ) progressListenerDetail.progress(lDetailCnt++, null);
            if( progressListenerMaster!=null && progressListenerMaster.cancel() ) {
                lMessages.add(0, "Afgebroken!");
                return lMessages;
            }

            lStocksnapshotEntry.setStocksnapshot(null);
            lEntityManager.remove(lStocksnapshotEntry);
        }

        if( progressListenerMaster!=null ) progressListenerMaster.progress(lMasterCnt++, "Voorraadstand");
        if( progressListenerDetail!=null ) progressListenerDetail.init(0, 1);
        if( progressListenerDetail!=null ) progressListenerDetail.progress(-1, null);

        if( !BM.isDevelopment() ) {
            Query lQuery = lEntityManager.createNativeQuery("select articlenr, batchtypenr, sum(amount)  "+
                    " from reindersdwh2:batchmutation "+
                    " where timestamp < '"+CalendarUtil.quickFormatCalendarDate(getSnapshotdate())+" 00:00:00' "+
                    " group by 1,2 "+
                    "having sum(amount) <> 0 ");
            List lBatchmutations = lQuery.getResultList();
            if( progressListenerDetail!=null ) progressListenerDetail.init(0, lBatchmutations.size());
            for( Iterator i = lBatchmutations.iterator(); i.hasNext(); ) {
                Object[] lBatchmutation = (Object[]) i.next();
                if( progressListenerDetail!=null ) progressListenerDetail.progress(lDetailCnt++, null);
                if( progressListenerMaster!=null && progressListenerMaster.cancel() ) {
                    lMessages.add(0, "Afgebroken!");
                    return lMessages;
                }

                StocksnapshotEntry lStocksnapshotEntry = new StocksnapshotEntry();
                lStocksnapshotEntry.setArticle(Article.findByArticlenr(new BigInteger(lBatchmutation[0].toString())));
                lStocksnapshotEntry.setBatchtype(Batchtype.findByBatchtypenr(new BigInteger(lBatchmutation[1].toString())));
                lStocksnapshotEntry.setAmount(new BigInteger(lBatchmutation[2].toString()));
                lStocksnapshotEntry.setStocksnapshot(this);
                lEntityManager.persist(lStocksnapshotEntry);
            }
        }

        if( progressListenerMaster!=null ) progressListenerMaster.progress(lMasterCnt++, "Ongepicked");
        if( progressListenerDetail!=null ) progressListenerDetail.init(0, 1);
        if( progressListenerDetail!=null ) progressListenerDetail.progress(-1, null);


        Query lQuery = lEntityManager.createNativeQuery("select sellorderline.articlenr, sellorderline.batchtype, sum(sellorderline._amount)  "+
                "from sellorder "+
                "inner join sellorderline on sellorder.sellordernr = sellorderline.sellordernr "+
                "where (  "+
                "(sellorder.state = 10 and sellorder.picked is null) "+
                "     or (sellorder.state <= 20 and sellorder.picked > '"+CalendarUtil.quickFormatCalendarDate(getSnapshotdate())+" 00:00:00') "+
                "      ) "+
                "  and sellorder.selldate < TO_DATE('"+CalendarUtil.quickFormatCalendarDate(getSnapshotdate())+"', '%Y-%m-%d') "+
                "  and sellorderline._amount > 0  "+
                "group by 1,2 ");
        List lBatchmutations = lQuery.getResultList();
        if( progressListenerDetail!=null ) progressListenerDetail.init(0, lBatchmutations.size());
        for( Iterator i = lBatchmutations.iterator(); i.hasNext(); ) {
            Object[] lBatchmutation = (Object[]) i.next();
            if( progressListenerDetail!=null ) progressListenerDetail.progress(lDetailCnt++, null);
            if( progressListenerMaster!=null && progressListenerMaster.cancel() ) {
                lMessages.add(0, "Afgebroken!");
                return lMessages;
            }

            StocksnapshotEntry lStocksnapshotEntry = new StocksnapshotEntry();
            lStocksnapshotEntry.setArticle(Article.findByArticlenr(new BigInteger(lBatchmutation[0].toString())));
            lStocksnapshotEntry.setBatchtype(Batchtype.findByBatchtypenr(new BigInteger(lBatchmutation[1].toString())));
            lStocksnapshotEntry.setAmount(new BigInteger(lBatchmutation[2].toString()));
            lStocksnapshotEntry.setStocksnapshot(this);
            lStocksnapshotEntry.setStocktype(StocksnapshotEntry.STOCKTYPE_UNPICKED);
            lEntityManager.persist(lStocksnapshotEntry);
        }

        return lMessages;
    }

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject o) {
        return new Stocksnapshot();
    }

    @Override
    public Object _persistence_get(java.lang.String s) {
        return super._persistence_get(s);
    }

    @Override
    public void _persistence_set(java.lang.String s, java.lang.Object o) {
        super._persistence_set(s, o);
    }

}
