/*
 * Holds the payment screen's UI state as LiveData: a payment-link request state, saved cards,
 * payment types, payment items and a remaining time. The two link loaders set paymentLink to
 * Loading, fetch through the repository in a coroutine and replace it with Loaded or Error. Both
 * repository and timerManager are lateinit and read without checks, so they must be assigned
 * before a load call and before the ViewModel is cleared.
 */
package valnevik.com.cabinet.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import valnevik.com.cabinet.data.repository.IAviaPaymentRepository
import valnevik.com.cabinet.model.CardPaymentItem
import valnevik.com.cabinet.model.PaymentTypeModel
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse
import valnevik.com.cabinet.model.request.PaymentLinkRequest
import valnevik.com.cabinet.orders.data.model.PlatformOrder
import valnevik.com.util.TimerManager
import valnevik.com.widgets.delegateadapter.IAdapterComparableItem

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.launch

class AviaPaymentViewModel : SuspendableViewModel() {

    fun loadLoanPaymentInfo(platformOrder: PlatformOrder) {
        // A billId set beforehand takes priority over the order's bills. Otherwise the first bill
        // is used, and with neither, nothing is called. Example: billId unset and bills [b1, b2]
        // calls loadPaymentMethods(order id, b1's id).
        if (this::billId.isInitialized) loadPaymentMethods(platformOrder.id, billId)
        else if (platformOrder.bills.isNotEmpty()) {
            loadPaymentMethods(platformOrder.id, platformOrder.bills.first().id)
        }
    }


    /**
     * Reading this before it is assigned throws, which is why loadLoanPaymentInfo checks
     * isInitialized first.
     */
    lateinit var billId: String

    /**
     * Timer ⏰⌚⏱️⏲️
     */
    val remainingTimeMutable = MutableLiveData<Long>()
    lateinit var timerManager: TimerManager

    /**
     * Payment machine ⚙️
     */
    private val paymentStateMutable = MutableLiveData<PaymentState>()
    val paymentState: LiveData<PaymentState> get() = paymentStateMutable

    /**
     * Payment link 🔗
     */
    private val paymentLinkMutable = MutableLiveData<PaymentLinkState>()
    val paymentLink: LiveData<PaymentLinkState> get() = paymentLinkMutable

    /**
     * Saved cards 💳
     */
    val cardPaymentItemsMutable = MutableLiveData<List<CardPaymentItem>>()

    val paymentTypesMutable = MutableLiveData<List<PaymentTypeModel>>()


    /**
     * Payment methods
     */
    val paymentItemsMutable: LiveData<List<IAdapterComparableItem>> by lazy {
        MutableLiveData<List<IAdapterComparableItem>>()
    }

    val paymentItems: LiveData<List<IAdapterComparableItem>> get() = paymentItemsMutable

    lateinit var repository: IAviaPaymentRepository

    fun loadPaymentMethods(orderId: String, billId: String) {

    }

    fun loadCardPaymentLink(customerId: String, orderId:String, cardHash: String) {
        paymentLinkMutable.value = PaymentLinkState.Loading
        launch {
            // Setting value inside launch relies on the coroutine running on the main thread,
            // which LiveData.setValue requires. A Success carries only the link, so it is wrapped
            // in a PaymentLinkResponse to give observers the same Loaded type as loadPaymentLink.
            paymentLinkMutable.value = when (val result = repository.getCardPaymentLink(orderId, customerId, cardHash)) {
                is Result.Success -> PaymentLinkState.Loaded(PaymentLinkResponse().apply {
                    paymentLink = result.data
                })
                is Result.Error -> PaymentLinkState.Error(result.exception)
            }
        }
    }

    fun loadPaymentLink(request: PaymentLinkRequest) {
        paymentLinkMutable.value = PaymentLinkState.Loading
        launch {
            paymentLinkMutable.value = when (val result = repository.getPaymentLink(request.requestParams)) {
                is Result.Success -> PaymentLinkState.Loaded(result.data)
                is Result.Error -> PaymentLinkState.Error(result.exception)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        timerManager.stopTimer()
    }

    /**
     * Assigns with value, so it must be called on the main thread, and observers receive the list
     * at once.
     */
    fun setCardPaymentItems(paymentItems: List<CardPaymentItem>) {
        cardPaymentItemsMutable.value = paymentItems
    }

    fun setPaymentTypes(paymentTypes: List<PaymentTypeModel>) {
        paymentTypesMutable.value = paymentTypes
    }

    fun setRemainingTime(remainingTime: Long) {
        remainingTimeMutable.value = remainingTime
    }

}
