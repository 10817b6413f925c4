/*
 * Names a value by its enclosing class if nested, else its own: LoanAction.LoadFastCashInfo gives
 * "LoanAction".
 */
package valnevik.com.kmm_payment.extensions

val Any.identifier: String
    get() = (this.javaClass.declaringClass ?: this.javaClass).simpleName
