package valnevik.com.avia.model.search;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Структура содержит данные о прилете и вылете,
 * сам же список подробностей перелета
 * в виде аэропортов посадки
 *
 */
public class TimeDepArrStruct implements Serializable, Comparable
{

	/**
	 * Детали перелета
	 */
	public List<TimeDetails> timeDetailsList;

	public Date arrivalDate;

	public Date departureDate;

	/**
	 * Orders by departure date. The argument must be a TimeDepArrStruct, and both departure dates
	 * must be non-null.
	 */
	@Override
	public int compareTo(Object o)
	{
		TimeDepArrStruct struct = (TimeDepArrStruct) o;
		return this.departureDate.compareTo(struct.departureDate);
	}
}
