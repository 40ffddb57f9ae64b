package nl.zentator.bm;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.swing.ImageIcon;

import nl.knowledgeplaza.math.Fraction;
import nl.knowledgeplaza.math.NumberUtil;
import nl.knowledgeplaza.util.CalendarUtil;
import nl.knowledgeplaza.util.ConfigurationProperties;
import nl.knowledgeplaza.util.StringUtil;
import nl.knowledgeplaza.util.jpa.EntityManagerFinder;
import nl.knowledgeplaza.util.jpa.JpaUtil;

import org.apache.log4j.Logger;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;

@Entity
@Table(name="article")
public class Article extends nl.zentator.bm.generated.Article implements Serializable, Comparable<Article>, PersistenceWeaved, PersistenceObject,
PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedChangeTracking {

	static final long serialVersionUID = 0L;
	static final String SOURCECODE_VERSION = "$Revision: 1.79 $";
	static Logger log4j = Logger.getLogger(Article.class.getName());
	public static final String SIZE_PROPERTY_ID = "size";

	public Article() {
		this.applyDefaults();
	}

	/**
	 * Specify default values which the user need not specify for entity properties.
	 */
	@Override
	protected void defaults() {
		super.setActueel(true);
		super.setManagestock(true);
		super.setIsLandscape(false);
	}

	public void fillMandatoryPropertiesWithDefaultValues() {
		if (this.getDescription() == null) {
			this.setDescription("dummy");
		}
		if (this.getSellingprice() == null) {
			this.setSellingprice(java.math.BigDecimal.ZERO);
		}
		if (this.getLength() == null) {
			this.setLength(BigInteger.ZERO);
		}
		if (this.getWidth() == null) {
			this.setWidth(BigInteger.ZERO);
		}
		if (this.getWeight() == null) {
			this.setWeight(java.math.BigDecimal.ZERO);
		}
		if (this.getArticletype() == null) {
			this.setArticletype(Articletype.findByCode("0--"));
		}
	}

	/**
	 * Fill in the article code and check the mandatory properties before persisting.
	 */
	@Override
	public void preSaveHook() {
		super.preSaveHook();
		if (this.getArticlecode() == null) {
			this.setArticlecode(this.getArticlenr().toString());
		}
		if (this.getDescription() == null) {
			throw new IllegalStateException(this.translate("description") + " " + this.translate("isMandatory"));
		}
		if (this.getSellingprice() == null) {
			throw new IllegalStateException(this.translate("sellingprice") + " " + this.translate("isMandatory"));
		}
		if (this.getLength() == null) {
			throw new IllegalStateException(this.translate("length") + " " + this.translate("isMandatory"));
		}
		if (this.getWidth() == null) {
			throw new IllegalStateException(this.translate("width") + " " + this.translate("isMandatory"));
		}
		if (this.getWeight() == null) {
			throw new IllegalStateException(this.translate("weight") + " " + this.translate("isMandatory"));
		}
	}

	public java.math.BigInteger determineAmountInStorage(Batchtype batchtype) {
		java.math.BigInteger lAmount = BigInteger.ZERO;

		// In voorraad
		final VaStockinfo lVaStockinfo = VaStockinfo.findByArticleBatchtype(this, batchtype);
		if ((lVaStockinfo != null) && (lVaStockinfo.getBatchamount() != null)) {
			lAmount = lAmount.add(lVaStockinfo.getBatchamount().toBigInteger());
		}

		// Nog te pakken
		final BigInteger lToPickAmount = Sellorderline.determineAmountUnpicked(this, batchtype);
		lAmount = lAmount.add(lToPickAmount);
		return lAmount;
	}

	public java.math.BigInteger determineAmountInStorage(Batchtype batchtype, StorageDomain storageDomain) {
		java.math.BigInteger lAmount = BigInteger.ZERO;

		// In voorraad
		final VaStockinfoDomain lVaStockinfoDomain = VaStockinfoDomain.findByArticleBatchtypeDomain(this, batchtype, storageDomain);
		if ((lVaStockinfoDomain != null) && (lVaStockinfoDomain.getBatchamount() != null)) {
			lAmount = lAmount.add(lVaStockinfoDomain.getBatchamount().toBigInteger());
		}

		// Nog te pakken
		final BigInteger lToPickAmount = Sellorderline.determineAmountUnpicked(this, batchtype);
		lAmount = lAmount.add(lToPickAmount);
		return lAmount;
	}

	public BigInteger determineVisualWidth() {
		BigInteger lBigInteger = this.getIsLandscape().booleanValue() ? this.getLength() : this.getWidth();
		return lBigInteger;
	}

	public BigInteger determineVisualHeight() {
		BigInteger lBigInteger = this.getIsLandscape().booleanValue() ? this.getWidth() : this.getLength();
		return lBigInteger;
	}

	public String returnArticlecodeIfDiffersFromArticlenr() {
		if (this.getArticlecode() == null) {
			return "";
		}
		if (this.getArticlenr() == null) {
			return "";
		}
		if (this.getArticlecode().equals(this.getArticlenr().toString())) {
			return "";
		}
		return this.getArticlecode();
	}

	@Override
	public void setArticlepricegroup(ArticlePricegroup value) {
		super.setArticlepricegroup(value);
		if (value != null) {
			super.setSellingprice(value.getSellingprice());
		}
	}

	@Override
	public String getInfo() {
		final String s = super.getInfo();
		return s == null ? null : s.trim();
	}

	@Override
	public void setEan(String value) {
		if ((value != null) && (value.length() > 0) && (!"0".equals(value))) {
			value = Eanrange.checkAndOptionallyExtendEan(value);
			final List lStandassigns = Standassign.findAllByEAN(value);
			if (lStandassigns.size() > 0) {
				final StringBuilder lStringBuilder = new StringBuilder();
				int lCnt = 0;
				for (Standassign lStandassign : (List<Standassign>)lStandassigns) {
					if (lStringBuilder.length() > 0) {
						lStringBuilder.append(", ");
					}
					lStringBuilder.append(lStandassign.createStringForDisplay());
					if (++lCnt > 10) {
						lStringBuilder.append(", ...");
						break;
					}
				}
				throw new IllegalArgumentException("Het is niet toegestaan een EAN te gebruiken die ook als standaard-locatie gebruikt wordt (" + lStringBuilder.toString() + ")");
			}
		}
		super.setEan(value);
	}

	@Override
	public void setOpweb(Boolean value) {
		final Boolean lValue = this.getOpweb();
		super.setOpweb(value);
		if ((lValue == null || !lValue) && (value != null && value)) {
			this.setOpwebdate(java.util.Calendar.getInstance());
		}
	}

	public boolean determineOpWeb() {
		if (this.getOpweb() == null) {
			return false;
		}
		if (!this.getOpweb()) {
			return false;
		}
		return this.getArticletype().determineOpWeb();
	}

	public boolean determineOpWebshop() {
		if (this.getOpwebshop() == null) {
			return false;
		}
		if (CalendarUtil.dateAfter(this.getOpwebshop(), java.util.Calendar.getInstance())) {
			return false;
		}
		return this.getArticletype().determineOpWeb();
	}

	/**
	 * Add a storage to the list wherein the article is stored
	 */
	public void addStoragesWhereIAmArticle(Storage value) {
		this.addArticle2StoragesWhereIAmArticle(new Article2Storage(this, value));
	}

	/**
	 * Remove a storage from the list wherein the article is stored
	 */
	public void removeStoragesWhereIAmArticle(Storage value) {
		for (Article2Storage lArticle2Storage : new ArrayList<Article2Storage>(this.getArticle2StoragesWhereIAmArticle())) {
			if (lArticle2Storage.getStorage() != null) {
				if (lArticle2Storage.getStorage().equals(value)) {
					this.removeArticle2StoragesWhereIAmArticle(lArticle2Storage);
				}
			}
		}
	}

	/**
	 * Get the list of storages wherein the article is stored
	 */
	public List<Storage> getStoragesWhereIAmArticle() {
		final List lStorages = new ArrayList();
		for (Article2Storage lArticle2Storage : this.getArticle2StoragesWhereIAmArticle()) {
			lStorages.add(lArticle2Storage.getStorage());
		}

		// Make sure that this collection cannot be altered by the caller
		// and changes are not propagated to the database. The element
		// objects within the collection not become unmodifiable i.e. the
		// caller could alter 'em (however those changes will not be
		// propagated to the database either). Point is that the caller
		// should not try changing those objects.
		return Collections.unmodifiableList(lStorages);
	}

	public java.lang.String getSize() {
		return this.getLength() + "x" + this.getWidth();
	}
	public static final Class SIZE_PROPERTY_CLASS = java.lang.String.class;

	/**
	 * Overriding the generated setArticlenr in order to throw away our connected ImageIcon's to force their reloading due to the changed
	 * Articlenr.
	 */
	@Override
	public void setArticlenr(java.math.BigInteger value) {

		// Throw away our ImageIcon's to force their reloading due to the
		// changed Articlenr
		this.iImageIcon = null;
		this.iImageIconThumbnail = null;

		// Set the new Articlenr
		super.setArticlenr(value);
	}

	/**
	 * Apply the attributes stored in the Articletype->template article (if any) to the current Article. The existing Description remains!
	 */
	public void copyArticletypeTemplate() {
		final Articletype lArticletype = this.getArticletype();
		if (lArticletype == null) {
			return;
		}

		this.copyArticletypeTemplate(lArticletype);
	}

	/**
	 * Apply the attributes stored in the Articletype->template article (if any) to the current Article. The existing Description and
	 * Articletype remain.
	 * @param articletype
	 */
	public void copyArticletypeTemplate(Articletype articletype) {
		final Article lTemplateArticle = articletype.getTemplateArticle();

		if (lTemplateArticle != null) {
			lTemplateArticle.setReadonly(true);
			final String lDescription = this.getDescription();
			final Articletype lArticletype = this.getArticletype();
			Article.shallowCopy(lTemplateArticle, this);
			this.setDescription(lDescription);
			this.setArticletype(lArticletype);
		}
	}

	public List<License> findActiveLicenses() {
		final List lList = new ArrayList();
		final java.util.Calendar lNow = java.util.Calendar.getInstance();
		for (LicenseGroupArticle lLicenseGroupArticle : this.getLicenseGroupArticlesWhereIAmArticle()) {
			for (License lLicense : lLicenseGroupArticle.getLicenseGroup().getLicensesWhereIAmLicenseGroup()) {
				if ((lLicense.getEnddate() != null) && (lLicense.getEnddate().before(lNow))) {
					// Expired
					continue;
				}
				lList.add(lLicense);
			}
		}
		return lList;
	}

	public String summarizeCopyrightFromLicenses() {
		final StringBuilder lStringBuilder = new StringBuilder();
		final List lLicenseGroups = new ArrayList();
		for (License lLicense : this.findActiveLicenses()) {
			if (lLicenseGroups.contains(lLicense.getLicenseGroup())) {
				continue;
			}
			lLicenseGroups.add(lLicense.getLicenseGroup());
			final String lCopyright = lLicense.getLicenseGroup().getCopyright();
			if (lCopyright == null || lCopyright.trim().length() <= 0) {
				continue;
			}
			if (lStringBuilder.length() > 0) {
				lStringBuilder.append("\n\n=================================================================\n\n");
			}
			lStringBuilder.append(lCopyright.trim());
		}
		return lStringBuilder.toString();
	}

	public BigDecimal calcWeightOfOneUnit() {
		final Fraction l1000F = Fraction.valueOf(Integer.valueOf(1000));

		final Fraction lFraction = Fraction.valueOf(this.getWeight()).divide(l1000F).multiply(Fraction.valueOf(this.getWidth()).divide(l1000F)).multiply(Fraction.valueOf(this.getLength()).divide(l1000F));
		return lFraction.bigDecimalValue();
	}

	/**
	 * Create a string with width x length for use by users.
	 * @return String
	 */
	public String createSizeDescription() {
		return this.getWidth() + "x" + this.getLength();
	}

	@Transient
	private transient ImageIcon iImageIconThumbnail = null;
	/**
	 * Load (and cache) the product image as a thumbnail.
	 * @return ImageIcon
	 */
	public ImageIcon loadImageIconThumbnail() {
		if (this.iImageIconThumbnail == null) {
			this.iImageIconThumbnail = this.loadImageIcon("_thumb_vanilla");
		}
		return this.iImageIconThumbnail;
	}

	@Transient
	private transient ImageIcon iImageIcon = null;
	/**
	 * Load (and cache) the product image.
	 * @return ImageIcon
	 */
	public ImageIcon loadImageIcon() {
		if (this.iImageIcon == null) {
			this.iImageIcon = this.loadImageIcon("_vanilla");
		}
		return this.iImageIcon;
	}

	/**
	 * Load and return the product image matching the given parameters.
	 * @param suffix
	 * @return ImageIcon
	 */
	private ImageIcon loadImageIcon(String suffix) {
		final String lArticlenr = "" + this.getArticlenr();

		String lImageDirs = this.getConfigurationProperties().get("image_dir");
		if (lImageDirs == null) {
			return null;
		}
		lImageDirs = lImageDirs.trim();
		final String[] lDirs = StringUtil.tokenizeDelimitedToArray(lImageDirs, File.pathSeparator);

		File lFile = null;
		// Try with article number first.
		for (int i = 0; i < lDirs.length; i++) {
			lFile = null;
			lFile = new File(lDirs[i] + "/" + lArticlenr + suffix + ".jpg");
			if (!lFile.exists()) {
				lFile = new File(lDirs[i] + "/" + lArticlenr + suffix + ".gif");
			}
			if (lFile.exists()) {
				return new ImageIcon(lFile.getAbsolutePath());
			}
		}
		// Try to fallback on generic article image.
		for (int i = 0; i < lDirs.length; i++) {
			lFile = null;
			lFile = new File(lDirs[i] + "/0" + suffix + ".jpg");
			if (!lFile.exists()) {
				lFile = new File(lDirs[i] + "/0" + suffix + ".gif");
			}
			if (lFile.exists()) {
				return new ImageIcon(lFile.getAbsolutePath());
			}
		}
		return null;
	}

	/**
	 * Locate and return a high-resolution image of the article on disk. Return null if no matching file could be found.
	 * @return File
	 */
	public File determineHiresImageFile() {
		final String lHiresBaseDirname = ConfigurationProperties.get().get2(this, "HiresBaseDir");
		if (lHiresBaseDirname == null) {
			return null;
		}
		final File lDir = new File(lHiresBaseDirname);
		if (lDir == null) {
			return null;
		}

		for (String lPostfix : Article.cHiresPostfixes) {
			final File lFile = new File(lDir, "" + this.getArticlenr() + "." + lPostfix);
			if (lFile.exists()) {
				return lFile;
			}
		}
		return null;
	}
	private static List<String> cHiresPostfixes = Arrays.asList(new String[]{"tif", "jpg"});

	public String createStringForDisplay() {
		final StringBuilder lStringBuilder = new StringBuilder();
		lStringBuilder.append(this.getArticlenr());
		lStringBuilder.append(" - ");
		lStringBuilder.append(this.getDescription());
		lStringBuilder.append(this.getArticletype() == null ? "" : " [" + this.getArticletype().getDescription() + "]");
		return lStringBuilder.toString();
	}

	public boolean isZentator() {
		for (Article2Articlecat lArticle2Articlecat : this.getArticle2ArticlecatsWhereIAmArticle()) {
			if (lArticle2Articlecat.getCategory().isZentator()) {
				return true;
			}
		}
		return false;
	}

	public List<Article2Articlecat> add(List<Articlecat> list) {
		final List lArticle2Articlecats = new ArrayList();
		for (Articlecat lArticlecat : list) {
			final Article2Articlecat lArticle2Articlecat = this.add(lArticlecat);
			if (lArticle2Articlecat != null) {
				lArticle2Articlecats.add(lArticle2Articlecat);
			}
		}
		return lArticle2Articlecats;
	}

	public Article2Articlecat add(Articlecat lArticlecat) {
		// Check this category has not already been assigned.
		boolean lFound = false;
		for (Article2Articlecat lArticle2Articlecat : this.getArticle2ArticlecatsWhereIAmArticle()) {
			if (lArticle2Articlecat.getCategory().equals(lArticlecat)) {
				lFound = true;
				break;
			}
		}

		Article2Articlecat lArticle2Articlecat = null;
		if (!lFound) {
			lArticle2Articlecat = new Article2Articlecat(this, lArticlecat);
		}
		return lArticle2Articlecat;
	}

	/**
	 * Create some more articles that should be handled as a dummy instance.
	 * @param amount - The number of items to be cloned.
	 * @param article - The article to be cloned.
	 */
	public static void createDummies(int amount, Article article) {
		final EntityManager lEntityManager = EntityManagerFinder.find();

		for (int i = 0; i < amount; i++) {
			final Article lArticle = article.cloneShallow();
			lArticle.setDescription((article.getDescription() == null ? "" : article.getDescription() + " ") + (i + 1));
			lEntityManager.persist(lArticle);
		}
	}

	/**
	 * Find and return the batchtype indicating the stock batch preferably to be used for allocating <I>minimumAmount</I> pieces from stock.
	 * Return null if no batchamount could be found.
	 * Prefer returned batchtype to the given <i>preferredBatchtype</i> if that batchtype has enough stock, otherwise use the (biggest stock)
	 * batchtype available.
	 * @param minimumAmount
	 * @param preferredBatchtype
	 * @return Batchtype
	 */
	public Batchtype findBatchtypeToBestAllocateFrom(BigInteger minimumAmount, Batchtype preferredBatchtype, StorageDomain storageDomain) {
		if ((preferredBatchtype != null) && (preferredBatchtype.allowedToAllocateFrom())) {
			final VaStockinfoDomain lVaStockinfo = VaStockinfoDomain.findByArticleBatchtypeDomain(this, preferredBatchtype, storageDomain);
			if ((lVaStockinfo != null) && (NumberUtil.equalOrGreater(lVaStockinfo.getBatchamount().toBigInteger(), minimumAmount))) {
				return lVaStockinfo.getBatchtype();
			}
		}
		return this.findBatchtypeToBestAllocateFrom(minimumAmount, storageDomain);
	}

	/**
	 * Find and return the batchtype indicating the stock batch to be used for allocating <I>minimumAmount</I> pieces from stock.
	 * Return null if no batchamount could be found.
	 * @param minimumAmount
	 * @param storageDomain
	 * @return Batchtype
	 */
	public Batchtype findBatchtypeToBestAllocateFrom(BigInteger minimumAmount, StorageDomain storageDomain) {
		final ArticletypeGroup lArticletypeGroup = this.getArticletype() == null ? null : this.getArticletype().getArticletypegroup();
		if (lArticletypeGroup == null) {
			return this.findBatchtypeToBestAllocateFromDefault(minimumAmount, storageDomain);
		} else if (lArticletypeGroup.is3D()) {
			return this.findBatchtypeToBestAllocateFrom3D(minimumAmount, storageDomain);
		} else if (lArticletypeGroup.isSkin()) {
			return this.findBatchtypeToBestAllocateFromSkin(minimumAmount, storageDomain);
		} else {
			return this.findBatchtypeToBestAllocateFromDefault(minimumAmount, storageDomain);
		}
	}

	private Batchtype findBatchtypeToBestAllocateFromDefault(BigInteger minimumAmount, StorageDomain storageDomain) {
		// 1. Standprocedure?
		final Batchtype lBatchtype = this.findBatchtypeInStandard(minimumAmount, storageDomain);
		if (lBatchtype != null) {
			return lBatchtype;
		}

		// 2. Gerold stock?
		final VaStockinfoDomain lVaStockinfoGerold = VaStockinfoDomain.findByArticleBatchtypeDomain(this, Batchtype.findGerold(), storageDomain);
		if ((lVaStockinfoGerold != null) && (NumberUtil.equalOrGreater(lVaStockinfoGerold.getBatchamount().toBigInteger(), minimumAmount))) {
			return lVaStockinfoGerold.getBatchtype();
		}

		// 3. Plano stock?
		final VaStockinfoDomain lVaStockinfoPlano = VaStockinfoDomain.findByArticleBatchtypeDomain(this, Batchtype.findPlano(), storageDomain);
		if ((lVaStockinfoPlano != null) && (NumberUtil.equalOrGreater(lVaStockinfoPlano.getBatchamount().toBigInteger(), minimumAmount))) {
			return lVaStockinfoPlano.getBatchtype();
		}

		// 4. All stock
		final Batchtype lBatchtypeInStock = this.findBatchtypeInStock(minimumAmount, null, storageDomain);
		if (lBatchtypeInStock != null) {
			return lBatchtypeInStock;
		}

		return null;
	}

	private Batchtype findBatchtypeToBestAllocateFrom3D(BigInteger minimumAmount, StorageDomain storageDomain) {
		// 1. Valbox stock
		final VaStockinfoDomain lVaStockinfo = VaStockinfoDomain.findByArticleBatchtypeDomain(this, Batchtype.findShrinkwrapped(), storageDomain);
		if ((lVaStockinfo != null) && (NumberUtil.equalOrGreater(lVaStockinfo.getBatchamount().toBigInteger(), minimumAmount))) {
			return lVaStockinfo.getBatchtype();
		}

		// 2. Stock without plano
		final Batchtype lBatchtype = this.findBatchtypeInStock(minimumAmount, Arrays.asList(new Batchtype[]{Batchtype.findPlano()}), storageDomain);
		if (lBatchtype != null) {
			return lBatchtype;
		}

		return null;
	}

	private Batchtype findBatchtypeToBestAllocateFromSkin(BigInteger minimumAmount, StorageDomain storageDomain) {
		// 1. Valbox stock
		final VaStockinfoDomain lVaStockinfo = VaStockinfoDomain.findByArticleBatchtypeDomain(this, Batchtype.findShrinkwrapped(), storageDomain);
		if ((lVaStockinfo != null) && (NumberUtil.equalOrGreater(lVaStockinfo.getBatchamount().toBigInteger(), minimumAmount))) {
			return lVaStockinfo.getBatchtype();
		}

		// 2. Standprocedure?
		final Batchtype lBatchtype = this.findBatchtypeInStandard(minimumAmount, storageDomain);
		if (lBatchtype != null) {
			return lBatchtype;
		}

		// 3. All stock
		final Batchtype lBatchtypeInStock = this.findBatchtypeInStock(minimumAmount, null, storageDomain);
		if (lBatchtypeInStock != null) {
			return lBatchtypeInStock;
		}

		return null;
	}

	private Batchtype findBatchtypeInStandard(BigInteger minimumAmount, StorageDomain storageDomain) {
		VaStockinfoDomain lBiggestStockVaStockinfo = null;
		for (Standassign lStandassign : Standassign.findAllCurrentByArticle(this)) {
			if (!lStandassign.getBatchtype().allowedToAllocateFrom()) {
				continue;
			}
			final VaStockinfoDomain lVaStockinfo = VaStockinfoDomain.findByArticleBatchtypeDomain(this, lStandassign.getBatchtype(), storageDomain);
			if ((lVaStockinfo != null) && (NumberUtil.equalOrGreater(lVaStockinfo.getBatchamount().toBigInteger(), minimumAmount)) && (lVaStockinfo != null) && ((lBiggestStockVaStockinfo == null) || (NumberUtil.less(lBiggestStockVaStockinfo.getBatchamount(), lVaStockinfo.getBatchamount())))) {
				lBiggestStockVaStockinfo = lVaStockinfo;
			}
		}

		if ((lBiggestStockVaStockinfo != null) && (lBiggestStockVaStockinfo.getBatchtype() != null)) {
			return lBiggestStockVaStockinfo.getBatchtype();
		} else {
			return null;
		}
	}

	private Batchtype findBatchtypeInStock(BigInteger minimumAmount, List<Batchtype> exclude, StorageDomain storageDomain) {
		VaStockinfoDomain lBiggestStockVaStockinfo = null;
		for (VaStockinfoDomain lVaStockinfo : VaStockinfoDomain.findByArticleDomain(this, storageDomain)) {
			if (!lVaStockinfo.getBatchtype().allowedToAllocateFrom() || ((exclude != null) && (exclude.contains(lVaStockinfo.getBatchtype())))) {
				continue;
			}

			if ((lVaStockinfo == null) || (!NumberUtil.equalOrGreater(lVaStockinfo.getBatchamount().toBigInteger(), minimumAmount))) {
				continue;
			} else if ((lBiggestStockVaStockinfo != null) && (!NumberUtil.less(lBiggestStockVaStockinfo.getBatchamount(), lVaStockinfo.getBatchamount()))) {
				continue;
			} else {
				lBiggestStockVaStockinfo = lVaStockinfo;
			}
		}
		if ((lBiggestStockVaStockinfo != null) && (lBiggestStockVaStockinfo.getBatchtype() != null)) {
			return lBiggestStockVaStockinfo.getBatchtype();
		} else {
			return null;
		}
	}

	/**
	 * Find and return the Articlepricegroup that sellingprice falls within.
	 * @return Articlepricegroup
	 */
	public ArticlePricegroup findArticlePricegroup() {
		return ArticlePricegroup.findByPrice(this.getSellingprice());
	}

	/**
	 * Return a list of all Articles that are made available on the web. Return null if no EntityManager is available.
	 * @return List
	 */
	public static List<Article> findAllOpWeb() {
		final EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			return null;
		}
		if (Article.log4j.isDebugEnabled()) {
			Article.log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		final Query lQuery = lEntityManager.createQuery("select t from Article t where t.iOpweb = true order by t.iArticlenr desc");

		final List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Return a list of all Articles that are available on the webshop as of today. Return null if no EntityManager is available.
	 * @return List
	 */
	public static List<Article> findAllOpWebshop() {
		final EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			return null;
		}
		if (Article.log4j.isDebugEnabled()) {
			Article.log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		final Query lQuery = lEntityManager.createQuery("select t from Article t where t.iOpwebshop <= :today order by t.iArticlenr desc");
		lQuery.setParameter("today", CalendarUtil.setTimeToJustBeforeMidnight(java.util.Calendar.getInstance()));

		final List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Find and return the Article associated with the given EAN.
	 * Return null if no article could be found in the database matching the given criteria.
	 * Throw a {@link IllegalArgumentException} if more than one Article was returned.
	 * @param ean
	 * @return Article
	 */
	public static Article findByEAN(String ean) {
		final List lList = Article.findAllByEAN(ean);
		if (lList.size() == 0) {
			return null;
		}
		if (lList.size() > 1) {
			throw new IllegalArgumentException("EAN " + ean + " has more than one article associated");
		}
		return (Article)lList.get(0);
	}

	/**
	 * Return a list with all of the Articles associated with the given EAN. Return an empty list if no articles could be found in the database
	 * matching the given criterium.
	 * @param ean
	 * @return List
	 */
	public static List<Article> findAllByEAN(String ean) {
		final EntityManager lEntityManager = EntityManagerFinder.find();

		if (Article.log4j.isDebugEnabled()) {
			Article.log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		final Query lQuery = lEntityManager.createQuery("select t from Article t where t.iEan=:ean");
		lQuery.setParameter("ean", ean);

		final List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Find and return all standassigns of this article whose standversion is the last, current or a future one.
	 * @return List
	 */
	public List<Standassign> findStandassignsWhereStandversionIsLastCurrentFuture() {
		final EntityManager lEntityManager = EntityManagerFinder.find();

		if (Article.log4j.isDebugEnabled()) {
			Article.log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		final Query lQuery = lEntityManager.createQuery("select t from Standassign t, VStandversion sv where t.iArticle=:article and sv.iStandversion = t.iStandversion and sv.iEra >= -1");
		lQuery.setParameter("article", this);

		final List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Return a list of all Articles which description matches to the given search string.
	 * @return List
	 */
	public static List<Article> findByLikeDescription(String description) {
		final EntityManager lEntityManager = EntityManagerFinder.find();

		final Query lQuery = lEntityManager.createQuery("select t from Article t where lower(t.iDescription) like :description");
		lQuery.setParameter("description", "%" + description.toLowerCase() + "%");

		final List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Return a list of all Articles which associated alias matches to the given search string.
	 * @return List
	 */
	public static List<Article> findByLikeAlias(String alias) {
		final EntityManager lEntityManager = EntityManagerFinder.find();

		final Query lQuery = lEntityManager.createQuery("select distinct t from Article t inner join t.iArticlealiasesWhereIAmArticle alias where lower(alias.iAlias) like :alias");
		lQuery.setParameter("alias", "%" + alias.toLowerCase() + "%");

		final List lList = lQuery.getResultList();
		return lList;
	}

	/**
	 * Get a single Article object identified by an Articlecode (case-insensitive).
	 * @return Object
	 */
	public static Article findByArticlecodeIgnoreCase(String articlecode) {
		final EntityManager lEntityManager = EntityManagerFinder.find();
		if (lEntityManager == null) {
			return null;
		}
		if (Article.log4j.isDebugEnabled()) {
			Article.log4j.debug("Using EM #" + Integer.toHexString(lEntityManager.hashCode()));
		}

		final Query lQuery = lEntityManager.createQuery("select t from Article t where lower(t.iArticlecode)=:Articlecode");
		lQuery.setParameter("Articlecode", articlecode.toLowerCase());

		return (Article)JpaUtil.getSingleResultOrNull(lQuery);
	}

	@Override
	public Object _persistence_post_clone() {
		super._persistence_post_clone();
		if (this._persistence_iPrintcostArticletype_vh != null) {
			this._persistence_iPrintcostArticletype_vh = (WeavedAttributeValueHolderInterface)this._persistence_iPrintcostArticletype_vh.clone();
		}
		if (this._persistence_iLastSupplierRelation_vh != null) {
			this._persistence_iLastSupplierRelation_vh = (WeavedAttributeValueHolderInterface)this._persistence_iLastSupplierRelation_vh.clone();
		}
		if (this._persistence_iArticlepricegroup_vh != null) {
			this._persistence_iArticlepricegroup_vh = (WeavedAttributeValueHolderInterface)this._persistence_iArticlepricegroup_vh.clone();
		}
		if (this._persistence_iArticletype_vh != null) {
			this._persistence_iArticletype_vh = (WeavedAttributeValueHolderInterface)this._persistence_iArticletype_vh.clone();
		}
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		this._persistence_cacheKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(PersistenceObject original) {
		return new Article();
	}

	@Override
	public Object _persistence_get(String string) {
		return super._persistence_get(string);
	}

	@Override
	public void _persistence_set(String string, Object object) {
		super._persistence_set(string, object);
	}
	public static final ComparatorArticlenr COMPARATOR_ARTICLENR = new ComparatorArticlenr();

	/**
	 * Compare two articles on Articlenr. Note that null values are handled (i.e. will not cause a NullPointerException to occur).
	 */
	public static class ComparatorArticlenr implements java.util.Comparator<Article> {
		@Override
		public int compare(Article o1, Article o2) {
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 != null && o2 == null) {
				return 1;
			}
			if (o1 == null && o2 != null) {
				return -1;
			}
			if (o1.getArticlenr() == null && o2.getArticlenr() == null) {
				return 0;
			}
			if (o1.getArticlenr() != null && o2.getArticlenr() == null) {
				return 1;
			}
			if (o1.getArticlenr() == null && o2.getArticlenr() != null) {
				return -1;
			}
			return o1.getArticlenr().compareTo(o2.getArticlenr());
		}
	}
	public static final ComparatorDescription COMPARATOR_DESCRIPTION = new ComparatorDescription();

	/**
	 * Compare two articles on Description. Note that null values are handled (i.e. will not cause a NullPointerException to occur).
	 */
	public static class ComparatorDescription implements java.util.Comparator<Article> {
		@Override
		public int compare(Article o1, Article o2) {
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 != null && o2 == null) {
				return 1;
			}
			if (o1 == null && o2 != null) {
				return -1;
			}
			if (o1.getDescription() == null && o2.getDescription() == null) {
				return 0;
			}
			if (o1.getDescription() != null && o2.getDescription() == null) {
				return 1;
			}
			if (o1.getDescription() == null && o2.getDescription() != null) {
				return -1;
			}
			return o1.getDescription().compareTo(o2.getDescription());
		}
	}
}
