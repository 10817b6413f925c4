package valnevik.com.widgets.calendar;

import org.joda.time.DateTime;

/**
 * One row of the calendar: itemType 1 is the header of a month, 2 a week of it starting on Monday
 * startDate.
 */
public class WeekItem {
    public int itemType;
    public int month;
    public int year;
    public DateTime startDate;

    public WeekItem(int itemType, int month, int year) {
        this(itemType, month, year, null);
    }

    public WeekItem(int itemType, int month, int year, DateTime startDate) {
        this.itemType = itemType;
        this.month = month;
        this.year = year;
        this.startDate = startDate;
    }
}
