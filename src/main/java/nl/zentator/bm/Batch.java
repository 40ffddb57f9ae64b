/*
 * Models a stock batch whose available amount is the sum of its buy order lines, counts, credits
 * and sell order lines, and refuses changes that would push that amount below zero or retype a
 * batch in use, unless the "BA" token is held. The static changeAllocationTo and
 * changeContibutionTo move one owner's total drawn from or added to batches to a target through
 * native SQL, locking each batch row before reading it and booking each step via
 * addArticleStockMutation. changeAmountTo picks between them by sign, allocate runs sorted
 * allocation actions collecting failure messages, and checkRemainingAmount turns a leftover into
 * an exception.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FlushModeType;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.ExceptionUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.NativeQueryBuilder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * JPA entity on table batch. The mapped fields and plain accessors come from the generated parent
 * class. This subclass adds the batch rules and implements the EclipseLink persistence interfaces,
 * whose hooks are overridden at the end of the class.
 */
@Entity
@Table(name = "batch")
public class Batch extends nl.zentator.bm.generated.Batch
                implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
                PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.49 $";
    static Logger log4j = Logger.getLogger(Batch.class.getName());

    /**
     * Constructing a Batch runs the inherited applyDefaults. Batches built inside
     * changeContibutionTo pass through here too, before their native insert.
     */
    public Batch()
    {
        applyDefaults();
    }

    @Override
    protected void defaults()
    {
        // When this hook runs, the batch gets the current time as creationdate.
        // createNativeInsertQuery writes getCreationdate() into the creationdate column, so
        // batches inserted natively carry this value as well.
        super.setCreationdate(java.util.Calendar.getInstance());
    }

    // -------------------------------------------------------------------------
    // Own methods
    // -------------------------------------------------------------------------

    public boolean isDeliveredOnly()
    {
        // Answers true when the batch has no counts, credits or sell order lines. Buy order lines
        // are not inspected, so a batch that holds only buy order lines still answers true.
        // setBatchtype relies on this to let such batches change type without the "BA" token.
        if (getBatchcountsWhereIAmBatch().size() > 0)
        {
            return false;
        }
        if (getBatchcreditsWhereIAmBatch().size() > 0)
        {
            return false;
        }
        if (getBatchsellorderlinesWhereIAmBatch().size() > 0)
        {
            return false;
        }
        return true;
    }

    public Batch lock()
    {
        // Unsaved batches, which have no batchnr, are returned as they are. Saved ones are
        // reloaded with a lock through findAndLockByPK. Callers should continue with the returned
        // instance, which for saved batches is whatever that finder produced rather than this
        // object.
        Batch lBatch = this;
        if (getBatchnr() != null) // New & unsaved objects are not locked
        {
            lBatch = findAndLockByPK(getBatchnr());
        }
        return lBatch;
    }

    public BigInteger determineAmountAvailable()
    {
        // A clean batch reports its stored amount column. Once the in-memory state is dirty, the
        // amount is recomputed as the plain sum of every provider in the four collections, with
        // signs as stored. Example: providers holding 10, -3 and 0 give 7.
        if (!isDirty())
        {
            return getAmount(); // use the materialized amount
        }
        BigInteger lTotalAmount = BigInteger.ZERO;
        for (Batchbuyorderline lBatchbuyorderline : getBatchbuyorderlinesWhereIAmBatch())
        {
            lTotalAmount = lTotalAmount.add(lBatchbuyorderline.getAmount());
        }
        for (Batchcount lBatchAmountProvider : getBatchcountsWhereIAmBatch())
        {
            lTotalAmount = lTotalAmount.add(lBatchAmountProvider.getAmount());
        }
        for (Batchcredit lBatchcredit : getBatchcreditsWhereIAmBatch())
        {
            lTotalAmount = lTotalAmount.add(lBatchcredit.getAmount());
        }
        for (Batchsellorderline lBatchsellorderline : getBatchsellorderlinesWhereIAmBatch())
        {
            lTotalAmount = lTotalAmount.add(lBatchsellorderline.getAmount());
        }
        return lTotalAmount;
    }

    public List<BatchAmountProvider> findAllBatchAmountProviders()
    {
        // Gathers every provider linked to this batch into a fresh list, in the order buy order
        // lines, counts, credits, sell order lines. Changing the returned list does not touch the
        // batch's own collections.
        List<BatchAmountProvider> lBatchAmountProviders = GenericsUtil.newArrayList();
        lBatchAmountProviders.addAll(getBatchbuyorderlinesWhereIAmBatch());
        lBatchAmountProviders.addAll(getBatchcountsWhereIAmBatch());
        lBatchAmountProviders.addAll(getBatchcreditsWhereIAmBatch());
        lBatchAmountProviders.addAll(getBatchsellorderlinesWhereIAmBatch());
        return lBatchAmountProviders;
    }

    public boolean areWeTheOnlyOneUsingThisBatch(BatchAmountProvider entity)
    {
        // Each collection is copied before the given entity is removed, so the live collections
        // stay unchanged, and remove drops only the first element equal to entity. Any provider
        // left in any of the four copies means another record uses the batch, which gives false.
        // An empty batch, or one whose only provider is entity, gives true.
        List<?> lContents = null;
        lContents = new ArrayList<BatchAmountProvider>(getBatchcountsWhereIAmBatch());
        lContents.remove(entity);
        if (lContents.size() > 0)
        {
            return false;
        }
        lContents = new ArrayList<BatchAmountProvider>(getBatchbuyorderlinesWhereIAmBatch());
        lContents.remove(entity);
        if (lContents.size() > 0)
        {
            return false;
        }
        lContents = new ArrayList<BatchAmountProvider>(getBatchcreditsWhereIAmBatch());
        lContents.remove(entity);
        if (lContents.size() > 0)
        {
            return false;
        }
        lContents = new ArrayList<BatchAmountProvider>(getBatchsellorderlinesWhereIAmBatch());
        lContents.remove(entity);
        if (lContents.size() > 0)
        {
            return false;
        }
        return true;
    }

    public boolean isEmpty()
    {
        // True only when all four provider collections are empty. The collections are checked in
        // the order counts, buy order lines, credits, sell order lines, and the first non-empty
        // one ends the scan with false.
        List<?> lContents = null;
        lContents = new ArrayList<BatchAmountProvider>(getBatchcountsWhereIAmBatch());
        if (lContents.size() > 0)
        {
            return false;
        }
        lContents = new ArrayList<BatchAmountProvider>(getBatchbuyorderlinesWhereIAmBatch());
        if (lContents.size() > 0)
        {
            return false;
        }
        lContents = new ArrayList<BatchAmountProvider>(getBatchcreditsWhereIAmBatch());
        if (lContents.size() > 0)
        {
            return false;
        }
        lContents = new ArrayList<BatchAmountProvider>(getBatchsellorderlinesWhereIAmBatch());
        if (lContents.size() > 0)
        {
            return false;
        }
        return true;
    }

    public static List<Batch> findAllThatHaveAmountLeftOrderByBatchnr(Article article, Batchtype batchtype)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // The JPQL works on the entity fields iAmount, iArticle, iBatchtype and iBatchnr. It
        // returns only batches whose stored amount is above zero for the given article and
        // batchtype, lowest batchnr first.
        Query lQuery = lEntityManager.createQuery("select t from Batch t where t.iAmount>0 and t.iArticle = :article and t.iBatchtype=:batchtype order by t.iBatchnr");
        lQuery.setParameter("article", article);
        lQuery.setParameter("batchtype", batchtype);
        return lQuery.getResultList();
    }

    public String createStringForDisplay()
    {
        // Builds "batchnr (article display | batchtype description)". Both the article and the
        // batchtype must be set, because both are dereferenced here.
        StringBuilder lStringBuilder = new StringBuilder();
        lStringBuilder.append(getBatchnr());
        lStringBuilder.append(" (");
        lStringBuilder.append(getArticle().createStringForDisplay());
        lStringBuilder.append(" | ");
        lStringBuilder.append(getBatchtype().getDescription());
        lStringBuilder.append(")");
        return lStringBuilder.toString();
    }

    // -------------------------------------------------------------------------
    // inhibit some changes, require explicit allocation routines; unless you HAVE that security token
    // -------------------------------------------------------------------------

    @Override
    public void setBatchtype(Batchtype value)
    {
        // Passing the current batchtype again skips every check. A real change is refused with
        // IllegalStateException unless the "BA" token is held, when the batch has a count, credit
        // or sell order line. Empty batches and batches holding only buy order lines change type
        // freely.
        if (!ObjectUtil.equals(super.getBatchtype(), value))
        {
            if (!isEmpty() && !isDeliveredOnly())
            {
                if (!BM.hasSecurityToken("BA"))
                {
                    throw new IllegalStateException(translate("batchIsUsed"));
                }
            }
        }
        super.setBatchtype(value);
    }

    public void setBatchtype(Batchtype value, BatchAmountProvider batchAmountProvider)
    {
        // Variant for a caller acting as batchAmountProvider. Without the "BA" token the change is
        // refused only when some other provider in any of the four collections also uses the
        // batch. Example: a batch holding just this provider changes type freely, while a second
        // provider makes the call throw.
        if (!ObjectUtil.equals(super.getBatchtype(), value))
        {
            if (!isEmpty() && !areWeTheOnlyOneUsingThisBatch(batchAmountProvider))
            {
                if (!BM.hasSecurityToken("BA"))
                {
                    throw new IllegalStateException(translate("batchIsUsed"));
                }
            }
        }
        super.setBatchtype(value);
    }

    public void validateAdd(BatchAmountProvider value)
    {
        // Holding the "BA" token skips the check. Only a negative amount can lower the batch, so a
        // null value and amounts of zero or more pass. For a negative amount, the available amount
        // must cover its negation. Example: with 5 available, adding -7 throws because 5 < 7, and
        // adding -5 passes and leaves 0. When called from the add methods below, the value is not
        // yet in a collection, so determineAmountAvailable measures the batch without it.
        if (BM.hasSecurityToken("BA"))
        {
            return;
        }
        if (value != null)
        {
            if (NumberUtil.less(value.getAmount(), BigInteger.ZERO))
            {
                BigInteger lAmountAvailable = determineAmountAvailable();
                if (value.getAmount() != null)
                {
                    if (NumberUtil.less(lAmountAvailable, value.getAmount().negate()))
                    {
                        throw new IllegalArgumentException(translate("batchWillBecomeNegative"));
                    }
                }
            }
        }
    }

    public void validateRemove(BatchAmountProvider value)
    {
        // Mirror of validateAdd for removals: only a positive amount lowers the batch when it
        // leaves, so it must not exceed what is available. Example: with 5 available, removing a
        // provider of 8 throws and removing one of 5 passes. The "BA" token skips the check here
        // as well.
        if (BM.hasSecurityToken("BA"))
        {
            return;
        }
        if (value != null)
        {
            if (NumberUtil.greater(value.getAmount(), BigInteger.ZERO))
            {
                BigInteger lAmountAvailable = determineAmountAvailable();
                if (NumberUtil.less(lAmountAvailable, value.getAmount()))
                {
                    throw new IllegalArgumentException(translate("batchWillBecomeNegative"));
                }
            }
        }
    }

    /**
     * Validation runs before the element is added, so a refused add leaves the collection
     * untouched. An element already present is passed to super without validation. Counts, credits
     * and sell order lines below follow the same pattern.
     */
    @Override
    public void addBatchbuyorderlinesWhereIAmBatch(Batchbuyorderline value)
    {
        if (!super.getBatchbuyorderlinesWhereIAmBatch().contains(value)) // intercept only if not already in the collection
        {
            validateAdd(value);
        }
        super.addBatchbuyorderlinesWhereIAmBatch(value);
    }

    /**
     * Removal is validated while the element is still in the collection, so a recomputed available
     * amount still includes it. Removing an element that is absent skips validation and only
     * delegates.
     */
    @Override
    public void removeBatchbuyorderlinesWhereIAmBatch(Batchbuyorderline value)
    {
        if (super.getBatchbuyorderlinesWhereIAmBatch().contains(value)) // intercept only when it was still in the collection
        {
            validateRemove(value);
        }
        super.removeBatchbuyorderlinesWhereIAmBatch(value);
    }

    /**
     * A new count goes through validateAdd first. A count already in the collection goes straight
     * to super.
     */
    @Override
    public void addBatchcountsWhereIAmBatch(Batchcount value)
    {
        if (!super.getBatchcountsWhereIAmBatch().contains(value)) // intercept only if not already in the collection
        {
            validateAdd(value);
        }
        super.addBatchcountsWhereIAmBatch(value);
    }

    @Override
    public void removeBatchcountsWhereIAmBatch(Batchcount value)
    {
        if (super.getBatchcountsWhereIAmBatch().contains(value)) // intercept only when it was still in the collection
        {
            validateRemove(value);
        }
        super.removeBatchcountsWhereIAmBatch(value);
    }

    /**
     * A new credit goes through validateAdd first, the same as buy order lines and counts.
     */
    @Override
    public void addBatchcreditsWhereIAmBatch(Batchcredit value)
    {
        if (!super.getBatchcreditsWhereIAmBatch().contains(value)) // intercept only if not already in the collection
        {
            validateAdd(value);
        }
        super.addBatchcreditsWhereIAmBatch(value);
    }

    @Override
    public void removeBatchcreditsWhereIAmBatch(Batchcredit value)
    {
        if (super.getBatchcreditsWhereIAmBatch().contains(value)) // intercept only when it was still in the collection
        {
            validateRemove(value);
        }
        super.removeBatchcreditsWhereIAmBatch(value);
    }

    /**
     * A new sell order line goes through validateAdd first, the same as the other provider types.
     */
    @Override
    public void addBatchsellorderlinesWhereIAmBatch(Batchsellorderline value)
    {
        if (!super.getBatchsellorderlinesWhereIAmBatch().contains(value)) // intercept only if not already in the collection
        {
            validateAdd(value);
        }
        super.addBatchsellorderlinesWhereIAmBatch(value);
    }

    @Override
    public void removeBatchsellorderlinesWhereIAmBatch(Batchsellorderline value)
    {
        if (super.getBatchsellorderlinesWhereIAmBatch().contains(value)) // intercept only when it was still in the collection
        {
            validateRemove(value);
        }
        super.removeBatchsellorderlinesWhereIAmBatch(value);
    }

    public void validateAmountChangeOfOneOfTheAmountProviders(BigInteger oldAmount, BigInteger newAmount)
    {
        // Checks an in-place amount change of a provider already linked to this batch, and the
        // "BA" token skips it. Null amounts count as zero, and only a decrease is compared with
        // what is available. Example: old 10 and new 4 give a delta of -6. With 5 available, 5 < 6
        // throws; with 6 available it passes and leaves 0.
        if (BM.hasSecurityToken("BA"))
        {
            return;
        }
        // If the amount decreases by more than is available in the batch, the change is not allowed
        // Increasing changes can only increase the remaining available amount
        if (oldAmount == null)
        {
            oldAmount = BigInteger.ZERO;
        }
        if (newAmount == null)
        {
            newAmount = BigInteger.ZERO;
        }
        BigInteger lDelta = newAmount.subtract(oldAmount);
        if (NumberUtil.less(lDelta, BigInteger.ZERO))
        {
            BigInteger lAmountAvailable = determineAmountAvailable();
            if (NumberUtil.less(lAmountAvailable, lDelta.negate()))
            {
                throw new IllegalArgumentException(translate("batchWillBecomeNegative"));
            }
        }
    }

    // -------------------------------------------------------------------------
    // Static utils
    // -------------------------------------------------------------------------
    @Transient
    public static final transient ComparatorBatchnr COMPARATOR_BATCHNR = new ComparatorBatchnr();

    /**
     * Orders batches by ascending batchnr. compareTo is called on o1's batchnr and takes o2's, so
     * both batches need a batchnr.
     */
    public static class ComparatorBatchnr implements Comparator<Batch>
    {

        @Override
        public int compare(Batch o1, Batch o2)
        {
            return o1.getBatchnr().compareTo(o2.getBatchnr());
        }
    }

    /**
     * Identifies what an allocation works on by article number and batchtype number.
     * BatchAllocatorComparator orders by exactly these two keys.
     */
    public interface BatchAllocator
    {
        BigInteger getArticlenr();

        BigInteger getBatchtypenr();
    }

    /**
     * An allocation step that Batch.allocate can run. allocate performs the step, and
     * describeForFeedback labels it in progress reports and failure messages. The BigInteger
     * returned by allocate is ignored by Batch.allocate.
     */
    public interface BatchAllocatorAction extends BatchAllocator
    {
        BigInteger allocate();

        String describeForFeedback();
    }

    /**
     * Shared instance used by allocate to sort actions. The comparator class has no fields.
     */
    @Transient
    public static final transient BatchAllocatorComparator BATCHALLOCATOR_ALLOCATIONSEQUENCECOMPARATOR = new BatchAllocatorComparator();

    /**
     * Sorts by article number and, within one article, by batchtype number; both numbers must be
     * non-null. Example: (article 5, type 2) comes before (5, 3), which comes before (6, 1).
     */
    public static class BatchAllocatorComparator implements Comparator<BatchAllocator>
    {

        @Override
        public int compare(BatchAllocator o1, BatchAllocator o2)
        {
            if (!o1.getArticlenr().equals(o2.getArticlenr()))
            {
                return o1.getArticlenr().compareTo(o2.getArticlenr());
            }
            return o1.getBatchtypenr().compareTo(o2.getBatchtypenr());
        }
    }

    public static List<String> allocate(List<BatchAllocatorAction> batchAllocatorActions, ProgressListener progressListenerDetail)
    {
        // Sorts the caller's list in place, so the caller sees the new order afterwards. Actions
        // then run one by one. Any failure, Throwable included, becomes the message "description:
        // displayable text", and the loop goes on with the next action. An empty returned list
        // means no action failed and no cancel occurred.
        List<String> lMessages = GenericsUtil.newArrayList();

        Collections.sort(batchAllocatorActions, BATCHALLOCATOR_ALLOCATIONSEQUENCECOMPARATOR);

        if (progressListenerDetail != null)
        {
            // Progress runs from 0 to the number of actions. Each report is made before its action
            // runs, so the count passed is the number of actions already handled.
            progressListenerDetail.init(0L, batchAllocatorActions.size());
        }
        int lDetailCnt = 0;
        for (BatchAllocatorAction lBatchAllocatorAction : batchAllocatorActions)
        {
            if (progressListenerDetail != null)
            {
                progressListenerDetail.progress(lDetailCnt++, lBatchAllocatorAction.describeForFeedback());
            }
            // Cancellation is polled after the progress report and before each action. When it is
            // set, the cancel marker goes to the front of the messages, ahead of any failures
            // already gathered, and the remaining actions are skipped.
            if (progressListenerDetail != null && progressListenerDetail.cancel())
            {
                lMessages.add(0, "Afgebroken!");
                break;
            }

            try
            {
                lBatchAllocatorAction.allocate();
            }
            catch (Throwable e)
            {
                lMessages.add(lBatchAllocatorAction.describeForFeedback() + ": " + ExceptionUtil.determineDisplayableMessage(e));
            }
        }

        return lMessages;
    }

    public static BigInteger changeAmountTo(BigInteger amount, BatchAmountProviderManager batchAmountProviderManager)
    {
        // Dispatches by sign: zero or negative means an allocation of the negated amount, and
        // positive means a contribution. Examples: -5 calls changeAllocationTo(5) and 7 calls
        // changeContibutionTo(7). 0 calls changeAllocationTo(0), which releases the owner's
        // allocations and leaves contributions as they are. The result is the remainder from
        // whichever routine ran.
        if (NumberUtil.lessOrEqual(amount, BigInteger.ZERO))
        {
            return changeAllocationTo(amount.negate(), batchAmountProviderManager);
        }
        if (NumberUtil.equalOrGreater(amount, BigInteger.ZERO))
        {
            return changeContibutionTo(amount, batchAmountProviderManager);
        }

        return BigInteger.ZERO;
    }

    /**
     * Ensure that our total allocated amount towards batches becomes 'amount'
     * 
     * @param amount
     *            The desired total amount
     * @param batchAmountProviderManager
     *            encapsulation of our processing
     * @return the amount that could not be processed
     * 
     *         Pseudo Algorithm
     * 
     *         Current = Sum(selfalloc)
     * 
     *         Delta = Amount - Current
     * 
     *         If Delta = 0
     *         return Delta
     * 
     *         If Delta < 0 [we have allocated too much, thus some must be released]
     * 
     *         For each of our batchamountproviders
     * 
     *         Delta >= AmountAllocated
     *         This batchamountprovider must be released as a whole
     * 
     *         Delta < AmountAllocated
     *         Decrase the amount from the batchamountprovider
     *         Exit
     * 
     *         Delta = AmountUnallocated
     *         Return Delta
     * 
     *         Delta > 0 [we have allocated too little, thus some must be allocated]
     * 
     *         First we going to try to allocate within the existing batchamountproviders before going out for a new one!
     * 
     *         For each of our batchamountproviders
     * 
     *         Delta >= AmountUnallocatedInTheirBatch
     *         This batchamountprovider must be increased as a whole
     * 
     *         Delta < AmountUnallocatedInTheirBatch
     *         Increase the amount from the batchamountprovider
     *         The new amount has been allocated, return ZERO
     * 
     *         If there is still Delta
     * 
     *         Find batches of Article, Batchtype, StorageDomain that still have RemainingAmount > 0
     * 
     *         Delta >= RemainingAmount (of the batch)
     *         The whole batch is allocated to us
     * 
     *         Delta < RemainingAmount (of the batch)
     *         Some of the batch is allocated to us
     *         The new amount has been allocated, return ZERO
     * 
     */
    public static BigInteger changeAllocationTo(BigInteger amount, BatchAmountProviderManager batchAmountProviderManager)
    {
        // In this method the template only feeds update and delete queries, re-keyed to each row's
        // primary key. New rows come from newFromEntity instead.
        BatchAmountProvider lBatchAmountProviderTemplate = (BatchAmountProvider) batchAmountProviderManager.getTemplateEntity();
        // Sets the "BA" token for the whole run; that is the name the validators of this class
        // test before checking amounts. The returned flag tells whether the token was already
        // there. The finally block removes the token only when this call added it, so an enclosing
        // caller keeps its token.
        boolean lAlreadyHadSecurityToken = BM.setSecurityTokenEntityManager("BA");
        try
        {
            EntityManager lEntityManager = EntityManagerFinder.find();
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + " changeAllocationTo " + amount + " (articlenr=" + batchAmountProviderManager.getArticlenr() + ", batchtypenr=" + batchAmountProviderManager.getFromBatchtypenr() + ", storagedomainnr=" + batchAmountProviderManager.getFromStorageDomainnr() + ")");
            }
            if (amount == null)
            {
                amount = BigInteger.ZERO;
            }
            // A null target is read as zero and a negative one is refused. The caller passes the
            // wanted total as a positive quantity, even though allocation rows are negative.
            if (NumberUtil.less(amount, BigInteger.ZERO))
            {
                throw new IllegalArgumentException("Amount must be >=0");
            }

            // Current = Sum(selfalloc)
            Query lQuery = batchAmountProviderManager.createNativeSumAllocationAmountQuery();
            // COMMIT flush mode stops JPA from flushing pending entity changes before this native
            // query runs. Every statement in this routine sets it, so the routine reads and writes
            // database rows without forcing a flush of managed entities.
            lQuery.setFlushMode(FlushModeType.COMMIT);
            // Parsing through toString accepts whatever numeric type the driver returns for the
            // sum. "0" is the fallback handed to the helper.
            BigInteger lCurrentAmount = new BigInteger(EclipselinkUtil.getSingleResultOrDefault(lQuery, "0").toString());
            // Allocations are stored as negative amounts, thus we must negate
            lCurrentAmount = lCurrentAmount.negate();
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "CurrentAmount=" + lCurrentAmount);
            }
            // Delta = Amount - Current
            BigInteger lAmountDelta = amount.subtract(lCurrentAmount);
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "AmountDelta=" + lAmountDelta);
            }
            if (NumberUtil.less(lAmountDelta, BigInteger.ZERO))
            {
                //////////////////////////////////////////////////////////////////////
                // We have allocated too much and now we must release it
                //////////////////////////////////////////////////////////////////////
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "lAmountDelta <0, we need to release some of what we have allocated");
                }
                // for each of our batchamountprovider records
                lQuery = batchAmountProviderManager.createNativeAllocationsQuery();
                lQuery.setFlushMode(FlushModeType.COMMIT);
                // Rows are read as [provider number, amount, batch number]. lQuery is reassigned
                // inside the loop, which does not disturb the iteration, because getResultList has
                // already returned the rows.
                for (Object[] lValues : (Iterable<Object[]>) lQuery.getResultList())
                {
                    BigInteger lBatchAmountProviderNr = new BigInteger(lValues[0].toString());
                    BigInteger lBatchAmountProviderAmount = new BigInteger(lValues[1].toString());
                    BigInteger lBatchNr = new BigInteger(lValues[2].toString());
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " holds " + lBatchAmountProviderAmount);
                    }
                    // Schrijf-Lock, op de Batch, die nog niet hoeft te bestaan ;-)
                    lQuery = lEntityManager.createNativeQuery("update batch set batchnr = batchnr where batchnr=" + lBatchNr);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();

                    // Delta < AmountAllocated
                    if (!NumberUtil.lessOrEqual(lAmountDelta, lBatchAmountProviderAmount))
                    {
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " must be partially released");
                        }
                        // Decrase the amount from the batchamountprovider
                        BigInteger lAmount = lBatchAmountProviderAmount.subtract(lAmountDelta);
                        lQuery = batchAmountProviderManager.createNativeUpdateAmountQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr).withAmount(lAmount));
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " amount is now " + lAmount);
                        }

                        // The mutation is the released quantity as a positive number, booked
                        // against the from batchtype and from storage domain.
                        addArticleStockMutation(lEntityManager, lAmountDelta.negate(), batchAmountProviderManager, 'F');

                        // Reaching here means the whole excess is released, which is why the loop
                        // ends.
                        lAmountDelta = BigInteger.ZERO;

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                        }
                        break; // exit loop
                    }
                    else
                    {
                        // A delta at or below the row amount releases the whole row. Example:
                        // delta -7 and row -5 delete the row, book +5 and leave delta -7 - (-5) =
                        // -2 for the next row. Delta -5 and row -5 delete the row and end at 0.
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " can be released as a whole, so we're deleting it");
                        }

                        // delete the batchproviderregel
                        lQuery = batchAmountProviderManager.createNativeDeleteQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr));
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " is deleted");
                        }

                        addArticleStockMutation(lEntityManager, lBatchAmountProviderAmount.negate(), batchAmountProviderManager, 'F');
                        // Delta = Delta - AmountAllocated
                        lAmountDelta = lAmountDelta.subtract(lBatchAmountProviderAmount);
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                        }
                        // Exactly zero ends the loop. When the rows run out first, the negative
                        // remainder is returned, and checkRemainingAmount turns such a value into
                        // an IllegalStateException.
                        if (NumberUtil.equal(lAmountDelta, BigInteger.ZERO))
                        {
                            break; // exit loop
                        }
                    }
                }

                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "All batches have been processed, lAmountDelta=" + lAmountDelta);
                }
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "changeAllocationTo done");
                }
                // Return Delta
                // In this case it may be less than zero, while we don't have anything left to release
                // But we weren't asked to allocate more
                // So let me return the Delta to the caller, presumably he may want to know
                return lAmountDelta;
            }

            //////////////////////////////////////////////////////////////////////
            // We have allocated too little and now we must allocate something
            //////////////////////////////////////////////////////////////////////
            if (NumberUtil.greater(lAmountDelta, BigInteger.ZERO))
            {
                //////////////////////////////////////////////////////////////////////
                // Try to modify what we have already allocated
                //////////////////////////////////////////////////////////////////////
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "AmountDelta >0, we need to increase what we have allocated (aka create additional " + batchAmountProviderManager.getProviderName() + ")");
                }

                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "First we're going to check if any of our existing " + batchAmountProviderManager.getProviderName() + " can be modified");
                }

                // for each of our batchamountprovider records
                lQuery = batchAmountProviderManager.createNativeAllocationsQuery();
                lQuery.setFlushMode(FlushModeType.COMMIT);
                for (Object[] lValues : (Iterable<Object[]>) lQuery.getResultList())
                {
                    BigInteger lBatchAmountProviderNr = new BigInteger(lValues[0].toString());
                    BigInteger lBatchAmountProviderAmount = new BigInteger(lValues[1].toString());
                    BigInteger lBatchNr = new BigInteger(lValues[2].toString());
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " currently holds " + lBatchAmountProviderAmount + " allocated from batch " + lBatchNr);
                    }
                    // Schrijf-Lock, op de Batch
                    lQuery = lEntityManager.createNativeQuery("update batch set batchnr = batchnr where batchnr=" + lBatchNr);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();

                    // The amount is read only after the lock, so it reflects any change committed
                    // by a transaction that held the lock first.
                    lQuery = lEntityManager.createNativeQuery("select _amount from batch where batchnr=" + lBatchNr);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    BigInteger lAmountAvailableInBatch = new BigInteger(EclipselinkUtil.getSingleResultOrDefault(lQuery, "0").toString());
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " has " + lAmountAvailableInBatch + " available");
                    }
                    // A batch with exactly nothing left is skipped, and its provider row is not
                    // touched.
                    if (NumberUtil.equal(lAmountAvailableInBatch, BigInteger.ZERO))
                    {
                        continue; // there is nothing to be allocated here
                    }
                    // Delta < AmountUnallocatedInTheirBatch
                    if (!NumberUtil.lessOrEqual(lAmountAvailableInBatch, lAmountDelta))
                    {
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " needs to be partially allocated");
                        }
                        // Increase the amount from the batchamountprovider
                        BigInteger lAmount = lBatchAmountProviderAmount.add(lAmountDelta.negate()); // subtract of amountdelta!
                        lQuery = batchAmountProviderManager.createNativeUpdateAmountQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr).withAmount(lAmount));
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " amount is now " + lAmount + ", was " + lBatchAmountProviderAmount);
                        }

                        addArticleStockMutation(lEntityManager, lAmountDelta.negate(), batchAmountProviderManager, 'F');

                        lAmountDelta = BigInteger.ZERO;

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                        }
                        break; // exit loop
                    }
                    else
                    {
                        // Whole-remainder case. Example: delta 4, 3 left in the batch and row -5.
                        // The row becomes -8, -3 is booked and delta 1 carries on to the next row.
                        // When exactly 4 are left, delta reaches 0 and the loop ends.
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " needs to be allocated completely");
                        }
                        // Increase the amount from the batchamountprovider
                        BigInteger lAmount = lBatchAmountProviderAmount.add(lAmountAvailableInBatch.negate()); // subtract of amountdelta!
                        lQuery = batchAmountProviderManager.createNativeUpdateAmountQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr).withAmount(lAmount));
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " amount is now " + lAmount + ", was " + lBatchAmountProviderAmount);
                        }

                        addArticleStockMutation(lEntityManager, lAmountAvailableInBatch.negate(), batchAmountProviderManager, 'F');

                        // Delta = Delta - AmountUnallocatedInTheirBatch
                        lAmountDelta = lAmountDelta.subtract(lAmountAvailableInBatch);
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                        }
                        if (NumberUtil.equal(lAmountDelta, BigInteger.ZERO))
                        {
                            break; // exit loop
                        }
                    }
                }

                // Only a remainder left after the existing rows were topped up leads to new
                // provider rows on further batches.
                if (!NumberUtil.equal(lAmountDelta, BigInteger.ZERO))
                {
                    //////////////////////////////////////////////////////////////////////
                    // Get new batches for the amount we still need
                    //////////////////////////////////////////////////////////////////////
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "Secondly we're going to find batches to allocate from");
                    }
                    // Find the batches, we don't want to lock
                    lQuery = lEntityManager.createNativeQuery("select batchnr from batch where articlenr=" + batchAmountProviderManager.getArticlenr() + " and " + "batchtype" + "=" + batchAmountProviderManager.getFromBatchtypenr() + " and " + "storage_domainnr" + "=" + batchAmountProviderManager.getFromStorageDomainnr() + " and _amount > 0 order by batchnr");
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    for (Number lNumber : (Iterable<Number>) lQuery.getResultList())
                    {
                        BigInteger lBatchNr = new BigInteger(lNumber.toString());

                        // Schrijf-Lock, op de Batch
                        lQuery = lEntityManager.createNativeQuery("update batch set batchnr = batchnr where batchnr=" + lBatchNr);
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();

                        // Refresh the amount of the batch
                        lQuery = lEntityManager.createNativeQuery("select _amount from batch where batchnr=" + lBatchNr);
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        BigInteger lAmountAvailableInBatch = new BigInteger(EclipselinkUtil.getSingleResultOrDefault(lQuery, "0").toString());
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " has " + lAmountAvailableInBatch + " available");
                        }
                        if (NumberUtil.equal(lAmountAvailableInBatch, BigInteger.ZERO))
                        {
                            continue; // there is nothing to be allocated here
                        }
                        // Delta <= AmountUnallocatedInTheirBatch
                        if (!NumberUtil.less(lAmountAvailableInBatch, lAmountDelta))
                        {
                            if (log4j.isDebugEnabled())
                            {
                                log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " needs to be partially allocated");
                            }
                            // newFromEntity supplies a fresh provider of the manager's type. The
                            // batch is referenced through a stub Batch that carries only the
                            // number, without loading the row.
                            BatchAmountProvider lBatchAmountProvider = (BatchAmountProvider) batchAmountProviderManager.newFromEntity();
                            lBatchAmountProvider.setAmount(lAmountDelta.negate());
                            lBatchAmountProvider.setBatch(new Batch().withBatchnr(lBatchNr));

                            lQuery = batchAmountProviderManager.createNativeInsertQuery(lBatchAmountProvider);
                            lQuery.setFlushMode(FlushModeType.COMMIT);
                            lQuery.executeUpdate();

                            if (log4j.isDebugEnabled())
                            {
                                log4j.debug(batchAmountProviderManager.getId() + ": " + "Created " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProvider.getPrimaryKeyValue_() + " for " + lBatchAmountProvider.getAmount());
                            }

                            addArticleStockMutation(lEntityManager, lAmountDelta.negate(), batchAmountProviderManager, 'F');

                            lAmountDelta = BigInteger.ZERO;

                            if (log4j.isDebugEnabled())
                            {
                                log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                            }
                            break; // exit loop
                        }
                        else
                        {
                            // The batch has less than is needed. A row for its full remainder is
                            // inserted as a negative amount, the same quantity is booked as a
                            // negative mutation, and delta shrinks by it. Example: with delta 4
                            // and 3 left, the row is -3, delta becomes 1, and the next candidate
                            // is tried.
                            if (log4j.isDebugEnabled())
                            {
                                log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " needs to be allocated completely");
                            }
                            BatchAmountProvider lBatchAmountProvider = (BatchAmountProvider) batchAmountProviderManager.newFromEntity();
                            lBatchAmountProvider.setAmount(lAmountAvailableInBatch.negate());
                            lBatchAmountProvider.setBatch(new Batch().withBatchnr(lBatchNr));

                            lQuery = batchAmountProviderManager.createNativeInsertQuery(lBatchAmountProvider);
                            lQuery.setFlushMode(FlushModeType.COMMIT);
                            lQuery.executeUpdate();

                            if (log4j.isDebugEnabled())
                            {
                                log4j.debug(batchAmountProviderManager.getId() + ": " + "Created " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProvider.getPrimaryKeyValue_() + " for " + lBatchAmountProvider.getAmount());
                            }

                            addArticleStockMutation(lEntityManager, lAmountAvailableInBatch.negate(), batchAmountProviderManager, 'F');

                            // Delta = Delta - AmountUnallocatedInTheirBatch
                            lAmountDelta = lAmountDelta.subtract(lAmountAvailableInBatch);
                            if (log4j.isDebugEnabled())
                            {
                                log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                            }
                            if (NumberUtil.equal(lAmountDelta, BigInteger.ZERO))
                            {
                                break; // exit loop
                            }
                        }
                    } // batches-query
                }

                // A positive result means the candidates did not hold enough. Rows inserted or
                // updated so far are not undone here.
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "All batches have been processed or the amount has reached 0 (AmountDelta=" + lAmountDelta + ")");
                }
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "changeAllocationTo done");
                }
                // Return Delta
                // If we are able to allocate all that was needed, then Delta becomes 0, and that is good!
                return lAmountDelta;

            }

            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "changeAllocationTo done");
            }
            // Reached only when delta is zero, which means the owner already holds exactly the
            // target.
            return lAmountDelta;
        }
        finally
        {
            // Runs on normal return and on exceptions alike, so a failed run does not leave behind
            // a token that this call added.
            if (!lAlreadyHadSecurityToken)
            {
                BM.removeSecurityTokenEntityManager("BA");
            }
        }
    }

    public static BigInteger changeContibutionTo(BigInteger amount, BatchAmountProviderManager batchAmountProviderManager)
    {
        // Same shape as changeAllocationTo, but for contributions, which are positive amounts the
        // owner adds to batches. Steps are booked on the 'T' side through addArticleStockMutation.
        // The token handling in the finally block matches that routine.
        BatchAmountProvider lBatchAmountProviderTemplate = (BatchAmountProvider) batchAmountProviderManager.getTemplateEntity();
        boolean lAlreadyHadSecurityToken = BM.setSecurityTokenEntityManager("BA");
        try
        {
            EntityManager lEntityManager = EntityManagerFinder.find();
            if (amount == null)
            {
                amount = BigInteger.ZERO;
            }
            if (NumberUtil.less(amount, BigInteger.ZERO))
            {
                throw new IllegalArgumentException("Amount must be >=0");
            }
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "changeContibutionTo " + amount + " (articlenr=" + batchAmountProviderManager.getArticlenr() + ", batchtypenr=" + batchAmountProviderManager.getToBatchtypenr() + ", storagedomain=" + batchAmountProviderManager.getToStorageDomainnr() + ")");
            }
            Article lArticle = Article.findByPK(batchAmountProviderManager.getArticlenr());
            // Only an explicit false on managestock skips the routine; it then returns 0 and
            // changes nothing. A null flag is treated like a stock-keeping article.
            if (lArticle.getManagestock() != null && !lArticle.getManagestock())
            {
                // ignore contribution for article, as they do not manage stock
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + " Article " + lArticle.createStringForDisplay() + " does not keep stock, exiting");
                }
                return BigInteger.ZERO; // !!! return
            }

            // Current = Sum(SelfContribution)
            Query lQuery = batchAmountProviderManager.createNativeSumContributionAmountQuery();
            lQuery.setFlushMode(FlushModeType.COMMIT);
            // Example: a target of 10 with contributions summing to 6 gives a delta of 4 to add. A
            // target of 2 gives a delta of -4 to remove.
            BigInteger lCurrentAmount = new BigInteger(EclipselinkUtil.getSingleResultOrDefault(lQuery, "0").toString());
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "CurrentAmount=" + lCurrentAmount);
            }
            // Delta = Amount - Current
            BigInteger lAmountDelta = amount.subtract(lCurrentAmount);
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "AmountDelta=" + lAmountDelta);
            }
            if (NumberUtil.less(lAmountDelta, BigInteger.ZERO))
            {
                //////////////////////////////////////////////////////////////////////
                // We have contributed too much and now must decrease our contribution
                //////////////////////////////////////////////////////////////////////
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "AmountDelta <0, this means we need to decrease our contribution to the batches");
                }
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "Scan batches where we contribute to and find room to reduce our contribution.");
                }
                // Scan through the batchamountproviders on batches where we contribute to
                lQuery = batchAmountProviderManager.createNativeContributionsQuery();
                lQuery.setFlushMode(FlushModeType.COMMIT);
                // Rows are read as [provider number, positive amount, batch number]. Each batch is
                // locked before its amount is read, and a batch showing zero or less is skipped.
                for (Object[] lValues : (Iterable<Object[]>) lQuery.getResultList())
                {
                    BigInteger lBatchAmountProviderNr = new BigInteger(lValues[0].toString());
                    BigInteger lBatchAmountProviderAmount = new BigInteger(lValues[1].toString()); // positive
                    BigInteger lBatchNr = new BigInteger(lValues[2].toString());
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "To " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " we contribute " + lBatchAmountProviderAmount);
                    }
                    // Schrijf-Lock, op de Batch
                    lQuery = lEntityManager.createNativeQuery("update batch set batchnr = batchnr where batchnr=" + lBatchNr);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();

                    lQuery = lEntityManager.createNativeQuery("select _amount from batch where batchnr=" + lBatchNr);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    BigInteger lAmountAvailableInBatch = new BigInteger(EclipselinkUtil.getSingleResultOrNull(lQuery).toString());
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "Batch " + lBatchNr + " has " + lAmountAvailableInBatch + " available");
                    }
                    if (NumberUtil.lessOrEqual(lAmountAvailableInBatch, BigInteger.ZERO))
                    {
                        continue; // there is nothing to be used here
                    }
                    // Delta < AmountAvailableInBatch and Delta < AmountContributed; note, AmountDelta is negated
                    if (!NumberUtil.equalOrGreater(lAmountDelta.negate(), lAmountAvailableInBatch) && NumberUtil.less(lAmountDelta.negate(), lBatchAmountProviderAmount))
                    {
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "" + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " needs to be partially used for our decrease");
                        }
                        // Decrase the amount from the batchamountprovider
                        BigInteger lAmount = lBatchAmountProviderAmount.add(lAmountDelta);
                        lQuery = batchAmountProviderManager.createNativeUpdateAmountQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr).withAmount(lAmount));
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();

                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "" + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " amount is now " + lAmount + ", was " + lBatchAmountProviderAmount);
                        }

                        addArticleStockMutation(lEntityManager, lAmountDelta, batchAmountProviderManager, 'T');

                        lAmountDelta = BigInteger.ZERO;
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                        }
                        break; // exit loop
                    }
                    else
                    {
                        // Otherwise the row gives up the smaller of its amount and the batch's
                        // remainder. This branch runs only when the reduction is at least one of
                        // those two, so the amount taken never exceeds what is still needed.
                        // Example: delta -4, row 3 and 10 left give 3 taken, the row deleted and
                        // delta -1. Row 6 with 2 left gives 2 taken, the row lowered to 4 and
                        // delta -2.
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "" + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " can to be fully used for our decrease");
                        }
                        BigInteger lAmountTaken = lBatchAmountProviderAmount.min(lAmountAvailableInBatch);
                        // delete the batchproviderregel (a row holding more than the batch has left keeps the rest)
                        lQuery = NumberUtil.greater(lBatchAmountProviderAmount, lAmountAvailableInBatch)
                                        ? batchAmountProviderManager.createNativeUpdateAmountQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr).withAmount(lBatchAmountProviderAmount.subtract(lAmountAvailableInBatch)))
                                        : batchAmountProviderManager.createNativeDeleteQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr));
                        lQuery.setFlushMode(FlushModeType.COMMIT);
                        lQuery.executeUpdate();
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "" + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " amount is now 0, and thus it is deleted");
                        }

                        // Booked as the negated quantity actually taken, on the to side.
                        addArticleStockMutation(lEntityManager, lAmountTaken.negate(), batchAmountProviderManager, 'T');

                        // Delta = Delta + AmountTaken (so lower)
                        lAmountDelta = lAmountDelta.add(lAmountTaken);
                        if (log4j.isDebugEnabled())
                        {
                            log4j.debug(batchAmountProviderManager.getId() + ": " + "remaining AmountDelta=" + lAmountDelta);
                        }
                        // Exactly zero ends the scan. Otherwise a negative remainder is returned
                        // once no row can give more.
                        if (NumberUtil.equal(lAmountDelta, BigInteger.ZERO))
                        {
                            break; // exit loop
                        }
                    }
                }

                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "Everything has been processed, remaining AmountDelta=" + lAmountDelta);
                }
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "changeContibutionTo done");
                }

                // Return Delta
                // If we are able to lower contribution to what was needed, then Delta becomes 0
                return lAmountDelta;

            } // delta<0

            if (NumberUtil.greater(lAmountDelta, BigInteger.ZERO))
            {
                //////////////////////////////////////////////////////////////////////
                // We have contributed too little and now must increase our contribution
                //////////////////////////////////////////////////////////////////////
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "AmountDelta >0, this means we need to increase our contribution to our batches");
                }
                if (log4j.isDebugEnabled())
                {
                    log4j.debug(batchAmountProviderManager.getId() + ": " + "First, if we already have batches, simply add to the first.");
                }
                lQuery = batchAmountProviderManager.createNativeContributionsQuery();
                lQuery.setFlushMode(FlushModeType.COMMIT);
                List<Object[]> lExistingProviders = lQuery.getResultList();
                // When contributions exist, the whole increase goes to the first row the
                // contributions query returns, without any availability check. Example: a first
                // row of 6 and a delta of 4 give 10, and +4 is booked.
                if (lExistingProviders.size() > 0)
                {
                    BigInteger lBatchAmountProviderNr = new BigInteger(lExistingProviders.get(0)[0].toString());
                    BigInteger lBatchAmountProviderAmount = new BigInteger(lExistingProviders.get(0)[1].toString()); // positive
                    BigInteger lBatchNr = new BigInteger(lExistingProviders.get(0)[2].toString());
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "To " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " we contribute " + lBatchAmountProviderAmount);
                    }
                    // The batch row is locked with the same no-op update before its provider row
                    // changes.
                    lQuery = lEntityManager.createNativeQuery("update batch set batchnr = batchnr where batchnr=" + lBatchNr);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();

                    // Increase
                    BigInteger lAmount = lBatchAmountProviderAmount.add(lAmountDelta);
                    lQuery = batchAmountProviderManager.createNativeUpdateAmountQuery(lBatchAmountProviderTemplate.withPrimaryKeyValue_(lBatchAmountProviderNr).withAmount(lAmount));
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "We increased the first " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProviderNr + " amount is now " + lAmount + ", was " + lBatchAmountProviderAmount);
                    }

                    addArticleStockMutation(lEntityManager, lAmountDelta, batchAmountProviderManager, 'T');
                }
                else
                {
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "We do not have an existing " + batchAmountProviderManager.getProviderName() + ", so we're going to create one");
                    }
                    // Simpel, we gaan een nieuwe Batch en een nieuwe BatchAmountProvider creeeren
                    Batch lBatch = new Batch();
                    // Without any contribution row, a new batch is built from stub Article,
                    // Batchtype and StorageDomain objects that hold only the numbers from the
                    // manager's to side. setBatchtype on this empty batch passes its guard because
                    // isEmpty is true.
                    lBatch.setArticle(new Article().withArticlenr(batchAmountProviderManager.getArticlenr()));
                    lBatch.setBatchtype(new Batchtype().withBatchtypenr(batchAmountProviderManager.getToBatchtypenr()));
                    lBatch.setStorageDomain(new StorageDomain().withStorageDomainnr(batchAmountProviderManager.getToStorageDomainnr()));
                    // createNativeInsertQuery draws the next sequence value and stores it as
                    // batchnr before the statement runs. lBatch therefore already carries its
                    // number when the provider is attached below.
                    lQuery = lBatch.createNativeInsertQuery();
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();

                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "new Batch " + lBatch.getBatchnr() + " for article " + lBatch.getArticle().getArticlenr() + ", batchtype " + lBatch.getBatchtype().getBatchtypenr() + ", domain " + lBatch.getStorageDomain().getStorageDomainnr());
                    }

                    // newToEntity supplies the provider for the to side. It holds the full delta
                    // as a positive amount, is inserted natively and is booked as +delta.
                    BatchAmountProvider lBatchAmountProvider = (BatchAmountProvider) batchAmountProviderManager.newToEntity();
                    lBatchAmountProvider.setAmount(lAmountDelta);
                    lBatchAmountProvider.setBatch(lBatch);
                    lQuery = batchAmountProviderManager.createNativeInsertQuery(lBatchAmountProvider);
                    lQuery.setFlushMode(FlushModeType.COMMIT);
                    lQuery.executeUpdate();
                    if (log4j.isDebugEnabled())
                    {
                        log4j.debug(batchAmountProviderManager.getId() + ": " + "new " + batchAmountProviderManager.getProviderName() + " " + lBatchAmountProvider.getPrimaryKeyValue_() + " for amount " + lAmountDelta);
                    }

                    addArticleStockMutation(lEntityManager, lAmountDelta, batchAmountProviderManager, 'T');

                }
            }
            // A zero delta also ends here, returning 0 without any change.
            if (log4j.isDebugEnabled())
            {
                log4j.debug(batchAmountProviderManager.getId() + ": " + "changeContibutionTo done");
            }
            // An increase of the contribution is always processed completely
            return BigInteger.ZERO;
        }
        finally
        {
            if (!lAlreadyHadSecurityToken)
            {
                BM.removeSecurityTokenEntityManager("BA");
            }
        }
    }

    /**
     * Books one stock mutation for the manager's article. 'F' selects the from batchtype and from
     * storage domain; any other character selects the to pair. The amount keeps its sign: the
     * routines above pass negative values when stock is drawn or a contribution shrinks, and
     * positive ones when stock is released or a contribution grows. The manager's mutation id and
     * pk are passed along, with null as the sixth argument.
     */
    private static void addArticleStockMutation(EntityManager entityManager, BigInteger amount, BatchAmountProviderManager batchAmountProviderManager, char fromOrTo)
    {
        BigInteger lArticlenr = batchAmountProviderManager.getArticlenr();
        BigInteger lBatchtypenr = fromOrTo == 'F' ? batchAmountProviderManager.getFromBatchtypenr() : batchAmountProviderManager.getToBatchtypenr();
        BigInteger lStorageDomainnr = fromOrTo == 'F' ? batchAmountProviderManager.getFromStorageDomainnr() : batchAmountProviderManager.getToStorageDomainnr();
        ArticleStockMutation.add(entityManager, lArticlenr, lBatchtypenr, lStorageDomainnr, amount, null, batchAmountProviderManager.getMutationId(), batchAmountProviderManager.getMutationPk());
    }

    /**
     * Shorthand without article or batchtype, so the message carries only the remainder.
     */
    public static BigInteger checkRemainingAmount(BigInteger amount)
    {
        return checkRemainingAmount(amount, null, null);
    }

    public static BigInteger checkRemainingAmount(BigInteger amount, Article article, Batchtype batchtype)
    {
        // Zero passes through and is returned. A negative remainder throws with its negated value
        // in the first message, and a positive one throws with the remainder itself in the second.
        // Example: -3 reports 3 in the first message and 2 reports 2 in the second. Article and
        // batchtype are appended when given.
        if (!NumberUtil.equal(amount, BigInteger.ZERO))
        {
            if (log4j.isDebugEnabled())
            {
                log4j.debug("The whole amount was not processed, throw IllegalStateException");
            }
            if (NumberUtil.less(amount, BigInteger.ZERO))
            {
                throw new IllegalStateException("Te veel voorraad gealloceerd om vrij te geven, resterend = " + amount.negate() + (article == null ? "" : ", artikel " + article.createStringForDisplay()) + (batchtype == null ? "" : " als " + batchtype.getDescription()));
            }
            throw new IllegalStateException("Onvoldoende voorraad, resterend = " + amount + (article == null ? "" : ", artikel " + article.createStringForDisplay()) + (batchtype == null ? "" : " als " + batchtype.getDescription()));
        }
        return amount;
    }

    /**
     * Collects errors and warnings from allocation runs. Both lists are final but mutable, so
     * merge and upgradeWarningsToErrors change this instance in place.
     */
    public static class AllocationResult
    {
        public final List<AllocationMessage> errors = GenericsUtil.newArrayList();
        public final List<AllocationMessage> warnings = GenericsUtil.newArrayList();

        /**
         * Appends the other result's messages after this result's own and leaves the other result
         * unchanged.
         */
        public void merge(AllocationResult allocationResult)
        {
            errors.addAll(allocationResult.errors);
            warnings.addAll(allocationResult.warnings);
        }

        /**
         * Moves every warning to the end of errors and then empties warnings, so afterwards all of
         * a run's messages count as errors.
         */
        public void upgradeWarningsToErrors()
        {
            errors.addAll(warnings);
            warnings.clear();
        }
    }

    /**
     * One allocation message with optional context. Fields left null are omitted from toString.
     */
    public static class AllocationMessage
    {
        public String message;
        public Article article = null;
        public Batchtype batchtype = null;
        public Batchtype toBatchtype = null;

        public StorageDomain storageDomain = null;
        public StorageDomain toStorageDomain = null;

        public BigInteger amount = null;
        public String comment = null;

        public AllocationMessage(String message)
        {
            super();
            this.message = message;
        }

        public AllocationMessage(String message, Article article)
        {
            super();
            this.message = message;
            this.article = article;
        }

        public AllocationMessage(String message, Article article, Batchtype batchtype, BigInteger amount)
        {
            super();
            this.message = message;
            this.article = article;
            this.batchtype = batchtype;
            this.amount = amount;
        }

        public AllocationMessage(String message, Article article, Batchtype batchtype, Batchtype toBatchtype, BigInteger amount)
        {
            super();
            this.message = message;
            this.article = article;
            this.batchtype = batchtype;
            this.toBatchtype = toBatchtype;
            this.amount = amount;
        }

        /**
         * The from storage domain is stored in the field named storageDomain.
         */
        public AllocationMessage(String message, Article article, Batchtype batchtype, Batchtype toBatchtype, StorageDomain fromStorageDomain, StorageDomain toStorageDomain, BigInteger amount)
        {
            super();
            this.message = message;
            this.article = article;
            this.batchtype = batchtype;
            this.toBatchtype = toBatchtype;
            this.storageDomain = fromStorageDomain;
            this.toStorageDomain = toStorageDomain;
            this.amount = amount;
        }

        @Override
        public String toString()
        {
            // Joins the parts that are set, using fixed separators, and trims the result. Example:
            // message "X" with amount 5 and nothing else set yields "X, aantal = 5".
            return (message//
                            + (article == null ? "" : ": " + article.createStringForDisplay())//
                            + (batchtype == null ? "" : " als " + batchtype.getDescription())//
                            + (toBatchtype == null ? "" : " -> " + toBatchtype.getDescription())//
                            + (storageDomain == null ? "" : " van " + storageDomain.getDescription())//
                            + (toStorageDomain == null ? "" : " -> " + toStorageDomain.getDescription())//
                            + (amount == null ? "" : ", aantal = " + amount)//
                            + (comment == null ? "" : " | " + comment))//
                            .trim();
        }
    }

    public Query createNativeInsertQuery()
    {
        // The primary key is assigned before the statement is built: the next sequence value
        // becomes batchnr on this instance, so the caller can read it even though the row is
        // written natively. Each call draws a new number. Article, batchtype and storage domain
        // must be set, because their numbers are read. dwhmodified is the current time, and dwhby
        // comes from getGlobalDwhby.
        EntityManager lEntityManager = EntityManagerFinder.find();
        Number lPK = EclipselinkUtil.getNextSequenceNumberValue(lEntityManager, getClass());
        setBatchnr(new BigInteger(lPK.toString()));

        NativeQueryBuilder lNativeQueryBuilder = new NativeQueryBuilder();
        lNativeQueryBuilder.append("insert into batch(");
        lNativeQueryBuilder.append("batchnr", lPK);
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("articlenr", getArticle().getArticlenr());
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("batchtype", getBatchtype().getBatchtypenr());
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("storage_domainnr", getStorageDomain().getStorageDomainnr());
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("creationdate", getCreationdate());
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("inserted", getInserted());
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("dwhmodified", new GregorianCalendar());
        lNativeQueryBuilder.append(",");
        lNativeQueryBuilder.append("dwhby", getGlobalDwhby());
        lNativeQueryBuilder.append(")");

        lNativeQueryBuilder.appendValuesText();

        return lNativeQueryBuilder.createNativeQuery(lEntityManager);
    }

    public static List<BatchAmountProvider> findBatchAmountProviderForArticleBatchtype(Article article, Batchtype batchtype)
    {
        // Returns null when no EntityManager is found. Otherwise it returns the providers of the
        // given article and batchtype from the four provider types, in the order counts, credits,
        // buy order lines, sell order lines.
        List<BatchAmountProvider> lBatchAmountProvider = GenericsUtil.newArrayList();
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (lEntityManager == null)
        {
            return null;
        }
        lBatchAmountProvider.addAll(Batchcount.findBatchAmountProviderForArticleBatchtype(article, batchtype));
        lBatchAmountProvider.addAll(Batchcredit.findBatchAmountProviderForArticleBatchtype(article, batchtype));
        lBatchAmountProvider.addAll(Batchbuyorderline.findBatchAmountProviderForArticleBatchtype(article, batchtype));
        lBatchAmountProvider.addAll(Batchsellorderline.findBatchAmountProviderForArticleBatchtype(article, batchtype));
        return lBatchAmountProvider;
    }

    public static List<Batch> findAllByArticle(Article article)
    {
        // Returns null rather than an empty list when no EntityManager is available. The debug
        // line logs the manager's identity hash so the EntityManager in use can be recognised.
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (lEntityManager == null)
        {
            return null;
        }
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select t from Batch t where t.iArticle = :article ");
        lQuery.setParameter("article", article);
        List<Batch> lList = lQuery.getResultList();
        return lList;
    }

    public static List<Batch> findAllByArticleBatchtype(Article article, Batchtype batchtype)
    {
        // Returns null when no EntityManager is available. Otherwise it returns every batch of the
        // given article and batchtype, whatever its amount and in no set order.
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (lEntityManager == null)
        {
            return null;
        }
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select t from Batch t where t.iArticle = :article and t.iBatchtype = :batchtype ");
        lQuery.setParameter("article", article);
        lQuery.setParameter("batchtype", batchtype);
        List<Batch> lList = lQuery.getResultList();
        return lList;
    }

    @Override
    public Object _persistence_post_clone()
    {
        // After the parent's clone handling, the clone gets its own copies of the storage domain,
        // article and batchtype value holders, so it does not share them with the original. It
        // also clears the listener, fetch group, session, primary key and cache key fields, and
        // returns the clone itself.
        super._persistence_post_clone();
        if (_persistence_iStorageDomain_vh != null)
        {
            _persistence_iStorageDomain_vh = (WeavedAttributeValueHolderInterface) _persistence_iStorageDomain_vh.clone();
        }
        if (_persistence_iArticle_vh != null)
        {
            _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh.clone();
        }
        if (_persistence_iBatchtype_vh != null)
        {
            _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface) _persistence_iBatchtype_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject object)
    {
        // EclipseLink calls this to create new instances, and it always builds this subclass, so
        // the constructor defaults apply.
        return new Batch();
    }

    @Override
    public Object _persistence_get(String attributeName)
    {
        // Attribute reads and writes are delegated unchanged to the generated parent.
        return super._persistence_get(attributeName);
    }

    @Override
    public void _persistence_set(String attributeName, Object value)
    {
        super._persistence_set(attributeName, value);
    }

}
