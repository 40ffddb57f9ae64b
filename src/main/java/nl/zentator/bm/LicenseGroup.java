/*
 * LicenseGroup is a persistent entity, mapped to the license_group table, that adds behaviour on
 * top of the fields and accessors of its generated superclass. Its two setters keep the Zentator
 * contact tied to the Zentator relation: setting a relation drops a contact that belongs
 * elsewhere, and setting a contact checks it against the current relation. Other instance methods
 * read the group's licenses, article types and article links to pick active licenses by date,
 * build sorted comma-separated article type descriptions, or find one article link. The static
 * finders and the sales query run JPQL through the entity manager returned by
 * EntityManagerFinder.find(). The post-clone hook detaches a copy from the value holders and
 * persistence state of the original.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name = "license_group")
public class LicenseGroup extends nl.zentator.bm.generated.LicenseGroup
   implements Serializable
   {
   static final long serialVersionUID = 0L;

   /**
    * Used only to log, at debug level, which entity manager instance a query runs on, shown by its
    * hash code in hexadecimal.
    */
   static Logger log4j = Logger.getLogger( LicenseGroup.class.getName() );

   // ----------------------------------------------------------------------

   /**
    * Overwitten method.
    */
   @Override
   public void setZentatorContact( Contact inValue )
      {
      // The check runs only when both a relation is set and a contact is supplied, so passing null
      // always clears the contact without validation.
      Relation lZentatorRelation = getZentatorRelation ();
      if ( ( lZentatorRelation != null )
         && ( inValue != null )
      )
         {
         // The exception is thrown before super.setZentatorContact is reached, so a rejected
         // contact leaves the stored contact unchanged.
         if ( !ObjectUtil.equals( inValue.getRelation (), lZentatorRelation ) )
            throw new IllegalArgumentException( License.translate ("ContactNotOfRelationError" ) );
         }
      super.setZentatorContact( inValue );
      }

   // ----------------------------------------------------------------------

/**
 * Overwitten method.<br>
 * Clears the Zentator contact if it does not belong to the new relation.
 */
   @Override
   public void setZentatorRelation( Relation inValue )
      {
      // Clearing goes through the overridden setZentatorContact with null, which skips the
      // relation check; for example a contact of relation A is cleared when relation B is set, and
      // kept when A is set again.
      Contact lZentatorContact = getZentatorContact ();
      if ( ( lZentatorContact != null )
      && !ObjectUtil.equals( lZentatorContact.getRelation (), inValue )
      )
         setZentatorContact( null );
      super.setZentatorRelation( inValue );
      }

   // ----------------------------------------------------------------------

   /**
    * Determines which licenses of this group are active on the supplied pivot date:
    * started on or before that date, and with no sell-off end date or one after that date.
    * @param inPivotCalendar the date to test against
    * @return List
    */

   public List<License> determineActiveLicenses ( Calendar inPivotCalendar )
      {
      // A license is kept when it starts before the pivot or on the same date as the pivot, and
      // its sell-off end date is either absent or strictly after the pivot; a license whose end
      // date equals the pivot is excluded.
      List<License> lLicenses = GenericsUtil.newArrayList();
      //@todo optimize by starting in the database
      for ( License lLicense : getLicensesWhereIAmLicenseGroup() )
         {
         // Computed per license on every call; a null result means the license has no sell-off end
         // and stays active from its start onwards.
         Calendar lEnddate = lLicense.calculateSelloffEnddate ();

         if ( ( lLicense.getStartdate ().before( inPivotCalendar ) // startdate < pivotdate
            || CalendarUtil.isSameDate( lLicense.getStartdate(), inPivotCalendar ) // startdate == pivotdate
         )
         && ( ( lEnddate == null )
         || lEnddate.after( inPivotCalendar ) )
         )
            {
            lLicenses.add( lLicense );
            }
         }
      return lLicenses;
      }

   /**
    * Determines which licenses of this group are active within the supplied period.
    * To do this, a start and end calendar must be supplied.
    * @param inFrom supplied from date, e.g. May 25.
    * @param inUntilAndIncluding until and including date, e.g. May 31.
    * @return List
    */
   public List<License> determineActiveLicenses ( Calendar inFrom,
      Calendar inUntilAndIncluding )
      {
      // This is an overlap test: start on or before the last day, and end strictly after the first
      // day. For the period May 25 to May 31, a license starting June 1 is left out, one ending
      // May 25 is left out, and one ending May 26 is kept.
      List<License> lLicenses = GenericsUtil.newArrayList();
      //@todo optimize by starting in the database
      for ( License lLicense : getLicensesWhereIAmLicenseGroup() )
         {
         Calendar lEnddate = lLicense.calculateSelloffEnddate ();

         if ( ( lLicense.getStartdate ().before( inUntilAndIncluding )
            || CalendarUtil.isSameDate( lLicense.getStartdate(), inUntilAndIncluding ) ) // startdate <= lastPhotoShootDate
         && ( ( lEnddate == null )
            || lEnddate.after( inFrom ) )  // enddate > firstPhotoShootDate
         )
            {
            lLicenses.add( lLicense );
            }
         }
      return lLicenses;
      }

   // ----------------------------------------------------------------------

   /**
    * @return CSV list of articletypes used in this license group.
    * @see #createCSVListOfAllArticletypeDescriptionsOfActuallyAssignedArticles
    */
   public String createCSVListOfAllArticletypeDescriptions ()
      {
      // Duplicates are removed with List.contains, so equality of Articletype decides what counts
      // as the same type; links without an article type are skipped.
      List<Articletype> lArticletypes = new ArrayList<Articletype>();
      for ( LicenseGroupToArticletype lLicenseGroupToArticletype : getLicenseGroupToArticletypesWhereIAmLicenseGroup() )
         {
         Articletype lArticletype = lLicenseGroupToArticletype.getArticletype();
         if ( ( lArticletype != null )
         && !lArticletypes.contains( lArticletype ) )
            lArticletypes.add( lArticletype );
         }

      // The result is sorted by description and each description is trimmed, so the output does
      // not depend on link order; a group without links yields an empty string.
      Collections.sort( lArticletypes, Articletype.COMPARATOR_DESCRIPTION );

      StringBuilder lStringBuilder = new StringBuilder ();
      for ( Articletype lArticletype : lArticletypes )
         {
         if ( lStringBuilder.length () > 0 )
            lStringBuilder.append( ", " );
         lStringBuilder.append( lArticletype.getDescription ().trim() );
         }
      return lStringBuilder.toString ();
      }

   /**
    * @return CSV list of articletypes of the articles actually assigned to this license group.
    * @see #createCSVListOfAllArticletypeDescriptions
    */
   public String createCSVListOfAllArticletypeDescriptionsOfActuallyAssignedArticles ()
      {
      // Same construction as above, but the types come from the articles linked to the group;
      // links whose article or article type is null are skipped.
      List<Articletype> lArticletypes = new ArrayList<Articletype>();
      for ( LicenseGroupArticle lLicenseGroupArticle : getLicenseGroupArticlesWhereIAmLicenseGroup() )
         {
         if ( ( lLicenseGroupArticle.getArticle() != null )
         && ( lLicenseGroupArticle.getArticle().getArticletype() != null )
         && !lArticletypes.contains( lLicenseGroupArticle.getArticle().getArticletype() ) )
            {
            lArticletypes.add( lLicenseGroupArticle.getArticle().getArticletype() );
            }
         }

      Collections.sort( lArticletypes, Articletype.COMPARATOR_DESCRIPTION );

      StringBuilder lStringBuilder = new StringBuilder ();
      for ( Articletype lArticletype : lArticletypes )
         {
         if ( lStringBuilder.length () > 0 )
            lStringBuilder.append( ", " );
         lStringBuilder.append( lArticletype.getDescription ().trim() );
         }
      return lStringBuilder.toString ();
      }

   /**
    * @param inArticle
    * @return LicenseGroupArticle association record. Null, if not found.
    */
   public LicenseGroupArticle findLicenseGroupArticleByArticle ( Article inArticle )
      {
      // Linear scan returning the first link whose article equals the argument; inArticle must not
      // be null because equals is called on it.
      for( LicenseGroupArticle lLicenseGroupArticle : getLicenseGroupArticlesWhereIAmLicenseGroup() )
         {
         if ( inArticle.equals( lLicenseGroupArticle.getArticle() ) )
            return lLicenseGroupArticle;
         }
      return null;
      }

   /**
    * Finds the license groups to which the article is assigned.
    * @param inArticle Article
    * @return license groups containing the article
    */
   public static List<LicenseGroup> findByArticle ( final Article inArticle )
      {
      EntityManager lEntityManager = EntityManagerFinder.find();
      if ( log4j.isDebugEnabled() )
         log4j.debug( "Using EM #" + Integer.toHexString( lEntityManager.hashCode() ) );

      // Selecting the group with a correlated count subquery, instead of joining the link table,
      // returns each matching group once even when the article is linked to it several times.
      Query lQuery = lEntityManager.createQuery( "select t from LicenseGroup t WHERE (SELECT count(lga) FROM LicenseGroupArticle lga WHERE lga.iArticle = :article and lga.iLicenseGroup = t) > 0" );

      lQuery.setParameter( "article", inArticle );

      List<LicenseGroup> lList = lQuery.getResultList();

      return lList;
      }

   /**
    * @param inId
    * @return findings
    */
   public static List<LicenseGroup> findByLikeTitle ( final String inId )
      {
      EntityManager lEntityManager = EntityManagerFinder.find();

      // The match is case-insensitive because both the stored title and the search text are
      // lower-cased.
      Query lQuery = lEntityManager.createQuery("select t from LicenseGroup t where lower(t.iTitle) like :description");

      // The text is wrapped in percent signs for a substring match; any % or _ in the input also
      // act as LIKE wildcards, an empty string matches every non-null title, and a null argument
      // throws a NullPointerException here.
      final String description = "%" + inId.toLowerCase() + "%";
      lQuery.setParameter( "description", description );

      @SuppressWarnings("unchecked")
      List<LicenseGroup> lList = lQuery.getResultList();

      return lList;
      }

   /**
    * @return findings
    */
   public static List<LicenseGroup> findWithLicensePaymentEngineOrderedById ()
      {
      EntityManager lEntityManager = EntityManagerFinder.find();
      // Returns null rather than an empty list when no entity manager is found, so callers must
      // check for null.
      if ( lEntityManager == null ) // for robustness 
         return null;

      if ( log4j.isDebugEnabled() )
         log4j.debug( "Using EM #" + Integer.toHexString( lEntityManager.hashCode() ) );

      // Only groups with a license payment engine are returned, sorted by license group number.
      Query lQuery = lEntityManager.createQuery( "select t from LicenseGroup t where t.iLicensePaymentengine is not null order by t.iLicensegroupnr" );

      @SuppressWarnings("unchecked")
      List<LicenseGroup> lList = lQuery.getResultList();

      return lList;
      }

   /**
    * Find sales on articles throughout this entire licensegroup: sellorderlines with a
    * facture date within the given range, that are wholesale or sellstand refills.
    * @param inFactureDateFrom facture date from and including
    * @param inFactureDateUptoAndIncluding facture date upto and including
    * @return IDs of the sellorderline records.
    */
   @SuppressWarnings("unchecked")
   public List<BigInteger> findSalesSellorderlinenrsByFactureDate ( Calendar inFactureDateFrom, Calendar inFactureDateUptoAndIncluding )
      {
      // A line is returned when its order's facture date is within the range, both ends included,
      // its article is linked to this group, and either the order is wholesale or the line number
      // appears in TSellstandrefill.
      List<BigInteger> lList = (List<BigInteger> )new ArrayList ();

      EntityManager lEntityManager = EntityManagerFinder.find();
      if ( log4j.isDebugEnabled() ) log4j.debug( "Using EM #" + Integer.toHexString( lEntityManager.hashCode() ) );

      // @todo more efficient join
      Query lQuery = lEntityManager.createQuery(
         "select sol.iSellorderlinenr "
         + " from Sellorderline sol "
         + "       inner join sol.iSellorder so "
         + " where so.iFactureDate >= :factureDateFrom "
         + "   and so.iFactureDate <= :factureDateUptoAndIncluding "
         + "   and sol.iArticle.iArticlenr in "
         + "       ( select a.iArticlenr "
         + "           from LicenseGroup lg "
         + "                inner join lg.iLicenseGroupArticlesWhereIAmLicenseGroup la "
         + "                inner join la.iArticle a "
         + "          where lg = :licenseGroup "
         + "      ) " // @todo remove this nested select by using joins
         + "   and ( so.iWholesale = true "
         + "       or sol.iSellorderlinenr in (select t.iSellorderlinenr from TSellstandrefill t)"
         + "       )"
      );

      // The entity itself is bound as the parameter, so the subquery compares license groups by
      // identity and not by a number.
      lQuery.setParameter( "licenseGroup", this );
      lQuery.setParameter( "factureDateFrom", inFactureDateFrom );
      lQuery.setParameter( "factureDateUptoAndIncluding", inFactureDateUptoAndIncluding );

      // The query result is copied into a new list, so the caller gets a list separate from the
      // one the query returned.
      lList.addAll( lQuery.getResultList() );

      return lList;
      }

   // ----------------------------------------------------------------------

   // to avoid super.clone() problems:
   @Override
   public Object _persistence_post_clone ()
      {
      // After the superclass has run, each non-null lazy-loading value holder is replaced by its
      // own clone, so the copy and the original do not share holders.
      super._persistence_post_clone();

      if ( this._persistence_iSalesContact_vh != null )
         this._persistence_iSalesContact_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iSalesContact_vh.clone();
      if ( this._persistence_iZentatorRelation_vh != null )
         this._persistence_iZentatorRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iZentatorRelation_vh.clone();
      if ( this._persistence_iCurrency_vh != null )
         this._persistence_iCurrency_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iCurrency_vh.clone();
      if ( this._persistence_iArtworkContact_vh != null )
         this._persistence_iArtworkContact_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iArtworkContact_vh.clone();
      if ( this._persistence_iZentatorContact_vh != null )
         this._persistence_iZentatorContact_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iZentatorContact_vh.clone();
      if ( this._persistence_iRoyaltiesContact_vh != null )
         this._persistence_iRoyaltiesContact_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iRoyaltiesContact_vh.clone();
      if ( this._persistence_iRelation_vh != null )
         this._persistence_iRelation_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iRelation_vh.clone();
      if ( this._persistence_iLicensePaymentengine_vh != null )
         this._persistence_iLicensePaymentengine_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iLicensePaymentengine_vh.clone();
      if ( this._persistence_iRemainingCountriesLicense_vh != null )
         this._persistence_iRemainingCountriesLicense_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iRemainingCountriesLicense_vh.clone();

      // The listener, fetch group, session, primary key and cache key are cleared, so the clone
      // carries no persistence identity or session of the original.
      this._persistence_listener = null;
      this._persistence_fetchGroup = null;
      this._persistence_session = null;
      this._persistence_primaryKey = null;
      this._persistence_cacheKey = null;

      // The same instance is returned after it has been adjusted in place.
      return this;
      }

   // ----------------------------------------------------------------------

   } // class
