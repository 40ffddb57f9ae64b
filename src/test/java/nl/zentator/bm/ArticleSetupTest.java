/*
 * Exercises article and articletype set-up against the database through the test's EntityManager
 * em: templates kept as XML, code and mandatory-field checks, categories, storages, price groups,
 * web flags, dummies, storages and batchtypes made over a number range, and image loading from
 * folders named by system properties. Each test makes its own rows with keys or names from
 * unique(), so runs don't collide. The tests commit through persist or sql and often clear em
 * before reading back, so the assertions see stored data rather than cached objects.
 */
package nl.zentator.bm;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Articletype template and article set-up, bulk creation, image files. */
class ArticleSetupTest extends BmTestBase
{
	/**
	 * Makes and commits an articletype whose code is "t" plus a unique number, so repeated runs
	 * never clash on code.
	 */
	Articletype articletype(String description)
	{
		Articletype lArticletype = new Articletype();
		lArticletype.setCode("t" + unique());
		lArticletype.setDescription(description);
		persist(lArticletype);
		return lArticletype;
	}

	<T> T find(Class<T> type, String table, String keyColumn, String columns, String values)
	{
		// Inserts a row by native SQL under a fresh key and then loads it through em. values is
		// raw SQL, so text needs its own quotes, as in "'group'". sql commits the insert in its
		// own transaction when none is active.
		BigInteger lNr = unique();
		sql("insert into " + table + "(" + keyColumn + ", " + columns + ") values(" + lNr + ", " + values + ")");
		return em.find(type, lNr);
	}

	@Test
	void templateArticleIsKeptAsXmlAndCopiedIntoANewArticle()
	{
		String lName = "Poster " + unique();
		Articletype lType = articletype(lName + " A3");
		Article lTemplate = new Article();
		lTemplate.setDescription("template");
		lTemplate.setArticletype(lType);
		lTemplate.setSellingprice(new BigDecimal("2.50"));
		lTemplate.setLength(BigInteger.valueOf(42));
		lTemplate.setWidth(BigInteger.valueOf(30));
		lTemplate.setIsLandscape(true);
		// The template is set on the managed type inside a transaction so the change is written at
		// commit; em.clear then makes the find below read it from the database.
		em.getTransaction().begin();
		lType.setTemplateArticle(lTemplate);
		em.getTransaction().commit();
		em.clear();

		lType = em.find(Articletype.class, lType.getArticletypenr());
		// The template is stored as an XML string; the copy read back keeps the selling price but
		// has no articletype.
		assertTrue(lType.getTemplateArticleXml().startsWith("<?xml"));
		Article lCopy = lType.getTemplateArticle();
		assertEquals(new BigDecimal("2.50"), lCopy.getSellingprice());
		assertNull(lCopy.getArticletype());
		Article lArticle = new Article();
		lArticle.setDescription("own");
		lArticle.setArticletype(lType);
		// copyArticletypeTemplate keeps the article's own description and articletype and takes
		// length and landscape from the template.
		lArticle.copyArticletypeTemplate();
		assertEquals("own", lArticle.getDescription());
		assertEquals(lType, lArticle.getArticletype());
		assertEquals(BigInteger.valueOf(42), lArticle.getLength());
		assertTrue(lArticle.getIsLandscape());
		lArticle.setWeight(BigDecimal.ONE);
		persist(lArticle);
		// After persisting, the article code is the generated article number as text.
		assertEquals(lArticle.getArticlenr().toString(), lArticle.getArticlecode());

		// Lookup works on the full description, on a leading part (the name without " A3") and on
		// an inner part (substring(3) drops the first three letters), and gives null when nothing
		// matches.
		assertEquals(lType, Articletype.findBestByDescription(lName + " A3"));
		assertEquals(lType, Articletype.findBestByDescription(lName));
		assertEquals(lType, Articletype.findBestByDescription(lName.substring(3)));
		assertNull(Articletype.findBestByDescription("no such type " + unique()));
		// Translation keys are built from the articletype's pricerulecode plus the suffix, and
		// from the group's number; any other object is refused with a message naming it.
		assertEquals("Articletype:" + lType.getPricerulecode() + "/webtext", Translation2.generateKeyFor(lType, Articletype.TRANSLATION_SUFFIX_WEBTEXT));
		ArticletypeGroup lGroup = find(ArticletypeGroup.class, "articletype_group", "articletypegroupnr", "description", "'group'");
		assertEquals("ArticletypeGroup:" + lGroup.getArticletypegroupnr(), Translation2.generateKeyFor(lGroup));
		assertEquals("Unknown type x", assertThrows(IllegalArgumentException.class, () -> Translation2.generateKeyFor("x")).getMessage());
	}

	@Test
	void articletypeCodeAndMandatoryArticleProperties()
	{
		Articletype lType = new Articletype();
		// setCode refuses a two-letter code and stores the code upper-cased.
		assertEquals("CodeMustBe3", assertThrows(IllegalArgumentException.class, () -> lType.setCode("ab")).getMessage());
		lType.setCode("abc");
		assertEquals("ABC", lType.getCode());

		Article lArticle = new Article();
		// The defaults include the description "dummy"; clearing the selling price afterwards
		// makes the persist fail.
		lArticle.fillMandatoryPropertiesWithDefaultValues();
		assertEquals("dummy", lArticle.getDescription());
		lArticle.setSellingprice(null);
		// The failure comes wrapped; walking down the RuntimeException causes reaches the
		// innermost one, whose message names the missing property.
		RuntimeException e = assertThrows(RuntimeException.class, () -> persist(lArticle));
		while (e.getCause() instanceof RuntimeException) e = (RuntimeException) e.getCause();
		assertEquals("sellingprice isMandatory", e.getMessage());
	}

	@Test
	void articleCategoriesStoragesPricegroupWebAndDummies()
	{
		Article a = article("cat a"), b = article("cat b");
		Articlecat lCat = find(Articlecat.class, "articlecat", "categorynr", "description", "'cards'");
		// add returns the links it made: two the first time and none once both articles are
		// linked. a.add returns null for a link that exists, and a second Article2Articlecat is
		// refused, leaving one link.
		em.getTransaction().begin();
		assertEquals(2, lCat.add(List.of(a, b)).size());
		em.getTransaction().commit();
		assertNull(a.add(lCat));
		assertEquals(0, lCat.add(List.of(a, b)).size());
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new Article2Articlecat(a, lCat));
		assertEquals("Categorie 'cards' komt reeds voor bij artikel " + a.getArticlenr(), e.getMessage());
		assertEquals(1, a.getArticle2ArticlecatsWhereIAmArticle().size());

		// Storages are added to and removed from the article's list in memory; the test persists
		// nothing here.
		Storage lStorage = new Storage();
		a.addStoragesWhereIAmArticle(lStorage);
		assertEquals(List.of(lStorage), a.getStoragesWhereIAmArticle());
		a.removeStoragesWhereIAmArticle(lStorage);
		assertEquals(List.of(), a.getStoragesWhereIAmArticle());

		// A two-decimal price below 10000 taken from unique(); for example 1234567890 % 1000000 =
		// 567890, which is 5678.90. Being unique, it lets findArticlePricegroup match this group
		// only.
		BigDecimal lPrice = BigDecimal.valueOf(unique().longValue() % 1000000, 2);
		ArticlePricegroup lGroup = find(ArticlePricegroup.class, "article_pricegroup", "article_pricegroupnr", "sellingprice", lPrice.toString());
		// Setting the group copies its price into the article. The group is still found for a
		// price half a cent higher but not for one a full cent higher.
		a.setArticlepricegroup(lGroup);
		assertEquals(lPrice, a.getSellingprice());
		a.setSellingprice(lPrice.add(new BigDecimal("0.005")));
		assertEquals(lGroup, a.findArticlePricegroup());
		a.setSellingprice(lPrice.add(new BigDecimal("0.01")));
		assertNull(a.findArticlePricegroup());

		// setOpweb(true) stamps a date, yet determineOpWeb is false until the articletype is on
		// the web too. determineOpWebshop is false for StandTest.days(1) and true for days(-1).
		a.setArticletype(articletype("web " + unique()));
		a.setOpweb(true);
		assertNotNull(a.getOpwebdate());
		assertFalse(a.determineOpWeb());
		a.getArticletype().setOpWeb(true);
		assertTrue(a.determineOpWeb());
		a.setOpwebshop(StandTest.days(1));
		assertFalse(a.determineOpWebshop());
		a.setOpwebshop(StandTest.days(-1));
		assertTrue(a.determineOpWebshop());

		em.getTransaction().begin();
		// Two dummies are described as b's description plus 1 and 2. The query takes the first two
		// article numbers after b's, which skips older articles with matching descriptions.
		Article.createDummies(2, b);
		em.getTransaction().commit();
		assertEquals(List.of("cat b 1", "cat b 2"), em.createQuery("select t.iDescription from Article t where t.iDescription like 'cat b %' and t.iArticlenr > :nr order by t.iArticlenr")
				.setParameter("nr", b.getArticlenr()).setMaxResults(2).getResultList());
	}

	@Test
	void storagesAndBatchtypesAreCreatedInARangeOnce()
	{
		// The unique prefix keeps this run's storages and batchtypes apart from all other rows.
		String lPrefix = "R" + unique() + "-";
		Batchtype lBatchtype = find(Batchtype.class, "batchtype", "batchtypenr", "description", "'mto'");
		em.getTransaction().begin();
		// Storages 8 to 10 get two-digit numbers (08, 09, 10); batchtypes 1 and 2 get unpadded
		// ones.
		Storage.createStorage(lPrefix, 8, 10, lBatchtype, true, null);
		Batchtype.create(lPrefix, 1, 2, false, null);
		em.getTransaction().commit();
		em.getTransaction().begin();
		// The overlapping second ranges add only storage 11 and batchtype 3. 09 and 10 are not
		// made again even with the lower-cased prefix, so existing descriptions are matched
		// without regard to case.
		Storage.createStorage(lPrefix.toLowerCase(), 9, 11, lBatchtype, true, null);
		Batchtype.create(lPrefix, 2, 3, false, null);
		em.getTransaction().commit();
		// Comparing lower-cased descriptions finds rows with both the upper- and the lower-case
		// prefix.
		assertEquals(List.of(lPrefix + "08", lPrefix + "09", lPrefix + "10", lPrefix.toLowerCase() + "11"),
				em.createQuery("select t.iDescription from Storage t where lower(t.iDescription) like :p order by t.iDescription").setParameter("p", lPrefix.toLowerCase() + "%").getResultList());
		assertEquals(lBatchtype, Storage.findByDescription(lPrefix + "08").getBatchtype());
		assertEquals(List.of(lPrefix + "1", lPrefix + "2", lPrefix + "3"),
				em.createQuery("select t.iDescription from Batchtype t where t.iDescription like :p order by t.iDescription").setParameter("p", lPrefix + "%").getResultList());

		Storage lStorage = Storage.findByDescription(lPrefix + "09");
		Article lArticle = article("stored");
		// em.clear makes listArticles read the new link from the database.
		persist(new Article2Storage(lArticle, lStorage));
		em.clear();
		lStorage = Storage.findByDescription(lPrefix + "09");
		assertEquals(List.of(lArticle.getArticlenr()), lStorage.listArticles().stream().map(Article::getArticlenr).toList());
		em.getTransaction().begin();
		// After commit the link is gone both from the storage's list and from the article2storage
		// table.
		lStorage.removeAllArticle2Storage();
		em.getTransaction().commit();
		assertEquals(List.of(), lStorage.listArticles());
		assertEquals(0L, ((Number) em.createNativeQuery("select count(*) from article2storage where storagenr = " + lStorage.getStoragenr()).getSingleResult()).longValue());
	}

	static File image(File dir, String name, int width) throws Exception
	{
		File lFile = new File(dir, name);
		// Writes an image 3 pixels high, in the format given by the file name's last three
		// letters. The width tells the test images apart when loaded.
		ImageIO.write(new BufferedImage(width, 3, BufferedImage.TYPE_INT_RGB), name.substring(name.length() - 3), lFile);
		return lFile;
	}

	@Test
	void articleImagesAreLoadedFromTheConfiguredFolders(@TempDir Path dir) throws Exception
	{
		File lGeneric = dir.resolve("generic").toFile(), lOwn = dir.resolve("own").toFile(), lHires = dir.resolve("hires").toFile();
		lGeneric.mkdir(); lOwn.mkdir(); lHires.mkdir();
		Article a = article("image"), lWithout = article("no image");
		// The widths are 4 for the article's own image, 2 for article 0's generic thumbnail, and 5
		// and 6 for the hires jpg and tif.
		image(lOwn, a.getArticlenr() + "_vanilla.jpg", 4);
		image(lGeneric, "0_thumb_vanilla.gif", 2);
		image(lHires, a.getArticlenr() + ".jpg", 5);
		File lTif = image(lHires, a.getArticlenr() + ".tif", 6);
		try
		{
			// image_dir holds the search folders joined by the platform path separator. Both
			// properties are cleared in finally so other tests don't see them.
			System.setProperty("image_dir", lGeneric + File.pathSeparator + lOwn);
			System.setProperty("Article.HiresBaseDir", lHires.getPath());
			// The own image is found in the second folder, and a second call returns the same icon
			// object. The thumbnail falls back to article 0's generic image, and the tif is chosen
			// over the jpg as the hires file.
			assertEquals(4, a.loadImageIcon().getIconWidth());
			assertSame(a.loadImageIcon(), a.loadImageIcon());
			assertEquals(2, a.loadImageIconThumbnail().getIconWidth(), "the generic image of article 0");
			assertNull(lWithout.loadImageIcon());
			assertEquals(lTif, a.determineHiresImageFile());
			assertNull(lWithout.determineHiresImageFile());
			// With image_dir empty no folder is searched. A fresh article is used because a
			// already holds its icon.
			System.setProperty("image_dir", "");
			assertNull(article("unconfigured").loadImageIcon());
		}
		finally
		{
			System.clearProperty("image_dir");
			System.clearProperty("Article.HiresBaseDir");
		}
	}
}
