/*
 * Runs the avia order exchange screen. Actions come in through dispatch and are folded into an
 * ExchangeInitState by exchangeInitStateReducer, and results reach the view as OrderExchangeState
 * values on one LiveData. initExchangeData has to succeed first: it stores the loaded data,
 * preselects defaults, builds the application adapter model and submits the item list. Later date
 * and time updates feed the new state into that adapter model and rebuild the list. Submitting
 * either hands the form to file upload for a non-voluntary exchange or calls the init use case and
 * navigates to its status.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import valnevik.com.airflow.extensions.toDate
import valnevik.com.kmm_cabinet.common.presentation.adaptermodel.AviaOrderServiceHeaderAdapterModel
import valnevik.com.kmm_cabinet.common.presentation.model.ServiceSectionItemParameter
import valnevik.com.kmm_cabinet.exchange.presentation.adaptermodel.AviaOrderExchangeApplicationAdapterModel
import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto
import valnevik.com.kmm_cabinet.exchange.presentation.model.ExchangeInitState
import valnevik.com.kmm_cabinet.exchange.presentation.model.dayTimeMapper
import valnevik.com.kmm_cabinet.exchange.presentation.model.exchangeInitStateReducer
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import com.galnemex.extensionkit.addDay
import exchange.domain.model.ExchangeData
import exchange.domain.params.ExchangeInitParams
import exchange.domain.usecase.InitExchangeUseCase
import exchange.domain.usecase.LoadExchangeDataUseCase
import java.util.Date
import refund.domain.model.SectionKey
import refund.domain.params.ServiceDataParams

class AviaOrderExchangeViewModel(
    private val orderId: String,
    private val productId: String,
    private val isFromProduct: Boolean,
    private val loadExchangeData: LoadExchangeDataUseCase,
    private val initExchange: InitExchangeUseCase
) : ViewModel() {

    private val _orderExchangeState: MutableLiveData<OrderExchangeState> = MutableLiveData()
    /**
     * Reassigned on every reducer call, so anything holding the old reference, such as the adapter
     * model, must be given the new value again.
     */
    private var exchangeInitState: ExchangeInitState = ExchangeInitState()

    /**
     * Stays null until exchange data loads, so the null-safe calls on it do nothing before then.
     */
    private var applicationAdapterModel: AviaOrderExchangeApplicationAdapterModel? = null

    val orderExchangeState: LiveData<OrderExchangeState> get() = _orderExchangeState

    fun dispatch(action: OrderExchangeAction) {
        // Actions not named here, such as SaveExchangeData, are ignored; that one is reduced
        // directly inside initExchangeData.
        when (action) {
            is OrderExchangeAction.InitExchangeData -> initExchangeData()
            is OrderExchangeAction.InitExchange -> initExchange()

            is OrderExchangeAction.ChooseDate -> chooseDate(action.flightIndex)
            is OrderExchangeAction.ChooseDayTime -> chooseDayTime(action.flightIndex)
            is OrderExchangeAction.UpdateParameters -> updateParameters(action)
            is OrderExchangeAction.UpdateDate,
            is OrderExchangeAction.UpdateDayTimes -> updateTimeParameters(action)
            else -> Unit
        }
    }

    /**
     * Must run after SaveExchangeData has been reduced, since it reads exchangeData and does
     * nothing while it is null. A lone passenger or flight that is not disabled is preselected by
     * its index as a string, e.g. one enabled passenger with index 0 selects TICKETS "0".
     */
    fun initDefaults() {
        this.exchangeInitState.exchangeData?.let { data ->
            if (data.passengers.size == 1 && !data.passengers.first().isDisabled) {
                performExchangeInitReducer(
                    OrderExchangeAction.UpdateParameters(
                        ServiceSectionItemParameter.Multiple(
                            key = SectionKey.TICKETS,
                            value = data.passengers.first().index.toString(),
                            isSelected = true
                        )
                    )
                )
            }

            if (data.flights.size == 1 && !data.flights.first().isDisabled) {
                performExchangeInitReducer(
                    OrderExchangeAction.UpdateParameters(
                        ServiceSectionItemParameter.Multiple(
                            key = SectionKey.FLIGHTS,
                            value = data.flights.first().index.toString(),
                            isSelected = true
                        )
                    )
                )
            }

            // Past departure dates are replaced with tomorrow
            data.flights.forEach { flight ->
                if (!flight.isDisabled) {
                    val index = flight.index
                    val flightDate = flight.departureDate.toDate("dd.MM.yyyy HH:mm:ss")
                    // A flight departing tomorrow keeps its own date; one whose parsed departure
                    // is already past gets tomorrow's date, counted from now.
                    val userDate = if (flightDate.after(Date())) flightDate else Date().addDay(1)

                    performExchangeInitReducer(OrderExchangeAction.UpdateDate(index, userDate))
                }
            }
        }
    }

    /**
     * Opens the date picker for the given flight index, starting from the stored date or tomorrow
     * when none is chosen yet; ignored before data loads.
     */
    fun chooseDate(index: Int) {
        if (this.exchangeInitState.exchangeData != null) {
            _orderExchangeState.value = OrderExchangeState.DateOpened(
                date = this.exchangeInitState.selectedDates[index] ?: Date().addDay(1),
                flightIndex = index
            )
        }
    }

    fun chooseDayTime(index: Int) {
        if (this.exchangeInitState.exchangeData != null) {
            // The offered times come from the loaded data's timesOfDays, and the preselected ones
            // are those already stored for this flight index.
            _orderExchangeState.value = OrderExchangeState.DayTimeOpened(
                dayTimeList = this.exchangeInitState.exchangeData?.timesOfDays?.map(dayTimeMapper) ?: emptyList(),
                selectedTimes = this.exchangeInitState.selectedTimeOfDays[index].orEmpty(),
                flightIndex = index
            )
        }
    }

    fun initExchange() {
        // A non-voluntary exchange makes no network call: the form data and reason go to the
        // upload screen, and the early return leaves the loading state untouched.
        if (!exchangeInitState.isVoluntary) {
            _orderExchangeState.value = OrderExchangeState.NavigateToFileUpload(
                CompulsoryExchangeDto(
                    params = exchangeInitState.toFormData(),
                    orderId = orderId,
                    productId = productId,
                    reason = exchangeInitState.reason,
                    isFromProduct = isFromProduct,
                )
            )
            return
        }

        changeLoadingState(true)

        initExchange(
            ExchangeInitParams(
                orderId = orderId,
                productId = productId,
                params = exchangeInitState.toFormData()
            )
        ) { either ->
            either.fold(
                { error -> _orderExchangeState.value = OrderExchangeState.Error(error.exception.message) },
                { data -> _orderExchangeState.value = OrderExchangeState.NavigateToStatus(orderId, productId, data.id) }
            )

            // Runs after either branch, so the LiveData's latest value always ends as
            // LoadingState(false), after the error or navigation value.
            changeLoadingState(false)
        }
    }

    fun initExchangeData() {
        changeLoadingState(true)

        loadExchangeData(
            ServiceDataParams(
                orderId = orderId,
                productId = productId
            )
        ) {
            it.fold(
                { error -> _orderExchangeState.value = OrderExchangeState.Error(error.exception.message) },
                { data ->
                    performExchangeInitReducer(OrderExchangeAction.SaveExchangeData(data))
                    // Order matters: the data must be in the state before initDefaults reads it,
                    // and the adapter model is built afterwards so it carries the preselected
                    // defaults.
                    initDefaults()

                    applicationAdapterModel = AviaOrderExchangeApplicationAdapterModel(data, exchangeInitState)

                    constructUI()
                }
            )

            changeLoadingState(false)
        }
    }

    fun performExchangeInitReducer(action: OrderExchangeAction) {
        exchangeInitState = exchangeInitStateReducer(exchangeInitState, action)
    }

    fun updateTimeParameters(action: OrderExchangeAction) {
        // Flips the flag on every call (false to true, true to false); while the model is null the
        // whole line has no effect.
        applicationAdapterModel?.shouldUpdate = !(applicationAdapterModel?.shouldUpdate == true)

        performExchangeInitReducer(action)
        // The reducer has just reassigned exchangeInitState, so the adapter model is pointed at
        // the new value before the list is rebuilt.
        applicationAdapterModel?.state = exchangeInitState

        constructUI()
    }

    /**
     * Selection changes only refresh the submit button; unlike date and time updates, the item
     * list is not rebuilt.
     */
    fun updateParameters(action: OrderExchangeAction) {
        performExchangeInitReducer(action)
        _orderExchangeState.value = OrderExchangeState.UpdateSubmitButton(isActiveButton = validateState())
    }

    fun constructUI() {
        _orderExchangeState.value = OrderExchangeState.SubmitList(
            items = generateExchangeItems(),
            isActiveButton = validateState()
        )
    }

    fun generateExchangeItems(): List<DelegateAdapterItem> {
        val result = mutableListOf<DelegateAdapterItem>()

        exchangeInitState.exchangeData?.let { data ->
            result.add(AviaOrderServiceHeaderAdapterModel(data.booking))
            // A copy is added instead of the held instance, so every rebuilt list gets its own
            // item.
            applicationAdapterModel?.copy()?.let(result::add)
        }

        return result
    }

    /**
     * Requires a reason for non-voluntary exchanges, at least one passenger and one flight, and
     * for every selected flight both a date and a non-empty time-of-day set. With flights "0" and
     * "1" both dated but times stored only for 0, the result is false.
     */
    fun validateState(): Boolean {
        val reason = exchangeInitState.reason
        val isVoluntary = exchangeInitState.isVoluntary

        if (!isVoluntary && reason == null) return false
        else if (exchangeInitState.passengers.isEmpty()) return false
        else if (exchangeInitState.flights.isEmpty()) return false
        else if (exchangeInitState.flights.isNotEmpty()) {
            return exchangeInitState.flights.all {
                // Selected flights are stored as index strings (see initDefaults), so toInt turns
                // them back into the keys of the date and time maps.
                val selectedTimes = exchangeInitState.selectedTimeOfDays[it.toInt()]
                val selectedDate = exchangeInitState.selectedDates[it.toInt()]

                selectedTimes.isNullOrEmpty().not() && selectedDate != null
            }
        }

        return true
    }

    fun changeLoadingState(isLoading: Boolean) {
        _orderExchangeState.value = OrderExchangeState.LoadingState(isLoading = isLoading)
    }
}
