/*
 * Shows the details of one flight offer passed in through the launch intent. It lets the user pick
 * among alternative departure times for each segment and collects the choices into booking
 * parameters before opening the booking screen. onCreate finds the views, then setupTimeModel
 * builds a TimeModel from the item's legs, posts the creation of one LegView per leg to the UI
 * thread, builds BookingParams and, for offers flagged with fare families, asks
 * FareFamiliesPresenter for them. Each time pick goes through the shared listener, which updates
 * the TimeModel, redraws every leg in place, rebuilds BookingParams for the new path id and
 * reloads fare families. The presenter callbacks and fare clicks write the chosen family's id and
 * price into the current BookingParams, so a rebuild drops an earlier fare choice until the reload
 * completes.
 */
package valnevik.com.avia.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.farefamilies.FareFamilyData;
import valnevik.com.avia.model.flight.FlightDataItem;
import valnevik.com.avia.model.search.FareFamilyAirlineConfig;
import valnevik.com.avia.model.search.Segment;
import valnevik.com.avia.model.search.TimeDepArrStruct;
import valnevik.com.avia.model.search.TimeDetails;
import valnevik.com.avia.model.search.TimeModel;
import valnevik.com.avia.model.search.UILegFooter;
import valnevik.com.avia.model.search.UILegHeader;
import valnevik.com.avia.model.search.UISegmentCell;
import valnevik.com.avia.model.search.response.FareFamiliesResponse;
import valnevik.com.avia.presenter.booking.FareFamiliesPresenter;
import valnevik.com.avia.presenter.booking.FareFamiliesView;
import valnevik.com.avia.ui.activity.booking.AviaBookingInfoActivity;
import valnevik.com.avia.ui.activity.booking.ShowRulesActivity;
import valnevik.com.avia.ui.adapter.search.FareFamiliesAdapter;
import valnevik.com.common.ui.activity.base.BaseActivity;
import valnevik.com.listeners.OnTimeItemClickListener;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.RemoteConfigManager;
import valnevik.com.util.StringUtil;
import valnevik.com.util.ViewUtils;
import valnevik.com.widgets.flight.LegView;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightDetailActivity extends BaseActivity implements FareFamiliesView, FareFamiliesAdapter.OnFareClickedListener {
    public View mToolbarProgress;
    public LinearLayout legsContainer;
    public Button applyBtnTv;

    /**
     * fillUI appends the first departure time of each leg here, in epoch milliseconds, once per
     * leg on every call.
     */
    public ArrayList<Long> timesOfFlights;
    /**
     * Holds one view per leg in the order of item.legSegments; editTimingGrid relies on a view's
     * index being its leg number.
     */
    public List<LegView> legViews;

    /**
     * Holds the selected time option for each segment and the current path id, which serves as the
     * booking combination id and the fare-family request id.
     */
    public TimeModel timeModel;
    public FlightDataItem item;
    public FareFamilyAirlineConfig fareFamilyAirlineConfig;

    public RecyclerView mFareFamiliesView;
    public FareFamiliesPresenter mFareFamiliesPresenter;
    public FareFamiliesAdapter mFareFamiliesAdapter;
    public ProgressBar mFareFamiliesProgress;
    public MaterialCardView mFareRulesView;
    public LinearLayout mFareFamilierContainer;

    /**
     * Index into the loaded fare family list; it defaults to 0 and setupSelectedFareFamily may
     * override it from remote config.
     */
    public int mSelectedFareId;
    /**
     * Replaced by every buildBookingParams call; the fare callbacks change fields on whichever
     * instance is current.
     */
    public BookingParams mBookingParams;

    /**
     * The extra keys written here are the ones read back by onCreate, buildBookingParams,
     * loadFareFamiliesIfNeeded and onBuyPressed; searchPassengers must be the colon-separated
     * counts that buildBookingParams parses.
     */
    public static void start(
        Context context, FlightDataItem item, String searchPassengers,
        Date orderExpireDate, boolean isFareFamilies, String sessionId) {
        Intent flightDetailsIntent = new Intent(context, FlightDetailActivity.class);
        flightDetailsIntent.putExtra("flight_item", item);
        flightDetailsIntent.putExtra("search_passengers", searchPassengers);
        flightDetailsIntent.putExtra("orderExpireDate", orderExpireDate);
        flightDetailsIntent.putExtra("is_fare_families", isFareFamilies);
        flightDetailsIntent.putExtra("sessionId", sessionId);
        context.startActivity(flightDetailsIntent);
    }

    /**
     * Shared by every LegView. The order matters: the TimeModel is updated first so editTimingGrid
     * draws the new selection, and the params are rebuilt before the reload so both use the same
     * currentPathID.
     */
    public OnTimeItemClickListener listener = new OnTimeItemClickListener() {
        @Override
        public void onTimeItemClick(int legNum, int segmentNumInLeg, int timeItemNum){
            if (timeModel != null) {
                reportAnalyticsEvent(FlightDetailActivity.this,"new_avia_flight_time_chosen", new Bundle());
                timeModel.onSelectedItemAtLeg(legNum, segmentNumInLeg, timeItemNum);
                editTimingGrid();
                buildBookingParams();
                loadFareFamiliesIfNeeded();
            }
        }
    };

    /**
     * A negative or out-of-range configured index falls back to the first fare. For example, index
     * 3 with two families gives 0. An empty list selects no fare, so the booking keeps the
     * flight's price.
     */
    @Override public void onLoadFareFamiliesComplete(FareFamiliesResponse response) {
        // Undoes the progress state and the disabled button set by loadFareFamiliesIfNeeded.
        ViewUtils.Companion.hideView(mFareFamiliesProgress, true);
        ViewUtils.Companion.enableView(applyBtnTv);
        mFareFamiliesAdapter.setFareFamilyData(response.getData());
        if (response.getData().isEmpty())
            return;
        if (mSelectedFareId < 0 || mSelectedFareId >= response.getData().size())
            mSelectedFareId = 0;
        // Overwrites the ticket price that buildBookingParams took from item.price with the chosen
        // family's price.
        final FareFamilyData data = response.getData().get(mSelectedFareId);
        mBookingParams.setFareFamilyId(data.getId());
        mBookingParams.setTicketPrice(data.getRawPrice());
        mFareFamiliesAdapter.setSelectedItemIndex(mSelectedFareId);
        updateButtonLabel(response.getData().get(mSelectedFareId));
        mFareFamiliesView.scheduleLayoutAnimation();
    }

    /**
     * On failure the family list area is hidden and the fare rules card is shown instead, and
     * buying stays possible with the flight's own price.
     */
    @Override public void onLoadFareFamiliesError(Throwable e) {
        ViewUtils.Companion.hideView(mFareFamiliesProgress, true);
        ViewUtils.Companion.hideView(mFareFamilierContainer, true);
        ViewUtils.Companion.showView(mFareRulesView);
        ViewUtils.Companion.enableView(applyBtnTv);
    }

    @Override public void onFareConditionsClicked(String fareFamilyId) {
        // Sends the current session and combination ids; the rules card click in initUI passes an
        // empty fare family id.
        ShowRulesActivity.Companion.start(this, mBookingParams.getSessionId(), mBookingParams.getCombinationId(), fareFamilyId, 0);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.valnevik.R.layout.activity_flight_details);

        timesOfFlights = new ArrayList<>();
        // Every later method dereferences item without a null check, so this extra must be
        // present.
        item = ((FlightDataItem) getIntent().getSerializableExtra("flight_item"));
        mFareFamiliesPresenter = new FareFamiliesPresenter(this);

        // initUI must run first, because setupTimeModel uses legsContainer, legViews,
        // mToolbarProgress and applyBtnTv, and the presenter must already exist for its
        // fare-family load.
        initUI();
        setupTimeModel();

        reportAnalyticsEvent(this,"avia_search_share_ticket", new Bundle());

        if (item.airline.equals("KC-"))
            reportAnalyticsEvent(this,"fly_arystan_flight_details", new Bundle());

        // The configured fare index is set after setupTimeModel has already issued the first load
        // request; it only takes effect if it is set before onLoadFareFamiliesComplete reads
        // mSelectedFareId.
        final RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
        fareFamilyAirlineConfig = remoteConfigManager.fetchFareFamilyAirlineConfig();
        setupSelectedFareFamily();
    }

    @Override public void onStart() {
        super.onStart();
        FirebaseAnalytics.getInstance(this).logEvent("view_item", new Bundle());
    }

    /**
     * The remote flag picks between the two label formats, and both show data's raw price as
     * formatted by StringUtil.splitAndReturnPrice. The lambda returns null because it implements a
     * Unit-returning Kotlin function type.
     */
    public final void updateButtonLabel(FareFamilyData data) {
        new RemoteConfigManager(enabled -> {
            applyBtnTv.setText(enabled
                ? getString(com.valnevik.R.string.choose_button_fmt, StringUtil.splitAndReturnPrice(data.getRawPrice()))
                : getString(com.valnevik.R.string.buy_button_fmt, StringUtil.splitAndReturnPrice(data.getRawPrice()))
            );
            return null;
        }).check("buy_button_ab_enabled_android");
    }

    public final void setupSelectedFareFamily() {
        // A null config leaves the index at its current value. If several entries share the
        // airline code, the last match wins.
        if (fareFamilyAirlineConfig != null)
            for (FareFamilyAirlineConfig.Airline airline : fareFamilyAirlineConfig.getAirlines())
                if (item.airline.equals(airline.getCode()))
                    mSelectedFareId = airline.getSelectedIndex();
    }

    public final void loadFareFamiliesIfNeeded() {
        // Offers without fare families return here, leaving the buy button enabled and the fare
        // views as laid out.
        if (!item.isFareFamilies) return;
        ViewUtils.Companion.showViews(mFareFamiliesProgress, mFareFamilierContainer);
        ViewUtils.Companion.hideView(mFareRulesView, true);
        // The button stays disabled until one of the presenter callbacks re-enables it.
        ViewUtils.Companion.disableView(applyBtnTv);
        if (item.isFareFamilies)
            mFareFamiliesPresenter.loadFareFamilies(getIntent().getStringExtra("sessionId"), String.valueOf(timeModel.currentPathID));
    }

    public final void setupTimeModel() {
        // convenientIDAfterFiltering is set before createMatrixIDsFromLegs so the matrix is built
        // with it.
        timeModel = new TimeModel();
        timeModel.convenientIDAfterFiltering = item.convenientIdForFilter;
        timeModel.createMatrixIDsFromLegs(this.item);
        // Clears any leg views from an earlier call before new ones are added.
        legsContainer.removeAllViews();
        // The thread only posts work back to the UI thread, so fillUI runs after this method and
        // onCreate return; the booking params and the fare-family load below are therefore done
        // before any leg is drawn.
        new Thread(new Runnable() {
            @Override public void run() {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        fillUI();
                        // fillUI still runs, but the views are attached and the toolbar spinner
                        // hidden only while the activity is not finishing.
                        if (!isFinishing()) {
                            mToolbarProgress.setVisibility(View.GONE);
                            for (LegView legView : legViews)
                                legsContainer.addView(legView);
                            applyBtnTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
        buildBookingParams();
        loadFareFamiliesIfNeeded();
    }

    /**
     * Parses "search_passengers" as adult:teen:infant with an optional youth count. For example
     * "2:1:0" gives 2 adults, 1 teen, 0 infants and, with three parts, 0 youths, while "1:0:0:2"
     * gives 2 youths. Fewer than three parts throws ArrayIndexOutOfBoundsException and a
     * non-number throws NumberFormatException. The ticket price starts at item.price, and fare
     * family callbacks replace it.
     */
    public final void buildBookingParams() {
        String[] passengersSliced = getIntent().getExtras().getString("search_passengers").split(":");
        mBookingParams = new BookingParams.Builder()
            .withAdultCount(Integer.parseInt(passengersSliced[0]))
            .withTeenCount(Integer.parseInt(passengersSliced[1]))
            .withInfantCount(Integer.parseInt(passengersSliced[2]))
            .withYouthCount(passengersSliced.length == 4 ? Integer.parseInt(passengersSliced[3]) : 0)
            .withIsVisaNeeded(item.showVisaForm == 1)
            .withIsSkypicker(item.isSkypicker())
            .withIsLocal(item.isLocal == 1)
            .withIsSng(item.isSng == 1)
            .withIsAmadeus(item.isAmadeus())
            .withIsYouth(item.isYouth)
            .withSessionId(getIntent().getStringExtra("sessionId"))
            .withCombinationId(String.valueOf(timeModel.currentPathID))
            .withTicketPrice(item.price)
            .withLuggages(item.getLuggagesForSegments())
            .withSegmentCount(item.getSegmentCount())
            .withAirline(item.airline)
            .build();
    }

    /**
     * Builds one LegView per leg. The header takes its date from the first time option of the
     * first segment, the departure city from the first segment and the arrival city from the last
     * segment, so each leg needs at least one segment with one time option.
     */
    public final void fillUI() {
        legViews.clear();
        for (List<Segment> segmentsForLeg : item.legSegments) {
            UILegHeader legHeader = new UILegHeader();
            //texts for legheader
            legHeader.departureDate = segmentsForLeg.get(0).timeDepArrStructs.get(0).departureDate;
            timesOfFlights.add(segmentsForLeg.get(0).timeDepArrStructs.get(0).departureDate.getTime());
            legHeader.departureCity = segmentsForLeg.get(0).airports.departureCityRus;
            legHeader.arrivalCity = segmentsForLeg.get(segmentsForLeg.size() - 1).airports.arriveCityRus;

            int legNumber = item.legSegments.indexOf(segmentsForLeg);
            List<UISegmentCell> segmentCellList = new ArrayList<UISegmentCell>();
            for (Segment segment : segmentsForLeg) {
                int segmentNum = segmentsForLeg.indexOf(segment);
                Segment nextSegment = null;
                // Only the last segment of a leg has no next segment, so it gets no transfer
                // duration.
                if (segmentsForLeg.size() > (segmentNum + 1)) nextSegment = segmentsForLeg.get(segmentNum + 1);

                UISegmentCell segmentUI = createUISegmentCell(segment, nextSegment, legNumber, segmentNum);
                segmentCellList.add(segmentUI);
            }

            List<TimeDepArrStruct> lastSegmentTimeStructs = segmentsForLeg.get(segmentsForLeg.size()-1).timeDepArrStructs;
            UILegFooter legFooter = new UILegFooter();
            legFooter.tripTime = timeModel.getDurationForLeg(legNumber);
            // The footer arrival time uses the segment index that TimeModel reports as last for
            // the leg, not the end of the list.
            int lastSegmentNumInLeg = timeModel.getLastSegmentIndexForLeg(legNumber);
            legFooter.arrivalTime = segmentsForLeg.get(lastSegmentNumInLeg)
                .getTimeArriveForLeg(timeModel, legNumber, lastSegmentNumInLeg);
            LegView legView = new LegView(this);
            legView.setUIElementsToDisplay(legHeader, segmentCellList, legFooter, listener);
            legViews.add(legView);
        }
    }

    /**
     * Reads the selected TimeDetails for this leg and segment from TimeModel, and takes the
     * departure and arrival times from Segment methods that also consult the model.
     */
    public final UISegmentCell createUISegmentCell(Segment currentSegment, Segment nextSegment, int legNum, int segmentNum) {
        TimeDetails currentSelectedTimeDetails = timeModel.getTimeInfoForLeg(legNum, segmentNum);
        UISegmentCell segmentUI = new UISegmentCell();

        segmentUI.legIndex = legNum;
        segmentUI.segmentIndex = segmentNum;

        //texts for uisegmentcell
        segmentUI.timeDeparture = currentSegment.getTimeDepartureForLeg(timeModel, legNum, segmentNum);
        segmentUI.timeArrival = currentSegment.getTimeArriveForLeg(timeModel, legNum, segmentNum);
        segmentUI.cityDeparture = currentSelectedTimeDetails.timeDepartureCityRus;
        segmentUI.airportDeparture = currentSelectedTimeDetails.timeDeparture;
        segmentUI.terminalDeparture = currentSegment.airports.departureTerminal;
        segmentUI.cityArrival = currentSelectedTimeDetails.timeArriveCityRus;
        segmentUI.airportArrival = currentSelectedTimeDetails.timeArrive;
        segmentUI.terminalArrival = currentSegment.airports.arriveTerminal;
        // The transfer wait shown on a segment is the wait time of the segment that follows it.
        if (nextSegment != null) segmentUI.durationOfTransfer = nextSegment.getWaitTime(timeModel);
        segmentUI.stopCity = timeModel.getTimeInfoForLeg(legNum, segmentNum).stopCityRu;
        segmentUI.stopDepartDateTime = timeModel.getTimeInfoForLeg(legNum, segmentNum).stopDepartDateTime;
        segmentUI.stopArrivalDateTime = timeModel.getTimeInfoForLeg(legNum, segmentNum).stopArrivalDateTime;
        segmentUI.operatingAirline = timeModel.getTimeInfoForLeg(legNum, segmentNum).operatingAirline;
        segmentUI.flightNumber = "" + timeModel.getTimeInfoForLeg(legNum, segmentNum).flightNumber;
        List<Integer> segmentInnerStatuses = new ArrayList<Integer>();
        // Builds one status per time option, in the same order as structList, so each option can
        // be shown with its state.
        for (TimeDepArrStruct departureSegmentStruct : currentSegment.timeDepArrStructs) {
            int innerSegmentNum = currentSegment.timeDepArrStructs.indexOf(departureSegmentStruct);
            segmentInnerStatuses.add(timeModel.getStatusTimeAtLeg(legNum, segmentNum, innerSegmentNum));
        }
        segmentUI.statusesList = segmentInnerStatuses;

        segmentUI.structList = currentSegment.timeDepArrStructs;
        // Without a baggage weight the cell shows the no_btn string and an empty unit.
        segmentUI.baggageWeight = currentSegment.airports.baggageWeight != null
            ? currentSegment.airports.baggageWeight
            : getString(com.valnevik.R.string.no_btn);
        segmentUI.baggageUnit = currentSegment.airports.baggageWeight != null
            ? currentSegment.airports.baggageUnit : "";
        segmentUI.logoUrl = item.airlineLogos.get(segmentUI.operatingAirline);

        return segmentUI;
    }

    /**
     * Uses the first time option of the first segment of the last leg. For a two-leg round trip
     * this is the return departure date.
     */
    public final Date getMinVisaDate() {
        int lastLeg = item.legSegments.size() - 1;
        return item.legSegments.get(lastLeg).get(0).timeDepArrStructs.get(0).departureDate;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Has the public void method(View) signature that a layout onClick attribute needs, and just
     * delegates to onBackPressed.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    /**
     * Rebuilds the cells and footer for each existing LegView and updates it in place instead of
     * creating new views. Before the posted fillUI has run, legViews is empty and nothing changes.
     */
    public final void editTimingGrid() {
        for (LegView legView : legViews) {
            int legNum = legViews.indexOf(legView);
            List<Segment> segmentList = item.legSegments.get(legNum);
            List<UISegmentCell> segmentCellList = new ArrayList<UISegmentCell>();
            for (Segment segment : segmentList) {
                int segmentNum = segmentList.indexOf(segment);
                Segment nextSegment = null;
                if (segmentList.size() > (segmentNum + 1)) nextSegment = segmentList.get(segmentNum + 1);
                UISegmentCell segmentUI = createUISegmentCell(segment, nextSegment, legNum, segmentNum);
                segmentCellList.add(segmentUI);
            }
            List<TimeDepArrStruct> lastSegmentTimeStructs = segmentList.get(segmentList.size()-1).timeDepArrStructs;
            UILegFooter legFooter = new UILegFooter();
            legFooter.tripTime = timeModel.getDurationForLeg(legNum);
            int lastSegmentNumInLeg = timeModel.getLastSegmentIndexForLeg(legNum);
            legFooter.arrivalTime = segmentList.get(lastSegmentNumInLeg)
                .getTimeArriveForLeg(timeModel, legNum, lastSegmentNumInLeg);

            legView.editUIElements(segmentCellList, legFooter);
        }
    }

    public final void initUI(){
        try {
            legsContainer = findViewById(com.valnevik.R.id.legs_container);
            legViews = new ArrayList<>();
            mToolbarProgress = findViewById(com.valnevik.R.id.toolbar_progress);
            applyBtnTv = findViewById(com.valnevik.R.id.apply_btn_tv);
            mFareFamiliesView = findViewById(com.valnevik.R.id.fare_families_list);
            mFareFamiliesView.setLayoutManager(new LinearLayoutManager(this));
            mFareFamiliesView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this, com.valnevik.R.anim.layout_animation_fall_down));
            mFareFamiliesAdapter = new FareFamiliesAdapter();
            mFareFamiliesAdapter.setOnFareClickedListener(this);
            mFareFamiliesView.setAdapter(mFareFamiliesAdapter);
            mFareFamiliesProgress = findViewById(com.valnevik.R.id.fare_families_progress);
            mFareFamilierContainer = findViewById(com.valnevik.R.id.ff_container);
            mFareRulesView = findViewById(com.valnevik.R.id.fare_rules_view);
            mFareRulesView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) { onFareConditionsClicked(""); }
            });
            // Sets the initial label from item.price, before any fare family can change the price.
            new RemoteConfigManager(enabled -> {
                applyBtnTv.setText(enabled
                    ? getString(com.valnevik.R.string.choose_button_fmt, StringUtil.splitAndReturnPrice(item.price))
                    : getString(com.valnevik.R.string.buy_button_fmt, StringUtil.splitAndReturnPrice(item.price))
                );
                return null;
            }).check("buy_button_ab_enabled_android");
            TextView cityView = findViewById(com.valnevik.R.id.departure_city);
            String town = item.getCityDeparture();
            // A name longer than seven characters keeps its first seven and gets "..", so a
            // ten-character city shows as seven characters plus "..".
            if (town.length() > 7) town = town.substring(0, 7) + "..";
            cityView.setText(town);

            cityView = findViewById(com.valnevik.R.id.arrival_city);
            town = item.getCityArrive();
            if (town.length() > 7) town = town.substring(0, 7) + "..";
            cityView.setText(town);
        }catch (NullPointerException ignore){}
    }

    /**
     * Logs the add-to-cart event with item.price as its value, even if a fare family price has
     * replaced it in mBookingParams, and with the airport codes joined by " - " as the content id.
     */
    public final void addFirebaseFaceBookInfo(){
        final AppEventsLogger logger = AppEventsLogger.newLogger(this);
        final Bundle parameters = new Bundle();
        parameters.putString( "fb_content_type", "tickets" );
        parameters.putString( "fb_content_id", item.getAirportDepartureCode() + " - " + item.getAirportArriveCode());
        parameters.putString( "fb_currency", "KZT" );
        logger.logEvent( "fb_mobile_add_to_cart", Double.valueOf(item.price), parameters);

        FirebaseAnalytics.getInstance(this).logEvent("add_to_cart", new Bundle());
    }

    public void onBuyPressed(View view) {
        reportAnalyticsEvent(this, "new_avia_non_ff_buy_button_pressed", new Bundle());

        // For an offer with the airline in FlightDataItem.TURKISH_AIRLINES_CODE, four or more
        // passengers get a warning dialog and no booking, while three pass.
        if (item.hasAirline(FlightDataItem.TURKISH_AIRLINES_CODE) && mBookingParams.getPassengerCount() > 3) {
            DialogFactory.createDialog(this, getString(com.valnevik.R.string.turkish_airlines_warning)).show();
            return;
        }
        // The booking screen receives the current params, the order expiry date from the launch
        // intent and the last leg's departure as the earliest visa date.
        AviaBookingInfoActivity.start(this, mBookingParams, (Date) getIntent().getSerializableExtra("orderExpireDate"), getMinVisaDate());
        addFirebaseFaceBookInfo();
    }

    @Override public void onFareClicked(FareFamilyData data, boolean isLastItem) {
        // Writes the clicked family into the current params; a later time pick rebuilds the params
        // and the reload reapplies mSelectedFareId rather than this click.
        mBookingParams.setFareFamilyId(data.getId());
        mBookingParams.setTicketPrice(data.getRawPrice());
        // Redraws all rows so the list reflects the new choice.
        mFareFamiliesAdapter.notifyDataSetChanged();
        // A click on the last item scrolls the list to its end.
        if (isLastItem)
            mFareFamiliesView.smoothScrollToPosition(mFareFamiliesAdapter.getItemCount() - 1);
        // The button label follows the clicked family's price.
        updateButtonLabel(data);
    }
}
