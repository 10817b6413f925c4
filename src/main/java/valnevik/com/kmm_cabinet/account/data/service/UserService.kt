/*
 * Declares Retrofit suspend endpoints for loading user info and unregistering a device, and both
 * pass every argument as a query parameter.
 */
package valnevik.com.kmm_cabinet.account.data.service

import valnevik.com.cabinet.model.response.UserInfoResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {
    @GET("v1/Cabinet_UserInfo")
    suspend fun loadUserInfo(
        @Query("email") email: String?,
        @Query("customer_id") customerId: String?,
    ): UserInfoResponse

    /**
     * This POST sends no body, and the user id and token travel in the URL query.
     */
    @POST("v1/UnregisterDevice")
    suspend fun unregisterDevice(
        @Query("user_id") userId: String?,
        @Query("token") token: String?,
    )
}
