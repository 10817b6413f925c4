package valnevik.com.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates a list row's binding with the parent's layout params, not attached to it.
 */
fun <T : ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layout: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)

/**
 * Inflates the binding of a fragment's own view with the fragment's inflater.
 */
fun <T : ViewDataBinding> inflateBinding(fragment: Fragment, @LayoutRes layout: Int): T =
    DataBindingUtil.inflate(fragment.layoutInflater, layout, null, false)

/**
 * Inflates a binding with no parent, for a view that is added by hand.
 */
fun <T : ViewDataBinding> inflateBinding(context: Context, @LayoutRes layout: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
