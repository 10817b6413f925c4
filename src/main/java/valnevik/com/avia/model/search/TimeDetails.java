/*
 * Holds one time variant of a segment as read by Gson: stop city and airport, flight number,
 * operating airline, plane type, formatted duration and wait texts, and stop times as Joda
 * DateTime. Segment compares ids with a requested id to choose whose texts and dates to show.
 */
package valnevik.com.avia.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Данные о времени перелета и времени прилета,
 * аэропорт прибытия, аэропорт отправления,
 * время ожидания
 *
 */
public class TimeDetails implements Serializable
{
	@Expose
	@SerializedName("stop_city_ren")
	public String stopCityEn;

	@Expose
	@SerializedName("stop_city_rus")
	public String stopCityRu;

	/**
	 * This is the value the Segment lookups compare with convenientIdForFilter or currentPathID.
	 */
	@Expose
	public int ids;

	@Expose
	@SerializedName("flight_number")
	public int flightNumber;

	@Expose
	public int quantity = 0;

	@Expose
	@SerializedName("operating_airline")
	public String operatingAirline;

	@Expose
	@SerializedName("stop_location")
	public String stopLocation;

	@Expose
	@SerializedName("duration_text")
	public String durationText;

	@Expose
	public String duration;
	public int durationInMinutes;

	@Expose
	@SerializedName("plain_type")
	public String planeType;
	@Expose
	@SerializedName("wait_time_text")
	public String waitTimeText;

	@Expose
	@SerializedName("wait_time_mobile")
	public String waitTime;
	@Expose
	@SerializedName("time_arrive_city_rus")
	public String timeArriveCityRus;
	@Expose
	@SerializedName("stop_airport")
	public String stopAirport;
	@Expose
	@SerializedName("time_departure")
	public String timeDeparture;
	@Expose
	@SerializedName("time_departure_city_rus")
	public String timeDepartureCityRus;
	@Expose
	@SerializedName("time_arrive")
	public String timeArrive;
	@Expose
	@SerializedName("stop_depart_date_time")
	public DateTime stopDepartDateTime;

	@Expose
	@SerializedName("stop_arrival_date_time")
	public DateTime stopArrivalDateTime;
}
