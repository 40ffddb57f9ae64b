/*
 * Batch credit entity recording a credit entry on a batch. Before an amount is set or the entity
 * is removed, the owning batch, when present, gets to validate the change. The source id strings
 * label the entry with its translated class name and description. A static JPQL query returns the
 * credits of batches for one article, optionally narrowed to one batch type.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name = "batchcredit")
public class Batchcredit extends nl.zentator.bm.generated.Batchcredit
		implements Serializable, BatchAmountProvider {

	static final long serialVersionUID = 0L;
	static final String SOURCECODE_VERSION = "$Revision: 1.8 $";
	static Logger log4j = Logger.getLogger(Batchcredit.class.getName());

	@Override
	public void setAmount(BigInteger pAmount) {
		// The old amount is read from super before assigning, so the batch sees old and new
		// values; no sign or decrease rules apply here.
		if (getBatch() != null) {
			getBatch().validateAmountChangeOfOneOfTheAmountProviders(
					super.getAmount(), pAmount);
		}
		super.setAmount(pAmount);
	}

	@Override
	public void preRemoveHook() {
		if (getBatch() != null) {
			// A batch rejection throws before the inherited remove hook runs.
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
		// A null description appears as the text "null" through string concatenation.
		return getSourceId() + " "
				+ getDescription()
				;
	}


	public static List<Batchcredit> findBatchAmountProviderForArticleBatchtype(final Article pArticle, final Batchtype pBatchtype) {
		// Returns null, not an empty list, when no EntityManager is found. A null batch type
		// leaves out both the clause and its parameter, so credits of every batch type are
		// returned.
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			// no jpa active
			return null;
		}
		Query lQuery = lEntityManager.createQuery("SELECT bc "
			+ "  FROM Batchcredit bc "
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
