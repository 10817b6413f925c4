/*
 * Prebook callbacks. On success, PrebookPresenter calls onBookComplete and then saveUserContacts;
 * otherwise it calls onBookError.
 */
package valnevik.com.railways.presenter.view

import valnevik.com.railways.model.prebook.PrebookResponse

interface PrebookView {
    fun saveUserContacts(phoneNumber: String, email: String, phoneCode: String)
    fun onBookComplete(response: PrebookResponse)
    fun onBookError(error: Throwable)
}
