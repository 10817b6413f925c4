/*
 * Models a single fare option with its price, descriptions of included or paid services, optional
 * credit or installment terms, and an optional promo discount. Fare, Promo and LoanOption each
 * define value equality by comparing every property in declaration order. Their hashCode methods
 * combine the same properties with the 31-multiplier scheme, so instances built from the same data
 * can be used as map keys and compared inside lists. loanOption is the only mutable property, so
 * it can be set after construction, and its current value takes part in Fare's equals and
 * hashCode.
 */
package airflow.details.main.domain.model

import airflow.search.domain.model.PromoType
import base.Price

/**
 * Класс, сожержащий данные о тарифе
 *
 * @property id - идентификатор тарифа
 * @property name - наименование тарифа
 * @property price - стоимость полета
 * @property descriptions - описание полета
 * @property loanOption - поток расчета стоимости на основе данных о выбранном тарифе
 * @property isRecommended - рекомендованный ли тариф?
 * @property promo - информация по промо-кампании
 */
class Fare(
    val id: Int,
    val name: String,
    val price: Price,
    val descriptions: List<FareDescription>,
    var loanOption: LoanOption?,
    val isRecommended: Boolean,
    val promo: Promo?
) {

    /**
     * Promo-campaign data, compared by value over all four properties; discount is held as text,
     * while initialPrice is an integer amount.
     */
    class Promo(
        val title: String,
        val discount: String,
        val initialPrice: Int,
        val promoType: PromoType
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Promo) return false
            if (title != other.title) return false
            if (discount != other.discount) return false
            if (initialPrice != other.initialPrice) return false
            if (promoType != other.promoType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + discount.hashCode()
            result = 31 * result + initialPrice
            result = 31 * result + promoType.hashCode()
            return result
        }

        override fun toString(): String {
            return "Promo(title=$title, discount=$discount, initialPrice=$initialPrice, promoType=$promoType)"
        }
    }

    /**
     * Класс, описывающий данные о продукте
     * @property interestRate - процентная ставка продукта
     * @property term - срок продукта
     * @property annuityPaymentAmount - размер платежа
     * @property loanOptionType - тип потока
     */
    class LoanOption(
        val term: Int,
        val interestRate: Double,
        val annuityPaymentAmount: Int,
        val loanOptionType: LoanOptionType
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoanOption) return false
            if (term != other.term) return false
            // The Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0
            // differs from -0.0. This matches Double.hashCode used below, so equal objects always
            // get equal hashes.
            if (interestRate.compareTo(other.interestRate) != 0) return false
            if (annuityPaymentAmount != other.annuityPaymentAmount) return false
            if (loanOptionType != other.loanOptionType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = term
            result = 31 * result + interestRate.hashCode()
            result = 31 * result + annuityPaymentAmount
            result = 31 * result + loanOptionType.hashCode()
            return result
        }

        override fun toString(): String {
            return "LoanOption(term=$term, interestRate=$interestRate, annuityPaymentAmount=$annuityPaymentAmount, loanOptionType=$loanOptionType)"
        }

        enum class LoanOptionType {
            LOAN, // Потребительской кредит
            INSTALLMENT; // Рассрочка

            companion object {
                /**
                 * The type is chosen from the rate alone: any positive rate, such as 12.5, gives
                 * LOAN, and 0.0 or a negative rate gives INSTALLMENT. NaN also gives INSTALLMENT
                 * because the comparison with 0 is false.
                 */
                fun create(rate: Double): LoanOptionType = if (rate > 0) LOAN else INSTALLMENT
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fare) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (price != other.price) return false
        // List equality is element by element and depends on order, using the equals of the
        // FareDescription subclasses.
        if (descriptions != other.descriptions) return false
        if (loanOption != other.loanOption) return false
        if (isRecommended != other.isRecommended) return false
        if (promo != other.promo) return false

        return true
    }

    /**
     * Because loanOption is a var, reassigning it changes this hash, so a Fare held in a
     * hash-based set or map must keep its loanOption while it is stored there.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + descriptions.hashCode()
        // A null loanOption or promo contributes 0, and isRecommended contributes 1 or 0.
        result = 31 * result + (loanOption?.hashCode() ?: 0)
        result = 31 * result + (if (isRecommended) 1 else 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Fare(id=$id, name=$name, price=$price, descriptions=$descriptions, loanOption=$loanOption, isRecommended=$isRecommended, promo=$promo)"
    }
}
