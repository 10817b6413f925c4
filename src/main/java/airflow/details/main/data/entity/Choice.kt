/*
 * Serializable fare choice with an id, a name, a price, descriptions, and optional loan, promotion
 * and promo data.
 */
package airflow.details.main.data.entity

import airflow.search.data.entity.Price
import airflow.search.data.entity.Promo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * loanOption, promotions and farePromo have default values, so they may be left out of the input,
 * and the keys "loan_option" and "promo" fill loanOption and farePromo.
 */
@Serializable
data class Choice(
    val id: Int,
    val name: String,
    val descriptions: List<FareFamilyDescription>?,
    val price: Price,

    @SerialName("loan_option")
    val loanOption: LoanOption? = null,

    val promotions: List<Promotion>? = listOf(),

    @SerialName("promo")
    val farePromo: Promo? = null,
)
