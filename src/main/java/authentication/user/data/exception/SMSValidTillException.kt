/*
 * Data-class exception holding one integer timeout; equality compares only that timeout.
 */
package authentication.user.data.exception

data class SMSValidTillException(
    val timeout: Int,
) : Exception()
