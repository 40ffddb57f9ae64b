/*
 * Maps the address table as a JPA entity and adds address rules and text formatting over the
 * superclass accessors. Each address carries a yes/no flag and a default flag for each of four
 * uses, and Type picks the pair that isType and isTypeDefault read. preSaveHook uses them to
 * check, before saving, that a default use is also a real use and that no two addresses of one
 * relation are default for the same use. The label and text builders turn street, zip, city and
 * country into display strings.
 */
package nl.zentator.bm;

@javax.persistence.Entity
@javax.persistence.Table(name="address")
public class Address extends nl.zentator.bm.generated.Address implements java.io.Serializable, org.eclipse.persistence.internal.weaving.PersistenceWeaved, org.eclipse.persistence.internal.descriptors.PersistenceObject, org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups, org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy, org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking {
    static final long serialVersionUID = 0l;
    static final String SOURCECODE_VERSION = "$Revision: 1.13 $";

    static org.apache.log4j.Logger log4j = org.apache.log4j.Logger.getLogger(Address.class.getName());

    @Override
    public void preSaveHook() {
        super.preSaveHook();
        // A default flag without its matching use flag is rejected. For example, isbillingdefault
        // true with isbilling false or null throws with the translated "cannotBeDefault" message.
        if(isTypeDefault(Type.VISITING)) if(!isType(Type.VISITING)) throw new IllegalStateException(translate("cannotBeDefault"));
        if(isTypeDefault(Type.BILLING)) if(!isType(Type.BILLING)) throw new IllegalStateException(translate("cannotBeDefault"));
        if(isTypeDefault(Type.DELIVERY)) if(!isType(Type.DELIVERY)) throw new IllegalStateException(translate("cannotBeDefault"));
        if(isTypeDefault(Type.BUYORDER)) if(!isType(Type.BUYORDER)) throw new IllegalStateException(translate("cannotBeDefault"));
        // With no relation there are no sibling addresses, so the duplicate check is skipped.
        if(getRelation()!=null) {
            for(Address lAddress:getRelation().getAddressesWhereIAmRelation()) {
                // The relation's address list may hold this address too, so the comparison skips
                // it. Otherwise a default address would clash with itself.
                if(!this.equals(lAddress)) {
                    // If this address and a sibling are both default for delivery, the translated
                    // "duplicateDefault" message is thrown, so each relation has at most one
                    // default per use.
                    if(isTypeDefault(Type.VISITING)) if(lAddress.isTypeDefault(Type.VISITING)) throw new IllegalStateException(translate("duplicateDefault"));
                    if(isTypeDefault(Type.BILLING)) if(lAddress.isTypeDefault(Type.BILLING)) throw new IllegalStateException(translate("duplicateDefault"));
                    if(isTypeDefault(Type.DELIVERY)) if(lAddress.isTypeDefault(Type.DELIVERY)) throw new IllegalStateException(translate("duplicateDefault"));
                    if(isTypeDefault(Type.BUYORDER)) if(lAddress.isTypeDefault(Type.BUYORDER)) throw new IllegalStateException(translate("duplicateDefault"));
                }
            }
        }
    }
    
    /**
     * Selects which of the four flag pairs isType and isTypeDefault examine.
     */
    public enum Type {
        VISITING,
        BILLING,
        DELIVERY,
        BUYORDER,
    }
    
    /**
     * A null flag counts as false. For example, getIsbilling() returning null makes
     * isType(BILLING) false.
     */
    public boolean isType(Type type) {
        if(getIsvisiting()!=null&&getIsvisiting()&&type==Type.VISITING) return true;
        if(getIsbilling()!=null&&getIsbilling()&&type==Type.BILLING) return true;
        if(getIsdelivery()!=null&&getIsdelivery()&&type==Type.DELIVERY) return true;
        if(getIsbuyorder()!=null&&getIsbuyorder()&&type==Type.BUYORDER) return true;
        return false;
    }
    
    /**
     * Same null-as-false rule as isType, applied to the default flags.
     */
    public boolean isTypeDefault(Type type) {
        if(getIsvisitingdefault()!=null&&getIsvisitingdefault()&&type==Type.VISITING) return true;
        if(getIsbillingdefault()!=null&&getIsbillingdefault()&&type==Type.BILLING) return true;
        if(getIsdeliverydefault()!=null&&getIsdeliverydefault()&&type==Type.DELIVERY) return true;
        if(getIsbuyorderdefault()!=null&&getIsbuyorderdefault()&&type==Type.BUYORDER) return true;
        return false;
    }
    
    /**
     * Each non-empty part ends in "\n", and a " / " separator goes before every part after the
     * first. With street S, zip Z, city C and a country with code CC and description D, the result
     * is "S\n / CCZ\n / C\n / D\n". If every part is missing, the result is "".
     */
    public String createAdressingLabel() {
        StringBuilder lStringBuilder = new StringBuilder();
        if(getStreet()!=null&&getStreet().length()>0) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append(getStreet() + "\n");
        }
        if(getZip()!=null&&getZip().length()>0) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            // The zip is prefixed with the country code, or with nothing when there is no country.
            lStringBuilder.append((getCountrycode()==null?"":getCountrycode().getCountrycode()) + getZip() + "\n");
        }
        if(getCity()!=null&&getCity().length()>0) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append(getCity() + "\n");
        }
        if(getCountrycode()!=null) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append(getCountrycode().getDescription() + "\n");
        }
        return lStringBuilder.toString();
    }
    
    /**
     * Uses the same parts and separators as createAdressingLabel, in the order country
     * description, city, street, zip.
     */
    public String createAdressingLabelInv() {
        StringBuilder lStringBuilder = new StringBuilder();
        if(getCountrycode()!=null) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append(getCountrycode().getDescription() + "\n");
        }
        if(getCity()!=null&&getCity().length()>0) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append(getCity() + "\n");
        }
        if(getStreet()!=null&&getStreet().length()>0) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append(getStreet() + "\n");
        }
        if(getZip()!=null&&getZip().length()>0) {
            if(lStringBuilder.length()>0) lStringBuilder.append(" / ");
            lStringBuilder.append((getCountrycode()==null?"":getCountrycode().getCountrycode()) + getZip() + "\n");
        }
        return lStringBuilder.toString();
    }
    
    /**
     * Returns the address name if it is non-empty, otherwise the relation's name, otherwise "".
     */
    public String determineName() {
        return getAddressname()!=null&&getAddressname().length()>0?getAddressname():getRelation()==null?"":getRelation().getName();
    }
    
    /**
     * Builds up to four newline-separated lines: the name, the street, zip and city separated by a
     * space, and the country description. When there is neither an address name nor a relation,
     * the name part is "" with no newline, so the text starts at the street.
     */
    public String createAddressText() {
        return
            (getAddressname()!=null&&getAddressname().length()>0?getAddressname()+"\n":getRelation()==null?"":getRelation().getName()+"\n")+
            getStreet()+"\n"+
            getZip()+" "+getCity()+"\n"+
            (getCountrycode()==null?"":getCountrycode().getDescription())
        ;
    }
    
    /**
     * Passes the attribute name "iCity" to the inherited findAllOrderedBy.
     */
    static public java.util.List<Address> findAllOrderedByCity() { return findAllOrderedBy("iCity"); }

/**
 * Like the other entities' clone hooks, it gives the copy its own clones of the relation and
 * country code holders and clears the per-instance session, listener, fetch group and keys.
 */
@Override
    public Object _persistence_post_clone() {
        super._persistence_post_clone();
        if(_persistence_iRelation_vh!=null ) {
            this._persistence_iRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iRelation_vh.clone();
        }
        if(_persistence_iCountrycode_vh!=null ) {
            this._persistence_iCountrycode_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface) this._persistence_iCountrycode_vh.clone();
        }
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        this._persistence_primaryKey = null;
        this._persistence_cacheKey = null;
        return this;
    }
    
    @Override
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject factory) { return new Address(); }
    
    @Override
    public Object _persistence_get(String string) { return super._persistence_get( string ); }
    
    @Override
    public void _persistence_set(String string, Object object) { super._persistence_set( string, object ); }
}
