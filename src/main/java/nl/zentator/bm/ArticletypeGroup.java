/*
 * Maps the articletype_group table as a JPA entity and adds web-visibility resolution, a set of
 * well-known groups identified by primary key, a description search, and EclipseLink clone and
 * factory hooks. determineOpWeb here is the fallback that Articletype.determineOpWeb uses when an
 * article type has no flag of its own. Each well-known group has an is-method that compares this
 * row's number with its constant and a static finder that loads the row through findByPK.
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
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name="articletype_group")
public class ArticletypeGroup extends nl.zentator.bm.generated.ArticletypeGroup implements Serializable,
        PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0L;

    static Logger log4j = Logger.getLogger(ArticletypeGroup.class.getName());

    // Constants
    public static final String TRANSLATION_SUFFIX_WEBTEXT = "webtext";

    // Final instances
    public boolean determineOpWeb()
    {
        // A null opWeb counts as false; unlike Articletype there is no further fallback.
        boolean lOpWeb = false;
        if (getOpWeb()==null) {
            lOpWeb = false;
        } else {
            lOpWeb = getOpWeb();
        }
        return lOpWeb;
    }

    /**
     * BigInteger.equals with the constant as receiver, so a null group number yields false.
     */
    public boolean isNext()    { return ARTICLETYPEGROUPNR_NEXT.equals(getArticletypegroupnr()); }

    public static ArticletypeGroup findNext()
    {
        // findByPK is inherited from the generated superclass; each finder here only supplies the
        // matching primary-key constant.
        return findByPK(ARTICLETYPEGROUPNR_NEXT);
    }

    /**
     * Primary-key values of the well-known group rows; the numbers are not consecutive, and 5 and
     * 6 have no constant.
     */
    private static final BigInteger ARTICLETYPEGROUPNR_NEXT      = BigInteger.valueOf(1L);

    public boolean isPoster()  { return ARTICLETYPEGROUPNR_POSTERS.equals(getArticletypegroupnr()); }

    public static ArticletypeGroup findPoster()
    {
        return findByPK(ARTICLETYPEGROUPNR_POSTERS);
    }

    private static final BigInteger ARTICLETYPEGROUPNR_POSTERS  = BigInteger.valueOf(2L);

    public boolean isSkin()    { return ARTICLETYPEGROUPNR_SKIN.equals(getArticletypegroupnr()); }

    public static ArticletypeGroup findSkin()
    {
        return findByPK(ARTICLETYPEGROUPNR_SKIN);
    }

    private static final BigInteger ARTICLETYPEGROUPNR_SKIN      = BigInteger.valueOf(3L);

    public boolean isArtprint(){ return ARTICLETYPEGROUPNR_ARTPRINT.equals(getArticletypegroupnr()); }

    public static ArticletypeGroup findArtprint()
    {
        return findByPK(ARTICLETYPEGROUPNR_ARTPRINT);
    }

    private static final BigInteger ARTICLETYPEGROUPNR_ARTPRINT = BigInteger.valueOf(4L);

    public boolean is3D()      { return ARTICLETYPEGROUPNR_3D.equals(getArticletypegroupnr()); }

    public static ArticletypeGroup find3D()
    {
        return findByPK(ARTICLETYPEGROUPNR_3D);
    }

    private static final BigInteger ARTICLETYPEGROUPNR_3D        = BigInteger.valueOf(7L);

    // find queries
    public static List<ArticletypeGroup> findByLikeDescription(String aDescription)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from ArticletypeGroup t where lower(t.iDescription) like :description");
        // Case-insensitive contains search without ordering; wildcards in the argument are not
        // escaped.
        lQuery.setParameter("description", "%"+aDescription.toLowerCase()+"%");

        List lList = lQuery.getResultList();

        return lList;
    }

    public static List<ArticletypeGroup> findAllOrderedByDescription()
    {
        // Passes the attribute name iDescription, not the column name.
        return findAllOrderedBy("iDescription");
    }

    @Override
    public String toString()
    {
        StringBuffer lStringBuffer = new StringBuffer();

        lStringBuffer.append(super.toString());
        lStringBuffer.append("&description=");
        // Adds the description to the superclass output, for example "...&description=Posters".
        lStringBuffer.append(getDescription());

        return lStringBuffer.toString();
    }

    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Unlike Articletype there is no lazy value holder to clone; only the per-instance
        // EclipseLink state is cleared.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;

        return this;
    }

    @Override
    public Object _persistence_new(PersistenceObject object)
    {
        // Makes EclipseLink instantiate this subclass rather than the generated superclass.
        return new ArticletypeGroup();
    }

    @Override
    public Object _persistence_get(String fieldName)
    {
        return super._persistence_get(fieldName);
    }

    @Override
    public void _persistence_set(String fieldName, Object value)
    {
        super._persistence_set(fieldName, value);
    }
}
