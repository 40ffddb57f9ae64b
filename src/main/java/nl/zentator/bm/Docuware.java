/*
 * JPA entity for the docuware table that adds no behaviour of its own to its generated superclass;
 * it only provides the EclipseLink weaving hooks for cloning, creating instances and reading or
 * writing properties by name.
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

@Entity
@Table(name="docuware")
@SuppressWarnings("serial")
public class Docuware
    extends nl.zentator.bm.generated.Docuware
    implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
    static final long serialVersionUID=0L;

    static final String SOURCECODE_VERSION="$Revision: 1.3 $";

    static Logger log4j=Logger.getLogger(Docuware.class.getName());


    //  GENERATED METHODS  ////////////////////////////////////////////////////////////


    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Session, fetch group, listener and key fields are cleared so a clone is not bound to the
        // original's persistence context or identity.
        _persistence_listener=null;
        _persistence_fetchGroup=null;
        _persistence_session=null;
        _persistence_primaryKey=null;
        _persistence_cacheKey=null;

        return this;
    }


    public Object _persistence_new(PersistenceObject source)
    {
        // The source object is ignored; a plain new instance is returned.
        return new Docuware();
    }


    public Object _persistence_get(String property)
    {
        return super._persistence_get(property);
    }


    public void _persistence_set(String property,Object object)
    {
        super._persistence_set(property,object);
    }
}
