// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.jpa.NativeQueryBuilder, written for this
// project: builds a native SQL statement piece by piece together with its positional parameters.
package nl.knowledgeplaza.util.jpa;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * append(text) adds SQL text; append(text, value) adds SQL text and binds value to the next positional parameter:
 * the text is a column name in an insert's column list (appendValuesText() then adds " values(?, ...)", one ?
 * per value), or carries its own "?" ("amount=?") in an update or delete.
 */
public class NativeQueryBuilder {
    private final StringBuilder iSql = new StringBuilder();
    private final List<Object> iValues = new ArrayList<Object>();

    public void append(String sql) {
        iSql.append(sql);
    }

    public void append(String sql, Object value) {
        iSql.append(sql);
        iValues.add(value);
    }

    public void appendValuesText() {
        iSql.append(" values(");
        for (int i = 0; i < iValues.size(); i++) {
            iSql.append(i == 0 ? "?" : ", ?");
        }
        iSql.append(")");
    }

    /** The native query with all values bound (a java.util.Date as a Timestamp). */
    public Query createNativeQuery(EntityManager entityManager) {
        Query lQuery = entityManager.createNativeQuery(iSql.toString());
        for (int i = 0; i < iValues.size(); i++) {
            Object lValue = iValues.get(i);
            if (lValue instanceof java.util.Date && !(lValue instanceof java.sql.Date || lValue instanceof java.sql.Time || lValue instanceof Timestamp)) {
                lValue = new Timestamp(((java.util.Date) lValue).getTime());
            }
            lQuery.setParameter(i + 1, lValue);
        }
        return lQuery;
    }

    @Override
    public String toString() {
        return iSql + " " + iValues;
    }
}
