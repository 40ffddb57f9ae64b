// Stand-in for the nl.knowledgeplaza library class nl.knowledgeplaza.util.GregorianCalendar, written for this
// project: java.util.GregorianCalendar with a constructor from a Date (e.g. a java.sql.Timestamp) or a Calendar.
package nl.knowledgeplaza.util;

import java.util.Date;

public class GregorianCalendar extends java.util.GregorianCalendar {
    private static final long serialVersionUID = 1L;

    /** month counts from 0, as in java.util.Calendar. */
    public GregorianCalendar(int year, int month, int dayOfMonth) {
        super(year, month, dayOfMonth);
    }

    /** From a Date (e.g. a java.sql.Timestamp) or a Calendar (what EclipseLink's MAX over a Calendar attribute returns). */
    public GregorianCalendar(Object date) {
        setTime(date instanceof java.util.Calendar ? ((java.util.Calendar) date).getTime() : (Date) date);
    }
}
