/*
 * Contract for turning any Exception into a message string to show.
 */
package valnevik.com.common.error

interface IErrorHandler {

    fun getMessage(error: Exception): String
}
