/*
 * Dynamic proxy handler that wraps a java.sql.Connection and forwards every call to it. The
 * constructor sets the Informix role, lock wait and isolation level once per connection. After
 * each commit, rollback or setAutoCommit(false), invoke issues the deferred-constraints statement
 * again. wrap builds the handler and the proxy and is the way callers obtain one.
 */
package nl.zentator.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import nl.knowledgeplaza.util.ExceptionUtil;
import nl.knowledgeplaza.util.JdbcUtil;
import nl.knowledgeplaza.util.Log4jUtil;
import nl.knowledgeplaza.util.pool.JdbcConnectionPoolDataSource;

import org.apache.log4j.Logger;

class ZentatorInformixConnection implements InvocationHandler
	{
	public static final String SOURCECODE_VERSION = "$Revision: 1.7 $";
	public static Logger log4j = Log4jUtil.createLogger();

	public ZentatorInformixConnection(final Connection pConnection)
		{
		iConnection = pConnection;
		// Raise an error if a lock attempt exceeds a specified time limit, for all locks acquired in this session.
		try
			{
			// Setting the role may fail and is only logged, whereas a failure on the lock-mode or
			// isolation statement aborts construction.
			try
				{
				JdbcUtil.execute(iConnection, "set role javaapp1"); // Informix-specific statement to change advanced authorisation
				}
			catch (SQLException e)
				{
				log4j.error("Unable to set the role 'javaapp1'");
				}

			JdbcUtil.execute(iConnection, "set lock mode to wait 60"); // Informix-specific statement to change wait.
			JdbcUtil.execute(iConnection, "set isolation to committed read retain update locks");
			}
		catch (SQLException e)
			{
			log4j.error(ExceptionUtil.describe(e));
			// The checked SQLException is rethrown unchecked, so wrap and connect need not declare
			// it.
			throw new RuntimeException(e);
			}
		}

	private Connection iConnection = null;

	@Override
	public Object invoke(final Object pProxy, final Method pMethod, final Object[] pArgs) throws Throwable
		{
		// The finally block runs set constraints all deferred even when the call threw; since &&
		// binds tighter than ||, pArgs[0] is read only for setAutoCommit, and setAutoCommit(true)
		// does not trigger it.
		try
			{
			// Reflection forwards every Connection method unchanged, close included, to the
			// wrapped connection.
			return pMethod.invoke(iConnection, pArgs);
			}
		catch (final InvocationTargetException e)
			{
			if (JdbcConnectionPoolDataSource.log4j.isInfoEnabled())
				JdbcConnectionPoolDataSource.log4j.info(pMethod.getName() + ": " + e + "->" + e.getCause());
			// Rethrowing the cause gives callers the driver's own exception, such as SQLException,
			// instead of InvocationTargetException.
			throw e.getCause();
			}
		finally
			{
			// a new transaction starts: defer constraint checking to commit time
			if (pMethod.getName().equals("commit") || pMethod.getName().equals("rollback") || pMethod.getName().equals("setAutoCommit") && !(Boolean) pArgs[0])
				JdbcUtil.execute(iConnection, "set constraints all deferred");
			}
		}

	static Connection wrap(final Connection pConnection)
		{
		final ZentatorInformixConnection lConnection = new ZentatorInformixConnection(pConnection);
		// The proxy implements only java.sql.Connection, so casting it to a vendor connection
		// class fails.
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[]
			{ Connection.class }, lConnection);
		}
	}
