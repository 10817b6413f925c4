/*
 * Holds one segment's airports, terminals, cities and baggage allowance as Gson reads them from
 * JSON. Each field is bound to the key in its SerializedName, and arrive and departure to their
 * own field names.
 */
package valnevik.com.avia.model.flight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Airports implements Serializable
{
	@Expose
	@SerializedName("arrive_terminal")
	public String arriveTerminal;
	@Expose
    @SerializedName("arrive_city_eng")
	public String arriveCityEng;
	@Expose
	public String arrive;
	@Expose
	@SerializedName("arrive_code")
	public String arriveCode;
	@Expose
	@SerializedName("departure_code")
	public String departureCode;
	@Expose
    @SerializedName("arrive_city_rus")
	public String arriveCityRus;
	@Expose
	public String departure;
	@Expose
	@SerializedName("departure_terminal")
	public String departureTerminal;
	@Expose
    @SerializedName("departure_city_eng")
	public String departureCityEng;
	@Expose
    @SerializedName("departure_city_rus")
	public String departureCityRus;
    /**
     * A null weight, which is also the value when the key is absent, makes getLuggagesForSegments
     * skip this segment, so no baggage line is shown for it.
     */
    @Expose
    @SerializedName("baggage_weight")
    public String baggageWeight = null;
    @Expose
    @SerializedName("baggage_unit")
    public String baggageUnit = null;
}
