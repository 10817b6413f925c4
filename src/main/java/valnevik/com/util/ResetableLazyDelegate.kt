/*
 * Property delegate whose lazy value reset can discard, so the next read runs initializer again.
 */
package valnevik.com.util

import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty

class ResetableLazyDelegate<out T>(val initializer: () -> T) {
    private val lazyRef = AtomicReference(lazy(initializer))

    fun reset() = lazyRef.set(lazy(initializer))

    operator fun getValue(tRef: Any?, property: KProperty<*>) = lazyRef.get().value
}
