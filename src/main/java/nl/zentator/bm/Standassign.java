/*
 * A JPA entity that places an article at a numbered code within a standversion, built on a
 * generated base class whose setters it overrides to validate before storing. setCode, setArticle
 * and setStandversion scan the standversion's other assignments and throw IllegalArgumentException
 * on a duplicate code or article. setAssignean rejects an EAN that an Article already uses, and
 * restores the old EAN if the standversion reports a duplicate. Removal, moving between
 * standversions and vetoable changes to most properties call checkIfStandversionIsAlreadyUsed on
 * the standversions involved. Static finders run JPQL through the EntityManager from
 * EntityManagerFinder, and three comparators order assignments by code, by stand and code, or by
 * stand seqnr and code.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="standassign")
public class Standassign extends nl.zentator.bm.generated.Standassign
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	static final long serialVersionUID = 0;
	
	static final String SOURCECODE_VERSION = "$Revision: 1.51 $";
	
	static Logger log4j = Logger.getLogger(Standassign.class.getName());

	/**
	 * JPA needs this public no-argument constructor, and _persistence_new creates instances
	 * through it as well, so every instance runs applyDefaults.
	 */
	public Standassign()
	{
		applyDefaults();
	}
	
	/**
	 * Alternatieve constructor met de verplichte standversion.
	 */
	public Standassign(Standversion aStandversion)
	{
		// Chaining to this() applies the defaults first, so setStandversion's duplicate scans
		// already see the default code.
		this();
		setStandversion(aStandversion);
	}
	
	@Override
	protected void defaults()
	{
		// Goes through super to bypass this class's duplicate-code scan in setCode. A new
		// assignment starts with code zero, changeIndicator, ending and ending2 false, and
		// singleSleeves true.
		super.setCode(BigInteger.ZERO);
		super.setChangeIndicator(false);
		super.setEnding(false);
		super.setEnding2(false);
		super.setSingleSleeves(true);
	}
	
	@Override
	public void postLoadHook() 
	{
		super.postLoadHook();
		// Keeps the article as it was loaded, so callers can compare it through
		// getArticleAtLoadtime after setArticle has changed it.
		iArticleAtLoadtime = getArticle();
	}
	
	public Article getArticleAtLoadtime() 
	{
		return iArticleAtLoadtime;
	}

	/**
	 * Excluded from both persistence and serialization, and null until postLoadHook runs, so an
	 * instance that was never loaded reports null.
	 */
	@Transient
	private transient Article iArticleAtLoadtime = null;

	@Override
	public void preRemoveHook()
	{
		// The standversion's used check may throw to stop the removal; an assignment without a
		// standversion is removed unchecked.
		if (getStandversion() != null) getStandversion().checkIfStandversionIsAlreadyUsed();
	}
	
	@Override
	protected void fireVetoableChangeActual(String aPropertyName, Object aOldValue, Object aNewValue)
	{
		 // Check the standversion if properties are blocked that are set after assigning to the stand
		if (isPropertyBlockedByUsed(aPropertyName) &&
		    !BM.hasSecurityToken("ST") && getStandversion() != null) 
		{
			// Reached only for properties that isPropertyBlockedByUsed blocks, and only when
			// BM.hasSecurityToken("ST") is false. If this check throws, the base change
			// notification below never runs.
			getStandversion().checkIfStandversionIsAlreadyUsed();
		}
		
		super.fireVetoableChangeActual(aPropertyName, aOldValue, aNewValue);
	}
	
	/**
	 * Returns true for every name except changeIndicator, ending, ending2, singleSleeves, the four
	 * reverse-relation collections and meta properties. For example, "code" is blocked and
	 * "ending" is not. For a null name, isMetaProperty alone decides.
	 */
	public static boolean isPropertyBlockedByUsed(String aPropertyName)
	{
		return !"changeIndicator".equals(aPropertyName) &&
		       !"ending".equals(aPropertyName) &&
		       !"ending2".equals(aPropertyName) &&
		       !"retourLinesWhereIAmStandassign".equals(aPropertyName) &&
		       !"relstandstocksWhereIAmStandassign".equals(aPropertyName) &&
		       !"relstandsalesWhereIAmStandassign".equals(aPropertyName) &&
		       !"edifactordersitemssWhereIAmStandassign".equals(aPropertyName) &&
		       !"singleSleeves".equals(aPropertyName) &&
		       !isMetaProperty(aPropertyName);
	}
	
	@Override
	public void setAssignean(String aAssignean) 
	{
		// Validate before setting
		if (aAssignean != null &&
	        aAssignean.length() > 0 &&
	        !"0".equals(aAssignean)) 
		{
			// Check and extend as required
			aAssignean = Eanrange.checkAndOptionallyExtendEan(aAssignean);
			// The EAN may first be extended by Eanrange and must not belong to any Article. Null,
			// empty and "0" skip this check and are stored as given.
			List<Article> lArticles = Article.findAllByEAN(aAssignean);
			if (lArticles.size() > 0) {
				StringBuilder lStringBuilder = new StringBuilder();
				int lCnt = 0;
				for (Article lArticle : lArticles) {
					if (lStringBuilder.length() > 0) lStringBuilder.append(", ");
					lStringBuilder.append(lArticle.getArticlenr());
					lCnt++;
					// The cap is tested after appending. With 15 matching articles, eleven numbers
					// are listed and then ", ...". With exactly 11 matches, all eleven are listed
					// and ", ..." still follows.
					if (lCnt > 10) {
						lStringBuilder.append(", ...");
						break;
					}
				}
				throw new IllegalArgumentException("Het is niet toegestaan een EAN te gebruiken die ook in een artikel gebruikt wordt (" 
				                                   + lStringBuilder.toString() + ")");
			}
		}
		
		// checkForDuplicateEAN takes no argument, so the new EAN is stored first. If the check
		// throws, the old value is put back before rethrowing, leaving the entity as it was.
		String lOldAssignean = getAssignean();
		super.setAssignean(aAssignean);
		
		try {
			if (getStandversion() != null) getStandversion().checkForDuplicateEAN();
		}
		catch (RuntimeException lRuntimeException) {
			super.setAssignean(lOldAssignean);
			throw lRuntimeException;
		}
	}

	@Override
	public void setCode(BigInteger aCode) 
	{
		// A null code or a missing standversion skips the scan. Otherwise each sibling other than
		// this instance is compared, so setting the current code again is allowed.
		if (aCode != null &&
			getStandversion() != null) 
		{
			for (Standassign lOtherStandassign : getStandversion().getStandassignsWhereIAmStandversion()) 
			{
				if (!lOtherStandassign.equals(this) &&
				     aCode.equals(lOtherStandassign.getCode())) 
				{
				    throw new IllegalArgumentException("Code " + aCode + " komt reeds voor");	
				}
			}
		}
		
		super.setCode(aCode);
	}

	@Override
	public void setArticle(Article aArticle) 
	{
		// Same sibling scan as setCode, but for the article. validateArticletype still runs when
		// the scan is skipped, and it ignores null inputs itself.
		if (aArticle != null &&
			getStandversion() != null) 
		{
			for (Standassign lOtherStandassign : getStandversion().getStandassignsWhereIAmStandversion()) 
			{
				if (!lOtherStandassign.equals(this) &&
				     aArticle.equals(lOtherStandassign.getArticle())) 
				{
				    throw new IllegalArgumentException("Artikel " + aArticle.getArticlenr() + " komt reeds voor");	
				}
			}
		}
		
		validateArticletype(getStandversion(), aArticle);
		
		super.setArticle(aArticle);
	}

	@Override
	public void setStandversion(Standversion aStandversion) 
	{
		// When the assignment actually moves, both the old and the new standversion must pass the
		// used check; setting the same standversion again skips both checks.
		if (!ObjectUtil.equals(aStandversion, getStandversion())) {
			if (getStandversion() != null) getStandversion().checkIfStandversionIsAlreadyUsed();
			if (aStandversion != null) aStandversion.checkIfStandversionIsAlreadyUsed();
		}
		
		// Check for duplicate keys
		
		if (aStandversion != null &&
			getCode() != null) 
		{
			// The current code and article are checked against the target's siblings before the
			// switch. If this assignment has code 3 and the target already holds another
			// assignment with code 3, the call throws and the old standversion stays.
			for (Standassign lOtherStandassign : aStandversion.getStandassignsWhereIAmStandversion()) 
			{
				if (!lOtherStandassign.equals(this) &&
				     getCode().equals(lOtherStandassign.getCode())) 
				{
				    throw new IllegalArgumentException("Code " + getCode() + " komt reeds voor in standversion " + aStandversion);	
				}
			}
		}
		
		if (aStandversion != null &&
			getArticle() != null) 
		{
			for (Standassign lOtherStandassign : aStandversion.getStandassignsWhereIAmStandversion()) 
			{
				if (!lOtherStandassign.equals(this) &&
				     getArticle().equals(lOtherStandassign.getArticle())) 
				{
				    throw new IllegalArgumentException("Artikel " + getArticle().getArticlenr() + " komt reeds voor in standversion " + aStandversion);	
				}
			}
		}
		
		super.setStandversion(aStandversion);
	}

	public void createStorage()
	{
		// The storage description is standid/code; for example, stand A1 with code 7 gives "A1/7".
		// The standversion and its stand must both be set, since neither is checked for null.
		String lStorageId = getStandversion().getStand().getStandid() + "/" + getCode();
		Storage lStorage = Storage.findByDescription(lStorageId);
		if (lStorage == null) {
			lStorage = new Storage();
			lStorage.setDescription(lStorageId);
			EntityManagerFinder.find().persist(lStorage);
		}
		else {
			// An existing storage is merged into the current EntityManager and its article links
			// are removed, so the link created below takes their place.
			lStorage = EntityManagerFinder.find().merge(lStorage);
			lStorage.removeAllArticle2Storage();
		}
		// On both paths the storage takes this assignment's batchtype and gets a newly persisted
		// Article2Storage link to the article.
		lStorage.setBatchtype(getBatchtype());
		Article2Storage lArticle2Storage = new Article2Storage(getArticle(), lStorage);
		EntityManagerFinder.find().persist(lArticle2Storage);
	}

	public String createSimpleStringForDisplay()
	{
		// Uses only the stand id, giving for example "A1/7". Without a standversion or stand the
		// result is just "/7".
		StringBuilder lStringBuilder = new StringBuilder();
		if (getStandversion() != null &&
		    getStandversion().getStand() != null) 
		{
			lStringBuilder.append(getStandversion().getStand().getStandid());
		}
		lStringBuilder.append("/");
		lStringBuilder.append(getCode());
		return lStringBuilder.toString();
	}
	
	public String createStringForDisplay()
	{
		// Uses the standversion's own display string as the prefix. With no standversion the
		// result begins with the slash.
		StringBuilder lStringBuilder = new StringBuilder();
		if (getStandversion() != null) {
				lStringBuilder.append(getStandversion().createStringForDisplay());
		}
		lStringBuilder.append("/");
		lStringBuilder.append(getCode());
		return lStringBuilder.toString();
	}
	
	@Override
	public String toString() 
	{
		StringBuffer lStringBuffer = new StringBuffer();
		lStringBuffer.append(super.toString());
		lStringBuffer.append(", code=");
		lStringBuffer.append(getCode());
		return lStringBuffer.toString();
	}
	
	public void validateArticletype(Standversion aStandversion, Article aArticle)
	{
		// Throws only when both article types are known and differ. Any null along the chain lets
		// the article through, so stands or articles without a type are accepted.
		if (aStandversion != null &&
		    aStandversion.getStand() != null &&
		    aStandversion.getStand().getArticletype() != null &&
		    aArticle != null &&
		    aArticle.getArticletype() != null &&
		    !ObjectUtil.equals(aStandversion.getStand().getArticletype(), aArticle.getArticletype())) 
		{
			throw new IllegalArgumentException("Artikeltype (" + aArticle.getArticletype().getDescription() + ") komt niet overeen " +
			                                   "met die van de standaard (" + aStandversion.getStand().getArticletype().getDescription() + ").");
		}
	}
	
	public static List<Standassign> findAllCurrentByArticle(Article aArticle) 
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Logs which EntityManager instance served the query; the other finders repeat this line.
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
	
		// Joins from VStandcurrent through its standversion to that standversion's assignments, so
		// only assignments in standversions referenced by VStandcurrent are returned. The path
		// uses field names such as iArticle.
		String lJPQL = "";
		lJPQL += "SELECT sa ";
		lJPQL += "  FROM VStandcurrent vsc ";
		lJPQL += "       JOIN vsc.iStandversion sv ";
		lJPQL += "       JOIN sv.iStandassignsWhereIAmStandversion sa ";
		lJPQL += " WHERE sa.iArticle = :article ";		
		Query lQuery = lEntityManager.createQuery(lJPQL);
		lQuery.setParameter("article", aArticle);
		@SuppressWarnings("unchecked")
		List<Standassign> lList = lQuery.getResultList();
		return lList;
	}
		
	public static List<Standassign> findAllByEAN(String aEan)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
	
		// The argument is matched exactly as given, without the Eanrange extension that
		// setAssignean applies before storing.
		Query lQuery = lEntityManager.createQuery("select t from Standassign t where t.iAssignean=:ean");
		lQuery.setParameter("ean", aEan);
		@SuppressWarnings("unchecked")
		List<Standassign> lList = lQuery.getResultList();
		
		return lList;
	}

	public static Standassign findByStandidVersionCode(String aStandid, Integer aVersion, Integer aCode)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
	
		// A null or negative version selects the stand's highest version; for example, -1 with
		// versions 1 to 4 queries version 4. The stand must exist, because lStand is used without
		// a null check.
		if (aVersion == null || aVersion < 0) {
			Stand lStand = Stand.findByStandid(aStandid);
			aVersion = lStand.determineHighestVersionOfAllMyStandversions();
		}
		
		Query lQuery = lEntityManager.createQuery("select t from Standassign t where t.iCode=:code and t.iStandversion.iVersion = :version " +
			                                      " and t.iStandversion.iStand.iStandid = :standid");
		lQuery.setParameter("code", aCode);
		lQuery.setParameter("version", aVersion);
		lQuery.setParameter("standid", aStandid);
		
		@SuppressWarnings("unchecked")
		List<Standassign> lList = lQuery.getResultList();
		// Returns null when nothing matches. When several rows match, the first in result order is
		// returned, and the query has no ORDER BY.
		if (lList.size() == 0) return null;
		return lList.get(0);
	}

	@Override
	public Object _persistence_post_clone() {
	        // Clones each of the three relation value holders that is set, so the copy does not
	        // share lazy state with the original. It then clears the listener, fetch group,
	        // session, primary key and cache key, detaching the copy from the original's session.
	        super._persistence_post_clone();
	        if (_persistence_iArticle_vh != null) {
	            this._persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
	        }
	        if (_persistence_iStandversion_vh != null) {
	            this._persistence_iStandversion_vh = (WeavedAttributeValueHolderInterface)_persistence_iStandversion_vh.clone();
	        }
	        if (_persistence_iBatchtype_vh != null) {
	            this._persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtype_vh.clone();
	        }
	        final Standassign obj = this;
	        obj._persistence_listener = null;
	        obj._persistence_fetchGroup = null;
	        obj._persistence_session = null;
	        obj._persistence_primaryKey = null;
	        obj._persistence_cacheKey = null;
	        return obj;
	    }
	     
	    @Override
	    public Object _persistence_new(PersistenceObject persistenceObject) {
	        // Creates blank instances for the persistence layer through the public constructor, so
	        // defaults are applied.
	        return new Standassign();
	    }
	     
	    @Override
	    public Object _persistence_get(String propertyName) {

	        return super._persistence_get(propertyName);
	    }
	     
	    @Override
	    public void _persistence_set(String propertyName, Object value) {
	        super._persistence_set(propertyName, value);
	    }
	
	/**
	 * A shared stateless instance, kept out of both serialization and persistence.
	 */
	@Transient
	final static public transient ComparatorCode COMPARATOR_CODE = new ComparatorCode();
	
	/**
	 * Sorteerfunctie voor het vergelijken van standassigns op code. 
	 *
	 * @see Comparable
	 */
	public static class ComparatorCode implements Comparator<Standassign> {
	    @Override
	    public int compare(Standassign o1, Standassign o2) {
	        // Neither assignment nor its code may be null, since both are dereferenced directly.
	        return o1.getCode().compareTo(o2.getCode());
	    }
	}
	
	/**
	 * Comparator voor dingen die een stand en code hebben. De eigenlijke stand-comparator
	 * zal de version-volgorde bepalen.
	 */
	@Transient
	final static public transient ComparatorStandCode COMPARATOR_STAND_CODE = new ComparatorStandCode();
	
	/**
	 * Sorteerfunctie voor het vergelijken van dingen met een stand en code. De 
	 * versie-volgorde is afhankelijk van de versie-volgorde van de stand 
	 * (COMPARATOR_STANDID) en wordt dus niet hier afgehandeld.
	 *
	 * @see Comparable
	 */
	public static class ComparatorStandCode implements Comparator<Standassign> {
	    @Override
	    public int compare(Standassign o1, Standassign o2) {
	    	// Nulls sort first. Non-null assignments are ordered by stand through
	    	// Stand.COMPARATOR_STANDID, then by code, so each needs a standversion and a code.
	    	if (o1 == null && o2 == null) return 0;
	    	if (o1 == null && o2 != null) return -1;
	    	if (o1 != null && o2 == null) return 1;
	    	int lCompared = Stand.COMPARATOR_STANDID.compare(o1.getStandversion().getStand(), o2.getStandversion().getStand());
	    	if (lCompared != 0) return lCompared;
	        return o1.getCode().compareTo(o2.getCode());
	    }
	}
	
	/**
	 * Comparator voor dingen die een stand en code hebben, op seqnr van de stand.
	 */
	@Transient
	final static public transient ComparatorSeqnrCode COMPARATOR_SEQNR_CODE = new ComparatorSeqnrCode();
	
	/**
	 * Sorteerfunctie voor het vergelijken van dingen met een stand en code. De 
	 * seqnr-volgorde is afhankelijk van de seqnr-volgorde van de stand 
	 * (COMPARATOR_SEQNR) en wordt dus niet hier afgehandeld.
	 *
	 * @see Comparable
     */
	public static class ComparatorSeqnrCode implements Comparator<Standassign> {
		@Override
		public int compare(Standassign o1, Standassign o2) {
			// Handles nulls the same way as ComparatorStandCode, but orders stands with
			// Stand.COMPARATOR_SEQNR before the code breaks ties.
			if (o1 == null && o2 == null) return 0;
			if (o1 == null && o2 != null) return -1;
			if (o1 != null && o2 == null) return 1;
			int lCompared = Stand.COMPARATOR_SEQNR.compare(o1.getStandversion().getStand(), o2.getStandversion().getStand());
			if (lCompared != 0) return lCompared;
			return o1.getCode().compareTo(o2.getCode());
		}
	}
}
