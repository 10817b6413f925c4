/*
 * A sealed root for payment states, with no subtypes declared here.
 */
package valnevik.com.cabinet.data

sealed class PaymentState
