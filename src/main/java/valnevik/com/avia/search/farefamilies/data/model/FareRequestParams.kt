/*
 * Carries the session and combination identifiers needed to request fares.
 */
package valnevik.com.avia.search.farefamilies.data.model

class FareRequestParams {
    lateinit var sessionId: String
    lateinit var combinationId: String
}
