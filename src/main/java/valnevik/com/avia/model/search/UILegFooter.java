package valnevik.com.avia.model.search;

import java.util.Date;

/**
 * tripTime is preformatted text, unlike the Date fields beside it.
 */
public class UILegFooter {

	// arrival time info
	public Date arrivalTime;
	public String tripTime;

	// stop time info
	public Date stopArrivalTime;
	public Date stopDepartureTime;
	public String stopLocation;
}
