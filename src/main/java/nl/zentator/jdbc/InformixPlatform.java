package nl.zentator.jdbc;

public class InformixPlatform extends org.eclipse.persistence.platform.database.InformixPlatform
	{
	public InformixPlatform()
		{
		super();

		pingSQL = "select first 1 1 from systables";
		}

	/**
	 * Indicate if the platform supports {"property"[+|=]*} SQL outer join syntax.
	 */
	@Override
	public boolean isInformixOuterJoin()
		{
		return false;
		}
	}
