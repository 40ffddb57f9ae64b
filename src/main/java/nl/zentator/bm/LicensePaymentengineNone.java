package nl.zentator.bm;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Discriminator "1" selects this engine. It generates no payments and has no real period logic.
 */
@javax.persistence.Entity
@javax.persistence.DiscriminatorValue("1")
public class LicensePaymentengineNone extends LicensePaymentengine implements java.io.Serializable, PersistenceWeaved,
	PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
	static final long serialVersionUID=0;

	static final String
		SOURCECODE_VERSION="$Revision: 1.9 $";

	static org.apache.log4j.Logger log4j=org.apache.log4j.Logger.getLogger(LicensePaymentengineNone.class.getName());

	/**
	 * Generate nothing: this paymentengine is not implemented.
	 */
	@Override
	public void generate(
		final java.util.Calendar from,
		final java.util.Calendar until,
		final LicenseGroup linkedLicenseGroup,
		final String description,
		final nl.knowledgeplaza.util.ProgressListener progressListener)
	{
	}

	/**
	 * Determine the timeframe start date this paymentengine expects the next payemnt period to start.
	 * Note that this is authorative: this method define the paymentengine :-)
	 */
	@Override
	public java.util.Calendar getNextTimeframeStartdate(final LicenseGroup lg)
	{
		// Each call returns a new calendar set to the current moment, not the start of a quarter.
		return new java.util.GregorianCalendar();
	}

	/**
	 * Determine the timeframe end date this paymentengine expects the next payemnt period to end.
	 * Note that this is authorative: this method define the paymentengine :-)
	 */
	@Override
	public java.util.Calendar getNextTimeframeEnddate(final LicenseGroup lg)
	{
		// Like the start date, this is the current moment, so start and end are nearly the same
		// and span no period.
		return new java.util.GregorianCalendar();
	}

	@Override
	public Object _persistence_post_clone()
	{
		// The copy is detached from the original's listener, fetch group, session, primary key and
		// cache key.
		super._persistence_post_clone();

		//*************************************************
		// Nog helemaal kijken of we _persistence_xx wel
		// meekrijgen met de clone, maar het heeft er wel
		// alles van.

		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;

		return this;
	}

	@Override
	public Object _persistence_new(final PersistenceObject original)
	{
		// Returns an empty instance of this engine; the original is ignored.
		return new LicensePaymentengineNone();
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
