/*
 * Persistent link between a Relation and a Stand over a period, with start and end standversions
 * looked up from the Stand for each date. A stand must be set before either date, since both date
 * setters query it. The first stand assigned also sets the start date to now. isActive and the
 * finder both take the period as running from the start date up to, but not including, the end
 * date.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity(name="Relationstand")
@Table(name="relationstand")
public class Relationstand extends nl.zentator.bm.generated.Relationstand 
		implements Serializable {
	static final long	serialVersionUID		= 0L;
	static final String	SOURCECODE_VERSION		= "$Revision: 1.22 $";
	static Logger	log4j	= Logger.getLogger( Relationstand.class.getName() );

	public Relationstand() {
		applyDefaults();
	}
	/**
	 * New instances start with a zero percentage instead of null.
	 */
	@Override
	protected void defaults() {
		setPercentage( BigDecimal.ZERO );
	}

	/**
	 * Stores the date, then asks the current stand which standversion was placed on it; the value
	 * must be a GregorianCalendar or null because of the cast.
	 */
	@Override
	public void setStartdate( final Calendar value ) {
		if ( getStand() == null )
			throw new IllegalStateException( "Eerst moet een standaard geselecteerd worden" );
		super.setStartdate( value );
		setStartStandversion( getStand().determinePlacedStandversionByReplacedate( (GregorianCalendar) value ) );
	}

	/**
	 * Mirror of setStartdate for the end date and end standversion.
	 */
	@Override
	public void setEnddate( final Calendar value ) {
		if ( getStand() == null )
			throw new IllegalStateException( "Eerst moet een standaard geselecteerd worden" );
		super.setEnddate( value );
		setEndStandversion( getStand().determinePlacedStandversionByReplacedate( (GregorianCalendar) value ) );
	}

	/**
	 * Recomputes both standversions from the current dates, or clears both when no stand is set.
	 */
	public void updateStandversion() {
		if ( getStand() == null ) {
			setStartStandversion( null );
			setEndStandversion( null );
		} else {
			setStartStandversion( getStand().determinePlacedStandversionByReplacedate( (GregorianCalendar) getStartdate() ) );
			setEndStandversion( getStand().determinePlacedStandversionByReplacedate( (GregorianCalendar) getEnddate() ) );
		}
	}
	@Override
	public void setStand( final Stand value ) {
		final Stand lValue = getStand();
		super.setStand( value );
		// Copies the stand's inifillsize only while this link has none, so an explicit value is
		// kept.
		if ( getInifillsize() == null && value != null && value.getInifillsize() != null )
			setInifillsize( value.getInifillsize() );
		// setStartdate already sees the new stand here, so it does not throw.
		if ( lValue == null && value != null )
			setStartdate( Calendar.getInstance() );
		// Only a real change recomputes; this also refreshes the end standversion, which
		// setStartdate leaves alone.
		if ( false == ObjectUtil.equals( lValue, value ) )
			updateStandversion();
	}

	/**
	 * For example, an end date equal to the given moment makes dateBeforeOrEqual true, so the link
	 * is inactive on its end date.
	 */
	public boolean isActive( final Calendar calendar ) {
		if ( CalendarUtil.dateAfter( getStartdate(), calendar ) )
			return false;
		if ( getEnddate() != null && CalendarUtil.dateBeforeOrEqual( getEnddate(), calendar ) )
			return false;
		return true;
	}
	public boolean isActive() {
		return isActive( Calendar.getInstance() );
	}
	/**
	 * Find the Relationstand by Pivotdate, Relation and Stand
	 */
	public static Relationstand findByPivotdateRelationStand( final Calendar date,
			final Relation relation,
			final Stand stand ) {
		final EntityManager lEntityManager = EntityManagerFinder.find();
		if ( lEntityManager == null ) return null;
		if ( log4j.isDebugEnabled() ) log4j.debug( "Using EM #" + Integer.toHexString( lEntityManager.hashCode() ) );
		// Ordering by start date descending makes the first row the most recently started match
		// when periods overlap.
		final Query lQuery = lEntityManager.createQuery( "select t from Relationstand t where t.iStartdate<=:date and (t.iEnddate is null or t.iEnddate>:date) and t.iRelation=:Relation and t.iStand=:Stand order by t.iStartdate desc" );
		lQuery.setParameter( "date", date );
		lQuery.setParameter( "Relation", relation );
		lQuery.setParameter( "Stand", stand );
		final List result = lQuery.getResultList();
		return result.size() == 0 ? null : (Relationstand) result.get( 0 );
	}
	/**
	 * Comma-joins the linked frames' standtype descriptions and appends a code range when allcodes
	 * is false; for example, frame A with all codes and frame B with codes 1 to 5 give "A,B
	 * [1-5]".
	 */
	public String createFramesStringForDisplay() {
		final StringBuilder lStringBuilder = new StringBuilder();
		for ( RelationstandToFrame lRelationstandToFrames : this.getRelationstandToFramesWhereIAmRelationstand() ) {
			if ( lStringBuilder.length() > 0 ) lStringBuilder.append( "," );
			lStringBuilder.append( lRelationstandToFrames.getRelationframe().getStandtype().getDescription() );
			if ( lRelationstandToFrames.getAllcodes() == false ) {
				lStringBuilder.append( " [" ).append( lRelationstandToFrames.getFromcode() ).append( "-" ).append( lRelationstandToFrames.getTocode() ).append( "]" );
			}
		}
		return lStringBuilder.toString();
	}

	/**
	 * Links without an end date come first. Within each group, later end dates come first, then
	 * later start dates.
	 */
	public static class ComparatorEnddateStartdate 
			implements Comparator<Relationstand> {
		@Override
		public int compare( final Relationstand o1, final Relationstand o2 ) {
			if ( o1.getEnddate() == null && o2.getEnddate() == null ) return o2.getStartdate().compareTo( o1.getStartdate() );
			if ( o1.getEnddate() == null && o2.getEnddate() != null ) return -1;
			if ( o1.getEnddate() != null && o2.getEnddate() == null ) return 1;
			int lValue = o2.getEnddate().compareTo( o1.getEnddate() );
			if ( lValue == 0 ) lValue = o2.getStartdate().compareTo( o1.getStartdate() );
			return lValue;
		}
	}
	public static final ComparatorEnddateStartdate COMPARATOR_ENDDATE_STARTDATE = new ComparatorEnddateStartdate();

	/**
	 * Ascending by stand id; both links need a stand.
	 */
	public static class ComparatorStandid 
			implements Comparator<Relationstand> {
		@Override
		public int compare( final Relationstand o1, final Relationstand o2 ) {
			return o1.getStand().getStandid().compareTo( o2.getStand().getStandid() );
		}
	}
	public final static ComparatorStandid COMPARATOR_STANDID = new ComparatorStandid();

	/**
	 * Ascending by stand seqnr. At each level a null link, stand or seqnr sorts before a non-null
	 * one, and two nulls count as equal.
	 */
	public static class ComparatorSeqnr
	implements Comparator<Relationstand> {
		@Override
		public int compare( final Relationstand o1, final Relationstand o2 ) {
			if ( o1 == null && o2 == null ) return 0;
			if ( o1 != null && o2 == null ) return 1;
			if ( o1 == null && o2 != null ) return -1;
			if ( o1.getStand() == null && o2.getStand() == null ) return 0;
			if ( o1.getStand() != null && o2.getStand() == null ) return 1;
			if ( o1.getStand() == null && o2.getStand() != null ) return -1;
			if ( o1.getStand().getSeqnr() == null && o2.getStand().getSeqnr() == null ) return 0;
			if ( o1.getStand().getSeqnr() != null && o2.getStand().getSeqnr() == null ) return 1;
			if ( o1.getStand().getSeqnr() == null && o2.getStand().getSeqnr() != null ) return -1;
			return o1.getStand().getSeqnr().compareTo( o2.getStand().getSeqnr() );
		}
	}
	public final static ComparatorSeqnr COMPARATOR_SEQNR = new ComparatorSeqnr();
	
	
}
