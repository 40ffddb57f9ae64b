/*
 * Entity for a stockcount list, adding edit rules on top of the generated base class. Vetoable
 * changes are refused once the owning stockcount's mutations are processed, unless the property is
 * on the allowed list or the "SC" token is held. Completed changes to most properties clear the
 * stockcount's validated flag. The list also passes its stockcount down to its list items and
 * builds items from storages and their articles. The remaining overrides are EclipseLink
 * persistence hooks.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="stockcount_list")
public class StockcountList extends nl.zentator.bm.generated.StockcountList
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	static final long serialVersionUID = 0;

	static Logger log4j = Logger.getLogger(StockcountList.class.getName());

	/**
	 * Runs before a property changes. All five conditions must hold to throw, so a list without a
	 * stockcount, or with a null or false processed flag, is never blocked here.
	 */
	@Override
	public void fireVetoableChangeActual(String aPropertyName, Object aOldValue, Object aNewValue) 
	{
		if (getStockcount() != null &&
			getStockcount().getMutationsProcessed() != null &&
			getStockcount().getMutationsProcessed() &&
			isPropertyBlockedAfterMutationsAreProcessed(aPropertyName) &&
		    !BM.hasSecurityToken("SC")) {
			throw new IllegalArgumentException("This property is blocked after the mutations have been processed: " + aPropertyName);
		}
		super.fireVetoableChangeActual(aPropertyName, aOldValue, aNewValue);
	}

	public static boolean isPropertyBlockedAfterStockcountIsValidated(String aPropertyName) 
	{
		return !isPropertyEnabledAfterStockcountIsValidated(aPropertyName);
	}
	
	/**
	 * The set of properties allowed after validation includes every one allowed after mutations
	 * are processed. With the validation list empty, today that means meta properties plus
	 * "description".
	 */
	public static boolean isPropertyEnabledAfterStockcountIsValidated(String aPropertyName) 
	{
		return isMetaProperty(aPropertyName) ||
		       cPropertyNotBlockedAfterStockcountIsValidated.contains(aPropertyName) ||
		       isPropertyEnabledAfterMutationsAreProcessed(aPropertyName);
	}
	
	// Properties die na validatie niet geblokkeerd worden
	private static final List<String> cPropertyNotBlockedAfterStockcountIsValidated = Arrays.asList(new String[] {
	});
	
	public static boolean isPropertyBlockedAfterMutationsAreProcessed(String aPropertyName) {
		return !isPropertyEnabledAfterMutationsAreProcessed(aPropertyName);
	}
	
	public static boolean isPropertyEnabledAfterMutationsAreProcessed(String aPropertyName) {
		return isMetaProperty(aPropertyName) ||
		       cPropertyNotBlockedAfterMutationsAreProcessed.contains(aPropertyName);
	}

	// Properties die na het verwerken van de mutaties niet geblokkeerd worden
	private static final List<String> cPropertyNotBlockedAfterMutationsAreProcessed = Arrays.asList(new String[] {
		"description"
	});

	/**
	 * Runs after the base class has handled the change. For example, changing "description" leaves
	 * the stockcount validated, but any other non-meta property sets validated to false through
	 * the raw setter.
	 */
	@Override
	protected void firePropertyChangeActual(String aPropertyName, Object aOldValue, Object aNewValue) 
	{
		super.firePropertyChangeActual(aPropertyName, aOldValue, aNewValue);
		
		// Invalideer stockcount als mijn inhoud wijzigt
		if (isPropertyBlockedAfterStockcountIsValidated(aPropertyName) &&
			!isMetaProperty(aPropertyName) && 
			getStockcount() != null)
		{
			getStockcount().setValidatedRaw(false);
		}
	}

	/**
	 * Propagates the new stockcount to every existing list item, so items always point to the same
	 * stockcount as their list.
	 */
	@Override
	public void setStockcount(Stockcount aStockcount) 
	{
		super.setStockcount(aStockcount);
		for (StockcountListitem lStockcountListitem : getStockcountListitemsWhereIAmStockcountlist()) {
			lStockcountListitem.setStockcount(aStockcount);
		}
	}

	/**
	 * Matches case-insensitively on any part of the description: "Hal" becomes the pattern
	 * "%hal%". Returns null, not an empty list, when no EntityManager is found. aDescription must
	 * not be null.
	 */
	public static List<StockcountList> findAllByLikeDescription(String aDescription) 
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) return null; // Disconnected
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));

		Query lQuery = lEntityManager.createQuery("select t from StockcountList t where lower(t.iDescription) like :description");
		lQuery.setParameter("description", "%" + aDescription.toLowerCase() + "%");
		@SuppressWarnings("unchecked") List<StockcountList> lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * The listener is initialised with the range 0 to the storage count and gets one progress call
	 * per storage. Cancel is checked after that call, so items added for earlier storages remain
	 * when it returns.
	 */
	public void addStoragesAsListitems(List<Storage> aStorages, 
	                                   ProgressListener aProgressListener) 
	{
		if (aProgressListener != null) aProgressListener.init(0L, aStorages.size());
		
		long lProgressCnt = 0;
		for (Storage lStorage : aStorages) {
			if (aProgressListener != null) aProgressListener.progress(lProgressCnt++, lStorage.getDescription());
		
			if (aProgressListener != null &&
			    aProgressListener.cancel()) { return; }
			
			// A storage without articles still gets one item, with no article and no batchtype, so
			// it is counted as a location.
			if (lStorage.listArticles().size() == 0) {
				if (!checkIfPresentAsListitem(lStorage, null, null)) {
					StockcountListitem lStockcountListitem = new StockcountListitem();
					lStockcountListitem.setStockcountlist(this);
					lStockcountListitem.setStorage(lStorage);
				}
			}

			// One item per article, carrying the storage's batchtype. Combinations already present
			// in this list's items are skipped, so calling this again with the same storages adds
			// nothing.
			for (Article lArticle : lStorage.listArticles()) {
				if (!checkIfPresentAsListitem(lStorage, lArticle, lStorage.getBatchtype())) {
					StockcountListitem lStockcountListitem = new StockcountListitem();
					lStockcountListitem.setStockcountlist(this);
					lStockcountListitem.setStorage(lStorage);
					lStockcountListitem.setArticle(lArticle);
					lStockcountListitem.setBatchtype(lStorage.getBatchtype());
				}
			}
		}
	}

	/**
	 * Linear scan over the list's items. An item matches only when storage, article and batchtype
	 * all compare equal. Storage-only items are looked up with a null article and a null
	 * batchtype.
	 */
	public boolean checkIfPresentAsListitem(Storage aStorage, 
	                                         Article aArticle, 
	                                         Batchtype aBatchtype)
	{
		for (StockcountListitem lStockcountListitem : getStockcountListitemsWhereIAmStockcountlist()) {
			if (ObjectUtil.equals(lStockcountListitem.getStorage(), aStorage) &&
			    ObjectUtil.equals(lStockcountListitem.getArticle(), aArticle) &&
			    ObjectUtil.equals(lStockcountListitem.getBatchtype(), aBatchtype)) 
			{
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Clones the stockcount value holder so the copy does not share it with the original. The
	 * listener, fetch group, session, primary key and cache key are then cleared, so the copy
	 * carries none of the source's persistence identity.
	 */
	@Override
	public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if (_persistence_iStockcount_vh != null) {
            this._persistence_iStockcount_vh = (WeavedAttributeValueHolderInterface)_persistence_iStockcount_vh.clone();
        }
        final StockcountList obj = this;
        obj._persistence_listener = null;
        obj._persistence_fetchGroup = null;
        obj._persistence_session = null;
        obj._persistence_primaryKey = null;
        obj._persistence_cacheKey = null;
        return obj;
    }
     
    /**
     * Returns a new, empty instance; the argument is not used.
     */
    @Override
    public Object _persistence_new(PersistenceObject persistenceObject) {
        return new StockcountList();
    }
     
    @Override
    public Object _persistence_get(String propertyName) {
        return super._persistence_get(propertyName);
    }
     
    @Override
    public void _persistence_set(String propertyName, Object value) {
        super._persistence_set(propertyName, value);
    }
}
