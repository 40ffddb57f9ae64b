package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CollectionUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * A representation of the model object '<em><b>Standmaterial</b></em>'.
 */
@Entity
@Table(name = "stand_material")
public class StandMaterial extends nl.zentator.bm.generated.StandMaterial
implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking 
{
	/** SerialVersionUID */
	static final long serialVersionUID = 0L;

	/** Version of the sourcecode */
	static final String SOURCECODE_VERSION = "$Revision: 1.4 $";

	/** Log4j logger */
	static Logger log4j = Logger.getLogger(StandMaterial.class.getName());
	

	/**
	 * Get all StandMaterial preset objects ordered on description.
	 * 
	 * @return A List of StandMaterial objects ordered on description.
	 */
	public static List<StandMaterial> findAllOrderedByDescription() {
		return findAllOrderedBy("iDescription");
	}

	
	/**
	 * Get all StandMaterial preset objects ordered on description plus the null values.
	 * 
	 * @return A List of StandMaterial objects ordered on description plus an empty object in it.
	 */
	public static List<StandMaterial> findAllPlusNullOrderedByDescription() {
		List<StandMaterial> lList = findAllOrderedByDescription();
		return (List<StandMaterial>) CollectionUtil.appendNull(lList);
	}
	
	
    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey =  null;
        _persistence_cacheKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(PersistenceObject object) {
        return new StandMaterial();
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
