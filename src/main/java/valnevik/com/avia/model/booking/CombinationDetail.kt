/*
 * Immutable value pairing a session string with an integer id; equality compares both.
 */
package valnevik.com.avia.model.booking

data class CombinationDetail(val sessionId: String, val combinationId: Int)
