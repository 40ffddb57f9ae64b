package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * The persistent class for the va_stockinfo database table.
 * 
 * 
 */
@Entity
@Table(name="va_stockinfo")
public class VaStockinfo extends nl.zentator.bm.generated.VaStockinfo implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking  {



	static final long serialVersionUID = 0L;

	static final String SOURCECODE_VERSION = "$Revision: 1.5 $";


	static Logger log4j = Logger.getLogger(VaStockinfo.class.getName());



	@Override
	public String getBuyordernr() {
		String lBuyordernr = super.getBuyordernr();
		return ((lBuyordernr == null) ? null : lBuyordernr.trim());
	}



	@Override
	public String toString() {
		StringBuffer lStringBuffer = new StringBuffer();
		lStringBuffer.append(super.toString());
		lStringBuffer.append("&Article=");
		lStringBuffer.append((this.getArticle() == null) ? "null" : "" + this.getArticle().getArticlenr());
		lStringBuffer.append("&Batchtype=");
		lStringBuffer.append((this.getBatchtype() == null) ? "null" : "" + this.getBatchtype().getDescription());
		lStringBuffer.append("&Amount=");
		lStringBuffer.append(this.getBatchamount());
		lStringBuffer.append("&Ordered=");
		lStringBuffer.append(this.getOrderedamount());
		return lStringBuffer.toString();
	}


	/**
	 * This method uses {@link EntityManagerFinder#find()} to get an EntityManager.
	 * Do not use this method if you have prepared and/or started a transaction so
	 * a random EntityManager is returned.
	 *
	 * @param pArticle
	 *        The Article to use.
	 * @return
	 *        The list of VaStockinfo.
	 *
	 * @throws javax.persistence.PersistenceException
	 */
	
	public static List<VaStockinfo> findByArticle(Article pArticle) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		
		
		Query lQuery = lEntityManager.createQuery("select t from VaStockinfo t where t.iArticle=:article");
		lQuery.setParameter("article", pArticle);
		List<VaStockinfo> lList;
		lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * This method uses {@link EntityManagerFinder#find()} to get an EntityManager.
	 * Do not use this method if you have prepared and/or started a transaction so
	 * a random EntityManager is returned.
	 *
	 * @param pArticle
	 *        The Article to use.
	 * @param pBatchtype
	 *        The Batchtype to use.
	 * @return
	 *        The unique VaStockinfo.
	 *        Null in case not found.
	 *
	 * @throws javax.persistence.NonUniqueResultException
	 *        If more entities are found while only one can be found
	 * @throws javax.persistence.PersistenceException
	 */
	
	public static VaStockinfo findByArticleBatchtype(Article pArticle, Batchtype pBatchtype) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled()) {
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}
		
		
		Query lQuery = lEntityManager.createQuery("select t from VaStockinfo t where t.iArticle=:article and t.iBatchtype=:batchtype");
		lQuery.setParameter("article", pArticle);
		lQuery.setParameter("batchtype", pBatchtype);
		return (VaStockinfo)EclipselinkUtil.getSingleResultOrNull(lQuery);
	}


	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_iBatchtype_vh != null) {
			this._persistence_iBatchtype_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iBatchtype_vh.clone();
		}
		if (this._persistence_iArticle_vh != null) {
			this._persistence_iArticle_vh = (org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface)this._persistence_iArticle_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;

		return this;
	}


	@Override
	public Object _persistence_new(PersistenceObject original){
		return new VaStockinfo();
	}

	@Override
	public Object _persistence_get(String attribute){
		return super._persistence_get(attribute);
	}

	@Override
	public void _persistence_set(String attribute, Object value){
		super._persistence_set(attribute, value);
	}
}
