/*
 * Batch count entity: a stock correction recorded against a batch. Amount changes and removals are
 * first checked by the owning batch. Rows are also written through native insert, update and
 * delete statements built here, and the insert assigns the primary key from the sequence. Static
 * create turns a signed amount into a batch allocation or contribution via
 * BatchcountProviderManager, which builds new Batchcount entities and supplies those native
 * statements. The result is then checked with Batch.checkRemainingAmount. A JPQL lookup returns
 * the counts per article and optional batch type.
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
import javax.persistence.Transient;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.NativeQueryBuilder;
import nl.zentator.bm.support.ComparatorNotNulls;

import org.apache.log4j.Logger;

@Entity
@Table(name = "batchcount")
public class Batchcount extends nl.zentator.bm.generated.Batchcount
		implements Serializable, BatchAmountProvider<Batchcount> {

	static final long serialVersionUID = 0L;
	static final String SOURCECODE_VERSION = "$Revision: 1.36 $";
	static Logger log4j = Logger.getLogger(Batchcount.class.getName());

	/**
	 * Unlike the buy order line, no sign or decrease check is applied; only the batch validation
	 * runs, with the old amount read before the assignment.
	 */
	@Override
	public void setAmount(BigInteger pAmount) {
		if (getBatch() != null) {
			getBatch().validateAmountChangeOfOneOfTheAmountProviders(
					super.getAmount(), pAmount);
		}
		super.setAmount(pAmount);
	}

	@Override
	public void preRemoveHook() {
		if (getBatch() != null) {
			getBatch().validateRemove(this);
		}
		super.preRemoveHook();
	}

	@Override
	public String getSourceId() {
		return translate(getClass().getSimpleName());
	}

	@Override
	public String getSourceIdDetail() {
		// Requires a non-null batchcode; a null description is appended as text by string
		// concatenation.
		return getSourceId() + " "
				+ getBatchcode().getCode() + " "
				+ getDescription()
				;
	}


	@Transient
	public static final transient ComparatorBatchnr COMPARATOR_BATCHNR = new ComparatorBatchnr();
	public static class ComparatorBatchnr extends ComparatorNotNulls<Batchcount> {
		@Override
		public int compareNotNulls(final Batchcount o1, final Batchcount o2) {
			// Orders by the batch number of each count's batch, so both counts need a batch with a
			// non-null batch number.
			return o1.getBatch().getBatchnr().compareTo(o2.getBatch().getBatchnr());
		}
	}


	public Query createNativeInsertQuery() {
		// Uses the current time as batchdate.
		return createNativeInsertQuery(new GregorianCalendar());
	}
	public Query createNativeInsertQuery(final java.util.Calendar pBatchdate) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Each call draws a new sequence value and stores it as batchcountnr, so the entity
		// carries the key that the delete and update statements later filter on. Calling this
		// twice consumes two numbers.
		Number lPK = EclipselinkUtil.getNextSequenceNumberValue(lEntityManager, this.getClass());
		setBatchcountnr(new BigInteger(lPK.toString()));
		NativeQueryBuilder lNativeQueryBuilder = new NativeQueryBuilder();
		lNativeQueryBuilder.append("insert into batchcount(");
		lNativeQueryBuilder.append("batchcountnr", lPK);
		lNativeQueryBuilder.append(",");
		// The batch must be set; the other references map to null columns when absent.
		lNativeQueryBuilder.append("batchnr", getBatch().getBatchnr());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("amount", getAmount());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("from_amount_batchtransferlinenr", getFromAmountBatchtransferline() == null ? null : getFromAmountBatchtransferline().getBatchtransferlinenr());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("to_amount_batchtransferlinenr", getToAmountBatchtransferline() == null ? null : getToAmountBatchtransferline().getBatchtransferlinenr());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("description", getDescription());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("batchcodenr", getBatchcode() == null ? null : getBatchcode().getBatchcodenr());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("batchdate", pBatchdate.getTime());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("dwhmodified", new GregorianCalendar());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("dwhby", getGlobalDwhby());
		lNativeQueryBuilder.append(")");
		// The column list must be closed before appendValuesText is called.
		lNativeQueryBuilder.appendValuesText();
		return lNativeQueryBuilder.createNativeQuery(lEntityManager);
	}
	public Query createNativeDeleteQuery() {
		NativeQueryBuilder lNativeQueryBuilder = new NativeQueryBuilder();
		lNativeQueryBuilder.append("delete from batchcount where ");
		// Deletes by batchcountnr, which must already be set by loading or by
		// createNativeInsertQuery.
		lNativeQueryBuilder.append("batchcountnr=?", getBatchcountnr());
		return lNativeQueryBuilder.createNativeQuery(EntityManagerFinder.find());
	}
	public Query createNativeUpdateAmountQuery() {
		NativeQueryBuilder lNativeQueryBuilder = new NativeQueryBuilder();
		lNativeQueryBuilder.append("update batchcount set ");
		lNativeQueryBuilder.append("amount=?", getAmount());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("dwhmodified=?", new GregorianCalendar());
		lNativeQueryBuilder.append(",");
		lNativeQueryBuilder.append("dwhby=?", getGlobalDwhby());
		// The native update bypasses JPA, so the lazylock column is incremented in the same
		// statement.
		lNativeQueryBuilder.append(",lazylock=lazylock + 1");
		lNativeQueryBuilder.append(" where ");
		lNativeQueryBuilder.append("batchcountnr=?", getBatchcountnr());
		return lNativeQueryBuilder.createNativeQuery(EntityManagerFinder.find());
	}

	public static void create(final Article pArticle,
			final Batchtype pBatchtype, final StorageDomain pStorageDomain,
			final BigInteger pAmount, final String pDescription,
			final java.util.Calendar pMutationDate, final Batchcode pBatchcode) {
		// A negative amount becomes an allocation of its magnitude, e.g. -5 calls
		// changeAllocationTo(5, ...). A positive amount becomes a contribution of that amount.
		// Zero does neither.
		if (NumberUtil.less(pAmount, BigInteger.ZERO)) {
			Batch.checkRemainingAmount(
					Batch.changeAllocationTo(
							pAmount.negate(),
							new BatchcountProviderManager(pArticle, pBatchtype, pStorageDomain,
									pAmount, pDescription, pMutationDate, pBatchcode)),
					pArticle, pBatchtype);
		}
		if (NumberUtil.greater(pAmount, BigInteger.ZERO)) {
			Batch.checkRemainingAmount(
					Batch.changeContibutionTo(pAmount,
							new BatchcountProviderManager(pArticle, pBatchtype, pStorageDomain,
									pAmount, pDescription, pMutationDate, pBatchcode)),
					pArticle, pBatchtype);
		}
	}
	/**
	 * Adapter that lets Batch.changeAllocationTo and changeContibutionTo create and store
	 * Batchcount rows for one article, batch type and storage domain. The same type and domain
	 * serve as both source and target.
	 */
	static class BatchcountProviderManager implements BatchAmountProviderManager<Batchcount> {
		Article article;
		Batchtype batchtype;
		StorageDomain storageDomain;
		BigInteger amount;
		String description;
		java.util.Calendar mutationDate;
		Batchcode batchcode;
		public BatchcountProviderManager(final Article pArticle,
				final Batchtype pBatchtype, final StorageDomain pStorageDomain,
				final BigInteger pAmount, final String pDescription,
				final java.util.Calendar pMutationDate, final Batchcode pBatchcode) {
			article = pArticle;
			batchtype = pBatchtype;
			storageDomain = pStorageDomain;
			amount = pAmount;
			description = pDescription;
			mutationDate = pMutationDate;
			batchcode = pBatchcode;
		}
		/**
		 * One template instance per manager, created when the manager is constructed.
		 */
		Batchcount lBatchcountTemplate = new Batchcount();
		@Override
		public String getId() {
			return "BatchcountSelf";
		}
		@Override
		public String getProviderName() {
			return "batchcount";
		}
		@Override
		public String getMutationId() {
			return ArticleStockMutation.ID_BATCHCOUNT;
		}
		@Override
		public BigInteger getMutationPk() {
			// Count mutations have no originating primary key, so null is returned.
			return null;
		}
		@Override
		public Batchcount getTemplateEntity() {
			return lBatchcountTemplate;
		}
		@Override
		public Batchcount newFromEntity() {
			Batchcount lBatchcount = new Batchcount();
			lBatchcount.setDescription(description);
			lBatchcount.setBatchdate(mutationDate);
			lBatchcount.setBatchcode(batchcode);
			return lBatchcount;
		}
		@Override
		public Batchcount newToEntity() {
			return newFromEntity();
		}
		@Override
		public BigInteger getArticlenr() {
			return article.getArticlenr();
		}
		@Override
		public BigInteger getFromBatchtypenr() {
			return batchtype.getBatchtypenr();
		}
		@Override
		public BigInteger getToBatchtypenr() {
			return batchtype.getBatchtypenr();
		}
		@Override
		public BigInteger getFromStorageDomainnr() {
			return storageDomain.getStorageDomainnr();
		}
		@Override
		public BigInteger getToStorageDomainnr() {
			return storageDomain.getStorageDomainnr();
		}
		@Override
		public Query createNativeSumAllocationAmountQuery() {
			// Allocations and contributions share the contribution queries.
			return createNativeSumContributionAmountQuery();
		}
		@Override
		public Query createNativeAllocationsQuery() {
			return createNativeContributionsQuery();
		}
		@Override
		public Query createNativeSumContributionAmountQuery() {
			EntityManager lEntityManager = EntityManagerFinder.find();
			// "where 1=0" matches no rows, so the SQL sum is NULL and the contributions query
			// below is empty. Existing batch counts are never offered as contributions or
			// allocations.
			return lEntityManager.createNativeQuery(
					"select sum(amount)"
					+ " from batchcount"
					+ " where 1=0"
					);
		}
		@Override
		public Query createNativeContributionsQuery() {
			EntityManager lEntityManager = EntityManagerFinder.find();
			return lEntityManager.createNativeQuery(
					"select batchcountnr, amount, batchnr"
					+ " from batchcount"
					+ " where 1=0"
					);
		}
		@Override
		public Query createNativeInsertQuery(final Batchcount pBatchAmountProvider) {
			// Passes the manager's mutation date as batchdate instead of the current time.
			return pBatchAmountProvider.createNativeInsertQuery(mutationDate);
		}

		@Override
		public Query createNativeUpdateAmountQuery(final Batchcount pBatchAmountProvider) {
			return pBatchAmountProvider.createNativeUpdateAmountQuery();
		}

		@Override
		public Query createNativeDeleteQuery(final Batchcount pBatchAmountProvider) {
			return pBatchAmountProvider.createNativeDeleteQuery();
		}
	}

	public static List<Batchcount> findBatchAmountProviderForArticleBatchtype(
			final Article pArticle, final Batchtype pBatchtype) {
		// Returns null when no EntityManager is found; a null batch type returns counts of every
		// batch type.
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			// no jpa active
			return null;
		}
		Query lQuery = lEntityManager.createQuery("SELECT bc "
				+ "  FROM Batchcount bc " 
				+ "       inner join bc.iBatch b "
				+ " WHERE b.iArticle = :article"
				+ (pBatchtype == null ? "" : " AND b.iBatchtype = :batchtype"));
		lQuery.setParameter("article", pArticle);
		if (pBatchtype != null) {
			lQuery.setParameter("batchtype", pBatchtype);
		}
		return lQuery.getResultList();
	}
}
