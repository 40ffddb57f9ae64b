/*
 * Maps the superclass onto the "catsubscription" table as a JPA entity, adding only a serial
 * version, revision string and logger.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = "catsubscription")
public class Catsubscription extends nl.zentator.bm.generated.Catsubscription implements Serializable {
    /**
     * A fixed value keeps Java from computing one from the class shape.
     */
    static final long serialVersionUID = 0L;
    /** CVS revision. */
    static final String SOURCECODE_VERSION = "$Revision: 1.3 $";

    /**
     * One logger shared by all instances, looked up by fully qualified class name.
     */
    static Logger log4j = Logger.getLogger(Catsubscription.class.getName());

}
