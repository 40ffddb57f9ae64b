package nl.zentator.bm;

/**
 * The engine that generates the licence payments of a licence group. The engines share one table and are told
 * apart by their discriminator: "1" is LicensePaymentengineNone, "2" is LicensePaymentengineDefault.
 */
@javax.persistence.Entity
@javax.persistence.Table(name="license_paymentengine")
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="enginetype", discriminatorType=javax.persistence.DiscriminatorType.STRING, length=1)
public abstract class LicensePaymentengine extends nl.zentator.bm.generated.LicensePaymentengine implements java.io.Serializable
	{
	static final long serialVersionUID=0;

	/**
	 * Generate the licence payments of the group for the period from - until.
	 */
	public abstract void generate(
		java.util.Calendar from,
		java.util.Calendar until,
		LicenseGroup linkedLicenseGroup,
		String description,
		nl.knowledgeplaza.util.ProgressListener progressListener);

	/**
	 * The start date of the next payment period of the group.
	 */
	public abstract java.util.Calendar getNextTimeframeStartdate(LicenseGroup lg);

	/**
	 * The end date of the next payment period of the group.
	 */
	public abstract java.util.Calendar getNextTimeframeEnddate(LicenseGroup lg);
	}
