/*
 * Retrofit GET of v1/User that sends the given string as the whole Authorization header.
 */
package valnevik.com.auth.data.service

import valnevik.com.cabinet.model.User
import retrofit2.http.GET
import retrofit2.http.Header

interface UserService {
    @GET("v1/User")
    suspend fun getUser(@Header("Authorization") bearer: String): User
}
