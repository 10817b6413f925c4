/*
 * A bank entry with its icon, banking info and click callback.
 */
package valnevik.com.cabinet.model

class PaymentItem(val iconRes: Int, val info: BankingInfo, val onClick: (BankingInfo) -> Unit)
