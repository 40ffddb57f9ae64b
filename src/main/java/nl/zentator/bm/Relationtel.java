/*
 * Phone or fax entry of a Relation. Its default-fax, default-phone and relation setters each store
 * the new value, then ask the relation to check that its default fax and phone are unique. On any
 * RuntimeException they restore the previous value and rethrow.
 */
package nl.zentator.bm;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity(name="Relationtel")
@Table(name="relationtel")
public class Relationtel extends nl.zentator.bm.generated.Relationtel 
		implements Serializable {
	static final long	serialVersionUID	= 0L;
	static final String	SOURCECODE_VERSION	= "$Revision: 1.5 $";

	static Logger	log4j	= Logger.getLogger( Relationtel.class.getName() );

	/**
	 * The check runs only when the flag becomes true; clearing it or passing null skips it.
	 */
	@Override
	public void setDefFax( final Boolean value ) {
		final Boolean lValue = super.getDefFax();
		try {
			super.setDefFax( value );
			if ( getRelation() != null && value != null && value ) getRelation().validateForUniqueDefaultFaxAndPhone();
		} catch ( RuntimeException e ) {
			super.setDefFax( lValue );
			throw e;
		}
	}

	@Override
	public void setDefPhone( final Boolean value ) {
		final Boolean lValue = super.getDefPhone();
		try {
			super.setDefPhone( value );
			if ( getRelation() != null && value != null && value ) getRelation().validateForUniqueDefaultFaxAndPhone();
		} catch ( RuntimeException e ) {
			super.setDefPhone( lValue );
			throw e;
		}
	}
	/**
	 * The check runs with this entry already attached; a null relation is stored without a check.
	 */
	@Override
	public void setRelation( final Relation value ) {
		final Relation lValue = super.getRelation();
		try {
			super.setRelation( value );
			if ( value != null ) value.validateForUniqueDefaultFaxAndPhone();
		} catch ( RuntimeException e ) {
			super.setRelation( lValue );
			throw e;
		}
	}
}
