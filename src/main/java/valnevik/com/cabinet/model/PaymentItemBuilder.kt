/*
 * Sets up a PaymentItem through the DSL. Calling build before info and onClick are set throws
 * UninitializedPropertyAccessException.
 */
package valnevik.com.cabinet.model

@BankingInfoDsl
class PaymentItemBuilder {

    var iconRes: Int = 0
    lateinit var info: BankingInfo
    lateinit var onClick: (BankingInfo) -> Unit

    fun bankingInfo(setup: BankingInfoBuilder.() -> Unit) {
        info = BankingInfoBuilder().apply(setup).build()
    }

    fun build() = PaymentItem(iconRes, info, onClick)
}
