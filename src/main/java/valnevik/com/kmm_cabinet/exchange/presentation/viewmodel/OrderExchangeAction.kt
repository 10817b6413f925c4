/*
 * Sealed set of inputs for the exchange order view model: initialization, saving exchange data,
 * per-flight date and day-time picker requests and results, and parameter updates.
 */
package valnevik.com.kmm_cabinet.exchange.presentation.viewmodel

import valnevik.com.kmm_cabinet.common.presentation.model.ServiceSectionItemParameter
import exchange.domain.model.ExchangeData
import java.util.Date

sealed class OrderExchangeAction {

    object InitExchangeData : OrderExchangeAction()
    object InitExchange : OrderExchangeAction()
    data class SaveExchangeData(val exchangeData: ExchangeData) : OrderExchangeAction()

    /**
     * ChooseDate and UpdateDate share a flightIndex, tying a picker request to the result for the
     * same flight.
     */
    data class ChooseDate(val flightIndex: Int) : OrderExchangeAction()
    data class UpdateDate(val flightIndex: Int, val date: Date) : OrderExchangeAction()

    data class ChooseDayTime(val flightIndex: Int) : OrderExchangeAction()
    data class UpdateDayTimes(val flightIndex: Int, val dayTimes: List<String>) : OrderExchangeAction()

    data class UpdateParameters(val serviceSectionItemParameter: ServiceSectionItemParameter) : OrderExchangeAction()
}
