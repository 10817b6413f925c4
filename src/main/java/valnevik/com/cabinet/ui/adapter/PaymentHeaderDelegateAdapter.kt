/*
 * Binds the payment header row. It formats the order price with a smaller tenge sign, shows the
 * remaining-time line and the promocode state, then rebuilds a container of payment options from
 * the item's list. Each option view is inflated fresh on every bind and wired to one of the
 * constructor callbacks. The adapter keeps no state of its own beyond those callbacks.
 */
package valnevik.com.cabinet.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valnevik.R
import valnevik.com.cabinet.model.CardPaymentItem
import valnevik.com.cabinet.model.CustomerCard
import valnevik.com.cabinet.model.PaymentHeaderItem
import valnevik.com.databinding.LayoutHeaderCardItemBinding
import valnevik.com.databinding.LayoutItemPaymentHeaderBinding
import valnevik.com.databinding.LayoutItemSavedCardBinding
import valnevik.com.util.CardTypeHelper
import valnevik.com.util.inflateBinding
import valnevik.com.util.size
import valnevik.com.util.source
import valnevik.com.util.spannable
import valnevik.com.util.TimeUtils
import valnevik.com.widgets.StatefulView
import valnevik.com.widgets.delegateadapter.KBindingDelegateAdapter
import com.galnemex.extensionkit.getPriceString

class PaymentHeaderDelegateAdapter(
        private val onBonusClick: () -> Unit,
        private val onPromocodeClick: () -> Unit,
        private val onCardPaymentClick: () -> Unit,
        private val onAddCardClick: () -> Unit,
        private val onShowMoreCardsClick: () -> Unit,
        private val onSavedCardClick: (card: CustomerCard) -> Unit
) : KBindingDelegateAdapter<PaymentHeaderItem>() {

    override val layoutId = R.layout.layout_item_payment_header

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PaymentHeaderItem
    }


    override fun onBind(item: PaymentHeaderItem, viewHolder: KBindingViewHolder) {
        val binding = viewHolder.binding as LayoutItemPaymentHeaderBinding

        // The price text gets a trailing tenge sign, scaled by 0.5f through the spannable and size
        // helpers.
        binding.priceView.text = spannable(item.paymentInfo.orderPrice.toString().getPriceString()) {
            +size(0.5f, "₸")
        }
        // remainingTime is a count of seconds; TimeUtils formats it and the result fills the
        // order_expiry_fmt template.
        binding.expiryTimeView.text = binding.root.context.getString(
                R.string.order_expiry_fmt,
                TimeUtils.formatTimeInSecs(item.paymentInfo.remainingTime)
        )
        // State is 1 when the promocode is unused and 0 when it is used; only the used case also
        // sets a label showing the applied amount.
        binding.promocodeView.state = if (!item.paymentInfo.promocode.isUsed) 1 else 0
        if (item.paymentInfo.promocode.isUsed) {
            binding.promocodeView.setLabel(binding.root.context.getString(
                    R.string.applied_promocode_label,
                    item.paymentInfo.promocode.amount
            ))
        }


        binding.promocodeView.setOnClickListener {
            onPromocodeClick()
        }

        // Bound views get recycled, so old option views are cleared first; otherwise each rebind
        // would append a second set.
        binding.cardsContainer.removeAllViews()

        // Options appear in the order of paymentItems, and each of the three CardPaymentItem cases
        // adds exactly one child view.
        item.paymentItems.forEach { paymentItem ->
            when (paymentItem) {
                is CardPaymentItem.CardPayment -> {
                    // The view is inflated against the header root for layout params but not
                    // attached; addView then places it in cardsContainer.
                    binding.cardsContainer.addView(getCardPaymentItem(binding.root as ViewGroup, paymentItem.titleRes).apply {
                        setOnClickListener {
                            onCardPaymentClick()
                        }
                    })
                }
                is CardPaymentItem.AddCard -> {
                    binding.cardsContainer.addView(getCardPaymentItem(binding.root as ViewGroup, paymentItem.titleRes).apply {
                        setOnClickListener {
                            onAddCardClick()
                        }
                    })
                }
                is CardPaymentItem.SavedCard -> {
                    // Saved cards use their own layout, and a tap hands the card itself back
                    // through onSavedCardClick.
                    binding.cardsContainer.addView(getSavedCardItem(binding.root, paymentItem.customerCard).apply {
                        setOnClickListener {
                            onSavedCardClick(paymentItem.customerCard)
                        }
                    })
                }
            }
        }
    }

    /**
     * Inflates one header-style option with attachToRoot set to false, so the caller must add the
     * returned view; titleRes must be a string resource id.
     */
    fun getCardPaymentItem(parent: ViewGroup, titleRes: Int): LinearLayout {
        val headerBinding = LayoutHeaderCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            titleView.text = root.context.getString(titleRes)
        }
        return headerBinding.root
    }

    /**
     * Builds a saved-card row showing the card name and an icon chosen from cardHash. Its inner
     * expand control fires onShowMoreCardsClick, separately from the row click that onBind sets.
     */
    fun getSavedCardItem(parent: View, card: CustomerCard): View {
        val itemBinding = parent.inflateBinding(R.layout.layout_item_saved_card) as LayoutItemSavedCardBinding
        itemBinding.apply {
            cardNameView.text = card.name
            cardIcon.source(CardTypeHelper.getImageByCard(card.cardHash))

            expandView.setOnClickListener {
                onShowMoreCardsClick()
            }
        }
        return itemBinding.root
    }
}
