/*
 * Extends the generated batchtype entity with fixed batchtype keys, lookups by description and a
 * bulk creator. Each key constant comes with an is-method that compares it with getBatchtypenr and
 * a static finder that loads that row through the inherited findByPK. allowedToAllocateFrom
 * combines nine of those checks. setDescription and setPricerulecode work together: until a
 * pricerulecode has been seen at load time, every description change also rewrites the code as the
 * description without spaces, in lower case. The description queries get their EntityManager from
 * EntityManagerFinder, and create uses one of them to skip descriptions that already exist.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "batchtype")
public class Batchtype extends nl.zentator.bm.generated.Batchtype implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0;
    static final String SOURCECODE_VERSION = "$Revision: 1.26 $";
    static Logger log4j = Logger.getLogger(Batchtype.class.getName());

    @Override
    public void postLoadHook() {
        super.postLoadHook();
        iPricerulecodeAtLoadtime = getPricerulecode();
    }

    /**
     * Load time value is the value at loadtime (readtime). This makes it possible to determine the original value of the
     * property after a change but before flush(). Will be null if the bean is new within the transaction.
     * @return the property value of pricerulecode in the database.
     */
    public String getPricerulecodeAtLoadtime() {
        return iPricerulecodeAtLoadtime;
    }

    /**
     * Transient for both JPA and Java serialization, so it is never written to the table and is
     * null again after deserialization. Only postLoadHook fills it, so a new instance, or one
     * loaded with a null code, keeps null here.
     */
    @Transient
    private transient String iPricerulecodeAtLoadtime = null;

    /**
     * Keys of fixed batchtype rows, each paired with an is-method and a static finder. The
     * is-methods call equals on the constant, so an entity whose batchtypenr is still null yields
     * false instead of throwing.
     */
    public static final BigInteger BATCHTYPENR_PLANO = BigInteger.valueOf(1);

    public boolean isPlano() {
        return BATCHTYPENR_PLANO.equals(getBatchtypenr());
    }

    /**
     * Delegates to the inherited findByPK with the fixed key; every finder below follows the same
     * pattern with its own constant.
     */
    public static Batchtype findPlano() {
        return Batchtype.findByPK(BATCHTYPENR_PLANO);
    }

    public static final BigInteger BATCHTYPENR_GEROLD = BigInteger.valueOf(2);

    public boolean isGerold() {
        return BATCHTYPENR_GEROLD.equals(getBatchtypenr());
    }

    public static Batchtype findGerold() {
        return Batchtype.findByPK(BATCHTYPENR_GEROLD);
    }

    public static final BigInteger BATCHTYPENR_INBEWERKING = BigInteger.valueOf(5);

    public boolean isInBewerking() {
        return BATCHTYPENR_INBEWERKING.equals(getBatchtypenr());
    }

    public static Batchtype findInBewerking() {
        return Batchtype.findByPK(BATCHTYPENR_INBEWERKING);
    }

    public static final BigInteger BATCHTYPENR_DOMEINVERSCHUIVING = BigInteger.valueOf(6);

    public boolean isDomeinVeschuiving() {
        return BATCHTYPENR_DOMEINVERSCHUIVING.equals(getBatchtypenr());
    }

    public static Batchtype findDomeinVeschuiving() {
        return Batchtype.findByPK(BATCHTYPENR_DOMEINVERSCHUIVING);
    }

    public static final BigInteger BATCHTYPENR_GEROLDRETOUR = BigInteger.valueOf(36811);

    public boolean isGeroldRetour() {
        return BATCHTYPENR_GEROLDRETOUR.equals(getBatchtypenr());
    }

    public static Batchtype finGeroldRetour() {
        return Batchtype.findByPK(BATCHTYPENR_GEROLDRETOUR);
    }

    public static final BigInteger BATCHTYPENR_WEGGEGOOID = BigInteger.valueOf(37110);

    public boolean isWeggegooid() {
        return BATCHTYPENR_WEGGEGOOID.equals(getBatchtypenr());
    }

    public static Batchtype findWeggegooid() {
        return Batchtype.findByPK(BATCHTYPENR_WEGGEGOOID);
    }

    public static final BigInteger BATCHTYPENR_AFGEKEURD = BigInteger.valueOf(39246);

    public boolean isAfgekeurd() {
        return BATCHTYPENR_AFGEKEURD.equals(getBatchtypenr());
    }

    public static Batchtype findAfgekeurd() {
        return Batchtype.findByPK(BATCHTYPENR_AFGEKEURD);
    }

    public static final BigInteger BATCHTYPENR_BLIKVANGER = BigInteger.valueOf(39543);

    public boolean isBlikvanger() {
        return BATCHTYPENR_BLIKVANGER.equals(getBatchtypenr());
    }

    public static Batchtype findBlikvanger() {
        return Batchtype.findByPK(BATCHTYPENR_BLIKVANGER);
    }

    public static final BigInteger BATCHTYPENR_GERESERVEERD = BigInteger.valueOf(36901);

    public boolean isGereserveerd() {
        return BATCHTYPENR_GERESERVEERD.equals(getBatchtypenr());
    }

    public static Batchtype findGereserveerd() {
        return Batchtype.findByPK(BATCHTYPENR_GERESERVEERD);
    }

    public static final BigInteger BATCHTYPENR_VOORBEELD = BigInteger.valueOf(41027);

    public boolean isVoorbeeld() {
        return BATCHTYPENR_VOORBEELD.equals(getBatchtypenr());
    }

    public static Batchtype findVoorbeeld() {
        return Batchtype.findByPK(BATCHTYPENR_VOORBEELD);
    }

    public static final BigInteger BATCHTYPENR_OPPLAKPOSTER = BigInteger.valueOf(41028);

    public boolean isOpplakposter() {
        return BATCHTYPENR_OPPLAKPOSTER.equals(getBatchtypenr());
    }

    public static Batchtype findOpplakposter() {
        return Batchtype.findByPK(BATCHTYPENR_OPPLAKPOSTER);
    }

    public static final BigInteger BATCHTYPENR_SHRINKWRAPPED = BigInteger.valueOf(42507);

    public boolean isShrinkwrapped() {
        return BATCHTYPENR_SHRINKWRAPPED.equals(getBatchtypenr());
    }

    public static Batchtype findShrinkwrapped() {
        return Batchtype.findByPK(BATCHTYPENR_SHRINKWRAPPED);
    }

    public static final BigInteger BATCHTYPENR_HAMELANDGROUP = BigInteger.valueOf(47394);

    public boolean isHamelandgroup() {
        return BATCHTYPENR_HAMELANDGROUP.equals(getBatchtypenr());
    }

    public static Batchtype findHamelandgroup() {
        return Batchtype.findByPK(BATCHTYPENR_HAMELANDGROUP);
    }

    public static final BigInteger BATCHTYPENR_NEXTPLANO = BigInteger.valueOf(51420);

    public boolean isNextPlano() {
        return BATCHTYPENR_NEXTPLANO.equals(getBatchtypenr());
    }

    public static Batchtype findNextPlano() {
        return Batchtype.findByPK(BATCHTYPENR_NEXTPLANO);
    }

    /**
     * Indicates if you are allowed to allocate from this batchtype. The value is hard coded here.
     * @return
     *   True if you are allowed to allocate from this batchtype.
     */
    boolean allowedToAllocateFrom() {
        // True for any batchtype outside the nine excluded here, including keys with no constant
        // in this class. For example, a batchtype with key 1 or 2 passes, while one with key 5
        // fails. A newly excluded type has to be added to this chain.
        return
            (
                !isInBewerking() &&
                !isBlikvanger() &&
                !isOpplakposter() &&
                !isVoorbeeld() &&
                !isAfgekeurd() &&
                !isWeggegooid() &&
                !isGereserveerd() &&
                !isHamelandgroup() &&
                !isNextPlano()
            )
        ;
    }

    @Override
    public void setDescription(String value) {
        // The code is derived from the description only while no pricerulecode was present at load
        // time, so renaming a stored row with a code leaves the code alone. A null description
        // never touches the code.
        if (
            (getPricerulecodeAtLoadtime() == null) &&
            (value != null)
        ) {
            // Spaces are stripped here and setPricerulecode lowercases the result, so the
            // description "Big Box 2" gives the code "bigbox2". The code is set before the
            // description itself.
            setPricerulecode(value.replace(" ", ""));
        }
        super.setDescription(value);
    }

    @Override
    public void setPricerulecode(String value) {
        // Every code is stored in lower case, including codes derived in setDescription; null
        // passes through unchanged.
        if (value != null) {
            value = value.toLowerCase();
        }
        super.setPricerulecode(value);
    }

    /**
     * Finds one batchtype by description.
     *
     * @param value
     *   Lookup a batchtype by this description.
     * @return
     *   The batchtype with the value as description; null if not found.
     */
    @SuppressWarnings("unchecked")
    public static Batchtype findByDescription(String value) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // Exact, case-sensitive match on the iDescription attribute.
        Query lQuery = lEntityManager.createQuery("select t from Batchtype t where t.iDescription=:description");
        lQuery.setParameter("description", value);
        List lList = lQuery.getResultList();
        // The query does not enforce unique descriptions; with several matches, the first row of
        // the unordered result is returned.
        if (lList.size() == 0) {
            return null;
        }
        return (Batchtype)lList.get(0);
    }

    /**
     * Finds one batchtype by description. The case is ignored.
     *
     * @param value
     *   Lookup a batchtype by this description.
     * @return
     *   The batchtype with the value as description; null if not found.
     */
    @SuppressWarnings("unchecked")
    public static Batchtype findByDescriptionIgnoreCase(String value) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Batchtype t where lower(t.iDescription)=:description");
        // Both sides are lowercased, so "ABC" finds "abc". Because toLowerCase is called on value
        // directly, value must not be null.
        lQuery.setParameter("description", value.toLowerCase());
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        return (Batchtype)lList.get(0);
    }

    /**
     * Finds the batchtype whose description starts with the value, ignoring case. Of all matches the one with the
     * shortest description is returned; for equal lengths the first one found wins.
     *
     * @param value
     *   Lookup a batchtype by this description.
     * @return
     *   The batchtype with the value as start of the description; null if not found.
     */
    @SuppressWarnings("unchecked")
    public static Batchtype findFirstLikeDescriptionIgnoreCase(String value) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery =
            lEntityManager.createQuery("select t from Batchtype t where lower(t.iDescription) like :description");
        // The appended % makes this a prefix match, so value "ab" matches "ab", "abc" and "abx1".
        lQuery.setParameter("description", value.toLowerCase() + "%");
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        // Sorting by description length picks the closest prefix match, so for matches "abcd" and
        // "ab1" the result is "ab1". Collections.sort is stable, so equal lengths keep the order
        // the query returned.
        Collections.sort(lList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Integer lLen1 = ((Batchtype)o1).getDescription().length();
                Integer lLen2 = ((Batchtype)o2).getDescription().length();
                return lLen1.compareTo(lLen2);
            }
        });
        return (Batchtype)lList.get(0);
    }

    /**
     * Shared, stateless instance for sorting lists of batchtypes.
     */
    public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

    public static class ComparatorDescription implements Comparator<Batchtype> {
        @Override
        public int compare(Batchtype o1, Batchtype o2) {
            // Case-sensitive natural String order, so "Z" sorts before "a"; both descriptions must
            // be non-null.
            return o1.getDescription().compareTo(o2.getDescription());
        }
    }

    /**
     * Ensures a batchtype exists for every number from "from" to "toAndIncluding" inclusive,
     * described as prefix plus number. Existing descriptions are left as they are, so rerunning
     * the same range adds nothing. New entities are only persisted, not flushed or committed, and
     * get their pricerulecode through setDescription. If from is greater than toAndIncluding, no
     * batchtypes are created but init and done are still called.
     */
    public static void create(
        String prefix,
        int from,
        int toAndIncluding,
        boolean lPadd,
        ProgressListener progressListener
    ) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // The listener is optional; when present, it gets init once, progress for each number and
        // done at the end.
        if (progressListener != null) {
            progressListener.init(from, toAndIncluding);
        }
        for (int nr = from; nr <= toAndIncluding; ++nr) {
            if (progressListener != null) {
                progressListener.progress(nr, null);
            }
            String lPaddedNr = "" + nr;
            if (lPadd) {
                // The pad width is the digit count of toAndIncluding, so a range ending at 120
                // pads each number to 3 characters with '0'.
                lPaddedNr = StringUtil.prepad(lPaddedNr, ("" + toAndIncluding).length(), '0');
            }
            String lDescription = prefix + lPaddedNr;
            // The lookup is exact and case-sensitive, so a description differing only in case
            // counts as new and is created.
            Batchtype lBatchtype = Batchtype.findByDescription(lDescription);
            if (lBatchtype == null) {
                lBatchtype = new Batchtype();
                lBatchtype.setDescription(lDescription);
                lEntityManager.persist(lBatchtype);
            }
        }
        if (progressListener != null) {
            progressListener.done();
        }
    }

    @Override
    public String toString() {
        // Appends the description to the inherited representation, after the separator
        // "&Description=".
        StringBuffer lStringBuffer = new StringBuffer();
        lStringBuffer.append(super.toString());
        lStringBuffer.append("&Description=");
        lStringBuffer.append(getDescription());
        return lStringBuffer.toString();
    }

    @Override
    public Object _persistence_post_clone() {
        // The inherited post-clone work runs first, and the same instance is returned to the
        // caller.
        super._persistence_post_clone();
        // A clone is a new, detached instance, so the persistence state is reset.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject object ) {
        // Factory used by the weaving; the argument is ignored and a fresh, empty instance is
        // returned.
        return new Batchtype();
    }

    @Override
    public Object _persistence_get(String name) {
        // Access by attribute name is left entirely to the generated superclass, as is
        // _persistence_set below.
        return super._persistence_get(name);
    }

    @Override
    public void _persistence_set(String name, Object value) {
        super._persistence_set(name, value);
    }

}
