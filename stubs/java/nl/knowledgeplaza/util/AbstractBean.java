// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.AbstractBean, written for this project:
// the property-change and vetoable-change plumbing under nl.zentator.bm.AbstractBean.
package nl.knowledgeplaza.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

/**
 * Setters call fireVetoableChange before and firePropertyChange after a change; both hand on to the protected
 * ...Actual methods, which subclasses override (a vetoing override throws an unchecked exception).
 * The listener list is transient and this class is no JPA type, so it is never mapped. A shallow copy
 * (Object.clone, as EclipseLink makes) shares it; events always carry the bean that fires them as source.
 */
public abstract class AbstractBean<T> implements PropertyChangeProvider, Serializable {
    private static final long serialVersionUID = 1L;

    private transient volatile PropertyChangeSupport iPropertyChangeSupport;

    private synchronized PropertyChangeSupport propertyChangeSupport() {
        if (iPropertyChangeSupport == null) {
            iPropertyChangeSupport = new PropertyChangeSupport(this);
        }
        return iPropertyChangeSupport;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport().addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport().addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport().removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport().removePropertyChangeListener(propertyName, listener);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        firePropertyChangeActual(propertyName, oldValue, newValue);
    }

    /** Notifies the listeners (java.beans rules: nothing when old and new are equal and not null). */
    protected void firePropertyChangeActual(String propertyName, Object oldValue, Object newValue) {
        PropertyChangeSupport lSupport = iPropertyChangeSupport;
        if (lSupport != null) {
            lSupport.firePropertyChange(new PropertyChangeEvent(this, propertyName, oldValue, newValue));
        }
    }

    public void fireVetoableChange(String propertyName, Object oldValue, Object newValue) {
        fireVetoableChangeActual(propertyName, oldValue, newValue);
    }

    /** No listener can veto here; subclasses override this to veto (by throwing). */
    protected void fireVetoableChangeActual(String propertyName, Object oldValue, Object newValue) {
    }
}
