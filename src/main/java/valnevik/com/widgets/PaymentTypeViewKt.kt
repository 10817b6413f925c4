/*
 * Creates a PaymentTypeView, runs the given configuration block on it, and returns it.
 */
@file:JvmName("PaymentTypeViewKt")

package valnevik.com.widgets

import android.content.Context

inline fun paymentType(context: Context, build: PaymentTypeView.() -> Unit): PaymentTypeView {
    val view = PaymentTypeView(context)
    view.build()
    return view
}
