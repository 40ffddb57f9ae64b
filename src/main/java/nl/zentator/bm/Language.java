/*
 * Adds lookups to the language entity: it turns the entity's code into a Google Translate language
 * constant, lists distinct codes and names through the shared EntityManager, and adds the code to
 * the string form.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name="language")
public class Language extends nl.zentator.bm.generated.Language
	implements
		Serializable {
	//	Members.
	static final long serialVersionUID = 0;
	static Logger log4j = Logger.getLogger(Language.class.getName());

	/**
	 * Only ENG, NLD and DEU are mapped. Any other code throws IllegalArgumentException, so a new
	 * language needs a branch here before it can be translated.
	 */
	public com.google.api.translate.Language determineGoogleTranslateLanguage() {
		if (getCode().equals("ENG"))
			return com.google.api.translate.Language.ENGLISH;
		if (getCode().equals("NLD"))
			return com.google.api.translate.Language.DUTCH;
		if (getCode().equals("DEU"))
			return com.google.api.translate.Language.GERMAN;
		throw new IllegalArgumentException("Don't have a mapping for " + getCode());
	}

	@SuppressWarnings("unchecked")
	public static List<String> findAllCodes() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// The distinct keyword removes duplicate codes, and the order by clause returns them
		// sorted alphabetically.
		Query lQuery = lEntityManager.createQuery("select distinct t.iCode from Language t order by t.iCode");
		List lList = lQuery.getResultList();
		return lList;
	}

	@SuppressWarnings("unchecked")
	public static List<String> findAllNames() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (log4j.isDebugEnabled())
			log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		// Works like findAllCodes, but returns distinct language names in alphabetical order.
		Query lQuery = lEntityManager.createQuery("select distinct t.iName from Language t order by t.iName");
		List lList = lQuery.getResultList();
		return lList;
	}

	@Override
	public String toString() {
		StringBuffer lStringBuffer = new StringBuffer();
		lStringBuffer.append(super.toString());
		// The code is appended after the superclass text in key=value form, for example &code=NLD.
		lStringBuffer.append("&code=");
		lStringBuffer.append(getCode());
		return lStringBuffer.toString();
	}
}
