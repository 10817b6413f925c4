/*
 * Exception whose only state is a mutable, nullable message replacing Exception's.
 */
package authentication.choco.data.exception

data class PhoneValidationException(
    override var message: String?
) : Exception()
