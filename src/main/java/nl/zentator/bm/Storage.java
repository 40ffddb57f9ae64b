package nl.zentator.bm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="storage")
public class Storage extends nl.zentator.bm.generated.Storage implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    /** Generated serial version uid. */
    static final long serialVersionUID = 0L;

    static final String SOURCECODE_VERSION ="$Revision: 1.20 $";

    /**
     * Audit the log4j Object for this class.
     */
    @SuppressWarnings("hiding")
    static Logger log4j = Logger.getLogger(Storage.class.getName());

    // +++ BEGIN JPAEditor reserved section +++ DO NOT EDIT!
    // User data (user added fields, user added code):

    /**
     * remove all Article2Storage instances from the data store.
     */
    public void removeAllArticle2Storage() {
        List<Article2Storage> lArticle2Storages = getArticle2StoragesWhereIAmStorage();
        for (Article2Storage lArticle2Storage : new ArrayList<Article2Storage>(lArticle2Storages)) {
            lArticle2Storage.setArticle(null);
            lArticle2Storage.setStorage(null);
            EntityManagerFinder.find().remove(lArticle2Storage);
        }
    }

    /**
     * List all articles associated with this storage.
     */
    public List<Article> listArticles() {
        List lArticles = GenericsUtil.newArrayList();
        List<Article2Storage> lArticle2Storages = getArticle2StoragesWhereIAmStorage();
        for (Article2Storage lArticle2Storage : lArticle2Storages) {
            if (lArticle2Storage.getArticle()!=null)
                lArticles.add(lArticle2Storage.getArticle());
        }
        return lArticles;
    }

    public static final String ARTICLECSVWHEREIAMSTORAGE_PROPERTY_ID="articleCSVWhereIAmStorage";
    public static final Class ARTICLECSVWHEREIAMSTORAGE_PROPERTY_CLASS = String.class;

    /**
     * @return comma separated list of the numbers of all Article instances linked to this Storage.
     */
    public String getArticleCSVWhereIAmStorage() {
        StringBuilder lStringBuilder = new StringBuilder();
        List<Article2Storage> lMoreArticle2Storages = getArticle2StoragesWhereIAmStorage();
        for (Article2Storage lMoreArticle2Storage : lMoreArticle2Storages) {
            if (lMoreArticle2Storage.getArticle()!=null) {
                if (lStringBuilder.length()>0) lStringBuilder.append(",");
                lStringBuilder.append(lMoreArticle2Storage.getArticle().getArticlenr());
            }
        }
        return lStringBuilder.toString();
    }

    // END JPAEditor reserved section --- DO NOT EDIT!

    /**
     * Determine all Storage instances linked to an article with a batchtype, ordered by description.
     */
    public static List<Storage> findByArticleBatchtype(Article article, Batchtype batchtype) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select distinct s "+
                "  from Storage s "+
                "       inner join s.iArticle2StoragesWhereIAmStorage a2s "+
                " where a2s.iArticle = :article "+
                "   and s.iBatchtype = :batchtype "+
                " order by s.iDescription");
        lQuery.setParameter("article", article);
        lQuery.setParameter("batchtype", batchtype);
        return lQuery.getResultList();
    }

    /**
     * Determine the Storage instance by the predicate Description.
     */
    public static Storage findByDescription(String description) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select t from Storage t where t.iDescription=:description");
        lQuery.setParameter("description", description);
        List lList = lQuery.getResultList();
        if (lList.size()==0) return null;
        return (Storage) lList.get(0);
    }

    /**
     * Determine the Storage instance by the predicate Description, ignoring case.
     */
    public static Storage findByDescriptionIgnoreCase(String description) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) {
            log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        }
        Query lQuery = lEntityManager.createQuery("select t from Storage t where lower(t.iDescription)=:description");
        lQuery.setParameter("description", description.toLowerCase());
        List lList = lQuery.getResultList();
        if (lList.size()==0) return null;
        return (Storage) lList.get(0);
    }

    /**
     * Determine all Storage instances by a predicate 'like' Description.
     */
    public static List<Storage> findByLikeDescription(String description) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Storage t where lower(t.iDescription) like :description");
        lQuery.setParameter("description", "%"+description.toLowerCase()+"%");
        List lList = lQuery.getResultList();
        return lList;
    }

    /**
     * Get all Storage instances, ordered by description.
     */
    public static List<Storage> findAllOrderedByDescription() {
        return findAllOrderedBy("iDescription");
    }

    /**
     * Create any number of storages within a range,
     * with a common prefix and a number, optionally padded with leading zeroes.
     */
    public static void createStorage(String prefix, long fromNr, long toAndIncludingNr, Batchtype batchtype, boolean padd, ProgressListener progressListener) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (progressListener!=null) progressListener.init((int)fromNr, (int)toAndIncludingNr);
        for (long lNr=fromNr; lNr<=toAndIncludingNr; lNr++) {
            if (progressListener!=null) progressListener.progress((int)lNr, null);

            String paddedNr = ""+lNr;
            if (padd) {
                paddedNr = StringUtil.prepad(paddedNr, (""+toAndIncludingNr).length(), '0');
            }
            String lDescription = (prefix+paddedNr).trim();
            Storage lStorage = findByDescriptionIgnoreCase(lDescription);
            if (lStorage==null) {
                lStorage = new Storage();
                lStorage.setDescription(prefix+paddedNr);
                lStorage.setBatchtype(batchtype);
                lEntityManager.persist(lStorage);
            }
        }
        if (progressListener!=null) progressListener.done();
    }

    @Transient
    private transient volatile Description iSplittedDescription = null;

    public class Description {
        String prefix;
        int sequence;

        public int compareTo(Description o) {
            if (this.prefix.equals(o.prefix)) {
                if (this.sequence<o.sequence) return -1;
                else if (this.sequence>o.sequence) return 1;
                else return 0;
            } else {
                return this.prefix.compareTo(o.prefix);
            }
        }
    }

    /**
     * Return a description that has a specific postfix and sort on the prefix and sequence.
     */
    public Description splitDescription() {
        if (iSplittedDescription!=null) return iSplittedDescription;

        Description lDescription = new Description();
        lDescription.prefix = getDescription().toLowerCase();
        lDescription.sequence = 0;
        int lIdx = lDescription.prefix.indexOf("/");
        if (lIdx>0 && lIdx<lDescription.prefix.length()-1) {
            String lPrefix = lDescription.prefix.substring(0,lIdx);
            String lSequence = lDescription.prefix.substring(lIdx+1);
            if (StringUtil.isInteger(lSequence)) {
                lDescription.prefix = lPrefix;
                lDescription.sequence = Integer.parseInt(lSequence);
            }
        }

        iSplittedDescription = lDescription;
        return lDescription;
    }

    /**
     * Set the description and reset the cached split description.
     */
    @Override
    public void setDescription(String value) {
        iSplittedDescription = null;
        super.setDescription(value);
    }

    public static class ComparatorDescription implements Comparator<Storage> {
        public int compare(Storage o1, Storage o2) {
            return o1.getDescription().compareTo(o2.getDescription());
        }
    }
    public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

    public static class ComparatorDescriptionSmart implements Comparator<Storage> {
        public int compare(Storage o1, Storage o2) {
            return o1.splitDescription().compareTo(o2.splitDescription());
        }
    }
    public static final ComparatorDescriptionSmart COMPARATOR_DESCRIPTIONSMART = new ComparatorDescriptionSmart();


    /**
     * Return the string representation of this object.
     * @return the representation of the superclass followed by the Description of this object.
     */
    public String toString() {
        StringBuffer lStringBuffer = new StringBuffer();
        lStringBuffer.append(super.toString());
        lStringBuffer.append("&Description=");
        lStringBuffer.append(this.getDescription());
        return lStringBuffer.toString();
    }

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if(_persistence_iBatchtype_vh != null) {
            _persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface)_persistence_iBatchtype_vh.clone();
        }
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject o) {
        return new Storage();
    }

    @Override
    public Object _persistence_get(java.lang.String s) {
        return super._persistence_get(s);
    }

    @Override
    public void _persistence_set(java.lang.String s, java.lang.Object o) {
        super._persistence_set(s, o);
    }

}
