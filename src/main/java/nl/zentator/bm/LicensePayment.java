package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * The field amount is redundant (with the licensepaymentdetails), but also
 * has its use.
 */
@Entity
@Table(name = "license_payment")
public class LicensePayment extends nl.zentator.bm.generated.LicensePayment
   implements Serializable
   {
   static final long serialVersionUID = 0L;
   static final String SOURCECODE_VERSION = "$Revision: 1.17 $";

   static Logger log4j = Logger.getLogger( LicensePayment.class.getName() );

   // ----------------------------------------------------------------------

   public LicensePayment() 
      {
      applyDefaults();
      }

   public LicensePayment ( License inLicense ) 
      {
      this();
      setLicense( inLicense );
      }

   @Override
   public void setLicense ( License inLicense ) 
      {
      super.setLicense( inLicense );
      // If not yet set and argument not null
      if ( ( getToForeign() == null )
      && ( inLicense != null ) 
      && ( inLicense.getLicenseGroup() != null )
      && ( inLicense.getLicenseGroup().getCurrency() != null )
      && ( inLicense.getLicenseGroup().getCurrency().getToEuro() != null )
      )
         {
         setToForeign( BigDecimal.ONE.divide( inLicense.getLicenseGroup ().getCurrency ().getToEuro (), 10, RoundingMode.HALF_UP ) );
         }
      }

   /**
    * Calculates the amount from the (modified/inserted/deleted!) {@link LicensePaymentDetail} objects.
    * Make sure the right conditions are met before calling this method! 
    */
   public void calculateAmountFromLicensePaymentDetails ()
      {
      BigDecimal lAmount = BigDecimal.ZERO;
      for ( LicensePaymentDetail lLicensePaymentDetail : getLicensePaymentDetailsWhereIAmLicensePayment() )
         {
         BigDecimal lPrice = new BigDecimal( lLicensePaymentDetail.getAmountSold() );
         lPrice = lPrice.multiply( lLicensePaymentDetail.getPricePerUnit() );
         lPrice = lPrice.multiply( lLicensePaymentDetail.getPercentage() );
         lAmount = lAmount.add( lPrice );
         }
      setAmount( lAmount );
      }

// to avoid super.clone() problems:
/** @todo scan java5 for doc about overwriting primitive fields in superclass when cloning  */
@Override
public Object _persistence_post_clone ()
   {
   super._persistence_post_clone();

   if ( this._persistence_iLicensePaymentType_vh != null )
      this._persistence_iLicensePaymentType_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iLicensePaymentType_vh.clone();
   if ( this._persistence_iLicense_vh != null )
      this._persistence_iLicense_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iLicense_vh.clone();


   this._persistence_listener = null; // not needed
   this._persistence_fetchGroup = null; // not needed
   this._persistence_session = null; // probably needed, but can not be cloned
   this._persistence_primaryKey = null;
   this._persistence_cacheKey = null;

   return this;
   }

   } // class
