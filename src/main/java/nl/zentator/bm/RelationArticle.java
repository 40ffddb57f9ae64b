package nl.zentator.bm;

import java.io.Serializable;
import java.util.Calendar;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * @see db module
 * @see nl.zentator.bm.generated.Article
 * @see bm
 */
@SuppressWarnings("serial")
@Entity @Table(name="relation_article")
public class RelationArticle
extends nl.zentator.bm.generated.RelationArticle
implements Serializable, RelationInventory.Inifill, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	/** java.io.Serializable UID */
	static final long serialVersionUID = 0L;

	/** logger */
	static Logger log4j = Logger.getLogger(RelationArticle.class.getName());


	/** explicit no-args Constructor. */
	public RelationArticle() {
		super();
		applyDefaults();
	}

	@Override
	protected void defaults(){
		super.setStartdate(Calendar.getInstance());
	}


	/**
	 * Return whether I am an active relation-article on the date specified.
	 * Active means I have an enddate attribute that is beyond the passed date, or I don't have an enddate.
	 * @param parDate The date to test for.
	 * @return A boolean indicating whether I am an active relation-article.
	 */
	public boolean isActive(Calendar parDate) {
		if (getEnddate() == null)
			return true;
		if (getEnddate().after(parDate))
			return true;
		return false;
	}

	/**
	 * Return whether I am an active relation-article now.
	 * Active means I have an enddate attribute that is beyond 'now', or I don't have an enddate.
	 * @return A boolean indicating whether I am an active relation-article.
	 */
	public boolean isActive() {
		return isActive(Calendar.getInstance());
	}


	/** 
	 * Return the articleType from the Article that I point to. 
	 * @return The articleType.
	 */
	@Override
	public Articletype getArticletype(){
		return super.getArticle().getArticletype();
	}


	/** ----> Weaving ---- PersistenceWeaved ----------- begin -------- */

	/** java.lang.Object Object.clone() */
	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (_persistence_iRelation_vh != null) {
			_persistence_iRelation_vh = (WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
		}
		if (_persistence_iArticle_vh != null) {
			_persistence_iArticle_vh = (WeavedAttributeValueHolderInterface)_persistence_iArticle_vh.clone();
		}
		_persistence_listener = null;
		_persistence_fetchGroup = null;
		_persistence_session = null;
		_persistence_primaryKey = null;
		_persistence_cacheKey = null;
		return this;
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject PersistenceObject._persistence_new(org.eclipse.persistence.internal.descriptors.PersistenceObject) */
	@Override
	public Object _persistence_new(PersistenceObject parOriginal) {
		return new RelationArticle();
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject Object PersistenceObject._persistence_get(String) */
	@Override
	public Object _persistence_get(String parPropertyName) {
		return super._persistence_get(parPropertyName);
	}

	/** org.eclipse.persistence.internal.descriptors.PersistenceObject void PersistenceObject._persistence_set(String,Object) */
	@Override
	public void _persistence_set(String parPropertyName, Object arg1) {
		super._persistence_set(parPropertyName, arg1);
	}

	/** <---- Weaving ---- PersistenceWeaved ----------- end -------- */

}
