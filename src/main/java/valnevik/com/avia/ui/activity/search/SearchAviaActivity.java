/*
 * Runs the flight search form, where the user picks cities, dates, passengers and a travel class,
 * then starts a search. onStart fills the widgets from search params passed in the intent or,
 * failing that, from saved preferences. Each widget reports a pick back through a listener
 * callback on this activity, which updates the widget, persists the value through PreferencesUtil
 * and reports an analytics event. Picking a source city chains into the destination picker and
 * then the departure calendar, using the mFromSourceCity flag across two activity results. The
 * search button validates the form, checks the network and hands parameters read from the widgets
 * to the search screen.
 */
package valnevik.com.avia.ui.activity.search;

import airflow.search.domain.model.TravelData;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;

import valnevik.com.airflow.calendar.presentation.model.SearchLowPricesRequestDto;
import valnevik.com.airflow.calendar.presentation.ui.fragment.CalendarBottomSheetFragment;
import valnevik.com.airflow.presentation.ui.view.calendarview.SelectionDateType;
import valnevik.com.avia.model.search.AviaSearchParams;
import valnevik.com.avia.ui.fragment.search.PassengersDialogFragment;
import valnevik.com.common.model.Passengers;
import valnevik.com.common.model.SavedSearchState;
import valnevik.com.common.ui.activity.HomeActivity;
import valnevik.com.common.ui.activity.args.SelectLocationActivityArgs;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.databinding.ActivityAviaSearchBinding;
import valnevik.com.listeners.SelectDateListener;
import valnevik.com.util.FeatureNavigator;
import valnevik.com.util.NetworkUtil;
import valnevik.com.util.PreferencesUtil;
import valnevik.com.util.StringUtil;
import valnevik.com.util.UIUtil;
import valnevik.com.widgets.PriceClassChooseListener;
import valnevik.com.widgets.city.ChooseCityListener;

import com.valnevik.R;
import com.valnevik.database.models.Location;
import com.facebook.appevents.AppEventsLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.joda.time.DateTime;

/**
 * Implements the callbacks of the city, date, class and passengers widgets so that every pick in
 * those widgets lands in this activity.
 */
public class SearchAviaActivity extends BaseUpActivity implements SelectDateListener, PriceClassChooseListener,
        ChooseCityListener, PassengersDialogFragment.OnPassengersChooseListener {

    public ActivityAviaSearchBinding mBinding;
    public SavedSearchState          savedSearchState;
    /**
     * True only while a destination picker opened automatically after a source pick is pending, so
     * that its result also opens the departure calendar.
     */
    public boolean mFromSourceCity;
    public Dialog passengersDialog;
    public PassengersDialogFragment mPassengersDialogFragment;
    /**
     * Written by validated() just before it returns false, and read by showDialogForInvalidItem(),
     * so it always holds the reason for the most recent failed check.
     */
    public String dialogMessage;

    /**
     * Returns the given instant moved forward one calendar day, for example Jan 31 becomes Feb 1
     * because Calendar.add rolls the month.
     */
    public final Date addDayToDate(Date dateTo) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateTo);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If parsing throws ParseException, the stack trace is printed and the calendar keeps
            // the instant set just above, so the day is still added to the original date.
            c.setTime(sdf.parse(dateTo.toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 1);
        return c.getTime();
    }

    /**
     * Receives the calendar bottom sheet's result as a Kotlin function reference, hence the Unit
     * return. A null return date means a one-way trip: the back date is cleared, saved as null and
     * its enabled flag is saved as false.
     */
    private Unit applySelectedDates(Date dateTo, Date dateReturn) {
        mBinding.chooseDateWidget.setDateTo(new DateTime(dateTo));
        mBinding.chooseDateWidget.setDateBack(dateReturn != null ? new DateTime(dateReturn) : null);
        PreferencesUtil.INSTANCE.saveDateTo(this, new DateTime(dateTo), false);
        PreferencesUtil.INSTANCE.saveDateBack(this, dateReturn != null ? new DateTime(dateReturn) : null, false);
        PreferencesUtil.INSTANCE.saveDateBackEnabled(this, dateReturn != null, false);
        return Unit.INSTANCE;
    }

    public final void createAndShowPassengersDialog() {
        // Seeds the dialog with the widget's current passengers, and keeps the fragment in a field
        // so that onPassengerChoose can dismiss it later.
        mPassengersDialogFragment = PassengersDialogFragment
                .getInstance(mBinding.passengersWidget.getPassengers());
        mPassengersDialogFragment.setOnPassengersChooseListener(this);
        mPassengersDialogFragment.show(getSupportFragmentManager(), mPassengersDialogFragment.getTag());
    }

    @Override
    public void finish() {
        super.finish();

        // The fade-out is applied only when another activity remains beneath this one in the task.
        if (!isTaskRoot())
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Reads every value from the widgets at the moment of the call, so the search uses what is on
     * screen, not what was saved to preferences.
     */
    public final AviaSearchParams getSearchParams() {
        return new AviaSearchParams(mBinding.chooseCityWidget.getSourceCity(),
                mBinding.chooseCityWidget.getDestinationCity(),
                StringUtil.getDateInfo(mBinding.chooseDateWidget.getDateToDtInstance()),
                StringUtil.getDateInfo(mBinding.chooseDateWidget.getDateBackDtInstance()),
                mBinding.passengersWidget.getPassengersCountInfo(),
                mBinding.flightClassLt.getChosenClass(),
                PreferencesUtil.INSTANCE.polthanoseEnabled(this),
                false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_avia_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_best_prices:
                BestPricesSearchActivity.Companion.start(this);
                return true;
            case android.R.id.home:
                // Falls through to super after navigating up, unlike the best-prices case, which
                // consumes the event.
                NavUtils.navigateUpFromSameTask(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UIUtil.hideKeyboard(this);
        // Request 0 is the source city picker. A successful pick is applied and then the
        // destination picker opens at once.
        if (requestCode == 0) {
            if ((data != null) && (resultCode == 1)) {
                if (data.getExtras() != null) {
                    onCitySelected(data.getExtras());
                    startChooseCityToActivity();
                }
            }
        }

        if (requestCode == 1) {
            if ((data != null) && (resultCode == 1)) {
                if (data.getExtras() != null) {
                    onCitySelected(data.getExtras());
                    // Only a destination pick chained from a source pick goes on to the departure
                    // calendar. Clearing the flag stops later manual destination picks from
                    // reopening it.
                    if (mFromSourceCity) {
                        onDateRequested(mBinding.chooseDateWidget.getDateToDtInstance(), mBinding.chooseDateWidget.getDateBackDtInstance(), "type_to", false);
                        mFromSourceCity = false;
                    }
                }
            }
        }
        if (requestCode == 2) {

            // Date results must carry result code 2, whereas city results use code 1.
            if ((data != null) && (resultCode == 2)) {
                if (data.getExtras() != null) {
                    onDateChose(data.getExtras());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The binding must be set before setupViews, which wires listeners through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_avia_search);

        setNavbarColor(R.color.colorAccentDark);
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void onCityChoose(View view, Location locationFrom, Location locationTo) {
        // The view tag decides which point is edited. Any tag other than "destination" falls to
        // the default branch and uses request code 0, the source flow.
        String pointType = (String) view.getTag();
        int triggerCode;
        SelectLocationActivityArgs args = new SelectLocationActivityArgs(pointType,
                locationFrom, locationTo, false, false);
        switch (pointType) {
            default:
            case "source":
                triggerCode = 0;
                break;
            case "destination":
                triggerCode = 1;
                break;
        }
        Intent triggerIntent = args.getIntent(this);
        startActivityForResult(triggerIntent, triggerCode);
    }

    public void onCitySelected(Bundle args) {
        String pointType = args.getString("point_type");
        Location location = args.getParcelable("city_item");

        // A result lacking either the point type or the location, or with an unknown point type,
        // changes nothing.
        if ((pointType != null) && (location != null)) {
            if (pointType.equals("source")) {
                reportAnalyticsEvent(this, "avia_source_city_chosen", new Bundle());
                mBinding.chooseCityWidget.setSourceCity(location);
                PreferencesUtil.INSTANCE.saveStartLocation(this, location, false);
            } else {
                if (pointType.equals("destination")) {
                    reportAnalyticsEvent(this, "avia_destination_city_chosen", new Bundle());
                    mBinding.chooseCityWidget.setDestinationCity(location);
                    PreferencesUtil.INSTANCE.saveDestinationLocation(this, location, false);
                }
            }
        }
    }

    /**
     * The widget takes both dates even when null. The departure date is saved only when present,
     * while the back date is always saved, so a null clears it and disables the return leg.
     */
    public void onDateChose(Bundle args) {
        DateTime dateTo = (DateTime) args.getSerializable("date_to");
        DateTime dateBack = (DateTime) args.getSerializable("date_back");
        mBinding.chooseDateWidget.setDateTo(dateTo);
        mBinding.chooseDateWidget.setDateBack(dateBack);
        if (dateTo != null) {
            reportAnalyticsEvent(this, "avia_date_to_chosen", new Bundle());
            PreferencesUtil.INSTANCE.saveDateTo(this, dateTo, false);
        }

        if (dateBack != null) {
            reportAnalyticsEvent(this, "avia_date_back_chosen", new Bundle());
        }
        PreferencesUtil.INSTANCE.saveDateBack(this, dateBack, false);
        PreferencesUtil.INSTANCE.saveDateBackEnabled(this, dateBack != null, false);
    }

    @Override
    public void onDateRequested(DateTime dateTo, DateTime dateBack, String reqType, boolean isBackRequired) {
        // With no departure chosen, the calendar opens on tomorrow by way of addDayToDate.
        Date mDateTo = dateTo != null ? dateTo.toDate() : addDayToDate(new Date());
        Date mDateBack = dateBack != null ? dateBack.toDate() : null;

        Location sourceCity = mBinding.chooseCityWidget.getSourceCity();
        Location destinationCity = mBinding.chooseCityWidget.getDestinationCity();

        // Any request type other than "type_to" selects the return date.
        SelectionDateType type = reqType.equals("type_to") ? SelectionDateType.DEPARTURE_DATE : SelectionDateType.ARRIVAL_DATE;

        // City codes are null when a city is unset. A cabin code of "E" maps to economy and any
        // other code maps to business.
        SearchLowPricesRequestDto searchLowPricesRequestDto = new SearchLowPricesRequestDto(
                sourceCity != null ? sourceCity.getCode() : null,
                destinationCity != null ? destinationCity.getCode() : null,
                mDateTo,
                mDateBack,
                mBinding.passengersWidget.getPassengers().adults,
                mBinding.passengersWidget.getPassengers().children,
                mBinding.passengersWidget.getPassengers().youths,
                mBinding.passengersWidget.getPassengers().infants,
                mBinding.flightClassLt.getCabinClass().equals("E") ? TravelData.CabinClass.ECONOMY : TravelData.CabinClass.BUSINESS
        );
        CalendarBottomSheetFragment calendarBottomSheetFragment = CalendarBottomSheetFragment.Companion.newInstance(searchLowPricesRequestDto,
                true, type, true, false);
        calendarBottomSheetFragment.show(getSupportFragmentManager(), calendarBottomSheetFragment.getTag());
        // The chosen dates come back through applySelectedDates, not through onDateChose.
        calendarBottomSheetFragment.setOnDatesSelected(this::applySelectedDates);
    }

    @Override
    public void onPassengerChoose(Passengers passengers) {
        reportAnalyticsEvent(this, "avia_passengers_chosen", new Bundle());
        mBinding.passengersWidget.setPassengersAndUpdateUI(passengers);
        // Relies on mPassengersDialogFragment having been set by createAndShowPassengersDialog,
        // which registered this listener.
        mPassengersDialogFragment.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the dialog held in passengersDialog when it is showing; onStop does the same.
        hidePassengersDialog();
    }

    @Override
    public void onPriceClassChose(int chosenClass) {
        reportAnalyticsEvent(this, "avia_travel_class_chosen", new Bundle());
        // Only the preference is written here; the class widget keeps its own selection.
        PreferencesUtil.INSTANCE.savePriceClass(this, chosenClass);
    }

    @Override
    public void onResume() {
        super.onResume();
        UIUtil.hideKeyboard(this);
        // Sends the screen-view analytics event on every resume, not just on first creation.
        setupAnalytics();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Search params passed in the intent take precedence over saved preferences. Intent params
        // are applied only on the first start, while saved preferences are reapplied each time the
        // screen becomes visible again.
        if (getIntent().hasExtra("search_params")) {
            // After the first start, savedSearchState is non-null, so intent-driven screens skip
            // re-applying values and keep what the user changed.
            if (savedSearchState != null) {
                return;
            }
            savedSearchState = SavedSearchState
                    .from((AviaSearchParams) getIntent().getParcelableExtra("search_params"));
        } else {
            savedSearchState = PreferencesUtil.INSTANCE.retrieveSavedValues(this);
        }

        if (savedSearchState.getStartLocation() != null) {
            Location location = savedSearchState.getStartLocation();
            if (location != null) {
                mBinding.chooseCityWidget.setSourceCity(location);
            }
        }

        if (savedSearchState.getDestinationLocation() != null) {
            Location location = savedSearchState.getDestinationLocation();
            if (location != null) {
                mBinding.chooseCityWidget.setDestinationCity(location);
            }
        }

        mBinding.chooseDateWidget.setDateTo(savedSearchState.getDateTo());
        mBinding.chooseDateWidget.setDateBack(savedSearchState.getDateBack());
        mBinding.chooseDateWidget.setDateBackEnabled(savedSearchState.getDateBackEnabled());
        // The Passengers constructor takes counts in adult, child, infant, youth order, which
        // differs from the order used for the calendar request.
        mBinding.passengersWidget.setPassengersAndUpdateUI(new Passengers(savedSearchState.getAdultCount(),
                savedSearchState.getChildCount(),
                savedSearchState.getInfantCount(),
                savedSearchState.getYouthCount()));
        mBinding.flightClassLt.setPriceClass(savedSearchState.getPriceClass());
    }

    @Override
    public void onStop() {
        super.onStop();
        hidePassengersDialog();
    }

    @Override
    public void removeLocation(String type) {
        // Any type other than "source" removes the destination.
        if (type.equals("source")) {
            PreferencesUtil.INSTANCE.removeStartLocation(this);
        } else {
            PreferencesUtil.INSTANCE.removeDestinationLocation(this);
        }
    }

    @Override
    public void saveReplacedCities(Location cityItem, String type) {
        // A null city or an unrecognised type saves nothing.
        if (cityItem != null) {
            if (type.equals("source")) {
                PreferencesUtil.INSTANCE.saveStartLocation(this, cityItem, false);
            } else {
                if (type.equals("destination")) {
                    PreferencesUtil.INSTANCE.saveDestinationLocation(this, cityItem, false);
                }
            }
        }
    }

    public final void sendSearchEventWithParams() {
        Map<String, Object> params = new HashMap<>();
        Map<Integer, Object> contentParams = new HashMap<>();
        // Only the string-keyed map is copied into the analytics bundle; the integer-keyed map is
        // filled in parallel.
        params.put("paramDestinationFromCity", mBinding.chooseCityWidget.getSourceCityName());
        contentParams.put(1, mBinding.chooseCityWidget.getSourceCityName());
        params.put("paramDestinationToCity", mBinding.chooseCityWidget.getDestinationCityName());
        contentParams.put(2, mBinding.chooseCityWidget.getDestinationCityName());
        params.put("paramDateFlightTo", StringUtil.getDateInfo(mBinding.chooseDateWidget.getDateToDtInstance()));
        contentParams.put(3, StringUtil.getDateInfo(mBinding.chooseDateWidget.getDateToDtInstance()));
        // The return date is reported only for a round trip whose back date is valid.
        if (mBinding.chooseDateWidget.isBackRequired() && mBinding.chooseDateWidget.isDateBackValid()) {
            params.put("paramDateFlightBack", StringUtil.getDateInfo(mBinding.chooseDateWidget.getDateBackDtInstance()));
            contentParams.put(4, StringUtil.getDateInfo(mBinding.chooseDateWidget.getDateBackDtInstance()));
        }
        Bundle searchBundle = new Bundle();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values are stored as null strings rather than being left out.
            searchBundle.putString(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : null);
        }
        reportAnalyticsEvent(this, "avia_search_button_pressed", searchBundle);
    }

    @Override
    public void setDateBack(DateTime date) {
        PreferencesUtil.INSTANCE.saveDateBack(this, date, false);
        PreferencesUtil.INSTANCE.saveDateBackEnabled(this, date != null, false);
    }

    public final void setupAnalytics() {
        Bundle searchWindowAnalyticsBundle = new Bundle();
        reportAnalyticsEvent(this, "avia_search_window", searchWindowAnalyticsBundle);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Routes every widget callback back into this activity, so the listener methods above run
        // only after this wiring.
        mBinding.startSearchLt.setOnClickListener(onStartSearchClick);
        mBinding.chooseCityWidget.setChooseCityListener(this);
        mBinding.chooseDateWidget.setSelectDateListener(this);
        mBinding.passengersWidget.setOnClickListener(onPassengersWidgetClick);
        mBinding.flightClassLt.setPriceClassListener(this);
    }

    public final void showDialogForInvalidItem() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shows whatever message the last failed validated() call left in dialogMessage.
        builder.setMessage(dialogMessage);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    public final void startChooseCityToActivity() {
        // The flag must be set before launching, because the request 1 result checks it to decide
        // whether to open the calendar.
        mFromSourceCity = true;
        SelectLocationActivityArgs args = new SelectLocationActivityArgs("destination",
                mBinding.chooseCityWidget.getSourceCity(), mBinding.chooseCityWidget.getDestinationCity(),
                false, false);

        Intent triggerIntent = args.getIntent(this);
        startActivityForResult(triggerIntent, 1);
    }

    /**
     * Checks run in a fixed order and the first failure wins, so a form lacking both cities
     * reports only the source city.
     */
    public final boolean validated() {
        if (!mBinding.chooseCityWidget.isValidSourceCity()) {
            dialogMessage = getResources().getString(R.string.search_fragment_wrong_city_arrival);
            return false;
        }
        if (!mBinding.chooseCityWidget.isValidDestinationCity()) {
            dialogMessage = getResources().getString(R.string.search_fragment_wrong_city_destination);
            return false;
        }
        if (!mBinding.chooseDateWidget.isDateToValid()) {
            dialogMessage = getResources().getString(R.string.search_fragment_not_chosen_date_to);
            return false;
        }
        if (!mBinding.chooseDateWidget.isDateBackValid()) {
            dialogMessage = getResources().getString(R.string.search_fragment_not_chosen_date_back);
            return false;
        }
        // For example, one youth with chosen class 1 fails with the business class restriction
        // message, even when every other field is valid.
        if ((mBinding.passengersWidget.getPassengers().youths > 0)
                && (mBinding.flightClassLt.getChosenClass() == 1)) {
            dialogMessage = getResources()
                    .getString(R.string.search_fragment_business_class_restriction);
            return false;
        }

        return true;
    }

    public View.OnClickListener onPassengersWidgetClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            createAndShowPassengersDialog();
        }
    };

    public final void hidePassengersDialog() {
        if (passengersDialog != null && passengersDialog.isShowing()) {
            passengersDialog.dismiss();
            passengersDialog = null;
        }
    }

    public View.OnClickListener onStartSearchClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The order is validation, then the network check, then analytics, then navigation, so
            // neither failure sends the search events.
            if (validated()) {
                if (!NetworkUtil.isNetworkConnectionAvailable(SearchAviaActivity.this)) {
                    UIUtil.showMessage(SearchAviaActivity.this,
                            getResources().getString(R.string.payment_status_no_network));
                } else {
                    sendSearchEventWithParams();
                    AppEventsLogger.newLogger(SearchAviaActivity.this).logEvent("fb_mobile_search", 1.0);
                    FeatureNavigator.startAirflow(SearchAviaActivity.this, getSearchParams());
                }
            } else {
                showDialogForInvalidItem();
            }
        }
    };

    /**
     * Builds a task whose stack holds HomeActivity beneath this screen, so going back from the
     * search form lands on the home screen. NEW_TASK, SINGLE_TOP and CLEAR_TOP reuse an existing
     * search screen instead of stacking another.
     */
    public static void startActivityWithClearStack(Context context) {
        Intent backIntent = new Intent(context, HomeActivity.class);
        Intent aviaSearchIntent = new Intent(context, SearchAviaActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(backIntent);
        stackBuilder.addNextIntent(aviaSearchIntent);
        stackBuilder.startActivities();
    }
}
