/*
 * A Throwable carrying only the given message, for promocode failures.
 */
package valnevik.com.cabinet.data

class PromocodeException(message: String) : Throwable(message)
