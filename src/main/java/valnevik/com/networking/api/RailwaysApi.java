/*
 * Declares the Retrofit contract for rail calls: journey and fare-offer search, seat-availability
 * subscriptions, push-token registration, prebooking and route lookup. Every method returns an
 * RxJava Observable. Several endpoints have two bindings, one passing query parameters and one
 * sending a request object as the body, so callers choose the shape the server expects.
 */
package valnevik.com.networking.api;

import valnevik.com.railways.model.prebook.PrebookResponse;
import valnevik.com.railways.model.request.NewSearchPlaceRequest;
import valnevik.com.railways.model.request.NewSubscribeParams;
import valnevik.com.railways.model.request.PushTokenRequest;
import valnevik.com.railways.model.request.SubscribeParams;
import valnevik.com.railways.model.response.SendPushTokenResponse;
import valnevik.com.railways.model.response.SubscribeResponse;
import valnevik.com.railways.model.response.search.FareOfferSearchResponse;
import valnevik.com.railways.model.response.search.JourneySearchResponse;
import valnevik.com.railways.model.response.search.RoutesResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RailwaysApi {

    /**
     * cities and dates are sent as query parameters on a POST, which carries an empty body.
     */
    @POST("v1/RailwaysSearch")
    Observable<JourneySearchResponse> searchJourneys(@Query("cities") String cities, @Query("dates") String date);

    /**
     * Both subscribe methods post to one path; the old and new parameter classes are serialized by
     * the converter as the body.
     */
    @POST("v1/RailwaysSubscribe")
    Observable<SubscribeResponse> subscribeToPlaces(@Body SubscribeParams params);

    @POST("v1/RailwaysSubscribe")
    Observable<SubscribeResponse> subscribeToPlacesNew(@Body NewSubscribeParams params);

    @POST("v1/RailwaysFcmDevice")
    Observable<SendPushTokenResponse> sendPushToken(@Body PushTokenRequest pushTokenRequest);

    /**
     * is_msb is a primitive int and so always sent, while newSearchFareOffer moves all inputs into
     * a request body.
     */
    @POST("v1/RailwaysFareOfferSearch")
    Observable<FareOfferSearchResponse> searchFareOffer(@Query("journey_id") String journeyID,
                                                        @Query("service_type") String serviceType,
                                                        @Query("is_msb") int isMsb);

    @POST("v1/RailwaysFareOfferSearch")
    Observable<FareOfferSearchResponse> newSearchFareOffer(@Body NewSearchPlaceRequest body);

    /**
     * The map is serialized whole as the body, so its keys become the field names.
     */
    @POST("v1/RailwaysPreBook")
    Observable<PrebookResponse> prebook(@Body Map<String, Object> options);

    @GET("v1/RailwaysRoute")
    Observable<RoutesResponse> getRoute(@Query("journey_id") String journeyID);

    /**
     * Looks the route up by train number and departure date instead of journey_id, on the same
     * path as getRoute.
     */
    @GET("v1/RailwaysRoute")
    Observable<RoutesResponse> getRouteNew(@Query("train_number") String train_number,
                                        @Query("departure_date") String departureDate);

}
