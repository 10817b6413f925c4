/*
 * Receives the outcome of a product validation request from ProductValidationPresenter on the main
 * thread.
 */
package valnevik.com.avia.presenter.booking

import valnevik.com.avia.model.booking.response.InfoValidationResponse

interface ProductValidationView {
    fun onProductValidationComplete(response: InfoValidationResponse)

    fun onProductValidationError(error: Throwable)
}
