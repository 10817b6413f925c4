/*
 * The base payment type, with an icon and a title resource, plus entry points that run a builder
 * block and return its result.
 */
package valnevik.com.cabinet.model

open class PaymentTypeModel(open val typeIconRes: Int, open val titleRes: Int)

fun paymentItem(setup: PaymentItemBuilder.() -> Unit) = PaymentItemBuilder().apply(setup).build()

fun paymentItems(setup: PaymentItemsBuilder.() -> Unit) = PaymentItemsBuilder().apply(setup).build()
