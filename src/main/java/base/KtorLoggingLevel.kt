/*
 * Verbosity choices for Ktor client logging, from full output down to none.
 */
package base

enum class KtorLoggingLevel {
    ALL, INFO, BODY, HEADERS, NONE
}
