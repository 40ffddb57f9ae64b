/*
 * Adds business rules to the persistent webshop order entity, on top of its superclass. These
 * include a write guard on properties the webshop syncs, billing fields that fall back to shipping
 * fields, checked sell-order status changes, bill numbers drawn before save, and coupon and total
 * sums kept in cents. Totals are cached in transient fields behind a validity flag that
 * invalidateTotals clears; firePropertyChangeActual and calculateCoupons call it, and it tells
 * every TotalsListener in totalsListeners. The static batch operations mergeIntoOneSellorder and
 * cancelIncollectables and the instance operation unbook each refuse an active transaction, clear
 * the shared EntityManager and work in one transaction. A finally block rolls that transaction
 * back unless commit was reached. A buyer mail is built by describeInHtml and sent over SMTP with
 * JavaMail, and the persistence hooks at the end keep a clone's lazy state apart from the
 * original.
 */
package nl.zentator.bm;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;

import nl.knowledgeplaza.math.Fraction;
import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.GenericsUtil;
import nl.knowledgeplaza.util.ListenerHandler;
import nl.knowledgeplaza.util.ObjectUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.StringPrintStream;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.configuration.Configuration;
import nl.knowledgeplaza.util.javamail.ByteArrayDataSource;
import nl.knowledgeplaza.util.jpa.EntityManagerChangeCount;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

/**
The extra methods for class WsOrder
*/
@Entity
@Table(name="ws_order")
public class WsOrder extends nl.zentator.bm.generated.WsOrder implements Serializable, PersistenceWeaved, PersistenceObject, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {
	
	static final long serialVersionUID = 0L;
	
	static Logger log4j = Logger.getLogger(WsOrder.class.getName());

	/**
	 * Runs before a property is written. A property that the webshop syncs is refused with an
	 * IllegalArgumentException unless BM.hasSecurityToken("WO") is true. On refusal the superclass
	 * veto step is skipped entirely.
	 */
	public
	void fireVetoableChangeActual(String name, Object oldValue, Object newValue) {
		if (isPropertySyncedFromWebshop(name)) {
			if (!BM.hasSecurityToken("WO")) {
				throw new IllegalArgumentException("This property is synced from the webshop: " + name);
			}
		}
		super.fireVetoableChangeActual(name, oldValue, newValue);
	}

	/**
	 * After the superclass has run, shipment and payment price changes are echoed as their euro
	 * variants with a null old value, so listeners always see a change. The nested calls pass
	 * names that match neither test, so the echo stops after one level. Every call ends in
	 * invalidateTotals, the echoed events included, so any change fired through here drops the
	 * cached totals.
	 */
	protected
	void firePropertyChangeActual(String name, Object oldValue, Object newValue) {
		super.firePropertyChangeActual(name, oldValue, newValue);

		// Generate a property change based on another one
		if ("paymentprice".equals(name)) {
			firePropertyChangeActual("paymentpriceInEuro", null, getPaymentpriceInEuro());
		}
		// Generate a property change based on another one
		if ("shipmentprice".equals(name)) {
			firePropertyChangeActual("shipmentpriceInEuro", null, getShipmentpriceInEuro());
		}

		invalidateTotals();
	}

	/**
	Is this a 'synced' property, i.e. one that the webshop maintains rather than us?
	*/
	public static
	boolean isPropertySyncedFromWebshop(String name) {
		// A name counts as synced when isMetaProperty rejects it and it is not in
		// cEditableProperties. For example "trackcode" or "internalNotes" may be edited freely,
		// while any other non-meta name is guarded by fireVetoableChangeActual.
		return !isMetaProperty(name) && !cEditableProperties.contains(name);
	}
	/**
	These are our own properties.
	*/
	private static final
	List<String> cEditableProperties = Arrays.asList(
		new String[] {
			"trackcode"
			, "trackurl"
			, "sellorder"
			, "returnSellorder"
			, "sellorderBillnr"
			, "sellorderReturnBillnr"
			, "sellorderStatus"
			, "sellorderFinisheddate"
			, "sellorderReturndate"
			, "factureDate"
			, "returnFactureDate"
			, "internalNotes"
		}
	);
	
	/**
	 * Bill numbers are drawn lazily at save time. A sell-order status of SELLORDERED (10) or
	 * higher without a bill number gets one, and status RETURNED (99), the highest value, without
	 * a return bill number gets one too. Each test checks for null first, so a repeated save never
	 * draws a second number.
	 */
	public
	void preSaveHook() {
		if (NumberUtil.equalOrGreater(getSellorderStatus(), WsOrder.SELLORDERSTATUS_SELLORDERED) && getSellorderBillnr() == null) {
			assignSellorderBillnr();
		}
		if (NumberUtil.equalOrGreater(getSellorderStatus(), WsOrder.SELLORDERSTATUS_RETURNED) && getSellorderReturnBillnr() == null) {
			assignSellorderReturnBillnr();
		}
	}

	/**
	 * Blank values, whitespace-only ones included, fall back to another field: the send name to
	 * the client name, and the four bill getters below to their send counterparts. The stored
	 * value is left untouched, so a real value set later takes over again.
	 */
	public
	String getSendName() {
		if (StringUtil.isEmpty(super.getSendName()==null?null:super.getSendName().trim())) {
			return getClientName();
		}
		return super.getSendName();
	}

	/**
	 * A bill address stored as "  " reads as the send address, the same as null does.
	 */
	public
	String getBillAddress() {
		if (StringUtil.isEmpty(super.getBillAddress()==null?null:super.getBillAddress().trim())) {
			return getSendAddress();
		}
		return super.getBillAddress();
	}
	
	public
	String getBillZipcode() {
		if (StringUtil.isEmpty(super.getBillZipcode()==null?null:super.getBillZipcode().trim())) {
			return getSendZipcode();
		}
		return super.getBillZipcode();
	}
	
	public
	String getBillCity() {
		if (StringUtil.isEmpty(super.getBillCity()==null?null:super.getBillCity().trim())) {
			return getSendCity();
		}
		return super.getBillCity();
	}
	
	public
	String getBillCountry() {
		if (StringUtil.isEmpty(super.getBillCountry()==null?null:super.getBillCountry().trim())) {
			return getSendCountry();
		}
		return super.getBillCountry();
	}

	/**
	 * The old number is read before overwriting it, so clearing the field with null can hand the
	 * previous number back to Sellorderrange.reclaim. Replacing one number with another reclaims
	 * nothing.
	 */
	public
	void setSellorderBillnr(String value) {
		String lValue = super.getSellorderBillnr();
		super.setSellorderBillnr(value);
		// Let go of the Billnr, we don't need to keep a reference
		if (value == null) {
			if (lValue != null) {
				Sellorderrange.reclaim(lValue);
			}
		}
	}
	
	
	/**
	 * Webshop status ids compared against getStatusId(). Each isStatus method uses equals, so a
	 * null status id matches none of them.
	 */
	public static final BigInteger STATUS_ORDERED = BigInteger.valueOf(1);
	/**
	Is status ordered?
	*/
	public
	boolean isStatusOrdered() {
		return STATUS_ORDERED.equals(getStatusId());
	}

	public static final BigInteger STATUS_PAID = BigInteger.valueOf(2);
	/**
	Is status paid?
	*/
	public
	boolean isStatusPaid() {
		return STATUS_PAID.equals(getStatusId());
	}

	public static final BigInteger STATUS_SHIPPED = BigInteger.valueOf(3);
	/**
	Is status shipped?
	*/
	public
	boolean isStatusShipped() {
		return STATUS_SHIPPED.equals(getStatusId());
	}

	public static final BigInteger STATUS_DELIVERED = BigInteger.valueOf(4);
	/**
	Is status delivered?
	*/
	public
	boolean isStatusDelivered() {
		return STATUS_DELIVERED.equals(getStatusId());
	}

	public static final BigInteger STATUS_TOBEBILLED = BigInteger.valueOf(5);
	/**
	Is status to be billed?
	*/
	public
	boolean isStatusToBeBilled() {
		return STATUS_TOBEBILLED.equals(getStatusId());
	}
	
	public static final BigInteger STATUS_SHIPMENT = BigInteger.valueOf(6);
	/**
	Is status shipment?
	*/
	public
	boolean isStatusShipment() {
		return STATUS_SHIPMENT.equals(getStatusId());
	}
	
	public static final BigInteger STATUS_CHECKPAYMENT = BigInteger.valueOf(7);
	/**
	Is status checkPaymentId?
	*/
	public
	boolean isStatusCheckPayment() {
		return STATUS_CHECKPAYMENT.equals(getStatusId());
	}
	
	public static final BigInteger STATUS_CANCELLED = BigInteger.valueOf(8);
	/**
	Is status cancelled?
	*/
	public
	boolean isStatusCancelled() {
		return STATUS_CANCELLED.equals(getStatusId());
	}

	public static final BigInteger STATUS_PAYMENTERROR = BigInteger.valueOf(9);
	/**
	Is status paymentErrorId?
	*/
	public
	boolean isStatusPaymentError() {
		return STATUS_PAYMENTERROR.equals(getStatusId());
	}
	
	/**
	 * Webshop statuses for which cancelIncollectables moves an unprocessed order to
	 * SELLORDERSTATUS_CANCELLED. The returned view cannot be modified.
	 */
	public static
	List<BigInteger> listCancableStatusses() {
		return Collections.unmodifiableList(cCancableStatusses);
	}
	
	private static final
	List<BigInteger> cCancableStatusses = Arrays.asList(
		new BigInteger[] {
			STATUS_TOBEBILLED
			, STATUS_SHIPMENT
			, STATUS_CANCELLED
			, STATUS_PAYMENTERROR
		}
	);


	
	/**
	 * Internal sell-order statuses. Their numeric order matters because preSaveHook and
	 * getAllowedStatusses compare them by size; for example PICKED (20) counts as at least
	 * SELLORDERED (10).
	 */
	public static final BigInteger SELLORDERSTATUS_UNPROCESSED = BigInteger.ZERO;
	/**
	Is sellorder_status unprocessed?
	*/
	public
	boolean isSellorderStatusUnprocessed() {
		return SELLORDERSTATUS_UNPROCESSED.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_STOCKISSUES = BigInteger.valueOf(2);
	/**
	Is sellorder_status stockissues?
	*/
	public
	boolean isSellorderStatusStockIssues() {
		return SELLORDERSTATUS_STOCKISSUES.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_CANCELLED = BigInteger.valueOf(5);
	/**
	Is sellorder_status cancelled?
	*/
	public
	boolean isSellorderStatusCancelled() {
		return SELLORDERSTATUS_CANCELLED.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_SELLORDERED = BigInteger.valueOf(10);
	/**
	Is sellorder_status sellordered?
	*/
	public
	boolean isSellorderStatusSellordered() {
		return SELLORDERSTATUS_SELLORDERED.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_PICKED = BigInteger.valueOf(20);
	/**
	Is sellorder_status picked?
	*/
	public
	boolean isSellorderStatusPicked() {
		return SELLORDERSTATUS_PICKED.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_SHIPPED = BigInteger.valueOf(30);
	/**
	Is sellorder_status shipped?
	*/
	public
	boolean isSellorderStatusShipped() {
		return SELLORDERSTATUS_SHIPPED.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_FINISHED = BigInteger.valueOf(90);
	/**
	Is sellorder_status finished?
	*/
	public
	boolean isSellorderStatusFinished() {
		return SELLORDERSTATUS_FINISHED.equals(getSellorderStatus());
	}
	public static final BigInteger SELLORDERSTATUS_RETURNED = BigInteger.valueOf(99);
	/**
	Is sellorder_status returned?
	*/
	public
	boolean isSellorderStatusReturned() {
		return SELLORDERSTATUS_RETURNED.equals(getSellorderStatus());
	}

	/**
	 * Every value that setSellorderStatus accepts, in ascending order. getAllowedStatusses walks
	 * this list to find the forward steps.
	 */
	public static
	List<BigInteger> listAllSellorderStatusses() {
		return Collections.unmodifiableList(cSellorderStatusses);
	}
	
	private static final
	List<BigInteger> cSellorderStatusses = Arrays.asList(
		new BigInteger[] {
			SELLORDERSTATUS_UNPROCESSED
			, SELLORDERSTATUS_STOCKISSUES
			, SELLORDERSTATUS_CANCELLED
			, SELLORDERSTATUS_SELLORDERED
			, SELLORDERSTATUS_PICKED
			, SELLORDERSTATUS_SHIPPED
			, SELLORDERSTATUS_FINISHED
			, SELLORDERSTATUS_RETURNED
		}
	);

	/**
	 * Property id and type of the derived euro value that firePropertyChangeActual announces
	 * whenever shipmentprice changes.
	 */
	public static final String SHIPMENTPRICEINEURO_PROPERTY_ID = "shipmentpriceInEuro";
	public static final Class SHIPMENTPRICEINEURO_PROPERTY_CLASS = BigDecimal.class;
	/**
	 * Get the shipmentprice in euro
	 *
	 * @return The shipment price of the webshop order
	 */	
	public BigDecimal getShipmentpriceInEuro() {
		// The stored price is in cents; dividing by 100 as a Fraction and keeping two decimals
		// gives euros, so 695 becomes 6.95 and null stays null. An integer divided by 100 never
		// has more than two decimals, so the half-up rounding never alters the value.
		BigInteger lValue = getShipmentprice();
		if (lValue==null) {
			return null;
		}

		Fraction lFraction = Fraction.valueOf(lValue);
		return lFraction.div(Fraction.valueOf(Integer.valueOf(100))).bigDecimalValue(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * Any value outside cSellorderStatusses, null included, is rejected before anything changes.
	 * Setting RETURNED while a return sell order already exists throws IllegalStateException
	 * unless BM.hasSecurityToken("WO") is true. The old value is kept so that dates are stamped
	 * only on a real transition: setting FINISHED twice keeps the first finished date.
	 */
	public
	void setSellorderStatus(BigInteger value) {
		if (!cSellorderStatusses.contains(value)) {
			throw new IllegalArgumentException("Invalid sellorder_status " + value + ", allowed are " + cSellorderStatusses);
		}

		if (SELLORDERSTATUS_RETURNED.equals(value) && getReturnSellorder() != null) {
			if (!BM.hasSecurityToken("WO")) {
				throw new IllegalStateException("Er is reeds een retour order, kan niet nog een retour verwerken");
			}
		}

		BigInteger lValue = getSellorderStatus();
		super.setSellorderStatus(value);

		if (isSellorderStatusFinished() && !ObjectUtil.equals(lValue, value)) {
			setSellorderFinisheddate(Calendar.getInstance());
		}
		if (isSellorderStatusReturned() && !ObjectUtil.equals(lValue, value)) {
			setSellorderReturndate(Calendar.getInstance());
			// On the move to RETURNED, every item not flagged exclude gets its full amount as
			// return amount; an item with amount 3 gets return amount 3. Excluded items keep their
			// current return amount.
			for (WsOrderitem lWsOrderitem : getWsOrderitemsWhereIAmWsOrder()) {
				// Exclude items on existing return.
				// Already processed, unless reset by us
				if (lWsOrderitem.getExclude()) {
					continue;
				}
				lWsOrderitem.setReturnAmount(lWsOrderitem.getAmount());
			}
		}
	}

	/**
	Which status can follow on the given status?
	*/
	public static
	List<BigInteger> getAllowedStatusses(BigInteger status) {
		// UNPROCESSED, STOCKISSUES and CANCELLED may switch among each other, and FINISHED may
		// only go to RETURNED. Any other status may move to a higher status from SELLORDERED
		// upward, RETURNED excepted. For SELLORDERED (10) this gives PICKED, SHIPPED and FINISHED;
		// for SHIPPED (30) only FINISHED; for RETURNED (99) an empty list. The result cannot be
		// modified.
		List lStatusses = GenericsUtil.<BigInteger>newArrayList();
		if (SELLORDERSTATUS_UNPROCESSED.equals(status)) {
			lStatusses.add(SELLORDERSTATUS_STOCKISSUES);
			lStatusses.add(SELLORDERSTATUS_CANCELLED);
		} else if (SELLORDERSTATUS_STOCKISSUES.equals(status)) {
			lStatusses.add(SELLORDERSTATUS_UNPROCESSED);
			lStatusses.add(SELLORDERSTATUS_CANCELLED);
		} else if (SELLORDERSTATUS_CANCELLED.equals(status)) {
			lStatusses.add(SELLORDERSTATUS_STOCKISSUES);
			lStatusses.add(SELLORDERSTATUS_UNPROCESSED);
		} else if (SELLORDERSTATUS_FINISHED.equals(status)) {
			lStatusses.add(SELLORDERSTATUS_RETURNED);
		} else {
			for (BigInteger lPossibleStatus : cSellorderStatusses) {
				if (NumberUtil.equalOrGreater(lPossibleStatus, SELLORDERSTATUS_SELLORDERED)) {
					if (NumberUtil.greater(lPossibleStatus, status)) {
						if (!NumberUtil.equal(lPossibleStatus, SELLORDERSTATUS_RETURNED)) {
							lStatusses.add(lPossibleStatus);
						}
					}
				}
			}
		}

		return Collections.unmodifiableList(lStatusses);
	}

	/**
	 * On set of the tracking code, we will calculate (and therefore overwrite)
	 * the tracking url.
	 *
	 */
	@Override
	public
	void setTrackcode(String trackcode) {
		// The URL is built from getTrackcode() after the superclass has stored the new code, so it
		// always matches that code. Any tracking URL set earlier is overwritten, and an empty or
		// null code clears it.
		super.setTrackcode(trackcode);
		if (StringUtil.isEmpty(trackcode)) {
			setTrackurl(null);
		} else {
			String lURL = "https://extranet.dpd.de/cgi-bin/delistrack?pknr=" + getTrackcode() + "&typ=1&lang=en";
			setTrackurl(lURL);
		}
	}

	/**
	 * Get the paymentprice in euro
	 *
	 * @return The payment price of the webshop order
	 */
	public static final String PAYMENTPRICEINEURO_PROPERTY_ID = "paymentpriceInEuro";
	public static final Class PAYMENTPRICEINEURO_PROPERTY_CLASS = BigDecimal.class;
	/**
	 * Uses the same cents-to-euro conversion as getShipmentpriceInEuro, so 150 becomes 1.50 and
	 * null stays null.
	 */
	public BigDecimal getPaymentpriceInEuro() {
		BigInteger lValue = getPaymentprice();
		if (lValue==null) {
			return null;
		}

		Fraction lFraction = Fraction.valueOf(lValue);
		return lFraction.div(Fraction.valueOf(Integer.valueOf(100))).bigDecimalValue(2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	Calulate coupons
	*/
	public
	void calculateCoupons() {
		// Coupons are applied in WsOrderCoupon.COMPARATOR order to a running total. That total
		// starts as the sum of calculateTotalInclTax over the items, so a percentage coupon is
		// taken from whatever earlier coupons left.
		List<WsOrderCoupon> lCoupons = getWsOrderCouponsWhereIAmOrderId();
		Collections.sort(lCoupons, WsOrderCoupon.COMPARATOR);
		
		BigInteger lTotal = calculateOrderitemTotal();
		BigInteger lMinusOne = BigInteger.valueOf(-1);
		for (WsOrderCoupon lCoupon : lCoupons) {
			// Exclude items on existing return.
			// Already processed, unless reset by us
			if (lCoupon.getExclude()) {
				continue;
			}
			
			if (lCoupon.isPercentageCoupon()) {
				// The discount is total times percentage, divided by 100 and rounded half up to
				// whole cents. For example 10% of 9995 is 999.5, which is stored as order price
				// -1000, with +1000 as its return order price.
				BigInteger lOrderPrice = new BigDecimal(lTotal)
					.multiply(
						new BigDecimal(lCoupon.getCouponPercentage())
					).divide(
						BigDecimal.valueOf(100)
						, 0
						, RoundingMode.HALF_UP
					).toBigInteger();
				// we'll have it as a negative price
				lOrderPrice = lOrderPrice.multiply(lMinusOne);
				lCoupon.setOrderPrice(lOrderPrice);
				lTotal = lTotal.add(lOrderPrice);
				// The running total is floored at zero so later percentage coupons never come out
				// positive; the coupon's own price is not capped by this.
				if (NumberUtil.less(lTotal, BigInteger.ZERO)) {
					lTotal = BigInteger.ZERO;
				}
				lCoupon.setReturnOrderPrice(lOrderPrice.negate());
			}
			// A price coupon subtracts its fixed price and refunds nothing on return. For example,
			// after a 10% coupon took 10000 down to 9000, a 500 coupon gives order price -500,
			// return order price 0 and running total 8500.
			if (lCoupon.isPriceCoupon()) {
				BigInteger lOrderPrice = lCoupon.getCouponPrice();
				// we'll have it as a negative price
				lOrderPrice = lOrderPrice.multiply(lMinusOne);
				lCoupon.setOrderPrice(lOrderPrice);
				lTotal = lTotal.add(lOrderPrice);
				if (NumberUtil.less(lTotal, BigInteger.ZERO)) {
					lTotal = BigInteger.ZERO;
				}
				lCoupon.setReturnOrderPrice(BigInteger.ZERO);
			}
		}
		// Coupon order prices are part of calculateTotals, so the cached totals are dropped here.
		invalidateTotals();
	}

	/**
	Assign the sellorder billnr.
	*/
	public
	String assignSellorderBillnr() {
		// Draws the next number from the "W" range for today and stamps the facture date.
		// assignSellorderReturnBillnr below asks for the same range key with the same date.
		setSellorderBillnr(Sellorderrange.allocateOneFor("W", Calendar.getInstance()));
		setFactureDate(Calendar.getInstance());
		return getSellorderBillnr();
	}
	
	/**
	Assign the sellorder billnr for a return.
	*/
	public
	String assignSellorderReturnBillnr() {
		setSellorderReturnBillnr(Sellorderrange.allocateOneFor("W", Calendar.getInstance()));
		setReturnFactureDate(Calendar.getInstance());
		return getSellorderReturnBillnr();
	}
	
	public static
	Sellorderrange findOrCreateSellorderrange() {
		// Ensures the "W" range for the current date exists; mergeIntoOneSellorder calls this and
		// flushes before it collects any order.
		return Sellorderrange.findOrCreate("W", Calendar.getInstance());
	}

	public static
	List<WsOrder> findAllBySellorderstatus(BigInteger sellorderstatus) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Returns every order with exactly the given sell-order status, in no defined order.
		Query lQuery = lEntityManager.createQuery("select t from WsOrder t where t.iSellorderStatus = " + sellorderstatus);
		List lList = lQuery.getResultList();
		return lList;
	}

	public static
	List<WsOrder> findAllByWebstatusSellorderstatus(BigInteger webstatus, BigInteger sellorderstatus) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Orders matching both the webshop status and the sell-order status, ascending by order
		// id. That order carries through to the merged sell order and its description.
		Query lQuery = lEntityManager.createQuery("select t from WsOrder t where t.iStatusId = :webstatus and t.iSellorderStatus = :sellorderstatus order by t.iOrderId");
		lQuery.setParameter("webstatus", webstatus);
		lQuery.setParameter("sellorderstatus", sellorderstatus);
		List lList = lQuery.getResultList();
		return lList;
	}

	public static
	WsOrder findBySellorderBilnr(String billnr) {
		EntityManager lEntityManager = EntityManagerFinder.find();
		// Finds the order holding the given bill number through JpaUtil.getSingleResultOrNull.
		Query lQuery = lEntityManager.createQuery("select t from WsOrder t where t.iSellorderBillnr = :billnr");
		lQuery.setParameter("billnr", billnr);
		return (WsOrder)JpaUtil.getSingleResultOrNull(lQuery);
	}

	/**
	 * An implementation of TotalsListener whose callback does nothing. As a non-static inner
	 * class, each instance is bound to an enclosing WsOrder.
	 */
	public
	class TotalsListenerImpl implements TotalsListener {

		public
		void invalidateTotals() {
		}

	}

	/**
	 * Callback for code that derives values from this order's totals and must drop them whenever
	 * invalidateTotals runs.
	 */
	public
	interface TotalsListener {
		/**
		Something has changed, invalidate the totals
		*/
		public
		void invalidateTotals();
	}

	/**
	Listeners that are notified when the totals become invalid
	*/
	public
	final transient ListenerHandler<TotalsListener,Object> totalsListeners = new ListenerHandler<TotalsListener,Object>() {
		// Each registered listener gets invalidateTotals; the null event passed by
		// invalidateTotals is ignored. The field is transient, so registrations are not serialized
		// with the order.
		public void fire(TotalsListener listener, Object event) {
			listener.invalidateTotals();
		}
	};

	/**
	Something has changed, invalidate the totals
	*/
	public synchronized
	void invalidateTotals() {
		// The flag is cleared before listeners are notified, so a listener that calls
		// calculateTotalPrice during the callback gets a fresh sum. This method and
		// calculateTotals both lock on the order, so a recalculation cannot interleave with an
		// invalidation.
		iTotalsValid.set(false);
		totalsListeners.fire(null);
	}

	/**
	Check if totals are (still) valid
	*/
	private transient volatile AtomicBoolean iTotalsValid = new AtomicBoolean(false);
	
	protected synchronized
	void calculateTotals() {
		// Returns at once while the cache is valid. It stays valid until invalidateTotals runs, so
		// edits made directly on items or coupons only show up after such a call.
		if (iTotalsValid.get()) {
			return;
		}
		
		// The cents total adds amount times price for each item, skipping items missing either
		// value, then every coupon order price (negative after calculateCoupons), the shipment
		// price and the payment price. Example: two items at 1250, a coupon of -250, shipment 695
		// and no payment price give 2500 - 250 + 695 = 2945, or 29.45 euro.
		iTotalPrice = BigInteger.ZERO;
		for (WsOrderitem lWsOrderitem : getWsOrderitemsWhereIAmWsOrder()) {
			if (lWsOrderitem.getAmount()==null || lWsOrderitem.getPrice()==null) {
				// Skip, incomplete
				continue;
			}
			iTotalPrice = iTotalPrice.add(lWsOrderitem.getAmount().multiply(lWsOrderitem.getPrice()));
		}
		for (WsOrderCoupon lWsOrderCoupon : getWsOrderCouponsWhereIAmOrderId()) {
			if (lWsOrderCoupon.getOrderPrice() != null) {
				iTotalPrice = iTotalPrice.add(lWsOrderCoupon.getOrderPrice());
			}
		}
		if (getShipmentprice() != null) {
			iTotalPrice = iTotalPrice.add(getShipmentprice());
		}
		if (getPaymentprice() != null) {
			iTotalPrice = iTotalPrice.add(getPaymentprice());
		}
		
		iTotalPriceInEuro = Fraction.valueOf(iTotalPrice).div(Fraction.valueOf(Integer.valueOf(100))).bigDecimalValue(2, BigDecimal.ROUND_HALF_UP);

		// The flag is set last, so an exception partway through leaves it false and the next call
		// starts over.
		iTotalsValid.set(true);
	}

	/**
	Get the total price of the order
	*/
	public
	BigInteger calculateTotalPrice() {
		// Total in cents, recomputed only after the cache has been invalidated.
		calculateTotals();
		return iTotalPrice;
	}
	public static final Class TOTALPRICE_CLASS = BigDecimal.class;
	/**
	Property 'totalPrice'
	*/
	public static final String TOTALPRICE_PROPERTY_ID = "totalPrice";
	
	/**
	 * Cached cents total, meaningful only while iTotalsValid is true. Being transient, it is
	 * neither persisted nor serialized.
	 */
	private transient volatile BigInteger iTotalPrice = BigInteger.ZERO;
	
	/**
	Get the total price of the order in euro
	*/
	public
	BigDecimal calculateTotalPriceInEuro() {
		// Euro counterpart of calculateTotalPrice, taken from the same cached pass; 2945 cents
		// gives 29.45.
		calculateTotals();
		return iTotalPriceInEuro;
	}
	public static final Class TOTALPRICEINEURO_CLASS = BigDecimal.class;
	/**
	Property 'totalPriceInEuro'
	*/
	public static final String TOTALPRICEINEURO_PROPERTY_ID = "totalPriceInEuro";
	private transient volatile BigDecimal iTotalPriceInEuro = BigDecimal.ZERO;
	
	private
	BigInteger calculateOrderitemTotal() {
		// Coupon base: the sum of calculateTotalInclTax over all items, whereas calculateTotals
		// multiplies amount by price itself.
		BigInteger lTotal = BigInteger.ZERO;
		for (WsOrderitem lOrderitem : getWsOrderitemsWhereIAmWsOrder()) {
			lTotal = lTotal.add(lOrderitem.calculateTotalInclTax());
		}
		return lTotal;
	}

	/**
	Get the return total of all items in the order
	*/
	public
	BigInteger calculateOrderitemReturnTotal() {
		// Sums calculateReturnTotalInclTax over all items, giving the item total that a return
		// refers to.
		BigInteger lTotal = BigInteger.ZERO;
		for (WsOrderitem lOrderitem : getWsOrderitemsWhereIAmWsOrder()) {
			lTotal = lTotal.add(lOrderitem.calculateReturnTotalInclTax());
		}
		return lTotal;
	}

	public
	String getSendEmailToBuyerAddress() {
		// The client e-mail is used except in development mode, where every buyer mail goes to one
		// fixed address instead.
		return BM.isDevelopment() ? "developer@shop.example" : getClientEmail();
	}

	/**
	 * The locale from determineEmailLocal picks the translated subject, and describeInHtml
	 * supplies the HTML body. A missing buyer address or SMTP host throws IllegalArgumentException
	 * before any connection is made.
	 */
	public
	void sendEmailToBuyer() {

		// Find out what language the mail should be in
		Locale lLocale = determineEmailLocal();

		// Define these here, since we sometimes want to print them in the catch statement and java cannot determine they are defined
		StringPrintStream lStringPrintStream = null;
		
		try {
			Configuration lConfiguration = Configuration.get();

			String lEmailFrom = "support@shop.example";

			String lEmailTo = getSendEmailToBuyerAddress();
			if (StringUtil.isEmpty(lEmailTo)) {
				throw new IllegalArgumentException("No email address");
			}

			String lSmtpHost = lConfiguration.get(this, "smtp.host");
			if (StringUtil.isEmpty(lSmtpHost)) {
				throw new IllegalArgumentException("No SMTP host configured");
			}

			// Create some properties and get the default Session
			Properties props = System.getProperties();
			props.put("mail.debug", log4j.isDebugEnabled() ? "true" : "false");
			props.put("mail.smtp.host", lSmtpHost);

			Session lSession = Session.getInstance(props, null);

			// With debug logging on, JavaMail's protocol trace goes into lStringPrintStream. It is
			// logged after sending and, if sending fails, becomes the exception message.
			if (log4j.isDebugEnabled()) {
				lStringPrintStream = new StringPrintStream();
				lSession.setDebugOut(lStringPrintStream);
				lSession.setDebug(true);
			}

			// create a message
			Message msg = new MimeMessage(lSession);
			msg.setFrom(new InternetAddress(lEmailFrom));

			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(lEmailTo, false));

			// The "bill.title" translation is a format string that receives the order id;
			// describeInHtml uses the same key for its title and heading.
			msg.setSubject(String.format(translate("bill.title", lLocale), getOrderId().toString()));
			msg.setSentDate(new Date());

			String lEmail = describeInHtml();

			msg.setDataHandler(new DataHandler(new ByteArrayDataSource(lEmail, "text/html")));

			if (log4j.isDebugEnabled()) {
				log4j.debug("sending mail...");
			}			
			Transport.send(msg);
			
			if (log4j.isDebugEnabled()) {
				log4j.debug(lStringPrintStream.getString());
			}
			
		} catch (MessagingException e) {
			// Messaging failures are rethrown unchecked. The message is the protocol trace when
			// debug was on, and the exception's own message otherwise.
			throw new RuntimeException(lStringPrintStream == null ? e.getMessage() : lStringPrintStream.getString(), e);
		}
	}
	
	public
	Locale determineEmailLocal() {
		// English is the default; a non-empty lang value becomes a Locale with a language only and
		// no country.
		Locale lLocale = java.util.Locale.ENGLISH;
		if (StringUtil.isNotEmpty(getLang())) {
			// This is an ISO639 2-letter language code such as 'nl' or 'en'
			lLocale = new java.util.Locale(getLang());
		}
		return lLocale;
	}

	/**
	 * Builds the body from translated format strings in the buyer's locale. The status label key
	 * is "sellorder_status_" plus the number, for example "sellorder_status_30". The shipment
	 * block appears only when a track code is set, and its URL line only when a track URL is set
	 * as well.
	 */
	public
	String describeInHtml() {
		Locale lLocale = determineEmailLocal();
		
		StringBuffer sb = new StringBuffer();
		sb.append("<HEAD>\n");
		sb.append("  <TITLE>\n");
		sb.append(String.format(translate("bill.title", lLocale), getOrderId().toString()) + "\n");
		sb.append("</TITLE>\n");
		sb.append("</HEAD>\n");
		sb.append("<BODY>\n");
		
		sb.append("<h2>" + String.format(translate("bill.title", lLocale), getOrderId().toString()) + "</h2>\n");
		sb.append("<h3>" + translate("bill.status", lLocale) + "</h3>\n");
		sb.append("<P>\n");
		sb.append(String.format(lLocale, translate("bill.orderstatus", lLocale), translate("sellorder_status_" + getSellorderStatus(), lLocale)));
		sb.append("</P>\n");
		if (StringUtil.isNotEmpty(getTrackcode())) {
			sb.append("<h3>" + translate("bill.shipment", lLocale) + "</h3>\n");
			sb.append("<P>\n");
			sb.append(String.format(lLocale, translate("bill.shipmentTracking", lLocale), getTrackcode()));
			
			if (StringUtil.isNotEmpty(getTrackurl())) {
				sb.append(String.format(lLocale, translate("bill.shipmentURL", lLocale), getTrackurl()));
			}
			sb.append("</P>\n");
		}

		sb.append("</BODY>\n");
		sb.append("</HTML>\n");
		return sb.toString();
	}
	
	/**
	 * Merges every paid, unprocessed webshop order into one new sell order inside a single
	 * transaction. It refuses an active transaction, clears the EntityManager to drop stale
	 * managed objects, then refuses pending changes. Every early return, caught exception or error
	 * result leaves the transaction uncommitted, and the finally block rolls it back. As a result,
	 * orders become SELLORDERED only when allocation fully succeeds.
	 */
	public static
	MergeIntoOneSellorder mergeIntoOneSellorder(ProgressListener progressListener) {
		MergeIntoOneSellorder lMergeIntoOneSellorder = new MergeIntoOneSellorder();

		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager.getTransaction().isActive()) {
			throw new IllegalStateException("EntityManager already has a transaction active");
		}
		lEntityManager.clear();
		
		if (EntityManagerChangeCount.hasPendingChanges()) {
			throw new IllegalStateException("Er zijn nog niet opgeslagen wijzigingen");
		}
		
		List<WsOrder> lWsOrders = null;

		try {
			lEntityManager.getTransaction().begin();

			findOrCreateSellorderrange();
			// The range is created and flushed inside the transaction before orders are collected,
			// so a rollback below removes it again.
			lEntityManager.flush();

			// Default to the stuff we need
			lWsOrders = findAllByWebstatusSellorderstatus(WsOrder.STATUS_PAID, WsOrder.SELLORDERSTATUS_UNPROCESSED);
			// With no candidates the empty result is returned; its sellorder stays null and the
			// empty transaction is rolled back.
			if (lWsOrders.size() == 0) {
				return lMergeIntoOneSellorder;
			}

			Sellorder lSellorder = new Sellorder();
			lSellorder.setRelation(Relation.findZentator24H());
			lSellorder.setZentatorRelation(Relation.findZentatorNetherlands());

			if (progressListener != null) {
				progressListener.progress(-1L, "Collecting");
			}

			StringBuffer lStringBuffer = new StringBuffer();

			// Each order is added to the sell order and its id collected comma-separated, such as
			// "101,102,105", for the description.
			for (WsOrder lWsOrder : lWsOrders) {
				if (log4j.isInfoEnabled()) {
					log4j.info("Merging webshop order " + lWsOrder.getOrderId());
				}

				// We may be cancelled
				if (progressListener != null) {
					// A cancel here, or after allocation, returns the partial result; the rollback
					// in finally undoes everything, the flushed range included.
					if (progressListener.cancel()) {
						return lMergeIntoOneSellorder;
					}
				}

				lSellorder.add(lWsOrder);

				if (lStringBuffer.length() > 0) {
					lStringBuffer.append(",");
				}
				lStringBuffer.append(lWsOrder.getOrderId());
			}
			
			// May throw Sellorderline.BestBatchtypeException, which the catch below turns into a
			// "Could not find stock" error naming the article.
			lSellorder.determineBestBatchtypes();

			lSellorder.setDescription(translate("WsOrder") + " " + lStringBuffer.toString());

			// Now allocate what we've collected
			if (log4j.isInfoEnabled()) {
				log4j.info("Allocating the sellorder");
			}
			lMergeIntoOneSellorder.merge(lSellorder.allocate(progressListener));
			// Warnings are upgraded to errors, so any allocation warning also stops the merge
			// before commit.
			lMergeIntoOneSellorder.upgradeWarningsToErrors();

			if (lMergeIntoOneSellorder.errors.size() > 0) {
				return lMergeIntoOneSellorder;
			}

			// We may be cancelled
			if (progressListener != null) {
				if (progressListener.cancel()) {
					return lMergeIntoOneSellorder;
				}
			}

			// Mark as sellordered
			for (WsOrder lWsOrder : lWsOrders) {
				if (log4j.isInfoEnabled()) {
					log4j.info("Marking as sellordered, webshop order " + lWsOrder.getOrderId());
				}

				// Only after allocation are the orders linked and set to SELLORDERED.
				// setSellorderStatus accepts this because SELLORDERED is valid and is not
				// RETURNED.
				lWsOrder.setSellorder(lSellorder);
				lWsOrder.setSellorderStatus(WsOrder.SELLORDERSTATUS_SELLORDERED);
			}
			
			lEntityManager.flush();
			lEntityManager.getTransaction().commit();
			
			// So we do have success
			lMergeIntoOneSellorder.sellorder = lSellorder;

		} catch (Sellorderline.BestBatchtypeException e) {
			lMergeIntoOneSellorder.errors.add(new Batch.AllocationMessage("Could not find stock", e.getArticle()));
			
		} finally {
			if (lEntityManager.getTransaction().isActive()) {
				lEntityManager.getTransaction().rollback();
			}
		}

		/* Add info to the messages what webshop order these relate to */
		if (lWsOrders != null) {
			for (Batch.AllocationMessage lAllocationMessage : lMergeIntoOneSellorder.errors) {
				String lComment = "";
				if (lAllocationMessage.article != null) {
					for (WsOrder lWsOrder : lWsOrders) {
						for (WsOrderitem lWsOrderitem : lWsOrder.getWsOrderitemsWhereIAmWsOrder()) {
							Article lArticle = Article.findByPK(lWsOrderitem.getArticleId());
							if (lAllocationMessage.article.equals(lArticle)) {
								// Found
								lComment += (lComment.length()==0?"":",") + lWsOrder.getOrderId();
								break;
							}
						}
					}
				}
				if (lComment.length() > 0) {
					lAllocationMessage.comment = translate("WsOrder") + ": " + lComment;
				}
			}
		}
		
		return lMergeIntoOneSellorder;
	}

	/**
	 * Allocation result of mergeIntoOneSellorder; sellorder remains null unless the transaction
	 * committed.
	 */
	public static
	class MergeIntoOneSellorder extends Batch.AllocationResult {
		public Sellorder sellorder;
	}

	/**
	 * In one transaction, sets every unprocessed order whose webshop status is in
	 * listCancableStatusses to SELLORDERSTATUS_CANCELLED. It refuses an active transaction, clears
	 * the EntityManager first and rolls back in finally if commit was not reached. Unlike
	 * mergeIntoOneSellorder, it does not check for pending changes.
	 */
	public static
	void cancelIncollectables() {
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager.getTransaction().isActive()) {
			throw new IllegalStateException("EntityManager already has a transaction active");
		}
		lEntityManager.clear();
		
		try {
			lEntityManager.getTransaction().begin();

			List<WsOrder> lWsOrders = null;
			// Default to the stuff we need
			lWsOrders = findAllBySellorderstatus(WsOrder.SELLORDERSTATUS_UNPROCESSED);
			if (lWsOrders.size() == 0) {
				return;
			}
			List lListCancableStatusses = listCancableStatusses();
			for (WsOrder lWsOrder : lWsOrders) {
				// Should we cancel?
				if (lListCancableStatusses.contains(lWsOrder.getStatusId())) {
					if (log4j.isInfoEnabled()) {
						log4j.info("Marking as cancelled, webshop order " + lWsOrder.getOrderId());
					}
					lWsOrder.setSellorderStatus(WsOrder.SELLORDERSTATUS_CANCELLED);
				}
			}
			
			lEntityManager.flush();
			lEntityManager.getTransaction().commit();
			
		} finally {
			if (lEntityManager.getTransaction().isActive()) {
				lEntityManager.getTransaction().rollback();
			}
		}
	}

	/**
	Create a credit sellorder, and remove the reference to the sellorder.
	
	Unbooking means that the sellorder is removed. But, the webshop order remains imported. Removing the sellorder means that the orderstatus should be set back
	to UNPROCESSED.
	*/
	public
	Sellorder unbook(ProgressListener progressListener) {
		// Reverses a merge for this order inside one transaction: a credit sell order is created
		// and allocated, then the link is dropped and the status set back to UNPROCESSED. It
		// requires no active transaction, no pending changes, an existing sell order and a status
		// of exactly SELLORDERED. Later statuses such as PICKED (20) are refused.
		EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager.getTransaction().isActive()) {
			throw new IllegalStateException("EntityManager already has a transaction active");
		}
		lEntityManager.clear();
		
		if (EntityManagerChangeCount.hasPendingChanges()) {
			throw new IllegalStateException("Er zijn nog niet opgeslagen wijzigingen");
		}
		
		// First off
		if (getSellorder() == null) {
			throw new IllegalStateException("Weborder is helemaal nog niet afgeboekt");
		}
		if (!WsOrder.SELLORDERSTATUS_SELLORDERED.equals(getSellorderStatus())) {
			throw new IllegalStateException("Deze status kan niet teruggeboekt worden, alleen afgeboekt kan teruggeboekt worden");
		}
		
		try {
			lEntityManager.getTransaction().begin();

			Sellorder lSellorder = createCreditSellorder();

			// Now allocate what we've collected
			if (log4j.isInfoEnabled()) {
				log4j.info("Allocating the sellorder");
			}
			// The allocation result is not inspected here. A cancel after it returns null, and the
			// finally block rolls back the credit sell order.
			lSellorder.allocate(progressListener);

			// We may be cancelled
			if (progressListener != null) {
				if (progressListener.cancel()) {
					return null;
				}
			}

			// Mark as unprocessed
			if (log4j.isInfoEnabled()) {
				log4j.info("Unbooking, webshop order " + getOrderId());
			}
			setSellorder(null);
			setSellorderStatus(WsOrder.SELLORDERSTATUS_UNPROCESSED);
			
			// clear() above detached this instance, so merge copies its changed fields onto the
			// managed copy before the flush.
			lEntityManager.merge(this);
			lEntityManager.flush();
			lEntityManager.getTransaction().commit();
			
			return lSellorder;
			
		} finally {
			if (lEntityManager.getTransaction().isActive()) {
				lEntityManager.getTransaction().rollback();
			}
		}
	}
	
	/**
	 * Builds a sell order that holds this order's lines as credit through addAsCredit, with the
	 * order id in its description, and persists it at once. unbook calls this inside its
	 * transaction, so a rollback discards the sell order again.
	 */
	public
	Sellorder createCreditSellorder() {
		Sellorder lSellorder = new Sellorder();
		lSellorder.setRelation(Relation.findZentator24H());
		lSellorder.setZentatorRelation(Relation.findZentatorNetherlands());
		lSellorder.setDescription("Creditboeking van weborder " + getOrderId());
		lSellorder.addAsCredit(this);
		
		EntityManagerFinder.find().persist(lSellorder);

		return lSellorder;
	}

	/**
	 * Gives the clone its own copies of the lazy value holders for the sell order and the return
	 * sell order, so loading a relation on one object leaves the other alone. It also clears the
	 * listener, fetch group, session and key fields, so the clone is not tied to the original's
	 * session or cache entry.
	 */
	@Override
	public
	Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_iSellorder_vh != null) { this._persistence_iSellorder_vh = (WeavedAttributeValueHolderInterface) this._persistence_iSellorder_vh.clone(); }
		if (this._persistence_iReturnSellorder_vh != null) { this._persistence_iReturnSellorder_vh = (WeavedAttributeValueHolderInterface) this._persistence_iReturnSellorder_vh.clone(); }
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;
		return this;
	}

	/**
	 * Makes the persistence layer create instances of this subclass rather than of the superclass.
	 */
	@Override
	public Object _persistence_new(PersistenceObject clone) {
		return new WsOrder();
	}
	
	/**
	 * Attribute access by name goes to the superclass; every instance field declared here is
	 * transient, so none of them is a persistent attribute.
	 */
	@Override
	public Object _persistence_get(String name) {
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(String name, Object v) {
		super._persistence_set(name, v);
	}

}
