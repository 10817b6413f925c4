/*
 * Receives the youth tariff response or the load failure from YouthInfoPresenter on the main
 * thread.
 */
package valnevik.com.avia.presenter.booking

import valnevik.com.avia.model.booking.response.YouthTariffInfoResponse

interface YouthInfoView {
    fun onYouthInfoLoadComplete(response: YouthTariffInfoResponse)

    fun onYouthInfoLoadError(error: Throwable)
}
