package valnevik.com.networking.api

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Client of the admin service that keeps the referral accounts; its requests carry the same
 * signing headers as ApiFactory's.
 */
object AdminApiFactory {

    private val adminClient: AdminApi = Retrofit.Builder()
            .baseUrl("https://admin.travel-app.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(ApiFactory.httpClient())
            .build()
            .create(AdminApi::class.java)

    @JvmStatic
    fun getAdminClient(): AdminApi = adminClient
}
