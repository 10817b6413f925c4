/*
 * Returns the activity-scoped ViewModel of the given class, creating it on first request and
 * reusing it afterwards.
 */
package com.valnevik.database.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

object ViewModelFactory {

    fun <T: ViewModel> createViewModel(fragmentActivity: FragmentActivity, clazz: Class<T>): T {

        return ViewModelProviders.of(fragmentActivity).get(clazz)
    }
}
