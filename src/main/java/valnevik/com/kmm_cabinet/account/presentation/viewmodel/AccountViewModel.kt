/*
 * Drives the account cabinet screen by publishing one stream of CabinetState values that the UI
 * observes. constructUI emits the item list, getUserInfo fetches profile data for the held user,
 * and initRequest starts a new authorization flow. unregisterDevice sends its request without
 * emitting anything. getUserInfo and unregisterDevice do nothing while user is null. Each call's
 * failure branch is empty, so errors leave the state unchanged.
 */
package valnevik.com.kmm_cabinet.account.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import valnevik.com.auth.domain.usecase.DeleteToken
import valnevik.com.auth.domain.usecase.SaveAuthUrl
import valnevik.com.auth.domain.usecase.SaveNonce
import valnevik.com.cabinet.model.User
import valnevik.com.kmm_cabinet.account.domain.model.UnregisterDeviceRequest
import valnevik.com.kmm_cabinet.account.domain.model.UserInfoRequest
import valnevik.com.kmm_cabinet.account.domain.usecase.LoadUserInfo
import valnevik.com.kmm_cabinet.account.domain.usecase.UnregisterDevice
import valnevik.com.kmm_cabinet.account.presentation.adaptermodel.CabinetItemAdapterModel
import valnevik.com.widgets.delegateadapter2.DelegateAdapterItem

import java.util.UUID

import kotlinx.coroutines.launch

import oauth.data.entity.AuthInitRequest
import oauth.domain.usecase.InitAuthorization

class AccountViewModel(
    private val loadUserInfo: LoadUserInfo,
    private val unregisterDevice: UnregisterDevice,
    private val initAuthorization: InitAuthorization,
    private val saveNonce: SaveNonce,
    private val saveAuthUrl: SaveAuthUrl,
    private val deleteToken: DeleteToken,
    var user: User?
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _cabinetState = MutableLiveData<CabinetState>()
    val cabinetState: LiveData<CabinetState>
        get() = _cabinetState

    fun constructUI() {
        _cabinetState.value = CabinetState.SubmitList(generateAdapterItems())
    }
    /**
     * The list always holds exactly one cabinet item.
     */
    fun generateAdapterItems() : List<DelegateAdapterItem> = mutableListOf<DelegateAdapterItem>().apply {
        add(CabinetItemAdapterModel())
    }

    fun generateNonce(): String {
        // A 36-character UUID minus its 4 hyphens gives a 32-character hex string.
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun getUserInfo() {
        // The captured non-null copy is used even if user is reassigned while the request runs.
        user?.let { user ->
            viewModelScope.launch {
                val request = UserInfoRequest(user.email, user.id)
                // Only the success branch emits, so on failure observers keep the previous state.
                loadUserInfo.invoke(request).fold({}, {
                    _cabinetState.value = CabinetState.UserInfoLoaded(it)
                })
            }
        }
    }

    fun initRequest() {
        // The nonce is stored and the old token cleared before authorization starts, so the flow
        // begins from a fresh session.
        val nonce = generateNonce()
        saveNonce.invoke(nonce)
        deleteToken.invoke()
        val request = AuthInitRequest(nonce, "https://www.cabinet-host.example/auth/account")
        initAuthorization.invoke(request) { either ->
            either.fold({}, {
                saveAuthUrl.invoke(it)
                // This is emitted only after the auth URL is saved, so observers reacting to it
                // can rely on the stored URL.
                _cabinetState.value = CabinetState.InitRequestSuccess
            })
        }
    }

    fun unregisterDevice(token: String) {
        user?.let { user ->
            viewModelScope.launch {
                val request = UnregisterDeviceRequest(user.id, token)
                // Both branches are empty, so the outcome is discarded and no state is emitted.
                unregisterDevice.invoke(request).fold({}, {})
            }
        }
    }


}
