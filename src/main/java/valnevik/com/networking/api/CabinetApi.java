/*
 * Retrofit interface for the personal cabinet backend: profile, finances, corporate companies and
 * deposits, cards, promocodes, feedback and saved passengers. Each method maps to one HTTP call
 * whose relative v1 path resolves against the Retrofit base URL. Return types mix RxJava
 * Observable and Completable with Kotlin coroutine Deferred, so the Retrofit instance needs call
 * adapters for both. Most inputs travel as query parameters, even on POST, PUT and DELETE; only
 * FormUrlEncoded methods put their Field values in a form body.
 */
package valnevik.com.networking.api;

import valnevik.com.cabinet.model.CustomerCardsResponse;
import valnevik.com.cabinet.model.User;
import valnevik.com.cabinet.model.orders.response.PromocodeResponse;
import valnevik.com.cabinet.model.response.AddPassengerResponse;
import valnevik.com.cabinet.model.response.CabinetPassengerResponse;
import valnevik.com.cabinet.model.response.ChangePasswordResponse;
import valnevik.com.cabinet.model.response.ChangeSubscriptionResponse;
import valnevik.com.cabinet.model.response.DeletePassengerResponse;
import valnevik.com.cabinet.model.response.EditPassengerResponse;
import valnevik.com.cabinet.model.response.EditProfileResponse;
import valnevik.com.cabinet.model.response.FeedbackResponse;
import valnevik.com.cabinet.model.response.FinancesResponse;
import valnevik.com.cabinet.model.response.SendFeedbackResponse;
import valnevik.com.cabinet.model.response.UserInfoResponse;
import valnevik.com.cabinet.model.response.corporate.AddCompanyResponse;
import valnevik.com.cabinet.model.response.corporate.BonusAccountResponse;
import valnevik.com.cabinet.model.response.corporate.BonusToDepositResponse;
import valnevik.com.cabinet.model.response.corporate.BonusTransactionResponse;
import valnevik.com.cabinet.model.response.corporate.CreditPayTransactionsResponse;
import valnevik.com.cabinet.model.response.corporate.DeleteCompanyResponse;
import valnevik.com.cabinet.model.response.corporate.DepositOperationResponse;
import valnevik.com.cabinet.model.response.corporate.GroupedInvoicesResponse;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.cabinet.model.response.corporate.ReplenishmentResponse;
import valnevik.com.cabinet.model.response.corporate.TransactionsResponse;
import valnevik.com.common.model.UserNotificationResponse;
import valnevik.com.common.model.response.FeedbackItemsResponse;
import valnevik.com.common.model.response.ResetUserResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Interface with endpoints of cabinet
 */
public interface CabinetApi {

    /**
     * The user name goes in the query string and the password in the form body; the reply is
     * parsed straight into a User.
     */
    @FormUrlEncoded
    @POST("v1/checkUser")
    Observable<User> authorize(@Query("p_user") String user,
                               @Field("p_password") String password);

    /**
     * A Completable ignores any response body and reports only success or an error, such as a
     * non-2xx status.
     */
    @FormUrlEncoded
    @POST("v1/registerUser")
    Completable register(@Query("p_email") String email,
                              @Field("p_password") String password);

    @POST("v1/ResetUser")
    Observable<ResetUserResponse> resetUser(@Query("email") String email);

    /**
     * Every map entry becomes a query parameter on the PUT, so keys must match the server's names
     * exactly; Retrofit rejects a null key or value.
     */
    @PUT("v1/Cabinet_Settings")
    Observable<EditProfileResponse> editProfile(@QueryMap Map<String, String> params);

    @GET("v1/Cabinet_Finances")
    Observable<FinancesResponse> getFinances(@Query("email") String email);

    /**
     * Deferred results are read by awaiting them in a coroutine; a failed request surfaces as an
     * exception at await.
     */
    @GET("v1/Importance")
    Deferred<UserNotificationResponse> getUserNotification();

    /**
     * Hits the same endpoint as getFinances, but returns a Deferred for coroutine callers instead
     * of an Observable.
     */
    @GET("v1/Cabinet_Finances")
    Deferred<FinancesResponse> loadFinances(@Query("email") String email);

    @GET("v1/Cabinet_UserInfo")
    Observable<UserInfoResponse> loadUserInfo(@Query("email") String email,
                                              @Query("customer_id") String customerId);

    /**
     * Shares its path with getBonusAccountInfo; only the HTTP verb, POST here and GET there,
     * selects the server operation.
     */
    @POST("v1/Msb_Bonus")
    Observable<BonusToDepositResponse> transferBonusToDeposit(@Query("email") String email,
                                                              @Query("company_id") String id);

    @GET("v1/Msb_Bonus")
    Observable<BonusAccountResponse> getBonusAccountInfo(@Query("email") String email);

    /**
     * Map values are Objects, and Retrofit's string conversion turns each into its query text,
     * which lets callers pass paging numbers unformatted.
     */
    @GET("v1/Msb_BonusTransactions")
    Observable<BonusTransactionResponse> getBonusTransactions(@QueryMap Map<String, Object> params);

    /**
     * The whole response body is converted to a String instead of a model object.
     */
    @POST("v1/CustomerCards")
    Deferred<String> getAddCardLink(@Query("customer_id") String customerId);

    /**
     * v1/MsbCompanies is reached with DELETE here, with PUT in addCompany and with GET in
     * getCompanies; the verb picks the operation.
     */
    @DELETE("v1/MsbCompanies")
    Observable<DeleteCompanyResponse> deleteCompany(@Query("customer_id") String customerId,
                                                    @Query("company_id") String companyId);

    @GET("v1/CustomerCards")
    Deferred<CustomerCardsResponse> getCustomerCards(@Query("customer_id") String customerId);

    /**
     * sum is a String, so the caller decides its decimal format.
     */
    @POST("v1/MsbReplenishment")
    Observable<ReplenishmentResponse> corporateReplenishment(@Query("email") String email,
                                                             @Query("company_id") String companyId,
                                                             @Query("sum") String sum);

    @POST("v1/MsbDepositOperations")
    Observable<DepositOperationResponse> depositOperation(@Query("company_id") String companyId,
                                                          @Query("sum") String sum,
                                                          @Query("user_id") String userId,
                                                          @Query("send_to_emails") String sendToEmails);

    /**
     * Company fields go as query parameters on a PUT; editCompany returns the same response type
     * but uses a different path.
     */
    @PUT("v1/MsbCompanies")
    Observable<AddCompanyResponse> addCompany(@QueryMap Map<String, String> params);

    @GET("v1/MsbCompanies")
    Observable<MyCompaniesResponse> getCompanies(@Query("user_id") String userId);

    /**
     * company_ids is a single String, so the caller must join several ids into one value before
     * the call.
     */
    @GET("v1/MsbCreditPayTransactions")
    Observable<CreditPayTransactionsResponse> getCreditTransactions(
            @Query("user_id") String user_id,
            @Query("company_ids") String companyIds);

    /**
     * Uses the same Map<String, Object> query pattern as getBonusTransactions, here for deposit
     * transactions.
     */
    @GET("v1/Msb_DepositTransactions")
    Observable<TransactionsResponse> getTransactions(@QueryMap Map<String, Object> params);

    /**
     * Applying and cancelling a promocode post to separate paths; both are keyed by user and order
     * ids and return PromocodeResponse.
     */
    @POST("v1/UsePromocode")
    Deferred<PromocodeResponse> applyPromocode(@Query("p_user_id") String user_id,
                                               @Query("p_order_id") String order_id,
                                               @Query("promocode") String promocode);

    @POST("v1/VoidPromocode")
    Deferred<PromocodeResponse> cancelPromocode(@Query("p_user_id") String user_id,
                                                @Query("p_order_id") String order_id);

    /**
     * order_ids is one String, so the caller joins multiple ids before the request.
     */
    @POST("v1/Msb_GroupedInvoices")
    Observable<GroupedInvoicesResponse> getGroupedInvoices(@Query("customer_id") String customerId,
                                                           @Query("order_ids") String orderIDs);

    @GET("v1/FeedbackTypes")
    Observable<FeedbackItemsResponse> getFeedbackItems(@Query("src_id") int srcId);

    @GET("v1/Cabinet_Feedback")
    Observable<FeedbackResponse> getFeedbackList(@Query("customer_id") String customerId);

    /**
     * All four feedback values, including the message text, are URL-encoded into the query string
     * rather than a body.
     */
    @POST("v1/Cabinet_Feedback")
    Observable<SendFeedbackResponse> sendFeedback(@Query("customer_id") String customerId,
                                                  @Query("email") String email,
                                                  @Query("phone") String phone,
                                                  @Query("text") String text);

    /**
     * customer_id stays in the query while the three passwords go in the form body, which keeps
     * them out of the URL.
     */
    @FormUrlEncoded
    @POST("v1/Cabinet_ChangePassword")
    Observable<ChangePasswordResponse> changePassword(@Query("customer_id") String customerId,
                                                      @Field("new_pass") String newPass,
                                                      @Field("new_pass2") String newPass2,
                                                      @Field("old_pass") String oldPass);

    /**
     * Passengers are read from v1/Passengers, while add, edit and delete use v1/Cabinet_Passengers
     * with POST, PUT and DELETE.
     */
    @GET("v1/Passengers")
    Observable<CabinetPassengerResponse> getPassengers(@QueryMap Map<String, Object> params);

    @POST("v1/Cabinet_Passengers")
    Observable<AddPassengerResponse> addPassenger(@QueryMap Map<String, String> params);

    @PUT("v1/Msb_EditCompany")
    Observable<AddCompanyResponse> editCompany(@QueryMap Map<String, String> params);

    @PUT("v1/Cabinet_Passengers")
    Observable<EditPassengerResponse> editPassenger(@QueryMap Map<String, String> params);

    @DELETE("v1/Cabinet_Passengers")
    Observable<DeletePassengerResponse> deletePassenger(@Query("passenger_id") String passengerId,
                                                        @Query("customer_id") String customerId);

    /**
     * Subscription settings are sent as a query map with Object values, like the transaction
     * listings.
     */
    @POST("v1/Cabinet_Subscription")
    Observable<ChangeSubscriptionResponse> changeSubscription(@QueryMap Map<String, Object> requestParams);
}
