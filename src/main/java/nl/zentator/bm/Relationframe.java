/*
 * Represents a relation frame that starts on the moment it is created and holds compositions per
 * stand area. The constructor applies defaults, which set the start date, and lookups find the
 * composition for a given stand area. Static finders return all frames sorted by description,
 * optionally followed by a null entry for use as an empty choice.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CollectionUtil;

import org.apache.log4j.Logger;

/**
 * Relationframe
 */
@Entity
@Table(name="relationframe")
public class Relationframe
    extends nl.zentator.bm.generated.Relationframe
    implements Serializable
{
    /**
     * <BR>De serialVersionUID is nodig voor het serialiseren van de entiteit.
     */
    static final long serialVersionUID=0;


    //////////////////////////////////////////////////


    ///V @version
    static final String SOURCECODE_VERSION = "$Revision: 1.6 $";

    /**
     * static logger
     */
    static Logger log4j=Logger.getLogger(Relationframe.class.getName());


    //////////////////////////////////////////////////


    /**
     * Constructor()
     */
    public Relationframe()
    {
        // Defaults are applied when the object is constructed, so a new frame has its start date
        // before any setter is called.
        applyDefaults();
    }


    /**
     * defaults(), hier.
     */
    @Override
    protected void defaults()
    {
        // The start date is the current date and time, set through the superclass setter.
        super.setStartdate(Calendar.getInstance());
    }


    /**
     * findRelationframeCompositionByStandarea()
     */
    public RelationframeComposition findRelationframeCompositionByStandarea(StandArea standarea)
    {
        // Linear scan over this frame's compositions; the first composition whose stand area
        // equals the argument wins.
        for (RelationframeComposition lRelationframeComposition : getRelationframeCompositionsWhereIAmRelationframe())
        {
            // Each composition must have a stand area, as equals is called on it; a null argument
            // simply matches nothing.
            if (lRelationframeComposition.getStandarea().equals(standarea))
            {
                return lRelationframeComposition;
            }
        }

        // Null means no composition of this frame uses the stand area.
        return null;
    }


    /**
     * @return De gesorteerde lijst van Relationframe-s.
     */
    public static List<Relationframe> findAllOrderedByDescription()
    {
        return findAllOrderedBy("iDescription");
    }


    /**
     * @return De gesorteerde lijst van <code>{null}+Relationframe-s</code>.
     */
    public static List<Relationframe> findAllPlusNullOrderedByDescription()
    {
        List<Relationframe> lList=findAllOrderedByDescription();
        // The list is widened to a raw List so the result of appendNull fits the declared return
        // type; the null entry comes after the sorted frames.
        return (List)CollectionUtil.appendNull(lList);
    }
}
