/*
 * Declares the contract for fetching the user's notifications, returned wrapped in a Result.
 */
package valnevik.com.common.data.repository

import valnevik.com.common.model.UserNotificationResponse

import com.galnemex.networkkit.data.model.Result

interface IUserNotificationRespository{
    suspend fun getUserNotification(): Result<UserNotificationResponse>
}
