/*
 * Adds behaviour to the generated license entity: derived dates and display strings, list views of
 * the linked countries and country groups, lookups by article and by title, a start/end date
 * comparator, and EclipseLink persistence hooks. Countries and country groups are stored as
 * License2Country and License2Countrygroup link entities. getCountries and getCountrygroups build
 * cached lists from those links. setCountries and setCountrygroups reconcile the links against a
 * new list and then fire a property change. The caches are cleared by those setters and by
 * listeners that the constructor registers on the link collections, and several describe methods
 * build their text from these lists.
 */
package nl.zentator.bm;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="license")
public class License extends nl.zentator.bm.generated.License  implements Serializable, PersistenceWeaved,
		PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

    static final long serialVersionUID = 0L;

	/**
	 * Versie uit het versiebeheer
	 */
	static final String SOURCECODE_VERSION = "$Revision: 1.35 $";
	
	/**
	 * Log4j logger
	 */
	static Logger log4j = Logger.getLogger(License.class.getName());
	
	/**
	 * Default constructor
	 */
	public License() {
		super();
		// Defaults are applied after the superclass is set up, and construct then registers the
		// cache-clearing listeners, so instances made through _persistence_new get both as well.
		applyDefaults();
		construct();
	}

	/**
	 * Construeer
	 */
	private void construct() {
		// Each listener is registered on one link collection's property, so adding or removing a
		// link discards the matching cached list.
		addPropertyChangeListener("license2CountriesWhereIAmLicense", new CountriesPropertyChangeListener());
		addPropertyChangeListener("license2CountrygroupsWhereIAmLicense", new CountrygroupsPropertyChangeListener());
	}
	
	/**
	 * Bereken de einddatum van de uitverkoop
	 */
	public java.util.Calendar calculateSelloffEnddate() {
		// sellOff is a number of days added to the Calendar returned by getEnddate; an end date on
		// the 25th of a 30-day month plus a sellOff of 10 rolls over to the 5th of the next month.
		// Without a sellOff the plain end date is returned, and without an end date the result is
		// null.
		if (getEnddate()!=null && getSellOff()!=null) {
			Calendar lEnddate = getEnddate();
			lEnddate.add(Calendar.DATE, getSellOff().intValue());
			return lEnddate;
		} else {
			return getEnddate();
		}
	}
	
	/**
	 * Geef een beschrijving van de begin- en einddata
	 */
	public String describeStartEnddate() {
		// Uses the default locale's date style; a missing date leaves its side empty, so a license
		// with only a start date yields the formatted start followed by "..", and one with no
		// dates yields just "..".
		DateFormat lDateFormat = DateFormat.getDateInstance();
		return (getStartdate()==null ? "" : lDateFormat.format(getStartdate().getTime()))+".." +(getEnddate()==null ? "" : lDateFormat.format(getEnddate().getTime()));
	}
	
    /**
     * Beschrijving van de begin- en einddatum
     * 
     */
    public final static String STARTENDDATEDESCRIPTION_PROPERTY_ID = "startEnddateDescription";
    public final static Class STARTENDDATEDESCRIPTION_PROPERTY_CLASS = String.class;

    /**
     * Get countries
     */
    public List<Countrycodetable> getCountries() {
        // Built lazily from the link entities in collection order; the list stays cached until
        // setCountries or the listener sets the field back to null.
        if (iCountries==null) {
        	iCountries = new ArrayList<Countrycodetable>();
            for (License2Country lLicense2Country : getLicense2CountriesWhereIAmLicense()) {
            	iCountries.add(lLicense2Country.getCountry());
            }
        }
		return iCountries;
    }
    
    /**
     * Set countries
     */
    public void setCountries(List<Countrycodetable> value) {
		// An EntityManager must be available here, because dropped country links are deleted
		// through it and not only unlinked.
		EntityManager lEntityManager = EntityManagerFinder.find();
        List lOldValue = getCountries();
        // Iterates over a copy because removeLicense2CountriesWhereIAmLicense changes the link
        // collection inside the loop; merge yields a managed instance, since JPA remove only
        // accepts managed entities. value must not be null.
        for(License2Country lLicense2Country : new ArrayList<License2Country>(getLicense2CountriesWhereIAmLicense())) {
        	if (!value.contains(lLicense2Country.getCountry())) {
        		removeLicense2CountriesWhereIAmLicense(lLicense2Country);
        		lEntityManager.remove(lEntityManager.merge(lLicense2Country));
        	}
        }
        // lOldValue still points at the previous cached list; clearing the field makes
        // getCountries build a fresh list below, so the event carries two distinct lists and the
        // old one stays intact for the contains checks.
        iCountries = null;
        for (Countrycodetable lCountrycodetable : value) {
        	// Only countries absent from the old list get a new link, so countries kept from
        	// before keep their existing link entity.
        	if (!lOldValue.contains(lCountrycodetable)) {
        		addLicense2CountriesWhereIAmLicense(new License2Country().withLicense(this).withCountry(lCountrycodetable));
        	}
        }
        List lNewValue = getCountries();
        firePropertyChange(COUNTRIES_PROPERTY_ID, lOldValue, lNewValue);
    }
    
    @Transient
    volatile transient List<Countrycodetable> iCountries = null;
    
    /**
     * PropertyID
     */
    public final static String COUNTRIES_PROPERTY_ID = "countries";
    public final static Class  COUNTRIES_PROPERTY_CLASS = List.class;
    
    /**
     * Wist de gecachte landen zodra de landkoppelingen wijzigen
     */
    class CountriesPropertyChangeListener implements PropertyChangeListener {
        /**
         * Clearing the cache makes the next getCountries rebuild it from the changed links.
         */
        public void propertyChange(PropertyChangeEvent evt) {
            if ("license2CountriesWhereIAmLicense".equals(evt.getPropertyName())) {
            	iCountries = null;
            }
        }
    }

    /**
     * Get countrygroups
     */
    public List<Countrygroup> getCountrygroups() {
        // Same lazy cache as getCountries, built from the country group links.
        if (iCountrygroups==null) {
        	iCountrygroups = new ArrayList<Countrygroup>();
            for (License2Countrygroup lLicense2Countrygroup : getLicense2CountrygroupsWhereIAmLicense()) {
            	iCountrygroups.add(lLicense2Countrygroup.getCountrygroup());
            }
        }
		return iCountrygroups;
    }
    
    /**
     * Set countrygroups
     */
    public void setCountrygroups(List<Countrygroup> value) {
		EntityManager lEntityManager = EntityManagerFinder.find();
        List lOldValue = getCountrygroups();
        // Mirrors setCountries: links to groups missing from value are removed and deleted, then
        // groups not in the old list get a new link, and an event with distinct old and new lists
        // is fired.
        for(License2Countrygroup lLicense2Countrygroup : new ArrayList<License2Countrygroup>(getLicense2CountrygroupsWhereIAmLicense())) {
        	if (!value.contains(lLicense2Countrygroup.getCountrygroup())) {
        		removeLicense2CountrygroupsWhereIAmLicense(lLicense2Countrygroup);
        		lEntityManager.remove(lEntityManager.merge(lLicense2Countrygroup));
        	}
        }
        iCountrygroups = null;
        for (Countrygroup lCountrygroup : value) {
        	if (!lOldValue.contains(lCountrygroup)) {
        		addLicense2CountrygroupsWhereIAmLicense(new License2Countrygroup().withLicense(this).withCountrygroup(lCountrygroup));
        	}
        }
        List lNewValue = getCountrygroups();
        firePropertyChange(COUNTRYGROUPS_PROPERTY_ID, lOldValue, lNewValue);
    }
    
    /**
     * Cache for getCountrygroups, kept out of both the mapping and serialization.
     */
    @Transient
    volatile transient List<Countrygroup> iCountrygroups = null;

    /**
     * PropertyID
     */
    public final static String COUNTRYGROUPS_PROPERTY_ID = "countrygroups";
    public final static Class  COUNTRYGROUPS_PROPERTY_CLASS = List.class;

    /**
     * Wist de gecachte landgroepen zodra de landgroepkoppelingen wijzigen
     */
    class CountrygroupsPropertyChangeListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            if ("license2CountrygroupsWhereIAmLicense".equals(evt.getPropertyName())) {
            	// Clearing the cache makes the next getCountrygroups rebuild it from the changed
            	// links.
            	iCountrygroups = null;
            }
        }
    }
    
    /**
     * Verzamel alle landen die gekoppeld zijn aan de licentie
     * @return Lijst met landen
     */
    public List<Countrycodetable> collectAllCountries() {
    	// Direct countries come first, then each group's member countries in group order; a member
    	// is added only if no equal country is present yet, so direct NL plus a group holding NL
    	// and BE gives NL, BE.
    	List<Countrycodetable> lCountries = GenericsUtil.newArrayList();
    	lCountries.addAll(getCountries());
        for (Countrygroup lCountrygroup : getCountrygroups()) {
        	for (Countrycode2Countrygroup lCountrycode2Countrygroup : lCountrygroup.getCountrycode2CountrygroupsWhereIAmCountrygroup()) {
        		if (!lCountries.contains(lCountrycode2Countrygroup.getCountrycode())) {
        			lCountries.add(lCountrycode2Countrygroup.getCountrycode());
        		}
        	}
        }
        return lCountries;
    }
    
	/**
	 * Beschrijving van de landen en landgroepen
	 * 
	 * 
	 */
    public final static String COUNTRIESANDCOUNTRYGROUPS_PROPERTY_ID = "countriesAndCountrygroups";
    public final static Class COUNTRIESANDCOUNTRYGROUPS_PROPERTY_CLASS = String.class;

	public String describeCountriesAndCountrygroups() {
		// Group descriptions come first, then country codes, joined by ", "; one group and two
		// countries give "group, code1, code2". A comma is added whenever the builder already
		// holds text.
		StringBuilder lStringBuilder = new StringBuilder();
		for (Countrygroup lCountrygroup : getCountrygroups()) {
			if (lStringBuilder.toString().length()>0) {
				lStringBuilder.append(", ");
			}
			lStringBuilder.append(lCountrygroup.getDescription());
		}
		for (Countrycodetable lCountrycodetable : getCountries()) {
			if (lStringBuilder.toString().length()>0) {
				lStringBuilder.append(", ");
			}
			lStringBuilder.append(lCountrycodetable.getCountrycode());
		}
		return lStringBuilder.toString();
	}
	
	/**
	 * Beschrijving van alle landen inclusief landen in landgroepen
	 * 
	 * 
	 */
    public final static String ALLCOUNTRIES_PROPERTY_ID = "allCountries";
    public final static Class  ALLCOUNTRIES_PROPERTY_CLASS = String.class;

	public String describeAllCountries() {
		StringBuilder lStringBuilder = new StringBuilder();
		// Uses collectAllCountries, so countries reached through groups are listed once each after
		// the direct ones.
		for (Countrycodetable lCountrycodetable : collectAllCountries()) {
			if (lStringBuilder.toString().length()>0) {
				lStringBuilder.append(", ");
			}
			lStringBuilder.append(lCountrycodetable.getCountrycode());
		}
		return lStringBuilder.toString();
	}
    
    /**
     * Som de licentienummers op van de licenties die in deze licentie verlengd zijn
     */
    public String summarizeLicensesWhereIAmProlongedInLicense() {
    	StringBuilder lStringBuilder = new StringBuilder();
    	// Joins the license numbers of the licenses this one is prolonged in with ", "; the result
    	// is empty when there are none.
    	for (License lLicense : getLicensesWhereIAmProlongedInLicense()) {
    		if (lStringBuilder.toString().length()>0) {
                lStringBuilder.append(", ");
        	}
    		lStringBuilder.append(lLicense.getLicensenr());
        }
    	return lStringBuilder.toString();
    }
    
    /**
     * Geef een beschrijving van de licentie voor presentatie
     */
    public String describeForDisplay() {
    	// A null title throws a NullPointerException from trim; the date part is never empty, so a
    	// license without dates still shows ".." between title and countries.
    	return getTitle().trim()+" "+describeStartEnddate()+" "+describeAllCountries().trim();
    }
    
    /**
     * Vind de actieve licenties obv een artikel
     * @param article
     */
    public static List<License> findByArticle(Article article) {
    	List<License> lList = GenericsUtil.newArrayList();
        // Takes, for each group found for the article, the licenses active at the current moment;
        // lists from several groups are appended without removing duplicates.
        for (LicenseGroup lLicenseGroup : LicenseGroup.findByArticle(article)) {
        	for(License lLicense : lLicenseGroup.determineActiveLicenses(Calendar.getInstance())) {
        		lList.add(lLicense);
        	}
        }
        return lList;
    }

    /**
     * Vind licenties waarvan de titel de tekst bevat, ongeacht hoofdletters
     */
    public static List<License> findByLikeTitle(String id) {
        EntityManager lEntityManager = EntityManagerFinder.find();
        // The entity name is taken from the class's simple name, and the lower-cased title field
        // iTitle is compared with a LIKE pattern.
        Query lQuery = lEntityManager.createQuery("select t from " + License.class.getSimpleName()+" t"+" where lower(t.iTitle)"+" like :description");
        // The text is lower-cased and wrapped in % so it matches anywhere in the title; % or _
        // inside id are not escaped and act as wildcards, and a null id throws a
        // NullPointerException.
        lQuery.setParameter("description", "%"+id.toLowerCase()+"%");
        List lList = lQuery.getResultList();
        return lList;
    }


    /**
     * Alleen voor JPA
     */
    public Object _persistence_post_clone() {
		super._persistence_post_clone();
		// After the superclass resets its part, the lazy holders for the prolonged-in license and
		// the license group are cloned so the copy does not share them with the original, and the
		// listener, fetch group, session and key references are cleared.
		if (this._persistence_iProlongedInLicense_vh != null) {
			this._persistence_iProlongedInLicense_vh = (WeavedAttributeValueHolderInterface)this._persistence_iProlongedInLicense_vh.clone();
		}
		if (this._persistence_iLicenseGroup_vh != null) {
			this._persistence_iLicenseGroup_vh = (WeavedAttributeValueHolderInterface)this._persistence_iLicenseGroup_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;
		return this;    	
    }

    /**
     * Alleen voor JPA
     */
    public Object _persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject original) {
		// Goes through the public constructor, so the new instance also gets defaults and the
		// cache-clearing listeners.
		return new License();
	}

    /**
     * Alleen voor JPA
     */
	public Object _persistence_get(java.lang.String name) {
		// Attribute reads and writes by name are handled entirely by the superclass.
		return super._persistence_get(name);
	}

    /**
     * Alleen voor JPA
     */
	public void _persistence_set(java.lang.String name, java.lang.Object value) {
		super._persistence_set(name, value);
	}
    
	 /** 
	  * Instantie van de comparator
	  */
    @Transient
    final public transient static ComparatorStartEndDate COMPARATOR_STARTENDDATE = new ComparatorStartEndDate();

	 /** 
	  * Vergelijk twee licenties op begindatum en einddatum
	  */
    public static class ComparatorStartEndDate implements Comparator<License> {

		/**
		 * Sorts by start date with a null start first; when ObjectUtil.equals reports equal
		 * starts, sorts by end date with a null end before a set one, so of two licenses with the
		 * same start the one without end date comes first.
		 */
		@Override
		public int compare(License o1, License o2) {
			if (ObjectUtil.equals(o1.getStartdate(), o2.getStartdate())) {
				if (o1.getEnddate()==null && o2.getEnddate()==null) {
					return 0;
				} else if (o1.getEnddate()!=null && o2.getEnddate()==null) {
					return 1;
				} else if (o1.getEnddate()==null && o2.getEnddate()!=null) {
					return -1;
				} else {
					return o1.getEnddate().compareTo(o2.getEnddate());
				}
			} else if (o1.getStartdate()==null) {
				return -1;
			} else if (o2.getStartdate()==null) {
				return 1;
			} else {
				return o1.getStartdate().compareTo(o2.getStartdate());
			}
		}

    }

}
