/*
 * JPA entity for one line of a batch transfer, which moves an amount of an article from a source
 * batch type and storage domain to a target type and domain, and keeps the batchcount rows that
 * record this in step. allocate draws the from amount out of source batches through
 * Batch.changeAllocationTo and books the to amount, or the from amount while the to amount is
 * null, as a contribution through Batch.changeContibutionTo. In both cases the inner
 * MyBatchAmountProviderManager supplies keys, new batchcount rows and native SQL.
 * createBatchAllocatorActions builds the same moves as a list of per-target actions for Batch.
 * Both paths compare the *_atLoadTime fields with current values, so bookings made under an old
 * source or target are released first. Static finders list lines by article.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;

import org.apache.log4j.Logger;

@javax.persistence.Entity
@javax.persistence.Table(name = "batchtransferline")
public class Batchtransferline extends nl.zentator.bm.generated.Batchtransferline implements Serializable, Batch.BatchAllocator {
  static final long serialVersionUID = 0L;

  static final String SOURCECODE_VERSION = "$Revision: 1.33 $";
  /**
   * Used only by the two finders at the end, for debug output about the entity manager in use.
   */
  static Logger log4j = Logger.getLogger(Batchtransferline.class.getName());

  /**
   * Null passes straight through. A negative value throws with the translated "smaller0error" text
   * before the parent setter runs, so the stored amount is unchanged. Zero is accepted.
   */
  public void setFromAmount(java.math.BigInteger value) {
    if (value != null && value.compareTo(BigInteger.ZERO) < 0) {
      throw new IllegalArgumentException(Batchtransferline.translate("smaller0error"));
    }
    super.setFromAmount(value);
  }
  
  /**
   * Same check as setFromAmount. A null to amount is allowed and marks the line as unfinished (see
   * getToBatchtypenr and findByArticleNotDone).
   */
  public void setToAmount(java.math.BigInteger value) {
    if (value != null && value.compareTo(BigInteger.ZERO) < 0) {
      throw new IllegalArgumentException(Batchtransferline.translate("smaller0error"));
    }
    super.setToAmount(value);
  }
  
  /**
   * Only when the new source is a plano type and no target type is set yet does the target default
   * to Batchtype.findGerold(). An existing target is never overwritten, and a null or non-plano
   * source leaves the target as it is.
   */
  public void setFromBatchtype(Batchtype value) {
    super.setFromBatchtype(value);
    if (getToBatchtype() == null &&value != null && value.isPlano()) {
      setToBatchtype(Batchtype.findGerold());
    }
  }

  /**
   * Empties both sides of the line through one manager, releasing the contribution first and then
   * the allocation. checkRemainingAmount is run on each remainder, so a release that cannot be
   * completed is reported there.
   */
  public void allAmountsToZero() {

    MyBatchAmountProviderManager lMyBatchAmountProviderManager = new MyBatchAmountProviderManager(this);
    
    //clear contribution
    BigInteger lAmountRemaining = Batch.changeContibutionTo(BigInteger.ZERO, lMyBatchAmountProviderManager);
    Batch.checkRemainingAmount(lAmountRemaining);
    
    //clear allocation
    lAmountRemaining = Batch.changeAllocationTo(BigInteger.ZERO, lMyBatchAmountProviderManager);
    Batch.checkRemainingAmount(lAmountRemaining);
    
  }

  
  /**
   * Delegates to the article, so a line without an article throws a NullPointerException.
   */
  public java.math.BigInteger getArticlenr() {
    return getArticle().getArticlenr();
  }

  /**
   * Returns the source batch type number, not the target's.
   */
  public java.math.BigInteger getBatchtypenr() {
    return getFromBatchtype().getBatchtypenr();
  }

  /**
   * Collects stock shortages in the result rather than throwing. The allocation side runs first
   * because it may lower the from amount, and that lowered value is what gets contributed when no
   * to amount is set.
   */
  public Batch.AllocationResult allocate(ProgressListener progressListener) {
    Batch.AllocationResult lAllocationResult = new Batch.AllocationResult();
    MyBatchAmountProviderManager lMyBatchAmountProviderManager = new MyBatchAmountProviderManager(this);
    // contributions of an unfinished line go to "in bewerking", or to "domeinverschuiving" when the storage domain changes
    MyBatchAmountProviderManager lMyBatchAmountProviderManagerInBewerking = new MyBatchAmountProviderManager(this) {
      public java.math.BigInteger getToBatchtypenr() {
        if (!Batchtransferline.this.getFromStorageDomain().equals(Batchtransferline.this.getToStorageDomain())) {
          return Batchtype.BATCHTYPENR_DOMEINVERSCHUIVING;
        }
        return Batchtype.BATCHTYPENR_INBEWERKING;
      }
    };

    // source changed since loading: release the old allocation first
    if ( (iFromBatchtype_atLoadTime != null && !ObjectUtil.equals(iFromBatchtype_atLoadTime, getFromBatchtype()) )
      || (iFromStorageDomain_atLoadTime != null && !ObjectUtil.equals(iFromStorageDomain_atLoadTime, getFromStorageDomain()) )) {
      // A null load-time value counts as nothing booked yet, so no release happens. The old
      // allocation is taken to zero before the new one is made against the current source.
      Batch.checkRemainingAmount(Batch.changeAllocationTo(BigInteger.ZERO, lMyBatchAmountProviderManager));
    }
    // changeAllocationTo returns the part of the requested amount it could not allocate.
    BigInteger lAmountRemaining = Batch.changeAllocationTo(getFromAmount(), lMyBatchAmountProviderManager);
    if (NumberUtil.greater(lAmountRemaining, BigInteger.ZERO)) {
      // Example: from amount 10 with only 7 available gives a remainder of 3. The from amount
      // becomes 7, and a "Voorraadtekort" message carrying 3 is added.
      BigInteger lAllocated = getFromAmount().subtract(lAmountRemaining);
      setFromAmount(lAllocated);
      lAllocationResult.errors.add(new Batch.AllocationMessage("Voorraadtekort", getArticle(), getFromBatchtype(), getToBatchtype(), getFromStorageDomain(), getToStorageDomain(), lAmountRemaining));
    }

    // target changed since loading: release the old contribution first
    if ( (iToBatchtype_atLoadTime != null && getToAmount() != null && !ObjectUtil.equals(iToBatchtype_atLoadTime, getToBatchtype()) )
      || (iToStorageDomain_atLoadTime != null && getToAmount() != null && !ObjectUtil.equals(iToStorageDomain_atLoadTime, getToStorageDomain()) )
      || (iToAmount_atLoadTime == null && getToAmount() != null)
      || (iToAmount_atLoadTime != null && getToAmount() == null)) {
      Batch.checkRemainingAmount(Batch.changeContibutionTo(BigInteger.ZERO, lMyBatchAmountProviderManagerInBewerking));
    }
    // While the to amount is null, the possibly reduced from amount is contributed to the type
    // chosen by getToBatchtypenr.
    Batch.checkRemainingAmount(Batch.changeContibutionTo(getToAmount() == null ? getFromAmount() : getToAmount(), lMyBatchAmountProviderManager));
    return lAllocationResult;
  }

  /**
   * Adapter that tells Batch which batchcount rows belong to this line. Rows holding
   * from_amount_batchtransferlinenr are allocations; rows holding to_amount_batchtransferlinenr
   * are contributions.
   */
  class MyBatchAmountProviderManager implements BatchAmountProviderManager<Batchcount> {
    
    public MyBatchAmountProviderManager(Batchtransferline batchtransferline) {
      iBatchtransferline = batchtransferline;
    }
    
    /**
     * Every construction shown passes the enclosing line, so this and Batchtransferline.this refer
     * to the same object.
     */
    Batchtransferline iBatchtransferline = null;
    
    /**
     * One template entity per manager, handed out by getTemplateEntity.
     */
    Batchcount lBatchcountTemplate = new Batchcount();
    
    public String getId() {
      return "Batchtransferline " + iBatchtransferline.getBatchtransferlinenr();
    }    
    public String getProviderName() {
      return "batchcount";
    }
    
    public String getMutationId() {
      return nl.zentator.bm.ArticleStockMutation.ID_BATCHTRANSFERLINE;
    }
    public BigInteger getMutationPk() {
      return iBatchtransferline.getBatchtransferlinenr();
    }
  
    public nl.zentator.bm.Batchcount getTemplateEntity() {
      return lBatchcountTemplate;
    }
  
    /**
     * The line must already have a key, or an IllegalStateException is thrown. The new row points
     * to a fresh Batchtransferline that carries only that key, and its description is the
     * translated "Batchtransfer" label plus the transfer number.
     */
    public Batchcount newFromEntity() {
      if (iBatchtransferline.getBatchtransferlinenr() == null) {
        throw new IllegalStateException("The batchtransferline has no key!!!");
      }
    
      Batchcount lBatchcount = new Batchcount();
      lBatchcount.setFromAmountBatchtransferline(new Batchtransferline().withBatchtransferlinenr(iBatchtransferline.getBatchtransferlinenr()));
      // Generate a description 
      lBatchcount.setDescription(Batchtransfer.translate("Batchtransfer") + " " + Batchtransferline.this.getBatchtransfer().getBatchtransfernr());
      return lBatchcount;
    }
    /**
     * Mirror of newFromEntity that links the row on the to side, so it counts as a contribution.
     */
    public Batchcount newToEntity() {
      if (iBatchtransferline.getBatchtransferlinenr() == null) {
        throw new IllegalStateException("The batchtransferline has no key!!!");
      }
    
      Batchcount lBatchcount = new Batchcount();
      lBatchcount.setToAmountBatchtransferline(new Batchtransferline().withBatchtransferlinenr(iBatchtransferline.getBatchtransferlinenr()));
      // Generate a description 
      lBatchcount.setDescription(Batchtransfer.translate("Batchtransfer") + " " + Batchtransferline.this.getBatchtransfer().getBatchtransfernr());
      return lBatchcount;
    }
  
    public java.math.BigInteger getArticlenr() {
      return iBatchtransferline.getArticle().getArticlenr();
    }
    public java.math.BigInteger getFromBatchtypenr() {
      return iBatchtransferline.getFromBatchtype().getBatchtypenr();
    }
    /**
     * Example: with a null to amount and differing domains the result is DOMEINVERSCHUIVING; with
     * a null to amount and equal domains it is INBEWERKING. Otherwise the target type's number is
     * returned. A null source domain throws on equals.
     */
    public java.math.BigInteger getToBatchtypenr() {
      if (Batchtransferline.this.getToAmount() == null 
        && !Batchtransferline.this.getFromStorageDomain().equals(Batchtransferline.this.getToStorageDomain())) {
        return Batchtype.BATCHTYPENR_DOMEINVERSCHUIVING;
      }
    
      if (Batchtransferline.this.getToAmount() == null) {
        return Batchtype.BATCHTYPENR_INBEWERKING;
      }
      return iBatchtransferline.getToBatchtype().getBatchtypenr();
    }
    public java.math.BigInteger getFromStorageDomainnr() {
      return iBatchtransferline.getFromStorageDomain().getStorageDomainnr();
    }
    public java.math.BigInteger getToStorageDomainnr() {
      return iBatchtransferline.getToStorageDomain().getStorageDomainnr();
    }

    /**
     * A line without a key yields the condition 1=0, which matches no rows, so the SQL sum comes
     * back null. The key is concatenated into the SQL text.
     */
    public javax.persistence.Query createNativeSumAllocationAmountQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
    
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select sum(amount) "
        + "from batchcount "
        + "where " + (batchtransferlinenr == null ? "1=0" : "from_amount_batchtransferlinenr=" + batchtransferlinenr)
        + "");
    }
  
    public javax.persistence.Query createNativeSumContributionAmountQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
    
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select sum(amount) "
        + "from batchcount "
        + "where " + (batchtransferlinenr == null ? "1=0" : "to_amount_batchtransferlinenr=" + batchtransferlinenr)
        + "");
    }
  
    /**
     * Columns come back as batchcountnr, amount, batchnr, ordered by batch number.
     */
    public javax.persistence.Query createNativeAllocationsQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select batchcountnr, amount, batchnr "
        + "from batchcount "
        + "where " + (batchtransferlinenr == null ? "1=0" : "from_amount_batchtransferlinenr=" + batchtransferlinenr) + " "
        + "order by " + "batchnr" + ""
        );
    }
  
    public javax.persistence.Query createNativeContributionsQuery() {
      // Reads the key from the enclosing line instead of iBatchtransferline. Both hold the same
      // object in the shown uses.
      java.math.BigInteger batchtransferlinenr = Batchtransferline.this.getBatchtransferlinenr();
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select batchcountnr, amount, batchnr "
        + "from batchcount "
        + "where " + (batchtransferlinenr == null ? "1=0" : "to_amount_batchtransferlinenr=" + batchtransferlinenr) + " "
        + "order by " + "batchnr" + ""
        );
    }
    /**
     * Insert, update and delete statements are all built by the Batchcount row itself.
     */
    public javax.persistence.Query createNativeInsertQuery(Batchcount batchAmountProvider) {
      return batchAmountProvider.createNativeInsertQuery();
    } 
    public javax.persistence.Query createNativeUpdateAmountQuery(Batchcount batchAmountProvider) {
      return batchAmountProvider.createNativeUpdateAmountQuery();
    } 
    public javax.persistence.Query createNativeDeleteQuery(Batchcount batchAmountProvider) {
      return batchAmountProvider.createNativeDeleteQuery();
    }
  }

  
    
  /**
   * Each action targets one article, batch type and storage domain with an amount; a negative
   * amount takes stock out, a positive one adds it. If the source type changed since loading, a
   * zero-amount action on the old type comes first, so the old allocation is cleared before the
   * new one.
   */
  public List<Batch.BatchAllocatorAction> createBatchAllocatorActions() {
    List lBatchAllocatorActions = GenericsUtil.newArrayList();
    if (iFromBatchtype_atLoadTime != null && !ObjectUtil.equals(iFromBatchtype_atLoadTime, getFromBatchtype()) ) {
      lBatchAllocatorActions.add(new BatchAmountProviderManagerAndAllocator(this.getArticle().getArticlenr(), iFromBatchtype_atLoadTime.getBatchtypenr(), _persistence_getiFromStorageDomain().getStorageDomainnr(), BigInteger.ZERO, this));
    }
    // Like allocate, a shortage lowers the from amount. Example: requesting 10 with 4 left over
    // sets the from amount to 6. The target actions added below read getFromAmount when this list
    // is built, before allocate runs, so they keep the earlier value.
    lBatchAllocatorActions.add(new BatchAmountProviderManagerAndAllocator(this.getArticle().getArticlenr(), getFromBatchtype().getBatchtypenr(), _persistence_getiFromStorageDomain().getStorageDomainnr(), getFromAmount().negate(), this) {
      public BigInteger allocate() {
        BigInteger lAmountRemaining = super.allocate(); 
        // reduce fromAmount to what could be allocated
        if (NumberUtil.greater(lAmountRemaining, BigInteger.ZERO)) {
          BigInteger lAllocated = Batchtransferline.this.getFromAmount().subtract(lAmountRemaining);
          Batchtransferline.this.setFromAmount(lAllocated);
        }
        return lAmountRemaining;
      }
    });

    // Same change test as in allocate, without the storage domain comparison.
    if ( (iToBatchtype_atLoadTime != null && getToAmount() != null && !ObjectUtil.equals(iToBatchtype_atLoadTime, getToBatchtype()) )
      || (iToAmount_atLoadTime == null && getToAmount() != null)
      || (iToAmount_atLoadTime != null && getToAmount() == null)) {
      // The old target type is derived from the load-time state. If the to amount was null then,
      // it is in-bewerking or domeinverschuiving according to the current domains; otherwise it is
      // the target type recorded at load.
      lBatchAllocatorActions.add(new BatchAmountProviderManagerAndAllocator(this.getArticle().getArticlenr(), iToAmount_atLoadTime == null ? (getFromStorageDomain().equals(getToStorageDomain()) ? Batchtype.BATCHTYPENR_INBEWERKING : Batchtype.BATCHTYPENR_DOMEINVERSCHUIVING) : iToBatchtype_atLoadTime.getBatchtypenr(), _persistence_getiToStorageDomain().getStorageDomainnr(), BigInteger.ZERO, this));
    }
    // Final action: the to amount on the real target type, or, while unfinished, the from amount
    // on in-bewerking or domeinverschuiving.
    lBatchAllocatorActions.add(new BatchAmountProviderManagerAndAllocator(this.getArticle().getArticlenr(), getToAmount() == null ? (getFromStorageDomain().equals(getToStorageDomain()) ? Batchtype.BATCHTYPENR_INBEWERKING : Batchtype.BATCHTYPENR_DOMEINVERSCHUIVING) : getToBatchtype().getBatchtypenr(), _persistence_getiToStorageDomain().getStorageDomainnr(), getToAmount() == null ? getFromAmount() : getToAmount(), this));
    return lBatchAllocatorActions;
  }
  
  /**
   * Action bound to one article, batch type, domain and amount. Its allocation queries also join
   * batch and filter on article and batch type, so only this action's share of the line's
   * batchcount rows is seen.
   */
  class BatchAmountProviderManagerAndAllocator extends BatchAmountProviderManagerAndAllocatorAbstract<Batchcount, Batchtransferline>  {
    public BatchAmountProviderManagerAndAllocator(BigInteger articlenr, java.math.BigInteger batchtypenr, java.math.BigInteger storageDomainnr, BigInteger amount, Batchtransferline batchtransferline) {
      super(articlenr, batchtypenr, storageDomainnr, amount, batchtransferline);
      iBatchtransferline = batchtransferline;
    }

    /**
     * Feedback text is the article's display string.
     */
    public String describeForFeedback() {
      return iBatchtransferline.getArticle().createStringForDisplay();
    }

    private Batchtransferline iBatchtransferline = null;
    Batchcount lBatchcountTemplate = new Batchcount();
    
    public String getId() {
      return "Batchtransferline " + iBatchtransferline.getBatchtransferlinenr();
    }
    public String getProviderName() {
      return "batchcount";
    }
    
    public String getMutationId() {
      return nl.zentator.bm.ArticleStockMutation.ID_BATCHTRANSFERLINE;
    }
    public BigInteger getMutationPk() {
      return iBatchtransferline.getBatchtransferlinenr();
    }
  
    
    public nl.zentator.bm.Batchcount getTemplateEntity() {
      return lBatchcountTemplate;
    }
  
    /**
     * Same key check and description as MyBatchAmountProviderManager.newFromEntity, read from the
     * enclosing line.
     */
    public Batchcount newFromEntity() {
  
      if (Batchtransferline.this.getBatchtransferlinenr() == null) {
        throw new IllegalStateException("The batchtransferline has no key!!!");
      }
    
      Batchcount lBatchcount = new Batchcount();
      lBatchcount.setFromAmountBatchtransferline(new Batchtransferline().withBatchtransferlinenr(Batchtransferline.this.getBatchtransferlinenr()));
      // Generate a description 
      lBatchcount.setDescription(Batchtransfer.translate("Batchtransfer") + " " + Batchtransferline.this.getBatchtransfer().getBatchtransfernr());
      return lBatchcount;
    }

    public Batchcount newToEntity() {
  
      if (Batchtransferline.this.getBatchtransferlinenr() == null) {
        throw new IllegalStateException("The batchtransferline has no key!!!");
      }
    
      Batchcount lBatchcount = new Batchcount();
      lBatchcount.setToAmountBatchtransferline(new Batchtransferline().withBatchtransferlinenr(Batchtransferline.this.getBatchtransferlinenr()));
      // Generate a description 
      lBatchcount.setDescription(Batchtransfer.translate("Batchtransfer") + " " + Batchtransferline.this.getBatchtransfer().getBatchtransfernr());
      return lBatchcount;
    }
  
    
    /**
     * Sums only the allocations whose batch matches getArticlenr() and getBatchtypenr(). For a
     * line without a key the condition is 1=0, so the sum is null.
     */
    public javax.persistence.Query createNativeSumAllocationAmountQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
    
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select sum(batchcount.amount)  " 
        + " from batchcount       " 
        + " inner join batch on batch.batchnr = batchcount.batchnr " 
        + " where " 
        + (batchtransferlinenr == null ? "1=0" 
            : "batchcount.from_amount_batchtransferlinenr" + "=" + batchtransferlinenr + "   " 
            + "and batch." + "articlenr" + "=" + getArticlenr() + "   " 
            + "and batch." + "batchtype" + "=" + getBatchtypenr() + "" 
        )
        + "");
    }
  
    
    /**
     * The order by sits inside the keyed branch. With no key the query has no ordering, which
     * makes no difference because it returns no rows.
     */
    public javax.persistence.Query createNativeAllocationsQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select batchcount.batchcountnr   " 
        + "  , batchcount.amount   " 
        + "  , batchcount.batchnr  " 
        + "from batchcount        " 
        + "inner join batch on batch.batchnr = batchcount.batchnr  " 
        + "where " 
        + (batchtransferlinenr == null ? "1=0"  
            : "batchcount.from_amount_batchtransferlinenr" + "=" + batchtransferlinenr + "   " 
              + "and batch." + "articlenr" + "=" + getArticlenr() + "   " 
              + "and batch." + "batchtype" + "=" + getBatchtypenr() + " "
              + "order by batch." + "batchnr" + ""
        )
        + "");
    }
  
    /**
     * Contribution sums are not restricted by batch article or type, unlike the allocation queries
     * above.
     */
    public javax.persistence.Query createNativeSumContributionAmountQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
    
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select sum(amount)  "
        + " from batchcount "
        + " where " 
        + (batchtransferlinenr == null ? "1=0" : "to_amount_batchtransferlinenr=" + batchtransferlinenr)
        + "");
    }
  
    /**
     * Returns all contribution rows of the line, ordered by batchnr.
     */
    public javax.persistence.Query createNativeContributionsQuery() {
      java.math.BigInteger batchtransferlinenr = iBatchtransferline.getBatchtransferlinenr();
      javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
      return lEntityManager.createNativeQuery(""
        + "select batchcountnr   " 
        + "  , amount   " 
        + "  , batchnr  " 
        + "from batchcount  "
        + "where " + (batchtransferlinenr == null ? "1=0" : "to_amount_batchtransferlinenr=" + batchtransferlinenr) + " " 
        + "order by batchnr"
        );
    }
    
    /**
     * As in MyBatchAmountProviderManager, the Batchcount row builds its own insert, update and
     * delete statements.
     */
    public javax.persistence.Query createNativeInsertQuery(Batchcount batchAmountProvider) {
      return batchAmountProvider.createNativeInsertQuery();
    } 
    public javax.persistence.Query createNativeUpdateAmountQuery(Batchcount batchAmountProvider) {
      return batchAmountProvider.createNativeUpdateAmountQuery();
    } 
    public javax.persistence.Query createNativeDeleteQuery(Batchcount batchAmountProvider) {
      return batchAmountProvider.createNativeDeleteQuery();
    }
  }
  
  /**
   * Returns every line for the article, finished or not. The debug line logs the entity manager's
   * identity hash to show which instance served the query.
   */
  public static List<Batchtransferline> findByArticle(Article article) {
    javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();    
    if (log4j.isDebugEnabled()) {
      log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
    }
    javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Batchtransferline t where t.iArticle=:article");
    lQuery.setParameter("article", article);
    List lList = lQuery.getResultList();
    return lList;
  }

  /**
   * Unfinished means the to amount is null, the same state in which getToBatchtypenr books to
   * in-bewerking or domeinverschuiving.
   */
  public static List<Batchtransferline> findByArticleNotDone(Article article) {
    javax.persistence.EntityManager lEntityManager = nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();    
    if (log4j.isDebugEnabled()) {
      log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
    }
    javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Batchtransferline t where t.iArticle=:article and t.iToAmount is null");
    lQuery.setParameter("article", article);
    List lList = lQuery.getResultList();
    return lList;
  }

}
