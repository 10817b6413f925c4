/*
 * Builds the payment options for one order from AviaPaymentInfo and string resources. Styled texts
 * use the spannable DSL, where links call onAdditionalAction. The primary, secondary and combined
 * lists are lazy, so each is built once on first access and then reused. Bank entries and card
 * options are built by helpers, and every bank entry routes its click to onBankingClick.
 */
package valnevik.com.cabinet.model

import android.content.Context
import android.text.SpannableString

import valnevik.com.util.action
import valnevik.com.util.bold
import valnevik.com.util.spannable

import com.valnevik.R
import com.galnemex.extensionkit.priceString

/**
 * Applies block to a fresh AviaPaymentTypesBuilder and returns build(). With the default empty
 * block, the result is whatever the builder yields when nothing was added.
 */
fun aviaPaymentTypes(block: AviaPaymentTypesBuilder.() -> Unit = {}) = AviaPaymentTypesBuilder().apply(block).build()

class PaymentTypeProvider(
        private val context: Context,
        private val paymentInfo: AviaPaymentInfo,
        private val onLoanSelected: () -> Unit = {},
        private val onKaspiSelected: () -> Unit = {},
        private val onAltynISelected: () -> Unit = {},
        private val onBankingClick: (item: BankingInfo) -> Unit = {},
        private val onAdditionalAction: (action: Action) -> Unit = {}
) {

    // The same formatted price is put into the text and bolded. The detail link sends an
    // ACTION_OPEN Action.
    private fun getAltynIInfo(): SpannableString = context.getString(R.string.payment_altyn_i_info, paymentInfo.altynIPrice.toString().priceString)
            .spannable {
                +bold(paymentInfo.altynIPrice.toString().priceString)
                +action(context.getString(R.string.show_detailed_conditions)) { onAdditionalAction(Action(type = Action.ACTION_OPEN)) }
            }

    // The order number shown in the text becomes a link that sends ACTION_COPY with
    // paymentInfo.orderId.
    private fun getBankingInfo(): SpannableString = context.getString(R.string.payment_banking_info, paymentInfo.orderNo)
            .spannable {
                +action(paymentInfo.orderNo) { onAdditionalAction(Action(paymentInfo.orderId, Action.ACTION_COPY)) }
            }

    // The bank list is built when this value is first read, including the strings taken from
    // context.
    private val secondaryPaymentTypes: List<PaymentTypeModel> by lazy {
    	aviaPaymentTypes {
    		+SelectPaymentTypeModel(R.drawable.ic_banking, R.string.payment_banking_title, getBankingInfo(), getPaymentItems())
    	}
    }

    private fun getKaspiInfo(): SpannableString = context.getString(R.string.payment_kaspi_info, paymentInfo.orderNo)
            .spannable {
                +action(paymentInfo.orderNo) { onAdditionalAction(Action(paymentInfo.orderId, Action.ACTION_COPY)) }
            }

    val primaryPaymentTypes: List<PaymentTypeModel> by lazy {
    	aviaPaymentTypes {
    		if (paymentInfo.isLoanSupported && paymentInfo.isLoanEnabled) {
    			+SimplePaymentTypeModel(R.drawable.ic_payment_type_internet_acquiring,
    					if (paymentInfo.isInstallmentEnabled) R.string.payment_loan_installment_title else R.string.payment_loan_title,
    					onLoanSelected)
    		}
    
    		+PrimaryPaymentTypeModel(R.drawable.ic_kaspi_new, R.string.payment_kaspi_title, getKaspiInfo(), R.string.open_kaspi_button_label, onKaspiSelected)
    		+PrimaryPaymentTypeModel(R.drawable.ic_altyn_i, R.string.payment_altyn_i_title, getAltynIInfo(), R.string.open_altyn_i_button_label, onAltynISelected)
    	}
    }

    // Primary types come first, then secondary ones. Reading this value builds both lazy lists.
    val allPaymentTypes: List<PaymentTypeModel> by lazy { primaryPaymentTypes + secondaryPaymentTypes }

    // The QIWI price is formatted once for the text and again for the bold span, so both match.
    private fun getQiwiInfo(): SpannableString = context.getString(R.string.payment_qiwi_terminal_info, paymentInfo.qiwiPrice.toString().priceString)
            .spannable {
                +bold(paymentInfo.qiwiPrice.toString().priceString)
            }

    // Eight bank entries in a fixed display order, each with a URL resource. Only the Alfa entry
    // also sets appPackageName.
    private fun getPaymentItems() =
    	paymentItems {
    		+paymentItem {
    			iconRes = R.drawable.logo_homebank
    			bankingInfo {
    				url = context.getString(R.string.payment_internet_banking_homebank_link)
    			}
    			onClick = onBankingClick
    		}
		    +paymentItem {
		    	iconRes = R.drawable.logo_alpha_bank
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internet_banking_alfabank_link)
		    		appPackageName = context.getString(R.string.alfababk_package_name)
		    	}
		    	onClick = onBankingClick
		    }
		    +paymentItem {
		    	iconRes = R.drawable.logo_forte_bank
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internet_banking_fortebank_link)
		    	}
		    	onClick = onBankingClick
		    }
		    +paymentItem {
		    	iconRes = R.drawable.logo_eurasian_bank
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internet_banking_smartbank_link)
		    	}
		    	onClick = onBankingClick
		    }
		    +paymentItem {
		    	iconRes = R.drawable.logo_nurbank
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internat_banking_nurbank_link)
		    	}
		    	onClick = onBankingClick
		    }
		    +paymentItem {
		    	iconRes = R.drawable.logo_atf
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internet_banking_atf24_link)
		    	}
		    	onClick = onBankingClick
		    }
		    +paymentItem {
		    	iconRes = R.drawable.logo_vtb
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internet_banking_vtb_link)
		    	}
		    	onClick = onBankingClick
		    }
		    +paymentItem {
		    	iconRes = R.drawable.logo_rbk
		    	bankingInfo {
		    		url = context.getString(R.string.payment_internet_banking_bankrbk24_link)
		    	}
		    	onClick = onBankingClick
		    }
    }

    // With no card the list is [CardPayment, AddCard]. With a card, the SavedCard goes first,
    // which gives three items.
    fun getCardPaymentItems(card: CustomerCard? = null) = arrayListOf<CardPaymentItem>().apply {
        card?.let {
            add(CardPaymentItem.SavedCard(it))
        }
        addAll(listOf(CardPaymentItem.CardPayment(R.string.pay_with_card), CardPaymentItem.AddCard(R.string.add_new_card)))
    }
}
