/*
 * Sealed set of states the exchange order view model emits: loading flag, list content with
 * submit-button activity, navigation targets, opened pickers and errors.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import valnevik.com.kmm_cabinet.exchange.presentation.model.CompulsoryExchangeDto
import valnevik.com.kmm_cabinet.exchange.presentation.model.DayTime
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem
import java.util.Date

sealed class OrderExchangeState {

    data class LoadingState(val isLoading: Boolean) : OrderExchangeState()

    data class SubmitList(
        val items: List<DelegateAdapterItem>,
        val isActiveButton: Boolean
    ) : OrderExchangeState()

    data class NavigateToStatus(
        val orderId: String,
        val productId: String,
        val exchangeId: String
    ) : OrderExchangeState()

    data class NavigateToFileUpload(val requestDto: CompulsoryExchangeDto) : OrderExchangeState()

    /**
     * Changes only the submit button's activity, without carrying a new item list as SubmitList
     * does.
     */
    data class UpdateSubmitButton(val isActiveButton: Boolean) : OrderExchangeState()

    data class DateOpened(
        val flightIndex: Int,
        val date: Date
    ) : OrderExchangeState()

    /**
     * Options arrive as DayTime objects while the selection is plain strings, matching the strings
     * UpdateDayTimes carries back.
     */
    data class DayTimeOpened(
        val flightIndex: Int,
        val dayTimeList: List<DayTime>,
        val selectedTimes: List<String>
    ) : OrderExchangeState()

    data class Error(val message: String? = null) : OrderExchangeState()
}
