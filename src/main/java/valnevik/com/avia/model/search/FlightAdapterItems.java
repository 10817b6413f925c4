package valnevik.com.avia.model.search;

/**
 * Типы элементов для отображения
 * частей структуры данных Leg, Segment, TimeDetails и т.д.
 *
 */
public interface FlightAdapterItems
{
	/**
	 * Первый маршрут
	 */
	int LEG_HEADER = 1;

	/**
	 * Данные о перелете
	 */
	int SEGMENT_CELL = 2;

	/**
	 * Данные о пересадке
	 */
	int TIME_DETAIL = 3;

	/**
	 * Второй маршрут
	 */
	int LEG_FOOTER = 4;
}
