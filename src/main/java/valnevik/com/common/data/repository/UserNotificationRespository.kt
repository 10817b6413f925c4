/*
 * Implements the notification contract by delegating to CabinetApi through the BaseRepository call
 * wrapper.
 */
package valnevik.com.common.data.repository

import valnevik.com.common.model.UserNotificationResponse
import valnevik.com.networking.api.CabinetApi

import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository

class UserNotificationRespository(
    private val cabinetApi: CabinetApi
) : BaseRepository(), IUserNotificationRespository {
    /**
     *  Получить уведомления пользователя
     */
    override suspend fun getUserNotification(): Result<UserNotificationResponse> {
        // The API call is awaited inside safeApiCall, and its Result is returned as is.
        return safeApiCall { cabinetApi.getUserNotification().await() }
    }
}
