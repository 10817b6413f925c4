/*
 * Two-method callback: one requests dates with a type and a return flag, the other sets a return
 * date.
 */
package valnevik.com.listeners;

import org.joda.time.DateTime;

public interface SelectDateListener {
    void onDateRequested(DateTime dateTo, DateTime dateBack, String type, boolean isBackRequired);
    void setDateBack(DateTime backDate);
}
