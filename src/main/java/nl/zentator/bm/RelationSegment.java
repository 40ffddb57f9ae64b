/*
 * Looks up relation segments whose description contains a given text, ignoring case, through the
 * current EntityManager found by EntityManagerFinder.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

/**
 * RelationSegment
 */
@Entity
@Table(name="relation_segment")
public class RelationSegment
    extends nl.zentator.bm.generated.RelationSegment
    implements Serializable
{
    /**
     * <BR>De serialVersionUID is nodig voor het serialiseren van de entiteit.
     */
    static final long serialVersionUID=0;


    //////////////////////////////////////////////////


    /**
     * static logger
     */
    static Logger log4j=Logger.getLogger(RelationSegment.class.getName());

    //////////////////////////////////////////////////


    /**
     * findAllByLikeDescription()
     */
    public static List<RelationSegment> findAllByLikeDescription(String description)
    {
        EntityManager lEntityManager=EntityManagerFinder.find();
        if (lEntityManager==null)
        {
            // With no EntityManager available the caller gets null, not an empty list, and must
            // check for it.
            return null;
        }

        if (log4j.isDebugEnabled())
        {
            log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
        }

        // Both sides are lowercased, so matching ignores case: "Red" becomes the pattern "%red%"
        // and matches "Deep red" or "REDS".
        Query lQuery=lEntityManager.createQuery("select t from RelationSegment t where lower(t.iDescription) like :description");
        // A null description throws NullPointerException here; any % or _ in the text keeps its
        // LIKE wildcard meaning.
        lQuery.setParameter("description","%"+description.toLowerCase()+"%");
        List lList=lQuery.getResultList();

        return lList;
    }
}
