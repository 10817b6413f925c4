/*
 * Retrofit interface for referral endpoints, each returning an RxJava Observable of the parsed
 * response. Account details and paged history are read with GET by email. Voiding and applying a
 * bonus use POST, yet every argument still travels as a URL query parameter, and both calls share
 * UseReferralBonusResponse.
 */
package valnevik.com.networking.api;

import valnevik.com.cabinet.model.orders.response.UseReferralBonusResponse;
import valnevik.com.common.model.referral.response.ReferralAccountResponse;
import valnevik.com.common.model.referral.response.ReferralHistoryResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdminApi {

    @GET("referral/account")
    Observable<ReferralAccountResponse> getReferralAccountDetails(@Query("email") String email);

    @GET("referral/transactions")
    Observable<ReferralHistoryResponse> getReferralHistory(@Query("email") String email,
                                                           @Query("page") int page);


    @POST("referral/void")
    Observable<UseReferralBonusResponse> voidReferralBonus(@Query("order_id") String order_id,
                                                           @Query("customer_id") String customer_id);

    /**
     * amount is a String query value, so the caller chooses its number format; Retrofit leaves out
     * any query parameter whose argument is null.
     */
    @POST("referral/apply-owner")
    Observable<UseReferralBonusResponse> useReferralBonus(@Query("amount") String amount,
                                                          @Query("order_id") String order_id,
                                                          @Query("email") String email);
}
