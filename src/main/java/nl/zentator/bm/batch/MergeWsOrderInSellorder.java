/*
 * Batch entry point that opens an EntityManager from configuration and binds it to the current
 * thread. It then runs the two WsOrder batch steps in order with console progress.
 */
package nl.zentator.bm.batch;

import javax.persistence.EntityManager;

import nl.knowledgeplaza.util.Log4jUtil;
import nl.knowledgeplaza.util.ProgressListener;
import nl.knowledgeplaza.util.jpa.EntityManagerFinderThread;
import nl.zentator.bm.BM;
import nl.zentator.bm.WsOrder;

import org.apache.log4j.Logger;

public class MergeWsOrderInSellorder {

    static Logger log4j = Log4jUtil.createLogger();

    public static void main(String[] args) {
        EntityManager lEntityManager = BM.createEntityManagerFactoryFromConfigurationForBatch();
        EntityManagerFinderThread.register();
        // Binding must happen before the WsOrder calls, which run on this thread.
        EntityManagerFinderThread.associateWithCurrentThread(lEntityManager);

        WsOrder.mergeIntoOneSellorder(ProgressListener.progressListenerConsole);
        WsOrder.cancelIncollectables();

        // Reached only if both calls return without throwing.
        lEntityManager.close();
    }

}
