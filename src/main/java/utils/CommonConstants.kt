/*
 * Holds the colon separator as a shared top-level string.
 */
package utils

val COLON = ":"
