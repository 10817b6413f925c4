/*
 * Shows a scrollable grid of flight prices for dates around the searched outbound and return
 * dates, and hands the chosen pair back to the caller. onCreate reads the response and both dates
 * from the intent. setupViews then registers this activity as listener for the grid and both
 * header rows, and calls generateAndSetItemsToCanvas, which builds headers, then the prices grid,
 * then pushes both to the views. A tap on a price goes through onPriceChosen, which stores the
 * chosen indices and redraws the highlighting. onApplyBtnPressed turns those indices back into
 * dates, and the scroll callbacks keep the header rows aligned with the grid.
 */
package valnevik.com.avia.ui.activity.search

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.valnevik.R

import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityNearestDatesBinding
import valnevik.com.util.DateUtil
import valnevik.com.util.NearestDatesUtils
import valnevik.com.widgets.nearest_dates.CustomWeekHeader
import valnevik.com.widgets.nearest_dates.NDCell
import valnevik.com.widgets.nearest_dates.NDHeader
import valnevik.com.widgets.nearest_dates.OnChoosePriceListener
import valnevik.com.widgets.nearest_dates.OnGridScrollListener
import valnevik.com.widgets.nearest_dates.OnRowScrollListener

import org.joda.time.DateTime

class NearestDatesGridActivityKotlin : BaseUpActivity(), OnChoosePriceListener, OnRowScrollListener, OnGridScrollListener {

    /**
     * Indexed as [outbound index][return index]; in one-direction mode onPriceChosen reads and
     * writes only column 0.
     */
    lateinit var mPricesGrid: Array<Array<NDCell>>

    lateinit var mNearestDatesResponse: NearestDatesResponse
    lateinit var mDateTo: DateTime
    lateinit var mDateBack: DateTime

    lateinit var mDateToHeaders: Array<NDHeader>
    lateinit var mDateBackHeaders: Array<NDHeader>
    lateinit var mCustomWeekHeader: CustomWeekHeader

    /**
     * Set to true by generateAndSetItemsToCanvas when data[0].dates_all is null or empty; it hides
     * the return header row and skips building mDateBackHeaders and mCustomWeekHeader.
     */
    @JvmField
    var mIsOneDirection: Boolean = false

    /**
     * Row index into mPricesGrid and into mNearestDatesResponse.data; it runs opposite to the
     * order of mDateToHeaders (see onPriceChosen).
     */
    @JvmField
    var mLastChosenItemDateTo: Int = 0
    @JvmField
    var mLastChosenItemDateBack: Int = 0

    lateinit var mNearestDatesBinding: ActivityNearestDatesBinding

    fun generateAndSetItemsToCanvas() {
        mDateToHeaders = NearestDatesUtils.getHeaderDatesTo(mNearestDatesResponse, mDateTo)
        mNearestDatesBinding.scheduleDatesToView.setDateItemsArray(mDateToHeaders)

        // The return-date count comes only from the first outbound entry: 7 keys there gives 7
        // return headers, while null or 0 switches to one direction.
        val nbrOfBackDates = if (mNearestDatesResponse.data[0].dates_all == null) 0 else mNearestDatesResponse.data[0].dates_all!!.size

        if (nbrOfBackDates > 0) {
            mDateBackHeaders = NearestDatesUtils.getHeaderDatesBack(mNearestDatesResponse, mDateBack, nbrOfBackDates)
        } else {
            mIsOneDirection = true
        }

        // Must follow the header setup, because generatePricesGrid reads mDateToHeaders,
        // mDateBackHeaders and mIsOneDirection.
        generatePricesGrid()

        mNearestDatesBinding.scheduleGrid.setTimesGridCell(mPricesGrid)
        mNearestDatesBinding.scheduleDateBackParent.visibility = if (mIsOneDirection) View.GONE else View.VISIBLE

        mNearestDatesBinding.scheduleGrid.setOneDirectionFlight(mIsOneDirection)

        mNearestDatesBinding.scheduleDatesToView.invalidate()
        mNearestDatesBinding.scheduleDatesToView.requestLayout()

        mNearestDatesBinding.scheduleGrid.invalidate()

    }

    fun generatePricesGrid() {
        mPricesGrid = NearestDatesUtils.getPricesGrid(mNearestDatesResponse, mIsOneDirection, mDateToHeaders, mDateTo, mDateBack)

        mLastChosenItemDateTo = NearestDatesUtils.getLastChosenItemDateTo(mNearestDatesResponse, mIsOneDirection, mDateToHeaders, mDateTo, mDateBack)
        mLastChosenItemDateBack = NearestDatesUtils.getLastChosenItemDateBack(mNearestDatesResponse, mIsOneDirection, mDateToHeaders, mDateTo, mDateBack)

        mNearestDatesBinding.scheduleGrid.setUseLargeCells(
                NearestDatesUtils.shouldUseLargeCells(mNearestDatesResponse, mIsOneDirection, mDateToHeaders))

        if (!mIsOneDirection) {
            // Each call builds and adds another header view; in this file the method runs once,
            // from setupViews.
            mCustomWeekHeader = CustomWeekHeader(this)
            mCustomWeekHeader.setDateItemsArray(mDateBackHeaders)
            mCustomWeekHeader.setUseLargeCells(NearestDatesUtils.shouldUseLargeCells(mNearestDatesResponse, mIsOneDirection, mDateToHeaders))
            mCustomWeekHeader.setHorizontal(true)
            mNearestDatesBinding.scheduleDateBackParent.addView(mCustomWeekHeader)
        }
    }

    /**
     * Walks the keys of the chosen outbound entry's dates_all, counting up to
     * mLastChosenItemDateBack, and parses the key at that position. The result therefore depends
     * on the map's iteration order matching the column order. It is null in one-direction mode or
     * when the index passes the last key.
     */
    val lastChosenDateBack: DateTime?
        get() {
            if (!mIsOneDirection) {
                var count = 0
                for (dateStr in mNearestDatesResponse.data[mLastChosenItemDateTo].dates_all!!.keys) {
                    if (mLastChosenItemDateBack == count++) {
                        return DateUtil.parseDateWithPattern(dateStr, NearestDatesUtils.getDATE_FORMAT())
                    }
                }
            }

            return null
        }

    /**
     * Parses the chosen outbound entry's date with the same format used for the back dates.
     */
    val lastChosenDateTo: DateTime
        get() = DateUtil.parseDateWithPattern(mNearestDatesResponse.data[mLastChosenItemDateTo].date, NearestDatesUtils.getDATE_FORMAT())

    fun onApplyBtnPressed(v: View) {
        val resultIntent = Intent()
        resultIntent.putExtra("search_date_to", lastChosenDateTo)
        resultIntent.putExtra("search_date_back", lastChosenDateBack)

        // Returns result code 5 with both dates as extras; "search_date_back" may carry null.
        setResult(5, resultIntent)

        reportAnalyticsEvent(this, "avia_search_cheaper_dates_apply_pressed", Bundle())
        // Dispatches to the override below, which finishes with a fade instead of the default back
        // handling.
        onBackPressed()
    }

    fun onBackPressed(v: View) = onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        mNearestDatesBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_nearest_dates) as ActivityNearestDatesBinding

        // All three extras are required: a missing or wrongly typed one makes the !! throw a
        // NullPointerException.
        mNearestDatesResponse = (intent.getSerializableExtra("nearest_dates") as? NearestDatesResponse)!!
        mDateTo = (intent.getSerializableExtra("search_date_to") as? DateTime)!!
        mDateBack = (intent.getSerializableExtra("search_date_back") as? DateTime)!!

        setupActionBar()

        setupViews(savedInstanceState)
        reportAnalyticsEvent(this, "avia_search_cheaper_dates_window", Bundle())
    }

    override fun onPriceChosen(dateToItem: Int, dateBackItem: Int) {
        this.mLastChosenItemDateTo = dateToItem
        this.mLastChosenItemDateBack = dateBackItem

        setDatesStrToTopBar()

        // deselect previous items
        for (dateHeader in mDateToHeaders) {
            dateHeader!!.underlined = false
        }
        // Header order is the reverse of row order: with 5 headers and dateToItem 1, header 3 gets
        // underlined.
        val reverseItemDateTo = mDateToHeaders.size - 1 - dateToItem
        mDateToHeaders[reverseItemDateTo]!!.underlined = true
        mNearestDatesBinding.scheduleDatesToView.setDateItemsArray(mDateToHeaders)

        if (!mIsOneDirection) {
            for (dateHeader in mDateBackHeaders) {
                dateHeader!!.underlined = false
            }
            // Return headers share the grid's column order, so no reversal is applied here.
            mDateBackHeaders[dateBackItem]!!.underlined = true
            mCustomWeekHeader.setDateItemsArray(mDateBackHeaders)
        }

        // update grid
        for (i in mPricesGrid.indices) {
            if (mIsOneDirection) {
                mPricesGrid[i][0]!!.chosen = i == dateToItem
            } else {
                for (j in mPricesGrid[i].indices) {
                    mPricesGrid[i][j]!!.chosen = i == dateToItem && j == dateBackItem

                    // Underlines unchosen cells on the chosen row or column that lie at or before
                    // the chosen cell on both axes, forming an L toward it. For example, choosing
                    // (2,3) underlines (2,0), (2,1), (2,2), (0,3) and (1,3).
                    mPricesGrid[i][j]!!.underlined = i <= dateToItem && j <= dateBackItem &&
                            !mPricesGrid[i][j]!!.chosen && (i == dateToItem || j == dateBackItem)
                }
            }
        }
        // Sets the chosen flag again by direct index, so both indices must lie inside the grid.
        mPricesGrid[dateToItem][dateBackItem]!!.chosen = true

        mNearestDatesBinding.scheduleGrid.setTimesGridCell(mPricesGrid)

        mNearestDatesBinding.scheduleDatesToView.invalidate()
        if (!mIsOneDirection) mCustomWeekHeader.invalidate()
        mNearestDatesBinding.scheduleGrid.invalidate()
    }

    fun setDatesStrToTopBar() {}

    override fun scrollGridTo(x: Int, y: Int) {
        mNearestDatesBinding.scheduleGrid.setOffsetValues(x, y)
    }

    override fun scrollRowTo(x: Int, y: Int) {
        // The outbound row follows vertical grid scrolling and the return row follows horizontal
        // scrolling; abs turns negative offsets into positive scroll positions.
        mNearestDatesBinding.scheduleDateToParent.scrollTo(0, Math.abs(y))
        mNearestDatesBinding.scheduleDateBackParent.scrollTo(Math.abs(x), 0)
    }

    override fun setupActionBar() {
        super.setupActionBar()

        supportActionBar!!.title = intent.getStringExtra("search_title")
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        mNearestDatesBinding.scheduleGrid.setOnChoosePriceListener(this)
        mNearestDatesBinding.scheduleGrid.setOnGridScrollListener(this)
        mNearestDatesBinding.scheduleDateBackParent.setOnRowScrollListener(this)
        mNearestDatesBinding.scheduleDateToParent.setScrollBarSize(resources.getDimension(R.dimen.nd_scrollbar_size)
                .toInt())
        mNearestDatesBinding.scheduleDateToParent.setOnRowScrollListener(this)

        generateAndSetItemsToCanvas()
    }

    override fun onBackPressed() {
        // Calls finish directly and plays the same fade used when the activity opens in onCreate.
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
