/*
 * Maps the stand_type table to an entity built on the generated StandType superclass, adding a
 * sorted lookup and EclipseLink weaving hooks, including lazy loading. The clone hook copies the
 * superclass state, gives the copy its own value holder for the iSleevestype relation, and then
 * clears per-instance tracking fields. Attribute get and set go straight to the superclass.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * A representation of the model object '<em><b>Stand Type</b></em>'.
 */
@Entity
@Table(name = "stand_type")
public class StandType extends nl.zentator.bm.generated.StandType
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	/** SerialVersionUID */
	static final long serialVersionUID = 0L;

	/** Version of the sourcecode */
	static final String SOURCECODE_VERSION = "$Revision: 1.1 $";

	/** Log4j logger */
	static Logger log4j = Logger.getLogger(StandType.class.getName());
	
	/**
	 * Get all StandType preset objects ordered on description.
	 * @return A List of StandType objects ordered on description.
	 */
	public static List<StandType> findAllOrderedByDescription() {
		// The attribute name is passed as a literal to the inherited finder, so it must be kept in
		// step with the description attribute if that is renamed.
		return findAllOrderedBy("iDescription");
	}
	
	
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // The holder is cloned so that loading the relation on the copy leaves the original's
        // holder alone; when it is null there is no holder yet and nothing is copied.
        if (_persistence_iSleevestype_vh != null) {
            _persistence_iSleevestype_vh = (WeavedAttributeValueHolderInterface) _persistence_iSleevestype_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey =  null;
        _persistence_cacheKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        // Returns this subclass, not the generated parent; the argument is not used.
        return new StandType();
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
