/*
 * States posted to observers of token checks; Logout is the only one.
 */
package valnevik.com.platform.viewmodel

sealed class ConsumerTokenState {
    object Logout : ConsumerTokenState()
}
