/*
 * Unchecked exception carrying a caller-supplied message; callers need not declare it.
 */
package valnevik.com.avia.exceptions

class BookingException(message: String): RuntimeException(message)
