/*
 * Keeps a price as plain amount and currency strings, without parsing them.
 */
package base

data class Price(val amount: String, val currency: String)
