/*
 * Closed set of the two states the lifecycle listener records.
 */
package valnevik.com.common.lifecycle

sealed class AppState {
    object Foreground : AppState()
    object Background : AppState()
}
