/*
 * Lets the user pick seats on each flight segment of a booking and returns every choice as JSON.
 * Choices are kept in mOverallSeats, keyed by direction id and then segment id. setupViews asks
 * SeatMapPresenter for the current segment's seat map, and the presenter answers through
 * onLoadSeatMapComplete or onLoadSeatMapError. The cabin view reports picks through
 * onSeatsSelected, which stores them and redraws the passenger rows and the total. Continue moves
 * to the next segment or finishes, and back asks for confirmation once anything is stored.
 */
package valnevik.com.avia.ui.activity.booking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.valnevik.R;

import valnevik.com.avia.model.booking.response.SeatMapResponse;
import valnevik.com.avia.model.booking.seats.RowDetail;
import valnevik.com.avia.model.booking.seats.SegmentData;
import valnevik.com.avia.presenter.booking.SeatMapPresenter;
import valnevik.com.avia.presenter.booking.SeatMapView;
import valnevik.com.avia.ui.activity.args.SelectSeatsActivityArgs;
import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.fragment.AlertDialogFragment;
import valnevik.com.databinding.ActivitySelectSeatsBinding;
import valnevik.com.databinding.LayoutItemSelectedPlaceBinding;
import valnevik.com.exceptions.SeatmapLoadException;
import valnevik.com.util.CabinSeatUtils;
import valnevik.com.util.DialogFactory;
import valnevik.com.util.StringUtil;
import valnevik.com.util.ViewUtils;
import valnevik.com.widgets.seatmap.CabinView;
import valnevik.com.widgets.seatmap.SegmentsTabView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SelectSeatsActivity extends BaseUpActivity implements CabinView.OnSeatsSelectedListener,
        SeatMapView, View.OnClickListener, SegmentsTabView.OnSegmentSelectedListener {

    /**
     * Holds the launch arguments; its selected segment index is changed as the user moves between
     * segments and is read by getCurrentSegmentData.
     */
    public SelectSeatsActivityArgs mArgs;

//    <directionId, <segmentId, seats>>
    public Map<String, Set<Map<String, Set<RowDetail>>>> mOverallSeats;

    public SeatMapPresenter mSeatMapPresenter;
    public ActivitySelectSeatsBinding mSelectSeatsBinding;
    /**
     * Seats picked on the current segment; entry i belongs to passenger i + 1 in initPassengers.
     */
    public List<RowDetail> mSelectedPlaces;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectSeatsBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_seats);
        // Arguments may carry seats chosen earlier, so reopening the screen restores them.
        mArgs = SelectSeatsActivityArgs.deserializeFrom(getIntent());
        mSeatMapPresenter = new SeatMapPresenter(this);
        mSelectedPlaces = new ArrayList<>();

        mOverallSeats = mArgs.getSelectedSeats();
        // An empty map lets later containsKey, get and isEmpty calls run without null checks.
        if (mOverallSeats == null) {
            mOverallSeats = new HashMap<>();
        }

        // mSelectedPlaces must already exist here, because setupViews calls initPassengers, which
        // reads its size.
        setupActionBar();
        setupViews(savedInstanceState);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mSelectSeatsBinding.segmentsTab.setSelectedSegmentIndex(mArgs.getSelectedSegmentIndex());
        mSelectSeatsBinding.segmentsTab.setSegmentDataList(mArgs.getSegmentDataList());
        mSelectSeatsBinding.segmentsTab.setOnSegmentSelectedListener(this);
        mSelectSeatsBinding.cabinView.setOnSeatsSelectedListener(this);
        mSelectSeatsBinding.bottomContainer.setOnClickListener(this);
        mSelectSeatsBinding.continueView.setOnClickListener(this);
        mSelectSeatsBinding.seatsPriceView.setOnClickListener(this);
        mSelectSeatsBinding.priceDetailView.setOnClickListener(this);
        // Before the seat map arrives, mSelectedPlaces is empty, so every passenger row shows the
        // not-selected label.
        initPassengers();
        mSeatMapPresenter.loadSeatMap(mArgs.getBookingParams(),
                mArgs.getSegmentDataList().get(mArgs.getSelectedSegmentIndex()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so it gets the same confirmation
            // dialog as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadSeatMapComplete(SeatMapResponse res) {
        ViewUtils.Companion.hideView(mSelectSeatsBinding.progressBar, true);
        ViewUtils.Companion.showView(mSelectSeatsBinding.cabinView);
        // Clears seats drawn for the previous segment before the new map is drawn.
        mSelectSeatsBinding.cabinView.reset();
        // The stored selection may be null when nothing is saved for this segment yet.
        mSelectSeatsBinding.cabinView.initCabinView(res, getSelectedSeatsForCurrentSegment());
        mSelectSeatsBinding.cabinView.setPassengerCount(mArgs.getPassengersCount());

        // Zoom limits come only from the first result entry's row and column counts. For example,
        // a minimum of 0.5 gives a maximum of 1.5.
        float minZoom = CabinSeatUtils.getZoomForCabinParams(res.getResult().get(0).getRows().size(),
                res.getResult().get(0).getColumns().size());
        mSelectSeatsBinding.zoomLayout.getEngine().setMinZoom(minZoom, 0);
        mSelectSeatsBinding.zoomLayout.getEngine().setMaxZoom(minZoom * 3, 0);

        // One second later the view zooms to 1.5 times the minimum, for example 0.75 when the
        // minimum is 0.5.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSelectSeatsBinding.zoomLayout.getEngine().zoomTo(minZoom * 1.5f, true);
            }
        },  1000);

        // Null means nothing is stored for this segment. In that case mSelectedPlaces is left
        // empty.
        mSelectedPlaces.clear();
        if (getSelectedSeatsForCurrentSegment() != null) {
            mSelectedPlaces.addAll(getSelectedSeatsForCurrentSegment());
        }
        // Redraws the passenger rows with the restored seats.
        initPassengers();
    }

    @Override
    public void onLoadSeatMapError(Throwable e) {
        ViewUtils.Companion.hideView(mSelectSeatsBinding.progressBar, true);
        // Only a SeatmapLoadException shows the empty label; any other error just hides the
        // progress bar.
        if (e instanceof SeatmapLoadException) {
            ViewUtils.Companion.showView(mSelectSeatsBinding.emptyLabel);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_detail_view:
                // Toggles the per-passenger seat list and turns the arrow to mark its state.
                ViewUtils.Companion.rotateView(mSelectSeatsBinding.arrowView, 90);
                ViewUtils.Companion.switchViewVisibility(mSelectSeatsBinding.passengerSeatsContainer);
                ViewUtils.Companion.switchViewWidth(mSelectSeatsBinding.priceDetailView);
                break;
            case R.id.seats_price_view:
                ViewUtils.Companion.switchViewVisibility(mSelectSeatsBinding.priceDetailView);
                break;
            case R.id.continue_view:
                initPassengers();
                // With three segments, index 1 gives 2, which is below 3, so segment 2 loads;
                // index 2 gives 3, so the activity finishes instead.
                int nextSegmentIndex = mArgs.getSelectedSegmentIndex() + 1;
                if (nextSegmentIndex < mArgs.getSegmentDataList().size()) {
                    ViewUtils.Companion.switchViewVisibility(mSelectSeatsBinding.priceDetailView, false);
                    // The index is updated before loading, so later saves and restores use the new
                    // segment's ids.
                    mArgs.setSelectedSegmentIndex(nextSegmentIndex);
                    mSelectSeatsBinding.segmentsTab.setSelectedSegmentIndex(nextSegmentIndex);
                    loadSeatmap(nextSegmentIndex);
                } else {
                    finishWithResult();
                }
                break;
        }
    }

    @Override
    public void onSeatsSelected(List<RowDetail> selectedSeats) {
        // Keeps the cabin view's list; the save below copies it into a new set.
        mSelectedPlaces = selectedSeats;
        saveSelectedSeatForSegment();
        // Both price views show only while this segment has at least one seat.
        ViewUtils.Companion.switchViewVisibility(mSelectSeatsBinding.seatsPriceView, !selectedSeats.isEmpty());
        ViewUtils.Companion.switchViewVisibility(mSelectSeatsBinding.priceDetailView, !selectedSeats.isEmpty());
        // The total is summed over every stored segment, not only the current one.
        mSelectSeatsBinding.totalPriceLabel.setText(
                getString(R.string.total_price_fmt,
                        StringUtil.splitAndReturnPrice(String.valueOf(CabinSeatUtils.getTotalPriceForSeats(mOverallSeats)))));
        initPassengers();
    }

    @Override
    public void onSeatsLimitReached() {
        Toast.makeText(SelectSeatsActivity.this, R.string.passenger_place_limit_message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSegmentSelected(int position) {
        // The tab itself reported the position, so only mArgs is updated before loading.
        ViewUtils.Companion.switchViewVisibility(mSelectSeatsBinding.priceDetailView, false);
        mArgs.setSelectedSegmentIndex(position);
        loadSeatmap(position);
    }

    @Override
    public void onBackPressed() {
        // Any stored direction triggers the dialog, even if its seat sets are empty. Seats passed
        // in through the arguments count as well.
        if (CabinSeatUtils.getTotalPriceForSeats(mOverallSeats) != 0 || !mOverallSeats.isEmpty()) {
            showSeatConfirmDialog();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Rebuilds the rows from scratch, one per passenger. With three passengers and one seat, row 1
     * shows that seat and rows 2 and 3 show the not-selected label.
     */
    public final void initPassengers() {
        mSelectSeatsBinding.passengerSeatsContainer.removeAllViews();
        for (int i = 0; i < mArgs.getPassengersCount(); i++) {
            LayoutItemSelectedPlaceBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_item_selected_place, null, false);
            binding.setPassengerNumber(i + 1);

            if (i < mSelectedPlaces.size()) {
                binding.setSeatDetail(mSelectedPlaces.get(i));
            } else {
                ViewUtils.Companion.hideView(binding.seatLabel, false);
                ViewUtils.Companion.hideView(binding.seatPrice, true);
                ViewUtils.Companion.showView(binding.notSelectedLabel);
            }

            mSelectSeatsBinding.passengerSeatsContainer.addView(binding.getRoot());
        }
    }

    /**
     * Yes saves the current segment and returns every choice with RESULT_OK; No returns
     * RESULT_CANCELED with no data.
     */
    public final void showSeatConfirmDialog() {
        AlertDialogFragment dialog = DialogFactory.getAlertDialog(R.string.confirmation,
                R.string.save_seats_dialog_message, R.string.yes_btn, R.string.no_btn);
        dialog.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                saveSelectedSeatForSegment();
                finishWithResult();
                // Returning null satisfies the Kotlin Function0<Unit> type from Java.
                return null;
            }
        });

        dialog.setNegativeListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                setResult(RESULT_CANCELED);
                finish();
                return null;
            }
        });
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    public final void finishWithResult() {
        Intent data = new Intent();
        // The whole nested map is sent as one JSON string under "selected_seats", in the
        // direction, then segment, then seats shape.
        data.putExtra("selected_seats", new Gson().toJson(mOverallSeats));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Stores the current segment's selection under its direction. Within each stored map, the old
     * set is cleared and then filled with the new selection. The list is copied into a new
     * HashSet, so later changes to mSelectedPlaces do not reach the stored set.
     */
    public final void saveSelectedSeatForSegment() {
        // The direction and segment ids come from the segment at the current index in mArgs.
        SegmentData segmentData = getCurrentSegmentData();
        if (mOverallSeats.containsKey(segmentData.getDirectionId())) {
            // When the direction exists, every map in its set gets the segment's seats, so a
            // segment absent from several maps is added to each of them.
            for (Map<String, Set<RowDetail>> seatsForSegment : mOverallSeats.get(segmentData.getDirectionId())) {
                if (seatsForSegment.containsKey(segmentData.getSegmentId())) {
                    seatsForSegment.get(segmentData.getSegmentId()).clear();

                    seatsForSegment.get(segmentData.getSegmentId()).addAll(new HashSet<>(mSelectedPlaces));
                } else {
                    seatsForSegment.put(segmentData.getSegmentId(), new HashSet<>(mSelectedPlaces));
                }
            }
        } else {
            // For a new direction, a set holding a single map is created, with this segment's
            // seats.
            Map<String, Set<RowDetail>> segmentSeats = new HashMap<>();
            segmentSeats.put(segmentData.getSegmentId(), new HashSet<>(mSelectedPlaces));

            Set<Map<String, Set<RowDetail>>> directionSeats = new HashSet<>();
            directionSeats.add(segmentSeats);
            mOverallSeats.put(segmentData.getDirectionId(), directionSeats);
        }

    }

    /**
     * Returns a new list copied from the first map that holds the segment, or null when the
     * direction or segment is missing. Its order follows the set's iteration, not the order the
     * seats were picked.
     */
    public final List<RowDetail> getSelectedSeatsForCurrentSegment() {
        SegmentData segmentData = getCurrentSegmentData();

        Set<Map<String, Set<RowDetail>>> directionSeats = mOverallSeats.get(segmentData.getDirectionId());
        if (directionSeats == null) return null;

        for (Map<String, Set<RowDetail>> segmentSeats : directionSeats) {
            if (segmentSeats.containsKey(segmentData.getSegmentId())) {
                return new ArrayList<>(segmentSeats.get(segmentData.getSegmentId()));
            }
        }

        return null;
    }

    /**
     * Throws IndexOutOfBoundsException if the stored index is outside the segment list.
     */
    public final SegmentData getCurrentSegmentData() {
        return mArgs.getSegmentDataList().get(mArgs.getSelectedSegmentIndex());
    }

    /**
     * Does not change mArgs, so callers set the index first. The answer comes back through
     * onLoadSeatMapComplete or onLoadSeatMapError.
     */
    public final void loadSeatmap(int index) {
        ViewUtils.Companion.hideViews(true, mSelectSeatsBinding.cabinView, mSelectSeatsBinding.emptyLabel);
        ViewUtils.Companion.showView(mSelectSeatsBinding.progressBar);
        mSeatMapPresenter.loadSeatMap(
                mArgs.getBookingParams(), mArgs.getSegmentDataList().get(index));
    }
}
