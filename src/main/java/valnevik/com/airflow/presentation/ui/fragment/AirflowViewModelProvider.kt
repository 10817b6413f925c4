/*
 * Provides the shared AirflowViewModel through Koin. Each call resolves the view model against the
 * owner returned by the from lambda, so fragments that pass the same owner get the same instance.
 * The qualifier and parameters are passed through unchanged.
 */
package valnevik.com.airflow.presentation.ui.fragment

import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import valnevik.com.airflow.presentation.viewmodel.AirflowViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class AirflowViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {

    /**
     * The from lambda runs inside the owner lambda, so the owner is looked up only when Koin
     * invokes it, not when this provider is built.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(
        qualifier = qualifier, owner = { ViewModelOwner.from(from()) }, clazz = AirflowViewModel::class,
        parameters = parameters
    )
}
