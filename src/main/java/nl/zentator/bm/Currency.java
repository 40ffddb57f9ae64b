package nl.zentator.bm;

import java.io.Serializable;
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
@Table(name="currencytable")
@SuppressWarnings("serial")
public class Currency
    extends nl.zentator.bm.generated.Currency
    implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID=0L;

    static final String SOURCECODE_VERSION="$Revision: 1.8 $";

    static Logger log4j=Logger.getLogger(Currency.class.getName());


    public static final String ISO4271_EURO="EUR";


    //  CONSTRUCTOR  //////////////////////////////////////////////////////////////////


    public Currency()
    {
    }


    //  GETTERS  //////////////////////////////////////////////////////////////////////


    /**
    *   @return     true when this currency is the euro
    */
    public boolean isEuro()
    {
        // Requires a non-null code, or this throws NullPointerException; the match is exact and
        // case-sensitive, so "eur" is not the euro.
        return getIso4271code().equals(ISO4271_EURO);
    }


    //  CLASS METHODS  ////////////////////////////////////////////////////////////////


    /**
    *   @return         all persistent instances ordered by their description field
    */
    public static List<Currency> findAllOrderedByDescription()
    {
        // This is the mapped attribute name, not the column name, so renaming the field breaks
        // this call.
        return findAllOrderedBy("iDescription");
    }


    /**
    *   Find persistent instance by label
    *
    *   @param      label   the value to match within the label attribute of the objects to be found
    *   @return             the first persistent instance having a label that equals the label argument, or null
    */
    public static Currency findByLabel(String label)
    {
        EntityManager lEntityManager=EntityManagerFinder.find();
        // The guard skips building the message when debug logging is off.
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));

        Query lQuery=lEntityManager.createQuery("select t from Currency t where t.iLabel=:label");

        lQuery.setParameter("label",label);

        List lList=lQuery.getResultList();
        // Returns null when nothing matches; with several matches, which one comes first is
        // unspecified because the query has no ordering.
        if (lList.size()==0) return null;

        return (Currency)lList.get(0);
    }


    /**
    *   Find persistent instance by iso4271code
    *
    *   @param      code    the value to match within the iso4271code attribute of the objects to be found
    *   @return             the first persistent instance having a iso4271code that equals the code argument, or null
    */
    public static Currency findByIso4271code(String code)
    {
        EntityManager lEntityManager=EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));

        Query lQuery=lEntityManager.createQuery("select t from Currency t where t.iIso4271code=:code");

        lQuery.setParameter("code",code);

        List lList=lQuery.getResultList();
        // Returns null when nothing matches; with several matches, which one comes first is
        // unspecified because the query has no ordering.
        if (lList.size()==0) return null;

        return (Currency)lList.get(0);
    }


    /**
    *   @return     the currency euro
    */
    public static Currency findEuro()
    {
        // Null when no currency row has code "EUR".
        return findByIso4271code(ISO4271_EURO);
    }


    //  GENERATED METHODS  ////////////////////////////////////////////////////////////


    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Clear the weaving state copied from the source, so the clone shares no change listener,
        // fetch group, session or cached key with the original.
        _persistence_listener=null;
        _persistence_fetchGroup=null;
        _persistence_session=null;
        _persistence_primaryKey=null;
        _persistence_cacheKey=null;

        return this;
    }


    public Object _persistence_new(PersistenceObject source)
    {
        // Always an empty instance; nothing is copied from source.
        return new Currency();
    }


    public Object _persistence_get(String property)
    {
        return super._persistence_get(property);
    }


    public void _persistence_set(String property,Object object)
    {
        super._persistence_set(property,object);
    }
}
