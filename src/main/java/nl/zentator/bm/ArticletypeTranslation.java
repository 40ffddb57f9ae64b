/*
 * Maps the articletype_translation table as a JPA entity; all fields and behaviour come from the
 * generated superclass, and this class adds only a serialization id and a logger.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name="articletype_translation")

public class ArticletypeTranslation extends nl.zentator.bm.generated.ArticletypeTranslation implements Serializable
{
    static final long serialVersionUID = 0L;

    static Logger log4j = Logger.getLogger(ArticletypeTranslation.class.getName());
}
