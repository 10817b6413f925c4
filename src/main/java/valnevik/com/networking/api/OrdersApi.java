/*
 * Declares the Retrofit contract for order-side HTTP calls: booking, order lookup, bonuses and
 * promocodes, exchanges and refunds, saved cards, payment links, seat maps, and notification and
 * device registration. Retrofit builds an implementation from the annotations and resolves each
 * relative path against the client's base URL. Methods return either RxJava Observables or kotlinx
 * Deferreds, so the Retrofit instance must have call adapters for both types. Several paths are
 * bound more than once with different return types or parameter shapes, so callers can pick a
 * reactive or coroutine style for the same request.
 */
package valnevik.com.networking.api;

import valnevik.com.avia.model.booking.request.SeatMapRequest;
import valnevik.com.avia.model.booking.response.BookingProductsResponse;
import valnevik.com.avia.model.booking.response.BookingResponse;
import valnevik.com.avia.model.booking.response.CombinationDataResponse;
import valnevik.com.avia.model.booking.response.SeatMapResponse;
import valnevik.com.avia.model.booking.response.SeatReservationResponse;
import valnevik.com.avia.model.search.response.FareFamiliesResponse;
import valnevik.com.cabinet.model.BonusInfo;
import valnevik.com.cabinet.model.orders.BonusResponse;
import valnevik.com.cabinet.model.orders.ExchangeMessageResponse;
import valnevik.com.cabinet.model.orders.ExchangeOrderResponse;
import valnevik.com.cabinet.model.orders.OrderDetailResponse;
import valnevik.com.cabinet.model.orders.RefundOrderResponse;
import valnevik.com.cabinet.model.orders.UseBonusResponse;
import valnevik.com.cabinet.model.orders.VoidBonusResponse;
import valnevik.com.cabinet.model.orders.response.BalanceProcessResponse;
import valnevik.com.cabinet.model.orders.response.ChangeCompanyResponse;
import valnevik.com.cabinet.model.orders.response.GetTarifResponse;
import valnevik.com.cabinet.model.orders.response.LoadCardsResponse;
import valnevik.com.cabinet.model.orders.response.OrderNotificationResponse;
import valnevik.com.cabinet.model.orders.response.PaymentLinkResponse;
import valnevik.com.cabinet.model.orders.response.PromocodeResponse;
import valnevik.com.cabinet.model.orders.response.VoidOrderResponse;
import valnevik.com.cabinet.model.response.CardResponse;
import valnevik.com.cabinet.model.response.ExchangeDetailsResponse;
import valnevik.com.cabinet.model.response.RefundDetailsResponse;
import valnevik.com.cabinet.orders.data.CreateRefundExchangeResponse;
import valnevik.com.cabinet.orders.data.OrderResponse;
import valnevik.com.cabinet.orders.data.OrdersResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrdersApi {
    /**
     * Each entry of options becomes a query parameter. Each list element is written as its own
     * repeated form field, so two ancillary ids yield two ancillaries[] fields. Retrofit throws
     * before sending if the map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("v1/book")
    Observable<BookingResponse> book(@QueryMap Map<String, Object> options,
                                     @Field("ancillaries[]") ArrayList<String> ancillaries,
                                     @Field("custom_products_ids[]") ArrayList<String> customProductsIds);

    /**
     * Uses the same endpoint and parameter as loadOrder below, but parses into OrderDetailResponse
     * for Rx callers, while loadOrder yields OrderResponse as a Deferred.
     */
    @GET("v1/customerOrder")
    Observable<OrderDetailResponse> loadOrderDetails(@Query("order_id") String orderId);

    /**
     * Version 2 looks the order up by platform_order_id instead of order_id. It adds every entry
     * of header as a request header for this call only.
     */
    @GET("v2/customerOrder")
    Observable<OrderDetailResponse> loadOrderDetailsForAirflow(@Query("platform_order_id") String orderId,
                                                               @HeaderMap Map<String, String> header);

    @GET("v1/customerOrder")
    Deferred<OrderResponse> loadOrder(@Query("order_id") String orderId);

    /**
     * offset is a primitive int, so it is always present in the URL, even at 0; pay_status is
     * dropped when it is null.
     */
    @GET("v1/userOrder")
    Deferred<OrdersResponse> getOrders(@Query("customer_id") String customerId,
                                       @Query("pay_status") String status,
                                       @Query("offset") int offset);

    @GET("v3/userOrder")
    Observable<valnevik.com.cabinet.model.orders.OrdersResponse> getUserOrders(@Query("customer_id") String customerId);

    /**
     * Shares its path with getUserOrders but adds offset as a String, so passing a null offset
     * produces exactly the request getUserOrders sends.
     */
    @GET("v3/userOrder")
    Observable<valnevik.com.cabinet.model.orders.OrdersResponse> getUserOrdersPagination(@Query("customer_id") String customerId,
                                                       @Query("offset") String offset);


    /**
     * Hits the same endpoint as getUserBonusInfo; the two differ only in async type and in the
     * model the body is parsed into.
     */
    @GET("v1/UserBonusAccount")
    Observable<BonusResponse> loadUserBonus(@Query("email") String email);

    /**
     * Subscribing and unsubscribing use one path and differ only in HTTP method, POST here versus
     * DELETE below.
     */
    @POST("v1/OrderNotifications")
    Observable<OrderNotificationResponse> subscribeForNotifications(@Query("order_id") String orderId);

    @DELETE("v1/OrderNotifications")
    Observable<OrderNotificationResponse> unsubscribeForNotifications(@Query("order_id") String orderId);

    /**
     * With Response<Void> the body is not parsed, and the Rx adapter emits non-2xx replies as
     * values instead of errors, so callers must check isSuccessful() themselves.
     */
    @POST("v1/RegisterDevice")
    Observable<Response<Void>> registerDevice(@Query("user_id") String userId,
                                              @Query("token") String token,
                                              @Query("device_type") String deviceType,
                                              @Query("device_name") String deviceName,
                                              @Query("device_os_version") String osVersion);

    /**
     * Takes the same Response<Void> shape as registerDevice, so failures also arrive as values to
     * be checked.
     */
    @POST("v1/UnregisterDevice")
    Observable<Response<Void>> unregisterDevice(@Query("user_id") String userId,
                                                @Query("token") String token);

    @GET("v1/SeatMap")
    Observable<SeatMapResponse> getSeatMap(@Query("session_id") String sessionId,
                                           @Query("saved_id") String savedId,
                                           @Query("itinerary_id") String itineraryId,
                                           @Query("segment_id") String segmentId,
                                           @Query("fare_families_package_id") String fareFamilyPackageId);

    /**
     * Sends no query parameters; the SeatMapRequest is serialized by the converter configured on
     * the Retrofit instance, while the GET on the same path above takes only query ids.
     */
    @POST("v1/SeatMap")
    Observable<SeatReservationResponse> reserveSeats(@Body SeatMapRequest seatMapRequest);

    /**
     * The free-text message and date bounds travel as percent-encoded query parameters, so a long
     * message lengthens the URL rather than a request body.
     */
    @POST("v1/ExchangeOrderCreate")
    Deferred<CreateRefundExchangeResponse> createExchange(@Query("customer_id") String customerId,
                                                          @Query("order_id") String orderId,
                                                          @Query("order_details") String orderDetails,
                                                          @Query("message") String message,
                                                          @Query("date_from") String dateFrom,
                                                          @Query("date_to") String dateTo);

    /**
     * exchangeId is a long here but a String in getExchange and getExchangeDetails; a long is
     * written as its decimal text, so both forms put the same characters in the URL.
     */
    @POST("v1/ExchangeVoid")
    Observable<ExchangeOrderResponse> rejectExchange(@Query("customer_id") String customerId,
                                                     @Query("exchange_id") long exchangeId);

    @POST("v1/ApproveCustomerCards")
    Observable<CardResponse> approveCard(@Query("customer_id") String customerId,
                                         @Query("card_hash") String cardHash);

    @GET("v1/FlightFareFamilies")
    Observable<FareFamiliesResponse> getFareFamilies(@Query("p_session_id") String sessionId,
                                                     @Query("p_db_id") String dbId);

    @GET("v1/GetTarif")
    Observable<GetTarifResponse> getTarifRules(@Query("p_session_id") String sessionId,
                                               @Query("p_db_id") String dbId,
                                               @Query("fare_family_package_id") String fareFamilyPackageId);

    /**
     * A PUT with no body; the whole change, from customer, company and order ids, is carried in
     * the query string.
     */
    @PUT("v1/Msb_OrderCompany")
    Observable<ChangeCompanyResponse> changeOrderCompany(@Query("customer_id") String customerId,
                                                         @Query("company_id") String companyId,
                                                         @Query("order_id") String orderId);

    /**
     * Deferred<Object> leaves the parsed shape entirely to the converter, while getExchangeDetails
     * reads the same endpoint into a typed response.
     */
    @GET("v1/ExchangeOrder")
    Deferred<Object> getExchange(@Query("exchange_id") String exchangeId);

    @GET("v1/ExchangeOrder")
    Observable<ExchangeDetailsResponse> getExchangeDetails(@Query("exchange_id") String exchangeId);

    @POST("v1/ExchangeSendMessage")
    Observable<ExchangeMessageResponse> sendExchangeMessage(@Query("customer_id") String customerId,
                                                            @Query("exchange_id") long exchangeId,
                                                            @Query("message") String message);

    /**
     * is_compulsory_refund is a primitive int and so is always sent; message and order_details are
     * omitted when null.
     */
    @POST("v1/RefundOrder")
    Deferred<CreateRefundExchangeResponse> createRefund(@Query("customer_id") String customerId,
                                                        @Query("order_id") String orderId,
                                                        @Query("order_details") String orderDetails,
                                                        @Query("message") String message,
                                                        @Query("is_compulsory_refund") int isCompulsoryRefund);

    @GET("v1/RefundOrder")
    Observable<RefundDetailsResponse> getRefundDetails(@Query("refund_id") String refundId);

    /**
     * Like getExchange, this returns an untyped Object for the endpoint that getRefundDetails
     * parses into RefundDetailsResponse.
     */
    @GET("v1/RefundOrder")
    Deferred<Object> getRefund(@Query("refund_id") String refundId);

    @POST("v1/RefundApproveCondition")
    Observable<RefundOrderResponse> approveRefund(@Query("customer_id") String customerId,
                                                  @Query("refund_id") long refundId);

    /**
     * useBonus and useBonuse send an identical request and differ only in async type; voidBonus
     * and cancelBonus below pair up the same way.
     */
    @POST("v1/UseBonus")
    Deferred<UseBonusResponse> useBonus(@Query("p_order_id") String orderId,
                                        @Query("p_user_id") String userId);

    @POST("v1/UseBonus")
    Observable<UseBonusResponse> useBonuse(@Query("p_order_id") String orderId,
                                           @Query("p_user_id") String userId);

    @POST("v1/VoidBonus")
    Observable<VoidBonusResponse> voidBonus(@Query("p_order_id") String orderId,
                                            @Query("p_user_id") String userId);

    @POST("v1/VoidBonus")
    Deferred<VoidBonusResponse> cancelBonus(@Query("p_order_id") String orderId, @Query("p_user_id") String userId);

    @GET("v1/UserBonusAccount")
    Deferred<BonusInfo> getUserBonusInfo(@Query("email") String email);

    @POST("v1/UsePromocode")
    Observable<PromocodeResponse> usePromocode(@Query("p_user_id") String userId,
                                               @Query("p_order_id") String orderId,
                                               @Query("promocode") String promocode);

    @POST("v1/VoidPromocode")
    Observable<PromocodeResponse> voidPromocode(@Query("p_user_id") String userId,
                                                @Query("p_order_id") String orderId);

    @POST("v1/RefundSendMessage")
    Observable<RefundOrderResponse> sendRefundMessage(@Query("customer_id") String customerId,
                                                      @Query("refund_id") long refundId,
                                                      @Query("message") String message);

    @POST("v1/RefundVoid")
    Observable<RefundOrderResponse> rejectRefund(@Query("customer_id") String customerId,
                                                 @Query("refund_id") long refundId);

    @POST("v1/VoidOrder")
    Observable<VoidOrderResponse> voidOrder(@Query("customer_id") String customerId,
                                            @Query("order_id") String orderId);

    /**
     * flag and abType are primitive ints, so both query parameters appear in every request.
     */
    @GET("v2/BookingProducts")
    Observable<BookingProductsResponse> getBookingProducts(@Query("session_id") String sessionId,
                                                           @Query("combination_id") String combinationId,
                                                           @Query("customer_id") String customerId,
                                                           @Query("is_need_to_group_products") int flag,
                                                           @Query("product_ab") int abType);

    @POST("v1/BalanceProcessOrder")
    Observable<BalanceProcessResponse> processBalance(@Query("order_id") String orderId,
                                                      @Query("payment_type") String paymentType,
                                                      @Query("company_id") String companyId);

    @GET("v1/CustomerCards")
    Observable<LoadCardsResponse> loadCustomerCards(@Query("customer_id") String customerId);

    /**
     * Four methods share v1/PaymentLink. The two taking explicit ids expect the body as a plain
     * String, which needs a converter able to produce String. The two taking a map pass arbitrary
     * query options and parse PaymentLinkResponse. The getPaymentLink overloads are told apart
     * only by their parameter lists.
     */
    @GET("v1/PaymentLink")
    Observable<String> getPaymentLink(@Query("order_id") String orderId,
                                      @Query("customer_id") String customerId,
                                      @Query("card_hash") String cardHash);

    @GET("v1/PaymentLink")
    Observable<PaymentLinkResponse> getPaymentLink(@QueryMap Map<String, String> options);

    @GET("v1/PaymentLink")
    Deferred<PaymentLinkResponse> getOrderPaymentLink(@QueryMap Map<String, String> options);

    @GET("v1/PaymentLink")
    Deferred<String> getCardPaymentLink(@Query("order_id") String orderID,
                                        @Query("customer_id") String customerId,
                                        @Query("card_hash") String hash);

    /**
     * Edit, delete and add share v1/CustomerCards and are told apart only by the HTTP method: PUT,
     * DELETE or POST.
     */
    @PUT("v1/CustomerCards")
    Observable<CardResponse> editCard(@Query("customer_id") String customerId,
                                      @Query("card_hash") String cardHash,
                                      @Query("card_name") String cardName);

    @DELETE("v1/CustomerCards")
    Observable<CardResponse> deleteCard(@Query("customer_id") String customerId,
                                        @Query("card_hash") String cardHash);

    /**
     * A bodyless POST carrying only customer_id, whose reply body is delivered as a String rather
     * than a parsed model.
     */
    @POST("v1/CustomerCards")
    Observable<String> getAddCardLink(@Query("customer_id") String customerId);

    /**
     * Uses fare_family_package_id as a query parameter name, while getSeatMap sends
     * fare_families_package_id.
     */
    @GET("v1/CombinationData")
    Observable<CombinationDataResponse> getCombinationData(@Query("session_id") String sessionId,
                                                           @Query("saved_id") String savedId,
                                                           @Query("fare_family_package_id") String fareFamilyPackageId);

}
