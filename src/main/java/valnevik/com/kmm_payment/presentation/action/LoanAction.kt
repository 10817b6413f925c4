/*
 * Sealed set of loan requests; a when over LoanAction with no else must handle all four.
 */
package valnevik.com.kmm_payment.presentation.action

sealed class LoanAction {
    object LoadFastCashInfo : LoanAction()
    data class ChangeTerm(val termIndex: Int) : LoanAction()
    data class ChangeIin(val iinIndex: Int) : LoanAction()
    data class StartScoring(val phoneNumber: String) : LoanAction()
}
