/*
 * Shows a list of best prices that a presenter loads for the request passed in through start.
 * onCreate binds the layout, wires the adapter and its click listener, shows a progress dialog,
 * then asks the presenter to load. The presenter answers through onLoadBestPricesComplete or
 * onLoadBestPricesError, and both hide the dialog. Tapping a price opens search results built from
 * that price's data, and onDestroy releases the presenter.
 */
package valnevik.com.avia.ui.activity.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.search.AviaSearchParams
import valnevik.com.avia.model.search.BestPriceData
import valnevik.com.avia.model.search.BestPricesRequest
import valnevik.com.avia.presenter.search.BestPricesPresenter
import valnevik.com.avia.presenter.search.BestPricesView
import valnevik.com.avia.ui.adapter.search.BestPricesAdapter
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.databinding.ActivityBestPricesBinding
import valnevik.com.util.PreferencesUtil

/**
 * Activity to show list of best prices
 */
class BestPricesActivity : BaseUpActivity(), BestPricesView {

    /**
     * Created lazily, with this activity as its view, at the first load request.
     */
    val bestPricesPresenter by lazy { BestPricesPresenter(this) }
    val bestPricesAdapter by lazy { BestPricesAdapter() }
    private lateinit var activityBestPricesBinding: ActivityBestPricesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBestPricesBinding = DataBindingUtil.setContentView(this, com.valnevik.R.layout.activity_best_prices)

        setupActionBar()
        setupViews(savedInstanceState)

        reportAnalyticsEvent(this, "best_prices_results_window", Bundle())

        showProgressDialog(com.valnevik.R.string.wait)
        // Without a "request" extra no load is started.
        intent.getParcelableExtra<BestPricesRequest>("request")?.also {
            bestPricesPresenter.loadBestPrices(it.requestParams)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bestPricesPresenter.onDestroy()
    }

    override fun onLoadBestPricesComplete(data: List<BestPriceData>) {
        hideProgressDialog()
        bestPricesAdapter.setBestPriceData(data)
    }

    /**
     * On error only the dialog is hidden; the adapter is left unchanged.
     */
    override fun onLoadBestPricesError(throwable: Throwable) {
        hideProgressDialog()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        bestPricesAdapter.setClickedListener(object : BestPricesAdapter.BestPriceClickedListener {
            override fun onBestPriceClicked(data: BestPriceData) {
                reportAnalyticsEvent(
                    this@BestPricesActivity, "best_prices_result_pressed", Bundle())
                // The new search params also carry the polthanose preference as read at click
                // time.
                startActivity(AviaSearchResultsActivity.newIntent(this@BestPricesActivity,
                    AviaSearchParams.createFromBestPriceData(data,
                        PreferencesUtil.polthanoseEnabled(this@BestPricesActivity))))
            }
        })
        // Inside with, this is the binding, so the activity is named explicitly for the layout
        // manager.
        with(activityBestPricesBinding) {
            bestPriceList.layoutManager = LinearLayoutManager(this@BestPricesActivity)
            bestPriceList.adapter = bestPricesAdapter
        }
    }

    companion object {

        /**
         * Start result activity for item
         * @param context [Context] to start activity
         * @param request [BestPricesRequest] request params
         */
        fun start(
            context: Context,
            request: BestPricesRequest
        ) {
            // The request goes under the "request" key that onCreate reads back.
            context.startActivity(Intent(context, BestPricesActivity::class.java)
                .putExtra("request", request))
        }
    }
}
