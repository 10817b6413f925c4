package valnevik.com.avia.model.search;

import java.util.Date;

/**
 * Plain holder for a leg heading; any field may stay null.
 */
public class UILegHeader {

	// date info
	public Date departureDate;

	// route info
	public String departureCity;
	public String arrivalCity;
}
