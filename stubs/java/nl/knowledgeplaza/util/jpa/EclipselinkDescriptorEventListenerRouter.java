// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.EclipselinkDescriptorEventListenerRouter,
// written for this project: hands EclipseLink's descriptor events to the entity they are about.
package nl.knowledgeplaza.util.jpa;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.descriptors.DescriptorEventAdapter;
import org.eclipse.persistence.descriptors.DescriptorEventManager;

/**
 * Registered on the descriptor of every entity class; each event goes to the same-named method of the event's
 * source object when that is an {@link EclipselinkEntityEventListener}. Notes on EclipseLink 2.7:
 * preInsert (and preUpdate) fire while the unit of work computes its changes, before the change set and the insert
 * row are made from the object, so what the entity sets there is written. preUpdateWithChanges fires only for an
 * object with changes, just before its update row is built; EclipseLink then computes that object's change set
 * afresh (deferred change detection, ObjectChangeSet.shouldRecalculateAfterUpdateEvent), so what the entity sets
 * there is written too. A child descriptor also hands its events to its parent's listeners: an event is routed
 * once.
 */
public class EclipselinkDescriptorEventListenerRouter extends DescriptorEventAdapter {
    public interface EclipselinkEntityEventListener {
        boolean isOverriddenEvent(Vector<DescriptorEventManager> eventManagers);

        void postBuild();

        void postClone();

        void postRefresh();

        void preInsert();

        void aboutToInsert();

        void postInsert();

        void prePersist();

        void preUpdate();

        void preUpdateWithChanges();

        void aboutToUpdate();

        void postUpdate();

        void preWrite();

        void postWrite();

        void postMerge();

        void preDelete();

        void aboutToDelete();

        void postDelete();

        void preRemove();
    }

    private final Map<DescriptorEvent, Boolean> iRouted = Collections.synchronizedMap(new WeakHashMap<DescriptorEvent, Boolean>());

    /** The entity to tell, or null (not a listener, or this event was already routed). */
    private EclipselinkEntityEventListener target(DescriptorEvent event) {
        Object lSource = event.getSource();
        if (!(lSource instanceof EclipselinkEntityEventListener) || iRouted.put(event, Boolean.TRUE) != null) {
            return null;
        }
        return (EclipselinkEntityEventListener) lSource;
    }

    @Override
    public boolean isOverriddenEvent(DescriptorEvent event, List<DescriptorEventManager> eventManagers) {
        Object lSource = event.getSource();
        return lSource instanceof EclipselinkEntityEventListener
                && ((EclipselinkEntityEventListener) lSource).isOverriddenEvent(new Vector<DescriptorEventManager>(eventManagers));
    }

    @Override
    public void postBuild(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postBuild();
    }

    @Override
    public void postClone(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postClone();
    }

    @Override
    public void postRefresh(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postRefresh();
    }

    @Override
    public void preInsert(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.preInsert();
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.aboutToInsert();
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postInsert();
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.prePersist();
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.preUpdate();
    }

    @Override
    public void preUpdateWithChanges(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.preUpdateWithChanges();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.aboutToUpdate();
    }

    @Override
    public void postUpdate(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postUpdate();
    }

    @Override
    public void preWrite(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.preWrite();
    }

    @Override
    public void postWrite(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postWrite();
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postMerge();
    }

    @Override
    public void preDelete(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.preDelete();
    }

    @Override
    public void aboutToDelete(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.aboutToDelete();
    }

    @Override
    public void postDelete(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.postDelete();
    }

    @Override
    public void preRemove(DescriptorEvent event) {
        EclipselinkEntityEventListener l = target(event);
        if (l != null) l.preRemove();
    }
}
