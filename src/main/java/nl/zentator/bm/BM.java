package nl.zentator.bm;

import com.informix.jdbc.IfxDriver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.FlushModeType;
import javax.persistence.Persistence;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import nl.knowledgeplaza.util.ClassUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.IOUtil;
import nl.knowledgeplaza.util.Internationalization;
import nl.knowledgeplaza.util.WeakArrayList;
import nl.knowledgeplaza.util.configuration.Configuration;
import nl.knowledgeplaza.util.jdbc.Connection;
import nl.knowledgeplaza.util.jpa.EclipselinkDescriptorEventListenerRouter;
import nl.knowledgeplaza.util.jpa.EclipselinkEntityManagerExtender;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderSingleton;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;
import nl.knowledgeplaza.util.jpa.JpaUtil;
import nl.zentator.jdbc.InformixPlatform;
import nl.zentator.jdbc.ZentatorInformixAndLoggingDriver;

import org.apache.log4j.Logger;
import org.eclipse.persistence.history.HistoryPolicy;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Application specific methods for creating entity managers and handling security tokens and permissions.
 */
public class BM
{
   static Logger log4jSql = Logger.getLogger(BM.class.getName()+".sql");
   static Logger log4jConnectionSql = Logger.getLogger(Connection.class.getName()+".sql");

   @SuppressWarnings("unchecked")
   final static List<Class> cEntityClasses = GenericsUtil.newArrayList();
   static {
      // collect all entity classes listed in persistence.xml, except the abstract base and the generated classes
      InputStream lPersistenceXmlInputStream = BM.class.getClassLoader().getResourceAsStream("META-INF/persistence.xml");
      try {
         DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
         Document doc = builder.parse(lPersistenceXmlInputStream);
         NodeList nodes = doc.getElementsByTagName("class");
         for (int i = 0; i < nodes.getLength(); i++)
         {
            Element lElement = (Element) nodes.item(i);
            // The class name must be the element's first child node. A comment or other node
            // placed before the name would be read instead.
            String lClassname = lElement.getChildNodes().item(0).getNodeValue();
            // Names ending in ".AbstractBean" or containing ".generated." are skipped before
            // loading, so those classes are never initialized here.
            if (lClassname.endsWith(".AbstractBean") || lClassname.contains(".generated."))
               continue;
            Class lClass = Class.forName(lClassname);
            // Listed classes that do not extend AbstractBean are left out, so they get no event
            // listener router.
            if (AbstractBean.class.isAssignableFrom(lClass))
            {
               cEntityClasses.add(lClass);
            }
         }
      }
      catch (Exception e) {
         // Any failure here, including a missing persistence.xml, fails class initialization of
         // BM, and every later use of BM then fails too.
         throw new RuntimeException(e);
      }
      IOUtil.close(lPersistenceXmlInputStream);
   }

   final static EclipselinkDescriptorEventListenerRouter cEclipselinkDescriptorEventListenerRouter = new EclipselinkDescriptorEventListenerRouter();

   /**
    * Keys are weak, so a factory's username disappears once the factory is no longer strongly
    * reachable.
    */
   private static Map<EntityManagerFactory, String> iEntityManagerFactoryToUsername = new WeakHashMap<EntityManagerFactory, String>();
   /**
    * Keys are weak, so a username disappears once its EntityManager is no longer strongly
    * reachable.
    */
   private static Map<EntityManager, String> iEntityManagerToUsername = new WeakHashMap<EntityManager, String>();

   //token-stuff:
   public static final String SECURITYTOKEN_BATCH = "BA";
   public static final String SECURITYTOKEN_BUYORDER = "IO";
   public static final String SECURITYTOKEN_RELATION = "RL";
   public static final String SECURITYTOKEN_SELLORDER = "VK";
   public static final String SECURITYTOKEN_STAND = "ST";
   public static final String SECURITYTOKEN_WSORDER = "WO";
   public static final String SECURITYTOKEN_STOCKCOUNT = "SC";
   public static final String SECURITYTOKEN_SUPERUSER = "SUPERUSER";

   /**
    * Keys are weak, so an EntityManager's token list is dropped once that EntityManager is no
    * longer strongly reachable.
    */
   private static final Map<EntityManager, List<String>> cSecurityTokenStore = Collections.synchronizedMap(new WeakHashMap<EntityManager, List<String>>());
   private static List<TokenListener> cTokenListeners = new WeakArrayList<TokenListener>();
   /**
    * The thread token list is public and read by hasSecurityToken, so anything added to it counts
    * as a token.
    */
   public static final ThreadLocal<List<String>> iSecurityTokenThreadLocal = new ThreadLocal<List<String>>();


   public static EntityManagerFactory createEntityManagerFactory(Class jdbcDriver, String jdbcUrl, String jdbcUsr, String jdbcPwd)
   {
      if (BM.log4jConnectionSql.isInfoEnabled())
      {
         BM.log4jConnectionSql.info("Creating EntityManagerFactory for " + jdbcUsr + " @ " + "jdbc:zentator:" + jdbcDriver.getName() + "#" + jdbcUrl);
      }
      Map<String, Object> lOptions = new HashMap<String, Object>();
      lOptions.put("javax.persistence.jdbc.driver", ZentatorInformixAndLoggingDriver.class.getName());
      // With IfxDriver this becomes "jdbc:zentator:com.informix.jdbc.IfxDriver#" followed by
      // jdbcUrl. The log line above builds the same string, so change both together.
      lOptions.put("javax.persistence.jdbc.url", "jdbc:zentator:" + jdbcDriver.getName() + "#" + jdbcUrl);
      lOptions.put("javax.persistence.jdbc.user", jdbcUsr);
      lOptions.put("javax.persistence.jdbc.password", jdbcPwd);
      lOptions.put("eclipselink.target-database", InformixPlatform.class.getName());
      lOptions.put("eclipselink.target-server", "None");
      lOptions.put("eclipselink.jdbc.native-sql", "true");
      lOptions.put("eclipselink.jdbc.cache-statements", "true");
      lOptions.put("eclipselink.transaction.join-existing", "true");
      lOptions.put("eclipselink.jdbc.sequence-connection-pool", "true");
      // Turns off the shared cache for all entities, so each EntityManager keeps its own cache.
      lOptions.put("eclipselink.cache.shared.default", "false");
      if (BM.log4jSql.isDebugEnabled())
         lOptions.put("eclipselink.logging.level", "finest");
      lOptions.put("eclipselink.allow-zero-id", "true");
      lOptions.put("eclipselink.id-validation", null);

      EntityManagerFactory lEntityManagerFactory = Persistence.createEntityManagerFactory("zentator", lOptions);

      // a temporary EntityManager gives access to the session descriptors for further setup
      EntityManager lEntityManager = lEntityManagerFactory.createEntityManager();
      // This cast only works while EclipseLink is the JPA provider.
      JpaEntityManager lJpaEntityManager = (JpaEntityManager) lEntityManager;

      setupHistory(lJpaEntityManager, Address.class, "address");
      setupHistory(lJpaEntityManager, Article.class, "article");
      setupHistory(lJpaEntityManager, Article2Storage.class, "article2storage");
      setupHistory(lJpaEntityManager, Buyorder.class, "buyorder");
      setupHistory(lJpaEntityManager, Buyorderline.class, "buyorderline");
      setupHistory(lJpaEntityManager, Relation.class, "relation");
      setupHistory(lJpaEntityManager, Storage.class, "storage");

      // register the descriptor event listener router on every entity class
      for (Class lClass : cEntityClasses)
      {
         // Every collected entity class shares the same router instance.
         lJpaEntityManager.getSession().getClassDescriptor(lClass).getEventManager().addListener(cEclipselinkDescriptorEventListenerRouter);
      }

      // The descriptor changes made above stay on the factory's session after this temporary
      // manager is closed.
      lEntityManager.close();

      iEntityManagerFactoryToUsername.put(lEntityManagerFactory, jdbcUsr);
      return lEntityManagerFactory;
   }

   public static EntityManagerFactory createEntityManagerFactory(String jdbcDriver, String jdbcUrl, String jdbcUsr, String jdbcPwd)
   {
      return createEntityManagerFactory(ClassUtil.forName(jdbcDriver), jdbcUrl, jdbcUsr, jdbcPwd);
   }

   private static void setupHistory(JpaEntityManager jpaEntityManager, Class entityClass, String tablename)
   {
      HistoryPolicy lHistoryPolicy = new HistoryPolicy();
      lHistoryPolicy.addStartFieldName(tablename + ".hstvalidfrom");
      lHistoryPolicy.addEndFieldName(tablename + ".hstvaliduntil");
      // For tablename "address" this gives fields "address.hstvalidfrom" and
      // "address.hstvaliduntil" and history table "reindershst:address".
      lHistoryPolicy.addHistoryTableName(tablename, "reindershst:" + tablename);
      jpaEntityManager.getSession().getClassDescriptor(entityClass).setHistoryPolicy(lHistoryPolicy);
   }

   public static EntityManagerFactory createEntityManagerFactoryFromConfiguration(String configurationPrefix)
   {
      Configuration lConfiguration = Configuration.get();

      // A null prefix reads the unprefixed keys. Each missing setting throws before any factory is
      // created.
      String lJdbcDriver = configurationPrefix == null ? lConfiguration.get("JdbcDriver") : lConfiguration.get(configurationPrefix, "JdbcDriver");
      if (BM.log4jConnectionSql.isDebugEnabled())
         BM.log4jConnectionSql.debug("JdbcDriver = " + lJdbcDriver);
      if (lJdbcDriver == null)
         throw new IllegalArgumentException("JdbcDriver not defined in configuration");

      String lJdbcUrl = configurationPrefix == null ? lConfiguration.get("JdbcUrl") : lConfiguration.get(configurationPrefix, "JdbcUrl");
      if (BM.log4jConnectionSql.isDebugEnabled())
         BM.log4jConnectionSql.debug("JdbcUrl = " + lJdbcUrl);
      if (lJdbcUrl == null)
         throw new IllegalArgumentException("JdbcUrl not defined in configuration");

      String lJdbcUser = configurationPrefix == null ? lConfiguration.get("JdbcUser") : lConfiguration.get(configurationPrefix, "JdbcUser");
      if (BM.log4jConnectionSql.isDebugEnabled())
         BM.log4jConnectionSql.debug("JdbcUser = " + lJdbcUser);
      if (lJdbcUser == null)
         throw new IllegalArgumentException("JdbcUser not defined in configuration");

      String lJdbcPassword = configurationPrefix == null ? lConfiguration.get("JdbcPassword") : lConfiguration.get(configurationPrefix, "JdbcPassword");
      // The password value itself is never logged.
      if (BM.log4jConnectionSql.isDebugEnabled())
         BM.log4jConnectionSql.debug("JdbcPassword = <not shown>");
      if (lJdbcPassword == null)
         throw new IllegalArgumentException("JdbcPassword not defined in configuration");

      EntityManagerFactory lEntityManagerFactory = createEntityManagerFactory(lJdbcDriver, lJdbcUrl, lJdbcUser, lJdbcPassword);
      return lEntityManagerFactory;
   }

   /**
    * Same as createEntityManagerFactoryFromConfiguration(String) but without prefix, the settings have no prefix.
    */
   public static EntityManagerFactory createEntityManagerFactoryFromConfiguration()
   {
      return createEntityManagerFactoryFromConfiguration(null);
   }

   public static EntityManager createEntityManagerFactoryFromConfigurationForBatch(String configurationPrefix)
   {
      //This will setup the global EntityManager and set the default dwhby at startup of the batch application.

      EntityManagerFactory lEntityManagerFactory = createEntityManagerFactoryFromConfiguration(configurationPrefix);
      EntityManager lEntityManager = BM.createEntityManager(lEntityManagerFactory);

      // The singleton must hold the EntityManager before Employee.findByName runs, because that
      // lookup needs an active EntityManager.
      EntityManagerFinderSingleton.register();
      EntityManagerFinderSingleton.setEntityManager(lEntityManager);

      {
         //Since we have an active EntityManager now, we can find out the users default dwhby.
         Employee lEmployee = Employee.findByName(System.getProperty("user.name"));
         // The operating-system user name picks the employee. When no employee matches,
         // cInformixEmployeenr is used.
         AbstractBean.setGlobalDwhby(lEmployee != null ? lEmployee.getEmployeenr() : Employee.cInformixEmployeenr);
      }
      return lEntityManager;
   }

   /**
    * Same as createEntityManagerFactoryFromConfigurationForBatch(String) but without prefix, the settings have no prefix.
    */
   static public EntityManager createEntityManagerFactoryFromConfigurationForBatch()
   {
      return createEntityManagerFactoryFromConfigurationForBatch(null);
   }


   public static <T> T runAsBatch(final Callable<T> callable)
   {
      EntityManagerFactory lEntityManagerFactory = null;
      EntityManager lEntityManager = null;
      try
      {
         lEntityManagerFactory = BM.createEntityManagerFactoryFromConfiguration();
         lEntityManager = BM.createEntityManager(lEntityManagerFactory);

         EntityManagerFinderThread.register();
         EntityManagerFinderThread.associateWithCurrentThread(lEntityManager);

         T result;
         try
         {
            // All exceptions from the callable, unchecked ones included, reach the caller wrapped
            // in a RuntimeException.
            result = callable.call();
         }
         catch (Exception e)
         {
            throw new RuntimeException(e);
         }
         return result;
      }
      finally
      {
         // A transaction the callable left open is rolled back, so its uncommitted work is not
         // kept.
         if (lEntityManager != null && lEntityManager.getTransaction().isActive()) lEntityManager.getTransaction().rollback();
         // The EntityManager is closed before its factory.
         JpaUtil.close(lEntityManager);
         JpaUtil.close(lEntityManagerFactory);
      }
   }


   /**
    * Creates an entity manager factory.
    */
   public static EntityManagerFactory createEntityManagerFactory(String jdbcUsr, String jdbcPwd)
   {
      // Uses the Informix driver and the "jdbcUrl" setting stored under the BM class in the
      // configuration.
      return createEntityManagerFactory(IfxDriver.class, Configuration.get().get(BM.class, "jdbcUrl"), jdbcUsr, jdbcPwd);
   }

   /**
    * Creates an entity manager.
    */
   public static EntityManager createEntityManager(EntityManagerFactory entityManagerFactory)
   {
      Map<String, String> lOptions = new HashMap<String, String>();
      EntityManager lEntityManagerActual = entityManagerFactory.createEntityManager(lOptions);
      EntityManager lEntityManager = EclipselinkEntityManagerExtender.wrap(lEntityManagerActual);
      // With COMMIT, pending changes are flushed at commit, and queries inside a transaction may
      // not see unflushed changes.
      lEntityManager.setFlushMode(FlushModeType.COMMIT);
      // The username is looked up by factory. It is null for a factory that was not built by
      // createEntityManagerFactory here.
      iEntityManagerToUsername.put(lEntityManager, BM.iEntityManagerFactoryToUsername.get(entityManagerFactory));
      return lEntityManager;
   }

   public static String getUsernameFor(EntityManager entityManager)
   {
      return iEntityManagerToUsername.get(entityManager);
   }

   public static String getUsernameForActiveEntityManager()
   {
      return getUsernameFor(EntityManagerFinder.find());
   }

   public static void placeLock(String id)
   {
      // 1 Add lock on id in _locks table
      try
      {
         EntityManager lEntityManager = EntityManagerFinder.find();
         // Inserts the row for id and then deletes it, both through the active EntityManager, so
         // _locks ends with no row for id.
         lEntityManager.createNativeQuery("insert into _locks(id) values(?)").setParameter(1, id).executeUpdate();

         // 2 Remove lock on id in _locks table
         lEntityManager.createNativeQuery("delete from _locks where id = ?").setParameter(1, id).executeUpdate();
      }
      catch (Throwable e)
      {
         // Rethrows unchanged, so the caller sees the original exception.
         throw e;
      }
   }

   /**
    * Returns true if the name is a security-'token' of this thread or of the active EntityManager.
    * Also returns true when there is no active EntityManager.
    */
   public static boolean hasSecurityToken(String name)
   {
      List<String> lSecurityTokenListThread = getSecurityTokenListThread();
      if (lSecurityTokenListThread.contains(name))
         return true;

      List<String> lSecurityTokenList = getSecurityTokenListEntityManager();
      // A null list means there is no active EntityManager, and then every token counts as
      // present. Thread tokens are checked first, so they apply either way.
      if (lSecurityTokenList == null)
         return true;
      if (lSecurityTokenList.contains(name))
         return true;
      return false;
   }


   private static synchronized List<String> getSecurityTokenListEntityManager()
   {
      EntityManager lEntityManager = EntityManagerFinder.find();
      if (lEntityManager == null)
         return null;

      List<String> lList = cSecurityTokenStore.get(lEntityManager);

      if (lList == null)
      {
         lList = new ArrayList<String>();
         cSecurityTokenStore.put(lEntityManager, lList);
      }
      // The synchronized wrapper is a view of the stored list, so add, remove and clear through it
      // change the list kept in cSecurityTokenStore.
      return Collections.synchronizedList(lList);
   }


   /**
    * Sets a security-token here. Returns true if we already had it.
    */
   public static boolean setSecurityTokenEntityManager(String securityToken)
   {
      List<String> lSecurityTokenList = getSecurityTokenListEntityManager();
      if (lSecurityTokenList == null)
         return true;
      boolean lAlreadyHadSecurityToken = lSecurityTokenList.contains(securityToken);
      if (lAlreadyHadSecurityToken)
         return true;

      lSecurityTokenList.add(securityToken);
      // Listeners are notified only when the token was newly added.
      fireTokensChanged();
      return false;
   }


   /**
    * Removes a security-token here. Returns true if we did remove it.
    */
   public static boolean removeSecurityTokenEntityManager(String securityToken)
   {
      List<String> lSecurityTokenList = getSecurityTokenListEntityManager();
      if (lSecurityTokenList == null)
         return false;
      boolean lRemoved = lSecurityTokenList.remove(securityToken);
      if (lRemoved)
      {
         fireTokensChanged();
      }
      return lRemoved;
   }


   /**
    * Remove all security-tokens here.
    */
   public static void clearAllSecurityTokensEntityManager()
   {
      List<String> lSecurityTokenList = getSecurityTokenListEntityManager();
      if (lSecurityTokenList == null)
         return;
      lSecurityTokenList.clear();
      // Listeners are notified even when the list was already empty.
      fireTokensChanged();
   }


   public static abstract class TokenListener
   {
      public abstract void tokensChanged();
   }


   public static TokenListener addTokenListener(TokenListener listener)
   {
      cTokenListeners.add(listener);
      return listener;
   }

   public static TokenListener removeTokenListener(TokenListener listener)
   {
      cTokenListeners.remove(listener);
      return listener;
   }

   private static void fireTokensChanged()
   {
      ((WeakArrayList) cTokenListeners).garbageCollect();
      for (TokenListener lTokenListener : cTokenListeners)
      {
         lTokenListener.tokensChanged();
      }
   }


   private static List<String> getSecurityTokenListThread()
   {
      // Each thread gets its own list, created on first use and not synchronized. It stays with
      // the thread until removed.
      List<String> lList = iSecurityTokenThreadLocal.get();
      if (lList == null)
      {
         lList = new ArrayList<String>();
         iSecurityTokenThreadLocal.set(lList);
      }
      return lList;
   }


   /**
    * Sets a security-token during the (batch)run of this thread. Returns true if we already had it.
    */
   public static boolean setSecurityTokenThread(String securityToken)
   {
      List<String> lSecurityTokenList = getSecurityTokenListThread();
      // This is never true, because getSecurityTokenListThread always returns a list.
      if (lSecurityTokenList == null)
         return true;
      boolean lAlreadyHadSecurityToken = lSecurityTokenList.contains(securityToken);
      if (lAlreadyHadSecurityToken)
         return true;

      lSecurityTokenList.add(securityToken);
      return false;
   }


   /**
    * Removes a security-token during the (batch)run of this thread. Returns true if we did remove it.
    */
   public static boolean removeSecurityTokenThread(String securityToken)
   {
      List<String> lSecurityTokenList = getSecurityTokenListThread();
      if (lSecurityTokenList == null)
         return false;
      boolean lRemoved = lSecurityTokenList.remove(securityToken);
      return lRemoved;
   }


   public static Employee getLoggedInEmployee()
   {
      return AbstractBean.getLoggedInEmployee();
   }


   /**
    * Ensures that the logged in user has permission for 'clazz' and 'property'
    * when no permission is given for this clazz and property will throw RuntimeException.
    * Superuser has permission for everything.
    *
    * @param clazz the class to check
    * @param property the property to check
    * @throws RuntimeException when no permission was given.
    */
   public static void failIfNoPermission(Class clazz, String property)
   {
      // The superuser token is checked before the employee. Without a logged in employee the check
      // passes silently.
      if (hasSecurityToken(SECURITYTOKEN_SUPERUSER))
         return;

      if (getLoggedInEmployee()==null)
         return;

      // For class Article and property "price" the key checked is "Article.price". The message
      // uses translations of "NoPermission", the class name and the property.
      if (!getLoggedInEmployee().hasPermission(clazz.getSimpleName()+"."+property))
         throw new IllegalStateException(Internationalization.get().translate(BM.class,"NoPermission") + ": " + Internationalization.get().translate(clazz,clazz.getSimpleName()) + " " + Internationalization.get().translate(clazz,property));
   }


   /**
    * Answers the question if the logged in user has permission for 'clazz' and 'property'.
    * Superuser has permission for everything.
    * When no user logged in, returns true.
    *
    * @param clazz the class to check
    * @param property the property to check
    * @return returns true when user has permission ot this method can not decide because noone is logged in
    */
   public static boolean hasPermission(Class clazz, String property)
   {
      if (hasSecurityToken(SECURITYTOKEN_SUPERUSER))
         return true;

      if (getLoggedInEmployee()==null)
         return true;

      return getLoggedInEmployee().hasPermission(clazz.getSimpleName()+"."+property);
   }

   /**
    * Answers the question if the logged in user has permission for 'actionname'.
    * Superuser has permission for everything.
    *
    * @param actionname the name of the action to check.
    * @return returns true when user has permission ot this method can not decide because noone is logged in
    */
   public static boolean hasPermission(String actionname)
   {
      if (hasSecurityToken(SECURITYTOKEN_SUPERUSER))
         return true;

      if (getLoggedInEmployee()==null)
         return true;

      return getLoggedInEmployee().hasPermission(actionname);
   }

   /**
    * Returns true if we are running in development
    */
   public static boolean isDevelopment()
   {
      return System.getProperty("user.home").toLowerCase().endsWith("\\user");
   }


   /**
    * Returns true when current user has super user access
    * @return boolean
    */
   public static boolean isSuperuser()
   {
      // This is false when there is no active EntityManager or no username was recorded for it,
      // because the name is then null.
      return "informix".equals(BM.getUsernameForActiveEntityManager());
   }



   public static final String PERMISSION_PRICERULECODE = "PriceruleCode";
}
