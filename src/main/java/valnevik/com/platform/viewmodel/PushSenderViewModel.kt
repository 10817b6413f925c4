/*
 * Registers the device push token with the server under the user's phone number. An explicit phone
 * is reformatted with phoneGoodFormat; otherwise the phone is read from the stored user token.
 * Nothing is sent when neither yields a number.
 */
package valnevik.com.platform.viewmodel

import valnevik.com.airflow.utils.phoneGoodFormat
import valnevik.com.auth.domain.usecase.GetToken
import valnevik.com.auth.utils.JWTExtensions

import com.galnemex.aviaxaviata.plesso.push_sender.data.entity.PushSenderTokenRequest
import com.galnemex.aviaxaviata.plesso.push_sender.domain.usecase.SendDevicePushToken
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

class PushSenderViewModel(
    val sendDevicePushToken: SendDevicePushToken,
    val getToken: GetToken
) : SuspendableViewModel() {

    fun sendToken(phone: String? = null, token: String) {
        val userPhone = phone?.phoneGoodFormat() ?: with(JWTExtensions) { getToken()?.getUserPhone() }
        if (userPhone != null) {
            sendDevicePushToken(PushSenderTokenRequest(userPhone, token)) {
                it.fold({}, {})
            }
        }
    }
}
