package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.CollectionUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerChangeCount;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.eclipse.persistence.config.QueryHints;

/**
 * standversie.
 * In een standaard zitten standaardtoewijzingen.
 * In Bestelregel wordt een punter opgenomen naar een standversie.
 * In de programmatuur is zichtbaar welke standversie gebruikt is,
 * en kan bekeken worden welke standtoewijzingen er zijn gemaakt.
 */
@Entity
@Table(name = "standversion")
public class Standversion extends nl.zentator.bm.generated.Standversion
	implements Serializable
{

	static final long serialVersionUID = 0L;

	static final String SOURCECODE_VERSION = "$Revision: 1.66 $";

	static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Standversion.class.getName());

	/** 
	 * Default constructor.
	 * Store defaults.
	 * @see applyDefaults
	 */
	public Standversion() {
		applyDefaults();
		construct();
	}
	
	/** 
	 * Constructor.
	 * Store defaults.
	 * @param pStand The stand.
	 * @see applyDefaults
	 */
	public Standversion(Stand pStand) {
		this();
		construct();
		setStand(pStand);
	}
	
	/**
	 * Supply defaults.
	 * <p><b>Note:</b>When overriding this method, make sure the overriding code does not directly or indirectly call the getters.
	 */
	protected void defaults() {
		GregorianCalendar lNow = new GregorianCalendar();
		// next year.
		super.setReplaceDate(new GregorianCalendar(lNow.get(Calendar.YEAR) + 1, lNow.get(Calendar.MONTH), lNow.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Constructor logic.
	 */
	private void construct() {
        
	/**
	 * Listen for changes in the database.
	 * When relevant changes occur, reset caches.
	 */
        EntityManagerChangeCount.addDataChangeListener(new EntityManagerChangeCount.DataChangeListener() {
            public void dataChanged(List changes) {
		    // Any data change that names this entity type drops the cached era, so the next
		    // determineEra call reloads it from VStandversion. Each constructed instance registers
		    // its own listener.
		    if (changes.contains(Standversion.class.getSimpleName())) {
		        iEra = null;
		    }
            }
        });
    }
	
	/**
	 * Validation: check if there is no duplicate EAN code.
	 * @exception IllegalArgumentException if there is duplicate EAN code.
	 */
	public void checkForDuplicateEAN() {
		// When enforceUniqueEan is off, duplicate EANs are accepted.
		if (!getEnforceUniqueEan()) {
			return;
		}
		List/*< String >*/ lEANs = new ArrayList/* <>*/();
		for (Iterator/* < Standassign >*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext();) {
			Standassign lStandassign = (Standassign) lIter.next();
			String lEAN = lStandassign.getAssignean();
			// Null, empty and "0" EANs count as unassigned, so any number of assignments may carry
			// them.
			if ((lEAN == null) || (lEAN.length() == 0) || ("0".equals(lStandassign.getAssignean()))) {
				continue;
			}
			if (lEANs.contains(lEAN)) {
				throw new IllegalArgumentException(translate("DuplicateEANError")
						+ ": " + lEAN);
			}
			lEANs.add(lEAN);
		}
	}
	
	/**
	 * Validation: check if this Standversion is already used by Sellorderlines.
	 * @exception RuntimeException if already in use. 
	 */
	public void checkIfStandversionIsAlreadyUsed() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Without an entity manager no count can be made. The check then passes and the change is
		// allowed.
		if (lEntityManager == null) {
		    return;
		}
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		
		javax.persistence.Query lQuery = lEntityManager.createQuery
		  ("SELECT count(o) FROM Sellorderline o WHERE o.iStandversion = :standversion");
		lQuery.setParameter("standversion", this);
		Number n = (Number) lQuery.getSingleResult();
		// One referencing sell order line is enough to block the change.
		if (n.longValue() > 0) {
			throw new RuntimeException(translate("AlreadyInUseError"));
		}
	}
	
	/**
	 * If Standversion is already used, 
	 * only a select set of properties can be set without any error.
	 * All others will trigger an exception, unless the bypass security token is present.
	 */
	protected void fireVetoableChangeActual(String name, Object before, Object after) {
		// The in-use query runs only for properties outside the exempt list, and holding the "ST"
		// token skips it. It runs before super, so a property used by sell order lines is refused
		// before the change is passed on.
		if (isPropertyBlockedByUsed(name) && !BM.hasSecurityToken("ST")) {
			checkIfStandversionIsAlreadyUsed();
		}
		super.fireVetoableChangeActual(name, before, after);
	}
	
	/**
	 * Is a certain property blocked by Standversion already being used?
	 */
	public static boolean isPropertyBlockedByUsed(String name) {
		// These properties stay editable after the version has been used: the reverse collections,
		// comment, replaceDate, enforceUniqueEan and meta properties. Adding a name here makes it
		// editable on a version that sell order lines already reference.
		return ((!"standversionsWhereIAmDerrivedfromstandversion".equals(name))
	       && (!"sellorderlinesWhereIAmStandversion".equals(name))
	       && (!"sellexpectlinesWhereIAmStandversion".equals(name))
		   && (!"comment".equals(name))
		   && (!"replaceDate".equals(name))
		   && (!"enforceUniqueEan".equals(name))
	       && (!"relationStandExceptionsWhereIAmStartStandversion".equals(name))
	       && (!"relationStandExceptionsWhereIAmEndStandversion".equals(name))
	       && (!"relationstandsWhereIAmStartStandversion".equals(name))
	       && (!"relationstandsWhereIAmEndStandversion".equals(name))
	       && (!isMetaProperty(name)));
	}

	/**
	 * Comparison.
	 * Both Standversion's must reside in the same Stand.
	 * @exception IllegalArgumentException if the other Standversion does not reside in the same Stand.
	 */
	public int compareTo(Standversion o) {
		// Versions of different stands are not comparable. A null version on this side sorts
		// first, even against another null version.
		if (!ObjectUtil.equals(getStand(), o.getStand())) {
			throw new IllegalArgumentException(translate("NotSameStand")
					+ " " + createStringForDisplay()
					+ " vs " + ((o == null) ? "null" : o.createStringForDisplay()));
		}
		if (getVersion() == null) {
			return -1;
		}
		if (o == null || o.getVersion() == null) {
			return 1;
		}
		return getVersion().compareTo(o.getVersion());
	}
	
	/**
	 * Equals or before?
	 */
	public boolean beforeOrEqual(Standversion other) {
		// This throws IllegalArgumentException like compareTo when the stands differ.
		int lCompareTo = compareTo(other);
		return (lCompareTo <= 0);
	}
	
	/**
	 * Equals or after?
	 */
	public boolean afterOrEqual(Standversion other) {
		int lCompareTo = compareTo(other);
		return (lCompareTo >= 0);
	}

	/**
	 * Update master when changed.
	 */
	public void setReplaceDate(Calendar value) {
		super.setReplaceDate(value);
		// The replace date moves the boundary between versions, so the stand's relation stands are
		// recomputed.
		if (getStand() != null) {
			getStand().updateRelationstands();
		}
	}

	/**
	 * Make sure this Stand does not already have a Standversion with the new version.
	 */
	public void setVersion(BigInteger value) {
		// The version must be unique within the stand. This instance is skipped by equals, so
		// setting its current version again passes. A null version or a missing stand skips the
		// check.
		if ((value != null) && (getStand() != null)) {
			for (Iterator lIter = getStand().getStandversionsWhereIAmStand().iterator(); lIter.hasNext(); ) {
				Standversion lOtherStandversion = (Standversion) lIter.next();
				if (!lOtherStandversion.equals(this)) {
					if (value.equals(lOtherStandversion.getVersion())) {
						throw new IllegalArgumentException("Versie " + value + " komt reeds voor");
					}
				}
			}
		}
		super.setVersion(value);
	}

	/**
	 * Make sure the new stand does not already have a Standversion with this version.
	 * <p><b>Note</b>:You cannot use this method when the use of the Standversion has started.
	 * Note: update master when changed.
	 */
	public void setStand(Stand value) {
		// The old stand is kept before super.setStand so that both the old and the new stand can
		// recompute their relation stands.
		Stand lValue = getStand();
		if ((value != null) && (getVersion() != null)) {
			for (Iterator lIter = value.getStandversionsWhereIAmStand().iterator(); lIter.hasNext(); ) {
				Standversion lOtherStandversion = (Standversion) lIter.next();
				if (!lOtherStandversion.equals(this)) {
					if (getVersion().equals(lOtherStandversion.getVersion())) {
						throw new IllegalArgumentException("Versie " + getVersion() + " komt reeds voor in standaard " + value);
					}
				}
			}
		}
		super.setStand(value);
		// Relation stands are recomputed only when the stand actually changes.
		if (!ObjectUtil.equals(lValue, value)) {
			if (lValue != null) {
				lValue.updateRelationstands();
			}
			if (value != null) {
				value.updateRelationstands();
			}
		}
	}

	/**
	 * Add reverse relation.
	 * <p><b>Note:</b>If adding results in a duplicate EAN, the assignment is removed again and the exception is rethrown.
	 * @exception IllegalArgumentException if the given assignment is to an article and should be to an articletype.
	 */
	public void addStandassignsWhereIAmStandversion(Standassign value) {
		// A null value skips the article type validation and is passed straight to super.
		if (value != null) {
			value.validateArticletype(this, value.getArticle());
		}
		// The assignment is added first so the duplicate check sees it. On failure it is removed
		// again and the exception rethrown, leaving the collection as it was.
		super.addStandassignsWhereIAmStandversion (value);
		try {
			checkForDuplicateEAN();
		} catch (RuntimeException e) {
			// failed, remove again!
			super.removeStandassignsWhereIAmStandversion(value);
			throw e;
		}
	}

	/**
	 * Decide on endDate.
	 * May be enddate of period, or infinity.
	 */
	public Calendar determineEndDate() {
		// find out next standversion if any.
		Standversion lNextStandversion = null;
		// The next version is the one with the earliest replace date strictly after this one.
		// Versions with an equal replace date are not counted. The stand and all replace dates
		// must be non-null.
		for (Iterator lIter = getStand().getStandversionsWhereIAmStand().iterator(); lIter.hasNext(); ) {
			Standversion lStandversion = (Standversion) lIter.next();
			if (lStandversion.getReplaceDate().after(getReplaceDate())) {
				if ((lNextStandversion == null) || (lStandversion.getReplaceDate().before(lNextStandversion.getReplaceDate()))) {
					lNextStandversion = lStandversion;
				}
			}
		}
		Calendar lCalendar;
		if (lNextStandversion != null) {
			// end date will be replacementdate of next version - 1 day.
			lCalendar = lNextStandversion.getReplaceDate();
			// The end date is the day before the next replace date. Example: a next version
			// replacing on 1 July gives an end date of 30 June.
			lCalendar.add(Calendar.DAY_OF_MONTH, -1);
		} else {
			// latest standversion, till infinity!
			lCalendar = new nl.knowledgeplaza.util.GregorianCalendar(9999, 11, 31);
		}
		return lCalendar;
	}

	/**
	 * Determine lowest code of all Standassigns from this Standversion.
	 * @return 0 when there is no code lower than 0.
	 */
	public int determineLowestCodeOfAllMyStandassigns() {
		// The search starts at 0, so the result is never above 0. No assignments, or only positive
		// codes, give 0.
		int lLowestCode = 0;
		for (Iterator/*<Standassign>*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext();) {
			Standassign lStandassign = (Standassign) lIter.next();
			if (lStandassign.getCode() != null) {
				if (lStandassign.getCode().intValue() < lLowestCode) {
					lLowestCode = lStandassign.getCode().intValue();
				}
			}
		}
		return lLowestCode;
	}
		
	/**
	 * Determine highest code of all Standassigns from this Standversion.
	 * @return 0 when there is no code higher than 0.
	 */
	public int determineHighestCodeOfAllMyStandassigns() {
		// The search starts at 0, so the result is never below 0. No assignments, or only negative
		// codes, give 0.
		int lHighestCode = 0;
		for (Iterator/*<Standassign>*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext();) {
			Standassign lStandassign = (Standassign) lIter.next();
			if (lStandassign.getCode() != null) {
				if (lStandassign.getCode().intValue() > lHighestCode) {
					lHighestCode = lStandassign.getCode().intValue();
				}
			}
		}
		return lHighestCode;
	}

	/**
	 * Determine which Standassigns from this Standversion have the changeIndicator set.
	 */
	public List<Standassign> determineChangedStandassigns() {
		List/*<Standassign>*/ lStandassigns = new ArrayList/*<>*/();
		for (Iterator/*<Standassign>*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext();) {
			Standassign lStandassign = (Standassign) lIter.next();
            if (lStandassign.getChangeIndicator()) {
                lStandassigns.add(lStandassign);
            }
        }
        return lStandassigns;
    }
    
	/**
	 * Find the Standassign corresponding with a given Article.
	 * Returns null if none could be found.
	 */
	public Standassign determineStandassignFor(Article article) {
		for (Iterator/*<Standassign>*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext(); ) {
			Standassign lStandassign = (Standassign) lIter.next();
			if (ObjectUtil.equals(lStandassign.getArticle(), article)) {
				return lStandassign;
			}
		}
		return null;
	}
	
	/**
	 * Find the Standassign corresponding with a given code.
	 * Returns null if none could be found.
	 */
	public Standassign findStandassign(BigInteger code) {
		// A null code matches nothing, not even an assignment without a code.
		if (code == null) {
			return null;
		}
		for (Iterator/*<Standassign>*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext(); ) {
			Standassign lStandassign = (Standassign) lIter.next();
			if (ObjectUtil.equals(lStandassign.getCode(), code)) {
				return lStandassign;
			}
		}
		return null;
	}

	/**
	 * Find the Standassign corresponding with a given code.
	 * Returns null if none could be found.
	 */
	public Standassign findStandassign(int code) {
		// valueOf gives a BigInteger, so ObjectUtil.equals compares like types with getCode.
		return findStandassign(BigInteger.valueOf(code));
	}
		
    public static Standversion findByStandVersion(Stand stand, Number version) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Standversion t where t.iVersion=:version and t.iStand=:stand");
        lQuery.setParameter("version", version);
        lQuery.setParameter("stand", stand);
        return (Standversion) JpaUtil.getSingleResultOrNull(lQuery);         
    }
    
    public static Standversion findByStandidVersion(String standid, BigInteger version) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Standversion t where t.iVersion=:version and t.iStand.iStandid=:standid");
        lQuery.setParameter("version", version);
        lQuery.setParameter("standid", standid);
        return (Standversion) JpaUtil.getSingleResultOrNull(lQuery);         
    }

    public static List<Standversion> findAllOrderedByStandIdAndVersion() {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
        // The stand is fetched with each version. The result is ordered by stand id, then by
        // version.
        javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Standversion t join fetch t.iStand order by t.iStand.iStandid, t.iVersion");
        List lList = lQuery.getResultList();
        return lList;
    }
    
    public static List<Standversion> findAllOrderedByStandIdAndVersion(boolean appendNull) {
        List lList = findAllOrderedByStandIdAndVersion();
        if (appendNull) {
            lList = (List) CollectionUtil.appendNull(lList);
        }
        return lList;
    }
    
    /**
     * Find previous version of this version for the same stand.
     */
    public Standversion findPreviousVersion() {
        if ((getVersion() == null) || (getStand() == null)) {
            return null;
        }
        EntityManager lEntityManager = EntityManagerFinder.find();
        // MAX over the lower versions gives the nearest earlier one, gaps allowed. Example:
        // versions 3, 5 and 9 give 5 for version 9. The result is null when no lower version
        // exists.
        javax.persistence.Query lVersionQuery = lEntityManager.createQuery("SELECT MAX(o.iVersion) FROM Standversion o WHERE o.iStand = :stand AND o.iVersion < :version");
        lVersionQuery.setParameter("stand", getStand());
        lVersionQuery.setParameter("version", getVersion());
        Number lPreviousVersion = (Number) lVersionQuery.getSingleResult();
        if (lPreviousVersion == null) {
            return null;
        }
        // The aggregate is read as a Number, so it goes through toString to build the BigInteger
        // parameter.
        return findByStandidVersion(getStand().getStandid(), new BigInteger(lPreviousVersion.toString()));
    }
    
    /**
     * Find the Standassign corresponding with a given EAN.
     * Returns null if none could be found.
     */
    public Standassign findStandassignByEan(String ean) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        javax.persistence.Query lQuery = 
            lEntityManager.createQuery("SELECT o FROM Standassign o WHERE o.iStandversion = :standversion and o.iAssignean = :assignean");
        lQuery.setParameter("standversion", this);
        lQuery.setParameter("assignean", ean);
        
        List lList = lQuery.getResultList();
        // Without ORDER BY, which row comes first when several match is up to the database.
        if (lList.size() == 0) {
            return null;
        }
        Standassign lStandassign = (Standassign) lList.get(0);
        return lStandassign;
    }
    
    /**
     * Find the Standassign corresponding with a given Article.
     * <p><b>Note:</b>If more than one Standassign was found, only the first is returned.
	 * @return null if none found.
     */
    public Standassign findStandassignByArticle(Article article) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        javax.persistence.Query lQuery = 
            lEntityManager.createQuery("SELECT o FROM Standassign o WHERE o.iStandversion = :standversion and o.iArticle = :article");
        lQuery.setParameter("standversion", this);
        lQuery.setParameter("article", article);
        
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        Standassign lStandassign = (Standassign) lList.get(0);
        return lStandassign;
    }
    
	/**
	 * Find the Standassign corresponding with a given code.
	 * <p><b>Note:</b>If more than one Standassign was found, only the first is returned.
	 * <p><b>Note:</b>If none were found, null is returned.
	 */
    public Standassign findStandassignByCode(java.math.BigInteger code) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        javax.persistence.Query lQuery = 
            lEntityManager.createQuery("SELECT o FROM Standassign o WHERE o.iStandversion = :standversion and o.iCode = :code");
        lQuery.setParameter("standversion", this);
        lQuery.setParameter("code", code);
        
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        Standassign lStandassign = (Standassign) lList.get(0);
        return lStandassign;
    }
    
    @Transient
    private transient volatile BigDecimal iEra = null;
    public static final String ERA_PROPERTY_ID = "era";
    public static final Class ERA_PROPERTY_CLASS = VStandversion.ERA_PROPERTY_CLASS;
    
	public String createStringForDisplay() {
		StringBuilder lStringBuilder = new StringBuilder();
		if (getStand() != null) {
			lStringBuilder.append(getStand().getStandid());
		}
		lStringBuilder.append("[");
		lStringBuilder.append(getVersion());
		lStringBuilder.append("]");
		return lStringBuilder.toString();
	}

	/**
	 * Import the Standassigns of another Standversion in this Standversion.
	 */
	public void importStandVersion(Standversion importFromStandversion) {
		importStandVersion(importFromStandversion, null);
	}
	
	/**
	 * Import the Standassigns of another Standversion in this Standversion.
	 */
	public void importStandVersion(Standversion importFromStandversion, ProgressListener progressListener) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		// The join fetch loads article and batchtype in the same query as the assignments.
		javax.persistence.Query lQuery = lEntityManager.createQuery("select t from Standassign t join fetch t.iArticle join fetch t.iBatchtype where t.iStandversion = :standversion");
		lQuery.setParameter("standversion", importFromStandversion);
		List/*<Standassign>*/ lList = lQuery.getResultList();
		
		int lProgressMin = 0;
		int lProgressCnt = 0;
		// The progress range runs from 0 to size - 1, while the counter is raised before
		// reporting. Example: 3 assignments give init(0, 2) and progress calls 1, 2 and 3.
		int lProgressMax = lList.size() - 1;
		if (progressListener != null) {
			progressListener.init(lProgressMin, lProgressMax);
		}
		for (Iterator/*<Standassign>*/ lIter = new ArrayList/*<>*/(lList).iterator(); lIter.hasNext(); ) {
			lProgressCnt++;
			if (progressListener != null) {
				progressListener.progress(lProgressCnt, null);
			}
			Standassign lImportFromStandassign = (Standassign) lIter.next();
			Standassign lNewStandassign = lImportFromStandassign.cloneShallow();
			// Imported copies start unmarked. Only mergeStandVersion sets the change indicator.
			lNewStandassign.setChangeIndicator(false);
			lNewStandassign.setStandversion(this);
		}
		if (progressListener != null) {
			progressListener.done();
		}
	}

	/**
	 * Merge changes.
	 * @see #mergeStandVersion(Standversion, Standversion, ProgressListener)
	 * @return Message with warnings and suggestions.
	 */
	public String mergeStandVersion(Standversion importedFromStandversion_A8v28, Standversion derriveFromStandVersion_A5v67) {
		return mergeStandVersion(importedFromStandversion_A8v28, derriveFromStandVersion_A5v67, null);
	}

	/**
	 * Merge changes.
	 * For every code in this Standversion: if the article in importedFromStandversion_A8v28 equals the one
	 * in the previous version of derriveFromStandVersion_A5v67, but derriveFromStandVersion_A5v67 has another article,
	 * the article of derriveFromStandVersion_A5v67 is taken over and the changeIndicator is set.
	 * derriveFromStandVersion_A5v67 must have a previous version in the same standard,
	 * and must be of another standard than this Standversion.
	 *
	 * @return Message with warnings and suggestions.
	 */
	public String mergeStandVersion(Standversion importedFromStandversion_A8v28, Standversion derriveFromStandVersion_A5v67, ProgressListener progressListener) {
		String lMerged = "";
		
		// the previous version should exist, since we're currently using it.
		Standversion lImportedFromDerrivedFrom_A5v66 = derriveFromStandVersion_A5v67.findPreviousVersion();
		if (lImportedFromDerrivedFrom_A5v66 == null) {
			String lError = "Standversie " + derriveFromStandVersion_A5v67.createStringForDisplay() + " heeft geen vorige versie.";
			throw new IllegalStateException(lError);
		}
		if (!lImportedFromDerrivedFrom_A5v66.getStand().equals(derriveFromStandVersion_A5v67.getStand())) {
			String lError = "Merge van standversie (" + derriveFromStandVersion_A5v67.createStringForDisplay() + ") is niet van dezelfde standaard als zijn vorige versie (" + lImportedFromDerrivedFrom_A5v66.createStringForDisplay() + ").";
			throw new IllegalStateException(lError);
		}
		// The merge source must belong to another stand than this version. Its previous version
		// must belong to the same stand as the source.
		if (this.getStand().equals(derriveFromStandVersion_A5v67.getStand())) {
			String lError = "Merge standversie(" + derriveFromStandVersion_A5v67.createStringForDisplay() + ") is van dezelfde standaard als de nieuwe (" + this.createStringForDisplay() + ").";
			throw new IllegalStateException(lError);
		}
		
		int lProgressMin = 0;
		int lProgressCnt = 0;
		int lProgressMax = getStandassignsWhereIAmStandversion().size() - 1;
		if (progressListener != null) {
			progressListener.init(lProgressMin, lProgressMax);
		}
		// A code missing from derriveFrom or its previous version aborts the merge with
		// IllegalStateException. Articles already changed for earlier assignments in this loop
		// stay changed.
		for (Iterator/*<Standassign>*/ lIter = getStandassignsWhereIAmStandversion().iterator(); lIter.hasNext(); ) {
			lProgressCnt++;
			if (progressListener != null) {
				progressListener.progress(lProgressCnt, null);
			}
			// newly created standassign
			Standassign lNewlyCreatedStandassign = (Standassign) lIter.next();
			// code
			int lCode = lNewlyCreatedStandassign.getCode().intValue();
			
			// the code must exist in both the version to merge and its previous version,
			// otherwise it is impossible to check for a change.
			if (derriveFromStandVersion_A5v67.findStandassign(lCode) == null) {
				String lError = "Code " + lCode + " komt niet voor in de te mergen standaard.";
				throw new IllegalStateException(lError);
			}
			if (lImportedFromDerrivedFrom_A5v66.findStandassign(lCode) == null) {
				String lError = "Code " + lCode + " komt niet voor in de eerder gemergde standaard en dus kan niet gecontroleerd worden of er een wijziging is geweest.";
				throw new IllegalStateException(lError);
			}
			
			// only codes that still match the previously merged version are candidates.
			if ((importedFromStandversion_A8v28.findStandassign(lCode) != null) && (importedFromStandversion_A8v28.findStandassign(lCode).getArticle().getArticlenr() == lImportedFromDerrivedFrom_A5v66.findStandassign(lCode).getArticle().getArticlenr())) {
				// unchanged in the version to merge?
				if (derriveFromStandVersion_A5v67.findStandassign(lCode).getArticle().getArticlenr() == lImportedFromDerrivedFrom_A5v66.findStandassign(lCode).getArticle().getArticlenr()) {
					// nothing to merge
					continue;
				}
				// When setArticle rejects the article, the message goes into the returned report
				// and the loop continues. The change indicator is then not set for that
				// assignment.
				try {
					lNewlyCreatedStandassign.setArticle(derriveFromStandVersion_A5v67.findStandassign(lCode).getArticle());
					// to signal users, put changeindicator.
					lNewlyCreatedStandassign.setChangeIndicator(true);
					lMerged += lNewlyCreatedStandassign.getCode() + ": " + importedFromStandversion_A8v28.findStandassign(lCode).getArticle().getArticlenr() + " -> " + lNewlyCreatedStandassign.getArticle().getArticlenr() + "\n";
				} catch (IllegalArgumentException lX) {
					// report on this impossible standassign!
					lMerged += lX.getLocalizedMessage() + "\n";
				}
			}
		}
		// The derived-from link is updated only after every assignment has been processed. An
		// exception above leaves it unchanged.
		if (progressListener != null) {
			progressListener.done();
		}
		// remember our new base.
		setDerrivedfromstandversion(derriveFromStandVersion_A5v67);
		return lMerged;
	}
	
	/**
	 * Create a MTO storage version.
	 */
	public void createStorage(ProgressListener progressListener) {
		List/*<Standassign>*/ lList = getStandassignsWhereIAmStandversion();

		int lProgressMin = 0;
		int lProgressCnt = 0;
		int lProgressMax = lList.size() - 1;
		if (progressListener != null) {
			progressListener.init(lProgressMin, lProgressMax);
		}
		for (Iterator/*<Standassign>*/ lIter = lList.iterator(); lIter.hasNext(); ) {
			lProgressCnt++;
			if (progressListener != null) {
				progressListener.progress(lProgressCnt, null);
			}
			Standassign lStandassign = (Standassign) lIter.next();
			lStandassign.createStorage();
		}
		if (progressListener != null) {
			progressListener.done();
		}
	}
	
	/**
	 * Create a MTO storage version.
	 */
	public void createStorage() {
		createStorage(null);
	}

	/**
	 * Preload the Standassigns.
	 * As an optimization.
	 */
	public void preloadStandassigns() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		// JPQL is NOT SQL!
		String lJPQL = "";
		lJPQL += "SELECT sa ";
		lJPQL += "  FROM Standassign sa ";
		lJPQL += "  JOIN sa.iArticle a ";
		lJPQL += "  JOIN sa.iBatchtype b ";
		lJPQL += " WHERE sa.iStandversion = :standversion ";
		javax.persistence.Query lQuery = lEntityManager.createQuery(lJPQL);
		lQuery.setParameter("standversion", this);
		// Each relation gets both a FETCH and a BATCH hint, so articles and batchtypes arrive
		// together with the assignments.
		lQuery.setHint(QueryHints.FETCH, "sa.iArticle");
		lQuery.setHint(QueryHints.BATCH, "sa.iArticle");
		lQuery.setHint(QueryHints.FETCH, "sa.iBatchtype");
		lQuery.setHint(QueryHints.BATCH, "sa.iBatchtype");
		// executed only to load the results into the persistence context
		lQuery.getResultList();
	}
	
	/**
	 * Check whether the article with the batchtype is assigned in a current or future Standversion.
	 */
	public static boolean existsInCurrentOrFuture(Article article, Batchtype batchtype) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		// JPQL is NOT SQL!
		String lJPQL = "";
		lJPQL += "SELECT count(sa)";
		// The count runs over the assignments of every version reached through VStandcurfut rows.
		// Any match makes the result true.
		lJPQL += "  FROM VStandcurfut vscf ";
		lJPQL += "       JOIN vscf.iStandversion sv ";
		lJPQL += "       JOIN sv.iStandassignsWhereIAmStandversion sa ";
		lJPQL += " WHERE sa.iArticle = :article ";
		lJPQL += "   AND sa.iBatchtype = :batchtype ";
		javax.persistence.Query lQuery = lEntityManager.createQuery(lJPQL);
		lQuery.setParameter("article", article);
		lQuery.setParameter("batchtype", batchtype);
		Number lCount = (Number) JpaUtil.getSingleResultOrNull(lQuery);
		return (lCount.longValue() > 0);
	}
	
	/**
	 * Check whether the article with the batchtype is assigned in a current Standversion (only).
	 */
	public static boolean existsInCurrent(Article article, Batchtype batchtype) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		// JPQL is NOT SQL!
		String lJPQL = "";
		lJPQL += "SELECT count(sa)";
		lJPQL += "  FROM VStandcurrent vscf ";
		lJPQL += "       JOIN vscf.iStandversion sv ";
		lJPQL += "       JOIN sv.iStandassignsWhereIAmStandversion sa ";
		lJPQL += " WHERE sa.iArticle = :article ";
		lJPQL += "   AND sa.iBatchtype = :batchtype ";
		javax.persistence.Query lQuery = lEntityManager.createQuery(lJPQL);
		lQuery.setParameter("article", article);
		lQuery.setParameter("batchtype", batchtype);
		Number lCount = (Number) JpaUtil.getSingleResultOrNull(lQuery);
		return (lCount.longValue() > 0);
	}
	
	/**
	 * Check whether the article with the batchtype is assigned in a future Standversion (only).
	 */
	public static boolean existsInFuture(Article article, Batchtype batchtype) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		// JPQL is NOT SQL!
		String lJPQL = "";
		lJPQL += "SELECT count(sa)";
		lJPQL += "  FROM VStandfuture vscf ";
		lJPQL += "       JOIN vscf.iStandversion sv ";
		lJPQL += "       JOIN sv.iStandassignsWhereIAmStandversion sa ";
		lJPQL += " WHERE sa.iArticle = :article ";
		lJPQL += "   AND sa.iBatchtype = :batchtype ";
		javax.persistence.Query lQuery = lEntityManager.createQuery(lJPQL);
		lQuery.setParameter("article", article);
		lQuery.setParameter("batchtype", batchtype);
		Number lCount = (Number) JpaUtil.getSingleResultOrNull(lQuery);
		return (lCount.longValue() > 0);
	}
	
	/**
	 * Determine the Era of this Standversion.
	 *
	 * @return null if no VStandversion is found or it has no era.
	 */
	public BigDecimal determineEra() {
		// Only a non-null era is cached. A missing VStandversion or a null era is looked up again
		// on every call.
		if (iEra != null) {
			return iEra;
		}
		VStandversion lVStandversion = VStandversion.findByPK(getStandversionnr());
		iEra = (lVStandversion == null) ? null : lVStandversion.getEra();
		return iEra;
	}
	
	/**
	 * Comparator.
	 * Compares on version only.
	 * Be sure o1 and o2 are from the same Stand
	 */
	static public class ComparatorVersion implements Comparator<Standversion> {
		public int compare(Standversion o1, Standversion o2) {
			// Null versions throw NullPointerException. Unlike compareTo, the stand is not checked
			// here.
			return o1.getVersion().compareTo(o2.getVersion());
		}
	}			
	@Transient
	public static final transient ComparatorVersion COMPARATOR_VERSION = new ComparatorVersion();
	
	/**
	 * Comparator.
	 * Compares on replacedate only.
	 * Be sure o1 and o2 are from the same Stand
	 */
	static public class ComparatorReplaceDate implements Comparator<Standversion> {
		public int compare(Standversion o1, Standversion o2) {
			return o1.getReplaceDate().compareTo(o2.getReplaceDate());
		}
	}			
	@Transient
	public static final transient ComparatorReplaceDate COMPARATOR_REPLACEDATE = new ComparatorReplaceDate();
	
	/**
	 * Comparator.
	 * Compares on enddate (call determineEndDate()) only.
	 * Be sure o1 and o2 are from the same Stand
	 */
	static public class ComparatorEndDate implements Comparator<Standversion> {
		public int compare(Standversion o1, Standversion o2) {
			// determineEndDate scans all versions of the stand on every comparison, so a sort
			// repeats that scan for each comparison.
			return o1.determineEndDate().compareTo(o2.determineEndDate());
		}
	}			
	@Transient
	public static final transient ComparatorEndDate COMPARATOR_ENDDATE = new ComparatorEndDate();
	
	/**
	 * Comparator.
	 * Compares on Stand then on version.
	 */
	static public class ComparatorStandVersion implements Comparator<Standversion> {
		public int compare(Standversion o1, Standversion o2) {
			// Null elements sort before non-null ones.
			if ((o1 == null) && (o2 == null)) {
				return 0;
			}
			if ((o1 == null) && (o2 != null)) {
				return -1;
			}
			if ((o1 != null) && (o2 == null)) {
				return 1;
			}
			int lCompared = Stand.COMPARATOR_STANDID.compare(o1.getStand(), o2.getStand());
			if (lCompared != 0) {
				return lCompared;
			}
			// Within one stand both versions must be non-null.
			return o1.getVersion().compareTo(o2.getVersion());
		}
	}			
	@Transient
	public static final transient ComparatorStandVersion COMPARATOR_STAND_VERSION = new ComparatorStandVersion();
	
	@Override
	public String toString() {
		return super.toString() + 
		    (",standnr="
			 + ((getStand() == null)
				? "null"
				: (getStand().getStandnr()
				   + ",standid=" + getStand().getStandid()))
		     + ",version=" + getVersion()
		     + ",replacedate=" + nl.knowledgeplaza.util.CalendarUtil.quickFormatCalendar(getReplaceDate())
		);
	}
}
