/*
 * Collects PaymentTypeModel items added with unary plus, in order. build returns that same mutable
 * list.
 */
package valnevik.com.cabinet.model

class AviaPaymentTypesBuilder {

    private val paymentTypes = mutableListOf<PaymentTypeModel>()

    fun build(): List<PaymentTypeModel> {
        return paymentTypes
    }

    operator fun PaymentTypeModel.unaryPlus() {
        paymentTypes.add(this)
    }
}
