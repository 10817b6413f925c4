/*
 * Collects items added with unary plus. build returns the builder's own mutable list.
 */
package valnevik.com.cabinet.model

class PaymentItemsBuilder {

    private val paymentItems = mutableListOf<PaymentItem>()

    fun build(): List<PaymentItem> = paymentItems

    operator fun PaymentItem.unaryPlus() {
        this.let { paymentItems += it }
    }
}
