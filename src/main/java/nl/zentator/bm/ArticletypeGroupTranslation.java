/*
 * Maps the articletype_group_translation table as a JPA entity; all fields and behaviour come from
 * the generated superclass, and this class adds only a serialization id and a logger.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name="articletype_group_translation")

public class ArticletypeGroupTranslation extends nl.zentator.bm.generated.ArticletypeGroupTranslation implements Serializable
{
    static final long serialVersionUID = 0L;

    static Logger log4j = Logger.getLogger(ArticletypeGroupTranslation.class.getName());
}
