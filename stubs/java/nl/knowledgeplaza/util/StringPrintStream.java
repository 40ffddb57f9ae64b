// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.StringPrintStream, written for this
// project: a PrintStream that collects what is printed in memory.
package nl.knowledgeplaza.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class StringPrintStream extends PrintStream {
    public StringPrintStream() {
        super(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8);
    }

    /** Everything printed so far. */
    public String getString() {
        flush();
        return ((ByteArrayOutputStream) out).toString(StandardCharsets.UTF_8);
    }
}
