/*
 * JDBC driver that claims URLs starting with jdbc:zentator:. connect swaps that prefix for
 * jdbc:log4j:, lets the inherited Driver open the connection, and hands the result to
 * ZentatorInformixConnection.wrap so the session statements run. Loading the class registers an
 * instance with DriverManager through the static block.
 */
package nl.zentator.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;

import nl.knowledgeplaza.util.Log4jUtil;
import nl.knowledgeplaza.util.jdbc.Driver;

import org.apache.log4j.Logger;

/**
 * <p>
 * Driver for "jdbc:zentator:" URLs: connects through the logging driver ("jdbc:log4j:") and wraps the connection
 * so the Informix role, lock mode and isolation level are set.
 * </p>
 */
public class ZentatorInformixAndLoggingDriver extends Driver implements java.sql.Driver
	{
	public static final String SOURCECODE_VERSION = "$Revision: 1.8 $";
	public static Logger log4j = Log4jUtil.createLogger();
	public static final String PREFIX = "jdbc:zentator:";

	/**
	 * Class loading alone registers the driver, so loading the class is enough to make the prefix
	 * usable.
	 */
	static
		{
		register();
		}

	public static void register()
		{
		// Register the JDBC driver:
		try
			{
			if (log4j.isDebugEnabled()) log4j.debug("registering driver with the DriverManager");
			DriverManager.registerDriver(new ZentatorInformixAndLoggingDriver());
			}
		catch (SQLException ex)
			{
			// Failure is turned into an unchecked exception; thrown from the static block it makes
			// the class fail to initialise.
			throw new RuntimeException("JDBC driver can't be registered: " + ex);
			}
		}

	@Override
	public Connection connect(final String pUrl, final Properties pProperties) throws SQLException
		{
		// Returning null for a foreign URL is the JDBC contract that lets DriverManager try the
		// next registered driver.
		if (!pUrl.startsWith(PREFIX))
			{
			if (log4j.isDebugEnabled()) log4j.debug("Prefix does not match, this driver cannot connect: " + pUrl);
			return null;
			}

		if (log4j.isDebugEnabled()) log4j.debug("Connect " + pUrl);

		final String lUrl = "jdbc:log4j:" + pUrl.substring(PREFIX.length());

		Connection lConnection = super.connect(lUrl, pProperties);
		// Wrapping runs the Informix session statements at once, so a failing lock or isolation
		// statement surfaces here as a RuntimeException.
		lConnection = ZentatorInformixConnection.wrap(lConnection);

		return lConnection;
		}

	@Override
	public boolean acceptsURL(final String pUrl) throws SQLException
		{
		if (!pUrl.startsWith(PREFIX))
			{
			if (log4j.isDebugEnabled()) log4j.debug("Prefix does not match, this driver cannot connect: " + pUrl);
			return false;
			}
		if (log4j.isDebugEnabled()) log4j.debug("acceptsURL: " + pUrl);
		return true;
		}

	@Override
	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException
		{
		return java.util.logging.Logger.getLogger(ZentatorInformixAndLoggingDriver.class.getName());
		}
	}
