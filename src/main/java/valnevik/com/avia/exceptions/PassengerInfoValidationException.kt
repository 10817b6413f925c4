/*
 * Unchecked exception carrying a caller-supplied message; callers need not declare or catch it.
 */
package valnevik.com.avia.exceptions

class PassengerInfoValidationException(message: String): RuntimeException(message)
