/*
 * Persistence base for a translation row that links one article type group and one language to an
 * optional short promotional text of at most 1024 characters, with a table-generated numeric key,
 * an optimistic-lock version and two fields named dwhmodified and dwhby. Every setter takes the
 * same guarded path: it returns early when read-only or given the identical object, checks
 * permission only on a real change, notifies listeners before and after assignment, and marks the
 * bean dirty. Static finders get the current EntityManager from EntityManagerFinder and return
 * null when there is none. They then load rows by key, by the group and language pair, or by the
 * raw number columns of that pair. The *_FIELD_ID constants match the field names that the JPQL
 * strings and comparators use.
 */
package nl.zentator.bm.generated;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.LockModeType;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Query;
import javax.persistence.TableGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.HashCodeUtil;
import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.bm.AbstractBean;
import nl.zentator.bm.BM;

import org.apache.log4j.Logger;

/**
 * Mapped superclass, so these columns belong to the concrete entity. The type parameter and every
 * cast to nl.zentator.bm.ArticletypeGroupTranslation assume that each instance is of that type;
 * otherwise the with* methods and clone throw ClassCastException.
 */
@MappedSuperclass
public abstract class ArticletypeGroupTranslation
	extends AbstractBean<nl.zentator.bm.ArticletypeGroupTranslation>
	implements Serializable, Cloneable, Comparable<nl.zentator.bm.ArticletypeGroupTranslation>
{
	/**
	 * Shared by all instances; each debug message is only built after isDebugEnabled returns true,
	 * so string concatenation costs nothing when debug is off.
	 */
	protected static Logger log4j = Logger.getLogger(ArticletypeGroupTranslation.class.getName());

	public static final String CLASS_TABLENAME = "articletype_group_translation";


	/**
	 * Lazy relation whose refresh cascades to the group. It shares its join column with the
	 * read-only mirror iArticletypeGroupnr, so this relation is the field that writes the column.
	 */
	@ManyToOne(
		fetch = FetchType.LAZY,
		targetEntity = nl.zentator.bm.ArticletypeGroup.class,
		cascade = CascadeType.REFRESH
	)
	@JoinColumn(
		name = "articletype_groupnr"
	)
	protected volatile nl.zentator.bm.ArticletypeGroup iArticletypeGroup;

	public nl.zentator.bm.ArticletypeGroup getArticletypeGroup()
	{
		return iArticletypeGroup;
	}

	/**
	 * The order of steps matters: the permission check and vetoable notification come before
	 * assignment. If either throws, the field keeps its old value, the bean is not marked dirty
	 * and no property change is fired.
	 */
	public void setArticletypeGroup(nl.zentator.bm.ArticletypeGroup value)
	{
		if (isReadonly())
			return;
		// Identity shortcut: passing the current object does nothing at all, not even fire events.
		if (value == iArticletypeGroup)
			return;
		nl.zentator.bm.ArticletypeGroup lValue = iArticletypeGroup;
		// An equal but distinct object skips the permission check and dirty marking, yet it is
		// still assigned and both change events still fire.
		if (!ObjectUtil.equals(lValue, value))
			BM.failIfNoPermission(ArticletypeGroupTranslation.class, "articletypeGroup");
		if (log4j.isDebugEnabled())
			log4j.debug("setArticletypeGroup: " + lValue + " -> " + value);
		fireVetoableChange("articletypeGroup", lValue, value);
		iArticletypeGroup = value;
		if (!ObjectUtil.equals(lValue, value))
			markAsDirty(true);
		firePropertyChange("articletypeGroup", lValue, value);
	}

	/**
	 * Fluent form of the setter; the cast returns this as the subtype so calls can be chained.
	 */
	public nl.zentator.bm.ArticletypeGroupTranslation withArticletypeGroup(nl.zentator.bm.ArticletypeGroup value)
	{
		setArticletypeGroup(value);
		return (nl.zentator.bm.ArticletypeGroupTranslation) this;
	}

	public static final String ARTICLETYPEGROUP_COLUMN_NAME = "articletype_groupnr";
	public static final String ARTICLETYPEGROUP_FIELD_ID = "iArticletypeGroup";
	public static final String ARTICLETYPEGROUP_PROPERTY_ID = "articletypeGroup";
	public static final Class<nl.zentator.bm.ArticletypeGroup> ARTICLETYPEGROUP_PROPERTY_CLASS = nl.zentator.bm.ArticletypeGroup.class;
	public static final boolean ARTICLETYPEGROUP_PROPERTY_NULLABLE = false;
	// Read-only mirror of the join column: insert/update are disabled
	@Column(
		name = "articletype_groupnr",
		insertable = false,
		updatable = false
	)
	protected volatile BigDecimal iArticletypeGroupnr
		= null;
	/**
	 * The mirror field above is never assigned in this code. It keeps the column value as loaded,
	 * and both findByArticletypeGroupnrLanguagenr and ComparatorArticletypeGroupnr_Languagenr read
	 * it instead of the relation.
	 */
	public static final String ARTICLETYPEGROUPNR_COLUMN_NAME = "articletype_groupnr";



	/**
	 * Same lazy, refresh-cascading pattern as the group relation, with iLanguagenr as its
	 * read-only mirror on column languagenr.
	 */
	@ManyToOne(
		fetch = FetchType.LAZY,
		targetEntity = nl.zentator.bm.Language.class,
		cascade = CascadeType.REFRESH
	)
	@JoinColumn(
		name = "languagenr"
	)
	protected volatile nl.zentator.bm.Language iLanguage;

	public nl.zentator.bm.Language getLanguage()
	{
		return iLanguage;
	}

	/**
	 * Follows the same guarded sequence as setArticletypeGroup, with "language" as the property
	 * name for the permission check and events.
	 */
	public void setLanguage(nl.zentator.bm.Language value)
	{
		if (isReadonly())
			return;
		if (value == iLanguage)
			return;
		nl.zentator.bm.Language lValue = iLanguage;
		if (!ObjectUtil.equals(lValue, value))
			BM.failIfNoPermission(ArticletypeGroupTranslation.class, "language");
		if (log4j.isDebugEnabled())
			log4j.debug("setLanguage: " + lValue + " -> " + value);
		fireVetoableChange("language", lValue, value);
		iLanguage = value;
		if (!ObjectUtil.equals(lValue, value))
			markAsDirty(true);
		firePropertyChange("language", lValue, value);
	}

	public nl.zentator.bm.ArticletypeGroupTranslation withLanguage(nl.zentator.bm.Language value)
	{
		setLanguage(value);
		return (nl.zentator.bm.ArticletypeGroupTranslation) this;
	}

	public static final String LANGUAGE_COLUMN_NAME = "languagenr";
	public static final String LANGUAGE_FIELD_ID = "iLanguage";
	public static final String LANGUAGE_PROPERTY_ID = "language";
	public static final Class<nl.zentator.bm.Language> LANGUAGE_PROPERTY_CLASS = nl.zentator.bm.Language.class;
	public static final boolean LANGUAGE_PROPERTY_NULLABLE = false;
	// Read-only mirror of the join column: insert/update are disabled
	@Column(
		name = "languagenr",
		insertable = false,
		updatable = false
	)
	protected volatile BigDecimal iLanguagenr
		= null;
	/**
	 * Like the group number mirror, iLanguagenr is only filled from the loaded column and feeds
	 * the number-based finder and comparator.
	 */
	public static final String LANGUAGENR_COLUMN_NAME = "languagenr";

	/**
	 * Keys come from the row in table sequence whose seq_name is articletype_group_translationnr.
	 * With allocationSize 1 no block of keys is held in memory, so each new row needs its own read
	 * and update of seq_count.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "articletype_group_translation.articletype_group_translationnr")
	@TableGenerator(
		name = "articletype_group_translation.articletype_group_translationnr",
		table = "sequence",
		pkColumnName = "seq_name",
		pkColumnValue = "articletype_group_translationnr",
		valueColumnName = "seq_count",
		initialValue = 1,
		allocationSize = 1
	)
	@Column(name = "articletype_group_translationnr", nullable = false)
	protected volatile BigInteger iArticletypeGroupTranslationnr
		= null;

	public BigInteger getArticletypeGroupTranslationnr()
	{
		return iArticletypeGroupTranslationnr;
	}

	/**
	 * The key goes through the same readonly, permission and dirty checks as ordinary properties;
	 * setPrimaryKeyValue_ also routes through this method.
	 */
	public void setArticletypeGroupTranslationnr(BigInteger value)
	{
		if (isReadonly())
			return;
		if (value == iArticletypeGroupTranslationnr)
			return;
		BigInteger lValue = iArticletypeGroupTranslationnr;
		if (!ObjectUtil.equals(lValue, value))
			BM.failIfNoPermission(ArticletypeGroupTranslation.class, "articletypeGroupTranslationnr");
		if (log4j.isDebugEnabled())
			log4j.debug("setArticletypeGroupTranslationnr: " + lValue + " -> " + value);
		fireVetoableChange("articletypeGroupTranslationnr", lValue, value);
		iArticletypeGroupTranslationnr = value;
		if (!ObjectUtil.equals(lValue, value))
			markAsDirty(true);
		firePropertyChange("articletypeGroupTranslationnr", lValue, value);
	}

	public nl.zentator.bm.ArticletypeGroupTranslation withArticletypeGroupTranslationnr(BigInteger value)
	{
		setArticletypeGroupTranslationnr(value);
		return (nl.zentator.bm.ArticletypeGroupTranslation) this;
	}

	public static final String ARTICLETYPEGROUPTRANSLATIONNR_COLUMN_NAME = "articletype_group_translationnr";
	public static final String ARTICLETYPEGROUPTRANSLATIONNR_FIELD_ID = "iArticletypeGroupTranslationnr";
	public static final String ARTICLETYPEGROUPTRANSLATIONNR_PROPERTY_ID = "articletypeGroupTranslationnr";
	public static final Class<BigInteger> ARTICLETYPEGROUPTRANSLATIONNR_PROPERTY_CLASS = BigInteger.class;
	public static final boolean ARTICLETYPEGROUPTRANSLATIONNR_PROPERTY_NULLABLE = false;
	public static final int ARTICLETYPEGROUPTRANSLATIONNR_PROPERTY_LENGTH = 4;
	public static final int ARTICLETYPEGROUPTRANSLATIONNR_PROPERTY_PRECISION = 2;

	@Override
	public Object getPrimaryKeyValue_()
	{
		return iArticletypeGroupTranslationnr;
	}

	/**
	 * The cast means any non-BigInteger value throws ClassCastException before the setter runs; a
	 * Long key of 5, for example, fails.
	 */
	@Override
	public void setPrimaryKeyValue_(Object value)
	{
		setArticletypeGroupTranslationnr((BigInteger) value);
	}

	@Column(name = "promotext_short", length = 1024)
	protected volatile String iPromotextShort = null;


	public String getPromotextShort()
	{
		return iPromotextShort;
	}

	/**
	 * The incoming value is normalized before the checks, so "" is stored as null. A
	 * 1025-character string throws IllegalArgumentException before the permission check, and the
	 * old value stays.
	 */
	public void setPromotextShort(String value)
	{
		if (isReadonly())
			return;
		if (value == iPromotextShort)
			return;
		if (value != null && value.length() == 0)
			value = null;
		if (value != null && value.length() > PROMOTEXTSHORT_PROPERTY_LENGTH)
			throw new IllegalArgumentException("PromotextShort too long: " + value.length() + " > " + PROMOTEXTSHORT_PROPERTY_LENGTH);
		String lValue = iPromotextShort;
		if (!ObjectUtil.equals(lValue, value))
			BM.failIfNoPermission(ArticletypeGroupTranslation.class, "promotextShort");
		// The old value is normalized the same way. A stored empty string then counts as equal to
		// null, so clearing it does not mark the bean dirty.
		if (lValue != null && lValue.length() == 0)
			lValue = null;
		if (log4j.isDebugEnabled())
			log4j.debug("setPromotextShort: " + lValue + " -> " + value);
		fireVetoableChange("promotextShort", lValue, value);
		iPromotextShort = value;
		if (!ObjectUtil.equals(lValue, value))
			markAsDirty(true);
		firePropertyChange("promotextShort", lValue, value);
	}

	public nl.zentator.bm.ArticletypeGroupTranslation withPromotextShort(String value)
	{
		setPromotextShort(value);
		return (nl.zentator.bm.ArticletypeGroupTranslation) this;
	}

	public static final String PROMOTEXTSHORT_COLUMN_NAME = "promotext_short";
	public static final String PROMOTEXTSHORT_FIELD_ID = "iPromotextShort";
	public static final String PROMOTEXTSHORT_PROPERTY_ID = "promotextShort";
	public static final Class<String> PROMOTEXTSHORT_PROPERTY_CLASS = String.class;
	public static final boolean PROMOTEXTSHORT_PROPERTY_NULLABLE = true;
	public static final int PROMOTEXTSHORT_PROPERTY_LENGTH = 1024;

	/**
	 * Optimistic-lock version, starting at 0 for new objects and raised by the JPA provider on
	 * each update. It has no setter here, and equals and hashCode combine it with the key.
	 */
	@Version
	@Column(name = "lazylock")
	protected volatile Integer iLazylock = 0;

	@Override
	public Integer getLazylock()
	{
		return iLazylock;
	}

	public static final String LAZYLOCK_COLUMN_NAME = "lazylock";
	public static final String LAZYLOCK_FIELD_ID = "iLazylock";
	public static final String LAZYLOCK_PROPERTY_ID = "lazylock";
	public static final Class<Integer> LAZYLOCK_PROPERTY_CLASS = Integer.class;
	public static final boolean LAZYLOCK_PROPERTY_NULLABLE = true;
	public static final int LAZYLOCK_PROPERTY_LENGTH = 4;
	public static final int LAZYLOCK_PROPERTY_PRECISION = 2;

	/**
	 * New objects start with the time of their construction, so a clone or a fresh instance
	 * carries its own creation time rather than the time it was stored.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "dwhmodified")
	protected volatile java.util.Calendar iDwhmodified = new GregorianCalendar();

	/**
	 * Returns a copy, so callers can change the result without touching the entity's own Calendar.
	 */
	@Override
	public java.util.Calendar getDwhmodified()
	{
		return iDwhmodified == null ? null : (java.util.Calendar) iDwhmodified.clone();
	}

	@Override
	public void setDwhmodified(java.util.Calendar value)
	{
		if (isReadonly())
			return;
		if (value == iDwhmodified)
			return;
		java.util.Calendar lValue = iDwhmodified;
		if (!ObjectUtil.equals(lValue, value))
			BM.failIfNoPermission(ArticletypeGroupTranslation.class, "dwhmodified");
		if (log4j.isDebugEnabled())
			log4j.debug("setDwhmodified: " + lValue + " -> " + value);
		fireVetoableChange("dwhmodified", lValue, value);
		// The setter stores the given Calendar reference as is, unlike the getter. Later changes
		// to that object by the caller show up in this entity.
		iDwhmodified = value;
		if (!ObjectUtil.equals(lValue, value))
			markAsDirty(true);
		firePropertyChange("dwhmodified", lValue, value);
	}

	public nl.zentator.bm.ArticletypeGroupTranslation withDwhmodified(java.util.Calendar value)
	{
		setDwhmodified(value);
		return (nl.zentator.bm.ArticletypeGroupTranslation) this;
	}

	public static final String DWHMODIFIED_COLUMN_NAME = "dwhmodified";
	public static final String DWHMODIFIED_FIELD_ID = "iDwhmodified";
	public static final String DWHMODIFIED_PROPERTY_ID = "dwhmodified";
	public static final Class<java.util.Calendar> DWHMODIFIED_PROPERTY_CLASS = java.util.Calendar.class;
	public static final boolean DWHMODIFIED_PROPERTY_NULLABLE = true;
	public static final int DWHMODIFIED_PROPERTY_LENGTH = 3594;

	@Column(name = "dwhby")
	protected volatile BigInteger iDwhby = null;


	public BigInteger getDwhby()
	{
		return iDwhby;
	}

	/**
	 * Overrides AbstractBean's setter while the getter is declared only here. The sequence is the
	 * same as for the other properties.
	 */
	@Override
	public void setDwhby(BigInteger value)
	{
		if (isReadonly())
			return;
		if (value == iDwhby)
			return;
		BigInteger lValue = iDwhby;
		if (!ObjectUtil.equals(lValue, value))
			BM.failIfNoPermission(ArticletypeGroupTranslation.class, "dwhby");
		if (log4j.isDebugEnabled())
			log4j.debug("setDwhby: " + lValue + " -> " + value);
		fireVetoableChange("dwhby", lValue, value);
		iDwhby = value;
		if (!ObjectUtil.equals(lValue, value))
			markAsDirty(true);
		firePropertyChange("dwhby", lValue, value);
	}

	public nl.zentator.bm.ArticletypeGroupTranslation withDwhby(BigInteger value)
	{
		setDwhby(value);
		return (nl.zentator.bm.ArticletypeGroupTranslation) this;
	}

	public static final String DWHBY_COLUMN_NAME = "dwhby";
	public static final String DWHBY_FIELD_ID = "iDwhby";
	public static final String DWHBY_PROPERTY_ID = "dwhby";
	public static final Class<BigInteger> DWHBY_PROPERTY_CLASS = BigInteger.class;
	public static final boolean DWHBY_PROPERTY_NULLABLE = true;
	public static final int DWHBY_PROPERTY_LENGTH = 4;
	public static final int DWHBY_PROPERTY_PRECISION = 2;

	/**
	 * Builds a new, unsaved copy. Only the group, language and promotext are carried over, so the
	 * key, version and dwh fields of the copy keep their constructor defaults.
	 */
	@Override
	public Object clone()
	{
		try
		{
			// Reflection needs an accessible no-argument constructor on the runtime class; any
			// failure is rethrown unchecked.
			nl.zentator.bm.ArticletypeGroupTranslation lNew = (nl.zentator.bm.ArticletypeGroupTranslation) this.getClass().newInstance();
			shallowCopy((nl.zentator.bm.ArticletypeGroupTranslation) this, lNew);
			return lNew;
		}
		catch (InstantiationException e)
		{
			throw new RuntimeException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	public nl.zentator.bm.ArticletypeGroupTranslation cloneShallow()
	{
		return (nl.zentator.bm.ArticletypeGroupTranslation) clone();
	}

	/**
	 * Copies through the setters of the copy, so a read-only copy silently stays empty and each
	 * changed property needs permission.
	 */
	public static void shallowCopy(nl.zentator.bm.ArticletypeGroupTranslation original, nl.zentator.bm.ArticletypeGroupTranslation copy)
	{
		copy.setArticletypeGroup(original.getArticletypeGroup());
		copy.setLanguage(original.getLanguage());
		copy.setPromotextShort(original.getPromotextShort());
	}

	/**
	 * Resets both relations and the text through their setters. The key, version and dwh fields
	 * are left untouched.
	 */
	public void clearProperties()
	{
		setArticletypeGroup(null);
		setLanguage(null);
		setPromotextShort(null);
	}

	/**
	 * Clears only the two entity relations and keeps the promotional text.
	 */
	public void clearEntityProperties()
	{
		setArticletypeGroup(null);
		setLanguage(null);
	}

	/**
	 * Orders by key with null keys first. Both keys null gives 0. A null key on this side against
	 * a null argument gives -1, while a non-null key against a null argument gives 1.
	 */
	@Override
	public int compareTo(nl.zentator.bm.ArticletypeGroupTranslation o)
	{
		if (iArticletypeGroupTranslationnr == null)
			return (o != null && o.iArticletypeGroupTranslationnr == null) ? 0 : -1;
		if (o == null)
			return 1;
		if (o.iArticletypeGroupTranslationnr == null)
			return 1;
		return iArticletypeGroupTranslationnr.compareTo(o.iArticletypeGroupTranslationnr);
	}

	/**
	 * Shared body of the findByPK and findAndLockByPK variants. It returns null either when no
	 * EntityManager is found or when no row has that key.
	 */
	private static nl.zentator.bm.ArticletypeGroupTranslation findOptionallyLockByPK(BigInteger articletypeGroupTranslationnr, boolean writelock)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null)
			return null;
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		nl.zentator.bm.ArticletypeGroupTranslation lEntity = lEntityManager.find(nl.zentator.bm.ArticletypeGroupTranslation.class, articletypeGroupTranslationnr);
		// A write lock is requested only for a row that was found, so a missing key returns null
		// without locking.
		if (writelock && lEntity != null)
			lEntityManager.lock(lEntity, LockModeType.WRITE);
		return lEntity;
	}

	public static nl.zentator.bm.ArticletypeGroupTranslation findByPK(BigInteger articletypeGroupTranslationnr)
	{
		return findOptionallyLockByPK(articletypeGroupTranslationnr, false);
	}

	public static nl.zentator.bm.ArticletypeGroupTranslation findAndLockByPK(BigInteger articletypeGroupTranslationnr)
	{
		return findOptionallyLockByPK(articletypeGroupTranslationnr, true);
	}

	/**
	 * Loads the keys one by one in argument order and stops at the first missing key with
	 * IllegalArgumentException, discarding the rows loaded so far. An empty argument list returns
	 * an empty list.
	 */
	public static List<nl.zentator.bm.ArticletypeGroupTranslation> findByPKs(BigInteger... keys)
	{
		List<nl.zentator.bm.ArticletypeGroupTranslation> lList = GenericsUtil.newArrayList();
		for (BigInteger lKey : keys)
		{
			nl.zentator.bm.ArticletypeGroupTranslation lEntity = findByPK(lKey);
			if (lEntity == null)
				throw new IllegalArgumentException("ArticletypeGroupTranslation" + lKey + " not found");
			lList.add(lEntity);
		}
		return lList;
	}

	/**
	 * The int and long overloads convert with BigInteger.valueOf, so findByPK(7) and findByPK(7L)
	 * look up the same key.
	 */
	public static nl.zentator.bm.ArticletypeGroupTranslation findByPK(int articletypeGroupTranslationnr)
	{
		return findByPK(BigInteger.valueOf(articletypeGroupTranslationnr));
	}

	public static nl.zentator.bm.ArticletypeGroupTranslation findByPK(long articletypeGroupTranslationnr)
	{
		return findByPK(BigInteger.valueOf(articletypeGroupTranslationnr));
	}

	public static nl.zentator.bm.ArticletypeGroupTranslation findAndLockByPK(int articletypeGroupTranslationnr)
	{
		return findAndLockByPK(BigInteger.valueOf(articletypeGroupTranslationnr));
	}

	public static nl.zentator.bm.ArticletypeGroupTranslation findAndLockByPK(long articletypeGroupTranslationnr)
	{
		return findAndLockByPK(BigInteger.valueOf(articletypeGroupTranslationnr));
	}

	/**
	 * Same fail-fast loop as the BigInteger version, going through the long findByPK overload for
	 * each key.
	 */
	public static List<nl.zentator.bm.ArticletypeGroupTranslation> findByPKs(long... keys)
	{
		List<nl.zentator.bm.ArticletypeGroupTranslation> lList = GenericsUtil.newArrayList();
		for (long lKey : keys)
		{
			nl.zentator.bm.ArticletypeGroupTranslation lEntity = findByPK(lKey);
			if (lEntity == null)
				throw new IllegalArgumentException("ArticletypeGroupTranslation" + lKey + " not found");
			lList.add(lEntity);
		}
		return lList;
	}

	/**
	 * Unordered and unpaged: it passes null ordering and -1 for both limits.
	 */
	public static List<nl.zentator.bm.ArticletypeGroupTranslation> findAll()
	{
		return findAllOrderedBy(null);
	}

	/**
	 * Returns null when no EntityManager is found, otherwise a possibly empty list. A negative
	 * startPosition or maxResult leaves that limit unset.
	 */
	public static List<nl.zentator.bm.ArticletypeGroupTranslation> findSubsetOrderedBy(int startPosition, int maxResult, String orderedBy)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null)
			return null;
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));

		Query lQuery;
		// orderedBy is appended after "t." as raw JPQL, so it must name a field, optionally with a
		// direction. For example, "iLazylock desc" yields "select t from
		// ArticletypeGroupTranslation t order by t.iLazylock desc".
		lQuery = lEntityManager.createQuery("select t from ArticletypeGroupTranslation t" + (orderedBy == null ? "" : " order by t." + orderedBy) + "");
		if (startPosition >= 0)
			lQuery.setFirstResult(startPosition);
		if (maxResult >= 0)
			lQuery.setMaxResults(maxResult);
		@SuppressWarnings("unchecked")
		List<nl.zentator.bm.ArticletypeGroupTranslation> lList = lQuery.getResultList();
		return lList;
	}

	public static List<nl.zentator.bm.ArticletypeGroupTranslation> findAllOrderedBy(String orderedBy)
	{
		return findSubsetOrderedBy(-1, -1, orderedBy);
	}

	/**
	 * Looks up the key through a JPQL query instead of EntityManager.find, which findByPK uses.
	 * The result is whatever JpaUtil.getSingleResultOrNull returns for that query.
	 */
	public static nl.zentator.bm.ArticletypeGroupTranslation findByArticletypeGroupTranslationnr(BigInteger articletypeGroupTranslationnr)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null)
			return null;
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		Query lQuery = lEntityManager.createQuery("select t from ArticletypeGroupTranslation t where t.iArticletypeGroupTranslationnr=:ArticletypeGroupTranslationnr");

		lQuery.setParameter("ArticletypeGroupTranslationnr", articletypeGroupTranslationnr);

		return (nl.zentator.bm.ArticletypeGroupTranslation) JpaUtil.getSingleResultOrNull(lQuery);
	}

	/**
	 * Shared stateless instance, so callers need not create their own comparator.
	 */
	public static final Comparator<nl.zentator.bm.ArticletypeGroupTranslation> COMPARATOR_ARTICLETYPEGROUPTRANSLATIONNR = new ComparatorArticletypeGroupTranslationnr();

	public static class ComparatorArticletypeGroupTranslationnr
		implements Comparator<nl.zentator.bm.ArticletypeGroupTranslation>
	{
		@Override
		public int compare(nl.zentator.bm.ArticletypeGroupTranslation o1, nl.zentator.bm.ArticletypeGroupTranslation o2)
		{
			// Null keys sort first. For example, keys null, 3 and 1 sort as null, 1, 3, and two
			// null keys compare as 0. The arguments themselves must not be null.
			if (o1.iArticletypeGroupTranslationnr == null && o2.iArticletypeGroupTranslationnr != null)
				return -1;
			if (o1.iArticletypeGroupTranslationnr != null && o2.iArticletypeGroupTranslationnr == null)
				return 1;
			int lValue;

			if (o1.iArticletypeGroupTranslationnr == null)
				return 0;
			lValue = o1.iArticletypeGroupTranslationnr.compareTo(o2.iArticletypeGroupTranslationnr);
			if (lValue != 0)
				return lValue;

			return 0;
		}
	}

	/**
	 * Matches on the relation fields, so the group and language passed in are compared as entities
	 * in JPQL rather than as number values.
	 */
	public static nl.zentator.bm.ArticletypeGroupTranslation findByArticletypeGroupLanguage(nl.zentator.bm.ArticletypeGroup articletypeGroup, nl.zentator.bm.Language language)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null)
			return null;
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		Query lQuery = lEntityManager.createQuery("select t from ArticletypeGroupTranslation t where t.iArticletypeGroup=:ArticletypeGroup and t.iLanguage=:Language");

		lQuery.setParameter("ArticletypeGroup", articletypeGroup);
		lQuery.setParameter("Language", language);

		return (nl.zentator.bm.ArticletypeGroupTranslation) JpaUtil.getSingleResultOrNull(lQuery);
	}

	public static final Comparator<nl.zentator.bm.ArticletypeGroupTranslation> COMPARATOR_ARTICLETYPEGROUP_LANGUAGE = new ComparatorArticletypeGroup_Language();

	/**
	 * Orders by group, then by language, with a null relation sorting before a non-null one at
	 * each level. Non-null values are ordered by their own compareTo.
	 */
	public static class ComparatorArticletypeGroup_Language
		implements Comparator<nl.zentator.bm.ArticletypeGroupTranslation>
	{
		@Override
		public int compare(nl.zentator.bm.ArticletypeGroupTranslation o1, nl.zentator.bm.ArticletypeGroupTranslation o2)
		{
			if (o1.iArticletypeGroup == null && o2.iArticletypeGroup != null)
				return -1;
			if (o1.iArticletypeGroup != null && o2.iArticletypeGroup == null)
				return 1;
			int lValue;

			// When o1's group is null, o2's is null too at this point, since the mixed cases were
			// already returned, so 0 lets the language decide.
			lValue = (o1.iArticletypeGroup == null) ? 0 : o1.iArticletypeGroup.compareTo(o2.iArticletypeGroup);
			if (lValue != 0)
				return lValue;
			if (o1.iLanguage == null && o2.iLanguage != null)
				return -1;
			if (o1.iLanguage != null && o2.iLanguage == null)
				return 1;

			lValue = (o1.iLanguage == null) ? 0 : o1.iLanguage.compareTo(o2.iLanguage);
			if (lValue != 0)
				return lValue;

			return 0;
		}
	}

	/**
	 * Matches on the read-only mirror columns, so it finds rows by their stored numbers without
	 * loading the related entities.
	 */
	public static nl.zentator.bm.ArticletypeGroupTranslation findByArticletypeGroupnrLanguagenr(BigInteger articletypeGroupnr, BigInteger languagenr)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null)
			return null;
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		Query lQuery = lEntityManager.createQuery("select t from ArticletypeGroupTranslation t where t.iArticletypeGroupnr=:ArticletypeGroupnr and t.iLanguagenr=:Languagenr");

		lQuery.setParameter("ArticletypeGroupnr", articletypeGroupnr);
		lQuery.setParameter("Languagenr", languagenr);

		return (nl.zentator.bm.ArticletypeGroupTranslation) JpaUtil.getSingleResultOrNull(lQuery);
	}

	public static final Comparator<nl.zentator.bm.ArticletypeGroupTranslation> COMPARATOR_ARTICLETYPEGROUPNR_LANGUAGENR = new ComparatorArticletypeGroupnr_Languagenr();

	/**
	 * Same two-level ordering as ComparatorArticletypeGroup_Language, but on the mirror number
	 * fields. Rows not yet loaded from the database have both fields null and compare as equal.
	 */
	public static class ComparatorArticletypeGroupnr_Languagenr
		implements Comparator<nl.zentator.bm.ArticletypeGroupTranslation>
	{
		@Override
		public int compare(nl.zentator.bm.ArticletypeGroupTranslation o1, nl.zentator.bm.ArticletypeGroupTranslation o2)
		{
			if (o1.iArticletypeGroupnr == null && o2.iArticletypeGroupnr != null)
				return -1;
			if (o1.iArticletypeGroupnr != null && o2.iArticletypeGroupnr == null)
				return 1;
			int lValue;

			lValue = (o1.iArticletypeGroupnr == null) ? 0 : o1.iArticletypeGroupnr.compareTo(o2.iArticletypeGroupnr);
			if (lValue != 0)
				return lValue;
			if (o1.iLanguagenr == null && o2.iLanguagenr != null)
				return -1;
			if (o1.iLanguagenr != null && o2.iLanguagenr == null)
				return 1;

			lValue = (o1.iLanguagenr == null) ? 0 : o1.iLanguagenr.compareTo(o2.iLanguagenr);
			if (lValue != 0)
				return lValue;

			return 0;
		}
	}

	/**
	 * Two stored rows are equal when both have a key and a version and those two values match.
	 * Otherwise every persistent field is compared, including the relations and the Calendar
	 * timestamp.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		if (this == o)
			return true;
		if (!(o instanceof nl.zentator.bm.ArticletypeGroupTranslation))
			return false;
		nl.zentator.bm.ArticletypeGroupTranslation lOther = (nl.zentator.bm.ArticletypeGroupTranslation) o;
		boolean lEqual = true;

		// Optimalisation: compare using primary key and lazylock
		if (this.iArticletypeGroupTranslationnr != null
			&& lOther.iArticletypeGroupTranslationnr != null
			&& this.iLazylock != null
			&& lOther.iLazylock != null)
		{
			// Compare PK
			if (lEqual)
				lEqual &= ObjectUtil.equals(iArticletypeGroupTranslationnr, lOther.iArticletypeGroupTranslationnr);
			// Compare lazylock
			if (lEqual)
				lEqual &= ObjectUtil.equals(iLazylock, lOther.iLazylock);
		}
		else
		{
			// Fallback for objects missing a key or version, such as new unsaved instances. The
			// checks stop at the first mismatch because each step runs only while lEqual is still
			// true.
			if (lEqual)
				lEqual &= ObjectUtil.equals(iArticletypeGroupTranslationnr, lOther.iArticletypeGroupTranslationnr);
			if (lEqual)
				lEqual &= ObjectUtil.equals(iPromotextShort, lOther.iPromotextShort);
			if (lEqual)
				lEqual &= ObjectUtil.equals(iLazylock, lOther.iLazylock);
			if (lEqual)
				lEqual &= ObjectUtil.equals(iDwhmodified, lOther.iDwhmodified);
			if (lEqual)
				lEqual &= ObjectUtil.equals(iDwhby, lOther.iDwhby);

			if (lEqual)
				lEqual &= ObjectUtil.equals(iArticletypeGroup, lOther.iArticletypeGroup);
			if (lEqual)
				lEqual &= ObjectUtil.equals(iLanguage, lOther.iLanguage);
		}
		return lEqual;
	}

	/**
	 * Uses the same split as equals: only the key and version when both are set, otherwise all
	 * fields. Objects that equals treats as equal therefore take the same branch and hash alike.
	 */
	@Override
	public int hashCode()
	{
		int lHashCode = 23;
		if (this.iArticletypeGroupTranslationnr != null && this.iLazylock != null)
		{
			lHashCode = HashCodeUtil.hash(lHashCode, iArticletypeGroupTranslationnr);
			lHashCode = HashCodeUtil.hash(lHashCode, iLazylock);
		}
		else
		{
			lHashCode = HashCodeUtil.hash(lHashCode, iArticletypeGroupTranslationnr);
			lHashCode = HashCodeUtil.hash(lHashCode, iPromotextShort);
			lHashCode = HashCodeUtil.hash(lHashCode, iLazylock);
			lHashCode = HashCodeUtil.hash(lHashCode, iDwhmodified);
			lHashCode = HashCodeUtil.hash(lHashCode, iDwhby);
			lHashCode = HashCodeUtil.hash(lHashCode, iArticletypeGroup);
			lHashCode = HashCodeUtil.hash(lHashCode, iLanguage);
		}
		return lHashCode;
	}

	@Override
	public void rememberAtLoadTimeValues()
	{
	}

	/**
	 * Appends the key after the superclass text, for example
	 * "...&ArticletypeGroupTranslationnr=42", or "=null" for an unsaved row.
	 */
	@Override
	public String toString()
	{
		StringBuffer lStringBuffer = new StringBuffer();
		lStringBuffer.append(super.toString());
		lStringBuffer.append("&ArticletypeGroupTranslationnr=");
		lStringBuffer.append(getArticletypeGroupTranslationnr());
		return lStringBuffer.toString();
	}

	/**
	 * Looks up a label for id in the context of this class via the current Internationalization
	 * instance.
	 */
	public static String translate(String id)
	{
		return Internationalization.get().translate(nl.zentator.bm.ArticletypeGroupTranslation.class, id);
	}

	/**
	 * When nullable is false an asterisk is appended. For example, translate("language", false)
	 * gives the label followed by "*".
	 */
	public static String translate(String id, boolean nullable)
	{
		return Internationalization.get().translate(nl.zentator.bm.ArticletypeGroupTranslation.class, id) + (nullable ? "" : "*");
	}

	/**
	 * Same lookup with an explicit locale instead of the default used by the other overloads.
	 */
	public static String translate(String id, Locale locale)
	{
		return Internationalization.get().translate(nl.zentator.bm.ArticletypeGroupTranslation.class, id, locale);
	}
}
