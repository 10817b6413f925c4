/*
 * Describes one flight segment: its airports and a list of alternative time entries, each holding
 * TimeDetails tagged by ids. Lookups scan entries and details in list order and stop at the first
 * detail whose ids equals the requested id. String lookups return "" when nothing matches. Default
 * date lookups fall back to the first entry's dates, so they assume timeDepArrStructs is not
 * empty.
 */
package valnevik.com.avia.model.search;

import valnevik.com.avia.model.flight.Airports;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Данные перелета (или перелетов)
 * и пересадок для конечного места назначения
 *
 */
public class Segment implements Serializable
{
	/**
	 * Перелеты и пересадки
	 */
	@Expose
	public List<TimeDepArrStruct> timeDepArrStructs;

	/**
	 * Города, аэропорты
	 */
	@Expose
	public Airports airports;

	/**
	 * Длительность для указанного идентификатора или пустота
	 */
	public String getDurationForConvenientID(int id)
	{
		for (TimeDepArrStruct t : timeDepArrStructs)
		{
			for (TimeDetails ttd : t.timeDetailsList)
			{
				if (ttd.ids == id)
				{
					return ttd.duration;
				}
			}
		}

		return "";
	}

	/**
	 * <pre>
	 * Возвращает время пересадки
	 * в виде строки
	 * или пустоту
	 * </pre>
	 *
	 * @param id
	 */
	public String getDurationTextForConvenientID(int id)
	{
		for (TimeDepArrStruct t : timeDepArrStructs)
		{
			for (TimeDetails ttd : t.timeDetailsList)
			{
				if (ttd.ids == id)
				{
					return ttd.durationText;
				}
			}
		}

		return "";
	}

	public Date getTimeArriveForLeg(
			TimeModel timeModel,
			int legIndex,
			int segmentIndex)
	{

		// The index comes from timeModel. A value outside timeDepArrStructs makes get throw
		// IndexOutOfBoundsException.
		int index = timeModel.getItemIndexOfLeg(legIndex, segmentIndex);
		return timeDepArrStructs.get(index).arrivalDate;
	}

	public Date getTimeDefaultArriveWithTimeID(int id)
	{
		Date result = null;
		for (TimeDepArrStruct t : timeDepArrStructs)
		{

			for (TimeDetails ttd : t.timeDetailsList)
			{
				// The inner break only leaves the details loop; the check below stops the outer
				// loop. With entries [E0 with ids 1, E1 with ids 2], id 2 gives E1's arrival and
				// id 5 gives E0's arrival.
				if (ttd.ids == id)
				{
					result = t.arrivalDate;
					break;
				}
			}

			// If a matching entry has a null arrivalDate, result stays null and the scan moves on
			// to later entries.
			if (result != null)
			{
				break;
			}
		}

		return result == null
				?
				timeDepArrStructs.get(0).arrivalDate
				:
				result;
	}

	public Date getTimeDefaultDepartureWithTimeID(int id)
	{
		Date result = null;
		for (TimeDepArrStruct t : timeDepArrStructs)
		{

			for (TimeDetails ttd : t.timeDetailsList)
			{
				if (ttd.ids == id)
				{
					result = t.departureDate;
					break;
				}
			}

			if (result != null)
			{
				break;
			}
		}

		return result == null
				?
				timeDepArrStructs.get(0).departureDate
				:
				result;
	}

	public Date getTimeDepartureForLeg(
			TimeModel timeModel,
			int legIndex,
			int segmentIndex)
	{

		int index = timeModel.getItemIndexOfLeg(legIndex, segmentIndex);
		return timeDepArrStructs.get(index).departureDate;
	}

	/**
	 * Время между пересадками
	 *
	 * @param timeModel
	 * 		Время для текущего перелета
	 */
	public String getWaitTime(TimeModel timeModel)
	{
		// Matches on timeModel.currentPathID rather than on a parameter.
		int currentID = timeModel.currentPathID;
		for (TimeDepArrStruct t : timeDepArrStructs)
		{
			for (TimeDetails ttd : t.timeDetailsList)
			{
				if (ttd.ids == currentID)
				{
					return ttd.waitTimeText;
				}
			}
		}

		return "";
	}
}
