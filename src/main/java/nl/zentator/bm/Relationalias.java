package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Relationalias
 */
@Entity
@Table(name="relationalias")
public class Relationalias
    extends nl.zentator.bm.generated.Relationalias
    implements Serializable
{
    /**
     * <BR>De serialVersionUID is nodig voor het serialiseren van de entiteit.
     */
    static final long serialVersionUID=0;


    //////////////////////////////////////////////////


    ///V @version
    static final String SOURCECODE_VERSION = "$Revision: 1.1 $";

    /**
     * static logger
     */
    static Logger log4j=Logger.getLogger(Relationalias.class.getName());

    //////////////////////////////////////////////////

}
