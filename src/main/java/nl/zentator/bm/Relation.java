package nl.zentator.bm;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.LinearMap;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.services.PriceruleUtil;

import org.apache.log4j.Logger;

@Entity 
@Table(name="relation") 
public class Relation extends nl.zentator.bm.generated.Relation implements Serializable, PriceruleOwner {
	
	static final long serialVersionUID = 0;
    static final String SOURCECODE_VERSION = "$Revision: 1.100 $";
    static Logger log4j = Logger.getLogger(Relation.class.getName());
    
    static Map<String, String> cEdifactDesadvBuilders = new LinearMap();
    static Map<String, String> cEdifactInvoicBuilders = new LinearMap();
    
    static
    {
    	cEdifactDesadvBuilders.put(null, "-");
    	cEdifactDesadvBuilders.put( "D93A"                             , "D93A"       );
    	cEdifactDesadvBuilders.put( "D96A"                             , "D96A"        );
    	cEdifactDesadvBuilders.put( "D01B"                             , "D01B"        );
    	cEdifactDesadvBuilders.put( "NanuNanaDESADVD96ABuilder"		   , "NanuNana"  );

    	cEdifactInvoicBuilders.put(null, "-");
    	cEdifactInvoicBuilders.put( "D93A"                             , "D93A"       );
    	cEdifactInvoicBuilders.put( "D96A"                             , "D96A"        );
    	cEdifactInvoicBuilders.put( "StandardINVOICD96ABuilder"        , "D96A-nieuw"  );
    	cEdifactInvoicBuilders.put( "StandardINVOICD01ABuilder"        , "D01A"        );
    	cEdifactInvoicBuilders.put( "NanuNanaINVOICD96ABuilder"		   , "NanuNana"  );
    	cEdifactInvoicBuilders.put( "RollerINVOICD96ABuilder"		   , "Roller"  );
    	cEdifactInvoicBuilders.put( "LutzINVOICD96ABuilder"		   , "Lutz"  );
    	cEdifactInvoicBuilders.put( "ToomINVOICD01ABuilder"          , "Toom"  );
    }
    
    public static Map<String, String> findEdifactInvoicBuilders()
    {
    	return Collections.unmodifiableMap(cEdifactInvoicBuilders);
    }
    
    public static Map<String, String> findEdifactDesadvBuilders()
    {
    	return Collections.unmodifiableMap(cEdifactDesadvBuilders);
    }
    
    public Relation()
    {
        applyDefaults();
    }
    
    @Override
	protected void defaults()
    {
        super.setGrootboeknr(BigInteger.valueOf(84000L));
        super.setRabatt(new BigDecimal("0.000"));
        super.setBez(new BigDecimal("0.000"));
        super.setSkonto(new BigDecimal("0.000"));
        super.setSkontodagen(BigInteger.ZERO);
        super.setTobepaidwithin(BigInteger.ZERO);
        super.setAllowBackorders(Boolean.FALSE);
        super.setAllowSellorder(Boolean.FALSE);
        super.setAllowBuyorder(Boolean.FALSE);
    }

    @Override
    public void preSaveHook()
    {
    	super.preSaveHook();

        if (getName()==null)
            throw new IllegalStateException( translate("name") + " " + translate("isMandatory"));
        if (getBtw()==null)
            throw new IllegalStateException( translate("btw") + " " + translate("isMandatory"));
        if (getCurrency()==null)
            throw new IllegalStateException( translate("currency") + " " + translate("isMandatory"));

        // todo andere negatief geraakt veld afvangen !!
    }


	@Override
	protected void fireVetoableChangeActual(String propertyName, Object oldValue, Object newValue) 
	{	
		if (iIsreinders_atLoadTime != null && iIsreinders_atLoadTime)
			super.fireVetoableChangeActual(propertyName, oldValue, newValue);
		else
		if (!isPropertyBlockedByIsreinders( propertyName ) ||
		    BM.hasSecurityToken("RL"))
		{
			super.fireVetoableChangeActual(propertyName, oldValue, newValue);
		}
		else
		{
			if (log4j.isInfoEnabled()) log4j.info( "fireVetoableChangeActual on " + this.getClass().getName() + "." + propertyName );

			// Veto !
			throw new IllegalArgumentException( Buyorder.translate( "restrictedProperty" ));
		}
	}
	
	public static boolean isPropertyBlockedByIsreinders( String name )
	{
		return
			"billInfo".equals( name ) ||
			"isreinders".equals( name );
	}

	public boolean isZentatorGeneric()
	{
		return getRelationnr().intValue() == 1;
	}

	public boolean isZentatorGermany()
	{
		return getRelationnr().intValue() == 2;
	}
	
	public boolean isZentatorNetherlands()
	{
		return getRelationnr().intValue() == 3;
	}

	public boolean isZentatorSwitserland()
	{
		return getRelationnr().intValue() == 10002;	// Zentator Zwitserland
	}
	
	public boolean isZentatorInboeken()
	{
		return getRelationnr().intValue() == 100024;
	}
	
	public boolean isZentator()
	{
		return
			isZentatorInboeken() |
			isZentatorGeneric() |
			isZentatorGermany() |
			isZentatorNetherlands() |
			isZentatorSwitserland();
	}
	
	public static Relation findZentatorGeneric()
	{
		return 
			Relation.findByPK(1);
	}

	public static Relation findZentatorGermany()
	{
		return 
			Relation.findByPK(2);
	}
	
	public static Relation findZentatorNetherlands()
	{
		return 
			Relation.findByPK(3);
	}
	
	public static Relation findZentatorPoland()
	{
		return 
			Relation.findByPK(10008);
	}
	
	public static Relation findZentatorSwitserland()
	{
		return 
			Relation.findByPK(10002);	// Zentator Switserland
	}

	public static Relation findZentatorInboeken()
	{
		return 
			Relation.findByPK(100024);
	}

	public static Relation findZentator24H()
	{
		return 
			Relation.findByPK(5);
	}
	
	public boolean doesEdifact()
	{
		return 
			!StringUtil.isEmpty(getEdifactDesadvBuilder()) ||
			!StringUtil.isEmpty(getEdifactInvoicBuilder());
	}
	
	public String determineBillName()
	{
		return
			getDefaultAddressBilling() != null && !StringUtil.isEmpty( getDefaultAddressBilling().getAddressname() )
			?
			getDefaultAddressBilling().getAddressname()
			:
			getName();
	}
	
	public static enum Type 
	{
		SELLORDER,
		BUYORDER,
		BACKORDER,
		ZENTATOR,
		TRANSPORT
	}
	
	public boolean isType( Type type )
	{
		if ((getAllowSellorder() != null && getAllowSellorder()) && type == Type.SELLORDER ) return true;
		if ((getAllowBuyorder() != null && getAllowBuyorder()) && type == Type.BUYORDER ) return true;
		if ((getAllowBackorders() != null && getAllowBackorders()) && type == Type.BACKORDER ) return true;
		if ((getIsreinders() != null && getIsreinders()) && type == Type.ZENTATOR ) return true;
		if ((getIstransport() != null && getIstransport()) && type == Type.TRANSPORT ) return true;
		return false;
	}

	@Override
	public void setRelationnr(BigInteger value) {
		super.setRelationnr(value);
		if ( getRelationnr2() == null )
			setRelationnr2( value );
	}	
	
	/**
	 * Bepaalde de laatste versie van een poster, die deze relatie kocht.
	 * Dit geeft alleen de laatst verkochte poster, niet de nieuwste, die in de stand afgedrukt is !!
	 * @param stand Poster asgedrukt in de stand
	 * @return Laatst verkochte poster (versie), null als het niet verkocht is
	 */
	public Standversion determineLastSoldStandversionFor(Stand stand)
	{
		if (stand==null)
			throw new IllegalArgumentException( "Stand is mandatory" );
		
		Standversion lStandversion = null;
		
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager==null)
			return null;
		
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        	
        Query lQuery = lEntityManager.createQuery(
			"select max(sv.iVersion) " +
			"  from Sellorderline sol " +
			"       inner join sol.iSellorder so " +
			"       inner join sol.iStandversion sv " +		//FIXME stand assign doen, ipv renvooi !
			" where so.iRelation = :relation " +
			"  and sv.iStand = :stand");
        lQuery.setParameter("relation", this);
        lQuery.setParameter("stand", stand);
		List lVersions = lQuery.getResultList();
		
		if (lVersions.size() == 0)
			return null;
		
		// Gebruik de laatste uitgeleverde. (Dit kan dus niet de laatste in de stand zijn, die wordt verzonden als de
		// klant nog inlevering moet doen)
		Number lVersion = (Number)lVersions.get(0);
		
		lStandversion = Standversion.findByStandVersion(stand, lVersion);
		return lStandversion;
	}
	
	/**
	 * Bepaalde uitvoerbaar patroon voor het ingevulde veld
	 * Als leeg dan null, als een patroon voorkomt wordt die eerst vervangen
	 * @return Uitvoerbaar patroon voorkeur
	 */
	public String resolveExternalSellorderPattern()
	{
		String lPattern = super.getExternalSellorderPattern();
		if (lPattern==null)
			return null;
		String lMatchPattern = "{DDMMYY}";
		if (lPattern.contains(lMatchPattern))
		{
	    	SimpleDateFormat lSimpleDateFormat = new SimpleDateFormat("ddMMyy");
	    	String lValue = lSimpleDateFormat.format(Calendar.getInstance().getTime());
    		lPattern = lPattern.replace(lMatchPattern, lValue);
		}
		return lPattern;
	}
	
	/**
	 * Tekst voor weergave van deze relatie: relatienummer en naam
	 */
	public String createStringForDisplay()
	{
		return getRelationnr() + "-" + getName();
	}
	
	/**
	 * Markeer de oudere verkooporders voor deze relatie als niet naar EDIFACT te zenden
	 * @param referenceDate Datum vanaf, waarop NIET verzonden moet worden
	 */
	public int markOlderSellordersAsNoEdifact( Calendar referenceDate )
	{
		int lCnt = 0;
		for (Sellorder lSellorder: findSellordersWhereIAmRelation())
		{
			boolean lModified = false;
			
			if (!lSellorder.getSelldate().after(referenceDate))
			if (!lSellorder.getSelldate().equals(referenceDate))
			{
				lSellorder = EntityManagerFinder.find().merge( lSellorder );
				
				if (!lSellorder.getEdifactSkip())
				{
					lSellorder.setEdifactSkip( true );
					lModified = true;
				}
				
				if (lModified)
					lCnt++;
			}
		}
		return lCnt;
	}

	/**
	 * Alle zendingen van een order naar de transporteur worden opgepompt.
	 * @param out de stream
	 * @param sellorder de order 
	 */
	public void exportTransportdata(OutputStream out, Sellorder sellorder )
	{
		try
		{
			if ("DPD".equals( getName() ))
			{
				exportTransportdataDPD(out, sellorder);
			}
			else
			{
				throw new IllegalArgumentException( "Geen exporter bekend voor " + getName() );
			}
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException( e );
		}
	}
	
	/**
	 * Export voor DPD
	 */
	public void exportTransportdataDPD(OutputStream out, Sellorder sellorder ) throws IOException
	{
		String lFieldSep = ";";
		String lLineSep = "\n";
		Writer lWriter = new OutputStreamWriter( out, Charset.forName( "ISO-8859-1" ) );

		lWriter.write( sanatizeDPD(sellorder.getDeliveryAddress().determineName()) ); 							// 1
		lWriter.write( lFieldSep );

		lWriter.write( sanatizeDPD(sellorder.getDeliveryAddress().getStreet())    ); 							// 2
		lWriter.write( lFieldSep );

		lWriter.write( sanatizeDPD(sellorder.getDeliveryAddress().getZip())       ); 							// 3
		lWriter.write( lFieldSep );

		lWriter.write( sanatizeDPD(sellorder.getDeliveryAddress().getCity())      ); 							// 4
		lWriter.write( lFieldSep );

		lWriter.write( sanatizeDPD(sellorder.getDeliveryAddress().getCountrycode() == null ? "" : sellorder.getDeliveryAddress().getCountrycode().getDescription()) ); 				// 5
		lWriter.write( lFieldSep );

		lWriter.write( ""+(sellorder.getKilos()!=null?sellorder.getKilos():sellorder.calculateCalculatedKilos())         ); 				// 6
		lWriter.write( lLineSep );
		lWriter.close();
	}

	/**
	 * Er wordt gebruik gemaakt van de 
	 * delivery adressen van de relaties
	 */
	public static void exportForDPD(OutputStream out, ProgressListener progressListener )
	{
		try
		{
			String lFieldSep = ";";
			String lLineSep = "\n";
			Writer lWriter = new OutputStreamWriter( out, Charset.forName( "ISO-8859-1" ) );
			try
			{
				List lRelations = Relation.findAllOrderedByRelationnr();
				if (progressListener!=null) progressListener.init( 0, lRelations.size() );
				int lCnt = 0;
				for (Relation lRelation: ((List<Relation>)lRelations))
				{
					if (progressListener!=null) progressListener.progress( lCnt++, lRelation.determineBillName() );
					if (progressListener!=null && progressListener.cancel()) throw new IllegalStateException( "Afgebroken" );
					
			        Address lAddress = 
			        	lRelation.determineDefaultAddress( Address.Type.DELIVERY );
			        if (lAddress == null) 
			        	// Op te lossen
			        	continue;

					lWriter.write( sanatizeDPD(lAddress.determineName()) ); 									// 1
					lWriter.write( lFieldSep );

					lWriter.write( sanatizeDPD(lAddress.getStreet())    ); 										// 2
					lWriter.write( lFieldSep );

					String lZip = sanatizeDPD(lAddress.getZip());
					while (lZip.length() > 0 && !Character.isDigit(lZip.charAt(0)))
						lZip = lZip.substring(1);
					lWriter.write( lZip );																	// 3
					lWriter.write( lFieldSep );

					lWriter.write( sanatizeDPD(lAddress.getCity())      ); 									// 4
					lWriter.write( lFieldSep );

					lWriter.write( sanatizeDPD(lAddress.getCountrycode() == null ? "" : lAddress.getCountrycode().getCountrycode()) ); 	// 5
					lWriter.write( lFieldSep );

					lWriter.write( lRelation.getRelationnr().toString()         ); 							// 6
					lWriter.write( lLineSep );
					
				}
			}
			finally
			{
				lWriter.close();
				if (progressListener!=null) progressListener.done();
			}
		}
		catch (IOException e)
		{
			throw new RuntimeException( e );
		}
	}

	/**
	 * Gebruikt bij de export voor DPD
	 */
	private static String sanatizeDPD( String s )
	{
		if (s==null)
			return "";
		return s.replace( ";", ":" ).replace("\n", "").replace("\r", "").trim();
	}
	
	/**
	 * Geeft de categorieen, waar de relatie in valt
	 * @return lijst met Relationcats
	 */
    public List<Relationcat> determineRelationcats()
    {
    	List<Relationcat> lRelationcats = new ArrayList();
    	for (Rel2Relcat lRel2Relcat: getRel2RelcatsWhereIAmRelation())
    		lRelationcats.add( lRel2Relcat.getCategory() );
    	return lRelationcats;
    }

    /**
     * Voegt aan een relatie de categorieen toe
     * @param  relationcats lijst categorieen
     * @return de gemaakte koppelingen
     */
    public List<Rel2Relcat> add(List<Relationcat> relationcats)
    {
    	List<Rel2Relcat> lRel2Relcats = new ArrayList();
    	for (Relationcat lRelationcat: relationcats)
    	{
    		Rel2Relcat lRel2Relcat = add( lRelationcat );
    		if (lRel2Relcat != null)
    			lRel2Relcats.add( lRel2Relcat );
    	}
    	return lRel2Relcats;
    }

    /**
     * Voeg een categorie toe aan de relatie
     * @param relationcat de categorie, die aan de relatie gekoppeld moet worden
     * @return de gemaakte koppeling, null als die al bestond
     */
    public Rel2Relcat add(Relationcat relationcat)
    {
    	// Wellicht al eerder toegekend. Dan negeren
    	boolean lFound = false;
    	for ( Rel2Relcat lRel2Relcat: getRel2RelcatsWhereIAmRelation() )
    		if ( lRel2Relcat.getCategory().equals(relationcat) )
    		{
    			lFound = true;
    			break;
    		}

    	// addRel2RelcatsWhereIAmRelation doet al de setRelation, dus deze hoeft daarvoor niet op extra te vragen.
    	Rel2Relcat lRel2Relcat = null;
    	if (!lFound)
			lRel2Relcat = new Rel2Relcat( this, relationcat );

    	return lRel2Relcat;
    }
	
    /**
     * Voegt aan een relatie de artikel-aliassen toe
     * @param  articles lijst artikelen
     * @return de gemaakte aliassen
     */
    public List<Articlealias> addAlias(List<Article> articles)
    {
    	List<Articlealias> lArticlealiass = new ArrayList();
    	for (Article lArticle: articles)
    	{
    		Articlealias lArticlealias = addAlias( lArticle );
    		if (lArticlealias != null)
    			lArticlealiass.add( lArticlealias );
    	}
    	return lArticlealiass;
    }

    /**
     * Voeg een artikel-alias toe aan de relatie
     * @param article het artikel, waarvoor de alias aangemaakt moet worden
     * @return de gemaakte alias, null als die al bestond
     */
    public Articlealias addAlias(Article article)
    {
    	// Wellicht al eerder toegekend. Dan negeren
    	boolean lFound = false;
    	for ( Articlealias lArticlealias: getArticlealiassWhereIAmRelation() )
    		if ( lArticlealias.getArticle().equals(article) )
    		{
    			lFound = true;
    			break;
    		}

    	// add doet al de setRelation, dus deze hoeft daarvoor niet op extra te vragen.
    	Articlealias lArticlealias = null;
    	if (!lFound)
			lArticlealias = new Articlealias( this, article );
    	return lArticlealias;
    }

    /**
     * Voegt relatie artikels toe aan de relatie uit de dienbagende regels van de verkooporder.
     * @param sellorder een verkooporder
     */
	public void importRelationArticleFromSellorder( Sellorder sellorder )
	{
		for (Sellorderline lSellorderline: sellorder.getSellorderlinesWhereIAmSellorder())
		{
			Article lArticle = lSellorderline.getArticle();
			
			// Wellicht al eerder toegekend. Dan negeren
			boolean lFound = false;
			for (RelationArticle lRelationArticle: getRelationArticlesWhereIAmRelation())
				if (lRelationArticle.getArticle().equals(lArticle))
				{
					lFound = true;
				}
			
			if (lFound)
				// Negeer
				continue;
			
			// Koppeling aanmaken
			RelationArticle lRelationArticle = new RelationArticle();
			lRelationArticle.setRelation( this );
			lRelationArticle.setArticle( lArticle );
			lRelationArticle.setStartdate( sellorder.getSelldate() );
			lRelationArticle.setInifillsize( lSellorderline.getAmount().add( lSellorderline.getBackorderAmount() ) );
			this.addRelationArticlesWhereIAmRelation( lRelationArticle );
			EntityManagerFinder.find().persist( lRelationArticle );
		}
	}

    /**
     * Voegt relatie artikeltypes toe aan de relatie uit de regels van de verkooporder
     * en telt de aantallen op bij de initiele vulling.
     * @param sellorder een verkooporder
     */
	public void importRelationArticletypeFromSellorder( Sellorder sellorder )
	{
		for (Sellorderline lSellorderline: sellorder.getSellorderlinesWhereIAmSellorder())
		{
			Articletype lArticletype = lSellorderline.getArticle().getArticletype();
			
			// Wellicht al eerder toegekend. Dan negeren
			RelationArticletype lRelationArticletype = null; 
			for (RelationArticletype lRelationArticletypeScan: getRelationArticletypesWhereIAmRelation())
				if (lRelationArticletypeScan.getArticletype().equals(lArticletype))
				{
					lRelationArticletype = lRelationArticletypeScan;
				}
			
			if (lRelationArticletype == null)
			{
				// Koppeling aanmaken
				lRelationArticletype = new RelationArticletype();
				lRelationArticletype.setRelation( this );
				lRelationArticletype.setArticletype( lArticletype );
				lRelationArticletype.setStartdate( sellorder.getSelldate() );
				lRelationArticletype.setInifillsize( BigInteger.ZERO );
				this.addRelationArticletypesWhereIAmRelation( lRelationArticletype );
				EntityManagerFinder.find().persist( lRelationArticletype );
			}
			
			BigInteger lInifillsize =
				ObjectUtil.ifNull(lRelationArticletype.getInifillsize(), BigInteger.ZERO);
			
			BigInteger lTotalAmount = lSellorderline.calculateTotalAmount(); 
			
			lRelationArticletype.setInifillsize( lInifillsize.add(lTotalAmount) );
		}
	}

	/**
     * Ik een lijst phone-fax telefoonnummers. Daarvan mag 1 telefoon-nr default zijn,
     * Idem voor een fax-nr
     * In deze versie is dit gecontroleerd. Dus die mag maar 1 default zijn !
     */
    public void validateForUniqueDefaultFaxAndPhone()
    {
    	Relationtel lDefaultPhone = null, lDefaultFax = null;
    	for (Relationtel lRelationtel: getRelationtelsWhereIAmRelation())
    	{
    		if (lRelationtel.isDefPhone())
    		{
    			if (lDefaultPhone != null) 
    				throw new IllegalStateException( "Dubbele default bij telefoon" );
    			lDefaultPhone = lRelationtel;
    		}
    		if (lRelationtel.isDefFax())
    		{
    			if (lDefaultFax != null) 
    				throw new IllegalStateException( "Dubbele default bij fax" );
    			lDefaultFax = lRelationtel;
    		}
    	}
    }
    
    public static List<Relation> findZentatorAll()
    {
    	EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Relation t where t.iIsreinders = true");
        List lList = lQuery.getResultList();
        return lList;
    }
    
    public static List<Relation> findAllTransporters()
    {
    	EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Relation t where t.iIstransport = true");
        List lList = lQuery.getResultList();
        return lList;
    }

    public static List<Relation> findAllOrderedByRelationnr()
    {
    	return 
    		findAllOrderedBy("iRelationnr");
    }
    
    public static final String ACTIVERELATIONSTANDSWHEREIAMRELATION_PROPERTY_ID = "activeRelationstandsWhereIAmRelation";
    
	/**
	 * Bepaald alleen de actieve stands
	 * @param pivotdate De datum, waarop de stand voor deze relatie geldig dient te zijn
	 * @return lijst met relatestands
	 */
	public List<Relationstand> getActiveRelationstandsWhereIAmRelation( Calendar pivotdate )
	{
		List<Relationstand> lRelationstands = new ArrayList(getRelationstandsWhereIAmRelation());
		int lIdx = 0;
		while (lIdx < lRelationstands.size())
		{
			Relationstand lRelationstand = lRelationstands.get(lIdx);
			if (lRelationstand.getEnddate() != null)
			if (lRelationstand.getEnddate().before( pivotdate ))
			{
				lRelationstands.remove( lRelationstand );
				continue;
			}
			lIdx++;
		}
		return lRelationstands;
	}
	
	/**
	 * Bepaald alleen de stands die vandaag actief zijn
	 * @return lijst met relatestands
	 */
	public List<Relationstand> getActiveRelationstandsWhereIAmRelation()
	{
		return 
			getActiveRelationstandsWhereIAmRelation( Calendar.getInstance() );
	}
	
    public static final String RELATIONSTANDSWHEREIAMRELATIONORDERBYENDDATESTARTDATE_PROPERTY_ID = "relationstandsWhereIAmRelationOrderByEnddateStartdate";

    /**
     * Geeft de stands van deze relatie, gesorteerd op einddatum en startdatum
     * @return gesorteerde lijst met relatestands
     */
    public List<Relationstand> getRelationstandsWhereIAmRelationOrderByEnddateStartdate() 
    {
        List<Relationstand> lRelationstands = new ArrayList( getRelationstandsWhereIAmRelation() );
        Collections.sort(lRelationstands, Relationstand.COMPARATOR_ENDDATE_STARTDATE);
        return lRelationstands;
    }
    
    /**
     * Zoekt de stand-asssignment voor deze relatie
     * Begint dan van recentste naar oudste en neemt de eerste het beste
     * @param ean
     * @return gerelateerde standassigment, null als deze niet gevonden kan worden
     */
    public Standassign findStandassignInPreviousStandversions( String ean )
    {
        List<Relationstand> lRelationstands = getRelationstandsWhereIAmRelationOrderByEnddateStartdate();
        for (Relationstand lRelationstand : lRelationstands)
        {
			Standversion lStandversion = lRelationstand.getStand().findPreviousStandversion();
            if (lStandversion == null)
             	continue;
            Standassign lStandassign = lStandversion.findStandassignByEan( ean );
            if (lStandassign == null)
            	continue;
            return lStandassign;
        }
        return null;
    }
    
    /**
     * Zoekt de stand-asssignment voor deze relatie
     * Begint dan van recentste naar oudste en neemt de eerste het beste
     * @param article
     * @return gerelateerde standassigment, null als deze niet gevonden kan worden
     */
    public Standassign findStandassignInPreviousStandversions( Article article )
    {
        List<Relationstand> lRelationstands = getRelationstandsWhereIAmRelationOrderByEnddateStartdate();
        for (Relationstand lRelationstand : lRelationstands)
        {
			Standversion lStandversion = lRelationstand.getStand().findPreviousStandversion();
            if (lStandversion == null)
             	continue;
            Standassign lStandassign = lStandversion.findStandassignByArticle( article );
            if (lStandassign == null)
            	continue;
            return lStandassign;
        }
        return null;
    }

    /**
     * Zoekt de actieve koppelingen
     * @param pivotCalendar Datum, waarop dit geldig moet zijn
     * @return lijst met de geldige koppelingen
     */
    public List<RelationArticletype> findRelationArticletypesWhereIAmRelation( Calendar pivotCalendar )
    {
    	List<RelationArticletype> lRelationArticletypes = GenericsUtil.newArrayList();
    	for (RelationArticletype lRelationArticletype: super.getRelationArticletypesWhereIAmRelation())
    	{
    		if (CalendarUtil.dateBeforeOrEqual(lRelationArticletype.getStartdate(),pivotCalendar))
    		if (lRelationArticletype.getEnddate() == null ||
    			CalendarUtil.dateAfterOrEqual(lRelationArticletype.getEnddate(),pivotCalendar))
    		{
    			lRelationArticletypes.add( lRelationArticletype );
    		}
    	}
        return lRelationArticletypes;
    }
    
    /**
     * Zoekt de actieve koppelingen
     * @param pivotCalendar Datum, waarop dit geldig moet zijn
     * @return lijst met de geldige koppelingen
     */
    public List<RelationArticle> findRelationArticlesWhereIAmRelation( Calendar pivotCalendar )
    {
    	List<RelationArticle> lRelationArticles = GenericsUtil.newArrayList();
    	for (RelationArticle lRelationArticle: super.getRelationArticlesWhereIAmRelation())
    	{
    		if (CalendarUtil.dateBeforeOrEqual(lRelationArticle.getStartdate(),pivotCalendar))
    		if (lRelationArticle.getEnddate() == null ||
    			CalendarUtil.dateAfterOrEqual(lRelationArticle.getEnddate(),pivotCalendar))
    		{
    			lRelationArticles.add( lRelationArticle );
    		}
    	}
        return lRelationArticles;
    }
    

    /**
     * Bepaalde de laatst geldige stand-assignment voor dit article
     * @param article
     * @return stand-assignement, null als onbekend 
     */
     public Standassign findStandassignNotInFuture( Article article )
     {
        // Nu nodig voor bepalen verkooprelevant
        Calendar lToday = Calendar.getInstance();

        // Groepeer de standversies per einddatum
        Map<Calendar, List<Standversion>> lStandversionMap = new HashMap();
        for (Relationstand lRelationstand : getRelationstandsWhereIAmRelation())
        {
        	// Ik heb hier 2 soorten van enddates: die van de standversion en die van de relatiestand-subscription
        	//
        	// Ik kies normalement de laagste, maar als de standsubscription op null staat,
        	// dan is er geen eind, buiten dat van de stand/standversion zelf, en
        	// heb ik altijd de standversion zelf.
        	for (Standversion lStandversion : lRelationstand.getStand().getStandversionsWhereIAmStand())
            {
        		if (lStandversion.getReplaceDate().after( lToday ))
        			continue;
        		Calendar lStandversionEnddate = lStandversion.determineEndDate();
        		Calendar lSubscriptionEnddate = lRelationstand.getEnddate(); 	// Eindtekenumstand. Deze kan leeg zijn of een high-value
        		Calendar lEnddate =
        			lSubscriptionEnddate != null && lSubscriptionEnddate.before( lStandversionEnddate )
        			?
        			lSubscriptionEnddate // lEnddate = MIN(lStandversionEnddate, lStandorderEnddate):
        			:
        			lStandversionEnddate;
            	if (!lStandversionMap.containsKey(lEnddate))
            		lStandversionMap.put(lEnddate, new ArrayList());
            	lStandversionMap.get(lEnddate).add( lStandversion );
            }
        }
        // Van laatste naar eerste einddatum doorzoeken
        List<Calendar> lCalendarList = new ArrayList( lStandversionMap.keySet() );
        Collections.sort(lCalendarList);
        Collections.reverse(lCalendarList);
        
        for (Calendar lCalendar : lCalendarList)
        {
        	List<Standversion> lStandversions = lStandversionMap.get(lCalendar);
        	for (Standversion lStandversion: lStandversions)
            {
            	Standassign lStandassign = lStandversion.findStandassignByArticle( article );
            	if (lStandassign != null)
            		return lStandassign;
            }
        }
 
        return null;
     }
     

	/**
	 * Zoekt de beste standassign voor deze relatie
     * Zoekt eerst via de ean in de huidige standversies van de stands van deze relatie,
     * daarna het artikel in de standversies van die stand, van nieuwste naar oudste
     * @param ean de ean, waarmee de stand bepaald wordt
     * @param article het artikel, waarvoor de stand-assignment gezocht wordt
     * @return een stand-asssignment met dit artikel, null als die niet gevonden kan worden
	 */
	public Standassign findStandassign( String ean, Article article )
	{
		Standassign lStandassign = null;
		List<Relationstand> lRelationstands = getRelationstandsWhereIAmRelationOrderByEnddateStartdate(); 
		for (Relationstand lRelationstand : lRelationstands)
		{
			Standversion lStandversion = lRelationstand.getStand().findCurrentStandversion();
			if (lStandversion == null)
			 	continue;
			lStandassign = lStandversion.findStandassignByEan( ean );
			if (lStandassign != null)
				break;
		}

		if (lStandassign == null)
			return null;
		
		List<Standversion> lStandversions =
			lStandassign.getStandversion().getStand().findStandversionsWhereIAmStandOrderByVersionDesc();
		for (Standversion lStandversion: lStandversions)
		{
			lStandassign =
				lStandversion.findStandassignByArticle( article );
			if (lStandassign != null)
				return lStandassign;
		}

		return null;
	}
	
    public static final String DEFAULTADDRESS_PROPERTY_ID = "defaultAddress";
    public static final String DEFAULTADDRESSVISITING_PROPERTY_ID = "defaultAddressVisiting";
    public static final String DEFAULTADDRESSBILLING_PROPERTY_ID = "defaultAddressBilling";
    public static final String DEFAULTADDRESSBUYORDER_PROPERTY_ID = "defaultAddressBuyorder";
    public static final String DEFAULTADDRESSDELIVERY_PROPERTY_ID = "defaultAddressDelivery";
    public static final String DEFAULTADDRESSDELIVERYDESCRIPTION_PROPERTY_ID = "defaultAddressDeliveryDescription";

    /**
     * Bepaalde het default adres van een bepaald type
     * @param type Het type, waar de default adressen voor bepaald moet worden 
     * @return adres dat bij het default hoort, null als die niet bepaald kan worden
     */
    public Address determineDefaultAddress(Address.Type type)
    {
        for (Address lAddress: getAddressesWhereIAmRelation())
        	if (lAddress.isType(type) && lAddress.isTypeDefault(type))
        		return lAddress;
        
        // Niet gevonden
        return null;
    }
    
    public Address getDefaultAddressVisiting()
    {
    	return determineDefaultAddress( Address.Type.VISITING );
    }

    public Address getDefaultAddressBilling()
    {
    	return determineDefaultAddress( Address.Type.BILLING );
    }
    
    public Address getDefaultAddressBuyorder()
    {
    	return determineDefaultAddress( Address.Type.BUYORDER );
    }

    public Address getDefaultAddressDelivery()
    {
    	return determineDefaultAddress( Address.Type.DELIVERY );
    }

    public String getDefaultAddressDeliveryDescription()
    {
    	return 
    			getDefaultAddressDelivery() == null ?
    			"" : 
    			getDefaultAddressDelivery().createAdressingLabel();
    }
    
    
    public String createZentatorAddressTextForReports()
    {
    	StringBuilder lStringBuilder = new StringBuilder();
    	
    	// Adres
    	Address lDefaultBillingAddress =
    		getDefaultAddressBilling();
    	lStringBuilder.append( lDefaultBillingAddress.createAddressText() );

    	for (Relationtel lRelationtel : getRelationtelsWhereIAmRelation())
    	{
    		if (lRelationtel.getDefPhone() && lRelationtel.getTelnumber() != null && lRelationtel.getTelnumber().length() > 0)
    		{
    			lStringBuilder.append("\n");
    			lStringBuilder.append("t. ");
    			lStringBuilder.append(lRelationtel.getTelnumber());
    			break;
    		}
    	}
    	for (Relationtel lRelationtel : getRelationtelsWhereIAmRelation())
    	{
    		if (lRelationtel.getDefFax() && lRelationtel.getTelnumber() != null && lRelationtel.getTelnumber().length() > 0)
    		{
    			lStringBuilder.append("\n");
    			lStringBuilder.append("f. ");
    			lStringBuilder.append(lRelationtel.getTelnumber());
    			break;
    		}
    	}
		lStringBuilder.append("\n");
		lStringBuilder.append("info@company.example");
		lStringBuilder.append("\n");
		lStringBuilder.append("www.company.example");
	 
		return lStringBuilder.toString();
    }
    
    public static final String RELATIONSTANDSWHEREIAMRELATIONPREFETCHSTAND_PROPERTY_ID = "relationstandsWhereIAmRelationPrefetchStand";
    
	/**
	 * Bepaalt de stands voor deze relatie, waarbij de stand direct mee ingelezen wordt.
	 * 
	 * @return een lijst met rel-stand koppelingen met direct de bijbehorende stand
	 */
	public List<Relationstand> getRelationstandsWhereIAmRelationPrefetchStand()
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		Query lQuery = lEntityManager.createQuery("select t from Relationstand t join fetch t.iStand " + 
								"where t.iRelation = :relation");
        lQuery.setParameter("relation", this);
		return lQuery.getResultList();
	}
	

	public static List<Relation> findByLikeName(String id)
	{
		EntityManager lEntityManager = EntityManagerFinder.find();
        Query lQuery = lEntityManager.createQuery("select t from Relation t where lower(t.iName) like :name");
        lQuery.setParameter( "name", "%" + id.toLowerCase() + "%" );
        List lList = lQuery.getResultList();
        return lList;
	}
	
	public List<RelationArticle> getActiveRelationArticlesWhereIAmRelation()
	{
		List<RelationArticle> lRelationArticles = GenericsUtil.newArrayList();
		for (RelationArticle lRelationArticle: getRelationArticlesWhereIAmRelation())
			if (lRelationArticle.isActive())
				lRelationArticles.add( lRelationArticle );
		return lRelationArticles;
	}

	/**
	 * Uitgebreid met implementatie van PriceruleOwner::getPricerules
	 */
	@Override
	public List<Pricerule> getPricerules()
	{
		List<Pricerule> lPricerules = 
			GenericsUtil.newArrayList();
		lPricerules.addAll( getRelationPricerulesWhereIAmRelation() );
		return lPricerules;
	}

	/**
	 * Uitgebreid met Pricerules, die deze relatie bepaald
	 */
	@Override
	public BigDecimal determinePriceUsingPricerules(
			Article article, 
			Batchtype batchtype, 
			Standassign standassign, 
			Calendar date,
			BigInteger amount,
			BigDecimal startPrice,
			ProgressListener progressListener)
	{
		BigDecimal lStartPrice = BigDecimal.ZERO;
		if (startPrice != null) lStartPrice = startPrice; else
		if (article != null) lStartPrice = article.getSellingprice();
		Relationstand lRelationstand = null;
		if (standassign !=null)
			lRelationstand = 
				Relationstand.findByPivotdateRelationStand( date==null?Calendar.getInstance():date, this, standassign.getStandversion().getStand() );
		BigDecimal lPrice =
			PriceruleUtil.determinePrice(
				lStartPrice,
				getPricerules(),
				getCurrency(), 
				article, 
        		batchtype, 
				standassign, 
				lRelationstand, 
				date, 
				amount,
				progressListener);
		return lPrice;
	}

	public Map<Standassign, RelationStandException> determineStandassignThatHaveNotBeenDeliveredYet()
	{
		Map<Standassign, RelationStandException> lStandAssignsAndExceptions = 
			GenericsUtil.newHashMap();
		
		EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
        
        // Neem eerst alles
        String lSql = "";
		lSql += "select standassign.* ";
		lSql += "  from relationstand ";
		lSql += "       inner join stand on stand.standnr = relationstand.standnr ";
		lSql += "       inner join standversion on standversion.standnr = stand.standnr ";
		lSql += "       inner join v_standcurrent on v_standcurrent.standversionnr = standversion.standversionnr ";
		lSql += "       inner join standassign on standassign.standversionnr = standversion.standversionnr ";
		lSql += " where relationstand.startdate <= today and (relationstand.enddate is null or relationstand.enddate > today) ";
		lSql += "   and relationstand.relationnr =  " + getRelationnr() ;
		lSql += "   and stand.check_for_delivery <> 0 ";
		// Op basis van artikelnummers
        lSql += "   and standassign.articlenr not in ";
        lSql += "       ( select sellorderline.articlenr ";
        lSql += "           from sellorderline ";
        lSql += "                inner join sellorder on sellorder.sellordernr = sellorderline.sellordernr ";
        lSql += "          where sellorder.relationnr = relationstand.relationnr ";
        lSql += "            and ( (sellorderline._amount + sellorderline.unmanagedamount) > 0 ";
        lSql += "               or sellorderline.force_fill = 'I' ";
        lSql += "                ) ";
        lSql += "       )";
        
        Query lQuery = lEntityManager.createNativeQuery( lSql, Standassign.class );
        List lStandassigns = lQuery.getResultList();
        
        for (Standassign lStandassign: new ArrayList<Standassign>( lStandassigns ))
        	lStandAssignsAndExceptions.put( lStandassign, null  );
        
        // De uitzonderingen filteren
        for (Standassign lStandassign: new ArrayList<Standassign>( lStandassigns )) 
        {
        	for ( RelationStandException lRelationStandException: getRelationStandExceptionsWhereIAmRelation()) 
        	{
        		if (lRelationStandException.replaces(lStandassign))
        		{
        			//TODO Een uitzondering-regel, die door een nieuw uitzondering-regel wordt vervangen zou niet meer afgevangen worden..
        			
        			// Dan negeren, als de relatie de vervangende al heeft geleverd gekregen:
        	        lSql = "";
        			lSql += "select sellorderline.articlenr ";
        			lSql += "  from sellorderline ";
        			lSql += "       inner join sellorder on sellorder.sellordernr = sellorderline.sellordernr ";
        			lSql += " where sellorder.relationnr = " + getRelationnr();
        			lSql += "   and sellorderline.articlenr = " + lRelationStandException.getArticle().getArticlenr();
        			lSql += "   and (sellorderline._amount + sellorderline.unmanagedamount) > 0 ";
        			if(lEntityManager.createNativeQuery(lSql).getResultList().size() > 0)
        			{
                		lStandAssignsAndExceptions.remove( lStandassign );
        				continue;
        			}
        			lStandAssignsAndExceptions.remove( lStandassign );
        			lStandAssignsAndExceptions.put( lStandassign, lRelationStandException  );
        		}
        	}
        }
        
		return lStandAssignsAndExceptions;
	}


	
	/**
	 * Opzoeken de geldige regel
	 * @param standversion
	 * @param code
	 * @return de uitzonderingsregel, null als deze niet bepaald kan worden 
	 */
	public RelationStandException findRelationStandExceptionByStandversionCode(Standversion standversion, BigInteger code)
	{
		for (RelationStandException lRelationStandException: getRelationStandExceptionsWhereIAmRelation())
		{
			if (!lRelationStandException.getCode().equals(code)) continue;
			if (!lRelationStandException.getStartStandversion().getStand().equals(standversion.getStand())) continue;
			if (!lRelationStandException.getStartStandversion().beforeOrEqual(standversion)) continue;
			if (!(lRelationStandException.getEndStandversion() == null || lRelationStandException.getEndStandversion().afterOrEqual(standversion))) continue;
			return lRelationStandException;
		}
		return null;
	}
	
	/**
	 * Er mogen geen overllappingen in relatie-poster-toewijzinen zijn van dezelfde posterfunctie
	 */
	public void validateRelationProductionorderActivity()
	{
		// Niet 2 dezelfde functies bij een relatie
	    for (RelationProductionorderActivity lRelationProductionorderActivity: getRelationProductionorderActivitysWhereIAmRelation())
	    {
	        for (RelationProductionorderActivity lOtherRelationProductionorderActivity: getRelationProductionorderActivitysWhereIAmRelation())
	        {
	            if (ObjectUtil.equals(lRelationProductionorderActivity, lOtherRelationProductionorderActivity))
	                // Identiteitscontrole
	                continue;
	            if (ObjectUtil.equals(lRelationProductionorderActivity.getProductionorderActivity(), lOtherRelationProductionorderActivity.getProductionorderActivity()))
	            {
    	            boolean lIntersects = lRelationProductionorderActivity.intersectsWith( lOtherRelationProductionorderActivity );
    	            if (lIntersects)
    	            	throw new IllegalStateException(RelationProductionorderActivity.translate( "RelationProductionorderActivity" )+" "+RelationProductionorderActivity.translate( "overlaps" ));
	            }
	        }
	    }
	}
}
