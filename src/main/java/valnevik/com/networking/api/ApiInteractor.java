/*
 * Puts an on-disk RxCache layer in front of two Retrofit services, so company and order lists come
 * from cache or the network. The constructor builds the cache and takes both services from
 * ApiFactory. Each getter hands the network Observable to the matching cache provider with an
 * eviction flag.
 */
package valnevik.com.networking.api;

import android.content.Context;

import valnevik.com.cabinet.model.orders.OrdersResponse;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;
import valnevik.com.networking.caching.CacheProviders;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

/**
 * Allows interaction with the API
 */
public class ApiInteractor {

    public CabinetApi mCabinetApi;

    public OrdersApi mOrdersApi;

    public CacheProviders mCacheProviders;

    public ApiInteractor(Context context) {
        // The cache is stored as Gson JSON in the app's files directory and is capped at 5 MB.
        mCacheProviders = new RxCache.Builder().setMaxMBPersistenceCache(5)
                .persistence(context.getFilesDir(), new GsonSpeaker())
                .using(CacheProviders.class);

        mCabinetApi = ApiFactory.INSTANCE.getCabinetApi();
        mOrdersApi = ApiFactory.INSTANCE.getOrdersApi();
    }

    public Observable<MyCompaniesResponse> getCompanies(String userId, boolean evict) {
        // evict true discards the cached entry and uses the fresh network result. Subscription and
        // delivery both run on the io scheduler, so callers must switch threads before touching
        // views.
        return mCacheProviders.getCompanies(mCabinetApi.getCompanies(userId),
                new EvictProvider(evict))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public Observable<OrdersResponse> getOrders(String userId, boolean evict) {
        return mCacheProviders.getOrders(mOrdersApi.getUserOrders(userId),
                new EvictProvider(evict))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
