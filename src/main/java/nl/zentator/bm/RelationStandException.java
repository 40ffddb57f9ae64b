/*
 * Keeps an exception record's start version, end version and code consistent with one another, and
 * tests whether the record covers a given assignment. The start and end setters reject versions
 * from different stands or a start version greater than the end. Setting a start version that
 * lacks the current code clears the code, while setCode rejects a code the start version does not
 * have. replaces matches an assignment on the same stand, within the start-to-end range, with an
 * equal code.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.ObjectUtil;

import org.apache.log4j.Logger;

/**
 * RelationStandException
 */
@Entity
@Table(name="relation_stand_exception")
public class RelationStandException
    extends nl.zentator.bm.generated.RelationStandException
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
    static Logger log4j=Logger.getLogger(RelationStandException.class.getName());

    //////////////////////////////////////////////////


    /**
     * setStartStandversion(), hier.
     */
    @Override
    public void setStartStandversion(Standversion value)
    {
        // The checks run only when both ends are present, so a null value or a missing end is
        // accepted unchecked.
        if (value!=null && getEndStandversion()!=null)
        {
            if (!value.getStand().equals(getEndStandversion().getStand()))
            {
                throw new IllegalArgumentException(translate("MustBeSameStand"));
            }

            if (NumberUtil.greater(value.getVersion(),getEndStandversion().getVersion()))
            {
                throw new IllegalArgumentException(translate("StartMustBeBeforeEnd"));
            }
        }

        // A code the new start version does not have is cleared here instead of rejected.
        if (value!=null && getCode()!=null)
        {
            if (value.findStandassign(getCode())==null)
            {
                setCode(null);
            }
        }

        // The value is stored only after every check passes, so a rejected value leaves the old
        // start in place.
        super.setStartStandversion(value);
    }

    
    /**
     * setEndStandversion(), hier.
     */
    @Override
    public void setEndStandversion(Standversion value)
    {
        if (value!=null && getStartStandversion()!=null)
        {
            if (!value.getStand().equals(getStartStandversion().getStand()))
            {
                throw new IllegalArgumentException(translate("MustBeSameStand"));
            }

            // This mirrors the start setter's check from the other side.
            if (NumberUtil.greater(getStartStandversion().getVersion(),value.getVersion()))
            {
                throw new IllegalArgumentException(translate("StartMustBeBeforeEnd"));
            }
        }

        super.setEndStandversion(value);
    }

    
    /**
     * setCode(), hier.
     */
    @Override
    public void setCode(BigInteger value)
    {
        // A null code, or a missing start version, is accepted unchecked, and the end version is
        // never consulted.
        if (value!=null && getStartStandversion()!=null)
        {
            if (getStartStandversion().findStandassign(value)==null)
            {
                throw new IllegalArgumentException(translate("CodeMustExistInStartversion"));
            }
        }

        super.setCode(value);
    }

    
    /**
     * replaces(), hier.
     */
    public boolean replaces(Standassign standassign)
    {
        // Assumes both the start version and the assignment's version are set.
        if (!ObjectUtil.equals(getStartStandversion().getStand(),standassign.getStandversion().getStand()))
        {
            return false;
        }

        // A null end means no upper bound. For example, with start 2, no end and code 7, an
        // assignment at version 5 with code 7 matches, but one at version 1 does not.
        if (getStartStandversion().beforeOrEqual(standassign.getStandversion()) &&
            (getEndStandversion()==null || getEndStandversion().afterOrEqual(standassign.getStandversion())) &&
            getCode()!=null && getCode().equals(standassign.getCode()))
        {
            return true;
        }

        return false;
    }
}
