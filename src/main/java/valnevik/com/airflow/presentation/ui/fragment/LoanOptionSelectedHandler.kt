/*
 * Forwards a chosen loan option id, as a SelectLoanOption action, to the view model of the
 * factory's fragment.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.presentation.action.AirflowAction

class LoanOptionSelectedHandler(private val factory: LoanSwitchDelegateAdapterFactory) : (Int) -> Unit {

    override fun invoke(loanOptionId: Int) {
        with(factory.fragment) {
            airflowViewModel.dispatch(AirflowAction.SelectLoanOption(loanOptionId))
        }
    }
}
