/*
 * Batch buy order line entity, recording how much of a buy order line goes into a batch. It blocks
 * edits the owning batch does not allow. While the batch is not delivered-only, only the amount
 * and meta properties may change, and the amount may not go down, unless the caller holds the "BA"
 * security token. Amount changes and removals are also passed to the batch for its own checks. A
 * static JPQL query lists the lines per article, optionally narrowed to one batch type.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name = "batchbuyorderline")
public class Batchbuyorderline extends nl.zentator.bm.generated.Batchbuyorderline
		implements Serializable, BatchAmountProvider {

	static final long serialVersionUID = 0L;
	static final String SOURCECODE_VERSION = "$Revision: 1.33 $";
	static Logger log4j = Logger.getLogger(Batchbuyorderline.class.getName());

	@Override
	protected void fireVetoableChangeActual(final String pPropertyName,
			final Object pOldValue, final Object pNewValue) {
		// All four conditions must hold before the veto. For example, changing "description" on a
		// line whose batch is not delivered-only, without the "BA" token, throws, while changing
		// "amount" in the same case falls through to the inherited veto handling.
		if (getBatch() != null && !getBatch().isDeliveredOnly()
				&& isPropertyBlockedByBatchNotDeliveredOnly(pPropertyName)
				&& !BM.hasSecurityToken("BA")) {
			if (log4j.isInfoEnabled()) {
				log4j.info("fireVetoableChangeActual on " + this.getClass().getName() + "." + pPropertyName);
			}
			throw new IllegalArgumentException(Batch.translate("isNotDeliveredOnlyError"));
		}
		super.fireVetoableChangeActual(pPropertyName, pOldValue, pNewValue);
	}

	/**
	 * Returns true for every property except meta properties and "amount", so on a batch that is
	 * not delivered-only those two are the only editable ones.
	 */
	public static boolean isPropertyBlockedByBatchNotDeliveredOnly(
			final String pPropertyName) {
		// propertynames of properties for a none delivered batch
		// those names denote the properties that CAN be changed
		return !isMetaProperty(pPropertyName)
				&& !"amount".equals(pPropertyName);
	}

	@Override
	public void preRemoveHook() {
		if (getBatch() != null) {
			// The batch checks the removal before the inherited hook runs; an exception there
			// stops the super call.
			getBatch().validateRemove(this);
		}
		super.preRemoveHook();
	}

	@Override
	public String getSourceId() {
		return Buyorder.translate("Buyorder");
	}

	@Override
	public String getSourceIdDetail() {
		// Walks line, buy order line, buy order, so both references must be non-null here.
		return getSourceId() + " "
				+ getBuyorderline().getBuyorder().getBuyordernr();
	}

	/**
	 * Exposes the inherited load-time amount that setAmount compares new values against.
	 */
	public BigInteger getAmount_atLoadTime() {
		return iAmount_atLoadTime;
	}

	@Override
	public void setAmount(BigInteger pAmount) {
		// Zero is accepted and null skips this check; only values below zero are rejected.
		if (pAmount != null && NumberUtil.less(pAmount, BigInteger.ZERO)) {
			throw new IllegalArgumentException(translate("MustBeLargerZeroError"));
		}
		// Without the token, an amount that was set when the line was loaded cannot be cleared to
		// null.
		if (!BM.hasSecurityToken("BA")
			&& iAmount_atLoadTime != null && pAmount == null) {
			throw new IllegalArgumentException(
					translate("AmountCannotBeReducedError"));
		}
		// A decrease is refused only for a batch that is not delivered-only. For example, loaded
		// 10 and set 7 throws, while set 12, or any value on a delivered-only batch, passes on.
		if ((!BM.hasSecurityToken("BA"))
			&& iAmount_atLoadTime != null
			&& getBatch() != null
			&& !getBatch().isDeliveredOnly()
			&& pAmount != null
			&& NumberUtil.less(pAmount, iAmount_atLoadTime)
			) {
			throw new IllegalArgumentException(
					translate("AmountCannotBeReducedError"));
		}
		if (getBatch() != null) {
			// The old value is read before super.setAmount, so the batch sees the change as old
			// and new amounts.
			getBatch().validateAmountChangeOfOneOfTheAmountProviders(
					super.getAmount(), pAmount);
		}
		super.setAmount(pAmount);
	}

	/**
	 * Returns null, not an empty list, when no EntityManager is found. A null batch type leaves
	 * the batch type clause and its parameter out, so lines of every batch type are returned.
	 */
	public static List<Batchbuyorderline> findBatchAmountProviderForArticleBatchtype(final Article pArticle, final Batchtype pBatchtype) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			// no jpa active
			return null;
		}
		Query lQuery = lEntityManager.createQuery("SELECT bbol "
			+ "  FROM Batchbuyorderline bbol "
			+ "       inner join bbol.iBatch b "
			+ " WHERE b.iArticle = :article"
			+ (pBatchtype == null ? "" : " AND b.iBatchtype = :batchtype"));
		lQuery.setParameter("article", pArticle);
		if (pBatchtype != null) {
			lQuery.setParameter("batchtype", pBatchtype);
		}
		return lQuery.getResultList();
	}
}
