/*
 * Represents one flight offer parsed by Gson, with legs of Segments, airline and provider data,
 * price, and flags for cheapest, fastest, baggage and fare options. Getters read display values
 * from these legs. Airports and cities come from the first and last segments of leg 0, and
 * round-trip values come from the last leg. Time and duration getters pick the TimeDetails variant
 * whose ids equals convenientIdForFilter, so that field must be set before they are called. Most
 * getters assume legSegments is non-null and that each leg they read has at least one segment.
 */
package valnevik.com.avia.model.flight;

import valnevik.com.avia.model.search.CombinationIdPath;
import valnevik.com.avia.model.search.Segment;
import valnevik.com.avia.model.search.TimeDepArrStruct;
import valnevik.com.avia.model.search.TimeDetails;
import valnevik.com.avia.model.search.response.LoanOption;
import valnevik.com.avia.model.search.response.Promo;
import valnevik.com.avia.model.search.response.TopOfferInfo;
import valnevik.com.util.StringUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightDataItem implements Serializable {

    /**
     * Compared case-sensitively with providerType by isSkypicker and isAmadeus.
     */
    private static final String PROVIDER_SKYPICKER = "SkyPicker";
    private static final String PROVIDER_AMADEUS = "Amadeus";
    public static final String TURKISH_AIRLINES_CODE = "TK";

    @SerializedName("airline_v2")
    private Map<String, Airline> airlineInfo;
    @Expose
    @SerializedName("is_local")
    public int isLocal;
    @Expose
    @SerializedName("is_sng")
    public int isSng;
    @Expose
    @SerializedName("show_visa_form")
    public int showVisaForm;
    @Expose
    @SerializedName("airline")
    public String airline;
    @Expose
    @SerializedName("airline_logo")
    public Map<String, String> airlineLogos = new HashMap<>();
    @Expose
    @SerializedName("is_fastest")
    private boolean isFastest;
    @Expose
    @SerializedName("is_cheapest")
    private boolean isCheapest;
    @Expose
    @SerializedName("count_transfers")
    public int countTransfer;
    @Expose
    @SerializedName("provider_type")
    public String providerType;
    @Expose
    @SerializedName("price")
    public String price;
    /**
     * The outer list holds the legs, with index 0 outbound and the last index the return when
     * there is more than one leg. Each inner list holds that leg's segments in order.
     */
    @Expose
    @SerializedName("flight")
    public List<List<Segment>> legSegments;
    @SerializedName("baggage")
    public Baggage baggage;
    @SerializedName("promo")
    public Promo promo;
    /**
     * isPartner treats only the value 1 as true.
     */
    @Expose
    @SerializedName("is_valnevik_partner")
    private int isValnevikPartner;
    @SerializedName("has_increased_bonus_cash_back")
    public boolean hasIncreasedBonus;
    @SerializedName("discount")
    private Discount discount;
    public List<CombinationIdPath> combinations;

    /**
     * Серверное оповещение о том,
     * что все сегменты или часть сегментов имеют возможность
     * приобретения авиабилетов с включенным багажом
     */
    @Expose
    @SerializedName("has_potentially_fare_with_baggage")
    public boolean potentiallyHasBaggageFare;

    @Expose
    @SerializedName("is_non-refundable")
    public boolean isNonRefundable;

    @Expose
    @SerializedName("is_fare_families")
    public boolean isFareFamilies;

    @Expose
    @SerializedName("is_yth_basis")
    public boolean isYouth;

    @SerializedName("loan_options")
    public List<LoanOption> loanOptions;

    @SerializedName("top_offer_info")
    public TopOfferInfo topOfferInfo;

    /**
     * Chooses which TimeDetails variant, matched by its ids, the time and duration getters read.
     * When nothing matches, the string getters return "" and the date getters fall back to the
     * segment's first time entry.
     */
    public int convenientIdForFilter;

    /**
     * Последний сегмент первого перелета
     */
    private Segment getEndSegment() {
        // Returns the last segment of leg 0, so for legs [[A→B, B→C], [C→B, B→A]] it is B→C and
        // not the final return segment.
        List<Segment> segments = legSegments.get(0);
        return segments.get(segments.size() - 1);
    }

    /**
     * Конечная точка обратного перелета
     * Может быть NULL
     */
    private Segment getRoundtripEndSegment() {
        // A single leg means a one-way flight with no return segment. The round-trip time getters
        // use this result directly, so call them only when there are at least two legs.
        if (legSegments.size() == 1){
            return null;
        }
        List<Segment> startSegments = legSegments.get(legSegments.size() - 1);
        return startSegments.get(startSegments.size() - 1);
    }

    /**
     * Начальная точка обратного перелета
     * Может быть NULL
     */
    private Segment getRoundtripStartSegment() {
        if (legSegments.size() == 1){
            return null;
        }
        List<Segment> startSegments = legSegments.get(legSegments.size() - 1);
        return startSegments.get(0);
    }

    private Segment getSegmentStart() {
        return legSegments.get(0).get(0);
    }

    public List<String> getAirlineNames() {
        List<String> airlineNames = new ArrayList<>();
        // Names come out in the map's iteration order, one for each entry.
        for (Map.Entry<String, Airline> airlineEntry : airlineInfo.entrySet()) {
            airlineNames.add(airlineEntry.getValue().getName());
        }
        return airlineNames;
    }

    public String getAirportArrive() {
        return getEndSegment().airports.arrive;
    }

    public String getAirportArriveCode() {
        return getEndSegment().airports.arriveCode;
    }

    /**
     * Reads the departure of the last outbound segment, which is the final connection point. For
     * [A→B, B→C] this is B, while getAirportDeparture gives A.
     */
    public String getAirportDepart() {
        return getEndSegment().airports.departure;
    }

    public String getAirportDeparture() {
        return getSegmentStart().airports.departure;
    }

    public String getAirportDepartureCode() {
        return getSegmentStart().airports.departureCode;
    }

    public String getCityArrive() {
        return getEndSegment().airports.arriveCityRus;
    }

    public String getCityDeparture() {
        return getSegmentStart().airports.departureCityRus;
    }

    public Discount getDiscount() {
        return discount;
    }

    /**
     * Returns "" when no TimeDetails in the first segment has ids equal to convenientIdForFilter.
     */
    public String getFlightDuration() {
        return getSegmentStart().getDurationForConvenientID(this.convenientIdForFilter);
    }

    public String getFlightDurationStr() {
        return getSegmentStart().getDurationTextForConvenientID(this.convenientIdForFilter);
    }

    public String getFormattedPrice() {
        return StringUtil.splitAndReturnPrice(price);
    }

    /**
     * Adds one "weight unit" string, such as "20 kg", for each segment whose weight is set.
     * Segments without a weight add nothing, so the list can be shorter than getSegmentCount.
     */
    public List<String> getLuggagesForSegments() {
        List<String> luggages = new ArrayList<>();
        for (List<Segment> segments : legSegments) {
            for (Segment segment : segments) {
                Airports airports = segment.airports;
                if (airports.baggageWeight != null){
                    String type = String.format("%s %s", airports.baggageWeight, airports.baggageUnit);
                    luggages.add(type);
                }
            }
        }
        return luggages;
    }

    /**
     * Uses the last segment of the last leg, which is the arrival back at the origin.
     */
    public String getRoundTripArriveTimeStr() {
        return StringUtil.getTimeStrByDate(getRoundtripEndSegment()
                .getTimeDefaultArriveWithTimeID(this.convenientIdForFilter));
    }

    public String getRoundTripDepartureTimeStr() {
        return StringUtil.getTimeStrByDate(getRoundtripStartSegment().
                getTimeDefaultDepartureWithTimeID(this.convenientIdForFilter));
    }


    /**
     * Reads the duration text of only the first segment of the return leg.
     */
    public String getRoundtripDuration() {
        Segment roundtripSegment = getRoundtripStartSegment();
        return roundtripSegment.getDurationTextForConvenientID(this.convenientIdForFilter);
    }

    /**
     * Counts segments over all legs. For legs of 2 and 2 segments the result is 4.
     */
    public int getSegmentCount() {
        int segmentCount = 0;
        for (List<Segment> segments : legSegments) {
            segmentCount += segments.size();
        }
        return segmentCount;
    }

    public Date getTimeArrive() {
        Segment endSegment = getEndSegment();
        return endSegment.getTimeDefaultArriveWithTimeID(this.convenientIdForFilter);
    }

    public String getTimeArriveStr() {
        Segment endSegment = getEndSegment();
        Date date = endSegment.getTimeDefaultArriveWithTimeID(this.convenientIdForFilter);
        return StringUtil.getTimeStrByDate(date);
    }

    public String getTimeDepartureStr() {
        return StringUtil.getTimeStrByDate(
                getSegmentStart().getTimeDefaultDepartureWithTimeID(this.convenientIdForFilter)
                                          );
    }

    /**
     * Gives the last leg's segment count minus one. For a one-way flight the last leg is leg 0, so
     * this equals getTransferCountTo.
     */
    public int getTransferCountBack() {
        return legSegments.get(legSegments.size() - 1).size() - 1;
    }

    public int getTransferCountTo() {
        return legSegments.get(0).size() - 1;
    }

    /**
     * Returns on the first TimeDetails, in any leg, segment or time variant, whose operating
     * airline matches while ignoring case. For example, "tk" matches TURKISH_AIRLINES_CODE.
     */
    public boolean hasAirline(String airlineCode) {
        for (List<Segment> segments : legSegments) {
            for (Segment segment : segments) {
                for (TimeDepArrStruct timeDepArrStruct : segment.timeDepArrStructs) {
                    for (TimeDetails timeDetails : timeDepArrStruct.timeDetailsList) {
                        if (timeDetails.operatingAirline.equalsIgnoreCase(airlineCode)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean hasLuggageInAllSegments() {
        return !hasNotLuggage();
    }

    /**
     * True when any segment offers more than one departure/arrival time option.
     */
    public boolean hasMoreTime() {
        for (List<Segment> segments : legSegments) {
            for (Segment segment : segments) {
                if (segment.timeDepArrStructs.size() > 1) return true;
            }
        }
        return false;
    }

    /**
     * There is no baggage when the object is missing or its value is 0. hasLuggageInAllSegments is
     * just the negation of this and does not check each segment.
     */
    public boolean hasNotLuggage() {
        return baggage == null || baggage.getValue() == 0;
    }

    public boolean hasTariff() {
        return isYouth
                || isNonRefundable
                || isSkypicker()
                || hasNotLuggage()
                || hasLuggageInAllSegments()
                || potentiallyHasBaggageFare
                || hasIncreasedBonus
                || isFareFamilies;
    }

    /**
     * A null providerType gives false and does not throw.
     */
    public boolean isAmadeus() {
        return providerType != null
                &&
               providerType.equals(PROVIDER_AMADEUS);
    }

    /**
     * An offer counts as best only when the server marked it both cheapest and fastest.
     */
    public boolean isBest() {
        return isCheapest && isFastest;
    }

    public boolean isCheapest() {
        return isCheapest;
    }

    public boolean isFastest() {
        return isFastest;
    }

    public boolean isPartner() {
        return isValnevikPartner == 1;
    }

    public boolean isSkypicker() {
        return providerType != null
                &&
               providerType.equals(PROVIDER_SKYPICKER);
    }

    @Override
    public String toString() {
        // Includes only the two ranking flags.
        return "FlightDataItem{" + "isCheapest="
               + isCheapest
               + ", isFastest="
               + isFastest
               + '}';
    }
}
