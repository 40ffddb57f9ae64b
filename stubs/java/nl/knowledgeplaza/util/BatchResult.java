// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.BatchResult, written for this project:
// the errors and warnings a batch action collects.
package nl.knowledgeplaza.util;

import java.util.ArrayList;
import java.util.List;

public class BatchResult {
    private final List<Item> iErrors = new ArrayList<Item>();
    private final List<Item> iWarnings = new ArrayList<Item>();

    public class Item {
        private final String iText;

        public Item(String text) {
            iText = text;
        }

        @Override
        public String toString() {
            return iText;
        }
    }

    public BatchResult addError(Item item) {
        iErrors.add(item);
        return this;
    }

    public void addWarning(Item item) {
        iWarnings.add(item);
    }

    public void merge(BatchResult other) {
        if (other != null) {
            iErrors.addAll(other.iErrors);
            iWarnings.addAll(other.iWarnings);
        }
    }

    public List<Item> getErrors() {
        return iErrors;
    }

    public List<Item> getWarnings() {
        return iWarnings;
    }

    @Override
    public String toString() {
        return "errors=" + iErrors + ", warnings=" + iWarnings;
    }
}
