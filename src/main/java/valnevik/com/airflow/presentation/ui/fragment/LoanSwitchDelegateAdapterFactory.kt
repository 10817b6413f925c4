/*
 * Builds the loan switch adapter with a handler that reaches the fragment through this factory to
 * dispatch loan selections.
 */
package valnevik.com.airflow.presentation.ui.fragment

import valnevik.com.airflow.presentation.ui.adapters.LoanSwitchDelegateAdapter

class LoanSwitchDelegateAdapterFactory(val fragment: OffersFragment) : () -> LoanSwitchDelegateAdapter {

    override fun invoke(): LoanSwitchDelegateAdapter = LoanSwitchDelegateAdapter(LoanOptionSelectedHandler(factory = this))
}
