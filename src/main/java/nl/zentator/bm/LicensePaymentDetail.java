package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = "license_payment_detail")
public class LicensePaymentDetail extends nl.zentator.bm.generated.LicensePaymentDetail
   implements Serializable
   {
   static final long serialVersionUID = 0L;
   static final String SOURCECODE_VERSION = "$Revision: 1.8 $";

   static Logger log4j = Logger.getLogger( LicensePaymentDetail.class.getName() );

   // ----------------------------------------------------------------------

   /**
    * Over-written method. Copies several default variables from the supplied argument.
    */
   @Override
   public void setSellorderline ( Sellorderline inSellorderline )
      {
      super.setSellorderline( inSellorderline );
      setArticle( inSellorderline.getArticle() );
      setAmountSold( inSellorderline.getAmount().add( inSellorderline.getUnmanagedamount() ) );
      setPricePerUnit( inSellorderline.calculatePricePerUnitUntilSellorderReductionEuro() );
      if ( ( getLicensePayment() != null )
      && ( getLicensePayment().getLicense() != null ) )
         {
         determineRoyaltyPercentage( getLicensePayment ().getLicense () );
         }
      }

   /**
    * Determines the royalty percentage: the article-specific percentage of the license group,
    * or else the percentage of the license.
    * @see #setSellorderline
    * @param license argument
    */
   public void determineRoyaltyPercentage ( License license )
      {
      LicenseGroupArticle lLicenseGroupArticle = license.getLicenseGroup ().findLicenseGroupArticleByArticle( getArticle() );
      if ( lLicenseGroupArticle != null
      && ( lLicenseGroupArticle.getRoyaltyPercentage() != null ) ) // use the (for the article) licensegroup-specific percentage only if it is not null
         {
         setPercentage( lLicenseGroupArticle.getRoyaltyPercentage() );
         }
      else
         {
         setPercentage( license.getRoyaltyPercentage() ); // this may be null
         }
      }

   /**
    * Sets the license payment directly.
    * @param inValue argument
    */
   public void setLicensePaymentRaw ( LicensePayment inValue )
      {
      _persistence_setiLicensePayment( inValue );
      }

   // to avoid super.clone() problems:
   /** @todo scan java5 for doc about overwriting primitive fields in superclass when cloning  */
   @Override
   public Object _persistence_post_clone ()
      {
      super._persistence_post_clone();

      if ( this._persistence_iSellorderline_vh != null )
         this._persistence_iSellorderline_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iSellorderline_vh.clone();
      if ( this._persistence_iArticle_vh != null )
         this._persistence_iArticle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iArticle_vh.clone();
      if ( this._persistence_iLicensePayment_vh != null )
         this._persistence_iLicensePayment_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iLicensePayment_vh.clone();

      this._persistence_listener = null; // not needed
      this._persistence_fetchGroup = null; // not needed
      this._persistence_session = null; // probably needed, but can not be cloned
      this._persistence_primaryKey = null;
      this._persistence_cacheKey = null;

      return this;
      }

   } // class
