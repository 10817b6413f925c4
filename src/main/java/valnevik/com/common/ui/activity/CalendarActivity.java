/*
 * Lets the user pick an outbound date and an optional return date from a vertical list of month
 * items, then hands both back to the caller. The starting dates and mode come from intent extras.
 * WeekAdapter reports date taps to onDateClick, which updates dateTo and dateBack through
 * setDateTo and setDateBack, so the adapter's highlighted range always matches the fields. onClick
 * handles the one-way and round-trip toggles and the continue button. Both back and continue end
 * in finishWithResults, which returns the dates with result code 2.
 */
package valnevik.com.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnevik.R;

import valnevik.com.common.ui.activity.base.BaseUpActivity;
import valnevik.com.common.ui.adapter.WeekAdapter;
import valnevik.com.databinding.ActivityCalendarBinding;
import valnevik.com.util.SortUtil;
import valnevik.com.util.UIUtil;
import valnevik.com.widgets.calendar.WeekItem;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CalendarActivity extends BaseUpActivity implements WeekAdapter.DateClickListener,
        View.OnClickListener {

    public WeekAdapter weekAdapter;
    public List<WeekItem> items;
    public DateTime dateTo;
    public DateTime dateBack;
    /**
     * Either "type_to" or "type_back", from the "date_type" extra; it decides which date a tap
     * sets. It must not be null, because setupViews and onDateClick call equals on it.
     */
    public String clickedItem;
    /**
     * Taken from the "click_count" extra; when false, a tap in "type_to" mode only ever replaces
     * the outbound date.
     */
    public boolean isRoundtrip;
    public boolean mIsRailways;

    public ActivityCalendarBinding mCalendarBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the right; finishWithResults plays the mirrored pair when leaving.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        mCalendarBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickedItem = bundle.getString("date_type");
            isRoundtrip = bundle.getBoolean("click_count");
            dateTo = (DateTime) bundle.getSerializable("date_to");
            dateBack = (DateTime) bundle.getSerializable("date_back");
            mIsRailways = bundle.getBoolean("is_railways", false);
        }

        setupActionBar();
        // Has to run after the extras are read, because it uses dateTo, dateBack and mIsRailways
        // to build the list and choose the mode.
        setupViews(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setupActionBar() {
        super.setupActionBar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void setupViews(@Nullable Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setNavbarColor(R.color.colorAccentDark);

        items = new ArrayList<>();
        // items must be filled before getScrolledPosition, which searches this list.
        SortUtil.generateWeekItems(items, 12);
        // Starts the list at the month holding the preselected outbound date, so that date is
        // visible.
        int scrollTo = getScrolledPosition();
        mCalendarBinding.calendarContainer.setLayoutManager(new LinearLayoutManager(this));
        mCalendarBinding.calendarContainer.setHasFixedSize(true);
        mCalendarBinding.calendarContainer.setVerticalScrollBarEnabled(true);
        mCalendarBinding.calendarContainer.scrollToPosition(scrollTo);
        weekAdapter = new WeekAdapter(CalendarActivity.this, this);
        // Railway mode swaps in train icons for the outbound, return and combined markers;
        // otherwise the plane icons are used.
        weekAdapter.setIconFrom(mIsRailways ? R.drawable.ic_train_blue :
                R.drawable.ic_plane_blue_as_bg);
        weekAdapter.setIconTo(mIsRailways ? R.drawable.ic_train_orange :
                R.drawable.ic_plane_orange_as_bg);
        weekAdapter.setIconBoth(mIsRailways ? R.drawable.two_train :
                R.drawable.ic_plane_both_as_bg);
        weekAdapter.setRailways(mIsRailways);
        weekAdapter.setItems(items);
        weekAdapter.setDates(dateTo, dateBack);
        mCalendarBinding.calendarContainer.setAdapter(weekAdapter);

        // Opening a round trip to edit the outbound date when no return exists drops the outbound
        // date and switches to one-way. selectOneWay also clears dateBack.
        if (dateTo != null && dateBack == null && isRoundtrip && clickedItem.equals("type_to")) {
            dateTo = null;
            selectOneWay();
        }
        // An existing return date, or opening on the return field, forces round-trip mode. This
        // check runs after the one-way switch above and can override it.
        if (dateBack != null || clickedItem.equals("type_back")) {
            selectRoundtrip();
        }
        // Continue stays disabled until an outbound date exists; setDateTo turns it back on.
        if (dateTo == null) {
            mCalendarBinding.continueButton.setEnabled(false);
        }

        mCalendarBinding.oneWayView.setOnClickListener(this);
        mCalendarBinding.roundtripView.setOnClickListener(this);
        mCalendarBinding.continueButton.setOnClickListener(this);

    }

    /**
     * Overload taking a View so it can be used as a click handler; it behaves exactly like the
     * back key.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not cancel. The caller always receives result 2 with whatever dates are set at
        // that moment.
        finishWithResults();
    }

    @Override
    public void onDateClick(DateTime clickedDate) {
        if (clickedItem.equals("type_to")) {
            if (!isRoundtrip) {
                setDateTo(clickedDate);
            } else {
                // With no outbound date, the tap becomes the outbound. If it falls after an
                // existing return date, that return is dropped first so the range cannot be
                // reversed.
                if (dateTo == null) {
                    if (dateBack == null) {
                        setDateTo(clickedDate);
                    } else {
                        if (SortUtil.datesEquals(clickedDate, dateBack)) {
                            setDateTo(clickedDate);
                        } else if (clickedDate.compareTo(dateBack) > 0) {
                            dateBack = null;
                            setDateTo(clickedDate);
                        } else {
                            setDateTo(clickedDate);
                        }
                    }
                } else {
                    // Outbound set and no return yet: the same day or later becomes the return,
                    // and an earlier day replaces the outbound.
                    if (dateBack == null) {
                        if (SortUtil.datesEquals(clickedDate, dateTo)) {
                            setDateBack(clickedDate);
                        } else if (clickedDate.compareTo(dateTo) < 0) {
                            dateBack = null;
                            setDateTo(clickedDate);
                        } else {
                            setDateBack(clickedDate);
                        }
                    } else {
                        // Both dates set: a tap on the outbound day makes a same-day return, and
                        // any other tap restarts selection with the tap as the new outbound and no
                        // return.
                        if (SortUtil.datesEquals(clickedDate, dateTo)) {
                            setDateBack(clickedDate);
                        } else {
                            dateBack = null;
                            setDateTo(clickedDate);
                        }
                    }
                }
            }
        } else if (clickedItem.equals("type_back")) {
            if (dateTo == null) {
                setDateTo(clickedDate);
            } else {
                if (dateBack == null) {
                    if (SortUtil.datesEquals(clickedDate, dateTo)) {
                        setDateBack(clickedDate);
                    } else if (clickedDate.compareTo(dateTo) < 0) {
                        dateBack = null;
                        setDateTo(clickedDate);
                    } else {
                        setDateBack(clickedDate);
                    }
                } else {
                    if (SortUtil.datesEquals(clickedDate, dateTo)) {
                        setDateBack(clickedDate);
                    } else if (clickedDate.compareTo(dateTo) < 0) {
                        dateBack = null;
                        setDateTo(clickedDate);
                    } else {
                        setDateBack(clickedDate);
                    }
                }
            }
        }
    }

    /**
     * Callers clear dateBack before calling this when a return should be dropped, because the
     * adapter is refreshed here with the current field value.
     */
    public final void setDateTo(@NonNull DateTime dateTo) {
        this.dateTo = dateTo;
        weekAdapter.setDates(dateTo, dateBack);
        mCalendarBinding.continueButton.setEnabled(true);
    }

    /**
     * Accepts null to clear the return. It leaves the continue button as it is, since only the
     * outbound date controls it.
     */
    public final void setDateBack(@Nullable DateTime dateBack) {
        this.dateBack = dateBack;
        weekAdapter.setDates(dateTo, dateBack);
    }

    /**
     * Keeps the outbound date and clears the return, since one-way has no return.
     */
    public final void selectOneWay() {
        isRoundtrip = false;
        mCalendarBinding.oneWayView.setSelected(true);
        mCalendarBinding.roundtripView.setSelected(false);
        setDateBack(null);
    }

    /**
     * Changes no dates; the return date is picked by a later tap after the outbound is set.
     */
    public final void selectRoundtrip() {
        isRoundtrip = true;
        mCalendarBinding.roundtripView.setSelected(true);
        mCalendarBinding.oneWayView.setSelected(false);
    }

    /**
     * Returns the index of the first item whose month and year match dateTo, or 0 (top of the
     * list) when there is no outbound date or no item matches.
     */
    public final int getScrolledPosition() {
        if (dateTo != null) {
            for (WeekItem item : items) {
                if (item.month == dateTo.getMonthOfYear() && item.year == dateTo.getYear()) {
                    return items.indexOf(item);
                }
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continue_button:
                setDelayedHandlerToFinish();
                break;
            case R.id.one_way_view:
                // Tapping the mode that is already selected does nothing, so a repeat tap on
                // one-way cannot wipe the return date.
                if (mCalendarBinding.oneWayView.isSelected()) return;
                selectOneWay();
                break;
            case R.id.roundtrip_view:
                if (mCalendarBinding.roundtripView.isSelected()) return;
                selectRoundtrip();
                break;
        }
    }

    /**
     * The click listener is invalidated first, so taps during the 500 ms delay cannot change the
     * dates before the screen closes.
     */
    public final void setDelayedHandlerToFinish() {
        weekAdapter.invalidateClickListener();
        UIUtil.hideKeyboard(CalendarActivity.this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                finishWithResults();
            }
        }, 500);
    }

    public final void finishWithResults() {
        UIUtil.hideKeyboard(CalendarActivity.this);
        Intent result = new Intent();
        result.putExtra("date_to", dateTo);
        result.putExtra("date_back", dateBack);
        // Callers must check for result code 2. Either extra may be null, for example dateBack in
        // one-way mode.
        setResult(2, result);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
