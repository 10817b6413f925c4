/*
 * Wraps a value so it is handed out only on the first read.
 */
package valnevik.com.kmm_cabinet.utils

open class SingleEvent<out T>(val content: T) {
	var hasBeenHandled = false
		private set
	
	val contentIfNotHandled: T?
		get() = if (hasBeenHandled) {
			null
		} else {
			hasBeenHandled = true
			content
		}
}
