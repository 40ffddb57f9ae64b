package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.ExceptionUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerChangeCount;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Stockcount functionality:
 * <ol>
 * <li> - Create stockcount
 * <li> - Enter {@link StockcountList}s and {@link StockcountListitem}s
 * <li> - Validate
 * <li> - Generate {@link StockcountMutation}s
 * <li> - Optionally edit {@link StockcountMutation}s
 * <li> - Process mutations
 * <li> - Finalize
 * </ol>
 * 
 * <br>
 * BasisMan
 **/
@Entity
@Table(name = "stockcount")
public class Stockcount extends nl.zentator.bm.generated.Stockcount implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	static final long serialVersionUID = 0L;
	static Logger log4j = Logger.getLogger(Stockcount.class.getName());

	// BEGIN OF 'Customized stockcount'

	@Override
	public void fireVetoableChangeActual(String propertyName, Object oldValue, Object newValue)
	{
		// A null mutationsProcessed counts as not processed. The veto throws before super is
		// called, so a blocked change never reaches the parent's handling.
		if (getMutationsProcessed() != null && getMutationsProcessed()) // No changes after mutations have been processed, except the enabled properties or with the security token
		{
			if (isPropertyBlockedAfterMutationsAreProcessed(propertyName))
			{
				if (!BM.hasSecurityToken("SC"))
				{
					throw new IllegalArgumentException("This property is blocked after the mutations have been processed: " + propertyName);
				}
			}
		}
		super.fireVetoableChangeActual(propertyName, oldValue, newValue);
	}

	public static boolean isPropertyBlockedAfterStockcountIsValidated(String propertyName)
	{
		return !isPropertyEnabledAfterStockcountIsValidated(propertyName);
	}

	public static boolean isPropertyEnabledAfterStockcountIsValidated(String propertyName)
	{
		// Anything enabled after processing is also enabled after validation, so the validation
		// list only needs the extra names.
		return isMetaProperty(propertyName) // Ignore meta
				|| cPropertyNotBlockedAfterStockcountIsValidated.contains(propertyName) || isPropertyEnabledAfterMutationsAreProcessed(propertyName); // After mutations are processed everything is blocked, so if not blocked then not blocked for validation
	}

	/**
	 * "validated" must stay listed, otherwise setting it would run firePropertyChangeActual and
	 * clear the flag straight away. Listing "stockcountMutationsWhereIAmStockcount" lets
	 * generateMutations add or remove mutations without invalidating the count.
	 */
	private static final List<String> cPropertyNotBlockedAfterStockcountIsValidated = Arrays.asList(new String[] {
			"validated"
			, "stockcountMutationsWhereIAmStockcount"
			, "stocksnapshot" // changing the snapshot does not invalidate the stockcount
	});

	public static boolean isPropertyBlockedAfterMutationsAreProcessed(String propertyName)
	{
		return !isPropertyEnabledAfterMutationsAreProcessed(propertyName);
	}

	public static boolean isPropertyEnabledAfterMutationsAreProcessed(String propertyName)
	{
		return isMetaProperty(propertyName) // Ignore meta
				|| cPropertyNotBlockedAfterMutationsAreProcessed.contains(propertyName);
	}

	/**
	 * Only these two and meta properties may change after processing without the token.
	 */
	private static final List<String> cPropertyNotBlockedAfterMutationsAreProcessed = Arrays.asList(new String[] {
			"mutationsProcessed"
			, "description" });

	// END OF 'Customized stockcount'

	/**
	 * Event fired after {@link #validate} has set 'validated'.
	 */
	public static final String VALIDATED_EVENT_ID = "Validated";

	// Name of the stockcount list for missing locations
	private static final String STOCKLIST_ID_MISSING = "Ontbrekend";

	/**
	 * super runs first. Only after that does a change to any property outside the validation list
	 * clear validated.
	 */
	protected void firePropertyChangeActual(String propertyName, Object oldValue, Object newValue)
	{
		super.firePropertyChangeActual(propertyName, oldValue, newValue);
		if (isPropertyBlockedAfterStockcountIsValidated(propertyName))
		{
			if (!isMetaProperty(propertyName))
			{
				setValidatedRaw(false);
			}
		}
	}

	/**
	 * validated is only written by validate() or setValidatedRaw, never by callers.
	 */
	@Override
	public void setValidated(Boolean validated)
	{
		throw new IllegalArgumentException("Setting validate directly is not allowed, use validate()");
	}

	protected void setValidatedRaw(Boolean validated)
	{
		super.setValidated(validated);
	}

	/**
	 * Find the mutation for the article and batchtype.
	 **/
	public StockcountMutation findStockcountMutationForArticleBatchtype(Article article, Batchtype batchtype)
	{
		for (StockcountMutation lStockcountMutation : getStockcountMutationsWhereIAmStockcount())
		{
			if (ObjectUtil.equals(lStockcountMutation.getArticle(), article) && ObjectUtil.equals(lStockcountMutation.getBatchtype(), batchtype))
			{
				return lStockcountMutation;
			}
		}
		return null;
	}

	// BEGIN OF 'validate'

	public static final String MUTATIONSPROCESSED_EVENT_ID = "MutationsProcessed";

	/**
	 * Validate that there are no problems with
	 * <ul>
	 * <li> - Stockcount lists (e.g. duplicates and missing locations)
	 * <li> - The information so that it can be processed into mutations
	 * </ul>
	 **/
	public List<String> validate(final boolean addMissingStorage, ProgressListener progressListenerMaster, ProgressListener progressListenerDetail)
	{
		// Check for pre-conditions
		if (getMutationsProcessed())
		{
			throw new IllegalStateException("Telmutaties zijn al verwerkt");
		}

		// Return value
		List lMessages = GenericsUtil.newArrayList();

		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.init(0, 2); // Duplicates, missing locations
		}
		int lMasterCnt = 0;
		int lDetailCnt = 0;

		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Duplicaten");
		}
		progressListenerDetail:
		{
			if (progressListenerDetail != null) progressListenerDetail.init(0, getStockcountListsWhereIAmStockcount().size());
		}
		lDetailCnt = 0;

		// Build a map for looking up duplicates
		Map lTupleToStockcountListitemMap = GenericsUtil.newHashMap();

		// Look for duplicates
		for (StockcountList lStockcountList : getStockcountListsWhereIAmStockcount())
		{
			progressListenerDetail:
			{
				if (progressListenerDetail != null) progressListenerDetail.progress(lDetailCnt++, lStockcountList.getDescription());
			}

			progressListenerMaster:
			{
				if (progressListenerMaster != null)
				{
					if (progressListenerMaster.cancel())
					{
						// The cancel message goes first. Returning here leaves validated as it
						// was.
						lMessages.add(0, "Afgebroken!");
						return lMessages; // Cancel
					}
				}
			}
			for (StockcountListitem lStockcountListitem : lStockcountList.getStockcountListitemsWhereIAmStockcountlist())
			{
				Tuple lTuple = new Tuple();
				lTuple.storage = lStockcountListitem.getStorage();
				lTuple.article = lStockcountListitem.getArticle();
				// Without an article the batchtype is left out of the key. Two article-less items
				// on the same storage therefore count as duplicates, whatever their batchtype.
				lTuple.batchtype = lTuple.article == null ? null : lStockcountListitem.getBatchtype();
				// Items without storage are reported and kept out of the map, so every key used in
				// the scan below has a storage.
				if (lTuple.storage == null)
				{
					lMessages.add("Locatie is verplicht, zie tellijst '" + lStockcountList.getDescription() + "'");
				}
				else if (lTupleToStockcountListitemMap.containsKey(lTuple))
				{
					lMessages.add("Duplicaat: locatie '" + lTuple.storage.getDescription() + "' "
							+ (lTuple.article == null ? "" : (" met " + lTuple.article.getArticlenr() + (lTuple.batchtype == null ? "" : " als " + lTuple.batchtype.getDescription())))
							+ " op tellijst '" + lStockcountList.getDescription() + "'" + " staat ook op tellijst '"
							+ ((StockcountListitem) lTupleToStockcountListitemMap.get(lTuple)).getStockcountlist().getDescription() + "'.");
				}
				else
				{
					// The first item seen for a key stays in the map. Later duplicates name that
					// item's list in their message.
					lTupleToStockcountListitemMap.put(lTuple, lStockcountListitem);
				}
			}
		}

		// Look for missing locations
		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Ontbrekende locaties");
		}
		progressListenerDetail:
		{
			if (progressListenerDetail != null) progressListenerDetail.init(0, lTupleToStockcountListitemMap.size());
		}
		lDetailCnt = 0;
		StockcountList lMissingLocationsStockcountList = null;
		// Missed tuples are added to this scan list, and lTuples stays a separate copy. A storage
		// missing for one article and batchtype is then reported or added once only. For example,
		// with the article counted on storages A and B but also stored on C, C is found missing
		// while visiting A and is already present when B is visited.
		List lScanTuples = new ArrayList(lTupleToStockcountListitemMap.keySet()); // use a new list so I can modify that one while still being able to read from the original list
		List lTuples = new ArrayList(lTupleToStockcountListitemMap.keySet());
		// Tuples without an article sort first, then by article, batchtype and storage. This
		// groups the messages and the added items per article and batchtype. It relies on
		// compareTo of Article, Batchtype and Storage.
		Collections.sort(lTuples, new Comparator()
		{
			public int compare(Object pArg0, Object pArg1)
			{
				Tuple lTuple0 = (Tuple) pArg0;
				Tuple lTuple1 = (Tuple) pArg1;
				if (lTuple0.article == null && lTuple1.article != null) return -1;
				if (lTuple0.article != null && lTuple1.article == null) return 1;
				if (lTuple0.article != null && lTuple1.article != null && !ObjectUtil.equals(lTuple0.article, lTuple1.article))
					return lTuple0.article.compareTo(lTuple1.article);
				if (lTuple0.batchtype == null && lTuple1.batchtype != null) return -1;
				if (lTuple0.batchtype != null && lTuple1.batchtype == null) return 1;
				if (lTuple0.batchtype != null && lTuple1.batchtype != null && !ObjectUtil.equals(lTuple0.batchtype, lTuple1.batchtype))
					return lTuple0.batchtype.compareTo(lTuple1.batchtype);
				if (lTuple0.storage == null && lTuple1.storage != null) return -1;
				if (lTuple0.storage != null && lTuple1.storage == null) return 1;
				if (lTuple0.storage != null && lTuple1.storage != null && !ObjectUtil.equals(lTuple0.storage, lTuple1.storage))
					return lTuple0.storage.compareTo(lTuple1.storage);
				return 0;
			}
		});
		for (Iterator lItt = lTuples.iterator(); lItt.hasNext();)
		{
			Tuple lTuple = (Tuple) lItt.next();
			progressListenerDetail:
			{
				if (progressListenerDetail != null) progressListenerDetail.progress(lDetailCnt++, lTuple.article == null ? "" : lTuple.article
						.createStringForDisplay());
			}

			progressListenerMaster:
			{
				if (progressListenerMaster != null)
				{
					if (progressListenerMaster.cancel())
					{
						lMessages.add(0, "Afgebroken!");
						return lMessages; // Cancel
					}
				}
			}
			// Only tuples with storage, article and batchtype are checked for missing locations.
			if (!lTuple.isComplete()) continue;

			// Iterate through all locations for this article to see if it is located on all active locations
			for (Iterator lItt1 = lTuple.article.getStoragesWhereIAmArticle().iterator(); lItt1.hasNext();)
			{
				Storage lArticleStorage = (Storage) lItt1.next();
				// Storages of the article that hold a different batchtype are not expected on the
				// count.
				if (!ObjectUtil.equals(lArticleStorage.getBatchtype(), lTuple.batchtype)) continue; // Only same batchtype
				boolean lStorageFound = false;
				for (Iterator lItt2 = lScanTuples.iterator(); lItt2.hasNext();)
				{
					Tuple lScanTuple = (Tuple) lItt2.next();
					if (lScanTuple.storage.equals(lArticleStorage) && ObjectUtil.equals(lScanTuple.article, lTuple.article)
							&& ObjectUtil.equals(lScanTuple.batchtype, lArticleStorage.getBatchtype()))
					{
						lStorageFound = true;
					}
				}
				if (!lStorageFound)
				{
					Tuple lMissedTuple = new Tuple();
					lMissedTuple.storage = lArticleStorage;
					lMissedTuple.article = lTuple.article;
					lMissedTuple.batchtype = lTuple.batchtype;

					lScanTuples.add(lMissedTuple);
					// Each such message makes validate leave validated false.
					if (!addMissingStorage)
					{
						// Only report message
						lMessages.add("Onvolledig: artikel " + lTuple.article.getArticlenr() + " als " + lTuple.batchtype.getDescription()
								+ " ligt ook opgeslagen op " + lArticleStorage.getDescription() + " en deze locatie wordt niet geteld.");
					}
					else
					{
						// Automatically add
						if (lMissingLocationsStockcountList == null)
						{
							// An existing list with the missing-locations description is reused.
							// If several match, the last one wins.
							for (StockcountList lStockcountList : getStockcountListsWhereIAmStockcount())
							{
								if (lStockcountList.getDescription().equals(Stockcount.STOCKLIST_ID_MISSING))
								{
									lMissingLocationsStockcountList = lStockcountList;
								}
							}
							if (lMissingLocationsStockcountList == null)
							{
								lMissingLocationsStockcountList = new StockcountList();
								lMissingLocationsStockcountList.setDescription(Stockcount.STOCKLIST_ID_MISSING);
								lMissingLocationsStockcountList.setStockcount(this);
							}
						}

						StockcountListitem lStockcountListitemNew = new StockcountListitem();
						lStockcountListitemNew.setStockcountlist(lMissingLocationsStockcountList);
						lStockcountListitemNew.setStorage(lMissedTuple.storage);
						lStockcountListitemNew.setArticle(lMissedTuple.article);
						lStockcountListitemNew.setBatchtype(lMissedTuple.batchtype);

						// Each added item is persisted at once, with no message, so the count
						// still counts as complete.
						EntityManagerFinder.find().persist(lStockcountListitemNew);

						lTupleToStockcountListitemMap.put(lMissedTuple, lStockcountListitemNew);
					}

				}
			}
		}

		// super.setValidated bypasses the override, which always throws. "validated" is in the
		// enabled list, so this change does not reset itself through firePropertyChangeActual.
		// Adding missing storage creates no message, so the count can still validate in that case.
		super.setValidated(lMessages.size() == 0); // True if validated, false if not
		simpleEventListeners.fire(VALIDATED_EVENT_ID); // Notify that 'validated' changes in this case

		return lMessages;
	}

	/**
	 * Key for duplicate detection: storage, article and batchtype, each of which may be null.
	 * hashCode combines the same three fields that equals compares, so equal tuples hash alike.
	 */
	class Tuple
	{
		Storage storage;
		Article article;
		Batchtype batchtype;

		public boolean isComplete()
		{
			return storage != null && article != null && batchtype != null;
		}

		public boolean equals(Object pObject)
		{
			if (pObject == null) return false;
			Tuple lTuple = (Tuple) pObject;
			return ObjectUtil.equals(storage, lTuple.storage) && ObjectUtil.equals(article, lTuple.article) && ObjectUtil.equals(batchtype, lTuple.batchtype);
		}

		public int hashCode()
		{
			return (storage == null ? 0 : storage.hashCode()) ^ (article == null ? 0 : article.hashCode()) ^ (batchtype == null ? 0 : batchtype.hashCode());
		}
	}

	// END OF 'validate'

	// BEGIN OF 'generateMutations'

	public static final String STORAGEUNLINKED_EVENT_ID = "StorageUnlinked";

	/**
	 * Generate the {@link StockcountMutation}s from the counted listitems and determine the stock and mutation amounts.
	 **/
	public List<String> generateMutations(ProgressListener progressListenerMaster, ProgressListener progressListenerDetail)
	{
		// Return value
		List lMessages = GenericsUtil.newArrayList();

		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.init(0, 4); // Completeness, delete mutations, create mutations, set mutations
		}
		int lMasterCnt = 0;
		int lDetailCnt = 0;

		// Check for pre-conditions
		if (!getValidated())
		{
			throw new IllegalStateException("Voorraadtelling is nog niet gevalideerd");
		}
		if (getStocksnapshot() == null)
		{
			throw new IllegalStateException("Er is geen voorraadstand ingesteld");
		}
		if (getMutationsProcessed())
		{
			throw new IllegalStateException("Telmutaties zijn al verwerkt");
		}

		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Controle op volledigheid");
		}
		progressListenerDetail:
		{
			if (progressListenerDetail != null) progressListenerDetail.init(0, getStockcountListsWhereIAmStockcount().size());
		}
		lDetailCnt = 0;

		// Check for not-completes
		for (StockcountList lStockcountList : getStockcountListsWhereIAmStockcount())
		{
			progressListenerDetail:
			{
				if (progressListenerDetail != null) progressListenerDetail.progress(lDetailCnt++, lStockcountList.getDescription());
			}
			if (progressListenerDetail != null && progressListenerDetail.cancel())
			{
				lMessages.add(0, "Afgebroken!");
				return lMessages; // Cancel
			}
			for (StockcountListitem lStockcountListitem : lStockcountList.getStockcountListitemsWhereIAmStockcountlist())
			{
				// Uncounted items only produce a message. The method goes on, and those items are
				// skipped when mutations are built.
				if (lStockcountListitem.getAmount() == null)
				{
					lMessages.add("Niet geteld: " + lStockcountListitem.describe());
				}
			}
		}

		EntityManager lEntityManager = EntityManagerFinder.find();

		// Attach cache and keep data
		Map lCache = GenericsUtil.newHashMap();

		// Clear all existing
		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Bestaande mutaties leegmaken");
		}
		progressListenerDetail:
		{
			if (progressListenerDetail != null) progressListenerDetail.init(0, getStockcountMutationsWhereIAmStockcount().size());
		}
		lDetailCnt = 0;

		for (StockcountMutation lStockcountMutation : getStockcountMutationsWhereIAmStockcount())
		{
			progressListenerDetail:
			{
				if (progressListenerDetail != null)
					progressListenerDetail.progress(lDetailCnt++, lStockcountMutation.getArticle().createStringForDisplay());
			}
			progressListenerMaster:
			{
				if (progressListenerMaster != null)
				{
					if (progressListenerMaster.cancel())
					{
						lMessages.add(0, "Afgebroken!");
						return lMessages; // Cancel
					}
				}
			}
			// Existing mutations are reset and cached per article, so they are reused instead of
			// duplicated. findInCache creates the list on the first sight of an article.
			lStockcountMutation.resetAmounts();

			// Makes sure the cache has a list for this article
			findInCache(lCache, lStockcountMutation.getArticle(), lStockcountMutation.getBatchtype());
			((List) lCache.get(lStockcountMutation.getArticle())).add(lStockcountMutation);
		}

		// Create based on listitems
		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Mutaties aanmaken");
		}
		progressListenerDetail:
		{
			if (progressListenerDetail != null) progressListenerDetail.init(0, getStockcountListsWhereIAmStockcount().size());
		}
		lDetailCnt = 0;

		for (StockcountList lStockcountList : getStockcountListsWhereIAmStockcount())
		{
			progressListenerDetail:
			{
				if (progressListenerDetail != null) progressListenerDetail.progress(lDetailCnt++, lStockcountList.getDescription());
			}
			progressListenerMaster:
			{
				if (progressListenerMaster != null)
				{
					if (progressListenerMaster.cancel())
					{
						lMessages.add(0, "Afgebroken!");
						return lMessages; // Cancel
					}
				}
			}
			for (StockcountListitem lStockcountListitem : lStockcountList.getStockcountListitemsWhereIAmStockcountlist())
			{
				if (lStockcountListitem.isComplete() && lStockcountListitem.getAmount() != null)
				{
					// findInCache ensures the article's list exists, so the cast get below is
					// never null.
					StockcountMutation lStockcountMutation = findInCache(lCache, lStockcountListitem.getArticle(), lStockcountListitem.getBatchtype());
					if (lStockcountMutation == null)
					{
						lStockcountMutation = new StockcountMutation();

						lStockcountMutation.setStockcount(this);
						lStockcountMutation.setArticle(lStockcountListitem.getArticle());
						lStockcountMutation.setBatchtype(lStockcountListitem.getBatchtype());
						lStockcountMutation.resetAmounts();

						((List) lCache.get(lStockcountListitem.getArticle())).add(lStockcountMutation);
					}

					// The counted amount can be null here. Mutations that receive no counted item
					// keep null and are removed below.
					if (lStockcountMutation.getCountedAmount() == null)
					{
						lStockcountMutation.setCountedAmount(BigInteger.ZERO);
					}
					// Add the amount that was counted
					lStockcountMutation.setCountedAmount(lStockcountMutation.getCountedAmount().add(lStockcountListitem.getAmount()));
				}
			}
		}

		// Remove all mutations without a counted amount
		for (StockcountMutation lStockcountMutation : getStockcountMutationsWhereIAmStockcount())
		{
			if (lStockcountMutation.getCountedAmount() == null)
			{
				// The mutation is detached from the stockcount. Only persisted ones go through
				// remove; new ones are simply dropped.
				lStockcountMutation.setStockcount(null);
				if (lStockcountMutation.isAlreadyPersisted())
				{
					lEntityManager.remove(lStockcountMutation);
				}
			}
		}

		// Determine stock amount and correction amount
		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Voorraad bepalen");
		}

		progressListenerDetail:
		{
			if (progressListenerDetail != null) progressListenerDetail.init(0, getStockcountMutationsWhereIAmStockcount().size());
		}
		lDetailCnt = 0;
		for (StockcountMutation lStockcountMutation : getStockcountMutationsWhereIAmStockcount())
		{
			progressListenerDetail:
			{
				if (progressListenerDetail != null)
					progressListenerDetail.progress(lDetailCnt++, lStockcountMutation.getArticle().createStringForDisplay());
			}
			progressListenerMaster:
			{
				if (progressListenerMaster != null)
				{
					if (progressListenerMaster.cancel())
					{
						lMessages.add(0, "Afgebroken!");
						return lMessages; // Cancel
					}
				}
			}

			// Determine amount in storage
			BigInteger lBatchAmount = BigInteger.ZERO;
			BigInteger lUnpickedAmount = BigInteger.ZERO;
			for (StocksnapshotEntry lStocksnapshotEntry : StocksnapshotEntry.findAllByStocksnapshotArticleBatchtype(getStocksnapshot(), lStockcountMutation
					.getArticle(), lStockcountMutation.getBatchtype()))
			{
				if (lStocksnapshotEntry.isStocktypeUnpicked())
				{
					lUnpickedAmount = lUnpickedAmount.add(lStocksnapshotEntry.getAmount());

				}
				else
				{
					lBatchAmount = lBatchAmount.add(lStocksnapshotEntry.getAmount());
				}
			}

			// Set the amount in storage within the mutation
			BigInteger lInStorageAmount = lBatchAmount.add(lUnpickedAmount);
			lStockcountMutation.setStockAmount(lInStorageAmount);

			// Create a default mutation amount and set it within the mutation
			BigInteger lMutationAmount = lStockcountMutation.getCountedAmount().subtract(lInStorageAmount);
			lStockcountMutation.setMutationAmount(lMutationAmount);

			// A negative mutation needs enough batch amount
			if (NumberUtil.less(lMutationAmount, BigInteger.ZERO) && NumberUtil.greater(lMutationAmount.negate(), lBatchAmount))
			{
				lMessages.add("Artikel " + lStockcountMutation.getArticle().getArticlenr() + " als "
						+ lStockcountMutation.getBatchtype().getDescription() + " (voorraad=" + lBatchAmount + ", ongepicked=" + lUnpickedAmount
						+ ", geteld=" + lStockcountMutation.getCountedAmount() + ")" + " heeft onvoldoende correctievoorraad");
			}
		}

		// Messages do not undo anything; the generated mutations stay in place for editing.
		return lMessages;
	}

	/**
	 * Mutations of one article, looked up by batchtype. The first call for an article creates its
	 * list and returns null. Cached mutations need a non-null batchtype for the equals call.
	 */
	private StockcountMutation findInCache(Map<Article, List<StockcountMutation>> pCache, Article pArticle, Batchtype pBatchtype)
	{
		List lStockcountMutations = (List) pCache.get(pArticle);
		if (lStockcountMutations == null)
		{
			lStockcountMutations = new ArrayList();
			pCache.put(pArticle, lStockcountMutations);
			return null;
		}

		for (Iterator lItt = lStockcountMutations.iterator(); lItt.hasNext();)
		{
			StockcountMutation lStockcountMutation = (StockcountMutation) lItt.next();
			if (lStockcountMutation.getBatchtype().equals(pBatchtype))
			{
				return lStockcountMutation;
			}
		}
		return null;
	}

	// END OF 'generateMutations'

	// BEGIN OF 'processMutations'

	/**
	 * Apply the stockcount to the stock by using the {@link StockcountMutation}s.
	 **/
	public List<String> processMutations(ProgressListener progressListenerMaster, ProgressListener progressListenerDetail)
	{
		// Return value
		List lMessages = GenericsUtil.newArrayList();

		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.init(0, 2); // Process mutation outs, commit
		}
		int lMasterCnt = 0;
		int lDetailCnt = 0;

		// Check for pre-conditions
		if (!getValidated())
		{
			throw new IllegalStateException("Voorraadtelling is nog niet gevalideerd");
		}
		if (getStocksnapshot() == null)
		{
			throw new IllegalStateException("Er is geen voorraadstand ingesteld");
		}
		if (getStocksnapshot().getSnapshotdate() == null)
		{
			throw new IllegalStateException("Voorraadstand heeft geen prikdatum");
		}
		if (getMutationsProcessed())
		{
			throw new IllegalStateException("Telmutaties zijn al verwerkt");
		}

		EntityManager lEntityManager = EntityManagerFinder.find();

		// Validate if there are no pending changes
		if (EntityManagerChangeCount.hasPendingChanges(lEntityManager))
		{
			throw new IllegalStateException("Er zijn niet opgeslagen wijzigingen");
		}

		// Start from scratch
		lEntityManager.clear();

		// Start transaction
		lEntityManager.getTransaction().begin();
		try
		{
			// Sort in allocation sequence
			List lStockcountMutations = getStockcountMutationsWhereIAmStockcount();
			// Mutations are booked in the allocation sequence of
			// Batch.BATCHALLOCATOR_ALLOCATIONSEQUENCECOMPARATOR.
			Collections.sort(lStockcountMutations, Batch.BATCHALLOCATOR_ALLOCATIONSEQUENCECOMPARATOR);

			// Create batches and batchcounts
			progressListenerMaster:
			{
				if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Voorraadmutaties boeken");
			}
			progressListenerDetail:
			{
				if (progressListenerDetail != null)
					progressListenerDetail.init(0, getStockcountMutationsWhereIAmStockcount().size());
			}
			lDetailCnt = 0;
			for (Iterator lItt = lStockcountMutations.iterator(); lItt.hasNext();)
			{
				StockcountMutation lStockcountMutation = (StockcountMutation) lItt.next();
				progressListenerDetail:
				{
					if (progressListenerDetail != null) progressListenerDetail.progress(lDetailCnt++, lStockcountMutation.describe());
				}
				// Cancel rolls back the whole transaction, so no batchcount of this run is kept.
				if (progressListenerDetail != null && progressListenerDetail.cancel())
				{
					lMessages.add(0, "Afgebroken!");
					lEntityManager.getTransaction().rollback();
					lEntityManager.clear();
					EntityManagerChangeCount.clearPendingChanges(lEntityManager);
					return lMessages; // Cancel
				}
				try
				{
					lStockcountMutation.createBatchcount(null);
				}
				catch (IllegalStateException eException)
				{
					// A failing mutation is only recorded, so every problem gets reported. Any
					// message leads to a rollback below. Other runtime exceptions reach the outer
					// catch.
					lMessages.add(0, ExceptionUtil.determineDisplayableMessage(eException));
				}
			}

			// Commit
			if (lMessages.size() == 0)
			{
				progressListenerMaster:
				{
					if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Opslaan");
				}

				// The flag is merged in the same transaction as the batchcounts, so both commit
				// together or not at all.
				setMutationsProcessed(true);
				lEntityManager.merge(this);
				lEntityManager.getTransaction().commit();
			}
			else
			{
				lEntityManager.getTransaction().rollback();
			}

			// All done
			lEntityManager.clear(); // Clear all cached instances from the entitymanager after the transaction has ended
			EntityManagerChangeCount.clearPendingChanges(lEntityManager); // No pending changes (we explicitly do a merge, etc
			// Fired after a commit and after a rollback alike.
			simpleEventListeners.fire(MUTATIONSPROCESSED_EVENT_ID); // Notify that 'mutationsProcessed' changes in this case; will leave the
			// stakcountmutation in the state it was left in (e.g. with counted amount)
		}
		catch (RuntimeException eException)
		{
			// Roll back only while the transaction is still active; a commit or an explicit
			// rollback may already have ended it.
			if (lEntityManager.getTransaction().isActive())
			{
				lEntityManager.getTransaction().rollback();
			}
			lEntityManager.clear(); // Clear all cached instances from the entitymanager after the transaction has ended
			EntityManagerChangeCount.clearPendingChanges(lEntityManager); // No pending changes (we explicitly do a merge, etc
			throw eException;
		}

		return lMessages;
	}

	/**
	 * Apply the stockcount to the stock by allocating the batch allocator actions of the {@link StockcountMutation}s.
	 **/
	public List<String> processMutations_new(ProgressListener progressListenerDetail)
	{
		// Check for pre-conditions
		if (!getValidated())
		{
			throw new IllegalStateException("Voorraadtelling is nog niet gevalideerd");
		}
		if (getMutationsProcessed())
		{
			throw new IllegalStateException("Telmutaties zijn al verwerkt");
		}

		// Validate if there are no pending changes
		if (EntityManagerChangeCount.hasPendingChanges())
		{
			throw new IllegalStateException("Er zijn niet opgeslagen wijzigingen");
		}

		// The allocator actions are built before the entity manager is cleared and the transaction
		// starts.
		List lBatchAllocatorActions = GenericsUtil.newArrayList();
		for (StockcountMutation lStockcountMutation : getStockcountMutationsWhereIAmStockcount())
		{
			lBatchAllocatorActions.addAll(lStockcountMutation.createBatchAllocatorActions());
		}

		EntityManager lEntityManager = EntityManagerFinder.find();

		// Validate if there are no pending changes
		if (EntityManagerChangeCount.hasPendingChanges(lEntityManager))
		{
			throw new IllegalStateException("Er zijn niet opgeslagen wijzigingen");
		}

		// Start from scratch
		lEntityManager.clear();

		// Start transaction
		lEntityManager.getTransaction().begin();
		List lMessages = null;
		try
		{
			// Any returned message rolls back all allocations.
			lMessages = Batch.allocate(lBatchAllocatorActions, progressListenerDetail);

			// Commit
			if (lMessages.size() == 0)
			{
				setMutationsProcessed(true);
				lEntityManager.merge(this);
				lEntityManager.getTransaction().commit();
			}
			else
			{
				lEntityManager.getTransaction().rollback();
			}

			// All done
			lEntityManager.clear(); // Clear all cached instances from the entitymanager after the transaction has ended
			EntityManagerChangeCount.clearPendingChanges(lEntityManager); // No pending changes (we explicitly do a merge, etc
			simpleEventListeners.fire(MUTATIONSPROCESSED_EVENT_ID); // Notify that 'mutationsProcessed' changes in this case; will leave the
																	// stakcountmutation in the state it was left in (e.g. with counted amount)
			return lMessages;
		}
		catch (RuntimeException eException)
		{
			if (lEntityManager.getTransaction().isActive())
			{
				lEntityManager.getTransaction().rollback();
			}
			lEntityManager.clear(); // Clear all cached instances from the entitymanager after the transaction has ended
			EntityManagerChangeCount.clearPendingChanges(lEntityManager); // No pending changes (we explicitly do a merge, etc
			throw eException;
		}
	}

	// END OF 'processMutations'

	// BEGIN OF 'unlinkStorage'

	/**
	 * Unlink the snapshot and the storage of the listitems after the mutations have been processed.
	 **/
	public List<String> unlinkStorage(ProgressListener progressListenerMaster, ProgressListener progressListenerDetail)
	{
		// Return value
		List lMessages = GenericsUtil.newArrayList();

		progressListenerMaster:
		{
			if (progressListenerMaster != null) progressListenerMaster.init(0, 2); // Unlink, save
		}
		int lMasterCnt = 0;
		int lDetailCnt = 0;

		// Check for pre-conditions
		if (!getValidated())
		{
			throw new IllegalStateException("Voorraadtelling is nog niet gevalideerd");
		}
		if (!getMutationsProcessed())
		{
			throw new IllegalStateException("Telmutaties zijn nog niet verwerkt");
		}

		EntityManager lEntityManager = EntityManagerFinder.find();

		// Validate if there are no pending changes
		if (EntityManagerChangeCount.hasPendingChanges())
		{
			throw new IllegalStateException("Er zijn niet opgeslagen wijzigingen");
		}

		// Start from scratch
		lEntityManager.clear();

		// Start transaction
		lEntityManager.getTransaction().begin();
		try
		{
			// Unlink the snapshot
			Stockcount lStockcount = lEntityManager.merge(this);
			lStockcount.unlinkSnapshot();

			progressListenerMaster:
			{
				if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Loskoppelen");
			}
			progressListenerDetail:
			{
				if (progressListenerDetail != null)
					progressListenerDetail.init(0, getStockcountListitemsWhereIAmStockcount().size());
			}
			lDetailCnt = 0;

			// Unlink the storage
			for (StockcountListitem lStockcountListitem : getStockcountListitemsWhereIAmStockcount())
			{
				progressListenerDetail:
				{
					if (progressListenerDetail != null) progressListenerDetail.progress(lDetailCnt++, lStockcountListitem.describe());
				}
				if (progressListenerDetail != null && progressListenerDetail.cancel())
				{
					lMessages.add(0, "Afgebroken!");
					lEntityManager.getTransaction().rollback();
					lEntityManager.clear();
					EntityManagerChangeCount.clearPendingChanges(lEntityManager);
					return lMessages; // Cancel
				}
				try
				{
					// Merge first: otherwise collection items are changed on getStockcountListitemWhereIAmStockcountList()
					lStockcountListitem = lEntityManager.merge(lStockcountListitem);
					lStockcountListitem.unlinkStorage();
				}
				catch (IllegalStateException eException)
				{
					lMessages.add(0, ExceptionUtil.determineDisplayableMessage(eException));
				}
			}

			// Commit
			if (lMessages.size() == 0)
			{
				progressListenerMaster:
				{
					if (progressListenerMaster != null) progressListenerMaster.progress(lMasterCnt++, "Opslaan");
				}
				lEntityManager.getTransaction().commit();
			}
			else
			{
				lEntityManager.getTransaction().rollback();
			}

			// All done
			lEntityManager.clear(); // Clear all cached instances from the entitymanager after the transaction has ended
			EntityManagerChangeCount.clearPendingChanges(lEntityManager); // No pending changes (we explicitly do a merge, etc
			simpleEventListeners.fire(STORAGEUNLINKED_EVENT_ID); // Notify that the storage has been unlinked
		}
		catch (RuntimeException eException)
		{
			if (lEntityManager.getTransaction().isActive())
			{
				lEntityManager.getTransaction().rollback();
			}
			lEntityManager.clear(); // Clear all cached instances from the entitymanager after the transaction has ended
			EntityManagerChangeCount.clearPendingChanges(lEntityManager); // No pending changes (we explicitly do a merge, etc
			throw eException;
		}

		return lMessages;
	}

	private void unlinkSnapshot()
	{
		// stocksnapshot is blocked once mutations are processed, so the token is needed for this
		// setter. The token is removed only when this method added it, so a caller that already
		// held it keeps it.
		boolean lAlreadyHadToken = BM.setSecurityTokenEntityManager("SC");
		setStocksnapshot(null);
		if (!lAlreadyHadToken)
		{
			BM.removeSecurityTokenEntityManager("SC");
		}
	}

	// END OF 'unlinkStorage'

	// BEGIN OF 'findAllByLikeDescription'
	/**
	 * Find all entities whose description contains the given value, case insensitive.
	 *
	 * @param description
	 *            Value for the description.
	 **/
	public static List<Stockcount> findAllByLikeDescription(String description)
	{
		// Validate pre-conditions
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Without an entity manager the result is null, not an empty list.
		if (lEntityManager == null) return null;
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));

		// Start query builder
		StringBuilder lQuerybuilder = new StringBuilder();
		lQuerybuilder.append("select t");
		lQuerybuilder.append(" from Stockcount t");
		lQuerybuilder.append(" where lower(t.iDescription) like :description");

		// Query
		Query lQuery = lEntityManager.createQuery(lQuerybuilder.toString());
		// Matches anywhere in the description, case insensitive. A % or _ in the value acts as a
		// like wildcard.
		lQuery.setParameter("description", "%" + description.toLowerCase() + "%");
		List lList = lQuery.getResultList();
		return lList;
	}
	// END OF 'findAllByLikeDescription'

	@Override
	public Object _persistence_post_clone()
	{
		super._persistence_post_clone();
		// The snapshot value holder is cloned so the copy does not share it with the original. The
		// session and identity fields are cleared so the copy is not tied to them.
		if (_persistence_iStocksnapshot_vh != null)
		{
			_persistence_iStocksnapshot_vh = (WeavedAttributeValueHolderInterface)_persistence_iStocksnapshot_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject copySourceObject)
	{
		// This creates this subclass, so weaving copies keep the customised behaviour.
		return new Stockcount();
	}

	@Override
	public Object _persistence_get(String name)
	{
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object value)
	{
		super._persistence_set(name, value);
	}
}
