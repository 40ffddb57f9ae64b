// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.javamail.ByteArrayDataSource, written for
// this project: a read-only javax.activation.DataSource over a text (a mail body).
package nl.knowledgeplaza.util.javamail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataSource;

public class ByteArrayDataSource implements DataSource {
    private static final Pattern CHARSET = Pattern.compile("(?i);\\s*charset=\"?([^\";\\s]+)");

    private final byte[] iData;
    private final String iContentType;

    /** The text is encoded in the charset the content type names; without one, UTF-8 is used and named. */
    public ByteArrayDataSource(String data, String contentType) {
        Matcher lMatcher = CHARSET.matcher(contentType);
        boolean lNamed = lMatcher.find();
        Charset lCharset = lNamed ? Charset.forName(lMatcher.group(1)) : StandardCharsets.UTF_8;
        iContentType = lNamed ? contentType : contentType + "; charset=UTF-8";
        iData = data.getBytes(lCharset);
    }

    public String getContentType() {
        return iContentType;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(iData);
    }

    public String getName() {
        return "ByteArrayDataSource";
    }

    public OutputStream getOutputStream() throws IOException {
        throw new IOException("ByteArrayDataSource is read-only");
    }
}
