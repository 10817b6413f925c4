/*
 * Declares RxCache providers that wrap an orders or companies request in a keyed cache; each call
 * passes the network Observable and an EvictProvider that decides whether the stored value is
 * dropped first.
 */
package valnevik.com.networking.caching;

import valnevik.com.cabinet.model.orders.OrdersResponse;
import valnevik.com.cabinet.model.response.corporate.MyCompaniesResponse;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.ProviderKey;

public interface CacheProviders {

    @ProviderKey("companies")
    Observable<MyCompaniesResponse> getCompanies(Observable<MyCompaniesResponse> companiesResponseObservable, EvictProvider evictProvider);

    @ProviderKey("orders")
    Observable<OrdersResponse> getOrders(Observable<OrdersResponse> ordersResponseObservable, EvictProvider evictProvider);
}
