package nl.zentator.bm;

import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Discriminator "2" selects this engine. It splits payments into calendar quarters and books sales
 * lines per country license.
 */
@javax.persistence.Entity
@javax.persistence.DiscriminatorValue("2")
public class LicensePaymentengineDefault extends LicensePaymentengine implements java.io.Serializable, PersistenceWeaved,
	PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking
{
	static final long serialVersionUID=0;

	static final String
		SOURCECODE_VERSION="$Revision: 1.31 $";

	static org.apache.log4j.Logger log4j=org.apache.log4j.Logger.getLogger(LicensePaymentengineDefault.class.getName());

	/**
	 * Determine the timeframe start date this paymentengine expects the next payemnt period to start.
	 * Note that this is authorative: this method define the paymentengine :-)
	 */
	@Override
	public java.util.Calendar getNextTimeframeStartdate(final LicenseGroup lg)
	{
		// Find the last timeframe enddate

		java.util.Calendar	lastTimeframeEndCalendar=null;

		// Finds the latest timeframe end across every payment of every license in the group.
		for (License l : lg.getLicensesWhereIAmLicenseGroup())
		{
			for (LicensePayment lp : l.getLicensePaymentsWhereIAmLicense())
			{
				// Store the last timeframe end date

				if (lastTimeframeEndCalendar==null || lastTimeframeEndCalendar.before(lp.getTimeframeEnd()))
				{
					lastTimeframeEndCalendar=lp.getTimeframeEnd();
				}
			}
		}

		// The group has no payments yet.
		if (lastTimeframeEndCalendar==null)
		{
			// If the last payment is not available, use the
			// startdate of the earliest license, moved to the
			// start of its quarter.

			java.util.Calendar	earliestStartdate=null;

			for (License l : lg.getLicensesWhereIAmLicenseGroup())
			{
				// This branch needs at least one license with a start date. With no licenses,
				// earliestStartdate stays null at the clone below.
				if (earliestStartdate==null || (l.getStartdate().before(earliestStartdate)))
				{
					earliestStartdate=l.getStartdate();
				}
			}
			// The start date is cloned so the license's own date is not moved. A start in the
			// second month of a quarter goes back to day one of that quarter.
			return (java.util.GregorianCalendar)nl.knowledgeplaza.util.CalendarUtil.gotoFirstDateOfQuarter(
				(java.util.Calendar)earliestStartdate.clone());
		}
		else
		{
			// If the last payment is available, find the last date
			// of the quarter of the payment and define the next
			// timeframe start date as the day after that.

			java.util.Calendar	nextTimeframeStartCalendar=(java.util.Calendar)lastTimeframeEndCalendar.clone();
			// This works on a clone so the payment's end date is not changed. An end anywhere in
			// May moves to the last day of June.
			nl.knowledgeplaza.util.CalendarUtil.gotoLastDateOfQuarter(nextTimeframeStartCalendar);
			// Adding one day rolls over month and year, so the end of December gives the first of
			// January.
			nextTimeframeStartCalendar.add(java.util.Calendar.DAY_OF_MONTH,1);
			return nextTimeframeStartCalendar;
		}
	}

	/**
	 * Determine the timeframe end date this paymentengine expects the next payemnt period to end.
	 * Note that this is authorative: this method define the paymentengine :-)
	 */
	@Override
	public java.util.Calendar getNextTimeframeEnddate(final LicenseGroup lg)
	{
		// The start is a fresh calendar, so moving it is safe. The end is the last day of the
		// start's quarter, so each period is exactly one quarter.
		java.util.Calendar	nextTimeframeEndCalendar=getNextTimeframeStartdate(lg);
		nl.knowledgeplaza.util.CalendarUtil.gotoLastDateOfQuarter(nextTimeframeEndCalendar);
		return nextTimeframeEndCalendar;
	}

	/**
	 * Genereer een betaling voor deze licentiegroep
	 */
	@Override
	public void generate(
		final java.util.Calendar from,
		final java.util.Calendar until,
		final LicenseGroup linkedLicenseGroup,
		final String description,
		final nl.knowledgeplaza.util.ProgressListener progressListener)
	{
		//****************************************
		// Controleer dat we geen half-opgeslagen
		// situatie hebben.

		if (nl.knowledgeplaza.util.jpa.EntityManagerChangeCount.hasPendingChanges())
		{
			// Refuse to run while other changes are unsaved. The batches below commit and clear
			// this entity manager, which would commit or drop those changes as well.
			throw new IllegalStateException("Entity manager has pending changes");
		}

		//****************************************
		// Haal de entity manager op.

		javax.persistence.EntityManager em=nl.knowledgeplaza.util.jpa.EntityManagerFinder.find();
		try
		{
			// Everything below runs in this transaction and the later ones opened per batch. Any
			// exception rolls back only the transaction that is still open.
			em.getTransaction().begin();

			//****************************************
			// Haal de actieve licenties op voor de periode.
			// Maak per land een entry, waarbij aan elk land
			// een actieve licentie wordt gekoppeld.
			// Gooi een exception bij dubbele toekenningen.

			java.util.List<License> activeLicenses=linkedLicenseGroup.determineActiveLicenses(from,until);

			// Each country may belong to only one active license. A second claim aborts the whole
			// run.
			java.util.Map<Countrycodetable,License>	countryToLicenseMap=nl.knowledgeplaza.util.GenericsUtil.newHashMap();
			for (License license : activeLicenses)
			{
				for (Countrycodetable countrycodetable : license.collectAllCountries())
				{
					if (countryToLicenseMap.containsKey(countrycodetable))
					{
						throw new IllegalArgumentException(
							"Dubbele toewijzing van land "+countrycodetable.getCountrycode()+": "+
							countryToLicenseMap.get(countrycodetable).describeForDisplay()+
							" <-> "+
							license.describeForDisplay());
					}
					else
					{
						if (log4j.isDebugEnabled())
						{
							log4j.debug("Mapping "+countrycodetable+" to "+license);
						}
						countryToLicenseMap.put(countrycodetable,license);
					}
				}
			}

			// Zonder licentie voor de overige landen wordt de eerste
			// actieve licentie zonder landen als default gebruikt.

			License defaultLicense=linkedLicenseGroup.getRemainingCountriesLicense();
			// The group's remaining-countries license takes priority. Otherwise the first active
			// license without countries is used, in the order of activeLicenses.
			if (defaultLicense==null)
			{
				for (License license : activeLicenses)
				{
					if (license.collectAllCountries().size()==0)
					{
						defaultLicense=license;
						break;
					}
				}
			}

			//****************************************
			// Creeer nu, voor elke actieve licentie, een
			// licentiebetaling met bedrag 0.
			// Deze hebben een 'kolom' per licentie - en
			// daarom moeten we ze ook paralel blijven
			// gebruiken voor de rest van de berekening.

			java.util.Map<License,LicensePayment> licenseToPaymentMap=nl.knowledgeplaza.util.GenericsUtil.newHashMap();
			for (License l : activeLicenses)
			{
				LicensePayment lp=new LicensePayment();
				lp.setLicense(l);
				// This takes whichever type findAll returns first, so that list must not be empty.
				lp.setLicensePaymentType(LicensePaymentType.findAll().get(0));
				lp.setAmount(java.math.BigDecimal.ZERO);

				// The payment is persisted before its fields are set. It is already managed, so
				// the setters below are written at commit.
				em.persist(lp);

				//****************************************
				// Vul de basisgegevens van de payment eigenschappen

				java.text.DateFormat df=java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);

				// Without a description the period is used, formatted as medium dates in the
				// default locale.
				lp.setDescription(nl.knowledgeplaza.util.StringUtil.ifEmpty(
					description,
					df.format(from.getTime())+" t/m "+df.format(until.getTime())));
				lp.setPaymentDate(java.util.Calendar.getInstance());
				lp.setTimeframeStart(from);
				lp.setTimeframeEnd(until);
				// toForeign is the inverse of the currency's toEuro, rounded half-up to 10
				// decimals. For example, 0.8 gives 1.2500000000. A toEuro of zero makes the
				// division throw.
				lp.setToForeign(java.math.BigDecimal.ONE.divide(
					l
						.getLicenseGroup()
						.getCurrency()
						.getToEuro(),10,java.math.RoundingMode.HALF_UP));

				licenseToPaymentMap.put(l,lp);
			}

			// Checked after the loop. Nothing has been committed yet, so the rollback in finally
			// removes the payments persisted above.
			if (licenseToPaymentMap.size()==0)
			{
				throw new IllegalStateException("Er zijn geen actieve licenties aan het begin van deze periode");
			}

			//****************************************
			// Loop nu door de orderregels heen.

			int sellorderlineCnt=0;

			//****************************************
			// Haal de orderlines op

			if (progressListener!=null)
			{
				progressListener.progress(-1,"Gegevens lezen...");
			}

			java.util.List<java.math.BigInteger> sellorderlinenrs=
				new java.util.ArrayList<java.math.BigInteger>(linkedLicenseGroup.findSalesSellorderlinenrsByFactureDate(from,until));
			java.util.List<java.math.BigInteger> sellorderlinenrsnotused=
				new java.util.ArrayList<java.math.BigInteger>();

			if (progressListener!=null)
			{
				progressListener.init(0,sellorderlinenrs.size());
			}

			for (java.math.BigInteger sellorderlinenr : sellorderlinenrs)
			{
				// The counter includes lines skipped below, so progress and the batch boundary
				// count lines read, not details stored.
				sellorderlineCnt++;
				if (progressListener!=null)
				{
					progressListener.progress(sellorderlineCnt,"Nr "+sellorderlinenr);
				}
				Sellorderline sellorderline=Sellorderline.findByPK(sellorderlinenr);
				Sellorder sellorder=sellorderline.getSellorder();
				if (log4j.isDebugEnabled())
				{
					log4j.debug("Sellorderlinenr "+sellorderlinenr+" ("+sellorder.getSellordernr()+")");
				}

				//****************************************
				// Regels zonder prijs en regels voor de eigen
				// of uitgezonderde relaties leveren geen
				// licentie-bijdrage.

				if (sellorderline.getPricePerUnit().abs().doubleValue()<.000001D
				 || sellorder.getRelation().isZentator()
				 || sellorder.getRelation().getRelationnr().intValue()==20512
				 || sellorder.getRelation().getRelationnr().intValue()==100373
				 || sellorder.getRelation().getRelationnr().intValue()==39991
				 || sellorder.getRelation().getRelationnr().intValue()==22737
				 || sellorder.getRelation().getRelationnr().intValue()==100439
				 || sellorder.getRelation().getRelationnr().intValue()==100113)
				{
					// A price below 0.000001 in absolute value counts as zero. Lines for the own
					// relation or the listed relation numbers add no detail.
					continue;
				}

				//****************************************
				// Zoek de juiste payment om in te boeken.
				// Er moet per land een licentie bekend zijn.

				Countrycodetable soldToCountry=sellorder.getBillingAddress().getCountrycode();
				// The license is chosen by the country of the billing address. A country with no
				// mapping falls back to the default license.
				License countryLicense=countryToLicenseMap.get(soldToCountry);
				if (countryLicense==null)
				{
					countryLicense=defaultLicense;
				}
				if (countryLicense==null)
				{
					String txt="Er is geen licentie om factuur "+sellorder.getSellordernr()+" (verkocht aan "+soldToCountry.getCountrycode()+") aan te hangen. \n";
					txt+="Er is "+(defaultLicense==null?"geen":"wel een")+" default licentie. \n";
					txt+="De volgende landen zijn bekend: ";
					for (Countrycodetable country : countryToLicenseMap.keySet())
					{
						txt+=country.getCountrycode()+" ";
					}
					// The message lists every mapped country. trim removes the trailing space.
					throw new IllegalStateException(txt.trim());
				}
				LicensePayment countryLicensePayment=licenseToPaymentMap.get(countryLicense);

				//****************************************
				// Creeer payment detail.

				LicensePaymentDetail lpe=new LicensePaymentDetail();
				lpe.setSellorderline(sellorderline);
				// The royalty percentage comes from the license the line is booked on, not from
				// the line's own data.
				lpe.determineRoyaltyPercentage(countryLicense);
				lpe.setLicensePaymentRaw(countryLicensePayment);

				//****************************************
				// Opslaan en per 100 regels cache leegmaken.

				em.persist(lpe);
				// Every 100 lines, commit and clear to keep the persistence context small. Batches
				// already committed stay in the database even if a later line fails.
				if (sellorderlineCnt%100==0)
				{
					if (progressListener!=null)
					{
						progressListener.progress(sellorderlineCnt,"Opslaan...");
					}
					em.getTransaction().commit();
					em.clear();
					em.getTransaction().begin();
				}
			}
			if (progressListener!=null)
			{
				progressListener.progress(sellorderlineCnt,"Opslaan...");
			}
			// Commits the last partial batch. After clear, the payment objects in
			// licenseToPaymentMap are detached.
			em.getTransaction().commit();
			em.clear();

			//****************************************
			// Bereken de totalen van elke licentiebetaling
			// en zet deze in de database.

			if (progressListener!=null)
			{
				progressListener.progress(sellorderlineCnt,"Totalen berekenen...");
			}
			for (LicensePayment lpValue : licenseToPaymentMap.values())
			{
				// Each total gets its own transaction. If one fails, the totals committed before
				// it are kept.
				em.getTransaction().begin();

				//****************************************
				// In de vorige ronde is de boel weggeschreven
				// en hebben we em.clear gedaan. We moeten dus
				// de objecten opnieuw bepalen.

				LicensePayment lp=LicensePayment.findByPK(lpValue.getLicensePaymentnr());
				// The amount is derived from the details stored above, so it must run after their
				// commit.
				lp.calculateAmountFromLicensePaymentDetails();

				if (log4j.isDebugEnabled())
				{
					log4j.debug("Total for "+lp+" = "+lp.getAmount());
				}

				em.getTransaction().commit();
			}
		}
		catch (Throwable e)
		{
			// Every Throwable, including Errors, reaches the caller wrapped in a RuntimeException.
			throw new RuntimeException(e);
		}
		finally
		{
			// Only the transaction still open is rolled back; earlier commits remain.
			if (em.getTransaction().isActive())
			{
				em.getTransaction().rollback();
			}
			nl.knowledgeplaza.util.jpa.JpaUtil.clear(em);
		}
		if (progressListener!=null)
		{
			// Reached only on success, because every failure has already been rethrown.
			progressListener.done();
		}
	}

	@Override
	public Object _persistence_post_clone()
	{
		// The copy is detached from the original's listener, fetch group, session and keys.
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
		// Returns an empty instance of this engine type.
		return new LicensePaymentengineDefault();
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
