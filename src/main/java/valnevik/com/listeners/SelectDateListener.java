package valnevik.com.listeners;

import org.joda.time.DateTime;

public interface SelectDateListener {
    void onDateRequested(DateTime minDate, DateTime maxDate, String title, boolean hasReservedDates);
    void setDateBack(DateTime backDate);
}
