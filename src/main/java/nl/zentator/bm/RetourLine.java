package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Entity;
import javax.persistence.Table;

import nl.knowledgeplaza.util.barcode.EAN13Util;
import nl.knowledgeplaza.util.barcode.UPC12Util;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity(name = "RetourLine")
@Table(name = "retour_line")
public class RetourLine extends nl.zentator.bm.generated.RetourLine implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	static final         long	serialVersionUID	= 0; 
	static final         String	SOURCECODE_VERSION	= "$Revision: 1.15 $";
	                           	
  /**
   * The java logger.
   */
  static Logger log4j = Logger.getLogger( RetourLine.class.getName() );

  //-- =============================================================================
  /**
   * By default verwerk je de scan meteen als die wordt gezet.
   */
  @Override public void setScan( String value )
  {
    // Mislukt het verwerken, dan wordt de scan weer leeg gemaakt.
    super.setScan( value );
    try
    {
      processScan();
    }
    catch ( RuntimeException e )
    {
      super.setScan( "" );
      throw e;
    }
  }

  //-- =============================================================================
  /**
   * Zet artikel en standassign op basis van de scan (EAN of artikelnummer).
   * De standassign wordt gezocht bij de relatie van de retour.
   */
  public void processScan()
  {
    // Als de scan verandert, zijn artikel en standassign niet meer geldig.
    // Zijn ze toch gevonden, dan zetten we ze later wel.
    setStandassign( null );
    setArticle( null );
    try
    {
      // Als we geen scan hebben, moeten beide gewist blijven.
      String lScan = getScan();
      if ( lScan == null || lScan.length() == 0 )
          return;

      String lEan = null;
      BigInteger lArticlenr = null;
      String[] lScanParts = lScan.split( "," );

      if ( lScanParts[ 0 ] != null )
      {
        if ( lScanParts[ 0 ].length() == 13 )
        {
          lEan = lScanParts[ 0 ];
        }
        else
        {
          lArticlenr = new BigInteger( lScanParts[ 0 ] );
        }
      }

      if ( lEan != null && lEan.length() > 0 && !lEan.equals("0") )
      {
        // Controleer het check digit; een leading zero betekent UPC12.
        if ( lEan.length() != 13 )
        {
          throw new IllegalArgumentException("EAN moet 13 tekens bevatten: " + lEan );
        }
        if ( lEan.startsWith( "0" ) )
        {
          if ( !UPC12Util.validate( lEan.substring( 1 ) ) )
          {
            throw new IllegalArgumentException( "UPC12: Check digit klopt niet: " + lEan );
          }
        }
        else
        {
          if ( !EAN13Util.validate( lEan ) )
          {
            throw new IllegalArgumentException( "EAN13: Check digit klopt niet: " + lEan );
          }
        }
      }

      if ( lArticlenr != null )
      {
        // Zoek het artikel op nummer.
        Article lArticle = lArticlenr == null ? null : Article.findByPK( lArticlenr );
        if ( lArticle == null )
        {
          throw new IllegalArgumentException( "Kan geen artikel vinden met nummer " + lArticlenr );
        }

        setArticle( lArticle );
        if ( getRetour() != null && getRetour().getRelation() != null )
        {
          Relation lRelation = getRetour().getRelation();
          Standassign lStandassign = lRelation.findStandassignInPreviousStandversions( lArticle );
          if ( lStandassign == null )
          {
            lStandassign = lRelation.findStandassignNotInFuture( lArticle );
          }
          if ( lStandassign != null )
          {
            setStandassign( lStandassign );
            setArticle( lArticle );
          }
        }
        return;
      }

      if ( lEan == null )
      {
        // Als we ook geen EAN hebben: einde verhaal.
        return;
      }
      // Zoek het artikel bij de EAN
      Article lArticle = Article.findByEAN( lEan );
      if ( lArticle != null )
      {
        // Als gebruiker het ean van een artikel heeft gescand.
        setArticle( lArticle );
      }
      else
      {
        if ( getRetour() == null || getRetour().getRelation() == null )
        {
          return;
        }
        // Zoek de EAN bij de stands van de relatie.
        Relation lRelation = getRetour().getRelation();
        Standassign lStandassign = lRelation.findStandassignInPreviousStandversions( lEan );
        if ( lStandassign == null )
        {
          throw new IllegalArgumentException( "Kan EAN code " + lEan + " niet vinden als los artikel of bij relatie " +
                                              lRelation.createStringForDisplay() );
        }
        setStandassign( lStandassign );
        setArticle( lStandassign.getArticle() );
      }
    }
    catch ( RuntimeException e )
    {
      // Bij een fout artikel en standassign wissen; de scan wordt door setScan gewist.
      setStandassign( null );
      setArticle( null );
      throw e;
    }
  }

  //-- =============================================================================
  /**
   * Controleert bij het zetten of de stand retour toestaat.
   */
  @Override public void setStandassign(Standassign standassign)
  {
    // De stand moet retour toestaan.
    if ( standassign != null )
    {
      Stand lStand = standassign.getStandversion().getStand();
      if ( !lStand.getAllowRetour() )
      {
        throw new IllegalArgumentException( lStand.createStringForDisplay() + ": " + 
                                Stand.translate( "allowRetourError" ) );
      }
    }
    // En dan pas zetten, niet eerder.
    super.setStandassign( standassign );
  }

  //-- =============================================================================
  @Override public Object _persistence_post_clone()
  {
    super._persistence_post_clone();
    //-- Make clones of all our weaved-lazy fields
    if ( _persistence_iRetour_vh != null )
    {
      _persistence_iRetour_vh = (WeavedAttributeValueHolderInterface)_persistence_iRetour_vh.clone();
    }
    if ( _persistence_iStandassign_vh != null )
    {
      _persistence_iStandassign_vh = (WeavedAttributeValueHolderInterface)_persistence_iStandassign_vh.clone();
    }
    if ( _persistence_iArticle_vh != null )
    {
      _persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
    }
    //-- Clear the weaving state of the clone
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  }

  //-- =============================================================================
  @Override public Object _persistence_new( PersistenceObject original )
  {
    return new RetourLine();
  }

  //-- =============================================================================
  @Override public Object _persistence_get( String name )
  {
    return super._persistence_get( name );
  }

  //-- =============================================================================
  @Override public void _persistence_set( String name, Object value )
  {
    super._persistence_set( name, value );
  }

  //-- =============================================================================
}
