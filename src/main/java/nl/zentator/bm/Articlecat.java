package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
@Table(name = "articlecat")
public class Articlecat extends nl.zentator.bm.generated.Articlecat implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0;

    static final String SOURCECODE_VERSION = "$Revision: 1.12 $";

    /**
     * Class-specific Logger.
     */
    static Logger log4j = Logger.getLogger(Articlecat.class.getName());

    public static final BigInteger ARTICLECATNR_NEXTACTIVE = BigInteger.valueOf(50025);

    /**
     * Returns if this is a Zentator Articlecat.
     *
     * @return True if the category number is 1001.
     */
    public boolean isZentator() {
        boolean lResult = (this.getCategorynr().intValue() == 1001);
        return lResult;
    }

    /**
     * Add Articles to this Articlecat.
     *
     * @param pArticles Articles to add.
     * @return Created Article2Articlecat objects.
     */
    public List<Article2Articlecat> add(List<Article> pArticles) {
        List<Article2Articlecat> lResult = new ArrayList<Article2Articlecat>();
        for (Article lArticle : pArticles) {
            Article2Articlecat lArticle2Articlecat = add(lArticle);
            if (lArticle2Articlecat != null) {
                lResult.add(lArticle2Articlecat);
            }
        }
        return lResult;
    }

    /**
     * Add an Article to this Articlecat.
     *
     * @return Created Article2Articlecat object, null if none was created.
     */
    public Article2Articlecat add(Article pArticle) {
        Article2Articlecat lArticle2Articlecat = pArticle.add(this);
        if (lArticle2Articlecat != null) {
            EntityManager lEntityManager = EntityManagerFinder.find();
            lEntityManager.persist(lArticle2Articlecat);
        }
        return lArticle2Articlecat;
    }

    /**
     * Returns a Articlecat with the specified description or null.
     *
     * @param pDescription The description.
     * @return The Articlecat.
     */
    public static Articlecat findByDescription(String pDescription) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select t from Articlecat t where t.iDescription=:description");
        lQuery.setParameter("description", pDescription);
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        return (Articlecat)lList.get(0);
    }

    /**
     * Returns a Articlecat with the specified description or null.
     *
     * @param pDescription The description.
     * @return The Articlecat.
     */
    public static Articlecat findByDescriptionIgnoreCase(String pDescription) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Articlecat t where lower(t.iDescription)=:description");
        lQuery.setParameter("description", pDescription.toLowerCase());
        List lList = lQuery.getResultList();
        if (lList.size() == 0) {
            return null;
        }
        return (Articlecat)lList.get(0);
    }

    /**
     * Returns a list of all Articlecats that start with the description not caring case.
     *
     * The returned list is order from short description to long description.
     *
     * @param pDescription The description.
     * @return The list.
     */
    public static List<Articlecat> findByLikeDescriptionIgnoreCaseOrderedByLength(String pDescription) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Articlecat t where lower(t.iDescription) like :description");
        lQuery.setParameter("description", pDescription.toLowerCase() + "%");
        List lList = lQuery.getResultList();
        Collections.sort(
            lList,
            new Comparator()
            {

                @Override
                public int compare(Object pParm1, Object pParm2) {
                    Integer lLen1 = ((Articlecat)pParm1).getDescription().length();
                    Integer lLen2 = ((Articlecat)pParm2).getDescription().length();
                    return lLen1.compareTo(lLen2);
                }
            }
        );
        return lList;
    }

    /**
     * Returns a list of all Articlecats that start with the description not caring case, first match.
     *
     * The returned Articlecat is the first from a list order from short description to long description.
     *
     * @param pDescription The description.
     * @return The Articlecat or null.
     */
    public static Articlecat findFirstLikeDescriptionIgnoreCase(String pDescription) {
        List lList = findByLikeDescriptionIgnoreCaseOrderedByLength(pDescription);
        if (lList.size() == 0) {
            return null;
        }
        return (Articlecat)lList.get(0);
    }

    /**
     * Returns all Articlecats in the system ordered by description.
     *
     * @return All Articlecats.
     */
    public static List<Articlecat> findAllOrderedByDescription() {
        return findAllOrderedBy("iDescription");
    }

    /**
     * Returns Articlecats matching a string.
     *
     * @param pDescription A description, case is ignored.
     * @return All matching Articlecats.
     */
    public static List<Articlecat> findByLikeDescription(String pDescription) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Articlecat t where lower(t.iDescription) like :description");
        lQuery.setParameter("description", "%" + pDescription.toLowerCase() + "%");
        List lResult = lQuery.getResultList();

        return lResult;
    }

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();

        // Reset the weaving state on the clone.
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;

        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_new(PersistenceObject pMe) {
        return new Articlecat();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object _persistence_get(String pName) {
        return super._persistence_get(pName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void _persistence_set(String pName, Object pValue) {
        super._persistence_set(pName, pValue);
    }
}
