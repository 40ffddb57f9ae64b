/*
 * Maps the license_payment_printed table as an entity on its generated base class and supplies the
 * EclipseLink persistence hooks by hand. Cloning copies the three lazy value holders for buy order
 * line, article and license payment, then drops the copy's session-bound bookkeeping. Attribute
 * access by name passes straight to the base class.
 */
package nl.zentator.bm;

import java.io.Serializable;

import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@javax.persistence.Entity
@javax.persistence.Table(name = "license_payment_printed")
public class LicensePaymentPrinted extends nl.zentator.bm.generated.LicensePaymentPrinted implements Serializable,
	PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy,
	PersistenceWeavedChangeTracking
{
	static final long serialVersionUID=0;

	static final String
		SOURCECODE_VERSION="$Revision: 1.1 $";

	static org.apache.log4j.Logger log4j=org.apache.log4j.Logger.getLogger(LicensePaymentPrinted.class.getName());

	@Override
	public Object _persistence_post_clone()
	{
		super._persistence_post_clone();
		// Each holder is cloned only when it is set, so the copy resolves its relation through its
		// own holder object instead of sharing the original's.
		if (_persistence_iBuyorderline_vh!=null) _persistence_iBuyorderline_vh=(WeavedAttributeValueHolderInterface)_persistence_iBuyorderline_vh.clone();
		if (_persistence_iArticle_vh!=null) _persistence_iArticle_vh=(WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
		if (_persistence_iLicensePayment_vh!=null) _persistence_iLicensePayment_vh=(WeavedAttributeValueHolderInterface)_persistence_iLicensePayment_vh.clone();

        //*************************************************
		// Nog helemaal kijken of we _persistence_xx wel
		// meekrijgen met de clone, maar het heeft er wel
		// alles van.

		_persistence_listener = null;
		// These fields belong to the original managed instance; a copy that kept them would carry
		// its fetch group, session, primary key and cache key.
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;

		// Returns the clone itself, because this hook runs on the already copied object.
		return this;
	}

	@Override
	public Object _persistence_new(final PersistenceObject original)
	{
		// Always builds this subclass, not the generated base, and does not read the original.
		return new LicensePaymentPrinted();
	}

	@Override
	public Object _persistence_get(final String attributeName)
	{
		return super._persistence_get(attributeName);
	}

	@Override
	public void _persistence_set(final String attributeName, final Object value)
	{
		super._persistence_set(attributeName,value);
	}
}
