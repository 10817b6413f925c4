/*
 * Shows the booking extras screen as one RecyclerView. Each BookingListItem row gets its own view
 * holder, chosen by the item's itemType, and is filled from the shared BookingProductData. When
 * the user acts on a row, the choice is written into the AviaBookingRequest or into the product
 * objects, and then updateOverallPrice rebinds the price row. The price row rebuilds its breakdown
 * and totalPrice on every bind from the request, BookingParams, seatsPrice and the product data.
 * Listener fields are lateinit, so the host must call their setters before the matching rows are
 * clicked. Position 0 and the second-to-last position are notified by fixed index.
 */
package valnevik.com.avia.ui.adapter.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import valnevik.com.avia.model.booking.BookingParams
import valnevik.com.avia.model.booking.products.AncillaryInfo
import valnevik.com.avia.model.booking.products.AncillaryProduct
import valnevik.com.avia.model.booking.products.AviaBookingProduct
import valnevik.com.avia.model.booking.products.GroupProduct
import valnevik.com.avia.model.booking.products.ProductPrice
import valnevik.com.avia.model.booking.request.AviaBookingRequest
import valnevik.com.avia.model.booking.seats.SegmentData
import valnevik.com.avia.ui.activity.booking.PriceListAdapter
import valnevik.com.avia.ui.adapter.booking.model.BookingListItem
import valnevik.com.avia.ui.adapter.booking.model.BookingProductData
import valnevik.com.avia.ui.adapter.booking.model.LuggageState
import valnevik.com.databinding.LayoutBulletedListItemBinding
import valnevik.com.databinding.LayoutItemAdditionalLuggageBinding
import valnevik.com.databinding.LayoutItemBookButtonBinding
import valnevik.com.databinding.LayoutItemFinalPriceBinding
import valnevik.com.databinding.LayoutItemGroupedProductBinding
import valnevik.com.databinding.LayoutItemLuggagePackingBinding
import valnevik.com.databinding.LayoutItemProductAncillaryBinding
import valnevik.com.databinding.LayoutItemProductSeatsBinding
import valnevik.com.databinding.LayoutItemSwitchProductBinding
import valnevik.com.util.StringUtil
import valnevik.com.util.ViewUtils
import valnevik.com.util.hide
import valnevik.com.util.inflateBinding
import valnevik.com.util.show
import valnevik.com.widgets.QuantityView
import com.valnevik.R
import com.galnemex.extensionkit.getPriceString

/**
 * itemsList is a read-only List, so the set and order of rows stay fixed. Only row contents
 * change, through notifyItemChanged. bookingProductData and bookingRequest are changed in place by
 * the rows and by the setters below.
 */
class AviaBookingProductsAdapter(
    private val itemsList: List<BookingListItem>,
    private val bookingProductData: BookingProductData,
    private val bookingRequest: AviaBookingRequest,
    private val bookingParams: BookingParams
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading any of these lateinit listeners before its setter runs throws
     * UninitializedPropertyAccessException. Some rows check this first and throw their own
     * exception instead.
     */
    private lateinit var onButtonClickedListener: () -> Unit
    private lateinit var onProductInfoClickedListener: (AviaBookingProduct) -> Unit
    private lateinit var onLuggagePackingUpdatedListener: (Int) -> Unit
    private lateinit var onChooseAncillaryListener: (AncillaryProduct) -> Unit
    /**
     * Receives the Int that KiwiLuggagePassengersAdapter passes to its callback.
     */
    private lateinit var onChooseKiwiLuggageClickedListener: (Int) -> Unit
    /**
     * Written only by PriceViewHolder.bindPrice, so it holds the total from the last bind of the
     * price row. It stays 0 until that row is first bound.
     */
    var totalPrice: Int = 0
        private set

    private lateinit var onSegmentClickedListener: (Int) -> Unit

    /**
     * Null means no seat price yet: the seats row hides its price container and the breakdown
     * leaves out the seats line. A non-null value is parsed with toInt in bindPrice, so it must be
     * a plain integer string.
     */
    private var seatsPrice: String? = null

    override fun getItemCount() = itemsList.size

    /**
     * The view type is the item's itemType, compared against the companion constants. A value that
     * onCreateViewHolder does not map throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = itemsList[position].itemType

    /**
     * Some types share a holder. Insurance, visa and SMS share the switch layout, and additional
     * luggage and meal share the ancillary layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        PRODUCT_SEATS -> SeatsProductViewHolder(parent.inflateBinding(R.layout.layout_item_product_seats))
        PRODUCT_BOOK_BUTTON -> ButtonViewHolder(parent.inflateBinding(R.layout.layout_item_book_button))
        PRODUCT_INSURANCE, PRODUCT_VISA_SUPPORT, PRODUCT_SMS_NOTIFICATIONS -> SwitchProductViewHolder(parent.inflateBinding(R.layout.layout_item_switch_product))
        PRODUCT_LUGGAGE_PACKING -> LuggagePackingViewHolder(parent.inflateBinding(R.layout.layout_item_luggage_packing))
        PRICE_VIEW -> PriceViewHolder(parent.inflateBinding(R.layout.layout_item_final_price))
        ITEM_KIWI_ADDITIONAL_LUGGAGE -> KiwiLuggageViewHolder(parent.inflateBinding(R.layout.layout_item_additional_luggage))
        ITEM_ADDITIONAL_LUGGAGE, ITEM_MEAL -> AncillaryViewHolder(parent.inflateBinding(R.layout.layout_item_product_ancillary))
        GROUPED_PRODUCT -> GroupedProductViewHolder(parent.inflateBinding(R.layout.layout_item_grouped_product))
        else -> throw IllegalArgumentException("Invalid view type $viewType")
    }

    /**
     * Dispatch goes by holder class. The data for typed holders is then looked up again by
     * position through getProductByType or getAncillary.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeatsProductViewHolder -> {
                // segmentData must be set, for example through setSegmentDataList, before this row
                // binds; otherwise the !! throws.
                holder.bindSegments(bookingProductData.segmentData!!)
            }
            is SwitchProductViewHolder -> holder.bindProduct(getProductByType(position))
            is LuggagePackingViewHolder -> holder.bindLuggagePacking(getProductByType(position)!!)
            is PriceViewHolder -> holder.bindPrice()
            is ButtonViewHolder -> holder.bindButton()
            is KiwiLuggageViewHolder -> holder.bindKiwiLuggage()
            is AncillaryViewHolder -> holder.bindAncillary(getAncillary(position)!!)
            is GroupedProductViewHolder -> holder.bindProduct(getProductByType(position)!!)
        }
    }

    fun setOnButtonClickedListener(listener: () -> Unit) {
        onButtonClickedListener = listener
    }

    fun setOnChooseAdditionalLuggageListener(listener: (AncillaryProduct) -> Unit) {
        onChooseAncillaryListener = listener
    }

    fun setOnChooseKiwiLuggageClickedListener(listener: (Int) -> Unit) {
        onChooseKiwiLuggageClickedListener = listener
    }

    fun setOnLuggagePackingUpdatedListener(listener: (Int) -> Unit) {
        onLuggagePackingUpdatedListener = listener
    }

    fun setOnProductInfoClickedListener(listener: (AviaBookingProduct) -> Unit) {
        onProductInfoClickedListener = listener
    }

    fun setOnSegmentClickedListener(onSegmentClickedListener: (Int) -> Unit) {
        this.onSegmentClickedListener = onSegmentClickedListener
    }

    /**
     * Only the price row is refreshed here. The seats row keeps its old price container until
     * something rebinds position 0.
     */
    fun setSeatsPrice(seatsPrice: String) {
        this.seatsPrice = seatsPrice
        updateOverallPrice()
    }

    /**
     * The list is stored in the shared bookingProductData, so any later rebind of position 0 also
     * sees it.
     */
    fun setSegmentDataList(segmentDataList: List<SegmentData>) {
        this.bookingProductData.segmentData = segmentDataList
        notifyItemChanged(0)
    }

    /**
     * Meant to be called after kiwiLuggage data has changed. It rebinds position 0 and the price
     * row, which sums getTotalLuggagePrice again.
     */
    fun updateKiwiLuggage() {
        notifyItemChanged(0)
        updateOverallPrice()
    }

    /**
     * Maps backend product keys to view types. An unknown key, or a type with no row in itemsList,
     * gives -1, and then nothing is refreshed.
     */
    fun updateProductByType(productType: String) {
        val position = when (productType) {
            "insurance_during_flight" -> getProductPosition(PRODUCT_INSURANCE)
            "visa" -> getProductPosition(PRODUCT_VISA_SUPPORT)
            "sms_schedule_change_notifier" -> getProductPosition(PRODUCT_SMS_NOTIFICATIONS)
            else -> -1
        }

        if (position != -1) {
            notifyItemChanged(position)
            updateOverallPrice()
        }
    }

    /**
     * If additionalLuggage is null, the safe call skips the assignment, but the row and price are
     * still notified. The meal setter below follows the same steps for additionalMeal.
     */
    fun setLuggageAncillaryInfo(ancillaryInfo: AncillaryInfo) {
        bookingProductData.additionalLuggage?.ancillaryInfo = ancillaryInfo
        val position = getProductPosition(ITEM_ADDITIONAL_LUGGAGE)
        notifyItemChanged(position)
        updateOverallPrice()
    }

    fun setMealAncillaryInfo(ancillaryInfo: AncillaryInfo) {
        bookingProductData.additionalMeal?.ancillaryInfo = ancillaryInfo
        val position = getProductPosition(ITEM_MEAL)
        notifyItemChanged(position)
        updateOverallPrice()
    }

    /**
     * Linear scan that returns the first index with a matching itemType, or -1 if there is none.
     * For items [SEATS, INSURANCE, PRICE, BUTTON], PRODUCT_INSURANCE gives 1.
     */
    fun getProductPosition(viewType: Int): Int {
        itemsList.forEachIndexed { index, bookingListItem ->
            if (bookingListItem.itemType == viewType) return index
        }
        return -1
    }

    /**
     * Returns the nullable field for the row's type and throws for any other type. The luggage
     * packing and grouped callers apply !!, so those fields must be set when those rows exist.
     */
    fun getProductByType(position: Int): AviaBookingProduct? {
        return when (getItemViewType(position)) {
            PRODUCT_INSURANCE -> bookingProductData.insuranceDuringFlight
            PRODUCT_VISA_SUPPORT -> bookingProductData.visa
            PRODUCT_SMS_NOTIFICATIONS -> bookingProductData.smsNotifier
            PRODUCT_LUGGAGE_PACKING -> bookingProductData.luggagePacking
            GROUPED_PRODUCT -> bookingProductData.smsGroup
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Covers only the two ancillary row types; getting any other type here throws.
     */
    fun getAncillary(position: Int): AncillaryProduct? = when (getItemViewType(position)) {
        ITEM_ADDITIONAL_LUGGAGE -> bookingProductData.additionalLuggage
        ITEM_MEAL -> bookingProductData.additionalMeal
        else -> throw IllegalArgumentException("Invalid view type")
    }

    /**
     * Rebinds the row at size - 2, so the price row must be second to last. With 6 items that is
     * position 4.
     */
    fun updateOverallPrice() = notifyItemChanged(itemsList.size - 2)

    /**
     * The holder is its own QuantityUpdateListener and registers itself on the QuantityView at
     * each bind.
     */
    inner class LuggagePackingViewHolder(private val mBinding: LayoutItemLuggagePackingBinding)
        : RecyclerView.ViewHolder(mBinding.root), QuantityView.QuantityUpdateListener {

        fun bindLuggagePacking(luggagePacking: AviaBookingProduct) {
            // The price is cut to an Int before formatting and highlighted in colorAccent.
            mBinding.priceLabel.text = StringUtil.getHighlightedPrice(
                itemView.context,
                itemView.context.getString(R.string.luggage_packing_price, luggagePacking.price.toInt()),
                R.color.colorAccent
            )

            // Clearing first stops a recycled holder from stacking bullets from earlier binds.
            mBinding.descriptionContainer.removeAllViews()
            luggagePacking.conditions.forEach {
                // Inflated with no parent and without attaching; addView on the next lines
                // attaches it to the container.
                val conditionBinding = DataBindingUtil.inflate<LayoutBulletedListItemBinding>(LayoutInflater.from(itemView.context), R.layout.layout_bulleted_list_item, null, false)
                conditionBinding.label = it
                mBinding.descriptionContainer.addView(conditionBinding.root)
            }

            mBinding.quantityView.setQuantityUpdateListener(this)
        }

        // The listener runs before the price row is notified. bindPrice multiplies by luggageCount
        // from the request, not by this quantity, so the total follows the quantity only through
        // what the listener stores.
        override fun onQuantityUpdated(quantity: Int) {
            if (!this@AviaBookingProductsAdapter::onLuggagePackingUpdatedListener.isInitialized) throw IllegalStateException("Luggage packing update listener cannot be null")
            onLuggagePackingUpdatedListener.invoke(quantity)
            updateOverallPrice()
        }
    }

    /**
     * Rebuilds the whole price breakdown on each bind rather than updating lines one by one.
     */
    inner class PriceViewHolder(private val binding: LayoutItemFinalPriceBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced with a fresh PriceListAdapter on every bind.
         */
        private var priceListAdapter: PriceListAdapter? = null

        fun bindPrice() {
            // Resetting to the ticket price on each bind keeps repeated binds from adding the same
            // extras again.
            totalPrice = bookingParams.ticketPrice.toInt()

            // Change animations are turned off on the nested list; the cast expects its item
            // animator to be a SimpleItemAnimator.
            binding.pricesView.layoutManager = LinearLayoutManager(itemView.context)
            (binding.pricesView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            val priceItems = mutableListOf<ProductPrice>()

            val ticketPrice = ProductPrice(
                    itemView.context.getString(R.string.air_ticket),
                    bookingParams.ticketPrice.toString()
            )
            // The ticket line is always first, followed by extras in the order checked below.
            priceItems.add(ticketPrice)
            if (seatsPrice != null) {
                // seatsPrice is a String, so it is parsed here both for the sum and for display.
                totalPrice += seatsPrice!!.toInt()
                val seats = ProductPrice(itemView.context.getString(R.string.activity_select_seats_title), seatsPrice!!)
                priceItems.add(seats)
            }
            if (bookingRequest.additionalProducts.hasInsuranceDuringFlight()) {
                // Insurance is charged per citizen counted in kazCitizenCount: 1500 with 2 such
                // passengers adds 3000. Visa below uses passengerCount instead: 5000 with 4
                // passengers adds 20000.
                val insurancePrice = bookingProductData.insuranceDuringFlight!!.price.toInt() * bookingParams.kazCitizenCount
                totalPrice += insurancePrice
                val insurance = ProductPrice(
                        itemView.context.getString(R.string.insurance_title),
                        insurancePrice.toString()
                )
                priceItems.add(insurance)
            }

            if (bookingRequest.additionalProducts.hasVisaSupport()) {
                val visaPrice = bookingProductData.visa!!.price.toInt() * bookingParams.passengerCount
                totalPrice += visaPrice
                val visa = ProductPrice(
                        itemView.context.getString(R.string.visa_title),
                        visaPrice.toString()
                )
                priceItems.add(visa)
            }

            if (bookingRequest.additionalProducts.hasSmsNotification()) {
                // The SMS amount is the sum of the grouped row's selectedProducts, for example 300
                // + 200 = 500. If the sum is 0, nothing is added and no line is shown.
                var smsPrice = 0
                for (product in bookingRequest.additionalProducts.selectedProducts) {
                    smsPrice += product.price
                }
                totalPrice += smsPrice
                if (smsPrice != 0) {
                    val smsNotification = ProductPrice(
                            itemView.context.getString(R.string.sms_notification_title),
                            smsPrice.toString()
                    )
                    priceItems.add(smsNotification)
                }
            }

            if (bookingRequest.additionalProducts.hasLuggagePacking()) {
                // Packing is charged per item in the request's luggageCount: 1000 with 3 items
                // adds 3000.
                val packingPrice = bookingProductData.luggagePacking!!.price.toInt() * bookingRequest.additionalProducts.luggageCount
                totalPrice += packingPrice
                val packing = ProductPrice(
                        itemView.context.getString(R.string.luggage_packing_title),
                        packingPrice.toString()
                )
                priceItems.add(packing)
            }

            // Included when any passenger has a non-zero luggageAmount. kiwiLuggage must then be
            // non-null, and its total is computed twice, once for the sum and once for the label.
            if (bookingRequest.passengers.any { it.luggageAmount != 0 }) {
                totalPrice += bookingProductData.kiwiLuggage!!.getTotalLuggagePrice()
                val kiwiLuggage = ProductPrice(
                        itemView.context.getString(R.string.additional_luggage_title),
                        bookingProductData.kiwiLuggage!!.getTotalLuggagePrice().toString()
                )
                priceItems.add(kiwiLuggage)
            }

            // Additional luggage and meal lines depend on non-empty request selections but take
            // their amount from the matching ancillaryInfo.selectedAncillaryPrice. Luggage reuses
            // the same title string as the kiwiLuggage line.
            if (bookingRequest.selectedLuggages.isNotEmpty()) {
                totalPrice += bookingProductData.additionalLuggage!!.ancillaryInfo.selectedAncillaryPrice
                val additionalLuggage = ProductPrice(
                        itemView.context.getString(R.string.additional_luggage_title),
                        bookingProductData.additionalLuggage!!.ancillaryInfo.selectedAncillaryPrice.toString()
                )
                priceItems.add(additionalLuggage)
            }

            if (bookingRequest.selectedMeals.isNotEmpty()) {
                totalPrice += bookingProductData.additionalMeal!!.ancillaryInfo.selectedAncillaryPrice
                val additionalMeal = ProductPrice(
                        itemView.context.getString(R.string.additional_meal_title),
                        bookingProductData.additionalMeal!!.ancillaryInfo.selectedAncillaryPrice.toString()
                )
                priceItems.add(additionalMeal)
            }

            // A new PriceListAdapter with the fresh list replaces the old one on each bind.
            priceListAdapter = PriceListAdapter(priceItems)
            binding.pricesView.adapter = priceListAdapter
            // The total is grouped with splitAndReturnPrice and then placed into the currency
            // format string.
            binding.priceView.text = itemView.context.getString(R.string.currency_price_fmt, StringUtil.splitAndReturnPrice(totalPrice.toString()))
        }
    }

    /**
     * The button text is set in code, and a click goes straight to onButtonClickedListener, which
     * must already be set.
     */
    inner class ButtonViewHolder(private val binding: LayoutItemBookButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        internal fun bindButton() {
            binding.bookButton.setText(R.string.continue_purchase_button)
            binding.bookButton.setOnClickListener {
                onButtonClickedListener.invoke()
            }
        }
    }

    /**
     * Serves both luggage and meal rows. The button's label and style depend on whether any
     * ancillaries are already selected.
     */
    inner class AncillaryViewHolder(private val binding: LayoutItemProductAncillaryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAncillary(ancillaryProduct: AncillaryProduct) {
            binding.ancillary = ancillaryProduct
            val chooseButton = binding.chooseButton

            if (!ancillaryProduct.ancillaryInfo.hasSelectedAncillaries()) {
                // With nothing selected, the ancillary type string picks the prompt label; any
                // other type throws during bind.
                val label = when (ancillaryProduct.type) {
                    "airflow.ancillary.baggage" -> itemView.context.getString(R.string.select_additional_luggage_label)
                    "airflow.ancillary.meal" -> itemView.context.getString(R.string.select_additional_meal_label)
                    else -> throw IllegalArgumentException("Unexpected ancillary: ${ancillaryProduct.type}")
                }
                chooseButton.text = label
                chooseButton.background = ContextCompat.getDrawable(itemView.context, R.drawable.button_primary_rounded)
                chooseButton.setTextColor(ContextCompat.getColor(chooseButton.context, R.color.white))
            } else {
                // Once something is selected, the button switches to the outlined change style.
                chooseButton.text = itemView.context.getString(R.string.change_label)
                chooseButton.background = ContextCompat.getDrawable(chooseButton.context, R.drawable.stroke_button)
                chooseButton.setTextColor(ContextCompat.getColor(chooseButton.context, R.color.colorPrimary))
            }

            // The click passes the product held in bookingProductData for the matching type, not
            // the bound instance. Types other than the two shown do nothing on click.
            binding.chooseButton.setOnClickListener {
                when (ancillaryProduct.type) {
                    "airflow.ancillary.baggage" -> onChooseAncillaryListener.invoke(bookingProductData.additionalLuggage!!)
                    "airflow.ancillary.meal" -> onChooseAncillaryListener.invoke(bookingProductData.additionalMeal!!)
                }
            }

            // The price container appears only when selections exist, and its amount comes from
            // getAncillaryPrice.
            if (ancillaryProduct.ancillaryInfo.hasSelectedAncillaries()) {
                ViewUtils.showView(binding.priceContainer)
                binding.priceView.text = getAncillaryPrice(ancillaryProduct.type)
            } else {
                ViewUtils.hideView(binding.priceContainer, true)
            }
        }

        /**
         * Reads the price from bookingProductData by type rather than from the bound product, and
         * formats it with getPriceString.
         */
        fun getAncillaryPrice(ancillaryType: String) = when(ancillaryType) {
            "airflow.ancillary.baggage" -> bookingProductData.additionalLuggage!!.ancillaryInfo.selectedAncillaryPrice.toString().getPriceString()
            "airflow.ancillary.meal" -> bookingProductData.additionalMeal!!.ancillaryInfo.selectedAncillaryPrice.toString().getPriceString()
            else -> throw IllegalArgumentException("Unexpected ancillary: $ancillaryType")
        }
    }

    /**
     * Shows luggage allowance text, a per-passenger list and a total that appears when any
     * passenger has luggage selected.
     */
    inner class KiwiLuggageViewHolder(private val binding: LayoutItemAdditionalLuggageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built lazily on the first bind with the paxLuggages reference of that moment, then
         * reused by later binds of this holder. Its callback forwards the Int to
         * onChooseKiwiLuggageClickedListener.
         */
        private val adapter: KiwiLuggagePassengersAdapter by lazy {
            KiwiLuggagePassengersAdapter(bookingProductData.kiwiLuggage!!.paxLuggages) {
                onChooseKiwiLuggageClickedListener.invoke(it)
            }
        }

        fun bindKiwiLuggage() {
            val kiwiProductInfo = bookingProductData.kiwiLuggage!!.lugaggeInfo
            with(binding) {
                // There are three text cases. With no prices, only cabin dimension and weight are
                // shown. With prices but no handDimension, the first price is shown highlighted.
                // With both, dimension, weight and the first price are shown together.
                if (kiwiProductInfo.prices.isNullOrEmpty())
                    luggageInfo.text = luggageInfo.context.getString(R.string.cabin_luggage_only_description, kiwiProductInfo.handDimension, kiwiProductInfo.handWeight)
                else if (!kiwiProductInfo.prices.isNullOrEmpty() && kiwiProductInfo.handDimension == null)
                    luggageInfo.text = StringUtil.getHighlightedPrice(
                            luggageInfo.context,
                            luggageInfo.context.getString(R.string.additional_luggage_only_description, kiwiProductInfo.prices.first()),
                            R.color.colorAccent
                    )
                else if (!kiwiProductInfo.prices.isNullOrEmpty() && kiwiProductInfo.handDimension != null)
                    luggageInfo.text = StringUtil.getHighlightedPrice(
                            luggageInfo.context,
                            luggageInfo.context.getString(R.string.both_luggage_description, kiwiProductInfo.handDimension, kiwiProductInfo.handWeight, kiwiProductInfo.prices.first()),
                            R.color.colorAccent
                    )

                // The total shows only when at least one passenger's luggageState is
                // LuggageState.Selected; otherwise the container is hidden.
                if (bookingProductData.kiwiLuggage!!.paxLuggages.any { it.luggageState is LuggageState.Selected }) {
                    ViewUtils.showView(binding.priceContainer)
                    binding.priceView.text = itemView.context.getString(R.string.currency_price_fmt, bookingProductData.kiwiLuggage!!.getTotalLuggagePrice().toString())
                } else
                    ViewUtils.hideView(priceContainer, true)

                // The layout manager and the lazily built adapter are attached again on each bind.
                passengersList.layoutManager = LinearLayoutManager(itemView.context)
                passengersList.adapter = adapter
            }
        }
    }

    /**
     * Used for insurance, visa and SMS rows. It also handles clicks on the info icon through
     * View.OnClickListener.
     */
    inner class SwitchProductViewHolder(private val binding: LayoutItemSwitchProductBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Kept so that onClick and updatePriceLabel can reach the bound product after binding.
         */
        private var product: AviaBookingProduct? = null

        fun bindProduct(product: AviaBookingProduct?) {
            this.product = product

            // The product must be non-null, or the !! here throws.
            binding.title.text = product!!.title
            updatePriceLabel()

            // Cleared before adding bullets, so a recycled holder shows only this product's
            // conditions.
            binding.descriptionContainer.removeAllViews()
            product.conditions.forEach {
                val conditionBinding = DataBindingUtil.inflate<LayoutBulletedListItemBinding>(LayoutInflater.from(itemView.context), R.layout.layout_bulleted_list_item, null, false)
                conditionBinding.label = it
                binding.descriptionContainer.addView(conditionBinding.root)
            }

            // The switch is seeded from product.isSelected, while isProductChosen reads the
            // request flags.
            binding.switcher.currentSelection = product.isSelected
            // Transition names are taken from the product's title and price, so a shared-element
            // transition can match these views.
            ViewCompat.setTransitionName(binding.productInfo, product.title)
            ViewCompat.setTransitionName(binding.switcher, product.price)

            binding.infoIcon.setOnClickListener(this)
            // The request field to update is chosen from this holder's current adapterPosition at
            // toggle time. The value is then copied to product.isSelected, and both this label and
            // the price row refresh.
            binding.switcher.setListener {
                when (getItemViewType(adapterPosition)) {
                    PRODUCT_INSURANCE -> bookingRequest.additionalProducts.insuranceDuringFlight = it
                    PRODUCT_VISA_SUPPORT -> bookingRequest.additionalProducts.visaSupport = it
                    PRODUCT_SMS_NOTIFICATIONS -> bookingRequest.additionalProducts.smsNotification = it
                }

                product.isSelected = it
                updatePriceLabel()
                updateOverallPrice()
            }
        }

        /**
         * Reads the request flag for this row's type and counts only the value 1 as chosen. Other
         * row types always give false.
         */
        val isProductChosen: Boolean
            get() = when (getItemViewType(adapterPosition)) {
                PRODUCT_INSURANCE -> bookingRequest.additionalProducts.insuranceDuringFlight == 1
                PRODUCT_VISA_SUPPORT -> bookingRequest.additionalProducts.visaSupport == 1
                PRODUCT_SMS_NOTIFICATIONS -> bookingRequest.additionalProducts.smsNotification == 1
                else -> false
            }

        override fun onClick(view: View) {
            // Throws IllegalArgumentException if the info listener was never set.
            if (!this@AviaBookingProductsAdapter::onProductInfoClickedListener.isInitialized) throw IllegalArgumentException("Product info clicked listener cannot be null")
            onProductInfoClickedListener.invoke(product!!)
        }

        fun updatePriceLabel() {
            // A chosen product shows the amount to pay, otherwise the per-person wording. For
            // insurance priced 2000 with 3 citizens, the chosen label shows 6000 and the
            // per-person label shows 2000.
            val stringId = if (isProductChosen) R.string.price_to_pay_label else R.string.price_per_person_label
            // SMS falls to the else branch and is never multiplied, so a chosen SMS priced 300
            // still shows 300.
            val price = if (!isProductChosen) product?.price?.toInt() else when (getItemViewType(adapterPosition)) {
                PRODUCT_INSURANCE -> product!!.price.toInt() * bookingParams.kazCitizenCount
                PRODUCT_VISA_SUPPORT -> product!!.price.toInt() * bookingParams.passengerCount
                else -> product?.price?.toInt()
            }
            binding.priceLabel.text = StringUtil.getHighlightedPrice(
                itemView.context, itemView.context.getString(stringId, price), R.color.colorAccent
            )
        }
    }

    /**
     * Each bind builds a new AviaBookingSegmentsAdapter for the given segments, and a segment
     * click forwards its Int to onSegmentClickedListener.
     */
    inner class SeatsProductViewHolder(private val binding: LayoutItemProductSeatsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindSegments(segmentData: List<SegmentData>) {
            binding.segmentsList.layoutManager = LinearLayoutManager(itemView.context)
            binding.segmentsList.adapter = AviaBookingSegmentsAdapter {
                onSegmentClickedListener(it)
            }.apply {
                setSegmentDataList(segmentData)
            }
            // The price container follows seatsPrice: hidden while it is null, shown with the
            // currency format once it is set.
            if (seatsPrice != null) {
                ViewUtils.showView(binding.priceContainer)
                binding.priceView.text = itemView.context.getString(R.string.currency_price_fmt, seatsPrice)
            } else
                ViewUtils.hideView(binding.priceContainer, true)
        }
    }

    /**
     * Offers two choices that exclude each other: productGroup, for picking single products, and
     * productPack, the packet. Checking one sets the other's isChosen to the opposite. The current
     * selection is stored in the request's selectedProducts.
     */
    inner class GroupedProductViewHolder(private val binding: LayoutItemGroupedProductBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set at the start of bindProduct. updatePrice reads it, so binding must happen before any
         * price update.
         */
        private lateinit var bookingProduct: AviaBookingProduct

        fun bindProduct(product: AviaBookingProduct) {
            // This must come before the setup calls, because setupProductGroup already reaches
            // updatePrice through sumAndUpdate.
            bookingProduct = product
            with(binding) {
                title.text = product.title
                descriptionView.text = product.description

                setupProductGroup(product)
                setupProductPack(product)
            }
        }

        /**
         * Fills the single-products group and wires its check listeners.
         */
        fun setupProductGroup(product: AviaBookingProduct) {
            with(binding.productGroup) {
                title = context.getString(R.string.under_needs_label)
                // When products exist, the current selection is summed and written to the request
                // right away during bind.
                product.products?.let { prods ->
                    products = prods
                    sumAndUpdate(selectedProducts)
                }
                // The group can be switched only when a packet exists. With a packet, the group
                // counts as chosen when packet.isChosen is 0; without one, it is always chosen.
                switchable = product.packet != null
                val isChosen = if (product.packet != null) {
                    product.packet?.isChosen == 0
                } else true
                this.isChosen = isChosen
                // Toggling the group sets the pack to the opposite state, then sums the group's
                // selection again without notifying the price row.
                setCheckListener { isChecked ->
                    if (product.packet != null) {
                        binding.productPack.isChosen = !isChecked
                    }
                    sumAndUpdate(selectedProducts)
                }
                // Changing a single product's check sums the selection again and rebinds the price
                // row.
                setProductCheckChangeListener {
                    sumAndUpdate(selectedProducts)
                    updateOverallPrice()
                }
            }
        }

        /**
         * Fills the packet choice. The view is hidden when there is no packet, but the check
         * listener is still set.
         */
        fun setupProductPack(product: AviaBookingProduct) {
            with(binding.productPack) {
                visibility = if (product.packet != null) View.VISIBLE else View.GONE
                product.packet?.let { packet ->
                    title = packet.title
                    description = packet.shortDescription
                    conditions = packet.conditions
                    // The packet counts as chosen when its isChosen is 1, and only then is its
                    // price shown.
                    isChosen = packet.isChosen == 1
                    if (isChosen) updatePrice(product.packet!!.price)
                }

                // Checking the pack unchecks the group and makes the packet the only selected
                // product. A packet priced 900 yields selectedProducts of just that packet and
                // shows 900.
                setCheckListener { isChecked ->
                    binding.productGroup.isChosen = !isChecked
                    if (isChecked) sumAndUpdate(arrayListOf(product.packet!!))
                }
            }
        }

        /**
         * Sums the prices, shows the sum, and replaces the request's selectedProducts with the
         * list. bindPrice later sums that same list as the SMS amount. For example, 250 + 400
         * shows 650.
         */
        fun sumAndUpdate(list: List<GroupProduct>) {
            updatePrice(list.sumBy { it.price })
            bookingRequest.additionalProducts.selectedProducts = list
        }

        /**
         * A zero price hides the container and sets the bound product's isSelected to 0, returning
         * before any formatting.
         */
        fun updatePrice(price: Int) {
            if (price == 0) {
                binding.priceContainer.hide()
                bookingProduct.isSelected = 0
                return
            }

            binding.priceContainer.show()
            binding.priceView.text = itemView.context.getString(R.string.currency_price_fmt, StringUtil.splitAndReturnPrice(price.toString()))
        }
    }

    /**
     * View type ids. They must match BookingListItem.itemType values, and any id not handled in
     * onCreateViewHolder throws when its row is created.
     */
    private companion object {
        /** Price ViewHolder id */
        const val PRICE_VIEW = 1

        /** Visa support ViewHolder id */
        const val PRODUCT_VISA_SUPPORT = 8

        /** Insurance during trip ViewHolder id */
        const val PRODUCT_INSURANCE = 6

        /** Luggage packing ViewHolder id */
        const val PRODUCT_LUGGAGE_PACKING = 7

        /** Sms notifications ViewHolder id */
        const val PRODUCT_SMS_NOTIFICATIONS = 9

        /** Seats ViewHolder id */
        const val PRODUCT_SEATS = 4

        /** Button ViewHolder id */
        const val PRODUCT_BOOK_BUTTON = 5

        /** Additional luggage ViewHolder id */
        const val ITEM_ADDITIONAL_LUGGAGE = 11

        /** Additional meal ViewHolder id */
        const val ITEM_MEAL = 13

        /** Per-passenger luggage ViewHolder id */
        const val ITEM_KIWI_ADDITIONAL_LUGGAGE = 10

        /** Grouped product ViewHolder id */
        const val GROUPED_PRODUCT = 12
    }

}
