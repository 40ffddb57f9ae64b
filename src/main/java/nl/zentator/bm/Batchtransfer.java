/*
 * Batch transfers hold a set of transfer lines and run operations over all of them. Creating a
 * transfer applies defaults, which record the entering employee from the global dwhby key. The
 * lines can be zeroed, given primary keys, or allocated one by one in allocation-sequence order,
 * with each result merged into one combined result. A second path gathers batch allocator actions
 * from every line and hands them to Batch.allocate in a single pass. The transfer also gets a
 * five-digit confirmation number, generated only once.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.zentator.bm.Batch.BatchAllocatorAction;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name = "batchtransfer")
public class Batchtransfer extends nl.zentator.bm.generated.Batchtransfer
                           implements Serializable  {

    static final long   serialVersionUID   = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.10 $";
    static Logger       log4j              = Logger.getLogger (Batchtransfer.class.getName ());

    /** Default constructor, applies the defaults. */
    public Batchtransfer () {

        applyDefaults ();
    }

    protected void defaults () {

        if (getGlobalDwhby () != null) {
            // Only runs when a global dwhby is known; that value is used as the employee primary
            // key.
            super.setEnteredbyEmployee (Employee.findByPK (getGlobalDwhby ()));
        }
    }

    /**
     * Set all amounts of the lines to zero.
     */
    public void allAmountsToZero () {

        for (Batchtransferline lBatchtransferline: getBatchtransferlinesWhereIAmBatchtransfer ()) {
            lBatchtransferline.allAmountsToZero ();
        }
    }

    /**
     * Assigns a PK to all lines.
     */
    public void assignPKToLines () {

        EntityManagerFinder.find ();
        for (Batchtransferline lBatchtransferline: getBatchtransferlinesWhereIAmBatchtransfer ()) {
            lBatchtransferline.assignPrimaryKeyValue_ ();
        }
    }

    /**
     * Allocates all lines, in allocation sequence, and merges them.
     *
     * @param progressListener
     *
     * @return the merged allocation result of all lines.
     */
    public Batch.AllocationResult allocate (final ProgressListener progressListener) {

        Batch.AllocationResult lAllocationResult = new Batch.AllocationResult ();

        List<Batchtransferline>lBatchtransferlines = getBatchtransferlinesWhereIAmBatchtransfer ();
        // Lines are sorted by allocation sequence so that allocation happens in a fixed order,
        // whatever order the lines were stored in.
        Collections.sort (lBatchtransferlines, Batch.BATCHALLOCATOR_ALLOCATIONSEQUENCECOMPARATOR);

        EntityManager lEntityManager = EntityManagerFinder.find ();

        if (progressListener != null) {
            // Progress is reported on a 0 to line-count scale, one step per line.
            progressListener.init (0, lBatchtransferlines.size ());
        }

        long lProgessCnt = 0;
        for (Batchtransferline lBatchtransferline : lBatchtransferlines) {
            if (progressListener != null) {
                // The count is increased after use, so the first line is reported as step 0, next
                // to the article's display text.
                progressListener.progress (lProgessCnt++, lBatchtransferline.getArticle ().createStringForDisplay ());
            }

            lAllocationResult.merge (lBatchtransferline.allocate (null));
            // Each allocated line is merged into the entity manager right after its own
            // allocation.
            lEntityManager.merge (lBatchtransferline);
        }
        return lAllocationResult;
    }  // Batchtransfer.allocate

    // ---------------
    /**
     * Recalculate batchcount
     */
    public List<String> updateBatchcount_new (final ProgressListener progressListenerDetail) {

        List<BatchAllocatorAction> lBatchAllocatorActions = GenericsUtil.newArrayList ();

        for (Batchtransferline lBatchtransferline : getBatchtransferlinesWhereIAmBatchtransfer ()) {
            // Actions from all lines are collected first, so a single Batch.allocate call handles
            // the whole transfer and returns its messages.
            lBatchAllocatorActions.addAll (lBatchtransferline.createBatchAllocatorActions ());
        }
        List<String> lMessages = Batch.allocate (lBatchAllocatorActions, progressListenerDetail);

        return lMessages;
    }

    // ---------------
    /**
     * Generate a random 5 digit number, if not previously set
     *
     */
    public void generateConfirmnr () {

        // An existing confirmation number is kept, so repeated calls do not change it.
        if (getConfirmnr () != null) {
            return;
        }

        Random lRandom = new Random ();
        int    lConfirmNr = lRandom.nextInt ();
        if (lConfirmNr < 0) {
            lConfirmNr = lConfirmNr * -1;
        }

        // Lifting small values to at least 10000 ensures the string below has five characters.
        if (lConfirmNr < 10000) {
            // Number must have at least 5 digits
            lConfirmNr = lConfirmNr + 10000;
        }

        String lConfirmNrStr = "" + lConfirmNr;
        // The first five digits are kept; for example 123456789 gives 12345, and 42 becomes 10042.
        lConfirmNrStr = lConfirmNrStr.substring (0, 5);

        lConfirmNr = Integer.parseInt (lConfirmNrStr);

        setConfirmnr (BigInteger.valueOf (lConfirmNr));

    }

}  // Batchtransfer
