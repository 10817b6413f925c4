/*
 * Declares the Retrofit calls to the platform API for directions, train searches and nearby dates,
 * each a suspend function to be called from a coroutine. Most calls add a token query parameter
 * whose default comes from the shared companion property, so that property should be set before
 * relying on the default. Paths carry a direction or search id, and the form-encoded PUTs send
 * their arguments as form fields rather than a JSON body.
 */
package valnevik.com.railways.connection

import valnevik.com.railways.model.platform.NeighboringDateDto
import valnevik.com.railways.model.platform.SaveResponse
import valnevik.com.railways.ui.activity.search.data.NearbyDateResponse
import valnevik.com.railways.ui.activity.search.data.NearbyPollingResponse
import valnevik.com.railways.ui.activity.search.data.NewSearchRequest
import valnevik.com.railways.ui.activity.search.data.NewSearchResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PlatformService {

    @GET("directions/{id}/train_searches")
    suspend fun getCalendarPrices(
        @Path("id") id: String,
        @Query("token") token: String = platformAuthToken
    ): NeighboringDateDto

    /**
     * Uses the same GET path as getNewNearbyDates; the two differ only in the type the response is
     * parsed into.
     */
    @GET("train_searches/{id}/nearby_searches")
    suspend fun getNearbyDates(
        @Path("id") id: String,
        @Query("token") token: String = platformAuthToken
    ): NeighboringDateDto

    @POST("train_searches")
    suspend fun searchTrains(
        @Body requestBody: NewSearchRequest,
        @Query("token") token: String = platformAuthToken
    ): NewSearchResponse


    /**
     * FormUrlEncoded sends direction and departure_date as a form body, while the token stays in
     * the query string.
     */
    @FormUrlEncoded
    @PUT("train_searches")
    suspend fun saveTrainSearch(
        @Field("direction") directionId: String,
        @Field("departure_date") date: String,
        @Query("token") token: String = platformAuthToken
    ): SaveResponse

    /**
     * Unit lets a response with no body complete (Retrofit reads no body for it).
     */
    @PUT("directions/{id}/train_searches")
    suspend fun saveDirectionTrainSearch(
        @Path("id") directionId: String
    ): Unit

    @FormUrlEncoded
    @PUT("directions")
    suspend fun saveDirections(
        @Field("station_from") stationFrom: String,
        @Field("station_to") stationTo: String,
        @Query("token") token: String = platformAuthToken
    ): SaveResponse

    /**
     * Posts to the nearby_searches path that getNearbyDates reads with GET and
     * saveNearbyTrainSearch writes with PUT.
     */
    @POST("train_searches/{id}/nearby_searches")
    suspend fun getNearbyDatesPolling(
        @Path("id") directionId: String,
        @Query("token") token: String = platformAuthToken
    ): NearbyPollingResponse

    @PUT("train_searches/{id}/nearby_searches")
    suspend fun saveNearbyTrainSearch(
        @Path("id") directionId: String,
        @Query("token") token: String = platformAuthToken
    ): Unit

    /**
     * Sends the same PUT as saveDirections with identical fields and return type.
     */
    @FormUrlEncoded
    @PUT("directions")
    suspend fun saveDirectionsCalendar(
        @Field("station_from") stationFrom: String,
        @Field("station_to") stationTo: String,
        @Query("token") token: String = platformAuthToken
    ): SaveResponse

    @GET("train_searches/{id}/nearby_searches")
    suspend fun getNewNearbyDates(
        @Path("id") directionId: String,
        @Query("token") token: String = platformAuthToken
    ): NearbyDateResponse

    companion object {
        /**
         * Default arguments are evaluated on every call, so a new value here applies to all later
         * requests that use the default.
         */
        var platformAuthToken: String = ""
    }
}
