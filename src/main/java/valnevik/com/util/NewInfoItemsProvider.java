/*
 * Builds the sections of a flight search filter screen from NewAviaFilterParams. getFilterItems
 * assembles the stops, additional options, airlines and time sections in that order, each filled
 * by one of the other methods. Those methods read the current selections from the params to preset
 * checkbox states. Checkbox items carry a localized label, a tag and an integer that is 5 for
 * stops, 0 for additional options and 3 for airlines; time items carry a pair (0, n).
 */
package valnevik.com.util;

import android.content.Context;

import valnevik.com.airflow.presentation.ui.model.NewAviaFilterParams;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterSectionItem;
import valnevik.com.avia.ui.adapter.search.model.RangeFilterItem;

import com.valnevik.R;

import java.util.ArrayList;
import java.util.List;

public class NewInfoItemsProvider {

    /**
     * Null params give an empty list. The airlines section is left out when the airline list is
     * empty, so the time section then moves up one position.
     */
    public static List<FilterSectionItem> getFilterItems(Context context, NewAviaFilterParams filterParams) {
        final List<FilterSectionItem> items = new ArrayList<>();

        if (filterParams != null) {
            items.add(new FilterSectionItem(context.getString(R.string.filter_section_stops), getStopCriterias(context, filterParams)));
            items.add(new FilterSectionItem(context.getString(R.string.filter_section_additional), getAdditionalCriterias(context, filterParams)));
            if (!filterParams.getAirlinesList().isEmpty())
                items.add(new FilterSectionItem(context.getString(R.string.filter_section_airlines), getAirlinesItems(context, filterParams)));
            items.add(new FilterSectionItem(context.getString(R.string.filter_section_time), getTimeCriterias(context, filterParams)));
        }
        return items;
    }

    public static List<FilterItem> getStopCriterias(Context context, NewAviaFilterParams filterParams) {
        final List<FilterItem> items = new ArrayList<>();
        // A single checkbox for direct flights, checked when the stop types already contain
        // "direct".
        items.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_direct_label),
                context.getString(R.string.filter_criteria_stop_type_direct_tag),
                filterParams.getStopTypes().contains("direct"),
                5));
        return items;
    }

    /**
     * Outbound items come first: departure labelled with the source name and arrival with the
     * destination name, indexed 0 and 1.
     */
    public static List<FilterItem> getTimeCriterias(Context context, NewAviaFilterParams filterParams) {
        final List<FilterItem> items = new ArrayList<>();

        items.add(new RangeFilterItem(
                0, 0,
                context.getString(R.string.filter_criteria_departure_time_label, filterParams.getAviaSearchParams().getSourceLocation().getName())));
        items.add(new RangeFilterItem(
                0, 1,
                context.getString(R.string.filter_criteria_arrival_time_label, filterParams.getAviaSearchParams().getDestinationLocation().getName())));

        // Round trips add return-leg items indexed 2 and 3, with source and destination swapped in
        // the labels.
        if (!filterParams.getAviaSearchParams().isOneWay()) {
            items.add(new RangeFilterItem(
                    0, 2,
                    context.getString(R.string.filter_criteria_departure_time_label, filterParams.getAviaSearchParams().getDestinationLocation().getName())));
            items.add(new RangeFilterItem(
                    0, 3,
                    context.getString(R.string.filter_criteria_arrival_time_label, filterParams.getAviaSearchParams().getSourceLocation().getName())));
        }

        return items;
    }

    /**
     * Each checkbox is added only when its matching has-flag in the params is set, so this list
     * can be empty. The current choice presets the checked state.
     */
    public static List<FilterItem> getAdditionalCriterias(Context context, NewAviaFilterParams filterParams) {
        final List<FilterItem> items = new ArrayList<>();

        if (filterParams.isHasNonRefundable()) {
            items.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_refundable_only_label),
                    context.getString(R.string.filter_criteria_refundable_only_tag),
                    filterParams.isRefundableOnly(),
                    0));
        }
        if (filterParams.isHasNotLuggage()) {
            items.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_luggage_only_label),
                    context.getString(R.string.filter_criteria_luggage_only_tag),
                    filterParams.isLuggageOnly(),
                    0));
        }
        return items;
    }

    public static List<FilterItem> getAirlinesItems(Context context, NewAviaFilterParams filterParams) {
        List<FilterItem> items = new ArrayList<>();

        // An "all" checkbox appears only for more than two airlines, and it is checked when no
        // airline filter is set.
        if (filterParams.getAirlinesList().size() > 2) {
            final boolean allEmpty = filterParams.getFilteredAirlinesList().isEmpty();
            items.add(new CheckBoxFilterItem(
                    context.getString(R.string.filter_criteria_stop_type_all_label),
                    context.getString(R.string.filter_section_airlines_all_tag),
                    allEmpty,
                    3));
        }

        for (String item : filterParams.getAirlinesList()) {
            // An empty filter list means no airline restriction, so every airline shows checked.
            // With airlines A, B and C and a filter of [B], only B is checked and the "all" box is
            // not.
            boolean airLineEnabled = filterParams.getFilteredAirlinesList().isEmpty()
                    || filterParams.getFilteredAirlinesList().contains(item);

            // The airline name serves as both label and tag.
            items.add(new CheckBoxFilterItem(
                    item,
                    item,
                    airLineEnabled,
                    3));
        }
        return items;
    }
}
