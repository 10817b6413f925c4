/*
 * Date helpers. They parse and format through the shared formatters in StringUtil, read the
 * current month and year from the default Calendar, and parse strings with a caller-given pattern
 * into Joda DateTime.
 */
package valnevik.com.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class DateUtil {

    /**
     * Returns null when the string does not match BIRTH_DATE_FORMATTER, after printing the stack
     * trace.
     */
    public static Date getDateFromStr(String dateStr) {
        try {
            return StringUtil.BIRTH_DATE_FORMATTER.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DateTime getDateTimeForValidation(String date) {
        // Expects dd.MM.yyyy. A mismatch throws IllegalArgumentException from Joda instead of
        // returning null.
        return DateTime.parse(date, DateTimeFormat.forPattern("dd.MM.yyyy"));
    }

    public static String getTimestamp() {
        return StringUtil.TIMESTAMP_FORMATTER.format(new Date());
    }

    public static int getCurrentMonthNumber() {
        // Calendar.MONTH is zero-based, so one is added to give 1 for January through 12 for
        // December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static DateTime parseDateWithPattern(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return new DateTime().withMillis(sdf.parse(date).getTime());
        } catch (ParseException e) {
            // A parse failure returns the current time, so callers cannot tell a bad string from
            // the present moment.
            return new DateTime().withMillis(new Date().getTime());
        }
    }
}
