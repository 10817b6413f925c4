/*
 * Retrofit interface for the cabinet passenger endpoints; add and edit hit the same path, differ
 * only by POST versus PUT, and expect no response body.
 */
package valnevik.com.airflow.data.service

import valnevik.com.cabinet.model.response.CabinetPassengerResponse

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CabinetService {

    @POST("v1/Cabinet_Passengers")
    suspend fun addPassenger(@QueryMap map: HashMap<String, String>)

    @PUT("v1/Cabinet_Passengers")
    suspend fun editPassenger(@QueryMap map: HashMap<String, String>)

    /**
     * type defaults to "airway"; Retrofit drops null flight dates from the URL, so an open range
     * sends no date filter.
     */
    @GET("v1/Passengers")
    suspend fun getPassengers(
            @Query("customer_id") customerId: String,
            @Query("type") type: String = "airway",
            @Query("first_flight_date") firstFlightDate: String? = null,
            @Query("last_flight_date") lastFlightDate: String? = null
    ) : CabinetPassengerResponse
}
