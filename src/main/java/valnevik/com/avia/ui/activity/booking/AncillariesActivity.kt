/*
 * Shows each passenger's ancillary choices for one AncillaryProduct passed in the launch intent,
 * and returns the updated product as the activity result. onCreate reads the product, then
 * setupActionBar and setupViews use it, and setupViews builds the adapter from the product's
 * passengers. Tapping a passenger's segment opens a bottom sheet. Its Continue callback writes the
 * chosen types into the adapter, recomputes the button label and logs analytics. The continue
 * button copies the adapter's passengers into a new AncillaryInfo and returns the product with
 * RESULT_OK under the same key it was launched with.
 */
package valnevik.com.avia.ui.activity.booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import valnevik.com.avia.model.booking.products.AncillaryInfo
import valnevik.com.avia.model.booking.products.AncillaryProduct
import valnevik.com.avia.model.booking.products.AncillarySegment
import valnevik.com.avia.ui.adapter.booking.PaxAncillariesAdapter
import valnevik.com.common.ui.activity.base.BaseUpActivity
import valnevik.com.common.ui.fragment.AncillariesBottomSheet
import valnevik.com.databinding.ActivityAncillariesBinding
import valnevik.com.util.StringUtil
import com.valnevik.R

class AncillariesActivity : BaseUpActivity() {

    companion object {
        /**
         * The same "ancillary_product" key is read in onCreate and written into the result intent,
         * so all three must match.
         */
        fun getIntent(context: Context, ancillaryProduct: AncillaryProduct): Intent =
            Intent(context, AncillariesActivity::class.java).apply {
                putExtra("ancillary_product", ancillaryProduct)
            }
    }

    private lateinit var binding: ActivityAncillariesBinding
    private lateinit var ancillaryProduct: AncillaryProduct
    private lateinit var ancillariesBottomSheet: AncillariesBottomSheet
    private lateinit var adapter: PaxAncillariesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_ancillaries
        )

        // A missing extra throws at once. If the extra is present but getParcelableExtra returns
        // null, ancillaryProduct stays unset and its first read in setupActionBar throws.
        if (!intent.hasExtra("ancillary_product"))
            throw IllegalStateException("Intent should contain extra ancillary_product")

        intent.getParcelableExtra<AncillaryProduct>("ancillary_product")
            ?.let { ancillaryProduct = it }

        // Both setup calls read ancillaryProduct, so they must run after the assignment above.
        setupActionBar()
        setupViews(savedInstanceState)
        reportAnalyticsEvent(
            this,
            "luggage_ancillary_select_window",
            Bundle()
        )
    }

    override fun setupActionBar() {
        super.setupActionBar()
        supportActionBar!!.title = ancillaryProduct.title
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // The click lambda receives the tapped segment and passenger index and opens the selection
        // sheet for them.
        adapter = PaxAncillariesAdapter(
            ancillaryProduct.ancillaryInfo.ancillaryPaxes
        ) { segment, paxIndex ->
            showLuggageSelectDialog(
                segment, paxIndex
            )
        }
        with(binding.paxAncillariesView) {
            layoutManager = LinearLayoutManager(context)
            // Inside with, a bare adapter would mean the RecyclerView's own property, so the
            // qualified this selects the activity's field.
            adapter = this@AncillariesActivity.adapter
        }

        binding.continueButton.setOnClickListener {
            // set updated ancillary info
            ancillaryProduct.ancillaryInfo = AncillaryInfo(adapter.ancillaryPaxes)
            // return to caller
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "ancillary_product",
                        ancillaryProduct
                    )
                }
            )
            // finish only schedules the close, so the analytics report below still runs.
            finish()

            reportAnalyticsEvent(
                this@AncillariesActivity,
                "luggage_ancillary_continue_button_pressed",
                Bundle()
            )
        }

        // Sets the first label from any selections already in the product.
        updateContinueButton()
    }


    fun showLuggageSelectDialog(segment: AncillarySegment, paxIndex: Int) {

        // A new sheet is built on each tap, and the field keeps only the latest one.
        ancillariesBottomSheet = AncillariesBottomSheet.getInstance(
            getBottomSheetTitle(), segment.ancillaries
        )
        ancillariesBottomSheet.apply {
            // Updates one passenger on segment.segment, then reprices the button, then logs one
            // event per chosen type.
            onContinue = { ancillaryTypes: List<String> ->
                adapter.updatePaxLuggageAtSegment(
                    paxIndex,
                    segment.segment,
                    ancillaryTypes
                )

                updateContinueButton()
                ancillaryTypes.forEach { type ->
                    sendAnalyticsEvent(type)
                }
            }
        }.also { it.show(supportFragmentManager, it.tag) }
    }

    fun sendAnalyticsEvent(type: String) {
        // A type equal to the string "0" is logged as unselected. Any other type is logged with
        // its looked-up title.
        if (type != 0.toString()) {
            val bundle = Bundle().apply {
                putString(
                    "selected_ancillary",
                    ancillaryProduct.ancillaryInfo.getAncillaryTitleById(type)
                )
            }
            reportAnalyticsEvent(
                this,
                "luggage_ancillary_selected",
                bundle
            )
        } else {
            reportAnalyticsEvent(
                this,
                "luggage_ancillary_unselected",
                Bundle()
            )
        }
    }

    fun updateContinueButton() {
        val ancillaryPaxes = adapter.ancillaryPaxes
        // The total is read from a throwaway AncillaryInfo built over the adapter's passengers.
        // For example, 0 gives the plain continue label, and 1500 passes "1500" to
        // splitAndReturnPrice for the price-format label.
        val totalPrice =
            AncillaryInfo(
                ancillaryPaxes
            ).selectedAncillaryPrice
        binding.continueButton.text = if (totalPrice > 0) {
            getString(
                R.string.continue_price_fmt,
                StringUtil.splitAndReturnPrice(totalPrice.toString())
            )
        } else {
            getString(R.string.continue_btn)
        }
    }

    fun getBottomSheetTitle(): String {
        // Only these two product types are handled. Any other type throws when a sheet is opened.
        return when (ancillaryProduct.type) {
            "airflow.ancillary.baggage" -> {
                getString(R.string.choose_luggage_dialog_title)
            }
            "airflow.ancillary.meal" -> {
                getString(R.string.choose_meal_dialog_title)
            }
            else -> throw IllegalArgumentException("Unknown ancillary ${ancillaryProduct.type}")
        }

    }
}
