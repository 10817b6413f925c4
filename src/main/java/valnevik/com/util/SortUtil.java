/*
 * Static date and flight-combination helpers built on Joda-Time. One group fills a calendar list
 * with month-header and week-row items and computes birth-date bounds from a limit date, either
 * from a passenger counter type or from youth age bounds. Another group works on search results.
 * normalizeCombinationForEachFlight builds, for each flight, one CombinationIdPath per path id
 * found in the first segment of its first leg. getNormalizedCombinationsByDockingTime then reads
 * those stored combinations to keep only flights whose transfer waits fall in an hour window.
 */
package valnevik.com.util;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.flight.Airports;
import valnevik.com.avia.model.flight.FlightDataItem;
import valnevik.com.avia.model.search.CombinationIdPath;
import valnevik.com.avia.model.search.FilterTimeInfo;
import valnevik.com.avia.model.search.SearchFlightsStructure;
import valnevik.com.avia.model.search.Segment;
import valnevik.com.avia.model.search.TimeDepArrStruct;
import valnevik.com.avia.model.search.TimeDetails;
import valnevik.com.widgets.calendar.WeekItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public final class SortUtil {

	private static SimpleDateFormat df = new SimpleDateFormat("HHmm", Locale.getDefault());

	/**
	 * Compares only the calendar day, month and year fields, so two instants on the same day but
	 * at different times count as equal.
	 */
	public static boolean datesEquals(DateTime dt1, DateTime dt2) {
		return (dt1.getDayOfMonth() == dt2.getDayOfMonth()) &&
				(dt1.getMonthOfYear() == dt2.getMonthOfYear()) && dt1.getYear() == dt2.getYear();
	}

	/**
	 * Appends items for monthCount months starting at the current month: one header item (type 1)
	 * per month, then one row item (type 2) per ISO week touching the month, each carrying that
	 * week's Monday.
	 */
	public static void generateWeekItems(List<WeekItem> weeeItems, int monthCount) {
		DateTime curDate = DateTime.now();

		for (int i = 0; i < monthCount; i++) {
			DateTime tmpDate = curDate.plusMonths(i);
			int month = tmpDate.getMonthOfYear();
			int year = tmpDate.getYear();
			// 1 - month header item
			weeeItems.add(new WeekItem(1, month, year));
			DateTime tmpDateTimeHeader = new DateTime(year, month, 1, 0, 0);
			DateTime tmpDateTimeFooter = tmpDateTimeHeader.dayOfMonth().withMaximumValue();
			int weekOfYearHeader = tmpDateTimeHeader.getWeekOfWeekyear();
			int weekOfYearFooter = tmpDateTimeFooter.getWeekOfWeekyear();
			int yearHeader = tmpDateTimeHeader.getWeekyear();
			int yearFooter = tmpDateTimeFooter.getWeekyear();
			// The else branch handles months whose first and last days fall in different
			// week-years, which happens around the turn of the year.
			if (yearHeader == yearFooter) {
				//if first and last day of the month are in the same week-year, it means, that there is simple week period
				for (int j = weekOfYearHeader; j <= weekOfYearFooter; j++) {
					DateTime weekStartDate = new DateTime().withYear(year).withMonthOfYear(month).withWeekOfWeekyear(j).withDayOfWeek(1);
					// 2 - week row item
					weeeItems.add(new WeekItem(2, month, year, weekStartDate));
				}
			} else {
				//firstly, add row for header month - need to find start date of first week
				int firstStartWeekPeriodForHeaderMonth = tmpDateTimeHeader.getWeekOfWeekyear();
				DateTime weekStartDate = tmpDateTimeHeader.withWeekOfWeekyear(firstStartWeekPeriodForHeaderMonth).withDayOfWeek(1);
				weeeItems.add(new WeekItem(2, month, year, weekStartDate));
				// Example: for December 2024, Dec 1 is in week 48, the next week is 49 and the
				// footer (Dec 31) is in week 1 of 2025, so 49 > 1 selects the year-crossing loop.
				int nextWeek = tmpDateTimeHeader.plusWeeks(1).getWeekOfWeekyear();
				boolean secondYear = nextWeek > weekOfYearFooter;
				if (secondYear) {
					int incr = 1;
					// The first pass recomputes the week after the header week, then advances one
					// week per pass and stops after adding the footer week. For December 2024 this
					// adds weeks 49, 50, 51, 52 and then 1.
					while (nextWeek != weekOfYearFooter) {
						nextWeek = tmpDateTimeHeader.plusWeeks(incr++).getWeekOfWeekyear();
						DateTime tmpStartNewYear;
						// Week 1 here belongs to the following week-year, so its Monday is built
						// in year + 1.
						if (nextWeek == 1) {
							tmpStartNewYear = new DateTime().withYear(year + 1)
									.withMonthOfYear(1)
									.withWeekyear(year + 1)
									.withWeekOfWeekyear(nextWeek).withDayOfWeek(1);
						} else {
							tmpStartNewYear = new DateTime().withYear(year)
									.withMonthOfYear(month)
									.withWeekyear(year)
									.withWeekOfWeekyear(nextWeek).withDayOfWeek(1);
						}
						weeeItems.add(new WeekItem(2, month, year, tmpStartNewYear));
					}
				} else {
					// This covers a January whose first day still sits in the previous week-year's
					// last week. For example, week 52 is added above, then weeks 1 through the
					// footer week are added here.
					for (int j = nextWeek; j <= weekOfYearFooter; j++) {
						DateTime localWeekStartDate = new DateTime().withYear(year).withMonthOfYear(month).withWeekyear(year).withWeekOfWeekyear(j).withDayOfWeek(1);
						weeeItems.add(new WeekItem(2, month, year, localWeekStartDate));
					}
				}
			}
		}
	}

	/**
	 * Flattens the path ids of every TimeDetails in the segment, in iteration order, keeping
	 * duplicates.
	 */
	public static List<Integer> getAllPathIdsFromSegment(Segment segment) {
		List<Integer> ids = new ArrayList<>();
		for (TimeDepArrStruct timeDepArrStruct : segment.timeDepArrStructs) {
			for (TimeDetails timeDetails : timeDepArrStruct.timeDetailsList) {
				ids.add(timeDetails.ids);
			}
		}
		return ids;
	}

	/**
	 * Returns the latest allowed birth instant for a youth passenger: the limit day at
	 * 23:59:59.001, moved back by the minimum youth age in years.
	 */
	public static DateTime getMaxDateForYouth(BookingParams bookingParams) {
		return new DateTime().withMillis(bookingParams.getLimitDate().getTime())
				.withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(1).minusYears(bookingParams.getMinYouthAge());
	}

	public static DateTime getMaxDateTimeForAge(int counterId, Date limitDate, int isLocal) {
		// The limit date's day is pinned to 23:59:59.001 so that the shift below yields an
		// end-of-day bound.
		DateTime dateTime = new DateTime().withMillis(limitDate.getTime()).withHourOfDay(23).withMinuteOfHour(59)
				.withSecondOfMinute(59).withMillisOfSecond(1);
		if (counterId == 2) {
			// Counter 2 goes back 14 years when isLocal is 1 and 12 otherwise; counters other than 2
			// and 3 go back only one day.
			return dateTime.minusYears(isLocal == 1 ? 14 : 12);
		} else if (counterId == 3) {
			return dateTime.minusYears(2);
		} else {
			return dateTime.minusDays(1);
		}
	}

	/**
	 * Returns today at 23:59:59.001 in the default zone.
	 */
	public static DateTime getMaxDateTimeForID() {
		return new DateTime().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).withMillisOfSecond(1);
	}

	/**
	 * Returns the earliest allowed birth date for a youth passenger. For example, a limit of
	 * 2025-06-10 with a maximum youth age of 25 gives 2000-06-11 00:00.
	 */
	public static DateTime getMinDateForYouth(BookingParams bookingParams) {
		return new DateTime().withMillis(bookingParams.getLimitDate().getTime())
				.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
				.withMillisOfSecond(0).minusYears(bookingParams.getMaxYouthAge()).plusDays(1);
	}

	/**
	 * Lower bound paired with getMaxDateTimeForAge. The result starts at midnight of the limit day
	 * and has one day added back, so the age limit itself is excluded.
	 */
	public static DateTime getMinDateTimeForAge(int counterId, Date limitDate, int isLocal) {
		DateTime dateTime = new DateTime().withMillis(limitDate.getTime())
				.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
				.withMillisOfSecond(0);

		// counter types 2 and 5 have no lower date limit
		if (counterId == 2 || counterId == 5) {
			// Callers must handle null, which here means no lower bound.
			return null;
		} else if (counterId == 3) {
			return dateTime.minusYears(isLocal == 1 ? 14 : 12).plusDays(1);
		} else {
			return dateTime.minusYears(2).plusDays(1);
		}
	}

	/**
	 * favMinTime and favMaxTime are hours, while transfer waits are in minutes. Items are returned
	 * in input order, and each kept item's convenientIdForFilter is overwritten in place.
	 */
	public static List<FlightDataItem> getNormalizedCombinationsByDockingTime(List<FlightDataItem> data, long favMinTime, long favMaxTime) {

		// The full 0–24 hour window returns the same list unfiltered and leaves
		// convenientIdForFilter untouched.
		if(favMinTime == 0 && favMaxTime == 24) {
			return data;
		} else {
			List<FlightDataItem> normalizedList = new ArrayList<>();
			for (FlightDataItem item : data) {
				int minDuration = Integer.MAX_VALUE;
				for (CombinationIdPath combinationIdPath : item.combinations) {
					// Direct combinations (no transportations) pass only when the window starts at
					// 0. Combinations with transfers are always checked against the window.
					if(favMinTime == 0 || combinationIdPath.getCountOfTransportations() != 0) {

						boolean ok = true;
						if (combinationIdPath.getCountOfTransportations() != 0) {
							List<FilterTimeInfo> filterTimeInfos = combinationIdPath.filterTimeInfos;
							for (FilterTimeInfo filterTimeInfo : filterTimeInfos) {
								long waitingTimeMins = filterTimeInfo.durationOfTransfer;
								// A zero wait comes from an unparsable or missing wait time, or
								// from the first hop, and is not checked.
								if (waitingTimeMins == 0) continue;
								// Example: a 2–5 hour window allows 120–300 minutes, so a
								// 90-minute wait rejects the whole combination.
								if (	waitingTimeMins < (favMinTime * 60) ||
										waitingTimeMins > (favMaxTime * 60)) {
									ok = false;
								}
							}
						}

						// Among passing combinations, the one with the shortest first leg becomes
						// the item's convenient id, and ties keep the earlier one.
						if (ok) {
							int duration = combinationIdPath.getDurationOfFirstLeg();
							if (duration < minDuration) {
								minDuration = duration;
								item.convenientIdForFilter = combinationIdPath.id;
							}
							// The contains check keeps an item with several passing combinations
							// from being added more than once.
							if(!normalizedList.contains(item)) {
								normalizedList.add(item);
							}
						}
					}
				}
			}
			return normalizedList;
		}

	}

	/**
	 * fromTime and toTime are whole hours. Any value of 24 or more maps to 23:55 on the same day
	 * as time.
	 */
	public static boolean isTimeInRange(Date time, int fromTime, int toTime) {

		DateTime curDt = new DateTime().withMillis(time.getTime());
		DateTime startDt = new DateTime()
				.withYear(curDt.getYear())
				.withMonthOfYear(curDt.getMonthOfYear())
				.withDayOfMonth(curDt.getDayOfMonth())
				.withHourOfDay(fromTime >= 24 ? 23 : fromTime)
				.withMinuteOfHour(fromTime >= 24 ? 55 : 0)
				.withSecondOfMinute(0)
				.withMillisOfSecond(0);
		DateTime endDt = new DateTime()
				.withYear(curDt.getYear())
				.withMonthOfYear(curDt.getMonthOfYear())
				.withDayOfMonth(curDt.getDayOfMonth())
				.withHourOfDay(toTime < 24 ? toTime : 23)
				.withMinuteOfHour(toTime < 24 ? 0 : 55)
				.withSecondOfMinute(0)
				.withMillisOfSecond(0);
		// Both ends are exclusive. For example, with a 6–24 window, exactly 06:00 and 23:55 are
		// out, while 06:01 is in.
		return curDt.compareTo(startDt) > 0 && curDt.compareTo(endDt) < 0;
	}

	public static void normalizeCombinationForEachFlight(SearchFlightsStructure data) {
		List<Integer> ids;
		for (FlightDataItem flightDataItem : data.getItems()) {
			// Only ids from the first segment of the first leg start combinations, so legSegments
			// and its first leg must not be empty.
			ids = getAllPathIdsFromSegment(flightDataItem.legSegments.get(0).get(0));
			List<CombinationIdPath> combinations = new ArrayList<>();
			long minCombinationTime = Long.MAX_VALUE;
			for (Integer id : ids) {
				CombinationIdPath combinationIdPath = new CombinationIdPath();
				List<FilterTimeInfo> filterTimeInfos = new ArrayList<>();
				combinationIdPath.id = id;
				for (int i = 0; i < flightDataItem.legSegments.size(); i++) {
					List<Segment> segments = flightDataItem.legSegments.get(i);
					for (Segment segment : segments) {
						for (TimeDepArrStruct timeDepArrStruct : segment.timeDepArrStructs) {
							List<TimeDetails> timeDetailsList = timeDepArrStruct.timeDetailsList;
							for (TimeDetails timeDetails : timeDetailsList) {
								if (timeDetails.ids == id) {
									FilterTimeInfo filterTimeInfo = new FilterTimeInfo();
									// indexOf finds the first leg list equal to segments, which is
									// not necessarily the same one as index i.
									filterTimeInfo.legIndex = flightDataItem.legSegments.indexOf(segments);
									filterTimeInfo.segmentIndex = segments.indexOf(segment);
									filterTimeInfo.departureDate = timeDepArrStruct.departureDate;
									filterTimeInfo.arrivalDate = timeDepArrStruct.arrivalDate;
									filterTimeInfo.durationOfTransfer = parseTimeAndGetMinutes(timeDetails.waitTime);
									filterTimeInfo.durationOfFlight = parseTimeAndGetMinutes(timeDetails.duration);
									filterTimeInfo.durationOfTransferStr = timeDetails.durationText;
									// Only the last leg is marked as the return. A single-leg item
									// therefore has every hop marked isBack.
									filterTimeInfo.isBack = (i == flightDataItem.legSegments.size() - 1);
									filterTimeInfos.add(filterTimeInfo);
								}
							}
						}
						Airports airport = segment.airports;
						// Weight text that is missing or starts with "0" clears both weight and
						// unit. Because this runs once per id, later passes see the already
						// cleared values.
						if (airport.baggageWeight == null || airport.baggageWeight.startsWith("0")) {
							airport.baggageWeight = null;
							airport.baggageUnit = null;
						}
					}
				}
				combinationIdPath.filterTimeInfos = new ArrayList<>(filterTimeInfos);
				long combinationTime = combinationIdPath.getDurationOfAllTransportations();
				// The strict comparison keeps the first id when total transportation durations
				// tie.
				if (combinationTime < minCombinationTime) {
					minCombinationTime = combinationTime;
					flightDataItem.convenientIdForFilter = combinationIdPath.id;
				}
				combinations.add(combinationIdPath);
			}
			flightDataItem.combinations = new ArrayList<>(combinations);
		}
	}

	/**
	 * Reads the first four characters as HHmm. For example, "0230" gives 150. Null input, input
	 * shorter than four characters, or non-numeric input gives 0, and any characters after the
	 * fourth are ignored.
	 */
	public static int parseTimeAndGetMinutes(String time) {
		if (time == null || time.length() < 4) {
			return 0;
		}
		try {
			int hours = Integer.parseInt(time.substring(0, 2));
			int minutes = Integer.parseInt(time.substring(2, 4));
			return hours * 60 + minutes;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
