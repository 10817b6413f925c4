/*
 * Supplies the fragment's host activity as the owner for shared view models. The cast fails if the
 * fragment is detached.
 */
package valnevik.com.airflow.presentation.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SharedViewModelStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
