// Stand-in for the nl.knowledgeplaza library interface nl.knowledgeplaza.util.ProgressListener, written for this
// project: progress of a long-running action over a range of positions, with a console implementation.
package nl.knowledgeplaza.util;

import java.io.PrintStream;

public interface ProgressListener {
    /** Prints the progress on System.out; cannot be cancelled. */
    ProgressListener progressListenerConsole = new Console(System.out);

    void init(long from, long to);

    void reset(long from, long to);

    void progress(long position);

    /** A negative position means "unknown"; message may be null. */
    void progress(long position, String message);

    void done();

    /** True when the user asked to stop. */
    boolean cancel();

    class Console implements ProgressListener {
        private final PrintStream iOut;
        private long iFrom, iTo;

        public Console(PrintStream out) {
            iOut = out;
        }

        public synchronized void init(long from, long to) {
            iFrom = from;
            iTo = to;
        }

        public void reset(long from, long to) {
            init(from, to);
        }

        public void progress(long position) {
            progress(position, null);
        }

        public synchronized void progress(long position, String message) {
            String lWhere = position < 0 ? "" : (position - iFrom) + "/" + (iTo - iFrom) + " ";
            iOut.println(lWhere + (message == null ? "" : message));
        }

        public void done() {
            iOut.println("done");
        }

        public boolean cancel() {
            return false;
        }
    }
}
