/*
 * Builds the nearest-dates price table from a NearestDatesResponse: outbound headers (one per data
 * item, reversed), return headers (keys of the first item's dates_all), a grid of price cells, and
 * the indices of the chosen cell. Every loop walks response.data from 0 while a counter falls from
 * the last header index, so header index = size-1-row. Header arrays are expected to come from
 * getHeaderDatesTo, whose length equals response.data.size. Same-city searches use one price per
 * day instead of a date-to-price map.
 */
package valnevik.com.util

import android.text.TextUtils
import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.widgets.nearest_dates.NDCell
import valnevik.com.widgets.nearest_dates.NDHeader
import java.util.Locale
import org.joda.time.DateTime

class NearestDatesUtils {


    companion object {

        private val stringUtil: StringUtil = StringUtil()


        /**
         * Pattern used for every date string in the response, both data[].date and the dates_all
         * keys.
         */
        private val DATE_FORMAT = "yyyy-MM-dd";

        fun getDATE_FORMAT(): String {
            return DATE_FORMAT
        }

        /**
         * Returns one grid row per data item and one column per dates_all entry, or a single
         * column when isSameCity. A cell gets minPrice when its price text parses to exactly
         * response.minPrice, and chosen when its dates match dateTo (and dateBack).
         */
        fun getPricesGrid(
            response: NearestDatesResponse, isSameCity: Boolean,
            //ND - Nearest days
            dateToHeaders: Array<NDHeader>, dateTo: DateTime, dateBack: DateTime
        ): Array<Array<NDCell>> {
            // Column count is taken from the first item only, so every item's dates_all is
            // expected to have this many entries.
            val cols =
                if (response.data[0].dates_all == null) 0 else response.data[0].dates_all.size;
            val rows = response.data.size;

            val gridCells = arrayOfNulls<Array<NDCell?>>(rows);

            for (i in 0 until rows)
                gridCells[i] = arrayOfNulls<NDCell>(if (isSameCity) 1 else cols);

            var row = 0;
            val minPrice = response.minPrice;
            // Both start past the last header index and column, so until a chosen cell is found
            // every single-date match passes the underline test.
            var lastChosenCol = cols;
            var lastChosenRow = rows;

            var i = dateToHeaders.size -1;
            while (i >= 0) {
                val currDate = DateUtil.parseDateWithPattern(
                    response.data[row].date,
                    DATE_FORMAT
                );

                if (isSameCity) {
                    val cell = NDCell();
                    val priceTxt = response.data[row].price;
                    cell.price = StringUtil.splitAndReturnPrice(priceTxt);
                    // Empty price text is never the minimum. Non-numeric text makes toInt throw
                    // NumberFormatException.
                    cell.minPrice = !TextUtils.isEmpty(priceTxt) && priceTxt.toInt() == minPrice;
                    val monthTxt = currDate.dayOfMonth.toString() + " " +
                        stringUtil.getMonthNameShort(currDate.monthOfYear);


                    if (SortUtil.datesEquals(currDate, dateTo)) {
                        cell.chosen = true;
                    }
                    cell.underlined = false;
                    gridCells[row]!![0] = cell;
                } else {
                    val datesAll = response.data[row].dates_all;
                    var col = 0;
                    // Columns follow the map's iteration order, which getHeaderDatesBack also uses
                    // for the return-date headers.
                    for ((key, priceTxt) in datesAll) {
                        val currBackDate = DateUtil.parseDateWithPattern(key, DATE_FORMAT);
                        val cell = NDCell();
                        cell.price = StringUtil.splitAndReturnPrice(priceTxt);
                        cell.minPrice = !TextUtils.isEmpty(priceTxt) && priceTxt.toInt() == minPrice;

                        val monthToTxt = currDate.dayOfMonth.toString() + " " +
                            stringUtil.getMonthNameShort(currDate.monthOfYear);
                        val monthBackTxt = currBackDate.dayOfMonth.toString() + " " +
                            stringUtil.getMonthNameShort(currBackDate.monthOfYear);

                        if (SortUtil.datesEquals(currDate, dateTo) && SortUtil.datesEquals(
                                currBackDate,
                                dateBack
                            )
                        ) {
                            cell.chosen = true;
                            // Stores the header index i, not the grid row.
                            lastChosenRow = i;
                            lastChosenCol = col;
                        } else if ((SortUtil.datesEquals(
                                currDate,
                                dateTo
                            ) || SortUtil.datesEquals(currBackDate, dateBack))
                            && i < lastChosenRow && col < lastChosenCol
                        ) {
                            // Example with 3 rows and 3 columns, chosen at i=1, col=2. In row i=2,
                            // the col 2 cell matching dateBack is underlined (2<3, 2<3). In row
                            // i=1, cols 0 and 1 are underlined before the choice is found. In row
                            // i=0, the col 2 cell fails col<2. Only cells above and left of the
                            // selection are underlined.
                            cell.underlined = true;
                        }

                        gridCells[row]!![col] = cell;
                        col++;
                    }
                }
                row++;
                --i
            }
            // Unchecked cast that relies on every slot having been filled above.
            return gridCells as Array<Array<NDCell>>;
        }

        /**
         * Headers are written from the end, so data[0] becomes the last header. Dates 1, 2, 3 give
         * headers 3, 2, 1, and j equals the i counter in getPricesGrid.
         */
        fun getHeaderDatesTo(response: NearestDatesResponse, dateTo: DateTime): Array<NDHeader> {
            var headers = arrayOfNulls<NDHeader>(response.data.size);
            var i = 0;

            var j = headers.size -1;
            while (j >= 0) {
                val currDate = DateUtil.parseDateWithPattern(
                    response.data[i].date,
                    DATE_FORMAT
                );
                val header = NDHeader();
                header.dayStr = currDate.dayOfMonth.toString();
                header.weekNameStr = stringUtil.getWeekNameForDay(currDate.dayOfWeek).uppercase(Locale.getDefault());
                header.underlined = SortUtil.datesEquals(currDate, dateTo);
                headers[j] = header;
                i++;
                --j
            }
            return headers as Array<NDHeader>;
        }

        /**
         * size sets the array length and is expected to equal the number of keys in
         * data[0].dates_all, so that every slot is filled.
         */
        fun getHeaderDatesBack(
            response: NearestDatesResponse,
            dateBack: DateTime,
            size: Int
        ): Array<NDHeader> {
            var headers = arrayOfNulls<NDHeader>(size);
            var i = 0;
            val datesAll = response.data[0].dates_all;
            for (key in datesAll.keys) {
                val currDate = DateUtil.parseDateWithPattern(key, DATE_FORMAT);

                val header = NDHeader();
                header.dayStr = currDate.dayOfMonth.toString();
                header.weekNameStr = stringUtil.getWeekNameForDay(currDate.dayOfWeek).uppercase(Locale.getDefault());
                header.underlined = SortUtil.datesEquals(currDate, dateBack);
                headers[i] = header;
                i++;

            }
            return headers as Array<NDHeader>;
        }

        /**
         * True only for same-city results in which some dates_all price text is longer than six
         * characters, e.g. "1234567". The scan stops at the first row whose dates_all is null.
         */
        fun shouldUseLargeCells(
            response: NearestDatesResponse,
            isSameCity: Boolean,
            dateToHeaders: Array<NDHeader>
        ): Boolean {
            if (!isSameCity)
                return false
            else {
                var i = dateToHeaders.size -1;
                var row = 0;
                while (i >= 0) {
                    val datesAll = response.data[row].dates_all;
                    if (datesAll == null) {
                        break;
                    }
                    for (key in datesAll.keys) {
                        val price = datesAll[key];
                        if (price != null && price.length > 6) {
                            return true;
                        }
                    }
                    row++;
                    --i;
                }
                return false;
            }
        }

        /**
         * Returns the data row index counted from 0, not the header index that getPricesGrid
         * stores. A miss returns 0, the same as a match in row 0.
         */
        fun getLastChosenItemDateTo(
            response: NearestDatesResponse,
            isSameCity: Boolean,
            dateToHeaders: Array<NDHeader>,
            dateTo: DateTime, dateBack: DateTime
        ): Int {
            var i = dateToHeaders.size -1
            var row = 0;
            while (i >= 0) {
                val currDate = DateUtil.parseDateWithPattern(
                    response.data[row].date,
                    DATE_FORMAT
                );
                if (isSameCity) {
                    if (SortUtil.datesEquals(currDate, dateTo)) {
                        return row;
                    }
                } else {
                    val datesAll = response.data[row].dates_all;
                    for (key in datesAll.keys) {
                        val currBackDate = DateUtil.parseDateWithPattern(key, DATE_FORMAT);

                        if (SortUtil.datesEquals(currDate, dateTo) && SortUtil.datesEquals(
                                currBackDate,
                                dateBack
                            )
                        ) {
                            return row;
                        }
                    }
                }
                row++;

                --i

            }
            return 0;
        }

        /**
         * Returns the key position in dates_all of the first cell matching both dates, following
         * the same map order as the grid columns. Returns 0 for same-city searches and when
         * nothing matches.
         */
        fun getLastChosenItemDateBack(
            response: NearestDatesResponse,
            isSameCity: Boolean,
            dateToHeaders: Array<NDHeader>,
            dateTo: DateTime, dateBack: DateTime
        ): Int {
            if (isSameCity)
                return 0;
            var row = 0;
            var j = dateToHeaders.size -1
            while (j >= 0) {
                val currDate = DateUtil.parseDateWithPattern(
                    response.data[row].date,
                    DATE_FORMAT
                );
                val datesAll = response.data[row].dates_all;
                var i = 0;
                for (key in datesAll.keys) {
                    val currBackDate = DateUtil.parseDateWithPattern(key, DATE_FORMAT);

                    if (SortUtil.datesEquals(currDate, dateTo) && SortUtil.datesEquals(
                            currBackDate,
                            dateBack
                        )
                    ) {
                        return i;
                    }
                    i++;
                }
                row++;
                --j
            }
            return 0;
        }

    }

}
