/*
 * Batch sell-order lines link a batch to a sell-order line with an amount, and give that batch a
 * say in changes. Amount changes and removals are first passed to the owning batch for validation.
 * The same rows can also be written with native SQL: the insert query takes a new key from the
 * sequence, while the delete and amount-update queries locate the row by that key. A static finder
 * returns the lines whose batch matches an article and, optionally, a batch type.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.NativeQueryBuilder;

import org.apache.log4j.Logger;

@Entity
@Table(name = "batchsellorderline")
public class Batchsellorderline extends nl.zentator.bm.generated.Batchsellorderline
                                implements Serializable,
                                           BatchAmountProvider  {

    static final long   serialVersionUID   = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.15 $";
    static Logger       log4j              = Logger.getLogger (Batchsellorderline.class.getName ());

    public void setAmount (BigInteger value) {

        // Without a batch there is nothing to validate against, so the new amount is stored
        // directly.
        if (getBatch () != null) {
            // Allow updates to the same link only
            getBatch ().validateAmountChangeOfOneOfTheAmountProviders (super.getAmount (), value);
        }

        // The old amount is read through super.getAmount above, so validation must run before this
        // call overwrites it.
        super.setAmount (value);

    }

    @Override public void preRemoveHook () {

        // The batch may veto removal before the inherited hook runs; a line with no batch is
        // removed without that check.
        if (getBatch () != null) {
            getBatch ().validateRemove (this);
        }

        super.preRemoveHook ();
    }

    public String getSourceId () {

        return Sellorder.translate ("Sellorder");
    }

    public String getSourceIdDetail () {

        // Both the sell-order line and its sell order must be set, otherwise this dereferences
        // null; for sell order number 123 the result is the translated label, a space and 123.
        return getSourceId () + " " + getSellorderline ().getSellorder ().getSellordernr ();
    }

    public Query createNativeInsertQuery () {

        EntityManager   lEntityManager;

        lEntityManager = EntityManagerFinder.find ();

        // The key is drawn from the sequence and stored on the entity before the SQL is built, so
        // this object and the inserted row carry the same batchselllinenr; each call consumes a
        // new sequence value.
        Number lPK = EclipselinkUtil.getNextSequenceNumberValue (lEntityManager, getClass ());
        setBatchselllinenr (new BigInteger (lPK.toString ()));

        NativeQueryBuilder lNativeQueryBuilder = new NativeQueryBuilder ();

        lNativeQueryBuilder.append ("insert into batchsellorderline(");
        lNativeQueryBuilder.append ("batchselllinenr",   lPK);
        lNativeQueryBuilder.append (",");
        // Batch and sell-order line must both be set, as their keys are read here.
        lNativeQueryBuilder.append ("batchnr",           getBatch ().getBatchnr ());
        lNativeQueryBuilder.append (",");
        lNativeQueryBuilder.append ("sellorderlinenr",   getSellorderline ().getSellorderlinenr ());
        lNativeQueryBuilder.append (",");
        lNativeQueryBuilder.append ("amount",            getAmount ());
        lNativeQueryBuilder.append (",");
        lNativeQueryBuilder.append ("dwhmodified",       new GregorianCalendar ());
        lNativeQueryBuilder.append (",");
        lNativeQueryBuilder.append ("dwhby",             getGlobalDwhby ());
        lNativeQueryBuilder.append (")");
        // Each column name was appended together with its value; appendValuesText is called only
        // after the column list is closed.
        lNativeQueryBuilder.appendValuesText ();

        return lNativeQueryBuilder.createNativeQuery (lEntityManager);
    }

    public Query createNativeDeleteQuery () {
        NativeQueryBuilder  lNativeQueryBuilder;

        lNativeQueryBuilder = new NativeQueryBuilder ();

        lNativeQueryBuilder.append  ("delete from batchsellorderline where ");
        // The row is found only by the key, so batchselllinenr must already be set, for instance
        // by createNativeInsertQuery.
        lNativeQueryBuilder.append  ("batchselllinenr=?", getBatchselllinenr ());

        return lNativeQueryBuilder.createNativeQuery (EntityManagerFinder.find ());
    }

    public Query createNativeUpdateAmountQuery () {
        // Not to be used by the standard change mechanism
        NativeQueryBuilder  lNativeQueryBuilder;

        lNativeQueryBuilder = new NativeQueryBuilder ();

        lNativeQueryBuilder.append  ("update batchsellorderline set ");

        lNativeQueryBuilder.append  ("amount=?",        getAmount ());
        lNativeQueryBuilder.append  (",");
        lNativeQueryBuilder.append  ("dwhmodified=?",   new GregorianCalendar ());
        lNativeQueryBuilder.append  (",");
        lNativeQueryBuilder.append  ("dwhby=?",         getGlobalDwhby ());
        // The lazylock counter is raised in the same statement that changes the amount.
        lNativeQueryBuilder.append  (",lazylock=lazylock + 1");

        lNativeQueryBuilder.append  (" where ");
        lNativeQueryBuilder.append  ("batchselllinenr=?", getBatchselllinenr ());

        // The query is only built here; the caller must execute it.
        return lNativeQueryBuilder.createNativeQuery (EntityManagerFinder.find ());
    }

    // ---------------
    @SuppressWarnings({ "unchecked" })
    public static List<Batchsellorderline> findBatchAmountProviderForArticleBatchtype (
            final Article article,
            final Batchtype batchtype) {

        // Result is null when no entity manager is available
        List<Batchsellorderline> result;

        EntityManager lEntityManager = EntityManagerFinder.find ();
        if (lEntityManager == null) {
            result = null;
        }
        else {
            Query lQuery;

            // The batch-type condition is added to the text only when a batch type is given.
            lQuery = lEntityManager.createQuery (
                    "SELECT bsol " +
                    "  FROM Batchsellorderline bsol" +
                    "        inner join bsol.iBatch b " +
                    " WHERE b.iArticle = :article" +
                    ((batchtype == null) ? "" : " AND b.iBatchtype = :batchtype")
                    );

            lQuery.setParameter ("article",  article);
            // The parameter is bound only when its clause exists, because JPA rejects a parameter
            // name the query does not contain.
            if (batchtype != null) {
                lQuery.setParameter ("batchtype",  batchtype);
            }
            result = (List<Batchsellorderline>)lQuery.getResultList ();
        }

        return result;
    }

}
