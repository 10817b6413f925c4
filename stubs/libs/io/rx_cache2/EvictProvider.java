// Stand-in for RxCache's EvictProvider (com.github.VictorAlbertos.RxCache), which the registry does not
// serve: passed to a provider call, true drops the cached entry so that the loader runs again.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
