/*
 * Carries the inputs of the seat selection screen and turns them into an Intent extra set and back
 * again. getIntent writes segments and booking parameters as Parcelables, writes the index and
 * passenger count as ints, and writes the selected seats as Gson JSON. deserializeFrom reads the
 * same keys back, and both methods must keep those keys in step.
 */
package valnevik.com.avia.ui.activity.args;

import android.content.Context;
import android.content.Intent;

import valnevik.com.avia.model.booking.BookingParams;
import valnevik.com.avia.model.booking.seats.RowDetail;
import valnevik.com.avia.model.booking.seats.SegmentData;
import valnevik.com.avia.ui.activity.booking.SelectSeatsActivity;
import valnevik.com.common.ui.activity.args.ActivityArgs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class SelectSeatsActivityArgs extends ActivityArgs {
    public ArrayList<SegmentData> mSegmentDataList;
    public BookingParams mBookingParams;
    public int mSelectedSegmentIndex;
    public int mPassengersCount;
    /**
     * A nested map of string-keyed sets of string-keyed RowDetail sets. It travels through the
     * Intent as JSON, so after a round trip it holds new collection instances rather than the ones
     * passed in.
     */
    public Map<String, Set<Map<String, Set<RowDetail>>>> mSelectedSeats;

    public SelectSeatsActivityArgs(ArrayList<SegmentData> segmentDataList, BookingParams bookingParams, int selectedSegmentIndex,
                                   int passengerCount, Map<String, Set<Map<String, Set<RowDetail>>>> selectedSeats) {
        this.mSegmentDataList = segmentDataList;
        this.mBookingParams = bookingParams;
        this.mSelectedSegmentIndex = selectedSegmentIndex;
        this.mPassengersCount = passengerCount;
        this.mSelectedSeats = selectedSeats;
    }

    @Override
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, SelectSeatsActivity.class);
        intent.putParcelableArrayListExtra("segments", mSegmentDataList);
        intent.putExtra("booking_params", mBookingParams);
        intent.putExtra("selected_segment", mSelectedSegmentIndex);
        intent.putExtra("passenger_count", mPassengersCount);
        // Serialized with Gson because the nested generic collections cannot be put into an Intent
        // directly. A null map becomes the JSON text null.
        intent.putExtra("selected_seats", new Gson().toJson(mSelectedSeats));
        return intent;
    }

    /**
     * Rebuilds the args from an Intent written by getIntent. The list and parcelable reads return
     * null when their keys are absent.
     */
    public static SelectSeatsActivityArgs deserializeFrom(Intent intent) {

        ArrayList<SegmentData> segmentDataList = intent.getParcelableArrayListExtra("segments");
        BookingParams bookingParams = intent.getParcelableExtra("booking_params");
        // Missing extras fall back to defaults: segment index 0 selects the first segment, and
        // passenger count 1 assumes a single traveller.
        int selectedSegmentIndex = intent.getIntExtra("selected_segment", 0);
        int passengerCount = intent.getIntExtra("passenger_count", 1);
        // The anonymous TypeToken keeps the full generic type, so Gson rebuilds the nested maps
        // and sets with RowDetail elements. If the extra is absent, getStringExtra gives null and
        // Gson returns null here.
        Map<String, Set<Map<String, Set<RowDetail>>>> selectedSeats =
                new Gson().fromJson(intent.getStringExtra("selected_seats"),
                        new TypeToken<Map<String, Set<Map<String, Set<RowDetail>>>>>() {
                        }.getType());
        return new SelectSeatsActivityArgs(segmentDataList, bookingParams, selectedSegmentIndex, passengerCount, selectedSeats);
    }

    public ArrayList<SegmentData> getSegmentDataList() {
        return mSegmentDataList;
    }

    public BookingParams getBookingParams() {
        return mBookingParams;
    }

    public int getSelectedSegmentIndex() {
        return mSelectedSegmentIndex;
    }

    /**
     * This is the only setter, so the selected segment index is the only value that can change
     * after construction.
     */
    public void setSelectedSegmentIndex(int selectedSegmentIndex) {
        this.mSelectedSegmentIndex = selectedSegmentIndex;
    }

    public int getPassengersCount() {
        return mPassengersCount;
    }

    public Map<String, Set<Map<String, Set<RowDetail>>>> getSelectedSeats() {
        return mSelectedSeats;
    }
}
