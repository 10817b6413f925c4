/*
 * Renders each payment option of an order as a RecyclerView row through a delegate adapter and
 * routes taps to the constructor callbacks. bindViewHolder hands the model to the holder, which
 * clears its container and inflates a fresh row with a title, an icon and an optional promotion
 * badge. When expansion is enabled, the holder also builds a panel with an info text and an action
 * button. The expanded flag lives on the model: row clicks flip it and animate the panel, and each
 * rebind restores it. Taps report analytics events with a bundle holding the order number, but
 * only when that number is non-null.
 */
package valnevik.com.kmm_payment.presentation.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import valnevik.com.airflow.extensions.getCompatDrawable
import valnevik.com.databinding.LayoutItemPaymentTypeBinding
import valnevik.com.databinding.ViewSimplePatmentTypeExpandableBinding
import valnevik.com.databinding.ViewSimplePaymentTypeBinding
import valnevik.com.kmm_payment.presentation.ui.adaptermodel.PaymentMethodAdapterModel
import valnevik.com.util.AnalyticsHelper
import valnevik.com.util.RemoteConfigManager
import valnevik.com.util.spannable
import valnevik.com.widgets.delegateadapter2.DelegateAdapter
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.valnevik.R
import com.galnemex.extensionkit.collapse
import com.galnemex.extensionkit.expand
import java.util.Locale
import payment.domain.model.OrderPayment
import timber.log.Timber

/**
 * Handles only PaymentMethodAdapterModel items. Each callback receives the concrete method subtype
 * that was tapped, so the caller never has to cast.
 */
class PaymentMethodAdapter(
    val onLoanSelected: (provider: OrderPayment.Methods.LoanOrganization.Provider.FastCash) -> Unit,
    val onKaspiSelected: (internetBanking: OrderPayment.Methods.InternetBanking) -> Unit,
    val onKaspiDeeplinkSelected: (internetBankingDeeplink: OrderPayment.Methods.InternetBankingDeeplink) -> Unit,
    val onInternetAcquiringSelected: (internetAcquiring: OrderPayment.Methods.InternetAcquiring) -> Unit,
    val onRahmetSelected: (cashback: OrderPayment.Methods.CashbackService) -> Unit
) : DelegateAdapter<PaymentMethodAdapterModel, PaymentMethodAdapter.PaymentMethodViewHolder>(
    PaymentMethodAdapterModel::class.java
) {

    /**
     * Inflates only the outer container, with attachToRoot set to false because RecyclerView
     * attaches the row itself. The actual row content is inflated later, on every bind.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PaymentMethodViewHolder(
            binding = LayoutItemPaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or not, rebuilds the whole row from the model.
     */
    override fun bindViewHolder(
        model: PaymentMethodAdapterModel,
        viewHolder: PaymentMethodViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) = viewHolder.bind(model)

    /**
     * The order number arrives nullable, but every caller in this class runs inside
     * orderNumber?.let, so the bundle is only built with a real value. The version entry is a
     * fixed string sent with every event.
     */
    fun getPaymentMethodAnalyticsBundle(orderNumber: String?): Bundle = bundleOf(
        "PLATFORM_ORDER_NUMBER" to orderNumber,
        "VERSION" to "2.3.6"
    )

    /**
     * Both internet-banking variants share one icon. Any subtype not listed falls back to the
     * internet-acquiring icon, so a drawable id is always returned.
     */
    fun getPaymentMethodDrawable(paymentMethod: OrderPayment.Methods): Int {
        return when(paymentMethod) {
            is OrderPayment.Methods.LoanOrganization -> {
                R.drawable.ic_credit
            }
            is OrderPayment.Methods.InternetAcquiring -> {
                R.drawable.ic_payment_type_internet_acquiring
            }
            is OrderPayment.Methods.InternetBanking -> {
                R.drawable.ic_kaspi_new
            }
            is OrderPayment.Methods.InternetBankingDeeplink -> {
                R.drawable.ic_kaspi_new
            }
            is OrderPayment.Methods.CashbackService -> {
                R.drawable.ic_choco
            }
            else -> {
                R.drawable.ic_payment_type_internet_acquiring
            }
        }
    }

    inner class PaymentMethodViewHolder(
        val binding: LayoutItemPaymentTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is the context of the row root, captured once per holder and used for every
         * inflation and string lookup in the methods below.
         */
        val context: Context = binding.root.context

        /**
         * The flag is read lazily, on the first configureInternetBanking call of this holder. The
         * same value is then reused for every later bind of this holder.
         */
        val monolithOrderNumberShown: Boolean by lazy {
            RemoteConfigManager().getBoolean("avia_android_monolith_order_number_shown")
        }

        fun bind(model: PaymentMethodAdapterModel) {
            // Holders are recycled, so the views from the previous bind are removed first. Without
            // this, rebinding would stack several rows inside one container.
            if (binding.root.childCount != 0) {
                binding.root.removeAllViews()
            }

            val view = inflatePaymentMethod(
                parent = binding.root,
                model = model
            )

            binding.root.addView(view)
        }

        fun inflatePaymentMethod(
            parent: ViewGroup,
            model: PaymentMethodAdapterModel
        ): View {
            // This local binding shadows the holder's binding field. Inside apply, the names below
            // refer to the freshly inflated row, not to the outer container.
            val binding = ViewSimplePaymentTypeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

            Timber.d("METHOD $model")

            val paymentMethod = model.paymentMethod
            val orderNumber = model.orderNumber

            binding.apply {
                paymentTypeLabel.text = paymentMethod.title
                paymentTypeIcon.setImageDrawable(context.getCompatDrawable(getPaymentMethodDrawable(paymentMethod)))

                // Only the first promotion is shown. With an empty list the badge keeps whatever
                // the layout defines.
                if (paymentMethod.promotions.isNotEmpty()) {
                    val promotion = paymentMethod.promotions.first()

                    promoText.apply {
                        // Locale.ROOT makes the uppercasing independent of the device language.
                        text = promotion.text.uppercase(Locale.ROOT)

                        // Keeps only the digits and dots of the size string, so "14sp" becomes 14f
                        // and "12.5" becomes 12.5f; a size that does not parse keeps the layout's
                        // default size.
                        val fontSize = promotion.style.fontSize.filter { it.isDigit() || it == '.' }
                        fontSize.toFloatOrNull()?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
                        // Color.parseColor throws IllegalArgumentException for a malformed color,
                        // so both style colors must be valid color strings.
                        setTextColor(Color.parseColor(promotion.style.fontColor))
                        backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(promotion.style.backgroundColor))
                    }
                }

                // Each bind installs a new listener that captures this model. Expansion toggles
                // are therefore written back to the model and survive recycling.
                simpleContainer.setOnClickListener {
                    when (paymentMethod) {
                        is OrderPayment.Methods.LoanOrganization -> {
                            orderNumber?.let { orderNumber ->
                                AnalyticsHelper.reportAnalyticsEvent(
                                    it.context,
                                    "avia_payment_credit_expanded",
                                    getPaymentMethodAnalyticsBundle(orderNumber)
                                )
                            }

                            // This expects at least one FastCash provider in the list; first()
                            // throws NoSuchElementException when there is none.
                            val provider = paymentMethod.organizationList.filterIsInstance<OrderPayment.Methods.LoanOrganization.Provider.FastCash>().first()
                            onLoanSelected(provider)
                        }
                        is OrderPayment.Methods.InternetBanking -> {
                            orderNumber?.let { orderNumber ->
                                AnalyticsHelper.reportAnalyticsEvent(
                                    it.context,
                                    "avia_payment_kaspi_opened",
                                    getPaymentMethodAnalyticsBundle(orderNumber)
                                )
                            }

                            // Animates from the current state and then flips the stored flag, so
                            // the next tap reverses the change.
                            if (model.isExpanded) {
                                expandedLayout.collapse()
                            } else {
                                expandedLayout.expand()
                            }

                            model.isExpanded = !model.isExpanded
                        }

                        is OrderPayment.Methods.InternetBankingDeeplink -> {
                            orderNumber?.let { orderNumber ->
                                AnalyticsHelper.reportAnalyticsEvent(
                                    it.context,
                                    "avia_payment_kaspi_opened",
                                    getPaymentMethodAnalyticsBundle(orderNumber)
                                )
                            }

                            if (model.isExpanded) {
                                expandedLayout.collapse()
                            } else {
                                expandedLayout.expand()
                            }

                            model.isExpanded = !model.isExpanded
                        }
                        is OrderPayment.Methods.InternetAcquiring -> {
                            // The event name depends on providerService: exactly "epay-kkb" gives
                            // the epay event, and any other value gives the ioka event. The
                            // callback at 210 runs even when the order number is null.
                            orderNumber?.let { orderNumber ->
                                if (paymentMethod.providerService == "epay-kkb") {
                                    AnalyticsHelper.reportAnalyticsEvent(
                                        it.context,
                                        "avia_bank_card_epay_pressed",
                                        getPaymentMethodAnalyticsBundle(orderNumber)
                                    )
                                } else {
                                    AnalyticsHelper.reportAnalyticsEvent(
                                        it.context,
                                        "avia_bank_card_ioka_pressed",
                                        getPaymentMethodAnalyticsBundle(orderNumber)
                                    )
                                }
                            }

                            onInternetAcquiringSelected(paymentMethod)
                        }
                        is OrderPayment.Methods.CashbackService -> {
                            // Cashback rows only toggle the panel and report nothing here. Their
                            // event is sent from the action button in configureExpandableLayout.
                            if (model.isExpanded) {
                                expandedLayout.collapse()
                            } else {
                                expandedLayout.expand()
                            }

                            model.isExpanded = !model.isExpanded
                        }
                        else -> {}
                    }
                }

                // Restores the stored state on every bind, so a row that was expanded before
                // scrolling away comes back expanded.
                if (model.isExpanded) {
                    expandedLayout.expand()
                } else {
                    expandedLayout.collapse()
                }

                // Clears panel content before it is rebuilt, so nothing from an earlier
                // configuration stays in the panel.
                if (expandedLayout.childCount != 0) {
                    expandedLayout.removeAllViews()
                }

                // With expansion disabled, the panel stays empty even though a click still flips
                // isExpanded for the banking and cashback types.
                if (model.isExpansionEnabled) {
                    val createdExpandableLayout =  configureExpandableLayout(parent = parent, monolithOrderNumber = model.monolithOrderNumber, orderNumber = orderNumber, paymentMethod = model.paymentMethod)
                    expandedLayout.addView(createdExpandableLayout)
                }
            }

            return binding.root
        }

        fun configureExpandableLayout(
            parent: ViewGroup,
            monolithOrderNumber: Int,
            orderNumber: String?,
            paymentMethod: OrderPayment.Methods
        ) : View {
            val binding = ViewSimplePatmentTypeExpandableBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

            // Only the two internet-banking variants and the cashback service get text and a
            // button listener. Any other type gets the inflated layout back unconfigured.
            when(paymentMethod) {
                is OrderPayment.Methods.InternetBankingDeeplink -> {
                    configureInternetBanking(binding, monolithOrderNumber, orderNumber)
                    binding.actionButton.setOnClickListener {
                        onKaspiDeeplinkSelected(paymentMethod)
                    }
                }
                is OrderPayment.Methods.InternetBanking -> {
                    configureInternetBanking(binding, monolithOrderNumber, orderNumber)
                    binding.actionButton.setOnClickListener {
                        onKaspiSelected(paymentMethod)
                    }
                }
                is OrderPayment.Methods.CashbackService -> {
                    binding.apply {
                        infoLabel.apply {
                            text = paymentMethod.description
                        }

                        actionButton.apply {
                            // The label this@PaymentMethodViewHolder is needed because inside
                            // actionButton.apply a bare context would resolve to the button's own
                            // View context.
                            text = this@PaymentMethodViewHolder.context.getString(R.string.choco_pay_button_text)
                        }

                        actionButton.setOnClickListener {
                            orderNumber?.let { orderNumber ->
                                AnalyticsHelper.reportAnalyticsEvent(
                                    it.context,
                                    "avia_payment_rahmet_pressed",
                                    getPaymentMethodAnalyticsBundle(orderNumber)
                                )
                            }

                            // The callback fires whether or not an order number was available for
                            // analytics.
                            onRahmetSelected(paymentMethod)
                        }
                    }
                }
                else -> { return binding.root }
            }

            return binding.root
        }

        fun configureInternetBanking(
            binding: ViewSimplePatmentTypeExpandableBinding,
            monolithOrderNumber: Int,
            orderNumber: String?
        ) {
            binding.apply {
                // The monolith number wins only when the remote flag is on and the number is
                // non-zero. For example, with the flag on and 4512 the label shows "4512"; with
                // the flag on and 0, or with the flag off, it shows orderNumber.
                val numberToConfigure = if(monolithOrderNumberShown && monolithOrderNumber != 0) {
                    monolithOrderNumber.toString()
                } else orderNumber

                infoLabel.apply {
                    // The chosen number fills the placeholder of the info string before
                    // spannable() is applied to the result.
                    text = this@PaymentMethodViewHolder.context.getString(R.string.payment_new_kaspi_info, numberToConfigure).spannable()
                }

                actionButton.apply {
                    text = this@PaymentMethodViewHolder.context.getString(R.string.open_kaspi_button_label)
                }
            }
        }
    }
}
