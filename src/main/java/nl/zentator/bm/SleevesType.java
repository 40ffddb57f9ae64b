/*
 * Maps the sleeves_type table to an entity that takes its state from the generated SleevesType
 * superclass and adds EclipseLink weaving hooks. The clone hook runs the superclass hook first and
 * then detaches the copy from per-instance tracking state, while attribute reads and writes go to
 * the superclass unchanged.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * A representation of the model object '<em><b>Sleeves Type</b></em>'.
 */
@Entity
@Table(name = "sleeves_type")
public class SleevesType extends nl.zentator.bm.generated.SleevesType
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
	/** SerialVersionUID */
	static final long serialVersionUID = 0L;

	/** Version of the sourcecode */
	static final String SOURCECODE_VERSION = "$Revision: 1.1 $";

	/** Log4j logger */
	static Logger log4j = Logger.getLogger(SleevesType.class.getName());
	
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // Clearing these after the superclass copy keeps the clone from sharing the original's
        // change listener, fetch group, session and cached keys.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey =  null;
        _persistence_cacheKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        // Builds this subclass rather than the generated parent, so new instances keep the entity
        // type; the argument is not used.
        return new SleevesType();
    }
    
    @Override
    public Object _persistence_get(String attribute) {
        return super._persistence_get(attribute);
    }
    
    @Override
    public void _persistence_set(String attribute, Object value) {
        super._persistence_set(attribute, value);
    }	
}
