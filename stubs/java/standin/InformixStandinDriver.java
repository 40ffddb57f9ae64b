// Stand-in for the Informix server (IBM Informix), written for this project: no Informix server can be had, so this
// JDBC driver takes "jdbc:standin-informix:" URLs and hands them on to PostgreSQL ("jdbc:postgresql:" + the rest of
// the URL) through the DriverManager. The Connection and its Statements are proxies that rewrite the few Informix-only
// SQL texts the code uses into PostgreSQL (see rewrite(String)).
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InformixStandinDriver implements Driver
	{
	/** Not "jdbc:informix…": IfxDriver claims every URL starting with that and fails on it. */
	public static final String PREFIX = "jdbc:standin-informix:";

	static
		{
		try
			{
			DriverManager.registerDriver(new InformixStandinDriver());
			}
		catch (SQLException e)
			{
			throw new ExceptionInInitializerError(e);
			}
		}

	/** Rewrite rules, applied in order, case-insensitive, to the SQL text outside quoted literals. */
	private static final Pattern[] RULES = {
			Pattern.compile("\\b(reindershst|reindersdwh2):(?=\\w)", Pattern.CASE_INSENSITIVE), // database:table -> schema.table
			Pattern.compile("\\bset\\s+lock\\s+mode\\s+to\\s+wait\\s+(\\d+)", Pattern.CASE_INSENSITIVE),
			Pattern.compile("\\bset\\s+isolation\\s+to\\s+committed\\s+read\\s+retain\\s+update\\s+locks\\b", Pattern.CASE_INSENSITIVE),
			Pattern.compile("\\bselect\\s+first\\s+1\\s+1\\s+from\\s+systables\\b", Pattern.CASE_INSENSITIVE), // platform ping
			Pattern.compile("(?<![\\w:.])today\\b", Pattern.CASE_INSENSITIVE),
			Pattern.compile("\\b(from|join|into|update|table)\\s+group\\b(?!\\s+by\\b)", Pattern.CASE_INSENSITIVE), }; // table "group"
	private static final String[] REPLACEMENTS = {
			"$1.",
			"set lock_timeout = '$1s'",
			"set session characteristics as transaction isolation level read committed",
			"select 1",
			"current_date",
			"$1 \"group\"", };

	private static final Pattern QUOTED = Pattern.compile("'(?:[^']|'')*'|\"[^\"]*\"");
	/** Informix TO_DATE(text, '%Y-%m-%d'): the format is translated for PostgreSQL's to_date. */
	private static final Pattern TO_DATE = Pattern.compile("(\\bto_date\\s*\\(\\s*(?:'(?:[^']|'')*'|[^,()']+)\\s*,\\s*')([^']*)'", Pattern.CASE_INSENSITIVE);
	private static final String[][] DATE_FORMAT = { { "%Y", "YYYY" }, { "%m", "MM" }, { "%d", "DD" }, { "%H", "HH24" }, { "%M", "MI" }, { "%S", "SS" } };

	/** Methods of Connection and Statement whose first String argument is SQL text. */
	private static final Set<String> SQL_METHODS = Set.of("prepareStatement", "prepareCall", "nativeSQL", "execute", "executeQuery", "executeUpdate", "executeLargeUpdate", "addBatch");

	public static String rewrite(final String sql)
		{
		if (sql == null) return null;
		final StringBuilder lOut = new StringBuilder(sql.length() + 16);
		final Matcher lQuoted = QUOTED.matcher(sql);
		int lPos = 0;
		while (lQuoted.find())
			{
			lOut.append(applyRules(sql.substring(lPos, lQuoted.start()))).append(lQuoted.group());
			lPos = lQuoted.end();
			}
		lOut.append(applyRules(sql.substring(lPos)));

		final Matcher lToDate = TO_DATE.matcher(lOut);
		final StringBuffer lResult = new StringBuffer();
		while (lToDate.find())
			{
			String lFormat = lToDate.group(2);
			for (final String[] lPair : DATE_FORMAT) lFormat = lFormat.replace(lPair[0], lPair[1]);
			lToDate.appendReplacement(lResult, Matcher.quoteReplacement(lToDate.group(1) + lFormat + "'"));
			}
		lToDate.appendTail(lResult);
		return lResult.toString();
		}

	private static String applyRules(String text)
		{
		for (int i = 0; i < RULES.length; i++) text = RULES[i].matcher(text).replaceAll(REPLACEMENTS[i]);
		return text;
		}

	@Override
	public Connection connect(final String url, final Properties info) throws SQLException
		{
		if (!acceptsURL(url)) return null;
		final Properties lInfo = new Properties();
		if (info != null) lInfo.putAll(info);
		lInfo.putIfAbsent("stringtype", "unspecified"); // untyped text and null parameters, as Informix takes them
		final Connection lConnection = DriverManager.getConnection("jdbc:postgresql:" + url.substring(PREFIX.length()), lInfo);
		return (Connection) wrap(lConnection, Connection.class, null);
		}

	private static Object wrap(final Object target, final Class<?> iface, final Object connectionProxy)
		{
		return Proxy.newProxyInstance(InformixStandinDriver.class.getClassLoader(), new Class<?>[] { iface }, new Handler(target, connectionProxy));
		}

	/** Proxy for Connection (connectionProxy == null) or one of its Statements. */
	private static class Handler implements InvocationHandler
		{
		private final Object target;
		private final Object connectionProxy;

		Handler(final Object target, final Object connectionProxy)
			{
			this.target = target;
			this.connectionProxy = connectionProxy;
			}

		@Override
		public Object invoke(final Object proxy, final Method method, Object[] args) throws Throwable
			{
			final String lName = method.getName();
			switch (lName)
				{
				case "equals": return proxy == args[0];
				case "hashCode": return System.identityHashCode(proxy);
				case "toString": return "InformixStandin(" + target + ")";
				case "unwrap": if (((Class<?>) args[0]).isInstance(proxy)) return proxy; break;
				case "isWrapperFor": if (((Class<?>) args[0]).isInstance(proxy)) return true; break;
				case "getConnection": if (connectionProxy != null) return connectionProxy; break;
				default:
				}
			if (args != null && args.length > 0 && args[0] instanceof String && SQL_METHODS.contains(lName))
				{
				args = args.clone();
				args[0] = rewrite((String) args[0]);
				}
			final Object lResult;
			try
				{
				lResult = method.invoke(target, args);
				}
			catch (final InvocationTargetException e)
				{
				throw e.getCause();
				}
			if (connectionProxy == null && lResult != null)
				{
				final Class<?> lType = method.getReturnType();
				if (lType == Statement.class || lType == PreparedStatement.class || lType == CallableStatement.class) return wrap(lResult, lType, proxy);
				}
			return lResult;
			}
		}

	@Override
	public boolean acceptsURL(final String url)
		{
		return url != null && url.startsWith(PREFIX);
		}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(final String url, final Properties info)
		{
		return new DriverPropertyInfo[0];
		}

	@Override
	public int getMajorVersion()
		{
		return 1;
		}

	@Override
	public int getMinorVersion()
		{
		return 0;
		}

	@Override
	public boolean jdbcCompliant()
		{
		return false;
		}

	@Override
	public java.util.logging.Logger getParentLogger() throws SQLFeatureNotSupportedException
		{
		throw new SQLFeatureNotSupportedException();
		}
	}
