/*
 * Holds the display values for one flight segment cell: carrier and flight number, departure and
 * arrival endpoints, baggage, transfer stop details, and the cell's leg and segment position.
 */
package valnevik.com.avia.model.search;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class UISegmentCell {

    // specific flight info
    public String    logoUrl;
    public String    flightNumber;
    public String    operatingAirline;

    // route info
    public Date      timeDeparture;
    public String airportDeparture;
    public String cityDeparture;
    public String terminalDeparture;

    public Date timeArrival;
    public String airportArrival;
    public String cityArrival;
    public String terminalArrival;

    // baggage info
    public String baggageWeight;
    public String baggageUnit;

    // transfer specific
    public String    stopCity;
    /**
     * Stop times use Joda DateTime, while departure and arrival use java.util.Date.
     */
    public DateTime stopArrivalDateTime;
    public DateTime  stopDepartDateTime;
    public String durationOfTransfer;

    // for leg header
    public int      legIndex;
    public int      segmentIndex;

    public List<Integer> statusesList;
    public List<TimeDepArrStruct> structList;
}
