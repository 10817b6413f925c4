/*
 * Models a notification load's outcome: the single Error object, or Success holding the response.
 */
package valnevik.com.common.data.viewmodel

import valnevik.com.common.model.UserNotificationResponse

sealed class UserNotificationState{
    object Error: UserNotificationState(){}
    class Success(val response: UserNotificationResponse): UserNotificationState()
}
