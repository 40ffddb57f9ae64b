package nl.zentator.bm;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;

import nl.knowledgeplaza.util.jpa.EntityManagerFinder;

import org.apache.log4j.Logger;

/**
 * Agenda entry entity that fills in its employee automatically.
 */
@Entity
@Table(name="calendar")
public class Calendar extends nl.zentator.bm.generated.Calendar implements Serializable
{
  static final long serialVersionUID = 0L;
  /** CVS revision. */
  static final String SOURCECODE_VERSION = "$Revision: 1.17 $";
  
  static Logger log4j = Logger.getLogger(Calendar.class.getName());
  
  public Calendar() {
    applyDefaults();
  }
  
  @Override
  protected void defaults()
  {
    // Calls super directly and defaults the remind moment to the moment of construction.
    super.setRemindMoment(java.util.Calendar.getInstance());
  }
  
  /**
   * Set the current logged in employee as Employee if it isn't set already.
   * 
   * @see nl.zentator.bm.Address#markedAsDirtyHook()
   */
  @Override
  protected void markedAsDirtyHook()
  {
	    super.markedAsDirtyHook();
	    // Skip while setEmployee is running, so an explicit value, even null, is not replaced by
	    // the logged-in employee.
	    if (iSetEmployeeGate.get() > 0) return;
	    if (getEmployee() != null) return;
	    super.setEmployee(getLoggedInEmployee());
  }

  /**
   * Set the employee. While this is in progress, markedAsDirtyHook does not
   * fill in the logged in employee.
   * 
   * @see markedAsDirtyHook()
   */
  @Override
  public void setEmployee(Employee value) {
    // A counter rather than a flag, so overlapping calls each hold the gate until their own
    // decrement.
    iSetEmployeeGate.incrementAndGet();
	super.setEmployee(value);
    iSetEmployeeGate.decrementAndGet();
  }
  
  /**
   * Not persisted and not serialized, so readObject must recreate it.
   */
  @Transient
  private transient volatile AtomicInteger iSetEmployeeGate = new AtomicInteger();
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // Field initializers do not run on deserialization, and without this line the field would be
    // null.
    iSetEmployeeGate = new AtomicInteger();
  }
  
  /**
   * Haal de Agendanotities voor een relatie op.
   * 
   * @param relation      De gekoppelde relatie.
   * @param remindMomentFromAndIncluding  Standaard beperkingen bij het
   *                                      laden van de data.
   * @param remindMomentToAndIncluding    Standaard beperkingen bij het
   *                                      laden van de data.
   * @return List of Calendar
   */
  @SuppressWarnings("unchecked")
  public static List<Calendar> findByRelationRemindMomentRange(Relation relation,
    java.util.Calendar remindMomentFromAndIncluding, 
    java.util.Calendar remindMomentToAndIncluding) {
    EntityManager lEntityManager = EntityManagerFinder.find();
    if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));
    // Both bounds are inclusive, and results are sorted by remind moment ascending.
    Query lQuery =
      lEntityManager
      .createQuery("select t from Calendar t "
          + "where t.iRelation=:relation "
          + "and t.iRemindMoment>=:remindMomentFromAndIncluding "
          + "and t.iRemindMoment<=:remindMomentToAndIncluding "
          + "order by t.iRemindMoment"); //$NON-NLS-1$
    lQuery.setParameter("relation", relation); //$NON-NLS-1$
    lQuery.setParameter("remindMomentFromAndIncluding", remindMomentFromAndIncluding); //$NON-NLS-1$
    lQuery.setParameter("remindMomentToAndIncluding", remindMomentToAndIncluding); //$NON-NLS-1$
    List<Calendar> lList = lQuery.getResultList();
    return lList;
  }

  /**
   * Get a String representation of this Calendar entry,
   * which is heeded for consistency upon the frontend display.
   */
  public String createStringForDisplay() {
    // Calendar.MONTH is zero-based, hence +1; January gives "1". No zero padding. Requires a
    // remind moment.
    return getRemindMoment().get(java.util.Calendar.DAY_OF_MONTH) + "-"
      + (getRemindMoment().get(java.util.Calendar.MONTH)+1) + "-"
      + getRemindMoment().get(java.util.Calendar.YEAR) + ": "
      + getDescription();
  }
  
  /**
   * Get a String representation of this Calendar entry,
   * which is heeded for consistency upon the frontend display.
   */
  public String createStringOfCreationForDisplay() {
    // Empty when either the insert moment or the employee is unknown.
    if (getInserted() == null) return "";
    if (getEmployee() == null) return "";
    return getInserted().get(java.util.Calendar.DAY_OF_MONTH) + "-"
      + (getInserted().get(java.util.Calendar.MONTH)+1) + "-"
      + getInserted().get(java.util.Calendar.YEAR) + " "
      + (getEmployee() == null ? "" : getEmployee().getName());
  }
  
  /**
   * Get a String representation of at what moment by whom this Calendar
   * entry was last modified.
   *  
   * @return "" if nothing ever has been registered for this Calendar entry.
   */
  public String createStringOfLastModificationForDisplay() {
  	  if ((getDwhby() == null) || (getDwhmodified() == null)) return "";
  	  // Dwhby is used as an employee primary key, and an unknown key gives "".
  	  Employee lEmployee = Employee.findByPK(getDwhby());
  	  if (lEmployee == null) return "";
  	  return getDwhmodified().get(java.util.Calendar.DAY_OF_MONTH) + "-"
      + (getDwhmodified().get(java.util.Calendar.MONTH)+1) + "-"
      + getDwhmodified().get(java.util.Calendar.YEAR) + " " + lEmployee.getName();
  }
  
}
