/*
 * Holds the polling intervals that SaveResponse reads from its `_polling` key.
 */
package valnevik.com.railways.model.platform

data class Pooling(val intervals: List<Long>)
