// Stand-in for the nl.knowledgeplaza library interface nl.knowledgeplaza.util.PropertyChangeProvider, written for
// this project: a bean that reports its property changes to java.beans listeners.
package nl.knowledgeplaza.util;

import java.beans.PropertyChangeListener;

public interface PropertyChangeProvider {
    void addPropertyChangeListener(PropertyChangeListener listener);

    void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
}
