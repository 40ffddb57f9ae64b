/*
 * Maps the v_sellmoneycalc view and presents its stored amounts as an ordered calculation: the
 * netto total, then reduction, tax, bez and skonto, each step followed by the running total after
 * it. The step getters compute nothing themselves; they read columns through the overridden
 * getters, which turn a null column into zero, so every amount read this way is non-null. A shared
 * number format renders amounts with two decimals for technical output. The remaining methods
 * implement the EclipseLink weaving interfaces.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

@Entity
@Table(name = "v_sellmoneycalc")
public class VSellmoneycalc
  extends nl.zentator.bm.generated.VSellmoneycalc
  implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	static final long serialVersionUID = 0;

  static final String SOURCECODE_VERSION = "$Revision: 1.3 $";
  static Logger log4j = Logger.getLogger(VSellmoneycalc.class.getName());

   /**
   * Technical number format: two fraction digits, no grouping.
   */
  public static final NumberFormat cTechnicalFormat = NumberFormat.getNumberInstance(java.util.Locale.ENGLISH);
  static {
    // The static block configures the shared format once at class load, before any caller can use
    // it; the English locale gives a dot as decimal separator regardless of the default locale, so
    // 1234.5 formats as 1234.50.
    cTechnicalFormat.setGroupingUsed(false);
    cTechnicalFormat.setMinimumFractionDigits(2);
    cTechnicalFormat.setMaximumFractionDigits(2);
  }

   /**
   * Get the netto total.
   * @return the value.
   */
  public BigDecimal getStep00_TotalNetto() {
    // Step 0 is the starting amount; each later step pairs that step's amount with the total after
    // it, and all values come straight from the view rather than from arithmetic here.
    return getTotalnetto();
  }

  /**
   * Get the reduction amount.
   * @return the value.
   */
  public BigDecimal getStep01_Reduction() {
    // Reads through the overridden getRedMoney, so a null column gives zero rather than null.
    return getRedMoney();
  }
  /**
   * Running total after the reduction step, as stored in the view.
   */
  public BigDecimal getStep01_Totalafterred() {
    return getTotalafterred();
  }

  /**
   * Get the tax amount.
   * @return the value.
   */
  public BigDecimal getStep02_Tax() {
    return getTaxMoney();
  }
  /**
   * Running total after tax; getTotalgross returns this same value.
   */
  public BigDecimal getStep02_Totalaftertax() {
    return getTotalaftertax();
  }

  /**
   * Get the bez amount.
   * @return the value.
   */
  public BigDecimal getStep03_Bez() {
    return getBezMoney();
  }
  public BigDecimal getStep03_Totalafterbez() {
    return getTotalafterbez();
  }

  /**
   * Get the total skonto
   * @return the value.
   */
  public BigDecimal getStep04_Skonto() {
    return getSkoMoney();
  }
  /**
   * Running total after the skonto step, the last in the chain.
   */
  public BigDecimal getStep04_Totalaftersko() {
    return getTotalaftersko();
  }

  /**
   * Get the gross total amount (the total after tax)
   * @return the value.
   */
  public BigDecimal getTotalgross() {
    // The gross total stops at the tax step, so bez and skonto amounts are not reflected in it.
    return getTotalaftertax();
  }
  @Override
  public BigDecimal getBezMoney() {
    // Every overriding getter below follows this pattern: a null column is reported as
    // BigDecimal.ZERO, so a row with no bez amount gives 0 and callers can add or compare amounts
    // without null checks.
    BigDecimal lValue = super.getBezMoney();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getBezPerc() {
    BigDecimal lValue = super.getBezPerc();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getRedMoney() {
    BigDecimal lValue = super.getRedMoney();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getRedPerc() {
    BigDecimal lValue = super.getRedPerc();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getSkoMoney() {
    BigDecimal lValue = super.getSkoMoney();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getSkoPerc() {
    BigDecimal lValue = super.getSkoPerc();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTaxMoney() {
    BigDecimal lValue = super.getTaxMoney();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTaxPerc() {
    BigDecimal lValue = super.getTaxPerc();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTotalafterbez() {
    BigDecimal lValue = super.getTotalafterbez();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTotalafterred() {
    BigDecimal lValue = super.getTotalafterred();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTotalaftersko() {
    BigDecimal lValue = super.getTotalaftersko();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTotalaftertax() {
    BigDecimal lValue = super.getTotalaftertax();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }
  @Override
  public BigDecimal getTotalnetto() {
    BigDecimal lValue = super.getTotalnetto();
    if (lValue==null) {
      return BigDecimal.ZERO;
    } else {
      return lValue;
    }
  }

  @Override
  public Object _persistence_post_clone() {
    super._persistence_post_clone();

    // Having no relationship holders, a copy only needs its tracking, session and identity state
    // cleared.
    _persistence_listener = null;
    _persistence_fetchGroup = null;
    _persistence_session = null;
    _persistence_primaryKey = null;
    _persistence_cacheKey = null;

    return this;
  }

  @Override
  public Object _persistence_new(PersistenceObject object) {
    // The argument is ignored; each call returns a new empty instance.
    return new VSellmoneycalc();
  }


  @Override
  public Object _persistence_get(String attributeName) {
    return super._persistence_get(attributeName);
  }

  @Override
  public void _persistence_set(String attributeName, Object value) {
    super._persistence_set(attributeName, value);
  }
}
