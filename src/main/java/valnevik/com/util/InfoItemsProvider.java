/*
 * Builds the ready-made row lists that the app's list adapters show: flight search filter and sort
 * panels, air and rail booking forms, company data, profile, cabinet and settings menus, and
 * month, season and stay-length pickers. Each call creates a new ArrayList from Context strings
 * and resources and the given parameter objects. Composite builders call the smaller ones; for
 * example getFilterItems gathers the stop, additional, airline, time and extended sections. The
 * order of the add calls is the display order. The integer codes passed to InfoRowItem repeat
 * across forms for the same field: last name is always 0, first name 1 and sex 2.
 */
package valnevik.com.util;

import android.content.Context;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.search.AviaFilterParams;
import valnevik.com.avia.model.search.AviaSortParams;
import valnevik.com.avia.ui.adapter.booking.model.BookingListItem;
import valnevik.com.avia.ui.adapter.booking.model.BookingProductData;
import valnevik.com.avia.ui.adapter.search.model.CheckBoxFilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterItem;
import valnevik.com.avia.ui.adapter.search.model.FilterSectionItem;
import valnevik.com.avia.ui.adapter.search.model.PriceRangeFilterItem;
import valnevik.com.avia.ui.adapter.search.model.RadioGroupSortItem;
import valnevik.com.avia.ui.adapter.search.model.RangeFilterItem;
import valnevik.com.avia.ui.adapter.search.model.SortItem;
import valnevik.com.avia.ui.adapter.search.model.SortSectionItem;
import valnevik.com.cabinet.ui.adapter.corporate.model.CompanyDataParentItem;
import valnevik.com.cabinet.ui.adapter.model.CabinetItem;
import valnevik.com.cabinet.ui.adapter.model.InfoRowItem;
import valnevik.com.common.model.Section;
import valnevik.com.common.model.SimpleListItem;
import valnevik.com.common.ui.adapter.referral.model.ReferralPlaceholderItem;
import valnevik.com.railways.model.search.RequiredPaxData;

import com.valnevik.R;
import com.valnevik.database.models.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and every method is static, so calls can happen in any order. The only input
 * besides the arguments and resources is the current date, which getFlightPeriodItems reads.
 */
public class InfoItemsProvider {

  /**
   * Returns the checkbox rows for the extra flight criteria. A row is shown only when its has-flag
   * reports that the results contain that option. The checked state comes from the matching
   * only-flag. Every row here passes 0 as the last argument.
   */
  public static List<FilterItem> getAdditionalCriterias(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    if (filterParams.isHasYouth()) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_youth_only_label),
          context.getString(R.string.filter_criteria_youth_only_tag), filterParams.isYouthOnly(), 0));
    }

    if (filterParams.isHasNonRefundable()) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_refundable_only_label),
          context.getString(R.string.filter_criteria_refundable_only_tag), filterParams.isRefundableOnly(), 0));
    }

    if (filterParams.isHasNotLuggage()) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_luggage_only_label),
          context.getString(R.string.filter_criteria_luggage_only_tag), filterParams.isLuggageOnly(), 0));
    }

    if (filterParams.isHasLowcost()) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_only_lowcost_label),
          context.getString(R.string.filter_criteria_only_lowcost_tag), filterParams.isLowcostOnly(), 0));
    }

    // The price range row is added unconditionally and last, so this list is never empty even when
    // all four flags are false.
    filters.add(new PriceRangeFilterItem(filterParams.getMinPrice(), filterParams.getMaxPrice()));

    return filters;
  }

  /**
   * Lists the optional booking products, then the price and button rows. A product row appears
   * only when its data object is present, and the seat row also needs getHasSeatReservation. With
   * only SMS group and visa data present, the result is SMS group, visa, price, button.
   */
  public static List<BookingListItem> getAdditionalProductsItems(BookingProductData bookingData) {
    List<BookingListItem> additionalProducts = new ArrayList<>();

    if (bookingData.getSegmentData() != null && bookingData.getHasSeatReservation()) {
      additionalProducts.add(new BookingListItem.BookingSeatsItem());
    }

    if (bookingData.getSmsGroup() != null) {
      additionalProducts.add(new BookingListItem.BookingSmsGroupItem());
    }

    if (bookingData.getAdditionalLuggage() != null) {
      additionalProducts.add(new BookingListItem.BookingAdditionalLuggageItem());
    }

    if (bookingData.getAdditionalMeal() != null) {
      additionalProducts.add(new BookingListItem.BookingAdditionalMealItem());
    }

    if (bookingData.getKiwiLuggage() != null) {
      additionalProducts.add(new BookingListItem.BookingKiwiLuggageItem());
    }

    if (bookingData.getInsuranceDuringFlight() != null) {
      additionalProducts.add(new BookingListItem.BookingInsuranceItem());
    }

    if (bookingData.getVisa() != null) {
      additionalProducts.add(new BookingListItem.BookingVisaItem());
    }

    if (bookingData.getSmsNotifier() != null) {
      additionalProducts.add(new BookingListItem.BookingSmsItem());
    }

    if (bookingData.getLuggagePacking() != null) {
      additionalProducts.add(new BookingListItem.BookingLuggagePackingItem());
    }

    // Price and button rows always close the list, after whatever products were added above.
    additionalProducts.add(new BookingListItem.BookingPriceItem());
    additionalProducts.add(new BookingListItem.BookingButtonItem());

    return additionalProducts;
  }

  /**
   * Builds the address form rows. isActual selects between two code sets for the same seven
   * fields. Legal address uses 31 for region and 17 to 22 for city through office. The other
   * address uses 32 to 38 and is preceded by an extra row with empty label and hint, a true flag
   * and code 23.
   */
  public static List<InfoRowItem> getAddressItems(Context context, boolean isActual) {
    List<InfoRowItem> addressItems = new ArrayList<>();

    // The same empty-label row with code 23 also leads the list built by
    // preparePassengerInfoItems.
    if (isActual) {
      addressItems.add(new InfoRowItem("", "", true, 23));
    }

    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_region_label), context.getString(R.string.add_company_region_hint), false,
        isActual ? 32 : 31));
    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_city_label), context.getString(R.string.add_company_city_hint), false,
        isActual ? 33 : 17));
    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_street_label), context.getString(R.string.add_company_street_hint), false,
        isActual ? 34 : 18));
    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_index_label), context.getString(R.string.add_company_index_hint), false,
        isActual ? 35 : 19));
    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_house_label), context.getString(R.string.add_company_house_hint), false,
        isActual ? 36 : 20));
    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_corpus_label), context.getString(R.string.add_company_corpus_hint), false,
        isActual ? 37 : 21));
    addressItems.add(new InfoRowItem(context.getString(R.string.add_company_office_label), context.getString(R.string.add_company_office_hint), false,
        isActual ? 38 : 22));

    return addressItems;
  }

  /**
   * Builds the airline checkboxes, passing 3 as the last argument of every row. An empty filtered
   * list is read as "nothing excluded": every airline is then checked, and so is the "All" row.
   */
  public static List<FilterItem> getAirlinesItems(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    // The "All" row is added only for three or more airlines. With exactly two, only the two
    // airline rows appear.
    if (filterParams.getAirlinesList().size() > 2) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_all_label),
          context.getString(R.string.filter_section_airlines_all_tag), filterParams.getFilteredAirlinesList().isEmpty(), 3));
    }

    // Each airline name is used as both label and tag. Duplicate names in the source list would
    // give duplicate rows.
    for (String airline : filterParams.getAirlinesList()) {
      filters.add(new CheckBoxFilterItem(airline, airline,
          filterParams.getFilteredAirlinesList().isEmpty()
              || filterParams.getFilteredAirlinesList().contains(airline), 3));
    }

    return filters;
  }

  /**
   * Same pattern as getAirlinesItems for arrival airports, with 2 as the last argument. The "All"
   * row needs more than two airports, and each airport is checked when the filtered list is empty
   * or contains it.
   */
  public static List<FilterItem> getArrivalAirportsItems(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    if (filterParams.getArrivalAirportsList().size() > 2) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_all_label),
          context.getString(R.string.filter_section_arrival_airports_all_tag), filterParams.getFilteredArrivalAirportsList().isEmpty(),
          2));
    }

    for (String airport : filterParams.getArrivalAirportsList()) {
      filters.add(new CheckBoxFilterItem(airport, airport,
          filterParams.getFilteredArrivalAirportsList().isEmpty() || filterParams.getFilteredArrivalAirportsList().contains(airport),
          2));
    }

    return filters;
  }

  /**
   * Builds a single radio group for the return leg's arrival time, titled with the departure city.
   * The return flight lands there. The two fixed keys distinguish earliest from latest.
   */
  public static List<SortItem> getArrivalBackSortItems(Context context, AviaSortParams sortParams) {
    List<SortItem> sortItems = new ArrayList<>();
    sortItems.add(new RadioGroupSortItem(context.getString(R.string.arrival_back_sort_earliest_title, sortParams.getDepartureCity()),
        "arrival_back_earliest", context.getString(R.string.arrival_back_sort_latest_title, sortParams.getDepartureCity()),
        "arrival_back_latest"));

    return sortItems;
  }

  /**
   * Single radio group for outbound arrival time, titled with the arrival city, with the keys
   * "arrival_earliest" and "arrival_latest".
   */
  public static List<SortItem> getArrivalSortItems(Context context, AviaSortParams sortParams) {
    List<SortItem> sortItems = new ArrayList<>();
    sortItems.add(new RadioGroupSortItem(context.getString(R.string.arrival_sort_earliest_title, sortParams.getArrivalCity()),
        "arrival_earliest", context.getString(R.string.arrival_sort_latest_title, sortParams.getArrivalCity()),
        "arrival_latest"));

    return sortItems;
  }

  /**
   * Two rows for the company name block. The legal name row has an empty hint, and the codes are
   * 15 and 16.
   */
  public static List<InfoRowItem> getCompanyNameItems(Context context) {
    List<InfoRowItem> companyNameItems = new ArrayList<>();
    companyNameItems
        .add(new InfoRowItem(context.getString(R.string.add_company_legal_name_label), "", false, 15));
    companyNameItems
        .add(new InfoRowItem(context.getString(R.string.add_company_company_name_label), context.getString(R.string.add_company_company_name_hint), false,
            16));

    return companyNameItems;
  }

  /**
   * Phone code, mobile and e-mail rows for booking contact details, with codes 7, 8 and 9.
   * prepareRailBookingItems uses this list for its contact header.
   */
  public static List<InfoRowItem> getContactInfoItems(Context context) {
    List<InfoRowItem> contactItems = new ArrayList<>();
    contactItems.add(new InfoRowItem(context.getString(R.string.order_ticket_code), context.getString(R.string.order_ticket_input_phone_code_hint), false,
        7));
    contactItems.add(new InfoRowItem(context.getString(R.string.order_ticket_mobile_label), context.getString(R.string.order_ticket_input_phone_hint), false,
        8));
    contactItems.add(new InfoRowItem(context.getString(R.string.order_ticket_email_label), context.getString(R.string.order_ticket_input_email_hint), false,
        9));

    return contactItems;
  }

  /**
   * Contact person, phone and e-mail rows for the company form. Phone and e-mail reuse codes 8 and
   * 9 from getContactInfoItems, and the contact person uses 28.
   */
  public static List<InfoRowItem> getContactItems(Context context) {
    List<InfoRowItem> contactItems = new ArrayList<>();
    contactItems.add(
        new InfoRowItem(context.getString(R.string.add_company_contact_person_label), context.getString(R.string.add_company_contact_person_hint), false,
            28));
    contactItems.add(new InfoRowItem(context.getString(R.string.add_company_phone_label), context.getString(R.string.add_company_phone_hint), false,
        8));
    contactItems.add(new InfoRowItem(context.getString(R.string.add_company_email_label), context.getString(R.string.add_company_email_hint), false,
        9));

    return contactItems;
  }

  /**
   * Filters the continent resource arrays by a substring and wraps each hit in a Location whose
   * two name fields both hold the name and whose two code fields both hold the code.
   */
  public static List<Location> getContinentsByQuery(Context context, String query) {
    String[] codes = context.getResources().getStringArray(R.array.continent_codes);
    String[] names = context.getResources().getStringArray(R.array.continent_names);

    // Codes and names are paired by index, so arrays of different lengths would misalign them.
    // This throws IllegalStateException before any matching happens.
    if (codes.length != names.length) {
      throw new IllegalStateException("The lengths of codes and names must me equal!");
    }

    List<Location> locations = new ArrayList<>();

    for (int i = 0; i < codes.length; i++) {
      // Code and name are lowercased, but the query is compared exactly as passed. An empty query
      // matches every continent, and a null query makes String.contains throw
      // NullPointerException.
      if (codes[i].toLowerCase().contains(query) || names[i].toLowerCase().contains(query)) {
        locations.add(new Location(names[i], names[i], codes[i], codes[i], false, false));
      }
    }

    return locations;
  }

  /**
   * Departure-airport counterpart of getArrivalAirportsItems, with 1 as the last argument. It has
   * the same "All" row threshold of more than two airports and the same rule that an empty
   * filtered list checks everything.
   */
  public static List<FilterItem> getDepartureAirportsItems(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    if (filterParams.getDepartureAirportsList().size() > 2) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_all_label),
          context.getString(R.string.filter_section_departure_airports_all_tag), filterParams.getFilteredDepartureAirportsList().isEmpty(),
          1));
    }

    for (String airport : filterParams.getDepartureAirportsList()) {
      filters.add(new CheckBoxFilterItem(airport, airport,
          filterParams.getFilteredDepartureAirportsList().isEmpty() || filterParams.getFilteredDepartureAirportsList().contains(airport),
          1));
    }

    return filters;
  }

  /**
   * Single radio group for the return leg's departure time. It is titled with the arrival city,
   * where the return flight starts.
   */
  public static List<SortItem> getDepartureBackSortItems(Context context, AviaSortParams sortParams) {
    List<SortItem> sortItems = new ArrayList<>();
    sortItems.add(new RadioGroupSortItem(context.getString(R.string.departure_back_sort_earliest_title, sortParams.getArrivalCity()),
        "departure_back_earliest", context.getString(R.string.departure_back_sort_latest_title, sortParams.getArrivalCity()),
        "departure_back_latest"));

    return sortItems;
  }

  /**
   * Single radio group for outbound departure time, titled with the departure city.
   */
  public static List<SortItem> getDepartureSortItems(Context context, AviaSortParams sortParams) {
    List<SortItem> sortItems = new ArrayList<>();
    sortItems.add(new RadioGroupSortItem(context.getString(R.string.departure_sort_earliest_title, sortParams.getDepartureCity()),
        "departure_earliest", context.getString(R.string.departure_sort_latest_title, sortParams.getDepartureCity()),
        "departure_latest"));

    return sortItems;
  }

  /**
   * Single radio group for trip duration, with the keys "fastest" and "longest".
   */
  public static List<SortItem> getDurationSortItems(Context context) {
    List<SortItem> sortItems = new ArrayList<>();
    sortItems.add(new RadioGroupSortItem(context.getString(R.string.duration_sort_fastest_title), "fastest",
        context.getString(R.string.duration_sort_longest_title), "longest"));

    return sortItems;
  }

  /**
   * Collects the stop city, departure airport and arrival airport sections in that order. Each
   * section is created only when its source list is non-empty, so a section with no rows never
   * appears.
   */
  public static List<FilterSectionItem> getExtendedFilterItems(Context context, AviaFilterParams filterParams) {
    List<FilterSectionItem> filterItems = new ArrayList<>();

    if (!filterParams.getDockCitiesList().isEmpty()) {
      filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_stop_cities), getStopCitiesItems(context, filterParams)));
    }

    if (!filterParams.getDepartureAirportsList().isEmpty()) {
      filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_departure_airports), getDepartureAirportsItems(context, filterParams)));
    }

    if (!filterParams.getArrivalAirportsList().isEmpty()) {
      filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_arrival_airports), getArrivalAirportsItems(context, filterParams)));
    }

    return filterItems;
  }

  /**
   * Assembles the whole filter screen. The stops, additional and time sections are always present,
   * and airlines only when there are any. The extended sections go after the untitled entry.
   */
  public static List<FilterSectionItem> getFilterItems(Context context, AviaFilterParams filterParams) {
    List<FilterSectionItem> filterItems = new ArrayList<>();

    filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_stops), getStopCriterias(context, filterParams)));
    filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_additional), getAdditionalCriterias(context, filterParams)));

    if (!filterParams.getAirlinesList().isEmpty()) {
      filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_airlines), getAirlinesItems(context, filterParams)));
    }

    filterItems.add(new FilterSectionItem(context.getString(R.string.filter_section_time), getTimeCriterias(context, filterParams)));
    // This entry has an empty title and a null item list, so any code that walks section items
    // meets a null here. It always sits between the time section and the extended sections.
    filterItems.add(new FilterSectionItem("", null));

    filterItems.addAll(getExtendedFilterItems(context, filterParams));

    return filterItems;
  }

  /**
   * Builds two picker sections: twelve months starting at the current month, then one entry per
   * season. Each value is formatted from a year and a month number.
   */
  public static List<Section> getFlightPeriodItems(Context context) {
    String[] months = context.getResources().getStringArray(R.array.months_names);
    String[] seasons = context.getResources().getStringArray(R.array.seasons);

    final List<Section> sections = new ArrayList<>();
    List<SimpleListItem> items = new ArrayList<>();

    int currentMonth = DateUtil.getCurrentMonthNumber();
    int currentYear = DateUtil.getCurrentYear();

    boolean isFirst = true;
    int displayMonth = currentMonth;

    // A do-while is needed because the loop starts at currentMonth and stops on returning to it. A
    // while loop would add nothing. With currentMonth 5, it emits months 5 to 12 with the current
    // year, wraps to 1, then emits 1 to 4 with the next year: twelve items in all.
    do {
      // Once the month passes 12, isFirst turns false and every remaining entry gets the next
      // year. With currentMonth 1, the loop ends at the wrap, so all twelve entries use the
      // current year.
      int displayYear = isFirst ? currentYear : currentYear + 1;

      // Month numbers run from 1 to 12 here, hence the minus one to index months_names.
      items.add(new SimpleListItem(months[displayMonth - 1], context.getString(R.string.period_month_fmt, displayYear, displayMonth)));

      displayMonth++;

      if (displayMonth > 12) {
        displayMonth = 1;
        isFirst = false;
      }
    } while (displayMonth != currentMonth);

    sections.add(new Section(context.getString(R.string.month_label), items));

    items = new ArrayList<>();

    for (int i = 0; i < seasons.length; i++) {
      // Season i maps to month 3, 6, 9 or 12. A season whose month is still ahead this year gets
      // the current year, and otherwise the next. With currentMonth 5, month 3 gets next year
      // while 6, 9 and 12 get this year. With currentMonth 12, all four get next year.
      int seasonMonth = (i + 1) * 3;
      int seasonYear = seasonMonth > currentMonth && seasonMonth <= 12 ? currentYear : currentYear + 1;

      items.add(new SimpleListItem(seasons[i], context.getString(R.string.period_season_fmt, seasonYear, seasonMonth)));
    }

    sections.add(new Section(context.getString(R.string.season_label), items));

    return sections;
  }

  /**
   * Builds the eight form rows for one air passenger. A new list and new row objects are created
   * on each call, so passengers in prepareBookingInfoItems never share rows. The nationality row
   * uses its label string as its hint.
   */
  public static List<InfoRowItem> getPassengerInfoItems(Context context, BookingParams bookingParams) {
    List<InfoRowItem> passengerInfoItems = new ArrayList<>();

    passengerInfoItems.add(new InfoRowItem(context.getString(R.string.order_ticket_sex_label), "", false, 2));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_last_name_label), context.getString(R.string.order_ticket_latin_only_label), false,
            0));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_first_name_label), context.getString(R.string.order_ticket_latin_only_label), false,
            1));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_birthday_label), context.getString(R.string.booking_input_date_hint), false,
            3));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_nationality_label), context.getString(R.string.order_ticket_nationality_label), false,
            4));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_id_number_label), context.getString(R.string.order_ticket_input_document_no_hint), false,
            5));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_id_time_label), context.getString(R.string.booking_input_date_hint), false,
            6));
    passengerInfoItems.add(
        new InfoRowItem(context.getString(R.string.order_ticket_iin_label), context.getString(R.string.booking_input_iin_hint), false,
            49));

    return passengerInfoItems;
  }

  /**
   * Maps a zero-based passenger index to a category: adults first, then teenagers, then infants
   * for the rest. With 2 adults and 1 teen, index 0 and 1 are adult, 2 is teen, and 3 and up are
   * infant.
   */
  public static String getPassengerLabelById(int position, BookingParams bookingParams, Context context) {
    if (position < bookingParams.getAdultCount()) {
      return context.getString(R.string.order_ticket_adult_label);
    } else if (position < bookingParams.getAdultCount() + bookingParams.getTeenCount()) {
      return context.getString(R.string.order_ticket_teenager_label);
    } else {
      return context.getString(R.string.order_ticket_infant_label);
    }
  }

  /**
   * Single radio group for price, with the keys "cheapest" and "expensive".
   */
  public static List<SortItem> getPriceSortItems(Context context) {
    List<SortItem> sortItems = new ArrayList<>();
    sortItems
        .add(new RadioGroupSortItem(context.getString(R.string.price_sort_cheapest_title), "cheapest",
            context.getString(R.string.price_sort_most_expensive_title), "expensive"));

    return sortItems;
  }

  /**
   * Builds one rail passenger's rows. The first seven are always present, starting with an
   * empty-label row coded 46, then tariff (50) and document type (51). Gender, residence and birth
   * date rows are appended after the IIN row, in that order, only when requiredPaxData marks them
   * required.
   */
  public static List<InfoRowItem> getRailPassengerInfoItems(Context context, RequiredPaxData requiredPaxData) {
    List<InfoRowItem> items = new ArrayList<>();

    items.add(new InfoRowItem("", "", true, 46));
    items.add(new InfoRowItem(context.getString(R.string.order_ticket_tarif_label), context.getString(R.string.activity_fare_families_title), false,
        50));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_document_type_label), context.getString(R.string.document_type_hint), false,
            51));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_last_name_label), context.getString(R.string.order_ticket_input_last_name_hint), false,
            0));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_first_name_label), context.getString(R.string.order_ticket_input_first_name_hint), false,
            1));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_id_number_label), context.getString(R.string.order_ticket_input_document_no_hint), false,
            5));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_iin_label), context.getString(R.string.empty_iin_error), false,
            49));

    // Because the optional rows go at the end, their position depends on which flags are set. With
    // only birth date required, that row is eighth.
    if (requiredPaxData.isGenderRequired()) {
      items.add(new InfoRowItem(context.getString(R.string.order_ticket_sex_label), "", false, 2));
    }
    if (requiredPaxData.isResidenceRequired()) {
      items.add(
          new InfoRowItem(context.getString(R.string.order_ticket_nationality_label), context.getString(R.string.order_ticket_input_citizenship_hint),
              false, 4));
    }
    if (requiredPaxData.isBirthDateRequired()) {
      items.add(
          new InfoRowItem(context.getString(R.string.order_ticket_birthday_label), context.getString(R.string.booking_input_date_hint), false,
              3));
    }

    return items;
  }

  /**
   * Three onboarding steps in fixed order, each with a title, description and drawable.
   */
  public static List<ReferralPlaceholderItem> getReferralOnBoardingItems(Context context) {
    List<ReferralPlaceholderItem> referralOnBoardingItems = new ArrayList<>();

    referralOnBoardingItems.add(
        new ReferralPlaceholderItem(context.getString(R.string.step_one), context.getString(R.string.step_one_description), R.drawable.referral_step_one));
    referralOnBoardingItems.add(
        new ReferralPlaceholderItem(context.getString(R.string.step_two), context.getString(R.string.step_two_description), R.drawable.referral_step_two));
    referralOnBoardingItems.add(
        new ReferralPlaceholderItem(context.getString(R.string.step_three), context.getString(R.string.step_three_description), R.drawable.referral_step_three));

    return referralOnBoardingItems;
  }

  /**
   * Bank requisites rows, coded 24 to 27, followed by a VAT payer row with an empty hint and code
   * 39.
   */
  public static List<InfoRowItem> getRequisitesItems(Context context) {
    List<InfoRowItem> requisitesItems = new ArrayList<>();
    requisitesItems.add(new InfoRowItem(context.getString(R.string.add_company_bin_label), context.getString(R.string.add_company_bin_hint), false,
        24));
    requisitesItems.add(
        new InfoRowItem(context.getString(R.string.add_company_bank_name_label), context.getString(R.string.add_company_bank_name_hint), false,
            25));
    requisitesItems.add(
        new InfoRowItem(context.getString(R.string.add_company_bik_label), context.getString(R.string.add_company_bik_hint), false, 26));
    requisitesItems.add(
        new InfoRowItem(context.getString(R.string.add_company_checking_account_label), context.getString(R.string.add_company_checking_account_hint), false,
            27));

    requisitesItems.add(new InfoRowItem(context.getString(R.string.vat_payer_hint), "", false, 39));

    return requisitesItems;
  }

  /**
   * Signer rows. Unlike the passenger forms, first name (1) comes before last name (0); patronymic
   * and job position follow with codes 29 and 30.
   */
  public static List<InfoRowItem> getSignerItems(Context context) {
    List<InfoRowItem> signerItems = new ArrayList<>();

    signerItems.add(
        new InfoRowItem(context.getString(R.string.add_company_first_name_label), context.getString(R.string.add_company_first_name_hint), false,
            1));
    signerItems.add(
        new InfoRowItem(context.getString(R.string.add_company_last_name_label), context.getString(R.string.add_company_last_name_hint), false,
            0));

    signerItems.add(
        new InfoRowItem(context.getString(R.string.add_company_patronymic_name_label), context.getString(R.string.add_company_patronymic_name_hint), false,
            29));
    signerItems.add(
        new InfoRowItem(context.getString(R.string.add_company_job_position_label), context.getString(R.string.add_company_job_position_hint), false,
            30));

    return signerItems;
  }

  /**
   * Price, duration, departure and arrival sort sections are always present. The two return-leg
   * sections are added only when sortParams.isBack() is true, giving four or six sections.
   */
  public static List<SortSectionItem> getSortItems(Context context, AviaSortParams sortParams) {
    List<SortSectionItem> sortItems = new ArrayList<>();

    sortItems.add(new SortSectionItem(context.getString(R.string.price_sort_section_title), getPriceSortItems(context)));
    sortItems.add(new SortSectionItem(context.getString(R.string.duration_sort_section_title), getDurationSortItems(context)));
    sortItems.add(new SortSectionItem(context.getString(R.string.departure_sort_section_title), getDepartureSortItems(context, sortParams)));
    sortItems.add(new SortSectionItem(context.getString(R.string.arrival_sort_section_title), getArrivalSortItems(context, sortParams)));

    if (sortParams.isBack()) {
      sortItems.add(new SortSectionItem(context.getString(R.string.departure_back_sort_section_title), getDepartureBackSortItems(context, sortParams)));
      sortItems.add(new SortSectionItem(context.getString(R.string.arrival_back_sort_section_title), getArrivalBackSortItems(context, sortParams)));
    }

    return sortItems;
  }

  /**
   * Turns the staying period array into items. The first entry gets an empty value, and each later
   * entry at index i gets the string of i minus one. Index 1 gives "0", index 2 gives "1", and so
   * on. An empty array yields an empty list.
   */
  public static List<SimpleListItem> getStayingPeriodItems(Context context) {
    String[] periods = context.getResources().getStringArray(R.array.staying_period);

    List<SimpleListItem> items = new ArrayList<>();

    for (int i = 0; i < periods.length; i++) {
      if (i == 0) {
        items.add(new SimpleListItem(periods[i], ""));
      } else {
        items.add(new SimpleListItem(periods[i], String.valueOf(i - 1)));
      }
    }

    return items;
  }

  /**
   * Stop city checkboxes with 4 as the last argument. An "All" row appears only for three or more
   * cities, and each city is checked when the filtered list is empty or contains it.
   */
  public static List<FilterItem> getStopCitiesItems(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    if (filterParams.getDockCitiesList().size() > 2) {
      filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_all_label),
          context.getString(R.string.filter_section_stop_cities_all_tag), filterParams.getFilteredDockCitiesList().isEmpty(),
          4));
    }

    for (String city : filterParams.getDockCitiesList()) {
      filters.add(new CheckBoxFilterItem(city, city,
          filterParams.getFilteredDockCitiesList().isEmpty() || filterParams.getFilteredDockCitiesList().contains(city),
          4));
    }

    return filters;
  }

  /**
   * Four stop type checkboxes, always present, with 5 as the last argument. Each is checked when
   * its fixed key ("stop_all", "direct", "one_stop", "two_or_more") is in getStopTypes. Nothing
   * here stops several being checked at once.
   */
  public static List<FilterItem> getStopCriterias(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_all_label),
        context.getString(R.string.filter_criteria_stop_type_all_tag), filterParams.getStopTypes().contains("stop_all"),
        5));

    filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_direct_label),
        context.getString(R.string.filter_criteria_stop_type_direct_tag), filterParams.getStopTypes().contains("direct"),
        5));

    filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_one_stop_label),
        context.getString(R.string.filter_criteria_stop_type_one_stop_tag), filterParams.getStopTypes().contains("one_stop"),
        5));

    filters.add(new CheckBoxFilterItem(context.getString(R.string.filter_criteria_stop_type_two_more_label),
        context.getString(R.string.filter_criteria_stop_type_two_more_tag), filterParams.getStopTypes().contains("two_or_more"),
        5));

    return filters;
  }

  /**
   * Builds the range rows. The second argument numbers them 0 to 5 in order, and the first
   * argument is 0 for the four flight-time rows and 1 for stop time and duration. For a one-way
   * search, indexes 2 and 3 are skipped, so the sequence is 0, 1, 4, 5.
   */
  public static List<FilterItem> getTimeCriterias(Context context, AviaFilterParams filterParams) {
    List<FilterItem> filters = new ArrayList<>();

    filters.add(new RangeFilterItem(0, 0,
        context.getString(R.string.filter_criteria_departure_time_label, filterParams.getAviaSearchParams().getSourceLocation().getName())));
    filters.add(new RangeFilterItem(0, 1,
        context.getString(R.string.filter_criteria_arrival_time_label, filterParams.getAviaSearchParams().getDestinationLocation().getName())));

    // The return-leg rows swap the locations: its departure is labelled with the destination name
    // and its arrival with the source name.
    if (!filterParams.getAviaSearchParams().isOneWay()) {
      filters.add(new RangeFilterItem(0, 2,
          context.getString(R.string.filter_criteria_departure_time_label, filterParams.getAviaSearchParams().getDestinationLocation().getName())));
      filters.add(new RangeFilterItem(0, 3,
          context.getString(R.string.filter_criteria_arrival_time_label, filterParams.getAviaSearchParams().getSourceLocation().getName())));
    }

    filters.add(new RangeFilterItem(1, 4, context.getString(R.string.filter_criteria_stop_time_label)));
    filters.add(new RangeFilterItem(1, 5, context.getString(R.string.filter_criteria_duration_label)));

    return filters;
  }

  /**
   * Creates one header per passenger for getOverallPassengerCount. Each header carries a category
   * label from getPassengerLabelById, its own new row list and its zero-based index. A single
   * button row closes the list. With a count of 0, only the button remains.
   */
  public static List<BookingListItem> prepareBookingInfoItems(Context context, BookingParams bookingParams) {
    List<BookingListItem> bookingInfoItems = new ArrayList<>();

    for (int i = 0; i < bookingParams.getOverallPassengerCount(); i++) {
      String headerLabel = getPassengerLabelById(i, bookingParams, context);
      List<InfoRowItem> noteItems = getPassengerInfoItems(context, bookingParams);

      bookingInfoItems.add(new BookingListItem.BookingHeaderItem(0, headerLabel, noteItems, i));
    }

    bookingInfoItems.add(new BookingListItem.BookingButtonItem());

    return bookingInfoItems;
  }

  /**
   * Builds the six fixed cabinet entries, each with an icon, a title and a string key.
   */
  public static List<CabinetItem> prepareCabinetItems(Context context, boolean isBonusesAvailable) {
    List<CabinetItem> cabinetItems = new ArrayList<>();

    cabinetItems.add(new CabinetItem(R.drawable.cabinat_ic_orders, context.getString(R.string.cabinet_orders_item), "my_orders"));
    cabinetItems.add(new CabinetItem(R.drawable.cabinet_ic_finance, context.getString(R.string.cabinet_finances_item), "finances"));
    cabinetItems.add(new CabinetItem(R.drawable.cabinet_ic_passengers, context.getString(R.string.cabinet_passengers_item), "my_passengers"));
    cabinetItems.add(new CabinetItem(R.drawable.cabinet_ic_my_cards, context.getString(R.string.cabinet_cards_item), "my_cards"));
    cabinetItems.add(new CabinetItem(R.drawable.cabinet_ic_feedback, context.getString(R.string.cabinet_feedback_item), "feedback"));
    cabinetItems.add(new CabinetItem(R.drawable.cabinet_ic_settings, context.getString(R.string.cabinet_settings_item), "settings"));

    if (isBonusesAvailable) {
      // The bonuses entry is inserted after the six adds, at index 2, so it lands after orders and
      // finances and before passengers. Inserting at 2 into a list with fewer than two items would
      // throw IndexOutOfBoundsException.
      cabinetItems.add(2, new CabinetItem(R.drawable.cabinet_ic_bonus, context.getString(R.string.bonuses_label), "bonuses"));
    }

    return cabinetItems;
  }

  /**
   * Six expandable company data groups, each passing "none" and its own child rows. Legal and
   * actual address both come from getAddressItems, separated only by the isActual flag, which
   * picks different field codes.
   */
  public static List<CompanyDataParentItem> prepareCompanyDataItems(Context context) {
    List<CompanyDataParentItem> companyDataParentItems = new ArrayList<>();

    companyDataParentItems
        .add(new CompanyDataParentItem(R.drawable.company, context.getString(R.string.item_company_name), "none", getCompanyNameItems(context)));
    companyDataParentItems
        .add(new CompanyDataParentItem(R.drawable.marker, context.getString(R.string.item_legal_address), "none", getAddressItems(context, false)));
    companyDataParentItems
        .add(new CompanyDataParentItem(R.drawable.marker, context.getString(R.string.item_actual_address), "none", getAddressItems(context, true)));
    companyDataParentItems.add(
        new CompanyDataParentItem(R.drawable.requisites, context.getString(R.string.item_company_requisites), "none", getRequisitesItems(context)));
    companyDataParentItems
        .add(new CompanyDataParentItem(R.drawable.contacts, context.getString(R.string.item_contact_information), "none", getContactItems(context)));
    companyDataParentItems
        .add(new CompanyDataParentItem(R.drawable.podpisant, context.getString(R.string.item_podpisant), "none", getSignerItems(context)));

    return companyDataParentItems;
  }

  /**
   * Passenger rows for the profile/passenger form. The list starts with the empty-label row coded
   * 23, and sex is flagged true here. Optional rows follow the fixed eight: IIN (49) when withIin,
   * then e-mail (9) and company choice (42) when withEmail. Both flags set gives twelve rows.
   */
  public static List<InfoRowItem> preparePassengerInfoItems(Context context, boolean withEmail, boolean withIin) {
    List<InfoRowItem> items = new ArrayList<>();

    items.add(new InfoRowItem("", "", true, 23));
    items.add(new InfoRowItem(context.getString(R.string.order_ticket_sex_label), "", true, 2));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_last_name_label), context.getString(R.string.order_ticket_input_last_name_hint), false,
            0));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_first_name_label), context.getString(R.string.order_ticket_input_first_name_hint), false,
            1));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_birthday_label), context.getString(R.string.order_ticket_input_date_hint), false,
            3));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_nationality_label), context.getString(R.string.order_ticket_input_citizenship_hint), false,
            4));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_id_number_label), context.getString(R.string.order_ticket_input_document_no_hint), false,
            5));
    items.add(
        new InfoRowItem(context.getString(R.string.order_ticket_id_time_label), context.getString(R.string.order_ticket_input_date_hint), false,
            6));

    if (withIin) {
      items.add(
          new InfoRowItem(context.getString(R.string.order_ticket_iin_label), context.getString(R.string.empty_iin_error), false,
              49));
    }

    if (withEmail) {
      items
          .add(new InfoRowItem(context.getString(R.string.order_ticket_email_label), context.getString(R.string.order_ticket_input_email_hint), true,
              9));
      items
          .add(new InfoRowItem(context.getString(R.string.filter_company_section_label), context.getString(R.string.choose_company_label), true,
              42));
    }

    return items;
  }

  /**
   * Returns the rows for the chosen settings section. Any infoSection other than 1, 2 or 3 gives
   * an empty list.
   */
  public static List<InfoRowItem> prepareProfileInfoItems(Context context, int infoSection, boolean isCredit, boolean canSubscribe) {
    List<InfoRowItem> infoItems = new ArrayList<>();

    // 1 - personal data, 2 - e-mail subscriptions, 3 - password change
    if (infoSection == 1) {
      // Personal data uses last name, first name, sex, birthday, phone code, mobile and e-mail,
      // reusing codes 0 to 3 and 7 to 9 from the booking forms.
      infoItems.add(
          new InfoRowItem(context.getString(R.string.order_ticket_last_name_label), context.getString(R.string.order_ticket_input_last_name_hint), false,
              0));
      infoItems.add(
          new InfoRowItem(context.getString(R.string.order_ticket_first_name_label), context.getString(R.string.order_ticket_input_first_name_hint), false,
              1));
      infoItems.add(new InfoRowItem(context.getString(R.string.order_ticket_sex_label), "", true, 2));
      infoItems.add(
          new InfoRowItem(context.getString(R.string.order_ticket_birthday_label), context.getString(R.string.order_ticket_input_date_hint), false,
              3));
      infoItems.add(
          new InfoRowItem(context.getString(R.string.order_ticket_code), context.getString(R.string.order_ticket_input_phone_code_hint), false,
              7));
      infoItems.add(
          new InfoRowItem(context.getString(R.string.order_ticket_mobile_label), context.getString(R.string.order_ticket_input_phone_hint), false,
              8));
      infoItems.add(
          new InfoRowItem(context.getString(R.string.order_ticket_email_label), context.getString(R.string.order_ticket_input_email_hint), false,
              9));

    } else if (infoSection == 2) {
      // Only credit users who can subscribe get the two extra rows at the top. Their list then
      // carries code 14 twice (14, 41, 14, 13), so code 14 does not identify a single row here.
      if (isCredit && canSubscribe) {
        infoItems
            .add(new InfoRowItem(context.getString(R.string.credit_account_settings_label), "", false, 14));
        infoItems.add(new InfoRowItem(context.getString(R.string.item_email_subscription), "", false, 41));
      }

      infoItems.add(
          new InfoRowItem(context.getString(R.string.section_email_subscriotion), "", false, 14));
      infoItems.add(new InfoRowItem(context.getString(R.string.item_email_subscription), "", false, 13));

    } else if (infoSection == 3) {
      // Password change rows use codes 10, 11 and 12 in entry order.
      infoItems.add(new InfoRowItem(context.getString(R.string.item_current_password), "", false, 10));
      infoItems.add(new InfoRowItem(context.getString(R.string.item_new_password), "", false, 11));
      infoItems.add(new InfoRowItem(context.getString(R.string.item_repeat_password), "", false, 12));
    }

    return infoItems;
  }

  /**
   * Creates one header per rail passenger, labelled with a one-based number while keeping the
   * zero-based index. Each header gets its own row list from getRailPassengerInfoItems. After them
   * come one contact header, a conditions row and an agreement row.
   */
  public static List<BookingListItem> prepareRailBookingItems(Context context, RequiredPaxData requiredPaxData, int overallPaxCount) {
    List<BookingListItem> items = new ArrayList<>();

    for (int i = 0; i < overallPaxCount; i++) {
      String headerLabel = context.getString(R.string.passenger_label_fmt, (i + 1));
      List<InfoRowItem> noteItems = getRailPassengerInfoItems(context, requiredPaxData);

      items.add(new BookingListItem.BookingHeaderItem(0, headerLabel, noteItems, i));
    }

    String headerLabel = context.getString(R.string.order_ticket_how_to_connect_label);
    List<InfoRowItem> noteItems = getContactInfoItems(context);

    // The contact header uses index -1, which sets it apart from passenger headers, whose indexes
    // start at 0. With a count of 0 or less, the list holds only these last three items.
    items.add(new BookingListItem.BookingHeaderItem(0, headerLabel, noteItems, -1));
    items.add(new BookingListItem.BookingConditionsItem());
    items.add(new BookingListItem.BookingAgreementItem());

    return items;
  }

  /**
   * Three fixed settings entries. The my-companies entry is appended last, only for corporate
   * clients.
   */
  public static List<CabinetItem> prepareSettingsItems(Context context, boolean isCorporateClient) {
    List<CabinetItem> settingsItems = new ArrayList<>();

    settingsItems.add(new CabinetItem(R.drawable.podpisant, context.getString(R.string.settings_personal_data_item), "personal_data"));
    settingsItems.add(new CabinetItem(R.drawable.ic_mail, context.getString(R.string.settings_notification_item), "notifications"));
    settingsItems.add(new CabinetItem(R.drawable.ic_password, context.getString(R.string.settings_change_password_item), "change_password"));

    if (isCorporateClient) {
      settingsItems.add(new CabinetItem(R.drawable.company, context.getString(R.string.settings_my_companies_item), "my_companies"));
    }

    return settingsItems;
  }

}
