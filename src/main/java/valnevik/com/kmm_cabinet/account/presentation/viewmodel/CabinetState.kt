/*
 * Lists the states the account screen can observe: an adapter list to submit, loaded user info, or
 * a signal that authorization started.
 */
package valnevik.com.kmm_cabinet.account.presentation.viewmodel

import valnevik.com.cabinet.model.response.UserInfoResponse
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

sealed class CabinetState {
    data class SubmitList(val items: List<DelegateAdapterItem>) : CabinetState()
    data class UserInfoLoaded(val userInfoResponse: UserInfoResponse) : CabinetState()
    object InitRequestSuccess : CabinetState()
}
