/*
 * Drives an air-order refund screen. It loads refund data for one order and product, fills in
 * defaults, and turns the user's choices into a parameter map. It then either hands a compulsory
 * request to a file-upload step or starts the refund. Actions enter through dispatch, and every
 * outcome is pushed as an OrderRefundState to one LiveData, so loading flags, item lists, button
 * state, errors and navigation all arrive on the same stream. refundData, refundParameters and the
 * two selection lists are shared state, and the lists are stored in the map by reference, so
 * changing a list changes what the map holds.
 */
package valnevik.com.kmm_cabinet.refund.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import valnevik.com.kmm_cabinet.common.presentation.adaptermodel.AviaOrderServiceHeaderAdapterModel
import valnevik.com.kmm_cabinet.common.presentation.model.ServiceSectionItemParameter
import valnevik.com.kmm_cabinet.refund.presentation.adaptermodel.AviaOrderRefundApplicationAdapterModel
import valnevik.com.kmm_cabinet.refund.presentation.model.CompulsoryRequestDto
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import refund.domain.model.RefundData
import refund.domain.model.SectionKey
import refund.domain.params.RefundInitParams
import refund.domain.params.ServiceDataParams
import refund.domain.usecase.LoadRefundDataUseCase
import refund.domain.usecase.RefundInitUseCase

class AviaOrderRefundViewModel(
    private val orderId: String,
    private val productId: String,
    private val isFromProduct: Boolean,
    private val loadRefundData: LoadRefundDataUseCase,
    private val refundInit: RefundInitUseCase
) : ViewModel() {

    /**
     * Null until a load succeeds. While it is null, select-all adds nothing, no compulsory reason
     * is set and validation skips the flight check.
     */
    private var refundData: RefundData? = null
    private val _orderRefundState = MutableLiveData<OrderRefundState>()
    /**
     * Keyed by each SectionKey's value. Single choices hold a String, and tickets and flights hold
     * a List<String>. A key is present only when that choice is made, and validateParameters
     * relies on this.
     */
    private val refundParameters: HashMap<String, Any> = hashMapOf()
    /**
     * Selected ticket values in toggle order, without duplicates. Once non-empty, this same list
     * object is the TICKETS entry in refundParameters.
     */
    private val refundPassengers = mutableListOf<String>()
    private val refundFlights = mutableListOf<String>()

    /**
     * Exposes the mutable stream as read-only LiveData, so only this class emits states.
     */
    fun getOrderRefundState(): LiveData<OrderRefundState> = _orderRefundState

    /**
     * Single entry point for the view, and each action maps to one public method below.
     */
    fun dispatch(action: OrderRefundAction) {
        when (action) {
            is OrderRefundAction.InitRefundData -> initRefundData()
            is OrderRefundAction.UpdateParameters -> updateParameters(action.serviceSectionItemParameter)
            is OrderRefundAction.InitRefund -> initRefund()
        }
    }

    fun initRefundData() {
        changeLoadingState(true)
        // The callback emits in order an Error or, on success, a SubmitList, then
        // LoadingState(false), so the loading flag is cleared on both paths.
        loadRefundData(ServiceDataParams(orderId, productId)) { either ->
            either.fold(
                { error ->
                    _orderRefundState.value = OrderRefundState.Error(error.exception.message)
                },
                { refund ->
                    refundData = refund
                    // Defaults go in before constructUI, so the emitted SubmitList already carries
                    // a validity flag that counts them.
                    initDefaultParameters(refundData!!)
                    constructUI()
                }
            )
            changeLoadingState(false)
        }
    }

    fun initRefund() {
        // Compared with the raw stored value. Any other type, or no type at all, takes the server
        // path below.
        if (refundParameters[SectionKey.TYPE.value] == "compulsory") {
            // toList copies the ticket and flight lists because the map may hold refundPassengers
            // and refundFlights themselves, which are cleared just after. Without the copy the
            // request would end up with empty lists. flights is null when no flight was chosen.
            _orderRefundState.value = OrderRefundState.NavigateToFileUpload(
                CompulsoryRequestDto(
                    orderId = orderId,
                    productId = productId,
                    isFromProduct = isFromProduct,
                    type = SectionKey.TYPE.value to refundParameters[SectionKey.TYPE.value].toString(),
                    reason = SectionKey.COMPULSORY_REASON.value to refundParameters[SectionKey.COMPULSORY_REASON.value].toString(),
                    tickets = SectionKey.TICKETS.value to (refundParameters[SectionKey.TICKETS.value] as List<String>).toList(),
                    flights = refundParameters[SectionKey.FLIGHTS.value]?.let { SectionKey.FLIGHTS.value to (refundParameters[SectionKey.FLIGHTS.value] as List<String>).toList() },
                    language = SectionKey.LANG.value to refundParameters[SectionKey.LANG.value].toString()
                )
            )
            // The map and the selection lists are emptied, then the defaults are set again.
            refundParameters.clear()
            refundPassengers.clear()
            refundFlights.clear()
            // Re-applying defaults after the reset returns TYPE to the first type, LANG to "ru"
            // and any single enabled ticket or flight to the map, so the form starts again from
            // the loaded defaults.
            refundData?.let { initDefaultParameters(it) }
        } else {
            changeLoadingState(true)
            // The live map is passed as is. On success the returned refund id goes into
            // NavigateToStatus, and loading is turned off after either outcome.
            refundInit(RefundInitParams(orderId, productId, refundParameters)) { either ->
                either.fold(
                    { error ->
                        _orderRefundState.value = OrderRefundState.Error(error.exception.message)
                    },
                    { refundId ->
                        _orderRefundState.value = OrderRefundState.NavigateToStatus(
                            orderId,
                            productId,
                            refundId
                        )
                    }
                )
                changeLoadingState(false)
            }
        }
    }

    /**
     * Emits the adapter items together with the current validity for the submit button.
     */
    fun constructUI() {
        _orderRefundState.value =
            OrderRefundState.SubmitList(generateRefundItems(), validateParameters())
    }

    /**
     * Only TYPE and LANG are always set. TYPE takes the first item, so a TYPE section with no
     * items throws NoSuchElementException from first().
     */
    fun initDefaultParameters(refundData: RefundData) {
        refundData.sections.forEach { section ->
            if (section.key == SectionKey.TYPE) {
                refundParameters[section.key.value] = section.items.first().value
            }
            if (section.key == SectionKey.TICKETS) {
                // A ticket is preselected only when it is the sole item and isDisabled is exactly
                // false. With two tickets, or one disabled ticket, the key stays absent and the
                // form starts invalid. The value is a fresh listOf, so refundPassengers stays
                // empty.
                if (section.items.size == 1 && section.items.first().isDisabled == false) {
                    refundParameters[section.key.value] = listOf(section.items.first().value)
                }
            }
            if (section.key == SectionKey.FLIGHTS) {
                // Flights follow the same sole-item rule as tickets.
                if (section.items.size == 1 && section.items.first().isDisabled == false) {
                    refundParameters[section.key.value] = listOf(section.items.first().value)
                }
            }
            if (section.key == SectionKey.LANG) {
                // The language is fixed to "ru" whatever items the section lists.
                refundParameters[section.key.value] = "ru"
            }
        }
    }

    /**
     * Empty when no data is loaded. Otherwise it holds a booking header followed by one
     * application item carrying every section.
     */
    fun generateRefundItems(): List<DelegateAdapterItem> {
        return mutableListOf<DelegateAdapterItem>().apply {
            if (refundData != null) {
                add(AviaOrderServiceHeaderAdapterModel(refundData!!.booking))
                add(AviaOrderRefundApplicationAdapterModel(refundData!!.sections))
            }
        }
    }

    fun validateParameters(): Boolean {
        refundData?.let {
            // Flights are required only when the loaded data has a FLIGHTS section. Example: with
            // TYPE and TICKETS set and a FLIGHTS section present but nothing chosen, the result is
            // false. The same map without a FLIGHTS section gives true.
            return if (refundData!!.sections.any { it.key == SectionKey.FLIGHTS }) {
                refundParameters.containsKey(SectionKey.TYPE.value)
                        && refundParameters.containsKey(SectionKey.TICKETS.value)
                        && refundParameters.containsKey(SectionKey.FLIGHTS.value)
            } else {
                refundParameters.containsKey(SectionKey.TYPE.value)
                        && refundParameters.containsKey(SectionKey.TICKETS.value)
            }
        } ?: run {
            // Without loaded data, the check falls back to type and tickets only.
            return refundParameters.containsKey(SectionKey.TYPE.value)
                    && refundParameters.containsKey(SectionKey.TICKETS.value)
        }
    }

    fun updateParameters(parameter: ServiceSectionItemParameter) {
        when (parameter) {
            is ServiceSectionItemParameter.Single -> {
                configureSingleSelection(parameter)
            }
            is ServiceSectionItemParameter.Multiple -> {
                configureMultipleSelection(parameter)
            }
            is ServiceSectionItemParameter.All -> {
                selectAll(parameter)
            }
        }
        // Every update re-emits the submit-button state, whichever kind of parameter came in.
        _orderRefundState.value = OrderRefundState.UpdateSubmitButton(validateParameters())
    }

    fun configureSingleSelection(parameter: ServiceSectionItemParameter) {
        when {
            // Choosing the compulsory type also preselects the first item of the COMPULSORY_REASON
            // section, if that section and an item exist, so a reason is set even without a later
            // choice.
            parameter.key == SectionKey.TYPE && parameter.value == "compulsory" -> {
                refundParameters[parameter.key.value] = parameter.value
                refundData?.let {
                    val reasons = refundData!!.sections.firstOrNull { section ->
                        section.key == SectionKey.COMPULSORY_REASON
                    }
                    reasons?.let {
                        val reason = reasons.items.firstOrNull()
                        reason?.let {
                            refundParameters[SectionKey.COMPULSORY_REASON.value] = reason.value
                        }
                    }
                }
            }
            else -> {
                // Any other single choice, including a later reason pick, overwrites its key. A
                // reason stored earlier stays in the map when the type changes away from
                // compulsory.
                refundParameters[parameter.key.value] = parameter.value
            }
        }

    }

    fun configureMultipleSelection(parameter: ServiceSectionItemParameter.Multiple) {
        when (parameter.key) {
            SectionKey.TICKETS -> {
                // Adding a value already present, or removing one that is absent, leaves the list
                // unchanged, so it never holds duplicates.
                if (parameter.isSelected) {
                    if (!refundPassengers.contains(parameter.value)) {
                        refundPassengers.add(parameter.value)
                    }
                } else {
                    if (refundPassengers.contains(parameter.value)) {
                        refundPassengers.remove(parameter.value)
                    }
                }
                // Removing the key when the list empties is what makes validateParameters report
                // the form invalid. Otherwise the shared list itself is stored.
                if (refundPassengers.isEmpty()) {
                    refundParameters.remove(parameter.key.value)
                } else {
                    // This replaces a default listOf entry with the shared list. Example: with "A"
                    // preselected by default, toggling "B" on leaves the map holding only [B].
                    refundParameters[parameter.key.value] = refundPassengers
                }
            }
            // Flights use the same toggle rules, kept in refundFlights.
            SectionKey.FLIGHTS -> {
                if (parameter.isSelected) {
                    if (!refundFlights.contains(parameter.value)) {
                        refundFlights.add(parameter.value)
                    }
                } else {
                    if (refundFlights.contains(parameter.value)) {
                        refundFlights.remove(parameter.value)
                    }
                }
                if (refundFlights.isEmpty()) {
                    refundParameters.remove(parameter.key.value)
                } else {
                    refundParameters[parameter.key.value] = refundFlights
                }
            }
            else -> Unit
        }
    }

    fun selectAll(parameter: ServiceSectionItemParameter.All) {
        when (parameter.key) {
            SectionKey.TICKETS -> {
                // Select-all rebuilds the list from every ticket whose isDisabled is exactly
                // false. Example: three tickets with one disabled give two values. With no data,
                // or no TICKETS section, the list stays empty and the key is removed.
                if (parameter.isSelected) {
                    refundPassengers.clear()
                    refundData?.let { refund ->
                        refund.sections.firstOrNull { section ->
                            section.key == SectionKey.TICKETS
                        }?.let { section ->
                            section.items.forEach { item ->
                                if (item.isDisabled == false) {
                                    refundPassengers.add(item.value)
                                }
                            }
                        }
                    }
                } else {
                    refundPassengers.clear()
                }
                if (refundPassengers.isEmpty()) {
                    refundParameters.remove(parameter.key.value)
                } else {
                    refundParameters[parameter.key.value] = refundPassengers
                }
            }
            // The same rebuild applies to flights, using refundFlights.
            SectionKey.FLIGHTS -> {
                if (parameter.isSelected) {
                    refundFlights.clear()
                    refundData?.let { refund ->
                        refund.sections.firstOrNull { section ->
                            section.key == SectionKey.FLIGHTS
                        }?.let { section ->
                            section.items.forEach { item ->
                                if (item.isDisabled == false) {
                                    refundFlights.add(item.value)
                                }
                            }
                        }
                    }
                } else {
                    refundFlights.clear()
                }
                if (refundFlights.isEmpty()) {
                    refundParameters.remove(parameter.key.value)
                } else {
                    refundParameters[parameter.key.value] = refundFlights
                }
            }
            else -> Unit
        }
    }

    /**
     * Loading flags share the stream with all other states, so each call is a separate emission
     * that the next state replaces.
     */
    fun changeLoadingState(isLoading: Boolean) {
        _orderRefundState.value = OrderRefundState.LoadingState(isLoading)
    }
}
