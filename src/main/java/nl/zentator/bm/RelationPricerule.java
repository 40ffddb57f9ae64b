/*
 * Gives a relation-level price rule a way to be attached to its owner, which must be a Relation,
 * and to describe itself for display as a translated label followed by that relation's own display
 * text.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * RelationPricerule.
 */
@Entity
@Table(name="relation_pricerule")
public class RelationPricerule
    extends nl.zentator.bm.generated.RelationPricerule
    implements Serializable, Pricerule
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
    static Logger log4j=Logger.getLogger(RelationPricerule.class.getName());

    //////////////////////////////////////////////////


    /**
     * setPriceruleOwner():
     */
    public void setPriceruleOwner(PriceruleOwner owner)
    {
        // The cast throws ClassCastException for any owner that is not a Relation, so only
        // relations can own this kind of rule.
        setRelation((nl.zentator.bm.Relation)owner);
    }

    @Override
	public String createStringForDisplay()
    {
        // Without a relation the result is the translated label plus one trailing space; with one,
        // the relation's translated label and display text follow.
        return translate("RelationPricerule") + " " +
            (getRelation() == null ? "" : Relation.translate("Relation") + " " + getRelation().createStringForDisplay());
    }
}
