/*
 * Maps the articletype table as a JPA entity and adds to its generated superclass the rules for
 * code, description and price-rule code, XML storage of a template Article, web visibility with a
 * group fallback, and static JPA lookups. postLoadHook records the price-rule code the row had
 * when loaded, and setDescription uses that snapshot to decide whether a new description also
 * seeds the price-rule code. setPricerulecode revalidates every price rule through PriceruleUtil
 * and rolls back on failure. The template Article is stored as XMLEncoder text and rebuilt with
 * XMLDecoder on each read, and both directions mark the instances unchanged for
 * EntityManagerChangeCount.
 */
package nl.zentator.bm;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.ExceptionListener;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.ExceptionUtil;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerChangeCount;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.services.PriceruleUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The EclipseLink weaving interfaces listed here are why the _persistence_ methods at the end of
 * the class are overridden.
 */
@Entity
@Table(name="articletype")
public class Articletype extends nl.zentator.bm.generated.Articletype implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0L;

    static final String SOURCECODE_VERSION = "$Revision: 1.20 $";
    /**
     * Shared by getTemplateArticle for decoder warnings and by the find methods for debug output.
     */
    static Logger log4j = Logger.getLogger(Articletype.class.getName());

    // Constants
    public static final String TRANSLATION_SUFFIX_WEBTEXT = "webtext";

    // Lifecycle
    @Override
    public void postLoadHook()
    {
        super.postLoadHook();
        // The snapshot must be taken after super.postLoadHook so it reflects the loaded value;
        // setDescription reads it to tell rows that already had a price-rule code from rows that
        // did not.
        iPricerulecodeAtLoadtime = getPricerulecode();
    }

    protected String getPricerulecodeAtLoadtime()
    {
        // Null both for instances never loaded and for loaded rows whose price-rule code was null;
        // the field is transient, so it is also null again after Java deserialization.
        return iPricerulecodeAtLoadtime;
    }

    @Transient
    transient private String  iPricerulecodeAtLoadtime = null;
    // Lifecycle

    // Final instances
    public static final String CODE_UNKNOWN     = "0--";
    /**
     * Every code here is three characters long, the minimum setCode accepts; the is-methods and
     * find-methods compare against these values.
     */
    public static final String CODE_JUMBO       = "1JU";
    public static final String CODE_MAXI        = "2MA";
    public static final String CODE_MEDIUM      = "3MD";
    public static final String CODE_MINI        = "4MI";
    public static final String CODE_MINIPRINT   = "5MP";
    public static final String CODE_MICRO       = "6MC";
    public static final String CODE_POSTCARD    = "7PC";
    public static final String CODE_GREETINGCARD= "8GC";
    public static final String CODE_WALLPAPER1  = "9W1";
    public static final String CODE_WALLPAPER2  = "9W2";
    public static final String CODE_WALLPAPER4  = "9W4";
    public static final String CODE_WALLPAPER8  = "9W8";
    public static final String CODE_ARTPRINT    = "AAP";
    // Final instances
    
    // Is methods
    public boolean isUnknown() { return CODE_UNKNOWN.equals(getCode()); }
    /**
     * The constant is the receiver of equals, so an entity with a null code yields false instead
     * of a NullPointerException.
     */
    public boolean isJumbo() { return CODE_JUMBO.equals(getCode()); }
    public boolean isMaxi() { return CODE_MAXI.equals(getCode()); }
    public boolean isMedium() { return CODE_MEDIUM.equals(getCode()); }
    public boolean isMini() { return CODE_MINI.equals(getCode()); }
    public boolean isMiniPrint() { return CODE_MINIPRINT.equals(getCode()); }
    public boolean isMicro() { return CODE_MICRO.equals(getCode()); }
    public boolean isPostcard() { return CODE_POSTCARD.equals(getCode()); }
    public boolean isGreetingcard() { return CODE_GREETINGCARD.equals(getCode()); }
    public boolean isWallpaper1() { return CODE_WALLPAPER1.equals(getCode()); }
    public boolean isWallpaper2() { return CODE_WALLPAPER2.equals(getCode()); }
    public boolean isWallpaper4() { return CODE_WALLPAPER4.equals(getCode()); }
    public boolean isWallpaper8() { return CODE_WALLPAPER8.equals(getCode()); }
    public boolean isArtprint() { return CODE_ARTPRINT.equals(getCode()); }
    // Is methods

    @Override
    public void setCode(String aValue)
    {
        // Null and empty values pass; a value of 1 or 2 characters is rejected with a translated
        // message before anything is stored.
        if ((aValue!=null) && (aValue.length()!=0) && (aValue.length()<3)) {
            throw new IllegalArgumentException(translate("CodeMustBe3"));
        }
        if (aValue!=null) {
            // Codes are stored upper-cased, so "1ju" is saved as "1JU" and then matches
            // CODE_JUMBO.
            aValue = aValue.toUpperCase();
        }
        super.setCode(aValue);
    }

    @Override
    public void setDescription(String aValue)
    {
        // Only when the row had no price-rule code at load time does the description overwrite it.
        // If setPricerulecode throws, super.setDescription is never reached, so the description
        // stays unchanged too.
        if ((getPricerulecodeAtLoadtime()==null) && (aValue!=null)) {
            setPricerulecode(aValue);
        }
        super.setDescription(aValue);
    }

    /**
     * Letters, digits and underscore; the value is lower-cased before filtering, so the upper-case
     * letters here never decide anything.
     */
    public static final String cAllowedPricecodeCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_";

    @Override
    public void setPricerulecode(String aValue)
    {
        if (aValue!=null) {
            // For example "MAXI" becomes "maxi" before it is filtered against
            // cAllowedPricecodeCharacters.
            aValue = aValue.toLowerCase();
        }

        // The old value is read before the assignment so it can be restored if validation fails.
        String lValue = super.getPricerulecode();
        // The new value is stored before validation on purpose, because validateAllPricerules
        // checks the rules against the current state, which has to include this change.
        super.setPricerulecode(StringUtil.filter(aValue,cAllowedPricecodeCharacters));

        try {
            // Validate pricerules, else undo
            PriceruleUtil.validateAllPricerules();
        } catch (PriceruleUtil.ValidationException exc) {
            // Rollback restores the previous code, so a failed call leaves the entity as it was;
            // the caller gets an IllegalArgumentException carrying the validation exception as its
            // cause.
            super.setPricerulecode(lValue);
            throw new IllegalArgumentException("Een prijsregel valideert niet meer: "+exc.getMessage(),exc);
        }
    }

    public void setTemplateArticle(Article aArticle)
    {
        // Clears the article type on the caller's own article, so the encoded XML does not hold
        // this Articletype; the caller's object stays modified after the call.
        aArticle.setArticletype(null);

        ByteArrayOutputStream lByteArrayOutputStream = new ByteArrayOutputStream();

        XMLEncoder lXMLEncoder = new XMLEncoder(lByteArrayOutputStream);

        // BigInteger and BigDecimal have no no-argument constructor, so they are written as a
        // constructor call with their string form, for example new BigDecimal("12.50"), which the
        // decoder turns back into the same value.
        PersistenceDelegate lStringConstructorPersistenceDelegate = new DefaultPersistenceDelegate() {
            @Override
            protected Expression instantiate(Object oldInstance, Encoder out) {
                return new Expression (oldInstance,
                        oldInstance.getClass(),
                        "new", // NOI18N
                        new Object[] {oldInstance.toString()});
            }
        };
        lXMLEncoder.setPersistenceDelegate(BigInteger.class,lStringConstructorPersistenceDelegate);
        lXMLEncoder.setPersistenceDelegate(BigDecimal.class,lStringConstructorPersistenceDelegate);

        DefaultPersistenceDelegate lArticlePersistenceDelegate = new DefaultPersistenceDelegate() {
            @Override
            public boolean mutatesTo(Object oldInstance, Object newInstance) {
                // Keep the instance created by the encoder from counting as a change
                if (newInstance != null) {
                    // The encoder creates fresh Article instances while it compares properties;
                    // the decision whether they can be reused is still left to the default
                    // mutatesTo.
                    Article lArticle = (Article) newInstance;
                    EntityManagerChangeCount.markAsUnchanged(lArticle);
                    lArticle.ignoreChanges();
                }
                return super.mutatesTo(oldInstance, newInstance);
            }
        };

        lXMLEncoder.setPersistenceDelegate(Article.class,  lArticlePersistenceDelegate);

        lXMLEncoder.writeObject(aArticle);
        // Closing flushes the remaining XML to the byte stream; without it the stored text would
        // be incomplete.
        lXMLEncoder.close();

        // The XML text is kept in the template XML property of this entity, so the template is
        // persisted with it.
        setTemplateArticleXml(lByteArrayOutputStream.toString());
    }

    // TODO Cache?
    public Article getTemplateArticle()
    {
        String lXml = getTemplateArticleXml();
        if (StringUtil.isEmpty(lXml)) {
            // Null or empty XML means no template was set.
            return null;
        }

        XMLDecoder lXMLDecoder = new XMLDecoder(
                                    new ByteArrayInputStream(lXml.getBytes()));

        lXMLDecoder.setExceptionListener(new ExceptionListener() {
            public void exceptionThrown(Exception aEXC) {
                // Decoder errors are logged and skipped rather than thrown, so a partly readable
                // XML can still yield an Article with some properties unset.
                log4j.warn("ignoring xml decoder error:"+ExceptionUtil.describe(aEXC));
            }
        });

        Article lArticle = (Article) lXMLDecoder.readObject();

        // The decoded article is a new, detached object on every call; marking it unchanged keeps
        // it from being counted as a change for the EntityManager.
        EntityManagerChangeCount.markAsUnchanged(lArticle);
        lArticle.ignoreChanges();

        return lArticle;
    }

    /**
     * An explicit opWeb on the article type wins; only when it is null does the group decide, and
     * without a group the result is false. For example opWeb null with a group whose opWeb is TRUE
     * gives true.
     */
    public boolean determineOpWeb() {
        boolean lOpWeb = false;
        if (getOpWeb()==null) {
            if (getArticletypegroup()==null) {
                lOpWeb = false;
            } else {
                lOpWeb = getArticletypegroup().determineOpWeb(); // Fall back
            }
        } else {
            lOpWeb = getOpWeb();
        }

        return lOpWeb;
    }
    
    // find queries
    public static List<Articletype> findByLikeDescription(String aDescription)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Articletype t where lower(t.iDescription) like :description");
        // Case-insensitive contains search: "Maxi" becomes "%maxi%". LIKE wildcards in the
        // argument are not escaped and act as wildcards.
        lQuery.setParameter("description", "%"+aDescription.toLowerCase()+"%");

        List lList = lQuery.getResultList();

        return lList;
    }

    // find queries
    public static Articletype findBestByDescription(String aDescription)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
        
        // Three steps from strict to loose: an exact match counts only when it is unique, then a
        // prefix match, then a contains match. These comparisons are case-sensitive, unlike
        // findByLikeDescription.
        Query lQuery = lEntityManager.createQuery("select t from Articletype t where t.iDescription=:description");
        lQuery.setParameter("description", aDescription);

        List lList = lQuery.getResultList();

        // Two rows with the same exact description fall through to the prefix query, which returns
        // both and takes the first.
        if (lList.size()==1) {
            return (Articletype) lList.get(0);
        }

         Query lQuery2 = lEntityManager.createQuery("select t from Articletype t where t.iDescription like :description");
        lQuery2.setParameter("description", aDescription+"%");

        List lList2 = lQuery2.getResultList();

        if (lList2.size()>=1) {
            // The queries have no ORDER BY, so which of several matches comes first is up to the
            // database.
            return (Articletype) lList2.get(0);
        }

         Query lQuery3 = lEntityManager.createQuery("select t from Articletype t where t.iDescription like :description");
        lQuery3.setParameter("description", "%"+aDescription+"%");

        List lList3 = lQuery3.getResultList();

        if (lList3.size()>=1) {
            return (Articletype) lList3.get(0);
        }

        // Null only when not even the contains query matches.
        return null;
    }
    // find queries

    // find methods
    public static Articletype findByCode(String aCode)
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
        
        Query lQuery = lEntityManager.createQuery("select t from Articletype t where t.iCode=:code");

        // Exact comparison with the given code; codes saved through setCode are upper-case.
        lQuery.setParameter("code", aCode);

        List lList = lQuery.getResultList();

        if (lList.size()==0) {
            return null; 
        }

        // If several rows share a code, the first row the database returns is used.
        return (Articletype) lList.get(0);
    }

    // find methods
    public static List<Articletype> findAllOrderedByCode()
    {
        // Takes the field name, not a column name, as the mapped attributes are iCode and
        // iDescription.
        return findAllOrderedBy("iCode");
    }

    public static List<Articletype> findAllOrderedByDescription()
    {
        return findAllOrderedBy("iDescription");
    }

    public static Articletype findUnknown()
    {
        return findByCode(CODE_UNKNOWN);
    }

    public static Articletype findJumbo()
    {
        return findByCode(CODE_JUMBO);
    }

    public static Articletype findMaxi()
    {
        return findByCode(CODE_MAXI);
    }

    public static Articletype findMedium()
    {
        return findByCode(CODE_MEDIUM);
    }

    public static Articletype findMini()
    {
        return findByCode(CODE_MINI);
    }

    public static Articletype findMiniPrint()
    {
        return findByCode(CODE_MINIPRINT);
    }

    public static Articletype findMicro()
    {
        return findByCode(CODE_MICRO);
    }

    public static Articletype findPostcard()
    {
        return findByCode(CODE_POSTCARD);
    }

    public static Articletype findGreetingcard()
    {
        return findByCode(CODE_GREETINGCARD);
    }

    public static Articletype findWallpaper1()
    {
        return findByCode(CODE_WALLPAPER1);
    }

    public static Articletype findWallpaper2()
    {
        return findByCode(CODE_WALLPAPER2);
    }

    public static Articletype findWallpaper4()
    {
        return findByCode(CODE_WALLPAPER4);
    }

    public static Articletype findWallpaper8()
    {
        return findByCode(CODE_WALLPAPER8);
    }

    public static Articletype findArtprint()
    {
        return findByCode(CODE_ARTPRINT);
    }

    // find methods
    public static class ComparatorDescription implements Comparator<Articletype> {
        public int compare(Articletype aEntity1, Articletype aEntity2) {
            // Null entities sort before non-null ones, and entities with a null description before
            // those with one; the rest compare by String.compareTo, which is case-sensitive.
            if ((aEntity1==null) && (aEntity2==null)) return 0;
            if ((aEntity1!=null) && (aEntity2==null)) return 1;
            if ((aEntity1==null) && (aEntity2!=null)) return -1;

            if ((aEntity1.getDescription()==null) && (aEntity2.getDescription()==null)) return 0;
            if ((aEntity1.getDescription()!=null) && (aEntity2.getDescription()==null)) return 1;
            if ((aEntity1.getDescription()==null) && (aEntity2.getDescription()!=null)) return -1;
            return aEntity1.getDescription().compareTo(aEntity2.getDescription());
        }
    }

    /**
     * The comparator holds no state, so this single instance can be shared.
     */
    public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

    @Override
    public String toString()
    {
        StringBuffer lStringBuffer = new StringBuffer();

        lStringBuffer.append(super.toString());
        
        lStringBuffer.append("&pricecode=");
        // Appended to the superclass output, for example "...&pricecode=maxi".
        lStringBuffer.append(getPricerulecode());

        return lStringBuffer.toString();
    }

    @Override
    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        if (_persistence_iArticletypegroup_vh != null) {
            // The lazy value holder for the article type group is cloned so the copy does not
            // share lazy-loading state with the original.
            _persistence_iArticletypegroup_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticletypegroup_vh.clone();
        }

        // Clears the per-instance EclipseLink state so the clone is not tied to the original's
        // change listener, fetch group, session, primary key or cache key.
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
        // Makes EclipseLink create this subclass rather than the generated superclass when it
        // needs a new instance.
        return new Articletype();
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
