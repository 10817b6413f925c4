// Stand-in for RxCache's @ProviderKey (com.github.VictorAlbertos.RxCache), which the registry does not
// serve: names the cache entry of a provider method.
package io.rx_cache2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ProviderKey {
    String value();
}
