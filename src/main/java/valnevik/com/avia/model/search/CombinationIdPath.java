package valnevik.com.avia.model.search;

import java.io.Serializable;
import java.util.List;

/**
 * Time data for one flight combination, with durations in minutes.
 */
public class CombinationIdPath implements Serializable
{
	public int id;
	public List<FilterTimeInfo> filterTimeInfos;

	/**
	 * <pre>
	 * Количество перелетов,
	 * в данных могут быть не указаны перелеты,
	 * если время в пути равняется нулю
	 * </pre>
	 */
	public int getCountOfTransportations()
	{
		int result = 0;
		if (filterTimeInfos != null)
		{
			for (FilterTimeInfo data : filterTimeInfos)
			{
				// Entries with a zero transfer duration are not counted.
				if (data.durationOfTransfer > 0)
				{
					result++;
				}
			}
		}

		return result;
	}

	public long getDurationOfAllTransportations()
	{
		long result = 0;
		// filterTimeInfos must be non-null here. The method adds flight and transfer minutes, for
		// example 120 + 45 + 90 = 255.
		for (FilterTimeInfo data : filterTimeInfos)
		{
			result += data.durationOfFlight;
			result += data.durationOfTransfer;
		}
		return result;
	}

	public int getDurationOfFirstLeg()
	{
		int result = 0;
		if (filterTimeInfos != null)
		{
			for (FilterTimeInfo filterTimeInfo : filterTimeInfos)
			{
				// Stops at the first entry past leg 0, so this relies on entries being ordered by
				// leg. It adds flight and transfer minutes.
				if (filterTimeInfo.legIndex > 0) break;
				result += filterTimeInfo.durationOfFlight;
				result += filterTimeInfo.durationOfTransfer;
			}
		}

		return result;
	}
}
