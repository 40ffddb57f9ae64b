/*
 * Persistent sell order entity that enforces state- and permission-based edit rules on its own
 * properties and keeps derived fields in step when related objects change. Its setters for state,
 * relation, addresses, currency and issuing relation fill in dependent values such as facture,
 * financial and delivery dates, address labels, the conversion rate to euro and the tax rate.
 * Totals are cached behind a validity flag: any property change on the order, or on one of its
 * lines through an attached listener, clears the flag and notifies registered
 * TotalsInvalidatedListeners, and the next calculateX call recomputes everything at once. The
 * recompute reads the database money view when nothing is dirty in memory, and works from the
 * in-memory lines otherwise. Allocation, shortage solving and web-order import are handed to
 * short-lived delegate objects, and the EclipseLink weaving methods at the end give clones their
 * own lazy-load holders.
 */
package nl.zentator.bm;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.util.ListenerHandler;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EclipselinkUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.zentator.bm.delegates.SellorderDAO;
import nl.zentator.bm.delegates.Sellorder_Allocate;
import nl.zentator.bm.delegates.Sellorder_Shortages;
import nl.zentator.bm.delegates.Sellorder_WsOrder;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
 * Persistent fields and plain accessors come from nl.zentator.bm.generated.Sellorder; this
 * subclass overrides selected setters to add validation and side effects.
 */
@Entity
@Table(name="sellorder")
public class Sellorder
    extends nl.zentator.bm.generated.Sellorder
        implements Serializable
                 , PersistenceWeaved
                 , PersistenceObject
                 , PersistenceWeavedFetchGroups
                 , PersistenceWeavedLazy
                 , PersistenceWeavedChangeTracking
{
    static final long serialVersionUID = 0L;

// CONSTRUCTORS

    static final String                 SOURCECODE_VERSION = "$Revision: 1.69 $";
    static        Logger                log4j               = Logger.getLogger(Sellorder.class.getName());

    /**
     * Every new instance runs the inherited applyDefaults, including the instances EclipseLink
     * creates through _persistence_new.
     */
    public Sellorder()
    {
        applyDefaults();
    }

// DEFAULTS

    protected void defaults()
    {
        // Initial values go through the super setters, so the overrides in this class are
        // bypassed: setting the state here does not touch facture, financial or delivery dates.
        super.setState(STATE_AFGEBOEKT);
        super.setSelldate(Calendar.getInstance());

        super.setNoDelivery(false);
        // Money factors start as zero with scale 2, so they read as 0.00, while the number of
        // Skonto days starts as a plain integer zero.
        super.setReduction(BigDecimal.ZERO.setScale(2));
        super.setBez(BigDecimal.ZERO.setScale(2));
        super.setTax(BigDecimal.ZERO.setScale(2));
        super.setDiskonto(BigDecimal.ZERO.setScale(2));
        super.setSkontodagen(BigInteger.ZERO);

        super.setChecked(Boolean.FALSE);
    }

// HOOKS

    public void postLoadHook()
    {
        // Lines loaded from the database never pass through addSellorderlinesWhereIAmSellorder, so
        // they get the totals-invalidating listener here instead; without it, edits to a loaded
        // line would leave stale cached totals.
        for (Sellorderline lSellorderline : getSellorderlinesWhereIAmSellorder())
        {
            lSellorderline.addPropertyChangeListener(iSellorderlinePropertyChangeListener);
        }
    }

    public void preRemoveHook()
    {
        // Every relstandsale, pdaorder and web order that points at this order is unlinked and
        // merged before removal, so none of them keeps a reference to the deleted row.
        EntityManager lEntityManager = EntityManagerFinder.find();

        for (Relstandsale lRelstandsale : getRelstandsalesWhereIAmSellorder())
        {
            lRelstandsale.setSellorder(null);
            lEntityManager.merge(lRelstandsale);
        }

        for (Pdaorder lPdaorder : getPdaordersWhereIAmSellorder())
        {
            lPdaorder.setSellorder(null);
            lEntityManager.merge(lPdaorder);
        }

        for (Weborders lWeborder : getWebordersWhereIAmSellorder())
        {
            lWeborder.setSellorder(null);
            lEntityManager.merge(lWeborder);
        }
    }

// LISTENERS

    private final transient PropertyChangeListener      iSellorderlinePropertyChangeListener
                = new PropertyChangeListener()
                    {
                        public void propertyChange(PropertyChangeEvent pEvent)
                        {
                            // Fires on any property change of any line this listener is attached
                            // to, so a changed quantity or price on a line marks the order totals
                            // stale.
                            invalidateTotals();
                        }
                    };

// BUSINESS METHODS

    //TODO: Use as much as possible the method below, because it is called BEFORE anything happens!
    protected void fireVetoableChangeActual(String pPropertyName,
                                            Object pOldValue,
                                            Object pNewValue)
    {
        // Runs before a change is applied. The Verstuurd, Gefactureerd and Belastung rules are
        // checked in that order, and the first one that blocks the property throws, so the change
        // never reaches the superclass and the value stays unchanged.
        if  (
                enforceStateVerstuurdBlock()
                    &&
                isPropertyBlockedByStateVerstuurd(pPropertyName)
            )
        {
            if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on "+this.getClass().getName()+"."+pPropertyName);

            throw new IllegalArgumentException(translate(pPropertyName)+": "+translate("modifying_not_allowed_is_in_state")+" "+translate("state_Verstuurd"));
        }

        if  (
                enforceStateGefactureerdBlock()
                    &&
                isPropertyBlockedByStateGefactureerd(pPropertyName)
            )
        {
            if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on "+this.getClass().getName()+"."+pPropertyName);

            throw new IllegalArgumentException(translate(pPropertyName)+": "+translate("modifying_not_allowed_is_in_state")+" "+translate("state_Gefaktureerd"));
        }

        if  (
                enforceStateBelastungBlock()
                    &&
                isPropertyBlockedByStateBelastung(pPropertyName)
            )
        {
            if (log4j.isInfoEnabled()) log4j.info("fireVetoableChangeActual on "+this.getClass().getName()+"."+pPropertyName);
            
            throw new IllegalArgumentException(translate(pPropertyName)+": "+translate("modifying_not_allowed_is_in_state")+" "+translate("state_Belastung"));
        }

        // Only reached when none of the three state rules objected; the superclass may still veto.
        super.fireVetoableChangeActual(pPropertyName,
                                       pOldValue,
                                       pNewValue);
    }

    /**
     * All four enforce checks compare against iState_atLoadTime, not getState(), so switching the
     * state in memory does not change which rules apply to the other properties in the same edit.
     */
    public boolean enforceStateAfgeboektBlock()
    {
        return STATE_AFGEBOEKT.equals(iState_atLoadTime);
    }

    public boolean enforceStateVerstuurdBlock()
    {
        return STATE_VERSTUURD.equals(iState_atLoadTime);
    }

    public boolean enforceStateGefactureerdBlock()
    {
        return STATE_GEFAKTUREERD.equals(iState_atLoadTime);
    }

    public boolean enforceStateBelastungBlock()
    {
        return STATE_BELASTUNG.equals(iState_atLoadTime);
    }

    /**
     * Only the first matching load-time state is consulted. For an order loaded in state 20, "tax"
     * is blocked, while for state 10 only "oldsellordernr" can be blocked. A null or unknown state
     * falls through to the any-state rule.
     */
    public boolean isPropertyBlockedByCurrentState(String pProperty)
    {
        if (enforceStateAfgeboektBlock())
        {
            return isPropertyBlockedByStateAfgeboekt(pProperty);
        }
        else if (enforceStateVerstuurdBlock())
        {
            return isPropertyBlockedByStateVerstuurd(pProperty);
        }
        else if (enforceStateGefactureerdBlock())
        {
            return isPropertyBlockedByStateGefactureerd(pProperty);
        }
        else if (enforceStateBelastungBlock())
        {
            return isPropertyBlockedByStateBelastung(pProperty);
        }
        else
        {
            return isPropertyBlockedByAnyState(pProperty);
        }
    }

    public static boolean isPropertyBlockedByAnyState(String pProperty)
    {
        // Holders of the "VK" security token may edit every property, whatever the state.
        if (BM.hasSecurityToken("VK"))
        {
            return false;
        }

        // Without the token, only "oldsellordernr" is blocked, and only when isMetaProperty does
        // not classify it as a meta property.
        return  (
                    "oldsellordernr".equals(pProperty)
                        &&
                    !isMetaProperty(pProperty)
                );
    }

    public static boolean isPropertyBlockedByStateAfgeboekt(String pProperty)
    {
        if (BM.hasSecurityToken("VK"))
        {
            return false;
        }

        // Gives the same result as isPropertyBlockedByAnyState, because that method already
        // excludes meta properties.
        return  (
                    isPropertyBlockedByAnyState(pProperty)
                        &&
                    !isMetaProperty(pProperty)
                );
    }

    public static boolean isPropertyBlockedByStateVerstuurd(String pProperty)
    {
        if (BM.hasSecurityToken("VK"))
        {
            return false;
        }

        // The any-state rule implies the Gefactureerd rule, so this evaluates to the any-state
        // result: only "oldsellordernr" is blocked. "tax", for example, fails the first operand
        // and stays editable.
        return  (
                    isPropertyBlockedByAnyState(pProperty)
                        &&
                    isPropertyBlockedByStateGefactureerd(pProperty)
                        &&
                    !isMetaProperty(pProperty)
                );
    }

    public static boolean isPropertyBlockedByStateGefactureerd(String pProperty)
    {
        if (BM.hasSecurityToken("VK"))
        {
            return false;
        }

        // Blocks "oldsellordernr" together with the five pricing and state fields, so an invoiced
        // order cannot have its reduction, bez, tax, diskonto or state changed without the token.
        return  (
                    (
                        isPropertyBlockedByAnyState(pProperty)
                            ||
                        "reduction".equals(pProperty)
                            ||
                        "bez".equals(pProperty)
                            ||
                        "tax".equals(pProperty)
                            ||
                        "diskonto".equals(pProperty)
                            ||
                        "state".equals(pProperty)
                    )
                        &&
                    !isMetaProperty(pProperty)
                );
    }

    public static boolean isPropertyBlockedByStateBelastung(String pProperty)
    {
        // State 30 shares the Gefactureerd rule set unchanged.
        return isPropertyBlockedByStateGefactureerd(pProperty);
    }

// INHERITED BUSINESS LOGIC

    protected void firePropertyChangeActual(String pPropertyName,
                                            Object pOldValue,
                                            Object pNewValue)
    {
        // The superclass notifies listeners first; the cache is cleared afterwards, so a listener
        // that reads totals during that notification can still see the old values.
        super.firePropertyChangeActual(pPropertyName,
                                       pOldValue,
                                       pNewValue);
        invalidateTotals();
    }

    public void preSaveHook()
    {
        super.preSaveHook();

        // Entering state 20 replaces a blank old number, or one that is only the fallback copy of
        // sellordernr, with a number from Sellorderrange keyed by the issuing relation's bill
        // prefix and the facture date. For example, sellordernr 123 with old number "123" gets a
        // range number on save.
        if  (
                ObjectUtil.equals(getState(),
                                  STATE_GEFAKTUREERD)
                    &&
                (
                    StringUtil.isEmptyWhitespace(getOldsellordernr())
                        || ObjectUtil.equals(""+getSellordernr(),
                                             getOldsellordernr())
                )
            )
        {
            setOldsellordernr(Sellorderrange.allocateOneFor(getZentatorRelation().getBillprefix(),
                                                            getFactureDate()));
        } 

        // Orders that are not invoiced fall back to the sellordernr as text, such as "123"; a
        // later save in state 20 replaces it through the rule above.
        if (StringUtil.isEmptyWhitespace(getOldsellordernr()))
        {
            setOldsellordernr(getSellordernr().toString());
        }

        // setOldsellordernr normally fills the unique variant; this covers the case where it is
        // still blank, using the sellordernr text.
        if (StringUtil.isEmptyWhitespace(getOldsellordernrUnique()))
        {
            setOldsellordernrUnique(getSellordernr().toString());
        }
    }

    public void assignPKToLines()
    {
        // Only dirty lines without a number get one from the EclipseLink sequence for the line
        // class; lines that already have a number keep it.
        EntityManager lEntityManager = EntityManagerFinder.find();
        for (Sellorderline lSellorderline : getSellorderlinesWhereIAmSellorder())
        {
            if (  (lSellorderline.getSellorderlinenr() == null)
                    &&
                    lSellorderline.isDirty()
               )
            {
                Object lPK = EclipselinkUtil.getNextSequenceNumberValue(lEntityManager,
                                                                        lSellorderline.getClass());

                // The sequence value is converted through its text form, so any numeric type the
                // sequence returns (for example a Long 5001) becomes BigInteger 5001.
                lSellorderline.setSellorderlinenr(new BigInteger(lPK.toString()));
            }
        }
    }

    public void setFactureDate(Calendar pFactureDate)
    {
        // The financial date follows the facture date, or the sell date when the facture date is
        // cleared.
        super.setFactureDate(pFactureDate);

        if (pFactureDate != null)
        {
            setFinancialdate(pFactureDate);
        }
        else
        {
            setFinancialdate(getSelldate());
        }
    }

    public void setState(BigInteger pState)
    {
        // Null is accepted as a state; any value other than 10, 15, 20 or 30 is rejected before
        // anything is changed.
        if  (
                (
                    (pState != null)
                        &&
                    !pState.equals(STATE_AFGEBOEKT)
                        &&
                    !pState.equals(STATE_VERSTUURD)
                        &&
                    !pState.equals(STATE_GEFAKTUREERD)
                        &&
                    !pState.equals(STATE_BELASTUNG) 
                )
            )
        {
            throw new IllegalArgumentException("State not in domain");
        }

        // Checked against the current relation. With no relation set, state 20 is allowed.
        if   (
                STATE_GEFAKTUREERD.equals(pState)
                    &&
                (getRelation() != null)
                    &&
                !getRelation().getSellorderState20Allowed()
             )
        {
            throw new IllegalArgumentException("This relation does not allow state gefaktureerd (20) for its sellorders");
        }

        super.setState(pState);

        // Entering state 20 stamps the facture date with the current time, and with it the
        // financial date. Any other state clears the facture date, which moves the financial date
        // back to the sell date.
        if (ObjectUtil.equals(pState,
                              STATE_GEFAKTUREERD))
        {
            setFactureDate(Calendar.getInstance());
        }
        else
        {
            setFactureDate(null);
        }

        // Null and 10 clear the delivery date, 15 and 20 set it to now, and 30 leaves it as it
        // was.
        if (  (pState == null)
                  ||
              ObjectUtil.equals(pState,
                                STATE_AFGEBOEKT)
           )
        {
            setDeliveryDate(null);
        }

        if (  ObjectUtil.equals(pState,
                                STATE_VERSTUURD)
                  ||
              ObjectUtil.equals(pState,
                                STATE_GEFAKTUREERD))
        {
            setDeliveryDate(Calendar.getInstance());
        }
    }

    /**
     * The only values setState accepts besides null; they are compared with equals, never by
     * identity.
     */
    public static final BigInteger STATE_AFGEBOEKT      = BigInteger.valueOf(10);
    public static final BigInteger STATE_VERSTUURD      = BigInteger.valueOf(15);
    public static final BigInteger STATE_GEFAKTUREERD   = BigInteger.valueOf(20);
    public static final BigInteger STATE_BELASTUNG      = BigInteger.valueOf(30);

    public boolean isStateAfgeboekt()
    {
        return STATE_AFGEBOEKT.equals(getState());
    }

    public boolean isStateVerstuurd()
    {
        return STATE_VERSTUURD.equals(getState());
    }

    public boolean isStateGefactureerd()
    {
        return STATE_GEFAKTUREERD.equals(getState());
    }

    public boolean isStateBelastung()
    {
        return STATE_BELASTUNG.equals(getState());
    }

    public void setOldsellordernr(String pValue)
    {
        super.setOldsellordernr(pValue);

        if (  (pValue != null) 
                  &&
              (pValue.length() == 10)  // the unique variant leaves out characters 3 and 4
           )
        {
            // A ten-character value drops the characters at zero-based positions 3 and 4:
            // "ABCDEFGHIJ" becomes "ABCFGHIJ". Any other length, including null, is copied
            // unchanged.
            setOldsellordernrUnique(pValue.substring(0, 3) + pValue.substring(5));
        }
        else
        {
            setOldsellordernrUnique(pValue);
        }
    }

    public void setRelation(Relation pRelation)
    {
        // A null allowSellorder flag counts as not allowed; only Boolean.TRUE lets the relation be
        // set. Null itself is always accepted.
        if  (
                (pRelation != null)
                    &&
                !Boolean.TRUE.equals(pRelation.getAllowSellorder())
            )
        {
            throw new IllegalArgumentException("This relation does not allow sellorders");
        }

        super.setRelation(pRelation);

        // Clearing the relation also clears both addresses and the currency, which resets toEuro
        // to one through setCurrency.
        if (pRelation == null)
        {
            setBillingAddress(null);
            setDeliveryAddress(null);
            setCurrency(null);
        }
        else
        {
            // Addresses that belong to a different relation are dropped first, so the default
            // lookups below can replace them; addresses of the new relation are kept.
            if (  (getBillingAddress() != null)
                      &&
                  !pRelation.equals(getBillingAddress().getRelation())
               )
            {
                setBillingAddress(null);
            }

            if (  (getDeliveryAddress() != null)
                      &&
                  !pRelation.equals(getDeliveryAddress().getRelation())
               )
            {
                setDeliveryAddress(null);
            }

            // The default lookups may return null, leaving the address empty.
            if (getBillingAddress() == null)
            {
                setBillingAddress(pRelation.determineDefaultAddress(Address.Type.BILLING));
            }

            if (getDeliveryAddress() == null)
            {
                setDeliveryAddress(pRelation.determineDefaultAddress(Address.Type.DELIVERY));
            }

            // The currency, and through setCurrency the euro conversion rate, always follow the
            // relation.
            setCurrency(pRelation.getCurrency());
        }
    }

    public void setBillingAddress(Address pAddress)
    {
        // Only an address whose isbilling flag is Boolean.TRUE is accepted; a null flag is
        // rejected like false.
        if  (
                (pAddress != null)
                    &&
                !Boolean.TRUE.equals(pAddress.getIsbilling())
            )
        {
            throw new IllegalArgumentException("Address is not of the correct type (billing)");
        }

        super.setBillingAddress(pAddress);

        // The addressing label is copied into a text field when the address is set, so later edits
        // to the address itself do not change this text until the address is set again.
        setAddressBilling((pAddress == null)
                                ? null
                                : pAddress.createAdressingLabel());
    }

    public void setDeliveryAddress(Address pAddress)
    {
        // The delivery address follows the same rule as billing, using the isdelivery flag and the
        // delivery text field.
        if  (
                (pAddress != null)
                    &&
                !Boolean.TRUE.equals(pAddress.getIsdelivery())
            )
        {
            throw new IllegalArgumentException("Address is not of the correct type (delivery)");
        }

        super.setDeliveryAddress(pAddress);

        setAddressDelivery((pAddress == null)
                                ? null
                                : pAddress.createAdressingLabel());
    }

    public void setZentatorRelation(Relation pZentatorRelation)
    {
        super.setZentatorRelation(pZentatorRelation);

        // The report address text and bill info are copied from the issuing relation at the moment
        // it is set, and both are cleared when it is null.
        setAddressZentator((pZentatorRelation == null)
                                ? null
                                : pZentatorRelation.createZentatorAddressTextForReports());

        setBillinfoZentator((pZentatorRelation == null)
                                ? null
                                : pZentatorRelation.getBillInfo());

        // The tax rate depends on the issuing relation's country, so it is recomputed whenever
        // that relation changes.
        determineAndSetTax();
    }

    public void determineAndSetTax()
    {
        // Each missing link stops the lookup early. No relation or no BTW category gives zero. Any
        // other missing address or country code gives the category percentage, because the
        // countries cannot be compared.
        Relation lDstRelation = getRelation();
        if (lDstRelation == null)
        {
            setTax(BigDecimal.ZERO);
            return;
        }

        Btwcategory lBtwcategory = lDstRelation.getBtw();
        if (lBtwcategory == null)
        {
            setTax(BigDecimal.ZERO);
            return;
        }

        Address lDstAddress = getBillingAddress();
        if (lDstAddress == null)
        {
            setTax(lBtwcategory.getPercentage());
            return;
        }

        Countrycodetable lDstCountrycodetable = lDstAddress.getCountrycode();
        if (lDstCountrycodetable == null)
        {
            setTax(lBtwcategory.getPercentage());
            return;
        }

        Relation lSrcRelation = getZentatorRelation();
        if (lSrcRelation == null)
        {
            setTax(lBtwcategory.getPercentage());
            return;
        }

        Address lSrcAddress = lSrcRelation.getDefaultAddressBilling();
        if (lSrcAddress == null)
        {
            setTax(lBtwcategory.getPercentage());
            return;
        }

        Countrycodetable lSrcCountrycodetable = lSrcAddress.getCountrycode();
        if (lSrcCountrycodetable == null)
        {
            setTax(lBtwcategory.getPercentage());
            return;
        }

        // Zero tax only when both country codes are known and differ; for example, a billing
        // country unlike the issuing relation's country gives zero, while the same country gives
        // the category percentage.
        if (!lDstCountrycodetable.equals(lSrcCountrycodetable))
        {
            setTax(BigDecimal.ZERO);
            return;
        }

        setTax(lBtwcategory.getPercentage());
    }

    public void addSellorderlinesWhereIAmSellorder(Sellorderline value)
    {
        // The listener is attached only after the superclass has added the line; a null line is
        // passed on without a listener.
        super.addSellorderlinesWhereIAmSellorder(value);

        if (value != null)
        {
            value.addPropertyChangeListener(iSellorderlinePropertyChangeListener);
        }
    }

    public void removeSellorderlinesWhereIAmSellorder(Sellorderline value)
    {
        // The listener is detached before the line leaves the collection, so a removed line no
        // longer invalidates this order's totals.
        if (value != null)
        {
            value.removePropertyChangeListener(iSellorderlinePropertyChangeListener);
        }

        super.removeSellorderlinesWhereIAmSellorder(value);
    }

    public List<Sellorderline> getSellorderlinesWhereIAmSellorderPrefetchOrderByOrderby()
    {
        EntityManager lEntityManager = EntityManagerFinder.find();
        if (log4j.isDebugEnabled()) log4j.debug("Using EM #"+Integer.toHexString(lEntityManager.hashCode()));

        // Inner fetch joins on article and batchtype exclude lines that lack either one, while the
        // left join keeps lines without a standversion; results are sorted by the orderby field.
        Query lQuery = lEntityManager.createQuery("select t from Sellorderline t join fetch t.iArticle left join fetch t.iStandversion join fetch t.iBatchtype where t.iSellorder = :sellorder order by t.iOrderby");
        lQuery.setParameter("sellorder",
                            this);

        return lQuery.getResultList();
    }

    public void setCurrency(Currency value)
    {
        super.setCurrency(value);

        // A null currency gives a rate of one, so the euro total equals the order total.
        setToEuro((value == null)
                        ? BigDecimal.ONE
                        : value.getToEuro());
    }

    public String getOldsellordernrFormatted()
    {
        return formatOldsellordernr(getOldsellordernr());
    }

    public static String formatOldsellordernr(String pValue)
    {
        if (pValue == null)
        {
            return null;
        }

        // Splits after the first, third and fifth characters: "1234567890" becomes
        // "1.23.45.67890". Non-null input needs at least five characters, or substring throws.
        return pValue.substring(0, 1) + "." +
               pValue.substring(1, 3) + "." +
               pValue.substring(3, 5) + "." +
               pValue.substring(5);
    }

// INNER TYPES

    public interface TotalsInvalidatedListener
    {
        /**
         * Called after the cached totals have been marked stale; implementations can refresh
         * anything that shows the totals.
         */
        void invalidateTotals();
    }

    public class TotalsInvalidatedListenerImpl
        implements TotalsInvalidatedListener
    {
        /**
         * No-op implementation; as a non-static inner class, each instance needs an enclosing
         * Sellorder.
         */
        public void invalidateTotals()
        {
        }
    } 

// LISTENER HANDLERS

    public final  transient ListenerHandler<TotalsInvalidatedListener, Object>  iTotalsInvalidatedListeners
                = new ListenerHandler<TotalsInvalidatedListener, Object>()
                    {
                        // Calls invalidateTotals on each registered listener; the event argument
                        // is ignored, which is why invalidateTotals passes null.
                        public void fire(TotalsInvalidatedListener pListener,
                                         Object                    pEvent)
                        {
                            pListener.invalidateTotals();
                        }
                    };

// EVENTS

    public synchronized void invalidateTotals()
    {
        // The flag is cleared before listeners run, so a listener that asks for totals triggers a
        // full recompute instead of reading stale values.
        iTotalsValid.set(false);

        iTotalsInvalidatedListeners.fire(null);
    }

// TOTALS

    private transient volatile AtomicBoolean        iTotalsValid = new AtomicBoolean(false);

    /**
     * Synchronized together with invalidateTotals, so a recompute and an invalidation cannot
     * interleave. iTotalsValid starts false, so the first calculateX call always computes.
     */
    protected synchronized void calculateTotals()
    {
        if (iTotalsValid.get())
        {
            return;
        }

        // Kilos and item amounts are always summed from the in-memory lines, whichever branch
        // computes the money below.
        iCalculatedKilos = BigDecimal.ZERO;
        iTotalAmount = BigInteger.ZERO;

        for (Sellorderline lSellorderline : getSellorderlinesWhereIAmSellorder())
        {
            iCalculatedKilos = iCalculatedKilos.add(lSellorderline.calculateKilos());
            iTotalAmount = iTotalAmount.add(lSellorderline.calculateSoldAmount());
        }

        // With nothing dirty, the money figures are read from the VSellmoneycalc view row keyed by
        // sellordernr, so they match what is stored.
        if (!isDirtyOrSellorderlineIsDirty())
        {
            // nothing changed in memory: take the totals from the database view
            VSellmoneycalc lVSellmoneycalc = VSellmoneycalc.findByPK(getSellordernr());

            iTotalNettoMoney = lVSellmoneycalc.getTotalnetto();
            iReductionMoney = lVSellmoneycalc.getRedMoney();
            iTotalAfterReductionMoney = lVSellmoneycalc.getTotalafterred();

            iTaxMoney = lVSellmoneycalc.getTaxMoney();
            iTotalAfterTaxMoney = lVSellmoneycalc.getTotalaftertax();

            iBezMoney = lVSellmoneycalc.getBezMoney();
            iTotalAfterBezMoney = lVSellmoneycalc.getTotalafterbez();

            iDiskontoMoney = lVSellmoneycalc.getSkoMoney();
            iTotalAfterDiskontoMoney = lVSellmoneycalc.getTotalaftersko();
        }
        else
        {
            // Each step works on the running total of the step before: netto, then reduction, tax,
            // bez and diskonto in that order.
            iTotalNettoMoney = BigDecimal.ZERO;
            for (Sellorderline lSellorderline : getSellorderlinesWhereIAmSellorder())
            {
                iTotalNettoMoney = iTotalNettoMoney.add(lSellorderline.calculateTotalMoneyNetto());
            }
    
            // The factors are used as multipliers. With netto 100.00 and reduction 0.10, the
            // reduction is 10.00 and 90.00 remains; tax 0.21 adds 18.90 for 108.90; bez 0.02 takes
            // 2.178, leaving 106.722; diskonto 0.03 takes 3.20166, leaving 103.52034.
            iReductionMoney = iTotalNettoMoney.multiply(getReduction());
            iTotalAfterReductionMoney = iTotalNettoMoney.subtract(iReductionMoney);

            iTaxMoney = iTotalAfterReductionMoney.multiply((getTax()==null ? BigDecimal.ZERO : getTax()));
            iTotalAfterTaxMoney = iTotalAfterReductionMoney.add(iTaxMoney);

            iBezMoney = iTotalAfterTaxMoney.multiply((getBez()==null ? BigDecimal.ZERO : getBez()));
            iTotalAfterBezMoney = iTotalAfterTaxMoney.subtract(iBezMoney);

            iDiskontoMoney = iTotalAfterBezMoney.multiply((getDiskonto()==null ? BigDecimal.ZERO : getDiskonto()));
            iTotalAfterDiskontoMoney = iTotalAfterBezMoney.subtract(iDiskontoMoney);

            // Only netto, reduction and the after-reduction total are rounded half-up to two
            // decimals, and only after the later steps have used the unrounded values; the tax,
            // bez and diskonto figures keep full precision.
            iTotalNettoMoney = iTotalNettoMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            iReductionMoney = iReductionMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            iTotalAfterReductionMoney = iTotalAfterReductionMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        // Computed on both paths from whichever final total was chosen, times the conversion rate
        // that setCurrency keeps up to date.
        iTotalAfterDiskontoMoneyEuro = iTotalAfterDiskontoMoney.multiply(getToEuro());

        // Set last, so an exception during the recompute leaves the cache marked invalid and the
        // next call tries again.
        iTotalsValid.set(true);
    }

    public boolean isDirtyOrSellorderlineIsDirty()
    {
        // True when the order itself or any one of its lines has unsaved changes; this decides
        // whether calculateTotals trusts the database view.
        if (isDirty())
        {
            return true;
        }

        for (Sellorderline lSellorderline : getSellorderlinesWhereIAmSellorder())
        {
            if (lSellorderline.isDirty())
            {
                return true;
            }
        }

        return false;
    }

    public BigDecimal calculateCalculatedKilos()
    {
      calculateTotals();
      return iCalculatedKilos;
    }

    /**
     * Each calculated value has a calculateX method that triggers the shared recompute, a class
     * constant giving its type and an id constant giving its property name.
     */
    public static final Class  CALCULATEDKILOS_CLASS                 = BigDecimal.class;
    public static final String CALCULATEDKILOS_PROPERTY_ID           = "CalculatedKilos";
                private transient volatile BigDecimal iCalculatedKilos = BigDecimal.ZERO;

    public BigInteger calculateTotalAmount()
    {
      calculateTotals();
      return iTotalAmount;
    }

    public static final Class  TOTALAMOUNT_CALCULATED_CLASS          = BigInteger.class;
    public static final String TOTALAMOUNT_CALCULATED_ID             = "TotalAmount";
                private transient volatile BigInteger iTotalAmount = BigInteger.ZERO;

    public BigDecimal calculateTotalNettoMoney()
    {
      calculateTotals();
      return iTotalNettoMoney;
    }

    public static final Class  TOTALNETTOMONEY_CALCULATED_CLASS      = BigDecimal.class;
    public static final String TOTALNETTOMONEY_CALCULATED_ID         = "TotalNettoMoney";
                private transient volatile BigDecimal iTotalNettoMoney = BigDecimal.ZERO;

    public BigDecimal calculateReductionMoney()
    {
      calculateTotals();
      return iReductionMoney;
    }

    public static final Class  REDUCTIONMONEY_CALCULATED_CLASS       = BigDecimal.class;
    public static final String REDUCTIONMONEY_CALCULATED_ID          = "ReductionMoney";
                private transient volatile BigDecimal iReductionMoney = BigDecimal.ZERO;

    public BigDecimal calculateTotalAfterReductionMoney()
    {
      calculateTotals();
      return iTotalAfterReductionMoney;
    }

    public static final Class  TOTALAFTERREDUCTIONMONEY_CALCULATED_CLASS = BigDecimal.class;
    public static final String TOTALAFTERREDUCTIONMONEY_CALCULATED_ID    = "TotalAfterReductionMoney";
                private transient volatile BigDecimal iTotalAfterReductionMoney = BigDecimal.ZERO;

    public BigDecimal calculateTaxMoney()
    {
      calculateTotals();
      return iTaxMoney;
    }

    public static final Class  TAXMONEY_CALCULATED_CLASS               = BigDecimal.class;
    public static final String TAXMONEY_CALCULATED_ID                  = "TaxMoney";
                private transient volatile BigDecimal iTaxMoney          = BigDecimal.ZERO;

    public BigDecimal calculateTotalAfterTaxMoney()
    {
      calculateTotals();
      return iTotalAfterTaxMoney;
    }

    public static final Class  TOTALAFTERTAXMONEY_CALCULATED_CLASS  = BigDecimal.class;
    public static final String TOTALAFTERTAXMONEY_CALCULATED_ID     = "TotalAfterTaxMoney";
                private transient volatile BigDecimal iTotalAfterTaxMoney = BigDecimal.ZERO;

    public BigDecimal calculateBezMoney()
    {
      calculateTotals();
      return iBezMoney;
    }

    public static final Class  BEZMONEY_CALCULATED_CLASS               = BigDecimal.class;
    public static final String BEZMONEY_CALCULATED_ID                  = "BezMoney";
                private transient volatile BigDecimal iBezMoney          = BigDecimal.ZERO;

    public BigDecimal calculateTotalAfterBezMoney()
    {
      calculateTotals();
      return iTotalAfterBezMoney;
    }

    public static final Class  TOTALAFTERBEZMONEY_CALCULATED_CLASS   = BigDecimal.class;
    public static final String TOTALAFTERBEZMONEY_CALCULATED_ID      = "TotalAfterBezMoney";
                private transient volatile BigDecimal iTotalAfterBezMoney  = BigDecimal.ZERO;

    public BigDecimal calculateDiskontoMoney()
    {
      calculateTotals();
      return iDiskontoMoney;
    }

    public static final Class  DISKONTOMONEY_CALCULATED_CLASS          = BigDecimal.class;
    public static final String DISKONTOMONEY_CALCULATED_ID             = "DiskontoMoney";
                private transient volatile BigDecimal iDiskontoMoney     = BigDecimal.ZERO;

    public BigDecimal calculateTotalAfterDiskontoMoney()
    {
      calculateTotals();
      return iTotalAfterDiskontoMoney;
    }

    public static final Class  TOTALAFTERDISKONTOMONEY_CALCULATED_CLASS   = BigDecimal.class;
    public static final String TOTALAFTERDISKONTOMONEY_CALCULATED_ID      = "TotalAfterDiskontoMoney";
                private transient volatile BigDecimal iTotalAfterDiskontoMoney = BigDecimal.ZERO;

    public BigDecimal calculateTotalAfterDiskontoMoneyEuro()
    {
      calculateTotals();
      return iTotalAfterDiskontoMoneyEuro;
    }

    public static final Class  TOTALAFTERDISKONTOMONEYEURO_CALCULATED_CLASS = BigDecimal.class;
    public static final String TOTALAFTERDISKONTOMONEYEURO_CALCULATED_ID    = "TotalAfterDiskontoMoneyEuro";
                                private transient volatile BigDecimal iTotalAfterDiskontoMoneyEuro = BigDecimal.ZERO;

// BUSINESS LOGIC

    public boolean hasSellordercat(Sellordercat sellordercat)
    {
        // A null category never matches; otherwise the link records are scanned in order until one
        // has an equal category.
        if (sellordercat == null)
        {
            return false;
        }

        for (Sellorder2Cat lSellorder2Cat : getSellorder2CatsWhereIAmSellorder())
        {
            if (sellordercat.equals(lSellorder2Cat.getCategory()))
            {
                return true;
            }
        }

        return false;
    }

    // Delegation methods

        public void add(WsOrder wsOrder)
        {
            // Each delegating call builds a fresh delegate around this order, so no delegate state
            // carries over from one call to the next.
            new Sellorder_WsOrder(this).add(wsOrder);
        }

        public void determineBestBatchtypes()
        {
            new Sellorder_WsOrder(this).determineBestBatchtypes();
        }

        public void addAsCredit(WsOrder wsOrder)
        {
            new Sellorder_WsOrder(this).addAsCredit(wsOrder);
        }

        /**
         * Empty subclass that makes the delegate's result type available as
         * Sellorder.SolveShortages.
         */
        public static class SolveShortages
            extends Sellorder_Shortages.SolveShortages
        {
        }

        public SolveShortages solveShortages(ProgressListener pProgressListener,
                                             ProgressListener pProgressListenerDetail)
        {
            return new Sellorder_Shortages(this).solveShortages(pProgressListener,
                                                                pProgressListenerDetail);
        }

        public Sellorderline searchSellorderlineByArticle(Article pArticle)
        {
            return new Sellorder_Allocate(this).searchSellorderlineByArticle(pArticle);
        }

        public Sellorderline searchSellorderlineByArticleBatchtype(Article pArticle,
                                                                   Batchtype pBatchtype)
        {
            return new Sellorder_Allocate(this).searchSellorderlineByArticleBatchtype(pArticle,
                                                                                      pBatchtype);
        }

        public Batch.AllocationResult allocate(ProgressListener pProgressListener)
        {
            return new Sellorder_Allocate(this).allocate(pProgressListener);
        }

    // Money calculation lookups

        public VSellmoneycalc findVSellmoneycalc()
        {
            // Both money lookups use sellordernr as the key; VSellmoneycalc is the same source
            // calculateTotals reads when nothing is dirty.
            VSellmoneycalc lVSellmoneycalc = VSellmoneycalc.findByPK(getSellordernr());
            return lVSellmoneycalc;
        }

        public TSellmoneycalc findTSellmoneycalc()
        {
            TSellmoneycalc lTSellmoneycalc = TSellmoneycalc.findByPK(getSellordernr());
            return lTSellmoneycalc;
        }

    // Query methods

        public static List<Sellorder> findAllByFactureDate(Calendar pFromFactureDate, Calendar pUpToAndIncludingFactureDate)
        {
            // The static finders pass their arguments straight to SellorderDAO; the upper facture
            // date bound is inclusive.
            return SellorderDAO.findAllByFactureDate(pFromFactureDate, pUpToAndIncludingFactureDate);
        }

        public static List<Sellorder> findAllByFactureDateZentatorRelation(Calendar pFromFactureDate, Calendar pUpToAndIncludingFactureDate, Relation pZentatorRelation)
        {
            return SellorderDAO.findAllByFactureDateZentatorRelation(pFromFactureDate, pUpToAndIncludingFactureDate, pZentatorRelation);
        }

        public static List<Sellorder> findAllByEdifactDesadvInfo(String pInfo)
        {
            return SellorderDAO.findAllByEdifactDesadvInfo(pInfo);
        }

        public static List<Sellorder> findAllByEdifactInvoicInfo(String pInfo)
        {
            return SellorderDAO.findAllByEdifactInvoicInfo(pInfo);
        }

        public String createStringForDisplay()
        {
            // Null sellordernr gives an empty string; otherwise the old number is appended in
            // parentheses when present, giving "123 (A1)" or just "123".
            return  (getSellordernr() == null)
                        ? ""
                        : (getSellordernr().toString()
                            + ((getOldsellordernr() == null)
                                ? ""
                                : " (" + getOldsellordernr() + ")")).trim();
        }

// PERSISTENCE WEAVED

    public Object _persistence_post_clone()
    {
        super._persistence_post_clone();

        // Each non-null lazy-load value holder is cloned so the copy resolves its relations
        // independently of the original.
        if (_persistence_iDeliveryAddress_vh != null)           _persistence_iDeliveryAddress_vh            = (WeavedAttributeValueHolderInterface)_persistence_iDeliveryAddress_vh.clone();
        if (_persistence_iCurrency_vh != null)                  _persistence_iCurrency_vh                   = (WeavedAttributeValueHolderInterface)_persistence_iCurrency_vh.clone();
        if (_persistence_iZentatorRelation_vh != null)          _persistence_iZentatorRelation_vh           = (WeavedAttributeValueHolderInterface)_persistence_iZentatorRelation_vh.clone();
        if (_persistence_iContact_vh != null)                   _persistence_iContact_vh                    = (WeavedAttributeValueHolderInterface)_persistence_iContact_vh.clone();
        if (_persistence_iRelation_vh != null)                  _persistence_iRelation_vh                   = (WeavedAttributeValueHolderInterface)_persistence_iRelation_vh.clone();
        if (_persistence_iBillingAddress_vh != null)            _persistence_iBillingAddress_vh             = (WeavedAttributeValueHolderInterface)_persistence_iBillingAddress_vh.clone();
        if (_persistence_iEnteredbyEmp_vh != null)              _persistence_iEnteredbyEmp_vh               = (WeavedAttributeValueHolderInterface)_persistence_iEnteredbyEmp_vh.clone();
        if (_persistence_iSendfromAddress_vh != null)           _persistence_iSendfromAddress_vh            = (WeavedAttributeValueHolderInterface)_persistence_iSendfromAddress_vh.clone();

        // The clone drops its change listener, fetch group, session, primary key and cache key, so
        // it is not tied to the original's persistence context.
        _persistence_listener = null;
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        _persistence_cacheKey = null;

        return this;
    }

    public Object _persistence_new(PersistenceObject object)
    {
        // Always returns a new Sellorder, which runs applyDefaults; the argument is unused.
        return new Sellorder();
    }

    public Object _persistence_get(String attribute)
    {
        // Attribute reads and writes by name go straight to the superclass with no extra logic.
        return super._persistence_get(attribute);
    }

    public void _persistence_set(String attribute, Object value)
    {
        super._persistence_set(attribute, value);
    }
}
