package nl.zentator.bm;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity(name = "Retour")
@Table(name = "retour")
public class Retour extends nl.zentator.bm.generated.Retour implements Serializable, PersistenceWeaved,
        PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking
{
	static final         long	serialVersionUID	= 0; 
	static final         String	SOURCECODE_VERSION	= "$Revision: 1.7 $";
	                           	
  /**
   * The java logger.
   */
  static Logger log4j = Logger.getLogger( Retour.class.getName() );

  //-- =============================================================================
  /**
   * Als de relatie verandert, moeten alle scans opnieuw verwerkt worden.
   */
  @Override protected void firePropertyChangeActual(String name, Object oldval, Object newval) 
  {
    // Only a change of "relation" triggers reprocessing. Every other property goes straight to the
    // superclass.
    if ( "relation".equals( name ) )
    {
      // The scans are reprocessed before the change event is passed on to the superclass.
      processScans();
    }
    super.firePropertyChangeActual( name, oldval, newval );
  }

  /**
   * Scans moeten nog worden verwerkt bij een nieuwe relatie.
   * Dat kan met deze method.
   */
  public void processScans()
  {
    for( RetourLine lRetourLine : getRetourLinesWhereIAmRetour() )
    {
      // De scans opnieuw verwerken; als validatie mislukt dan worden stand en artikel gewist.
      // Dit werkt ook als de scan leeg is.
      try
      {
        // Each line is processed on its own. A line that throws a RuntimeException is logged and
        // skipped, and the remaining lines still run. Checked exceptions are not caught here.
        lRetourLine.processScan();
      }
      catch ( RuntimeException e )
      {
        log4j.warn( "processScan failed for retour line", e );
      }
    }
  }

  /**
   * Bepaal van alle retourlines de som. Groepeer per stand of,
   * als er geen stand is via het artikel, per artikelsoort.
   */
  public Map<Object, Integer> determineTotalPer()
  {
    // Keys are a stand, an article type, or null when a line has neither. HashMap accepts the null
    // key, so all such lines are summed together.
    Map lTotalenMap = new HashMap();

    for( RetourLine lRetourLine : getRetourLinesWhereIAmRetour() )
    {
      // Bepaal de groep waar de waarde aan wordt gerekend.
      Object lGroup = null;
      // The stand takes priority. A stand version that returns no stand falls back to the article
      // type below.
      if ( lRetourLine.getStandassign() != null && lRetourLine.getStandassign().getStandversion() != null )
      {
        lGroup = lRetourLine.getStandassign().getStandversion().getStand();
      }
      if ( lGroup == null && lRetourLine.getArticle()!= null )
      {
        lGroup = lRetourLine.getArticle().getArticletype();
      }

      // Bepaal het totaal
      int lTotaal = 0;
      if ( lTotalenMap.containsKey( lGroup ) )
      {
        lTotaal = (Integer) lTotalenMap.get( lGroup );
      }
      // Example: two lines for the same stand with amounts 3 and 4 give 7 under that stand.
      lTotaal += lRetourLine.getAmount().intValue();
      lTotalenMap.put( lGroup, lTotaal );
    }
    return lTotalenMap;
  }

  //-- =============================================================================
  /**
   * Zoek een retourregel die met deze scan overeenkomt.
   * @param   scan  De scan.
   * @return  Retourregel of null als er geen regel is gevonden.
   */
	public RetourLine findFirstRetourLineByScan( String scan )
	{
    for( RetourLine lRetourLine : getRetourLinesWhereIAmRetour() )
    {
      // scan must not be null. Lines whose own scan is null never match. The first match in the
      // list order wins.
      if ( scan.equals( lRetourLine.getScan() ) )
      	return lRetourLine;
	  }
	  return null;
	}

  //-- =============================================================================
  @Override public Object _persistence_post_clone()
  {
    // The superclass copy runs first. Then the relation and sell order holders get their own
    // copies.
    super._persistence_post_clone();
    //-- Make clones of all our weaved-lazy fields
    if ( _persistence_iRelation_vh != null )
    {
      _persistence_iRelation_vh = (WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
    }
    if ( _persistence_iSellorder_vh != null )
    {
      _persistence_iSellorder_vh = (WeavedAttributeValueHolderInterface)_persistence_iSellorder_vh.clone();
    }
    //-- Clear the weaving state of the clone
    _persistence_listener = null;
    // The clone must not keep the original's session, fetch group, key or cache entry.
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;
    return this;
  }

  //-- =============================================================================
  @Override public Object _persistence_new( PersistenceObject original )
  {
    // Returns a fresh Retour and ignores the original, so copies keep the subclass type.
    return new Retour();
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
