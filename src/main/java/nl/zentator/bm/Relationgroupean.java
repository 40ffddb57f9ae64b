/*
 * Defines the JPA entity for table relationgroupean, adding EAN check-digit validation to the
 * setter and a lookup that takes the EAN as text. The setter turns the number into a string and
 * validates it as UPC-12 or EAN-13, depending on its length and leading digit. Only then does it
 * pass the value to the base setter. The clone and new-instance hooks follow the same EclipseLink
 * pattern as the other entities.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.barcode.EAN13Util;
import nl.knowledgeplaza.util.barcode.UPC12Util;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name = "relationgroupean")
public class Relationgroupean extends nl.zentator.bm.generated.Relationgroupean implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;
    static final String SOURCECODE_VERSION = "$Revision: 1.6 $";
    static Logger log4j = Logger.getLogger(Relationgroupean.class.getName());

    @Override
    public void setEan(BigDecimal value) {
        // Going through a string drops leading zeros, so a 13-digit code that begins with 0
        // arrives here as 12 characters.
        String lValue = (value == null ? null : ("" + value));
        // Padding restores the dropped zero, for example 123456789012 becomes 0123456789012.
        if (lValue != null && lValue.length() == 12) {
            lValue = "0" + lValue;
        }
        // Null, empty or exactly "0" skip validation entirely and are stored as given.
        if (lValue != null && lValue.length() > 0 && !"0".equals(lValue)) {
            // Any other length fails, for example an 11-digit number.
            if (lValue.length() != 13) {
                throw new IllegalArgumentException("EAN moet 13 tekens bevatten: " + lValue);
            } else if (lValue.startsWith("0")) {
                // A leading zero marks a UPC-12 code, so the check digit is validated on the
                // remaining 12 digits.
                if (!UPC12Util.validate(lValue.substring(1))) {
                    throw new IllegalArgumentException("UPC12: Check digit klopt niet: " + lValue);
                }
            } else {
                if (lValue.toLowerCase().endsWith("x")) {
                    lValue = lValue.substring(0, 12) + EAN13Util.determineCheckDigit(lValue.substring(0, 12));
                }
                // Thirteen digits without a leading zero are checked as EAN-13.
                if (!EAN13Util.validate(lValue)) {
                    throw new IllegalArgumentException("EAN13: Check digit klopt niet: " + lValue);
                }
            }
        }
        // This is reached only after every check above has passed; a thrown exception leaves the
        // stored EAN unchanged.
        super.setEan(value);
    }

    public static Relationgroupean findByEanRelationgroup(String ean, Relationgroup relationgroup) {
        // Blank or whitespace-only input returns null without running a lookup.
        if (StringUtil.isEmptyWhitespace(ean)) {
            return null;
        }
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException; valid
        // text goes to the BigDecimal overload.
        return Relationgroupean.findByEanRelationgroup(new BigDecimal(ean), relationgroup);
    }

    @Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        // Only the relationgroup holder is copied, so the clone does not share lazy-load state
        // with the original.
        if (_persistence_iRelationgroup_vh != null) {
            _persistence_iRelationgroup_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) _persistence_iRelationgroup_vh.clone();
        }
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;
        return this;
    }

    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject object) {
        // The passed object is unused, and the result is a new Relationgroupean.
        return new Relationgroupean();
    }

    @Override
    public Object _persistence_get(String name) {
        return super._persistence_get(name);
    }

    @Override
    public void _persistence_set(String name, Object value) {
        super._persistence_set(name, value);
    }
}
