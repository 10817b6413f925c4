/*
 * Pairs a logging on/off switch with the Ktor verbosity level to use.
 */
package base

data class KtorLoggingParams(val isEnabled: Boolean, val logLevel: KtorLoggingLevel)
