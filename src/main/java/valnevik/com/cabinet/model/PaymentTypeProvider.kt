package valnevik.com.cabinet.model

/**
 * With the default empty block, the builder's own defaults apply.
 */
fun aviaPaymentTypes(block: AviaPaymentTypesBuilder.() -> Unit = {}) = AviaPaymentTypesBuilder().apply(block).build()
