/*
 * Shows a grid of flight prices for nearby dates, with a row for each outbound date and a column
 * for each return date, and hands back the date pair the user picks. onCreate reads the response,
 * the title and the current dates from the intent extras. generateAndSetItemsToCanvas then builds
 * the outbound headers, the return headers and the price cells and passes them to the custom
 * views. The grid reports taps through onPriceChosen, which rewrites the chosen and underlined
 * flags in the shared arrays and redraws. Scroll callbacks keep the header strips and the grid
 * aligned, and onApplyBtnPressed turns the stored row and column indexes back into dates.
 */
package valnevik.com.avia.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnevik.R;

import valnevik.com.avia.model.search.response.NearestDatesResponse;
import valnevik.com.common.ui.activity.base.BaseActivity;
import valnevik.com.util.DateUtil;
import valnevik.com.util.SortUtil;
import valnevik.com.util.StringUtil;
import valnevik.com.widgets.nearest_dates.CustomHorizontalScrollView;
import valnevik.com.widgets.nearest_dates.CustomPriceGridView;
import valnevik.com.widgets.nearest_dates.CustomScrollView;
import valnevik.com.widgets.nearest_dates.CustomWeekHeader;
import valnevik.com.widgets.nearest_dates.NDCell;
import valnevik.com.widgets.nearest_dates.NDHeader;
import valnevik.com.widgets.nearest_dates.OnChoosePriceListener;
import valnevik.com.widgets.nearest_dates.OnGridScrollListener;
import valnevik.com.widgets.nearest_dates.OnRowScrollListener;

import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class NearestDatesGridActivity extends BaseActivity implements OnChoosePriceListener, OnRowScrollListener, OnGridScrollListener {
    public CustomPriceGridView customGridView;
    public CustomWeekHeader customDatesToView, customDatesBackView;
    public TextView dateToTv, dateBackTv;
    public View divider;
    /**
     * Indexed as [outbound position in structure.data][return position in that item's dates_all
     * iteration order]; a one-direction flight has a single column.
     */
    public NDCell[][] pricesGrid;
    /**
     * datesToSet is filled in reverse, so header datesToSet[length - 1 - k] describes
     * structure.data item k; datesBackSet follows the first data item's dates_all order.
     */
    public NDHeader[] datesToSet, datesBackSet;
    /**
     * Row and column of the selected cell in pricesGrid; both start at 0 and are set while the
     * grid is built, when a cell matches the searched dates, or on each tap.
     */
    public int lastChosenItemDateTo, lastChosenItemDateBack;
    public String titleStr;
    public DateTime dateTo, dateBack;
    public NearestDatesResponse structure;
    public CustomHorizontalScrollView scheduleDateBackParent;
    public CustomScrollView scheduleDateToParent;

    /**
     * Set when the first data item has no return dates; every later step uses it to choose between
     * a single-column grid and a row-by-column grid.
     */
    public boolean oneDirectionFlight;

    @Override
    public void onBackPressed() {
        // Finishes first, then applies the fade so the closing transition uses it.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the same fade to the opening transition that onBackPressed uses on close.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_nearest_dates_grid);
        customDatesToView = findViewById(R.id.schedule_dates_to_view);
        customGridView = findViewById(R.id.schedule_grid);
        customGridView.setOnChoosePriceListener(this);
        customGridView.setOnGridScrollListener(this);

        scheduleDateBackParent = findViewById(R.id.schedule_date_back_parent);
        scheduleDateBackParent.setOnRowScrollListener(this);

        scheduleDateToParent = findViewById(R.id.schedule_date_to_parent);
        scheduleDateToParent.setScrollBarSize((int) getResources().getDimension(R.dimen.nd_scrollbar_size));
        scheduleDateToParent.setOnRowScrollListener(this);

        structure = (NearestDatesResponse) getIntent().getSerializableExtra("nearest_dates");
        titleStr = getIntent().getStringExtra("search_title");
        dateTo = (DateTime) getIntent().getSerializableExtra("search_date_to");
        dateBack = (DateTime) getIntent().getSerializableExtra("search_date_back");

        final TextView title = findViewById(R.id.title);
        title.setText(titleStr);

        dateToTv = findViewById(R.id.date_to_tv);
        dateBackTv = findViewById(R.id.date_back_tv);

        divider = findViewById(R.id.divider);
        // Runs last because it needs the intent extras and, through setDatesStrToTopBar, writes
        // into dateToTv, dateBackTv and divider when a cell matches the searched dates.
        generateAndSetItemsToCanvas();

        reportAnalyticsEvent(this, "avia_search_cheaper_dates_window", new Bundle());
    }

    /**
     * Delegates to onBackPressed so this entry point also closes with the fade.
     */
    public void onBackPressed(View v) {
        onBackPressed();

    }

    public void onApplyBtnPressed(View v) {
        Intent intent = new Intent();
        // The stored indexes are turned back into dates here; the return extra is null for a
        // one-direction flight because getLastChosenDateBack finds nothing.
        intent.putExtra("search_date_to", getLastChosenDateTo());
        intent.putExtra("search_date_back", getLastChosenDateBack());
        setResult(5, intent);
        reportAnalyticsEvent(this, "avia_search_cheaper_dates_apply_pressed", new Bundle());
        onBackPressed();
    }

    public final void generateAndSetItemsToCanvas() {
        // Without a response nothing is built and the views stay empty.
        if (structure == null) return;

        generateDatesToHeaders();
        customDatesToView.setDateItemsArray(datesToSet);
        // Only the first outbound item decides how many return columns exist; a null or empty map
        // gives an empty datesBackSet and a one-column grid.
        final int backDatesCount = structure.data.get(0).dates_all == null ? 0 : structure.data.get(0).dates_all.size();

        // initialize back dates array of columns
        datesBackSet = new NDHeader[backDatesCount];
        if (backDatesCount > 0) {
            generateDatesBackHeaders();
        } else {
            oneDirectionFlight = true;
        }
        // initialize grid
        generatePricesGrid();

        customGridView.setTimesGridCell(pricesGrid);
        // Comes after generatePricesGrid, which attaches the return header to this parent only for
        // round trips.
        scheduleDateBackParent.setVisibility(oneDirectionFlight ? View.GONE : View.VISIBLE);
        customGridView.setOneDirectionFlight(oneDirectionFlight);
        customDatesToView.invalidate();
        customDatesToView.requestLayout();
        customGridView.invalidate();

    }

    public final void generateDatesBackHeaders() {
        int backIndex = 0;
        final List<NearestDatesResponse.DataItem> data = structure.data;

        // Headers take the map's iteration order, so they line up with grid columns only while
        // each row's dates_all iterates in the same order.
        for (Map.Entry<String, String> item : data.get(0).dates_all.entrySet()) {
            final DateTime dateTime = DateUtil.parseDateWithPattern(item.getKey(), "yyyy-MM-dd");
            final NDHeader header = new NDHeader();
            header.dayStr = String.valueOf(dateTime.getDayOfMonth());
            header.weekNameStr = new StringUtil().getWeekNameForDay(dateTime.getDayOfWeek()).toUpperCase();
            header.underlined = SortUtil.datesEquals(dateTime, dateBack);
            datesBackSet[backIndex++] = header;
        }
    }

    public final void generateDatesToHeaders() {
        int toIndex = 0;
        datesToSet = new NDHeader[structure.data.size()];
        // i counts down while toIndex counts up; with three outbound dates, item 0 goes to slot 2,
        // item 1 to slot 1 and item 2 to slot 0.
        for (int i = datesToSet.length - 1; i >= 0; i--) {
            final DateTime dateTime = DateUtil.parseDateWithPattern(structure.data.get(toIndex).date, "yyyy-MM-dd");
            final NDHeader header = new NDHeader();
            header.dayStr = String.valueOf(dateTime.getDayOfMonth());
            header.weekNameStr = new StringUtil().getWeekNameForDay(dateTime.getDayOfWeek()).toUpperCase();
            header.underlined = SortUtil.datesEquals(dateTime, dateTo);
            datesToSet[i] = header;
            toIndex++;
        }
    }

    public final void generatePricesGrid() {
        final int backDatesCount = structure.data.get(0).dates_all == null ? 0 : structure.data.get(0).dates_all.size();
        int backIndex;
        int toIndex = 0;
        final int minimalPrice = structure.minPrice;
        int maxColumnCount = oneDirectionFlight ? 1 : backDatesCount;
        pricesGrid = new NDCell[structure.data.size()][maxColumnCount];
        final StringUtil stringUtil = new StringUtil();
        boolean hasLargeCells = false;
        // bounds for underlining cells, narrowed to the position of the chosen cell once it is found
        int underlineToLimit = datesToSet.length;
        int underlineBackLimit = backDatesCount;
        // i always equals datesToSet.length - 1 - toIndex, the same reversal as the outbound
        // headers, and the underline bound is kept in terms of i.
        for (int i = datesToSet.length - 1; i >= 0; i--) {
            final DateTime dateTo = DateUtil.parseDateWithPattern(structure.data.get(toIndex).date, "yyyy-MM-dd");

            if (oneDirectionFlight) {
                final NDCell cell = new NDCell();
                final String price = structure.data.get(toIndex).price;
                cell.price = StringUtil.splitAndReturnPrice(price);
                // Marks a cell whose raw price equals structure.minPrice; an empty price is never
                // the minimum. The displayed text comes from splitAndReturnPrice instead.
                cell.minPrice = !TextUtils.isEmpty(price) && Integer.parseInt(price) == minimalPrice;

                final String dateToStr = dateTo.getDayOfMonth() + " " + stringUtil.getMonthNameShort(dateTo.getMonthOfYear());

                // In one-direction mode only the outbound date has to match for the cell to become
                // the initial choice.
                if (SortUtil.datesEquals(dateTo, this.dateTo)) {
                    cell.chosen = true;
                    lastChosenItemDateTo = toIndex;
                    setDatesStrToTopBar();
                }
                cell.underlined = false;
                pricesGrid[toIndex][0] = cell;
            } else {
                backIndex = 0;
                // Each row walks its own dates_all, so how many columns a row fills follows that
                // map's size.
                for (Map.Entry<String, String> item : structure.data.get(toIndex).dates_all.entrySet()) {
                    final DateTime dateBack = DateUtil.parseDateWithPattern(item.getKey(), "yyyy-MM-dd");
                    final NDCell cell = new NDCell();
                    // A raw price longer than six characters, such as 1234567, switches the whole
                    // grid and the return header to large cells.
                    if (item.getValue() != null && item.getValue().length() > 6) hasLargeCells = true;
                    cell.price = StringUtil.splitAndReturnPrice(item.getValue());
                    cell.minPrice = !TextUtils.isEmpty(item.getValue()) && Integer.parseInt(item.getValue()) == minimalPrice;

                    final String dateToStr = dateTo.getDayOfMonth() + " " + stringUtil.getMonthNameShort(dateTo.getMonthOfYear());
                    final String dateBackStr = dateBack.getDayOfMonth() + " " + stringUtil.getMonthNameShort(dateBack.getMonthOfYear());

                    // The initial choice needs both the outbound and the return date to match the
                    // searched pair.
                    if (SortUtil.datesEquals(dateTo, this.dateTo) && SortUtil.datesEquals(dateBack, this.dateBack)) {
                        cell.chosen = true;
                        lastChosenItemDateTo = toIndex;
                        lastChosenItemDateBack = backIndex;
                        setDatesStrToTopBar();
                        // Once the chosen cell is found, the bounds shrink. Only cells with a
                        // smaller i and a smaller back index can still be underlined. Before that,
                        // the to bound is datesToSet.length and the back bound is backDatesCount.
                        underlineToLimit = i;
                        underlineBackLimit = backIndex;
                    } else if ((SortUtil.datesEquals(dateTo, this.dateTo)
                            || SortUtil.datesEquals(dateBack, this.dateBack)) && (i < underlineToLimit && backIndex < underlineBackLimit)) {
                        // A cell sharing one searched date is underlined only if it comes before
                        // the chosen cell. Example: with five rows and the choice at toIndex 2,
                        // backIndex 3, the to bound becomes i = 2. Row 4 has i = 0 and passes that
                        // bound but fails backIndex < 3 in the chosen column. So only rows 0 and 1
                        // of that column and columns 0 to 2 of row 2 get underlined.
                        cell.underlined = true;
                    }

                    pricesGrid[toIndex][backIndex++] = cell;
                }
            }
            toIndex++;
        }

        // Set after the loop because a single long price enlarges every cell.
        customGridView.setUseLargeCells(hasLargeCells);
        if (!oneDirectionFlight) {
            // The return header is created in code rather than taken from the layout, so
            // customDatesBackView stays null for a one-direction flight.
            customDatesBackView = new CustomWeekHeader(NearestDatesGridActivity.this);
            customDatesBackView.setDateItemsArray(datesBackSet);
            customDatesBackView.setUseLargeCells(hasLargeCells);
            customDatesBackView.setHorizontal(true);
            scheduleDateBackParent.addView(customDatesBackView);
        }
    }

    @Override
    public void scrollGridTo(int offsetX, int offsetY) {
        // Called when a header strip scrolls; the offsets go straight to the grid.
        customGridView.setOffsetValues(offsetX, offsetY);
    }

    @Override
    public void onPriceChosen(int itemPositionDateTo, int itemPositionDateBack) {
        // Positions arrive in pricesGrid order: itemPositionDateTo is the data row and
        // itemPositionDateBack the column.
        lastChosenItemDateTo = itemPositionDateTo;
        lastChosenItemDateBack = itemPositionDateBack;
        setDatesStrToTopBar();

        for (NDHeader item : datesToSet) {
            item.underlined = false;
        }
        // Maps the data row to its reversed header slot; with five headers, row 1 underlines
        // datesToSet[3].
        datesToSet[datesToSet.length - 1 - itemPositionDateTo].underlined = true;
        customDatesToView.setDateItemsArray(datesToSet);

        if (!oneDirectionFlight) {
            for (NDHeader item : datesBackSet) {
                item.underlined = false;
            }
            datesBackSet[itemPositionDateBack].underlined = true;
            customDatesBackView.setDateItemsArray(datesBackSet);
        }

        for (int gridX = 0; gridX < pricesGrid.length; gridX++) {
            if (!oneDirectionFlight) {
                for (int gridY = 0; gridY < pricesGrid[gridX].length; gridY++) {
                    pricesGrid[gridX][gridY].chosen = gridX == itemPositionDateTo && gridY == itemPositionDateBack;
                    // Underlines the cells before the choice in its row and column. With the
                    // choice at [2][3], cells [0..1][3] and [2][0..2] are underlined, while [3][3]
                    // is not.
                    pricesGrid[gridX][gridY].underlined = gridX <= itemPositionDateTo && gridY <= itemPositionDateBack
                            && !pricesGrid[gridX][gridY].chosen
                            && (gridX == itemPositionDateTo || gridY == itemPositionDateBack);
                }
            } else {
                pricesGrid[gridX][0].chosen = gridX == itemPositionDateTo;
            }
        }

        pricesGrid[itemPositionDateTo][itemPositionDateBack].chosen = true;
        // The updated array is handed to the grid before the redraws below.
        customGridView.setTimesGridCell(pricesGrid);
        customDatesToView.invalidate();
        if (!oneDirectionFlight) customDatesBackView.invalidate();
        customGridView.invalidate();
    }

    @Override
    public void scrollRowTo(int offsetX, int offsetY) {
        // The grid's offsets are used as absolute values: the outbound strip follows only the
        // vertical offset and the return strip only the horizontal one.
        scheduleDateToParent.scrollTo(0, Math.abs(offsetY));
        scheduleDateBackParent.scrollTo(Math.abs(offsetX), 0);
    }

    public final DateTime getLastChosenDateTo() {
        // The index addresses structure.data directly, not the reversed header order.
        return DateUtil.parseDateWithPattern(structure.data.get(lastChosenItemDateTo).date, "yyyy-MM-dd");
    }

    public final DateTime getLastChosenDateBack() {
        // Walks the chosen row's dates_all to the entry at lastChosenItemDateBack; returns null
        // for a one-direction flight or when the index is past the map's end.
        DateTime dateBack = null;
        int backIndex = 0;
        if (!oneDirectionFlight) {
            for (Map.Entry<String, String> item : structure.data.get(lastChosenItemDateTo).dates_all.entrySet()) {
                if (lastChosenItemDateBack == backIndex) dateBack = DateUtil.parseDateWithPattern(item.getKey(), "yyyy-MM-dd");
                backIndex++;
            }
        }

        return dateBack;
    }

    public final void setDatesStrToTopBar() {
        // Both dates are recomputed from the stored indexes, so this must run after those indexes
        // are updated.
        final DateTime dateTo = getLastChosenDateTo();
        final DateTime dateBack = getLastChosenDateBack();
        final StringUtil stringUtil = new StringUtil();
        // One-way shows the full declined month name and hides the return text and the divider; a
        // round trip shows short month names for both dates.
        if (oneDirectionFlight) {
            final String dateToStr = dateTo.getDayOfMonth() + " " + stringUtil.getMonthNameFullDeclined(dateTo.getMonthOfYear());
            dateToTv.setText(dateToStr);
            dateBackTv.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            final String dateToStr = dateTo.getDayOfMonth() + " " + stringUtil.getMonthNameShort(dateTo.getMonthOfYear());
            dateToTv.setText(dateToStr);
            final String dateBackStr = dateBack.getDayOfMonth() + " " + stringUtil.getMonthNameShort(dateBack.getMonthOfYear());
            dateBackTv.setText(dateBackStr);
        }
    }
}
