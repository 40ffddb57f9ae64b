package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * RelationInventoryorder
 */
@Entity
@Table(name="relation_inventoryorder")
public class RelationInventoryorder
    extends nl.zentator.bm.generated.RelationInventoryorder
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
    static Logger log4j=Logger.getLogger(RelationInventoryorder.class.getName());

    //////////////////////////////////////////////////

}
