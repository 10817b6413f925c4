package com.galnemex.extensionkit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * function binds view to layout file and returns binding object. The inflated view is not attached
 * to this view group. It can be used in the following way:
 *
 * @sample
 * val layout = parent.inflateBinding<LayoutById>(R.layout.layout_by_id).root
 *
 * */
internal fun <T : ViewDataBinding> ViewGroup.inflateBinding(
    @LayoutRes layoutId: Int
): T = DataBindingUtil.inflate<T>(LayoutInflater.from(context), layoutId, this, false)!!
