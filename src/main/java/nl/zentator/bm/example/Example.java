package nl.zentator.bm.example;

import java.math.BigInteger;
import java.util.Calendar;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import nl.zentator.bm.Article;
import nl.zentator.bm.ArticleStock;
import nl.zentator.bm.BM;
import nl.zentator.bm.Batchcount;
import nl.zentator.bm.Batchtype;
import nl.zentator.bm.StorageDomain;

/**
 * Example of the library: opens the EntityManager from the settings file the way the batch programs do, makes an
 * article, a batchtype and a storage domain, books two direct stock corrections (10 in, 3 out) and prints the stock
 * the allocation engine keeps for them. Start it as the README shows.
 */
public class Example
{
	public static void main(String[] args)
	{
		EntityManager lEntityManager = BM.createEntityManagerFactoryFromConfigurationForBatch();
		lEntityManager.getTransaction().begin();
		Article lArticle = new Article();
		lArticle.fillMandatoryPropertiesWithDefaultValues();
		lArticle.setDescription("Example card");
		Batchtype lBatchtype = new Batchtype();
		lBatchtype.setDescription("Example batchtype");
		StorageDomain lStorageDomain = new StorageDomain();
		lStorageDomain.setDescription("Example warehouse");
		lEntityManager.persist(lArticle);
		lEntityManager.persist(lBatchtype);
		lEntityManager.persist(lStorageDomain);
		lEntityManager.flush();

		Batchcount.create(lArticle, lBatchtype, lStorageDomain, BigInteger.valueOf(10), "delivery", Calendar.getInstance(), null);
		Batchcount.create(lArticle, lBatchtype, lStorageDomain, BigInteger.valueOf(-3), "broken", Calendar.getInstance(), null);
		lEntityManager.getTransaction().commit();

		ArticleStock lStock = ArticleStock.findByArticleBatchtypeStorageDomain(lArticle, lBatchtype, lStorageDomain);
		System.out.println("Article " + lArticle.getArticlenr() + " \"" + lArticle.getDescription() + "\": stock "
			+ lStock.getAmount() + " in batchtype " + lBatchtype.getBatchtypenr() + ", storage domain " + lStorageDomain.getStorageDomainnr());
		EntityManagerFactory lEntityManagerFactory = lEntityManager.getEntityManagerFactory();
		lEntityManager.close();
		lEntityManagerFactory.close();
	}
}
