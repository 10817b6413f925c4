/*
 * Declares an empty response type with no fields or behaviour.
 */
package valnevik.com.avia.model.search.response

class PriceSubscriptionResponse
