/*
 * Holds the filter state for a list of flight results: the bounds and option lists found in the
 * data, the user's current choices, and the filtered output. initialFilterParams scans the results
 * once. It fills the price bounds, the travel and docking duration bounds, the airline,
 * docking-city and airport option lists, and the availability flags, and sets each current bound
 * equal to its initial bound. UI code then changes choices through the checkbox and range methods,
 * which take small integer type codes, and calls applyFilter. applyFilter runs a fixed chain of
 * passes, each narrowing mFinalResults, and ignores any pass that matches nothing. The state
 * travels through a Parcel, except the stop-type selection, the scratch list and the search
 * params.
 */
package valnevik.com.avia.model.search;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import valnevik.com.avia.model.flight.FlightDataItem;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.util.SortUtil;
import valnevik.com.util.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AviaFilterParams implements Parcelable {

    /**
     * Current price bounds held as integer text; filterByPrice parses them, and an empty value
     * makes that pass skip.
     */
    private String mMinPrice;
    private String mMaxPrice;
    /**
     * Price bounds found in the data; filterByPrice is skipped while the current bounds still
     * equal these.
     */
    private String mInitialMinPrice;
    private String mInitialMaxPrice;
    /**
     * Current travel-duration bounds in whole hours, on the same scale as the hours parsed from
     * each item's duration text.
     */
    private int mMinDuration;
    private int mMaxDuration;
    /**
     * Travel-duration bounds found in the data; they also supply the slider defaults and the tick
     * count.
     */
    private int mInitialMinDuration;
    private int mInitialMaxDuration;

    /**
     * Options found in the data, in HashSet iteration order; select-all copies names from these
     * lists.
     */
    private List<String> mAirlinesList;
    private List<String> mDockCitiesList;
    private List<String> mDepartureAirportsList;
    private List<String> mArrivalAirportsList;

    /**
     * The user's ticked options; an empty list means the matching pass is skipped, not that every
     * item is excluded.
     */
    private List<String> mFilteredAirlinesList;
    private List<String> mFilteredDockCitiesList;
    private List<String> mFilteredDepartureAirportsList;
    private List<String> mFilteredArrivalAirportsList;

    /**
     * Selected stop-type tags read by filterByStopType; it starts as a single STOP_TYPE_ALL.
     */
    private List<String> mStopTypes;
    /**
     * True when at least one result has that property; set only by initAdditionValues, and only
     * ever to true.
     */
    private boolean mHasYouth;
    private boolean mHasNonRefundable;
    private boolean mHasNotLuggage;
    private boolean mHasLowcost;

    /**
     * Hour bounds within MIN_TIME_VALUE..MAX_TIME_VALUE; leaving the full 0..24 range turns the
     * matching time pass off.
     */
    private int mMinDepartureTime;
    private int mMinArrivalTime;
    private int mMaxDepartureTime;
    private int mMaxArrivalTime;

    /**
     * Docking duration bounds in hours; the pass runs only when the current pair differs from the
     * initial pair.
     */
    private long mMinDockingDuration;
    private long mMaxDockingDuration;
    private long mInitialMinDockingDuration;
    private long mInitialMaxDockingDuration;

    /**
     * mInitialData is the unfiltered source, mFilteredResults is per-pass scratch that is emptied
     * after each accepted pass, and mFinalResults is the current output.
     */
    private List<FlightDataItem> mInitialData;
    private List<FlightDataItem> mFilteredResults;
    private List<FlightDataItem> mFinalResults;

    /**
     * Kept only for callers; it is not written to the Parcel.
     */
    private AviaSearchParams mAviaSearchParams;

    /**
     * Set by changeStopType and parceled, but filterByStopType reads mStopTypes instead.
     */
    private String mStopType;
    /**
     * Additional-option switches; filterByAdditionalParam keeps an item that satisfies any enabled
     * one.
     */
    private boolean mYouthOnly;
    private boolean mRefundableOnly;
    private boolean mLuggageOnly;
    private boolean mLowcostOnly;

    /**
     * Names of the passes that got past their early return in the last applyFilter, in run order,
     * recorded even when a pass matched nothing.
     */
    private List<String> mAppliedFilters;

    /**
     * Pass names written into mAppliedFilters.
     */
    private static final String FILTER_PRICE = "price";
    private static final String FILTER_FLIGHT_DURATION = "flight_duration";
    private static final String FILTER_AIRLINES_LIST = "airlines_list";
    private static final String FILTER_DOCK_CITIES = "dock_cities";
    private static final String FILTER_DEPARTURE_TIME = "departure_time";
    private static final String FILTER_ARRIVAL_TIME = "arrival_time";
    private static final String FILTER_DEPARTURE_AIRPORTS = "departure_airports";
    private static final String FILTER_ARRIVAL_AIRPORTS = "arrival_airports";
    private static final String FILTER_DOCKING_DURATION = "docking_duration";
    private static final String FILTER_ADDITIONAL_PARAMS = "additional_params";
    private static final String FILTER_STOP_TYPE = "stop_type";

    /**
     * Checkbox tag values matched by setAdditionalParam and isFilterApplied.
     */
    private static final String YOUTH_ONLY = "youth_only";
    private static final String REFUNDABLE_ONLY = "refundable_only";
    private static final String LUGGAGE_ONLY = "luggage_only";
    private static final String LOWCOST_ONLY = "lowcost_only";


    /**
     * Stop-type tags; STOP_TYPE_ALL makes filterByStopType keep every item in its original order.
     */
    public static final String STOP_TYPE_ALL = "stop_all";
    public static final String STOP_TYPE_DIRECT = "direct";
    public static final String STOP_TYPE_ONE_STOP = "one_stop";
    public static final String STOP_TYPE_TWO_MORE = "two_or_more";

    /**
     * 25 ticks cover the hours 0 through 24 inclusive.
     */
    private static final int TIME_TICK_COUNT = 25;
    private static final int DURATION_TICK_COUNT = 44;

    /**
     * Range kinds for the slider helpers; they are separate from the integer type codes 0, 1, 4
     * and 5 that other methods take.
     */
    public static final int RANGE_TIME = 0;
    public static final int RANGE_DURATION = 1;

    public static final int MIN_TIME_VALUE = 0;
    public static final int MAX_TIME_VALUE = 24;

    /**
     * Starts with the default choices; initValues() copies the still-null initial prices and zero
     * docking bounds, so the prices stay null until the static init helpers fill them.
     */
    public AviaFilterParams() {
        initValues();
        mAppliedFilters = new ArrayList<>();
    }

    /**
     * Collects matches grouped by the order of mStopTypes, so the list can be reordered: with
     * direct then one_stop and items A (0 transfers), B (1) and C (0), the output is A, C, B. The
     * contains check stops an item from being added twice when several types match it. There is no
     * early return, so FILTER_STOP_TYPE is always recorded, and an empty mStopTypes collects
     * nothing, which leaves the input unchanged.
     */
    private void filterByStopType() {
        for (String stopType : mStopTypes) {
            for (FlightDataItem item : mFinalResults) {
                if (mFilteredResults.contains(item)) continue;
                switch (stopType) {
                    case STOP_TYPE_ALL:
                        mFilteredResults.add(item);
                        break;
                    case STOP_TYPE_DIRECT:
                        if (item.countTransfer == 0) {
                            mFilteredResults.add(item);
                        }

                        break;
                    case STOP_TYPE_ONE_STOP:
                        if (item.countTransfer == 1) {
                            mFilteredResults.add(item);
                        }

                        break;
                    case STOP_TYPE_TWO_MORE:
                        if (item.countTransfer >= 2) {
                            mFilteredResults.add(item);
                        }

                        break;

                }
            }
        }

        mAppliedFilters.add(FILTER_STOP_TYPE);
        saveFilteredDataIfNeeded();
    }

    private void filterByTravelDuration() {
        // Bounds equal to the data bounds mean the slider was not moved, so the pass is skipped.
        if ((mMinDuration == mInitialMinDuration) && (mMaxDuration == mInitialMaxDuration)) {
            return;
        }

        for (FlightDataItem item : mFinalResults) {
            String durationItem = item.getFlightDurationStr();
            // Keeps the text before the first "ч" and parses it as hours, ignoring anything after
            // it; Integer.parseInt throws NumberFormatException if that prefix is not a plain
            // integer.
            durationItem = durationItem.split("ч")[0];
            int travelDuration = Integer.parseInt(durationItem);
            // Both bounds are inclusive: with min 3 and max 7, durations 3 and 7 pass and 8 does
            // not.
            if ((travelDuration >= mMinDuration) && (travelDuration <= mMaxDuration)) {
                mFilteredResults.add(item);
            }
        }

        mAppliedFilters.add(FILTER_FLIGHT_DURATION);
        saveFilteredDataIfNeeded();
    }

    private void filterByPrice() {
        // Runs only when a bound differs from its initial value and both bounds are non-empty; the
        // bounds are inclusive and are parsed again for each item.
        if (!(mMinPrice.equals(mInitialMinPrice) && mMaxPrice.equals(mInitialMaxPrice))) {
            if (!TextUtils.isEmpty(mMinPrice) && !TextUtils.isEmpty(mMaxPrice)) {
                for (FlightDataItem item : mFinalResults) {
                    int flightPrice = Integer.parseInt(item.price);
                    if ((flightPrice >= Integer.parseInt(mMinPrice)) &&
                            (flightPrice <= Integer.parseInt(mMaxPrice))) {

                        mFilteredResults.add(item);
                    }
                }

                // Recorded only when the price pass actually ran.
                mAppliedFilters.add(FILTER_PRICE);
                saveFilteredDataIfNeeded();
            }
        }
    }

    private void filterByAirlinesList() {
        // No airline ticked means the pass is off.
        if (mFilteredAirlinesList.isEmpty()) {
            return;
        }

        for (FlightDataItem item : mFinalResults) {
            List<String> itemAirlines = item.getAirlineNames();
            // An item matches if any one of its airlines is selected; the break keeps it from
            // being added once per matching airline.
            for (String airline : itemAirlines) {
                if (mFilteredAirlinesList.contains(airline)) {
                    mFilteredResults.add(item);
                    break;
                }
            }
        }

        mAppliedFilters.add(FILTER_AIRLINES_LIST);
        saveFilteredDataIfNeeded();
    }

    private void filterByDockCities() {
        if (mFilteredDockCitiesList.isEmpty()) {
            return;
        }

        for (FlightDataItem itemFlightData : mFinalResults) {
            // Items without transfers have no docking city, so they never match this pass.
            if (itemFlightData.countTransfer > 0) {
                // Only the first leg is inspected, and the arrival city of every segment but the
                // last counts as a docking city: with segments X to Y and Y to Z, only Y counts.
                // initDockCityValues uses the same rule, so the offered options and this check
                // agree.
                List<Segment> listSegment = itemFlightData.legSegments.get(0);
                for (int i = 0; i < listSegment.size(); i++) {
                    if ((i != listSegment.size() - 1) &&
                            (mFilteredDockCitiesList.contains(listSegment.get(i).airports.arriveCityRus))) {
                        mFilteredResults.add(itemFlightData);
                        break;
                    }
                }
            }
        }

        mAppliedFilters.add(FILTER_DOCK_CITIES);
        saveFilteredDataIfNeeded();
    }

    private void filterByDepartureAirportList() {
        if (mFilteredDepartureAirportsList.isEmpty()) {
            return;
        }

        for (FlightDataItem itemFlightData : mFinalResults) {
            // Matches the item's departure airport text exactly as initAirportValues collected it
            // into the option list.
            if (mFilteredDepartureAirportsList.contains(itemFlightData.getAirportDepart())) {
                mFilteredResults.add(itemFlightData);
            }
        }

        mAppliedFilters.add(FILTER_DEPARTURE_AIRPORTS);
        saveFilteredDataIfNeeded();
    }

    private void filterByArrivalAirportList() {
        if (mFilteredArrivalAirportsList.isEmpty()) {
            return;
        }

        for (FlightDataItem itemFlightData : mFinalResults) {
            if (mFilteredArrivalAirportsList.contains(itemFlightData.getAirportArrive())) {
                mFilteredResults.add(itemFlightData);
            }
        }

        mAppliedFilters.add(FILTER_ARRIVAL_AIRPORTS);
        saveFilteredDataIfNeeded();
    }

    private void filterByAdditionalParam() {
        // Always runs and always records FILTER_ADDITIONAL_PARAMS. An item is kept if it meets any
        // enabled option; with none enabled nothing is collected, so the input passes through
        // unchanged.
        for (FlightDataItem item : mFinalResults) {
            if (mYouthOnly && item.isYouth) {
                if (!mFilteredResults.contains(item)) {
                    mFilteredResults.add(item);
                }
            }

            // Refundable-only keeps items not flagged non-refundable, and luggage-only keeps items
            // whose hasNotLuggage() is false.
            if (mRefundableOnly && !item.isNonRefundable) {
                if (!mFilteredResults.contains(item)) {
                    mFilteredResults.add(item);
                }
            }

            if (mLuggageOnly && !item.hasNotLuggage()) {
                if (!mFilteredResults.contains(item)) {
                    mFilteredResults.add(item);
                }
            }

            if (mLowcostOnly && item.isSkypicker()) {
                if (!mFilteredResults.contains(item)) {
                    mFilteredResults.add(item);
                }
            }
        }

        mAppliedFilters.add(FILTER_ADDITIONAL_PARAMS);
        saveFilteredDataIfNeeded();
    }

    private void filterByDepartureDate() {
        // The full day range means the departure pass is off.
        if ((mMinDepartureTime == MIN_TIME_VALUE) && (mMaxDepartureTime == MAX_TIME_VALUE)) {
            return;
        }

        for (FlightDataItem itemFlightData : mFinalResults) {
            List<CombinationIdPath> combinations = itemFlightData.combinations;
            for (CombinationIdPath combination : combinations) {
                // Only the first time info of each combination is checked, and a null entry skips
                // that combination.
                FilterTimeInfo timeInfo = combination.filterTimeInfos.get(0);
                if (timeInfo != null) {
                    boolean isTimeInRange = SortUtil.isTimeInRange(timeInfo.departureDate, mMinDepartureTime, mMaxDepartureTime);
                    if (isTimeInRange) {
                        // Records the matching combination on the item object itself.
                        // mFinalResults holds the same objects as mInitialData, so the id persists
                        // between runs. The first matching combination, in forward order, wins.
                        itemFlightData.convenientIdForFilter = combination.id;
                        mFilteredResults.add(itemFlightData);
                        break;
                    }
                }
            }
        }

        mAppliedFilters.add(FILTER_DEPARTURE_TIME);
        saveFilteredDataIfNeeded();
    }

    private void filterByArrivalDate() {
        if ((mMinArrivalTime == MIN_TIME_VALUE) && (mMaxArrivalTime == MAX_TIME_VALUE)) {
            return;
        }

        for (FlightDataItem itemFlightData : mFinalResults) {
            List<CombinationIdPath> combinations = itemFlightData.combinations;
            // Scans combinations from last to first, so the last matching one is recorded.
            // applyFilter runs this pass before filterByDepartureDate, so a departure match later
            // overwrites convenientIdForFilter.
            for (int i = combinations.size() - 1; i >= 0; i--) {
                FilterTimeInfo timeInfo = combinations.get(i).filterTimeInfos.get(0);
                if (timeInfo != null) {
                    boolean isTimeInRange = SortUtil.isTimeInRange(timeInfo.arrivalDate, mMinArrivalTime, mMaxArrivalTime);
                    if (isTimeInRange) {
                        itemFlightData.convenientIdForFilter = combinations.get(i).id;
                        mFilteredResults.add(itemFlightData);
                        break;
                    }
                }
            }
        }

        mAppliedFilters.add(FILTER_ARRIVAL_TIME);
        saveFilteredDataIfNeeded();
    }

    private void filterByDockingDuration() {
        if ((mMinDockingDuration == mInitialMinDockingDuration) && (mMaxDockingDuration == mInitialMaxDockingDuration)) {
            return;
        }

        // SortUtil builds the whole result list, which replaces mFilteredResults instead of being
        // added to it.
        mFilteredResults = SortUtil.getNormalizedCombinationsByDockingTime(mFinalResults,
                mMinDockingDuration, mMaxDockingDuration);
        mAppliedFilters.add(FILTER_DOCKING_DURATION);
        saveFilteredDataIfNeeded();
    }

    /**
     * Restarts from a fresh copy of mInitialData on every call, so earlier runs do not compound.
     * The passes combine with AND, each narrowing the previous output, except that a pass matching
     * nothing is ignored. The copy is shallow, so convenientIdForFilter values set by the time
     * passes stay on the source items.
     */
    public void applyFilter() {
        mFilteredResults = new ArrayList<>();
        mFinalResults = new ArrayList<>(mInitialData);
        mAppliedFilters.clear();

        // Order matters: the stop-type pass runs first and may reorder items, and the arrival pass
        // runs before the departure pass, so a departure match sets convenientIdForFilter last.
        filterByStopType();
        filterByArrivalDate();
        filterByDepartureDate();
        filterByDockingDuration();
        filterByTravelDuration();
        filterByAirlinesList();
        filterByAdditionalParam();
        filterByPrice();
        filterByDockCities();
        filterByArrivalAirportList();
        filterByDepartureAirportList();
    }

    // An empty filter result leaves the previous results in place.
    private void saveFilteredDataIfNeeded() {
        if (!mFilteredResults.isEmpty()) {
            // The output gets its own copy before the scratch list is cleared, so the next pass
            // can fill mFilteredResults without touching mFinalResults.
            mFinalResults = new ArrayList<>(mFilteredResults);
            mFilteredResults.clear();
        }
    }

    /**
     * Finds the price bounds and sets both the current and the initial values to them, so
     * filterByPrice stays off until the user moves a bound. Example: prices "120", "80" and "300"
     * give 80 and 300. An empty list leaves the sentinels, giving a min of "2147483647" and a max
     * of "-2147483648".
     */
    private static void initValues(AviaFilterParams params, List<FlightDataItem> result) {
        int minPrice = Integer.MAX_VALUE;
        int maxPrice = Integer.MIN_VALUE;

        for (FlightDataItem item : result) {
            String stringPrice = item.price;
            int price = Integer.valueOf(stringPrice);

            if (price < minPrice) {
                minPrice = price;
            }
            if (price > maxPrice) {
                maxPrice = price;
            }
        }

        params.setMinPrice(String.valueOf(minPrice));
        params.setMaxPrice(String.valueOf(maxPrice));
        params.setInitialMinPrice(String.valueOf(minPrice));
        params.setInitialMaxPrice(String.valueOf(maxPrice));
    }

    /**
     * Finds the range of transfer durations in hours across every combination with at least one
     * transfer. If none is found, min stays Integer.MAX_VALUE and max stays Integer.MIN_VALUE. It
     * is called from initDurationValues, not directly from initFilterValues.
     */
    private static void initDockingDurationValues(AviaFilterParams params, List<FlightDataItem> result) {
        long minDockingDurationValue = Integer.MAX_VALUE;
        long maxDockingDurationValue = Integer.MIN_VALUE;

        for (FlightDataItem item : result) {
            List<CombinationIdPath> combinations = item.combinations;
            for (CombinationIdPath combination : combinations) {
                if (combination.getCountOfTransportations() == 0) {
                    continue;
                }

                List<FilterTimeInfo> timeInfos = combination.filterTimeInfos;
                for (FilterTimeInfo dockingDurationItem : timeInfos) {
                    // Zero-hour entries are skipped, so they never become the lower bound.
                    if (dockingDurationItem.getTransferDurationInHour() == 0) {
                        continue;
                    }

                    if (dockingDurationItem.getTransferDurationInHour() > maxDockingDurationValue) {
                        maxDockingDurationValue = dockingDurationItem.getTransferDurationInHour();
                    }
                    if (dockingDurationItem.getTransferDurationInHour() < minDockingDurationValue) {
                        minDockingDurationValue = dockingDurationItem.getTransferDurationInHour();
                    }
                }
            }
        }

        params.setMinDockingDuration(minDockingDurationValue);
        params.setMaxDockingDuration(maxDockingDurationValue);
        params.setInitialMinDockingDuration(minDockingDurationValue);
        params.setInitialMaxDockingDuration(maxDockingDurationValue);

    }

    /**
     * Uses the same hour parsing as filterByTravelDuration, so the bounds and the filter compare
     * the same numbers. It sets current and initial values together, then fills the docking
     * bounds.
     */
    private static void initDurationValues(AviaFilterParams params, List<FlightDataItem> result) {
        int minDurationValue = Integer.MAX_VALUE;
        int maxDurationValue = Integer.MIN_VALUE;
        for (FlightDataItem item : result) {
            String durationItem = item.getFlightDurationStr();
            durationItem = durationItem.split("ч")[0];
            int currentDuration = Integer.parseInt(durationItem);
            if (currentDuration < minDurationValue) {
                minDurationValue = currentDuration;
            }
            if (currentDuration > maxDurationValue) {
                maxDurationValue = currentDuration;
            }
        }

        params.setMinDuration(minDurationValue);
        params.setMaxDuration(maxDurationValue);
        params.setInitialMinDuration(minDurationValue);
        params.setInitialMaxDuration(maxDurationValue);

        initDockingDurationValues(params, result);

    }

    /**
     * Distinct airline names across all items; the HashSet drops duplicates and leaves the order
     * unspecified.
     */
    private static void initAirlineValues(AviaFilterParams params, List<FlightDataItem> result) {
        Set<String> airlineNames = new HashSet<>();
        for (FlightDataItem item : result) {
            airlineNames.addAll(item.getAirlineNames());
        }
        List<String> list = new ArrayList<>(airlineNames);
        params.setAirlinesList(list);
    }

    /**
     * Distinct docking cities, found with the same first-leg, all-but-last-segment rule as
     * filterByDockCities.
     */
    private static void initDockCityValues(AviaFilterParams params, List<FlightDataItem> result) {
        Set<String> dockCities = new HashSet<>();
        for (FlightDataItem itemFlightData : result) {
            if ((itemFlightData.countTransfer > 0)) {
                List<Segment> listSegment = itemFlightData.legSegments.get(0);
                for (int i = 0; i < listSegment.size(); i++) {
                    if (i != listSegment.size() - 1) {
                        dockCities.add(listSegment.get(i).airports.arriveCityRus);
                    }
                }
            }
        }
        List<String> list = new ArrayList<>(dockCities);
        params.setDockCitiesList(list);
    }

    /**
     * A flag turns on when any item has that property; nothing here sets a flag back to false.
     */
    private static void initAdditionValues(AviaFilterParams params, List<FlightDataItem> result) {
        for (FlightDataItem item : result) {
            if (item.isSkypicker()) {
                params.setHasLowcost(true);
            }

            if (item.hasNotLuggage()) {
                params.setHasNotLuggage(true);
            }

            if (item.isNonRefundable) {
                params.setHasNonRefundable(true);
            }

            if (item.isYouth) {
                params.setHasYouth(true);
            }
        }
    }

    /**
     * Distinct departure and arrival airports across all items, each kept in its own option list.
     */
    private static void initAirportValues(AviaFilterParams params, List<FlightDataItem> result) {
        Set<String> departureAirports = new HashSet<>();
        Set<String> arrivalAirports = new HashSet<>();
        for (FlightDataItem itemFlightData : result) {
            departureAirports.add(itemFlightData.getAirportDepart());
            arrivalAirports.add(itemFlightData.getAirportArrive());
        }
        List<String> list = new ArrayList<>(departureAirports);
        params.setDepartureAirportsList(list);

        list = new ArrayList<>(arrivalAirports);
        params.setArrivalAirportsList(list);
    }

    /**
     * Each helper writes its own fields, so their order here has no effect on the result.
     */
    private static void initFilterValues(AviaFilterParams params, List<FlightDataItem> result) {
        initValues(params, result);
        initDurationValues(params, result);
        initAirlineValues(params, result);
        initAdditionValues(params, result);
        initDockCityValues(params, result);
        initAirportValues(params, result);

    }

    /**
     * Returns null for null input, after building an instance that is then dropped. setInitialData
     * makes mFinalResults the same list object as result until applyFilter makes a copy.
     */
    public static AviaFilterParams initialFilterParams(List<FlightDataItem> result) {
        AviaFilterParams params = new AviaFilterParams();
        if (result == null) {
            return null;
        }
        params.setInitialData(result);

        initFilterValues(params, result);

        return params;
    }

    /**
     * Source-only marker annotations with empty bodies; they label which tags or codes a parameter
     * takes but check nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StopType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RangeType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TarffType {
    }


    /**
     * Type codes: 0 sets departure hours, 1 arrival hours, 5 travel duration and 4 docking
     * duration; any other code is ignored. These codes are not RANGE_TIME and RANGE_DURATION.
     */
    public void setTimeRangeForType(int tariffType, int minValue, int maxValue) {
        switch (tariffType) {
            case 0:
                mMinDepartureTime = minValue;
                mMaxDepartureTime = maxValue;
                break;
            case 1:
                mMinArrivalTime = minValue;
                mMaxArrivalTime = maxValue;
                break;
            case 5:
                mMinDuration = minValue;
                mMaxDuration = maxValue;
                break;
            case 4:
                mMinDockingDuration = minValue;
                mMaxDockingDuration = maxValue;
                break;
        }
    }

    /**
     * Updates only mStopType; stop-type choices used for filtering go through
     * updateCheckboxItemByType.
     */
    public void changeStopType(@StopType String stopType) {
        mStopType = stopType;
    }

    /**
     * Code 0 looks the tag up among the additional options, 5 checks the stop-type list and 3
     * checks the selected airlines; an unknown tag or any other code returns false.
     */
    public boolean isFilterApplied(String type, int tariffType) {
        if (tariffType == 0) {
            switch (type) {
                case LOWCOST_ONLY:
                    return mLowcostOnly;
                case LUGGAGE_ONLY:
                    return mLuggageOnly;
                case REFUNDABLE_ONLY:
                    return mRefundableOnly;
                case YOUTH_ONLY:
                    return mYouthOnly;
            }
        } else if (tariffType == 5) {
            List<String> stopTypeList = mStopTypes;
            return stopTypeList.contains(type);
        } else if (tariffType == 3) {
            List<String> airlineList = mFilteredAirlinesList;
            return airlineList.contains(type);
        }

        return false;
    }

    public AviaSearchParams getAviaSearchParams() {
        return mAviaSearchParams;
    }

    /**
     * Checkbox types: 3 airlines, 4 dock cities, 1 departure airports, 2 arrival airports, 5 stop
     * types, 0 additional options. Checking "all" appends the whole option list; only the airline
     * selection is cleared first.
     * The filters only use contains, so repeated names do not change results.
     */
    public void updateAllCheckboxes(CheckBoxFilterItem checkBoxItem, boolean isChecked) {
        switch (checkBoxItem.getCheckboxType()) {
            case 3:
                List<String> airlineList = mFilteredAirlinesList;
                if (isChecked) {
                    airlineList.clear();
                    airlineList.addAll(mAirlinesList);
                } else {
                    airlineList.clear();
                }

                break;
            case 4:
                if (isChecked) {
                    mFilteredDockCitiesList.addAll(mDockCitiesList);
                } else {
                    mFilteredDockCitiesList.clear();
                }

                break;
            case 1:
                if (isChecked) {
                    mFilteredDepartureAirportsList.addAll(mDepartureAirportsList);
                } else {
                    mFilteredDepartureAirportsList.clear();
                }

                break;
            case 2:
                if (isChecked) {
                    mFilteredArrivalAirportsList.addAll(mArrivalAirportsList);
                } else {
                    mFilteredArrivalAirportsList.clear();
                }

                break;
            case 5:
                if (isChecked) {
                    // Other selected types stay in the list, but with STOP_TYPE_ALL present
                    // filterByStopType keeps every item anyway.
                    mStopTypes.add(STOP_TYPE_ALL);
                } else {
                    // Leaves mStopTypes empty, so filterByStopType collects nothing and the input
                    // passes through unchanged.
                    mStopTypes.clear();
                }
                break;
            case 0:
                setAdditionalParam(checkBoxItem.getTag(), isChecked);
                break;
        }
    }

    /**
     * Unknown tags change nothing.
     */
    private void setAdditionalParam(String type, boolean isChecked) {
        switch (type) {
            case YOUTH_ONLY:
                mYouthOnly = isChecked;
                break;
            case LUGGAGE_ONLY:
                mLuggageOnly = isChecked;
                break;
            case REFUNDABLE_ONLY:
                mRefundableOnly = isChecked;
                break;
            case LOWCOST_ONLY:
                mLowcostOnly = isChecked;
                break;
        }
    }

    /**
     * List types use the checkbox label, while stop types and additional options use its tag.
     */
    public void updateCheckboxItemByType(CheckBoxFilterItem checkBoxItem, boolean isChecked) {
        String checkboxName = checkBoxItem.getLabel();
        switch (checkBoxItem.getCheckboxType()) {
            case 3:
                List<String> airlineList = mFilteredAirlinesList;
                if (isChecked) {
                    airlineList.add(checkboxName);
                } else {
                    airlineList.remove(checkboxName);
                }
                break;
            case 4:
                if (isChecked) {
                    mFilteredDockCitiesList.add(checkboxName);
                } else {
                    mFilteredDockCitiesList.remove(checkboxName);
                }

                break;
            case 1:
                if (isChecked) {
                    mFilteredDepartureAirportsList.add(checkboxName);
                } else {
                    mFilteredDepartureAirportsList.remove(checkboxName);
                }

                break;
            case 2:
                if (isChecked) {
                    mFilteredArrivalAirportsList.add(checkboxName);
                } else {
                    mFilteredArrivalAirportsList.remove(checkboxName);
                }

                break;
            case 5:
                if (isChecked) {
                    // Picking a specific type drops "all" so the chosen types actually narrow the
                    // list; picking "all" itself leaves other types in place.
                    if (!checkBoxItem.getTag().equals(STOP_TYPE_ALL)) {
                        mStopTypes.remove(STOP_TYPE_ALL);
                    }
                    mStopTypes.add(checkBoxItem.getTag());
                } else {
                    mStopTypes.remove(checkBoxItem.getTag());
                    // Keeps the list from ending up empty: unticking direct from a list holding
                    // only direct gives an empty list, then a single STOP_TYPE_ALL.
                    if (mStopTypes.isEmpty()) {
                        mStopTypes.add(STOP_TYPE_ALL);
                    }
                }
                break;
            case 0:
                setAdditionalParam(checkBoxItem.getTag(), isChecked);
                break;

        }
    }

    /**
     * Resets the user's choices: full day for both time ranges, options off, new empty selection
     * lists, a single STOP_TYPE_ALL, and price and docking bounds back to their initial values.
     * Travel-duration bounds are left as they are. The lists are replaced, so references taken
     * earlier from the getters no longer track the state. mFinalResults is empty until applyFilter
     * runs.
     */
    public void initValues() {
        mMinDepartureTime = MIN_TIME_VALUE;
        mMinArrivalTime = MIN_TIME_VALUE;

        mMaxDepartureTime = MAX_TIME_VALUE;
        mMaxArrivalTime = MAX_TIME_VALUE;

        mLowcostOnly = false;
        mLuggageOnly = false;
        mRefundableOnly = false;
        mYouthOnly = false;

        mFilteredAirlinesList = new ArrayList<>();
        mFilteredDockCitiesList = new ArrayList<>();
        mFilteredDepartureAirportsList = new ArrayList<>();
        mFilteredArrivalAirportsList = new ArrayList<>();

        mStopTypes = new ArrayList<>();
        mStopTypes.add(STOP_TYPE_ALL);

        mMinPrice = mInitialMinPrice;
        mMaxPrice = mInitialMaxPrice;

        mMinDockingDuration = mInitialMinDockingDuration;
        mMaxDockingDuration = mInitialMaxDockingDuration;

        mFinalResults = new ArrayList<>();
    }

    public void setAirlinesList(List<String> airlinesList) {
        mAirlinesList = airlinesList;
    }

    public void setDockCitiesList(List<String> dockCitiesList) {
        mDockCitiesList = dockCitiesList;
    }

    public void setDepartureAirportsList(List<String> departureAirportsList) {
        mDepartureAirportsList = departureAirportsList;
    }

    public void setArrivalAirportsList(List<String> arrivalAirportsList) {
        mArrivalAirportsList = arrivalAirportsList;
    }

    public void setHasYouth(boolean hasYouth) {
        mHasYouth = hasYouth;
    }

    public void setHasNonRefundable(boolean hasNonRefundable) {
        mHasNonRefundable = hasNonRefundable;
    }

    public void setHasNotLuggage(boolean hasNotLuggage) {
        mHasNotLuggage = hasNotLuggage;
    }

    public void setHasLowcost(boolean hasLowcost) {
        mHasLowcost = hasLowcost;
    }

    public void setMinPrice(String minPrice) {
        mMinPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        mMaxPrice = maxPrice;
    }

    public void setInitialMinPrice(String initialMinPrice) {
        mInitialMinPrice = initialMinPrice;
    }

    public void setInitialMaxPrice(String initialMaxPrice) {
        mInitialMaxPrice = initialMaxPrice;
    }

    public void setMinDuration(int minDuration) {
        mMinDuration = minDuration;
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
    }

    public void setInitialMinDuration(int initialMinDuration) {
        mInitialMinDuration = initialMinDuration;
    }

    public void setInitialMaxDuration(int initialMaxDuration) {
        mInitialMaxDuration = initialMaxDuration;
    }

    public int getInitialMinDuration() {
        return mInitialMinDuration;
    }

    public int getInitialMaxDuration() {
        return mInitialMaxDuration;
    }

    public void setMinDepartureTime(int minDepartureTime) {
        mMinDepartureTime = minDepartureTime;
    }

    public void setMinArrivalTime(int minArrivalTime) {
        mMinArrivalTime = minArrivalTime;
    }

    public void setMaxDepartureTime(int maxDepartureTime) {
        mMaxDepartureTime = maxDepartureTime;
    }

    public void setMaxArrivalTime(int maxArrivalTime) {
        mMaxArrivalTime = maxArrivalTime;
    }

    public void setMinDockingDuration(long minDuration) {
        mMinDockingDuration = minDuration;
    }

    public void setMaxDockingDuration(long maxDuration) {
        mMaxDockingDuration = maxDuration;
    }

    public void setInitialMinDockingDuration(long initialMinDockingDuration) {
        mInitialMinDockingDuration = initialMinDockingDuration;
    }

    public void setInitialMaxDockingDuration(long initialMaxDockingDuration) {
        mInitialMaxDockingDuration = initialMaxDockingDuration;
    }

    public void setAviaSearchParams(AviaSearchParams searchParams) {
        mAviaSearchParams = searchParams;
    }

    /**
     * Both fields point at the same list; applyFilter later gives mFinalResults its own copy.
     */
    public void setInitialData(List<FlightDataItem> initialData) {
        mInitialData = initialData;
        mFinalResults = initialData;
    }

    /**
     * Compares sizes only, so an output with as many items as the source, even a reordered one,
     * counts as unchanged.
     */
    public boolean isDataChanged() {
        if (mInitialData.size() != mFinalResults.size()) {
            return true;
        }

        return false;
    }

    public List<String> getAirlinesList() {
        return mAirlinesList;
    }

    public List<String> getDockCitiesList() {
        return mDockCitiesList;
    }

    public List<String> getDepartureAirportsList() {
        return mDepartureAirportsList;
    }

    public List<String> getArrivalAirportsList() {
        return mArrivalAirportsList;
    }

    public boolean isHasYouth() {
        return mHasYouth;
    }

    public boolean isHasNonRefundable() {
        return mHasNonRefundable;
    }

    public boolean isHasNotLuggage() {
        return mHasNotLuggage;
    }

    public boolean isHasLowcost() {
        return mHasLowcost;
    }

    public String getMinPrice() {
        return mMinPrice;
    }

    public String getMaxPrice() {
        return mMaxPrice;
    }

    public String getInitialMinPrice() {
        return mInitialMinPrice;
    }

    public String getInitialMaxPrice() {
        return mInitialMaxPrice;
    }

    public int getMinDuration() {
        return mMinDuration;
    }

    public int getMaxDuration() {
        return mMaxDuration;
    }

    public int getMinDepartureTime() {
        return mMinDepartureTime;
    }

    public int getMinArrivalTime() {
        return mMinArrivalTime;
    }

    public int getMaxDepartureTime() {
        return mMaxDepartureTime;
    }

    public int getMaxArrivalTime() {
        return mMaxArrivalTime;
    }

    public long getMinDockingDuration() {
        return mMinDockingDuration;
    }

    public long getMaxDockingDuration() {
        return mMaxDockingDuration;
    }

    public long getInitialMinDockingDuration() {
        return mInitialMinDockingDuration;
    }

    public long getInitialMaxDockingDuration() {
        return mInitialMaxDockingDuration;
    }

    public String getStopType() {
        return mStopType;
    }

    public boolean isYouthOnly() {
        return mYouthOnly;
    }

    public boolean isRefundableOnly() {
        return mRefundableOnly;
    }

    public boolean isLuggageOnly() {
        return mLuggageOnly;
    }

    public boolean isLowcostOnly() {
        return mLowcostOnly;
    }

    public List<FlightDataItem> getFilteredResults() {
        return mFilteredResults;
    }

    /**
     * Returns the live selection list, so changing it changes what applyFilter uses.
     */
    public List<String> getFilteredAirlinesList() {
        return mFilteredAirlinesList;
    }

    public List<String> getFilteredDockCitiesList() {
        return mFilteredDockCitiesList;
    }

    public List<String> getFilteredDepartureAirportsList() {
        return mFilteredDepartureAirportsList;
    }

    public List<String> getFilteredArrivalAirportsList() {
        return mFilteredArrivalAirportsList;
    }

    public List<String> getStopTypes() {
        return mStopTypes;
    }

    public List<FlightDataItem> getFinalResults() {
        return mFinalResults;
    }

    public List<String> getAppliedFilters() {
        return mAppliedFilters;
    }

    /**
     * RANGE_TIME gives 25 ticks. RANGE_DURATION gives one tick per whole hour of the initial
     * range, using docking bounds for code 4 and travel bounds otherwise. Example: initial travel
     * bounds 2 and 14 give 13 ticks.
     */
    public int getTickCountForRangeType(@RangeType int type, int tariffType) {
        switch (type) {
            case RANGE_TIME: {
                return TIME_TICK_COUNT;
            }
            case RANGE_DURATION: {
                if (tariffType == 4) {
                    return (int) (mInitialMaxDockingDuration - mInitialMinDockingDuration) + 1;
                } else {
                    return (int) (mInitialMaxDuration - mInitialMinDuration) + 1;
                }
            }
            default: {
                throw new IllegalArgumentException("Invalid range type: " + type);
            }
        }
    }

    private String getDurationStringForValue(int value) {
        return StringUtil.getDurationStringForValue(value);
    }

    private String getTimeStringForValue(int value) {
        return StringUtil.getTimeStringForValue(value);
    }

    /**
     * Label for the lower slider end, or the upper end when isSecond is set. Time labels always
     * use 0 or 24, not the current departure or arrival values. Duration labels use the current
     * travel bounds, or the docking bounds for code 4. An unknown range type throws.
     */
    public String getValueForRangeType(@RangeType int rangeType, boolean isSecond, int tariffType) {
        int timeValue = MIN_TIME_VALUE;
        int durationValue = mMinDuration;
        if (isSecond) {
            timeValue = MAX_TIME_VALUE;
            durationValue = mMaxDuration;
        }

        if (tariffType == 4) {
            durationValue = (int) (isSecond ? mMaxDockingDuration : mMinDockingDuration);
        }
        switch (rangeType) {
            case RANGE_TIME: {
                return getTimeStringForValue(timeValue);
            }
            case RANGE_DURATION: {
                return getDurationStringForValue(durationValue);
            }
            default: {
                throw new IllegalArgumentException("Invalid range type: " + rangeType);
            }
        }
    }

    /**
     * Initial bounds for a type code; the time codes and any unknown code give 0..24.
     */
    public Pair<Integer, Integer> getDefaultTimeRangeForType(@TarffType int type) {
        switch (type) {
            case 5:
                return new Pair<>(mInitialMinDuration, mInitialMaxDuration);
            case 4:
                return new Pair<>((int) mInitialMinDockingDuration, (int) mInitialMaxDockingDuration);
            case 0:
            case 1:
                return new Pair<>(MIN_TIME_VALUE, MAX_TIME_VALUE);
            default:
                return new Pair<>(MIN_TIME_VALUE, MAX_TIME_VALUE);
        }

    }

    /**
     * Current bounds for a type code, with the docking values narrowed from long to int.
     */
    public Pair<Integer, Integer> getTimeRangeForType(@TarffType int type) {
        switch (type) {
            case 5:
                return new Pair<>(mMinDuration, mMaxDuration);
            case 4:
                return new Pair<>((int) mMinDockingDuration, (int) mMaxDockingDuration);
            case 0:
                return new Pair<>(mMinDepartureTime, mMaxDepartureTime);
            case 1:
                return new Pair<>(mMinArrivalTime, mMaxArrivalTime);
            default:
                return new Pair<>(MIN_TIME_VALUE, MAX_TIME_VALUE);
        }

    }

    /**
     * Prints only the availability flags.
     */
    @Override
    public String toString() {
        return "AviaFilterParams{" +
                ", mHasYouth=" + mHasYouth +
                ", mHasNonRefundable=" + mHasNonRefundable +
                ", mHasNotLuggage=" + mHasNotLuggage +
                ", mHasLowcost=" + mHasLowcost +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. mStopTypes is not in the parcel and restarts as a single
     * STOP_TYPE_ALL. mFilteredResults and mAviaSearchParams stay null.
     */
    public AviaFilterParams(Parcel in) {
        mMinPrice = in.readString();
        mMaxPrice = in.readString();
        mInitialMinPrice = in.readString();
        mInitialMaxPrice = in.readString();
        mMinDuration = in.readInt();
        mMaxDuration = in.readInt();
        mInitialMinDuration = in.readInt();
        mInitialMaxDuration = in.readInt();
        mAirlinesList = in.createStringArrayList();
        mDockCitiesList = in.createStringArrayList();
        mDepartureAirportsList = in.createStringArrayList();
        mArrivalAirportsList = in.createStringArrayList();

        mFilteredAirlinesList = in.createStringArrayList();
        mFilteredDockCitiesList = in.createStringArrayList();
        mFilteredDepartureAirportsList = in.createStringArrayList();
        mFilteredArrivalAirportsList = in.createStringArrayList();

        // Each boolean travels as one byte, with nonzero meaning true.
        mHasYouth = in.readByte() != 0x00;
        mHasNonRefundable = in.readByte() != 0x00;
        mHasNotLuggage = in.readByte() != 0x00;
        mHasLowcost = in.readByte() != 0x00;

        // Max comes before min, matching the write order.
        mMaxArrivalTime = in.readInt();
        mMinArrivalTime = in.readInt();
        mMaxDepartureTime = in.readInt();
        mMinDepartureTime = in.readInt();

        mMaxDockingDuration = in.readLong();
        mMinDockingDuration = in.readLong();
        mInitialMaxDockingDuration = in.readLong();
        mInitialMinDockingDuration = in.readLong();

        // Source and output are read into separate lists, so after restoring they are never the
        // same object, even if they were before writing.
        mInitialData = new ArrayList<>();
        in.readList(mInitialData, FlightDataItem.class.getClassLoader());
        mFinalResults = new ArrayList<>();
        in.readList(mFinalResults, FlightDataItem.class.getClassLoader());

        mStopType = in.readString();
        mYouthOnly = in.readByte() != 0x00;
        mRefundableOnly = in.readByte() != 0x00;
        mLuggageOnly = in.readByte() != 0x00;
        mLowcostOnly = in.readByte() != 0x00;

        mAppliedFilters = in.createStringArrayList();

        mStopTypes = new ArrayList<>();
        mStopTypes.add(STOP_TYPE_ALL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMinPrice);
        dest.writeString(mMaxPrice);
        dest.writeString(mInitialMinPrice);
        dest.writeString(mInitialMaxPrice);
        dest.writeInt(mMinDuration);
        dest.writeInt(mMaxDuration);
        dest.writeInt(mInitialMinDuration);
        dest.writeInt(mInitialMaxDuration);
        dest.writeStringList(mAirlinesList);
        dest.writeStringList(mDockCitiesList);
        dest.writeStringList(mDepartureAirportsList);
        dest.writeStringList(mArrivalAirportsList);

        dest.writeStringList(mFilteredAirlinesList);
        dest.writeStringList(mFilteredDockCitiesList);
        dest.writeStringList(mFilteredDepartureAirportsList);
        dest.writeStringList(mFilteredArrivalAirportsList);

        dest.writeByte((byte) (mHasYouth ? 0x01 : 0x00));
        dest.writeByte((byte) (mHasNonRefundable ? 0x01 : 0x00));
        dest.writeByte((byte) (mHasNotLuggage ? 0x01 : 0x00));
        dest.writeByte((byte) (mHasLowcost ? 0x01 : 0x00));

        dest.writeInt(mMaxArrivalTime);
        dest.writeInt(mMinArrivalTime);
        dest.writeInt(mMaxDepartureTime);
        dest.writeInt(mMinDepartureTime);

        dest.writeLong(mMaxDockingDuration);
        dest.writeLong(mMinDockingDuration);
        dest.writeLong(mInitialMaxDockingDuration);
        dest.writeLong(mInitialMinDockingDuration);

        dest.writeList(mInitialData);
        dest.writeList(mFinalResults);

        dest.writeString(mStopType);
        dest.writeByte((byte) (mYouthOnly ? 0x01 : 0x00));
        dest.writeByte((byte) (mRefundableOnly ? 0x01 : 0x00));
        dest.writeByte((byte) (mLuggageOnly ? 0x01 : 0x00));
        dest.writeByte((byte) (mLowcostOnly ? 0x01 : 0x00));

        dest.writeStringList(mAppliedFilters);
    }

    /**
     * Android uses this to rebuild instances from a Parcel; it hands each Parcel to the Parcel
     * constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AviaFilterParams> CREATOR = new Parcelable.Creator<AviaFilterParams>() {
        @Override
        public AviaFilterParams createFromParcel(Parcel in) {
            return new AviaFilterParams(in);
        }

        @Override
        public AviaFilterParams[] newArray(int size) {
            return new AviaFilterParams[size];
        }
    };


}
