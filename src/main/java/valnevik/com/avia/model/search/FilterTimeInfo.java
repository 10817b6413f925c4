package valnevik.com.avia.model.search;

import java.io.Serializable;
import java.util.Date;

/**
 * Общие данные времени
 *
 */
public class FilterTimeInfo implements Serializable
{
	public Date arrivalDate;
	public Date departureDate;
	public String durationOfTransferStr;

	/**
	 * Единица в минутах
	 */
	public long durationOfTransfer;

	/**
	 * Единица в минутах
	 */
	public long durationOfFlight;
	public boolean isBack;
	public int legIndex;

	/*
	 * Данные представления
	 */
	public int segmentIndex;

	public long getTransferDurationInHour()
	{
		// Integer division drops the remainder, so 125 minutes gives 2.
		return durationOfTransfer / 60;
	}
}
