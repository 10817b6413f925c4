/*
 * Declares flight search, price calendar, fare family, price subscription, passenger and product
 * validation and booking endpoints as a Retrofit interface. Paths resolve against the base URL of
 * whichever Retrofit instance creates it. Most methods return RxJava Observables, while fare
 * families and booking return coroutine Deferred values. All inputs travel as query parameters
 * except the two booking lists, which are sent as form fields.
 */
package valnevik.com.networking.api

import valnevik.com.avia.model.booking.response.BookingResponse
import valnevik.com.avia.model.booking.response.InfoValidationResponse
import valnevik.com.avia.model.booking.response.YouthTariffInfoResponse
import valnevik.com.avia.model.search.SearchFlightsStructure
import valnevik.com.avia.model.search.response.BestPricesResponse
import valnevik.com.avia.model.search.response.NearestDatesResponse
import valnevik.com.avia.model.search.response.PriceSubscriptionResponse
import valnevik.com.avia.search.farefamilies.data.model.FareFamiliesResponseNew
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AviaApi {
    @POST("v2/searchNew")
    fun getFlights(
        @Query("dates") datesInfo: String,
        @Query("cities") routesInfo: String,
        @Query("passengers") passengersInfo: String,
        @Query("book_class") bookClass: Int,
        @Query("is_new_version") isNewVersion: Int = 1,
        @Query("polthanose") polthanoseEnabled: Int
    ): Observable<SearchFlightsStructure>

    @GET("v1/Recommendation")
    fun getBestPrices(@QueryMap options: Map<String, String>): Observable<BestPricesResponse>

    @POST("v1/searchCalendar")
    fun getNearestDates(
        @Query("dates") datesInfo: String,
        @Query("cities") routesInfo: String,
        @Query("passengers") passengersInfo: String,
        @Query("book_class") bookClass: Int,
        @Query("polthanose") polthanoseEnabled: Int
    ): Observable<NearestDatesResponse>

    @GET("v1/FlightFareFamilies")
    fun getFareFamilies(
        @Query("p_session_id") sessionId: String,
        @Query("p_db_id") dbId: String
    ): Deferred<FareFamiliesResponseNew>

    /**
     * flight_month takes one Int, whatever the parameter name suggests.
     */
    @POST("v1/SegmentSubscribe")
    fun subscribeToPrice(
        @Query("city_from") cityFrom: String,
        @Query("city_to") cityTo: String,
        @Query("flight_month") monthIndices: Int,
        @Query("email") email: String,
        @Query("price") price: String,
        @Query("is_round_trip") isRoundTrip: Int,
        @Query("token") isoToken: String
    ): Observable<PriceSubscriptionResponse>

    @GET("v1/YouthInfo")
    fun getYouthTariffInfo(
        @Query("session_id") sessionId: String,
        @Query("combination_id") combinationId: String,
        @Query("fare_family_package_id") fareFamilyPackageId: String?
    ): Observable<YouthTariffInfoResponse>

    @POST("v1/BookPassengerValidation")
    fun validatePassengers(@QueryMap options: Map<String, String>)
            : Observable<InfoValidationResponse>

    @POST("v1/BookAdditionalProductsValidation")
    fun validateProducts(@QueryMap options: Map<String, String>)
            : Observable<InfoValidationResponse>

    /**
     * Each list element becomes its own repeated form field under the bracketed name, and an empty
     * list adds no field. JvmSuppressWildcards keeps the map's value type as plain Any, since
     * Retrofit rejects wildcard parameter types.
     */
    @POST("v1/book")
    @FormUrlEncoded
    fun bookFlight(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>,
        @Field("ancillaries[]") ancillaries: List<String>,
        @Field("custom_products_ids[]") customProductsIds: List<String>
    ): Deferred<BookingResponse>
}
