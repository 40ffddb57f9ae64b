package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Comparator;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.ObjectUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the sellexpectline database table.
 * 
 */
@Entity
@Table(name="sellexpectline")
public class Sellexpectline extends nl.zentator.bm.generated.Sellexpectline implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	// Static properties
	static final long serialVersionUID = 0;
	static final String SOURCECODE_VERSION = "$Revision: 1.5 $";
	static Logger log4j = Logger.getLogger(Sellexpectline.class.getName());

	/** Standard constructor */
	public Sellexpectline() {
	}

	@Transient
	@SuppressWarnings("hiding")
	public static final transient ComparatorSellexpectlinenr COMPARATOR_SELLEXPECTLINENR = new ComparatorSellexpectlinenr();
	
	public static class ComparatorSellexpectlinenr implements Comparator<Sellexpectline> {
		// Public constructors
		public ComparatorSellexpectlinenr() {
		}

		// Public methods
		@Override
		public int compare(Sellexpectline o1, Sellexpectline o2) {
			return o1.getSellexpectlinenr().compareTo(o2.getSellexpectlinenr());
		}
	}

	@Override
	public void setStandversion(Standversion value) {
		super.setStandversion(value);
		Article lArticle = getArticle();
		if (value != null && lArticle != null) {
			Standassign lStandassign = value.findStandassignByArticle(lArticle);
			if (lStandassign == null) {
				setArticle(null);
			}
		}
	}

	@Override
	public void setArticle(Article value) {
		super.setArticle(value);
		Standversion lStandversion = getStandversion();
		if (value != null && lStandversion != null) {
			Standassign lStandassign = lStandversion.findStandassignByArticle(value);
			if (lStandassign == null) {
				setStandversion(null);
			}
		}
	}

	/**
	 * Sets the batchtype, check with the standversion if the batchtype is correct
	 * 
	 * @param value
	 */
	@Override
	public void setBatchtype(Batchtype value) {
		super.setBatchtype(value);
		Standversion lStandversion = getStandversion();
		Article lArticle = getArticle();
		if (lArticle != null && lStandversion != null) {
			Standassign lStandassign = lStandversion.findStandassignByArticle(lArticle);
			if (lStandassign != null && !ObjectUtil.equals(lStandassign.getBatchtype(), value)) {
				setStandversion(null);
			}
		}
	}

	public void updateStandid(String value) {
		// Stand gevonden op basis van standid
		if (value == null || value.length() == 0) {
			setStandversion(null);
			return;
		}
		Stand lStand = Stand.findByStandid(value);
		if (lStand == null) { // aanmaken kan niet
			throw new IllegalArgumentException(value + " " + translate("doesNotExist"));
		}
		// Bepaal de standassign van de huidige koppeling:
		Standversion lCurrentStandversion = getStandversion();
		Standassign lCurrentStandassign = lCurrentStandversion == null ? null : lCurrentStandversion.findStandassignByArticle(getArticle());
		// Krijg de standversie op basis van stand en versie (kan null zijn)
		Standversion lStandversion = Standversion.findByStandidVersion(value, lCurrentStandversion == null ? BigInteger.ZERO : lCurrentStandversion.getVersion());
		if (lStandversion == null) { // nieuwe versie nemen op basis van stand
			lStandversion = lStand.findCurrentStandversion();
		}
		// Nu de standassign vinden:
		Standassign lStandassign = Standassign.findByCodeStandversion(lCurrentStandassign == null ? null : lCurrentStandassign.getCode(), lStandversion);
		Article lArticle = lStandassign == null ? null : lStandassign.getArticle();
		Batchtype lBatchtype = lStandassign == null ? null : lStandassign.getBatchtype();
		// Nu de koppelstukken zetten
		setStandversion(lStandversion);
		setArticle(lArticle);
		setBatchtype(lBatchtype);
	}

	public void updateStandversion(BigInteger value) {
		if (value == null) { // koppeling wissen
			setStandversion(null);
			return;
		}
		// Stand gevonden op basis van standversie (present)
		if (getStandversion() == null) { // aanmaken kan niet
			throw new IllegalArgumentException(value + " " + translate("doesNotExist"));
		}
		Stand lStand = getStandversion().getStand();
		Standversion lStandversion = Standversion.findByStandVersion(lStand, value);
		if (lStandversion == null) { // bestaat niet
			throw new IllegalArgumentException(value + " " + translate("doesNotExist"));
		}
		// Bepaal de standassign van de huidige koppeling:
		Standversion lCurrentStandversion = getStandversion();
		Standassign lCurrentStandassign = lCurrentStandversion.findStandassignByArticle(getArticle());
		Standassign lStandassign = Standassign.findByCodeStandversion(lCurrentStandassign == null ? null : lCurrentStandassign.getCode(), lStandversion);
		Article lArticle = lStandassign == null ? null : lStandassign.getArticle();
		Batchtype lBatchtype = lStandassign == null ? null : lStandassign.getBatchtype();
		// Nu de koppelstukken zetten
		setStandversion(lStandversion);
		setArticle(lArticle);
		setBatchtype(lBatchtype);
		}

	public void updateStandcode(BigInteger value) {
		// Stand gevonden op basis van standversie (present)
		Standversion lCurrentStandversion = getStandversion();
		if (lCurrentStandversion == null) { // aanmaken kan niet
			throw new IllegalArgumentException(value + " " + translate("doesNotExist"));
		}
		Standassign lStandassign = Standassign.findByCodeStandversion(value, lCurrentStandversion);
		Article lArticle = lStandassign == null ? null : lStandassign.getArticle();
		Batchtype lBatchtype = lStandassign == null ? null : lStandassign.getBatchtype();
		// Nu de koppelstukken zetten
		setArticle(lArticle);
		setBatchtype(lBatchtype);
	}

	/**
	 * Called after a clone operation to clean up the object's data and add it to the correct change set.
	 */
	
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		
		/* Cloning of the non-transient properties of the parent class commences here. */
		if (this._persistence_iArticle_vh != null) {
			_persistence_iArticle_vh = (WeavedAttributeValueHolderInterface) _persistence_iArticle_vh.clone();
		}
		if (this._persistence_iStandversion_vh != null) {
			_persistence_iStandversion_vh = (WeavedAttributeValueHolderInterface) _persistence_iStandversion_vh.clone();
		}
		if (this._persistence_iSellexpect_vh != null) {
			_persistence_iSellexpect_vh = (WeavedAttributeValueHolderInterface) _persistence_iSellexpect_vh.clone();
		}
		if (this._persistence_iBatchtype_vh != null) {
			_persistence_iBatchtype_vh = (WeavedAttributeValueHolderInterface) _persistence_iBatchtype_vh.clone();
		}
		/* Cloning of the transient properties of the parent class commences here. */
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}
	
	/**
	 * Called to create a new instance of the same type as this instance.
	 */
	
	@Override
	public Object _persistence_new(PersistenceObject object) {
		return new Sellexpectline();
	}
	
	/**
	 * Get the specified attribute's value.
	 */
	
	@Override
	public Object _persistence_get(String attributeName) {
		return super._persistence_get(attributeName);
	}
	
	/**
	 * Set the attribute specified by attributeName's value.
	 */
	
	@Override
	public void _persistence_set(String attributeName, Object value) {
		super._persistence_set(attributeName, value);
	}
}
