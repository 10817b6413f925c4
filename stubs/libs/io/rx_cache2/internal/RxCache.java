// Stand-in for RxCache (com.github.VictorAlbertos.RxCache), which the registry does not serve.
// using() turns an interface of provider methods into a cache: each call takes the loader Observable
// and an EvictProvider; the entry named by @ProviderKey (or the method name) is served from memory or
// from its JSON file in the persistence folder, and only when there is none, or the call evicts it,
// is the loader run and its item stored. Files are written while the folder stays under the
// given size limit.
package io.rx_cache2.internal;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.ProviderKey;
import io.victoralbertos.jolyglot.GsonSpeaker;

public final class RxCache {
    private final File cacheDirectory;
    private final GsonSpeaker jolyglot;
    private final long maxBytes;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();

    private RxCache(Builder builder, File cacheDirectory, GsonSpeaker jolyglot) {
        this.cacheDirectory = cacheDirectory;
        this.jolyglot = jolyglot;
        this.maxBytes = builder.maxMBPersistenceCache * 1024L * 1024L;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    return provide(method, args);
                });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<?>) arg;
            else if (arg instanceof EvictProvider) evict = ((EvictProvider) arg).evict();
        }
        ProviderKey providerKey = method.getAnnotation(ProviderKey.class);
        String key = providerKey != null ? providerKey.value() : method.getName();
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        Observable<?> source = loader;
        boolean drop = evict;
        return Observable.defer(() -> {
            File file = new File(cacheDirectory, key);
            if (drop) {
                memory.remove(key);
                file.delete();
            } else {
                Object cached = memory.get(key);
                if (cached == null && file.exists()) {
                    cached = jolyglot.fromJson(file, type);
                    if (cached != null) memory.put(key, cached);
                }
                if (cached != null) return Observable.just(cached);
            }
            return source.map(item -> {
                memory.put(key, item);
                persist(file, item);
                return item;
            });
        });
    }

    private void persist(File file, Object item) throws IOException {
        String json = jolyglot.toJson(item);
        if (folderSize() + json.length() > maxBytes) return;
        cacheDirectory.mkdirs();
        try (Writer writer = new FileWriter(file)) {
            writer.write(json);
        }
    }

    private long folderSize() {
        long size = 0;
        File[] files = cacheDirectory.listFiles();
        if (files != null) for (File f : files) size += f.length();
        return size;
    }

    public static class Builder {
        private int maxMBPersistenceCache = 100;

        public Builder setMaxMBPersistenceCache(Integer maxMgPersistenceCache) {
            this.maxMBPersistenceCache = maxMgPersistenceCache;
            return this;
        }

        public RxCache persistence(File cacheDirectory, GsonSpeaker jolyglot) {
            return new RxCache(this, cacheDirectory, jolyglot);
        }
    }
}
