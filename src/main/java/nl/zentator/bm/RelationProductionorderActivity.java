/*
 * Links a relation to a production-order activity over a date range, and keeps each change
 * consistent with the relation's own checks. Every setter follows the same pattern: remember the
 * current value, store the new one, ask the linked relation to validate all its activity links,
 * and on any RuntimeException put the old value back before rethrowing. A rejected change
 * therefore leaves the entity as it was. intersectsWith compares two such links by their stored
 * date ranges.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;

import org.apache.log4j.Logger;

/**
 * RelationProductionorderActivity
 */
@Entity
@Table(name="relation_productionorder_activity")
public class RelationProductionorderActivity
    extends nl.zentator.bm.generated.RelationProductionorderActivity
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
    static Logger log4j=Logger.getLogger(RelationProductionorderActivity.class.getName());

    //////////////////////////////////////////////////


    /**
     * setStartdate(), hier.
     */
    @Override
    public void setStartdate(Calendar value)
    {
        // The previous value is kept so that a failed validation can restore it.
        Calendar lValue = super.getStartdate();
        try
        {
            // Dates are stored with their time part cleared, so ranges are compared by day; null
            // is stored as is.
            super.setStartdate(value == null ? value : CalendarUtil.clearTime(value));
            Relation lRelation = getRelation();
            if (lRelation != null)
            {
                // Validation runs after the new value is in place, so the relation sees the state
                // being proposed.
                lRelation.validateRelationProductionorderActivity();
            }
        }
        catch (RuntimeException e)
        {
            // Restores the earlier date before rethrowing, so a rejected date never stays on the
            // entity.
            super.setStartdate(lValue);
            throw e;
        }
    }

    
    /**
     * setEnddate(), hier.
     */
    @Override
    public void setEnddate(Calendar value)
    {
        Calendar lValue = super.getEnddate();
        try
        {
            super.setEnddate(value == null ? value : CalendarUtil.clearTime(value));
            Relation lRelation = getRelation();
            if (lRelation != null)
            {
                lRelation.validateRelationProductionorderActivity();
            }
        }
        catch (RuntimeException e)
        {
            super.setEnddate(lValue);
            throw e;
        }
    }

    
    /**
     * setRelation(), hier.
     */
    @Override
    public void setRelation(Relation value)
    {
        Relation lValue = super.getRelation();
        try
        {
            super.setRelation(value);
            // Only the new relation is validated; the relation that was linked before is not asked
            // to re-check itself.
            if (value != null)
            {
            	value.validateRelationProductionorderActivity();
            }
        }
        catch (RuntimeException e)
        {
            // On failure the link goes back to the former relation, which may be null.
            super.setRelation(lValue);
            throw e;
        }
    }

    
    /**
     * setProductionorderActivity(), hier.
     */
    @Override
    public void setProductionorderActivity(ProductionorderActivity value)
    {
        ProductionorderActivity lValue = super.getProductionorderActivity();
        try
        {
            super.setProductionorderActivity(value);
            // Changing the activity affects the relation's set of links, so that relation is
            // re-validated when one is present.
            Relation lRelation = getRelation();
            if (lRelation != null)
            {
                lRelation.validateRelationProductionorderActivity();
            }
        }
        catch (RuntimeException e)
        {
            super.setProductionorderActivity(lValue);
            throw e;
        }
    }


    /**
     * Geeft aan of deze ProductionorderActivity en de gegeven ProductionorderActivity in de tijd overlappen
     * @param relationProductionorderActivity
     */
    public boolean intersectsWith(RelationProductionorderActivity relationProductionorderActivity)
    {
    	// Overlap is decided by CalendarUtil on the day-cleared start and end dates of both links;
    	// the argument must not be null.
    	boolean lIntersects = CalendarUtil.intersects(getStartdate(), getEnddate(), relationProductionorderActivity.getStartdate(), relationProductionorderActivity.getEnddate()); 
    	return lIntersects;
    }
}
