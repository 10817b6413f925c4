/*
 * Receives a place-subscription response or error, plus progress show and hide requests.
 */
package valnevik.com.railways.presenter.view

import valnevik.com.railways.model.response.SubscribeResponse

interface SubscribeView {
    fun subscribeSuccess(response: SubscribeResponse)
    fun subscribeError(error: Throwable)
    fun showProgress(show: Boolean)
}
