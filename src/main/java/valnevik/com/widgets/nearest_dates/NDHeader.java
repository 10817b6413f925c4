/*
 * Plain data for one header cell, read by CustomWeekHeader during drawing.
 */
package valnevik.com.widgets.nearest_dates;

public class NDHeader {

    public String dayStr;
    public String weekNameStr;
    public boolean underlined;
}
