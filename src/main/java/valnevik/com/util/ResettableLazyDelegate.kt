/*
 * Shorthand that creates a ResetableLazyDelegate for use with by.
 */
package valnevik.com.util

fun <T> resettableLazy(initializer: () -> T) = ResetableLazyDelegate(initializer)
