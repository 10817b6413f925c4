/*
 * DSL marker limiting implicit receivers across nested BankingInfoBuilder scopes.
 */
package valnevik.com.cabinet.model

@DslMarker
annotation class BankingInfoDsl
