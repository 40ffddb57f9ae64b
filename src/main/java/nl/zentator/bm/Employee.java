/*
 * JPA entity for the employee table that adds permission checks and name lookups to its generated
 * superclass. hasPermission walks from the permission node for an action name through its group
 * permissions and groups to each group's employee links, and caches the yes or no per action in a
 * transient map on the instance. The static finders run JPQL through the entity manager from
 * EntityManagerFinder and match names case-insensitively, either exactly or as a substring, with
 * substring results sorted shortest name first.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

@Entity
@Table(name="employee")
public class Employee extends nl.zentator.bm.generated.Employee
	implements
		Serializable {

	//	Members.
	static final long serialVersionUID = 0;
	static final String	SOURCECODE_VERSION = "$Revision: 1.14 $";
	static Logger log4j = Logger.getLogger(Employee.class.getName());

	public static final BigInteger cInformixEmployeenr = BigInteger.valueOf(31);

	/**
	 * Checks whether this employee may perform the given action.
	 * Informix users and superusers are always allowed; results are cached per actionname.
	 * @param pActionname
	 * @return
	 */
	public boolean hasPermission(String pActionname) {
		// The suffix test is case-sensitive, so "Informix" does not pass; this and the superuser
		// check run before the cache and are not stored in it.
		if (getName() != null && getName().endsWith("informix"))
			return true;
		if (BM.hasSecurityToken("SUPERUSER"))
			return true;
		// The field is transient, so after deserialization it is null despite its initializer and
		// must be recreated here.
		if (iPermissions == null)
			iPermissions = GenericsUtil.newWeakHashMap();
		Boolean lPermission = iPermissions.get(pActionname);
		if (lPermission != null)
			//	In cache.
			return lPermission.booleanValue();
		Permissionnode lPermissionnode = Permissionnode.findByActionname(pActionname);
		if (lPermissionnode == null) {
			//	Don't know this actionname. So allow.
			iPermissions.put(pActionname, Boolean.TRUE);
			return true;
		}
		//	Go through the grouppermissions of the permissionnode.
		for (Grouppermissions lGrouppermissions: lPermissionnode.getGrouppermissionssWhereIAmPermissionnode()) {
			//	Go through the employee2group's of the group.
			for (Employee2Group lEmployee2Group: lGrouppermissions.getGroup().getEmployee2GroupsWhereIAmGroup()) {
				// One link naming this employee in any group is enough; the cached answer is kept
				// for the life of the instance, so later group changes are not seen.
				if (ObjectUtil.equals(lEmployee2Group.getEmployee(), this)) {
					//	Permission found.
					iPermissions.put(pActionname, Boolean.TRUE);
					return true;
				}
			}
		}
		//	Permission not found.
		iPermissions.put(pActionname, Boolean.FALSE);
		return false;
	}

	@Transient
	transient Map<String, Boolean> iPermissions = GenericsUtil.newWeakHashMap();

	public static Employee findByNameIgnoreCase(String pName) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// lower() on the column and toLowerCase on the parameter make the match case-insensitive;
		// a null pName throws, and with several matches the first row is returned.
		Query lQuery = lEntityManager.createQuery("select t from Employee t where lower(t.iName)=:name");
		lQuery.setParameter("name", pName.toLowerCase());
		List lList = lQuery.getResultList();
		if (lList.size() == 0)
			return null;
		return (Employee) lList.get(0);
	}

	public static Employee findFirstLikeNameIgnoreCase(String pName) {
		List lList = findByLikeNameIgnoreCase(pName);
		if (lList.size() == 0)
			return null;
		return (Employee) lList.get(0);
	}

	public static List<Employee> findByLikeNameIgnoreCase(String pName) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		Query lQuery = lEntityManager.createQuery("select t from Employee t where lower(t.iName) like :name");
		// The % wrapping makes a substring match: "jan" finds both "Jan" and "Marjan", and the
		// length sort puts "Jan" first, which findFirstLikeNameIgnoreCase returns.
		lQuery.setParameter("name", "%" + pName.toLowerCase() + "%");
		List lList = lQuery.getResultList();
		//	Sort it from shortest names to longest.
		Collections.sort(lList, new Comparator() {
			@Override
			public int compare(Object pO1, Object pO2) {
				Integer lLen1 = ((Employee) pO1).getName().length();
				Integer lLen2 = ((Employee) pO2).getName().length();
				return lLen1.compareTo(lLen2);
			}
		});
		return lList;
	}

	public static List<Employee> findAllOrderedByName() {
		// iName is the persistent attribute name, the same one the JPQL queries above use.
		return findAllOrderedBy("iName");
	}
}
