/*
 * Inflates a data binding for the fragment's layout on first read and caches it for the current
 * view lifecycle. getValue returns the cached binding while the view lifecycle owner is unchanged
 * or not readable, and otherwise inflates a new one. Each inflation registers an observer that
 * clears the cache after that view is destroyed.
 */
package valnevik.com.util

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentDataBindingProperty<out T : ViewDataBinding>(
    private val layoutRes: Int
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var bindingOwner: LifecycleOwner? = null
    private val lifecycleObserver = BindingLifecycleObserver()
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val viewOwner = currentViewOwner(thisRef)
        // A null owner means viewLifecycleOwner threw, so any cached binding is returned instead
        // of inflating against a missing view.
        binding?.let { if (viewOwner == null || viewOwner === bindingOwner) return it }
        return createBinding(thisRef).also {
            binding = it
            bindingOwner = thisRef.viewLifecycleOwner
        }
    }

    private fun currentViewOwner(fragment: Fragment): LifecycleOwner? =
        try {
            fragment.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            null
        }

    fun createBinding(fragment: Fragment): T {
        // This reads viewLifecycleOwner, so the fragment view must exist. The observer ties the
        // cache to that view's lifecycle.
        fragment.viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        val layoutInflater = LayoutInflater.from(fragment.context)
        // The current view's parent only supplies layout params, because attachToParent is false.
        val parent = fragment.view?.parent as? ViewGroup
        return DataBindingUtil.inflate(layoutInflater, layoutRes, parent, false)
    }

    inner class BindingLifecycleObserver : DefaultLifecycleObserver {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            val destroyed = binding
            // Clearing is posted to the main thread and skipped if a newer binding has already
            // replaced the destroyed one.
            mainHandler.post {
                if (binding === destroyed) {
                    binding = null
                    bindingOwner = null
                }
            }
        }
    }
}
