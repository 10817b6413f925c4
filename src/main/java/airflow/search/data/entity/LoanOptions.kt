package airflow.search.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing. Rates and amounts arrive as
 * strings, and some carry both monthly and whole-term figures.
 */
@Serializable
data class LoanOptions(
    val term: String, //срок кредитования
    //процентная ставка (доля от 1): помесячная и за все время
    @SerialName("interest_rate")
    val interestRate: String,
    //ставка страхования (доля от 1): помесячная и за все время
    @SerialName("insurance_rate")
    val insuranceRate: String,
    //сумма страховки (руб): помесячно и за все время
    @SerialName("insurance_amount")
    val insuranceAmount: String,
    //сумма аннуитетного платежа (руб): помесячно
    @SerialName("annuity_payment_amount")
    val annuityPaymentAmount: String,
    //сумма ежемесячного платежа (руб): помесячно и за все время
    @SerialName("total_payment_amount")
    val totalPaymentAmount: String,
    //признак рекомендованной покупка в рассрочку
    val default: Boolean
)
