/*
 * Manages relation categories: links relations to a category and finds categories by description.
 * Linking goes through Relation.add(this), which returns the new Rel2Relcat link or null; only
 * non-null links are persisted and handed back. Lookups use the EntityManager from
 * EntityManagerFinder, so one must be available when these methods run.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

/**
 * Relationcat
 */
@Entity
@Table(name="relationcat")
public class Relationcat
    extends nl.zentator.bm.generated.Relationcat
    implements Serializable
{
    /**
     * <BR>De serialVersionUID is nodig voor het serialiseren van de entiteit.
     */
    static final long serialVersionUID=0;


    //////////////////////////////////////////////////


    ///V @version
    static final String SOURCECODE_VERSION = "$Revision: 1.9 $";

    /**
     * static logger
     */
    static Logger log4j=Logger.getLogger(Relationcat.class.getName());

    //////////////////////////////////////////////////


    /**
     * add(), hier.
     */
    public List<Rel2Relcat> add(List<Relation> list)
    {
        // Collects only the links actually created, so the returned list can be shorter than the
        // input or empty.
        List<Rel2Relcat> lRel2Relcats=new ArrayList<Rel2Relcat>();
        for (Relation lRelation : list)
        {
            Rel2Relcat lRel2Relcat=add(lRelation);
            // A null result means Relation.add made no link, and nothing is added to the result.
            if (lRel2Relcat!=null)
            {
                lRel2Relcats.add(lRel2Relcat);
            }
        }

        return lRel2Relcats;
    }


    /**
     * add(), hier.
     */
    public Rel2Relcat add(Relation lRelation)
    {
        // The relation builds the link; this method only persists it when one comes back.
        Rel2Relcat lRel2Relcat=lRelation.add(this);
        if (lRel2Relcat!=null)
        {
            // Persisting needs a current EntityManager from EntityManagerFinder.
            EntityManagerFinder.find().persist(lRel2Relcat);
        }

        return lRel2Relcat;
    }
    

    /**
     * findByDescription()
     */
    public static Relationcat findByDescription(String description)
    {
        // Unlike a lookup that returns null when no EntityManager is found, this one uses the
        // manager directly.
        EntityManager lEntityManager=EntityManagerFinder.find();
        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
        }

        // The match is exact and case-sensitive on the description.
        Query lQuery=lEntityManager.createQuery("select t from Relationcat t where t.iDescription=:description");
        lQuery.setParameter("description",description);
        List lList=lQuery.getResultList();

        // No match gives null; with several matches the first one returned by the query is used.
        if (lList.size()==0)
        {
            return null;
        }

        return (Relationcat)lList.get(0);
    }


    /**
     * @return De gesorteerde lijst van Relationcat-s.
     */
    public static List<Relationcat> findAllOrderedByDescription()
    {
        // Passes the persistent field name iDescription to the inherited ordered finder.
        return findAllOrderedBy("iDescription");
    }
}
